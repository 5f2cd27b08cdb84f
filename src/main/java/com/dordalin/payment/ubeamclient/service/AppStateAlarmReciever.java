/*
 * Reports the app's state to a backend through a repeating alarm. scheduleAlarm registers a
 * broadcast PendingIntent that targets this receiver with AlarmManager, to fire about every six
 * hours. Each time it fires, onReceive looks up the stored user data, and sendAppState posts a
 * protobuf request over Volley carrying the customer id and the device's Android ID. The server's
 * reply is ignored and a failure is only logged, so nothing on the device waits on the call.
 */
package com.dordalin.payment.ubeamclient.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoAppState;

import app.util.log.Logger;
import app.net.request.ProtoRequest;

public class AppStateAlarmReciever extends BroadcastReceiver {

    private static final String TAG = AppStateAlarmReciever.class.getSimpleName();

    /**
     * Cached on the first delivery and reused by later onReceive calls on the same instance; while
     * no user data exists it stays null and is looked up again.
     */
    UserData appState = null;

    private void sendAppState(int customerId, Context context) {

        // Starts empty, so if reading the secure setting throws, the request is still sent with an
        // empty Android ID.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
        }
        ProtoAppState.Request balanceUpdate = ProtoAppState.Request.newBuilder()
                .setCustomerId(customerId)
                .setAndroidId(androidId)
                .build();

        Request networkRequest = new ProtoRequest<ProtoAppState.Response>(
                Request.Method.POST,
                "https://m.payments.example/app_server/customer/app_state",
                balanceUpdate,
                ProtoAppState.Response.getDefaultInstance(),
                new Response.Listener<ProtoAppState.Response>() {
                    @Override
                    public void onResponse(ProtoAppState.Response response) {
                        // The response is not used
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.info("ALARM", "Exception while logging to backend");
                    }
                });
        networkRequest.setTag(TAG);
        // The 70000 ms timeout comes with zero retries and a zero backoff multiplier, so a failed
        // post is tried once and not repeated.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(
                networkRequest,
                new DefaultRetryPolicy(70000, 0, 0f));

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.info("ALARM", "Alarm Called ...");

        if(appState == null) {
            appState = UserDataManager.getInstance().getUserData();
        }

        String mobileNumber = "New";
        // Without stored user data, the request carries customer id 0 and the log shows "New" in
        // place of a number.
        int customerId = 0;

        if(appState != null) {
            mobileNumber = appState.getMsisdn();
            customerId = appState.getCustomerId();
        }

        Logger.info("ALARM", mobileNumber + ":" + customerId);

        sendAppState(customerId, context);

        Logger.info("ALARM", "App state Called ...");
    }

    public void scheduleAlarm(Context context){
        Intent intent = new Intent(context, AppStateAlarmReciever.class);
        // A fixed request code 0 and the same flags give the same PendingIntent on every call, so
        // scheduling again replaces the earlier alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 6 h × 60 min × 60 s × 1000 ms gives 21,600,000 ms, which fits in an int.
        int interval = 6 * 60 * 60 * 1000;
        // The first trigger time is now, so the alarm can fire right away. setInexactRepeating
        // lets the system shift deliveries, and RTC_WAKEUP wakes the device for each one.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, pendingIntent);
    }

}
