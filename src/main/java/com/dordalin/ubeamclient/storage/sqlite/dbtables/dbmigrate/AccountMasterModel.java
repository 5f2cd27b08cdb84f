/*
 * Maps rows of the ACCOUNT_MASTER table to model objects. Annotated fields become columns, and
 * static helpers read or delete rows through the library's Select and Delete query builders. Rows
 * can be fetched by account id, by name and type together, or by the credit-card type, and getAll
 * loads the whole table. An instance comes either from the no-argument constructor plus setters,
 * or from the nested builder, whose build step hands itself to a constructor that copies each
 * builder field into the matching column field. Nothing in this class writes a row itself.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import app.util.log.Logger;

import java.util.List;
import java.util.Map;

/**
 * The query helpers below pass this class to from(), so they read from and delete from the table
 * named here.
 */
@Table(name = "ACCOUNT_MASTER")
public class AccountMasterModel extends Model {

    /**
     * Only deleteByAccountId uses this tag, when it logs a swallowed delete error.
     */
    private static final String logTag = "AccountMasterModel";

    /**
     * Each constant carries a fixed number that differs from its position. For example, UPI is
     * declared fifth, so its ordinal is 4, but getValue returns 5. Code that needs the number must
     * call getValue rather than ordinal.
     */
    public enum AccountType {
        BANK(2), WALLET(1), TEST_BANK(3), CREDIT_CARD(4), UPI(5), OTHER_UPI_APP(6);

        private final int value;

        private AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Unique with REPLACE: inserting a row whose accountId already exists makes SQLite drop the
     * old row and keep the new one instead of failing. This is why findByAccountId can treat the
     * id as identifying at most one row.
     */
    @Column(name = "accountId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    long accountId;

    @Column(name = "accountName")
    String accountName;

    @Column(name = "otp_regex")
    String otp_regex;

    @Column(name = "mmid_regex")
    String mmid_regex;

    @Column(name = "mmid_invalid_regex")
    String mmid_invalid_regex;

    /**
     * Both findByNameAndType and getCreditCardAccounts filter on this column, passing the enum
     * constant itself as the query argument.
     */
    @Column(name = "accountType")
    AccountType accountType;

    @Column(name = "otp_recipient")
    String otp_recipient;

    @Column(name = "mmid_sender")
    String mmid_sender;

    @Column(name = "otp_sender")
    String otp_sender;

    @Column(name = "extra_field")
    String extra_field;

    @Column(name = "otp_send_text")
    String otp_send_text;

    @Column(name = "mmid_send_text")
    String mmid_send_text;

    @Column(name = "mmid_recipient")
    String mmid_recipient;

    @Column(name = "required_fields")
    String required_fields;

    @Column(name = "otp_sms_vars")
    String otp_sms_vars;

    @Column(name = "mmid_sms_vars")
    String mmid_sms_vars;

    @Column(name = "is_ttp_supported")
    boolean is_ttp_supported;

    @Column(name = "is_recharge_ttp_supported")
    boolean is_recharge_ttp_supported;

    /**
     * Stays 0 unless set, because both the Java int default and the builder's unset field are 0.
     */
    @Column(name = "otp_expiry_time")
    int otp_expiry_time;

    @Column(name = "otp_invalid_regex")
    String otp_invalid_regex;

    @Column(name = "extraData")
    Map extraData;

    @Column(name = "otp_recipient_fallback")
    String otp_recipient_fallback;

    /**
     * Creates an empty model whose strings and map are null, whose numbers are 0 and whose flags
     * are false, for callers that fill it through setters.
     */
    public AccountMasterModel() {
        super();
    }

    /**
     * Combines the name condition with the type condition and returns a single row through
     * executeSingle. If several rows share the name and type, only one of them comes back.
     */
    public static AccountMasterModel findByNameAndType(String accountName, AccountType accountType) {
        return new Select().from(AccountMasterModel.class).where("accountName = ?", accountName).
                        where("accountType=?", accountType).executeSingle();
    }


    /**
     * Removes every row with this accountId, which the unique column limits to at most one. Any
     * exception is caught and only its message is logged at verbose level, so the caller cannot
     * tell whether the delete happened.
     */
    public static void deleteByAccountId(long accountId){
        try {
            new Delete().from(AccountMasterModel.class).where("accountId=?", accountId).execute();
        } catch (Exception e){
            Logger.verbose(logTag, e.getMessage());
        }
    }

    /**
     * Because accountId is unique, at most one row can match, so executeSingle covers the whole
     * result.
     */
    public static AccountMasterModel findByAccountId(long accountId) {
        return new Select().from(AccountMasterModel.class).where("accountId = ?", accountId).executeSingle();
    }

    /**
     * No filter and no ordering, so rows come back in whatever order the database returns them.
     */
    public static List<AccountMasterModel> getAll() {
        return new Select().from(AccountMasterModel.class).execute();
    }

    /**
     * Only CREDIT_CARD rows are returned, sorted by accountId in ascending order, since orderBy
     * gives no direction. For example, ids 12, 4 and 9 come back as 4, 9, 12.
     */
    public static List<AccountMasterModel> getCreditCardAccounts() {
        return new Select().from(AccountMasterModel.class)
                .where("accountType=?", AccountType.CREDIT_CARD)
                .orderBy("accountId")
                .execute();
    }

    public void setMmidRecipient(String mmid_recipient) {
        this.mmid_recipient = mmid_recipient;
    }

    public void setMmidRegex(String mmid_regex) {
        this.mmid_regex = mmid_regex;
    }

    public void setMmidSendText(String mmid_send_text) {
        this.mmid_send_text = mmid_send_text;
    }

    public String getMmidRegex() {
        return mmid_regex;
    }

    public String getMmidSendText() {
        return mmid_send_text;
    }

    public void setOtpInvalidRegex(String otp_invalid_regex) {
        this.otp_invalid_regex = otp_invalid_regex;
    }

    public void setOtpRecipient(String otp_recipient) {
        this.otp_recipient = otp_recipient;
    }

    public int getOtpExpiryTime() {
        return otp_expiry_time;
    }

    public String getOtpInvalidRegex() {
        return otp_invalid_regex;
    }

    public String getOtpRecipient() {
        return otp_recipient;
    }

    public void setOtpSender(String otp_sender) {
        this.otp_sender = otp_sender;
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

    /**
     * Lists every column field, including the two flags, which no other getter in this class
     * exposes.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes by concatenation, so a null value prints as
        // 'null'. The map prints through its own toString.
        return "AccountMasterModel{" +
                "accountId=" + accountId +
                ", accountName='" + accountName + '\'' +
                ", otp_regex='" + otp_regex + '\'' +
                ", mmid_regex='" + mmid_regex + '\'' +
                ", mmid_invalid_regex='" + mmid_invalid_regex + '\'' +
                ", accountType=" + accountType +
                ", otp_recipient='" + otp_recipient + '\'' +
                ", mmid_sender='" + mmid_sender + '\'' +
                ", otp_sender='" + otp_sender + '\'' +
                ", extra_field='" + extra_field + '\'' +
                ", otp_send_text='" + otp_send_text + '\'' +
                ", mmid_send_text='" + mmid_send_text + '\'' +
                ", mmid_recipient='" + mmid_recipient + '\'' +
                ", required_fields='" + required_fields + '\'' +
                ", otp_sms_vars='" + otp_sms_vars + '\'' +
                ", mmid_sms_vars='" + mmid_sms_vars + '\'' +
                ", otp_expiry_time=" + otp_expiry_time +
                ", otp_invalid_regex='" + otp_invalid_regex + '\'' +
                ", extraData=" + extraData +
                ", otp_recipient_fallback='" + otp_recipient_fallback + '\'' +
                ", is_ttp_supported=" +  is_ttp_supported +
                ", is_recharge_ttp_supported=" +  is_recharge_ttp_supported +
                '}';
    }

    /**
     * Collects values in camelCase fields and only touches the model in build(). Any field never
     * set keeps its Java default: 0 for accountId and otpExpiryTime, null for the rest.
     */
    public static class AccountMasterBuilder {

        private long accountId;
        private String accountName;
        private String otpRegex;
        private String mmidRegex;
        private String mmidInvalidRegex;
        private AccountType accountType;
        private String otpRecipient;
        private String mmidSender;
        private String otpSender;
        private String extraField;
        private String otpSendText;
        private String mmidSendText;
        private String mmidRecipient;
        private String requiredFields;
        private String otpSmsVars;
        private String mmidSmsVars;
        private int otpExpiryTime;
        private Map extraData;
        private String otpInvalidRegex;
        private String otpRecipientFallback;

        /**
         * Each with-method stores one value and returns the same builder, so calls can be chained
         * in any order before build().
         */
        public AccountMasterBuilder withAccountId(long accountId) {
            this.accountId = accountId;
            return this;
        }

        public AccountMasterBuilder withExtraField(String extraField) {
            this.extraField = extraField;
            return this;
        }

        public AccountMasterBuilder withMmidInvalidRegex(String mmidInvalidRegex) {
            this.mmidInvalidRegex = mmidInvalidRegex;
            return this;
        }

        public AccountMasterBuilder withMmidRecipient(String mmidRecipient) {
            this.mmidRecipient = mmidRecipient;
            return this;
        }

        public AccountMasterBuilder withMmidRegex(String mmidRegex) {
            this.mmidRegex = mmidRegex;
            return this;
        }

        public AccountMasterBuilder withMmidSendText(String mmidSendText) {
            this.mmidSendText = mmidSendText;
            return this;
        }

        public AccountMasterBuilder withMmidSender(String mmidSender) {
            this.mmidSender = mmidSender;
            return this;
        }

        public AccountMasterBuilder withMmidSmsVars(String mmidSmsVars) {
            this.mmidSmsVars = mmidSmsVars;
            return this;
        }

        public AccountMasterBuilder withOtpRecipient(String otpRecipient) {
            this.otpRecipient = otpRecipient;
            return this;
        }

        public AccountMasterBuilder withOtpRegex(String otpRegex) {
            this.otpRegex = otpRegex;
            return this;
        }

        public AccountMasterBuilder withOtpSendText(String otpSendText) {
            this.otpSendText = otpSendText;
            return this;
        }

        public AccountMasterBuilder withOtpSender(String otpSender) {
            this.otpSender = otpSender;
            return this;
        }

        public AccountMasterBuilder withOtpSmsVars(String otpSmsVars) {
            this.otpSmsVars = otpSmsVars;
            return this;
        }

        public AccountMasterBuilder withRequiredFields(String requiredFields) {
            this.requiredFields = requiredFields;
            return this;
        }

        /**
         * Together with withAccountType, this sets the pair that findByNameAndType looks up.
         */
        public AccountMasterBuilder withAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        /**
         * The type chosen here decides whether getCreditCardAccounts will include the built model.
         */
        public AccountMasterBuilder withAccountType(AccountType accountType) {
            this.accountType = accountType;
            return this;
        }

        /**
         * The value is copied as-is into otp_expiry_time, and its unit is not fixed by this class.
         */
        public AccountMasterBuilder withOtpExpiryTime(int otpExpiryTime) {
            this.otpExpiryTime = otpExpiryTime;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current values, so one builder can
         * produce several models, each reflecting the changes made between calls.
         */
        public AccountMasterModel build() {
            return new AccountMasterModel(this);
        }
    }

    /**
     * Copies each builder field into its snake_case column field. The flags are not copied, so
     * they start false. The map is assigned by reference, so the built model and the builder share
     * the same map object.
     */
    public AccountMasterModel(AccountMasterBuilder builder) {
        accountId = builder.accountId;
        accountName = builder.accountName;
        otp_regex = builder.otpRegex;
        mmid_regex = builder.mmidRegex;
        mmid_invalid_regex = builder.mmidInvalidRegex;
        accountType = builder.accountType;
        otp_recipient = builder.otpRecipient;
        mmid_sender = builder.mmidSender;
        otp_sender = builder.otpSender;
        extra_field = builder.extraField;
        otp_send_text = builder.otpSendText;
        mmid_send_text = builder.mmidSendText;
        mmid_recipient = builder.mmidRecipient;
        required_fields = builder.requiredFields;
        otp_sms_vars = builder.otpSmsVars;
        mmid_sms_vars = builder.mmidSmsVars;
        otp_expiry_time = builder.otpExpiryTime;
        extraData = builder.extraData;
        otp_invalid_regex = builder.otpInvalidRegex;
        otp_recipient_fallback = builder.otpRecipientFallback;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setMmidInvalidRegex(String mmid_invalid_regex) {
        this.mmid_invalid_regex = mmid_invalid_regex;
    }

    public Map getExtraData() {
        return extraData;
    }

    public String getMmidInvalidRegex() {
        return mmid_invalid_regex;
    }

    public String getMmidRecipient() {
        return mmid_recipient;
    }

    public void setMmidSender(String mmid_sender) {
        this.mmid_sender = mmid_sender;
    }

    public void setMmidSmsVars(String mmid_sms_vars) {
        this.mmid_sms_vars = mmid_sms_vars;
    }

    public String getMmidSender() {
        return mmid_sender;
    }

    public String getMmidSmsVars() {
        return mmid_sms_vars;
    }

    public void setOtpRecipientFallback(String otp_recipient_fallback) {
        this.otp_recipient_fallback = otp_recipient_fallback;
    }

    public void setOtpRegex(String otp_regex) {
        this.otp_regex = otp_regex;
    }

    public void setOtpSendText(String otp_send_text) {
        this.otp_send_text = otp_send_text;
    }

    public String getOtpRecipientFallback() {
        return otp_recipient_fallback;
    }

    public void setOtpSmsVars(String otp_sms_vars) {
        this.otp_sms_vars = otp_sms_vars;
    }

    public void setRequiredFields(String required_fields) {
        this.required_fields = required_fields;
    }

    /**
     * Changing the id changes which row findByAccountId and deleteByAccountId will match for this
     * object's data.
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setExtraField(String extra_field) {
        this.extra_field = extra_field;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * Sets is_ttp_supported, which starts false for models made by either constructor.
     */
    public void setTtpSupported(boolean is_ttp_supported) {
        this.is_ttp_supported = is_ttp_supported;
    }

    /**
     * Replaces the value the builder or default gave, and getOtpExpiryTime returns it unchanged.
     */
    public void setOtpExpiryTime(int otp_expiry_time) {
        this.otp_expiry_time = otp_expiry_time;
    }

    /**
     * Keeps the caller's map reference rather than a copy, so later changes to that map are
     * visible through getExtraData.
     */
    public void setExtraData(Map extraData) {
        this.extraData = extraData;
    }

    /**
     * Sets is_recharge_ttp_supported independently of is_ttp_supported, so the two flags can
     * differ.
     */
    public void setRechargeTtpSupported(boolean is_recharge_ttp_supported) {
        this.is_recharge_ttp_supported = is_recharge_ttp_supported;
    }
}
