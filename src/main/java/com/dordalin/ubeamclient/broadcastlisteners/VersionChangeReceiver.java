/*
 * Forwards the OLD_VERSION and NEW_VERSION ints from a broadcast to a VersionChangeListener.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class VersionChangeReceiver extends BroadcastReceiver {

    /**
     * May be null, in which case broadcasts are read and ignored.
     */
    VersionChangeListener listener;

    public VersionChangeReceiver(VersionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Bundle extras = intent.getExtras();
        int oldVersion = 0;
        int newVersion = 0;
        // An intent without extras notifies no one; a bundle missing either key reports that
        // version as 0.
        if (extras != null) {
             oldVersion = extras.getInt("OLD_VERSION");
             newVersion = extras.getInt("NEW_VERSION");

             if(listener != null) {
                 listener.onVersionChanged(oldVersion, newVersion);
             }
        }
    }

    public interface VersionChangeListener {
        void onVersionChanged(int oldVersion, int newVersion);
    }
}
