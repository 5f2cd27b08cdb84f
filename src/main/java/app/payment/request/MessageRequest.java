/*
 * Request carrying a free-text message with the shared security and transaction data. The
 * constructor runs the shared validation and then requires the message to be neither null nor
 * empty.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class MessageRequest extends BaseRequest {
    private String message;

    public MessageRequest(ApiContext security, RequestCallback transaction, String message) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.message = message;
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

    public String getMessage() {
        return message;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        // No length or character limits are applied to the message.
        if (StringUtils.isEmpty(message)) {
            throw new UpiException("MESSAGE DATA IS EMPTY");
        }
    }
}
