package com.dordalin.payment.ubeamclient.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AppLogModel;
import com.dordalin.upay.protocol.ProtoUPIRemoteLogging;

import java.util.List;

import app.net.request.ProtoRequest;
import app.util.log.Logger;

/**
 * Hourly upload of the app log (APP_LOG rows written by RemoteDataIntentService) over the remote
 * logging endpoint, one entry of type "APP_LOG" per row; the table is cleared once the server
 * answers. Scheduled from onboarding next to UpiLoggerAlarmReceiver.
 */
public class LoggerAlarmReciever extends BroadcastReceiver {
    private static final String TAG = "LoggerAlarmReciever";

    @Override
    public void onReceive(final Context context, Intent intent) {
        final UserData user = UserDataManager.getInstance().getUserData();
        if (user == null) {
            return;
        }
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                List<AppLogModel> logs = AppLogModel.findAll();
                if (logs.isEmpty()) {
                    return;
                }
                ProtoUPIRemoteLogging.Request.Builder request = ProtoUPIRemoteLogging.Request.newBuilder()
                        .setUserId(user.getCustomerId());
                for (AppLogModel log : logs) {
                    request.addUpiLogData(ProtoUPIRemoteLogging.UpiLogData.newBuilder()
                            .setTxnType("APP_LOG").setLogTime(log.getLogTime()).setRequest(log.getLogMessage()).build());
                }
                Request<ProtoUPIRemoteLogging.Response> upload = new ProtoRequest<>(Request.Method.POST,
                        "https://m.payments.example/app_server/customer/upi_remote_log", request.build(),
                        ProtoUPIRemoteLogging.Response.getDefaultInstance(),
                        new Response.Listener<ProtoUPIRemoteLogging.Response>() {
                            @Override
                            public void onResponse(ProtoUPIRemoteLogging.Response response) {
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppLogModel.deleteAll();
                                    }
                                });
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Logger.info(TAG, "app log upload failed");
                            }
                        });
                upload.setTag(TAG);
                VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(upload, new DefaultRetryPolicy(70000, 0, 0));
            }
        });
    }

    public void scheduleHourlyLogging(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, LoggerAlarmReciever.class),
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
