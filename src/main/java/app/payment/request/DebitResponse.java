/*
 * Wraps a StatusResponse reply as a UpiResponse, substituting a built NW_FAILURE result when the
 * reply is null.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.StatusResponse;

public class DebitResponse  implements Response {
    UpiResponse result;
    public DebitResponse(StatusResponse value){
        result = value != null ? UpiResponse.parseResponse(value.resp) : new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
    }

    public UpiResponse getResult() {
        return result;
    }
}
