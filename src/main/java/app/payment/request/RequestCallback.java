package app.payment.request;

import app.upi.codes.PartyType;

/**
 * Transaction data common to every UPI request: channel, ids of the message, bank and merchant,
 * device, payer and the PSP address. The msgId is also the transaction id.
 */
public class RequestCallback {
    private String channel;
    private String mobileNumber;
    private String msgId;
    private String orgId;
    private String bankId;
    private String remarks;
    private long timestamp;
    private String qrTxnId;
    private String qrTxnRefId;
    private String qrTxnRefUrl;
    private String deviceId;
    private PartyType payerType;
    private String subMerchantId;
    private String merchantId;
    private String terminalId;
    private String appVersion;
    private String pspUrl;
    private String payerCode;

    public RequestCallback(String channel, String mobileNumber, String msgId, String orgId, String bankId, String remarks,
                           long timestamp, String deviceId, PartyType payerType, String subMerchantId, String merchantId,
                           String terminalId, String appVersion, String pspUrl, String payerCode) {
        this(channel, mobileNumber, msgId, orgId, bankId, remarks, timestamp, null, null, null, deviceId, payerType,
                subMerchantId, merchantId, terminalId, appVersion, pspUrl, payerCode);
    }

    public RequestCallback(String channel, String mobileNumber, String msgId, String orgId, String bankId, String remarks,
                           long timestamp, String qrTxnId, String qrTxnRefId, String qrTxnRefUrl, String deviceId,
                           PartyType payerType, String subMerchantId, String merchantId, String terminalId,
                           String appVersion, String pspUrl, String payerCode) {
        this.channel = channel;
        this.mobileNumber = mobileNumber;
        this.msgId = msgId;
        this.orgId = orgId;
        this.bankId = bankId;
        this.remarks = remarks;
        this.timestamp = timestamp;
        this.qrTxnId = qrTxnId;
        this.qrTxnRefId = qrTxnRefId;
        this.qrTxnRefUrl = qrTxnRefUrl;
        this.deviceId = deviceId;
        this.payerType = payerType;
        this.subMerchantId = subMerchantId;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        this.appVersion = appVersion;
        this.pspUrl = pspUrl;
        this.payerCode = payerCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTxnId() {
        return msgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getBankId() {
        return bankId;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getQrTxnId() {
        return qrTxnId;
    }

    public String getQrTxnRefId() {
        return qrTxnRefId;
    }

    public String getQrTxnRefUrl() {
        return qrTxnRefUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public PartyType getPayerType() {
        return payerType;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPspUrl() {
        return pspUrl;
    }

    public String getPayerCode() {
        return payerCode;
    }
}
