package com.jaldelor.upilibrary.sim;

import android.telephony.TelephonyManager;

/**
 * SIM state of each slot from the "gsm.sim.state" system property ("READY,ABSENT"), as
 * TelephonyManager.SIM_STATE_* values; for releases without a slot-indexed getSimState.
 */
public class SimState {

    public static int getSimStateSlot1() throws SimStateException {
        return slotState(0);
    }

    public static int getSimStateSlot2() throws SimStateException {
        return slotState(1);
    }

    private static int slotState(int slot) throws SimStateException {
        String value;
        try {
            value = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "gsm.sim.state");
        } catch (Exception e) {
            throw new SimStateException(e.getMessage());
        }
        String[] states = value == null ? new String[0] : value.split(",");
        if (slot >= states.length || states[slot].isEmpty()) throw new SimStateException("no state for slot " + slot);
        switch (states[slot].trim()) {
            case "READY": return TelephonyManager.SIM_STATE_READY;
            case "ABSENT": return TelephonyManager.SIM_STATE_ABSENT;
            case "PIN_REQUIRED": return TelephonyManager.SIM_STATE_PIN_REQUIRED;
            case "PUK_REQUIRED": return TelephonyManager.SIM_STATE_PUK_REQUIRED;
            case "NETWORK_LOCKED": return TelephonyManager.SIM_STATE_NETWORK_LOCKED;
            default: return TelephonyManager.SIM_STATE_UNKNOWN;
        }
    }
}
