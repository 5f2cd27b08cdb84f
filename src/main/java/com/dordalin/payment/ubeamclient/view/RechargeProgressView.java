package com.dordalin.payment.ubeamclient.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordalin.payment.customer.R;

/**
 * Progress panel of a recharge or money transfer, built into the root view of the process
 * screen: a header, a status title, two lines about the payment and two steps, the request
 * (step 0) and its confirmation (step 1). The step at work shows a spinner, a finished step a
 * tick, a failed one a cross. (Callers' other names for these members: setStage = setStep;
 * showResult = setLoading; setStatusTexts, showDetails = showStatus; markComplete, showFinished =
 * stopProgress; cancelProgress = reset.)
 */
public class RechargeProgressView {

    private final TextView header;
    private final TextView title;
    private final TextView body1;
    private final TextView body2;
    private final ProgressBar[] spinners = new ProgressBar[2];
    private final TextView[] marks = new TextView[2];

    public RechargeProgressView(View root) {
        ViewGroup group = (ViewGroup) root;
        LinearLayout panel = new LinearLayout(root.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * root.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        header = text(panel, 18, true);
        title = text(panel, 16, true);
        body1 = text(panel, 14, false);
        body2 = text(panel, 14, false);
        int[] labels = {R.string.progress_step_request, R.string.progress_step_confirm};
        for (int i = 0; i < 2; i++) {
            LinearLayout row = new LinearLayout(root.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, pad / 2, 0, 0);
            spinners[i] = new ProgressBar(root.getContext(), null, android.R.attr.progressBarStyleSmall);
            row.addView(spinners[i]);
            marks[i] = text(row, 16, true);
            TextView label = text(row, 14, false);
            label.setText(labels[i]);
            label.setPadding(pad / 2, 0, 0, 0);
            panel.addView(row);
        }
        group.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        reset();
    }

    private static TextView text(ViewGroup parent, int sp, boolean bold) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        parent.addView(view);
        return view;
    }

    public void showStatus(String line1, String line2, String statusTitle, String headerText) {
        header.setText(headerText);
        title.setText(statusTitle);
        body1.setText(line1);
        body2.setText(line2);
    }

    /** Steps before this one are done and this one is at work. */
    public void setStep(int step) {
        for (int i = 0; i < 2; i++) {
            spinners[i].setVisibility(i == step ? View.VISIBLE : View.GONE);
            marks[i].setText(i < step ? "\u2713" : "");
            marks[i].setVisibility(i == step ? View.GONE : View.VISIBLE);
        }
    }

    /** The result is in: the confirmation step is done (true) or failed (false). */
    public void setLoading(boolean success) {
        setStep(1);
        spinners[1].setVisibility(View.GONE);
        marks[1].setText(success ? "\u2713" : "\u2717");
        marks[1].setVisibility(View.VISIBLE);
    }

    /** No result came (error or still in progress): the spinners stop where they are. */
    public void stopProgress() {
        for (ProgressBar spinner : spinners) {
            spinner.setVisibility(View.GONE);
        }
    }

    /** Back to the start: no step at work or done. */
    public void reset() {
        for (int i = 0; i < 2; i++) {
            spinners[i].setVisibility(View.GONE);
            marks[i].setText("");
        }
    }
}
