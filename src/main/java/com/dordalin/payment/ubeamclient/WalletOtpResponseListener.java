/*
 * Turns the server's answer to an OTP request into a screen change on the wallet top-up activity.
 * It closes the progress dialog. WAIT and USE_HTML then record on the account that an OTP was sent
 * and open the OTP verification fragment, and WAIT also schedules a delayed switch to the offline
 * OTP fragment. REUSE opens the online OTP fragment and any other status opens the offline one.
 */
package com.dordalin.payment.ubeamclient;

import android.app.Activity;

import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoSendOTP;

import app.util.log.Logger;
import com.android.volley.Response;

import java.util.Timer;

class WalletOtpResponseListener implements Response.Listener<ProtoSendOTP.OTPResponse> {

    final WalletTopUpActivity walletActivity;
    final AccountModel model;
    final Activity activity;

    WalletOtpResponseListener(WalletTopUpActivity walletActivity,
                        AccountModel model,
                        Activity activity) {
        this.walletActivity = walletActivity;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onResponse(ProtoSendOTP.OTPResponse response) {

        // Skipped when the activity is finishing or no visible dialog exists.
        if (!walletActivity.isFinishing() && walletActivity.progressDialog != null && walletActivity.progressDialog.isShowing()) {
            walletActivity.progressDialog.dismiss();
        }

        Logger.debug(WalletTopUpActivity.TAG, response.toString());
        ProtoSendOTP.OTPResponse.STATUS_CODES statusCode = response.getStatus();
        switch (statusCode) {
            case WAIT:
                new AccountHelper().markOtpSent(model);
                walletActivity.showAddUpiAccountDialog(null);

                long waitTimeInSec = response.getWaitTimeInSec();
                if (walletActivity.retryTimer == null) {
                    walletActivity.retryTimer = new Timer();
                }

                // The seconds are multiplied as a long, so a wait of 45 gives a 45000 ms delay;
                // the timer is created once and reused.
                walletActivity.retryTimer.schedule(new WaitRetryTask(this), waitTimeInSec * 1000);
                break;
            case USE_HTML:
                new AccountHelper().markOtpSent(model);
                walletActivity.showAddUpiAccountDialog(response.getHtmlpage());
                break;
            case REUSE:
                walletActivity.showOnlineOtpFragment();
                break;
            default:
                walletActivity.showOfflineOtpFragment();
                break;
        }
    }
}
