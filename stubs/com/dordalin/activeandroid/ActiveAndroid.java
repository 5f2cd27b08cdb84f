// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry):
// start-up and transactions. initialize(Context) is called once from the Application's onCreate.
package com.dordalin.activeandroid;

import android.content.Context;

public final class ActiveAndroid {
    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        Cache.initialize(context);
    }

    public static void beginTransaction() {
        Cache.openDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        Cache.openDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        Cache.openDatabase().endTransaction();
    }

    public static boolean inTransaction() {
        return Cache.openDatabase().inTransaction();
    }
}
