package com.dordalin.payment.ubeamclient.account;

/**
 * Calls onBackPressed on the owner's activity only when finishOnBack is set; otherwise it does
 * nothing.
 */
class MessageDismissListener extends d.c.a.f_2.e_2 {
    final MessageDialogTask owner;

    MessageDismissListener(MessageDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void d(d.c.a.f_2 alertDialog) {
        if (owner.finishOnBack) {
            owner.activity.onBackPressed();
        }
    }
}
