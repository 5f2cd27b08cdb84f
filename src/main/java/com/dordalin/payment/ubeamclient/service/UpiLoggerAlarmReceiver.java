/*
 * Uploads stored UPI call logs to the server on an hourly alarm. scheduleAlarm registers a
 * repeating broadcast to this receiver, and each onReceive loads the user and starts
 * LogUploadTask. The task reads all log rows on a background thread and, back on the main thread,
 * packs them into one protobuf request. A successful response triggers a delayed delete of the
 * stored rows, while a failed one keeps them for the next alarm.
 */
package com.dordalin.payment.ubeamclient.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UpiRemoteLogModel;
import com.dordalin.upay.protocol.ProtoUPIRemoteLogging;

import app.net.request.ProtoRequest;
import app.util.log.Logger;

import java.util.List;

public class UpiLoggerAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = UpiLoggerAlarmReceiver.class.getSimpleName();
    /**
     * Cached per receiver instance. It is loaded on the first onReceive and read again by
     * LogUploadTask, which does nothing while it is null.
     */
    UserData user = null;

    private void scheduleCleanup(){
        // Volley delivers responses on the main thread, so this Handler uses the main looper. The
        // 2-second delay passes there before the delete moves to AsyncTask's background executor.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    AsyncTask.execute (
                            new Runnable(){
                                @Override
                                public void run() {
                                    UpiRemoteLogModel.deleteAll();

                                }
                    });

                } catch (Exception e) {

                }
            }
        }, 2000);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("ALARM", "Alarm Called ...");
        // The user is fetched only when not yet cached. With no user, msisdn stays null and
        // customer_id stays 0, and both are only logged.
        if(user == null) {
            user = UserDataManager.getInstance().getUserData();
        }
        String msisdn = null;
        int customer_id = 0;
        if(user != null) {
            msisdn = user.getMsisdn();
            customer_id = user.getCustomerId();
        }
        Logger.info("ALARM", msisdn + ":" + customer_id);

        startRemoteLogging(msisdn, customer_id, context);
        Logger.info("ALARM", "Remote Logging Called ...");
    }

    public class LogUploadTask extends AsyncTask<Void, Void, List<UpiRemoteLogModel>> {
        private Context context;
        public LogUploadTask(Context context) {
            this.context = context;
        }

        @Override
        protected List<UpiRemoteLogModel> doInBackground(Void... voids) {
            List<UpiRemoteLogModel> dataList = UpiRemoteLogModel.getAllLogs();
            // Returns null for an empty table, which onPostExecute treats the same as an empty
            // list.
            if(dataList == null || dataList.size() == 0) {
                return null;
            }

            return dataList;

        }

        @Override
        protected void onPostExecute(List<UpiRemoteLogModel> dataList) {
            // Runs on the main thread. Without a loaded user nothing is sent, and the rows stay
            // stored.
            if(user == null) {
                return;
            }
            if(dataList == null || dataList.size() == 0) {
                return;
            }
            ProtoUPIRemoteLogging.Request.Builder requestBuilder = null;
            if (dataList != null) {
                Logger.info(TAG, "Logger data size " + dataList.size());
                requestBuilder = ProtoUPIRemoteLogging.Request.newBuilder();
                for (UpiRemoteLogModel data : dataList) {
                    ProtoUPIRemoteLogging.UpiLogData requestLog = null;
                    try {
                        // Only txnId is defaulted to an empty string. Protobuf setters throw
                        // NullPointerException on null, so a row with any other null field is
                        // caught below and left out of the request.
                        requestLog = ProtoUPIRemoteLogging.UpiLogData.newBuilder()
                                .setTxnId(data.getTxnId() != null? data.getTxnId() : "")
                                .setTxnType(data.getTxnType())
                                .setLogTime(data.getLogTime())
                                .setTimeTaken(data.getTimeTaken())
                                .setRequest(data.getRequest())
                                .setResponse(data.getResponse())
                                .setStartTime(data.getStartTime())
                                .setEndTime(data.getEndTime())
                                .setStatus(data.getStatus())
                                .build();
                    } catch (NullPointerException e) {

                        requestLog = null;
                    }

                    if(requestLog != null) {
                        requestBuilder.addUpiLogData(requestLog);
                    }
                }
            }

            // The server receives only the customer id. The number must be present but is not
            // sent.
            if(user.getMsisdn() != null) {
                if(requestBuilder != null) {
                    requestBuilder.setUserId(user.getCustomerId());
                    ProtoUPIRemoteLogging.Request request = requestBuilder.build();

                    Request<ProtoUPIRemoteLogging.Response> proto = new ProtoRequest(Request.Method.POST,
                            "https://m.payments.example/app_server/customer/upi_remote_log", request,
                            ProtoUPIRemoteLogging.Response.getDefaultInstance(),
                            new Response.Listener<ProtoUPIRemoteLogging.Response>() {
                                @Override
                                public void onResponse(ProtoUPIRemoteLogging.Response response) {
                                    // Rows are deleted only after the server answers. On error
                                    // they remain and are sent again in the next alarm's batch.
                                    scheduleCleanup();
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Logger.info("ALARM", "Exception while logging to backend");
                                }
                            });



                    // The tag lets these requests be found or cancelled as a group in the Volley
                    // queue.
                    proto.setTag(TAG);
                    VolleyManager volleyManager = VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION);
                    // A single attempt with a 70-second timeout.
                    volleyManager.addRequestWithPolicy(proto, new DefaultRetryPolicy(70000, 0, 0));

                }
            }
        }
    }

    private void startRemoteLogging(String msisdn, int customer_id, Context context) {
        new LogUploadTask(context).execute();
    }

    public void scheduleAlarm(Context context) {
        Intent intent = new Intent(context, UpiLoggerAlarmReceiver.class);
        // Request code 0 with an explicit intent makes repeated calls return the same
        // PendingIntent, so the alarm is replaced rather than duplicated.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Type 0 is RTC_WAKEUP. The first run is due now by wall-clock time, then about hourly,
        // with inexact timing that the system may batch.
        manager.setInexactRepeating(0, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
