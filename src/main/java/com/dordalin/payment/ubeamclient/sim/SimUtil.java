/*
 * Detects whether the device has two SIM slots, reads each slot's subscriber ID and reads SIM
 * states, using helper classes first and falling back to reflective calls into hidden Android
 * classes. getSubscriberIdForSlot calls hasDualSim first and then follows the same priority order:
 * SubscriptionHelper on Lollipop or later, otherwise DualSimHelper, then LegacySimHelper, then a
 * service lookup by name. Reflection failures are wrapped in SimAccessException, but a
 * RuntimeException thrown inside an invoked method is rethrown unchanged. All members are static
 * and no state is kept between calls.
 */
package com.dordalin.payment.ubeamclient.sim;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SimUtil {

    /**
     * @see android.os.Build.VERSION#SDK_INT
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Attempts to find out whether the device is dual-sim.
     * 
     * @return <code>true</code> if the device probably is dual sim, <code>false</code> otherwise
     */
    public static boolean hasDualSim(Context context) throws SimAccessException {
        // On Lollipop and later the answer comes only from the active SIM count, so the checks
        // below never run there; a count of 2 or more means dual.
        if (getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            return SubscriptionHelper.getActiveSimCount(context) >= 2;
        }
        // Each older-device check returns as soon as one reports support, and a false falls
        // through to the next check.
        boolean result = DualSimHelper.isSupported();
        if (result) {
            return result;
        }
        result = LegacySimHelper.isSupported();
        if (result) {
            return result;
        }

        try {
            // ServiceManager is loaded by name and its getService method made accessible; a null
            // result means no service is registered under that name.
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getService = serviceManagerClass.getDeclaredMethod("getService", String.class);
            getService.setAccessible(true);

            // this model registers its phone services under different names
            if ("Philips T939".equals(Build.MODEL)) {
                // Both numbered services must be present; if either is missing this returns false
                // without trying the generic name pairs.
                return getService.invoke(null, "phone0") != null && getService.invoke(null, "phone1") != null;
            } else {
                // Either complete pair of names is enough; if neither pair is complete, control
                // falls through to the final false.
                if (getService.invoke(null, "phone") != null && getService.invoke(null, "phone2") != null)
                    return true;
                if (getService.invoke(null, "telephony.registry") != null && getService.invoke(null, "telephony.registry2") != null)
                    return true;
            }
        } catch (ClassNotFoundException e) {
            throw new SimAccessException(e);
        } catch (NoSuchMethodException e) {
            throw new SimAccessException(e);
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown inside the invoked method propagates as it is, and a
            // checked cause is wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            throw new SimAccessException(cause);
        } catch (IllegalAccessException e) {
            throw new SimAccessException(e);
        }

        return false;
    }

    /**
     * Returns the {@link android.telephony.TelephonyManager#getSubscriberId() subscriberId} reported by the default
     * {@link TelephonyManager}.
     */
    public static String getDefaultSubscriberId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }

    /**
     * @return a code representing the overall state of the first SIM slot
     * @see android.telephony.TelephonyManager
     */
    public static int getSimState() throws SimAccessException {
        return getSimStateFromProperty("gsm.sim.state");
    }

    /**
     * @return a code representing the overall state of the second SIM slot
     * @see android.telephony.TelephonyManager
     */
    public static int getSecondSimState() throws SimAccessException {
        return getSimStateFromProperty("gsm.sim.state_2");
    }

    /**
     * Reads the named system property through SystemProperties.get and maps its text onto
     * TelephonyManager SIM_STATE constants; the two public callers differ only in the property
     * name.
     */
    private static int getSimStateFromProperty(String propertyName) throws SimAccessException {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method getMethod = c.getDeclaredMethod("get", String.class);
            getMethod.setAccessible(true);
            String state = (String) getMethod.invoke(null, propertyName);

            if (state != null) {
                // Only the first comma-separated value is mapped, so for example "READY,ABSENT"
                // yields SIM_STATE_READY.
                String[] type = state.split(",");
                state = type[0]; // only look at first part!
            }

            // The constant-first comparisons accept a null state, which ends as SIM_STATE_UNKNOWN,
            // as does any unrecognised text.
            if ("ABSENT".equals(state)) {
                return TelephonyManager.SIM_STATE_ABSENT;
            } else if ("PIN_REQUIRED".equals(state)) {
                return TelephonyManager.SIM_STATE_PIN_REQUIRED;
            } else if ("PUK_REQUIRED".equals(state)) {
                return TelephonyManager.SIM_STATE_PUK_REQUIRED;
            } else if ("NETWORK_LOCKED".equals(state)) {
                return TelephonyManager.SIM_STATE_NETWORK_LOCKED;
            } else if ("READY".equals(state)) {
                return TelephonyManager.SIM_STATE_READY;
            } else {
                return TelephonyManager.SIM_STATE_UNKNOWN;
            }
        } catch (ClassNotFoundException e) {
            throw new SimAccessException(e);
        } catch (NoSuchMethodException e) {
            throw new SimAccessException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            throw new SimAccessException(cause);
        } catch (IllegalAccessException e) {
            throw new SimAccessException(e);
        }
    }

    /**
     * This method gets the subscriberId for the specified SIM card.
     * 
     * @param context
     *            an Android {@link Context}
     * @param cardIndex
     *            the index of the SIM, 0 = first SIM, 1 = second SIM
     * @return the subscriberId, or null if the subscriberId could not be retrieved or the device doesn't have such a second SIM
     * @throws SimAccessException
     */
    public static String getSubscriberIdForSlot(Context context, int cardIndex) throws SimAccessException {

        // Dual-SIM detection runs first because it decides whether index 1 is served and which
        // lookup path is used; it can itself throw SimAccessException.
        boolean dual = SimUtil.hasDualSim(context);
        // The service name is used only by the reflective fallback; the special model numbers its
        // slots 0 and 1, while other devices name the second one iphonesubinfo2.
        String iphonesubinfo = "iphonesubinfo";
        if (cardIndex == 0) {
            if ("Philips T939".equals(Build.MODEL)) {
                iphonesubinfo = "iphonesubinfo0";
            }
        } else if (cardIndex == 1) {
            // Asking for the second slot on a device not detected as dual returns null without any
            // lookup.
            if (!dual) {
                return null;
            }
            if ("Philips T939".equals(Build.MODEL)) {
                iphonesubinfo = "iphonesubinfo1";
            } else {
                iphonesubinfo = "iphonesubinfo2";
            }
        } else {
            // Indexes other than 0 and 1 are rejected only after hasDualSim has already run.
            throw new IllegalArgumentException("cardIndex can only be 0 or 1");
        }
        if (dual) {
            if (getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
                return SubscriptionHelper.getSubscriberId(context, cardIndex);
            }

            if (DualSimHelper.isSupported()) {
                return DualSimHelper.getSubscriberId(cardIndex);
            }
            if (LegacySimHelper.isSupported()) {
                return LegacySimHelper.getSubscriberId(cardIndex);
            }

            try {
                Class<?> c = Class.forName("android.os.ServiceManager");
                Method getService = c.getDeclaredMethod("getService", String.class);
                getService.setAccessible(true);

                Object oBinder = getService.invoke(null, iphonesubinfo);
                // If the chosen name is not registered for slot 1, iphonesubinfo1 is tried
                // instead; on the special model this repeats the same name.
                if (oBinder == null && cardIndex == 1) {
                    oBinder = getService.invoke(null, "iphonesubinfo1");
                }
                // When no matching service exists, the result is null rather than an exception.
                if (oBinder == null) {
                    return null;
                }

                // The raw binder is turned into an interface proxy through the hidden
                // Stub.asInterface, and getSubscriberId is then looked up and called on that proxy
                // by name.
                Class<?> c2 = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
                Method asInterface = c2.getDeclaredMethod("asInterface", IBinder.class);
                asInterface.setAccessible(true);
                Object mSubInfoProxy = asInterface.invoke(null, oBinder);

                Method getSubscriberId = mSubInfoProxy.getClass().getMethod("getSubscriberId");
                return (String) getSubscriberId.invoke(mSubInfoProxy);

            } catch (ClassNotFoundException e) {
                throw new SimAccessException(e);
            } catch (NoSuchMethodException e) {
                throw new SimAccessException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException)
                    throw (RuntimeException) cause;
                throw new SimAccessException(cause);
            } catch (IllegalAccessException e) {
                throw new SimAccessException(e);
            }
        } else {

            // Only cardIndex 0 reaches this branch, because index 1 on a non-dual device has
            // already returned null; it is answered by the default TelephonyManager.
            return getDefaultSubscriberId(context);
        }
    }

}
