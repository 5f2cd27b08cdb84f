package com.jaldelor.upilibrary;

/**
 * Styles of the UPI dialogs and pickers.
 */
public final class StyleResources {
    public static final int AppCompatAlertDialogStyle = R.style.AppCompatAlertDialogStyle;
    public static final int MyTimePickerDialogTheme = R.style.MyTimePickerDialogTheme;
}
