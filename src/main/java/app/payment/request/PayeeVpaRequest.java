package app.payment.request;

import app.upi.error.UpiException;

/**
 * Request that sets the account preference (limits and validity) of one VPA.
 */
public class PayeeVpaRequest extends BaseRequest {
    private PayeeInfo payeeInfo;

    public PayeeVpaRequest(ApiContext security, RequestCallback transaction, PayeeInfo payeeInfo) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.payeeInfo = payeeInfo;
        validate(this);
    }

    public PayeeInfo getPayeeInfo() {
        return payeeInfo;
    }
}
