/*
 * Positive-button callback for ConfirmDialogTask dialogs: it calls the owning Activity's
 * onBackPressed only when the task's finishOnBack is set.
 */
package com.dordalin.payment.ubeamclient.account;

import com.afollestad.materialdialogs.MaterialDialog;

class BackPressListener extends MaterialDialog.ButtonCallback {
    final ConfirmDialogTask owner;

    BackPressListener(ConfirmDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(MaterialDialog alertDialog) {
        if (owner.finishOnBack) {
            owner.activity.onBackPressed();
        }
    }
}
