/*
 * Wraps a complaint reply: a non-null reply has its resp field parsed into the result, and a null
 * reply gives a built NW_FAILURE result. Only the result is exposed through a getter.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.ComplaintResponse;

public class StatusResponse implements Response{
    private UpiResponse result;
    public StatusResponse(ComplaintResponse value){
        if (value != null){
            result = UpiResponse.parseResponse(value.resp);
            if (result.getStatus().equals(ResultCode.SUCCESS)) {
                String complaintId = value.complaintId;
            }
        }else{
            result =  new UpiResponse.Builder(ResultCode.NW_FAILURE).build();

        }
    }

    public UpiResponse getResult() {
        return result;
    }
}
