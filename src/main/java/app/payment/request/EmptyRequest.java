/*
 * Request with no payload beyond its ApiContext and RequestCallback. The constructor stores both
 * and calls validate, and any UpiException passes to the caller.
 */
package app.payment.request;

import app.upi.error.UpiException;

public class EmptyRequest extends BaseRequest {

    public EmptyRequest(ApiContext security, RequestCallback transaction) throws UpiException {
        this.security = security;
        this.transaction = transaction;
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
}
