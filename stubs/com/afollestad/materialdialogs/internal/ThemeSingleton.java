// Stands in for com.afollestad.material-dialogs:core:0.9.6.0 (internal.ThemeSingleton): the
// process-wide dialog colours; 0 means "not set".
package com.afollestad.materialdialogs.internal;

public class ThemeSingleton {

    private static ThemeSingleton singleton;

    public int widgetColor = 0;

    public static ThemeSingleton get() {
        if (singleton == null) singleton = new ThemeSingleton();
        return singleton;
    }
}
