/*
 * Persists pending bills in the PENDING_BILL table through the Model base class, with each
 * annotated field mapped to a column of the same name. Callers fill a bill through the setters and
 * read it back through the getters. The static helpers query or clear the table directly. The
 * fields are package-private, so classes in this package can read or write them without the
 * accessors. Lookups go by billId or by displayTransactionId, and deleteAll clears the table in
 * one statement.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import java.io.Serializable;
import java.util.Date;

/**
 * Marks the bill for Java object serialization; every column type used here (String, int, boolean,
 * Date) is serializable itself.
 */
@Table(name = "PENDING_BILL")
public class PendingBillModel extends Model implements Serializable {

    @Column(name = "accountId")
    String accountId;

    @Column(name = "bankName")
    String bankName;

    @Column(name = "rawSms")
    String rawSms;

    /**
     * Indexed because findByBillId filters on this column, so a lookup by bill id can use the
     * index instead of reading every row.
     */
    @Column(index = true, name = "billId", onUniqueConflict = Column.ConflictAction.REPLACE)
    String billId;

    @Column(name = "operatorId")
    int operatorId;

    @Column(name = "billType")
    int billType;

    @Column(name = "amount")
    int amount;

    @Column(name = "phoneNumber")
    String phoneNumber;

    @Column(name = "dueDate")
    String dueDate;

    @Column(name = "cardNumber")
    String cardNumber;

    @Column(name = "maskedAccNum")
    String maskedAccNum;

    /**
     * Indexed arrival time of the bill, written through setReceivedAt as a java.util.Date.
     */
    @Column(index = true, name = "receivedAt")
    Date receivedAt;

    /**
     * A new bill starts unpaid; the flag changes only through setPaymentDone or a direct write
     * from this package.
     */
    @Column(name = "paymentDone")
    boolean paymentDone = false;

    /**
     * Starts at zero for a new bill; setDismissedCount replaces the value instead of adding to it,
     * so counting one more dismissal means reading getDismissedCount and writing back the next
     * value, e.g. 2 becomes 3.
     */
    @Column(name = "dismissedCount")
    int dismissedCount = 0;

    @Column(name = "positiveBtnTxt")
    String positiveBtnTxt;

    @Column(name = "billInfo")
    String billInfo;

    @Column(name = "billerName")
    String billerName;

    @Column(name = "billerId")
    int billerId;

    @Column(name = "billerLogoUrl")
    String billerLogoUrl;

    @Column(name = "displayTransactionId")
    String displayTransactionId;

    @Column(name = "ipParamJson")
    String ipParamJson;

    /**
     * Runs a DELETE with no WHERE clause, so every pending bill row is removed; on an empty table
     * nothing changes.
     */
    public static void deleteAll() {
        new Delete().from(PendingBillModel.class).execute();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public int getBillType() {
        return billType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDisplayTransactionId(String displayTransactionId) {
        this.displayTransactionId = displayTransactionId;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setMaskedAccNum(String maskedAccNum) {
        this.maskedAccNum = maskedAccNum;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setPositiveBtnTxt(String positiveBtnTxt) {
        this.positiveBtnTxt = positiveBtnTxt;
    }

    public String getMaskedAccNum() {
        return maskedAccNum;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPositiveBtnTxt() {
        return positiveBtnTxt;
    }

    /**
     * Binds billId as a query parameter instead of splicing it into the SQL; executeSingle yields
     * one row, so a caller gets a single bill even if several rows share the id.
     */
    public static PendingBillModel findByBillId(String billId) {
        return new Select().from(PendingBillModel.class)
                .where("billId = ?", billId)
                .executeSingle();
    }

    /**
     * Same single-row lookup keyed on displayTransactionId; that column has no index or uniqueness
     * setting, so the query reads the whole table, and when several bills carry the same display
     * id only one of them is returned.
     */
    public static PendingBillModel findByTransactionDisplayId(String transactionDisplayId) {
        return new Select().from(PendingBillModel.class)
                .where("displayTransactionId = ?", transactionDisplayId)
                .executeSingle();
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setDismissedCount(int dismissedCount) {
        this.dismissedCount = dismissedCount;
    }

    public String getBillInfo() {
        return billInfo;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public int getBillerId() {
        return billerId;
    }

    public String getBillerLogoUrl() {
        return billerLogoUrl;
    }

    public String getBillerName() {
        return billerName;
    }

    public void setIpParamJson(String ipParamJson) {
        this.ipParamJson = ipParamJson;
    }

    public int getDismissedCount() {
        return dismissedCount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIpParamJson() {
        return ipParamJson;
    }

    public void setReceivedAt(Date receivedAt) {
        this.receivedAt = receivedAt;
    }

    public int getAmount() {
        return amount;
    }

    public void setBillerId(int billerId) {
        this.billerId = billerId;
    }

    public void setBillInfo(String billInfo) {
        this.billInfo = billInfo;
    }

    public void setBillerLogoUrl(String billerLogoUrl) {
        this.billerLogoUrl = billerLogoUrl;
    }

    public void setPaymentDone(boolean paymentDone) {
        this.paymentDone = paymentDone;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
