/*
 * Records one UPI API call as an UpiRemoteLogModel row, the same rows that UpiLoggerAlarmReceiver
 * later reads and uploads. Every field comes from the work intent's extras, while the log time is
 * taken when the work runs.
 */
package com.dordalin.payment.ubeamclient.service;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabaseLockedException;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UpiRemoteLogModel;

import app.util.log.Logger;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class UpiRemoteDataIntentService extends JobIntentService {
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if(intent == null) {
            return;
        }

        String api = intent.getStringExtra("api");
        String txnId = intent.getStringExtra("txnId");
        // Missing extras leave the strings null and timeTaken at 0. The upload replaces only a
        // null txnId, so a null in any other field keeps this row out of the request.
        long timeTaken = intent.getLongExtra("timeTaken", 0);
        String request = intent.getStringExtra("request");
        String response = intent.getStringExtra("response");
        String startTime = intent.getStringExtra("startTime");
        String endTime = intent.getStringExtra("endTime");
        String status = intent.getStringExtra("status");

        try {
            ActiveAndroid.beginTransaction();
            try {
                UpiRemoteLogModel upiRemoteLogModel = new UpiRemoteLogModel(
                        txnId,
                        api,
                        System.currentTimeMillis(),
                        timeTaken,
                        request,
                        response,
                        startTime,
                        endTime,
                        status
                );

                // The single insert commits only if save() returns without throwing. Otherwise
                // endTransaction in the finally block ends the transaction without committing.
                upiRemoteLogModel.save();
                Logger.info("UPI Remote Log", "inserted");
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        } catch (SQLiteDatabaseLockedException e) {
            Logger.error("Exception", ExceptionUtils.getStackTrace(e));
        } catch (Exception e) {
            Logger.error("Exception", ExceptionUtils.getStackTrace(e));
        }

    }
}
