package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalin.payment.ubeamclient.util.KeyValueStore;

import app.data.sync.UpiUtils;

/**
 * Keeps the number of pending collect requests the UPI library reports
 * ("COLLECT_MONEY_REQUEST_COUNT_ACTION") under COLLECT_REQUEST_COUNT and refreshes the badge.
 */
public class CollectRequestCountReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        KeyValueStore.getInstance().putInt("COLLECT_REQUEST_COUNT", intent.getIntExtra("COLLECT_MONEY_REQUEST_COUNT", 0));
        UpiUtils.updateBadgeCount(context);
    }
}
