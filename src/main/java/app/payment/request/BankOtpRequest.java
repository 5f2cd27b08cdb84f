/*
 * Holds the inputs for a bank OTP call: keys, transaction data, bank and account details, payer
 * and payee codes, and device data. The constructor stores every argument and then runs the
 * inherited validate. That checks security and transaction data first and then validateSpecific
 * below. Bad input therefore surfaces as a UpiException from the constructor, and no instance is
 * returned.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class BankOtpRequest extends BaseRequest {
    private String accountNumber;
    /**
     * The only constructor always overwrites this default, so a null argument leaves the field
     * null and validateSpecific then rejects it.
     */
    private String accountType = "ACCOUNT";
    private String bankName;
    private DeviceDetails device;
    private String payeeCode;
    private String payerCode;

    public BankOtpRequest(ApiContext security, RequestCallback transaction, String bankName, String payerCode, String accountType, DeviceDetails device, String accountNumber, String payeeCode) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.bankName = bankName;
        this.payerCode = payerCode;
        this.accountType = accountType;
        this.device = device;
        this.payeeCode = payeeCode;
        this.accountNumber = accountNumber;
        // Runs last, after every field is set, because validateSpecific reads the fields directly.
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

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public String getPayerCode() {
        return payerCode;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        if (StringUtils.isEmpty(bankName)) {
            throw new UpiException("BANK NAME IS NOT CORRECT");
        } else if (payerCode == null || StringUtils.isEmpty(payerCode)) {
            throw new UpiException("PAYER CODE CAN'T BE EMPTY");
        } else if (payeeCode == null || StringUtils.isEmpty(payeeCode)) {
            throw new UpiException("PAYEE CODE CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(accountNumber)) {
            throw new UpiException("ACCOUNT NUMBER IS NOT CORRECT");
        } else if (StringUtils.isEmpty(accountType)) {
            throw new UpiException("ADDR TYPE IS NOT CORRECT");
        } else if (device == null) {
            throw new UpiException("DEVICE DATA CAN'T BE EMPTY");
        } else {
            device.validate();
        }
    }
}
