/*
 * Drives a multi-step, broadcast-driven device registration with an external payment library and
 * reports the outcome as a local broadcast. start resets the run logs, registers five local
 * receivers and calls fetchUpiConfig, which stores server config in SecureSettings and then always
 * hands off to restoreState. restoreState either starts ListKeyIntentService for a list key,
 * starts library initialisation, or registers with a stored token, based on fetch timestamps and
 * two config flags. Each receiver stores its result and triggers the next step: list key, then
 * library init, then challenge question, then token, then init again, then device registration.
 * Progress and the "registered" state live in application-wide flags. A run ends by broadcasting
 * UPI_LIBRARY_REGISTRATION_ACTION and unregistering the receivers; some ending paths also send a
 * timing log.
 */
package app.upi.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.soap.net.ResultCode;
import app.data.sync.UpiUtils;
import com.jaldelor.upilibrary.UpiLibraryInitializer;
import com.jaldelor.upilibrary.services.ListKeyIntentService;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.util.DateUtils2;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoUPIData;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONObject;

/**
 * Process-wide singleton whose fields hold the state of the current registration run; start must
 * run first, because it sets context, the log maps and the library that the receivers and helpers
 * use.
 */
public class UpiRegistrationManager {
    private final static String tag = "b";
    /**
     * Created lazily by getInstance and never cleared, so later runs reuse the same object and
     * overwrite its fields.
     */
    private static UpiRegistrationManager instance;
    /**
     * Set by start and used for every service start and local broadcast. The timer tasks cast it
     * to Activity, so the context passed to start must be an Activity.
     */
    Context context;
    /**
     * A new library object is created on each start that passes the guards; initLibrary,
     * registerWithLibrary and the timer tasks call it.
     */
    private UpiLibraryInitializer library;
    private SharedPreferences preferences;

    /**
     * Set by initLibrary and cleared by tokenReceiver. initReceiver uses it to pick its follow-up:
     * when set, it asks for the challenge question; when clear, it registers the device.
     */
    private boolean initPending=false;

    /**
     * These actions are registered with LocalBroadcastManager in start, and the five receivers
     * below are unregistered when a run ends.
     */
    private final IntentFilter listKeyFilter = new IntentFilter("UPI_LIST_KEY_ACTION");
    private final IntentFilter tokenFilter = new IntentFilter("UPI_TOKEN_ACTION");
    private final IntentFilter initFilter = new IntentFilter("UPI_LIB_INIT_ACTION");
    private final IntentFilter challengeFilter = new IntentFilter("UPI_LIB_CHALLENGE_QUESTION_ACTION");
    private final IntentFilter registerFilter = new IntentFilter("UPI_LIB_REGISTER_ACTION");

    /**
     * Read from SecureSettings in start with a null default, then passed to library.initialize,
     * registerDevice, getChallengeQuestion and both service intents.
     */
    private String deviceId;
    private String returnedNumber;
    /**
     * Filled by tokenReceiver from a fresh fetch, or from the stored UPI_TOKEN by restoreState,
     * listKeyReceiver or the token-failure path; passed to registerDevice.
     */
    private String token;
    /**
     * keyCode and keyIndex come from the list-key broadcast or from stored values in restoreState,
     * and are sent with the token request in startTokenService.
     */
    private String keyCode;
    private String keyIndex;
    /**
     * Set by challengeReceiver and sent with the token request, so the challenge step must finish
     * before startTokenService reads it.
     */
    private String challengeQuestion;

    /**
     * Holds at most one pending 6-second task from initReceiver. Each new schedule cancels the
     * previous timer, and the registered and finished paths cancel it.
     */
    private Timer timer;
    /**
     * Step name to status maps, recreated in start and serialised to JSON by sendSoapLog. A
     * receiver firing before start would find them null.
     */
    private Map<String, String> requestLog;
    private Map<String, String> responseLog;
    /**
     * Set in start; sendSoapLog measures the elapsed milliseconds from it.
     */
    private Date startTime;
    private boolean libraryInitialized;

    /**
     * Handles the ListKeyIntentService result. On success it persists the list key fields. Then,
     * whether the fetch succeeded or failed, it reuses a token younger than 30 minutes or starts
     * library init, which goes on to fetch a new token.
     */
    private final BroadcastReceiver listKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (this) {

                SecureSettings secureSettings = SecureSettings.getInstance();
                ResultCode resultCode = (ResultCode) intent.getSerializableExtra("UPI_LIST_KEY_STATUS");
                // A null status is treated the same as any non-success status and takes the
                // failure branch.
                if (resultCode != null && resultCode == ResultCode.SUCCESS) {
                    responseLog.put("fetch_list_key", "success");
                    secureSettings.putString("UPI_LIST_KEY", intent.getStringExtra("UPI_LIST_KEY"));
                    secureSettings.putString("UPI_KEY_CODE", intent.getStringExtra("UPI_KEY_CODE"));
                    secureSettings.putString("UPI_KEY_INDEX", intent.getStringExtra("UPI_KEY_INDEX"));
                    secureSettings.putString("UPI_HANDLE", intent.getStringExtra("UPI_HANDLE"));
                    // restoreState and the failure branch below read this timestamp to decide
                    // whether an earlier list key can still be used.
                    secureSettings.putLong("upi_list_key_fetch_time", System.currentTimeMillis());

                    boolean isTokenReceived;
                    long minutesPassed = 0;
                    long tokenFetchTime = secureSettings.getLong("upi_token_fetch_time", 0);
                    // Example: a token stored 12 minutes ago gives minutesPassed 12, so the stored
                    // token is used; at 30 minutes or more, or with no stored time, initLibrary
                    // runs instead.
                    isTokenReceived = tokenFetchTime > 0;
                    if (tokenFetchTime > 0) {
                        minutesPassed = DateUtils2.minutesBetween(tokenFetchTime, System.currentTimeMillis());
                    }

                    if (minutesPassed < 30 && isTokenReceived) {
                        token = secureSettings.getString("UPI_TOKEN", "");
                        registerWithLibrary();
                    } else {
                        // Kept in fields because startTokenService sends them with the token
                        // request that follows library init.
                        keyCode = intent.getStringExtra("UPI_KEY_CODE");
                        keyIndex = intent.getStringExtra("UPI_KEY_INDEX");
                        initLibrary();
                    }
                } else {
                    responseLog.put("fetch_list_key", "failed");
                    boolean isTokenReceived;
                    long minutesPassed = 0;

                    long listKeyFetchTime = secureSettings.getLong("upi_list_key_fetch_time", 0);

                    // Returns false for either of two response codes and in that case wipes the
                    // device, profile and VPA state, which forces the abort below.
                    boolean isNormalError = handleResponseCode(intent.getStringExtra("UPI_LIST_KEY_RESPONSE_CODE"));

                    // Recovery is possible only when the failure code is a normal one and a list
                    // key was fetched successfully on some earlier run.
                    if (isNormalError && listKeyFetchTime != 0) {
                        long tokenFetchTime = secureSettings.getLong("upi_token_fetch_time", 0);
                        isTokenReceived = tokenFetchTime > 0;
                        if (tokenFetchTime > 0) {
                            minutesPassed = DateUtils2.minutesBetween(tokenFetchTime, System.currentTimeMillis());
                        }

                        if (minutesPassed < 30 && isTokenReceived) {
                            token = secureSettings.getString("UPI_TOKEN", "");
                            registerWithLibrary();
                        } else {
                            // Values in the failure intent replace earlier ones only when they are
                            // not empty. When the resulting keyCode is empty, the run
                            // aborts.
                            if (!StringUtils.isEmpty(intent.getStringExtra("UPI_KEY_CODE")))
                                keyCode = intent.getStringExtra("UPI_KEY_CODE");
                            if (!StringUtils.isEmpty(intent.getStringExtra("UPI_KEY_INDEX")))
                                keyIndex = intent.getStringExtra("UPI_KEY_INDEX");
                            if (StringUtils.isEmpty(keyCode)) {
                                abortWithListKeyFailure();
                            } else {
                                initLibrary();
                            }
                        }
                    } else {
                        // Reached for the two special codes, or when no list key was ever stored;
                        // the listener sees UPI_IS_LIST_KEY_FAILURE true.
                        abortWithListKeyFailure();
                    }
                }
            }
        }
    };
    /**
     * Handles the token fetch started by startTokenService. Both success and failure continue to
     * registerWithLibrary whenever a token is available.
     */
    private final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (this) {
                // Clearing this before registerWithLibrary makes the next init success take the
                // device-registration branch instead of asking for the challenge question again.
                initPending=false;

                ResultCode resultCode = (ResultCode) intent.getSerializableExtra("UPI_TOKEN_STATUS");
                SecureSettings secureSettings = SecureSettings.getInstance();
                if (resultCode != null && resultCode == ResultCode.SUCCESS) {
                    responseLog.put("fetch_token", "success");
                    token = intent.getStringExtra("UPI_TOKEN");
                    // Stores the token and its time so that a run within the next 30 minutes can
                    // skip the fetch.
                    secureSettings.putString("UPI_TOKEN", intent.getStringExtra("UPI_TOKEN"));
                    secureSettings.putLong("upi_token_fetch_time", System.currentTimeMillis());
                    registerWithLibrary();
                } else {
                    responseLog.put("fetch_token", "failed");
                    // The result is ignored here, but the call still clears device and VPA state
                    // for the two special codes.
                    handleResponseCode(intent.getStringExtra("UPI_TOKEN_RESPONSE_CODE"));
                    // After a failed fetch, any stored token, whatever its age, is still used for
                    // registration; the run aborts only when it is empty.
                    token = secureSettings.getString("UPI_TOKEN", "");
                    if (!StringUtils.isEmpty(token)) {
                        registerWithLibrary();
                    } else {
                        abortWithTokenFailure();
                    }
                }
            }
        }
    };
    /**
     * Handles library initialisation. On success it waits 6 seconds and then either requests the
     * challenge question (while initPending is set) or registers the device. On failure it ends
     * the run.
     */
    private final BroadcastReceiver initReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (this) {
                if (intent != null && intent.getBooleanExtra("UPI_LIB_INIT_STATUS", false)) {
                    libraryInitialized = true;
                    requestLog.put("library_init", "success");

                    // With initPending set, the terms-accepted flag works as a one-shot latch: the
                    // first success sets it and schedules the challenge request, and a later
                    // success while it is still set returns without scheduling anything.
                    if(initPending){
                        if(DordaLinApplication.getInstance().isTermsAccepted())
                            return;
                        else
                            DordaLinApplication.getInstance().setTermsAccepted(true);

                        // Cancelling first leaves only one delayed task queued when init succeeds
                        // more than once.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        // TimerTask runs on the timer's own thread, so the library call is posted
                        // to the UI thread through the Activity. The 6000 ms delay runs before the
                        // step starts.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ((Activity) UpiRegistrationManager.this.context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The registered flag is checked again after the delay,
                                        // because another path may have completed registration
                                        // while the task waited.
                                        if (isAlreadyRegistered()) {
                                            if (timer != null) {
                                                timer.cancel();
                                            }
                                            notifyRegistrationStatus(true);
                                        } else {
                                            requestLog.put("library_challenge_question", "initiation");
                                            library.getChallengeQuestion(deviceId);
                                        }
                                    }
                                });
                            }
                        }, 6000);
                    } else {
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Device-registration branch, reached after a token is known
                        // (tokenReceiver or restoreState); registerReceiver receives the result.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ((Activity) UpiRegistrationManager.this.context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAlreadyRegistered()) {
                                            if (timer != null) {
                                                timer.cancel();
                                            }
                                            notifyRegistrationStatus(true);
                                        } else {
                                            requestLog.put("library_registration", "initiation");
                                            library.registerDevice(returnedNumber, deviceId, token);
                                        }
                                    }
                                });
                            }
                        }, 6000);
                    }

                } else {
                    // Failure clears the run flags, reports status false, stops the list-key
                    // service, unregisters every receiver and sends the log, so the run ends here.
                    String initErrorMessage = intent.getStringExtra("UPI_LIB_INIT_ERROR_REASON");
                    //LOGGING UPI
                    requestLog.put("library_init", "failed");
                    requestLog.put("library_init_error_reason", StringUtils.isEmpty(initErrorMessage) ? "" : initErrorMessage);
                    // Clearing debug mode lets a later start begin a new run, and clearing terms
                    // accepted reopens initLibrary's guard.
                    DordaLinApplication.getInstance().setLogoutPending(false);
                    DordaLinApplication.getInstance().setDebugMode(false);
                    DordaLinApplication.getInstance().setTermsAccepted(false);
                    notifyRegistrationStatus(false);

                    Context appContext = UpiRegistrationManager.this.context;
                    Intent initIntent = new Intent(appContext, ListKeyIntentService.class);
                    appContext.stopService(initIntent);

                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(listKeyReceiver);
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(tokenReceiver);
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(initReceiver);
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(challengeReceiver);
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(registerReceiver);
                    sendSoapLog();
                }
            }
        }
    };
    /**
     * Handles the challenge question. Success stores the question and moves on to the token fetch;
     * failure ends the run through abortRegistration.
     */
    private final BroadcastReceiver challengeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (this) {
                if (intent != null && intent.getBooleanExtra("UPI_LIB_CHALLENGE_QUESTION_STATUS", false)) {
                    // Setting this keeps initLibrary and a repeated init success from restarting
                    // the challenge step.
                    DordaLinApplication.getInstance().setTermsAccepted(true);
                    challengeQuestion = intent.getStringExtra("UPI_LIB_CHALLENGE_QUESTION");
                    requestLog.put("library_challenge_question", "success");
                    requestLog.put("fetch_token", "initiation");
                    startTokenService();
                } else {
                    DordaLinApplication.getInstance().setTermsAccepted(false);
                    String challengeErrorMessage = intent.getStringExtra("UPI_LIB_CHALLENGE_QUESTION_ERROR_REASON");
                    //LOGGING UPI
                    requestLog.put("library_challenge_question", "failed");
                    requestLog.put("library_challenge_question_error_reason", StringUtils.isEmpty(challengeErrorMessage) ? "" : challengeErrorMessage);
                    abortRegistration();
                }
            }
        }
    };
    /**
     * Final step: records the registration outcome, then tears down the service, receivers and
     * timer, and sends the log on both success and failure.
     */
    private final BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (this) {
                if (intent != null && intent.getBooleanExtra("UPI_LIB_REGISTER_STATUS", false)) {
                    requestLog.put("library_registration", "success");
                    Logger.info(tag, "Registered with library");
                    // The logout-pending flag is what isAlreadyRegistered reads, so setting it
                    // true makes every later start or step short-circuit as registered.
                    DordaLinApplication.getInstance().setLogoutPending(true);
                    DordaLinApplication.getInstance().setTermsAccepted(true);
                    notifyRegistrationStatus(true);
                } else {
                    String registerError = intent.getStringExtra("UPI_LIB_REGISTER_ERROR_REASON");
                    //LOGGING UPI
                    requestLog.put("library_registration", "failed");
                    requestLog.put("library_registration_error_reason", StringUtils.isEmpty(registerError) ? "" : registerError);
                    DordaLinApplication.getInstance().setLogoutPending(false);
                    DordaLinApplication.getInstance().setTermsAccepted(false);
                    DordaLinApplication.getInstance().setDebugMode(false);
                    notifyRegistrationStatus(false);
                }
                // Uses the receiver's context argument rather than the stored field to stop the
                // service and unregister.
                Intent listKeyIntent = new Intent(context, ListKeyIntentService.class);
                context.stopService(listKeyIntent);

                LocalBroadcastManager.getInstance(context).unregisterReceiver(listKeyReceiver);
                LocalBroadcastManager.getInstance(context).unregisterReceiver(tokenReceiver);
                LocalBroadcastManager.getInstance(context).unregisterReceiver(initReceiver);
                LocalBroadcastManager.getInstance(context).unregisterReceiver(challengeReceiver);
                LocalBroadcastManager.getInstance(context).unregisterReceiver(registerReceiver);
                if (timer != null) {
                    timer.cancel();
                }
                sendSoapLog();
            }
        }
    };

    /**
     * Private so that instances come only from getInstance.
     */
    private UpiRegistrationManager() {
    }

    /**
     * Posts the customer id and encoded MSISDN to the server, stores the decrypted config in
     * SecureSettings, and then continues with restoreState whatever the outcome.
     */
    private synchronized void fetchUpiConfig() {
        if (isAlreadyRegistered()) {
            if (timer != null) {
                timer.cancel();
            }
            notifyRegistrationStatus(true);
            return;
        }

        // The stored user data must be present, because its customer id and MSISDN are read
        // without a null check.
        UserData userData = UserDataManager.getInstance().getUserData();
        ProtoUPIData.Request.Builder requestBuilder = ProtoUPIData.Request.newBuilder();
        requestBuilder.setCustomerId(userData.getCustomerId());
        requestBuilder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));

        ProtoUPIData.Request request = requestBuilder.build();

        ProtoRequest<ProtoUPIData.Response> protoRequest = new ProtoRequest<>(
                Request.Method.POST,
                "https://m.service.example/app_server/customer/getUpiAppData",
                request,
                ProtoUPIData.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIData.Response>() {
                    @Override
                    public void onResponse(ProtoUPIData.Response response) {
                        try {
                            // Settings are written only for a SUCCESS status; any other status
                            // leaves the values from an earlier run in place.
                            if (response.getStatus().equals(ProtoUPIData.Response.STATUS_CODES.SUCCESS)) {
                                SecureSettings settings = SecureSettings.getInstance();
                                settings.putString("UPI_PSP_URL", ModelCipher.getInstance().decrypt(response.getPspUrl()));
                                settings.putString("UPI_BANK_ID", ModelCipher.getInstance().decrypt(response.getBankId()));
                                settings.putString("UPI_CHANNEL", ModelCipher.getInstance().decrypt(response.getChannel()));
                                settings.putString("UPI_MERCHANT_ID", ModelCipher.getInstance().decrypt(response.getMerchantID()));
                                settings.putString("UPI_ORG_ID", ModelCipher.getInstance().decrypt(response.getOrgId()));
                                settings.putString("UPI_PSP_LONG_CODE", ModelCipher.getInstance().decrypt(response.getPspLongCode()));
                                settings.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));
                                // An empty sub-merchant id leaves any earlier stored value
                                // unchanged instead of overwriting it.
                                if (!response.getSubMerchantID().isEmpty()) {
                                    settings.putString("UPI_SUB_MERCHNAT_ID", ModelCipher.getInstance().decrypt(response.getSubMerchantID()));
                                }
                                settings.putString("UPI_TERMINAL_ID", ModelCipher.getInstance().decrypt(response.getTerminalID()));
                                settings.putString("UPI_TERMINAL_PSW", ModelCipher.getInstance().decrypt(response.getTerminalPassword()));
                                // The DEK is stored twice: once as received and once decrypted;
                                // the service intents send the decrypted one.
                                settings.putString("UPI_ENCRYPTED_DEK", response.getDek());
                                settings.putString("UPI_DEK", ModelCipher.getInstance().decrypt(response.getDek()));
                                settings.putString("UPI_KEK", ModelCipher.getInstance().decrypt(response.getKek()));

                                settings.putString("UPI_PERSON_CODE",ModelCipher.getInstance() .decrypt(response.getCode().getPersonCode()));
                                settings.putString("UPI_ENTITY_CODE",ModelCipher.getInstance() .decrypt(response.getCode().getEntityCode()));


                                // These two booleans default to false when absent. restoreState
                                // uses them to force a fresh list key or token fetch even when
                                // cached values are recent.
                                if (response.hasIsListKeyFetch()) {
                                    settings.putBoolean("LIST_KEY_FETCH_CONFIG", response.getIsListKeyFetch());
                                } else {
                                    settings.putBoolean("LIST_KEY_FETCH_CONFIG", false);
                                }
                                if (response.hasIsTokenFetch()) {
                                    settings.putBoolean("TOKEN_FETCH_CONFIG", response.getIsTokenFetch());
                                } else {
                                    settings.putBoolean("TOKEN_FETCH_CONFIG", false);
                                }

                                // When the response has no app id, a fixed default string is
                                // stored so that UPI_APP_ID always has a value after a successful
                                // response.
                                if(response.hasAppId() &&
                                        !TextUtils.isEmpty(response.getAppId())){
                                    settings.putString("UPI_APP_ID", ModelCipher.getInstance().decrypt(response.getAppId()));
                                } else {
                                    settings.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Runs after success, after a non-success status and after an exception
                        // swallowed above, so the run continues with whatever config is already
                        // stored.
                        restoreState(preferences);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or timeout error also continues with the stored config.
                        restoreState(preferences);
                    }
                }
        );
        // Tagging the request with this manager lets Volley cancel it by tag.
        protoRequest.setTag(this);
        // 70000 ms socket timeout with 0 retries and a 0.0 backoff multiplier, so one slow
        // response means one error callback.
        int timeout = 70000;
        // Falls back to the application context when start has not yet set one.
        VolleyManager.getInstance(context != null ? context : DordaLinApplication.getAppContext(), ServerEnvironment.PRODUCTION).
                addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(timeout, 0, 0.0F));

    }

    /**
     * Ends a run that failed at the challenge step: clears the run flags, broadcasts status false,
     * stops the service and unregisters all five receivers.
     */
    private synchronized void abortRegistration() {
        DordaLinApplication.getInstance().setLogoutPending(false);
        DordaLinApplication.getInstance().setDebugMode(false);
        notifyRegistrationStatus(false);
        Intent initIntent = new Intent(context, ListKeyIntentService.class);
        context.stopService(initIntent);

        LocalBroadcastManager.getInstance(context).unregisterReceiver(listKeyReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(tokenReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(initReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(challengeReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(registerReceiver);
    }

    /**
     * Double-checked lazy creation under a class-level lock.
     */
    public static UpiRegistrationManager getInstance() {
        if (instance == null) {
            synchronized (UpiRegistrationManager.class) {
                if (instance == null) {
                    instance = new UpiRegistrationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts library initialisation on the path that still needs the challenge question and a
     * token; initReceiver continues once init finishes.
     */
    private synchronized void initLibrary() {

        if (isAlreadyRegistered()) {
            if (timer != null) {
                timer.cancel();
            }
            notifyRegistrationStatus(true);
            return;
        }

        // Skips init while the terms-accepted flag is set, the same latch initReceiver and
        // challengeReceiver use; the run then waits for broadcasts already in progress.
        if (DordaLinApplication.getInstance().isTermsAccepted()){
            return;
        }

        // Must be set before initialize, so the resulting init broadcast takes the
        // challenge-question branch.
        initPending=true;

        requestLog.put("library_init", "initiation");
        library.initialize(deviceId, returnedNumber);
    }

    /**
     * Ends a run after a list-key failure or a failed service start. The listener gets status
     * false with UPI_IS_LIST_KEY_FAILURE true; the terms-accepted flag is left as it is.
     */
    private void abortWithListKeyFailure() {
        DordaLinApplication.getInstance().setDebugMode(false);
        DordaLinApplication.getInstance().setLogoutPending(false);
        notifyListKeyFailure(true);
        Intent initIntent = new Intent(context, ListKeyIntentService.class);
        context.stopService(initIntent);

        LocalBroadcastManager.getInstance(context).unregisterReceiver(listKeyReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(tokenReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(initReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(challengeReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(registerReceiver);
    }

    /**
     * Like abortWithListKeyFailure, but it also clears the terms-accepted flag, so a later run's
     * initLibrary is not blocked.
     */
    private void abortWithTokenFailure() {
        DordaLinApplication.getInstance().setDebugMode(false);
        DordaLinApplication.getInstance().setTermsAccepted(false);
        DordaLinApplication.getInstance().setLogoutPending(false);
        notifyListKeyFailure(true);
        Intent initIntent = new Intent(context, ListKeyIntentService.class);
        context.stopService(initIntent);

        LocalBroadcastManager.getInstance(context).unregisterReceiver(listKeyReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(tokenReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(initReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(challengeReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(registerReceiver);
    }

    /**
     * Re-initialises the library without setting initPending, so initReceiver schedules
     * registerDevice with the current token.
     */
    private synchronized void registerWithLibrary() {
        if (isAlreadyRegistered()) {
            if (timer != null) {
                timer.cancel();
            }
            notifyRegistrationStatus(true);
            return;
        }

        library.initialize(deviceId, returnedNumber);
    }

    /**
     * Starts ListKeyIntentService with request type listKey, using the config stored by
     * fetchUpiConfig; listKeyReceiver handles the result.
     */
    private synchronized void startListKeyService() {
        if (isAlreadyRegistered()) {
            if (timer != null) {
                timer.cancel();
            }
            notifyRegistrationStatus(true);
            return;
        }

        // A new message id is generated for each request.
        String msgId = app.upi.account.UpiUtils.generateTxnId();
        SecureSettings secureSettings = SecureSettings.getInstance();
        String pspUrl = null;
        String channel = null;
        String orgId = null;
        String bankId = null;
        String subMerchantId = null;
        String merchantId = null;
        String terminalId = null;
        String terminalPsw = null;
        String dek = null;
        String kek = null;
        String personCode = null;
        String entityCode = null;
        // Each config value is read from SecureSettings and defaults to an empty string when
        // absent.
        if (StringUtils.isEmpty(pspUrl)) {
            pspUrl = secureSettings.getString("UPI_PSP_URL", "");
        }
        if (StringUtils.isEmpty(channel)) {
            channel = secureSettings.getString("UPI_CHANNEL", "");
        }
        if (StringUtils.isEmpty(orgId)) {
            orgId = secureSettings.getString("UPI_ORG_ID", "");
        }
        if (StringUtils.isEmpty(bankId)) {
            bankId = secureSettings.getString("UPI_BANK_ID", "");
        }
        if (StringUtils.isEmpty(subMerchantId)) {
            subMerchantId = secureSettings.getString("UPI_SUB_MERCHNAT_ID", "");
        }
        if (StringUtils.isEmpty(merchantId)) {
            merchantId = secureSettings.getString("UPI_MERCHANT_ID", "");
        }
        if (StringUtils.isEmpty(terminalId)) {
            terminalId = secureSettings.getString("UPI_TERMINAL_ID", "");
        }
        if (StringUtils.isEmpty(terminalPsw)) {
            terminalPsw = secureSettings.getString("UPI_TERMINAL_PSW", "");
        }
        if (StringUtils.isEmpty(dek)) {
            dek = secureSettings.getString("UPI_DEK", "");
        }
        if (StringUtils.isEmpty(kek)) {
            kek = secureSettings.getString("UPI_KEK", "");
        }
        if (StringUtils.isEmpty(personCode)) {
            personCode = secureSettings.getString("UPI_PERSON_CODE", "");
        }

        if (StringUtils.isEmpty(entityCode)) {
            entityCode = secureSettings.getString( "UPI_ENTITY_CODE", "");
        }

        Intent listKeyIntent = new Intent(context, ListKeyIntentService.class);
        listKeyIntent.putExtra("returnedNumber", returnedNumber);
        listKeyIntent.putExtra("deviceId", deviceId);
        listKeyIntent.putExtra("msgId", msgId);
        listKeyIntent.putExtra("pspUrl", pspUrl);
        listKeyIntent.putExtra("channel", channel);
        listKeyIntent.putExtra("orgId", orgId);
        listKeyIntent.putExtra("bankId", bankId);
        listKeyIntent.putExtra("subMerchantId", subMerchantId);
        listKeyIntent.putExtra("merchantId", merchantId);
        listKeyIntent.putExtra("terminalId", terminalId);
        listKeyIntent.putExtra("terminalPsw", terminalPsw);
        listKeyIntent.putExtra("dek", dek);
        listKeyIntent.putExtra("kek", kek);
        listKeyIntent.putExtra("versionName", "1.10.52");
        listKeyIntent.putExtra("reqType", "listKey");
        listKeyIntent.putExtra("UPI_PERSON_CODE", personCode);
        listKeyIntent.putExtra("UPI_ENTITY_CODE", entityCode);
        // startService can throw IllegalStateException when the app may not start a background
        // service; that ends the run as a list-key failure.
        try {
            context.startService(listKeyIntent);
        } catch (IllegalStateException e) {
            abortWithListKeyFailure();
        }

    }

    /**
     * Starts the same service with request type token, adding the key code, key index and
     * challenge question gathered by earlier steps; tokenReceiver handles the result.
     */
    private synchronized void startTokenService() {
        if (isAlreadyRegistered()) {
            if (timer != null) {
                timer.cancel();
            }
            notifyRegistrationStatus(true);
            return;
        }

        String msgId = app.upi.account.UpiUtils.generateTxnId();
        SecureSettings secureSettings = SecureSettings.getInstance();
        String pspUrl = null;
        String channel = null;
        String orgId = null;
        String bankId = null;
        String subMerchantId = null;
        String merchantId = null;
        String terminalId = null;
        String terminalPsw = null;
        String dek = null;
        String kek = null;
        String personCode = null;
        String entityCode = null;
        if (StringUtils.isEmpty(pspUrl)) {
            pspUrl = secureSettings.getString("UPI_PSP_URL", "");
        }
        if (StringUtils.isEmpty(channel)) {
            channel = secureSettings.getString("UPI_CHANNEL", "");
        }
        if (StringUtils.isEmpty(orgId)) {
            orgId = secureSettings.getString("UPI_ORG_ID", "");
        }
        if (StringUtils.isEmpty(bankId)) {
            bankId = secureSettings.getString("UPI_BANK_ID", "");
        }
        if (StringUtils.isEmpty(subMerchantId)) {
            subMerchantId = secureSettings.getString("UPI_SUB_MERCHNAT_ID", "");
        }
        if (StringUtils.isEmpty(merchantId)) {
            merchantId = secureSettings.getString("UPI_MERCHANT_ID", "");
        }
        if (StringUtils.isEmpty(terminalId)) {
            terminalId = secureSettings.getString("UPI_TERMINAL_ID", "");
        }
        if (StringUtils.isEmpty(terminalPsw)) {
            terminalPsw = secureSettings.getString("UPI_TERMINAL_PSW", "");
        }
        if (StringUtils.isEmpty(dek)) {
            dek = secureSettings.getString("UPI_DEK", "");
        }
        if (StringUtils.isEmpty(kek)) {
            kek = secureSettings.getString("UPI_KEK", "");
        }
        if (StringUtils.isEmpty(personCode)) {
            personCode = secureSettings.getString("UPI_PERSON_CODE", "");
        }

        if (StringUtils.isEmpty(entityCode)) {
            entityCode = secureSettings.getString( "UPI_ENTITY_CODE", "");
        }

        Intent listKeyIntent = new Intent(context, ListKeyIntentService.class);
        listKeyIntent.putExtra("returnedNumber", returnedNumber);
        listKeyIntent.putExtra("deviceId", deviceId);
        listKeyIntent.putExtra("msgId", msgId);
        listKeyIntent.putExtra("pspUrl", pspUrl);
        listKeyIntent.putExtra("channel", channel);
        listKeyIntent.putExtra("orgId", orgId);
        listKeyIntent.putExtra("bankId", bankId);
        listKeyIntent.putExtra("subMerchantId", subMerchantId);
        listKeyIntent.putExtra("merchantId", merchantId);
        listKeyIntent.putExtra("terminalId", terminalId);
        listKeyIntent.putExtra("terminalPsw", terminalPsw);
        listKeyIntent.putExtra("dek", dek);
        listKeyIntent.putExtra("kek", kek);
        listKeyIntent.putExtra("keyCode", keyCode);
        listKeyIntent.putExtra("keyIndex", keyIndex);
        listKeyIntent.putExtra("challengeQuestion", challengeQuestion);
        listKeyIntent.putExtra("versionName", "1.10.52");
        listKeyIntent.putExtra("reqType", "token");
        listKeyIntent.putExtra("UPI_PERSON_CODE", personCode);
        listKeyIntent.putExtra("UPI_ENTITY_CODE", entityCode);
        context.startService(listKeyIntent);
    }

    /**
     * Failure broadcast for the list-key and token paths: same action as notifyRegistrationStatus,
     * status false, plus the list-key-failure flag. It also clears debug mode so a new run can
     * start.
     */
    private void notifyListKeyFailure(boolean isListKeyFailure) {
        DordaLinApplication.getInstance().setDebugMode(false);
        DordaLinApplication.getInstance().setLogoutPending(false);
        DordaLinApplication.getInstance().setLoggedIn(true);


        Intent listKeyFailureIntent = new Intent("UPI_LIBRARY_REGISTRATION_ACTION");
        listKeyFailureIntent.putExtra("UPI_IS_LIST_KEY_FAILURE", isListKeyFailure);
        listKeyFailureIntent.putExtra("UPI_LIBRARY_REGISTRATION_STATUS", false);

        LocalBroadcastManager.getInstance(context).sendBroadcast(listKeyFailureIntent);
    }

    /**
     * Treats the application's logout-pending flag as "already registered". Every true result also
     * records a log entry and sends the log, so each guarded method that finds it set emits a log
     * broadcast.
     */
    private boolean isAlreadyRegistered() {

        boolean res = DordaLinApplication.getInstance().isLogoutPending();
        if (res) {
            //LOGGING UPI
            requestLog.put("library_registration", "Already Registered");
            sendSoapLog();
        }
        return res;
    }

    /**
     * Returns true for null, empty or any other code. Only the two listed codes return false,
     * after resetting device verification, profile and VPA settings and deleting stored UPI
     * accounts.
     */
    private boolean handleResponseCode(String responseCode) {
        boolean isNormalError = true;
        if (!StringUtils.isEmpty(responseCode)) {
            if (responseCode.equalsIgnoreCase("016") || responseCode.equalsIgnoreCase("090")) {
                SecureSettings secureSettings = SecureSettings.getInstance();
                isNormalError = false;
                secureSettings.putBoolean("IS_DEVICE_VERIFIED", false);
                secureSettings.putBoolean("upi_is_profile_created", false);
                secureSettings.putBoolean("upi_is_vpa_created", false);
                secureSettings.putString("CREATED_VPA", "");
                secureSettings.putString("CREATED_VPA_VERIFIED_NAME", "");
                AccountModel.deleteByType(AccountMasterModel.AccountType.UPI);
            }
        }
        return isNormalError;
    }

    /**
     * Broadcasts SOAP_REQUEST_RESPONSE with ISO-8601 start and end times, the elapsed time and
     * both step maps as JSON. startTime and context must already be set by start.
     */
    private void sendSoapLog() {
        String stTime = org.apache.commons.lang3.time.DateFormatUtils.format(startTime, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date now = new Date();
        String enTime = org.apache.commons.lang3.time.DateFormatUtils.format(now, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());

        // Elapsed milliseconds as a string; for example, a start at 10:00:00.000 and an end at
        // 10:00:07.250 give "7250".
        String timeElapsed = +(now.getTime() - startTime.getTime()) + "";
        String randomNumber = UUID.randomUUID().toString().replaceAll("-", "");

        String trxId = "LIBRARYREGISTRATION" + randomNumber;
        Intent logIntent = new Intent("SOAP_REQUEST_RESPONSE");
        logIntent.putExtra("api", "List Key Handle");
        // The prefix is 19 characters and the dash-free UUID is 32 hex digits, 51 in all; taking
        // 35 keeps the prefix plus the first 16 hex digits.
        logIntent.putExtra("txnId", trxId.substring(0, 35));
        logIntent.putExtra("startTime", stTime);
        logIntent.putExtra("endTime", enTime);
        logIntent.putExtra("timeTaken", timeElapsed);

        // Each map becomes a JSON object of step names to statuses; if construction throws, that
        // field is left out of the log intent.
        JSONObject reqData = null;
        try {
            reqData = new JSONObject(requestLog);
        } catch (Exception ignored) {
        }
        if (reqData != null) {
            logIntent.putExtra("request", reqData.toString());
        }

        JSONObject resData = null;
        try {
            resData = new JSONObject(responseLog);
        } catch (Exception ignored) {
        }

        if (resData != null) {
            logIntent.putExtra("response", resData.toString());
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(logIntent);
    }

    /**
     * Entry point for a run. It resets the logs, returns early if already registered or if a run
     * is in progress, and otherwise marks a run as active, registers the receivers and fetches
     * config.
     */
    public synchronized void start(Context context, final UpiRegistrationListener listener) {
        this.context = context;

        // The logs and start time are reset before the registered check, so even the early-return
        // path logs against fresh maps.
        startTime = new Date();
        requestLog = new HashMap<>();
        responseLog = new HashMap<>();

        if (isAlreadyRegistered()) {
            if (timer != null) {
                timer.cancel();
            }
            notifyRegistrationStatus(true);
            return;
        }

        // Debug mode acts as the in-progress flag: a second start during a run returns without
        // doing anything, and the end-of-run paths clear it.
        if (DordaLinApplication.getInstance().isDebugMode())
            return;

        DordaLinApplication.getInstance().setDebugMode(true);
        library = new UpiLibraryInitializer(context);
        preferences = DordaLinApplication.getInstance().getPostLoginSecurePrefs();

        SecureSettings secureSettings = SecureSettings.getInstance();
        // Both values may be null if never stored; they are passed on to the library and service
        // as they are.
        deviceId = secureSettings.getString("DEVICE_ID", null);
        returnedNumber = secureSettings.getString("returned_number", null);

        // Receivers are registered before fetchUpiConfig, so broadcasts from any later step have a
        // listener.
        LocalBroadcastManager.getInstance(context).registerReceiver(listKeyReceiver, listKeyFilter);
        LocalBroadcastManager.getInstance(context).registerReceiver(tokenReceiver, tokenFilter);
        LocalBroadcastManager.getInstance(context).registerReceiver(initReceiver, initFilter);
        LocalBroadcastManager.getInstance(context).registerReceiver(challengeReceiver, challengeFilter);
        LocalBroadcastManager.getInstance(context).registerReceiver(registerReceiver, registerFilter);
        fetchUpiConfig();
    }

    // Reuses a list key fetched less than a minute ago and a token fetched less than 30 minutes ago.
    private synchronized void restoreState(SharedPreferences preferences) {
        SecureSettings secureSettings = SecureSettings.getInstance();
        if (isAlreadyRegistered()) {
            if (timer != null) {
                timer.cancel();
            }
            notifyRegistrationStatus(true);
            return;
        }

        boolean isListKeyReceived;
        boolean isTokenReceived;
        long minutesPassed = 0;
        long listKeyFetchTime = secureSettings.getLong("upi_list_key_fetch_time", 0);
        isListKeyReceived = listKeyFetchTime > 0;
        if (listKeyFetchTime > 0) {
            minutesPassed = DateUtils2.minutesBetween(listKeyFetchTime, System.currentTimeMillis());
            requestLog.put("list_key_fetch_time", String.valueOf(listKeyFetchTime));
        }

        // A list key with no stored time, or one at least a minute old, is fetched again. Example:
        // minutesBetween returns 3, so startListKeyService runs.
        if (minutesPassed >= 1 || !isListKeyReceived) {
            Logger.info(tag, "Getting List Key");
            requestLog.put("fetch_list_key", "initiation");
            startListKeyService();
        } else {
            secureSettings.getString("UPI_LIST_KEY", "");
            keyCode = secureSettings.getString("UPI_KEY_CODE", "");
            keyIndex = secureSettings.getString("UPI_KEY_INDEX", "");
            secureSettings.getString("UPI_HANDLE", "");
            long tokenFetchTime = secureSettings.getLong("upi_token_fetch_time", 0);
            isTokenReceived = tokenFetchTime > 0;
            if (tokenFetchTime > 0) {
                minutesPassed = DateUtils2.minutesBetween(tokenFetchTime, System.currentTimeMillis());
                requestLog.put("token_fetch_time", String.valueOf(tokenFetchTime));
            }
            // When the server config asks for a list key fetch, one is started even if the stored
            // key is recent.
            if (secureSettings.getBoolean("LIST_KEY_FETCH_CONFIG", false)) {
                requestLog.put("fetch_list_key", "initiation");
                startListKeyService();
            } else {
                // minutesPassed now holds the token's age. With no stored token time it keeps the
                // list key's age, but isTokenReceived is false, so initLibrary still runs.
                if (minutesPassed >= 30 || !isTokenReceived) {
                    requestLog.put("fetch_token", "initiation");
                    initLibrary();
                } else {
                    token = secureSettings.getString("UPI_TOKEN", "");
                    Logger.info(tag, "Registering with library");
                    // The server-side token flag forces a new token through library init even when
                    // the stored one is under 30 minutes old.
                    if (secureSettings.getBoolean("TOKEN_FETCH_CONFIG", false)) {
                        requestLog.put("fetch_token", "initiation");
                        initLibrary();
                    } else {
                        requestLog.put("library_registration", "with stored token");
                        registerWithLibrary();
                    }
                }
            }
        }
    }

    /**
     * Records the outcome in the shared registered flag, ends the in-progress state and broadcasts
     * UPI_LIBRARY_REGISTRATION_ACTION with the status for listeners.
     */
    private void notifyRegistrationStatus(boolean status) {
        DordaLinApplication.getInstance().setLogoutPending(status);
        DordaLinApplication.getInstance().setDebugMode(false);
        DordaLinApplication.getInstance().setLoggedIn(true);

        Intent registerIntent = new Intent("UPI_LIBRARY_REGISTRATION_ACTION");
        registerIntent.putExtra("UPI_LIBRARY_REGISTRATION_STATUS", status);
        LocalBroadcastManager.getInstance(context).sendBroadcast(registerIntent);
    }

    /**
     * Type of start's listener parameter; outcomes reach callers through the local
     * UPI_LIBRARY_REGISTRATION_ACTION broadcast.
     */
    public interface UpiRegistrationListener {
    }
}
