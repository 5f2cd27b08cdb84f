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
     * tx must not be null. The pending-approvals screen reads refId as the payee VPA, payerName as
     * the payer VPA, remarks as the payee mobile, channel as the txn id, txnId as the txn ref id,
     * status as the payer account and currency as the payer bank, so each is filled from that
     * source.
     */
    public TransactionInfo(PenTransaction tx){
        payerName = tx.penPayerVirAddress;
        this.payeeName = tx.penPayeeName;
        this.txnId = tx.penRefId;
        this.currency = tx.penPayerBankName;
        amount  = tx.penAmount;
        this.remarks = tx.penPayeeMobNo;
        this.txnDate = tx.penTs;
        this.status = tx.penPayerAccNo;
        this.channel = tx.penTxnId;
        this.refId = tx.penPayeeVirAddress;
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
