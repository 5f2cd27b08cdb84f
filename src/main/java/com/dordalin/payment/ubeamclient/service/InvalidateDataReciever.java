package com.dordalin.payment.ubeamclient.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;

/**
 * After a pay-by-sound payment the local data is stale until the server has settled it: a sync is
 * requested one minute later.
 */
public class InvalidateDataReciever extends BroadcastReceiver {
    private static final long DELAY_MS = 60 * 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        AccountSyncManager.requestManualSync(context);
    }

    public void scheduleSyncAfterTime(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, InvalidateDataReciever.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + DELAY_MS, pendingIntent);
    }
}
