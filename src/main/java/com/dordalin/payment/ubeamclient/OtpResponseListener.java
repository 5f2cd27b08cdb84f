/*
 * Receives the answer to the OTP request built in OnlinePaymentActivity.requestOtp. It closes the
 * activity's progress dialog, then chooses the next screen from the status: the server's OTP page,
 * a blank OTP page plus a timed fallback, the online OTP flow, or the plain payment fragment.
 */
package com.dordalin.payment.ubeamclient;

import android.app.Activity;

import com.android.volley.Response;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoSendOTP;

import app.util.log.Logger;

import java.util.Timer;

class OtpResponseListener implements Response.Listener<ProtoSendOTP.OTPResponse> {

    /**
     * Read directly for its progress dialog, retry timer and fragment-switching methods.
     * RetryTimerTask also reaches the activity through this field.
     */
    final OnlinePaymentActivity onlinePaymentActivity;
    final AccountModel model;
    /**
     * Passed in by requestOtp as the same activity, and checked for null by RetryTimerTask.
     */
    final Activity activity;

    OtpResponseListener(OnlinePaymentActivity onlinePaymentActivity, AccountModel model, Activity activity) {
        this.onlinePaymentActivity = onlinePaymentActivity;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onResponse(ProtoSendOTP.OTPResponse response) {
        // The dialog is dismissed only if the activity is not finishing, so a late response does
        // not act on a closed window.
        if (!onlinePaymentActivity.isFinishing() && onlinePaymentActivity.progressDialog != null && onlinePaymentActivity.progressDialog.isShowing()) {
            onlinePaymentActivity.progressDialog.dismiss();
        }
        Logger.info(OnlinePaymentActivity.TAG, response.toString());

        ProtoSendOTP.OTPResponse.STATUS_CODES status = response.getStatus();

        switch (status) {
            case USE_HTML:
                new AccountHelper().markOtpSent(model);
                onlinePaymentActivity.showAddUpiAccountDialog(response.getHtmlpage());
                break;
            // Shows the OTP page without html, then schedules RetryTimerTask to return to the
            // payment fragment after the server's wait time. A wait of 30 seconds schedules it at
            // 30000 ms. An existing timer is reused.
            case WAIT:
                new AccountHelper().markOtpSent(model);

                onlinePaymentActivity.showAddUpiAccountDialog(null);
                long timeInSec = response.getWaitTimeInSec();
                if (onlinePaymentActivity.retryTimer == null) {
                    onlinePaymentActivity.retryTimer = new Timer();
                }
                // Fall back to the payment screen once the wait time is over
                onlinePaymentActivity.retryTimer.schedule(new RetryTimerTask(OtpResponseListener.this), timeInSec * 1000);
                break;
            case REUSE:
                onlinePaymentActivity.showOnlineOtpFragment();
                break;
            // Any other status falls back to the normal payment screen.
            default:
                onlinePaymentActivity.showPaymentFragment();
                break;
        }
    }
}
