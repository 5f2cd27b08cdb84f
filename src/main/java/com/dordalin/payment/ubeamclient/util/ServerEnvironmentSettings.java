package com.dordalin.payment.ubeamclient.util;

/**
 * Environment feature switches, kept in the plain key-value settings.
 */
public class ServerEnvironmentSettings {

    private static final ServerEnvironmentSettings instance = new ServerEnvironmentSettings();

    private ServerEnvironmentSettings() {
    }

    public static ServerEnvironmentSettings getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return KeyValueStore.getInstance().getBoolean(key, defaultValue);
    }
}
