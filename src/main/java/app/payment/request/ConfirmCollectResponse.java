/*
 * Turns a collect-confirmation reply into a UpiResponse: a non-null reply has its resp parsed by
 * UpiResponse.parseResponse, and a null reply yields a built NW_FAILURE response.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.TxnResponse;

public class ConfirmCollectResponse  implements Response {
    UpiResponse result;

    public ConfirmCollectResponse(TxnResponse value){
        if (value != null) {
            result = UpiResponse.parseResponse(value.resp);
        }else {
            result =  new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }


    public UpiResponse getResult(){
        return this.result;
    }
}
