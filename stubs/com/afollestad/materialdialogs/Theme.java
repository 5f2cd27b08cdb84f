// Stands in for com.afollestad.material-dialogs:core:0.9.6.0 (Theme), which is built on the
// support library; this replacement sits over androidx.appcompat.app.AlertDialog.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
