/*
 * Builds and sends two kinds of SMS, MMID and OTP, whose recipient and text come from an account
 * master record, with the text filled from a "#"-separated template. Each public send method first
 * builds a map with "to" and "sms" entries, then passes both to sendSms. sendSms picks a delivery
 * path: a plain SmsManager send, a send with a one-shot PendingIntent, or SmsWithCallback on
 * dual-SIM devices. The SmsManager instance and the last request code are static state shared by
 * every call, and request codes are handed out under a class lock.
 */
package app.data.sync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;

import app.util.log.Logger;

import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.sim.SmsWithCallback;
import com.dordalin.payment.ubeamclient.sim.callback.SendCallback;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SmsSender {
    private static SmsManager smsManager = null;
    /**
     * Last PendingIntent request code handed out; read and written only inside nextRequestCode.
     */
    private static int lastRequestCode = 0;
    private static final String TAG = "n";

    /**
     * Returns a fixed fallback recipient and text when no master record is given, otherwise the
     * master's MMID recipient and its send text filled from data.
     */
    private static HashMap<String, String> buildMmidMessage(AccountMasterModel unipayBankMaster, Map<String, String> data) {
        HashMap<String, String> messageData = new HashMap<>();

        if (unipayBankMaster == null) {
            messageData.put("to", "578784999");
            messageData.put("sms", "MMID 7878");
            return messageData;
        }

        Logger.info(TAG, "bankMaster = " + unipayBankMaster.getMmidRecipient() + ", " + unipayBankMaster.getMmidSendText());
        messageData.put("to", unipayBankMaster.getMmidRecipient());
        messageData.put("sms", fillTemplate(data, unipayBankMaster.getMmidSendText()));

        return messageData;
    }

    private static HashMap<String, String> buildOtpMessage(AccountModel unipayAccount) {
        AccountMasterModel unipayBankMaster = unipayAccount.getAccountMaster();
        HashMap<String, String> responseSmsData = new HashMap<>();

        // Without a master record the fallback pair is returned and the account's field values are
        // never read.
        if (unipayBankMaster == null) {
            responseSmsData.put("to", "578784999");
            responseSmsData.put("sms", "OTP 7878");
            return responseSmsData;
        }

        Map<String, String> values;
        // With no decrypted field values, F1 falls back to the account's primary number so
        // templates can still use it; "M" is set to the formatted MMID in either case.
        if (unipayAccount.getDecryptedInputFieldValues() == null || ((unipayAccount.getDecryptedInputFieldValues() != null && unipayAccount.getDecryptedInputFieldValues().isEmpty()))) {
            values = new HashMap<>();
            values.put("F1", unipayAccount.getAccountPrimaryNumber());
        } else {
            values = unipayAccount.getDecryptedInputFieldValues();
        }
        values.put("M", unipayAccount.getMmidFormatted());

        String sentNumber = unipayBankMaster.getOtpRecipient();
        String sentText = unipayBankMaster.getOtpSendText();

        // Recipient and text hold one entry per card type, separated by ";;"
        String[] numArray = sentNumber.split(";;");
        String[] msgArray = sentText.split(";;");

        // A credit-card account whose extra data marks CARD_TYPE as DEBIT uses the second ";;"
        // entry, and all others use the first; an empty or missing entry keeps the whole unsplit
        // string. For "111;;222" a debit card gets "222", and for "111" it keeps "111".
        if (unipayAccount.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD && unipayAccount.getDecryptedExtraData() != null
                && "DEBIT".equals(unipayAccount.getDecryptedExtraData().get("CARD_TYPE"))) {
            if (numArray.length > 1 && StringUtils.isNotEmpty(numArray[1])) {
                sentNumber = numArray[1];
            }

            if (msgArray.length > 1 && StringUtils.isNotEmpty(msgArray[1])) {
                sentText = msgArray[1];
            }
        } else {

            if (numArray.length > 0 && StringUtils.isNotEmpty(numArray[0])) {
                sentNumber = numArray[0];
            }

            if (msgArray.length > 0 && StringUtils.isNotEmpty(msgArray[0])) {
                sentText = msgArray[0];
            }
        }

        // A non-empty next OTP recipient on the account overrides the number taken from the master
        // record.
        responseSmsData.put("to", StringUtils.isNotEmpty(unipayAccount.getNextOtpRecipient()) ? unipayAccount.getNextOtpRecipient() : sentNumber);
        responseSmsData.put("sms", fillTemplate(values, sentText));

        return responseSmsData;
    }

    public static void sendMmidSms(Context context, AccountMasterModel unipayBankMaster, Map<String, String> data) {
        HashMap<String, String> messageData = buildMmidMessage(unipayBankMaster, data);
        Logger.info(TAG, "mmid sms data = " + messageData);
        sendSms(context, messageData.get("to"), messageData.get("sms"), null);
    }

    /**
     * Passes the account so its id travels in the sent broadcast.
     */
    public static void sendOtpSms(Context context, AccountModel unipayAccount) {
        HashMap<String, String> messageData = buildOtpMessage(unipayAccount);
        Logger.info("UPay", "OTP sms data = " + messageData);
        sendSms(context, messageData.get("to"), messageData.get("sms"), unipayAccount);
    }

    private static void sendSms(final Context context, final String number, final String message, AccountModel unipayAccount) {
        if (smsManager == null) {
            smsManager = SmsManager.getDefault();
        }
        LateSmsReader.restart();
        long now = System.currentTimeMillis() / 1000;
        // The bundle carries number, message, send time in seconds and, for OTP sends, the account
        // id, so the receiver of the sent action can match a result to its send.
        final Intent sentIntent = new Intent("com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver.SENT_ACTION");
        Bundle bundle = new Bundle();
        bundle.putString("num", number);
        bundle.putLong("try_time", System.currentTimeMillis() / 1000);
        bundle.putString("message", message);
        bundle.putString("number", number);
        if (unipayAccount != null) {
            bundle.putLong("accountModelId", unipayAccount.getId());
        }
        sentIntent.putExtras(bundle);
        // Without a context no PendingIntent can be made, so the message goes out with no sent or
        // delivery report.
        if (context == null) {
            smsManager.sendTextMessage(number, null, message, null, null);
        } else {
            try {
                // The request code starts from the send time in seconds and never repeats within the
                // process, so every send gets its own one-shot PendingIntent.
                PendingIntent sentPendingIntent = PendingIntent.getBroadcast(context, nextRequestCode(now), sentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                final UserData userData = UserDataManager.getInstance().getUserData();
                if (userData != null) {
                    // Dual-SIM devices send through the user's active slot with a 30000 timeout;
                    // the callback adds resultCode 1 or -1 to the same intent and broadcasts it,
                    // and the PendingIntent built above is not passed on this path.
                    if (SimUtil.hasDualSim(context)) {
                        SmsWithCallback.send(context, number, message, new SendCallback(context) {
                            @Override
                            public void onSuccess() {
                                sentIntent.putExtra("resultCode", 1);
                                context.sendBroadcast(sentIntent);
                            }

                            @Override
                            public void onFailure() {
                                LateSmsReader.restart();
                                sentIntent.putExtra("resultCode", -1);
                                context.sendBroadcast(sentIntent);
                            }
                        }, 30000, userData.getActiveSlotId());
                    } else {
                        smsManager.sendTextMessage(number, null, message, sentPendingIntent, null);
                    }
                } else {
                    smsManager.sendTextMessage(number, null, message, sentPendingIntent, null);
                }
            } catch (Exception e1) {
                if (!StringUtils.isEmpty(number)) {
                    smsManager.sendTextMessage(number, null, message, null, null);
                }
            }
        }
    }

    /**
     * Returns the send time in seconds cast to int, or one more than the last code if that is not
     * larger; two sends in second 1000 get 1000 and 1001. Synchronized so concurrent sends never
     * share a code.
     */
    private static synchronized int nextRequestCode(long now) {
        int requestCode = Math.max((int) now, lastRequestCode + 1);
        lastRequestCode = requestCode;
        return requestCode;
    }

    /**
     * Splits text on "#"; a segment without ":" is copied as is, and "key:count" becomes the last
     * count characters of data's value for key followed by a space, with the whole result trimmed.
     * For "PIN #F1:4" with F1 "123456789" this gives "PIN 6789". A key missing from data, a count
     * longer than the value, or a non-numeric count makes the call throw.
     */
    private static String fillTemplate(Map<String, String> data, String text) {
        String[] textArray = text.split("#");
        StringBuilder finalMessageBuilder = new StringBuilder();

        for (String t : textArray) {
            String[] parts = t.split(":");
            if (parts.length == 1) { // Free Text , no value in it
                finalMessageBuilder.append(parts[0]);
            } else {
                // "key:count" takes the last count characters of the value for key
                String key = parts[0];
                String count = parts[1];
                // Spaces are stripped so "F1: 4" reads as count 4.
                int length = Integer.parseInt(count.replaceAll(" ", ""));
                String value = data.get(key);
                String lastVal = value.substring(value.length() - length);
                finalMessageBuilder.append(lastVal).append(" ");
            }
        }

        return finalMessageBuilder.toString().trim();
    }

}
