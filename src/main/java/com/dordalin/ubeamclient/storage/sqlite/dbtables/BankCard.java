/*
 * Stores bank card and account rows in the BankCardDetails table and returns them ordered by
 * account type, then pk. Each row holds account details plus a one-time password (otp) and the
 * timestamp it was stored with. getValidOtp looks up the bank's expiry in BankMaster by bank name,
 * clears an otp that has aged past that window, and writes the row back. The pk column is unique
 * with REPLACE, so saving a card with an existing pk overwrites the old row instead of adding one.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "BankCardDetails")
public class BankCard extends Model implements Serializable, AccountItem {


    /**
     * The sorting is done in SQL: rows are grouped by the accounttype column and, within each
     * type, ordered by ascending pk.
     */
    public static List<BankCard> findAllSorted() {
        return new Select().from(BankCard.class).orderBy("accounttype, pk").execute();
    }

    public String getAccountId() {
        return account_id;
    }

    public String getBankName() {
        return bank_name;
    }

    public String getInputFieldValues() {
        return inputFieldValues;
    }

    public String getMmid() {
        return mmid;
    }

    public long getOtpRequestedTimestamp() {
        return otpRequestedTimestamp;
    }

    public int getPk() {
        return pk;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * The expiry is in minutes and falls back to 60 when the bank has no master row or a
     * non-positive value; timestamp is compared in seconds. Example: an expiry of 10 gives a
     * 600-second window, so with timestamp 1000 and now 1700 the gap is 700 and otp becomes null.
     * On this path the row is saved whether or not anything changed. When otp or timestamp is
     * null, nothing is saved and null is returned.
     */
    public String getValidOtp() {
        BankMaster bankMaster = BankMaster.findByName(this.getBankName());
        int  otpExpiry = (bankMaster != null && bankMaster.getOtpExpiryTime() > 0) ? bankMaster.getOtpExpiryTime() : 60;
        if (otp != null && timestamp != null) {
            long now = System.currentTimeMillis()/1000;
            if (now - this.timestamp  > otpExpiry * 60) {
                otp = null;
            }
            save();
            return otp;
        }
        return null;
    }

    @Column(name = "name")
    String name;
    @Column(name = "cardid")
    String card_id;
    @Column(name = "accountid")
    String account_id;
    @Column(name = "bankname")
    String bank_name;
    @Column(name = "phonenumber")
    String phone_number;
    @Column(name = "accounttype")
    String type;
    /**
     * Unique with REPLACE: saving another row with the same pk removes the earlier row and stores
     * the new one.
     */
    @Column(name = "pk", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    int pk;
    @Column(name = "otp")
    String otp;
    @Column(name = "timestamp")
    Long timestamp;
    @Column(name = "fetchingotp")
    boolean fetchingotp;
    @Column(name = "otpRequestedTimestamp")
    private long otpRequestedTimestamp;
    @Column(name = "mmid")
    String mmid;
    @Column(name = "inputFieldValues")
    String inputFieldValues;

    public BankCard() {
        super();
    }

    @Override
    public String toString() {
        return "BankCard{" +
                "name='" + name + '\'' +
                ", card_id='" + card_id + '\'' +
                ", account_id='" + account_id + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", type='" + type + '\'' +
                ", pk=" + pk +
                ", otp='" + otp + '\'' +
                ", timestamp=" + timestamp +
                ", fetchingotp=" + fetchingotp +
                ", otpRequestedTimestamp=" + otpRequestedTimestamp +
                ", mmid='" + mmid + '\'' +
                ", inputFieldValues='" + inputFieldValues + '\'' +
                '}';
    }
}
