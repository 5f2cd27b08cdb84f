/*
 * Holds an account number along with the API context and request callback. The constructor calls
 * validate(this) after storing all three. validateSpecific rejects a null or "" number with
 * UpiException.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class AccountNumberRequest extends BaseRequest {
    private String accountNumber;

    public AccountNumberRequest(ApiContext security, RequestCallback transaction, String accountNumber) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.accountNumber = accountNumber;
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

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Null and "" fail here, but a spaces-only number such as "   " is not empty to
     * StringUtils.isEmpty and so passes.
     */
    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        // Whitespace handling depends on StringUtils.isEmpty.
        if (StringUtils.isEmpty(accountNumber))
            throw new UpiException("ACCOUNT NUMBER IS NOT CORRECT");
    }


}
