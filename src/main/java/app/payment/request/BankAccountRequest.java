/*
 * Carries one bank account linked to a payment address: number, IFSC, type, bank name, reference
 * number, two yes/no flags, verified name, two descriptor strings, the address and an optional OTP
 * length. The constructor stores every argument, substitutes a placeholder for a missing verified
 * name, and then calls validate(this), so a bad value shows up as a UpiException from
 * construction. validateSpecific checks the fields one after another and throws on the first that
 * fails. When several fields are bad, only the earliest in that order is reported.
 */
package app.payment.request;

import app.upi.codes.AccountType;
import app.upi.codes.YesNo;
import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class BankAccountRequest extends BaseRequest {
    private String remarks;
    private String accountNumber;
    private String ifsc;
    private AccountType accountType;
    private String bankName;
    private String accountReferenceNumber;
    private YesNo mbeba;
    private String verifiedName;
    private String dtype;
    private String dlength;
    private YesNo aeba;
    private String vpa;
    private String otpLength;

    public BankAccountRequest(ApiContext security, RequestCallback transaction, String accountNumber, String ifsc, AccountType accountType, String bankName, String accountReferenceNumber, YesNo mbeba, String verifiedName, String dtype, String dlength, YesNo aeba, String vpa, String otpLength) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.accountNumber = accountNumber;
        this.ifsc = ifsc;
        this.accountType = accountType;
        this.bankName = bankName;
        this.accountReferenceNumber = accountReferenceNumber;
        this.mbeba = mbeba;
        // A null or "" verified name becomes "UNKNOWN", so the later verified-name check always
        // sees a non-empty value; a spaces-only name is kept as given.
        if (verifiedName == null || StringUtils.isEmpty(verifiedName)) {
            this.verifiedName = "UNKNOWN";
        } else {
            this.verifiedName = verifiedName;
        }
        this.dtype = dtype;
        this.dlength = dlength;
        this.aeba = aeba;
        this.vpa = vpa;
        this.otpLength = otpLength;
        // Validation runs only after every field, including the defaulted verified name, has been
        // assigned, so the checks read the final values.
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

    public String getAccountReferenceNumber() {
        return accountReferenceNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public YesNo getAeba() {
        return aeba;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public YesNo getMbeba() {
        return mbeba;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVpa() {
        return vpa;
    }

    public String getVerifiedName() {
        return verifiedName;
    }

    public String getDlength() {
        return dlength;
    }

    public String getDtype() {
        return dtype;
    }

    public String getOtpLength() {
        return otpLength;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        if (StringUtils.isEmpty(accountNumber)) {
            throw new UpiException("ACCOUNT NUMBER IS NOT CORRECT");
        }
        if (StringUtils.isEmpty(ifsc)) {
            throw new UpiException("IFSC IS NOT CORRECT");
        }
        // An enum constant's name() is never empty, so this check and the two flag checks below
        // reject only a null value.
        if (accountType == null || StringUtils.isEmpty(accountType.name())) {
            throw new UpiException("ACCOUNT TYPE IS NOT CORRECT");
        }
        if (StringUtils.isEmpty(bankName)) {
            throw new UpiException("BANK NAME IS NOT CORRECT");
        }
        if (StringUtils.isEmpty(accountReferenceNumber)) {
            throw new UpiException("ACCOUNT REFERENCE NUMBER IS NOT CORRECT");
        }
        if (mbeba == null || StringUtils.isEmpty(mbeba.name())) {
            throw new UpiException("MBEBA IS NOT CORRECT");
        }
        if (aeba == null || StringUtils.isEmpty(aeba.name())) {
            throw new UpiException("AEBA IS NOT CORRECT");
        }
        if (StringUtils.isEmpty(verifiedName)) {
            throw new UpiException("VERIFIED NAME IS NOT CORRECT");
        }
        if (StringUtils.isEmpty(dlength)) {
            throw new UpiException("DLENGTH IS NOT CORRECT");
        }
        if (StringUtils.isEmpty(dtype)) {
            throw new UpiException("DTYPE IS NOT CORRECT");
        }
        // String.matches needs the whole value to fit: one or more letters, digits, dots or
        // hyphens, a single @, then the same set again. "user.1@bank" passes, while "user@bank@x"
        // and "user name@bank" fail.
        if (StringUtils.isEmpty(vpa) || !vpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+")) {
            throw new UpiException("VPA NAME IS NOT CORRECT");
        }
        // An OTP length is optional, but when given it must be numeric
        if (StringUtils.isNotEmpty(otpLength) && !StringUtils.isNumeric(otpLength)) {
            // Reached for values such as "-6" or "6.0", since StringUtils.isNumeric accepts digits
            // only; "6" passes, and null or "" never get here.
            throw new UpiException("OTP LENGTH IS NOT CORRECT");
        }
    }
}
