package app.payment.request;

import app.upi.error.UpiException;
import l.a.a.c.f_2;

/**
 * Base for requests built from an ApiContext and a RequestCallback. Subclass constructors assign
 * both fields and then call validate(this), so a request that fails is never returned.
 */
public abstract class BaseRequest {
    ApiContext security;
    RequestCallback transaction;

    public ApiContext getSecurity() {
        return security;
    }

    public RequestCallback getTransaction() {
        return transaction;
    }

    /**
     * The null checks come before any getter is called, then the common security and transaction
     * checks, then the subclass hook. That order lets validateSpecific assume both fields are set.
     * The request argument is not read.
     */
    public void validate(BaseRequest request) throws UpiException {
        if (security != null) {
            if (transaction != null) {
                validateSecurity(security);
                validateTransaction(transaction);
                validateSpecific(this);
            } else {
                throw new UpiException("PROPER DATA IS NOT PRESENT FOR UPI REQUEST");
            }
        } else {
            throw new UpiException("PROPER DATA IS NOT PRESENT FOR ENCRYPTION");
        }
    }

    /**
     * The DEK, the KEK and the terminal password must each fail f_2.d. They are checked in that
     * order, and the first failure throws.
     */
    private void validateSecurity(ApiContext security) throws UpiException {
        if (f_2.d(security.getDek())) {
            throw new UpiException("DEK CAN'T BE EMPTY");
        }
        if (f_2.d(security.getKek())) {
            throw new UpiException("KEK CAN'T BE EMPTY");
        }
        if (f_2.d(security.getTerminalPassword())) {
            throw new UpiException("TERMINAL PASSWORD CAN'T BE EMPTY");
        }
    }

    private void validateTransaction(RequestCallback transaction) throws UpiException {
        // Joining with "" lets the timestamp use the same String helpers whatever its type. It
        // must also pass f_2.g, and its f_2.h value must be at most 30.
        if (f_2.d("" + transaction.getTimestamp()) || !f_2.g("" + transaction.getTimestamp()) || f_2.h("" + transaction.getTimestamp()) > 30) {
            throw new UpiException("TIMESTAMP CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getMsgId()) || !f_2.c(transaction.getMsgId(), "IDFUC") || f_2.h(transaction.getMsgId()) < 35) {
            throw new UpiException("MSGID CAN'T BE LESS THAN 35 CHARACTER");
        } else if (f_2.d(transaction.getDeviceId()) || f_2.h(transaction.getDeviceId()) > 20) {
            throw new UpiException("DEVICEID CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getPayerCode()) || f_2.h(transaction.getPayerCode()) > 4) {
            throw new UpiException("PAYER CODE CAN'T BE EMPTY");
        } else if (!f_2.d(transaction.getRemarks()) && !f_2.b((CharSequence) transaction.getRemarks())) {
            throw new UpiException("REMARKS IS NOT CORRECT");
        } else if (f_2.d(transaction.getChannel()) || f_2.h(transaction.getChannel()) > 2) {
            throw new UpiException("CHANNEL CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getAppVersion()) || f_2.h(transaction.getAppVersion()) > 15) {
            throw new UpiException("APPVERSION CAN'T BE EMPTY");
        } else if (transaction.getPayerType() == null || f_2.d(transaction.getPayerType().name())) {
            throw new UpiException("PAYERTYPE CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getOrgId()) || f_2.h(transaction.getOrgId()) > 6) {
            throw new UpiException("ORGID CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getBankId()) || f_2.h(transaction.getBankId()) > 6) {
            throw new UpiException("BANKID CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getMobileNumber()) || !f_2.g(transaction.getMobileNumber()) || f_2.h(transaction.getMobileNumber()) < 10) {
            throw new UpiException("MOBILE NUMBER IS NOT CORRECT");
        } else if (f_2.d(transaction.getMerchantId()) || f_2.h(transaction.getMerchantId()) > 12) {
            throw new UpiException("MERCHANTID CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getTerminalId()) || f_2.h(transaction.getTerminalId()) > 12) {
            throw new UpiException("TERMINALID CAN'T BE EMPTY");
        } else if (f_2.d(transaction.getPspUrl()) || !f_2.c(transaction.getPspUrl(), "http")) {
            throw new UpiException("PSPURL IS NOT CORRECT");
        }
    }

    /**
     * Hook for subclass checks that does nothing by default. It runs last, only after the common
     * checks pass.
     */
    public void validateSpecific(BaseRequest request) throws UpiException {

    }
}
