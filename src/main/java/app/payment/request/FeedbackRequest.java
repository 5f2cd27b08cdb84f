/*
 * Builds a feedback request from a comment and a transaction type, then calls validate(this) from
 * the constructor. validateSpecific checks the comment, then the type, then the transaction id
 * taken from the callback, and throws UpiException on the first failure.
 */
package app.payment.request;

import app.upi.codes.MerchantTxnType;
import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class FeedbackRequest extends BaseRequest {
    private String comment;
    private MerchantTxnType feedbackType;

    public FeedbackRequest(ApiContext security, RequestCallback transaction, String comment, MerchantTxnType feedbackType) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.comment = comment;
        this.feedbackType = feedbackType;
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

    public String getComment() {
        return comment;
    }

    public MerchantTxnType getFeedbackType() {
        return feedbackType;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        if (StringUtils.isEmpty(comment))
            throw new UpiException("COMMENT IS NOT CORRECT");
        if (feedbackType == null)
            throw new UpiException("FEEDBACK TXN TYPE IS NOT CORRECT");
        // The callback's id is trimmed before its length is counted and must then be exactly 35
        // characters. So 35 characters with surrounding spaces pass, while 34 or 36 fail, as does
        // a null or empty id.
        if (StringUtils.isEmpty(transaction.getTxnId()) || StringUtils.length(StringUtils.trim(transaction.getTxnId()))!= 35)
            throw new UpiException("PLEASE ADD 35 CHARACTERS TXN ID IN UPI REMARKS FIELD");
    }
}
