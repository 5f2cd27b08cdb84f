/*
 * Holds the inputs of a PIN change: old and new key code and index, old and new PIN, payer account
 * number, bank name and bankType. The constructor stores them and calls validate last.
 * validateSpecific tests the String fields in a fixed order and throws UpiException for the first
 * one that StringUtils.isEmpty flags, so a request with several blanks reports only the first.
 */
package app.payment.request;

import app.upi.codes.AuthMode;
import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class ChangePinRequest extends BaseRequest {
    private String oldKeyCode;
    private String oldKeyIndex;
    private String newKeyCode;
    private String newKeyIndex;
    private String newPin;
    private String oldPin;
    private String bankName;
    private String payerAccountNumber;
    private AuthMode bankType;

    public ChangePinRequest(ApiContext security, RequestCallback transaction, String oldKeyCode, String oldKeyIndex, String payerAccountNumber, String newKeyCode, String newKeyIndex, AuthMode bankType, String bankName, String oldPin, String newPin) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.oldKeyCode = oldKeyCode;
        this.oldKeyIndex = oldKeyIndex;
        this.payerAccountNumber = payerAccountNumber;
        this.newKeyCode = newKeyCode;
        this.newKeyIndex = newKeyIndex;
        this.bankType = bankType;
        this.bankName = bankName;
        this.oldPin = oldPin;
        this.newPin = newPin;

        // validate comes after all assignments, so any check it runs reads the stored values
        // rather than unset fields.
        validate(this);
    }

    @Override
    public ApiContext getSecurity() {
        return security;
    }

    @Override
    public RequestCallback getTransaction() {
        return transaction;
    }

    public String getBankName() {
        return bankName;
    }

    public AuthMode getBankType() {
        return bankType;
    }

    public String getNewKeyCode() {
        return newKeyCode;
    }

    public String getNewKeyIndex() {
        return newKeyIndex;
    }

    public String getNewPin() {
        return newPin;
    }
    public String getOldKeyCode() {
        return oldKeyCode;
    }
    public String getOldKeyIndex() {
        return oldKeyIndex;
    }

    public String getOldPin() {
        return oldPin;
    }

    public String getPayerAccountNumber() {
        return payerAccountNumber;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {

        // The order is old key code, old key index, new key code, new key index, account number,
        // old PIN, new PIN, bank name. An empty oldPin together with an empty bankName yields only
        // "OLD PIN IS NOT CORRECT". StringUtils.isEmpty rejects both null and "", but a string of
        // spaces passes. bankType is not tested here.
        if (StringUtils.isEmpty(oldKeyCode)) {
            throw new UpiException("OLD KEY CODE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(oldKeyIndex)) {
            throw new UpiException("OLD KEY INDEX IS NOT CORRECT");
        } else if (StringUtils.isEmpty(newKeyCode)) {
            throw new UpiException("NEW KEY CODE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(newKeyIndex)) {
            throw new UpiException("NEW KEY INDEX IS NOT CORRECT");
        } else if (StringUtils.isEmpty(payerAccountNumber)) {
            throw new UpiException("PAYER ACCOUNT NUMBER IS NOT CORRECT");
        } else if (StringUtils.isEmpty(oldPin)) {
            throw new UpiException("OLD PIN IS NOT CORRECT");
        } else if (StringUtils.isEmpty(newPin)) {
            throw new UpiException("NEW PIN IS NOT CORRECT");
        } else if (StringUtils.isEmpty(bankName)) {
            throw new UpiException("BANK NAME IS NOT CORRECT");
        }
    }
}
