/*
 * Runs a send-money payment in a WebView and reports progress to the host through PaymentListener.
 * onCreateView reads the active account and amount. startSendMoneyFlow then builds a protobuf
 * request, saves a pending record, posts it with Volley and loads the returned HTML. UPI accounts
 * go through launchPaymentFlow to the UPI payment screen, an outside UPI app or registration, and
 * a payment result comes back via onActivityResult to doUpiService. When the WebView reaches a
 * terminal URL, fetchTxnStatus stores the final status and credit balances and shows result
 * buttons. Five local broadcast receivers are registered on attach or view creation and removed in
 * onDetach.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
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
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gc.materialdesign.views.ButtonFlat;
import com.google.android.material.snackbar.Snackbar;
import com.jaldelor.upilibrary.UpiMakePaymentActivity;
import com.jaldelor.upilibrary.crypto.AesCipher;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.CustomerSupportActivity;
import com.dordalin.payment.ubeamclient.PPTransactionDetailActivity;
import com.dordalin.payment.ubeamclient.RefundMoneyActivity;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.SettingActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.payment.ubeamclient.view.StatusView;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;
import com.dordalin.upay.protocol.ProtoPeerToPeerTransactionStatus;
import com.dordalin.upay.protocol.ProtoPeerToPeerTransactionStatus.StatusRequest;
import com.dordalin.upay.protocol.ProtoPeerToPeerTransactionStatus.StatusResponse;
import com.dordalin.upay.protocol.ProtoSendMoney;
import com.dordalin.upay.protocol.ProtoSendMoney.PayRequest;
import com.dordalin.upay.protocol.ProtoSendMoney.QRCode;
import com.dordalin.upay.protocol.ProtoSendMoney.ResponseData;
import com.dordalin.upay.protocol.ProtoSendMoney.SendMoneyRequest;
import com.dordalin.upay.protocol.ProtoSendMoney.SendMoneyResponse;
import com.dordalin.upay.protocol.ProtoTransactionStatus;
import com.dordalin.upay.protocol.ProtoUPIDoService;
import com.dordalin.upay.protocol.ProtoUPIInitPayment;
import com.dordalin.upay.protocol.ProtoValidatePayment;

import crypto.HmacHexSigner;
import app.upi.account.UpiRegistrationManager;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.codec.RsaEncryptor;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host activity must implement PaymentListener, which onAttach checks, and must extend
 * BaseDrawerActivity, which onCreateView casts to set the toolbar title. Otherwise attachment or
 * view creation throws ClassCastException.
 */
public class SendMoneyFragment2 extends androidx.fragment.app.Fragment implements UpiRegistrationManager.UpiRegistrationListener
{
    /**
     * Also the Volley tag of the send-money request. onStop's cancelAll(TAG) therefore cancels
     * that request, while requests tagged with the fragment itself are cancelled only in onDetach.
     */
    public static final String TAG = SendMoneyFragment2.class.getSimpleName();

    private static final int REQUEST_UPI_PAYMENT = 139;
    private static final int REQUEST_OTHER_UPI_APP = 140;
    /**
     * Used both when hasStoragePermission asks and when the rationale dialog asks again, so both
     * answers land in the same onRequestPermissionsResult branch.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 123;
    /**
     * Message.what values for the main-thread Handler built in createHandler. The refresh timer
     * posts MSG_REFRESH and the timeout timer posts MSG_LAUNCH_UPAY; both go through the Handler
     * because TimerTask code runs on the Timer's background thread.
     */
    private static final int MSG_REFRESH = 2;
    private static final int MSG_LAUNCH_UPAY = 3;

    /**
     * Each action string must match the one the sender uses. The receivers for these filters are
     * registered in onAttach, except the library-registration one in onCreateView, and all of them
     * are unregistered in onDetach.
     */
    private final IntentFilter otpSmsFilter = new IntentFilter("FILTER_GENERIC_OTP_SMS_RECIEVED");
    private final IntentFilter deepLinkFilter = new IntentFilter("UPI_DEEP_LINKING_ACTION");
    private final IntentFilter libraryRegistrationFilter = new IntentFilter("UPI_LIBRARY_REGISTRATION_ACTION");
    private final IntentFilter pinEntryFilter = new IntentFilter("PIN_ENTRY_ACTION");

    /**
     * A broadcast on this action asks the fragment to answer with UPI_SEND_MONEY_GO_AHEAD;
     * goAheadReceiver hands it to sendGoAheadBroadcast.
     */
    private final IntentFilter goAheadFilter = new IntentFilter("UPI_SEND_MONEY_RETRIEVE_GO_AHEAD");

    /**
     * Filled once by buildSendMoneyRequest. sendMoney builds a fresh request from it on each call,
     * so the RETRY popup resends the same refId and amounts.
     */
    ProtoSendMoney.SendMoneyRequest.Builder sendMoneyRequestBuilder;
    /**
     * Stamped in onPageStarted and subtracted in onPageFinished to report page load time to
     * Analytics.
     */
    long pageLoadStartTime = 0L;
    /**
     * For credit-card accounts, the first non-terminal page start shows the redirect message and
     * every later one clears it.
     */
    boolean isFirstRedirect = true;
    View goBackBar;
    ButtonFlat goBackButton;
    ButtonFlat buttonOne;
    ButtonFlat buttonTwo;
    private Button copyOtpButton;
    /**
     * Stamped by startRefreshTimer and only used to log elapsed time when a response or a page
     * finish arrives.
     */
    private long refreshStartTime;
    private long responseTime;
    private boolean paidOnlyByCredits;
    /**
     * Generated in buildSendMoneyRequest and null until startSendMoneyFlow runs. It is the local
     * record key (also parsed as its numeric id) and the customer reference in later server calls.
     */
    private String refId;
    private UserData userData;
    /**
     * Taken once from the application's extras keyed "<accountId>_CVV" and cleared in onDetach.
     */
    private String cvv;
    private WebView webView;
    private View borderLeft;
    private AccountModel accountModel;
    /**
     * buildSendMoneyRequest sets totalAmount to the argument amount and couponAmount to 0.
     * sendMoney then records couponAmount as the coupon part and the difference as the account
     * part.
     */
    private double totalAmount = 0.0;
    private double couponAmount = 0.0;
    /**
     * Amount read from the arguments bundle; Bundle.getDouble gives 0.0 when the key is absent.
     */
    private double amount;
    /**
     * Copied from the last status response and read only by buildSendMoneyRequest, which adds
     * retryCount to the request when isRetry is true.
     */
    private boolean isRetry = false;
    private int retryCount;
    private boolean payOnlyByCredit = false;
    private LinearLayout otpContainer;
    private TextView otpInfoText;
    /**
     * Host activity, set in onAttach and cleared in onDetach. Network callbacks can arrive after
     * detach, which is why many callers check it for null first.
     */
    private PaymentListener listener;
    private StatusView statusView;
    /**
     * True from onCreateView or onResume until onPause. It gates redirect messages and the error
     * popup after a failed send-money call.
     */
    private boolean isActive = false;
    /**
     * Set when a send-money response carries data. The next onPageFinished for a non-UPI account
     * consumes it to show the go-back bar and start the timeout.
     */
    private boolean pendingGoBackBar = false;
    /**
     * Holds the server HTML for credit-card accounts when it contains the pg2turl_send_money path,
     * and is cleared once a terminal page finishes.
     */
    private String pgHtml;
    /**
     * One-shot timer from startRefreshTimer. clearRedirectMessage, showRedirectMessage, onPause,
     * onStop and onDetach cancel it, so a pending refresh cannot overwrite a message shown since.
     */
    private Timer refreshTimer;
    private Handler handler;
    private View rootView;
    /**
     * Indefinite OTP hint from showOtpSnackbar. It is dismissed when the status page or a terminal
     * page finishes.
     */
    private Snackbar snackbar;
    /**
     * Becomes true only in onOtpReceived for credit-card accounts, so the OTP panel is filled once
     * per fragment.
     */
    private boolean otpShown = false;
    /**
     * Handles a relayed SMS. Only bodies that mention an OTP are scanned; the first six-digit code
     * is shown once for credit-card accounts and passed to validateOtp on every matching message.
     */
    private final BroadcastReceiver otpSmsReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Logger.info(TAG, "SMS Recieved");

            Bundle bundle = intent.getExtras();
            String smsBody = bundle.getString("sms");
            if (smsBody != null && !smsBody.isEmpty())
            {
                String smsBodyLower = smsBody.toLowerCase();
                // The keyword check runs on a lower-cased copy, so it ignores case, while the
                // digit pattern runs on the original body.
                if (smsBodyLower.contains("otp") || smsBodyLower.contains("one time password"))
                {
                    String sender = bundle.getString("sender");
                    Logger.info(TAG, "SMS Recieved from " + sender);

                    // Six digits must follow whitespace or the start of the body. Since \s* may
                    // match empty, the match ends right after the digits. So group() is the
                    // optional leading space plus the six digits, and trim() leaves only the
                    // digits: "Your OTP is 482913 for payment" gives " 482913", then "482913". A
                    // longer digit run is passed over.
                    Matcher matcher = Pattern.compile("(\\s|^)(\\d{6})(?!\\d)(\\s*|.)").matcher(smsBody);
                    if (matcher.find())
                    {
                        String otp = matcher.group().trim().replaceAll("\\.", "");
                        Logger.info(TAG, "OTP Recieved");

                        // For non-credit-card accounts otpShown stays false, so each matching SMS
                        // calls onOtpReceived again, which then changes nothing on screen.
                        if (!otpShown)
                            onOtpReceived(otp);
                        validateOtp(intent, otp);
                    }
                }
            }
        }
    };
    /**
     * Registered only in onAttach and unregistered on its first broadcast. initUpiPayment
     * therefore runs at most once per attachment.
     */
    private final BroadcastReceiver pinEntryReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (pinEntryReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pinEntryReceiver);

            initUpiPayment();
        }
    };

    /**
     * Same one-shot pattern: the first go-ahead request after attaching gets an answer from
     * sendGoAheadBroadcast, and later ones are no longer received.
     */
    private final BroadcastReceiver goAheadReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (goAheadReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(goAheadReceiver);
            sendGoAheadBroadcast();
        }
    };
    /**
     * Read from the arguments in onCreateView and again in buildSendMoneyRequest. If it is still
     * empty when launchUpiPayment runs, it is rebuilt from the account number and IFSC.
     */
    private String payeeVpa;
    /**
     * Set from each send-money response. A non-empty value makes sendGoAheadBroadcast report
     * canProceed true and makes the WebView stop any URL that contains it.
     */
    private String upiInvokeUrl;

    /**
     * Set for UPI accounts in onCreateView and when the WebView hits upiInvokeUrl, and cleared
     * when launchPaymentFlow proceeds. libraryRegistrationReceiver continues to payment only while
     * it is true.
     */
    private boolean shouldLaunchUpiPayment = false;
    /**
     * Stores the registration result with setLogoutPending, which launchPaymentFlow reads back
     * through isLogoutPending as its go-ahead. The receiver then unregisters itself. If a payment
     * launch is waiting, a registered result starts launchPaymentFlow and a failure shows a dialog
     * naming either a list-key failure or a general registration failure.
     */
    private final BroadcastReceiver libraryRegistrationReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            boolean isLibraryRegistered = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS", false);
            boolean isListKeyFailure = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE", false);
            DordaLinApplication.getInstance().setLogoutPending(isLibraryRegistered);

            if (libraryRegistrationReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(libraryRegistrationReceiver);
            if (shouldLaunchUpiPayment)
            {
                if (isLibraryRegistered)
                    launchPaymentFlow();
                else
                {
                    int errorMsg = isListKeyFailure ? R.string.error_msg_list_key_failure : R.string.error_msg_library_registration_failure;
                    showFailureDialog(errorMsg);
                }
            }
        }
    };
    /**
     * Actions behind the result buttons, held in fields so the click listeners run whatever was
     * assigned last.
     */
    private ProtoPeerToPeerTransactionStatus.ClientAction firstClientAction;
    /**
     * Switches to the UPI account named by the upiAccountId extra and launches payment. The
     * account counts as on-us when its decrypted extra data has accountStatus "ONUS".
     * findByIdAndType must find the account, because its result is dereferenced directly.
     */
    private final BroadcastReceiver deepLinkReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Logger.info(TAG, "Deep Link received");
            long accountId = intent.getLongExtra("upiAccountId", 0L);
            accountModel = AccountModel.findByIdAndType(accountId, AccountMasterModel.AccountType.UPI);
            isOnUs = accountModel.getDecryptedExtraData().get("accountStatus").toString().equals("ONUS");
            launchPaymentFlow();
        }
    };
    /**
     * Passed to the payment screen as isOnUs; set by deepLinkReceiver or by launchPaymentFlow.
     */
    private boolean isOnUs;
    /**
     * Overwritten in buildSendMoneyRequest from the "convenienceFee" argument, or from
     * "upiConvenienceFee" for UPI account types. It is sent truncated to int and saved unrounded
     * in the pending record.
     */
    private double convenienceFee;
    /**
     * String amount given to UpiUtils.formatAmount. For UPI accounts onCreateView first sets it to
     * amount plus fee, so 500.0 + 2.5 gives "502.5". Each send-money response with data then
     * replaces it with the server's value.
     */
    private String amountPayable;
    private ProtoPeerToPeerTransactionStatus.ClientAction secondClientAction;
    /**
     * Set by doUpiService. When it is non-empty, showResultButtons picks the UPI button set and
     * checks it against the codes that require the PIN to be set again.
     */
    private String upiResponseCode;
    /**
     * Actions chosen by showResultButtons for its two buttons, read when a button is clicked.
     */
    private SecondaryAction buttonOneAction;
    private SecondaryAction buttonTwoAction;
    private String currentUrl;
    /**
     * Fragment arguments, read in onCreateView. buildSendMoneyRequest, sendMoney and
     * launchUpiPayment read them without a null check, so the fragment needs arguments.
     */
    private Bundle args;
    /**
     * Two-minute one-shot timer from startTimeoutTimer. Unlike refreshTimer it keeps running
     * through onPause and is cancelled only in onDetach or when it is restarted.
     */
    private Timer timeoutTimer;
    private SharedPreferences securePrefs;
    private String upiTxnId;

    /**
     * Handles both payment launches. For the built-in screen, an OK result with a txnId extra is
     * reported through doUpiService, and any other result code cancels and returns to the
     * send-money screen. For the outside app, OK results are parsed from a "response" extra
     * string.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPI_PAYMENT)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // An OK result without a txnId extra is ignored and leaves the screen as it is.
                if (data.hasExtra("txnId"))
                {
                    String txnId = data.getStringExtra("txnId");
                    String rescCode = data.getStringExtra("rescCode");
                    String rescDesc = data.getStringExtra("rescDesc");

                    doUpiService(txnId, rescCode, rescDesc);
                }
            }
            else
            {
                // Cancellation re-enables the host with onStatusChanged(true, null) before
                // leaving, the same steps showFailureDialog takes.
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                PaymentListener paymentListener = listener;
                if (paymentListener != null)
                    paymentListener.onStatusChanged(true, null);
                goBackToSendMoney();
            }
        }
        else if (requestCode == REQUEST_OTHER_UPI_APP)
        {
            // Results from the outside app are handled only when the account id equals
            // Integer.MAX_VALUE; for any other id the result is dropped.
            if (accountModel.getAccountId() == Integer.MAX_VALUE)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    String txnId = "";
                    String rescCode = "";
                    String rescDesc = "";

                    String response = (String) data.getExtras().get("response");
                    if (!StringUtils.isEmpty(response))
                    {
                        // The response holds '&'-separated key=value pairs
                        try
                        {
                            // For "txnId=T1&responseCode=00&Status=OK&txnRef=R9" this gives T1, 00
                            // and R9, skipping the third pair. A missing pair or '=' throws; the
                            // catch keeps values assigned before the failure and leaves the rest
                            // as "".
                            String[] split = response.split("&");
                            txnId = split[0].split("=")[1];
                            rescCode = split[1].split("=")[1];
                            rescDesc = split[3].split("=")[1];
                        }
                        catch (Exception e){}
                    }
                    // Reported even when the response was empty, in which case all three values
                    // are "".
                    doUpiService(txnId, rescCode, rescDesc);
                }
                else
                {
                    Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                    PaymentListener paymentListener = listener;
                    if (paymentListener != null)
                        paymentListener.onStatusChanged(true, null);
                    goBackToSendMoney();
                }
            }
        }
    }

    /**
     * Casts the activity to PaymentListener and registers four local receivers. The
     * library-registration receiver waits until onCreateView.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            listener = (PaymentListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

        // These registrations pair with the unregistrations in onDetach. The pin-entry and
        // go-ahead receivers also remove themselves after one broadcast, and unregistering an
        // absent receiver with LocalBroadcastManager does nothing.
        if (otpSmsReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(otpSmsReceiver, otpSmsFilter);
        if (deepLinkReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deepLinkReceiver, deepLinkFilter);
        if (pinEntryReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pinEntryReceiver, pinEntryFilter);
        if (goAheadReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(goAheadReceiver, goAheadFilter);
    }

    /**
     * Returns null while the activity is finishing. Otherwise it prepares state in a fixed order
     * and starts the flow: UPI accounts launch the payment flow at once and send money 2 seconds
     * later, while other accounts send money at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (getActivity() == null || getActivity().isFinishing())
            return null;
        Logger.info("Time", "starting Peer to Peer Payment Fragment at  " + System.currentTimeMillis());
        rootView = inflater.inflate(R.layout.fragment_p2p_transfer_temp, container, false);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle("Payment");
        args = getArguments();

        securePrefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();

        // Generated before anything reads it, because buildSendMoneyRequest and launchPaymentFlow
        // both use it.
        upiTxnId = app.upi.account.UpiUtils.generateTxnId();
        if (libraryRegistrationReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(libraryRegistrationReceiver, libraryRegistrationFilter);

        isActive = true;
        // statusView must exist before clearRedirectMessage, which reaches statusView.show through
        // showRedirectMessage now that isActive is true.
        statusView = new StatusView(rootView, "");

        clearRedirectMessage();
        // The handler must exist before any timer posts to it. bindViews must run before
        // startSendMoneyFlow, because sendMoney loads HTML into webView.
        createHandler();
        bindViews(rootView);
        // loadArguments sets accountModel from the active account. It is dereferenced on the next
        // statement, so view creation throws if there is no active account.
        loadArguments();
        if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.UPI))
        {
            payeeVpa = args.getString("payeeVpa", "");
            convenienceFee = args.getDouble("upiConvenienceFee");
            // refId is still null here because buildSendMoneyRequest has not run. The payment
            // screen therefore starts with this locally computed amount and the argument payee.
            amountPayable = String.valueOf(amount + convenienceFee);
            shouldLaunchUpiPayment = true;
            launchPaymentFlow();
            // The Handler is created on the calling thread, the main thread in onCreateView, so
            // startSendMoneyFlow runs there after 2000 ms.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    startSendMoneyFlow();
                }
            }, 2000L);
        }
        else
            startSendMoneyFlow();
        Logger.info("Time", "Finishing Peer to Peer Payment Fragment at  " + System.currentTimeMillis());
        return rootView;
    }

    /**
     * Stops both timers, drops the CVV, cancels Volley requests tagged with the fragment (init
     * payment, OTP validation, status and do-service) and unregisters all five receivers. The
     * send-money request is tagged TAG and is cancelled in onStop instead.
     */
    @Override
    public void onDetach()
    {
        super.onDetach();
        if (refreshTimer != null)
            refreshTimer.cancel();
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        cvv = null;
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(this);

        listener = null;
        if (otpSmsReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpSmsReceiver);
        if (deepLinkReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deepLinkReceiver);
        if (libraryRegistrationReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(libraryRegistrationReceiver);
        if (pinEntryReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pinEntryReceiver);
        if (goAheadReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(goAheadReceiver);
    }

    /**
     * Only the refresh timer stops here; timeoutTimer keeps running and can still open the UPay
     * activity after two minutes.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        isActive = false;
        if (refreshTimer != null)
            refreshTimer.cancel();
    }

    /**
     * On a grant the receipt is captured and shared. On a denial where a rationale should be
     * shown, the dialog's positive button asks again; otherwise the positive button opens the app
     * settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch(requestCode)
        {
            case REQUEST_STORAGE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    captureAndShare();
                else
                {
                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    PermissionItem location = new PermissionItem(getString(R.string.permission_title_storage),
                            getString(R.string.permission_message_storage), PermissionItem.PermissionType.EXTERNAL_STORAGE);
                    permissionItems.add(location);

                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (shouldShowRequestPermissionRationale)
                    {
                        UIUtil.showPermissionDialog(getActivity(), permissionItems, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                UIUtil.dismissPermissionDialog();
                                requestPermissions(new
                                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                            }
                        }, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, false);
                    }
                    else
                    {
                        UIUtil.showPermissionDialog(getActivity(), permissionItems, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(getActivity());
                            }
                        }, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Sets isActive again without restarting timers or reloading the page.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (getActivity() == null || getActivity().isFinishing())
            return;
        isActive = true;
    }

    /**
     * Cancels the send-money request by its TAG tag; requests tagged with the fragment are left
     * for onDetach.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        if (refreshTimer != null)
            refreshTimer.cancel();
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(TAG);
    }

    /**
     * Looks up the local record by transaction id first, then by display id, both using refId. The
     * result may still be null when it is passed to RefundMoneyActivity.
     */
    private void openRefund()
    {
        PeerToPeerTransactionModel transaction = PeerToPeerTransactionModel.findByTransactionId(refId);

        if (transaction == null)
            transaction = PeerToPeerTransactionModel.findByTransactionDisplayId(refId);

        Intent intent = new Intent(getActivity(), RefundMoneyActivity.class);
        intent.putExtra("transaction", transaction);
        intent.putExtra("isFromHomeScreen", true);
        getActivity().startActivity(intent);
    }

    /**
     * Starts a new send-money screen flagged as a retry and finishes the host, so this fragment
     * goes away with it.
     */
    private void retrySendMoney()
    {
        Intent intent = new Intent(getActivity(), SendMoneyActivity.class);
        intent.putExtra("isRetry", true);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Same as retrySendMoney but flagged send_another_one.
     */
    private void sendAnother()
    {
        Intent intent = new Intent(getActivity(), SendMoneyActivity.class);
        intent.putExtra("send_another_one", true);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Opens settings for the paying account, identified by its account id as a string.
     */
    private void openSetPin()
    {
        Bundle bundle = new Bundle();
        bundle.putString("paymentInstrumentId", String.valueOf(accountModel.getAccountId()));
        bundle.putBoolean("isFromHomeScreen", true);

        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("child_position", 0);
        startActivity(intent);
    }

    /**
     * Installs the WebViewClient that drives the flow. Its terminal URL markers are
     * "p2p_payer_txn_stauts", "pg2turl_send_money" and "rupayP2PTerminateURL", spelled exactly as
     * the server sends them.
     */
    private void setupWebView()
    {
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onLoadResource(WebView view, String url)
            {
                super.onLoadResource(view, url);
            }

            // Logs load time and schedules a status-view refresh after each page. A pending
            // go-back bar is shown for non-UPI accounts. On a terminal page whose URL does not
            // contain "JavaScript", the final status is fetched.
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                Analytics.track("SEND_MONEY",
                        "PAGE_LOAD_FINISHED:URL=" + url +
                        ":time_taken=" + (System.currentTimeMillis() - pageLoadStartTime));
                Logger.info(TAG, "onPageFinished, url = " + url);
                Logger.info(TAG, "accountModel.getAccountType() = " + accountModel.getAccountType() + ", payOnlyByCredit = " + payOnlyByCredit);

                startRefreshTimer();
                responseTime = System.currentTimeMillis();
                Logger.info(TAG, " time diff =  "  + (responseTime - refreshStartTime));

                // UPI accounts skip this, so their go-back bar comes from fetchTxnStatus instead.
                if (accountModel.getAccountType() != AccountMasterModel.AccountType.UPI)
                {
                    if (pendingGoBackBar)
                    {
                        pendingGoBackBar = false;
                        showGoBackBar();
                        startTimeoutTimer();
                    }
                }

                if (url.contains("p2p_payer_txn_stauts"))
                {
                    if (snackbar != null)
                        snackbar.dismiss();
                }

                // Clearing FLAG_SECURE lets the window be captured in screenshots while the result
                // is shown.
                if ((url.contains("/pg2turl_send_money") && !url.contains("JavaScript")) ||
                    (url.contains("/rupayP2PTerminateURL") && !url.contains("JavaScript")))
                {
                    try
                    {
                        if (getActivity() != null)
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    catch (InflateException e)
                    {
                        Analytics.track("P2P_SECURE_SCREEN", "EXCEPTION:" + "InflateException for disabling securing screens remote share");
                    }
                    catch (Exception e)
                    {
                        Analytics.track("P2P_SECURE_SCREEN", "EXCEPTION:" + "Exception for disabling securing screens remote share");
                    }

                    // Requires listener, userData and refId. A terminal page that finishes before
                    // startSendMoneyFlow has run is therefore ignored.
                    if (listener != null && userData != null && refId != null)
                    {
                        otpContainer.setVisibility(View.GONE);
                        listener.onStatusChanged(false, "terminate_status");
                        pgHtml = null;
                        if (getActivity() != null)
                            UpiUtils.sendHtmlPopupEvent(getActivity(), ProtoGetOfferInfo.HtmlPopupData.SOURCE.P2P_PAYMENT,
                                    ProtoGetOfferInfo.HtmlPopupData.ACTION.TRANSACTION,
                                    ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
                        fetchTxnStatus(userData.getCustomerId(), refId);
                        if (snackbar != null)
                            snackbar.dismiss();
                        // Restarts the two-minute timeout once the status has been requested.
                        startTimeoutTimer();
                    }
                }
            }

            // Remembers the URL for onReceivedError and hides the OTP panel on every new page.
            // Redirect messages and the host callback depend on the URL and account type.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                Logger.info(TAG, "On Page Started " + url);
                currentUrl = url;
                // This card type only refreshes the status view and skips the redirect message
                // logic.
                if (accountModel.getCardType() == CardUtils.CardType.RUPAY.ordinal())
                    refreshStatusView();
                else if (!(url.contains("p2p_payer_txn_stauts")) && !(url.contains("pg2turl_send_money"))
                        && !(url.contains("rupayP2PTerminateURL")))
                {
                    if (accountModel.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD)
                    {
                        if (isFirstRedirect)
                        {
                            isFirstRedirect = false;
                            showRedirectMessage("Redirecting to bank page.");
                        }
                        else
                            clearRedirectMessage();
                    }
                    else
                        clearRedirectMessage();
                }
                // Reaching the status page re-enables the host with tag "p2p_txn_status".
                if (url.contains("p2p_payer_txn_stauts"))
                {
                    if (listener != null)
                        listener.onStatusChanged(true, "p2p_txn_status");

                }
                if (otpContainer.getVisibility() == View.VISIBLE)
                    otpContainer.setVisibility(View.GONE);
                Analytics.track("SEND_MONEY",
                        "PAGE_LOAD_STARTED:URL=" + url);
                pageLoadStartTime = System.currentTimeMillis();
            }

            // By default, KeyValueStore flag true, only errors for the page last started are
            // handled. When the flag is false, every reported error blanks the page and shows the
            // error popup.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                boolean compareScriptError = KeyValueStore.getInstance().getBoolean("SHOULD_COMPARE_PAY_ERROR_URL", true);

                if (compareScriptError && currentUrl.equalsIgnoreCase(failingUrl))
                    handlePageError(view, failingUrl, String.valueOf(errorCode));
                else if (!compareScriptError)
                    handlePageError(view, failingUrl, String.valueOf(errorCode));
            }

            // Loads of upiInvokeUrl are stopped and only set shouldLaunchUpiPayment. Terminal URLs
            // are stopped and reloaded with UpiUtils request headers; returning true keeps the
            // WebView from also loading them itself. Anything else takes the default path.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Logger.info(TAG, "On Override Url " + url);
                if (!StringUtils.isEmpty(upiInvokeUrl) && url.contains(upiInvokeUrl))
                {
                    shouldLaunchUpiPayment = true;
                    view.stopLoading();
                    return true;
                }
                else if (url.contains("p2p_payer_txn_stauts") || url.contains("pg2turl_send_money")
                        || url.contains("rupayP2PTerminateURL"))
                {
                    try
                    {
                        if (getActivity() != null)
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    catch (InflateException e)
                    {
                        Analytics.track("P2P_SECURE_SCREEN", "EXCEPTION:" + "InflateException for securing screens remote share");
                    }
                    catch (Exception e)
                    {
                        Analytics.track("P2P_SECURE_SCREEN", "EXCEPTION:" + "Exception for securing screens remote share");
                    }

                    view.stopLoading();
                    view.loadUrl(url, UpiUtils.getRequestHeaders());
                    return true;
                }
                else
                    return super.shouldOverrideUrlLoading(view, url);
            }

            // The framework calls this overload for failing sub-resources as well as the main
            // page, which is why the forwarded call compares failingUrl with currentUrl.
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        });

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript and script-opened windows are enabled for the pages the server returns.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                Logger.info(TAG, " key pressed inside webview and aptured");
                // Both key-down and key-up of BACK are consumed and only key-up calls
                // onBackPressed, so the activity sees one back press. Other keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (event.getAction() == KeyEvent.ACTION_UP)
                        getActivity().onBackPressed();
                    return true;
                }
                // Returning false leaves other key events unconsumed, so the WebView still
                // receives them.
                return false;
            }
        });
    }

    /**
     * If the permission is missing, hasStoragePermission asks for it and
     * onRequestPermissionsResult calls captureAndShare after a grant.
     */
    private void shareReceipt()
    {
        if (hasStoragePermission())
            captureAndShare();
    }

    /**
     * Draws the whole window from its drawing cache, saves it to MediaStore under "history_" plus
     * a yyyyMMdd_HHmmss timestamp, and offers it through a share chooser.
     */
    private void captureAndShare()
    {
        View view = getActivity().getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        view.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        Intent intent = new Intent(Intent.ACTION_SEND);

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        String path = MediaStore.Images.Media.insertImage(
                getActivity().getContentResolver(), b, "history_" + timeStamp, null);

        // insertImage returns null when the image cannot be stored; nothing is shared in that
        // case.
        if (path == null)
            return;

        Uri uri = Uri.parse(path);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share via"));
        Analytics.track("SHARE_NOW", "SEND_MONEY_RECEIPT");
    }

    /**
     * Shows only the go-back button. The two action buttons and their divider are hidden.
     */
    private void showGoBackBar()
    {
        goBackButton.setVisibility(View.VISIBLE);
        goBackBar.setVisibility(View.VISIBLE);
        borderLeft.setVisibility(View.GONE);
        buttonOne.setVisibility(View.GONE);
        buttonTwo.setVisibility(View.GONE);
    }

    /**
     * Cancels a pending refresh and passes null to statusView.show; nothing is shown while
     * isActive is false.
     */
    private void clearRedirectMessage()
    {
        if (refreshTimer != null)
            refreshTimer.cancel();
        showRedirectMessage(null);
    }

    /**
     * Shows an indefinite hint with a Dismiss action. IllegalStateException from the Snackbar
     * calls is caught and the hint is then not shown.
     */
    private void showOtpSnackbar()
    {
        try
        {
            snackbar = Snackbar.make(rootView, "Please use OTP option on the bank page. This is for your enhanced security.", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("Dismiss", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    snackbar.dismiss();
                }
            });

            snackbar.setActionTextColor(Color.CYAN);

            View view = snackbar.getView();
            view.setBackgroundColor(Color.DKGRAY);
            TextView tv = view.findViewById(R.id.snackbar_text);
            tv.setMaxLines(3);
            tv.setTextColor(Color.WHITE);
            snackbar.show();
        }
        catch (IllegalStateException e){}
    }

    /**
     * Does nothing until both refId and upiTxnId exist, so a PIN-entry broadcast before
     * startSendMoneyFlow has no effect.
     */
    private void initUpiPayment()
    {
        if (refId == null || upiTxnId == null)
            return;

        ProtoUPIInitPayment.Request.Builder builder = ProtoUPIInitPayment.Request.newBuilder();

        int customerId = UserDataManager.getInstance().getUserData().getCustomerId();
        builder.setCustomerId(customerId);
        builder.setCustomerRefId(refId);
        builder.setMsgId(upiTxnId);
        builder.setTxnType(ProtoUPIInitPayment.Request.TXN_TYPE.SEND_MONEY);
        builder.setUpiTxnType(ProtoUPIInitPayment.Request.UPI_TXN_TYPE.MerchantSendMoney);

        ProtoUPIInitPayment.Request initPaymentRequest = builder.build();
        String url = "https://m.wallet.example/payment_server/customer/upi_init_payment";
        Request request = new ProtoRequest<>(Request.Method.POST,
                url,
                initPaymentRequest,
                ProtoUPIInitPayment.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIInitPayment.Response>()
                {
                    @Override
                    public void onResponse(ProtoUPIInitPayment.Response response)
                    {

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {

                    }
                }
        );

        // Tagged with the fragment, so onDetach cancels it; it gets one 70-second attempt with no
        // retries.
        request.setTag(this);

        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(request,
                new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Answers only for UPI accounts. canProceed is true once a send-money response has supplied a
     * non-empty upiInvokeUrl. It is sent after every send-money response or error and when
     * goAheadReceiver asks.
     */
    private void sendGoAheadBroadcast()
    {
        if (accountModel != null)
        {
            if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.UPI))
            {
                Intent intent = new Intent("UPI_SEND_MONEY_GO_AHEAD");
                if(!StringUtils.isEmpty(upiInvokeUrl))
                    intent.putExtra("canProceed",true);
                else
                    intent.putExtra("canProceed",false);

                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }

    /**
     * Shows a failure dialog whose OK button and dismissal both cancel the payment.
     */
    private void showFailureDialog(int message)
    {
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.iconRes(R.drawable.ic_failed);
        builder.title("Sorry");
        builder.content(message);
        builder.positiveText("OK");
        // Pressing OK also dismisses the dialog. The shared one-element flag, usable because inner
        // classes capture only final locals, makes the cancel steps run once.
        final boolean[] handled = {false};
        builder.callback(new MaterialDialog.ButtonCallback()
        {
            @Override
            public void onPositive(MaterialDialog dialog)
            {
                super.onPositive(dialog);
                if (handled[0])
                    return;
                handled[0] = true;
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                if (listener != null)
                    listener.onStatusChanged(true, null);
                goBackToSendMoney();
            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (handled[0])
                    return;
                handled[0] = true;
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                if (listener != null)
                    listener.onStatusChanged(true, null);
                goBackToSendMoney();
            }
        });
        builder.show();
    }

    /**
     * Records the pending transaction, posts the send-money request and loads the server HTML into
     * the WebView. Response data updates the stored status and credits; an error shows the
     * completion popup while active.
     */
    private void sendMoney()
    {
        // refId is set by buildSendMoneyRequest before any call here, so the host is told
        // cancelled_send_money before each new pending record is written.
        if (refId != null)
            if (listener != null)
                listener.onTransactionStatus(PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money);

        // With couponAmount 0 and totalAmount 500, this records 0 as coupons and 500 from the
        // account.
        recordPendingTransaction(args, couponAmount, totalAmount - couponAmount);
        final SendMoneyRequest request = sendMoneyRequestBuilder.build();

        if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD) && !payOnlyByCredit)
            showRedirectMessage("Redirecting to bank page.");
        else
            clearRedirectMessage();

        // Merchant payments use merchant_send_money and everything else uses send_money;
        // fetchTxnStatus makes the same choice for its status API.
        final String api;
        if (args.getBoolean("isMerchantSendMoney", false))
            api = "merchant_send_money";
        else
            api = "send_money";

        Analytics.track("SEND_MONEY", "STARTED:API=" + api);

        String url = "https://m.wallet.example/payment_server/customer/" + api;
        Request jsonRequest = new ProtoRequest<>(Request.Method.POST, url,
                request, SendMoneyResponse.getDefaultInstance(),
                new Response.Listener<SendMoneyResponse>()
                {
                    // Maps the response status, saves it with the server's credit balances, and
                    // loads getDisplayHtml into the WebView whether or not the HTML is set.
                    @Override
                    public void onResponse(SendMoneyResponse response)
                    {
                        Logger.info(TAG, "onResponse = " + response);
                        responseTime = System.currentTimeMillis();
                        Logger.info(TAG, "onResponse  time diff =  "  + (responseTime - refreshStartTime));

                        if (response.hasResponseData())
                        {
                            PeerToPeerTransactionModel.TransactionStatus status =
                                    PeerToPeerTransactionModel.TransactionStatus.success_send_money;
                            ResponseData responseData = response.getResponseData();
                            upiInvokeUrl = responseData.getUpiInvokeUrl();
                            amountPayable = responseData.getAmountPayable();

                            // Any status not listed keeps the success_send_money default.
                            if (responseData.getStatus().equals(ResponseData.STATUS.FAILED_SEND_MONEY))
                                status = PeerToPeerTransactionModel.TransactionStatus.failed_send_money;
                            else if (responseData.getStatus().equals(ResponseData.STATUS.IN_PROGRESS_SEND_MONEY))
                                status = PeerToPeerTransactionModel.TransactionStatus.pending_send_money;
                            else if (responseData.getStatus().equals(ResponseData.STATUS.CANCELLED_SEND_MONEY))
                                status = PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money;
                            else if (responseData.getStatus().equals(ResponseData.STATUS.SUCCESS_RECEIVE_MONEY))
                                status = PeerToPeerTransactionModel.TransactionStatus.success_receive_money;
                            else if (responseData.getStatus().equals(ResponseData.STATUS.FAILED_RECEIVE_MONEY))
                                status = PeerToPeerTransactionModel.TransactionStatus.failed_receive_money;
                            else if (responseData.getStatus().equals(ResponseData.STATUS.IN_PROGRESS_RECEIVE_MONEY))
                                status = PeerToPeerTransactionModel.TransactionStatus.pending_receive_money;
                            else if (responseData.getStatus().equals(ResponseData.STATUS.IN_PROGRESS_ACCOUNT_INFO))
                                status = PeerToPeerTransactionModel.TransactionStatus.pending_account_info;
                            else if (responseData.getStatus().equals(ResponseData.STATUS.FAILED_ACCOUNT_INFO))
                                status = PeerToPeerTransactionModel.TransactionStatus.failed_account_info;

                            // 0 means no expiry was sent; saveTransaction then leaves the stored
                            // expiry unchanged.
                            long expiryTime = 0;
                            if (responseData.hasExpiryTime())
                                expiryTime = responseData.getExpiryTime();

                            saveTransaction(status, responseData.getTxnId(),
                                    responseData.getRemainingGenericCredits(),
                                    responseData.getRemainingMerchantCredits(),
                                    responseData.getServerTimestamp(),
                                    responseData.getInvalidateOtp(),
                                    responseData.getExtraData(),
                                    refId, expiryTime, null);

                            // Wallet data is persisted through SyncPersister only when the
                            // response carries it.
                            if (response.getResponseData().hasYesBankWallet())
                                saveResponseData(response.getResponseData());
                            if (listener != null)
                                listener.onStatusChanged(false, "terminate_status");
                            pendingGoBackBar = true;
                            Analytics.track("SEND_MONEY", "RECEIVED with status " + status);
                        }
                        if (response.hasDisplayHtml())
                        {
                            if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD) && response.getDisplayHtml().contains("customer/pg2turl_send_money"))
                            {
                                Logger.info(TAG, "Setting PG HTML ");
                                pgHtml = response.getDisplayHtml();
                            }
                        }
                        // Sent after upiInvokeUrl has been updated above, so canProceed reflects
                        // this response.
                        sendGoAheadBroadcast();
                        webView.loadData(UIUtil.encodeBase64(response.getDisplayHtml()), "text/html; charset=UTF-8", "base64");

                        // Only non-UPI accounts get the OTP hint, because they complete payment on
                        // the bank page.
                        if (accountModel.getAccountType() != AccountMasterModel.AccountType.UPI && accountModel.getAccountType() != AccountMasterModel.AccountType.OTHER_UPI_APP)
                            showOtpSnackbar();
                    }
                },
                new Response.ErrorListener()
                {
                    // Schedules a status refresh, answers the go-ahead with the current
                    // upiInvokeUrl and marks the host terminated. The GO_BACK popup appears only
                    // while the fragment is active.
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        startRefreshTimer();

                        sendGoAheadBroadcast();
                        responseTime = System.currentTimeMillis();
                        Logger.info(TAG, " onErrorResponse time diff =  " + (responseTime - refreshStartTime));
                        listener.onStatusChanged(false, "terminate_status");
                        Analytics.track("SEND_MONEY", "FAILED:API=" + api);
                        if (isActive)
                            showCompletionError();
                    }
                }
        );
        jsonRequest.setTag(TAG);
        // One 70-second attempt with no retries; the request is skipped if the fragment has no
        // activity.
        if (getActivity() != null)
            VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(jsonRequest,
                    new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Opens settings for the paying account in check-balance mode.
     */
    private void checkBalance()
    {
        Bundle bundle = new Bundle();
        bundle.putString("paymentInstrumentId", String.valueOf(accountModel.getAccountId()));
        bundle.putBoolean("isCheckBalance", true);
        bundle.putBoolean("isFromHomeScreen", true);

        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("child_position", 0);
        startActivity(intent);
    }

    private void openTransactionDetails()
    {
        Intent intent = new Intent(getActivity(), PPTransactionDetailActivity.class);
        intent.putExtra("item_id", refId);
        getActivity().startActivity(intent);
    }

    private void contactUs()
    {
        Intent intent = new Intent(getActivity(), CustomerSupportActivity.class);
        startActivity(intent);
    }

    /**
     * Fills sendMoneyRequestBuilder from the arguments, the account type and userData, and assigns
     * refId. userData and accountModel must already be set, which startSendMoneyFlow and
     * onCreateView ensure.
     */
    private void buildSendMoneyRequest()
    {
        final AccountMasterModel.AccountType paymentType = accountModel.getAccountType();
        sendMoneyRequestBuilder = SendMoneyRequest.newBuilder();
        sendMoneyRequestBuilder.setCustomerId(userData.getCustomerId());
        final long requestTime = System.currentTimeMillis();
        // A new refId on each build. recordPendingTransaction later parses it with Long.parseLong,
        // so it must be numeric.
        refId = UpiUtils.getUniqueTransactionId(UserDataManager.getInstance().getUserData());
        payeeVpa = args.getString("payeeVpa", "");
        sendMoneyRequestBuilder.setRefid(refId);
        sendMoneyRequestBuilder.setRequestTime(requestTime);
        sendMoneyRequestBuilder.setAppVersionCode(String.valueOf(366));
        sendMoneyRequestBuilder.setPayeeMsisdn(args.getString("payeeMobileNo", ""));
        sendMoneyRequestBuilder.setPayeeNickName(args.getString("nickName", ""));
        sendMoneyRequestBuilder.setPayeeAccountNo(args.getString("acctNumber", ""));
        sendMoneyRequestBuilder.setIfscCode(args.getString("ifscCode", ""));
        sendMoneyRequestBuilder.setPayeeBankName(args.getString("bankName", ""));
        sendMoneyRequestBuilder.setPayeeMaskedAccountNo(args.getString("maskedAcctNumber", ""));
        sendMoneyRequestBuilder.setRemarks(args.getString("remarks", ""));
        // A QR payment sends the QR type (Bharat or UPI), any merchant code, account, IFSC and VPA
        // found in the arguments, and the QR data encrypted with ModelCipher. If encryption
        // fails, the QR block is still sent without the data field.
        if (!StringUtils.isEmpty(args.getString("qrCodeData")))
        {
            ProtoSendMoney.QRCode.Builder qrCodeBuilder = ProtoSendMoney.QRCode.newBuilder();

            if (args.getBoolean("isBharatQRCode", false))
                qrCodeBuilder.setQrCodeType(ProtoSendMoney.QRCode.QR_CODE_TYPE.BHARAT);
            else
                qrCodeBuilder.setQrCodeType(ProtoSendMoney.QRCode.QR_CODE_TYPE.UPI);

            if (!StringUtils.isEmpty(args.getString("mccCode")))
                qrCodeBuilder.setMccCode(args.getString("mccCode"));
            if (!StringUtils.isEmpty(args.getString("acctNumber")))
                qrCodeBuilder.setAccountNumber(args.getString("acctNumber"));
            if (!StringUtils.isEmpty(args.getString("ifscCode")))
                qrCodeBuilder.setIfscCode(args.getString("ifscCode"));
            if (!StringUtils.isEmpty(args.getString("payeeVpa")))
                qrCodeBuilder.setPayeeVpa(args.getString("payeeVpa"));

            try
            {
                qrCodeBuilder.setQrCodeData(ModelCipher.getInstance().encrypt(args.getString("qrCodeData")));
            }
            catch (DecoderException | NullPointerException e) {}

            QRCode qrCode = qrCodeBuilder.build();
            sendMoneyRequestBuilder.setQrCode(qrCode);
        }

        // UPI account types add the upiTxnId, the encoded registered number, device id and fixed
        // person/send-money types.
        if (paymentType == AccountMasterModel.AccountType.UPI || paymentType == AccountMasterModel.AccountType.OTHER_UPI_APP)
        {
            SecureSettings secureSettings = SecureSettings.getInstance();
            String mobile = StringUtils.isEmpty(null) ? secureSettings.getString("returned_number", "") : null;
            String deviceId = StringUtils.isEmpty(null) ? secureSettings.getString("DEVICE_ID", "") : null;
            sendMoneyRequestBuilder.setUpiTxnId(upiTxnId);
            sendMoneyRequestBuilder.setUpiMsisdn(UpiUtils.encodeData(mobile));
            sendMoneyRequestBuilder.setDeviceId(deviceId);
            sendMoneyRequestBuilder.setAppVersion(String.valueOf(366));
            sendMoneyRequestBuilder.setPayerType(SendMoneyRequest.PAYER_TYPE.PERSON);
            sendMoneyRequestBuilder.setTxnType(SendMoneyRequest.TXN_TYPE.SEND_MONEY);
            sendMoneyRequestBuilder.setUpiTxnType(SendMoneyRequest.UPI_TXN_TYPE.MerchantSendMoney);
        }

        if ((isRetry))
            sendMoneyRequestBuilder.setRetryCount(retryCount);

        // The payee type is UPI for UPI payers. Otherwise a merchant payment is BANK_ACCOUNT when
        // maskedAcctNumber is non-empty and a P2P payment when acctNumber is non-empty, falling
        // back to WALLET.
        if (args.getBoolean("isMerchantSendMoney", false))
        {
            sendMoneyRequestBuilder.setSendMoneyTxnType(SendMoneyRequest.SEND_MONEY_TXN_TYPE.MERCHANT_SEND_MONEY);

            if ((paymentType == AccountMasterModel.AccountType.UPI || paymentType == AccountMasterModel.AccountType.OTHER_UPI_APP))
                sendMoneyRequestBuilder.setPayeeAccountType(SendMoneyRequest.ACCOUNT_TYPE.UPI);
            else if (!StringUtils.isEmpty(args.getString("maskedAcctNumber", "")))
                sendMoneyRequestBuilder.setPayeeAccountType(SendMoneyRequest.ACCOUNT_TYPE.BANK_ACCOUNT);
            else
                sendMoneyRequestBuilder.setPayeeAccountType(SendMoneyRequest.ACCOUNT_TYPE.WALLET);
        }
        else
        {
            sendMoneyRequestBuilder.setSendMoneyTxnType(SendMoneyRequest.SEND_MONEY_TXN_TYPE.P2P_SEND_MONEY);

            if ((paymentType == AccountMasterModel.AccountType.UPI || paymentType == AccountMasterModel.AccountType.OTHER_UPI_APP))
                sendMoneyRequestBuilder.setPayeeAccountType(SendMoneyRequest.ACCOUNT_TYPE.UPI);
            else if (!StringUtils.isEmpty(args.getString("acctNumber", "")))
                sendMoneyRequestBuilder.setPayeeAccountType(SendMoneyRequest.ACCOUNT_TYPE.BANK_ACCOUNT);
            else
                sendMoneyRequestBuilder.setPayeeAccountType(SendMoneyRequest.ACCOUNT_TYPE.WALLET);
        }

        // The pay block describes the payer: card with encrypted CVV, bank account with encrypted
        // stored OTP, wallet, UPI, or CREDIT for any other account type.
        final PayRequest.Builder payRequestBuilder = PayRequest.newBuilder();
        convenienceFee = args.getDouble("convenienceFee");
        DordaLinApplication application = DordaLinApplication.getInstance();
        if (paymentType == AccountMasterModel.AccountType.CREDIT_CARD)
        {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.CARD);
            // The CVV is taken from the extras only once; later builds reuse the cached field
            // until onDetach clears it.
            if (cvv == null)
                cvv = (String) application.removeExtra(accountModel.getAccountId() + "_CVV");
            final String encryptedCvv = new RsaEncryptor().rsaEncryptToDigits(cvv, userData.getModulus(), userData.getExponent());
            payRequestBuilder.setCvv(encryptedCvv);
        }
        else if (paymentType == AccountMasterModel.AccountType.BANK)
        {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.ACCOUNT);
            // The OTP is added only when the account stores one; it is encrypted with the user's
            // RSA modulus and exponent like the CVV.
            if (accountModel.getOtpModel() != null && accountModel.getOtpModel().getOtpString() != null)
            {
                final String otp = new RsaEncryptor().rsaEncryptToDigits(accountModel.getOtpModel().getOtpString(), userData.getModulus(), userData.getExponent());
                payRequestBuilder.setOtp(otp);
            }
        }
        else if (paymentType == AccountMasterModel.AccountType.WALLET)
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.WALLET);
        else if (paymentType == AccountMasterModel.AccountType.UPI)
        {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.UPI);
            convenienceFee = args.getDouble("upiConvenienceFee");
        }
        else if (paymentType == AccountMasterModel.AccountType.OTHER_UPI_APP)
        {
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.UPI);
            convenienceFee = args.getDouble("upiConvenienceFee");
        }
        else
            payRequestBuilder.setAccountType(PayRequest.ACCOUNT_TYPE.CREDIT);

        // The (int) casts drop fractions: 499.99 is sent as 499 and a 2.5 fee as 2. Credits are
        // always sent as 0.
        payRequestBuilder.setAccountId((int) accountModel.getAccountId());
        totalAmount = amount;
        couponAmount = 0;
        payRequestBuilder.setAmount((int) totalAmount);
        payRequestBuilder.setCredits(0);
        payRequestBuilder.setConvenienceFee((int) convenienceFee);

        final PayRequest payRequest = payRequestBuilder.build();
        sendMoneyRequestBuilder.setPayRequest(payRequest);

    }

    /**
     * Shows the GO_BACK popup unless the activity is gone or finishing.
     */
    private void showCompletionError()
    {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        showPopup(getResources().getString(R.string.unable_to_complete_txn), PopupAction.GO_BACK);
    }

    /**
     * Replaces any earlier timeout with a new one-shot 120000 ms (two minute) timer. If the
     * activity is still alive when it fires, the UPay activity is opened through the handler.
     */
    private void startTimeoutTimer()
    {
        try
        {
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            timeoutTimer = new Timer();

            timeoutTimer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;

                    Message.obtain(handler, MSG_LAUNCH_UPAY).sendToTarget();
                }
            }, 120000L);
        }
        catch (IllegalStateException e){}
    }

    /**
     * Brings the send-money screen to the top, then lets the host handle a back press.
     */
    private void goBackToSendMoney()
    {
        Intent intent = new Intent(getActivity(), SendMoneyActivity.class);
        intent.putExtra("go_to_top", true);
        getActivity().startActivity(intent);
        getActivity().onBackPressed();
    }

    /**
     * Replaces any earlier refresh with one that refreshes statusView after one second, through
     * the main-thread handler.
     */
    private void startRefreshTimer()
    {
        refreshStartTime = System.currentTimeMillis();

        try
        {
            if (refreshTimer != null)
                refreshTimer.cancel();
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    Message.obtain(handler, MSG_REFRESH).sendToTarget();
                }
            }, 1000L);
        }
        catch (IllegalStateException e){}
    }

    private void refreshStatusView()
    {
        statusView.refresh();
    }

    /**
     * The account always comes from UpiUtils.getActiveAccount. Only the amount depends on the
     * arguments and stays 0.0 without them.
     */
    private void loadArguments()
    {
        accountModel = UpiUtils.getActiveAccount();
        if (args != null)
        {
            Logger.info(TAG, " Bundle = " + args);
            args.getString("trx_type");
            amount = args.getDouble("amount");
        }
    }

    /**
     * The handler is bound to the main looper, so its messages touch views on the UI thread even
     * when a Timer posts them.
     */
    private void createHandler()
    {
        handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case MSG_REFRESH:
                    {
                        statusView.refresh();
                        break;
                    }

                    case MSG_LAUNCH_UPAY:
                    {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;

                        Intent intent = new Intent(getActivity(), UPay.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing UPay instance in the task
                        // and finishes the activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        break;
                    }
                }
            }
        };
    }

    /**
     * Gathers the registration keys, the payer and payee addresses, the amount and the signatures,
     * then starts UpiMakePaymentActivity for REQUEST_UPI_PAYMENT.
     */
    private void launchUpiPayment()
    {
        // Removing the registration receiver here keeps a later registration broadcast from
        // launching the payment flow a second time.
        if (libraryRegistrationReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(libraryRegistrationReceiver);

        SecureSettings secureSettings = SecureSettings.getInstance();
        String vpa = StringUtils.isEmpty(null) ? secureSettings.getString("CREATED_VPA", "") : null;

        String listKeyXML = StringUtils.isEmpty(null) ? secureSettings.getString("UPI_LIST_KEY", "") : null;
        String deviceId = StringUtils.isEmpty(null) ? secureSettings.getString("DEVICE_ID", "") : null;
        String mobileNumber = StringUtils.isEmpty(null) ? secureSettings.getString("returned_number", "") : null;

        String pinlength = (String) accountModel.getDecryptedExtraData().get("dLength");
        String remakrs = args.getString("remarks", "");

        String token = StringUtils.isEmpty(null) ? secureSettings.getString("UPI_TOKEN", "") : null;
        String key = StringUtils.isEmpty(null) ? secureSettings.getString("UPI_KEK", "") : null;
        String dekkey = secureSettings.getString("UPI_DEK", "");
        String appId = secureSettings.getString("UPI_APP_ID", "YOUR_UPI_APP_ID");

        // If no send-money response has arrived yet, this is still the onCreateView value of
        // amount plus fee.
        String amount = UpiUtils.formatAmount(amountPayable);

        Intent i = new Intent(getActivity(), UpiMakePaymentActivity.class);
        i.putExtra("isOnUs",isOnUs);
        i.putExtra("modulus", secureSettings.getString("UPI_MODULUS", ""));
        i.putExtra("listkeysxmlstring", listKeyXML);
        i.putExtra("appid", appId);
        i.putExtra("deviceid", deviceId);
        i.putExtra("mobileno", mobileNumber);
        i.putExtra("amount", amount);
        i.putExtra("payerviraddr", vpa);
        if (StringUtils.isEmpty(payeeVpa))
            payeeVpa = args.getString("originalAcctNumber", "") + "@" + args.getString("ifscCode", "") +
                    ".ifsc.npci";
        i.putExtra("payeeviraddr", payeeVpa);
        i.putExtra("fromacc", String.valueOf(accountModel.getAccountId()));
        i.putExtra("payerbankname", (String) accountModel.getDecryptedExtraData().get("bankName"));
        i.putExtra("pay_txnid", upiTxnId);
        i.putExtra("pinlength", pinlength);
        i.putExtra("input_type_mpin_otp", "M");
        i.putExtra("npci_bank_color_code", "#FFFFFF");

        i.putExtra("token", token);
        i.putExtra("key", key);
        i.putExtra("dekkey", dekkey);
        i.putExtra("remarks", remakrs);
        // The string "payer#payee#amount" is signed by HmacHexSigner with upiTxnId as the first
        // argument. Any failure leaves mcm as "".
        String request_msg = vpa + "#" + payeeVpa + "#" + amount;
        HmacHexSigner signer = new HmacHexSigner();
        String mcm = "";
        String mcs = "";
        try
        {
            mcm = signer.sign(upiTxnId, request_msg);
        }
        catch (Exception e){}

        try
        {
            // The string "payee#payer#txnId#amount" is AES-encrypted with the key obtained by
            // decrypting dekkey with key. Any failure leaves mcs as "".
            String message = payeeVpa + "#" + vpa + "#" + upiTxnId + "#" + amount;
            mcs = AesCipher.encrypt(message, AesCipher.decrypt(dekkey, key));
        }
        catch (Exception e){}
        i.putExtra("mcm", mcm);
        i.putExtra("mcs", mcs);

        UserData currentUser = UserDataManager.getInstance().getUserData();
        // The geo code is "latitude,longitude" from the current user record.
        String geoString = currentUser.getLatitude() + "," + currentUser.getLongitude();
        i.putExtra("geoCode", geoString);

        String ipAddress = KeyValueStore.getInstance().getString("ipAddress", "");
        if(!StringUtils.isEmpty(ipAddress))
            i.putExtra("ipAddress",KeyValueStore.getInstance().getString("ipAddress", ""));
        // isP2p is "N" for payments flagged isP2M and "Y" otherwise.
        i.putExtra("isP2p",args.getBoolean("isP2M",false)?"N":"Y");
        i.putExtra("isSendMoneyModule", true);

        // For dynamic/ UPI static QR code flow
        i.putExtra("isUPIQRCode", args.getBoolean("isUPIQRCode", false));
        i.putExtra("isBharatQRCode", args.getBoolean("isBharatQRCode", false));
        i.putExtra("qrCodeTxnId", args.getString("qrCodeTxnId", ""));
        i.putExtra("qrCodeTxnRefId", args.getString("qrCodeTxnRefId", ""));
        i.putExtra("qrCodeTxnRefUrl", args.getString("qrCodeTxnRefUrl", ""));

        // Merchant payments also pass the mccCode argument as UPI_ENTITY_CODE; both branches add
        // the shared extras from UpiUtils first.
        if (args.getBoolean("isP2M", false))
        {
            UpiUtils.putUpiExtras(i);
            startActivityForResult(i.putExtra("UPI_ENTITY_CODE",
                    args.getString("mccCode", "")), REQUEST_UPI_PAYMENT);
        }
        else
        {
            UpiUtils.putUpiExtras(i);
            startActivityForResult(i, REQUEST_UPI_PAYMENT);
        }
    }

    /**
     * When the permission is missing it is requested and false is returned; the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean hasStoragePermission()
    {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Looks up the views, wires the copy and go-back buttons, and hides the go-back bar and both
     * action buttons until a result is known.
     */
    private void bindViews(View view)
    {
        otpContainer = view.findViewById(R.id.layout_otp_container);
        otpInfoText = view.findViewById(R.id.txt_otpinfo);
        borderLeft = view.findViewById(R.id.border_left);
        copyOtpButton = view.findViewById(R.id.copy_otp_button);
        copyOtpButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String otpText = otpInfoText.getText().toString();
                if (!StringUtils.isNotEmpty(otpText))
                    return;

                String otp = null;
                // Copies the first six-digit run of the label: "OTP Received :  482913" yields
                // "482913". With no such run nothing is copied.
                Pattern pattern = Pattern.compile("(\\d{6})");
                Matcher matcher = pattern.matcher(otpText);

                if (matcher.find())
                {
                    otp = matcher.group(1);
                    if (StringUtils.isNotEmpty(otp))
                    {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("OTP", otp);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity(), "OTP Copied", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        Analytics.track("ONLINE_TRANSACTION", "INITIATED");
        webView = view.findViewById(R.id.webview_payment);
        goBackBar = view.findViewById(R.id.gobackbar);
        goBackBar.setVisibility(View.GONE);
        goBackButton = view.findViewById(R.id.buttonGoBack);
        goBackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goBackToSendMoney();
            }
        });
        buttonOne = view.findViewById(R.id.button_one);
        buttonOne.setVisibility(View.GONE);

        buttonTwo = view.findViewById(R.id.button_two);
        buttonTwo.setVisibility(View.GONE);

    }

    /**
     * Nothing happens for amounts of zero or less. With paidOnlyByCredits the generic credit alone
     * is reduced and no other coupon covers any excess; otherwise merchant credit is used first
     * and then generic credit.
     */
    private void deductCredits(double amount, boolean paidOnlyByCredits)
    {
        if (amount <= 0)
            return;

        final CouponModel merchantPaymentCredit = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        final CouponModel genericCredit = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);

        if (paidOnlyByCredits)
            applyCoupons(genericCredit, null, amount);
        else
            applyCoupons(merchantPaymentCredit, genericCredit, amount);
    }

    /**
     * The first coupon must not be null; the second may be. Given merchant 30, generic 50 and
     * creditsUsed 45, merchant becomes 0, rem is 15 and generic becomes 35.
     */
    private void applyCoupons(CouponModel merchantPaymentCredit, CouponModel genericCredit, double creditsUsed)
    {
        if (creditsUsed <= merchantPaymentCredit.getCouponValue())
        {
            merchantPaymentCredit.setCouponValue(merchantPaymentCredit.getCouponValue() - creditsUsed);
            merchantPaymentCredit.setModifiedDate(new Date());
            merchantPaymentCredit.save();
        }
        else
        {
            final double rem = creditsUsed - merchantPaymentCredit.getCouponValue();
            merchantPaymentCredit.setCouponValue(0.0);
            merchantPaymentCredit.setModifiedDate(new Date());
            merchantPaymentCredit.save();
            if (genericCredit != null)
            {
                // When rem is not below the generic value the coupon is set to 0, so for example
                // rem 60 against 50 leaves 0.
                genericCredit.setCouponValue((rem < genericCredit.getCouponValue() ? genericCredit.getCouponValue() - rem : 0.0));
                genericCredit.setModifiedDate(new Date());
                genericCredit.save();
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Positive with RETRY resends from the existing
     * builder, and positive with GO_BACK calls goBack. Negative always calls goBack; other actions
     * only get an Okay label.
     */
    public void showPopup(String msg, PopupAction popupAction)
    {
        Logger.info(TAG, "inside showpopup");
        String okText = getResources().getString(R.string.Okay);
        if (popupAction == PopupAction.RETRY)
            okText = getResources().getString(R.string.Retry);
        else if (popupAction == PopupAction.GO_BACK)
            okText = getResources().getString(R.string.retry_payment_go_back_button);

        String cancelText = getResources().getString(R.string.cancel);
        final PopupAction action = popupAction;

        androidx.appcompat.app.AlertDialog.Builder builder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        else
            builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (action == PopupAction.RETRY)
                        {
                            if (sendMoneyRequestBuilder != null)
                                sendMoney();
                        }
                        else if (action == PopupAction.GO_BACK && listener != null)
                            listener.goBack();
                    }
                }
        );
        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (listener != null)
                            listener.goBack();
                    }
                }
        );
        builder.show();
    }

    /**
     * The order matters. userData is needed by the request build, the build sets refId and the
     * builder, and the WebView client must be installed before sendMoney loads HTML.
     */
    private void startSendMoneyFlow()
    {
        userData = UserDataManager.getInstance().getUserData();
        buildSendMoneyRequest();
        setupWebView();
        sendMoney();
        deductCredits(couponAmount, paidOnlyByCredits);
    }

    private void launchPaymentFlow()
    {
        if (DordaLinApplication.getInstance().isLogoutPending())
        {
            shouldLaunchUpiPayment = false;
            securePrefs.getString("CREATED_VPA", "");
            final String amount = UpiUtils.formatAmount(amountPayable);
            if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.OTHER_UPI_APP))
            {
                // Only the nickname is URI-encoded. payeeVpa, refId, upiTxnId and the formatted
                // amount are inserted as they are, and refId is still null when this runs from
                // onCreateView.
                final String uri = "upi://pay?pa=" + payeeVpa +
                        "&pn=" + Uri.encode(args.getString("nickName", "")) +
                        "&tr=" + refId +
                        "&tid=" + upiTxnId +
                        "&am=" + amount;

                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                intent.putExtra("appName", "WalletApp");
                this.startActivityForResult(intent, REQUEST_OTHER_UPI_APP, null);
                return;
            }
            isOnUs = accountModel.getDecryptedExtraData().get("accountStatus").toString().equals("ONUS");
            launchUpiPayment();
        }
        else if (DordaLinApplication.getInstance().isLoggedIn())
        {
            // Clearing the flag first keeps a second call from starting registration again.
            DordaLinApplication.getInstance().setLoggedIn(false);
            UpiRegistrationManager.getInstance().start(getActivity(), this);
        }
    }

    /**
     * Maps a server-sent action to the same helpers that performSecondaryAction uses; unknown
     * action types do nothing.
     */
    private void performClientAction(ProtoPeerToPeerTransactionStatus.ClientAction clientAction)
    {
        switch(clientAction.getActionType())
        {
            case RETRY:
                retrySendMoney();
                break;
            case REFUND:
                openRefund();
                break;
            case SET_PIN:
                openSetPin();
                break;
            case CONTACT_US:
                contactUs();
                break;
            case SHARE:
                shareReceipt();
                break;
            case CHECK_BALANCE:
                checkBalance();
                break;
            case SEND_ANOTHER:
                sendAnother();
                break;
            case CHECK_DETAILS:
                openTransactionDetails();
                break;
            default:
                break;
        }
    }

    /**
     * Applies only while active. Any pending refresh is cancelled first so it cannot overwrite the
     * message.
     */
    private void showRedirectMessage(String message)
    {
        if (isActive)
        {
            if (refreshTimer != null)
                refreshTimer.cancel();
            statusView.show(message);
        }
    }

    /**
     * Runs on the UI thread because it is called from a broadcast receiver. Only credit-card
     * accounts show the OTP panel.
     */
    public void onOtpReceived(final String otp)
    {
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (accountModel != null && accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD))
                {
                    otpContainer.setVisibility(View.VISIBLE);
                    otpShown = true;
                    otpInfoText.setText("OTP Received :  " + otp);
                }
            }
        });
    }

    /**
     * RSA-encrypts the OTP with the user's key and posts it with refId and the SMS sender and
     * timestamp; the timestamp is 0 when the extra is absent. The request is tagged with the
     * fragment, so onDetach cancels it.
     */
    private void validateOtp(Intent intent, String otp)
    {
        Bundle bundle = intent.getExtras();
        RsaEncryptor encryptor = new RsaEncryptor();
        try
        {
            if (otp != null)
                otp = encryptor.rsaEncryptToDigits(otp, userData.getModulus(), userData.getExponent());
        }
        catch (Exception e){}

        ProtoValidatePayment.Request validateOtpRequest = ProtoValidatePayment.Request.newBuilder().setCustomerId(String.valueOf(userData.getCustomerId()))
                .setOtp(otp).setRefId(refId)
                .setSender(bundle.getString("sender")).setTimeStamp(String.valueOf(bundle.getLong("timeStamp")))
                .build();

        final Request jsonRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.wallet.example/payment_server/customer/validate_payment",
                validateOtpRequest, ProtoValidatePayment.Response.getDefaultInstance(),
                new Response.Listener<ProtoValidatePayment.Response>()
                {
                    @Override
                    public void onResponse(ProtoValidatePayment.Response response)
                    {
                        response.getStatus().equals(ProtoValidatePayment.Response.STATUS_CODES.SUCCESS);
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {}
                }
        );
        jsonRequest.setTag(this);
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(jsonRequest,
                new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Asks the server for the final status of refid, using txnStatus_p2m for merchant payments and
     * txnStatus_p2p otherwise. It stores the result and shows the buttons that match it.
     */
    private void fetchTxnStatus(final int customerId, final String refid)
    {
        final String api;
        if (args.getBoolean("isMerchantSendMoney", false))
            api = "txnStatus_p2m";
        else
            api = "txnStatus_p2p";

        final StatusRequest request = StatusRequest.newBuilder().setCustomerId(customerId)
                .setRefid(refid)
                .build();

        Analytics.track(api, "INITIATED");

        String url = "https://m.wallet.example/payment_server/customer/" + api;
        Request jsonRequest = new ProtoRequest<>(Request.Method.POST, url,
                request, StatusResponse.getDefaultInstance(),
                new Response.Listener<StatusResponse>()
                {
                    @Override
                    public void onResponse(final StatusResponse response)
                    {
                        listener.onStatusChanged(false, "terminate_status");
                        Logger.info("transaction status ", response.toString());
                        PeerToPeerTransactionModel.TransactionStatus status =
                                PeerToPeerTransactionModel.TransactionStatus.success_send_money;

                        // Any status not listed keeps the success_send_money default.
                        if (response.getStatus().equals(StatusResponse.STATUS.FAILED_SEND_MONEY))
                            status = PeerToPeerTransactionModel.TransactionStatus.failed_send_money;
                        else if (response.getStatus().equals(StatusResponse.STATUS.IN_PROGRESS_SEND_MONEY))
                            status = PeerToPeerTransactionModel.TransactionStatus.pending_send_money;
                        else if (response.getStatus().equals(StatusResponse.STATUS.CANCELLED_SEND_MONEY))
                            status = PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money;
                        else if (response.getStatus().equals(StatusResponse.STATUS.SUCCESS_RECEIVE_MONEY))
                            status = PeerToPeerTransactionModel.TransactionStatus.success_receive_money;
                        else if (response.getStatus().equals(StatusResponse.STATUS.FAILED_RECEIVE_MONEY))
                            status = PeerToPeerTransactionModel.TransactionStatus.failed_receive_money;
                        else if (response.getStatus().equals(StatusResponse.STATUS.IN_PROGRESS_RECEIVE_MONEY))
                            status = PeerToPeerTransactionModel.TransactionStatus.pending_receive_money;
                        else if (response.getStatus().equals(StatusResponse.STATUS.IN_PROGRESS_ACCOUNT_INFO))
                            status = PeerToPeerTransactionModel.TransactionStatus.pending_account_info;
                        else if (response.getStatus().equals(StatusResponse.STATUS.FAILED_ACCOUNT_INFO))
                            status = PeerToPeerTransactionModel.TransactionStatus.failed_account_info;

                        long expiryTime = 0;
                        if (response.hasExpiryTime())
                            expiryTime = response.getExpiryTime();

                        saveTransaction(status, response.getTxnId(),
                                response.getRemainingGenericCredits(),
                                response.getRemainingMerchantCredits(),
                                response.getServerTimestamp(),
                                response.getInvalidateOtp(),
                                response.getExtraData(), refid, expiryTime, response.getBankRRN());

                        if (response.hasYesBankWallet())
                            saveStatusResponse(response);
                        // Stored for buildSendMoneyRequest, which adds retryCount only when
                        // isRetry is true.
                        isRetry = response.getIsRetry();
                        retryCount = response.getRetryCount();

                        // Server-sent actions win. The locally chosen buttons from
                        // showResultButtons appear only when the list is empty, and either way the
                        // bar holding them becomes visible.
                        if (response.getClientActionCount() > 0)
                        {
                            showClientActions(response.getClientActionList());
                            goBackBar.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            showResultButtons(status);
                            goBackBar.setVisibility(View.VISIBLE);
                        }
                        Analytics.track(api, "RECEIVED with status " + status);
                    }
                },
                new Response.ErrorListener()
                {
                    // The failure is recorded locally as failed_send_money under refid, creating
                    // the record if absent. Then the go-back bar and the GO_BACK popup appear.
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Logger.info(TAG, "fetchTxnApi, status = error");
                        listener.onStatusChanged(false, "terminate_status");

                        PeerToPeerTransactionModel peerToPeerTransactionModel = PeerToPeerTransactionModel.findByTransactionDisplayId(refid);
                        if (peerToPeerTransactionModel == null)
                            peerToPeerTransactionModel = new PeerToPeerTransactionModel();

                        peerToPeerTransactionModel.setTransactionDisplayId(refid);
                        peerToPeerTransactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.failed_send_money);
                        peerToPeerTransactionModel.save();

                        showGoBackBar();
                        showCompletionError();
                        Analytics.track(api, "FAILED");
                    }
                }
        );
        jsonRequest.setTag(this);
        // Unlike the other requests this one retries: 10-second initial timeout, up to three
        // retries, and the timeout grown by the 1.3 backoff factor each time.
        if (getActivity() != null)
            VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(jsonRequest,
                    new DefaultRetryPolicy(10000, 3, 1.3F));
    }

    /**
     * Called from onReceivedError. It logs the failure, blanks the WebView so the error page is
     * not left on screen, shows the GO_BACK popup and marks the host terminated.
     */
    private void handlePageError(WebView view, String url, String errorCode)
    {
        Logger.info(TAG, "Got Error Code " + errorCode);
        Analytics.track("SEND_MONEY",
                "PAGE_LOAD_ERROR:URL=" + url + "PAGE_LOAD_ERROR_CODE" + errorCode);
        view.loadUrl("about:blank");
        showCompletionError();
        if (listener != null)
            listener.onStatusChanged(false, "terminate_status");
    }

    /**
     * Only lists of one or two actions produce buttons, because showClientAction ignores other
     * sizes. Three or more actions show nothing.
     */
    private void showClientActions(List<ProtoPeerToPeerTransactionStatus.ClientAction> clientActionList)
    {
        for(int i = 0; i < clientActionList.size(); i++)
            showClientAction(clientActionList.get(i), clientActionList.size());
    }

    /**
     * The first call fills buttonOne and the second fills buttonTwo. This relies on buttonOne
     * being hidden before the first call, as bindViews and showGoBackBar leave it. If it is
     * already visible, both actions go to buttonTwo and the second replaces the first.
     */
    private void addClientActionButton(ProtoPeerToPeerTransactionStatus.ClientAction clientAction)
    {
        if (buttonOne.getVisibility() == View.GONE)
        {
            firstClientAction = clientAction;
            buttonOne.setVisibility(View.VISIBLE);
            buttonOne.setText(clientAction.getActionName());
            buttonOne.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    performClientAction(firstClientAction);
                }
            });
        }
        else if (buttonOne.getVisibility() == View.VISIBLE)
        {
            secondClientAction = clientAction;
            buttonTwo.setVisibility(View.VISIBLE);
            buttonTwo.setText(clientAction.getActionName());
            buttonTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    performClientAction(secondClientAction);
                }
            });
        }
    }

    /**
     * A single action uses only buttonOne without the divider; two actions show the divider
     * between the buttons.
     */
    private void showClientAction(ProtoPeerToPeerTransactionStatus.ClientAction clientAction, int size)
    {
        if (size == 1)
        {
            borderLeft.setVisibility(View.GONE);
            showSingleClientAction(clientAction);
        }
        else if (size == 2)
        {
            borderLeft.setVisibility(View.VISIBLE);
            addClientActionButton(clientAction);
        }
    }

    /**
     * Puts the lone action on buttonOne and leaves buttonTwo as it is.
     */
    private void showSingleClientAction(ProtoPeerToPeerTransactionStatus.ClientAction clientAction)
    {
        firstClientAction = clientAction;
        buttonOne.setVisibility(View.VISIBLE);
        buttonOne.setText(clientAction.getActionName());
        buttonOne.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                performClientAction(firstClientAction);
            }
        });
    }

    /**
     * buttonOne gets the tertiary label and buttonTwo the primary one. Without a UPI code,
     * failed_send_money gives CHECK DETAILS and RETRY, and success_receive_money gives SHARE and
     * SEND ANOTHER. With a UPI code, CHECK BALANCE replaces SEND ANOTHER.
     */
    private void showResultButtons(PeerToPeerTransactionModel.TransactionStatus status)
    {
        String primaryAction = "RETRY";
        String secondaryAction = "SEND ANOTHER";
        String tertiaryAction = "SHARE";
        if (!StringUtils.isEmpty(upiResponseCode))
        {
            // UPI response codes that require the PIN to be set again
            List<String> errorResCodes = Arrays.asList("018", "045", "078", "126",
                    "AM", "AM1", "PC1", "PC2", "RM", "RZ1", "SP", "Z6", "ZM", "ZX", "ZZ");

            // A matching code wins over every status, so "ZM" always gives RE-SET PIN and CONTACT
            // US.
            boolean isSetPinCode = errorResCodes.contains(upiResponseCode);
            secondaryAction = "CHECK BALANCE";
            if (isSetPinCode)
            {
                buttonOneAction = SecondaryAction.set_pin;
                buttonTwoAction = SecondaryAction.contact_us;

                tertiaryAction = "RE-SET PIN";
                primaryAction = "CONTACT US";
            }
            else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_account_info) ||
                    status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money))
            {
                buttonOneAction = SecondaryAction.refund;
                buttonTwoAction = SecondaryAction.contact_us;

                tertiaryAction = "REFUND MONEY";
                primaryAction = "CONTACT US";
            }
            else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.success_receive_money))
            {
                buttonOneAction = SecondaryAction.share;
                buttonTwoAction = SecondaryAction.check_balance;

                primaryAction = secondaryAction;
            }
            else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_send_money))
            {
                buttonOneAction = SecondaryAction.check_details;
                buttonTwoAction = SecondaryAction.retry;

                tertiaryAction = "CHECK DETAILS";
            }
            else
            {
                buttonOneAction = SecondaryAction.check_details;
                buttonTwoAction = SecondaryAction.check_balance;

                primaryAction = secondaryAction;
                tertiaryAction = "CHECK DETAILS";
            }
        }
        else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_account_info) ||
                status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money))
        {
            buttonOneAction = SecondaryAction.refund;
            buttonTwoAction = SecondaryAction.contact_us;

            tertiaryAction = "REFUND MONEY";
            primaryAction = "CONTACT US";
        }
        else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.success_receive_money))
        {
            buttonOneAction = SecondaryAction.share;
            buttonTwoAction = SecondaryAction.send_another_one;

            primaryAction = secondaryAction;
        }
        else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_send_money))
        {
            buttonOneAction = SecondaryAction.check_details;
            buttonTwoAction = SecondaryAction.retry;

            tertiaryAction = "CHECK DETAILS";
        }
        else
        {
            buttonOneAction = SecondaryAction.check_details;
            buttonTwoAction = SecondaryAction.send_another_one;

            primaryAction = secondaryAction;
            tertiaryAction = "CHECK DETAILS";
        }

        // The labels and the stored actions are set together, so each button's text matches what
        // performSecondaryAction runs.
        buttonOne.setText(tertiaryAction);
        buttonOne.setVisibility(View.VISIBLE);
        buttonOne.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                performSecondaryAction(buttonOneAction);
            }
        });
        buttonTwo.setText(primaryAction);
        buttonTwo.setVisibility(View.VISIBLE);

        buttonTwo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                performSecondaryAction(buttonTwoAction);
            }
        });
    }

    /**
     * Runs the helper for a locally chosen button action; unlisted values do nothing.
     */
    private void performSecondaryAction(SecondaryAction secondaryAction)
    {
        switch(secondaryAction)
        {
            case retry:
                retrySendMoney();
                break;
            case refund:
                openRefund();
                break;
            case set_pin:
                openSetPin();
                break;
            case contact_us:
                contactUs();
                break;
            case share:
                shareReceipt();
                break;
            case check_balance:
                checkBalance();
                break;
            case send_another_one:
                sendAnother();
                break;
            case check_details:
                openTransactionDetails();
                break;
            default:
                break;
        }
    }

    /**
     * Both savers hand the wallet block of a response to SyncPersister.
     */
    private void saveStatusResponse(StatusResponse response)
    {
        SyncPersister.getInstance().savePeerStatusWallet(response);
    }

    private void saveResponseData(ResponseData responseData)
    {
        SyncPersister.getInstance().saveSendMoneyWallet(responseData);
    }

    /**
     * Overwrites the local credit balances with the server's remaining counts and updates or
     * creates the record for refid.
     */
    private void saveTransaction(PeerToPeerTransactionModel.TransactionStatus status, String txnId,
                                 final int remainingGenericCredits, final int remainingMerchantCredits,
                                 final long serverTimestamp, boolean invalidateOtp,
                                 final String extraData, String refid, long expiryTime, String bankRRN)
    {
        CouponModel merchantPaymentCredit = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        CouponModel genericCredit = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);

        // These are absolute values, not deltas: remainingMerchantCredits 20 stores 20.0 whatever
        // the coupon held before. Both coupon records must exist.
        merchantPaymentCredit.setCouponValue(((double) (remainingMerchantCredits)));
        merchantPaymentCredit.setModifiedDate(new Date());
        merchantPaymentCredit.save();

        genericCredit.setCouponValue(((double) (remainingGenericCredits)));
        genericCredit.setModifiedDate(new Date());
        genericCredit.save();

        // When the server asks for it, AccountHelper.clearOtp is applied to the current
        // account.
        if (invalidateOtp)
        {
            AccountHelper accountHelper = new AccountHelper();
            accountHelper.clearOtp(accountModel);
        }

        PeerToPeerTransactionModel peerToPeerTransactionModel = PeerToPeerTransactionModel.findByTransactionDisplayId(refid);
        if (peerToPeerTransactionModel == null)
            peerToPeerTransactionModel = new PeerToPeerTransactionModel();

        // txnId must be numeric when non-empty, because Long.parseLong throws
        // NumberFormatException otherwise.
        if (!TextUtils.isEmpty(txnId))
            peerToPeerTransactionModel.setTransactionId(Long.parseLong(txnId));
        peerToPeerTransactionModel.setTransactionDisplayId(refid);
        peerToPeerTransactionModel.setStatus(status);
        // A zero expiry keeps the stored one, such as the 30-minute value set by
        // recordPendingTransaction.
        if (expiryTime != 0)
            peerToPeerTransactionModel.setExpiryTime(expiryTime);
        // The bank RRN is merged into the existing extra data map, or into a new map, so other
        // keys are kept.
        if (!StringUtils.isEmpty(bankRRN))
        {
            Map<String, Object> map = peerToPeerTransactionModel.getExtraData() != null ? peerToPeerTransactionModel.getExtraData() : new HashMap<String, Object>();
            map.put("bankRRN", bankRRN);
            peerToPeerTransactionModel.setExtraData(map);
        }
        peerToPeerTransactionModel.save();
    }

    /**
     * Saves a pending_send_money record keyed by refId before the request goes out, then tells the
     * host it exists. The account id is 0 when there is no active account.
     */
    private void recordPendingTransaction(Bundle superBundle, double coupons, double amount)
    {
        AccountModel activeAccount = UpiUtils.getActiveAccount();
        CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        long accountId = (activeAccount == null ? 0L : activeAccount.getAccountId());
        final Date requestTime = new Date();

        final PeerToPeerTransactionModel.TransactionType transactionType;
        if (!superBundle.getBoolean("isMerchantSendMoney", false))
            transactionType = PeerToPeerTransactionModel.TransactionType.TRANSFER_MONEY_TRANSACTION;
        else
            transactionType = PeerToPeerTransactionModel.TransactionType.MERCHANT_TRANSFER_MONEY_TRANSACTION;

        Map<String, Object> extraDataMap = new HashMap<String, Object>();
        extraDataMap.put("remarks", superBundle.getString("remarks", ""));

        final PeerToPeerTransactionModel.PeerToPeerTransactionBuilder peerTxBuilder = new PeerToPeerTransactionModel.PeerToPeerTransactionBuilder();

        // refId must be numeric, because Long.parseLong throws NumberFormatException otherwise.
        peerTxBuilder.withTransactionId(Long.parseLong(refId));
        peerTxBuilder.withTransactionDisplayId(refId);
        peerTxBuilder.withAccountId(accountId);
        peerTxBuilder.withCouponAmount(coupons);
        peerTxBuilder.withAccountAmount(amount);
        peerTxBuilder.withTotalAmount(coupons + amount);
        peerTxBuilder.withRequestTime(requestTime);
        peerTxBuilder.withPayeeMsisdn(superBundle.getString("payeeMobileNo", ""));
        peerTxBuilder.withPayeeNickName(superBundle.getString("nickName", ""));
        peerTxBuilder.withCreationTime(System.currentTimeMillis());

        // The local expiry is 1800000 ms, 30 minutes, after creation, until the server sends its
        // own.
        peerTxBuilder.withExpiryTime(System.currentTimeMillis() + 1800000L);

        peerTxBuilder.withTransactionType(transactionType);
        peerTxBuilder.withStatus(PeerToPeerTransactionModel.TransactionStatus.pending_send_money);
        peerTxBuilder.withConvenienceFee(convenienceFee);
        peerTxBuilder.withBeneficiaryBankName(superBundle.getString("bankName", ""));
        peerTxBuilder.withBeneficiaryAccountNo(superBundle.getString("maskedAcctNumber", ""));
        peerTxBuilder.withExtraData(extraDataMap);
        peerTxBuilder.build().save();
        if (listener != null)
            listener.onTransactionCreated(refId);
    }

    /**
     * Reports the UPI payment result to the server. It marks the host's payment complete and keeps
     * rescCode for showResultButtons. The returned HTML is loaded into the WebView, and the local
     * record for refId gets the paying account id.
     */
    private void doUpiService(String txnId, String rescCode, String resDesc)
    {
        isActive = true;
        clearRedirectMessage();
        if (listener != null)
        {
            listener.onStatusChanged(false, null);
            listener.setPaymentComplete(true);
        }
        upiResponseCode = rescCode;
        ProtoUPIDoService.Request.Builder builder = ProtoUPIDoService.Request.newBuilder();
        UserData currentUser = UserDataManager.getInstance().getUserData();
        builder.setMsisdn(UpiUtils.encodeData(currentUser.getMsisdn()));

        SecureSettings secureSettings = SecureSettings.getInstance();
        String mobile = StringUtils.isEmpty(null) ? secureSettings.getString("returned_number", "") : null;
        String deviceId = StringUtils.isEmpty(null) ? secureSettings.getString("DEVICE_ID", "") : null;

        builder.setUpiMsisdn(UpiUtils.encodeData(mobile));
        builder.setCustomerId(currentUser.getCustomerId());
        builder.setCustomerRefId(refId);
        builder.setMsgId(upiTxnId);
        // Null response codes or descriptions are sent as empty strings.
        builder.setUpiRespCode(rescCode == null ? "" : rescCode);
        builder.setUpiRespDesc(resDesc == null ? "" : resDesc);
        builder.setDeviceId(deviceId);
        builder.setAppVersion(String.valueOf(366));
        builder.setPayerType(ProtoUPIDoService.Request.PAYER_TYPE.PERSON);
        builder.setTxnType(ProtoUPIDoService.Request.TXN_TYPE.SEND_MONEY);
        builder.setUpiTxnType(ProtoUPIDoService.Request.UPI_TXN_TYPE.MerchantSendMoney);
        builder.setAccountId((int) accountModel.getAccountId());

        ProtoUPIDoService.Request doServiceRequest = builder.build();
        String url = "https://m.wallet.example/payment_server/customer/upi_do_service";
        Request request = new ProtoRequest<>(Request.Method.POST,
                url,
                doServiceRequest, ProtoUPIDoService.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIDoService.Response>()
                {
                    @Override
                    public void onResponse(ProtoUPIDoService.Response response)
                    {
                        TransactionModel.TransactionStatus status =
                                TransactionModel.TransactionStatus.success;

                        if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.FAILED))
                            status = TransactionModel.TransactionStatus.failed;
                        else if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.IN_PROGRESS))
                            status = TransactionModel.TransactionStatus.pending;

                        Logger.info(TAG, "doUPIService , finished");

                        webView.loadData(UIUtil.encodeBase64(response.getResponse()), "text/html; charset=UTF-8", "base64");

                        // The record written by recordPendingTransaction must exist under refId,
                        // because the lookup result is used directly.
                        PeerToPeerTransactionModel peer2peerTransaction = PeerToPeerTransactionModel
                                .findByTransactionDisplayId(refId);
                        peer2peerTransaction.setAccountId(accountModel.getAccountId());
                        peer2peerTransaction.save();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        showCompletionError();
                    }
                }
        );

        request.setTag(this);

        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(request,
                new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * PopupAction picks the positive button's label and effect in showPopup: RETRY resends and
     * GO_BACK returns through the host.
     */
    enum PopupAction
    {
        RETRY,
        GO_BACK
    }

    /**
     * SecondaryAction is stored by showResultButtons and run by performSecondaryAction.
     */
    private enum SecondaryAction
    {
        retry,
        refund,
        set_pin,
        share,
        send_another_one,
        contact_us,
        check_balance,
        check_details
    }

    /**
     * Callbacks the host activity must implement; onAttach enforces this by a cast.
     */
    public interface PaymentListener
    {
        /**
         * Called with true and null on cancellation, true and "p2p_txn_status" when the status
         * page starts, false and "terminate_status" when an outcome arrives, and false and null
         * when the UPI result is reported.
         */
        void onStatusChanged(boolean isEnable, String clientAction);

        /**
         * Called after the pending record for refid has been saved.
         */
        void onTransactionCreated(String refid);

        /**
         * Called with true when the UPI result is reported to the server.
         */
        void setPaymentComplete(boolean isComplete);

        /**
         * Called with cancelled_send_money before each send-money request.
         */
        void onTransactionStatus(PeerToPeerTransactionModel.TransactionStatus status);

        /**
         * Called from the popup's buttons to leave the payment screen.
         */
        void goBack();
    }
}
