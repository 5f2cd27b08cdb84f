/*
 * Delayed Timer job that switches the wallet top-up screen to its offline OTP fragment if the
 * listener's activity is non-null.
 */
package com.dordalin.payment.ubeamclient;

import java.util.TimerTask;

class WaitRetryTask extends TimerTask {

    final WalletOtpResponseListener listener;

    WaitRetryTask(WalletOtpResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        if(listener.activity != null) {
            listener.walletActivity.showOfflineOtpFragment();
        }
    }
}
