/*
 * Holds one VPA with its context and callback. The constructor stores them and calls validate, and
 * validateSpecific checks the VPA format.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

/**
 * Request carrying a single VPA
 */
public class VpaRequest extends BaseRequest {
    String vpa;

    /**
     * Constructor for VPA request
     */
    public VpaRequest(ApiContext security, RequestCallback transaction, String vpa) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.vpa = vpa;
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

    public String getVpa() {
        return vpa;
    }


    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {

        // String.matches must cover the whole string: "user.name@bank" passes, while "user@@bank",
        // "user bank@x" and anything over 50 characters fail.
        if (StringUtils.isEmpty(vpa) || !vpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+") || StringUtils.length(vpa)>50) {
            throw new UpiException("VPA NAME IS NOT CORRECT");
        }
    }

}
