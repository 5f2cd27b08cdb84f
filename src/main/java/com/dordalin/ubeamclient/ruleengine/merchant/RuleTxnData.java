/*
 * Holds the values fee rules read: a merchant id, an amount, and a map seeded at construction with
 * the current month, year, day of month and day of week. The id and amount setters mirror their
 * values into the map. setData merges extra entries over whatever keys already exist.
 */
package com.dordalin.ubeamclient.ruleengine.merchant;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RuleTxnData {
    long merchantId;
    double amount;
    Map<String, Object> data;

    public RuleTxnData() {
        data = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so January is read as 0 and stored as 1.
        data.put("month", calendar.get(Calendar.MONTH) + 1);
        data.put("year", calendar.get(Calendar.YEAR));
        data.put("date", calendar.get(Calendar.DATE));
        data.put("dayOfWeek", calendar.get(Calendar.DAY_OF_WEEK));
    }

    public double getAmount() {
        return amount;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        data.put("amount", amount);
    }

    public void setData(Map<String, Object> data) {
        this.data.putAll(data);
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
        data.put("merchantId", merchantId);
    }
}
