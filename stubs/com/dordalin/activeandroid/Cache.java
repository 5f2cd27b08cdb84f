// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry):
// the open database, the serializers and the table of each model class. A model's table is made
// (CREATE TABLE IF NOT EXISTS) the first time the class is used. Application meta-data, as in
// ActiveAndroid: AA_DB_NAME (default "Application.db"), AA_SERIALIZERS (class names, comma-separated).
package com.dordalin.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.dordalin.activeandroid.serializer.TypeSerializer;

import java.util.HashMap;
import java.util.Map;

public final class Cache {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, TableInfo> sTables = new HashMap<>();
    private static final Map<Class<?>, TypeSerializer> sSerializers = new HashMap<>();

    private Cache() {
    }

    static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sHelper != null) {
            if (sContext == app) {
                return;
            }
            sHelper.close();
            sTables.clear();
            sSerializers.clear();
        }
        sContext = app;
        String dbName = "Application.db";
        try {
            Bundle meta = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                dbName = meta.getString("AA_DB_NAME", dbName);
                String serializers = meta.getString("AA_SERIALIZERS");
                if (serializers != null) {
                    for (String name : serializers.split(",")) {
                        TypeSerializer s = (TypeSerializer) Class.forName(name.trim()).getDeclaredConstructor().newInstance();
                        sSerializers.put(s.getDeserializedType(), s);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("ActiveAndroid configuration", e);
        }
        sHelper = new SQLiteOpenHelper(sContext, dbName, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sHelper.getWritableDatabase();
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(context) has not run");
        }
        return sHelper.getWritableDatabase();
    }

    public static synchronized TableInfo getTableInfo(Class<?> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTables.put(type, info);
            info.create(openDatabase());
        }
        return info;
    }

    static TypeSerializer getSerializer(Class<?> type) {
        return sSerializers.get(type);
    }
}
