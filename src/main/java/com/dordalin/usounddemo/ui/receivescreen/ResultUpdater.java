/*
 * Runnable that showRequestDetails posts to the UI thread to show one received result in the
 * fragment. It first stops and clears the animation timer, and does nothing if the timer was
 * already gone. It returns without touching the views when detail is null. Otherwise it fills the
 * views with a label that depends on the type and sets the button to "GO BACK". One second later
 * it posts a ListenerNotifier that sends these same fields to the host's listener.
 */
package com.dordalin.usounddemo.ui.receivescreen;

import android.os.Handler;

import app.util.log.Logger;

class ResultUpdater implements Runnable {

    final ReceiveFragment2 fragment;

    final String detail;
    final int type;
    final String lineOne;
    final String lineTwo;
    final long merchantId;

    ResultUpdater(ReceiveFragment2 fragment, String detail, int type, String lineOne, String lineTwo, long merchantId) {
        this.fragment = fragment;
        this.detail = detail;
        this.type = type;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.merchantId = merchantId;
    }

    @Override
    public void run() {
        // Only the first result after startPulsator gets past this check, because the timer is set
        // to null just below.
        if (fragment.animTimer == null) return;
        fragment.animTimer.cancel();
        fragment.animTimer = null;

        fragment.receiving = Boolean.FALSE;

        String typeLabel, firstLine, secondLine;
        // A null detail still stops the animation, because the timer was cancelled above; only the
        // views are left as they were.
        if (detail == null) {
            return;
        } else {

            // The " : " is appended for every type. Type 0 gives "IFSC  : ", type 1 gives
            // "Aadhar Number : ", and anything else gives " VPA  : ".
            typeLabel = ((type == 0) ? "IFSC " : ((type == 1) ? "Aadhar Number" : " VPA ")) + " : ";
            firstLine = lineOne;
            secondLine = lineTwo;

        }
        Logger.info("UBeam", detail + "\n" + typeLabel + firstLine + "\n" + secondLine);

        fragment.detailText.setText(detail);
        fragment.typeText.setText(typeLabel);
        fragment.lineOneText.setText(firstLine);
        // The second line is shown only for type 0; for every other type the view is emptied.
        fragment.lineTwoText.setText((type == 0) ? secondLine : "");

        fragment.actionButton.setText("GO BACK");

        // The Handler is created on the UI thread, where run is posted, so the listener is also
        // called there.
        new Handler().postDelayed(new ListenerNotifier(this), 1000);
        fragment.actionButton.setText("GO BACK");
    }
}
