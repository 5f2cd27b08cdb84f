/*
 * Stores one payment account per row of the ACCOUNT_DETAIL table through the Model base class,
 * with static helpers that run Select and Delete queries against that table and instance getters
 * and setters over the columns. Sensitive values are transformed on write. setMmid encrypts with
 * DeviceCipher, while setMmidSecure and the two map setters encode each value with
 * UpiUtils.encodeValue. The getMmid* and getDecrypted* methods decrypt or decode on read.
 * AccountBuilder applies the same write transformations before build copies its fields into a new
 * instance. findMatchingAccount combines these lookups and decoders to pick which stored account a
 * set of partial field values refers to.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import app.data.sync.UpiUtils;
import app.util.log.Logger;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.crypto.DeviceCipher;
import com.dordalin.payment.ubeamclient.crypto.LegacyCipher;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Table(name = "ACCOUNT_DETAIL")
public class AccountModel extends Model {

    /**
     * accountId shares the unique group accountId_Type_Constraint with accountType, so only the
     * pair must be unique. The same id may appear once per type, and saving a row with an existing
     * id/type pair replaces the old row.
     */
    @Column(name = "accountId", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = {"accountId_Type_Constraint"})
    long accountId;

    @Column(name = "accountPrimaryNumber")
    String accountPrimaryNumber;

    /**
     * When the referenced master row is deleted, this column becomes null, so getAuthMode,
     * getAccountMasterId and findMatchingAccount must cope with a null master.
     */
    @Column(name = "accountMaster", onDelete = Column.ForeignKeyAction.SET_NULL, onUpdate = Column.ForeignKeyAction.CASCADE)
    AccountMasterModel accountMaster;

    @Column(name = "createdDate")
    Date createdDate;

    @Column(name = "lastTransactionDate")
    Date lastTransactionDate;

    /**
     * Written only by setMmid and AccountBuilder.setMmid, both through DeviceCipher.encrypt.
     * getRawMmid and toString expose this stored form.
     */
    @Column(name = "mmid")
    String mmid;//encrypted value

    @Column(name = "usageCount")
    int usageCount;

    /**
     * Keys are strings and values are UpiUtils-encoded when set through setExtraData or the
     * builder. Entries with a null key or value are dropped there.
     */
    @Column(name = "extraData")
    Map extraData;

    @Column(name = "inputFieldValues")
    Map inputFieldValues;

    @Column(name = "nextOtpRecipient")
    String nextOtpRecipient;

    /**
     * Second half of the composite unique key with accountId. Several queries and the ordering in
     * findAllOrdered filter or sort on this column.
     */
    @Column(name = "accountType", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = {"accountId_Type_Constraint"})
    AccountMasterModel.AccountType accountType;

    @Column(name = "amountRemaining")
    double amountRemaining;

    @Column(name = "modifiedDate")
    Date modifiedDate;

    /**
     * Returns MPIN only when the master's otpRegex equals "INPUT" exactly (case-sensitive). Any
     * other value, including a null regex, gives OTP, and an account with no master gives null. NA
     * is never returned here.
     */
    public AuthMode getAuthMode() {
        if (accountMaster == null)
            return null;
        else {
            String otpRegex = accountMaster.getOtpRegex();
            if (otpRegex != null && otpRegex.equals("INPUT")) {
                return AuthMode.MPIN;
            } else {
                return AuthMode.OTP;
            }
        }
    }

    @Column(name = "isOnlineOtp")
    boolean isOnlineOtp;

    @Column(name = "otpModel", onDelete = Column.ForeignKeyAction.SET_NULL, onUpdate = Column.ForeignKeyAction.CASCADE)
    OTPModel otpModel;

    /**
     * The database column is named resourceId, not bankIcon, so raw queries must use that name.
     */
    @Column(name = "resourceId")
    int bankIcon;

    @Column(name = "isTapPay")
    boolean isTapPay;

    @Column(name = "isTapPayForRecharge")
    boolean isTapPayForRecharge;

    @Column(name = "cardType")
    int cardType;

    public AccountModel() {
    }

    /**
     * Decrypts the stored mmid with DeviceCipher in CBC mode using the application context.
     * findMatchingAccount compares input against this value.
     */
    public String getMmidFormatted() {
        return DeviceCipher.decryptCbc(mmid, DordaLinApplication.getAppContext());
    }

    @Deprecated
    public String getRawMmid() {
        return mmid;
    }

    public String getNextOtpRecipient() {
        return nextOtpRecipient;
    }

    /** accountId of the bank master, 0 when the account has none. */
    public long getAccountMasterId() {
        return accountMaster != null ? accountMaster.getAccountId() : 0;
    }

    public OTPModel getOtpModel() {
        return otpModel;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * Returns rows whose type is UPI or OTHER_UPI_APP, in no specified order.
     */
    public static List<AccountModel> findUpiAccounts() {
        return new Select().from(AccountModel.class)
                .where("accountType = ?", AccountMasterModel.AccountType.UPI)
                .or("accountType = ?", AccountMasterModel.AccountType.OTHER_UPI_APP)
                .execute();
    }

    /**
     * Walks every account and returns true at the first one whose auth mode is not MPIN, meaning
     * it has no master or resolves to OTP. For example, [MPIN, no master] returns true on the
     * second account. An empty table returns false.
     */
    public static boolean hasOtpAccount() {
        List<AccountModel> allAccounts = findAllOrdered();
        if (allAccounts != null && allAccounts.size() > 0) {
            for (AccountModel accountModel : allAccounts) {
                if (accountModel.getAuthMode() == null || (accountModel.getAuthMode() != null && !accountModel.getAuthMode().equals(AuthMode.MPIN))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static AccountModel findByIdAndType(long accountId, AccountMasterModel.AccountType type) {
        return new Select().from(AccountModel.class)
                .where("accountId = ?", accountId)
                .and("accountType = ?", type)
                .executeSingle();
    }

    /**
     * Deletes rows of every type carrying this accountId, because the id is unique only together
     * with the type.
     */
    public static void deleteById(long accountId) {
        new Delete().from(AccountModel.class).where("accountId = ?", accountId).execute();
    }

    public static List<AccountModel> findAllByType(AccountMasterModel.AccountType type) {
        return new Select().from(AccountModel.class).where("accountType = ?", type).execute();
    }

    /**
     * Matches the stored string exactly. Credit-card numbers are stored after
     * CardUtils.formatCardNumber, so callers must pass the formatted form for them.
     */
    public static AccountModel findByPrimaryNumber(String number) {
        return new Select().from(AccountModel.class).where("accountPrimaryNumber = ?", number).executeSingle();
    }

    /**
     * True for every type other than WALLET, including a null type.
     */
    public boolean isNotWallet() {
        return accountType != AccountMasterModel.AccountType.WALLET;
    }

    public static void deleteAll() {
        new Delete().from(AccountModel.class).execute();
    }

    public static void deleteOtherUpiApps() {
        new Delete().from(AccountModel.class)
                .where("accountType = ?", AccountMasterModel.AccountType.OTHER_UPI_APP)
                .execute();
    }

    public static int countAll() {
        return new Select().from(AccountModel.class).count();
    }

    public static List<AccountModel> findAllOrdered() {
        // Sorts on the accountType column as stored, so the order follows the stored
        // representation of the enum.
        return new Select().from(AccountModel.class).orderBy("accountType ASC").execute();
    }

    /**
     * Applies UpiUtils.decodeValue to the stored mmid, whereas getMmidFormatted and getMmidMasked
     * go through DeviceCipher.
     */
    public String getDecryptedMmid() {
        return UpiUtils.decodeValue(this.mmid);
    }

    /**
     * Same input as getMmidFormatted, but decrypted with DeviceCipher in ECB mode.
     */
    public String getMmidMasked() {
        return DeviceCipher.decryptEcb(mmid, DordaLinApplication.getAppContext());
    }

    /**
     * Reverses setMmidSecure, which stores its argument through UpiUtils.encodeValue.
     */
    public String getMmidPlain() {
        return UpiUtils.decodeValue(this.mmidSecure);
    }

    @Override
    public String toString() {
        // Prints mmid and the maps in their stored, transformed form. OTP, card and
        // tap-pay-for-recharge fields are left out.
        return "AccountModel{" +
                "accountId=" + accountId +
                ",isTapPay=" + isTapPay +
                ", accountPrimaryNumber='" + accountPrimaryNumber + '\'' +
                ", accountMaster=" + accountMaster +
                ", accountType=" + accountType +
                ", createdDate=" + createdDate +
                ", lastTransactionDate=" + lastTransactionDate +
                ", mmid='" + mmid + '\'' +
                ", usageCount=" + usageCount +
                ", extraData=" + extraData +
                ", inputFieldValues=" + inputFieldValues +
                '}';
    }

    private String mmidSecure;

    @Deprecated
    public String getSecureMmid() {
        return mmidSecure;
    }

    public double getAmountRemaining() {
        return amountRemaining;
    }

    public AccountMasterModel.AccountType getAccountType() {
        return accountType;
    }

    /**
     * Same query as findByIdAndType, but the type is passed as a string. It matches only when that
     * string equals the stored form of the type.
     */
    public static AccountModel findByIdAndTypeName(long accountId, String type) {
        return new Select().from(AccountModel.class)
                .where("accountId = ?", accountId)
                .and("accountType = ?", type)
                .executeSingle();
    }

    @Deprecated
    public Map getExtraData() {
        return extraData;
    }

    /**
     * Builds a new HashMap with each key converted via toString and each value passed through
     * UpiUtils.decodeValue, leaving extraData untouched. Returns null when extraData is null and
     * an empty map when it is empty.
     */
    public Map getDecryptedExtraData() {
        Map dataMap = null;
        if (extraData != null) {
            dataMap = new HashMap();
            Iterator it = extraData.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                dataMap.put(pair.getKey().toString(), UpiUtils.decodeValue(pair.getValue().toString()));
            }
        }
        return dataMap;
    }

    @Deprecated
    public Map getInputFieldValues() {
        return inputFieldValues;
    }

    /**
     * Same decoding as getDecryptedExtraData, applied to inputFieldValues. findMatchingAccount
     * relies on it returning a fresh copy that it can add to.
     */
    public Map getDecryptedInputFieldValues() {
        Map dataMap = null;
        if (inputFieldValues != null) {
            dataMap = new HashMap();
            Iterator it = inputFieldValues.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                dataMap.put(pair.getKey().toString(), UpiUtils.decodeValue(pair.getValue().toString()));
            }
        }
        return dataMap;
    }

    public boolean isOnlineOtp() {
        return isOnlineOtp;
    }

    public boolean isTapPay() {
        return isTapPay;
    }

    public boolean isTapPayForRecharge() {
        return isTapPayForRecharge;
    }

    /**
     * Copies every builder field as it is. mmid and the maps were already encrypted or encoded by
     * the builder setters, so they are not transformed again here. nextOtpRecipient and mmidSecure
     * are not set by this path.
     */
    public AccountModel(AccountBuilder builder) {
        this.accountId = builder.accountId;
        this.accountPrimaryNumber = builder.accountPrimaryNumber;
        this.accountMaster = builder.accountMaster;
        this.createdDate = builder.createdDate;
        this.lastTransactionDate = builder.lastTransactionDate;
        this.mmid = builder.mmid;
        this.usageCount = builder.usageCount;
        this.extraData = builder.extraData;
        this.inputFieldValues = builder.inputFieldValues;
        this.accountType = builder.accountType;
        this.amountRemaining = builder.amountRemaining;
        this.otpModel = builder.otpModel;
        this.bankIcon = builder.bankIcon;
        this.isTapPay = builder.isTapPay;
        this.isTapPayForRecharge = builder.isTapPayForRecharge;
        this.cardType = builder.cardType;
        this.modifiedDate = builder.modifiedDate;
        this.isOnlineOtp = builder.isOnlineOtp;
    }

    public static AccountModel findByNumberAndType(String accountNumber, AccountMasterModel.AccountType accountType) {
        return new Select().from(AccountModel.class).where("accountPrimaryNumber = ?", accountNumber)
                .and("accountType = ?", accountType).executeSingle();
    }

    public void setOtpModel(OTPModel otpModel) {
        this.otpModel = otpModel;
    }

    public static void deleteByType(AccountMasterModel.AccountType accountType) {
        new Delete().from(AccountModel.class).where("accountType = ?", accountType).execute();
    }

    public void setAmountRemaining(double amountRemaining) {
        this.amountRemaining = amountRemaining;
    }

    public void setNextOtpRecipient(String nextOtpRecipient) {
        this.nextOtpRecipient = nextOtpRecipient;
    }

    /**
     * Compares the accountMaster foreign-key column with the master's row id, i.e. the value of
     * getId(), not its accountId.
     */
    public static List<AccountModel> findByMasterId(long masterId) {
        return new Select().from(AccountModel.class)
                .where("accountMaster = ?", masterId)
                .execute();
    }

    public static AccountModel findById(long accountId) {
        return new Select().from(AccountModel.class)
                .where("accountId = ?", accountId)
                .executeSingle();
    }

    public AccountMasterModel getAccountMaster() {
        return accountMaster;
    }

    /**
     * Returns null for a null master. Otherwise it runs the same query as findByMasterId with
     * master.getId().
     */
    public static List<AccountModel> findByMaster(AccountMasterModel master) {
        if (master == null) {
            return null;
        } else {
            return new Select().from(AccountModel.class)
                    .where("accountMaster = ?", master.getId())
                    .execute();
        }
    }

    public void setLastTransactionDate(Date lastTransactionDate) {
        this.lastTransactionDate = lastTransactionDate;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setMmidSecure(String mmidSecure) {
        this.mmidSecure = UpiUtils.encodeValue(mmidSecure);
    }

    public void setTapPayForRecharge(boolean isTapPayForRecharge) {
        this.isTapPayForRecharge = isTapPayForRecharge;
    }

    public String getAccountPrimaryNumber() {
        return accountPrimaryNumber;
    }

    /**
     * Replaces the map with a new HashMap of string keys and encoded values, dropping entries
     * whose key or value is null. For example, {F1: 1234, X: null} is stored as {F1:
     * encode(1234)}. A null argument stores null, and an empty map stores an empty map.
     */
    public void setInputFieldValues(Map inputFieldValues) {
        if (inputFieldValues != null) {
            Map<String, String> temp = new HashMap<>();
            Iterator it = inputFieldValues.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                if (pair.getKey() != null && pair.getValue() != null)
                    temp.put(pair.getKey().toString(), UpiUtils.encodeValue(pair.getValue().toString()));
            }
            this.inputFieldValues = temp;
        } else
            this.inputFieldValues = inputFieldValues;
    }

    public void setAccountType(AccountMasterModel.AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * Encrypts before storing, so the field never holds the plain argument.
     */
    public void setMmid(String mmid) {
        this.mmid = DeviceCipher.encrypt(mmid, DordaLinApplication.getAppContext());
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Same rules as setInputFieldValues: string keys, encoded values, null entries dropped, null
     * stored as null.
     */
    public void setExtraData(Map extraData) {
        if (extraData != null) {
            Map<String, String> temp = new HashMap<>();
            Iterator it = extraData.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                if (pair.getKey() != null && pair.getValue() != null)
                    temp.put(pair.getKey().toString(), UpiUtils.encodeValue(pair.getValue().toString()));
            }
            this.extraData = temp;
        } else
            this.extraData = extraData;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setAccountMaster(AccountMasterModel accountMaster) {
        this.accountMaster = accountMaster;
    }

    /**
     * Formatting depends on the account type already set. For a credit card, setAccountType must
     * run first, or the number is stored unformatted.
     */
    public void setAccountPrimaryNumber(String accountPrimaryNumber) {
        if (getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD)
            this.accountPrimaryNumber = CardUtils.formatCardNumber(accountPrimaryNumber);
        else
            this.accountPrimaryNumber = accountPrimaryNumber;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public enum AuthMode {OTP, MPIN, NA}

    /**
     * Picks which account under the given master the input describes. Empty or null input gives
     * null. If the master has exactly one account, it is returned without checking the input.
     * Otherwise the first account with a suffix match on any shared key wins. Failing a match, the
     * account with the latest OTP request wins. Failing that, the active account wins if its
     * master has the same accountId. Otherwise the result is null. With zero accounts the loop is
     * skipped and only the active-account fallback applies.
     */
    public static AccountModel findMatchingAccount(HashMap<String, String> input,
                                                   AccountMasterModel accountMasterModel) {

        if (input != null && !input.isEmpty()) {
            // Starting at Long.MIN_VALUE lets the first account that has an OTP model take the
            // lead.
            long maxOtpTime = Long.MIN_VALUE;
            AccountModel bestMatchAcctModel = null;

            // Passes the master's row id, which is what the accountMaster column holds.
            List<AccountModel> acctModelList = AccountModel.findByMasterId(accountMasterModel.getId());
            //if a single account exists, no need to check further
            if (acctModelList.size() == 1) {
                return acctModelList.get(0);
            }
            for (AccountModel acctModel : acctModelList) {
                Map<String, String> inputFields = acctModel.getDecryptedInputFieldValues();
                if (inputFields != null) {
                    // Adds the formatted mmid under key "M" to the decrypted copy only, so it
                    // joins the suffix comparison without changing the stored map.
                    inputFields.put("M", acctModel.getMmidFormatted());

                    Iterator it = inputFields.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();
                        String slicedValue = input.get(pair.getKey());
                        if (slicedValue != null) {
                            String actualValue = (String) pair.getValue();
                            // Suffix match: stored "123456789" with input "6789" returns this
                            // account. An input longer than the stored value does not
                            // match.
                            if (actualValue.endsWith(slicedValue))
                                return acctModel;
                        }
                    }
                } else {
                    // Accounts without stored input fields are tested on only two keys: "M"
                    // against the formatted mmid and "F1" against the primary number, both as
                    // suffix matches.
                    String mmid = input.get("M");
                    String primaryNumber = input.get("F1");
                    if (mmid != null && acctModel.getMmidFormatted().endsWith(mmid))
                        return acctModel;
                    if (primaryNumber != null && acctModel.accountPrimaryNumber.endsWith(primaryNumber))
                        return acctModel;
                }
                // Reached only for accounts that did not match. The comparison is strictly
                // greater, so on equal OTP times the earlier account in the list is kept. For
                // example, OTP times 100 and 200 select the second account.
                if (acctModel.getOtpModel() != null && acctModel.getOtpModel().getOtpRequestedDate().getTime() > maxOtpTime) {
                    maxOtpTime = acctModel.getOtpModel().getOtpRequestedDate().getTime();
                    bestMatchAcctModel = acctModel;
                }
            }
            if (bestMatchAcctModel != null)
                return bestMatchAcctModel;
            else {
                // This fallback compares masters by accountId, not by row id as the query above
                // does.
                AccountModel activeAccount = UpiUtils.getActiveAccount();
                if (activeAccount != null && activeAccount.getAccountMaster() != null && activeAccount.getAccountMaster().getAccountId() == accountMasterModel.getAccountId()) {
                    return activeAccount;
                }
            }
        }
        return null;
    }

    public void setTapPay(boolean tapPay) {
        isTapPay = tapPay;
    }

    public void setOnlineOtp(boolean onlineOtp) {
        isOnlineOtp = onlineOtp;
    }

    /**
     * Decrypts the stored mmid with LegacyCipher using the given key and IV. It returns null when
     * mmid is null or when the result equals mmid ignoring case, for example mmid ABC decrypting
     * to abc. Otherwise it returns the decrypted text, which is also null when the decryption
     * itself returned null.
     */
    public String transformMmid(String secureKey, String secureIv) {
        String transformedMmid = LegacyCipher.decryptLegacy(mmid, secureKey, secureIv, DordaLinApplication.getAppContext());
        if (mmid == null || (transformedMmid != null && mmid.equalsIgnoreCase(transformedMmid))) {
            return null;
        } else
            return transformedMmid;
    }

    /**
     * Collects the same values as AccountModel. setMmid, setExtraData and setInputFieldValues
     * transform their arguments exactly as the model's own setters do, so build copies them
     * unchanged.
     */
    public static class AccountBuilder {
        private long accountId;
        private String accountPrimaryNumber;
        private AccountMasterModel accountMaster;
        private Date createdDate;
        private Date lastTransactionDate;
        private String mmid;//encrypted value
        private int usageCount;
        private Map extraData;
        private Map inputFieldValues;
        private AccountMasterModel.AccountType accountType;
        private double amountRemaining;
        private OTPModel otpModel;
        private int bankIcon;
        private boolean isTapPay;
        private boolean isTapPayForRecharge;
        private int cardType;
        private Date modifiedDate;
        private boolean isOnlineOtp;

        public AccountBuilder setAmountRemaining(double amountRemaining) {
            this.amountRemaining = amountRemaining;
            return this;
        }

        public AccountBuilder setInputFieldValues(Map inputFieldValues) {
            if (inputFieldValues != null) {
                Map<String, String> temp = new HashMap<>();
                Iterator it = inputFieldValues.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    if (pair.getKey() != null && pair.getValue() != null)
                        temp.put(pair.getKey().toString(), UpiUtils.encodeValue(pair.getValue().toString()));
                }
                this.inputFieldValues = temp;
            } else
                this.inputFieldValues = inputFieldValues;
            return this;
        }

        public AccountBuilder setUsageCount(int usageCount) {
            this.usageCount = usageCount;
            return this;
        }

        public AccountBuilder setAccountType(AccountMasterModel.AccountType accountType) {
            this.accountType = accountType;
            return this;
        }

        public AccountBuilder setOnlineOtp(boolean onlineOtp) {
            this.isOnlineOtp = onlineOtp;
            return this;
        }

        public AccountBuilder setAccountId(long accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Reads the builder's accountType, so setAccountType must be called earlier in the chain
         * for credit-card formatting to apply.
         */
        public AccountBuilder setAccountPrimaryNumber(String accountPrimaryNumber) {

            if (this.accountType == AccountMasterModel.AccountType.CREDIT_CARD)
                this.accountPrimaryNumber = CardUtils.formatCardNumber(accountPrimaryNumber);
            else
                this.accountPrimaryNumber = accountPrimaryNumber;
            return this;
        }

        public AccountBuilder setAccountMaster(AccountMasterModel accountMaster) {
            this.accountMaster = accountMaster;
            return this;
        }

        public AccountBuilder setCreatedDate(Date createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public AccountBuilder setExtraData(Map extraData) {
            if (extraData != null) {
                Map<String, String> temp = new HashMap<>();
                Iterator it = extraData.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    if (pair.getKey() != null && pair.getValue() != null)
                        temp.put(pair.getKey().toString(), UpiUtils.encodeValue(pair.getValue().toString()));
                }
                this.extraData = temp;
            } else
                this.extraData = extraData;
            return this;
        }

        public AccountBuilder setLastTransactionDate(Date lastTransactionDate) {
            this.lastTransactionDate = lastTransactionDate;
            return this;
        }

        public AccountBuilder setMmid(String mmid) {
            this.mmid = DeviceCipher.encrypt(mmid, DordaLinApplication.getAppContext());
            return this;
        }

        public AccountBuilder setTapPayForRecharge(boolean tapPayForRecharge) {
            isTapPayForRecharge = tapPayForRecharge;
            return this;
        }

        public AccountBuilder setBankIcon(int bankIcon) {
            this.bankIcon = bankIcon;
            return this;
        }

        public AccountBuilder setTapPay(boolean tapPay) {
            isTapPay = tapPay;
            return this;
        }

        public AccountBuilder setCardType(int cardType) {
            this.cardType = cardType;
            return this;
        }

        /**
         * Logs the tap-pay flag, then hands this builder to the AccountModel constructor.
         */
        public AccountModel build() {
            Logger.info("AccountModel", "isTapPay " + isTapPay);
            return new AccountModel(this);
        }
    }
}
