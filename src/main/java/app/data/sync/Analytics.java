package app.data.sync;

import android.util.Log;

/**
 * Event and log sink for the app's analytics calls. No analytics backend is bundled, so events go
 * to the debug log only.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String event) {
        Log.d(TAG, event);
    }

    public static void logEvent(String category, String action) {
        Log.d(TAG, category + ": " + action);
    }

    public static void trackEvent(String category, String action) {
        logEvent(category, action);
    }

    public static void track(String category, String action) {
        logEvent(category, action);
    }

    public static void log(String category, String message) {
        logEvent(category, message);
    }

    public static void logException(String message) {
        logEvent("EXCEPTION", message);
    }

    public static void logBuffer(Object buffer) {
        logEvent("BUFFER", String.valueOf(buffer));
    }

    public static void recordBuffer(Object buffer) {
        logEvent("BUFFER", String.valueOf(buffer));
    }
}
