/*
 * Relays service broadcasts to the single SmsEventListener given at construction, which must be
 * non-null: the verification-SMS action forwards the code and slot id, the ask-for-slot action
 * forwards only the code, and any other action is only logged.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.log.Logger;

/**
 * Broadcast receiver for SMS filtered messages received from service
 */

public class SmsFilterReceiver extends BroadcastReceiver {

    public interface SmsEventListener {
        void onVerificationSms(String msg, int slotId);
        void onAskForSlot(String msg);
    }

    private SmsEventListener listener;

    public SmsFilterReceiver(SmsEventListener listener) {
        this.listener = listener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Logger.info("dev", "service event recieved");
        if (intent.getAction().equals("FILTER_VERIFICATION_SMS_RECIEVED")) {
            // A missing slotId extra reads as 0 from Bundle.getInt.
            listener.onVerificationSms(extras.getString("code"), extras.getInt("slotId"));
        }
        else if (intent.getAction().equals("FILTER_ASK_FOR_SLOT")) {
            listener.onAskForSlot(extras.getString("code"));
        }
    }
}
