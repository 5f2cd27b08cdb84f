/*
 * Each row maps a unique, indexed name column to a string value. Saving a KeyValue whose key
 * already exists replaces the old row through REPLACE, so each key holds at most one value, and
 * findByKey reads one entry by exact key.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

/*
This class can be used as a persistent Key-Value storage.
 */
@Table(name = "KeyValueStore")
public class KeyValue extends Model {
    @Column(name = "name", unique = true, index = true, onUniqueConflict =Column.ConflictAction.REPLACE)
    public String key;
    @Column(name = "value")
    public String value;

    /**
     * The match is on the name column, which the key field maps to; there is no column called key.
     */
    public static KeyValue findByKey(String keyname) {
        return new Select().from(KeyValue.class).where("name=?", keyname).executeSingle();
    }

    @Override
    public String toString() {
        return "KeyValue{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
