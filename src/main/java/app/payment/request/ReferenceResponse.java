/*
 * Parses a verified-name reply into a UpiResponse and keeps the reply's verifiedName as the
 * reference whatever the parsed status is. For a null reply, the result is NW_FAILURE and the
 * reference stays null.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.VerifiedNameResponse;

public class ReferenceResponse implements Response {
    private String reference;
    private UpiResponse result;
    public ReferenceResponse(VerifiedNameResponse value){
        if (value != null){
            UpiResponse response = UpiResponse.parseResponse(value.resp);
            reference =value.verifiedName;
            result =  response;
        }else{
            result =  new UpiResponse.Builder(ResultCode.NW_FAILURE).build();

        }
    }

    public UpiResponse getResult() {
        return result;
    }

    public String getReference() {
        return reference;
    }
}
