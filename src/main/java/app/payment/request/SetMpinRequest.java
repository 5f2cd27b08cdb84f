package app.payment.request;

import app.upi.codes.AccountType;
import app.upi.error.UpiException;

/**
 * Request that sets the UPI PIN of an account, proved by card digits, expiry and the bank's OTP.
 */
public class SetMpinRequest extends BaseRequest {
    private DeviceDetails device;
    private AccountType accountType;
    private String expiryDate;
    private String pin;
    private String cardNumber;
    private String accountRef;
    private String credType;
    private String addrType;
    private String ifsc;
    private String otp;
    private String keyCode;
    private String keyIndex;

    public SetMpinRequest(ApiContext security, RequestCallback transaction, DeviceDetails device, AccountType accountType, String expiryDate, String pin, String cardNumber, String accountRef, String credType, String addrType, String ifsc, String otp, String keyCode, String keyIndex) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.device = device;
        this.accountType = accountType;
        this.expiryDate = expiryDate;
        this.pin = pin;
        this.cardNumber = cardNumber;
        this.accountRef = accountRef;
        this.credType = credType;
        this.addrType = addrType;
        this.ifsc = ifsc;
        this.otp = otp;
        this.keyCode = keyCode;
        this.keyIndex = keyIndex;
        validate(this);
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPin() {
        return pin;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getAccountRef() {
        return accountRef;
    }

    public String getCredType() {
        return credType;
    }

    public String getAddrType() {
        return addrType;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getOtp() {
        return otp;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getKeyIndex() {
        return keyIndex;
    }
}
