/*
 * Persists settings as string rows in the KeyValue table through one lazily created shared
 * instance. Every put stores the value's string form under its key, and the typed getters parse it
 * back, falling back to the given default when the key is absent. Boolean, int and long values
 * therefore share the same storage as plain strings.
 */
package com.dordalin.payment.ubeamclient.util;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.KeyValue;

public class KeyValueStore {

    private static KeyValueStore instance;

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore();
                }
            }
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public void putString(String key, String value) {
        // Reuses the row found for the key, so writing an existing key overwrites its value
        // instead of adding another row.
        KeyValue keyValue = KeyValue.findByKey(key);
        if (keyValue == null) {
            keyValue = new KeyValue();
        }
        keyValue.setKey(key);
        keyValue.setValue(value);
        keyValue.save();
    }


    public String getString(String key, String defaultValue) {
        // Any exception from the lookup is swallowed and yields the default.
        try{
            KeyValue keyValue = KeyValue.findByKey(key);
            if (keyValue != null) {
                return keyValue.getValue();
            }
        }catch (Exception ex){}
        return defaultValue;
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public int getInt(String key, int defaultValue) {
        KeyValue keyValue = KeyValue.findByKey(key);
        if (keyValue != null) {
            try {
                // A stored value that is not a valid int, e.g. "abc" or "3000000000", returns the
                // default.
                return Integer.parseInt(keyValue.getValue());
            } catch (NumberFormatException numberFormatException) {

            }
        }

        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        KeyValue keyValue = KeyValue.findByKey(key);
        if (keyValue != null) {
            try {
                return Long.parseLong(keyValue.getValue());
            } catch (NumberFormatException numberFormatException) {

            }
        }

        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        KeyValue keyValue = KeyValue.findByKey(key);
        // Boolean.parseBoolean gives true only for "true" in any case, so a present but malformed
        // value reads as false, not as the default.
        return keyValue != null ? Boolean.parseBoolean(keyValue.getValue()) : defaultValue;
    }
}
