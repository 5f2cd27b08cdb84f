package com.dordalin.ubeamclient.broadcastlisteners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the sent report of an SMS sent by SmsSender: the PendingIntent's result code, or the
 * extra "resultCode" (1 sent, -1 failed) on the dual-SIM path.
 */
public class SentBroadcastReceiver extends BroadcastReceiver {
    public static final String SENT_ACTION = "com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver.SENT_ACTION";

    public interface SentListener {
        void onMessageSent(boolean sent);
    }

    private final SentListener listener;

    public SentBroadcastReceiver(SentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean sent = intent.hasExtra("resultCode")
                ? intent.getIntExtra("resultCode", -1) == 1
                : getResultCode() == Activity.RESULT_OK;
        listener.onMessageSent(sent);
    }
}
