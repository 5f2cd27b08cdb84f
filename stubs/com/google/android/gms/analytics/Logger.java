// Stands in for com.google.android.gms.analytics.Logger (Google Analytics for Android, not served
// by the registry). No-op.
package com.google.android.gms.analytics;

public class Logger {

    private int logLevel;

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
