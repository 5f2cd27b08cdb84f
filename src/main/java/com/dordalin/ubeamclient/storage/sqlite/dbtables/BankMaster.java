/*
 * Holds per-bank settings in the BankMaster table as plain strings grouped under otp_ and mmid_
 * column prefixes, plus required fields, an extra field and an integer OTP expiry. Rows are found
 * by exact bank name, which is how BankCard.getValidOtp gets the expiry for a card. Name and
 * bank_id are each unique with REPLACE, so saving a row that collides on either one overwrites the
 * stored row.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.util.List;

@Table(name = "BankMaster")
public class BankMaster extends Model {
    /**
     * Uniqueness is checked on name and on bank_id separately, so a row colliding on either column
     * is replaced.
     */
    @Column(name = "name", unique = true, onUniqueConflict =Column.ConflictAction.REPLACE)
    String name;
    @Column(name = "type")
    String type;
    @Column(name = "bank_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    int bank_id;
    @Column(name = "otp_sender")
    String otp_sender;
    @Column(name = "otp_recipient")
    String otp_recipient;
    @Column(name = "otp_regex")
    String otp_regex;
    @Column(name = "otp_send_text")
    String otp_send_text;
    @Column(name = "otp_sms_vars")
    String otp_sms_vars;
    @Column(name = "mmid_sender")
    String mmid_sender;
    @Column(name = "mmid_recipient")
    String mmid_recipient;
    @Column(name = "mmid_regex")
    String mmid_regex;
    @Column(name = "mmid_invalid_regex")
    String mmid_invalid_regex;
    @Column(name = "required_fields")
    String required_fields;
    @Column(name = "mmid_send_text")
    String mmid_send_text;
    @Column(name = "mmid_sms_vars")
    String mmid_sms_vars;
    @Column(name = "extra_field")
    String extra_field;

    /**
     * BankCard.getValidOtp reads this as minutes and uses 60 instead when it is zero or negative.
     */
    @Column(name = "otp_expiry_time")
    int otp_expiry_time;

    /**
     * Compares against BankCard's bank_name, so a card whose bank has no row here gets the
     * 60-minute default expiry.
     */
    public static BankMaster findByName(String bankName) {
        return new Select().from(BankMaster.class).where("name=?", bankName).executeSingle();
    }

    public static List<BankMaster> findAll() {
        return new Select().from(BankMaster.class).execute();
    }


    public String getExtraField() {
        return extra_field;
    }

    public String getMmidInvalidRegex() {
        return mmid_invalid_regex;
    }

    public String getMmidRecipient() {
        return mmid_recipient;
    }

    public String getMmidRegex() {
        return mmid_regex;
    }

    public String getMmidSendText() {
        return mmid_send_text;
    }

    public String getMmidSender() {
        return mmid_sender;
    }

    public String getMmidSmsVars() {
        return mmid_sms_vars;
    }

    public String getName() {
        return name;
    }

    public int getOtpExpiryTime() {
        return otp_expiry_time;
    }

    public String getOtpRecipient() {
        return otp_recipient;
    }

    public String getOtpRegex() {
        return otp_regex;
    }

    public String getOtpSendText() {
        return otp_send_text;
    }

    public String getOtpSender() {
        return otp_sender;
    }

    public String getOtpSmsVars() {
        return otp_sms_vars;
    }

    public String getRequiredFields() {
        return required_fields;
    }

    public int getBankId() {
        return bank_id;
    }
}
