/*
 * Stores a newline-separated batch of log text as one AppLogModel row per line. All rows go
 * through a single ActiveAndroid transaction, so either every line of the batch is committed or
 * none is.
 */
package com.dordalin.payment.ubeamclient.service;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AppLogModel;

import app.util.log.Logger;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class RemoteDataIntentService extends JobIntentService {
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String message = intent.getStringExtra("message");
        try {
            ActiveAndroid.beginTransaction();
            try {
                // Splits on newline only. An input of "a\nb\n" gives two rows, because
                // String.split drops trailing empty strings. A missing "message" extra throws here
                // and is logged by the outer catch.
                String[] messages = message.split("\\n");

                for (String msg : messages) {
                    AppLogModel appLogModel = new AppLogModel(msg, System.currentTimeMillis());
                    appLogModel.save();
                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        } catch (Exception e) {
            Logger.error("Exception", ExceptionUtils.getStackTrace(e));
        }

    }
}
