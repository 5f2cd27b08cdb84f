/*
 * Handles a tap on a pending bill's dismiss button by opening a Yes/No confirmation dialog. The
 * confirm callback receives this listener and reads its adapter, bill and position to carry out
 * the dismissal, so these fields must be set before the dialog can be answered.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.afollestad.materialdialogs.MaterialDialog;
import android.view.View;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;

class DismissClickListener implements View.OnClickListener {
    // Members
    final PendingBillAdapter adapter;
    final PendingBillAdapter.ViewHolder holder;
    final int position;
    PendingBillModel bill;

    DismissClickListener(PendingBillAdapter adapter, PendingBillAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        // The bill is copied from the holder when the listener is built, so a later rebind of the
        // same holder to another row does not change which bill this listener dismisses.
        this.bill = holder.bill;
    }

    @Override
    public void onClick(View view) {
        // Asks for confirmation before the bill is dismissed
        MaterialDialog.Builder builder = new MainThreadDialogFactory(adapter.context);
        builder.iconRes(R.drawable.icn_info);
        builder.title(R.string.bill_dismiss_title);
        builder.content(R.string.bill_dismiss_content);
        builder.positiveText(R.string.YES);
        builder.negativeText(R.string.NO);
        builder.callback(new DismissConfirmListener(this));
        builder.show();
    }
}
