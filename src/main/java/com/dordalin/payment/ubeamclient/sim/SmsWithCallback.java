package com.dordalin.payment.ubeamclient.sim;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.dordalin.payment.ubeamclient.sim.callback.SendCallback;

import java.util.List;

import app.core.common.id.IdGenerator;

/**
 * Sends one SMS from the SIM in the given slot and reports the outcome once: the radio's sent
 * report, or a failure when none arrives within timeoutMs.
 */
public final class SmsWithCallback {
    private static final String ACTION = "com.dordalin.payment.ubeamclient.sim.SmsWithCallback.SENT";

    private SmsWithCallback() {
    }

    public static void send(final Context context, String number, String message, final SendCallback callback, long timeoutMs, int slotId) {
        final Context app = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        final int requestCode = IdGenerator.nextId();
        final BroadcastReceiver[] receiver = new BroadcastReceiver[1];
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                app.unregisterReceiver(receiver[0]);
                callback.onFailure();
            }
        };
        receiver[0] = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getIntExtra("requestCode", -1) != requestCode) {
                    return;
                }
                handler.removeCallbacks(timeout);
                app.unregisterReceiver(this);
                if (getResultCode() == Activity.RESULT_OK) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver[0], filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver[0], filter);
        }
        Intent sent = new Intent(ACTION).setPackage(app.getPackageName()).putExtra("requestCode", requestCode);
        PendingIntent sentIntent = PendingIntent.getBroadcast(app, requestCode, sent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        handler.postDelayed(timeout, timeoutMs);
        smsManager(app, slotId).sendTextMessage(number, null, message, sentIntent, null);
    }

    private static SmsManager smsManager(Context context, int slotId) {
        SubscriptionManager subscriptions = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            List<SubscriptionInfo> active = subscriptions.getActiveSubscriptionInfoList();
            if (active != null) {
                for (SubscriptionInfo info : active) {
                    if (info.getSimSlotIndex() == slotId) {
                        return SmsManager.getSmsManagerForSubscriptionId(info.getSubscriptionId());
                    }
                }
            }
        } catch (SecurityException e) {
            app.util.log.Logger.error("SmsWithCallback", e.getMessage());
        }
        return SmsManager.getDefault();
    }
}
