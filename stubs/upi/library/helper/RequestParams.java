// Stands in for the UPI common library (CL) class upi.library.helper.RequestParams, a closed SDK:
// the launch parameters of one credential capture.
package upi.library.helper;

public class RequestParams {

    private String amount, txnId, inputType, payerVirAddr, payeeVirAddr, fromAccount, payerBankName,
            listKeysXml, bankColorCode, appId, mobileNo, deviceId, token, pinLength, remarks,
            enableFlag, otpLength, atmPinLength;

    public void setAmount(String amount) { this.amount = amount; }
    public void setTxnId(String txnId) { this.txnId = txnId; }
    public void setInputType(String inputType) { this.inputType = inputType; }
    public String getInputType() { return inputType; }
    public void setPayerVirAddr(String payerVirAddr) { this.payerVirAddr = payerVirAddr; }
    public void setPayeeVirAddr(String payeeVirAddr) { this.payeeVirAddr = payeeVirAddr; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }
    public void setPayerBankName(String payerBankName) { this.payerBankName = payerBankName; }
    public void setListKeysXml(String listKeysXml) { this.listKeysXml = listKeysXml; }
    public String getListKeysXml() { return listKeysXml; }
    public void setBankColorCode(String bankColorCode) { this.bankColorCode = bankColorCode; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setToken(String token) { this.token = token; }
    public void setPinLength(String pinLength) { this.pinLength = pinLength; }
    public String getPinLength() { return pinLength; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public String getRemarks() { return remarks; }
    public void setEnableFlag(String enableFlag) { this.enableFlag = enableFlag; }
    public void setOtpLength(String otpLength) { this.otpLength = otpLength; }
    public String getOtpLength() { return otpLength; }
    public void setAtmPinLength(String atmPinLength) { this.atmPinLength = atmPinLength; }
    public String getAtmPinLength() { return atmPinLength; }
}
