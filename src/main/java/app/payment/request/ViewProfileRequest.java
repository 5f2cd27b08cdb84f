/*
 * A profile-view request carrying only the API context and callback. The constructor stores both
 * and calls validate(this), and the class adds no checks of its own.
 */
package app.payment.request;

import app.upi.error.UpiException;

public class ViewProfileRequest extends BaseRequest {
    public ViewProfileRequest(ApiContext security, RequestCallback transaction) throws UpiException {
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
