/*
 * Reads the result extra of the finished-sync broadcast as an enum constant name. The callback
 * kept from the constructor receives both the converted value and the whole intent, so it can read
 * further extras itself.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.log.Logger;

/**
 * Passes FILTER_SYNC_FINISHED results to the callback as SyncResult values. Other actions are
 * only logged.
 */
public class SyncResultReceiver extends BroadcastReceiver {
    private static final String TAG = SyncResultReceiver.class.getSimpleName();
    private SyncCallback callback;

    public SyncResultReceiver(SyncCallback callback){
        this.callback=callback;
    }

    public interface SyncCallback {

        /**
         * Each constant carries a code from 1 to 4 that getCode returns; onReceive looks constants
         * up by name, never by code.
         */
        enum SyncResult {
            SUCCESS (1),
            FAILED(2),
            ALREADY_WORKING (3),
            STARTED (4);
            int code;

            SyncResult(int code) {
                this.code = code;
            }

            public int getCode() {
                return code;
            }
        }

        void onSyncResult(SyncResult result, Intent intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info(TAG,"Sync Callback action = "+intent.getAction());
        if (intent.getAction().equals("com.dordalin.filter.FILTER_SYNC_FINISHED")) {

            String result= intent.getStringExtra("result");
            Logger.info(TAG,"result = "+result+", callback = "+callback);
            // valueOf needs the extra to match a constant name exactly, such as "SUCCESS". A null
            // or unknown result throws before the callback runs.
            if (callback!=null) callback.onSyncResult(SyncCallback.SyncResult.valueOf(result), intent);
        }
    }
}
