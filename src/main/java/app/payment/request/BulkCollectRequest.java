/*
 * Builds a bulk collect request from one request-level VPA, payer and payee codes, currency and
 * device data, plus a list of CollectItem entries, each holding a VPA, an amount and an expiry in
 * minutes. The constructor stamps createdAt, stores everything and calls validate. getAmounts,
 * getVpas and getDateList flatten the items into pipe-separated strings in list order. In the
 * first two strings position k refers to item k; in the date string it is position k+1. Checks are
 * split: each CollectItem validates itself when it is built, and validateSpecific covers the
 * request fields.
 */
package app.payment.request;

import app.upi.codes.AddressType;
import app.upi.error.UpiException;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Class to create a implementation of Bulk transaction request
 */
public class BulkCollectRequest extends BaseRequest {

    private DeviceDetails deviceData;
    private String payeeCode;
    private AddressType payeeType;
    private String vpa;
    private String merchantRef;
    private String currency;
    private String remarks = "";
    private List<CollectItem> transactions;
    /**
     * The constructor does not take mode, accountType, remarks or extraInfo, and nothing in this
     * class reassigns them, so their getters return these initial values.
     */
    private AddressType mode = AddressType.VIR;
    private String accountType = "ACCOUNT";
    private String payerCode;
    private String extraInfo = "";
    /**
     * createdAt is set once, in the constructor, and is the base time for every entry that
     * getDateList produces.
     */
    private Date createdAt = null;

    public BulkCollectRequest(ApiContext security,
                              RequestCallback transaction,
                              DeviceDetails deviceData,
                              String merchantRef,
                              AddressType payeeType,
                              String vpa,
                              String payeeCode,
                              String payerCode,
                              String currency,
                              List<CollectItem> transactions) throws UpiException {

        this.security = security;
        this.transaction = transaction;
        this.deviceData = deviceData;
        this.merchantRef = merchantRef;
        this.vpa = vpa;
        this.payeeType = payeeType;
        this.createdAt = new Date();
        this.payerCode = payerCode;
        this.payeeCode = payeeCode;
        this.currency = currency;
        this.transactions = transactions;

        // validate runs after every assignment, so any check it runs sees the stored values. A
        // failure throws UpiException out of the constructor, and no request is returned.
        validate(this);
    }


    /**
     * One entry of a bulk collect. Its constructor validates at once, so any CollectItem that
     * exists has passed the VPA, amount and expiry rules.
     */
    public static class CollectItem {
        private String amount;
        private int expiry;
        private String vpa;

        public CollectItem(String vpa, String amount, int expiryPeriod) throws UpiException {
            this.amount = amount;
            this.expiry = expiryPeriod;
            this.vpa = vpa;
            validate();
        }

        private void validate() throws UpiException {
            // Same VPA rule as the request-level vpa: one '@', letters, digits, '.' or '-', and an
            // StringUtils.length value of at most 50.
            if (StringUtils.isEmpty(vpa) || !vpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+") || StringUtils.length(vpa) > 50) {
                throw new UpiException("VPA NAME IS NOT CORRECT");
            }
            // String.matches must cover the whole amount, with digits on both sides of a dot:
            // "10.00" and "0.5" pass, while "10", ".5" and "10." fail.
            if (StringUtils.isEmpty(this.amount) || !this.amount
                    .matches("[0-9]+\\.[0-9]+")) {
                throw new UpiException("AMOUNT IS NOT CORRECT");
            }
            // An expiry of 0 or a negative number of minutes is rejected.
            if (expiry < 1 || expiry > Integer.MAX_VALUE) {
                throw new UpiException("EXPIRY TIME IN MINUTES SHOULD BE IN 1 and " + Integer.MAX_VALUE + "MINUTES");
            }
        }

        public String getAmount() {
            return amount;
        }

        public int getExpiry() {
            return expiry;
        }

        public String getVpa() {
            return vpa;
        }
    }

    @Override
    public ApiContext getSecurity() {
        return security;
    }

    @Override
    public RequestCallback getTransaction() {
        return transaction;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Joins the item amounts with "|", with no leading or trailing separator, because i++ adds one
     * only before items after the first. Items of "10.00" and "5.50" give "10.00|5.50", and an
     * empty list gives "".
     */
    public String getAmounts() {
        StringBuilder builder = new StringBuilder(20);
        int i = 0;
        for (CollectItem c : transactions) {
            if (i++ != 0) {
                builder.append("|");
            }
            builder.append(c.getAmount());

        }
        return builder.toString();
    }

    public String getCurrency() {
        return currency;
    }

    public DeviceDetails getDeviceData() {
        return deviceData;
    }

    /**
     * Unlike the amounts and VPAs, this list starts with createdAt itself, followed by one
     * DateUtils.addMinutes(createdAt, expiry) entry per item. So n items give n+1 dates, for example 2 items give
     * 3. Seconds are dropped by the pattern.
     */
    public String getDateList() {
        StringBuilder builder = new StringBuilder(100);
        builder.append(DateFormatUtils.format(createdAt, "dd-MM-yyyy HH:mm"));
        for (CollectItem c : transactions) {
            builder.append("|");
            // With createdAt at 10:00 and expiries of 30 and 90, the times read 10:00, 10:30 and
            // 11:30. If a sum passes midnight, addMinutes moves the date forward.
            builder.append(DateFormatUtils.format(DateUtils.addMinutes(createdAt, c.getExpiry()),"dd-MM-yyyy HH:mm"));
        }
        return builder.toString();
    }

    public String getMerchantRef() {
        return merchantRef;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public AddressType getPayeeType() {
        return payeeType;
    }

    public String getVpa() {
        return vpa;
    }

    public String getPayerCode() {
        return payerCode;
    }

    /**
     * Joins the item VPAs the same way getAmounts joins amounts, so a.b@x and c@y give
     * "a.b@x|c@y".
     */
    public String getVpas() {
        StringBuilder builder = new StringBuilder(150);
        int i = 0;
        for (CollectItem c : transactions) {
            if (i++ != 0) {
                builder.append("|");
            }
            builder.append(c.getVpa());

        }
        return builder.toString();
    }

    public AddressType getMode() {
        return mode;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void validateSpecific(final BaseRequest tx) {
        // The checks run in a fixed order and the first failure wins: a non-empty item list with
        // no null entry, then vpa, payerCode, payeeCode, payeeType and currency, and last
        // deviceData, which then validates itself.
        try {
            if(transactions==null||transactions.size()==0)
                throw new UpiException("Transaction Details can't be null");
            for(CollectItem item: transactions){
                if(item==null)
                    throw new UpiException("Transaction Details can't be null");
            }
            if (StringUtils.isEmpty(vpa) || !vpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+")
                    || StringUtils.length(vpa) > 50) {
                throw new UpiException("VPA NAME IS NOT CORRECT");
            }
            // Each code must have one to four characters. "ABCDE" fails too, with the same "can't
            // be empty" message.
            if (payerCode == null || StringUtils.isEmpty(payerCode) || StringUtils.length(payerCode) > 4) {
                throw new UpiException("PAYER CODE CAN'T BE EMPTY");
            }
            if (payeeCode == null || StringUtils.isEmpty(payeeCode) || StringUtils.length(payeeCode) > 4) {
                throw new UpiException("PAYEE CODE CAN'T BE EMPTY");
            }
            // The enum name of payeeType must have an StringUtils.length value of at most 3.
            if (payeeType == null || StringUtils.isEmpty(payeeType.name()) || StringUtils.length(payeeType.name()) > 3) {
                throw new UpiException("PAYEE TRANSFER CAN'T BE EMPTY");
            }
            // currency must not be flagged by StringUtils.isEmpty, with StringUtils.length at most 3.
            if (StringUtils.isEmpty(currency) || StringUtils.length(currency)>3) {
                throw new UpiException("CURRENCY CODE IS NOT CORRECT");
            }

            if (deviceData == null) {
                throw new UpiException("DEVICE DATA CAN'T BE EMPTY");
            }
            deviceData.validate();
        } catch (UpiException ex) {
            // rethrows the checked exception unchanged without declaring it
            throw rethrow(ex);
        }

    }

    /**
     * The cast to the inferred T lets a checked UpiException leave validateSpecific without a
     * throws clause. The RuntimeException return type only lets callers write throw rethrow(ex).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
