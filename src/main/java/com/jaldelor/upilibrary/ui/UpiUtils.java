package com.jaldelor.upilibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Ids, masking and formatting shared by the UPI screens.
 */
public class UpiUtils {

    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again.";
    public static final String connectionErrorMessage = "Unable to connect to the UPI server. Please try again.";

    public static String generateTransactionId() {
        return app.upi.account.UpiUtils.generateTxnId();
    }

    public static boolean isValidVpa(String vpa) {
        return vpa != null && app.upi.account.UpiUtils.isValidVpa(vpa);
    }

    /**
     * Keeps the first two and the last two characters, e.g. "9876543210" gives "98******10".
     */
    public static String mask(String value) {
        if (value == null || value.length() <= 4) return value;
        StringBuilder sb = new StringBuilder(value.substring(0, 2));
        for (int i = 2; i < value.length() - 2; i++) sb.append('*');
        return sb.append(value.substring(value.length() - 2)).toString();
    }

    /**
     * Masks the name of a VPA and keeps its handle, e.g. "9876543210@upi" gives "98******10@upi".
     */
    public static String maskVpa(String vpa) {
        if (vpa == null || !vpa.contains("@")) return mask(vpa);
        int at = vpa.indexOf('@');
        return mask(vpa.substring(0, at)) + vpa.substring(at);
    }

    /**
     * Keeps the last four digits behind at least four X, e.g. "123456789012" gives "XXXXXXXX9012"
     * (the rule of app.data.sync.UIUtil.maskAccountNumber).
     */
    public static String maskAccountNumber(String number) {
        if (number == null || number.length() < 4) return number;
        return org.apache.commons.lang3.StringUtils.leftPad("", Math.max(number.length() - 4, 4), "X")
                + number.substring(number.length() - 4);
    }

    /**
     * Two decimals: "5" gives "5.00", "5.5" gives "5.50", "5.00" stays.
     */
    public static String formatAmount(String amount) {
        if (amount == null || amount.trim().isEmpty()) return "";
        try {
            return new java.math.BigDecimal(amount.trim()).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static void logExtras(String tag, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        for (String key : extras.keySet()) {
            Log.d(tag, key + " = " + mask(String.valueOf(extras.get(key))));
        }
    }
}
