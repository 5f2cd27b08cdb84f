// Stands in for com.google.android.gms.analytics.Tracker (Google Analytics for Android, not served
// by the registry). No-op: hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void send(Map<String, String> params) {
    }
}
