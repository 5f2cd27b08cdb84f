package app.payment.request;

import app.soap.net.ResultCode;

/**
 * Reply that carries only the UPI status: account preference and profile updates.
 */
public class BasicResponse2 implements Response {
    UpiResponse response;

    public BasicResponse2(app.upi.merchant.BasicResponse2 result) {
        if (result != null) {
            response = UpiResponse.parseResponse(result.resp);
        } else {
            response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }
}
