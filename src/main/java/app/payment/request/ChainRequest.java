/*
 * Request that wraps a UserDeviceDetails. The constructor stores the context, callback and chain,
 * then calls validate. validateSpecific hands the check to chain.validate, so chain must not be
 * null.
 */
package app.payment.request;

import app.upi.error.UpiException;

public class ChainRequest extends BaseRequest {

    private UserDeviceDetails chain;

    /**
     * Constructor for ChainRequest
     */
    public ChainRequest(ApiContext security, RequestCallback transaction, UserDeviceDetails chain) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.chain = chain;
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

    public UserDeviceDetails getChain() {
        return chain;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        // Any UpiException from chain.validate reaches the caller unchanged.
        chain.validate();
    }

}
