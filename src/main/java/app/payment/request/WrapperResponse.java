package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.ResponseEnvelope;

public class WrapperResponse implements Response {

    public WrapperResponse(ResponseEnvelope result){
        if(result!=null){
            UpiResponse response = UpiResponse.parseResponse(result.resp);
        }else{
            UpiResponse response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }
}
