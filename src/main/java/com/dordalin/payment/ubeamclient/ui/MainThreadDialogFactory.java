package com.dordalin.payment.ubeamclient.ui;

import android.app.Activity;
import android.content.Context;

import app.util.log.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.dialog.adapter.f_2;
import l.a.a.c.i.a_2;

/**
 * The context must be an Activity, because d() casts it to one.
 */
public class MainThreadDialogFactory
        extends
        f_2.d_2 {

    private static final String LOG_TAG = "h";
    Context context;

    public MainThreadDialogFactory(Context context) {
        super(context);
        this.context = context;
    }

    // builds the dialog on the UI thread and waits for the result
    @Override
    public f_2 d() {
        // The superclass d() runs inside a task on the UI thread. An exception there is logged and
        // turned into null.
        FutureTask<f_2> createDialogTask =
                new FutureTask<f_2>(() -> {
                    try {
                        return super.d();
                    } catch (Exception ex) {
                        Logger.error(LOG_TAG, a_2.a(ex));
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
                         a_2.a(e));
        } catch (ExecutionException e) {
            Logger.error(LOG_TAG,
                         a_2.a(e));
        }
        // Interruption or execution failure also ends in null.
        return null;
    }
}
