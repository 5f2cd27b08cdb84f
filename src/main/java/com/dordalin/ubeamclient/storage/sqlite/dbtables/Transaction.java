/*
 * Stores transaction rows in the account_card_details table. Each row holds ids, a string
 * timestamp, msisdn, merchant details, a string amount plus integer credit and bank amounts, bank
 * and account, a status enum, and integer type and mode. display_txn_id is unique with REPLACE, so
 * saving a transaction with an existing display id overwrites that row. findAllNewestFirst returns
 * the full history, countByAccountId counts one account's rows, and createDateFormat returns a new
 * yyyy-MM-dd HH:mm:ss formatter.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.text.SimpleDateFormat;
import java.util.List;

@Table(name = "account_card_details")
public class Transaction extends Model {
    public enum TransactionStatus {
        success, failed, pending;
    }

    /**
     * The sort is on the timestamp text column, so newest-first holds only while timestamps share
     * a fixed-width, zero-padded layout such as yyyy-MM-dd HH:mm:ss, where string order matches
     * time order.
     */
    public static List<Transaction> findAllNewestFirst() {
        return new Select().from(Transaction.class).orderBy("timestamp DESC").execute();
    }

    /**
     * A new instance is returned on each call because SimpleDateFormat keeps mutable state and is
     * not thread-safe, so one shared instance used across threads can produce wrong results.
     */
    public static SimpleDateFormat createDateFormat(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public String getAccountId() {
        return account_id;
    }

    public String getAmount() {
        return amount;
    }

    public Integer getBankAmount() {
        return bank_amount;
    }

    public Integer getCreditAmount() {
        return credit_amount;
    }

    public String getDisplayTxnId() {
        return display_txn_id;
    }

    public String getMerchantId() {
        return merchant_id;
    }

    public String getMerchantName() {
        return merchant_name;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Integer getTransactionMode() {
        return transaction_mode;
    }

    public Integer getTransactionType() {
        return transaction_type;
    }

    public String getTxnId() {
        return txnid;
    }

    @Column(name = "txnid")
    String txnid;
    @Column(name = "timestamp")
    String timestamp;
    @Column(name = "msisdn")
    String msisdn;
    @Column(name = "merchant_name")
    String merchant_name;
    @Column(name = "amount")
    String amount;
    @Column(name = "credit_amount")
    Integer credit_amount;
    @Column(name = "merchant_id")
    String merchant_id;
    @Column(name = "bank_name")
    String bank_name;
    @Column(name = "account_id")
    String account_id;
    @Column(name = "bank_amount")
    Integer bank_amount;
    @Column(name = "status")
    TransactionStatus status;
    /**
     * Unique with REPLACE: a second save with the same display id replaces the earlier row. Null
     * ids never collide, because SQLite treats NULLs as distinct.
     */
    @Column(name = "display_txn_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String display_txn_id;
    @Column(name = "transaction_type")
    Integer transaction_type;
    @Column(name = "transaction_mode")
    Integer transaction_mode;

    /**
     * A new transaction starts with mode and type both set to 1, while every other field starts as
     * null.
     */
    public Transaction() {
        super();
        this.transaction_mode = 1;
        this.transaction_type = 1;
    }

    @Override
    public String toString() {
        return "Transaction{" +
                "txnid='" + txnid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", merchant_name='" + merchant_name + '\'' +
                ", amount='" + amount + '\'' +
                ", credit_amount=" + credit_amount +
                ", merchant_id='" + merchant_id + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", account_id='" + account_id + '\'' +
                ", bank_amount=" + bank_amount +
                ", status=" + status +
                ", display_txn_id='" + display_txn_id + '\'' +
                ", transaction_type=" + transaction_type +
                ", transaction_mode=" + transaction_mode +
                '}';
    }

    /**
     * Counts matching rows in SQL without loading them, using an exact match on account_id.
     */
    public static int countByAccountId(String accountId) {
        return new Select().from(Transaction.class).where("account_id = ?", accountId).count();
    }
}
