/*
 * Carries the inputs for a PIN credential call: device data, the PIN, payer account, key code and
 * index, payer code, credential type and address type, plus the shared security and transaction
 * data. The constructor stores every argument before calling the inherited validate, so the shared
 * checks and then validateSpecific see the final values. A failure throws from the constructor.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class PinRequest extends BaseRequest {
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly.
     */
    DeviceDetails device;
    private String pin;
    private String payerAccount;
    private String keyCode;
    private String keyIndex;
    private String payerCode;
    private String credType;
    private String addrType;

    public PinRequest(ApiContext security, RequestCallback transaction, DeviceDetails device, String pin, String payerAccount, String keyCode, String keyIndex, String payerCode, String credType, String addrType) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.device = device;
        this.pin = pin;
        this.payerAccount = payerAccount;
        this.keyCode = keyCode;
        this.keyIndex = keyIndex;
        this.payerCode = payerCode;
        this.credType = credType;
        this.addrType = addrType;
        // Must stay after the assignments: if it ran earlier, security would still be null and
        // validate would throw at once.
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

    public String getPayerAccount() {
        return payerAccount;
    }

    public String getAddrType() {
        return addrType;
    }

    public String getCredType() {
        return credType;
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

    public String getPayerCode() {
        return payerCode;
    }

    public String getPin() {
        return pin;
    }

    /**
     * Only StringUtils.isEmpty is applied here, with no length bounds, and the first failure throws. device is
     * not examined, so getDevice() can return null. The payerCode null test runs first, so StringUtils.isEmpty
     * never sees a null payerCode.
     */
    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        if (StringUtils.isEmpty(pin)) {
            throw new UpiException("PIN CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(payerAccount)) {
            throw new UpiException("PAYER ACCOUNT NUMBER IS NOT CORRECT");
        } else if (StringUtils.isEmpty(keyCode)) {
            throw new UpiException("KEY CODE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(keyIndex)) {
            throw new UpiException("KEY INDEX IS NOT CORRECT");
        } else if (payerCode == null || StringUtils.isEmpty(payerCode)) {
            throw new UpiException("PAYER CODE CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(addrType)) {
            throw new UpiException("ADDR TYPE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(credType)) {
            throw new UpiException("CRED TYPE IS NOT CORRECT");
        }
    }
}
