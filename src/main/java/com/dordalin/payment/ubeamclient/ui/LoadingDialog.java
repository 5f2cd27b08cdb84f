/*
 * Shows a transparent dialog holding only a spinning ProgressBar and returns it. The shorter show
 * overloads supply an empty title, not-cancelable and no cancel listener, then end in the
 * six-argument version. That version builds, shows and returns the dialog, or returns null if any
 * step throws, so callers must check for null.
 */
package com.dordalin.payment.ubeamclient.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dordalin.payment.customer.R;

public class LoadingDialog extends Dialog {

    /**
     * Private, so instances are made only through show.
     */
    private LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    public static LoadingDialog show(Context context) {
        return show(context, "", "");
    }

    public static LoadingDialog show(Context context, CharSequence title,
                                     CharSequence message) {
        return show(context, title, message, false);
    }

    public static LoadingDialog show(Context context, CharSequence title,
                                     CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate, false, null);
    }

    public static LoadingDialog show(Context context, CharSequence title,
                                     CharSequence message, boolean indeterminate, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        try {
            final LoadingDialog dialog = new LoadingDialog(context);
            dialog.setTitle(title);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            // Back dismisses the dialog even when cancelable is false, and dismiss does not run
            // the cancel listener. Returning true consumes every key, so no other key reaches the
            // dialog.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK)
                        dialog.dismiss();
                    return true;
                }
            });


            /* The next line will add the ProgressBar to the dialog. */
            dialog.addContentView(new ProgressBar(context), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.show();

            return dialog;
        } catch (Exception ex) {

        }
        return null;
    }
}
