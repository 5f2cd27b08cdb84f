/*
 * Receives one SMS with its body, sender, sender timestamp and extras bundle.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.os.Bundle;

public interface BundleCallback {
    boolean onMessageReceived(String smsBody, String sender, long senderTimestamp, Bundle bundle);
}
