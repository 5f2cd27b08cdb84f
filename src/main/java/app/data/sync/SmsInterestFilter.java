package app.data.sync;

import java.util.regex.Pattern;

/**
 * Decides from an SMS signature ("body:sender") whether the app acts on the message: messages
 * that look like promotions are excluded; OTPs, bills, payments and bank alerts are of interest.
 */
public final class SmsInterestFilter {
    private static final Pattern EXCLUDED = Pattern.compile(
            "(?i)\\b(lottery|prize|congratulations|unsubscribe)\\b");
    private static final Pattern OF_INTEREST = Pattern.compile(
            "(?i)(otp|one time password|mmid|bill|due|amount|rs\\.?|inr|paid|payment|order|debited|credited|a/c|account)");

    private SmsInterestFilter() {
    }

    public static boolean isExcluded(String signature) {
        return signature == null || EXCLUDED.matcher(signature).find();
    }

    public static boolean isOfInterest(String signature) {
        return signature != null && OF_INTEREST.matcher(signature).find();
    }
}
