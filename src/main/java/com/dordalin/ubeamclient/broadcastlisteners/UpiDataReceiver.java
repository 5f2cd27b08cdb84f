/*
 * Stores UPI profile data from a broadcast in SecureSettings and marks a logout as pending on the
 * application.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.util.SecureSettings;

import org.apache.commons.lang3.StringUtils;

public class UpiDataReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Set before any extra is read, so every broadcast received flags a pending logout.
        DordaLinApplication.getInstance().setLogoutPending(true);
        boolean isProfileCreated = intent.getBooleanExtra("is_profile_created", false);
        SecureSettings secureSettings = SecureSettings.getInstance();
        secureSettings.putBoolean("upi_is_profile_created", isProfileCreated);
        // The list key and token are always overwritten, even with null. Their fetch time is
        // stamped only when the new value is non-empty, so a cleared key keeps its old timestamp.
        secureSettings.putString("UPI_LIST_KEY", intent.getStringExtra("UPI_LIST_KEY"));

        if(!StringUtils.isEmpty(intent.getStringExtra("UPI_LIST_KEY"))){
            secureSettings.putLong("upi_list_key_fetch_time", System.currentTimeMillis());
        }

        secureSettings.putString("UPI_TOKEN", intent.getStringExtra("UPI_TOKEN"));

        if(!StringUtils.isEmpty(intent.getStringExtra("UPI_TOKEN"))){
            secureSettings.putLong("upi_token_fetch_time", System.currentTimeMillis());
        }

        // The key code and key index are overwritten on every broadcast.
        secureSettings.putString("UPI_KEY_CODE", intent.getStringExtra("UPI_KEY_CODE"));
        secureSettings.putString("UPI_KEY_INDEX", intent.getStringExtra("UPI_KEY_INDEX"));

        // These four values keep what earlier broadcasts stored, such as DeviceVerifiedReceiver's,
        // unless this intent carries a non-empty replacement.
        if(!StringUtils.isEmpty(intent.getStringExtra("returned_number"))) {
            secureSettings.putString("returned_number", intent.getStringExtra("returned_number"));
        }

        if(!StringUtils.isEmpty(intent.getStringExtra("DEVICE_ID"))) {
            secureSettings.putString("DEVICE_ID", intent.getStringExtra("DEVICE_ID"));
        }

        if(!StringUtils.isEmpty(intent.getStringExtra("UPI_HANDLE"))){
            secureSettings.putString("UPI_HANDLE", intent.getStringExtra("UPI_HANDLE"));
        }

        if (!StringUtils.isEmpty(intent.getStringExtra("UPI_MODULUS"))) {
            secureSettings.putString("UPI_MODULUS", intent.getStringExtra("UPI_MODULUS"));
        }
    }
}
