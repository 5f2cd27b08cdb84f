// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry): util.Log.
package com.dordalin.activeandroid.util;

public final class Log {
    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }
}
