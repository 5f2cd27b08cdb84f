/*
 * Wraps a UserDeviceDetails in a request. validateSpecific hands the whole check to that object's
 * validate, so the request fails with the same UpiException messages, such as FIRST NAME IS NOT
 * CORRECT, when a required user or device field is empty.
 */
package app.payment.request;

import app.upi.error.UpiException;

public class UserDetailsRequest extends BaseRequest {
    UserDeviceDetails userDetails;
    public UserDetailsRequest(ApiContext security, RequestCallback transaction, UserDeviceDetails userDetails) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.userDetails = userDetails;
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

    public UserDeviceDetails getUserDetails() {
        return userDetails;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        userDetails.validate();
    }

}
