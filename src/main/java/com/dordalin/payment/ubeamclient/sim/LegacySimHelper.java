package com.dordalin.payment.ubeamclient.sim;

/**
 * Dual SIM through Qualcomm's MSimTelephonyManager (firmware before Android 5).
 */
final class LegacySimHelper {
    private static final String CLASS = "android.telephony.MSimTelephonyManager";

    private LegacySimHelper() {
    }

    static boolean isSupported() {
        try {
            Class.forName(CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static String getSubscriberId(int slot) throws SimAccessException {
        try {
            Class<?> manager = Class.forName(CLASS);
            Object instance = manager.getMethod("getDefault").invoke(null);
            return (String) manager.getMethod("getSubscriberId", int.class).invoke(instance, slot);
        } catch (ReflectiveOperationException e) {
            throw new SimAccessException(e);
        }
    }
}
