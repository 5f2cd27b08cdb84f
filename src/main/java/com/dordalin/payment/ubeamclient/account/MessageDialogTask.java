/*
 * Runnable that shows a dialog with literal title and message text, a resource positive button and
 * a fixed cancel button; AccountResponseHandler posts it with runOnUiThread for server-supplied
 * messages.
 */
package com.dordalin.payment.ubeamclient.account;

import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;

class MessageDialogTask implements Runnable {

    final String titleText;
    final String messageText;
    final int positiveRes;
    final int iconRes;
    final Activity activity;
    /**
     * Read by MessageDismissListener: when true, the positive button also calls the Activity's
     * onBackPressed.
     */
    final boolean finishOnBack;

    MessageDialogTask(AccountResponseHandler accountResponseHandler, Activity activity, int positiveRes, int iconRes,
                      String titleText, String messageText, boolean finishOnBack) {
        this.activity = activity;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveRes = positiveRes;
        this.iconRes = iconRes;
        this.finishOnBack = finishOnBack;
    }

    @Override
    public void run() {
        // Any exception while building or showing the dialog is caught and dropped, leaving no
        // dialog on screen.
        try {
            String positive = activity.getResources().getString(positiveRes);
            String negative = activity.getResources().getString(R.string.cancel);
            int icon = iconRes;
            MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(
                    activity);
            dialogBuilder.title(titleText);
            dialogBuilder.content(messageText);
            dialogBuilder.positiveText(positive);
            dialogBuilder.negativeText(negative);
            dialogBuilder.iconRes(icon);
            dialogBuilder.callback(new MessageDismissListener(this));

            dialogBuilder.show();
        } catch (Exception e) {

        }
    }
}
