package com.dordalin.payment.ubeamclient.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading overlay over a payment page: a spinner with a message, laid over the whole root view
 * (added as the root's last child, so the root should be a FrameLayout or RelativeLayout).
 */
public class LoaderView {

    private final LinearLayout overlay;
    private final TextView message;
    private final String label;

    public LoaderView(View root, String label) {
        this.label = label;
        overlay = new LinearLayout(root.getContext());
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0xCCFFFFFF);
        overlay.setClickable(true);
        overlay.addView(new ProgressBar(root.getContext()));
        message = new TextView(root.getContext());
        message.setGravity(Gravity.CENTER);
        overlay.addView(message);
        overlay.setVisibility(View.GONE);
        ((ViewGroup) root).addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the overlay with this message, or with the label given at construction when null. */
    public void show(String msg) {
        message.setText(msg != null ? msg : label);
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
    }

    public void hide() {
        overlay.setVisibility(View.GONE);
    }
}
