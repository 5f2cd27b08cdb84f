/*
 * Common base for the request objects: it holds the ApiContext with the keys and terminal
 * password, and the RequestCallback with per-transaction data. Subclass constructors assign these
 * fields and their own, then call validate. validate checks that both objects exist, validates
 * security, then transaction, then calls the subclass's validateSpecific hook. Each step throws a
 * UpiException at the first bad field, so callers get one message per attempt.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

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
     * A null security object is reported before a null transaction. Both must be non-null before
     * any field check runs, since the private validators dereference them.
     */
    public void validate(BaseRequest request) throws UpiException {
        if (security != null) {
            if (transaction != null) {
                validateSecurity(security);
                validateTransaction(transaction);
                // Runs last, so a subclass hook can rely on the shared data having already passed.
                validateSpecific(this);
            } else {
                throw new UpiException("PROPER DATA IS NOT PRESENT FOR UPI REQUEST");
            }
        } else {
            throw new UpiException("PROPER DATA IS NOT PRESENT FOR ENCRYPTION");
        }
    }

    /**
     * The DEK, the KEK and the terminal password must each fail StringUtils.isEmpty. They are checked in that
     * order, and the first failure throws.
     */
    private void validateSecurity(ApiContext security) throws UpiException {
        if (StringUtils.isEmpty(security.getDek())) {
            throw new UpiException("DEK CAN'T BE EMPTY");
        }
        if (StringUtils.isEmpty(security.getKek())) {
            throw new UpiException("KEK CAN'T BE EMPTY");
        }
        if (StringUtils.isEmpty(security.getTerminalPassword())) {
            throw new UpiException("TERMINAL PASSWORD CAN'T BE EMPTY");
        }
    }

    /**
     * Every field except remarks is required, and the first failing field throws. For example,
     * channel "01" passes but "011" fails the two-character bound. A ten-digit mobile number
     * passes, one with a hyphen fails isNumeric, and there is no upper bound on its length.
     */
    private void validateTransaction(RequestCallback transaction) throws UpiException {
        // Joining with "" lets the timestamp use the same String helpers whatever its type. It
        // must also pass StringUtils.isNumeric, and its StringUtils.length value must be at most 30.
        if (StringUtils.isEmpty("" + transaction.getTimestamp()) || !StringUtils.isNumeric("" + transaction.getTimestamp()) || StringUtils.length("" + transaction.getTimestamp()) > 30) {
            throw new UpiException("TIMESTAMP CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getMsgId()) || !StringUtils.startsWith(transaction.getMsgId(), "IDFUC") || StringUtils.length(transaction.getMsgId()) < 35) {
            throw new UpiException("MSGID CAN'T BE LESS THAN 35 CHARACTER");
        } else if (StringUtils.isEmpty(transaction.getDeviceId()) || StringUtils.length(transaction.getDeviceId()) > 20) {
            throw new UpiException("DEVICEID CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getPayerCode()) || StringUtils.length(transaction.getPayerCode()) > 4) {
            throw new UpiException("PAYER CODE CAN'T BE EMPTY");
        } else if (!StringUtils.isEmpty(transaction.getRemarks()) && !StringUtils.isAlphanumericSpace(transaction.getRemarks())) {
            throw new UpiException("REMARKS IS NOT CORRECT");
        } else if (StringUtils.isEmpty(transaction.getChannel()) || StringUtils.length(transaction.getChannel()) > 2) {
            throw new UpiException("CHANNEL CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getAppVersion()) || StringUtils.length(transaction.getAppVersion()) > 15) {
            throw new UpiException("APPVERSION CAN'T BE EMPTY");
        } else if (transaction.getPayerType() == null || StringUtils.isEmpty(transaction.getPayerType().name())) {
            throw new UpiException("PAYERTYPE CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getOrgId()) || StringUtils.length(transaction.getOrgId()) > 6) {
            throw new UpiException("ORGID CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getBankId()) || StringUtils.length(transaction.getBankId()) > 6) {
            throw new UpiException("BANKID CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getMobileNumber()) || !StringUtils.isNumeric(transaction.getMobileNumber()) || StringUtils.length(transaction.getMobileNumber()) < 10) {
            throw new UpiException("MOBILE NUMBER IS NOT CORRECT");
        } else if (StringUtils.isEmpty(transaction.getMerchantId()) || StringUtils.length(transaction.getMerchantId()) > 12) {
            throw new UpiException("MERCHANTID CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getTerminalId()) || StringUtils.length(transaction.getTerminalId()) > 12) {
            throw new UpiException("TERMINALID CAN'T BE EMPTY");
        } else if (StringUtils.isEmpty(transaction.getPspUrl()) || !StringUtils.startsWith(transaction.getPspUrl(), "http")) {
            throw new UpiException("PSPURL IS NOT CORRECT");
        }
    }

    /**
     * The default hook does nothing, so a subclass that does not override it gets only the shared
     * checks.
     */
    public void validateSpecific(BaseRequest request) throws UpiException {

    }
}
