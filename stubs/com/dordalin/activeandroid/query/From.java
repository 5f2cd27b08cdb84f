// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry):
// the FROM part of a Select or Delete, its WHERE clauses (joined with AND unless or() is used),
// ORDER BY and LIMIT. Arguments are bound as SQLite stores them (enum name, Date millis, model Id).
package com.dordalin.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalin.activeandroid.Cache;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.TableInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final String mStatement;
    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mArguments = new ArrayList<>();
    private String mOrderBy;
    private String mLimit;

    From(Class<? extends Model> type, String statement) {
        mType = type;
        mStatement = statement;
    }

    public From where(String clause) {
        return and(clause);
    }

    public From where(String clause, Object... args) {
        return and(clause, args);
    }

    public From and(String clause, Object... args) {
        return append(" AND ", clause, args);
    }

    public From or(String clause, Object... args) {
        return append(" OR ", clause, args);
    }

    private From append(String conjunction, String clause, Object[] args) {
        if (mWhere.length() > 0) {
            mWhere.append(conjunction);
        }
        mWhere.append(clause);
        if (args != null) {
            for (Object arg : args) {
                Object value = TableInfo.toArgument(arg);
                mArguments.add(value == null ? null : String.valueOf(value));
            }
        }
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        mLimit = String.valueOf(limit);
        return this;
    }

    public String toSql() {
        StringBuilder sql = new StringBuilder(mStatement).append(" FROM ")
                .append(Cache.getTableInfo(mType).getTableName());
        if (mWhere.length() > 0) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (mLimit != null) {
            sql.append(" LIMIT ").append(mLimit);
        }
        return sql.append(' ').toString();
    }

    private String[] arguments() {
        return mArguments.toArray(new String[0]);
    }

    /** Runs the query: the loaded rows of a Select, null for a Delete. */
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = Cache.openDatabase();
        if (mStatement.startsWith("DELETE")) {
            db.execSQL(toSql(), mArguments.toArray());
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(toSql(), arguments())) {
            @SuppressWarnings("unchecked")
            Constructor<T> constructor = (Constructor<T>) mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = Cache.getEntity(mType, cursor);   // the row's object, refreshed below
                row = row != null ? row : constructor.newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public <T extends Model> T executeSingle() {
        if (mStatement.startsWith("DELETE")) {
            execute();
            return null;
        }
        limit(1);
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        String sql = "SELECT COUNT(*) FROM " + Cache.getTableInfo(mType).getTableName()
                + (mWhere.length() > 0 ? " WHERE " + mWhere : "");
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql, arguments())) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
