package com.jaldelor.upilibrary.ui;

/**
 * Idle and wait times of the UPI screens, in milliseconds.
 */
public class Timeouts {
    public static final long fiveMinuteMillis = 5 * 60 * 1000L;
    public static final long sessionTimeoutMillis = 5 * 60 * 1000L;
    public static final long sessionTimeout = sessionTimeoutMillis;
    public static final long inactivityTimeoutMillis = 5 * 60 * 1000L;
    public static final long smsTimeoutMillis = 2 * 60 * 1000L;
}
