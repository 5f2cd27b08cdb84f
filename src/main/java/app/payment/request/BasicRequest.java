/*
 * Request carrying only a reference string on top of the shared security and transaction data. The
 * constructor validates only the shared data, so the reference may be null or empty.
 */
package app.payment.request;

import app.upi.error.UpiException;

public class BasicRequest extends BaseRequest {
    private String reference;

    public BasicRequest(ApiContext security, RequestCallback transaction, String reference) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.reference = reference;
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

    public String getReference() {
        return reference;
    }

    @Override
    public void validateSpecific(BaseRequest request) {

    }
}
