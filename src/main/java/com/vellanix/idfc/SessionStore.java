package com.vellanix.idfc;

/**
 * Values of the active UPI session.
 */
public class SessionStore {

    /**
     * A single instance is created eagerly, and every caller in the process shares its fields.
     */
    private static final SessionStore instance = new SessionStore();

    /**
     * Always returns the same instance.
     */
    public static SessionStore getInstance() {
        return instance;
    }

    /**
     * All fields start as null and have no synchronization. Each getter returns null until the
     * matching setter has run.
     */
    private String txnRefId, token, appVersion, channel, accountType,
            timestamp, amount, customerName;

    private String ifsc, accountNo, remarks, bankName, referenceNo,
            mobileNumber, mpin, deviceId, merchantId, vpa;

    /**
     * Setters store the value exactly as given, with no checks. Null and empty strings are kept.
     */
    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTxnRefId(String txnRefId) {
        this.txnRefId = txnRefId;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * The timestamp is held as text and is not parsed here.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The amount is held as text, with no parsing or range check.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    // ---- Getters ----
    public String getTxnRefId()       { return txnRefId; }
    public String getToken()          { return token; }
    public String getAppVersion()     { return appVersion; }

    public String getVpa() { return vpa; }
    public String getChannel() {
        return channel;
    }
    public String getAccountType()    { return accountType; }

    public String getTimestamp()      { return timestamp; }
    public String getAmount()         { return amount; }
    public String getCustomerName()   { return customerName; }
    public String getIfsc()           { return ifsc; }
    public String getAccountNo()      { return accountNo; }
    public String getRemarks()        { return remarks; }
    public String getBankName()       { return bankName; }
    public String getReferenceNo()    { return referenceNo; }
    public String getMobileNumber()   { return mobileNumber; }
    public String getMpin() {
        return mpin;
    }
    public String getMerchantId() {
        return merchantId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    // Intentionally does nothing with the given value.
    public void notifyUpdate(String field) {
    }

    // Intentionally does nothing with the given value.
    public void notifyReset(String reason) {
    }

}
