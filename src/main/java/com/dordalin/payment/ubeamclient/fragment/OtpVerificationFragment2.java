/*
 * Shows a waiting screen while an OTP for the active account is obtained. It can render HTML
 * passed in the arguments in a WebView and can let the user type the OTP by hand. onAttach
 * requires the host activity to implement OtpFragmentListener and registers a local broadcast
 * receiver for OTP actions; onInvalidOtp and onOtpResult forward their results to that listener.
 * onResume starts a 180-second timer that reports a timeout. Manual submission, onPause, onDetach,
 * onInvalidOtp and onOtpResult each cancel that timer. A manually entered six-character OTP is
 * stored in OtpCache under an account id and type key before the listener is told.
 */
package com.dordalin.payment.ubeamclient.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.apache.commons.lang3.StringUtils;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import app.data.sync.Analytics;
import app.core.common.util.OtpCache;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class OtpVerificationFragment2 extends AppVisibilityFragment implements OtpBroadcastReceiver.OtpListener {

    private static final String TAG = OtpVerificationFragment2.class.getSimpleName();
    private EditText otpInput;
    private Button nextButton;
    private OtpBroadcastReceiver smsReceiver;
    private OtpFragmentListener listener;
    private WebView webView;
    /**
     * Defaults to true and is overridden by the ShowManualOtpEntry argument; it decides whether
     * the info text offers a clickable link that reveals the input.
     */
    private boolean showManualOtpEntry = true;
    /**
     * A cancelled java.util.Timer cannot schedule again, so onResume creates a fresh one each
     * time.
     */
    private Timer otpTimer;

    /**
     * Counts page starts whose URL matches the bank's ACS page; onPageFinished acts only when the
     * count is exactly 2.
     */
    private int acsPageLoadCount  = 0;

    /**
     * Implemented by the hosting activity and called from the manual input, the broadcast
     * callbacks and the timeout timer.
     */
    public interface OtpFragmentListener {
        void onOtpSubmitted(boolean successful, String message);

        void onInvalidOtp(String message);

        void onTimeout();
    }

    private void loadHtmlData() {
        // Nothing is configured or loaded unless the html_data argument is present and non-empty.
        if (getArguments() != null && !StringUtils.isEmpty(getArguments().getString(
                "html_data", ""))) {
            configureWebView();
            // The HTML is base64-encoded and loaded with the "base64" encoding, so characters such
            // as '#' or '%' in the markup are not read as URL syntax by loadData.
            webView.loadData(UIUtil.encodeBase64(getArguments().getString(
                    "html_data", "")), "text/html; charset=UTF-8", "base64");
        }
    }

    private void showManualOtpInput() {
        otpInput.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp = otpInput.getText().toString();
                // Only exactly six characters pass; anything else shows an error. Six whitespace
                // characters pass this test but fail the blank check below, and then the click
                // does nothing.
                if (otp != null && !otp.isEmpty() && otp.length() == 6) {
                    if (!StringUtils.isBlank((CharSequence) otp) && otp.length() == 6) {
                        AccountModel selectedAccount = UpiUtils.getActiveAccount();
                        Long accountId = selectedAccount.getAccountId();
                        // With a null account id the OTP is neither cached nor reported.
                        if (accountId != null) {
                            String accountType = String.valueOf(selectedAccount.getAccountType());
                            String accountIdString = String.valueOf(accountId);
                            // The key joins account id and type with an underscore; for example,
                            // account 42 of type 1 gives "42_1". Any reader of OtpCache must build
                            // the same key.
                            String key = accountIdString + "_" + accountType;
                            OtpCache.getInstance().put(key, otp);
                            Logger.info(TAG , " here otp = [hidden]");
                            // The listener receives the account id as its message, not the OTP;
                            // the OTP reaches others only through OtpCache.
                            listener.onOtpSubmitted(true, accountIdString);
                            // Cancelled after submission so a later onTimeout cannot follow a
                            // successful entry.
                            if(otpTimer!=null){
                                otpTimer.cancel();
                            }
                        }
                    }
                } else {
                    otpInput.setError("Please enter otp.");
                }
            }
        });
    }

    private void configureWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // On the second load of the bank's ACS page, switch to its last tab
                if (url.contains("www.citibank.co.in/acspage/cap_nsapi.so") && acsPageLoadCount == 2) {
                    // The injected script clicks the page's last tab button through its own "$"
                    // selector, so it relies on that page's markup.
                    view.loadUrl("javascript:$(\".right .tab-but li:last\").click();");
                }

                Analytics.track("ONLINE_TRANSACTION", "PAGE_LOAD_FINISHED:URL=" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.contains("www.citibank.co.in/acspage/cap_nsapi.so")) {

                    // Incremented when a load starts, so the count already reads 2 when the second
                    // matching load finishes; third and later loads skip the click.
                    ++acsPageLoadCount;
                }
                Analytics.track("ONLINE_TRANSACTION", "PAGE_LOAD_STARTED:URL=" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String
                    description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.info(TAG, "Got Error Code " + errorCode);
                Analytics.track("ONLINE_TRANSACTION", "PAGE_LOAD_ERROR:URL=" + failingUrl + "PAGE_LOAD_ERROR_CODE" + errorCode);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The newer overload forwards to the older one, so logging and analytics for load
                // errors live in one place.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        });

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript must be enabled for the injected tab click and for any scripts in the
        // supplied HTML.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement OtpFragmentListener fails here at attach time rather
            // than at the first callback.
            listener = (OtpFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement FragmentInteraction");
        }

        // Guarded so the receiver is registered only once; onDetach unregisters it and clears the
        // field.
        if (smsReceiver == null) {
            smsReceiver = new OtpBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            // The receiver is registered with the local broadcast manager for these two actions
            // only, so the fragment hears only broadcasts sent through that manager.
            intentFilter.addAction("FILTER_OTP_SMS_RECIEVED");
            intentFilter.addAction("FILTER_INVALID_OTP_RECEIVED");
            androidx.localbroadcastmanager.content.LocalBroadcastManager
                    .getInstance(getActivity())
                    .registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must also be a BaseDrawerActivity, because the title is set through its
        // toolbar.
        super.onCreate(savedInstanceState);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle("Getting OTP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View otpView = inflater.inflate(R.layout.waiting_screen, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // Read before initViews, because setupInfoText decides from this flag whether to show
            // the manual-entry link.
            showManualOtpEntry = args.getBoolean("ShowManualOtpEntry", true);
        }
        initViews(otpView);
        return otpView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulled so a timer that still fires logs a message instead of calling a detached host.
        listener = null;
        if (smsReceiver != null) {
            // Pairs with the registration in onAttach, so each attach has at most one live
            // receiver.
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        if(otpTimer!=null){
            otpTimer.cancel();
        }
    }

    @Override
    public void onOtpReceived(String senderName, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if(otpTimer!=null){
            otpTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pause cancels the previous timer, so the 180-second countdown restarts from full
        // every time the screen returns.
        otpTimer = new Timer();

        otpTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread, so the listener's
                // onTimeout is called off the UI thread.
                if (listener != null) {
                    listener.onTimeout();
                } else {
                    Logger.info(TAG, "mlistener is null now");
                }
            }
        }, 180000L);
    }

    @Override
    public void onPendingTransaction(Long accountId) {
    }

    private void initViews(View parent) {
        setupInfoText(parent);
        otpInput = parent.findViewById(R.id.et_manual_otp);
        nextButton = parent.findViewById(R.id.otp_next_button);
        webView = parent.findViewById(R.id.f_verify_msisdn_webview);
        loadHtmlData();
    }

    /**
     * The resource string must contain "click" followed later by "to enter"; the link spans from
     * "click" up to "to enter". For example, in "...click here to enter OTP" the link covers
     * "click here ".
     */
    private void setupInfoText(View parent) {
        TextView verificationScreenInfo = parent.findViewById(R.id.verification_screen_info);
        String otpMessageString = getString(R.string.fetching_otp_message);
        // Without manual entry the text is plain and offers no way to reveal the input.
        if (!showManualOtpEntry) {
            verificationScreenInfo.setText(getString(R.string.fetching_otp_without_enter_otp_message));
            verificationScreenInfo.setVisibility(View.VISIBLE);
        } else {
            SpannableString spanString = new SpannableString(otpMessageString);
            int clickPosition = otpMessageString.indexOf("click");
            int toPosition = otpMessageString.indexOf("to enter");
            spanString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View textView) {
                    // Reveals the input and button; the button's submit listener is attached only
                    // at this point.
                    showManualOtpInput();
                }
            }, clickPosition, toPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Enlarges the link text to 1.2 times the surrounding size.
            spanString.setSpan(new RelativeSizeSpan(1.2f), clickPosition, toPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            verificationScreenInfo.setText(spanString);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            verificationScreenInfo.setMovementMethod(LinkMovementMethod.getInstance());
            verificationScreenInfo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onInvalidOtp(String string) {
        Logger.info(TAG, "invalid otp received with String message = " + string);
        if(otpTimer!=null){
            otpTimer.cancel();
        }

        // The timer is cancelled first so a timeout cannot follow the invalid-OTP report.
        listener.onInvalidOtp(string);
    }

    @Override
    public void onOtpResult(boolean success, String message) {
        if(otpTimer!=null){
            otpTimer.cancel();
        }
        // Passes the success flag and message through unchanged after stopping the timeout.
        listener.onOtpSubmitted(success, message);
    }
}
