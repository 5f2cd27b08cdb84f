/*
 * Shows a waiting screen while an OTP is confirmed by broadcast, and reports the outcome to the
 * hosting activity through OtpListener. onAttach binds the activity as listener and registers an
 * OtpBroadcastReceiver on LocalBroadcastManager; that receiver calls back into onOtpResult or
 * onInvalidOtp, which cancel the timeout and forward the result. onResume arms a timer that
 * reports a timeout after two minutes, and onPause cancels it. When manual entry is allowed, a
 * clickable span in the info text reveals an input field, and a six-character OTP typed there is
 * cached and reported as verified.
 */
package com.dordalin.payment.ubeamclient.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.log.Logger;
import app.core.common.util.OtpCache;
import app.data.sync.UpiUtils;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import java.util.Timer;
import java.util.TimerTask;

public class OtpVerificationFragment extends AppVisibilityFragment implements OtpBroadcastReceiver.OtpListener {

    /**
     * Hosting activity, set in onAttach and cleared in onDetach; the broadcast callbacks and the
     * manual-entry handler call it without a null check, so they only work while the fragment is
     * attached.
     */
    private OtpListener listener;
    private final static String TAG = OtpVerificationFragment.class.getSimpleName();
    /**
     * Set from the "ShowManualOtpEntry" argument in onCreateView and true when that argument is
     * absent; it decides whether the info text carries the manual-entry link.
     */
    private boolean showManualOtpEntry = true;
    private OtpBroadcastReceiver smsReceiver;
    private EditText manualOtpInput;
    private Button nextButton;
    /**
     * Replaced on every onResume because a cancelled java.util.Timer cannot schedule new tasks; it
     * is cancelled on pause and whenever a result arrives.
     */
    private Timer otpTimer;

    public interface OtpListener {
        void onOtpVerified(boolean status, String accountId);

        void onOtpInvalid(String message);

        void onOtpTimeout();
    }

    /**
     * Runs only from the clickable span: it reveals the hidden input and Next button and installs
     * the handler that accepts the typed OTP.
     */
    private void submitManualOtp() {
        manualOtpInput.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp = manualOtpInput.getText().toString();
                // Only input of exactly six characters goes on; any other length, including empty,
                // shows the error on the field.
                if (otp != null && !otp.isEmpty() && otp.length() == 6) {
                    // Six spaces pass the length check but stop here, and no error is shown.
                    if (!StringUtils.isBlank((CharSequence) otp)) {
                        if (otp.length() == 6) {
                            //save state
                            AccountModel accountModel = UpiUtils.getActiveAccount();
                            String accountNumber = accountModel.getAccountPrimaryNumber();
                            // With no primary account number nothing is cached or reported, and
                            // the timer keeps running.
                            if (accountNumber != null) {
                                String accountType = String.valueOf(accountModel.getAccountType());
                                String account = String.valueOf(accountNumber);
                                // The cache key joins account number and type, e.g. number
                                // 9876543210 with type 2 gives "9876543210_2".
                                String key = account + "_" + accountType;
                                OtpCache.getInstance().put(key, otp);

                                Logger.info(TAG, " here otp entered manually");
                                // Reported as verified with no server call here; the timer is
                                // cancelled right after, so the two-minute timeout cannot also
                                // fire.
                                listener.onOtpVerified(true, account);
                                if (otpTimer != null) {
                                    otpTimer.cancel();
                                }
                            }

                        }
                    }
                } else {
                    manualOtpInput.setError("Please enter otp.");
                }
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OtpListener, otherwise attaching fails with a
            // ClassCastException.
            listener = (OtpListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
        // The null check keeps a repeated attach from registering a second receiver; onDetach
        // unregisters and clears it, so the next attach registers afresh.
        if (smsReceiver == null) {
            smsReceiver = new OtpBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            // Both actions go to the same receiver, which was constructed with this fragment as
            // its callback target.
            intentFilter.addAction("FILTER_OTP_SMS_RECIEVED");
            intentFilter.addAction("FILTER_INVALID_OTP_RECEIVED");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.waiting_screen, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before bindViews, because showFetchingMessage branches on this flag.
            showManualOtpEntry = bundle.getBoolean("ShowManualOtpEntry", true);
        }
        bindViews(view);
        // Together with onPrepareOptionsMenu clearing the menu, this keeps the screen free of
        // options menu items.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared first, so a timer task that fires after detaching finds no listener and only
        // logs.
        listener = null;
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending timeout while the screen is not visible; onResume then starts a fresh
        // two-minute wait instead of continuing the old one.
        if (otpTimer != null) {
            otpTimer.cancel();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stop waiting for the OTP after two minutes
        otpTimer = new Timer();
        // The task runs on the Timer's own background thread, so onOtpTimeout is called off the UI
        // thread.
        otpTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Read once: onDetach may null the field on the main thread after the check.
                OtpListener otpListener = listener;
                if (otpListener != null) {
                    otpListener.onOtpTimeout();
                } else {
                    Logger.info(TAG, "mlistener is null now");
                }
            }
        }, 120000);
    }


    private void bindViews(View view) {
        showFetchingMessage(view);
        manualOtpInput = view.findViewById(R.id.et_manual_otp);
        nextButton = view.findViewById(R.id.otp_next_button);

    }

    private void showFetchingMessage(View view) {
        TextView infoText = view.findViewById(R.id.verification_screen_info);
        String messageBase = getString(R.string.fetching_otp_message);
        if (!showManualOtpEntry) {
            infoText.setText(getString(R.string.fetching_otp_without_enter_otp_message));
            infoText.setVisibility(View.VISIBLE);
        } else {
            SpannableString spannableString = new SpannableString(messageBase);
            // The message must contain "click" and, after it, "to enter"; the span runs from the
            // start of "click" up to just before "to enter", so "...click here to enter..." makes
            // "click here " tappable.
            int startIndex = messageBase.indexOf("click");
            int endIndex = messageBase.indexOf("to enter");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    submitManualOtp();
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            infoText.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpan would not react to taps.
            infoText.setMovementMethod(LinkMovementMethod.getInstance());
            infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInvalidOtp(String message) {
        Logger.info(TAG, "invalid otp received with String message = " + message);
        // Cancelling first keeps the timeout from firing after a result has already been
        // delivered.
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        listener.onOtpInvalid(message);
    }

    @Override
    public void onPendingTransaction(Long pendingTransactionId) {

    }

    @Override
    public void onOtpResult(boolean otpResponse, String accountId) {
        // Same cancel-then-forward order as onInvalidOtp, so the activity gets either a result or
        // a timeout, not both.
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        listener.onOtpVerified(otpResponse, accountId);
    }

    @Override
    public void onOtpReceived(String otp, long accountNumber) {
    }
}
