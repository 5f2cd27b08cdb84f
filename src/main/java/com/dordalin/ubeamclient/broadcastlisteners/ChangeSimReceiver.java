package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalin.payment.ubeamclient.util.SecureSettings;

/**
 * The user chose to register with the other SIM ("CHANGE_SIM_ACTION", extra "CHANGE_SIM"): the
 * device counts as unverified until DeviceVerifiedReceiver hears of the new verification.
 */
public class ChangeSimReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("CHANGE_SIM", false)) {
            SecureSettings.getInstance().putBoolean("IS_DEVICE_VERIFIED", false);
        }
    }
}
