/*
 * Wraps a BasicResponse as a UpiResponse, parsed from its resp field or built with NW_FAILURE when
 * the reply is null.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.BasicResponse;

public class ServerResponse implements Response {
    UpiResponse result;
    public ServerResponse(BasicResponse value){
        result = value == null ?  new UpiResponse.Builder(ResultCode.NW_FAILURE).build():UpiResponse.parseResponse(value.resp);
    }

    public UpiResponse getResult() {
        return result;
    }
}
