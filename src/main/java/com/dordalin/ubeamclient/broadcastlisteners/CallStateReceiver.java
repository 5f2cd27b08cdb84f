/*
 * Watches phone-state broadcasts for an incoming ring from one expected number, hangs that call up
 * after a short delay, records the event and reports which SIM slot took the call. onReceive
 * matches the caller and reads the slot from intent extras through a chain of fallback keys. When
 * no key yields a slot, findCallSimIndex reads the newest call-log row 2.5 s later and maps its
 * subscription to a slot. The delayed hang-up and the delayed slot lookup both run on a Handler,
 * so the receiver must be built on a thread that has a Looper. SimSlotListener gets exactly one
 * callback per matched ring.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.SMSDetailModel;

import app.data.sync.Analytics;
import app.util.log.Logger;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

public class CallStateReceiver extends BroadcastReceiver {

    /**
     * Receives the matched number and the resolved slot; when it is null the call is still ended,
     * but no slot is resolved and no record is saved.
     */
    private SimSlotListener listener;
    /**
     * Number the incoming caller is matched against; the match is by suffix, so a country prefix
     * on the incoming side still matches.
     */
    private String expectedNumber;
    private String className = CallStateReceiver.class.getName();
    /**
     * Bound to the constructing thread's Looper; runs the delayed endCall.
     */
    private Handler handler = new Handler();

    public CallStateReceiver(String number, SimSlotListener simSlotListener) {
        this.expectedNumber = number;
        this.listener = simSlotListener;
    }

    /**
     * Hangs up the current call. From Android P the public TelecomManager call is used, and only
     * when ANSWER_PHONE_CALLS is granted; without it nothing happens. Older releases reach the
     * hidden ITelephony object through reflection. Caught exceptions are only logged, so the
     * caller never learns whether the hang-up worked.
     */
    private void endCall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (telecomManager != null && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                    telecomManager.endCall();
                }
            } catch (Exception e) {
                Logger.error(className, e.getMessage());
            }
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class c = null;
            try {
                // Uses the concrete TelephonyManager class so that getDeclaredMethod can find the
                // non-public getITelephony on it.
                c = Class.forName(tm.getClass().getName());
                Method m = c.getDeclaredMethod("getITelephony");
                m.setAccessible(true);
                Object telephonyService = m.invoke(tm); // Get the internal ITelephony object
                m = telephonyService.getClass().getDeclaredMethod("endCall"); // Get the "endCall()" method
                m.invoke(telephonyService); // invoke endCall()

            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
                Logger.error(className, e.getMessage());
            }
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        int phoneStatePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        int callPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);

        // The permission requests need an Activity, so this receiver must be registered with an
        // Activity context.
        Activity activity = (Activity) context;

        // Requests 100 and 101 only prompt the user; this broadcast is still handled with whatever
        // permissions are already granted.
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    100);
        }

        if (callPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE},
                    101);
        }

        if (intent != null) {

            // A null action is let through; any action other than PHONE_STATE_CHANGED is ignored.
            if (intent.getAction() != null) {
                if (!intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                    return;
                }
            }

            // A broadcast without a caller number cannot be matched, so handling ends here
            // whatever the state.
            if (intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) == null) {
                return;
            }

            // Only RINGING does any work; the IDLE and OFFHOOK branches are empty.
            if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (phoneNumber != null) {

                    Logger.debug("Phone number", phoneNumber);
                    String pNumber = phoneNumber;

                    // Keeps the incoming number's last expectedNumber.length() characters, so
                    // "+919876543210" checked against "9876543210" gives "9876543210". If the
                    // incoming number is shorter, substring throws, the exception is only logged,
                    // and pNumber stays the whole incoming number.
                    try {
                        pNumber = phoneNumber.substring(phoneNumber.length() - expectedNumber.length());
                    } catch (Exception e) {
                        Logger.verbose(className, e.getMessage());
                    }

                    // Matches on the trimmed suffix, or, for incoming numbers of 8 or more
                    // characters, when the expected number ends with the incoming number's last 8
                    // characters. For example, incoming "76543210" is too short to trim against
                    // "9876543210", but it still matches through the second test.
                    if (pNumber.equals(expectedNumber) || (phoneNumber.length() >= 8
                            && expectedNumber.endsWith(phoneNumber.substring(phoneNumber.length() - 8)))) {
                        if (context != null) {
                            // The hang-up is posted 1500 ms ahead on the receiver's Handler, so it
                            // runs before the 2500 ms call-log lookup below.
                            handler.postDelayed(() -> {
                                endCall(context);
                            }, 1500);
                        }
                        if (listener != null) {
                            Bundle bundle = intent.getExtras();
                            // A one-element array lets the anonymous Runnable below write the slot
                            // while the local stays effectively final.
                            final int[] simSlot = {-1};

                            try {
                                // Single-SIM devices report slot 0, and so does a failed dual-SIM
                                // check that throws SimAccessException. On dual-SIM devices each
                                // key is read only while the slot is still -1, so the first key
                                // present wins.
                                if (SimUtil.hasDualSim(context)) {
                                    if (bundle != null) {
                                        simSlot[0] = bundle.getInt("simId", -1);
                                        if (simSlot[0] == -1) {
                                            simSlot[0] = bundle.getInt("slot", -1);
                                        }

                                        if (simSlot[0] == -1) {
                                            simSlot[0] = bundle.getInt("simSlot", -1);
                                        }

                                        // These two keys hold subscription ids rather than slots,
                                        // so they are converted through slotForSubscriptionId.
                                        if (simSlot[0] == -1) {
                                            simSlot[0] = slotForSubscriptionId(context, bundle.getInt("sub_id", -1));
                                        }

                                        if (simSlot[0] == -1) {
                                            simSlot[0] = slotForSubscriptionId(context, bundle.getInt("subscription", -1));
                                        }

                                        if (simSlot[0] == -1) {
                                            simSlot[0] = bundle.getInt("si_id", -1);
                                        }

                                        if (simSlot[0] == -1) {
                                            simSlot[0] = bundle.getInt("phonetype", -1);
                                        }

                                        if (simSlot[0] == -1) {
                                            simSlot[0] = bundle.getInt("phoneIdKey", -1);
                                        }

                                        if (simSlot[0] == -1) {
                                            simSlot[0] = bundle.getInt("slot_id", -1);
                                        }
                                    }
                                } else {
                                    simSlot[0] = 0;
                                }

                            } catch (SimAccessException e) {
                                simSlot[0] = 0;
                            }

                            // Whatever pNumber ended up as, the trimmed suffix or the full
                            // incoming number, is what gets recorded and reported.
                            String matchedNumber = pNumber;

                            // Records the match on a background thread as a VERIFICATION_OBD entry
                            // with sender PAYSERVICE, independently of slot resolution and the
                            // listener callback.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    SMSDetailModel smsObj = new SMSDetailModel.Builder().build();
                                    smsObj.setType("VERIFICATION_OBD");
                                    smsObj.setData(matchedNumber);
                                    smsObj.setSender("PAYSERVICE");
                                    smsObj.setTimestamp(System.currentTimeMillis());
                                    smsObj.save();
                                }
                            });

                            // When no extra gave a slot, the call log is read 2500 ms later and
                            // its result, which can still be -1, goes to the listener. Below
                            // LOLLIPOP_MR1, a slot of -1 is reported at once.
                            if (simSlot[0] == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        simSlot[0] = findCallSimIndex(context, matchedNumber);
                                        listener.onSimSlotResolved(matchedNumber, simSlot[0]);
                                    }
                                }, 2500);
                            } else {
                                listener.onSimSlotResolved(pNumber, simSlot[0]);
                            }
                        }
                    }
                }
            } else if ((intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_IDLE))) {
                // Nothing to do once the line is idle
            } else if ((intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_OFFHOOK))) {
                // Nothing to do while a call is active
            }
        }
    }


    /**
     * Maps the newest call-log entry to a SIM slot index. Returns -1 when READ_CALL_LOG is
     * missing, the query or a column lookup fails, the API level is below LOLLIPOP_MR1, or the
     * entry has no subscription id. It also returns -1 when the entry is outgoing, its number does
     * not contain matchedNumber, or no active subscription matches.
     */
    private int findCallSimIndex(Context mContext, String matchedNumber) {

        Cursor cursor = null;
        try {
            String[] columns = new String[]{CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.DURATION,
                    CallLog.Calls.TYPE,
                    CallLog.Calls.DATE,
                    CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.CACHED_NUMBER_TYPE,
                    "subscription_id",
            };

            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                return -1;
            }

            try {
                // The sort clause also appends a limit, so only the newest call is returned and
                // the loop below runs at most once.
                cursor =
                        mContext.getContentResolver().query(
                                CallLog.Calls.CONTENT_URI, columns, null, null,
                                CallLog.Calls.DATE + " DESC limit 1;");
            } catch (Exception e) {
                Analytics.logEvent("OBD verification , unable to fetch  PHONE_ACCOUNT_ID ");
                return -1;
            }

            if (cursor == null) {
                Analytics.logEvent("OBD verification ,  cursor null on OBD sim slot fetch ");
                return -1;
            }

            int numberColumn = -1;
            int typeColumn = -1;
            int subIdColumn = -1;


            try {
                numberColumn = cursor.getColumnIndex(CallLog.Calls.NUMBER);
                typeColumn = cursor.getColumnIndex(CallLog.Calls.TYPE);
            } catch (Exception e) {
                Analytics.logEvent("OBD verification ,  ISSUE on OBD sim slot fetch ");
                return -1;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    subIdColumn = cursor.getColumnIndex("subscription_id");
                } catch (Exception e) {
                    Analytics.logEvent("OBD verification , unable to fetch  PHONE_ACCOUNT_ID ");
                    return -1;
                }
            } else {
                return -1;
            }


            String callType = null;

            int callIndex = -1;
            if (cursor != null && cursor.moveToFirst()) {
                boolean found = false;
                do {
                    // Reset for each row so that a slot from a non-matching row is never returned.
                    callIndex = -1;
                    String callerNumber = cursor.getString(numberColumn);
                    String callerType = cursor.getString(typeColumn);
                    String callerSubId = cursor.getString(subIdColumn);
                    if (StringUtils.isEmpty(callerSubId)) {
                        return -1;
                    }

                    // Each active subscription is compared with the row's id; a later match in the
                    // list overrides an earlier one, and no match leaves callIndex at -1.
                    SubscriptionManager subscriptionManager = (SubscriptionManager) mContext.getApplicationContext().getSystemService(mContext.getApplicationContext().TELEPHONY_SUBSCRIPTION_SERVICE);
                    List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (subscriptionInfoList != null && subscriptionInfoList.size() > 0) {

                        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                            try {
                                String iccId = callerSubId;

                                // Long values are ICC ids, short ones are subscription ids
                                if (iccId.length() >= 10 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    String iccIdSlot = subscriptionInfo.getIccId();
                                    if (!StringUtils.isEmpty(iccIdSlot)) {
                                        if (iccIdSlot.equals(iccId)) {
                                            callIndex = subscriptionInfo.getSimSlotIndex();
                                        }
                                    }
                                } else {
                                    // For example, a stored value of "2" is compared with each
                                    // subscription id, and the slot of subscription 2 is taken.
                                    String iccIdSlot = String.valueOf(subscriptionInfo.getSubscriptionId());
                                    if (!StringUtils.isEmpty(iccIdSlot)) {
                                        if (iccIdSlot.equals(iccId)) {
                                            callIndex = subscriptionInfo.getSimSlotIndex();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                Logger.verbose(className, e.getMessage());
                            }
                        }
                    }

                    // A null or non-numeric type makes parseInt throw, which the outer catch turns
                    // into -1; unlisted types count as incoming.
                    switch (Integer.parseInt(callerType)) {
                        case CallLog.Calls.OUTGOING_TYPE:
                            callType = "OUTGOING";
                            break;

                        case CallLog.Calls.INCOMING_TYPE:
                            callType = "INCOMING";
                            break;

                        case CallLog.Calls.MISSED_TYPE:
                            callType = "MISSED";
                            break;

                        case CallLog.Calls.REJECTED_TYPE:
                            callType = "REJECTED";
                            break;

                        default:
                            callType = "INCOMING";
                            break;
                    }


                    // Outgoing calls never match; other calls match when the logged number
                    // contains matchedNumber, so "+919876543210" matches "9876543210".
                    if (!callType.equals("OUTGOING") && !StringUtils.isEmpty(callerNumber) && !StringUtils.isEmpty(matchedNumber)) {
                        if (callerNumber.contains(matchedNumber)) {
                            found = true;
                            break;
                        }
                    }


                } while (cursor.moveToNext());

                // The finally block closes the cursor too, and the isClosed check stops it closing
                // twice.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (found) {
                    return callIndex;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Exception exc) {
            Logger.error("Call sim index fetch", exc.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return -1;
    }


    /**
     * Turns a subscription id into a SIM slot index. -1 passes through, and below LOLLIPOP_MR1 the
     * id is returned unchanged as the slot. Otherwise an inactive subscription or any lookup
     * exception gives -1.
     */
    private int slotForSubscriptionId(Context context, int subId) {
        if (subId == -1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return subId;
        }
        try {
            SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfo(subId);
            return info != null ? info.getSimSlotIndex() : -1;
        } catch (Exception e) {
            Logger.verbose(className, e.getMessage());
            return -1;
        }
    }

    /**
     * The slot is -1 when it could not be found. The callback runs on the receiver's Handler when
     * the call-log fallback is used, and otherwise inside onReceive.
     */
    public interface SimSlotListener {
        void onSimSlotResolved(String number, int slot);
    }
}
