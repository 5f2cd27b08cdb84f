package com.dordalin.payment.ubeamclient.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds the system's sync manager to the one SyncAdapter of the process.
 */
public class SyncService extends Service {
    private static SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        synchronized (SyncService.class) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
