/*
 * Flattens a BankAccount into a detail record by copying its fields under other names. account
 * must not be null, because the constructor reads it directly. Most values are stored as they are,
 * but four pass through conversions: accType through AccountType.getValue, accStatus through
 * TransferScope.valueOf, and mbeba and aeba through YesNo.valueOf. The getters only return the
 * stored values.
 */
package app.payment.request;

import app.upi.codes.AccountType;
import app.upi.codes.TransferScope;
import app.upi.codes.YesNo;
import app.upi.merchant.BankAccount;
import org.apache.commons.lang3.StringUtils;

public class TransactionDetail {
    private String referenceId;
    private String txnId;
    private AccountType mode;
    private TransferScope statusCode;
    private YesNo txnType;
    private YesNo txnSubType;
    private String remark;
    private String subject;
    private String amount;
    private String timestamp;
    private String payerName;
    private String payeeName;
    private String txnNote;
    private String refId;
    private String channel;

    public TransactionDetail(BankAccount account){
        // referenceId and payerName share one fallback: "UNKNOWN" when verifiedName is null or
        // flagged by StringUtils.isEmpty. The null test runs first.
        if(account.verifiedName!=null && !StringUtils.isEmpty(account.verifiedName)){
            referenceId = account.verifiedName;
        }else {
            referenceId = "UNKNOWN";
        }
        // The mapping pairs fields by this code, not by name: txnId holds accNo, subject holds
        // ifsc, remark holds bankName and amount holds mmid. Anyone adding a field must follow the
        // pairs here.
        txnId = account.accNo;
        subject = account.ifsc;
        mode = AccountType.getValue(account.accType);
        // These conversions depend on the incoming strings. If one of them throws, the exception
        // leaves the constructor and no object is built.
        statusCode = TransferScope.valueOf(account.accStatus);
        remark = account.bankName;
        channel = account.dataType;
        refId = account.dataLength;
        txnType = YesNo.valueOf(account.mbeba);
        txnSubType = YesNo.valueOf(account.aeba);
        txnNote = account.payerVirAddr;
        // This is the same test as for referenceId, so both fields end up with the same value.
        if(account.verifiedName!=null && !StringUtils.isEmpty(account.verifiedName)){
            payerName = account.verifiedName;
        }else {
            payerName = "UNKNOWN";
        }
        payeeName = account.accRefNumber;
        amount = account.mmid;
        timestamp = account.otpLength;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public TransferScope getStatusCode() {
        return statusCode;
    }

    public AccountType getMode() {
        return mode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTxnId() {
        return txnId;
    }

    public YesNo getTxnSubType() {
        return txnSubType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubject() {
        return subject;
    }

    public YesNo getTxnType() {
        return txnType;
    }

    public String getAmount() {
        return amount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTxnNote() {
        return txnNote;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getRefId() {
        return refId;
    }

    public String getChannel() {
        return channel;
    }
}
