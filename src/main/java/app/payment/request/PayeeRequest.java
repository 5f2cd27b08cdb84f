/*
 * Wraps a PayeeInfo in a request and rejects it with UpiException when the payee is missing or its
 * address is malformed.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class PayeeRequest extends BaseRequest {
    PayeeInfo payee;

    public PayeeRequest(ApiContext security, RequestCallback transaction, PayeeInfo payee) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.payee = payee;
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

    public PayeeInfo getPayee() {
        return payee;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        // The conditions short-circuit in order, so a null payee never reaches getVpa. The address
        // must fit the address pattern and be at most 50 characters, so a well-formed 51-character
        // address still fails.
        if (payee == null ||StringUtils.isEmpty(payee.getVpa()) || !payee.getVpa().matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+") || StringUtils.length(payee.getVpa())> 50)
          throw new UpiException("VPA NAME IS NOT CORRECT");
    }
}
