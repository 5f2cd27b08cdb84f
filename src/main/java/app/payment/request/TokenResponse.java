/*
 * Parses a balance reply and exposes its Balance field as a token, but only when the header maps
 * to SUCCESS.
 */
package app.payment.request;

import app.upi.merchant.BalanceResponse;
import app.soap.net.ResultCode;

public class TokenResponse implements Response {
    UpiResponse response;
    String token;

    public TokenResponse(BalanceResponse response) {
        UpiResponse newResponse;
        if (response != null) {
            UpiResponse tempRes = UpiResponse.parseResponse(response.resp);
            // parseResponse always sets a status, so this comparison never meets null. Any other
            // status, such as VPA_AVAILABLE from a "066" reply, leaves token null.
            if (tempRes.getStatus().equals(ResultCode.SUCCESS)) {
                token = response.Balance;
            }
            newResponse = tempRes;
        } else {
            newResponse = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
        this.response = newResponse;
    }

    public String getToken() {
        return token;
    }

    public UpiResponse getResponse() {
        return response;
    }

}
