/*
 * Names one payment address to remove, stored with the API context and callback and checked in
 * validateSpecific.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class RemoveVpaRequest extends BaseRequest {

    private String vpa;

    public RemoveVpaRequest(ApiContext security, RequestCallback transaction, String vpa) throws UpiException {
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
        // Null, empty and malformed addresses fail. No length limit applies here, unlike
        // PayeeRequest, so a well-formed 60-character address passes.
        if (StringUtils.isEmpty(vpa) || !vpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+"))
          throw new UpiException("VPA NAME IS NOT CORRECT");
    }
}
