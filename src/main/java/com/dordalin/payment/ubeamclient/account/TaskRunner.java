/*
 * Starts AsyncTasks on the shared thread pool, so they run in parallel instead of one by one on
 * the default serial executor.
 */
package com.dordalin.payment.ubeamclient.account;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

public class TaskRunner {

    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T asyncTask) {
        // Passes a null array, so doInBackground receives null as its params.
        execute(asyncTask, (P[]) null);
    }

    @SuppressLint("NewApi")
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T asyncTask, P... params) {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
