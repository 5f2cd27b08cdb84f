/*
 * Wraps a transaction detail reply as a UpiResponse parsed from its header. Only the status fields
 * are kept, and a null reply yields NW_FAILURE.
 */
package app.payment.request;

import app.upi.merchant.TxnDetailResponse;
import app.soap.net.ResultCode;

public class ResultResponse implements Response {
    UpiResponse response;

    public ResultResponse(TxnDetailResponse txnDetailResponse) {
        if (txnDetailResponse != null) {
            this.response = UpiResponse.parseResponse(txnDetailResponse.resp);
        } else {
            this.response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }
}
