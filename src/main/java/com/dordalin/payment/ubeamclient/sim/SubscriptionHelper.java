package com.dordalin.payment.ubeamclient.sim;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/**
 * SIM slots through the platform's SubscriptionManager (Android 5.1 and later).
 */
final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    static int getActiveSimCount(Context context) throws SimAccessException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return 1;
        }
        try {
            return SubscriptionManager.from(context).getActiveSubscriptionInfoCount();
        } catch (SecurityException e) {
            throw new SimAccessException(e);
        }
    }

    /** The subscriber id (IMSI) of the SIM in the slot, or null when the slot is empty. */
    static String getSubscriberId(Context context, int slot) throws SimAccessException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return telephony.getSubscriberId();
        }
        try {
            SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slot);
            return info == null ? null : telephony.createForSubscriptionId(info.getSubscriptionId()).getSubscriberId();
        } catch (SecurityException e) {
            throw new SimAccessException(e);
        }
    }
}
