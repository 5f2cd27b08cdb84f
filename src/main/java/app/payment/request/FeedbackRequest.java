package app.payment.request;

import app.upi.codes.MerchantTxnType;
import app.upi.error.UpiException;
import lib.shared.lang.util.TextUtil;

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
        if (TextUtil.isEmpty(comment))
            throw new UpiException("COMMENT IS NOT CORRECT");
        if (feedbackType == null)
            throw new UpiException("FEEDBACK TXN TYPE IS NOT CORRECT");
        // The trimmed id must be exactly 35 characters: surrounding spaces are ignored, inner ones
        // count. The transaction must be non-null here.
        if (TextUtil.isEmpty(transaction.getTxnId()) || TextUtil.length(TextUtil.trim(transaction.getTxnId()))!= 35)
            throw new UpiException("PLEASE ADD 35 CHARACTERS TXN ID IN UPI REMARKS FIELD");
    }
}
