// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry):
// the base of every stored class. Each row has the INTEGER primary key column "Id".
package com.dordalin.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts the row the first time, updates it by Id after that. Returns the Id (-1 if the insert failed). */
    public final Long save() {
        SQLiteDatabase db = Cache.openDatabase();
        TableInfo info = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        info.toValues(this, values);
        if (mId == null) {
            mId = db.insert(info.getTableName(), null, values);
            Cache.addEntity(this);
        } else {
            db.update(info.getTableName(), values, TableInfo.ID + " = ?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        TableInfo info = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete(info.getTableName(), TableInfo.ID + " = ?", new String[]{String.valueOf(mId)});
    }

    /** Fills the fields from the cursor's columns of the same names; columns it lacks are left alone. */
    public final void loadFromCursor(Cursor cursor) {
        int index = cursor.getColumnIndex(TableInfo.ID);
        if (index >= 0 && !cursor.isNull(index)) {
            mId = cursor.getLong(index);
        }
        Cache.getTableInfo(getClass()).load(this, cursor);
        Cache.addEntity(this);
    }

    @Override
    public String toString() {
        return Cache.getTableInfo(getClass()).getTableName() + "@" + getId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Model && mId != null) {
            Model other = (Model) obj;
            return mId.equals(other.mId)
                    && Cache.getTableInfo(getClass()).getTableName().equals(Cache.getTableInfo(other.getClass()).getTableName());
        }
        return this == obj;
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : 31 * Cache.getTableInfo(getClass()).getTableName().hashCode() + mId.hashCode();
    }
}
