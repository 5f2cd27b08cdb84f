package app.payment.request;

import app.upi.error.UpiException;

import java.util.Date;

/**
 * Request for the payer's transactions between two dates, at most count of them.
 */
public class TransactionListRequest extends BaseRequest {
    private Date startDate;
    private Date endDate;
    private String payerCode;
    private int count;

    public TransactionListRequest(ApiContext security, RequestCallback transaction, Date startDate, Date endDate, String payerCode, int count) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.startDate = startDate;
        this.endDate = endDate;
        this.payerCode = payerCode;
        this.count = count;
        validate(this);
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getPayerCode() {
        return payerCode;
    }

    public int getCount() {
        return count;
    }
}
