/*
 * Holds the inputs for sending money over UPI: PIN and key data, payer identity and account, the
 * target VPA, credential and address types, a currency code and device data, plus the shared
 * security and transaction data. The constructor stores its arguments and then calls the inherited
 * validate, so the shared checks run before validateSpecific. validateSpecific is stricter than
 * the other requests: it bounds lengths, applies a VPA pattern, requires remarks and validates the
 * device last.
 */
package app.payment.request;

import app.upi.error.UpiException;
import app.upi.codes.AddressType;
import org.apache.commons.lang3.StringUtils;

public class UpiSendMoneyRequest extends BaseRequest {
    private String accountNumber;
    private String addrType;
    private String credType;
    private String currencyCode;
    DeviceDetails device;
    private String customerId;
    private String customerName;
    private String extraInfo;
    private String keyCode;
    private String keyIndex;
    private String payerCode;
    /**
     * validateSpecific does not check this value, so it may be null.
     */
    private AddressType payerType;
    private String pin;
    private String refId;
    private String vpa;

    public UpiSendMoneyRequest(ApiContext security, RequestCallback transaction, DeviceDetails device, String pin, String refId, String customerName, String customerId, String accountNumber, AddressType payerType, String extraInfo, String keyCode, String keyIndex, String payerCode, String credType, String vpa, String addrType) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.device = device;
        this.pin = pin;
        this.refId = refId;
        this.customerName = customerName;
        this.customerId = customerId;
        this.accountNumber = accountNumber;
        this.payerType = payerType;
        this.currencyCode = extraInfo;
        this.keyCode = keyCode;
        this.keyIndex = keyIndex;
        this.payerCode = payerCode;
        this.credType = credType;
        this.vpa = vpa;
        this.addrType = addrType;
        // Called after the assignments, because validateSpecific reads the fields and
        // getTransaction() directly.
        validate(this);
    }

    @Override
    public ApiContext getSecurity() {
        return security;
    }

    @Override
    public RequestCallback getTransaction() {
        return transaction;
    }

    public String getAddrType() {
        return addrType;
    }

    public String getRefId() {
        return refId;
    }

    public String getCredType() {
        return credType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public AddressType getPayerType() {
        return payerType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getPayerCode() {
        return payerCode;
    }

    public String getVpa() {
        return vpa;
    }

    public String getPin() {
        return pin;
    }

    /**
     * Checked in order, and the first failure throws. The bounds by StringUtils.length are: vpa 50, payerCode
     * 4, credType 3, addrType 10, currencyCode 3. Device data is validated last.
     */
    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        if (StringUtils.isEmpty(pin)) {
            throw new UpiException("PIN CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(vpa) || !vpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+") || StringUtils.length(vpa) > 50) {
            throw new UpiException("VPA NAME IS NOT CORRECT");
        } else if (payerCode == null || StringUtils.isEmpty(payerCode) || StringUtils.length(payerCode) > 4) {
            throw new UpiException("PAYER CODE CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(accountNumber)) {
            throw new UpiException("ACCOUNT NUMBER IS NOT CORRECT");
        } else if (StringUtils.isEmpty(keyCode)) {
            throw new UpiException("KEY CODE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(keyIndex)) {
            throw new UpiException("KEY INDEX IS NOT CORRECT");
        } else if (StringUtils.isEmpty(credType) || StringUtils.length(credType) > 3) {
            throw new UpiException("CRED TYPE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(addrType) || StringUtils.length(addrType) > 10) {
            throw new UpiException("ADDR TYPE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(currencyCode) || StringUtils.length(currencyCode) > 3) {
            throw new UpiException("CURRENCY CODE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getTransaction().getRemarks()) || StringUtils.length(getTransaction().getRemarks()) > 35) {
            throw new UpiException("REMARKS IS NOT CORRECT");
        } else if (device == null) {
            throw new UpiException("DEVICE DATA CAN'T BE EMPTY");
        } else {
            device.validate();
        }
    }
}
