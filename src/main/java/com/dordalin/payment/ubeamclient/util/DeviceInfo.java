/*
 * Shared singleton of mutable device fields; the strings start empty and totalMemory starts at -1
 * until assigned.
 */
package com.dordalin.payment.ubeamclient.util;

public enum DeviceInfo {
    INSTANCE;

    public String imsi = "";
    public String imei = "";
    public String osVersion = "";
    public String language = "";
    public String extraInfo = "";
    public long totalMemory = -1;
    public String networkClass = "";
}
