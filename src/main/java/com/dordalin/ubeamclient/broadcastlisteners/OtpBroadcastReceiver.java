package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local receiver for OTP results: "FILTER_OTP_SMS_RECIEVED" (extras "status", "accountId") and
 * "FILTER_INVALID_OTP_RECEIVED" (extra "message"), and the MMID wait's "FILTER_MMID_SMS_RECIEVED"
 * (extras "mmid", "bankId") and "FILTER_INVALID_MMID_SMS_RECIEVED" ("bankId"), handed to the screen
 * that registered it.
 */
public class OtpBroadcastReceiver extends BroadcastReceiver {

    public interface OtpListener {
        void onOtpResult(boolean verified, String accountId);

        void onInvalidOtp(String message);

        void onPendingTransaction(Long transactionId);

        void onOtpReceived(String otp, long accountId);
    }

    private final OtpListener listener;

    public OtpBroadcastReceiver(OtpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("FILTER_INVALID_OTP_RECEIVED".equals(intent.getAction())) {
            listener.onInvalidOtp(intent.getStringExtra("message"));
        } else if ("FILTER_OTP_SMS_RECIEVED".equals(intent.getAction())) {
            listener.onOtpResult(intent.getBooleanExtra("status", false), intent.getStringExtra("accountId"));
        } else if ("FILTER_MMID_SMS_RECIEVED".equals(intent.getAction())) {
            listener.onOtpReceived(intent.getStringExtra("mmid"), intent.getLongExtra("bankId", 0));
        } else if ("FILTER_INVALID_MMID_SMS_RECIEVED".equals(intent.getAction())) {
            listener.onPendingTransaction(intent.getLongExtra("bankId", 0));
        }
    }
}
