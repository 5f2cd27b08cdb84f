/*
 * Persists peer-to-peer money transfers in the P2P_TXN_DETAIL table, one row per transaction with
 * amounts, payee, bank details, timestamps, a TransactionType and a TransactionStatus. Rows are
 * created through PeerToPeerTransactionBuilder, whose build() hands itself to the copying
 * constructor, and are later changed through setters and save(). Static queries fetch rows by id,
 * display id or payee, list rows newest requestTime first, and collect pending rows. Another
 * static query finds repeated payees with a raw grouped query. expirePendingTransactions walks
 * every row and moves pending statuses whose expiry time has passed to the matching failed status,
 * saving each change.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import android.database.Cursor;

import com.dordalin.activeandroid.Cache;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.util.DateUtils2;

import app.util.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Table(name = "P2P_TXN_DETAIL")
public class PeerToPeerTransactionModel extends Model implements Serializable {

    /**
     * Unique with REPLACE on conflict: saving another row with the same transactionId replaces the
     * stored row instead of adding a duplicate.
     */
    @Column(name = "transactionId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    long transactionId;

    /**
     * Also unique with REPLACE, so a new row that clashes on either transactionId or
     * transactionDisplayId displaces the older row.
     */
    @Column(name = "transactionDisplayId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String transactionDisplayId;

    @Column(name = "accountId")
    long accountId;

    @Column(name = "payeeMsisdn")
    String payeeMsisdn;

    @Column(name = "couponAmount")
    double couponAmount;

    @Column(name = "accountAmount")
    double accountAmount;

    @Column(name = "totalAmount")
    double totalAmount;

    @Column(name = "payeeNickName")
    String payeeNickName;

    /**
     * Indexed; the list queries in this class order by requestTime DESC.
     */
    @Column(name = "requestTime", index = true)
    Date requestTime;

    @Column(name = "responseTime")
    Date responseTime;

    @Column(name = "transactionType")
    TransactionType transactionType;

    /**
     * getRepeatedPayees compares this column with the literal text 'success_receive_money' in raw
     * SQL, so renaming that constant would stop the query from matching.
     */
    @Column(name = "status")
    TransactionStatus status;

    @Column(name = "extraData")
    Map<String, Object> extraData;

    @Column(name = "creationTime")
    long creationTime;

    /**
     * Read by expirePendingTransactions, which compares it with System.currentTimeMillis() through
     * DateUtils2.timeDiff in milliseconds.
     */
    @Column(name = "expiryTime")
    long expiryTime;

    @Column(name = "convenienceFee")
    double convenienceFee;

    @Column(name = "beneficiaryBankName")
    String beneficiaryBankName;

    @Column(name = "beneficiaryAccountNo")
    String beneficiaryAccountNo;

    @Column(name = "refundBankName")
    String refundBankName;

    @Column(name = "refundAccountNo")
    String refundAccountNo;

    /**
     * Collects values with chained with-methods that each return this; responseTime has no
     * with-method, so models built through the chained calls start with a null responseTime and
     * get one only through setResponseTime.
     */
    public static class PeerToPeerTransactionBuilder {
        long transactionId;
        String transactionDisplayId;
        long accountId;
        String payeeMsisdn;
        double couponAmount;
        double accountAmount;
        double totalAmount;
        String payeeNickName;
        Date requestTime;
        Date responseTime;
        TransactionType transactionType;
        TransactionStatus status;
        Map<String, Object> extraData;
        long creationTime;
        long expiryTime;
        double convenienceFee;
        String beneficiaryBankName;
        String beneficiaryAccountNo;
        String refundBankName;
        String refundAccountNo;

        public PeerToPeerTransactionBuilder() {
        }

        public PeerToPeerTransactionBuilder withAccountId(long accountId) {
            this.accountId = accountId;
            return this;
        }

        public PeerToPeerTransactionBuilder withCreationTime(long creationTime) {
            this.creationTime = creationTime;
            return this;
        }

        public PeerToPeerTransactionBuilder withPayeeMsisdn(String payeeMsisdn) {
            this.payeeMsisdn = payeeMsisdn;
            return this;
        }

        public PeerToPeerTransactionBuilder withTransactionId(long transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public PeerToPeerTransactionBuilder withRefundAccountNo(String refundAccountNo) {
            this.refundAccountNo = refundAccountNo;
            return this;
        }

        public PeerToPeerTransactionBuilder withRefundBankName(String refundBankName) {
            this.refundBankName = refundBankName;
            return this;
        }

        public PeerToPeerTransactionBuilder withTransactionDisplayId(String transactionDisplayId) {
            this.transactionDisplayId = transactionDisplayId;
            return this;
        }

        public PeerToPeerTransactionBuilder withAccountAmount(double accountAmount) {
            this.accountAmount = accountAmount;
            return this;
        }

        public PeerToPeerTransactionBuilder withConvenienceFee(double convenienceFee) {
            this.convenienceFee = convenienceFee;
            return this;
        }

        public PeerToPeerTransactionBuilder withCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
            return this;
        }

        public PeerToPeerTransactionBuilder withTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public PeerToPeerTransactionBuilder withRequestTime(Date requestTime) {
            this.requestTime = requestTime;
            return this;
        }

        public PeerToPeerTransactionBuilder withBeneficiaryBankName(String beneficiaryBankName) {
            this.beneficiaryBankName = beneficiaryBankName;
            return this;
        }

        public PeerToPeerTransactionBuilder withExpiryTime(long expiryTime) {
            this.expiryTime = expiryTime;
            return this;
        }

        public PeerToPeerTransactionBuilder withPayeeNickName(String payeeNickName) {
            this.payeeNickName = payeeNickName;
            return this;
        }

        public PeerToPeerTransactionBuilder withTransactionType(TransactionType transactionType) {
            this.transactionType = transactionType;
            return this;
        }

        public PeerToPeerTransactionBuilder withStatus(TransactionStatus status) {
            this.status = status;
            return this;
        }

        public PeerToPeerTransactionBuilder withExtraData(Map<String, Object> extraData) {
            this.extraData = extraData;
            return this;
        }

        public PeerToPeerTransactionBuilder withBeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            return this;
        }

        /**
         * Returns a new unsaved model; save() then inserts it or, through the unique columns,
         * replaces a clashing row.
         */
        public PeerToPeerTransactionModel build() {
            return new PeerToPeerTransactionModel(this);
        }
    }

    /**
     * Takes the id as a string so a value read from a raw cursor, as in getRepeatedPayees, can be
     * passed straight in; it is bound as a query parameter.
     */
    public static PeerToPeerTransactionModel findByTransactionId(String transactionId) {
        return new Select().from(PeerToPeerTransactionModel.class).where("transactionId = ?", transactionId).executeSingle();
    }

    public static PeerToPeerTransactionModel findByTransactionDisplayId(String transactionDisplayId) {
        return new Select().from(PeerToPeerTransactionModel.class).where("transactionDisplayId = ?", transactionDisplayId).executeSingle();
    }

    /**
     * All rows for this payee, newest request first.
     */
    public static List<PeerToPeerTransactionModel> findByPayeeMsisdn(String payeeMsisdn) {
        return new Select().from(PeerToPeerTransactionModel.class).where("payeeMsisdn = ?", payeeMsisdn).orderBy("requestTime DESC").execute();
    }

    /**
     * Removes every row in the table, with no filter.
     */
    public static void deleteAll() {
        new Delete().from(PeerToPeerTransactionModel.class).execute();
    }

    public static List<PeerToPeerTransactionModel> getAllOrderedByRequestTime() {
        return new Select().from(PeerToPeerTransactionModel.class).orderBy("requestTime DESC").execute();
    }

    /**
     * Finds payees with more than one successful receive and returns one transaction per payee,
     * loaded as a full model. Example: payee A with three success_receive_money rows and payee B
     * with one give a single entry, for A.
     */
    public static List<PeerToPeerTransactionModel> getRepeatedPayees() {
        // SQLite takes the ungrouped transactionId from any one row of each payee's group, so
        // which of that payee's transactions comes back is not fixed.
        String getRepeatedPayees = "SELECT payeeMsisdn, transactionId from "
                + Cache.getTableInfo(PeerToPeerTransactionModel.class).getTableName() + " " +
                "WHERE status in (" + "'success_receive_money'" + ") GROUP BY payeeMsisdn HAVING " +
                "COUNT(payeeMsisdn) > 1 ORDER BY requestTime DESC, COUNT(payeeMsisdn) DESC";

        // A null cursor gives an empty list; otherwise each row's transactionId is read as text
        // and looked up again through findByTransactionId.
        Cursor payees = Cache.openDatabase().rawQuery(getRepeatedPayees, null);
        List<PeerToPeerTransactionModel> list = new ArrayList<>();
        if (payees != null) {
            while (payees.moveToNext()) {
                // Failures are caught per row, so one failed lookup is logged and skipped while
                // the remaining payees are still collected.
                try {
                    Logger.error("Jordan ", payees.getString(payees.getColumnIndex("transactionId")));
                    list.add(PeerToPeerTransactionModel.findByTransactionId(payees.getString(payees.getColumnIndex("transactionId"))));
                } catch (Exception e) {
                    Logger.error("Jordan ", e.getMessage());
                }
            }
            // Reached after the loop ends, because the per-row catch keeps lookup exceptions from
            // leaving the loop early.
            payees.close();
        }
        return list;
    }

    /**
     * Five statuses count here, success_send_money as well as the four pending ones, passed as the
     * five query arguments in order; rows come back newest requestTime first.
     */
    public static List<PeerToPeerTransactionModel> getPendingTransactions() {
        return new Select().from(PeerToPeerTransactionModel.class).where("status = ? OR status = ? OR status = ? OR status =? OR status =?",
                PeerToPeerTransactionModel.TransactionStatus.pending_send_money, PeerToPeerTransactionModel.TransactionStatus.pending_account_info,
                PeerToPeerTransactionModel.TransactionStatus.pending_receive_money,
                PeerToPeerTransactionModel.TransactionStatus.success_send_money, PeerToPeerTransactionModel.TransactionStatus.pending_refund_money).orderBy("requestTime DESC").execute();
    }

    /**
     * Marks pending transactions whose expiry time has passed as failed.
     */
    public static void expirePendingTransactions() {
        // Loads every row, not only pending ones; the status checks below choose which rows
        // change.
        List<PeerToPeerTransactionModel> pendingTransactions = PeerToPeerTransactionModel.getAllOrderedByRequestTime();
        for (PeerToPeerTransactionModel peerToPeerTransactionModel : pendingTransactions) {
            // Each row needs a non-null status, because equals is called on the value getStatus
            // returns.
            if (peerToPeerTransactionModel.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_send_money)) {
                // Expiry is decided by DateUtils2.timeDiff between the current time and
                // expiryTime; a result of zero or less switches pending_send_money to
                // failed_send_money and saves that row at once.
                long diff = DateUtils2.timeDiff(System.currentTimeMillis(), peerToPeerTransactionModel.getExpiryTime(), TimeUnit.MILLISECONDS);
                if (diff <= 0) {
                    peerToPeerTransactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.failed_send_money);
                    peerToPeerTransactionModel.save();
                }
            } else if (peerToPeerTransactionModel.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_account_info)) {
                // Same expiry test for pending_account_info, which moves to failed_account_info.
                long diff = DateUtils2.timeDiff(System.currentTimeMillis(), peerToPeerTransactionModel.getExpiryTime(), TimeUnit.MILLISECONDS);
                if (diff <= 0) {
                    peerToPeerTransactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.failed_account_info);
                    peerToPeerTransactionModel.save();
                }
            } else if (peerToPeerTransactionModel.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_receive_money)) {
                // Same expiry test for pending_receive_money, which moves to failed_receive_money;
                // rows in any other status, pending_refund_money included, are left unchanged.
                long diff = DateUtils2.timeDiff(System.currentTimeMillis(), peerToPeerTransactionModel.getExpiryTime(), TimeUnit.MILLISECONDS);
                if (diff <= 0) {
                    peerToPeerTransactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money);
                    peerToPeerTransactionModel.save();
                }
            }
        }
    }

    public PeerToPeerTransactionModel() {

    }

    /**
     * Each type carries a fixed int, 0 to 3, returned by getValue; it equals the declaration order
     * today, but reordering the constants would change their ordinals and not these values.
     */
    public enum TransactionType {
        NONE(0),
        TRANSFER_MONEY_TRANSACTION(1),
        REFUND_MONEY_TRANSACTION(2),
        MERCHANT_TRANSFER_MONEY_TRANSACTION(3);


        private int value;

        TransactionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Statuses are grouped by operation (send, account info, receive, refund) with success,
     * failed, pending and, for send and refund, cancelled variants.
     */
    public enum TransactionStatus {
        success_send_money,
        failed_send_money,
        pending_send_money,
        cancelled_send_money,
        pending_account_info,
        failed_account_info,
        success_receive_money,
        failed_receive_money,
        pending_receive_money,
        success_refund_money,
        failed_refund_money,
        pending_refund_money,
        cancelled_refund_money,
    }

    /**
     * Copies every builder field by reference, so the extraData map and Date objects given to the
     * builder are the ones the model holds.
     */
    public PeerToPeerTransactionModel(PeerToPeerTransactionBuilder builder) {
        transactionId = builder.transactionId;
        transactionDisplayId = builder.transactionDisplayId;
        accountId = builder.accountId;
        payeeMsisdn = builder.payeeMsisdn;
        couponAmount = builder.couponAmount;
        accountAmount = builder.accountAmount;
        totalAmount = builder.totalAmount;
        payeeNickName = builder.payeeNickName;
        requestTime = builder.requestTime;
        responseTime = builder.responseTime;
        transactionType = builder.transactionType;
        status = builder.status;
        extraData = builder.extraData;
        creationTime = builder.creationTime;
        expiryTime = builder.expiryTime;
        convenienceFee = builder.convenienceFee;
        beneficiaryBankName = builder.beneficiaryBankName;
        beneficiaryAccountNo = builder.beneficiaryAccountNo;
        refundBankName = builder.refundBankName;
        refundAccountNo = builder.refundAccountNo;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public String getPayeeMsisdn() {
        return payeeMsisdn;
    }

    public String getPayeeNickName() {
        return payeeNickName;
    }

    public String getRefundAccountNo() {
        return refundAccountNo;
    }

    public String getRefundBankName() {
        return refundBankName;
    }

    public Date getRequestTime() {
        return requestTime;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionDisplayId() {
        return transactionDisplayId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    @Override
    public String toString() {
        return "Transaction" +
                "{transactionId=" + transactionId +
                ", transactionDisplayId='" + transactionDisplayId + '\'' +
                ", accountId=" + accountId +
                ", payeeMsisdn=" + payeeMsisdn +
                ", couponAmount=" + couponAmount +
                ", accountAmount=" + accountAmount +
                ", totalAmount=" + totalAmount +
                ", payeeNickName=" + payeeNickName +
                ", requestTime=" + requestTime +
                ", responseTime=" + responseTime +
                ", transactionType=" + transactionType +
                ", status=" + status +
                ", extraData=" + extraData +
                ", creationTime=" + creationTime +
                ", expiryTime=" + expiryTime +
                ", convenienceFee=" + convenienceFee +
                ", beneficiaryBankName=" + beneficiaryBankName +
                ", beneficiaryAccountNo=" + beneficiaryAccountNo +
                ", refundBankName=" + refundBankName +
                ", refundAccountNo=" + refundAccountNo +
                '}';
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setTransactionDisplayId(String transactionDisplayId) {
        this.transactionDisplayId = transactionDisplayId;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public String getBeneficiaryBankName() {
        return beneficiaryBankName;
    }

    public double getConvenienceFee() {
        return convenienceFee;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this model directly.
     */
    public Map<String, Object> getExtraData() {
        return extraData;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public void setRefundBankName(String refundBankName) {
        this.refundBankName = refundBankName;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public void setRefundAccountNo(String refundAccountNo) {
        this.refundAccountNo = refundAccountNo;
    }
}
