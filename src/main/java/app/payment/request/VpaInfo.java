package app.payment.request;

import app.upi.merchant.TxnDetails;

/**
 * One row of the transaction history, read from a TxnDetails; the remarks are its VPA name.
 */
public class VpaInfo {
    private TxnDetails details;

    public VpaInfo(TxnDetails details) {
        this.details = details;
    }

    public String getPayeeName() {
        return details.payeeName;
    }

    public String getPayeeVirAddr() {
        return details.payeeVirAddr;
    }

    public String getPayerName() {
        return details.payerName;
    }

    public String getPayerVirAddr() {
        return details.payerVirAddr;
    }

    public String getAmount() {
        return details.amount;
    }

    public String getStatus() {
        return details.status;
    }

    public String getTxnId() {
        return details.txnId;
    }

    public String getTxnRefId() {
        return details.txnRefId;
    }

    public String getTxnType() {
        return details.txnType;
    }

    public String getTxnDateTime() {
        return details.txnDateTime;
    }

    public String getVpaName() {
        return details.remarks;
    }
}
