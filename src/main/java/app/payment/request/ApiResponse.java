/*
 * Turns a BasicResponse2 reply into a UpiResponse by parsing its resp field. A null reply instead
 * yields a UpiResponse built from NW_FAILURE alone.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.BasicResponse2;

public class ApiResponse implements Response {

    private UpiResponse response;

    public ApiResponse(BasicResponse2 result){
        if(result!=null){
            response = UpiResponse.parseResponse(result.resp);
        }else{
            response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }

}
