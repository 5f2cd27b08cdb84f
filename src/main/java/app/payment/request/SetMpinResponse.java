package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.ResultResponse;

public class SetMpinResponse implements Response {
    UpiResponse response;

    public SetMpinResponse(ResultResponse result) {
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
