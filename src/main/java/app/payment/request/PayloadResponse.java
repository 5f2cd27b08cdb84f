/*
 * Parses a profile-creation reply into a UpiResponse. The reply's modulus is kept as the payload
 * only when the status equals SUCCESS or PROFILE_EXISTS; otherwise getPayload returns null.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.ProfileCreationResponse;

public class PayloadResponse implements Response {
    private UpiResponse response;
    private String modulus;
    public PayloadResponse(ProfileCreationResponse value){
        response = value != null ? UpiResponse.parseResponse(value.resp) : new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        if (ResultCode.SUCCESS.compareTo(response.getStatus()) == 0 || ResultCode.PROFILE_EXISTS.compareTo(response.getStatus()) == 0) {
            modulus = value.modulus;
        }
    }

    public String getPayload() {
        return modulus;
    }


    public UpiResponse getResult() {
        return response;
    }
}
