/*
 * Timer task scheduled on a WAIT answer. When it fires, on the timer's thread, it switches the
 * activity back to the payment fragment if an activity was given.
 */
package com.dordalin.payment.ubeamclient;

import java.util.TimerTask;

class RetryTimerTask extends TimerTask {
    final OtpResponseListener listener;

    RetryTimerTask(OtpResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity != null) {
            listener.onlinePaymentActivity.showPaymentFragment();
        }
    }
}
