/*
 * Positive-button callback for MessageDialogTask dialogs: it calls the owning Activity's
 * onBackPressed only when the task's finishOnBack is set.
 */
package com.dordalin.payment.ubeamclient.account;

import com.afollestad.materialdialogs.MaterialDialog;

class MessageDismissListener extends MaterialDialog.ButtonCallback {
    final MessageDialogTask owner;

    MessageDismissListener(MessageDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(MaterialDialog alertDialog) {
        if (owner.finishOnBack) {
            owner.activity.onBackPressed();
        }
    }
}
