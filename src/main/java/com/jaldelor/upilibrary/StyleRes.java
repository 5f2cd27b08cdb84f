package com.jaldelor.upilibrary;

/**
 * Styles of the UPI library.
 */
public final class StyleRes {
    public static final int AppCompatAlertDialogStyle = R.style.AppCompatAlertDialogStyle;
}
