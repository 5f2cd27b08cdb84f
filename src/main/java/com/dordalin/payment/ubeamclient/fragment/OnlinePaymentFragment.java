/*
 * Runs one online payment inside a WebView, for a host activity that must implement
 * PaymentCallback. When the view is created it turns the argument bundle into a pay request, saves
 * a pending transaction row locally, posts the request and shows the returned HTML. Page loads are
 * watched for terminal URL paths; reaching one starts a status query, and its answer updates the
 * local transaction, the credit balances and the buttons shown afterwards. If the server points to
 * a UPI flow, the fragment checks location permission and may run UPI registration first. It then
 * starts the UPI library screen or an external UPI app and sends that app's result back to the
 * server. The shared fields txnRefId, msgId, accountModel and requestBuilder link these steps, so
 * buildAirRequest must run before finishOrCancel, and finishOrCancel before any status or UPI
 * call.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.exception.ExceptionUtils;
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
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gc.materialdesign.views.ButtonFlat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldelor.upilibrary.UpiMakePaymentActivity;
import com.jaldelor.upilibrary.crypto.AesCipher;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.RefundMoneyActivity;
import com.dordalin.payment.ubeamclient.SettingActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.model.BillParam;
import com.dordalin.payment.ubeamclient.model.EmiList;
import com.dordalin.payment.ubeamclient.model.InputParam;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.payment.ubeamclient.view.LoadingOverlay;
import com.dordalin.ubeamclient.broadcastlisteners.VolumeObserver;
import com.dordalin.ubeamclient.ruleengine.merchant.MerchantFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionStatus;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;
import com.dordalin.upay.protocol.ProtoPayAir;
import com.dordalin.upay.protocol.ProtoTransactionStatus;
import com.dordalin.upay.protocol.ProtoUPIDoService;
import com.dordalin.upay.protocol.ProtoUPIInitPayment;

import crypto.AesEncryptor;
import crypto.HmacHexSigner;
import app.upi.account.UpiRegistrationManager;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.codec.RsaEncryptor;

import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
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

public class OnlinePaymentFragment extends androidx.fragment.app.Fragment implements UpiRegistrationManager.UpiRegistrationListener {

    /**
     * Also the Volley tag of the pay request, so onStop cancels that request. Requests tagged with
     * the fragment instance itself are cancelled in onDetach instead.
     */
    public static final String TAG = OnlinePaymentFragment.class.getSimpleName();
    private WebView webView;
    FloatingActionButton fab;
    private TextToSpeech tts;
    View goBackBar;
    ButtonFlat retryButton;
    ButtonFlat goBackButton;
    View multiOptionsBar;
    ButtonFlat primaryButton;
    ButtonFlat secondaryButton;
    /**
     * The SMS, deep-link and PIN-entry receivers are registered with these filters in onAttach.
     * The registration receiver is registered with registrationFilter in onCreateView.
     */
    private final IntentFilter smsFilter = new IntentFilter("FILTER_GENERIC_OTP_SMS_RECIEVED");
    private final IntentFilter deepLinkFilter = new IntentFilter("UPI_DEEP_LINKING_ACTION");
    private final IntentFilter registrationFilter = new IntentFilter("UPI_LIBRARY_REGISTRATION_ACTION");
    private final IntentFilter pinEntryFilter = new IntentFilter("PIN_ENTRY_ACTION");
    String speechText;
    /**
     * Display name of the payee. It is spoken in the success message, shown by the loading overlay
     * and saved as the merchant or biller name. It stays empty when no loan, biller or merchant
     * name is found.
     */
    String loanOrLabel = "";
    /**
     * Set on every page start so onPageFinished can report how long that page took to load.
     */
    long pageLoadStart = 0;
    /**
     * Only the first page start of a credit-card payment may show the redirect message; later page
     * starts hide the overlay text.
     */
    boolean firstLoad = true;
    private Timer timeoutTimer;
    private Bundle arguments;
    private String numToRecharge;
    private String amountToRecharge;
    private String networkProvider;
    private String circleCode;
    private String accountNumber;
    /**
     * Stay -1 until readArguments copies "type" and "topup" from a recharge bundle.
     */
    private int rechargeType = -1;
    private int rechargeExtraType = -1;
    HashMap<String, String> formFields;
    /**
     * Fee added on top of the base amount. For recharges it comes from the bundle; for merchant
     * payments it comes from the bundle or MerchantFeeEngine, and is sent truncated to int.
     */
    private double convenienceFee;
    private double baseAmount;
    /**
     * Set by buildAirRequest to the recharge amount, the loan amount or the base amount, without
     * the convenience fee. The success speech and the saved total both use it.
     */
    private double payableAmount = 0;
    /**
     * Credits taken from the local balances for this payment. buildAirRequest computes it, and
     * initViews deducts it locally through deductCoupons right after the request is sent.
     */
    private double usedCredits = 0;
    private String rechargePacks;
    private boolean isRecharge;
    /**
     * Set when the credits cover the whole amount; the page-finished log and the credit-card
     * loader choice in finishOrCancel read it.
     */
    private boolean payOnlyByCredit = false;
    private boolean isWalletLoad;
    private Handler handler;
    /**
     * False between onPause and onResume. While it is false, showPopupMessage and the error popups
     * do nothing, so no dialog is built for a hidden fragment.
     */
    private boolean isResumed = false;
    /**
     * Set once a pay response carries status data; the next onPageFinished then shows the go-back
     * bar and starts the finish timer.
     */
    private boolean pageFinishPending = false;
    private UserData userData;
    private PaymentCallback listener;
    private long merchantId;
    private Timer finishTimer;
    /**
     * Cash-on-delivery order loaded from "orderModelId". When present, the request uses the
     * CAPTURED_COD flow and the order is linked to the transaction and marked paid on success.
     */
    private CODOrderModel codOrder;
    /**
     * Reference id from a recharge bundle; when set, finishOrCancel reuses it as txnRefId instead
     * of generating one.
     */
    private String refId;
    private String trxType;
    /**
     * Display id of the current transaction, set in finishOrCancel. The save methods pass it to
     * Long.parseLong, so it must be numeric or they throw NumberFormatException.
     */
    private String txnRefId;
    private int billerId;
    private boolean isLoanRepayment;
    private EmiList emiList;
    private int creditLineId;
    /**
     * JSON text saved as the transaction's recharge-packs value. It is empty when the bundle has
     * no "transactionStatusArray", and it is cleared for credit-card bill rows.
     */
    private int repayAmount;
    private String statusArray;
    private PendingBillModel pendingBill;
    /**
     * Once set, the SMS receiver ignores later OTP messages, so the first OTP shown stays on
     * screen.
     */
    private boolean otpReceived = false;
    /**
     * URL of the last main-frame page start, compared with the failing URL in onReceivedError.
     */
    private String currentUrl;
    private PostPaymentAction primaryAction;
    private PostPaymentAction secondaryAction;
    private SharedPreferences prefs;
    private LinearLayout otpContainer;
    private VolumeObserver settingsObserver;
    /**
     * UPI response code from the last UPI app result. When it is non-empty, updateActionButtons
     * shows the two-button bar instead of the go-back bar.
     */
    private String upiRespCode;
    /**
     * Extracts a six-digit code from incoming SMS broadcasts whose text mentions an OTP, and
     * passes the first one on to onOtpReceived.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(TAG, "SMS Recieved");

            Bundle bundle = intent.getExtras();
            String msgFrom;

            // The SMS text comes from the "sms" extra; messages without it, or with empty text,
            // are ignored.
            String msgBody = bundle.getString("sms");
            if (msgBody != null && !msgBody.isEmpty()) {
                String smsLower = msgBody.toLowerCase();
                // Case-insensitive keyword check, so "OTP", "Otp" and "One Time Password" all
                // qualify.
                if (smsLower.contains("otp") || smsLower.contains("one time password")) {
                    msgFrom = bundle.getString("sender");
                    Logger.info(TAG, "SMS Recieved from " + msgFrom);
                    // Six digits, preceded by whitespace or the start of the text and not followed
                    // by another digit. Example: "OTP is 482913 for txn" matches " 482913 ", which
                    // trim turns into "482913". The run "1234567" does not match, because a
                    // seventh digit follows the first six.
                    Pattern p = Pattern.compile("(\\s|^)(\\d{6})(?!\\d)(\\s*|.)");
                    Matcher m = p.matcher(msgBody);
                    if (m.find()) {
                        String otp = m.group().trim().replaceAll("\\.", "");
                        Logger.info(TAG, "OTP Recieved");
                        // Only the first OTP is shown; onOtpReceived sets otpReceived for
                        // credit-card accounts, which blocks later messages.
                        if (!otpReceived) {
                            onOtpReceived(otp);
                        }
                    }
                }
            }
        }
    };
    private TextView otpInfo;
    private String msgId;
    /**
     * Fires once: it unregisters itself before it sends the UPI init request, so a second
     * PIN-entry broadcast doesn't send another one.
     */
    private final BroadcastReceiver pinEntryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pinEntryReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pinEntryReceiver);
            }
            initUpiPayment();
        }
    };
    /**
     * Set when the page or the pay response reaches the UPI invoke URL. registrationReceiver acts
     * on a registration result only while this is true, and launchPayment clears it.
     */
    private boolean awaitingRegistration = false;
    /**
     * Read from the card responses of the pay reply and passed to the UPI library as "Y" or "N"
     * for the main payee and for the convenience-fee payee.
     */
    private boolean isP2p = false;
    private boolean isP2pSplit = false;
    private Button copyOtpButton;
    /**
     * True when the account's decrypted "accountStatus" is "ONUS"; passed to the UPI library
     * screen.
     */
    private boolean isOnUs;
    /**
     * Pay request under construction. buildAirRequest creates it, and finishOrCancel stamps it
     * with the request time and the ref id. It is kept so that a RETRY popup can send it again
     * with a fresh ref id.
     */
    ProtoPayAir.AirRequest.Builder requestBuilder;
    /**
     * Set when the app-settings screen returns; onResume then retries launchPayment if the
     * permission check passes.
     */
    private boolean returnedFromPermissionSettings = false;
    private boolean isFromBillPayment = false;

    /**
     * Request 139 is the UPI library screen started in launchUpiApp. Request 140 is the external
     * UPI app started in launchPayment. Request 1 is the app settings screen opened when location
     * permission was permanently denied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the payment screen of the UPI library
        if (requestCode == 139) {
            if (resultCode == Activity.RESULT_OK) {
                String displayResponse = data.getStringExtra("txnId");
                String resCode = data.getStringExtra("rescCode");
                String desc = data.getStringExtra("rescDesc");
                // callUpiDoService also stores resCode, which later decides whether
                // updateActionButtons offers a PIN reset.
                callUpiDoService(displayResponse, resCode, desc);
            } else {
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                // Cancel path: the host is told the payment is in progress before the screen goes
                // back, the same order showFailureDialog uses.
                listener.setPaymentInProgress(true);
                getActivity().onBackPressed();
            }
        // result of an external UPI app
        } else if (requestCode == 140) {
            if (resultCode == Activity.RESULT_OK) {
                String response = (String) data.getExtras().get("response");
                String txnId = "", respCode = "", desc = "";
                try {
                    if (!StringUtils.isEmpty(response)) {
                        // The response is read by position, not by key: parts 0, 1 and 3 give
                        // txnId, respCode and desc, and part 2 is skipped. Example:
                        // "a=1&b=2&c=3&d=4" gives "1", "2" and "4".
                        String[] resArr = response.split("&");
                        txnId = resArr[0].split("=")[1];
                        respCode = resArr[1].split("=")[1];
                        desc = resArr[3].split("=")[1];
                    }
                } catch (Exception e) {

                }
                // Runs even when parsing failed. Fields read before the exception keep their
                // values and the rest stay empty.
                callUpiDoService(txnId, respCode, desc);
            } else {
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                listener.setPaymentInProgress(true);
                getActivity().onBackPressed();
            }
        // returning from the app settings screen
        } else if (requestCode == 1) {
            returnedFromPermissionSettings = true;
        }
    }

    /**
     * Casts the host to PaymentCallback and rethrows a ClassCastException if it doesn't implement
     * it, then registers three of the local receivers; onDetach unregisters the same three.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (PaymentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(smsReceiver, smsFilter);
        }
        if (deepLinkReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deepLinkReceiver, deepLinkFilter);
        }
        if (pinEntryReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pinEntryReceiver, pinEntryFilter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // With no live activity no view is returned and nothing below runs, including the pay
        // request.
        if (getActivity() == null || getActivity().isFinishing()) {
            return null;
        }
        Logger.info("Time", "starting online Fragment at  " + System.currentTimeMillis());
        View rootView = inflater.inflate(R.layout.fragment_pay_merchant_online, container, false);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle("Payment");
        arguments = getArguments();

        if (arguments != null) {
            numToRecharge = arguments.getString("numToRecharge");
            isFromBillPayment = arguments.getBoolean("isFromBillPayment");

            // merchantId is read here only for bundles without "numToRecharge"; for merchant
            // payments readArguments reads it again.
            if (numToRecharge == null) {
                merchantId = arguments.getLong("merchantId");
            }

            isLoanRepayment = arguments.getBoolean("isLoanRepayment");
            if (isLoanRepayment) {
                // The new EmiList is replaced at once by the serialized one, so emiList is null
                // when the bundle has no "emiList".
                emiList = new EmiList();
                emiList = (EmiList) arguments.getSerializable("emiList");
                creditLineId = arguments.getInt("creditlineId");
                repayAmount = arguments.getInt("repayAmount");
                loanOrLabel = "Loan Repayment";
            }

            billerId = arguments.getInt("BILLER_ID", 0);
        }
        // A biller name overrides the loan label. Example: a loan bundle with BILLER_ID 7 ends up
        // labelled with biller 7's name.
        if (billerId > 0) {
            loanOrLabel = BillerDetail.getBillerName(billerId);
        }

        // merchantId is above 0 only if the bundle was read, so arguments is non-null on this
        // path. Example: merchantId 42 with no stored merchant falls back to "merchantNickName",
        // or to "".
        if (StringUtils.isEmpty(loanOrLabel) && merchantId > 0) {
            if (MerchantModel.findByMerchantId(merchantId) != null) {
                // The stored merchant's name wins over the nickname from the bundle.
                loanOrLabel = MerchantModel.findByMerchantId(merchantId).getMerchantName();
            } else {
                loanOrLabel = arguments.getString("merchantNickName", "");
            }
        }

        // Registered here, not in onAttach. It is unregistered in onDestroy, in launchUpiApp, or
        // by the receiver itself after its first result.
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(registrationReceiver, registrationFilter);
        }

        prefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        // One UPI message id per view. It goes into the pay request, the UPI intents and the
        // do-service call, and a RETRY keeps it, because finishOrCancel doesn't regenerate it.
        msgId = app.upi.account.UpiUtils.generateTxnId();

        // Set before the request is built because showPopupMessage, called from stopLoader and
        // finishOrCancel, does nothing while this is false.
        isResumed = true;
        // The overlay must exist before stopLoader runs, and the handler before any timer posts to
        // it. initViews then sends the request, so bindViews must have found the WebView first.
        loadingOverlay = new LoadingOverlay(rootView, loanOrLabel);
        stopLoader();
        createHandler();
        bindViews(rootView);
        initViews();
        // Prefers Indian English and falls back to UK English. If the engine fails to start, no
        // language is set.
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    Locale locale = new Locale("en", "IN");
                    if (tts.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {
                        tts.setLanguage(locale);
                    } else {
                        tts.setLanguage(Locale.UK);
                    }
                }
            }
        });

        // The success message is spoken on the music stream. Bill payments leave both the volume
        // keys and the volume as they are.
        if (!isFromBillPayment) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            maximizeMediaVolume();
        }

        // Watches all system settings for changes; onPause unregisters it.
        settingsObserver = new VolumeObserver(getActivity(), new Handler());
        getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        Logger.info("Time", "Finishing online Fragment at  " + System.currentTimeMillis());

        return rootView;
    }

    /**
     * Stops and shuts down the speech engine and unregisters the registration receiver that
     * onCreateView registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (finishTimer != null) {
            finishTimer.cancel();
        }
        // Cancels the init, status and do-service requests, which are tagged with this fragment.
        // The pay request is tagged with TAG and is cancelled in onStop.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(this);

        // Network callbacks that still arrive afterwards find no listener; most of them check for
        // null before calling it.
        listener = null;
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(smsReceiver);
        }
        if (deepLinkReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deepLinkReceiver);
        }
        if (pinEntryReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pinEntryReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From now on, popups and overlay messages are skipped until onResume.
        isResumed = false;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        // Paired with the registration in onCreateView.
        getActivity().getContentResolver().unregisterContentObserver(settingsObserver);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted, so nothing is decided.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            // 123 is the coarse-location request made by checkPermissionAndStart.
            case 123:
                if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchPayment();
                } else {
                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    permissionItems.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_title_location), PermissionItem.PermissionType.LOCATION));
                    // A true rationale means the user can still be asked, so the dialog asks
                    // again. Otherwise it offers the app settings screen, opened with request code
                    // 1.
                    boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (showRationale) {
                        UIUtil.showPermissionDialog(getActivity(), new ArrayList<>(permissionItems), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, false);
                    } else {
                        UIUtil.showPermissionDialog(getActivity(), new ArrayList<>(permissionItems), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettingsForResult(getActivity(), 1);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // Checked before the finishing test so that coming back from settings with the permission
        // granted resumes the payment without another tap.
        if (returnedFromPermissionSettings && UIUtil.hasLocationAndSmsPermissions(getContext())) {
            returnedFromPermissionSettings = false;
            launchPayment();
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // Cancels the pay request tagged with TAG; requests tagged with the fragment instance
        // survive until onDetach.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(TAG);

    }

    private void launchPayment() {

        // registrationReceiver sets this flag from the registration result, so after a successful
        // registration this branch pays. If only the login flag is set, it is cleared and UPI
        // registration starts with this fragment as listener. With neither flag set, nothing
        // happens.
        if (DordaLinApplication.getInstance().isLogoutPending()) {

            awaitingRegistration = false;
            prefs.getString("CREATED_VPA", "");
            String amount = UpiUtils.formatAmount(amountPayable);

            if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.OTHER_UPI_APP)) {

                String url = "upi://pay?pa=" + payeeVpa + "&" +
                        "pn=AcmePay Corp&tr=" + txnRefId + "&tid=" + msgId + "&am=" + amount;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.putExtra("appName", "AcmePay");

                startActivityForResult(intent, 140, null);
            } else {
                // Reads the ONUS flag from the account's decrypted extra data before the library
                // screen is started.
                isOnUs = accountModel.getDecryptedExtraData().get("accountStatus").toString().equals("ONUS");
                launchUpiApp();
            }
        } else if (DordaLinApplication.getInstance().isLoggedIn()) {
            DordaLinApplication.getInstance().setLoggedIn(false);
            UpiRegistrationManager.getInstance().start(getActivity(), this);
        }
    }

    private void openRefundScreen() {
        // Looks the transaction up by display id and hands it to the refund screen; a missing row
        // is passed on as null.
        TransactionModel transaction = TransactionModel.findByTransactionDisplayId(txnRefId);
        if (transaction == null) {
            transaction = TransactionModel.findByTransactionDisplayId(txnRefId);
        }
        Intent refundIntent = new Intent(getActivity(), RefundMoneyActivity.class);
        refundIntent.putExtra("transaction", transaction);
        refundIntent.putExtra("isFromHomeScreen", true);
        getActivity().startActivity(refundIntent);
    }

    private void maximizeMediaVolume() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // If the platform refuses the volume change with a SecurityException, the volume stays as
        // it was.
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } catch (SecurityException se) {

        }
    }

    private void openSetPinScreen() {

        Bundle bundle = new Bundle();
        // The settings screen gets the account's local row id as a string, not the server account
        // id.
        bundle.putString("paymentInstrumentId", String.valueOf(accountModel.getId()));
        bundle.putBoolean("isFromHomeScreen", true);
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("child_position", 0);
        startActivity(intent);

    }

    private void setupWebView() {
        // The client drives the payment UI. Page starts choose whether the loading overlay shows,
        // page finishes detect terminal URLs and query the status, and load errors replace the
        // page with a retry popup.
        webView.setWebViewClient(new WebViewClient() {

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reports the URL and the milliseconds since the matching onPageStarted.
                Analytics.track("ONLINE_TRANSACTION", "PAGE_LOAD_FINISHED"
                        + ":URL=" + url + ":time_taken=" + (System.currentTimeMillis() - pageLoadStart));

                Logger.info(TAG, "onPageFinished, url = " + url);
                Logger.info(TAG, "accountModel.getAccountType() = " + accountModel.getAccountType() + ", payOnlyByCredit = " + payOnlyByCredit);

                // Starts the 1-second timer that shows the loading overlay unless a later page
                // start or message cancels it; it also resets startTime for the timing log.
                startTimeoutTimer();
                endTime = System.currentTimeMillis();
                Logger.info(TAG, " time diff =  " + (endTime - startTime));
                // Set by a pay response with status data; the page loaded from that response
                // finishes here and shows the go-back bar with the 2-minute auto-finish.
                if (pageFinishPending) {
                    pageFinishPending = false;
                    showGoBackBar();
                    startFinishTimer();
                }

                // Any of the three terminal paths counts, as long as the URL doesn't contain
                // "JavaScript". Example: ".../customer/pg2turl?id=5" qualifies.
                if ((url.contains("/pg2turl") && (!(url.contains("JavaScript")))) || (url.contains("/rupayTerminateURL") && (!(url.contains("JavaScript")))) || (url.contains("/pay_air_terminate") && (!(url.contains("JavaScript"))))) {
                    try {
                        if (getActivity() != null) {
                            // Lifts FLAG_SECURE on the activity window once the payment reaches a
                            // terminal page. Any exception is only tracked, so the status query
                            // below still runs.
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (InflateException ex) {
                        Analytics.track("ONLINE_PAY_SECURE_SCREEN", "EXCEPTION" + ":" + "InflateException for disabling securing screens remote share");
                    } catch (Exception e) {
                        Analytics.track("ONLINE_PAY_SECURE_SCREEN", "EXCEPTION" + ":" + "Exception for disabling securing screens remote share");
                    }
                    // All three must be set: the status query needs the listener, the customer id
                    // and the ref id.
                    if (listener != null && userData != null && txnRefId != null) {
                        otpContainer.setVisibility(View.GONE);
                        listener.setPaymentInProgress(false);
                        // Clears the saved gateway HTML and sends the HTML-popup event before the
                        // status request.
                        pgHtml = null;
                        UpiUtils.sendHtmlPopupEvent(getActivity(), ProtoGetOfferInfo.HtmlPopupData.SOURCE.ONLINE_PAYMENT, ProtoGetOfferInfo.HtmlPopupData.ACTION.TRANSACTION, ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
                        fetchTxnStatus(userData.getCustomerId(), txnRefId);
                        if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.BANK)) {
                            // For bank accounts, the OTP stored on the account is marked used once
                            // the payment reaches a terminal page.
                            new AccountHelper().markOtpUsed(accountModel);
                        }
                        // If no status answer leads elsewhere, the activity finishes 2 minutes
                        // after the terminal page.
                        startFinishTimer();
                    }

                }

            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.info(TAG, "On Page Started " + url);
                // Recorded for onReceivedError, which may handle only errors for this URL.
                currentUrl = url;

                // RuPay cards keep the overlay on while pages load. Credit cards show a redirect
                // message on the first load unless the flow is the online-OTP one. All other cases
                // hide the overlay text.
                if (accountModel.getCardType() == CardUtils.CardType.RUPAY.ordinal()) {
                    showLoader();
                } else if (accountModel.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {
                    if (firstLoad) {
                        firstLoad = false;
                        if (arguments != null && arguments.getBoolean("is_online_otp_flow", false)) {
                            stopLoader();
                        } else {
                            showPopupMessage("Redirecting to bank page.");
                        }
                    } else {
                        stopLoader();
                    }
                } else {
                    stopLoader();
                }
                // A new page hides any OTP banner left from the previous page.
                if (otpContainer.getVisibility() == View.VISIBLE) {
                    otpContainer.setVisibility(View.GONE);
                }
                Analytics.track("ONLINE_TRANSACTION",
                        "PAGE_LOAD_STARTED"
                                + ":URL=" + url);
                pageLoadStart = System.currentTimeMillis();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // With the stored flag on (the default), only errors whose URL equals the current
                // page URL are handled. Sub-resource failures, such as a missing image, are then
                // ignored; with the flag off, every error is handled.
                boolean shouldCompareUrl = KeyValueStore.getInstance().getBoolean("SHOULD_COMPARE_PAY_ERROR_URL", true);
                if (shouldCompareUrl) {
                    if (currentUrl.equalsIgnoreCase(failingUrl)) {
                        handleLoadError(view, failingUrl, String.valueOf(errorCode));
                    }
                }
                else
                {
                    handleLoadError(view, failingUrl, String.valueOf(errorCode));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.info(TAG, "On Override Started "+ url);
                // The UPI invoke URL comes from the pay response. Navigating to it starts the
                // permission check and the UPI launch instead of loading a page, and
                // awaitingRegistration lets registrationReceiver continue if registration is
                // needed first.
                if (!StringUtils.isEmpty(upiInvokeUrl) && url.contains(upiInvokeUrl)) {
                    awaitingRegistration = true;
                    checkPermissionAndStart();
                    view.stopLoading();
                    return true;
                }
                // Terminal URLs are loaded again with UpiUtils.getRequestHeaders, because a plain
                // navigation would not send those headers.
                if ((url.contains("/pg2turl") && (!(url.contains("JavaScript")))) || (url.contains("/rupayTerminateURL") && (!(url.contains("JavaScript")))) || (url.contains("/pay_air_terminate") && (!(url.contains("JavaScript"))))) {
                    try {
                        if (getActivity() != null) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (InflateException ex) {
                        Analytics.track("ONLINE_PAY_SECURE_SCREEN", "EXCEPTION" + ":" + "InflateException for disabling securing screens remote share");
                    } catch (Exception e) {
                        Analytics.track("ONLINE_PAY_SECURE_SCREEN", "EXCEPTION" + ":" + "Exception for disabling securing screens remote share");

                    }
                    view.stopLoading();
                    view.loadUrl(url, UpiUtils.getRequestHeaders());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Routes the newer callback into the legacy one, so both go through the same URL
                // comparison and handleLoadError.
                this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        });

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Gateway pages need JavaScript, and some open windows from script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The WebView takes focus, so the back key reaches this listener instead of the activity.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Logger.info(TAG, " key pressed inside webview and aptured");

                // Back is passed to the activity once, on key up, and the back key is consumed.
                // Other keys go on to the WebView.
                if (keyCode == event.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    //this captures  back button in webview
                    getActivity().onBackPressed();
                }
                // Returns true for back on both key down and key up, so the WebView never walks
                // back through its own history.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    private void showGoBackBar() {
        goBackButton.setVisibility(View.VISIBLE);
        goBackBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }

    private void stopLoader()
    {
        // Cancels any pending overlay timer, then passes a null message to the overlay;
        // showPopupMessage skips this while the fragment is paused.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        showPopupMessage(null);

    }

    private void finishSuccess()
    {

        // Recharges get neither the replay button nor the spoken confirmation.
        if (!isRecharge) {
            fab.show();
            speakSuccess();
        }


    }

    private void speakSuccess()
    {

        // Loan repayments are not announced. The text uses payableAmount, so the convenience fee
        // is not part of the spoken amount. QUEUE_FLUSH cuts off any speech still playing, so
        // tapping the button several times does not queue repeats.
        if (!isLoanRepayment) {
            speechText = "Great! AcmePay payment of, " + UIUtil.formatRupee(payableAmount, true) + ", to, " + loanOrLabel + ", is, successful!!!";
            if (tts != null) {
                tts.setSpeechRate(1.0f);
                tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
    private long startTime;
    private long endTime;
    /**
     * Filled from the pay response: the UPI payee address, the URL that triggers the UPI flow, the
     * amount to pay and, when a convenience fee is charged separately, its payee and amount.
     */
    private String payeeVpa;
    private String convenienceFeePayeeVpa;
    private String upiInvokeUrl;
    private String amountPayable;
    /**
     * Gateway HTML kept from a credit-card response that points to pg2turl; it is cleared when a
     * terminal page is reached.
     */
    private String pgHtml;
    private String convenienceFeeText;

    /**
     * Paying account, taken from UpiUtils.getActiveAccount in readArguments or from the deep-link
     * broadcast. Nearly every step reads it without a null check.
     */
    private AccountModel accountModel;

    private void initUpiPayment() {

        // Sent when the PIN-entry broadcast arrives. It carries the customer, the ref id and the
        // UPI message id, and its transaction type follows the same recharge, loan or merchant
        // choice as the pay request.
        ProtoUPIInitPayment.Request.Builder requestBuilder = ProtoUPIInitPayment.Request.newBuilder();
        requestBuilder = requestBuilder.setCustomerId(UserDataManager.getInstance().getUserData().getCustomerId());
        requestBuilder = requestBuilder.setCustomerRefId(txnRefId);
        requestBuilder = requestBuilder.setMsgId(msgId);
        if (isRecharge) {
            requestBuilder = requestBuilder.setTxnType(ProtoUPIInitPayment.Request.TXN_TYPE.RECHARGE);
        } else if (isLoanRepayment) {
            requestBuilder = requestBuilder.setTxnType(ProtoUPIInitPayment.Request.TXN_TYPE.REPAY_LOAN);
        } else {
            requestBuilder = requestBuilder.setTxnType(ProtoUPIInitPayment.Request.TXN_TYPE.MERCHANT);
        }
        requestBuilder = requestBuilder.setUpiTxnType(ProtoUPIInitPayment.Request.UPI_TXN_TYPE.MerchantSendMoney);

        ProtoUPIInitPayment.Request request = requestBuilder.build();
        String url = "https://m.acmepay.example/app_server/customer/upi_init_payment";

        ProtoRequest<ProtoUPIInitPayment.Response> airRequest = new ProtoRequest<>(Request.Method.POST, url, request, ProtoUPIInitPayment.Response.getDefaultInstance(), new Response.Listener<ProtoUPIInitPayment.Response>() {
            @Override
            public void onResponse(ProtoUPIInitPayment.Response response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        airRequest.setTag(this);
        // 70-second timeout with no retries, so a slow server is not sent the same payment twice.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(airRequest, new DefaultRetryPolicy(70000, 0, 0f));


    }

    private void finishOrCancel() {
        // A non-null ref id means an earlier attempt exists, so the host is told that attempt is
        // cancelled before a new one starts, for example after a RETRY popup.
        if (txnRefId != null) {
            if (listener != null) {
                listener.onTransactionStatus(TransactionStatus.cancelled);
            }
        }

        long requestTime = System.currentTimeMillis();
        // A bundle refId is reused for every attempt; otherwise each attempt gets a new unique id.
        if (!StringUtils.isEmpty(refId)) {
            txnRefId = refId;
        } else {
            txnRefId = UpiUtils.getUniqueTransactionId(UserDataManager.getInstance().getUserData());
        }
        requestBuilder.setRequestTime(requestTime);

        // The local row is saved as pending before the request is sent. Card bills and FASTag pass
        // the full payable amount as the account share; other recharges and merchants pass the
        // amount minus credits.
        if (isRecharge) {
            if (arguments.getInt("type", -1) == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
                saveRechargeTxn(arguments, payableAmount);
            } else if (arguments.getInt("type", -1) == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                saveFastagTxn(arguments, payableAmount);
            } else {
                saveRechargeTxnWithDetails(arguments, usedCredits, payableAmount - usedCredits);
            }
        } else {
            saveMerchantTxn(merchantId, usedCredits, payableAmount - usedCredits, convenienceFee);
        }

        requestBuilder.setRefid(txnRefId);
        final ProtoPayAir.AirRequest request = requestBuilder.build();


        // Credit-card payments not fully covered by credits show a redirect message while the
        // gateway page loads, except in the online-OTP flow.
        if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD) && !payOnlyByCredit) {

            if (arguments != null && arguments.getBoolean("is_online_otp_flow", false)) {
                stopLoader();
            } else {
                showPopupMessage("Redirecting to bank page.");
            }

        } else {
            stopLoader();
        }

        String apiName;
        // Example: a recharge of type CREDIT_CARD_BILL_PAYMENT posts to pay_card_bill and a FASTag
        // recharge to pay_fastag_card. A loan repayment posts to pay_loan whatever else is set,
        // and everything else posts to pay_air.
        if (isRecharge && arguments.getInt("type", -1) == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
            apiName = "pay_card_bill";
        } else {
            apiName = "pay_air";
        }

        if (isRecharge && arguments.getInt("type", -1) == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
            apiName = "pay_fastag_card";
        }

        if (isLoanRepayment) {
            apiName = "pay_loan";
        }

        Analytics.track("ONLINE_TRANSACTION", "STARTED" + ":" + "API=" + apiName);
        final String apiNameCopy = apiName;

        ProtoRequest<ProtoPayAir.AirResponse> networkRequest = new ProtoRequest<>(Request.Method.POST, "https://m.acmepay.example/app_server/customer/" + apiName, request, ProtoPayAir.AirResponse.getDefaultInstance(), new Response.Listener<ProtoPayAir.AirResponse>() {
            @Override
            public void onResponse(ProtoPayAir.AirResponse response) {
                Logger.info(TAG, "onResponse = " + response);
                Analytics.track("ONLINE_TRANSACTION", "SUCCESS" + ":" + "API= " + apiNameCopy);

                endTime = System.currentTimeMillis();
                Logger.info(TAG, "onResponse  time diff =  " + (endTime - startTime));
                // Status data means the server settled or started the payment. The UPI and card
                // fields are stored for launchUpiApp, the status is mapped and saved, and the next
                // page finish ends the flow.
                if (response.hasResponseData()) {
                    TransactionStatus transactionStatus = TransactionStatus.success;
                    final ProtoPayAir.ResponseData responseData = response.getResponseData();
                    payeeVpa = responseData.getPayeeVpa();
                    upiInvokeUrl = responseData.getUpiInvokeUrl();
                    amountPayable = responseData.getAmountPayable();

                    if (response.getResponseData().hasCardResponse()) {
                        ProtoPayAir.ResponseData.CardResponse cardResponse = response.getResponseData().getCardResponse();
                        switch (cardResponse.getPayeeDetailCase()) {
                            case PAYEE_VPA:
                                payeeVpa = cardResponse.getPayeeVpa();
                                break;
                            case PAYEE_ACCOUNT:
                                try {
                                    payeeVpa = ModelCipher.getInstance().decrypt(cardResponse.getPayeeAccount().getPayeeAccountNumber()) + "@" + cardResponse.getPayeeAccount().getPayeeBankIfsc() + ".ifsc.npci";
                                } catch (DecoderException e) {
                                    Logger.error(TAG, e.getMessage());
                                }
                                break;
                            default:
                                break;
                        }
                        // The card amount, when present, replaces amountPayable.
                        if (cardResponse.hasAmount()) {
                            amountPayable = String.valueOf(cardResponse.getAmount());
                        }

                        isP2p = cardResponse.getIsP2PMode();
                    }

                    // A separate convenience-fee leg. Its payee and amount are sent to the UPI
                    // library as a split payment, and launchUpiApp adds the fee to the total.
                    if (response.getResponseData().hasConvenienceFeeCardResponse()) {
                        ProtoPayAir.ResponseData.CardResponse cardResponse = response.getResponseData().getConvenienceFeeCardResponse();
                        switch (cardResponse.getPayeeDetailCase()) {
                            case PAYEE_VPA:
                                convenienceFeePayeeVpa = cardResponse.getPayeeVpa();
                                break;
                            case PAYEE_ACCOUNT:
                                try {
                                    convenienceFeePayeeVpa = ModelCipher.getInstance().decrypt(cardResponse.getPayeeAccount().getPayeeAccountNumber()) + "@" + cardResponse.getPayeeAccount().getPayeeBankIfsc() + ".ifsc.npci";
                                } catch (DecoderException e) {
                                    Logger.error(TAG, e.getMessage());
                                }
                                break;
                            default:
                                break;
                        }
                        if (cardResponse.hasAmount()) {
                            convenienceFeeText = String.valueOf(cardResponse.getAmount());
                        }

                        isP2pSplit = cardResponse.getIsP2PMode();
                    }

                    // Unknown or success statuses stay as success.
                    if (responseData.getStatus().equals(ProtoPayAir.ResponseData.STATUS.FAILED)) {
                        transactionStatus = TransactionStatus.failed;
                    } else if (responseData.getStatus().equals(ProtoPayAir.ResponseData.STATUS.IN_PROGRESS)) {
                        transactionStatus = TransactionStatus.pending;
                    } else if (responseData.getStatus().equals(ProtoPayAir.ResponseData.STATUS.CANCELLED)) {
                        transactionStatus = TransactionStatus.cancelled;
                    }

                    // The caller's display ref id is used, not the server's txn id, so the row
                    // saved by finishOrCancel is updated rather than duplicated.
                    saveTransactionResult(transactionStatus, responseData.getTxnId(), responseData.getRemainingGenericCredits(), responseData.getRemainingMerchantCredits(), responseData.getCreditAmount(), responseData.getBankAmount(), responseData.getServerTimestamp(), responseData.getInvalidateOtp(), responseData.getExtraData(), txnRefId, BillerDetail.canRaiseDispute(billerId), BillerDetail.isBbps(billerId), "", "");

                    if (listener != null)
                        listener.setPaymentInProgress(false);
                    pageFinishPending = true;
                } else {
                    // Without status data, a credit-card page that posts to pg2turl is kept in
                    // pgHtml.
                    if (response.hasDisplayHtml() && accountModel != null) {
                        if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) {
                            String html = response.getDisplayHtml();
                            if (html.contains("customer/pg2turl")) {
                                Logger.info(TAG, "Setting PG HTML ");
                                pgHtml = response.getDisplayHtml();
                            }
                        }
                    }

                }
                // If the returned page contains the UPI invoke URL, the UPI flow starts at once
                // and the HTML is not shown.
                if (!StringUtils.isEmpty(upiInvokeUrl) && response.getDisplayHtml().contains(upiInvokeUrl)) {
                    awaitingRegistration = true;
                    checkPermissionAndStart();
                } else {
                    // Base64 encoding keeps characters such as '#' and '%' in the HTML from being
                    // read as URL syntax by loadData.
                    OnlinePaymentFragment.this.webView.loadData(UIUtil.encodeBase64(response.getDisplayHtml()), "text/html; charset=UTF-8", "base64");
                }

            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the overlay appears after 1 second, the host is told the payment is
                // no longer in progress, and a go-back popup follows if the fragment is resumed.
                startTimeoutTimer();
                endTime = System.currentTimeMillis();
                Logger.info(TAG, " onErrorResponse time diff =  " + (endTime - startTime));

                if (listener != null)
                    listener.setPaymentInProgress(false);
                Analytics.track("ONLINE_TRANSACTION", "FAILED" + ":" + "API=pay_air");

                if (isResumed) {
                    showUnableToCompleteError();
                }
            }
        });

        // Tagged with TAG, so onStop cancels it while onDetach does not.
        networkRequest.setTag(TAG);
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0f));
    }

    private void openCheckBalanceScreen() {


        // Same settings screen as openSetPinScreen; the isCheckBalance flag selects the balance
        // view.
        Bundle bundle = new Bundle();
        bundle.putString("paymentInstrumentId", String.valueOf(accountModel.getId()));
        bundle.putBoolean("isCheckBalance", true);
        bundle.putBoolean("isFromHomeScreen", true);
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("child_position", 0);
        startActivity(intent);

    }

    private void navigateBack() {
        getActivity().onBackPressed();
    }

    private void buildCreditCardRequest() {
        RsaEncryptor encrytor = new RsaEncryptor();
        // For card bill payments the bundle's networkProvider and circle_code fields carry the
        // bank name and IFSC. The card number is RSA-encrypted with the user's modulus and
        // exponent, and the card type is taken from the plain number.
        ProtoPayAir.CreditCardPaymentRequest.Builder requestBuilder = ProtoPayAir.CreditCardPaymentRequest.newBuilder().setCardNumber(encrytor.rsaEncryptToDigits(numToRecharge, userData.getModulus(), userData.getExponent())).setBankName(networkProvider).setIfscCode(circleCode).setCardType(CardUtils.getCardType(numToRecharge).ordinal());
        try {
            // A bill id that is missing or not numeric is logged and left out; the request goes on
            // without it.
            if (!StringUtils.isEmpty(arguments.getString("bill_id")))
                requestBuilder.setCcBillId(Integer.parseInt(arguments.getString("bill_id")));
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        ProtoPayAir.CreditCardPaymentRequest request = requestBuilder.build();
        // this.requestBuilder is the pay request field; the local requestBuilder above is the card
        // sub-request.
        this.requestBuilder.setCreditCardPaymentRequest(request);
    }

    private void buildFastagRequest() {
        // Missing FASTag keys become empty strings. The vehicle number is taken already encrypted
        // from the bundle.
        ProtoPayAir.FastagRechargeRequest request = ProtoPayAir.FastagRechargeRequest.newBuilder().setBankId(arguments.getString("FASTAG_BANK_ID", "")).
                setBankName(arguments.getString("FASTAG_BANK_NAME", "")).setFastagCardId(arguments.getString("FASTAG_CARD_ID", "")).
                setVehicleNumber(arguments.getString("ENCRYPTED_VEHICLE_NUMBER", "")).build();
        requestBuilder.setFastagRechargeRequest(request);
    }

    private void buildAirRequest() {

        double walletBal;
        // Example: a recharge of "199" gives 199.0 and a loan repayAmount of 500 gives 500.0; a
        // merchant payment uses baseAmount. parseDouble throws if amountToRecharge is null or not
        // a number.
        if (isRecharge) {
            payableAmount = Double.parseDouble(amountToRecharge);
        } else if (isLoanRepayment) {
            payableAmount = Double.parseDouble(String.valueOf(repayAmount));
        } else {
            payableAmount = baseAmount;
        }
        // Available credits for this merchant and amount, used below for merchant payments;
        // recharges use only the generic credits.
        walletBal = CreditHelper.getTotalCredits(true, merchantId, payableAmount);
        double genericCoupon = CreditHelper.getGenericCredits();

        // A new builder on each call, so nothing from an earlier build carries over.
        requestBuilder = ProtoPayAir.AirRequest.newBuilder();

        requestBuilder.setCustomerId(userData.getCustomerId());
        // The same app version 366 is sent as code and, for UPI accounts, as the version name.
        requestBuilder.setAppVersionCode(String.valueOf(366));
        AccountMasterModel.AccountType accountType = accountModel.getAccountType();

        // UPI fields are added only for UPI and other-UPI-app accounts. The transaction type
        // follows the same branching as initUpiPayment and callUpiDoService, split further for
        // card bills and FASTag.
        if (accountType == AccountMasterModel.AccountType.UPI || accountType == AccountMasterModel.AccountType.OTHER_UPI_APP) {
            SecureSettings secureSettings = SecureSettings.getInstance();
            // StringUtils.isEmpty(null) is true, so both values are read from SecureSettings,
            // defaulting to "".
            String mobileNo = StringUtils.isEmpty(null) ? secureSettings.getString("returned_number", "") : null;
            String deviceId = StringUtils.isEmpty(null) ? secureSettings.getString("DEVICE_ID", "") : null;

            requestBuilder.setUpiTxnId(msgId);
            requestBuilder.setUpiMsisdn(UpiUtils.encodeData(mobileNo));
            requestBuilder.setDeviceId(deviceId);
            requestBuilder.setAppVersion(String.valueOf(366));
            requestBuilder.setPayerType(ProtoPayAir.AirRequest.PAYER_TYPE.PERSON);
            if (isRecharge) {
                if(arguments.getInt("type", -1) == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
                    requestBuilder.setTxnType(ProtoPayAir.AirRequest.TXN_TYPE.CREDIT_CARD_BILL_PAYMENT);
                }else if (arguments.getInt("type", -1) == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                    requestBuilder.setTxnType(ProtoPayAir.AirRequest.TXN_TYPE.FASTAG_RECHARGE);
                }else{
                    requestBuilder.setTxnType(ProtoPayAir.AirRequest.TXN_TYPE.RECHARGE);
                }
            } else if (isLoanRepayment) {
                requestBuilder.setTxnType(ProtoPayAir.AirRequest.TXN_TYPE.LOAN_REPAYMENT);
            } else {
                requestBuilder.setTxnType(ProtoPayAir.AirRequest.TXN_TYPE.MERCHANT);
            }
            requestBuilder.setUpiTxnType(ProtoPayAir.AirRequest.UPI_TXN_TYPE.MerchantSendMoney);
        }

        DordaLinApplication appInstance = DordaLinApplication.getInstance();

        ProtoPayAir.PayRequest.Builder payRequest = ProtoPayAir.PayRequest.newBuilder();

        // Account-type codes sent: credit card 3, wallet 2, bank 4, UPI and other UPI app 5,
        // anything else 1.
        if (accountType == AccountMasterModel.AccountType.CREDIT_CARD) {
            payRequest.setAccountType(3);
            String cvv;
            // The CVV is held in the application extras under "<id>_CVV". Wallet loads only read
            // it, so it stays for later use; other payments remove it, so it is used once. A
            // missing CVV is left out of the request.
            if (isWalletLoad) {
                cvv = (String) appInstance.getExtra(accountModel.getId() + "_CVV");
            } else {
                cvv = (String) appInstance.removeExtra(accountModel.getId() + "_CVV");
            }
            RsaEncryptor encrytor = new RsaEncryptor();
            if (cvv != null) {
                payRequest.setCvv(encrytor.rsaEncryptToDigits(cvv, userData.getModulus(), userData.getExponent()));

            }

            // In the online-OTP flow the OTP stored on the account is RSA-encrypted into the
            // request; getOtpModel must be non-null here.
            if (arguments != null && arguments.getBoolean("is_online_otp_flow", false)) {
                payRequest.setOtp(encrytor.rsaEncryptToDigits(accountModel.getOtpModel().getOtpString(), userData.getModulus(), userData.getExponent()));

            }
        } else if (accountType == AccountMasterModel.AccountType.BANK) {
            // Bank accounts send the stored OTP only when one exists.
            payRequest.setAccountType(4);
            if (accountModel.getOtpModel() != null && accountModel.getOtpModel().getOtpString() != null) {
                payRequest.setOtp(new RsaEncryptor().rsaEncryptToDigits(accountModel.getOtpModel().getOtpString(), userData.getModulus(), userData.getExponent()));
            }
        } else if (accountType == AccountMasterModel.AccountType.WALLET) {
            payRequest.setAccountType(2);
        } else if (accountType == AccountMasterModel.AccountType.UPI) {
            payRequest.setAccountType(5);
        } else if (accountType == AccountMasterModel.AccountType.OTHER_UPI_APP) {
            payRequest.setAccountType(5);
        } else {
            payRequest.setAccountType(1);
        }
        if (isRecharge) {
            payableAmount = Double.parseDouble(amountToRecharge);
            // Card bills and FASTag never use credits. Amounts are cast to int, so 99.5 is sent as
            // 99.
            if(arguments.getInt("type", -1) == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()
                    || arguments.getInt("type", -1) == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()){
                payRequest.setConvenienceFee((int) convenienceFee);
                payRequest.setAmount((int) payableAmount);
                payRequest.setCredits(0);
                usedCredits = 0;
            }else {
                // usedCredits = min(amount, generic credits). Example: amount 100 with 30 generic
                // credits gives usedCredits 30. With 120 credits it gives usedCredits 100, and
                // payOnlyByCredit is set because 100 − 120 ≤ 0.
                double couponAmount = Double.parseDouble(amountToRecharge);
                if ((couponAmount - genericCoupon) <= 0) {
                    payOnlyByCredit = true;
                }

                if (couponAmount > genericCoupon) {
                    usedCredits = genericCoupon;
                } else {
                    usedCredits = couponAmount;
                }
                payRequest.setConvenienceFee((int) convenienceFee);
                payRequest.setAmount((int) payableAmount);
                // The credits field is always 0; the server decides credit use and reports it
                // back.
                payRequest.setCredits(0);
            }

        } else {
            // Loan repayments keep the amount set above; other payments are reset to the base
            // amount.
            if (!isLoanRepayment) {
                payableAmount = baseAmount;
            }
            double remainingAmount = payableAmount - walletBal;
            // payOnlyByCredit compares credits with base + fee; usedCredits = min(payable,
            // credits). Example: base 200, fee 5 and 50 credits give 155 still to pay and
            // usedCredits 50, and payOnlyByCredit stays false.
            double amountRemaining = (baseAmount+convenienceFee) - walletBal;
            int result = remainingAmount < 0 ? -1 : (remainingAmount == 0 ? 0 : 1);
            if (amountRemaining < 0) {
                payOnlyByCredit = true;
            }
            if (walletBal > payableAmount) {
                usedCredits = payableAmount;
            } else {
                usedCredits = walletBal;
            }
            payRequest.setConvenienceFee((int) convenienceFee);
            payRequest.setAmount((int) payableAmount);
            payRequest.setCredits(0);
        }
        // The server account id is sent truncated to int.
        payRequest.setAccountId((int) accountModel.getAccountId());

        ProtoPayAir.PayRequest prequest = payRequest.build();

        requestBuilder.setPayRequest(prequest);
        Logger.verbose(TAG, "PAY REQUEST " + prequest);

        if (isRecharge) {
            if(arguments.getInt("type", -1) == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
                 buildCreditCardRequest();
            }else if (arguments.getInt("type", -1) == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                buildFastagRequest();
            }else{
                // Circle and operator codes are parsed to ints. Missing or non-numeric values stay
                // -1 and are then left out of the request.
                int circleCodeValue = -1;
                int networkProviderValue = -1;
                if (circleCode != null && !circleCode.isEmpty()) {
                    try {
                        circleCodeValue = Integer.parseInt(circleCode);
                    } catch (NumberFormatException nfe) {

                    }
                }
                if (networkProvider != null && !networkProvider.isEmpty()) {
                    try {
                        networkProviderValue = Integer.parseInt(networkProvider);
                    } catch (NumberFormatException nfe) {

                    }
                }

                ProtoPayAir.RechargeRequest request = null;
                ProtoPayAir.RechargeRequest.Builder rechargerequest = null;
                List<ProtoPayAir.ParamDetails> customerDetails = new ArrayList<>();
                // Biller input parameters arrive as a JSON list of name/value pairs and are copied
                // one by one; null JSON adds none.
                if (arguments.containsKey("BILL_INPUT_PARAM_JSON")) {
                    String billJson = arguments.getString("BILL_INPUT_PARAM_JSON");
                    final Type type = new com.google.gson.reflect.TypeToken<List<BillParam>>() {
                    }.getType();
                    List<BillParam> billParamList = new com.google.gson.Gson().fromJson(billJson, type);
                    customerDetails = new ArrayList<>();
                    if (billParamList != null) {
                        for (BillParam param : billParamList) {
                            customerDetails.add(ProtoPayAir.ParamDetails.newBuilder().setName(param.getName()).setValue(param.getValue()).build());
                        }
                    }
                }


                // Recharge packs are sent only when the bundle has non-empty pack text.
                if (!StringUtils.isEmpty(rechargePacks)) {
                    rechargerequest = ProtoPayAir.RechargeRequest.newBuilder().setAccountNumber(accountNumber).
                            setNumToRecharge(numToRecharge).setType(rechargeType).addAllCustomerDetails(customerDetails).
                            setRechargeExtraType(rechargeExtraType).setRechargePacks(rechargePacks);
                } else {
                    rechargerequest = ProtoPayAir.RechargeRequest.newBuilder().setAccountNumber(accountNumber).
                            setNumToRecharge(numToRecharge).setType(rechargeType).addAllCustomerDetails(customerDetails).
                            setRechargeExtraType(rechargeExtraType);
                }

                // Toll card data and the linked mobile number are added only when present.
                if(!StringUtils.isEmpty(arguments.getString("tollPaymentData", ""))){
                    rechargerequest.setTollCardData(arguments.getString("tollPaymentData",""));
                }

                if(!StringUtils.isEmpty(arguments.getString("toll_card_linked_mobile_number", ""))){
                    rechargerequest.setTollCardLinkedMobileNumber(arguments.getString("toll_card_linked_mobile_number",""));
                }
                if (circleCodeValue != -1) {
                    rechargerequest = rechargerequest.setCirclecode(circleCodeValue);
                }
                if (networkProviderValue != -1) {
                    rechargerequest.setNetworkProvider(networkProviderValue);
                }
                request = rechargerequest.build();
                Logger.info(TAG, "Recharge Request " + request);
                requestBuilder.setRechargeRequest(request);

            }

        } else {
            if (isLoanRepayment) {
                ProtoPayAir.LoanRepaymentRequest.Builder loanRePaymentrequest = ProtoPayAir.LoanRepaymentRequest.newBuilder();
                // EMIs are inserted by index. An entry whose build throws, for example because its
                // loan id is not numeric, is left out without an error.
                if (emiList.getEmiList().size() > 0) {
                    for (int i = 0; i < emiList.getEmiList().size(); i++) {
                        try {
                            loanRePaymentrequest.addEmiList(i, ProtoPayAir.EmiList.newBuilder().setLoanId(Integer.valueOf(emiList.getEmiList().get(i).getLoanId()))
                                    .setTotalAmount(emiList.getEmiList().get(i).getTotalAmount())
                                    .setEmiId(emiList.getEmiList().get(i).getEmiId())
                                    .setOverdueCharges(emiList.getEmiList().get(i).getOverdueCharges())
                                    .setNachBounceCharges(emiList.getEmiList().get(i).getNachBounceCharges())
                                    .setEmiAmount(emiList.getEmiList().get(i).getEmiAmount()).build());
                        } catch (Exception e) {

                        }
                    }
                }
                loanRePaymentrequest.setCreditLineId(creditLineId);
                ProtoPayAir.LoanRepaymentRequest loanRepayment = loanRePaymentrequest.build();
                requestBuilder.setLoanRepaymentRequest(loanRepayment);
            } else {
                // Merchant form fields are sent as id/value pairs; pairs with a blank name or
                // value are dropped.
                if (formFields != null) {
                    for (Map.Entry<String, String> map : formFields.entrySet()) {
                        String name = map.getKey(), value = map.getValue();
                        if (!StringUtils.isBlank(name) && !StringUtils.isBlank(value)) {
                            ProtoPayAir.AirFormField airFormField = ProtoPayAir.AirFormField.newBuilder().setId(name).setValue(value).build();
                            requestBuilder.addAirFormFields(airFormField);
                        }
                    }
                }
                ProtoPayAir.MerchantRequest merchantRequest = ProtoPayAir.MerchantRequest.newBuilder().setMerchantId((int) merchantId).build();
                requestBuilder.setMerchantRequest(merchantRequest);
            }
        }
        // Asks for both the HTML page and status data; finishOrCancel handles either in its
        // response listener.
        requestBuilder.setHtmlResponse(false);
        requestBuilder.setHtmlAndStatusResponse(true);
        requestBuilder.setFlowType(codOrder != null ? ProtoPayAir.AirRequest.FLOW_TYPE.CAPTURED_COD : ProtoPayAir.AirRequest.FLOW_TYPE.NORMAL);

    }

    private void showUnableToCompleteError() {
        // Nothing is shown once the activity is finishing, because building a dialog for it would
        // fail.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        showPopup(getResources().getString(R.string.unable_to_complete_txn), PopupAction.GO_BACK);
    }

    private void startFinishTimer() {
        try {

            // Only one finish timer exists at a time; starting again resets the 2-minute wait.
            if (finishTimer != null) {
                finishTimer.cancel();
            }
            finishTimer = new Timer();
            Logger.info("Finish Timer", "initiated");
            // After 2 × 60 × 1000 ms the timer thread posts message 3, and the handler finishes
            // the activity on the main thread. The activity is checked on both threads because it
            // may finish between the two. An IllegalStateException from scheduling is ignored.
            finishTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    Logger.info("Finish Timer", "started");
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    Logger.info("Finish Timer", "finishing Activity");
                    Message.obtain(handler, 3).sendToTarget();
                }

            }, 2 * 60 * 1000);
        } catch (IllegalStateException ise) {

        }
    }

    private void hideGoBackBar() {
        goBackBar.setVisibility(View.GONE);
    }

    private void startTimeoutTimer() {
        // Also restarts the timing log's start point. After 1 second, message 2 shows the loading
        // overlay unless stopLoader, showPopupMessage or another restart cancels the timer first.
        startTime = System.currentTimeMillis();
        try {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message.obtain(handler, 2).sendToTarget();
                }
            }, 1 * 1000);
        } catch (IllegalStateException ise) {

        }
    }

    private void showLoader() {
        loadingOverlay.show();
    }

    private void readArguments() {

        // Resets every per-payment field first, so a second call does not keep recharge values
        // from an earlier bundle.
        accountModel = UpiUtils.getActiveAccount();

        isRecharge = false;
        isWalletLoad = false;
        amountToRecharge = null;
        networkProvider = null;
        circleCode = null;
        accountNumber = null;
        numToRecharge=null;
        trxType=null;
        rechargePacks = null;
        refId = null;

        if (arguments != null) {
            Logger.info(TAG, " Bundle = " + arguments.keySet());

            numToRecharge = arguments.getString("numToRecharge");

            trxType = arguments.getString("trx_type");
            // The kind of payment comes from the bundle. A phone number or card number in
            // "numToRecharge" makes it a recharge, trx_type "wallet_load_money" makes it a wallet
            // load, and anything else is a merchant payment.
            if (numToRecharge != null) {
                isRecharge = true;
                amountToRecharge = arguments.getString("amountToRecharge");
                networkProvider = arguments.getString("networkProvider");
                circleCode = arguments.getString("circle_code");
                rechargeType = arguments.getInt("type");
                rechargeExtraType = arguments.getInt("topup");
                accountNumber = arguments.getString("accountNumber");
                convenienceFee = arguments.getDouble("convenienceFee", 0);
                rechargePacks = arguments.getString("rechargePacks");
                refId = arguments.getString("refId");
                // A missing status array is stored as "", so the saved rows never get null.
                if(arguments.getString("transactionStatusArray")!=null){
                    statusArray = arguments.getString("transactionStatusArray");
                }else{
                    statusArray ="";
                }
                // A bill lookup that fails only logs, and the payment goes on without linking a
                // pending bill.
                try {
                    String billId = arguments.getString("bill_id", "");
                    if (!StringUtils.isEmpty(billId))
                        pendingBill = PendingBillModel.findByBillId(billId);
                }catch (RuntimeException e){
                    Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                }
                Logger.info(TAG, String.format("Recharge|%s|%s|%s|%s|%s|%s|%s|%s", accountNumber, amountToRecharge, networkProvider, rechargeType, circleCode, rechargeExtraType, rechargePacks, refId));

            } else if (trxType != null && trxType.equalsIgnoreCase("wallet_load_money")) {
                isWalletLoad = true;
                baseAmount = arguments.getDouble("amount");
            } else {
                try {
                    // The order id defaults to -1, which means no COD order.
                    long ccOrderId = arguments.getLong("orderModelId", -1);
                    if (ccOrderId != -1) {
                        codOrder = new Select().from(CODOrderModel.class).where("Id = ?", ccOrderId).executeSingle();
                    }
                }catch (RuntimeException e){
                    Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                }
                merchantId = arguments.getLong("merchantId");
                baseAmount = arguments.getDouble("amount");

                Logger.info(TAG, "Calculcating TXN FEE");
                // Peer "merchant_send_money" payments use the fee from the bundle; other merchants
                // get the fee from MerchantFeeEngine for the base amount.
                if (arguments.getString("trx_type", "").equalsIgnoreCase("merchant_send_money")) {
                    convenienceFee = arguments.getDouble("convenienceFee", 0);
                } else {
                    convenienceFee = MerchantFeeEngine.getInstance().getConvinienceFee(merchantId, baseAmount);
                }
                Logger.info(TAG, "Calculcated TXN FEE ==" + convenienceFee);

                String formJson = arguments.getString("airFormData", null);
                if (formJson != null) {
                    // Parsed with a raw HashMap, so non-string JSON values would not be strings at
                    // run time.
                    formFields = new com.google.gson.Gson().fromJson(formJson, HashMap.class);
                }
                Logger.info(TAG, "Paying merchant with id " + merchantId + " an amount of " + baseAmount);
            }
        }
    }

    private void createHandler() {
        // Runs on the main looper because the timer threads post here: message 2 shows the overlay
        // and message 3 finishes a live activity.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message paramAnonymousMessage) {
                switch (paramAnonymousMessage.what) {
                    case 2:
                        loadingOverlay.show();
                        break;

                    case 3:
                        if ((getActivity() == null) || getActivity().isFinishing()) {
                            break;
                        }
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
                return;
            }
        };
    }

    private void launchUpiApp() {

        // Unregistered first so a later registration broadcast can't start the library screen a
        // second time.
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
        }

        SecureSettings secureSettings = SecureSettings.getInstance();
        // isEmpty(null) is true, so each value below comes from SecureSettings with the given
        // default.
        String virtualAddress = StringUtils.isEmpty(null) ? secureSettings.getString("CREATED_VPA", "") : null;
        String listKeys = StringUtils.isEmpty(null) ? secureSettings.getString("UPI_LIST_KEY", "") : null;
        String deviceId = StringUtils.isEmpty(null) ? secureSettings.getString("DEVICE_ID", "") : null;
        String mobileNo = StringUtils.isEmpty(null) ? secureSettings.getString("returned_number", "") : null;
        String token = StringUtils.isEmpty(null) ? secureSettings.getString("UPI_TOKEN", "") : null;
        String key = StringUtils.isEmpty(null) ? secureSettings.getString("UPI_KEK", "") : null;
        String dekKey = secureSettings.getString("UPI_DEK", "");
        String appId = secureSettings.getString("UPI_APP_ID", "<UPI_APP_ID>");
        String amount = UpiUtils.formatAmount(amountPayable);
        // When a convenience-fee payee exists, the fee is added to the amount. Example:
        // amountPayable "100" and fee text "2.5" give formatAmount("102.5").
        if (!StringUtils.isEmpty(convenienceFeePayeeVpa)) {
            Double combinedAmount = Double.parseDouble(amount);
            if (!StringUtils.isEmpty(convenienceFeeText)) {
                combinedAmount += Double.parseDouble(convenienceFeeText);
            }
            amount = UpiUtils.formatAmount(String.valueOf(combinedAmount));
        }

        Intent intent = new Intent(getActivity(), UpiMakePaymentActivity.class);
        intent.putExtra("isOnUs", isOnUs);
        intent.putExtra("modulus", secureSettings.getString("UPI_MODULUS", ""));
        intent.putExtra("listkeysxmlstring", listKeys);
        intent.putExtra("appid", appId);
        intent.putExtra("deviceid", deviceId);
        intent.putExtra("mobileno", mobileNo);
        intent.putExtra("amount", amount);
        intent.putExtra("payerviraddr", virtualAddress);
        intent.putExtra("payeeviraddr", payeeVpa);

        intent.putExtra("fromacc", String.valueOf(accountModel.getAccountPrimaryNumber()));
        // Bank name and PIN length come from the account's decrypted extra data.
        String bankName = (String) accountModel.getDecryptedExtraData().get("bankName");
        intent.putExtra("payerbankname", bankName);

        intent.putExtra("pay_txnid", msgId);
        intent.putExtra("pinlength", (String) accountModel.getDecryptedExtraData().get("dLength"));

        intent.putExtra("input_type_mpin_otp", "M");
        intent.putExtra("npci_bank_color_code", "#FFFFFF");
        intent.putExtra("token", token);
        intent.putExtra("dekkey", dekKey);
        intent.putExtra("key", key);

        // Two derived values go to the library: mcm signs "payer#payee#amount" using msgId, and
        // mcs encrypts "payee#payer#msgId#amount" with the KEK after the DEK decrypts it. If
        // either step throws, its value stays empty.
        String signData = virtualAddress + "#" +
                payeeVpa + "#" + amount;
        String mcm = "";
        String mcs = "";
        HmacHexSigner hmacHexSigner = new HmacHexSigner();
        try {
            mcm = hmacHexSigner.sign(msgId, signData);
        } catch (Exception e) {
        }
        try {
            key = AesCipher.decrypt(dekKey, key);
            String toEncrypt = payeeVpa + "#" + virtualAddress + "#" + msgId
                    + "#" + amount;
            mcs = AesEncryptor.encrypt(toEncrypt, key);
        } catch (Exception e) {
        }
        intent.putExtra("mcm", mcm);
        intent.putExtra("mcs", mcs);

        UserData userData = UserDataManager.getInstance().getUserData();
        // Location is sent as "lat,lng" from the stored user data.
        String lat = String.valueOf(userData.getLatitude());
        String lng = String.valueOf(userData.getLongitude());
        intent.putExtra("geoCode", lat + "," + lng);

        String ipAddress = KeyValueStore.getInstance().getString("ipAddress", "");
        // The IP address is added only when one is stored.
        if (!StringUtils.isEmpty(ipAddress)) {
            intent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
        }
        intent.putExtra("isP2p", isP2p ? "Y" : "N");
        intent.putExtra("isP2pForSplitPayment", isP2pSplit ? "Y" : "N");
        intent.putExtra("payeeVPAForSplitPayment", convenienceFeePayeeVpa);
        // The fee is sent as a double, 0 when no fee text came back.
        intent.putExtra("convenienceFee", StringUtils.isEmpty(convenienceFeeText) ? 0 : Double.parseDouble(convenienceFeeText));
        UpiUtils.putUpiExtras(intent);
        // The result returns through request code 139 in onActivityResult.
        startActivityForResult(intent, 139);
    }

    private void initViews() {
        // userData must be loaded before buildAirRequest, which reads its customer id and RSA key.
        // readArguments must fill the payment fields, and setupWebView must install the client
        // before the response HTML is loaded.
        userData = UserDataManager.getInstance().getUserData();
        readArguments();
        setupWebView();
        // Both branches make the same two calls: build the request, then save and send it.
        if (isRecharge && arguments.getInt("type", -1) == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
            buildAirRequest();
            finishOrCancel();
        } else {
            buildAirRequest();
            finishOrCancel();
        }

        // Credits are deducted locally as soon as the request is sent; saveTransactionResult later
        // overwrites the balances with the server's values.
        deductCoupons(usedCredits, isRecharge);
    }

    private void checkPermissionAndStart() {
        // With the permission granted, the payment starts at once; otherwise the result arrives in
        // onRequestPermissionsResult under code 123.
        boolean hasPermission = UIUtil.hasLocationAndSmsPermissions(getContext());
        if (hasPermission) {
            launchPayment();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
        }
    }

    /**
     * Both handlers end the same way, and only the first to run acts: the payment is reported
     * cancelled and the screen goes back.
     */
    private void showFailureDialog(int messageRes) {
        MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(getActivity());

        dialogBuilder.iconRes(R.drawable.ic_failed);
        dialogBuilder.title("Sorry");
        dialogBuilder.content(messageRes);
        dialogBuilder.positiveText("OK");
        // A one-element array lets both anonymous callbacks share a flag. Pressing OK also
        // dismisses the dialog, and the flag stops that dismiss from going back a second time.
        final boolean[] handled = {false};
        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (handled[0])
                    return;
                handled[0] = true;
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                listener.setPaymentInProgress(true);
                getActivity().onBackPressed();
            }
        });
        dialogBuilder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (handled[0])
                    return;
                handled[0] = true;
                Toast.makeText(getActivity(), "Transaction Cancelled!", Toast.LENGTH_LONG).show();
                listener.setPaymentInProgress(true);
                getActivity().onBackPressed();
            }
        });
        dialogBuilder.show();
    }

    private void bindViews(View rootView) {
        otpContainer = rootView.findViewById(R.id.layout_otp_container);
        otpInfo = rootView.findViewById(R.id.txt_otpinfo);
        copyOtpButton = rootView.findViewById(R.id.copy_otp_button);
        // Copies the first six-digit run from the banner. Example: "OTP Received : 482913" puts
        // "482913" on the clipboard; text without six digits copies nothing.
        copyOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otpInfoText = otpInfo.getText().toString();
                if (StringUtils.isNotEmpty(otpInfoText)) {
                    String otp;
                    Pattern p = Pattern.compile("(\\d{6})");
                    Matcher m = p.matcher(otpInfoText);
                    if (m.find()) {
                        otp = m.group(1);
                        if (StringUtils.isNotEmpty(otp)) {
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("OTP", otp);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(getActivity(), "OTP Copied", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        fab = rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                speakSuccess();

            }
        });
        // The replay button stays hidden until finishSuccess shows it.
        fab.hide();
        Analytics.track("ONLINE_TRANSACTION", "INITIATED");
        webView = rootView.findViewById(R.id.webview_payment);
        goBackBar = rootView.findViewById(R.id.gobackbar);
        goBackBar.setVisibility(View.GONE);
        goBackButton = rootView.findViewById(R.id.buttonGoBack);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        retryButton = rootView.findViewById(R.id.buttonRetry);
        retryButton.setVisibility(View.GONE);
        // Retry hides the bar and reloads the current page of the WebView.
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                hideGoBackBar();
                webView.reload();
            }
        });

        // Bar with two buttons, shown by updateActionButtons after a UPI result.
        multiOptionsBar = rootView.findViewById(R.id.goback_with_multiple_options);
        primaryButton = rootView.findViewById(R.id.button_one);
        secondaryButton = rootView.findViewById(R.id.button_two);
    }

    private void showPopupMessage(String msg) {
        // Cancels the pending overlay timer so it can't replace this message a moment later.
        if (isResumed) {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            loadingOverlay.show(msg);
        }
    }

    private LoadingOverlay loadingOverlay;

    public void onOtpReceived(final String otp) {
        // Runs on the UI thread because the SMS receiver may call it from elsewhere. Only
        // credit-card payments show the banner and set otpReceived.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (accountModel != null && accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) {
                    otpContainer.setVisibility(View.VISIBLE);
                    otpReceived = true;
                    String s = "OTP Received : " + otp;
                    otpInfo.setText(s);
                }
            }

        });
    }

    private void handleLoadError(WebView view, String failingUrl, String errorCode) {
        Logger.info(TAG, "Got Error Code " + errorCode);
        Analytics.track("ONLINE_TRANSACTION", "PAGE_LOAD_ERROR" + ":" + "URL=" + failingUrl + "PAGE_LOAD_ERROR_CODE" + errorCode);
        // Replaces the browser's error page with a blank page before the go-back popup.
        view.loadUrl("about:blank");
        if (isResumed) {
            showUnableToCompleteError();
        }

        if (listener != null) {
            listener.setPaymentInProgress(false);
        }

    }

    private void updateActionButtons(TransactionStatus status) {
        // Only UPI flows store a response code, so other flows get the plain go-back bar.
        if (!StringUtils.isEmpty(upiRespCode)) {

            String[] transactionStatus = {"018", "045", "078", "126", "AM", "AM1", "PC1",
                    "PC2", "RM", "RZ1", "SP", "Z6", "ZM", "ZX", "ZZ"};
            List<String> statusList = Arrays.asList(transactionStatus);
            String primaryString = "CHECK BALANCE";

            // Response codes in this list switch the main button to a PIN reset; a refund-eligible
            // status offers a refund; every other case offers a balance check. The second button
            // always checks the status, which simply goes back.
            if (statusList.contains(upiRespCode)) {
                primaryAction = PostPaymentAction.set_pin;
                secondaryAction = PostPaymentAction.check_status;
                primaryString = "RE-SET PIN";
            } else if(status.equals(TransactionStatus.refund_eligible)) {
                primaryAction = PostPaymentAction.refund;
                secondaryAction = PostPaymentAction.check_status;
                primaryString = "REFUND MONEY";
            } else if(status.equals(TransactionStatus.success)) {
                primaryAction = PostPaymentAction.check_balance;
                secondaryAction = PostPaymentAction.check_status;
            } else {
                primaryAction = PostPaymentAction.check_balance;
                secondaryAction = PostPaymentAction.check_status;
            }

            // The two-button bar replaces the go-back bar.
            goBackBar.setVisibility(View.GONE);
            multiOptionsBar.setVisibility(View.VISIBLE);

            primaryButton.setText(primaryString);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performPostAction(primaryAction);
                }
            });

            secondaryButton.setText("CHECK STATUS");
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performPostAction(secondaryAction);
                }
            });
        } else {
            showGoBackBar();
        }
    }

    private void fetchTxnStatus(int customerId, final String txnRef) {

        // Asks the server for the final state of ref id txnRef; the request is tagged with this
        // fragment, so onDetach cancels it.
        final ProtoTransactionStatus.StatusRequest request = ProtoTransactionStatus.StatusRequest.newBuilder().setCustomerId(customerId).setRefid(txnRef).build();
        Analytics.track("TXN_STATUS_API", "INITIATED");
        ProtoRequest<ProtoTransactionStatus.StatusResponse> statusRequest = new ProtoRequest<>(Request.Method.POST, "https://m.acmepay.example/app_server/customer/txnStatus", request, ProtoTransactionStatus.StatusResponse.getDefaultInstance(), new Response.Listener<ProtoTransactionStatus.StatusResponse>() {
            @Override
            public void onResponse(ProtoTransactionStatus.StatusResponse response) {
                listener.setPaymentInProgress(false);
                // Mapping: FAILED → failed, IN_PROGRESS → pending, CANCELLED → cancelled, REFUND →
                // refund_eligible, ACCEPTED → accepted; anything else counts as success.
                TransactionStatus status = TransactionStatus.success;
                if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.FAILED)) {
                    status = TransactionStatus.failed;
                    Analytics.track("TXN_STATUS_API", "FAILED");
                } else if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.IN_PROGRESS)) {
                    status = TransactionStatus.pending;
                    Analytics.track("TXN_STATUS_API", "IN_PROGRESS");
                } else if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.CANCELLED)) {
                    status = TransactionStatus.cancelled;
                    Analytics.track("TXN_STATUS_API", "CANCELLED");
                } else if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.REFUND)){
                    status = TransactionStatus.refund_eligible;
                    Analytics.track("TXN_STATUS_API", "REFUND");
                } else if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.ACCEPTED)){
                    status = TransactionStatus.accepted;
                    Analytics.track("TXN_STATUS_API", "ACCEPTED");
                } else {
                    Analytics.track("TXN_STATUS_API", "SUCCESS");
                }

                // Saves the result under the caller's display ref id, then updates the wallet
                // account if one was returned, then sets the buttons.
                saveTransactionResult(status, response.getTxnId(), response.getRemainingGenericCredits(), response.getRemainingMerchantCredits(), response.getCreditAmount(), response.getBankAmount(), response.getServerTimestamp(), response.getInvalidateOtp(), response.getExtraData(), txnRef, response.getCanRaiseDispute(), response.getIsBbpsTxn(), response.getBbpsTxnId(), response.getBillerRefNo());
                if (response.hasYesBankWallet()) {
                    updateWalletAccount(response.getYesBankWallet());
                }
                updateActionButtons(status);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.info(TAG, "fetchTxnApi, status = error");
                listener.setPaymentInProgress(false);
                // When the status can't be fetched, the local row is marked failed; a missing row
                // is created with only the display id and the status.
                TransactionModel transaction = TransactionModel.findByTransactionDisplayId(txnRef);
                if (transaction==null) {
                    transaction = new TransactionModel();
                }
                transaction.setTransactionDisplayId(txnRef);
                transaction.setStatus(TransactionStatus.failed);
                transaction.save();
                showGoBackBar();
                showUnableToCompleteError();
                Analytics.track("TXN_STATUS_API", "FAILED");

            }
        });

        statusRequest.setTag(this);
        // 10-second timeout with 3 retries and a backoff multiplier of 1.3, unlike the pay
        // request, which is never retried.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(statusRequest, new DefaultRetryPolicy(10000, 3, 1.3f));

    }

    /**
     * Saves a pending FASTag row. finishOrCancel passes the full payable amount, so the whole
     * amount is recorded as the account share and none as credits.
     */
    private void saveFastagTxn(Bundle arguments, double walletDeductions) {

        int rechargeType = arguments.getInt("type");
        String rechargeAmount = arguments.getString("amountToRecharge", "");

        String rechargerBankName = arguments.getString("FASTAG_BANK_NAME", "");
        String rechargerBankId = arguments.getString("FASTAG_BANK_ID", "");
        String rechargerCardId = arguments.getString("FASTAG_CARD_ID", "");

        Date requestedAt = new Date();

        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("msisdnRecharged", numToRecharge);
        extraInfo.put("FASTAG_BANK_ID", rechargerBankId);
        extraInfo.put("FASTAG_BANK_NAME", rechargerBankName);
        extraInfo.put("FASTAG_CARD_ID", rechargerCardId);

        AccountModel payableItem = UpiUtils.getActiveAccount();

        TransactionModel.TransactionBuilder transactionBuilder = new TransactionModel.TransactionBuilder();
        // Both the transaction id and the display id come from txnRefId; a non-numeric ref id
        // throws here.
        transactionBuilder.withTransactionId(Long.parseLong(txnRefId));
        transactionBuilder.withTransactionType(rechargeType);


        transactionBuilder.withRequestTime(requestedAt);
        transactionBuilder.withTotalAmount(Double.parseDouble(rechargeAmount));
        transactionBuilder.withTransactionDisplayId(txnRefId);
        transactionBuilder.withStatus(TransactionStatus.pending);
        transactionBuilder.withCouponAmount(0.0);
        transactionBuilder.withAccountAmount(walletDeductions);
        transactionBuilder.withConvenienceFee(convenienceFee);
        transactionBuilder.withRechargePacksJson(statusArray);
        transactionBuilder.withMode(TransactionModel.PaymentMode.AIR);
        transactionBuilder.withExtraData(extraInfo);

        // The row is linked to the active account only if one exists.
        if (payableItem != null)
            transactionBuilder.withAccountId(payableItem.getId());


        TransactionModel transaction = transactionBuilder.build();

        transaction.save();
        if (listener != null) {
            listener.onTransactionCreated(txnRefId);
        }
    }

    /**
     * Runs the action stored by updateActionButtons; check_status just goes back.
     */
    private void performPostAction(PostPaymentAction action) {
        switch (action){
            case refund:
                openRefundScreen();
                break;
            case set_pin:
                openSetPinScreen();
                break;
            case check_balance:
                openCheckBalanceScreen();
                break;
            case check_status:
                navigateBack();
                break;
            default:
                break;
        }
    }

    /**
     * Updates the local data from a server result: it announces success, overwrites both credit
     * balances with the server values and updates the transaction row. The invalidate-OTP flag
     * arrives here as mustUpdatePin.
     */
    private void saveTransactionResult(TransactionStatus status, String txnId, int genericCoupons, int merchantCredits, int creditAmount, int bankAmount, long timestamp, boolean mustUpdatePin, String extraDetailsJson, String displayTxnId, boolean canRaiseDispute, boolean isBbpsTxn, String BbpsTxnId, String billRefNo) {
        if (status == TransactionStatus.success) {
            finishSuccess();

        }
        CouponModel merchantPaymentCoupon = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        CouponModel genericCoupon = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);

        // The server's remaining credits replace the local ones, which undoes any estimate made by
        // deductCoupons.
        merchantPaymentCoupon.setCouponValue((double) merchantCredits);
        merchantPaymentCoupon.setModifiedDate(new Date());
        merchantPaymentCoupon.save();
        genericCoupon.setCouponValue((double) genericCoupons);
        genericCoupon.setModifiedDate(new Date());
        genericCoupon.save();
        if (mustUpdatePin) {
            new AccountHelper().markOtpUsed(accountModel);
        }

        TransactionModel transaction = TransactionModel.findByTransactionDisplayId(displayTxnId);
        if (transaction == null){
            transaction = new TransactionModel();
        }
        // txnId must be numeric, or parseLong throws before the row is saved. A row not found by
        // display id is created new.
        transaction.setTransactionId(Long.parseLong(txnId));
        transaction.setTransactionDisplayId(displayTxnId);
        transaction.setStatus(status);
        transaction.setAccountAmount(((double) bankAmount));
        transaction.setCouponAmount((double) creditAmount);
        transaction.setCanRaiseDispute(canRaiseDispute);
        transaction.setBbps(isBbpsTxn);
        transaction.setBbpsTxnId(BbpsTxnId);
        transaction.setBillerRefNum(billRefNo);

        transaction.save();
        // Only a success marks a linked COD order and pending bill as paid; the COD order's
        // dismissed count is set to 1.
        if (status.equals(TransactionStatus.success)) {

            if (codOrder != null) {
                codOrder.setPaymentDone(true);
                codOrder.setDismissedCount(1);
                codOrder.save();
            }
            if (pendingBill != null) {
                pendingBill.setPaymentDone(true);
                pendingBill.save();
            }

        }
    }

    /**
     * Saves a pending merchant row. It records the credit share, the account share and the total
     * (payableAmount, without the fee), and links the merchant-credit coupon. The account id is 0
     * when there is no active account.
     */
    private void saveMerchantTxn(long merchantId, double couponAmount, double airAmount, double convenienceFee) {
        AccountModel payableItem = UpiUtils.getActiveAccount();
        CouponModel merchantPaymentCoupon = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        long accountId = 0;

        if (payableItem != null)
            accountId = payableItem.getId();

        Date today = new Date();
        TransactionModel.TransactionBuilder transactionBuilder = new TransactionModel.TransactionBuilder();
        transactionBuilder.withTransactionId(Long.parseLong(txnRefId));
        transactionBuilder.withTransactionDisplayId(txnRefId);
        transactionBuilder.withAccountId(accountId);
        transactionBuilder.withMerchantId(merchantId);
        transactionBuilder.withCouponAmount(couponAmount);
        transactionBuilder.withAccountAmount(airAmount);
        transactionBuilder.withTotalAmount(payableAmount);
        transactionBuilder.withCoupon(merchantPaymentCoupon);
        transactionBuilder.withRequestTime(today);
        transactionBuilder.withTransactionType(TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue());
        transactionBuilder.withStatus(TransactionStatus.pending);
        transactionBuilder.withMode(TransactionModel.PaymentMode.AIR);
        transactionBuilder.withConvenienceFee(convenienceFee);
        transactionBuilder.withMerchantName(loanOrLabel);
        transactionBuilder.withBillerLogoUrl(BillerDetail.getLogoUrl(billerId));
        transactionBuilder.withIsBbps(BillerDetail.isBbps(billerId));
        transactionBuilder.withCanRaiseDispute(BillerDetail.canRaiseDispute(billerId));


        TransactionModel transaction = transactionBuilder.build();

        transaction.save();

        // The host learns the new ref id before the request is sent.
        if (listener != null) {
            listener.onTransactionCreated(txnRefId);
        }
        // The COD order is linked to this attempt's display id.
        if (codOrder != null) {
            codOrder.setDisplayTransactionId(txnRefId);
            codOrder.save();
        }
    }

    /**
     * Saves a pending card-bill row. The card type and issuer bank come from the bundle, and
     * credits are recorded as 0.
     */
    private void saveRechargeTxn(Bundle arguments, double walletDeductions) {

        String rechargeAmount = arguments.getString("amountToRecharge");
        String rechargerNetworkProvider = arguments.getString("networkProvider");
        arguments.getString("circle_code");
        int rechargeType = arguments.getInt("type");
        String rechargeNumber = arguments.getString("numToRecharge");

        AccountModel payableItem = UpiUtils.getActiveAccount();

        Date requestedAt = new Date();


        Map<String, Object> extraInfo = new HashMap<>();
        // Only the last four characters of the card number are kept unmasked in the stored extra
        // data.
        extraInfo.put("msisdnRecharged", UIUtil.maskAllButLast4(rechargeNumber));

        TransactionModel.TransactionBuilder transactionBuilder = new TransactionModel.TransactionBuilder();
        transactionBuilder.withTransactionId(Long.parseLong(txnRefId));
        transactionBuilder.withTransactionType(rechargeType);
        transactionBuilder.withCardType(CardUtils.getCardType(rechargeNumber).ordinal());
        transactionBuilder.withCardIssuerBankName(rechargerNetworkProvider);
        transactionBuilder.withRequestTime(requestedAt);
        transactionBuilder.withTotalAmount(Double.parseDouble(rechargeAmount));
        transactionBuilder.withTransactionDisplayId(txnRefId);
        transactionBuilder.withStatus(TransactionStatus.pending);
        transactionBuilder.withCouponAmount(0.0);
        transactionBuilder.withAccountAmount(walletDeductions);
        transactionBuilder.withConvenienceFee(convenienceFee);
        transactionBuilder.withRechargePacksJson(statusArray);
        transactionBuilder.withMode(TransactionModel.PaymentMode.AIR);
        transactionBuilder.withExtraData(extraInfo);
        if (payableItem != null)
            transactionBuilder.withAccountId(payableItem.getId());

        TransactionModel transaction = transactionBuilder.build();

        transaction.save();

        if (listener != null) {
            listener.onTransactionCreated(txnRefId);
        }
    }

    /**
     * Saves a pending recharge or bill row. The recharge details go in twice: as extra data and as
     * a JSON map keyed by fixed field names.
     */
    private void saveRechargeTxnWithDetails(Bundle arguments, double couponAmount, double walletDeductions) {
        String amountToRecharge = arguments.getString("amountToRecharge");
        String rechargerNetworkProvider = arguments.getString("networkProvider");
        String rechargerCircleCode = arguments.getString("circle_code");
        int rechargeType = arguments.getInt("type");
        int rechargeExtraType = arguments.getInt("topup");
        String rechargerAccountNumber = arguments.getString("accountNumber");
        String rechargeNumber = arguments.getString("numToRecharge");

        AccountModel payableItem = UpiUtils.getActiveAccount();
        Date requestedAt = new Date();

        Logger.info(TAG, " parameters are = txnType = " + rechargeType + " amountToRecharge = " + " " + amountToRecharge +
                " display_txn_id = " + txnRefId + " payableItem = " + payableItem);

        Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("msisdnRecharged", rechargeNumber);
        extraInfo.put("networkProvider", rechargerNetworkProvider);
        extraInfo.put("circleCode", rechargerCircleCode);
        if (StringUtils.isNotEmpty(rechargerAccountNumber)) {
            extraInfo.put("account_number", rechargerAccountNumber);
        }
        extraInfo.put("FLEXI_OPTION", rechargeExtraType);

        Map<String, Object> rechargeDetailsMap = new HashMap<>();
        rechargeDetailsMap.put("NUM_TO_RECHARGE", rechargeNumber);
        rechargeDetailsMap.put("CIRCLE_ID", rechargerCircleCode);
        rechargeDetailsMap.put("OPERATOR_ID", rechargerNetworkProvider);
        if (StringUtils.isNotEmpty(rechargerAccountNumber)) {
            rechargeDetailsMap.put("ACCOUNT_ID", rechargerAccountNumber);
        }
        rechargeDetailsMap.put("RECHARGE_EXTRATYPE", rechargeExtraType);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        String rechargeDetailsJson = gson.toJson(rechargeDetailsMap, Map.class);
        // Card-bill rows get neither recharge details nor a status array; this also clears the
        // statusArray field itself.
        if(rechargeType == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
            statusArray = "";
            rechargeDetailsJson = "";
        }
        TransactionModel.TransactionBuilder transactionBuilder = new TransactionModel.TransactionBuilder();
        transactionBuilder.withTransactionId(Long.parseLong(txnRefId));
        transactionBuilder.withTransactionType(rechargeType);
        transactionBuilder.withRequestTime(requestedAt);
        transactionBuilder.withTotalAmount(Double.parseDouble(amountToRecharge));
        transactionBuilder.withTransactionDisplayId(txnRefId);
        transactionBuilder.withStatus(TransactionStatus.pending);
        transactionBuilder.withCouponAmount(couponAmount);
        transactionBuilder.withAccountAmount(walletDeductions);
        transactionBuilder.withConvenienceFee(convenienceFee);
        transactionBuilder.withBillerId(billerId);
        transactionBuilder.withRechargeInfo(rechargeDetailsJson);
        transactionBuilder.withRechargePacksJson(statusArray);
        transactionBuilder.withMode(TransactionModel.PaymentMode.AIR);
        transactionBuilder.withExtraData(extraInfo);
        transactionBuilder.withBillerName(loanOrLabel);
        transactionBuilder.withBillerLogoUrl(BillerDetail.getLogoUrl(billerId));
        transactionBuilder.withIsBbps(BillerDetail.isBbps(billerId));
        transactionBuilder.withCanRaiseDispute(BillerDetail.canRaiseDispute(billerId));

        if (arguments.containsKey("BILL_INPUT_PARAM_JSON")) {
            String billJson = arguments.getString("BILL_INPUT_PARAM_JSON");
            final Type type = new com.google.gson.reflect.TypeToken<List<BillParam>>() {
            }.getType();
            List<BillParam> billParamList = gson.fromJson(billJson, type);
            List<InputParam> inputParamList = new ArrayList<>();
            if (billParamList != null) {
                for (BillParam param : billParamList) {
                    inputParamList.add(new InputParam(param.getName(), param.getValue()));
                }
                String inputParamsJson = gson.toJson(inputParamList, new com.google.gson.reflect.TypeToken<List<InputParam>>() {
                }.getType());
                // Input parameters are stored only when at least one was parsed, so "[]" is never
                // saved.
                if (StringUtils.isNotBlank(inputParamsJson) && !inputParamsJson.equalsIgnoreCase("[]")) {
                    transactionBuilder.withInputParamsJson(inputParamsJson);
                }
            }
        }

        // The account is linked only when credits don't cover the whole amount. Example: amount
        // 100 with 100 in credits gives no account id; 30 in credits links the account.
        if (payableItem != null && couponAmount < Double.parseDouble(amountToRecharge))
            transactionBuilder.withAccountId(payableItem.getId());

        TransactionModel transaction = transactionBuilder.build();

        transaction.save();

        if (listener != null) {
            listener.onTransactionCreated(txnRefId);
        }
        // The pending bill is linked to this attempt's display id; it is marked paid only on
        // success in saveTransactionResult.
        if (pendingBill != null) {
            pendingBill.setDisplayTransactionId(txnRefId);
            pendingBill.save();
        }
        TransactionModel.findByTransactionDisplayId(txnRefId);
    }

    /**
     * Finds the wallet account by the wallet id in the status reply. Each numeric or date field is
     * overwritten only when the message sets it. The five flag fields come from the message or are
     * carried over from the old extra data.
     */
    private void updateWalletAccount(ProtoTransactionStatus.YesBankWallet yesBankWallet) {
        if (yesBankWallet != null) {
            AccountModel accountModel = AccountModel.findByIdAndTypeName(yesBankWallet.getWalletId(), AccountMasterModel.AccountType.WALLET.toString());
            if (accountModel != null) {
                Map oldExtras = accountModel.getExtraData();
                Map newExtraDetails = new HashMap<>();

                if (yesBankWallet.hasWalletId()) {
                    accountModel.setAccountId((long) yesBankWallet.getWalletId());
                }
                if (yesBankWallet.hasAmountRemaining()) {
                    accountModel.setAmountRemaining((double) yesBankWallet.getAmountRemaining());
                }
                if (yesBankWallet.hasCreatedAt()) {
                    accountModel.setCreatedDate(new Date(yesBankWallet.getCreatedAt()));
                }
                if (yesBankWallet.hasModifiedAt()) {
                    accountModel.setModifiedDate(new Date(yesBankWallet.getModifiedAt()));
                }
                if (yesBankWallet.hasLastRechargeDate()) {
                    accountModel.setLastTransactionDate(new Date(yesBankWallet.getLastRechargeDate()));
                }
                // Flags are stored as the strings "true" and "false". An absent field keeps the
                // old value, which may be null if the old extras lacked it.
                if (yesBankWallet.hasEnabled()) {
                    newExtraDetails.put("IS_ENABLED", yesBankWallet.getEnabled() == true ? "true" : "false");
                } else {
                    newExtraDetails.put("IS_ENABLED", (String) oldExtras.get("IS_ENABLED"));
                }
                if (yesBankWallet.hasKycDone()) {
                    newExtraDetails.put("IS_KYC_DONE", yesBankWallet.getKycDone() == true ? "true" : "false");
                } else {
                    newExtraDetails.put("IS_KYC_DONE", (String) oldExtras.get("IS_KYC_DONE"));
                }
                if (yesBankWallet.hasMonthlyRechargedAmount()) {
                    newExtraDetails.put("MONTHLY_RECHARGE_AMOUNT", String.valueOf(yesBankWallet.getMonthlyRechargedAmount()));
                } else {
                    newExtraDetails.put("MONTHLY_RECHARGE_AMOUNT", (String) oldExtras.get("MONTHLY_RECHARGE_AMOUNT"));
                }
                if (yesBankWallet.hasMonthlyRechargedCount()) {
                    newExtraDetails.put("MONTHLY_RECHARGE_COUNT", String.valueOf(yesBankWallet.getMonthlyRechargedCount()));
                } else {
                    newExtraDetails.put("MONTHLY_RECHARGE_COUNT", (String) oldExtras.get("MONTHLY_RECHARGE_COUNT"));
                }
                if (yesBankWallet.hasMonthlyRechargeRemaining()) {
                    newExtraDetails.put("MONTHLY_RECHARGE_REMAINING", String.valueOf(yesBankWallet.getMonthlyRechargeRemaining()));
                } else {
                    newExtraDetails.put("MONTHLY_RECHARGE_REMAINING", (String) oldExtras.get("MONTHLY_RECHARGE_REMAINING"));
                }

                // The extra data is replaced with a map holding only these five keys, so any other
                // keys from the old extra data are not kept.
                accountModel.setExtraData(newExtraDetails);
                accountModel.save();

            }
        }
    }

    /**
     * Zero or negative amounts change nothing. Recharges take credits only from the generic
     * balance; merchant payments use merchant credits first, then generic ones.
     */
    private void deductCoupons(double deductions, boolean couponPaidOnly) {
        if (deductions <= 0) {
            return;
        }
        CouponModel merchantPaymentCoupon = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        CouponModel genericCoupon = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        if (couponPaidOnly) {
            deductFromCoupons(genericCoupon, null, deductions);
        } else {
            deductFromCoupons(merchantPaymentCoupon, genericCoupon, deductions);
        }
    }

    /**
     * Takes the amount from the first coupon, then any rest from the second, and never goes below
     * 0. Example: merchant 20, generic 50 and a deduction of 35 leave merchant 0 and generic 50 −
     * 15 = 35.
     */
    private void deductFromCoupons(CouponModel merchantPaymentCoupon, CouponModel genericCoupon, double couponDeductionAmount) {
        if (couponDeductionAmount <= merchantPaymentCoupon.getCouponValue()) {
            merchantPaymentCoupon.setCouponValue((merchantPaymentCoupon.getCouponValue() - couponDeductionAmount));
            merchantPaymentCoupon.setModifiedDate(new Date());
            merchantPaymentCoupon.save();
        } else {
            // With no second coupon, as for recharges, the part above the first coupon's value is
            // dropped once that coupon reaches 0.
            double genericCouponDeductionAmount = couponDeductionAmount - merchantPaymentCoupon.getCouponValue();
            merchantPaymentCoupon.setCouponValue(0d);
            merchantPaymentCoupon.setModifiedDate(new Date());
            merchantPaymentCoupon.save();
            if (genericCoupon != null) {
                double currentGenericCoupon = genericCouponDeductionAmount < genericCoupon.getCouponValue() ? (genericCoupon.getCouponValue() - genericCouponDeductionAmount) : 0d;
                genericCoupon.setCouponValue(currentGenericCoupon);
                genericCoupon.setModifiedDate(new Date());
                genericCoupon.save();
            }
        }

    }

    /**
     * Actions the post-payment buttons can run through performPostAction.
     */
    private enum PostPaymentAction {
        retry,
        refund,
        set_pin,
        share,
        send_another_one,
        contact_us,
        check_balance,
        check_details,
        check_status
    }

    /**
     * Modal popup that can't be dismissed with back or an outside tap. RETRY sends the pay request
     * again through finishOrCancel, with a new ref id unless the bundle gave one. GO_BACK and
     * Cancel both ask the host to go back.
     */
    public void showPopup(String message, final PopupAction action) {
        Logger.info(TAG, "inside showpopup");
        String positive = getResources().getString(R.string.Okay);
        if (action == PopupAction.RETRY) {
            positive = getResources().getString(R.string.Retry);
        } else if (action == PopupAction.GO_BACK) {
            positive = getResources().getString(R.string.retry_payment_go_back_button);
        }
        String negative = getResources().getString(R.string.cancel);

        final androidx.appcompat.app.AlertDialog.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        }

        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action == PopupAction.RETRY) {
                    // Retry is possible only after buildAirRequest has created the builder.
                    if (requestBuilder != null) {
                        finishOrCancel();
                    }
                } else if (action == PopupAction.GO_BACK) {
                    if (listener != null) {
                        listener.goBack();
                    }
                }
            }
        });
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.goBack();
                }
            }
        });
        builder.show();
    }

    private void callUpiDoService(String txnId, String respCode, String desc) {

        // The UPI app has finished, so the host is told the payment is no longer in progress and
        // may be retried.
        if (listener != null) {
            listener.setPaymentInProgress(false);
            listener.setRetryable(true);
        }

        // Stored for updateActionButtons, which runs after the status query that the loaded
        // response page may trigger.
        upiRespCode = respCode;
        ProtoUPIDoService.Request.Builder requestBuilder = ProtoUPIDoService.Request.newBuilder();
        UserData userData = UserDataManager.getInstance().getUserData();
        requestBuilder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
        SecureSettings secureSettings = SecureSettings.getInstance();
        String mobileNo = StringUtils.isEmpty(null) ? secureSettings.getString("returned_number", "") : null;
        String deviceId = StringUtils.isEmpty(null) ? secureSettings.getString("DEVICE_ID", "") : null;
        requestBuilder.setUpiMsisdn(UpiUtils.encodeData(mobileNo));

        requestBuilder.setCustomerId(userData.getCustomerId());
        requestBuilder.setCustomerRefId(txnRefId);
        requestBuilder.setMsgId(msgId);
        // Null code or description from a cancelled or unparsed result is sent as "".
        requestBuilder.setUpiRespCode(respCode == null ? "" : respCode);
        requestBuilder.setUpiRespDesc(desc == null ? "" : desc);
        requestBuilder.setDeviceId(deviceId);
        requestBuilder.setAppVersion(String.valueOf(366));
        requestBuilder.setPayerType(ProtoUPIDoService.Request.PAYER_TYPE.PERSON);
        if (isRecharge) {
            requestBuilder.setTxnType(ProtoUPIDoService.Request.TXN_TYPE.RECHARGE);
        } else if (isLoanRepayment) {
            requestBuilder.setTxnType(ProtoUPIDoService.Request.TXN_TYPE.REPAY_LOAN);
        } else {
            requestBuilder.setTxnType(ProtoUPIDoService.Request.TXN_TYPE.MERCHANT);
        }
        requestBuilder.setUpiTxnType(ProtoUPIDoService.Request.UPI_TXN_TYPE.MerchantSendMoney);
        requestBuilder.setAccountId((int) accountModel.getAccountId());
        ProtoUPIDoService.Request request = requestBuilder.build();
        String URL = "https://m.acmepay.example/app_server/customer/upi_do_service";

        ProtoRequest<ProtoUPIDoService.Response> protoRequest = new ProtoRequest<>(Request.Method.POST, URL, request, ProtoUPIDoService.Response.getDefaultInstance(), new Response.Listener<ProtoUPIDoService.Response>() {
            @Override
            public void onResponse(ProtoUPIDoService.Response response) {
                // Maps the reply status with the status-API codes: FAILED → failed, IN_PROGRESS →
                // pending, anything else success.
                TransactionStatus transactionStatus = TransactionStatus.success;
                if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.FAILED)) {
                    transactionStatus = TransactionStatus.failed;
                } else if (response.getStatus().equals(ProtoTransactionStatus.StatusResponse.STATUS_CODES.IN_PROGRESS)) {
                    transactionStatus = TransactionStatus.pending;
                }
                // Shows the server's result page; reaching a terminal URL from it starts
                // fetchTxnStatus as usual.
                webView.loadData(UIUtil.encodeBase64(response.getResponse()), "text/html; charset=UTF-8", "base64");
                // The row saved by finishOrCancel is linked to the local id of the account that
                // paid. It must exist, because the lookup result is used without a check.
                TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(txnRefId);
                transactionModel.setAccountId((long) accountModel.getId());
                transactionModel.save();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showUnableToCompleteError();
            }
        });

        protoRequest.setTag(this);
        // Same 70-second, no-retry policy as the pay request; tagged with this fragment, so
        // onDetach cancels it.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70000, 0, 0f));
    }

    //For Registration Library
    private final BroadcastReceiver deepLinkReceiver = new BroadcastReceiver() {
        // Sets the paying account to the UPI account named in the broadcast (id 0 if missing) and
        // resumes the payment through the permission check. The account must exist and have an
        // "accountStatus" entry in its extra data.
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(TAG, "Deep Link received");
            long upiAccountId = intent.getLongExtra("upiAccountId", 0);
            accountModel = AccountModel.findByIdAndType(upiAccountId, AccountMasterModel.AccountType.UPI);
            isOnUs = accountModel.getDecryptedExtraData().get("accountStatus").toString().equals("ONUS");
            checkPermissionAndStart();
        }
    };

    private final BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSuccess = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS", false);
            boolean listKeyFailure = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE", false);
            // The result is stored in the flag that launchPayment checks first, so a later
            // launchPayment goes straight to paying.
            DordaLinApplication.getInstance().setLogoutPending(isSuccess);
            // Unregisters itself, so only the first registration result is handled.
            if (registrationReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
            }
            // Results that arrive while no UPI payment is waiting are only stored. A failure shows
            // the list-key message when the broadcast flags that case, and the generic
            // registration message otherwise.
            if (awaitingRegistration) {
                if (isSuccess) {
                    launchUpiApp();
                } else {
                    int errorMsg = R.string.error_msg_library_registration_failure;
                    if (listKeyFailure) {
                        errorMsg = R.string.error_msg_list_key_failure;
                    }
                    showFailureDialog(errorMsg);
                }
            }
        }
    };

    /**
     * Must be implemented by the host activity, as onAttach enforces. The fragment reports new ref
     * ids, cancellations, progress and retry state through it, and asks it to go back.
     */
    public interface PaymentCallback {
        void onTransactionStatus(TransactionStatus status);

        void setRetryable(boolean retryable);

        void onTransactionCreated(String txnId);

        void setPaymentInProgress(boolean inProgress);

        void goBack();
    }

    /**
     * Chooses the positive button's label and action in showPopup.
     */
    enum PopupAction {
        RETRY,
        GO_BACK
    }

}
