/*
 * Keeps one shared manager holding one CustomPopupDialog tied to an Activity. init creates the
 * dialog, show fills in its ids and displays it on that Activity's UI thread, and hide cancels it
 * and drops the reference. After hide, show only logs until init is called again.
 * setOnClickListener also needs a prior init, since it calls the dialog directly.
 */
package com.dordalin.payment.ubeamclient.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.util.log.Logger;

public class DialogManager {

    private static final String LOG_TAG = "b";
    private static DialogManager instance;
    private CustomPopupDialog dialog;
    private Activity activity;

    /**
     * Created lazily on first call and reused by every later call.
     */
    public static DialogManager getInstance() {
        if (instance == null)
            instance = new DialogManager();
        return instance;
    }

    /**
     * Replaces any earlier dialog with a new one for this activity and returns the manager so show
     * can be chained.
     */
    public DialogManager init(Activity activity) {
        dialog = new CustomPopupDialog(activity);
        this.activity = activity;
        return this;
    }

    public DialogManager show(final int titleResId, final int infoResId,
                              final int buttonResId, final int iconResId) {

        if (dialog == null) {
            Logger.info(LOG_TAG, "inside ucdialog==null of show");
        } else {
            // Dialog calls must run on the UI thread, so the work is posted there and show returns
            // before the popup appears.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the task because hide may have cleared the dialog
                    // between posting and running.
                    if (dialog == null)
                        return;
                    dialog.setTitleResId(titleResId);
                    dialog.setInfoResId(infoResId);
                    dialog.setButtonResId(buttonResId);
                    dialog.setIconResId(iconResId);
                    dialog.show();
                    // Set after show; replaces the window's default background with a transparent
                    // one.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                }
            });
        }
        return this;
    }

    public void setOnClickListener(final DialogClickListener onClickListener) {
        dialog.setOnClickListener(onClickListener);
    }

    public void hide() {
        Logger.info("ravi", "Hiding user busy indicator.");
        if (dialog == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DialogManager.this.dialog == null)
                    return;
                // Cleared after cancelling, so a second hide finds null and returns at once.
                DialogManager.this.dialog.cancel();
                DialogManager.this.dialog = null;
            }
        });
    }

    public interface DialogClickListener {
        void onClick(View view);
    }
}
