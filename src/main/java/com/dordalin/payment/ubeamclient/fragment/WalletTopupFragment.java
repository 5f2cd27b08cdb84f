/*
 * Runs a wallet top-up inside a WebView: it builds a protobuf top-up request from the active
 * account, posts it with Volley and renders the HTML the server sends back. From there the flow
 * depends on the account type. Card and bank pages load in the WebView until a terminal URL
 * triggers a status query. UPI accounts are handed to an in-app payment screen or an external UPI
 * app, and that result is reported back to the server. Local broadcast receivers feed in OTP SMS
 * text, UPI registration results, deep-link account choices and PIN-entry events, while the shared
 * fields refId, txnId, account and the pending flags tie these asynchronous callbacks together and
 * onCreateView must run first because it builds the request and binds the views they use.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gc.materialdesign.views.ButtonFlat;
import com.jaldelor.upilibrary.UpiMakePaymentActivity;
import com.jaldelor.upilibrary.crypto.AesCipher;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.payment.ubeamclient.view.LoaderView;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;
import com.dordalin.upay.protocol.ProtoTransactionStatus;
import com.dordalin.upay.protocol.ProtoTransactionStatus.StatusRequest;
import com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse;
import com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES;
import com.dordalin.upay.protocol.ProtoUPIDoService;
import com.dordalin.upay.protocol.ProtoUPIInitPayment;
import com.dordalin.upay.protocol.ProtoWalletTopup;
import com.dordalin.upay.protocol.ProtoWalletTopup.PayRequest;
import com.dordalin.upay.protocol.ProtoWalletTopup.ResponseData;
import com.dordalin.upay.protocol.ProtoWalletTopup.WalletTopupRequest;
import com.dordalin.upay.protocol.ProtoWalletTopup.WalletTopupResponse;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import crypto.AesEncryptor;
import crypto.HmacHexSigner;
import app.upi.account.UpiRegistrationManager;
import app.data.sync.Analytics;
import app.data.sync.UpiUtils;
import app.codec.RsaEncryptor;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the registration listener so handleDeepLink can pass this fragment to
 * UpiRegistrationManager.start; the host activity must also implement PaymentListener, or onAttach
 * throws.
 */
public class WalletTopupFragment extends Fragment implements UpiRegistrationManager.UpiRegistrationListener {
    public static final String TAG = WalletTopupFragment.class.getSimpleName();

    /**
     * Fragment arguments captured once in onCreateView; every reader null-checks them because the
     * fragment may be created without a bundle.
     */
    private Bundle arguments;
    /**
     * Reference generated in buildTopupRequest. It becomes the TransactionModel display id and,
     * through Long.parseLong, its numeric id, and it is sent as refid, customerRefId and the tr
     * parameter of the UPI URI, so it has to stay numeric.
     */
    private String refId;
    /**
     * Host activity cast in onAttach and set to null in onDetach; callbacks that can arrive late
     * check it before use.
     */
    private PaymentListener listener;
    private WebView webView;
    private SharedPreferences prefs;
    private UserData customer;
    /**
     * One-shot timer created by startRetryTimer that hides the loader after one second; showing
     * the loader, pausing, stopping or detaching cancels it, so a stale hide cannot remove a newer
     * loader.
     */
    private Timer timer;
    private LoaderView loaderView;
    /**
     * Main-looper handler that receives the timer's message 2, so the loader is hidden on the UI
     * thread even though TimerTask runs on the timer's own thread.
     */
    private Handler handler;
    private String currentUrl;
    /**
     * Reset on each startRetryTimer call; together with responseTime it only feeds the
     * elapsed-time log lines.
     */
    private long lastRequestTime;
    private long responseTime;
    private AccountModel account;
    private String trxType;
    /**
     * loadArguments always sets this to false, so deductCredits takes the merchant-then-generic
     * path.
     */
    private boolean useGenericCredit;
    private double amount;
    /**
     * UPI message id generated once per onCreateView and reused as upiTxnId in the top-up request,
     * pay_txnid for the payment screen, tid in the UPI URI and msgId in the init and do-service
     * requests, so all of them describe one payment.
     */
    private String txnId;
    View goBackBar;
    ButtonFlat goBackButton;
    ButtonFlat retryButton;
    /**
     * Action strings must match the ones used by the senders of these local broadcasts, or the
     * receivers below never fire.
     */
    private final IntentFilter filterOtp = new IntentFilter("FILTER_GENERIC_OTP_SMS_RECIEVED");
    private final IntentFilter filterUpiDeepLink = new IntentFilter("UPI_DEEP_LINKING_ACTION");
    private final IntentFilter filterUpiRegistration = new IntentFilter("UPI_LIBRARY_REGISTRATION_ACTION");
    private final IntentFilter filterPinEntry = new IntentFilter("PIN_ENTRY_ACTION");
    /**
     * Kept after the first send so a RETRY from showActionPopup can resend the same request, with
     * the same refId and request time.
     */
    ProtoWalletTopup.WalletTopupRequest.Builder requestBuilder;
    private TextView otpInfoText;
    private Button copyOtpButton;
    /**
     * Set in onPageStarted and subtracted in onPageFinished to log how long each page took to
     * load.
     */
    long pageStartTime=0;
    /**
     * True until the first onPageStarted for a credit-card account, which is the only page that
     * gets the bank-redirect loader message.
     */
    boolean firstLoad = true;
    private LinearLayout otpContainer;
    /**
     * Both totals are reset in buildTopupRequest, to the amount and to 0, and saveWalletTxnRecord
     * receives their difference as the amount to pay.
     */
    private double totalAmount = 0;
    private double creditsUsed = 0;
    private boolean payOnlyByCredit = false;
    /**
     * Tracks onResume/onPause; showLoader and the wallet_topup error popup do nothing while it is
     * false, so no UI is shown for a paused screen.
     */
    private boolean isVisible = false;
    /**
     * Set when the top-up response carries data and cleared by the next onPageFinished, which then
     * shows the go-back bar once for the rendered page.
     */
    private boolean pendingStatusCheck = false;
    /**
     * Set only by showOtp for credit-card accounts; once true, later OTP SMS broadcasts are
     * ignored.
     */
    private boolean otpReceived = false;
    /**
     * Holds the display HTML that points at the card terminal URL; it is cleared when that URL
     * finishes loading.
     */
    private String pgHtml;
    /**
     * Saved in onAttach because buildTopupRequest needs the application object to read the CVV
     * stored in its extras.
     */
    private Activity hostActivity;
    /**
     * Takes SMS text broadcast by the app's SMS listener, pulls out a six-digit OTP and shows it
     * above the bank page.
     */
    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(TAG, "SMS Recieved");
            Bundle bundle = intent.getExtras();
            // The broadcast must carry extras; only the sms text is needed before the keyword
            // check, and the sender is read for logging only.
            String message = bundle.getString("sms");
            if (message != null && !message.isEmpty()) {
                String lowerMessage = message.toLowerCase();
                // Lower-casing first makes the keyword test case-insensitive, so a message
                // containing OTP or One Time Password both qualify.
                if (lowerMessage.contains("otp") || lowerMessage.contains("one time password")) {
                    String sender = bundle.getString("sender");
                    Logger.info(TAG, "SMS Recieved from " + sender);
                    // A six-digit run preceded by whitespace or the start of the text and not
                    // followed by another digit; a seven-digit run fails the lookahead and cannot
                    // match.
                    Pattern p = Pattern.compile("(\\s|^)(\\d{6})(?!\\d)(\\s*|.)");
                    Matcher m = p.matcher(message);
                    if (m.find()) {
                        // For example, the text "Your OTP is 123456." matches " 123456"; trimming
                        // gives "123456", and any dot picked up by the last group is stripped.
                        String otp = m.group().trim().replaceAll("\\.","");
                        Logger.info(TAG, "OTP Recieved");
                        if (!otpReceived) {
                            showOtp(otp);
                        }
                    }
                }
            }
        }
    };

    /**
     * Fires on the PIN-entry action and unregisters itself first, so initUpiPayment is sent at
     * most once per attach.
     */
    private BroadcastReceiver upiInitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(upiInitReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upiInitReceiver);
            initUpiPayment();
        }
    };

    /**
     * Set when the WebView hits the UPI invoke URL; it tells registrationReceiver that a payment
     * is waiting on the registration result.
     */
    private boolean registrationPending = false;
    /**
     * Receives the result of UPI library registration started from handleDeepLink and either
     * continues to the payment screen or ends the flow with a failure dialog.
     */
    private BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSuccess = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS",false);
            boolean isListKeyFailure = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE", false);
            // The success value is stored as the logout-pending flag, which handleDeepLink later
            // checks to skip registration and go straight to payment.
            DordaLinApplication.getInstance().setLogoutPending(isSuccess);
            if(registrationReceiver != null) {
                // Unregistered after the first result, so a repeated broadcast cannot launch a
                // second payment.
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
            }
            // Without a pending payment, the result only updates the application flag and nothing
            // is launched.
            if (registrationPending) {
                if (isSuccess) {
                    launchUpiPayment();
                } else {
                    // A list-key failure gets its own message; any other unsuccessful registration
                    // uses the generic registration failure text.
                    int msgID = isListKeyFailure?R.string.error_msg_list_key_failure:R.string.error_msg_library_registration_failure;
                    showFailureDialog(msgID);
                }
            }
        }
    };



    /**
     * The button callback and dismissal end the same way, and only the first to run acts: a
     * cancellation toast, then leaving the screen.
     */
    private void showFailureDialog(int msgID) {
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(getActivity());
        alertDialogBuilder.iconRes(R.drawable.ic_failed);
        alertDialogBuilder.title("Sorry");
        alertDialogBuilder.content(msgID);
        alertDialogBuilder.positiveText("OK");
        // A one-element array gives both anonymous callbacks a shared mutable flag, which a
        // captured local variable cannot be; pressing OK also dismisses the dialog, so without it
        // the cancellation would run twice.
        final boolean[] handled = {false};

        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback(){
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (handled[0]) return;
                handled[0] = true;
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                listener.setLoaderVisible(true);
                getActivity().onBackPressed();
            }
        });

        alertDialogBuilder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (handled[0]) return;
                handled[0] = true;
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                listener.setLoaderVisible(true);
                getActivity().onBackPressed();
            }
        });

        alertDialogBuilder.show();
    }


    /**
     * Receives the UPI account the user picked for a deep link, reloads it as the active account
     * and continues the payment.
     */
    private BroadcastReceiver deepLinkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(TAG, "Deep Link received");
            // A missing extra gives id 0; the lookup result is used without a null check, so the
            // sender must supply an existing UPI account id.
            long accountId = intent.getLongExtra("upiAccountId", 0);
            account = AccountModel.findByIdAndType(accountId, AccountMasterModel.AccountType.UPI);
            // The account's extra data must contain accountStatus; exactly "ONUS" marks it as
            // on-us and is passed to the payment screen.
            isOnUs = account.getExtraData().get("accountStatus").toString().equals("ONUS");
            handleDeepLink();
        }
    };

    /**
     * Chooses the positive-button label and action in showActionPopup: RETRY resends the top-up
     * request and GO_BACK leaves through the listener.
     */
    enum ErrorAction {
        RETRY,
        GO_BACK,
    }

    /**
     * Set from the account's accountStatus and sent to the in-app payment screen as isOnUs.
     */
    private boolean isOnUs;
    /**
     * Both come from the top-up response; payeeVpa is the payee address for UPI payments, and
     * upiInvokeUrl is the URL fragment that shouldOverrideUrlLoading intercepts to start the UPI
     * hand-off.
     */
    private String payeeVpa;
    private String upiInvokeUrl;

    /**
     * Callbacks into the host activity for the loader, transaction status, navigation, the saved
     * reference and the payment-in-progress state.
     */
    public interface PaymentListener {
        void setLoaderVisible(boolean visible);

        void onTransactionStatus(TransactionModel.TransactionStatus transactionStatus);
        void goBack();
        void onTxnReferenceSaved(String refId);
        void setPaymentInProgress(boolean status);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 139: in-app UPI payment screen, 140: external UPI app
        if (requestCode == 139) {
            if (resultCode == Activity.RESULT_OK) {
                // The in-app payment screen returns its result in the txnId, rescCode and rescDesc
                // extras, which are forwarded to the server.
                String txnId = data.getStringExtra("txnId");
                String responseCode = data.getStringExtra("rescCode");
                String Status = data.getStringExtra("rescDesc");
                doUpiService(txnId, responseCode, Status);
            } else {
                // Any result other than RESULT_OK counts as cancellation: toast, loader on, then
                // the same back navigation as the failure dialog.
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                listener.setLoaderVisible(true);
                getActivity().onBackPressed();
            }
        } else if (requestCode == 140) {
            // The external-app result is processed only when the account id equals
            // Integer.MAX_VALUE; for any other account it is ignored.
            if (account.getAccountId() == Integer.MAX_VALUE) {
                if (resultCode == Activity.RESULT_OK) {
                    String response = (String) data.getExtras().get("response");
                    String[] stringArr;
                    String txnId = "", responseCode = "", Status = "";
                    if (!StringUtils.isEmpty(response)) {
                        // The response is an &-separated list of key=value pairs read by position:
                        // the first, second and fourth values are used and the third is skipped.
                        // For example, "a=T1&b=00&c=X&d=DONE" yields T1, 00 and DONE.
                        stringArr = response.split("&");
                        try {
                            txnId = stringArr[0].split("=")[1];
                            responseCode = stringArr[1].split("=")[1];
                            Status = stringArr[3].split("=")[1];
                        } catch (Exception e) {
                            // missing fields keep their earlier values
                        }
                    }
                    doUpiService(txnId, responseCode, Status);
                } else {
                    Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                    listener.setLoaderVisible(true);
                    getActivity().onBackPressed();
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            hostActivity = activity;
            // The host activity must implement PaymentListener; the rethrown ClassCastException
            // keeps the failure at attach time instead of at the first callback.
            listener = (PaymentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement OnFragmentInteractionListener");
        }

        // These three receivers are registered on attach and unregistered in onDetach, so they
        // only live while the fragment is attached.
        if (otpReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(otpReceiver, filterOtp);
        }
        if(deepLinkReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deepLinkReceiver, filterUpiDeepLink);
        if(upiInitReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(upiInitReceiver, filterPinEntry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.info("Time", "starting Wallet Topup Fragment at  "+System.currentTimeMillis());
        View view = inflater.inflate(R.layout.fragment_wallet_topup, container, false);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle("Payment");


        arguments = getArguments();

        // Registering the RegistrationReceiver
        if(registrationReceiver != null) {
            // It is unregistered in onDetach, when it handles a result, and in launchUpiPayment;
            // LocalBroadcastManager tolerates unregistering a receiver that is not registered.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(registrationReceiver, filterUpiRegistration);
        }

        // Kept for handleDeepLink, which reads it; the UPI settings themselves come from
        // SecureSettings.
        prefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();

        // A new id on each view creation, so a recreated view starts a separate UPI payment id.
        txnId = app.upi.account.UpiUtils.generateTxnId();
        isVisible = true;
        // The loader must exist before stopTimerAndShowLoader uses it, and the views must be bound
        // before initPaymentData, because setupWebView and the response handlers touch the WebView
        // and the go-back bar.
        loaderView = new LoaderView(view, "");
        stopTimerAndShowLoader();
        createHandler();
        bindViews(view);
        initPaymentData();
        Logger.info("Time", "Finishing Wallet Top up Fragment at  "+System.currentTimeMillis());
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (timer != null) {
            timer.cancel();
        }
        // Cancels requests tagged with this fragment (UPI init, status and do-service), while
        // onStop cancels those tagged with TAG, which covers the wallet_topup request.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(this);
        listener = null;

        if (otpReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpReceiver);
        }
        if(deepLinkReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deepLinkReceiver);

        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
        }

        if(upiInitReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upiInitReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag suppresses the loader and the top-up error popup while paused, and
        // cancelling the timer stops a pending loader hide.
        isVisible = false;
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timer != null)
            timer.cancel();
        // Only the wallet_topup request carries the TAG tag, so the status and UPI requests
        // survive a stop and end only at detach.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(TAG);
    }

    /**
     * Saves a pending local record, picks the loader style, then posts the wallet_topup request.
     * The response renders the returned HTML, and an error shows the go-back popup.
     */
    private void startTopupRequest() {
        // buildTopupRequest assigns refId before the first call, so whenever refId is set the
        // listener receives a cancelled status before the new attempt starts, the first attempt
        // included.
        if (refId != null && listener != null) {
            listener.onTransactionStatus(TransactionModel.TransactionStatus.cancelled);
        }
        // The record is saved before the network call so later status updates can find it by
        // refId; with credits at 0 the amount to pay equals totalAmount.
        saveWalletTxnRecord(arguments, creditsUsed, totalAmount - creditsUsed);

        WalletTopupRequest request = requestBuilder.build();
        // Only a card payment outside the online-OTP flow shows the redirect message; every other
        // case shows the plain loader.
        if (account.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD) && !payOnlyByCredit) {
            if (arguments != null && arguments.getBoolean("is_online_otp_flow", false)) {
                stopTimerAndShowLoader();
            } else {
                showLoader("Redirecting to bank page.");
            }
        } else {
            stopTimerAndShowLoader();
        }
        Analytics.logEvent("TOPUP_WALLET", "STARTED:API=wallet_topup");
        Request<?> pRequest = new ProtoRequest<>(Request.Method.POST, "https://payments.example/app_server/customer/wallet_topup", request, WalletTopupResponse.getDefaultInstance(), new Response.Listener<WalletTopupResponse>() {
            @Override
            public void onResponse(WalletTopupResponse response) {
                Logger.info(TAG, "onResponse = " + response);
                Analytics.logEvent("TOPUP_WALLET", "SUCCESS:API=wallet_topup");
                responseTime = System.currentTimeMillis();
                Logger.info(TAG, "onResponse  time diff =  " + (responseTime - lastRequestTime));
                // The transaction outcome is handled only when the response has data; the HTML
                // below is loaded either way.
                if (response.hasResponseData()) {
                    ResponseData responseData = response.getResponseData();
                    payeeVpa = responseData.getPayeeVpa();
                    upiInvokeUrl = responseData.getUpiInvokeUrl();
                    // Any server status other than FAILED, IN_PROGRESS or CANCELLED is treated as
                    // success.
                    TransactionModel.TransactionStatus status = TransactionModel.TransactionStatus.success;
                    if (responseData.getStatus().equals(ResponseData.STATUS.FAILED)) {
                        status = TransactionModel.TransactionStatus.failed;
                    } else if (responseData.getStatus().equals(ResponseData.STATUS.IN_PROGRESS)) {
                        status = TransactionModel.TransactionStatus.pending;
                    } else if (responseData.getStatus().equals(ResponseData.STATUS.CANCELLED)) {
                        status = TransactionModel.TransactionStatus.cancelled;
                    }
                    // Updates the credit balances, optionally clears the OTP, and stamps the
                    // server txnId and status on the row keyed by refId.
                    saveTransactionResult(status, responseData.getTxnId(), responseData.getRemainingGenericCredits(), responseData.getRemainingMerchantCredits(), responseData.getServerTimestamp(), responseData.getInvalidateOtp(), responseData.getExtraData(), refId);
                    if (response.getResponseData().hasYesBankWallet()) {
                        storeYesBankWalletData(response.getResponseData());
                    }
                    if (listener != null) {
                        listener.setLoaderVisible(false);
                    }
                    // Makes the next onPageFinished show the go-back bar once.
                    pendingStatusCheck = true;
                }


                // Kept only for card accounts whose HTML refers to the card terminal path.
                if (response.hasDisplayHtml() && account.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)
                        && response.getDisplayHtml().contains("customer/pg2turl_wallet_topup")) {
                    Logger.info(TAG, "Setting PG HTML ");
                    pgHtml = response.getDisplayHtml();
                }
                // Base64 encoding passes the HTML unchanged into loadData, which otherwise treats
                // characters such as # and % as URL syntax.
                webView.loadData(UpiUtils.encodeBase64(response.getDisplayHtml()), "text/html; charset=UTF-8", "base64");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Arms the one-second loader hide, and the popup is shown only while the fragment
                // is visible.
                startRetryTimer();
                responseTime = System.currentTimeMillis();
                Logger.info(TAG, " onErrorResponse time diff =  " + (responseTime - lastRequestTime));
                listener.setLoaderVisible(false);
                Analytics.logEvent("TOPUP_WALLET", "FAILED:API=wallet_topup");
                if (isVisible) {
                    showTxnError();
                }
            }
        });
        pRequest.setTag(TAG);
        // A 70-second timeout and no retries, so a top-up is never posted twice by Volley.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(pRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
    }

    /**
     * Fills requestBuilder from the customer, the active account and the amount. Card, bank, UPI
     * and other accounts each set their own account type and secrets, and the amount is always
     * paid entirely by the account with zero credits.
     */
    private void buildTopupRequest() {
        requestBuilder = ProtoWalletTopup.WalletTopupRequest.newBuilder();
        requestBuilder.setCustomerId(customer.getCustomerId());
        long requestTime = System.currentTimeMillis();
        // The id is derived from the user data; saveWalletTxnRecord later parses it as a long.
        refId = UpiUtils.getUniqueTransactionId(UserDataManager.getInstance().getUserData());
        requestBuilder.setRefid(refId);
        requestBuilder.setRequestTime(requestTime);
        requestBuilder.setAppVersionCode(String.valueOf(366));
        // Requires at least one WALLET account; the first one found is the top-up target, and its
        // id is narrowed to int.
        AccountModel walletAccount = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
        requestBuilder.setWalletId((int) walletAccount.getAccountId());
        requestBuilder.setWalletType(WalletTopupRequest.WALLET_TYPE.YES_BANK_WALLET);
        AccountMasterModel.AccountType accountType = account.getAccountType();
        // UPI and external-UPI-app payments also carry the UPI message id, the encoded registered
        // number, the device id and fixed payer and transaction types.
        if (accountType == AccountMasterModel.AccountType.UPI || accountType == AccountMasterModel.AccountType.OTHER_UPI_APP) {
            SecureSettings secureSettings = SecureSettings.getInstance();
            String returnedNumber = null, deviceId = null;
            // Both locals start as null, so the values are always read from SecureSettings,
            // falling back to empty strings.
            if (StringUtils.isEmpty(returnedNumber))
                returnedNumber = secureSettings.getString("returned_number", "");

            if (StringUtils.isEmpty(deviceId))
                deviceId = secureSettings.getString("DEVICE_ID", "");

            requestBuilder.setUpiTxnId(txnId);
            requestBuilder.setUpiMsisdn(UpiUtils.encodeData(returnedNumber));
            requestBuilder.setDeviceId(deviceId);
            requestBuilder.setAppVersion(String.valueOf(366));
            requestBuilder.setPayerType(WalletTopupRequest.PAYER_TYPE.PERSON);
            requestBuilder.setTxnType(WalletTopupRequest.TXN_TYPE.WALLET_TOPUP);
            requestBuilder.setUpiTxnType(WalletTopupRequest.UPI_TXN_TYPE.MerchantSendMoney);

        }
        PayRequest.Builder payRequestBuilder = PayRequest.newBuilder();
        DordaLinApplication app = (DordaLinApplication) hostActivity.getApplication();
        if (accountType == AccountMasterModel.AccountType.CREDIT_CARD) {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.CARD);
            // The CVV is kept in the application's extras under the account's local id plus
            // "_CVV"; when it is absent, no CVV field is sent.
            String cvv = (String) app.getExtra(account.getId() + "_CVV");
            RsaEncryptor rsaEncryptor = new RsaEncryptor();
            if (cvv != null) {
                // Secrets are RSA-encrypted with the customer's modulus and exponent before they
                // go into the request.
                payRequestBuilder.setCvv(rsaEncryptor.rsaEncryptToDigits(cvv, customer.getModulus(), customer.getExponent()));
            }
            // The online OTP flow reads account.getOtpModel() without a null check, so such
            // accounts must carry OTP details. The bank branch below checks both the details and
            // the OTP.
            if (arguments != null && arguments.getBoolean("is_online_otp_flow", false)) {
                payRequestBuilder.setOtp(rsaEncryptor.rsaEncryptToDigits(account.getOtpModel().getOtpString(), customer.getModulus(), customer.getExponent()));
            }
        } else if (accountType == AccountMasterModel.AccountType.BANK) {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.ACCOUNT);
            // Bank accounts send an OTP only when one is stored.
            if (account.getOtpModel() != null && account.getOtpModel().getOtpString() != null) {
                payRequestBuilder.setOtp(new RsaEncryptor().rsaEncryptToDigits(account.getOtpModel().getOtpString(), customer.getModulus(), customer.getExponent()));
            }
        } else if (accountType == AccountMasterModel.AccountType.UPI) {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.UPI);
        } else if (accountType == AccountMasterModel.AccountType.OTHER_UPI_APP) {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.UPI);
        } else {
            // Account types not listed above are sent as CREDIT.
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.CREDIT);
        }
        payRequestBuilder.setAccountId((int) account.getAccountId());
        // creditsUsed is always 0 here, so deductCredits in initPaymentData returns immediately.
        totalAmount = amount;
        creditsUsed = 0;

        // The cast truncates the amount: 99.75 is sent as 99.
        payRequestBuilder.setAmount((int) totalAmount);
        payRequestBuilder.setCredits(0);
        PayRequest payRequest = payRequestBuilder.build();
        requestBuilder.setPayRequest(payRequest);
    }

    /**
     * Always uses GO_BACK, so both popup buttons leave the screen through the listener.
     */
    private void showTxnError() {
        showActionPopup(getResources().getString(R.string.unable_to_complete_txn), ErrorAction.GO_BACK);
    }

    private void hideGoBackBar() {
        goBackBar.setVisibility(View.GONE);
    }

    /**
     * Cancels any earlier timer and schedules a hide of the loader one second later, through the
     * main-thread handler.
     */
    private void startRetryTimer() {
        lastRequestTime = System.currentTimeMillis();
        try {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Message 2 is the only code createHandler handles; it hides the loader.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message.obtain(handler, 2).sendToTarget();
                }
            }, 1000);
        } catch (IllegalStateException e) {
            // timer already cancelled
        }

    }

    private void hideLoader() {
        loaderView.hide();
    }

    /**
     * The active account always replaces the current one. The amount is read only for the
     * wallet_load_money type, compared ignoring case; for other types it keeps its field value,
     * which is 0.0 on a new fragment.
     */
    private void loadArguments() {
        account = UpiUtils.getActiveAccount();
        useGenericCredit = false;
        trxType = null;
        if (arguments != null) {
            Logger.info(TAG, " Bundle = " + arguments);
            trxType = arguments.getString("trx_type");
            if (trxType != null && trxType.equalsIgnoreCase("wallet_load_money")) {
                amount = arguments.getDouble("amount");
            }
        }
    }

    private void createHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    hideLoader();
                }
            }
        };
    }

    /**
     * Collects the UPI credentials from SecureSettings, signs the payment details and starts the
     * in-app payment screen; its result comes back to onActivityResult as request 139.
     */
    private void launchUpiPayment() {


        // Stops listening for registration results, so a late broadcast cannot start the screen a
        // second time.
        if(registrationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
        }

        SecureSettings secureSettings = SecureSettings.getInstance();
        // Locals that start as null are always filled from SecureSettings, each with an
        // empty-string fallback.
        String createdVpa = null, listKey = null, deviceId = null, mobileNo = null, token = null, kek = null, dek = null, appId;
        if (StringUtils.isEmpty(createdVpa))
            createdVpa = secureSettings.getString("CREATED_VPA", "");

        if (StringUtils.isEmpty(listKey))
            listKey = secureSettings.getString("UPI_LIST_KEY", "");

        if (StringUtils.isEmpty(deviceId))
            deviceId = secureSettings.getString("DEVICE_ID", "");

        if (StringUtils.isEmpty(mobileNo))
            mobileNo = secureSettings.getString("returned_number", "");

        if (StringUtils.isEmpty(token))
            token = secureSettings.getString("UPI_TOKEN", "");

        if (StringUtils.isEmpty(kek))
            kek = secureSettings.getString("UPI_KEK", "");

        dek = secureSettings.getString("UPI_DEK", "");


        // When no app id has been stored, the literal default is passed on.
        appId = secureSettings.getString("UPI_APP_ID", "YOUR_UPI_APP_ID");


        // The same formatted amount goes into the intent, the signed string and the encrypted
        // string, so all three agree.
        String amount = UpiUtils.formatAmount(String.valueOf(this.amount));

        Intent intent = new Intent(getActivity(), UpiMakePaymentActivity.class);
        intent.putExtra("isOnUs", isOnUs);
        intent.putExtra("modulus", secureSettings.getString("UPI_MODULUS", ""));
        intent.putExtra("listkeysxmlstring", listKey);
        intent.putExtra("appid", appId);
        intent.putExtra("deviceid", deviceId);
        intent.putExtra("mobileno", mobileNo);
        intent.putExtra("amount", amount);
        intent.putExtra("payerviraddr", createdVpa);
        intent.putExtra("payeeviraddr", payeeVpa);
        intent.putExtra("fromacc", String.valueOf(account.getAccountPrimaryNumber()));
        intent.putExtra("payerbankname", (String) account.getExtraData().get("bankName"));
        intent.putExtra("pay_txnid", txnId);
        intent.putExtra("pinlength", (String) account.getExtraData().get("dLength"));
        intent.putExtra("input_type_mpin_otp", "M");
        intent.putExtra("npci_bank_color_code", "#FFFFFF");
        intent.putExtra("token", token);
        intent.putExtra("key", kek);
        intent.putExtra("dekkey", dek);
        // Payer, payee and amount joined by #; for example "a@x", "b@y" and an amount of "10.00"
        // give "a@x#b@y#10.00".
        String data = createdVpa + "#" + payeeVpa + "#" + amount;
        String mcm = "", mcs = "";
        HmacHexSigner signer = new HmacHexSigner();
        try {
            // If signing fails, mcm stays empty and the screen is still started with it.
            mcm = signer.sign(txnId, data);
        } catch (Exception e) {
            // mcm stays empty
        }

        try {
            String mcsData = payeeVpa + "#" + createdVpa + "#" + txnId + "#" + amount;
            // The stored data key is first decrypted with the stored key-encryption key, then used
            // to encrypt payee#payer#txnId#amount; any failure leaves mcs empty.
            String deKey = AesCipher.decrypt(dek, kek);
            mcs = AesEncryptor.encrypt(mcsData, deKey);
        } catch (Exception e) {
            // mcs stays empty
        }
        intent.putExtra("mcm", mcm);
        intent.putExtra("mcs", mcs);
        UserData userData = UserDataManager.getInstance().getUserData();
        intent.putExtra("geoCode", userData.getLatitude() + "," + userData.getLongitude());
        // The IP address extra is added only when one is stored.
        if (!StringUtils.isEmpty(KeyValueStore.getInstance().getString("ipAddress", "")))
            intent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));

        UpiUtils.putUpiExtras(intent);
        startActivityForResult(intent, 139);
    }


    /**
     * The order matters: the customer and arguments must be loaded before the request is built,
     * and the WebView client must be installed before the request, because the response loads HTML
     * into the WebView.
     */
    private void initPaymentData() {
        customer = UserDataManager.getInstance().getUserData();
        loadArguments();
        buildTopupRequest();
        setupWebView();
        startTopupRequest();
        // With creditsUsed reset to 0 by buildTopupRequest, this returns at its guard without
        // touching the coupons.
        deductCredits(creditsUsed, useGenericCredit);
    }

    private void handleDeepLink() {
        if (DordaLinApplication.getInstance().isLogoutPending()) {
            // The payment starts directly here, so a later registration broadcast must not launch
            // it again.
            registrationPending = false;
            prefs.getString("CREATED_VPA", "");

            String amount = UpiUtils.formatAmount(String.valueOf(this.amount));

            if (account.getAccountType().equals(AccountMasterModel.AccountType.OTHER_UPI_APP)) {
                // pa is the payee address from the top-up response, tr the refId, tid the txnId
                // and am the formatted amount, with a fixed payee name.
                String UPI_URL = String.format("upi://pay?pa=%s&pn=%s&tr=%s&tid=%s&am=%s",
                        payeeVpa, "Acme Pay Services", refId, txnId, amount);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(UPI_URL));
                intent.putExtra("appName", "Acme Pay");
                // Request code 140 routes the external app's result back to onActivityResult.
                startActivityForResult(intent, 140, null);
            } else {
                // The on-us flag is recomputed from the account's accountStatus in case no
                // deep-link broadcast set it.
                isOnUs = account.getExtraData().get("accountStatus").toString().equals("ONUS");
                launchUpiPayment();
            }
        } else if (DordaLinApplication.getInstance().isLoggedIn()) {
            DordaLinApplication.getInstance().setLoggedIn(false);
            // When neither flag is set, nothing happens and the WebView stays stopped at the
            // invoke URL.
            UpiRegistrationManager.getInstance().start(getActivity(), this);
        }
    }

    /**
     * Installs the client that drives the page flow: loaders on page start, status checks at
     * terminal URLs, interception of the UPI invoke URL, and error handling for the main page.
     */
    private void setupWebView() {
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Analytics.logEvent("WALLET_TOPUP", "PAGE_LOAD_FINISHED:URL=" + url + ":time_taken=" + ( System.currentTimeMillis( ) - pageStartTime ));
                Logger.info(TAG, "onPageFinished, url = " + url);
                Logger.info(TAG, "accountModel.getAccountType() = " + account.getAccountType() +
                        ", payOnlyByCredit = " + payOnlyByCredit);
                // Each finished page arms the one-second loader hide.
                startRetryTimer();
                responseTime = System.currentTimeMillis();
                Logger.info(TAG, " time diff =  " + (responseTime - lastRequestTime));
                if (pendingStatusCheck) {
                    pendingStatusCheck = false;
                    showWebContent();
                }
                // A terminal URL is one containing either terminal path but not the text
                // JavaScript; reaching it means the card or bank page has finished, so the result
                // is asked from the server.
                if ((url.contains("/pg2turl_wallet_topup") && !url.contains("JavaScript")) || (url.contains("/rupayWalletTopUpTerminateURL") && !url.contains("JavaScript"))) {
                    // The status query needs the listener, customer and refId, so it is skipped
                    // after detach or before setup completes.
                    if(listener!=null && customer!=null && refId!=null) {
                        otpContainer.setVisibility(View.GONE);
                        listener.setLoaderVisible(false);
                        pgHtml = null;
                        UpiUtils.sendHtmlPopupEvent(getActivity(), ProtoGetOfferInfo.HtmlPopupData.SOURCE.REDEEM_WALLET, ProtoGetOfferInfo.HtmlPopupData.ACTION.API_CALL, ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
                        fetchTxnStatus(customer.getCustomerId(), refId);
                        showWebContent();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.info(TAG, "On Page Started " + firstLoad);
                currentUrl = url;
                // Cards of type RUPAY never show a loader on page start; other credit cards show
                // the redirect message only on the first page outside the online-OTP flow.
                if (account.getCardType() == CardUtils.CardType.RUPAY.ordinal()) {
                    hideLoader();
                } else if (account.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {
                    if(firstLoad) {
                        firstLoad = false;
                        if (arguments != null && arguments.getBoolean("is_online_otp_flow", false)) {
                            stopTimerAndShowLoader();
                        } else {
                            showLoader("Redirecting to bank page.");
                        }
                    } else {
                        stopTimerAndShowLoader();
                    }
                } else {
                    stopTimerAndShowLoader();
                }

                // A new page hides the OTP banner left over from the previous page.
                if(otpContainer.getVisibility() == View.VISIBLE) {
                    otpContainer.setVisibility(View.GONE);
                }

                Analytics.logEvent("WALLET_TOPUP", "PAGE_LOAD_STARTED:URL="+ url);

                pageStartTime = System.currentTimeMillis();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // By default only errors for the current main URL count, so a failed sub-resource
                // does not abort the payment; when the stored setting is false, every error
                // counts.
                boolean compareUrl = KeyValueStore.getInstance().getBoolean("SHOULD_COMPARE_PAY_ERROR_URL", true);

                if (compareUrl && currentUrl.equalsIgnoreCase(failingUrl)) {
                    onPageLoadError(view, failingUrl, String.valueOf(errorCode));
                } else if (!compareUrl) {
                    onPageLoadError(view, failingUrl, String.valueOf(errorCode));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The invoke URL comes from the top-up response; intercepting it stops the WebView
                // and hands control to the UPI flow with registrationPending set.
                if (!StringUtils.isEmpty(upiInvokeUrl) && url.contains(upiInvokeUrl)) {
                    registrationPending = true;
                    handleDeepLink();
                    view.stopLoading();
                    return true;
                }

                // Terminal URLs are reloaded by this code with extra request headers; returning
                // true stops the WebView from loading them without those headers.
                if ((url.contains("/pg2turl_wallet_topup") && !url.contains("JavaScript")) || (url.contains("/rupayWalletTopUpTerminateURL") && !url.contains("JavaScript"))) {
                    view.loadUrl(url, UpiUtils.getRequestHeaders());
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The API 23 callback is converted to the older signature so both paths share the
                // same URL comparison.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        });

        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);

        // The bank pages need JavaScript and may open windows by themselves.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        this.webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.info(TAG, " key pressed inside webview and aptured");
                // Back is consumed on both key-down and key-up but acts only on key-up, so one
                // press navigates back once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP)
                        getActivity().onBackPressed();
                    return true;
                }
                // Returning false leaves other keys unconsumed, so the WebView still receives
                // them.
                return false;
            }
        });
    }

    /**
     * Shows the go-back bar with its button and hides retry, which is used once the page has been
     * rendered or the status is known.
     */
    private void showWebContent() {
        goBackButton.setVisibility(View.VISIBLE);
        goBackBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * Cancelling the timer first keeps a pending one-second hide from removing the loader just
     * shown.
     */
    private void stopTimerAndShowLoader() {
        if (timer != null) {
            timer.cancel();
        }
        showLoader(null);
    }

    /**
     * Tells the server that the UPI payment for refId and txnId has started; the response and
     * errors are ignored.
     */
    private void initUpiPayment() {
        ProtoUPIInitPayment.Request.Builder builder = ProtoUPIInitPayment.Request.newBuilder();
        UserData userData = UserDataManager.getInstance().getUserData();
        builder.setCustomerId(userData.getCustomerId());
        builder.setCustomerRefId(refId);
        builder.setMsgId(txnId);
        builder.setTxnType(ProtoUPIInitPayment.Request.TXN_TYPE.WALLET_TOPUP);
        builder.setUpiTxnType(ProtoUPIInitPayment.Request.UPI_TXN_TYPE.MerchantSendMoney);
        ProtoUPIInitPayment.Request request = builder.build();
        Request<?> pRequest = new ProtoRequest<>(Request.Method.POST, "https://payments.example/app_server/customer/upi_init_payment", request, ProtoUPIInitPayment.Response.getDefaultInstance(), new Response.Listener<ProtoUPIInitPayment.Response>() {
            @Override
            public void onResponse(ProtoUPIInitPayment.Response response) {
                // response is not used
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // errors are ignored
            }
        });
        // Tagged with this fragment, so onDetach cancels it.
        pRequest.setTag(this);
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(pRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
    }

    /**
     * Does nothing while the fragment is not visible; otherwise it also cancels the hide timer so
     * the new loader stays up.
     */
    private void showLoader(String msg) {
        if (isVisible) {
            if (timer != null)
                timer.cancel();
            loaderView.show(msg);
        }
    }

    /**
     * Looks up the views and wires the copy-OTP, go-back and retry buttons; goBackBar and
     * retryButton start hidden.
     */
    private void bindViews(View view) {
        otpContainer = view.findViewById(R.id.layout_otp_container);
        otpInfoText = view.findViewById(R.id.txt_otpinfo);
        copyOtpButton = view.findViewById(R.id.copy_otp_button);
        copyOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String clipText = otpInfoText.getText().toString();
                if (StringUtils.isNotEmpty(clipText)) {
                    // The banner text is "OTP Received :  123456", so the first six-digit run,
                    // 123456, is what gets copied.
                    String regex = "(\\d{6})";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher m = pattern.matcher(clipText);
                    if (m.find()) {
                        clipText = m.group(1);
                        if (StringUtils.isNotEmpty(clipText)) {
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("OTP", clipText);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(getActivity(), "OTP Copied", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        Analytics.logEvent("ONLINE_TRANSACTION","INITIATED");
        this.webView = view.findViewById(R.id.webview_payment);
        goBackBar = view.findViewById(R.id.gobackbar);
        goBackBar.setVisibility(View.GONE);
        goBackButton = view.findViewById(R.id.buttonGoBack);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the screen was opened from UPay or either transaction-history screen, a
                // refresh is flagged so that screen reloads after returning.
                if(arguments!=null )
                    if(arguments.getString("calling-activity").equalsIgnoreCase("UPay") ||
                            arguments.getString("calling-activity").equalsIgnoreCase("IndividualTransactionHistoryActivity") ||
                            arguments.getString("calling-activity").equalsIgnoreCase("TransactionHistoryActivity")) {
                        DordaLinApplication.getInstance().setRefreshRequired(true);
                    }
                getActivity().onBackPressed();
            }
        });
        retryButton = view.findViewById(R.id.buttonRetry);
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the bar and reloads the current page; it does not resend the top-up
                // request.
                hideGoBackBar();
                webView.reload();
            }
        });
    }

    /**
     * Posts to the UI thread and shows the OTP only for credit-card accounts; for other accounts
     * otpReceived stays false, so later messages are still checked.
     */
    public void showOtp(final String otp) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (account != null && account.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) {
                    otpContainer.setVisibility(View.VISIBLE);
                    otpReceived = true;
                    otpInfoText.setText("OTP Received :  " + otp);
                }
            }
        });
    }


    /**
     * Replaces the failed page with a blank one, then shows the go-back popup whether or not the
     * fragment is visible, and hides the activity loader.
     */
    private void onPageLoadError(WebView view, String failingUrl, String errorCode) {
        Logger.info(TAG, "Got Error Code " + errorCode);
        Analytics.logEvent("WALLET_TOPUP", "PAGE_LOAD_ERROR:URL=" + failingUrl+"PAGE_LOAD_ERROR_CODE"+errorCode);
        view.loadUrl("about:blank");
        showTxnError();
        if(null!=listener)
            listener.setLoaderVisible(false);
    }

    /**
     * Asks the server for the final status of refId after a terminal URL, then stores the credits
     * and status as the top-up response does; on error the local row is marked failed.
     */
    private void fetchTxnStatus(int customerId, final String refId) {
        StatusRequest request = StatusRequest.newBuilder().setCustomerId(customerId).setRefid(refId).build();
        Analytics.logEvent("WALLET_TXN_STATUS_API", "INITIATED");
        Request<?> pRequest = new ProtoRequest<>(Request.Method.POST, "https://payments.example/app_server/customer/txnStatus_wallettxn", request, StatusResponse.getDefaultInstance(), new Response.Listener<StatusResponse>() {
            @Override
            public void onResponse(StatusResponse response) {
                // Any status other than FAILED, IN_PROGRESS or CANCELLED is recorded as success.
                listener.setLoaderVisible(false);
                TransactionModel.TransactionStatus status = TransactionModel.TransactionStatus.success;
                if (response.getStatus().equals(STATUS_CODES.FAILED)) {
                    status = TransactionModel.TransactionStatus.failed;
                    Analytics.logEvent("WALLET_TXN_STATUS_API", "FAILED");
                } else if (response.getStatus().equals(STATUS_CODES.IN_PROGRESS)) {
                    status = TransactionModel.TransactionStatus.pending;
                    Analytics.logEvent("WALLET_TXN_STATUS_API", "IN_PROGRESS");
                } else if (response.getStatus().equals(STATUS_CODES.CANCELLED)) {
                    status = TransactionModel.TransactionStatus.cancelled;
                    Analytics.logEvent("WALLET_TXN_STATUS_API", "CANCELLED");
                } else {
                    /* Success */
                    Analytics.logEvent("WALLET_TXN_STATUS_API", "SUCCESS");
                }
                saveTransactionResult(status, response.getTxnId(), response.getRemainingGenericCredits(), response.getRemainingMerchantCredits(), response.getServerTimestamp(), response.getInvalidateOtp(), response.getExtraData(), refId);
                if (response.hasYesBankWallet()) {
                    storeYesBankStatus(response);
                }
                showWebContent();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.info(TAG, "fetchTxnApi, status = " + "error");
                listener.setLoaderVisible(false);
                // On error the row is found or created by refId and marked failed, so the local
                // history never keeps it pending.
                TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(refId);
                if (transactionModel == null) transactionModel = new TransactionModel();
                transactionModel.setTransactionDisplayId(refId);
                transactionModel.setStatus(TransactionModel.TransactionStatus.failed);
                transactionModel.save();
                showWebContent();
                showTxnError();
                Analytics.logEvent("WALLET_TXN_STATUS_API", "FAILED");
            }
        });
        pRequest.setTag(this);
        // Volley's DefaultRetryPolicy adds timeout times 1.3 on each retry, so the four attempts
        // time out at about 10 s, 23 s, 52.9 s and 121.67 s.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(pRequest, new DefaultRetryPolicy(10000, 3, 1.3f));
    }

    /**
     * Overwrites both credit balances with the server's remaining values, clears the account OTP
     * when asked, then stores the server txnId and status on the row found or created by refId.
     */
    private void saveTransactionResult(TransactionModel.TransactionStatus status, String txnId, int genericCredits, int merchantCredits, long serverTimestamp, boolean invalidateOtp, String extraData, String refId) {
        // Both coupon rows must already exist, since they are updated without a null check.
        CouponModel merchantCredit = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        CouponModel genericCredit = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        merchantCredit.setCouponValue(Double.valueOf((double) merchantCredits));
        merchantCredit.setModifiedDate(new Date());
        merchantCredit.save();
        genericCredit.setCouponValue(Double.valueOf((double) genericCredits));
        genericCredit.setModifiedDate(new Date());
        genericCredit.save();
        if (invalidateOtp) {
            AccountHelper accountHelper = new AccountHelper();
            accountHelper.clearOtp(account);
        }
        TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(refId);
        if (transactionModel == null) transactionModel = new TransactionModel();

        // The server txnId must be numeric; otherwise Long.parseLong throws and the status is not
        // saved.
        transactionModel.setTransactionId(Long.parseLong(txnId));
        transactionModel.setTransactionDisplayId(refId);
        transactionModel.setStatus(status);
        transactionModel.save();
    }

    /**
     * Saves a pending WALLET_TOPUP_TRANSACTION row keyed by refId for the active account and tells
     * the listener the reference was saved.
     */
    private void saveWalletTxnRecord(Bundle arguments, double creditsUsed, double amountToPay) {
        AccountModel account = UpiUtils.getActiveAccount();
        CouponModel couponModel = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        // With no active account, the row is saved under account id 0.
        long accountId = account == null ? 0 : account.getId();

        Date now = new Date();
        TransactionModel.TransactionBuilder transactionBuilder = new TransactionModel.TransactionBuilder();
        // refId serves as both the numeric id and the display id, so later lookups by display id
        // find this row.
        transactionBuilder.withTransactionId(Long.parseLong(refId));
        transactionBuilder.withTransactionDisplayId(refId);
        transactionBuilder.withAccountId(accountId);
        transactionBuilder.withCouponAmount(creditsUsed);
        transactionBuilder.withTotalAmount(amountToPay);
        transactionBuilder.withTotalAmount(creditsUsed + amountToPay);
        transactionBuilder.withCoupon(couponModel);
        transactionBuilder.withRequestTime(now);
        transactionBuilder.withTransactionType(TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue());
        transactionBuilder.withStatus(TransactionModel.TransactionStatus.pending);
        transactionBuilder.withMode(TransactionModel.PaymentMode.AIR);
        TransactionModel transactionModel = transactionBuilder.build();
        transactionModel.save();
        // Called before the request is sent, so the listener must be attached when
        // startTopupRequest runs.
        listener.onTxnReferenceSaved(refId);
    }

    /**
     * Both helpers pass the server's wallet block to SyncPersister for local storage.
     */
    private void storeYesBankStatus(StatusResponse response) {
        SyncPersister.getInstance().saveStatusWallet(response);
    }

    private void storeYesBankWalletData(ResponseData responseData) {
        SyncPersister.getInstance().saveTopupWallet(responseData);
    }

    /**
     * Returns early for zero or negative amounts. With generic credit, only the generic balance is
     * reduced; otherwise the merchant balance goes first and the rest comes from the generic
     * balance.
     */
    private void deductCredits(double amount, boolean useGenericCredit) {
        if (amount <= 0) {
            return;
        }
        CouponModel merchantCredit = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        CouponModel genericCredit = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        if (useGenericCredit) {
            deductCoupons(genericCredit, null, amount);
        } else {
            deductCoupons(merchantCredit, genericCredit, amount);
        }
    }

    /**
     * The first argument is drained first and the second takes any remainder. When the second is
     * null, the remainder is dropped.
     */
    private void deductCoupons(CouponModel merchantCredit, CouponModel genericCredit, double amount) {
        if (amount <= merchantCredit.getCouponValue()) {
            merchantCredit.setCouponValue(Double.valueOf(merchantCredit.getCouponValue() - amount));
            merchantCredit.setModifiedDate(new Date());
            merchantCredit.save();
        } else {
            // For example, a merchant balance of 30, a generic balance of 50 and an amount of 40
            // leave a remainder of 10, so the merchant balance becomes 0 and the generic balance
            // 40.
            double leftOver = amount - merchantCredit.getCouponValue();
            merchantCredit.setCouponValue(Double.valueOf(0.0d));
            merchantCredit.setModifiedDate(new Date());
            merchantCredit.save();
            if (genericCredit != null) {
                // The generic balance never goes below 0: a remainder equal to or larger than it
                // sets it to 0.
                genericCredit.setCouponValue(Double.valueOf(leftOver < genericCredit.getCouponValue() ? genericCredit.getCouponValue() - leftOver : 0.0d));
                genericCredit.setModifiedDate(new Date());
                genericCredit.save();
            }
        }
    }

    /**
     * Non-cancelable dialog whose positive label follows the action; RETRY resends requestBuilder,
     * GO_BACK and the negative button both call listener.goBack.
     */
    public void showActionPopup(String content, final ErrorAction act) {
        Logger.info(TAG, "inside showpopup");
        String ok = getResources().getString(R.string.Okay);
        if (act == ErrorAction.RETRY) {
            ok = getResources().getString(R.string.Retry);
        } else if (act == ErrorAction.GO_BACK) {
            ok = getResources().getString(R.string.retry_payment_go_back_button);
        }
        String cancel = getResources().getString(R.string.cancel);
        AlertDialog.Builder builder;
        // On Lollipop and later the dialog uses the app's AppCompat alert style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        } else builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(content);
        // Back and outside taps cannot dismiss it, so the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (act == ErrorAction.RETRY) {
                    if (requestBuilder != null) {
                        startTopupRequest();
                    }
                } else if (act == ErrorAction.GO_BACK) {
                    if (listener != null) {
                        listener.goBack();
                    }
                }
            }
        });
        // Cancel also leaves the screen, so both buttons of the go-back popup end the flow.
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.goBack();
                }
            }
        });

        builder.show();
    }

    /**
     * Reports the UPI app's result for refId and this.txnId to the server, then renders the
     * returned HTML and links the local row to the UPI account.
     */
    private void doUpiService(String txnId, String responseCode, String Status) {
        if(listener!=null){
            listener.setLoaderVisible(false);
            listener.setPaymentInProgress(true);
        }

        ProtoUPIDoService.Request.Builder builder = ProtoUPIDoService.Request.newBuilder();
        UserData customer = UserDataManager.getInstance().getUserData();
        // Sends both the customer's number and the stored registered number, each passed through
        // UpiUtils.encodeData.
        builder.setMsisdn(UpiUtils.encodeData(customer.getMsisdn()));
        SecureSettings secureSettings = SecureSettings.getInstance();
        String returnedNumber = null, deviceId = null;
        if (StringUtils.isEmpty(returnedNumber))
            returnedNumber = secureSettings.getString("returned_number", "");

        if (StringUtils.isEmpty(deviceId))
            deviceId = secureSettings.getString("DEVICE_ID", "");

        builder.setUpiMsisdn(UpiUtils.encodeData(returnedNumber));
        builder.setCustomerId(customer.getCustomerId());
        builder.setCustomerRefId(refId);
        builder.setMsgId(this.txnId);
        // A missing response code or description is sent as an empty string.
        builder.setUpiRespCode(responseCode != null ? responseCode : "");
        builder.setUpiRespDesc(Status != null ? Status : "");
        builder.setDeviceId(deviceId);
        builder.setAppVersion(String.valueOf(366));
        builder.setPayerType(ProtoUPIDoService.Request.PAYER_TYPE.PERSON);
        builder.setTxnType(ProtoUPIDoService.Request.TXN_TYPE.WALLET_TOPUP);
        builder.setUpiTxnType(ProtoUPIDoService.Request.UPI_TXN_TYPE.MerchantSendMoney);
        // The account id is narrowed to int, as in buildTopupRequest.
        builder.setAccountId((int) account.getAccountId());

        ProtoUPIDoService.Request request = builder.build();
        Request<?> pRequest = new ProtoRequest<>(Request.Method.POST, "https://payments.example/app_server/customer/upi_do_service", request, ProtoUPIDoService.Response.getDefaultInstance(), new Response.Listener<ProtoUPIDoService.Response>() {
            @Override
            public void onResponse(ProtoUPIDoService.Response response) {
                TransactionModel.TransactionStatus trxPortalStatus = TransactionModel.TransactionStatus.success;
                if (response.getStatus().equals(STATUS_CODES.FAILED)) {
                    trxPortalStatus = TransactionModel.TransactionStatus.failed;
                } else if (response.getStatus().equals(STATUS_CODES.IN_PROGRESS)) {
                    trxPortalStatus = TransactionModel.TransactionStatus.pending;
                }
                // The returned HTML is shown in the WebView, so the result page appears in place
                // of the payment page.
                webView.loadData(UpiUtils.encodeData(response.getResponse()), "text/html; charset=UTF-8", "base64");
                // Assumes the row saved by saveWalletTxnRecord still exists under refId, and
                // stores the UPI account's local id on it.
                TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(refId);
                transactionModel.setAccountId(account.getId());
                transactionModel.save();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showTxnError();
            }
        });
        pRequest.setTag(this);
        // The same 70-second timeout with no retries as the top-up request, so the result is
        // reported only once; tagged with this fragment, so onDetach cancels it.
        VolleyManager.getInstance(getActivity().getApplicationContext(),
                ServerEnvironment.PRODUCTION).addRequestWithPolicy(pRequest,
                new DefaultRetryPolicy(70000, 0, 0.0f));
    }
}
