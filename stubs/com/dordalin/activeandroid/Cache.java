// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry):
// the open database, the serializers and the table of each model class. A model's table is made
// (CREATE TABLE IF NOT EXISTS) the first time the class is used. One object stands for each row
// read or saved ("table@Id"); each read refreshes it, so a copy held elsewhere never writes back
// older values. Application meta-data, as in ActiveAndroid: AA_DB_NAME (default "Application.db"),
// AA_SERIALIZERS (class names, comma-separated).
package com.dordalin.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.dordalin.activeandroid.serializer.TypeSerializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Cache {
    private static Context sContext;
    private static volatile SQLiteOpenHelper sHelper;
    // Read and filled without the class lock: a thread that makes a table waits for the database
    // connection, which another thread may hold in a transaction while it asks for a table.
    private static final Map<Class<?>, TableInfo> sTables = new ConcurrentHashMap<>();
    private static final ThreadLocal<Set<Class<?>>> sMaking = ThreadLocal.withInitial(HashSet::new);
    private static final Map<Class<?>, TypeSerializer> sSerializers = new HashMap<>();
    private static final Map<String, Model> sEntities = new ConcurrentHashMap<>();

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
            sEntities.clear();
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

    public static SQLiteDatabase openDatabase() {
        SQLiteOpenHelper helper = sHelper;
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(context) has not run");
        }
        return helper.getWritableDatabase();
    }

    public static TableInfo getTableInfo(Class<?> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            // A model that refers to itself, directly or round about, is only named while it is made.
            if (sMaking.get().add(type)) {
                try {
                    info.create(openDatabase()); // IF NOT EXISTS: two threads may both run it
                    sTables.put(type, info);
                } finally {
                    sMaking.get().remove(type);
                }
            }
        }
        return info;
    }

    /** The object that stands for the cursor's row of type's table, null if none was read or saved yet. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> T getEntity(Class<?> type, Cursor cursor) {
        int index = cursor.getColumnIndex(TableInfo.ID);
        return index < 0 || cursor.isNull(index) ? null : (T) sEntities.get(getTableInfo(type).getTableName() + "@" + cursor.getLong(index));
    }

    static void addEntity(Model model) {
        if (model.getId() != null) {
            sEntities.put(getTableInfo(model.getClass()).getTableName() + "@" + model.getId(), model);
        }
    }

    static TypeSerializer getSerializer(Class<?> type) {
        return sSerializers.get(type);
    }
}
