package com.dordalin.payment.ubeamclient.util;

/**
 * Environment feature switches, kept in the plain key-value settings.
 */
public class Environment2Settings {

    private static final Environment2Settings instance = new Environment2Settings();

    private Environment2Settings() {
    }

    public static Environment2Settings getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return KeyValueStore.getInstance().getBoolean(key, defaultValue);
    }
}
