/*
 * Handles the buttons of the dismiss confirmation dialog: No only closes it, while Yes closes it,
 * shows the adapter's progress dialog and asks the adapter to dismiss the bill and position held
 * by the click listener.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.afollestad.materialdialogs.MaterialDialog;

class DismissConfirmListener extends MaterialDialog.ButtonCallback {
    final DismissClickListener outer;

    DismissConfirmListener(DismissClickListener outer) {
        this.outer = outer;
    }

    // Only closes the dialog
    @Override
    public void onNegative(MaterialDialog alert) {
        super.onNegative(alert);
        alert.dismiss();
    }

    // Confirmed: closes the dialog and dismisses the bill
    @Override
    public void onPositive(MaterialDialog alert) {
        super.onPositive(alert);
        alert.dismiss();
        // The progress dialog is shown before the request starts, so the response and error
        // handlers in dismissBill have a dialog to close.
        outer.adapter.showProgress("Please wait...");
        outer.adapter.dismissBill(outer.bill, outer.position);
    }
}
