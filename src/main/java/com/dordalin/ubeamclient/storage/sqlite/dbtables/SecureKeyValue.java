/*
 * Rows in SecureKeyValueStore pair a unique, indexed name column with a string value. Saving an
 * entry whose key exists replaces that row, so each key keeps one value. findByKey reads one entry
 * by exact key, findAll returns every entry, and clearAll empties the table with one SQL
 * statement.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.activeandroid.util.SQLiteUtils;

import java.util.List;

/*
This class can be used as a persistent Secure Key-Value storage.
 */
@Table(name = "SecureKeyValueStore")
public class SecureKeyValue extends Model {
    @Column(name = "name", unique = true, index = true, onUniqueConflict =Column.ConflictAction.REPLACE)
    public String key;
    @Column(name = "value")
    public String value;

    /**
     * The match is on the name column, which the key field maps to.
     */
    public static SecureKeyValue findByKey(String keyname) {
        return new Select().from(SecureKeyValue.class).where("name=?", keyname).executeSingle();
    }

    public static List<SecureKeyValue> findAll() {
        return new Select().from(SecureKeyValue.class).execute();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SecureKeyValue{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public static void clearAll()
    {
        SQLiteUtils.execSql("DELETE FROM SecureKeyValueStore;");
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
