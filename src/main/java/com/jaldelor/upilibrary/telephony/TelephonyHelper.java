package com.jaldelor.upilibrary.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads a per-SIM telephony property (e.g. "SimOperatorName") for one slot on phones whose
 * TelephonyManager has the slot-indexed getter; null where it has none.
 */
public class TelephonyHelper {

    public static String getSimInfo(Context context, String property, int slot) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Object value = tm.getClass().getMethod("get" + property, int.class).invoke(tm, slot);
            return value != null ? value.toString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
