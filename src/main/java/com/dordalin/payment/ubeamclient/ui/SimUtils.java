/*
 * Reads SIM details through TelephonyManager: the subscriber id, the raw SIM state constant, and a
 * readable message for that state. Each call fetches the service again from the given context, so
 * nothing is cached between calls.
 */
package com.dordalin.payment.ubeamclient.ui;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.util.log.Logger;

public class SimUtils {

    public static String readSubscriberId(Context context) {
        TelephonyManager tm = ((TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE));

        // Logs only whether the id is present, never the id itself; the platform requires the
        // phone-state permission for this call.
        Logger.info("Neel", "IMSI available:" + (tm.getSubscriberId() != null));
        return tm.getSubscriberId();
    }

    public static int getSimState(Context context){
        TelephonyManager tm = ((TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE));
        return tm.getSimState();
    }

    public static String getSimStateMessage(Context context){
        TelephonyManager tm = ((TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE));
        // Six states have messages. Any other state, such as SIM_STATE_NOT_READY, returns an empty
        // string and is not logged.
        switch (tm.getSimState()){
            case TelephonyManager.SIM_STATE_UNKNOWN: {
                Logger.info("Neel", "SIM_STATE_UNKNOWN");
                return "Sim is either disabled or not functioning";
            }
            case TelephonyManager.SIM_STATE_ABSENT: {
                Logger.info("Neel", "SIM_STATE_ABSENT");
                return "Sim is absent";
            }
            case TelephonyManager.SIM_STATE_PUK_REQUIRED: {
                Logger.info("Neel", "SIM_STATE_PUK_REQUIRED");
                return "PUK required for the sim";
            }
            case TelephonyManager.SIM_STATE_PIN_REQUIRED: {
                Logger.info("Neel", "SIM_STATE_PIN_REQUIRED");
                return "Pin required for the sim";
            }
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED: {
                Logger.info("Neel", "SIM_STATE_NETWORK_LOCKED");
                return "Network locked for the sim";
            }
            case TelephonyManager.SIM_STATE_READY: {
                Logger.info("Neel", "SIM_STATE_READY");
                return "Sim is ready";
            }
            default: {
                return "";
            }
        }
    }
}
