// Stands in for the UPI common library (CL) class upi.library.helper.CredentialResult, a closed
// SDK: the credentials one capture returns, with the key they are bound to.
package upi.library.helper;

public class CredentialResult {

    private final String keyCode, keyIndex, otp, pin, atmPin, newPin;

    CredentialResult(String keyCode, String keyIndex, String otp, String pin, String atmPin, String newPin) {
        this.keyCode = keyCode;
        this.keyIndex = keyIndex;
        this.otp = otp;
        this.pin = pin;
        this.atmPin = atmPin;
        this.newPin = newPin;
    }

    public String getKeyCode() { return keyCode; }
    public String getKeyIndex() { return keyIndex; }
    public String getOtp() { return otp; }
    public String getPin() { return pin; }
    public String getAtmPin() { return atmPin; }
    public String getNewPin() { return newPin; }
}
