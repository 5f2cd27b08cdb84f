/*
 * Processes an incoming SMS that a receiver hands over as a bundle of PDUs. The parts are joined
 * into one body and checked against a sender filter built from the stored bill senders plus one
 * fixed sender. OTP bodies are broadcast locally before the interest check, so OTP listeners get
 * them either way. Messages that pass the interest filter are logged to analytics and passed to
 * SmsHandler along with the original extras.
 */
package com.dordalin.payment.ubeamclient.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SmsFilter;
import com.dordalin.ubeamclient.broadcastlisteners.SmsReceiver;

import app.data.sync.Analytics;
import app.data.sync.SmsHandler;
import app.data.sync.SmsInterestFilter;
import app.util.log.Logger;
import org.apache.commons.lang3.StringUtils;

import java.util.Set;

public class SmsHandlerService extends JobIntentService {
    /**
     * Tagged with the receiver's name, so log lines from the receiver and this service share one
     * tag.
     */
    private static final String TAG = SmsReceiver.class.getSimpleName();

    public static void startWork(Context context, Intent intent) {
        try {
            // Job id 1000 identifies this work to JobIntentService. An IllegalArgumentException
            // from enqueueing is logged, and the message is not processed.
            enqueueWork(context, SmsHandlerService.class, 1000, intent);
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy() , service stopped...");
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Expects the extras to carry the original broadcast under "bundle". Without it, nothing
        // is processed.
        Bundle bundle = intent.getExtras().getBundle("bundle");
        if (bundle == null) {
            return;
        }
        try {
            Object[] pdus = (Object[]) bundle.get("pdus");
            SmsMessage[] msgs = new SmsMessage[pdus.length];
            StringBuilder sms = new StringBuilder();
            String sender = null;
            // A long SMS arrives as several PDUs. Their bodies are concatenated in order, and the
            // sender is taken from the last part.
            for (int icc_index = 0; icc_index < msgs.length; icc_index++) {
                msgs[icc_index] = SmsMessage.createFromPdu((byte[]) pdus[icc_index]);
                sender = msgs[icc_index].getOriginatingAddress();
                Logger.info(TAG, "icc_index = " + msgs[icc_index].getIndexOnIcc());
                sms.append(msgs[icc_index].getMessageBody());
            }

            String bill_senders = KeyValueStore.getInstance().getString("bill_senders", "");

            // Quotes are stripped, so a stored value of 'AB','CD' becomes AB,CD and then
            // AB,CD,ULTCSH. An empty value leaves only the fixed sender.
            bill_senders = bill_senders.replaceAll("'", "").trim();

            if (bill_senders.equals("")) {
                bill_senders = "ULTCSH";
            } else {
                bill_senders = bill_senders + "," + "ULTCSH";

            }
            Set<String> senderNames = SmsFilter.parseSenders(bill_senders);
            String senderNamePatterns = SmsFilter.getSenderNamePatterns();
            // A null sender is matched as an empty string.
            if(!SmsFilter.matchesFilter((sender != null) ? sender : "", String.valueOf
                    (sms), senderNames, senderNamePatterns, 0)) {
                return;
            }

            // The receipt time, not the SMS's own timestamp, is used for both the broadcast and
            // the handler.
            long messageTimeStamp =  System.currentTimeMillis();
            String sms_body = String.valueOf((sms));
            // The body and sender joined by a colon form the string that the interest filters
            // test.
            String signatureString = sms_body + ":" + sender;
            boolean fired = false;
            if (!StringUtils.isEmpty(sms_body)) {
                String messageBody = sms_body.toLowerCase();
                if (messageBody.contains("otp") || messageBody.contains("one time password")) {
                    Intent localOTPIntent =  new Intent("FILTER_GENERIC_OTP_SMS_RECIEVED");
                    localOTPIntent.putExtra("sms", sms_body);
                    localOTPIntent.putExtra("sender", sender);
                    localOTPIntent.putExtra("timeStamp", messageTimeStamp);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localOTPIntent);
                    fired = true;
                }
            }
            // Exclusion wins: a message that is both excluded and of interest is dropped.
            if (SmsInterestFilter.isExcluded(signatureString) ||
                    !SmsInterestFilter.isOfInterest(signatureString)) {
                return;
            }

            Logger.info(TAG, "this message is of our interest");

            if (!StringUtils.isEmpty(sms_body)) {
                String messageBody = sms_body.toLowerCase();
                if (messageBody.contains("otp") || messageBody.contains("one time password")) {
                    // the OTP broadcast is sent only once per message
                    if(!fired) {
                        Intent localOTPIntent =  new Intent("FILTER_GENERIC_OTP_SMS_RECIEVED");
                        localOTPIntent.putExtra("sms", sms_body);
                        localOTPIntent.putExtra("sender", sender);
                        localOTPIntent.putExtra("timeStamp", messageTimeStamp);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localOTPIntent);
                    }
                }
            }

            Analytics.logEvent("SmsReceived", "SmsReceiver");
            SmsHandler smsHandler = SmsHandler.getInstance(getApplicationContext());
            // Passes the full intent extras, not just the parsed body, so the handler can read the
            // original bundle.
            smsHandler.handleSms(sms_body, sender, messageTimeStamp, intent.getExtras());


        } catch (Exception e) {
            // Any failure, such as a bundle without "pdus", is only logged.
            Logger.error(TAG, e.getMessage());
        }

    }
}
