// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry):
// the table of one model class, its columns, and how field values go into and out of SQLite.
// Dates are stored as milliseconds, booleans as 0/1, enums by name(), models by their Id;
// other types (Map, ...) as Gson JSON unless a TypeSerializer is registered for them.
package com.dordalin.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.activeandroid.serializer.TypeSerializer;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    static final String ID = "Id";
    private static final Gson GSON = new Gson();

    private final Class<?> mType;
    private final String mTableName;
    private final Map<Field, String> mColumns = new LinkedHashMap<>();

    TableInfo(Class<?> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        mTableName = table != null ? table.name() : type.getSimpleName();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                mColumns.put(f, column.name().isEmpty() ? f.getName() : column.name());
            }
        }
    }

    public String getTableName() {
        return mTableName;
    }

    public Class<?> getType() {
        return mType;
    }

    void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mTableName)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        Map<String, List<String>> groups = new LinkedHashMap<>();
        Map<String, Column.ConflictAction> groupActions = new LinkedHashMap<>();
        List<String> indexes = new ArrayList<>();
        for (Map.Entry<Field, String> e : mColumns.entrySet()) {
            Field f = e.getKey();
            Column column = f.getAnnotation(Column.class);
            String name = e.getValue();
            sql.append(", ").append(name).append(' ').append(sqlType(f.getType()));
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict());
            }
            if (Model.class.isAssignableFrom(f.getType())) {
                String parent = Cache.getTableInfo(f.getType()).getTableName();
                sql.append(" REFERENCES ").append(parent).append('(').append(ID).append(')')
                        .append(" ON DELETE ").append(column.onDelete().name().replace('_', ' '))
                        .append(" ON UPDATE ").append(column.onUpdate().name().replace('_', ' '));
            }
            String[] uniqueGroups = column.uniqueGroups();
            for (int i = 0; i < uniqueGroups.length; i++) {
                List<String> cols = groups.get(uniqueGroups[i]);
                if (cols == null) {
                    cols = new ArrayList<>();
                    groups.put(uniqueGroups[i], cols);
                }
                cols.add(name);
                if (i < column.onUniqueConflicts().length) {
                    groupActions.put(uniqueGroups[i], column.onUniqueConflicts()[i]);
                }
            }
            if (column.index()) {
                indexes.add("CREATE INDEX IF NOT EXISTS index_" + mTableName + "_" + name
                        + " ON " + mTableName + "(" + name + ")");
            }
        }
        for (Map.Entry<String, List<String>> g : groups.entrySet()) {
            Column.ConflictAction action = groupActions.get(g.getKey());
            sql.append(", UNIQUE (").append(String.join(", ", g.getValue())).append(") ON CONFLICT ")
                    .append(action != null ? action : Column.ConflictAction.FAIL);
        }
        db.execSQL(sql.append(')').toString());
        for (String index : indexes) {
            db.execSQL(index);
        }
    }

    private static String sqlType(Class<?> type) {
        TypeSerializer serializer = Cache.getSerializer(type);
        if (serializer != null) {
            type = serializer.getSerializedType();
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class
                || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    void toValues(Model model, ContentValues values) {
        try {
            for (Map.Entry<Field, String> e : mColumns.entrySet()) {
                Field f = e.getKey();
                String name = e.getValue();
                Object value = f.get(model);
                TypeSerializer serializer = Cache.getSerializer(f.getType());
                if (serializer != null) {
                    value = serializer.serialize(value);
                }
                value = toArgument(value);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                    values.put(name, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else {
                    values.put(name, GSON.toJson(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A value as SQLite stores it: also how where-arguments are bound. */
    public static Object toArgument(Object value) {
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void load(Model model, Cursor cursor) {
        try {
            for (Map.Entry<Field, String> e : mColumns.entrySet()) {
                Field f = e.getKey();
                int index = cursor.getColumnIndex(e.getValue());
                if (index < 0) {
                    continue;
                }
                Class<?> type = f.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        f.set(model, null);
                    }
                    continue;
                }
                TypeSerializer serializer = Cache.getSerializer(type);
                Class<?> stored = serializer != null ? serializer.getSerializedType() : type;
                Object value;
                if (stored == int.class || stored == Integer.class) {
                    value = cursor.getInt(index);
                } else if (stored == long.class || stored == Long.class) {
                    value = cursor.getLong(index);
                } else if (stored == short.class || stored == Short.class) {
                    value = cursor.getShort(index);
                } else if (stored == byte.class || stored == Byte.class) {
                    value = (byte) cursor.getInt(index);
                } else if (stored == float.class || stored == Float.class) {
                    value = cursor.getFloat(index);
                } else if (stored == double.class || stored == Double.class) {
                    value = cursor.getDouble(index);
                } else if (stored == boolean.class || stored == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (stored == String.class) {
                    value = cursor.getString(index);
                } else if (stored == byte[].class) {
                    value = cursor.getBlob(index);
                } else if (stored == Date.class) {
                    value = new Date(cursor.getLong(index));
                } else if (stored.isEnum()) {
                    value = Enum.valueOf((Class<? extends Enum>) stored, cursor.getString(index));
                } else if (Model.class.isAssignableFrom(stored)) {
                    value = new Select().from((Class<? extends Model>) stored)
                            .where(ID + " = ?", cursor.getLong(index)).executeSingle();
                } else {
                    value = GSON.fromJson(cursor.getString(index), f.getGenericType());
                }
                if (serializer != null) {
                    value = serializer.deserialize(value);
                }
                f.set(model, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
