package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.DataResponse;

/**
 * Turns a DataResponse into a UpiResponse by parsing its resp field. A null reply instead yields a
 * UpiResponse built from NW_FAILURE alone.
 */
public class SimpleResponse implements Response {
    UpiResponse response;

    public SimpleResponse(DataResponse result){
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
