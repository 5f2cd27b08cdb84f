package app.payment.request;

import app.soap.net.ResultCode;

/**
 * Reply to the binding-SMS OTP request: status plus the registered name, mobile and modulus.
 */
public class GenerateOtpResponse implements Response {
    UpiResponse response;
    private String firstName;
    private String mobileNo;
    private String modulus;

    public GenerateOtpResponse(app.upi.merchant.GenerateOtpResponse result) {
        if (result != null) {
            response = UpiResponse.parseResponse(result.resp);
            firstName = result.firstName;
            mobileNo = result.mobileNo;
            modulus = result.modulus;
        } else {
            response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getModulus() {
        return modulus;
    }
}
