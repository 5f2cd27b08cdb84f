package com.jaldelor.upilibrary;

/**
 * Layouts of the UPI settings and request-money screens.
 */
public final class LayoutResources {
    public static final int activity_upi_request_money = R.layout.activity_upi_request_money;
    public static final int activity_upi_settings = R.layout.activity_upi_settings;
}
