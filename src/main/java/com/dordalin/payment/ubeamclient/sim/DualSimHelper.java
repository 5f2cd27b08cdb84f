package com.dordalin.payment.ubeamclient.sim;

import java.lang.reflect.Method;

/**
 * Dual SIM through the "Gemini" telephony methods of MediaTek firmware (before Android 5).
 */
final class DualSimHelper {
    private DualSimHelper() {
    }

    private static Object telephony() throws ReflectiveOperationException {
        return Class.forName("android.telephony.TelephonyManager").getMethod("getDefault").invoke(null);
    }

    static boolean isSupported() {
        try {
            Class.forName("android.telephony.TelephonyManager").getMethod("getSubscriberIdGemini", int.class);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    static String getSubscriberId(int slot) throws SimAccessException {
        try {
            Method method = Class.forName("android.telephony.TelephonyManager").getMethod("getSubscriberIdGemini", int.class);
            return (String) method.invoke(telephony(), slot);
        } catch (ReflectiveOperationException e) {
            throw new SimAccessException(e);
        }
    }
}
