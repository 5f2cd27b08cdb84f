package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The UPI library announces its results as local broadcasts; these receivers keep them for the
 * app: SOAP call logs, the created UPI profile, the verified device. Registered once at start.
 */
public final class LocalReceivers {
    private LocalReceivers() {
    }

    public static void register(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(new TransactionLogReceiver(), new IntentFilter("SOAP_REQUEST_RESPONSE"));
        manager.registerReceiver(new UpiDataReceiver(), new IntentFilter("com.jaldelor.upilibrary.action.PROFILE_CREATED"));
        manager.registerReceiver(new DeviceVerifiedReceiver(), new IntentFilter("com.jaldelor.upilibrary.action.DEVICE_VERIFIED_ACTION"));
    }
}
