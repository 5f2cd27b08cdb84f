// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry): util.SQLiteUtils.
package com.dordalin.activeandroid.util;

import com.dordalin.activeandroid.Cache;

public final class SQLiteUtils {
    private SQLiteUtils() {
    }

    public static void execSql(String sql) {
        Cache.openDatabase().execSQL(sql);
    }
}
