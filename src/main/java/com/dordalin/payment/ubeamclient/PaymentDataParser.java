/*
 * Parses a payment QR string into merchant, amount, loyalty and bill fields. The constructor only
 * stores the string and the activity; parse() must run before the getters return anything but
 * their initial values, except getRawData. parse() first scans the top-level entries and keeps the
 * whole entry for selected tags. It then unpacks the nested entries inside tags 26, 27, 28 and 62
 * and checks merchant and amount consistency. When a check fails it shows a Toast, finishes the
 * activity and returns false; otherwise it sets the valid, complete and masked flags and returns
 * true.
 */
package com.dordalin.payment.ubeamclient;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.widget.Toast;

import app.data.sync.Analytics;
import app.util.log.Logger;

public class PaymentDataParser {

    /** Parses a payment QR payload made of two-digit tag, two-digit length and value entries. **/

    private String merchantInfo = "", additionalInfo = "", merchantCategoryCode = "", loyaltyData = "";
    /**
     * Fields named ...Data or ...Info hold a whole raw entry, header included, captured by the
     * first scan; the nested ones are later cut down to their value part.
     */
    private String referenceData = "", merchantNameData = "", amountData = "";
    private String billData = "";
    private String merchantId = "", amount = "";
    private String additionalId = "", additionalName = "";
    private String merchantCode = "";
    private String referenceSuffix = "", referenceId = "";
    private String loyaltyId = "";
    private String merchantName = "", amountText = "";
    private String billReference = "";
    private String rawData;
    /**
     * valid and complete start false and are set only by parse; masked is set when the bill
     * reference is empty or starts with "***".
     */
    private boolean valid = false, masked = false, complete = false;
    private double billAmount = 0.0, maxAmount = 0.0, amountValue = 0.0;
    private Activity activity;
    public PaymentDataParser(String qrString, Activity activity) {
        this.rawData = qrString;
        this.activity = activity;
    }

    public String getLoyaltyId() {
        return loyaltyId;
    }

    public String getReferenceSuffix() {
        return referenceSuffix;
    }

    public String getAmount() {
        return amount;
    }

    public double getAmountValue() {return amountValue;}

    public String getReferenceId() {
        return referenceId;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getBillReference() {
        return billReference;
    }

    public String getRawData() {
        return rawData;
    }

    public String getAdditionalId() {
        return additionalId;
    }

    public String getAdditionalName() {
        return additionalName;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isMasked() {
        return masked;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * Returns the value length, from 0 to 99, read from the two digits after the tag, or -1 if the
     * header is cut off, the digits are not numeric, or the value would run past the end. Example:
     * "0105ABCDE" at pos 0 reads '0','5', giving 5, and 0+4+5 = 9 fits the length of 9, so 5 is
     * returned.
     */
    private static int readLength(String data, int pos) {
        if (pos + 4 > data.length()) {
            return -1;
        }
        char high = data.charAt(pos + 2);
        char low = data.charAt(pos + 3);
        if (high < '0' || high > '9' || low < '0' || low > '9') {
            return -1;
        }
        int length = (high - '0') * 10 + (low - '0');
        if (pos + 4 + length > data.length()) {
            return -1;
        }
        return length;
    }

    public boolean parse() {


        int pos = 0;
        while(pos < rawData.length()) {

            int length = readLength(rawData, pos);
            if (length < 0) {
                // The first malformed entry stops the scan, so everything after it is ignored.
                break;
            }
            String id = rawData.substring(pos, pos + 2);
            String lengthStr = rawData.substring(pos + 2, pos + 4);
            String valueStr = rawData.substring(pos + 4, pos + 4 + length);

            // The full tag+length+value entry is kept so the nested parsers below can re-read its
            // header.
            String theValue = id + lengthStr + valueStr;

            pos += 2 + 2 + length;

            // Later duplicates of a tag overwrite earlier ones, and tags not listed here are
            // skipped.
            if (id.equalsIgnoreCase("08")) {
                referenceData = theValue;
            }
            if (id.equalsIgnoreCase("26")) {
                merchantInfo = theValue;
            }
            if (id.equalsIgnoreCase("27")) {
                additionalInfo = theValue;
            }
            if (id.equalsIgnoreCase("28")) {
                loyaltyData = theValue;
            }
            if (id.equalsIgnoreCase("52")) {
                merchantCategoryCode = theValue;
            }
            if (id.equalsIgnoreCase("54")) {
                amountData = theValue;
            }
            if (id.equalsIgnoreCase("59")) {
                merchantNameData = theValue;
            }
            if (id.equalsIgnoreCase("62")) {
                billData = theValue;
            }
        }

        // The 4-character header is skipped, the next 11 characters become the reference id, and
        // the rest is the suffix. Example: "0815ABCDEFGHIJKLMNO" gives "ABCDEFGHIJK" and "LMNO";
        // an entry of exactly 15 characters gives an empty suffix.
        if (!StringUtils.isEmpty(referenceData) && referenceData.length() >= 15) {
            referenceId = referenceData.substring(4, 15);
            referenceSuffix = referenceData.substring(15);
        }

        if (!StringUtils.isEmpty(merchantInfo)) {
            pos = 0;

            // The first scan already checked this length against the data, so the substring below
            // stays in range.
            String lengthParams = merchantInfo.substring(2,4);
            int length = Integer.parseInt(lengthParams);
            merchantInfo = merchantInfo.substring(4, 4 + length);

            while (pos < merchantInfo.length()) {
                int subLength = readLength(merchantInfo, pos);
                if (subLength < 0) {
                    break;
                }
                String id = merchantInfo.substring(pos, pos+2);
                String valueStr = merchantInfo.substring(pos + 4, pos + 4 + subLength);
                pos += 2 + 2 + subLength;

                // Sub-tag 01 is the merchant id and 02 is the amount; a literal "null" amount is
                // treated as absent.
                if (id.equalsIgnoreCase("01")) {
                    merchantId = valueStr;
                }
                if (id.equalsIgnoreCase("02")) {
                    amount = valueStr;
                    if (amount.equalsIgnoreCase("null")){
                        amount = "";
                    }
                }
            }
        }

        // Same nested layout as tag 26: sub-tag 01 gives additionalId and sub-tag 02 gives
        // additionalName.
        if (!StringUtils.isEmpty(additionalInfo)) {
            pos = 0;

            String lengthParams = additionalInfo.substring(2,4);
            int length = Integer.parseInt(lengthParams);
            additionalInfo = additionalInfo.substring(4, 4 + length);

            while (pos < additionalInfo.length()) {
                int subLength = readLength(additionalInfo, pos);
                if (subLength < 0) {
                    break;
                }
                String id = additionalInfo.substring(pos, pos+2);
                String valueStr = additionalInfo.substring(pos + 4, pos + 4 + subLength);
                pos += 2 + 2 + subLength;

                if (id.equalsIgnoreCase("01")) {
                    additionalId = valueStr;
                }
                if (id.equalsIgnoreCase("02")) {
                    additionalName = valueStr;
                }
            }
        }

        // Only sub-tag 01 is read from tag 28; other sub-tags are skipped.
        if (!StringUtils.isEmpty(loyaltyData)) {
            pos = 0;

            String lengthParams = loyaltyData.substring(2,4);
            int length = Integer.parseInt(lengthParams);
            loyaltyData = loyaltyData.substring(4, 4 + length);

            while (pos < loyaltyData.length()) {
                int subLength = readLength(loyaltyData, pos);
                if (subLength < 0) {
                    break;
                }
                String id = loyaltyData.substring(pos, pos+2);
                String valueStr = loyaltyData.substring(pos + 4, pos + 4 + subLength);
                pos += 2 + 2 + subLength;

                if (id.equalsIgnoreCase("01")) {
                    loyaltyId = valueStr;
                }
            }
        }

        // Only sub-tag 08 of tag 62 is used, and it becomes billReference, which later decides
        // masked.
        if (!StringUtils.isEmpty(billData)) {
            pos = 0;

            String lengthParams = billData.substring(2,4);
            int length = Integer.parseInt(lengthParams);
            billData = billData.substring(4, 4 + length);

            while (pos < billData.length()) {
                int subLength = readLength(billData, pos);
                if (subLength < 0) {
                    break;
                }
                String id = billData.substring(pos, pos+2);
                String valueStr = billData.substring(pos + 4, pos + 4 + subLength);
                pos += 2 + 2 + subLength;

                if (id.equalsIgnoreCase("08")) {
                    billReference = valueStr;
                }
            }
        }

        // Merchant Category Code
        if (!StringUtils.isEmpty(merchantCategoryCode)) {
            // Takes the last four characters of the whole entry; for example "52045812" gives
            // "5812".
            merchantCode = merchantCategoryCode.substring(merchantCategoryCode.length() - 4);
            // Without a merchant id, the code "0000" is rejected outright, and any other code
            // needs additionalId from tag 27 to continue.
            if (StringUtils.isEmpty(merchantId)) {
                if ("0000".equalsIgnoreCase(merchantCode)) {
                    Toast.makeText(activity, "merchant details incorrect!", Toast.LENGTH_LONG).show();
                    activity.finish();
                    return false;
                } else if (!"0000".equalsIgnoreCase(merchantCode)) {
                    if (StringUtils.isEmpty(additionalId)) {
                        Toast.makeText(activity, "incomplete transaction details!", Toast.LENGTH_LONG).show();
                        activity.finish();
                        return false;
                    }
                }
            }
        }

        // for dynamic scenario amount given by merchant

        if (!StringUtils.isEmpty(amountData)) {
            // Strips the 4-character header, leaving the tag 54 amount as text.
            amountText = amountData.substring(4, amountData.length());
            if (amountText.equalsIgnoreCase("null")){
                amountText = "";
            }
        }

        if (!StringUtils.isEmpty(merchantNameData)) {
            merchantName = merchantNameData.substring(4, merchantNameData.length());
            if (!StringUtils.isEmpty(merchantName)) {
                // Keeps only ASCII letters, digits and spaces; for example "Café & Co." becomes
                // "Caf  Co".
                merchantName = merchantName.replaceAll("[^a-zA-Z0-9 ]", "");
            }
        }

        // Only "0" and "0.0" count as zero here; a value such as "0.00" is kept.
        if (amountText.equalsIgnoreCase("0.0") || amountText.equalsIgnoreCase("0")) {
            amountText = "";
        }
        if (amount.equalsIgnoreCase("0.0") || amount.equalsIgnoreCase("0")) {
            amount = "";
        }
        try {
            // With only the tag 54 amount, valid is false and amount copies it. With only the tag
            // 26 amount, it is parsed into amountValue, and a parse failure is caught below,
            // leaving valid false. With both or neither, valid is true.
            if (!StringUtils.isEmpty(amountText) && StringUtils.isEmpty(amount)) {
                valid = false;
                amount = amountText;
            } else if (StringUtils.isEmpty(amountText) && !StringUtils.isEmpty(amount)) {
                amountValue = Double.valueOf(amount);
                valid = true;
            } else {
                valid = true;
            }

            // complete needs both amounts present and valid still true, so the first branch above
            // can never produce a complete result.
            if (!amount.equalsIgnoreCase("null") && !amountText.equalsIgnoreCase("null") && !StringUtils.isEmpty(amountText) && !StringUtils.isEmpty(amount) && valid) {

                complete = true;
            }
        } catch (Exception e) {
            Logger.error("Exception in " + PaymentDataParser.class.getName(), e.getMessage());
            Analytics.logException(e.getMessage());
        }
        if (StringUtils.isEmpty(billReference)) {
            masked = true;
        }
        if (billReference.startsWith("***")) {
            masked = true;
        }
        // When both amounts are present, amount becomes billAmount and amountText becomes
        // maxAmount. In the copy branch above both hold the same text, so they are equal and pass
        // the checks below.
        if (!amount.equalsIgnoreCase("null") && !amountText.equalsIgnoreCase("null") && !StringUtils.isEmpty(amountText) && !StringUtils.isEmpty(amount)) {
            try {
                billAmount = Double.parseDouble(amount);
                maxAmount = Double.parseDouble(amountText);
            } catch (NumberFormatException e) {
                Logger.error("Exception in " + PaymentDataParser.class.getName(), e.getMessage());
                Analytics.logException(e.getMessage());
                Toast.makeText(activity, "Not a valid scenario", Toast.LENGTH_LONG).show();
                activity.finish();
                return false;
            }
            // Example: amount "50" with amountText "40" gives billAmount 50 above maxAmount 40, so
            // the activity is finished and false is returned.
            if (maxAmount < billAmount) {
                Toast.makeText(activity, "mam can't be more than am!", Toast.LENGTH_LONG).show();
                activity.finish();
                return false;
            }
            if (billAmount > maxAmount) {
                Toast.makeText(activity, "Not a valid scenario", Toast.LENGTH_LONG).show();
                activity.finish();
                return false;
            }
        }
        // true is returned even when valid or complete is false, so callers must check those flags
        // too.
        return true;
    }
}
