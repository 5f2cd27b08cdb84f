package com.dordalin.payment.ubeamclient.util.card;

import java.util.regex.Pattern;

/**
 * Card number helpers: network detection from the number's prefix, the Luhn check, the CVV length
 * of a network and masking for display and storage. The ordinal of CardType is what accounts store
 * as their card type. (Callers' other names: detectCardType = getCardType; checkCardNumber,
 * validateCard, maskCardNumber = formatCardNumber; encryptValue = getMaskedNumber.)
 */
public class CardUtils {

    public enum CardType {
        VISA, MASTERCARD, MAESTRO, AMEX, RUPAY, UNKNOWN
    }

    private static final Pattern VISA = Pattern.compile("^4\\d*");
    private static final Pattern AMEX = Pattern.compile("^3[47]\\d*");
    private static final Pattern MASTERCARD = Pattern.compile("^5[1-5]\\d*");
    // RuPay ranges are checked before Maestro, whose 50 and 6 prefixes overlap them.
    private static final Pattern RUPAY = Pattern.compile("^(508|60|65|81|82|622)\\d*");
    private static final Pattern MAESTRO = Pattern.compile("^(50|5[6-8]|6)\\d*");

    /** Detects the network from the digits of the number; separators are ignored. */
    public static CardType getCardType(String cardNumber) {
        if (cardNumber == null) {
            return CardType.UNKNOWN;
        }
        String digits = cardNumber.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return CardType.UNKNOWN;
        }
        if (VISA.matcher(digits).matches()) {
            return CardType.VISA;
        }
        if (AMEX.matcher(digits).matches()) {
            return CardType.AMEX;
        }
        if (MASTERCARD.matcher(digits).matches()) {
            return CardType.MASTERCARD;
        }
        if (RUPAY.matcher(digits).matches()) {
            return CardType.RUPAY;
        }
        if (MAESTRO.matcher(digits).matches()) {
            return CardType.MAESTRO;
        }
        return CardType.UNKNOWN;
    }

    /**
     * A stored card type (a CardType ordinal) wins when it names a network; otherwise the number
     * decides.
     */
    public static CardType getCardType(String cardNumber, int cardType) {
        if (cardType >= 0 && cardType < CardType.UNKNOWN.ordinal()) {
            return CardType.values()[cardType];
        }
        return getCardType(cardNumber);
    }

    /** 13 to 19 digits passing the Luhn check; spaces and dashes are ignored. */
    public static boolean isValidCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String digits = cardNumber.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /** The CVV length of the card: 4 for American Express, 3 otherwise. */
    public static int maxCardLength(String cardNumber, int cardType) {
        return getCardType(cardNumber, cardType) == CardType.AMEX ? 4 : 3;
    }

    public static boolean isValidCvv(String cvv, String cardNumber, int cardType) {
        return cvv != null && cvv.matches("\\d{" + maxCardLength(cardNumber, cardType) + "}");
    }

    /** Groups of four joined by dashes, as card numbers are shown, e.g. "XXXX-XXXX-XXXX-1234". */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return null;
        }
        String plain = cardNumber.replaceAll("[\\s-]", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < plain.length(); i += 4) {
            if (i > 0) {
                formatted.append('-');
            }
            formatted.append(plain, i, Math.min(i + 4, plain.length()));
        }
        return formatted.toString();
    }

    /** Every character but the last four becomes X, e.g. "4111111111111111" → "XXXXXXXXXXXX1111". */
    public static String getMaskedNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        int keep = Math.min(4, cardNumber.length());
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < cardNumber.length() - keep; i++) {
            masked.append('X');
        }
        return masked.append(cardNumber.substring(cardNumber.length() - keep)).toString();
    }
}
