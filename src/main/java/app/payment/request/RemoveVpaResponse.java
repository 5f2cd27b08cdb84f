/*
 * Wraps the reply to a VPA removal as a UpiResponse parsed from its header, or NW_FAILURE when
 * there is no reply at all.
 */
package app.payment.request;

import app.upi.merchant.RemoveRegVirAddrResponse;
import app.soap.net.ResultCode;

public class RemoveVpaResponse implements Response {
    UpiResponse response;

    public RemoveVpaResponse(RemoveRegVirAddrResponse response) {
        if (response != null) {
            this.response = UpiResponse.parseResponse(response.resp);
        } else {
            this.response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }
}
