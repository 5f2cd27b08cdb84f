package com.dordalin.payment.ubeamclient.ui;

import android.app.Activity;
import android.content.Context;

import app.util.log.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import com.afollestad.materialdialogs.MaterialDialog;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * The context must be an Activity, because show() casts it to one.
 */
public class MainThreadDialogFactory
        extends
        MaterialDialog.Builder {

    private static final String LOG_TAG = "h";
    Context context;

    public MainThreadDialogFactory(Context context) {
        super(context);
        this.context = context;
    }

    // builds the dialog on the UI thread and waits for the result
    @Override
    public MaterialDialog show() {
        // The superclass show() runs inside a task on the UI thread. An exception there is logged and
        // turned into null.
        FutureTask<MaterialDialog> createDialogTask =
                new FutureTask<MaterialDialog>(() -> {
                    try {
                        return super.show();
                    } catch (Exception ex) {
                        Logger.error(LOG_TAG, ExceptionUtils.getStackTrace(ex));
                        return null;
                    }
                });
        ((Activity) context).runOnUiThread(
                createDialogTask);

        try {
            // Blocks the calling thread until the UI thread has run the task.
            return createDialogTask.get();
        } catch (InterruptedException e) {
            Logger.error(LOG_TAG,
                         ExceptionUtils.getStackTrace(e));
        } catch (ExecutionException e) {
            Logger.error(LOG_TAG,
                         ExceptionUtils.getStackTrace(e));
        }
        // Interruption or execution failure also ends in null.
        return null;
    }
}
