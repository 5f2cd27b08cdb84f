package app.payment.request;

import app.upi.merchant.PenTransaction;

/**
 * Read-only view built from a PenTransaction. Every value is copied as a String with no parsing or
 * checks.
 */
public class TransactionInfo {
    private String txnType;
    private String txnId;
    private String payerName;
    private String payeeName;
    private String refId;
    private String note;
    private String channel;
    private String amount;
    private String currency;
    private String txnDate;
    private String status;
    private String remarks;

    /**
     * tx must not be null. Several fields come from differently named sources: txnId from
     * penPayerAccNo, currency from penPayerVirAddress, channel from penRemarks, refId from
     * penExpiryPeriod and txnType from dLength.
     */
    public TransactionInfo(PenTransaction tx){
        String regIfsc = tx.penRegIfsc;
        String payerMobile = tx.penPayerMobNo;
        String payeeMobile = tx.penPayeeMobNo;
        payerName = tx.penPayerName;
        String refNumber = tx.penRefId;
        this.payeeName = tx.penPayeeName;
        String refUrl = tx.penRefUrl;
        this.txnId = tx.penPayerAccNo;
        String regName = tx.penRegName;
        this.currency = tx.penPayerVirAddress;
        amount  = tx.penAmount;
        this.remarks = tx.penDescription;
        this.txnDate = tx.penTs;
        String regMmid = tx.penRegMmid;
        this.status = tx.penAccStatus;
        this.channel = tx.penRemarks;
        String pendingTxnType = tx.penTxnType;
        this.refId = tx.penExpiryPeriod;
        this.txnType = tx.dLength;
        note = tx.penNote;
    }

    public String getStatus() {
        return status;
    }

    public String getRefId() {
        return refId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getNote() {
        return note;
    }

    public String getCurrency() {
        return currency;
    }

    public String getChannel() {
        return channel;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getTxnType() {
        return txnType;
    }
}
