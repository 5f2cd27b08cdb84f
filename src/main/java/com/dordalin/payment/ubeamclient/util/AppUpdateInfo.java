/*
 * Shared singleton holding the latest app version, its name and a forced-update flag.
 */
package com.dordalin.payment.ubeamclient.util;

public enum AppUpdateInfo {
    INSTANCE;

    public int latestAppVersion;
    public String latestAppVersionName;
    public boolean requiresForceUpdate;
}
