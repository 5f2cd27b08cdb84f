/*
 * Carries the data for approving or declining a collect: a PIN with its key code and index,
 * credential and address types, payer and payee codes, a transaction id, device details and the
 * approval choice. All values are stored before validate(this) runs. validateSpecific checks them
 * in a fixed order and ends by calling the device details' own validate, so the first failing
 * value decides the message.
 */
package app.payment.request;

import app.upi.codes.ApprovalStatus;
import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

/**
 * A collect approve/decline request. The constructor may throw UpiException when a value fails
 * validateSpecific.
 */
public class PaymentRequest extends BaseRequest {
    private String pin;
    private String keyCode;
    private String keyIndex;
    private String credType;
    private String payerCode;
    private String addrType;
    private String payeeCode;
    private String txnId;
    DeviceDetails deviceData;
    private ApprovalStatus collectOptions;

    public PaymentRequest(ApiContext security, RequestCallback transaction, DeviceDetails deviceData, String pin, String keyCode, String keyIndex, String credType, String payerCode, String addrType, String payeeCode, String txnId, ApprovalStatus collectOptions) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.deviceData = deviceData;
        this.pin = pin;
        this.keyCode = keyCode;
        this.keyIndex = keyIndex;
        this.credType = credType;
        this.payerCode = payerCode;
        this.addrType = addrType;
        this.payeeCode = payeeCode;
        this.txnId = txnId;
        this.collectOptions = collectOptions;
        validate(this);
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        if (StringUtils.isEmpty(pin))
            throw new UpiException("PIN CAN'T BE EMPTY");
        // Payer and payee codes must be 1 to 4 characters long: "0001" passes, while "" and
        // "00001" fail, and both cases give the same message.
        if (payerCode == null || StringUtils.isEmpty(payerCode) || StringUtils.length(payerCode) > 4)
            throw new UpiException("PAYER CODE CAN'T BE EMPTY");
        if (payeeCode == null || StringUtils.isEmpty(payeeCode) || StringUtils.length(payeeCode) > 4)
            throw new UpiException("PAYEE CODE CAN'T BE EMPTY");
        // An enum constant's name is never empty, so only a null choice is rejected here.
        if (collectOptions == null || StringUtils.isEmpty(collectOptions.name()))
            throw new UpiException("WRONG COLLECT_OPTIONS ");
        if (StringUtils.isEmpty(keyCode))
            throw new UpiException("KEY CODE IS NOT CORRECT");
        if (StringUtils.isEmpty(keyIndex))
            throw new UpiException("KEY INDEX IS NOT CORRECT");
        // Length limits are 1 to 3 characters for the credential type, 1 to 10 for the address
        // type and 1 to 35 for the transaction id. A 20-character id passes and a 36-character one
        // fails.
        if (StringUtils.isEmpty(credType) || StringUtils.length(credType) > 3)
            throw new UpiException("CRED TYPE IS NOT CORRECT");
        if (StringUtils.isEmpty(addrType) || StringUtils.length(addrType) > 10)
            throw new UpiException("ADDR TYPE IS NOT CORRECT");
        if (StringUtils.isEmpty(txnId) || StringUtils.length(txnId) > 35)
            throw new UpiException("PLEASE ADD 35 CHARACTERS TXN ID");
        // The null check must come before the delegated validate call below, which would otherwise
        // be invoked on null.
        if(deviceData == null)
            throw new UpiException("DEVICE DATA CAN'T BE EMPTY");
        deviceData.validate();
    }

    public String getAddrType() {
        return addrType;
    }

    public ApprovalStatus getCollectOptions() {
        return collectOptions;
    }

    public String getCredType() {
        return credType;
    }

    public DeviceDetails getDeviceData() {
        return deviceData;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public String getPayerCode() {
        return payerCode;
    }

    public String getPin() {
        return pin;
    }

    public String getTxnId() {
        return txnId;
    }
}
