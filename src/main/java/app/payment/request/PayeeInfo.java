/*
 * Describes one payee address with its limits, usage type, expiry and names. An instance comes
 * either from Builder, which takes an address plus optional names, or from a VirAddrLimit record.
 * Builder-made instances always get the builder's default limits, usage type and expiry, because
 * Builder has no setters for those. Sorting a list with compareTo moves addresses that contain the
 * own handle to the end.
 */
package app.payment.request;

import app.upi.merchant.VirAddrLimit;
import org.apache.commons.lang3.math.NumberUtils;

public class PayeeInfo implements Comparable<PayeeInfo> {
    private String expiryDate = "01-12-2021";
    private String usageType = "Multiple Use";
    private int maxAmount = 500000;
    private int dailyLimit = 500000;
    private String vpa;
    private String verifiedName;
    private String payeeName;

    public PayeeInfo(Builder builder) {
        vpa = builder.vpa;
        expiryDate = builder.expiryDate;
        usageType = builder.usageType;
        maxAmount = builder.maxAmount;
        dailyLimit = builder.dailyLimit;
        verifiedName = builder.verifiedName;
        payeeName = builder.payeeName;
    }

    // Addresses on the own handle sort after all others
    @Override
    public int compareTo(PayeeInfo o) {
        // The check is a plain substring test on the address, so a null address throws
        // NullPointerException. Two addresses on the same side compare as 0, so a stable sort such
        // as Collections.sort keeps their relative order.
        boolean ownHandle = this.getVpa().contains("@examplepsp");
        boolean otherOwnHandle = o.getVpa().contains("@examplepsp");
        if (ownHandle && !otherOwnHandle)
            return 1;
        if (otherOwnHandle && !ownHandle)
            return -1;
        return 0;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public String getUsageType() {
        return usageType;
    }

    public String getVerifiedName() {
        return verifiedName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public String getVpa() {
        return vpa;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public PayeeInfo(VirAddrLimit data) {
        vpa = data.virAddr;
        // NumberUtils.toInt falls back to 500000 when the text is null or not an integer. "2000"
        // gives 2000, while "2000.50" or null gives 500000; the daily limit below works the same
        // way.
        maxAmount = NumberUtils.toInt(data.avalLmt, 500000);
        expiryDate = data.validTo;
        usageType = data.frequency;
        dailyLimit = NumberUtils.toInt(data.totalLmt, 500000);
        verifiedName = data.incomingAccount;
        payeeName = data.outgoingAccount;
    }

    public static class Builder {
        private String expiryDate = "01-12-2021";
        private String usageType = "Multiple Use";
        private int maxAmount = 500000;
        private int dailyLimit = 500000;
        private String vpa;
        private String verifiedName;
        private String payeeName;

        public Builder(String payee) {
            vpa = payee;
        }

        public Builder withVerifiedName(String verifiedName) {
            this.verifiedName = verifiedName;
            return this;
        }

        public Builder withPayeeName(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public PayeeInfo build() {
            return new PayeeInfo(this);
        }
    }
}
