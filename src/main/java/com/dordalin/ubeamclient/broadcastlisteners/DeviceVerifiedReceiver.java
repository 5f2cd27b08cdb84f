/*
 * Copies a device-verification result from a broadcast into SecureSettings, where
 * CollectMoneyUpdateReceiver later reads returned_number and DEVICE_ID.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalin.payment.ubeamclient.util.SecureSettings;

import org.apache.commons.lang3.StringUtils;

public class DeviceVerifiedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Missing flags are stored as false.
        boolean isVerified = intent.getBooleanExtra("IS_DEVICE_VERIFIED", false);
        boolean isDefault = intent.getBooleanExtra("upi_is_default_app", false);
        SecureSettings secureSettings = SecureSettings.getInstance();
        secureSettings.putBoolean("IS_DEVICE_VERIFIED", isVerified);
        secureSettings.putBoolean("upi_is_default_app", isDefault);
        // returned_number, DEVICE_ID and sms_message are overwritten on every broadcast, with null
        // when absent; UPI_MODULUS is replaced only when the new value is non-empty.
        secureSettings.putString("returned_number", intent.getStringExtra("returned_number"));
        if (!StringUtils.isEmpty(intent.getStringExtra("UPI_MODULUS"))) {
            secureSettings.putString("UPI_MODULUS", intent.getStringExtra("UPI_MODULUS"));
        }
        secureSettings.putString("DEVICE_ID", intent.getStringExtra("DEVICE_ID"));
        secureSettings.putString("sms_message", intent.getStringExtra("sms_message"));
    }
}
