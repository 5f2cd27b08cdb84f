package app.payment.request;

import app.upi.codes.AuthMode;
import app.upi.error.UpiException;

/**
 * Request for the accounts the payer holds at one bank.
 */
public class ListBankAccountsRequest extends BaseRequest {
    private String keyCode;
    private String keyIndex;
    private AuthMode authMode;
    private String payerCode;
    private String bankName;

    public ListBankAccountsRequest(ApiContext security, RequestCallback transaction, String keyCode, String keyIndex, AuthMode authMode, String payerCode, String bankName) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.keyCode = keyCode;
        this.keyIndex = keyIndex;
        this.authMode = authMode;
        this.payerCode = payerCode;
        this.bankName = bankName;
        validate(this);
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public AuthMode getAuthMode() {
        return authMode;
    }

    public String getPayerCode() {
        return payerCode;
    }

    public String getBankName() {
        return bankName;
    }
}
