/*
 * Records one UPI remote-call log. When the application instance exists, it passes the fields as
 * intent extras to UpiRemoteDataIntentService through JobIntentService. Otherwise it saves a
 * UpiRemoteLogModel itself on a new thread, inside an ActiveAndroid transaction. Both paths return
 * at once, so the caller never learns whether the log was stored; failures go only to Logger,
 * whose methods are empty.
 */
package app.data.sync;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabaseLockedException;

import androidx.core.app.JobIntentService;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.service.UpiRemoteDataIntentService;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UpiRemoteLogModel;

import app.util.log.Logger;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class RemoteLogSender {

    /**
     * ctx is used only to enqueue the work, while the intent is built on the application instance.
     * startTS and endTS travel under the keys "startTime" and "endTime", so the service must read
     * those keys.
     */
    public static void saveUpiRemoteLog(final Context ctx, final String txnId, final String api, final long timeTaken,
                                        final String request, final String response, final String status,
                                        final String startTS, final String endTS) {

        if(DordaLinApplication.getInstance()!=null){
            Intent service = new Intent(DordaLinApplication.getInstance(), UpiRemoteDataIntentService.class);
            service.putExtra("api",api);
            service.putExtra("txnId",txnId);
            service.putExtra("timeTaken",timeTaken);
            service.putExtra("request",request);
            service.putExtra("response",response);
            service.putExtra("status",status);
            service.putExtra("startTime",startTS);
            service.putExtra("endTime",endTS);
            // JobIntentService needs the same job id, 1003 here, for all work enqueued to this
            // service class.
            JobIntentService.enqueueWork(ctx, UpiRemoteDataIntentService.class, 1003, service);
        }else{

            // In this fallback path the saved timestamp is the moment of the insert, taken from
            // System.currentTimeMillis(), not startTS.
            Runnable createLog = new Runnable() {
                @Override
                public void run() {
                    try {
                        ActiveAndroid.beginTransaction();
                        try {
                            UpiRemoteLogModel remoteDataModel = new UpiRemoteLogModel(txnId,api,System.currentTimeMillis(),timeTaken,request,response,startTS,endTS,status);
                            remoteDataModel.save();
                            Logger.info("UPI Remote Log", "inserted");
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            // The transaction is ended even when save throws;
                            // setTransactionSuccessful is then skipped, so the insert is rolled
                            // back.
                            ActiveAndroid.endTransaction();
                        }
                    } catch (SQLiteDatabaseLockedException ae){
                        Logger.error("Exception", ExceptionUtils.getStackTrace(ae));

                    } catch (Exception e){
                        Logger.error("Exception", ExceptionUtils.getStackTrace(e));
                    }
                }
            };

            Thread thread = new Thread(createLog);
            try {
                thread.start();
            } catch (IllegalThreadStateException ie) {
            }

        }
    }
}
