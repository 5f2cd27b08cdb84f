/*
 * Runnable that builds and shows a dialog from string resource ids for the title, body and
 * positive button, plus a fixed cancel button; AccountResponseHandler posts it with runOnUiThread.
 */
package com.dordalin.payment.ubeamclient.account;

import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;

class ConfirmDialogTask implements Runnable {

    final int titleRes;
    final int bodyRes;
    final int positiveRes;
    final int iconRes;
    final Activity activity;
    /**
     * Read by BackPressListener: when true, the positive button also calls the Activity's
     * onBackPressed.
     */
    final boolean finishOnBack;

    ConfirmDialogTask(AccountResponseHandler accountResponseHandler, Activity activity, int titleRes, int bodyRes,
                      int positiveRes, int iconRes, boolean finishOnBack) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.positiveRes = positiveRes;
        this.iconRes = iconRes;
        this.finishOnBack = finishOnBack;
    }

    @Override
    public void run() {
        // Any exception while resolving strings or showing the dialog is caught and dropped, so
        // the dialog simply does not appear.
        try {
            String title = activity.getResources().getString(titleRes);
            String body = activity.getResources().getString(bodyRes);
            String positive = activity.getResources().getString(positiveRes);
            String negative = activity.getResources().getString(R.string.cancel);
            int icon = iconRes;
            MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(
                    activity);
            dialogBuilder.title(title);
            dialogBuilder.content(body);
            dialogBuilder.positiveText(positive);
            dialogBuilder.negativeText(negative);
            dialogBuilder.iconRes(icon);
            // The callback keeps this task to read its activity and finishOnBack.
            dialogBuilder.callback(new BackPressListener(this));
            dialogBuilder.show();
        } catch (Exception e) {

        }
    }
}
