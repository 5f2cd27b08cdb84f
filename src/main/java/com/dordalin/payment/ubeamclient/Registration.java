/*
 * Runs new-user sign-up. It checks the SIM and gathers runtime permissions, asks the server for a
 * verification code for the entered number, and registers with the code that comes back by SMS. It
 * then has the user set a six-digit passcode, sent as a derived value. The usual path is
 * onNumberSubmitted, requestPermissions, startVerification, GenerateCodeTask, handleVerifyMsisdn,
 * onVerificationCodeReceived, registerUser, sendRegistrationRequest, RegisterUserIntentService,
 * handleRegistrationResponse, onPinsEntered, sendSetUpinRequest and handleSetUpin. The register
 * reply sits in a static field, and the nested JobIntentService writes it to the local database
 * off the UI thread. The service then posts code 3 to a static PauseHandler, which runs the
 * matching handler on the main looper. Verification and passcode replies go straight from their
 * Volley listeners to their handlers.
 */
package com.dordalin.payment.ubeamclient;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;
import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.activeandroid.Model;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.FcmHelper;
import com.dordalin.payment.ubeamclient.account.MmidPresenter;
import com.dordalin.payment.ubeamclient.account.MmidResultReceiver;
import com.dordalin.payment.ubeamclient.account.MmidView;
import com.dordalin.payment.ubeamclient.account.RegistrationCallback;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.crypto.SessionCipher;
import com.dordalin.payment.ubeamclient.fragment.CreatePasscodeFragment;
import com.dordalin.payment.ubeamclient.fragment.MerchantSetupBankAccountFragment;
import com.dordalin.payment.ubeamclient.fragment.MobileNumberFragment;
import com.dordalin.payment.ubeamclient.fragment.PromoCodeFragment;
import com.dordalin.payment.ubeamclient.fragment.SetupFragment;
import com.dordalin.payment.ubeamclient.fragment.VerifyMsisdnFragment;
import com.dordalin.payment.ubeamclient.fragment.WebViewDialogFragment;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.ui.SimUtils;
import com.dordalin.payment.ubeamclient.util.PauseHandler;
import com.dordalin.payment.ubeamclient.util.DeviceUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BankFieldModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.RewardGivenModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.SMSDetailModel;
import com.dordalin.upay.protocol.ProtoRegister;
import com.dordalin.upay.protocol.ProtoSetUpin;
import com.dordalin.upay.protocol.ProtoVerifyMsisdn;

import app.EmailAuthTask;
import app.data.sync.Analytics;
import app.data.sync.Description;
import com.jaredrummler.android.device.DeviceName;
import app.data.sync.LateSmsReader;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.data.sync.WalletAccountSetup;
import app.util.log.Logger;
import app.net.request.PasscodeListener;
import app.net.request.ProtoRequest;

import com.android.volley.Response;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Registration class has the basic flows of doing a new user registration.
 */
public class Registration extends BaseActivity implements MobileNumberFragment
        .MobileNumberListener, CreatePasscodeFragment.PinEntryListener,
        PasscodeListener,
        VerifyMsisdnFragment.FragmentInteraction, SetupFragment.SetupListener,
        MmidResultReceiver.ResultListener {

    static {
        // Runs once when the class is loaded, before any instance's onCreate, so AppCompat can
        // inflate vector drawables referenced from resources on every API level this activity runs
        // on.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Serves as the log tag and as the Volley tag set on all three requests this class sends, so
     * they can be found or cancelled as one group.
     */
    private final static String TAG = Registration.class.getSimpleName();

    /**
     * Static so the static nested RegisterUserIntentService can post to it. initHandler replaces
     * it in each onCreate, and onPause/onResume call pause/resume on it, so onCreate must run
     * initHandler before either lifecycle call.
     */
    private static PauseHandler handler;
    /**
     * Static hand-off between the register listener, which writes it, and both
     * RegisterUserIntentService.onHandleWork and onResult, which read it. While it is null the
     * service stores nothing and posts no message.
     */
    private static ProtoRegister.Response registerResponse = null;

    /**
     * Set by the first back press on the number screen and cleared by a runnable 2000 ms later. A
     * second press inside that window exits.
     */
    boolean backPressedOnce = false;
    private String phoneNumber;
    /**
     * True from onCreate or onResume until onPause or onDestroy. showServerError,
     * showConnectivityError and onTimeout show nothing while it is false, and isRegistrationActive
     * reports it.
     */
    private boolean isActive = false;
    /**
     * Set when the server reports USER_EXISTS and again after a passcode is accepted in
     * handleSetUpin.
     */
    private boolean userExists = false;
    /**
     * Holds the code most recently passed to registerUser. sendRegistrationRequest receives it
     * through getVerificationCode.
     */
    private String verificationCode;
    /**
     * Taken from a successful verify reply. When it is still null, sendRegistrationRequest falls
     * back to the "Nonce" entry that handleVerifyMsisdn also wrote to the secure pre-login prefs.
     */
    private String nonce;
    /**
     * Supplied by the fragment through onSessionIdGenerated. It is sent with the code and register
     * requests, handed to the passcode and verify fragments, and added to analytics events. The
     * register request replaces null with an empty string.
     */
    private String registrationSessionId;
    private Tracker analyticsTracker;
    /**
     * Built at the end of onCreate with this activity as listener, so onResult receives its result
     * codes. It is never built when checkSimDetails stops onCreate early.
     */
    private MmidResultReceiver smsListener;
    /**
     * Shown by startVerification while a code is requested. handleVerifyMsisdnResponse or either
     * button of showErrorDialog dismisses it.
     */
    private LoadingDialog progressDialog;

    /**
     * Set by registerUser so that a second SMS callback does not start a second registration. It
     * is cleared on back press, on a register network error and when the server says the number is
     * not verified.
     */
    private boolean isVerifying = false;
    /**
     * Copied from a successful verify reply and reported through isWaitingForVerification.
     */
    private boolean obdVerificationEnabled = false;

    /**
     * Created by startSmsListener only after a successful or existing-user registration. onResume
     * calls onRegistrationFailed on it only when it is set.
     */
    private RegistrationCallback mmidReader;

    /**
     * Created in onCreate. onMmidReceived forwards input to it.
     */
    private MmidView mmidWatcher;

    /**
     * May hold several ids joined by ';'. sendRegistrationRequest compares against its first entry
     * to pick one half of a dual nonce.
     */
    private String simSubscriberId;

    /**
     * Holds the account e-mail string read by registerUser and sent as the request's emails field.
     */
    private String deviceId = null;

    /**
     * The migration writes its marker only after it completes, so a run that throws is tried again
     * on the next onCreate.
     */
    private void checkMigration() {
        if (StringUtils.isBlank(KeyValueStore.getInstance().getString("migrationsDone_1014", null))) {
            runMigration1014();
        }
    }

    /**
     * Above API 27 this asks for READ_CALL_LOG; on 27 and below it asks for GET_ACCOUNTS with the
     * contacts texts. When the shouldShowRequestPermissionRationale check passes, the dialog retries requestPermissions(true);
     * otherwise the dialog sends the user to app settings.
     */
    private void requestCallLogPermission() {
        PermissionItem.PermissionType type;
        String msgBody, msgTitle, permission;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            type = PermissionItem.PermissionType.CALL;
            msgTitle = getString(R.string.permission_title_call_log);
            msgBody = getString(R.string.permission_message_call_log);
            permission = Manifest.permission.READ_CALL_LOG;
        } else {
            type = PermissionItem.PermissionType.CONTACTS;
            msgTitle = getString(R.string.permission_title_contacts);
            msgBody = getString(R.string.permission_message_email);
            permission = Manifest.permission.GET_ACCOUNTS;
        }
        ArrayList<PermissionItem> items = new ArrayList<>();
        items.add(new PermissionItem(msgTitle, msgBody, type));
        // Android returns true only when the user has denied this permission before without
        // blocking further prompts. The retry button can then raise the system prompt again.
        // Otherwise the prompt would not appear, so the settings dialog is used.
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            UIUtil.showPermissionDialog(this, items, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtil.dismissPermissionDialog();
                    requestPermissions(true);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtil.dismissPermissionDialog();
                }
            }, false);
        } else {
            showPhonePermissionDialog(items);
        }
    }

    private void startSmsListener() {
        // Called from handleRegistrationResponse after SUCCESS, or after USER_EXISTS with a
        // passcode already on file.
        mmidReader = new FcmHelper(this);
        mmidReader.onRegistered();

    }

    /**
     * Requests a verification code. Both the SIM identifier and the number are encoded with
     * UpiUtils.encodeData before they go into the request. The request is then handed to
     * GenerateCodeTask, which starts the SMS retriever in the background and sends the request
     * from onPostExecute.
     */
    private void requestVerificationCode() {


        // fetchSimSubscriberId shows a closing dialog by itself when the identifier is null. An
        // empty identifier or an empty number returns here with only an analytics event and no
        // request.
        simSubscriberId = fetchSimSubscriberId();
        if (StringUtils.isEmpty(simSubscriberId) || StringUtils.isEmpty(phoneNumber)) {
            Analytics.trackEvent("SIM_STATUS", "NOT_FOUND");
            return;
        }
        ProtoVerifyMsisdn.GenCodeRequest request =
                ProtoVerifyMsisdn.GenCodeRequest.newBuilder().setMsisdn(UpiUtils.encodeData
                        (phoneNumber))
                        .setSimid(UpiUtils.encodeData(simSubscriberId)).setRegistrationSessionId
                        (registrationSessionId)
                        .build();

        Analytics.trackEvent("GENERATE_VERIFICATION_CODE_API", "INITIATED");

        new GenerateCodeTask(request).execute();

    }

    /**
     * Unlike fetchSimSubscriberId, this checks READ_PHONE_STATE first. Without the permission it
     * returns an empty string, which is not null, so registerUser and onPinsEntered carry on with
     * an empty SIM id.
     */
    private String fetchSubscriberId() {


        String simKey;
        int permissionCode = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (permissionCode == PackageManager.PERMISSION_GRANTED) {
            simKey = UpiUtils.getSimIdentifier(this);
        } else {
            simKey = "";
        }


        // A null identifier stops both callers. The toast is posted through runOnUiThread so this
        // works from any thread.
        if (simKey == null) {
            runOnUiThread(new Runnable() {
                String message = "Failed to fetch Subscriber Id from SIM";

                @Override
                public void run() {
                    Toast.makeText(Registration.this, message, Toast.LENGTH_SHORT).show();
                }
            });
            return null;
        }
        return simKey;
    }

    /**
     * Used before asking for a code. A null identifier shows a non-cancelable dialog that closes
     * the activity, where fetchSubscriberId only shows a toast.
     */
    private String fetchSimSubscriberId() {


        String simKey = UpiUtils.getSimIdentifier(this);
        if (simKey == null) {
            runOnUiThread(new Runnable() {
                String message = "Failed to fetch Subscriber Id from SIM";

                @Override
                public void run() {
                    String title = "Sim Not Ready";
                    String positiveText = getResources().getString(R.string.Okay);
                    showFinishDialog(title, message, positiveText);

                }
            });
            return null;
        }
        return simKey;
    }

    /**
     * Must run before registerUser, startVerification, handleRegistrationResponse or
     * onVerificationCodeReceived, all of which send through analyticsTracker. onCreate calls it
     * before any of them.
     */
    private void initAnalytics() {
        // Obtain the shared Tracker instance.
        DordaLinApplication application = (DordaLinApplication) getApplication();
        analyticsTracker = application.getTracker(DordaLinApplication.TrackerType.APP_TRACKER);

        analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                .setCategory("REGISTRATION")
                .setAction("ENTER_REGISTRATION").build());

    }

    private void hideKeyboard() {
        // Hide the keyboard
        InputMethodManager inputManager = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view currently
        // has focus.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initHandler() {

        // Built on the main looper, so dialogs and fragment swaps in the handlers run on the UI
        // thread even when the message comes from the JobIntentService's worker thread.
        handler = new PauseHandler(Looper.getMainLooper()) {
            @Override
            protected boolean storeMessage(Message msg) {
                // Returns true for every message.
                return true;
            }

            @Override
            protected void processMessage(Message msg) {
                // msg.obj is either a reply object or the Integer 5 (server failure) or 6
                // (connectivity failure). The handle methods tell the two apart with instanceof.
                // Codes 5 and 6 can also arrive as msg.what.
                switch (msg.what) {
                    case 1: //Verify Number
                        handleVerifyMsisdnResponse(msg.obj);
                        break;
                    case 3: // Register User
                        handleRegistrationResponse(msg.obj);
                        break;
                    case 7: //SetUpin
                        handleSetUpinResponse(msg.obj);
                        break;
                    case 5:
                        showServerError();
                        break;
                    case 6:
                        showConnectivityError();
                        break;
                    default:
                        break;
                }
            }
        };

    }

    /**
     * Runs only on a fresh start, because onCreate skips it when there is saved state and the
     * fragment manager restores the container itself.
     */
    private void showInitialFragment() {


        Bundle args = getIntent().getExtras();
        boolean isSetPasscodeRequired = false;
        androidx.fragment.app.Fragment frag = null;
        if (args != null) {
            // getBoolean gives false when the key is missing, so the number screen is the default.
            isSetPasscodeRequired = args.getBoolean("setpasscode");
        }
        if (isSetPasscodeRequired) {
            frag = new CreatePasscodeFragment();
            Bundle extras = new Bundle();
            // Prefers the number already in the field and falls back to the stored user record.
            // With neither, the passcode fragment gets no number.
            if (!StringUtils.isEmpty(phoneNumber)) {
                extras.putString("phoneNumber", phoneNumber);
            } else {
                UserData data = UserDataManager.getInstance().getUserData();
                if (data != null && data.getMsisdn() != null) {
                    extras.putString("phoneNumber", data.getMsisdn());
                }
            }
            frag.setArguments(extras);
            Analytics.trackEvent("FRAGMENT_NAVIGATION CREATE_UPIN_FRAGMENT", "SHOWN");
        } else {
            SharedPreferences securePrefs = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
            // Reads the secure prefs that runMigration1014 fills, which is why onCreate calls
            // checkMigration before this. A missing key gives an empty number.
            phoneNumber = securePrefs.getString("phone", "");
            MobileNumberFragment mobileNumberFragment = new MobileNumberFragment();
            frag = mobileNumberFragment;
            setPhoneNumber(phoneNumber);
            mobileNumberFragment.setMobileNumber(phoneNumber);
            Analytics.trackEvent("FRAGMENT_NAVIGATION HOME_SCREEN_FRAGMENT", "SHOWN");
        }
        if (!frag.isAdded()) {
            androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, frag);
            ft.commit();
        }

    }

    /**
     * Moves every entry from the plain pre-login prefs into the secure pre-login prefs. getAll is
     * read before the clear is applied, so the copy works from a snapshot and not from the emptied
     * file. Any exception is logged and the marker is not written.
     */
    private void runMigration1014() {

        try {
            Logger.info(TAG, "migrate1014 started");
            Analytics.trackEvent("MIGRATION", TAG + " migration 1014 started");

            SharedPreferences sharedPreferences = DordaLinApplication.getInstance().createPreLoginPrefs();
            //First Move Preferences about credentials.

            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Map<String, ?> allPrefs = sharedPreferences.getAll();
                editor.clear();
                editor.apply();

                SharedPreferences securePrefs = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
                SharedPreferences.Editor encryptedEditor = securePrefs.edit();
                // copyPreferences applies the secure editor itself.
                copyPreferences(encryptedEditor, allPrefs);
            }
            KeyValueStore keyValueStore = KeyValueStore.getInstance();
            keyValueStore.putString("migrationsDone_1014", "true");
            Logger.info(TAG, "migrate1014 finished");
            Analytics.trackEvent("MIGRATION", TAG + " migration 1014 finished");
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }

    }

    /**
     * Passes the number and session id. Exceptions from ft.commitAllowingStateLoss() are ignored, and the previous
     * screen then stays.
     */
    private void showSetPasscodeFragment() {
        androidx.fragment.app.Fragment newFragment = new CreatePasscodeFragment();
        Bundle extras = new Bundle();

        // Same fallback as showInitialFragment: the number field first, then the stored user
        // record.
        if (!StringUtils.isEmpty(phoneNumber)) {
            extras.putString("phoneNumber", phoneNumber);
        } else {
            UserData data = UserDataManager.getInstance().getUserData();
            if (data != null && data.getMsisdn() != null) {
                extras.putString("phoneNumber", data.getMsisdn());
            }
        }
        extras.putString("sessionId", registrationSessionId);
        newFragment.setArguments(extras);

        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, newFragment);

        try {
            // Allows the commit after onSaveInstanceState, for example when a reply arrives while
            // the activity is in the background. The transaction may then be lost if state is
            // restored.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }

    /**
     * Replaces the container with a fresh number screen. The commit only schedules the swap, so
     * setting the number on the new instance right after it still reaches the fragment before it
     * is attached.
     */
    private void showHomeFragment() {

        MobileNumberFragment newFragment = new MobileNumberFragment();
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, newFragment);
        ft.commit();
        if (getMobileNumber() != null) {
            newFragment.setMobileNumber(getMobileNumber());
        }
    }

    /**
     * Finishing here takes the registration screen out of the back stack, so back from the login
     * screen does not return to it.
     */
    private void openLoginPopup() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("popup", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
        finish();


    }

    /**
     * Checks in a fixed order, and each failure returns false at once. Length comes first: "12345"
     * gets the length toast. Then the pattern: "12a456" in both gets the digits-only toast and the
     * pin field is cleared. Then equality: "123456" and "123457" get the mismatch dialog. In Java,
     * \d matches only ASCII 0 to 9.
     */
    private boolean validatePasscodes(String matcherAndPinTextOne, String matcherAndPinTextTwo) {
        String PIN_PATTERN = "^\\d{6}$";

        Pattern pattern = Pattern.compile(PIN_PATTERN);
        Matcher matcherOne = pattern.matcher(matcherAndPinTextOne);
        Matcher matcherTwo = pattern.matcher(matcherAndPinTextTwo);

        if (matcherAndPinTextOne.length() != 6 || matcherAndPinTextTwo.length() != 6) {
            showToast("Please enter 6 length passcode.");
            return false;
        } else if (!(matcherOne.find() && matcherTwo.find())) {
            showToast("Please enter digits only.");
            ((EditText) findViewById(R.id.enter_pin)).setText("");
            findViewById(R.id.enter_pin).requestFocus();

            return false;
        } else if (!matcherAndPinTextTwo.equals(matcherAndPinTextOne)) {
            showDialog(getResources().getString(R.string.upin_mismatch_header),
                    getResources().getString(R.string.upin_mismatch_body),
                    getResources().getString(R.string.upin_mismatch_buttonText),
                    getResources().getString(R.string.cancel), false);
            ((EditText) findViewById(R.id.enter_pin)).setText("");
            findViewById(R.id.enter_pin).requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Collects every missing permission into one request with code 678, which
     * onRequestPermissionsResult matches. onNumberSubmitted passes false, which adds GET_ACCOUNTS,
     * RECEIVE_SMS and coarse location to the core set. The rationale dialogs pass true and retry
     * only the core set.
     */
    private void requestPermissions(boolean shouldCheckContactsPermission) {

        int readPhoneStatePerm = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_PHONE_STATE);
        int callPhonePerm = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        int readCallLogPerm = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_CALL_LOG);
        int accountPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS);

        int smsPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS);
        int locationPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int answerCallPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission
                .ANSWER_PHONE_CALLS);

        List<String> permissions = new ArrayList<>();

        if (readPhoneStatePerm != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission
                    .READ_PHONE_STATE);
        }

        if (callPhonePerm != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }

        if (readCallLogPerm != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_CALL_LOG);
        }

        //Accounts
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O) && accountPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.GET_ACCOUNTS);
        }

        // ANSWER_PHONE_CALLS is asked for only on API 28 (P) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (answerCallPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ANSWER_PHONE_CALLS);
            }
        }

        if (!shouldCheckContactsPermission) {
            if (accountPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.GET_ACCOUNTS);
            }

            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECEIVE_SMS);
            }

            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        if (!permissions.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size
                    ()]), 678);
        }

        // Verification starts only when nothing was missing. Otherwise the flow resumes in
        // onRequestPermissionsResult.
        if (permissions.size() == 0) {
            // Read only if all permission granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                SecureSettings securePrefs = SecureSettings.getInstance();
                boolean hasBeenRetrieved = securePrefs.getBoolean("emailAuth", false);

                if (hasBeenRetrieved) {
                    DeviceUtils.collectDeviceInfo(this);
                    startVerification();
                } else {
                    new EmailAuthTask(this).executeTask(new Void[0]);
                }
            } else {
                DeviceUtils.collectDeviceInfo(this);
                startVerification();
            }
        }
    }

    /**
     * true reads the first SIM and false the second. A SimAccessException counts as
     * SIM_STATE_ABSENT, so checkSimDetails goes on to its next probe.
     */
    private int getSimState(boolean activeSlot) {

        try {
            if (activeSlot) {
                return SimUtil.getSimState();
            } else {
                return SimUtil.getSecondSimState();
            }
        } catch (SimAccessException e) {
            Logger.info(TAG, "SIM STATE ERROR ", e);
            return TelephonyManager.SIM_STATE_ABSENT;
        }


    }

    /**
     * Registers with the given code. It marks verification as in progress, keeps the code, and
     * deletes any stored SMS record with the same data so startVerification cannot reuse it. It
     * then gathers the subscriber id and account e-mails before the request is sent.
     */
    private void registerUser(String verificationCode) {
        isVerifying = true;

        String mNumber = getMobileNumber();

        setVerificationCode(verificationCode);
        Model model = SMSDetailModel.findByData(verificationCode);
        if (model != null) {
            model.delete();
        }

        analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                .setCategory("REGISTRATION")
                .setAction("REQUEST_REGISTER_USER").build());
        String subscriberId = fetchSubscriberId();
        // A null subscriber id (the SIM could not be read) or a missing number stops here without
        // a request.
        if (subscriberId == null || mNumber == null) {
            return;
        }

        deviceId = UpiUtils.getAccountEmails(this);


        String deviceName = DeviceName.getDeviceName();
        // The version name and version code are passed as fixed literals.
        sendRegistrationRequest(mNumber, subscriberId, getVerificationCode(), deviceName,
                "1.10.52", 366, deviceId);


    }

    private void showToast(String message) {
        Toast toast;

        // Creates the toast, centres it and shows it.
        toast = Toast.makeText(this, message,
                Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * onBackPressed uses the result to choose what back does. Null means no visible fragment, and
     * onBackPressed then takes its default branch.
     */
    public androidx.fragment.app.Fragment getCurrentFragment() {
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        List<androidx.fragment.app.Fragment> fragments = fragmentManager.getFragments();

        for (androidx.fragment.app.Fragment fragment : fragments) {
            Logger.info("alex", "fragment = " + fragment);
            if (fragment != null && fragment.isVisible())
                return fragment;
        }

        return null;
    }

    /**
     * First restarts LateSmsReader, then looks for the newest pending verification SMS. A recent
     * one skips the code request. Otherwise it shows the loading dialog and asks the server for a
     * new code.
     */
    public void startVerification() {

        LateSmsReader.restart();

        Logger.info(TAG, "checking if any verification code is pending");

        SMSDetailModel model = SMSDetailModel.getLatestVerification();  // get latest pending code

        Logger.info(TAG, "smsDetail = " + model);


        // A code received within the last five minutes is used directly
        if (model != null && System.currentTimeMillis() - model.getTimestamp() < 1000 * 60 * 5) {
            VerifyMsisdnFragment ueFragment = new VerifyMsisdnFragment();
            ueFragment.setMobileNumber(phoneNumber);
            androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. With a null name it pops every
            // back-stack entry.
            fm.popBackStack(null, 1);
            androidx.fragment.app.FragmentTransaction fk = fm.beginTransaction();
            fk.replace(R.id.container, ueFragment, "verify");
            fk.commit();
            registerUser(model.getData());

            analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                    .setCategory("REGISTRATION")
                    .setAction("CHECK_VERIFICATION_CODE").build());
        } else {

            Analytics.trackEvent("GENERATE_VERIFICATION_CODE_API", "INITIATED");

            progressDialog = LoadingDialog.show(this);

            requestVerificationCode();

            analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                    .setCategory("REGISTRATION")
                    .setAction("REQUEST_VERIFICATION_CODE").build());

        }
    }

    /**
     * Explains the e-mail permission and starts EmailAuthTask on acceptance. onActivityResult
     * calls this again when the Google recovery screen is cancelled, so the user is asked until
     * they accept or dismiss.
     */
    public void requestGoogleAccountAuth() {

        ArrayList<PermissionItem> items = new ArrayList<>();
        String title = getString(R.string.permission_title_email);
        String msg = getString(R.string.permission_message_email);
        PermissionItem.PermissionType type = PermissionItem.PermissionType.EMAIL;
        items.add(new PermissionItem(title, msg, type));

        UIUtil.showPermissionDialog(this, items, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.dismissPermissionDialog();
                new EmailAuthTask(Registration.this).executeTask(new Void[0]);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.dismissPermissionDialog();
            }
        }, false);
    }

    /**
     * The dialog is skipped while the activity is inactive. Either of its buttons only hides the
     * progress views (see showErrorDialog).
     */
    public void showConnectivityError() {
        if (isActive) {
            String title = getResources().getString(R.string.d_setup_connectivity_failure);
            String header = getResources().getString(R.string.d_setup_info_connectivity_failure);
            String positive = getResources().getString(R.string.btn_setup_error);
            String neg = getResources().getString(R.string.cancel);
            showErrorDialog(title, header,
                    positive, neg);
        }
    }

    /**
     * Same guard and dialog behaviour as showConnectivityError, with the server-failure texts.
     */
    public void showServerError() {
        if (isActive) {
            String title = getResources().getString(R.string.serverErrorheader);
            String header = getResources().getString(R.string.serverErrorbody);
            String positive = getResources().getString(R.string.btn_setup_error);
            String negative = getResources().getString(R.string.cancel);
            showErrorDialog(title, header,
                    positive, negative);
        }
    }

    @Override
    public void onSessionIdGenerated(String sessionId) {
        this.registrationSessionId = sessionId;
    }

    @Override
    public void onNumberSubmitted(final String number) {
        hideKeyboard();

        setPhoneNumber(number);

        requestPermissions(false);
    }

    @Override
    public String getMobileNumber() {
        return phoneNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 177 is the request code onGoogleAuthError uses to start the recovery intent.
            case 177:
                Logger.info("TAG", "Google Auth Permission Result");
                if (resultCode == RESULT_CANCELED) {
                    //We don't wish to use an account
                    Logger.warning("TAG", "User Cancelled Play Services Auth Request.");
                    requestGoogleAccountAuth();
                    break;
                } else if (resultCode == RESULT_OK) {

                    // Stores the flag that requestPermissions and onRequestPermissionsResult
                    // check, so later passes skip EmailAuthTask.
                    SecureSettings.getInstance().putBoolean("emailAuth", true);
                    startVerification();
                    Logger.verbose("TAG", "User accepted Play Services Auth Request.");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Cleared before anything else so that a later SMS code can start registration again.
        isVerifying = false;
        final androidx.fragment.app.Fragment currentFragment = getCurrentFragment();

        // Back from the setup screen goes forward to the bank account setup screen instead of
        // popping a fragment.
        if (currentFragment instanceof SetupFragment) {
            hideKeyboard();
            MerchantSetupBankAccountFragment msBankFrag = new MerchantSetupBankAccountFragment();
            androidx.fragment.app.FragmentTransaction fk = getSupportFragmentManager().beginTransaction();
            fk.replace(R.id.container, msBankFrag);
            fk.commit();
            return;
        } else if (currentFragment instanceof VerifyMsisdnFragment) {
            Logger.info(TAG, "verify mobile fragment ");
            showHomeFragment();
        } else if (currentFragment instanceof MobileNumberFragment) {
            if (backPressedOnce) {
                isActive = false;
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Bound to the main thread's looper, so the reset runnable runs on the UI thread
                // after 2000 ms.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        backPressedOnce = false;
                    }
                };

                handler.postDelayed(r, 2000);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets up the activity in a fixed order. The migration must run before showInitialFragment
     * reads the secure prefs, and initHandler must run before onPause can pause the handler. A
     * missing SIM stops setup before the SMS result receiver is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LinearLayout containerActivity = findViewById(R.id.container_activity);

        // Written on every launch of this screen.
        KeyValueStore.getInstance().putBoolean("IS_DORDALIN_REGISTRATION", true);

        checkMigration();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Analytics.trackEvent("ACTIVITY_NAVIGATION REGISTRATION_ACTIVITY", "SHOWN");

        if (savedInstanceState == null) {
            showInitialFragment();
        }

        mmidWatcher = new MmidPresenter(this);
        mmidWatcher.onCancelled();

        isActive = true;
        initHandler();
        initAnalytics();

        UserData data = UserDataManager.getInstance().getUserData();
        // With no usable SIM, checkSimDetails has already shown a dialog that closes the activity,
        // so nothing further is set up.
        if (!checkSimDetails(data)) {
            return;
        }


        smsListener = new MmidResultReceiver(new Handler());
        smsListener.setListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        // Depends on initHandler from onCreate, because the handler is static and only created
        // there.
        handler.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty result means the request was interrupted, so no decision is made and the user
        // is not prompted again here.
        if (grantResults.length == 0) {
            return;
        }


        switch (requestCode) {
            case 678:
                // Permissions that were not part of the request were already granted
                Map<String, Integer> results = new HashMap<>();

                results.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                results.put(Manifest.permission.READ_CALL_LOG, PackageManager.PERMISSION_GRANTED);
                results.put(Manifest.permission.GET_ACCOUNTS, PackageManager.PERMISSION_GRANTED);
                results.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
                results.put(Manifest.permission.RECEIVE_SMS, PackageManager.PERMISSION_GRANTED);
                results.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                results.put(Manifest.permission.ANSWER_PHONE_CALLS, PackageManager.PERMISSION_GRANTED);


                for (int i = 0; i < permissions.length; i++) {
                    // Overlays the real answers. For example, if READ_CALL_LOG comes back denied,
                    // the check below fails and the denial path runs even though the other entries
                    // stay granted.
                    results.put(permissions[i], grantResults[i]);
                }

                // The four core permissions decide the outcome. GET_ACCOUNTS, RECEIVE_SMS and
                // location are not required here.
                if (results.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && results.get(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                        && results.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                        && results.get(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager
                        .PERMISSION_GRANTED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        SecureSettings securePrefs = SecureSettings.getInstance();
                        boolean hasBeenRetrieved = securePrefs.getBoolean("emailAuth", false);

                        if (hasBeenRetrieved) {
                            DeviceUtils.collectDeviceInfo(this);
                            startVerification();
                        } else {
                            new EmailAuthTask(this).executeTask(new Void[0]);
                        }
                    } else {
                        // Below API 26, GET_ACCOUNTS must also be granted before verification
                        // starts. Without it the denial path runs and offers the contacts item.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission
                                .GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                            DeviceUtils.collectDeviceInfo(this);
                            startVerification();
                        } else {
                            logPermissionDenials(results, true);
                        }
                    }
                } else {
                    // On API 26 and above no contacts item is offered, matching
                    // requestPermissions, which asks for GET_ACCOUNTS there only on the first
                    // pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        logPermissionDenials(results, false);
                    } else {
                        logPermissionDenials(results, true);
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        if (mmidReader != null) {
            // Called only after a registration has created mmidReader.
            mmidReader.onRegistrationFailed();
        }
        // The handler is resumed only after isActive is set, so handlers it runs see the activity
        // as active and error dialogs can show.
        handler.resume();
    }

    /**
     * Only acts while the activity is active. It goes back to the number screen and then posts a
     * one-button dialog through runOnUiThread. The empty negative text makes showDialog use its
     * single-button form.
     */
    @Override
    public void onTimeout() {
        Logger.info(TAG, " mmid timed out");
        if (isActive) {
            showHomeFragment();
            final String header = getString(R.string.smsnotcomingheader);
            final String body = getString(R.string.smsnotcomingbody);
            final String positiveBtnTxt = getString(R.string.btn_setup_error);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(header, body,
                            positiveBtnTxt, "", false);
                }
            });
        }
    }

    @Override
    public void onMmidInvalid() {
        // Goes back first so the dialog appears over the previous screen.
        onBackPressed();
        showDialog(getResources().getString(R.string.mmidtimedoutHeader), getResources().getString(R.string.mmidtimedoutBody),
                getResources().getString(R.string.Okay),
                getResources().getString(R.string.cancel), false);

    }

    @Override
    public boolean isWaitingForVerification() {
        return obdVerificationEnabled;
    }

    /**
     * action is either a register reply or an Integer failure code. SUCCESS and USER_EXISTS both
     * count as success for analytics. An existing user who already has a passcode is sent to
     * login, and this activity finishes.
     */
    private void handleRegistrationResponse(Object action) {
        Logger.info(TAG, "REGISTRATION_RESPONSE");
        if (action instanceof ProtoRegister.Response) {
            ProtoRegister.Response response = (ProtoRegister.Response) action;
            analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                    .setCategory("REGISTRATION")
                    .setAction(response.getStatus().equals(ProtoRegister.Response.STATUS_CODES.SUCCESS) ||
                            response.getStatus().equals
                                    (ProtoRegister.Response.STATUS_CODES.USER_EXISTS) ? "REGISTRATION_SUCCESS" : "REGISTRATION_FAILED").build());


            if (response.getStatus().equals(ProtoRegister.Response.STATUS_CODES.SUCCESS)) {
                Analytics.trackEvent("REGISTER_API", "SUCCESS");

                showSetPasscodeFragment();

                startSmsListener();

            } else if (response.getStatus().equals(ProtoRegister.Response.STATUS_CODES
                    .USER_EXISTS)) {

                Analytics.trackEvent("REGISTER_API", "USER_EXISTS");

                userExists = true;
                // An empty passcode on an existing account means the user must still set one, so
                // the passcode screen is shown, as for a new user.
                if (response.getUpin() == null || response.getUpin().equals("")) {
                    showSetPasscodeFragment();
                } else {
                    startSmsListener();
                    openLoginPopup();
                }


            } else if (response.getStatus().equals(ProtoRegister.Response.STATUS_CODES
                    .MSISDN_NOT_VERIFIED)) {

                Analytics.trackEvent("REGISTER_API", "FAILED");

                final String headerTxt = getString(R.string.veri_failed_title);
                final String bodyTxt = getString(R.string.veri_failed_message);
                final String positiveBtnTxt = getString(R.string.OK);

                showDialog(headerTxt, bodyTxt,
                        positiveBtnTxt, "", false);

                isVerifying = false;

                showHomeFragment();

            } else {
                Analytics.trackEvent("REGISTER_API", "FAILED");
                showServerError();
            }
        } else {
            // A non-reply object must be an Integer for the casts below. RegisterUserIntentService
            // posts 5 when storing the reply throws.
            isVerifying = false;
            showHomeFragment();
            // 5: server error, 6: connectivity error
            if ((int) action == 5) {
                showServerError();
            } else if ((int) action == 6) {
                showConnectivityError();
            }
        }
    }

    /**
     * Used when Android will no longer show its own prompt, so the only way to grant the
     * permission is the app settings screen.
     */
    private void showPhonePermissionDialog(ArrayList<PermissionItem> items) {
        UIUtil.showPermissionDialog(this, items, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.dismissPermissionDialog();
                UIUtil.openAppSettings(Registration.this);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.dismissPermissionDialog();
            }
        }, true);
    }

    /**
     * Both buttons do the same thing: they hide the passcode screen's progress bar if it is in the
     * current layout and dismiss the loading dialog. Neither button retries the request.
     */
    private void showErrorDialog(String title, String header, String positiveText, String
            negativeBtnText) {

        // Title, message, positive text, negative text and icon
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
        alertDialogBuilder.title(title);
        alertDialogBuilder.content(header);
        alertDialogBuilder.positiveText(positiveText);
        alertDialogBuilder.negativeText(negativeBtnText);
        alertDialogBuilder.iconRes(R.drawable.error);
        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                ProgressBar progressBar = findViewById(R.id
                        .f_setup_createpasscode_progressBar);

                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                ProgressBar progressBar = findViewById(R.id
                        .f_setup_createpasscode_progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Copies each entry by its runtime type. Null values and any other type, such as string sets,
     * are skipped. One apply at the end writes the whole batch.
     */
    private void copyPreferences(SharedPreferences.Editor editor, Map<String, ?> allPrefs) {

        for (Map.Entry<String, ?> current : allPrefs.entrySet()) {
            if (current.getValue() != null && current.getValue() instanceof String) {
                editor.putString(current.getKey(), current.getValue().toString());

            } else if (current.getValue() != null && current.getValue() instanceof Integer) {
                editor.putInt(current.getKey(), ((Integer) current.getValue()));
            } else if (current.getValue() != null && current.getValue() instanceof Long) {
                editor.putLong(current.getKey(), ((Long) current.getValue()));
            } else if (current.getValue() != null && current.getValue() instanceof Float) {
                editor.putFloat(current.getKey(), ((Float) current.getValue()));
            } else if (current.getValue() != null && current.getValue() instanceof Boolean) {
                editor.putBoolean(current.getKey(), ((Boolean) current.getValue()));
            }
        }
        editor.apply();
    }

    private void handleVerifyMsisdnResponse(Object action) {
        // The loading dialog from startVerification is dismissed first, whether the request worked
        // or failed.
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ex) {

            }
        }

        if (action instanceof ProtoVerifyMsisdn.Response) {
            handleVerifyMsisdn((ProtoVerifyMsisdn.Response) action);
        } else {
            showHomeFragment();
            if ((int) action == 5) {
                showServerError();
            } else if ((int) action == 6) {
                showConnectivityError();
            }
        }

    }

    private void handleSetUpinResponse(Object action) {

        if (action instanceof ProtoSetUpin.Response) {
            handleSetUpin((ProtoSetUpin.Response) action);
        } else {
            // Removes the passcode that onPinsEntered stored in Description before sending, so it
            // is not kept after a failure.
            Description.getInstance().clearAttribute();
            if ((int) action == 5) {
                showServerError();
            } else if ((int) action == 6) {
                showConnectivityError();
            }
        }
    }

    /**
     * Records one analytics event, with number and session id, for each permission still denied.
     * It then builds the explanation items: phone always, contacts when asked for and missing,
     * call log on API 28 and above when missing. Finally it picks which dialog to show.
     */
    private void logPermissionDenials(Map<String, Integer> results, boolean showContactsPermission) {

        if (results.get(Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            Analytics.trackEvent("REGISTRATION_CALL_PERMISSION DENIED",
                    "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                            "REGISTRATION_SESSION_ID " + registrationSessionId
            );
        }

        if (results.get(Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            Analytics.trackEvent("REGISTRATION_CALL_VERIFICATION DENIED",
                    "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                            "REGISTRATION_SESSION_ID " + registrationSessionId

            );
        }

        if (results.get(Manifest.permission.GET_ACCOUNTS) !=
                PackageManager.PERMISSION_GRANTED) {
            Analytics.trackEvent("REGISTRATION_CONTACT_PERMISSION DENIED",
                    "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                            "REGISTRATION_SESSION_ID " + registrationSessionId
            );
        }

        if (results.get(Manifest.permission.RECEIVE_SMS) !=
                PackageManager.PERMISSION_GRANTED) {
            // RECEIVE_SMS is recorded under the same event name as GET_ACCOUNTS.
            Analytics.trackEvent("REGISTRATION_CONTACT_PERMISSION DENIED",
                    "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                            "REGISTRATION_SESSION_ID " + registrationSessionId
            );
        }

        if (results.get(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            Analytics.trackEvent("REGISTRATION_LOCATION_PERMISSION DENIED",
                    "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                            "REGISTRATION_SESSION_ID " + registrationSessionId
            );
        }

        if (results.get(Manifest.permission.ANSWER_PHONE_CALLS) !=
                PackageManager.PERMISSION_GRANTED) {
            Analytics.trackEvent("REGISTRATION_ANSWER_PHONE_CALL DENIED",
                    "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                            "REGISTRATION_SESSION_ID " + registrationSessionId
            );
        }

        ArrayList<PermissionItem> items = new ArrayList<>();
        items.add(new PermissionItem(getString(R.string.permission_title_phone),
                getString(R.string.permission_message_phone),
                PermissionItem.PermissionType.PHONE));
        if (showContactsPermission && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission
                .GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            items.add(new PermissionItem(getString(R.string.permission_title_contacts),
                    getString(R.string.permission_message_email), PermissionItem.PermissionType
                    .CONTACTS));
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) !=
                    PackageManager.PERMISSION_GRANTED) {
                items.add(new PermissionItem(getString(R.string.permission_title_call_log),
                        getString(R.string.permission_message_call_log),
                        PermissionItem.PermissionType.CALL));
            }
        }

        // On API 26 and 27 only the phone-state check runs. On other versions, once
        // READ_PHONE_STATE is granted, the call-log or contacts prompt from
        // requestCallLogPermission follows. For example, on API 29 with phone state granted but
        // call log denied, the call-log dialog appears.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build
                .VERSION_CODES.O_MR1) {
            checkPhoneStatePermission(items);
        } else if (checkPhoneStatePermission(items)) {
            requestCallLogPermission();
        }

    }

    /**
     * A widget colour of 0 is treated as "not set" and replaced by the app's accent colour before
     * the dialog is built.
     */
    private void showChangelog(Long changelogVersion) {
        int accentColor = com.afollestad.materialdialogs.internal.ThemeSingleton.get().widgetColor;
        if (accentColor == 0) accentColor = getResources().getColor(R.color.colorAccent);
        WebViewDialogFragment.newInstance(false, accentColor, changelogVersion).show(
                getSupportFragmentManager(), "changelog");
    }

    @Override
    public void onResult(int resultCode, Bundle resultData) {

        // 3456 leads to the same message 3 that RegisterUserIntentService posts, carrying the
        // static register reply.
        switch (resultCode) {

            case 3456:

                Message.obtain(handler, 3,
                        registerResponse).sendToTarget();
                break;


            default:
                break;

        }

    }

    /**
     * The dialog cannot be cancelled. Pressing its button or dismissing it in any way closes the
     * activity, so the user cannot stay on a screen that cannot go on.
     */
    private void showFinishDialog(String title, String message, String positiveText) {

        // Title, message, positive text, icon, not cancelable
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
        alertDialogBuilder.title(title);
        alertDialogBuilder.content(message);
        alertDialogBuilder.positiveText(positiveText);
        alertDialogBuilder.iconRes(R.drawable.error);
        alertDialogBuilder.cancelable(false);
        alertDialogBuilder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });

        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                finish();
            }
        });

        alertDialogBuilder.show();

    }

    @Override
    public void onVerificationCodeReceived(final String smsCode) {

        // A registration started from a stored or earlier code is still in progress, so this code
        // is dropped.
        if (isVerifying) {
            return;
        }

        analyticsTracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                .setCategory("REGISTRATION")
                .setAction("VERIFICATION_CODE_RECIEVED").build());

        registerUser(smsCode);

    }

    /**
     * Returns true only when READ_PHONE_STATE is granted. Otherwise it shows either the retry
     * dialog or the settings dialog, chosen by Android's rationale flag, and returns false so the
     * caller stops.
     */
    private boolean checkPhoneStatePermission(ArrayList<PermissionItem> items) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                UIUtil.showPermissionDialog(this, items, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtil.dismissPermissionDialog();
                        requestPermissions(true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtil.dismissPermissionDialog();
                    }
                }, false);

                return false;
            } else {
                showPhonePermissionDialog(items);
                return false;
            }
        }
    }

    private void sendRegistrationRequest(String mobileNumber, String simId, String verificationCode, String deviceName
            , String version, int versionCode, String emails) {


        // Uses the nonce from this session's verify reply when there is one. Otherwise it uses the
        // one saved in the secure prefs, and a missing entry gives an empty string.
        String nonce = this.nonce;
        if (this.nonce == null) {
            SharedPreferences jsonCreds = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
            nonce = jsonCreds.getString("Nonce", "");
            if (nonce.isEmpty()) {
                nonce = "";
            }
        }

        DordaLinApplication application = DordaLinApplication.getInstance();
        // The SIM id is also recorded as the application'VolleyError customer id before the request goes
        // out.
        application.setCustomerId(simId);

        // A dual nonce is picked by comparing the SIM id with the first subscriber id
        if (!StringUtils.isEmpty(nonce)) {
            // A dual nonce "n1;n2" is split, and the half is chosen by comparing this SIM id
            // numerically with the first stored subscriber id. With subscriber ids "111;222", SIM
            // id 111 gives n1 and SIM id 222 gives n2. If the subscriber ids contain no ';', the
            // whole joined nonce is sent.
            if (nonce.contains(";")) {
                String[] nonceArray = nonce.split(";");
                if (StringUtils.isEmpty(simSubscriberId)) {
                    simSubscriberId = UpiUtils.getSimIdentifier(this);
                }

                if (!StringUtils.isEmpty(simSubscriberId) && simSubscriberId.contains(";")) {
                    String[] subscriberArray = simSubscriberId.split(";");

                    // Both values must parse as numbers. A NumberFormatException from either is
                    // not caught here.
                    if (Double.parseDouble(simId) <= Double.parseDouble(subscriberArray[0])) {
                        nonce = nonceArray[0];
                    } else {
                        nonce = nonceArray[1];
                    }
                }
            }
        }

        SharedPreferences preferences = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
        // The timestamps are read as strings. An empty value is sent as 0, and any other value
        // must parse with Long.valueOf.
        String merchantListTimestampInString = preferences.getString("merchantListUpdatedTimestamp", "");
        String accountMasterTimestampInString = preferences.getString("accountMasterUpdatedTimestamp", "");

        ProtoRegister.Request request = ProtoRegister.Request.newBuilder()
                .setMsisdn(UpiUtils.encodeData(mobileNumber))
                .setSimId(UpiUtils.encodeData(simId))
                .setVericode(verificationCode)
                .setDeviceName(deviceName)
                .setVersionName(version).setVersion(versionCode)
                .setEmails(UpiUtils.encodeData(emails))
                .setRandomI(nonce)
                .setDeviceId(UpiUtils.getDeviceSerial(this)).setRegistrationSessionId
                        (registrationSessionId == null ? "" : registrationSessionId)
                .setMerchantListUpdatedTimestamp(!StringUtils.isEmpty(merchantListTimestampInString) ? Long.valueOf(merchantListTimestampInString) : 0L)
                .setAccountMasterUpdatedTimestamp(!StringUtils.isEmpty(accountMasterTimestampInString) ? Long.valueOf
                        (accountMasterTimestampInString) : 0L)
                .build();

        Analytics.trackEvent("REGISTER_API", "INITIATED");

        // The success listener keeps the reply in the static field. It then queues
        // RegisterUserIntentService with the SIM id and number, so the database writes run off the
        // UI thread and the reply reaches handleRegistrationResponse through message 3.
        ProtoRequest<ProtoRegister.Response> protoRegisterRequest =
                new ProtoRequest<>(Request.Method.POST, "https://m.payhost.example/pay_server/customer/registration", request,
                        ProtoRegister.Response.getDefaultInstance(), new Response.Listener<ProtoRegister.Response>() {

                    @Override
                    public void onResponse(ProtoRegister.Response response) {
                        //OnResult receives this
                        registerResponse = response;
                        if (response.getStatus().equals(ProtoRegister.Response.STATUS_CODES
                                .SUCCESS)) {
                            Analytics.trackEvent("REGISTRATION_FLOW_EVENT REGISTER_API" +
                                    " " + "SUCCESS", "REGISTRATION_MOBILE_NUMBER " + mobileNumber + " " +
                                    "REGISTRATION_SESSION_ID " + registrationSessionId
                            );
                        } else {
                            Analytics.trackEvent("REGISTRATION_FLOW_EVENT REGISTER_API" +
                                    " " + "FAILED", "REGISTRATION_MOBILE_NUMBER " + mobileNumber + " " +
                                    "REGISTRATION_SESSION_ID " + registrationSessionId
                            );
                        }
                        UserDataManager dataManager = UserDataManager.getInstance();
                        UserData data = dataManager.getUserData();
                        // The flag is set and the current user record is saved again before the
                        // storage job is queued.
                        KeyValueStore.getInstance().putBoolean("IS_SUBSCRIPTION_ID_UPDATED", true);
                        dataManager.saveUserData(data);
                        Intent intent = new Intent(getApplicationContext(), RegisterUserIntentService.class);
                        intent.putExtra("simId", simId);
                        intent.putExtra("phoneNum", getMobileNumber());
                        try {
                            // JobIntentService work for one service class must always use the same
                            // job id, here 1006. An IllegalArgumentException while queuing is only
                            // logged, and then no message 3 is ever posted.
                            androidx.core.app.JobIntentService.enqueueWork(Registration.this, RegisterUserIntentService.class, 1006, intent);
                        } catch (IllegalArgumentException ex) {
                            Logger.error(TAG, ex.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Cleared so that an incoming SMS code can retry the registration after a
                        // failed request.
                        isVerifying = false;


                        // When error.networkResponse is present, any statusCode other than 200 shows the server error,
                        // and a statusCode of 200 ends here with no message. Without it, the
                        // failure is treated as a connectivity problem.
                        if (error != null) {
                            NetworkResponse response = error.networkResponse;
                            if (response != null) {
                                if (response.statusCode != 200) {
                                    Analytics.trackEvent("REGISTRATION_FLOW_EVENT REGISTER_API SERVER_ERROR", "REGISTRATION_MOBILE_NUMBER " + mobileNumber + " " +
                                            "REGISTRATION_SESSION_ID " + registrationSessionId);
                                    showServerError();
                                }
                                return;
                            }
                        }

                        Analytics.trackEvent("REGISTRATION_FLOW_EVENT REGISTER_API INTERNET_ISSUE", "REGISTRATION_MOBILE_NUMBER " + mobileNumber + " " +
                                "REGISTRATION_SESSION_ID " + registrationSessionId);
                        showConnectivityError();
                    }
                });

        // Lets the request be found or cancelled through the shared class tag.
        protoRegisterRequest.setTag(TAG);

        // 70 second timeout, no retries
        VolleyManager.getInstance(getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRegisterRequest,
                new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    @Override
    public boolean isRegistrationActive() {
        return isActive;
    }

    /**
     * Checks the two entries first. The SessionCipher must be initialised from the pin and the
     * stored modulus before sendSetUpinRequest, because generatePasscode reads that cipher.
     * Initialisation errors are only logged. A null subscriber id stops before the request.
     */
    @Override
    public void onPinsEntered(String setTextPinOne, String setTextPinTwo, View view) {
        hideKeyboard();

        if (validatePasscodes(setTextPinOne, setTextPinTwo)) {

            UserData data = UserDataManager.getInstance().getUserData();
            if (data != null && data.getModulus() != null) {
                try {
                    SessionCipher.getInstance().init(setTextPinOne.toCharArray(), data.getModulus());
                } catch (NoSuchAlgorithmException e) {
                    Logger.verbose(TAG, "NoSuchAlgorithmException onpasscodeEntered: " +
                            e.getMessage());
                } catch (InvalidKeySpecException e) {
                    Logger.verbose(TAG, "InvalidKeySpecException on onpasscodeEntered: " +
                            e.getMessage());
                }
            }

            // The pin is stored in Description before the request. handleSetUpin builds the
            // description from the saved record on success and clears this attribute on failure.
            Description.getInstance().setAttribute(setTextPinOne);
            String subscriberId = fetchSubscriberId();
            if (subscriberId == null) {
                return;
            }
            sendSetUpinRequest(setTextPinOne, data.getMsisdn(), subscriberId);
        }
    }

    /**
     * On SUCCESS it saves the OBD flag and the nonce, clears the back stack and shows the code
     * entry screen. The screen gets the session id and each optional timing, mode and stub value
     * only when the reply has it, so absent fields are not passed as defaults. Any other status
     * only shows a toast.
     */
    private void handleVerifyMsisdn(ProtoVerifyMsisdn.Response response) {

        if (response.getStatus().equals(ProtoVerifyMsisdn.Response.STATUS_CODES.SUCCESS)) {
            Logger.info("OBDCall", "enabled = " + response.getObdVerificationEnabled());
            obdVerificationEnabled = response.getObdVerificationEnabled();
            nonce = response.getNonce();
            SharedPreferences.Editor editor = DordaLinApplication.getInstance().getPreLoginSecurePrefs().edit();
            editor.putString("Nonce", response.getNonce());
            // commit writes synchronously, so the nonce is on disk before the register request may
            // read it, even if the activity is recreated in between.
            editor.commit();
            androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                try {
                    // Flag 1 pops every entry, so back from the code screen does not return to
                    // earlier screens. Failures of the pop are ignored.
                    fm.popBackStack(null, 1);
                } catch (Exception e) {
                }
            }

            Analytics.trackEvent("FRAGMENT_NAVIGATION VERIFY_MSISDN_FRAGMENT", "SHOWN");

            VerifyMsisdnFragment ueFragment = new VerifyMsisdnFragment();
            ueFragment.setMobileNumber(phoneNumber);


            Bundle b = new Bundle();

            b.putString("sessionId", registrationSessionId);

            if (response.hasModeSwitchDuration()) {
                b.putInt("modeSwitchDuration", response.getModeSwitchDuration());
            }

            if (response.hasTimeOutDuration()) {
                b.putInt("timeOutDuration", response.getTimeOutDuration());
            }

            if (response.hasVerificationMode()) {
                b.putSerializable("verificationMode", response.getVerificationMode());
            }

            if (response.getIsStubbed()) {
                b.putBoolean("isStub", response.getIsStubbed());
                b.putString("stubCode", response.getStubbedVerificationCode());
            }

            ueFragment.setArguments(b);

            // An IllegalStateException from a commit after the state was saved is caught. The code
            // screen is then not shown.
            try {
                androidx.fragment.app.FragmentTransaction fk = fm.beginTransaction();
                fk.replace(R.id.container, ueFragment, "verify");
                fk.commit();
            } catch (IllegalStateException ex) {

            }


        } else {
            showToast("Failed to verify");
        }

    }

    /**
     * On SUCCESS it stores the server's passcode value, the set flag and the encrypted key under
     * the UserData class lock, the same lock RegisterUserIntentService holds, so the two never
     * write the record at once. The description is rebuilt from the saved record, and the bank
     * account setup screen follows.
     */
    private void handleSetUpin(ProtoSetUpin.Response response) {
        UserDataManager dataManager = UserDataManager.getInstance();
        if (response.getStatus().equals(ProtoSetUpin.Response.STATUS_CODES.SUCCESS)) {
            synchronized (UserData.class) {

                UserData data = dataManager.getUserData();

                data.setUpinSecure(response.getUpin());
                data.setUpinSet(true);
                data.setEncryptedValue(response.getSymk());
                Description.getInstance().createDescriptionFromRecord(data);
                dataManager.saveUserData(data);

            }


            userExists = true;


            if (!userExists) {
                PromoCodeFragment pf = new PromoCodeFragment();
                androidx.fragment.app.FragmentTransaction fk = getSupportFragmentManager().beginTransaction();
                fk.replace(R.id.container, pf);
                try {
                    fk.commitAllowingStateLoss();
                } catch (Exception e) {

                }
            } else {
                // Committed allowing state loss, because the reply may arrive after the activity
                // saved its state.
                MerchantSetupBankAccountFragment msbaf = new MerchantSetupBankAccountFragment();
                androidx.fragment.app.FragmentTransaction fk = getSupportFragmentManager().beginTransaction();
                fk.replace(R.id.container, msbaf);
                try {
                    fk.commitAllowingStateLoss();
                } catch (Exception e) {

                }
            }

        } else {
            Logger.info(TAG, " setting upin failed");
            Description.getInstance().clearAttribute();
        }

    }

    /**
     * Sends only the value SessionCipher derives from the pin, never the pin itself, together with
     * the encoded number and SIM id. The reply goes straight to handleSetUpinResponse. Errors
     * follow the same pattern as the other requests: a non-200 response is a server error, and no
     * response at all is a connectivity error.
     */
    private void sendSetUpinRequest(String upin, String msisdn, String simId) {

        String encodedUpin = SessionCipher.getInstance().generatePasscode(upin);

        ProtoSetUpin.Request request = ProtoSetUpin.Request.newBuilder()
                .setMsisdn(UpiUtils.encodeData(msisdn)).setSimId(UpiUtils.encodeData(simId))
                .setUpin(encodedUpin).build();

        Analytics.trackEvent("SET_UPIN_API", "INITIATED");

        ProtoRequest<ProtoSetUpin.Response> setUpinRequest =
                new ProtoRequest<>(Request.Method.POST, "https://m.payhost.example/pay_server/customer/set_upin", request,
                        ProtoSetUpin.Response.getDefaultInstance(), new Response.Listener<ProtoSetUpin.Response>() {

                    @Override
                    public void onResponse(ProtoSetUpin.Response response) {
                        handleSetUpinResponse(response);

                        if (response.getStatus().equals(ProtoSetUpin.Response.STATUS_CODES.SUCCESS)) {
                            Analytics.trackEvent("SET_UPIN_API", "SUCCESS");
                        } else {
                            Analytics.trackEvent("SET_UPIN_API", "FAILED");
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            NetworkResponse response = error.networkResponse;
                            if (response != null) {
                                if (response.statusCode != 200) {
                                    Analytics.trackEvent("SET_UPIN_API", "SERVER_ERROR");
                                    showServerError();
                                }
                                return;
                            }
                        }

                        Analytics.trackEvent("SET_UPIN_API", "INTERNET_ISSUE");

                        showConnectivityError();
                    }
                });

        setUpinRequest.setTag(TAG);

        // 70 second timeout, no retries
        VolleyManager.getInstance(getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(setUpinRequest,
                new DefaultRetryPolicy(70000, 0, 0.0F));

    }

    @Override
    public void onMmidReceived(String mmid, long accountId) {
        // Forwards the input to the presenter created in onCreate.
        mmidWatcher.onInputReceived(mmid, accountId);
    }

    @Override
    public void onInvalidMmid(Long invalidNumber) {
        // Goes back first, then opens the changelog dialog with the given number as its version
        // argument.
        onBackPressed();
        Logger.info(TAG, "invalidMmidRecieved");
        showChangelog(invalidNumber);

    }

    /**
     * An empty negative text gives a one-button dialog. In both forms only the positive button can
     * close the activity, and only when finishOnDismiss is true. The negative button just closes
     * the dialog.
     */
    private void showDialog(String title, String message, String positiveBtnTxt, String
            negBtnTxt, final boolean finishOnDismiss) {

        if (StringUtils.isEmpty(negBtnTxt)) {
            // Title, message, positive text and icon
            MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
            alertDialogBuilder.title(title);
            alertDialogBuilder.content(message);
            alertDialogBuilder.positiveText(positiveBtnTxt);
            alertDialogBuilder.iconRes(R.drawable.error);

            alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    if (finishOnDismiss) {
                        finish();
                    }
                }
            });
            alertDialogBuilder.show();

        } else {


            // Title, message, positive text, negative text and icon
            MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
            alertDialogBuilder.title(title);
            alertDialogBuilder.content(message);
            alertDialogBuilder.positiveText(positiveBtnTxt);
            alertDialogBuilder.negativeText(negBtnTxt);

            alertDialogBuilder.iconRes(R.drawable.error);

            alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    if (finishOnDismiss) {
                        finish();
                    }
                }
            });
            alertDialogBuilder.show();
        }


    }

    /**
     * For a known user it first copies number, secure passcode and customer id into UserSession.
     * The SIM state is read from the record's active slot on dual-SIM phones and from SimUtils
     * otherwise, with SimUtils also used when slot access throws. Only SIM_STATE_ABSENT blocks
     * sign-up, so states such as locked or not ready still pass.
     */
    private boolean checkSimDetails(UserData data) {
        String fromWhere = TAG;
        Logger.info(fromWhere, "Checking User SIM DETAIL");
        int simState;
        if (data != null) {


            UserSession.INSTANCE.msisdn = data.getMsisdn();
            UserSession.INSTANCE.msisdn = data.getMsisdn();

            UserSession.INSTANCE.authToken = data.getUpinSecure();
            UserSession.INSTANCE.id = data.getCustomerId();


            try {
                if (SimUtil.hasDualSim(this)) {
                    Logger.info(fromWhere, "FOUND DUAL SIM with slot " + data.getActiveSlotId());

                    // Slot id 0 reads the first SIM'VolleyError state; any other value reads the second.
                    if (data.getActiveSlotId() == 0) {
                        simState = SimUtil.getSimState();
                    } else {
                        simState = SimUtil.getSecondSimState();
                    }


                } else {
                    simState = SimUtils.getSimState(this);
                }


            } catch (SimAccessException e) {
                Logger.info(fromWhere, "SIM STATE ERROR", e);
                simState = SimUtils.getSimState(this);
            }
        } else {

            // A new user has no saved slot, so the first SIM, then the second, then SimUtils are
            // tried in turn until one is not absent. For example, an empty first slot and a ready
            // second slot gives the second slot's state.
            Logger.info(fromWhere, "New User ");
            simState = getSimState(true);
            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                simState = getSimState(false);
            }

            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                simState = SimUtils.getSimState(this);
            }
            Logger.info(fromWhere, "FOUND SIM STATE " + simState);

        }

        String message = SimUtils.getSimStateMessage(this);

        if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            String positiveText = getResources().getString(R.string.Okay);
            showFinishDialog(getResources().getString(R.string.dialog_title_sim_not_ready), message,
                    positiveText);
            Analytics.trackEvent("SIM_STATUS", "NOT_FOUND");

            return false;
        }
        return true;
    }

    /**
     * When the error is a com.google.android.gms.auth.UserRecoverableAuthException, its intent is started with request code 177, and a
     * failure to start it is ignored. Other errors are only logged.
     */
    public void onGoogleAuthError(Throwable error) {
        if (error instanceof com.google.android.gms.auth.UserRecoverableAuthException) {
            final Intent recover = ((com.google.android.gms.auth.UserRecoverableAuthException) error).getIntent();
            try {
                startActivityForResult(recover, 177);
            } catch (Exception ex) {

            }
        } else {
            Logger.verbose("TAAG", "Cannot request Google Account Access", error);
        }
    }

    /**
     * Must be started on the UI thread. doInBackground blocks a worker thread while the SMS
     * retriever starts, and onPostExecute then sends the code request on the UI thread. The
     * request's reply goes straight to handleVerifyMsisdnResponse.
     */
    class GenerateCodeTask extends AsyncTask<Void, Void, Void> {

        ProtoVerifyMsisdn.GenCodeRequest request;

        public GenerateCodeTask(ProtoVerifyMsisdn.GenCodeRequest request) {
            this.request = request;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Start the SMS retriever and wait up to five seconds for it
            com.google.android.gms.tasks.Task<Void> task =
                    com.google.android.gms.auth.api.phone.SmsRetriever.getClient(DordaLinApplication.getAppContext()).startSmsRetriever();

            try {
                // Waits at most 5000 ms. A timeout, interruption or failure is only logged and the
                // code request is still sent.
                com.google.android.gms.tasks.Tasks.await(task, 5000L, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                Logger.error(TAG, "SmsRetrieverClient " + e.getMessage());
            } catch (InterruptedException e) {
                Logger.error(TAG, "SmsRetrieverClient " + e.getMessage());
            } catch (TimeoutException e) {
                Logger.error(TAG, "SmsRetrieverClient " + e.getMessage());
            }

            // Listeners added to an already finished Task are still called, so these record the
            // result even though the await above has returned. After a timeout they fire once the
            // task completes.
            task.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Analytics.trackEvent("REGISTRATION_SMS_RETERIVER INITIATED",
                            "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                                    "REGISTRATION_SESSION_ID " + registrationSessionId
                    );
                }

            });

            task.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Analytics.trackEvent("REGISTRATION_SMS_RETERIVER FAILED",
                            "REGISTRATION_MOBILE_NUMBER " + phoneNumber + " " +
                                    "REGISTRATION_SESSION_ID " + registrationSessionId
                    );
                }

            });
            return null;

        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            ProtoRequest<ProtoVerifyMsisdn.Response> verificationRequest =
                    new ProtoRequest<>(Request.Method.POST, "https://m.payhost.example/pay_server/customer/get_msisdn_code", request,
                            ProtoVerifyMsisdn.Response.getDefaultInstance(), new Response.Listener<ProtoVerifyMsisdn.Response>() {

                        @Override
                        public void onResponse(ProtoVerifyMsisdn.Response response) {
                            handleVerifyMsisdnResponse(response);


                            if (response.getStatus().equals(ProtoVerifyMsisdn.Response
                                    .STATUS_CODES.SUCCESS)
                                    ) {
                                Analytics.trackEvent("GENERATE_VERIFICATION_CODE_API", "SUCCESS");
                            } else {
                                Analytics.trackEvent("GENERATE_VERIFICATION_CODE_API", "FAILED");
                            }


                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (error != null) {
                                NetworkResponse response = error.networkResponse;
                                if (response != null) {
                                    // A response with status 200 ends here with no dialog. No
                                    // response at all is treated as a connectivity problem.
                                    if (response.statusCode != 200) {
                                        Analytics.trackEvent("GENERATE_VERIFICATION_CODE_API", "SERVER_ERROR");
                                        showServerError();
                                    }
                                    return;
                                }
                            }

                            Analytics.trackEvent("GENERATE_VERIFICATION_CODE_API", "INTERNET_ISSUE");

                            showConnectivityError();
                        }
                    });

            verificationRequest.setTag(TAG);

            // 70 second timeout, no retries
            VolleyManager.getInstance(getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(verificationRequest,
                    new DefaultRetryPolicy(70000, 0, 0.0F));
        }

    }

    /**
     * Stores the registration response away from the UI thread, then posts message 3 to the
     * activity'VolleyError handler. simId and phoneNum come from the intent extras.
     */
    public static class RegisterUserIntentService extends androidx.core.app.JobIntentService {


        /**
         * Filled in each time onHandleWork runs, from the application context and the intent
         * extras.
         */
        Context appContext;
        String simId;
        String phoneNum;

        /**
         * Copies the promocode only when it is non-empty, and the reward texts only when the reply
         * carries them, so values already on the record are kept when a field is absent.
         */
        private void applyRegistrationExtras(ProtoRegister.Response registerResponse, UserData data) {
            if (registerResponse.getPromocode() != null && !registerResponse.getPromocode().isEmpty()) {
                data.setPromocode(registerResponse.getPromocode());
            }
            Logger.info(TAG, "PromoCode:" + registerResponse.getPromocode());

            if (registerResponse.hasAddAccountRewardDesc()) {
                data.setAddAccountRewardDesc(registerResponse.getAddAccountRewardDesc());
            }

            Logger.info(TAG, "getSmallInfo:" + registerResponse.getAddAccountRewardDesc());

            if (registerResponse.hasSmallInfo()) {
                data.setDefaultRewardDescription(registerResponse
                        .getSmallInfo());
            }
            Logger.info(TAG, "getSmallInfo:" + registerResponse.getSmallInfo());
            Logger.info(TAG, "getOfferList:" + registerResponse.getOfferList());
            Logger.info(TAG, "getPromocodetxt:" + registerResponse.getPromocodetxt());
            Logger.info(TAG, "getRefermsg:" + registerResponse.getRefermsg());

        }

        /**
         * Each operator save method opens and commits its own ActiveAndroid transaction.
         * onHandleWork calls them while its own transaction is still open, so these transactions
         * sit inside it. A null list returns before any transaction starts.
         */
        private void saveDthOperators(ProtoRegister.Response registerResponse) {
            List<ProtoRegister.TelecomOperator> dthOperatorList = registerResponse.getDthOperatorList();

            if (dthOperatorList == null) {
                return;
            }

            SyncPersister persister = SyncPersister.getInstance();

            ActiveAndroid.beginTransaction();

            for (ProtoRegister.TelecomOperator operator : dthOperatorList) {
                persister.saveTelecomOperator(operator.getOperatorname(), operator.getOperatorid(), TelecomOperator
                        .OperatorType.DTH, operator.getExtraData(), operator.getEnabled());
            }

            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();

        }

        /**
         * Same pattern as saveDthOperators, storing the electricity operator list.
         */
        private void saveElectricityOperators(ProtoRegister.Response registerResponse) {

            List<ProtoRegister.TelecomOperator> eleOperatorList = registerResponse.getElectricityOperatorList();

            if (eleOperatorList == null) {
                return;
            }

            SyncPersister persister = SyncPersister.getInstance();

            ActiveAndroid.beginTransaction();

            for (ProtoRegister.TelecomOperator operator : eleOperatorList) {
                persister.saveTelecomOperator(operator.getOperatorname(), operator.getOperatorid(), TelecomOperator
                        .OperatorType.ELECTRICITY, operator.getExtraData(), operator.getEnabled());
            }


            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();

        }

        /**
         * Same pattern, storing the landline operator list.
         */
        private void saveLandlineOperators(ProtoRegister.Response register) {

            List<ProtoRegister.TelecomOperator> llOperatorList = register.getLandlineOperatorList();

            if (llOperatorList == null) {
                return;
            }

            SyncPersister persister = SyncPersister.getInstance();
            ActiveAndroid.beginTransaction();

            for (ProtoRegister.TelecomOperator operator : llOperatorList) {
                persister.saveTelecomOperator(operator.getOperatorname(), operator.getOperatorid(), TelecomOperator
                        .OperatorType.LANDLINE, operator.getExtraData(), operator.getEnabled());
            }

            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();

        }

        /**
         * Same pattern, storing the recharge operator list.
         */
        private void saveRechargeOperators(ProtoRegister.Response registerResponse) {

            List<ProtoRegister.TelecomOperator> rechargeOperatorList = registerResponse.getRechargeOperatorList();

            if (rechargeOperatorList == null) {
                return;
            }

            SyncPersister persister = SyncPersister.getInstance();
            ActiveAndroid.beginTransaction();

            for (ProtoRegister.TelecomOperator operator : rechargeOperatorList) {
                persister.saveTelecomOperator(operator.getOperatorname(), operator.getOperatorid(), TelecomOperator
                        .OperatorType.RECHARGE, operator.getExtraData(), operator.getEnabled());
            }

            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();


        }

        // Stores the registration response in the local database
        @Override
        protected void onHandleWork(Intent intent) {
            appContext = getApplicationContext();

            simId = intent.getStringExtra("simId");
            phoneNum = intent.getStringExtra("phoneNum");


            UserDataManager dataManager = UserDataManager.getInstance();


            // Only used for the duration logged in the finally block.
            long startTime = System.currentTimeMillis();

            Logger.info("registration ", "started processing registration response");

            // Holds the same UserData class lock as handleSetUpin for the whole save, so the user
            // record is never written by both at once.
            synchronized (UserData.class) {
                Analytics.trackEvent("REGISTRATION_RESPONSE_STORAGE", "STARTED");
                // One transaction covers every write below. It is marked successful only at the
                // end of the try, so an exception anywhere rolls everything back and posts failure
                // code 5.
                ActiveAndroid.beginTransaction();

                try {

                    ProtoRegister.Response registerResponse = Registration.registerResponse;

                    // With no reply stored, the finally block still ends the transaction, writes
                    // the merchant timestamp and stops the service, but no message is posted.
                    if (registerResponse == null) {
                        return;
                    }

                    StringBuilder modulus = new StringBuilder();

                    // The modulus pieces are joined only when the merchant list is non-empty, and
                    // the result is only logged.
                    if (registerResponse.getMerchantsList() != null && registerResponse.getMerchantsList().size() > 0) {


                        for (ProtoRegister.Response.Modulus m : registerResponse.getModulusList()) {
                            modulus.append(m.getMod());
                        }

                    }

                    String cardTypesAvailable = "";

                    if (registerResponse.getValidCards() != null) {
                        cardTypesAvailable = registerResponse.getValidCards();
                    }
                    Logger.info(TAG, " valid cards =  " + cardTypesAvailable);

                    String publicExponent = registerResponse.getExponent();
                    Logger.info("alex", "modulus = " + modulus);
                    Logger.info("alex", "exponent = " + publicExponent);
                    Logger.info("alex", "upin_from_server present = " + (registerResponse.getUpin() != null));
                    Logger.info("alex", "getTransactionSeqNumber = " + registerResponse
                            .getTransactionSeqNumber());

                    int uMelody = registerResponse.getUMelody();
                    int uAck = registerResponse.getUAck();
                    int uCred = registerResponse.getUCred();

                    UserData data = dataManager.getUserData();

                    // A missing record is replaced by a fresh one built with the builder's
                    // defaults, then filled from the reply.
                    if (data == null) {
                        data = new UserData.UserDataBuilder().build();
                    }

                    data.setMsisdn(phoneNum);
                    data.setSimId(simId);
                    // A volume of 0.0 counts as not sent and becomes 80.0. Any other value, such
                    // as 65.0, is kept as it is.
                    data.setVolume(registerResponse.getVolume() == 0.0 ? 80.0 : registerResponse
                            .getVolume());
                    data.setEnableCreditCard(registerResponse.getShowCard());

                    applyRegistrationExtras(registerResponse, data);

                    // All three values must be 0 or 1 to be stored. With uAck = 2, none of the
                    // three is written and the record is marked not synced.
                    if (uMelody > 1 || uMelody < 0
                            || uAck > 1 || uAck < 0
                            || uCred > 1 || uCred < 0) {
                        data.setUbeamParamsSynced(false);
                    } else {
                        data.setUMelody(uMelody);
                        data.setUAck(uAck);
                        data.setUCred(uCred);
                        data.setUbeamParamsSynced(true);

                    }

                    KeyValueStore store = KeyValueStore.getInstance();
                    store.putLong("P2P_PER_TRANSACTION_LIMIT_NON_UPI", registerResponse.getP2PPerTransactionLimitNonUpi());
                    store.putLong("P2P_PER_TRANSACTION_LIMIT_UPI", registerResponse.getP2PPerTransactionLimitUpi());

                    data.setMinSupportedVersion(registerResponse.getMinVersionSupported());

                    SyncPersister persister = SyncPersister.getInstance();

                    for (ProtoRegister.Response.Bank aBankDetails : registerResponse.getBanksList()) {

                        persister.saveRegisterBank(aBankDetails);

                    }


                    //Bind With Default Wallet
                    if (registerResponse.hasYesBankWallet()) {

                        Logger.info(TAG, "wallet found, saving walletId = " + registerResponse.getYesBankWallet().getWalletId());
                        WalletAccountSetup.createWallet(registerResponse.getYesBankWallet().getWalletId());

                        persister.saveRegisterWallet(registerResponse);

                    } else {

                        if (registerResponse.getGenerateWallet()) {

                            Logger.info(TAG, "making yes bank wallet instance");

                            WalletAccountSetup.createDefaultWallet();

                        }

                    }

                    if (registerResponse.getPreviousRewardsList() != null) {
                        for (ProtoRegister.Response.RewardGiven rewardGiven : registerResponse.getPreviousRewardsList()) {
                            RewardGivenModel.Builder builder = new RewardGivenModel.Builder();
                            builder.withRewardDesc(rewardGiven.getRewardDesc());
                            // The reward amount arrives as text. A value that is not a number
                            // throws, which rolls back the whole save and reports failure code 5.
                            builder.withAmount
                                    (Double.parseDouble(rewardGiven.getRewardAmount()));
                            builder.withRewardId(rewardGiven.getRewardId());
                            builder.withRewardType(rewardGiven.getRewardType());
                            builder.withTimestamp(String.valueOf(rewardGiven.getTimestamp()));
                            builder.build().save();
                        }
                    }

                    for (ProtoRegister.Response.BankField field : registerResponse.getBankFieldsList()) {
                        BankFieldModel bankFieldModel = new BankFieldModel();
                        bankFieldModel.setFieldId(field.getFieldId());
                        bankFieldModel.setFieldName(field.getFieldDisplayName());
                        bankFieldModel.save();
                    }


                    double merchantCredit;
                    try {
                        merchantCredit = registerResponse.getCredit();
                    } catch (NumberFormatException ex) {
                        merchantCredit = 0.0;
                    }

                    double userCredit;
                    try {
                        userCredit = registerResponse.getGcredit();
                    } catch (NumberFormatException ex) {
                        userCredit = 0.0;
                    }


                    // The merchant credit coupon is created once with id 1, and its value is
                    // overwritten on every registration. The generic credit coupon below is
                    // handled the same way with id 2.
                    CouponModel couponModel = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
                    if (couponModel == null) {
                        CouponModel.Builder couponBuilder = new CouponModel.Builder();
                        couponBuilder.withCouponId(1L);
                        couponBuilder.withCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
                        couponBuilder.withCreatedDate(new Date());
                        couponBuilder.withModifiedDate(new Date());
                        couponModel = couponBuilder.build();
                    }

                    couponModel.setModifiedDate(new Date());
                    couponModel.setCouponValue(Double.valueOf(merchantCredit));
                    couponModel.save();

                    CouponModel couponGeneric = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);

                    if (couponGeneric == null) {
                        CouponModel.Builder couponBuilder = new CouponModel.Builder();
                        couponBuilder.withCouponId(2L);
                        couponBuilder.withCouponType(CouponModel.CouponType.GENERIC_CERDIT);
                        couponBuilder.withCreatedDate(new Date());
                        couponBuilder.withModifiedDate(new Date());
                        couponGeneric = couponBuilder.build();
                    }
                    couponGeneric.setModifiedDate(new Date());
                    couponGeneric.setCouponValue(Double.valueOf(userCredit));
                    couponGeneric.save();


                    if (registerResponse.getStatus()
                            .equals(ProtoRegister.Response.STATUS_CODES.SUCCESS)) {
                        Logger.info(TAG, "credits from response = " + registerResponse.getCredit());

                        // The reward is recorded only once per reward id. Its timestamp is in
                        // seconds, which is why the milliseconds are divided by 1000.
                        if (registerResponse.getRewardId() != null
                                && RewardGivenModel.findByRewardId(registerResponse.getRewardId()) == null) {
                            RewardGivenModel.Builder builder = new RewardGivenModel.Builder();
                            builder.withRewardId(registerResponse.getRewardId());
                            builder.withRewardType(registerResponse.getRewardType());
                            builder.withAmount(merchantCredit);
                            builder.withRewardDesc(registerResponse.getRewardDesc());
                            builder.withTimestamp(Long.toString(System.currentTimeMillis() / 1000L));
                            builder.build().save();
                        }

                        // A new user is marked verified and gets the customer id and both key
                        // pairs, and the record is saved at once.
                        data.setMsisdn(phoneNum);
                        data.setMsisdnVerified(true);
                        data.setSimId(simId);
                        data.setCustomerId(registerResponse.getCustomerId());
                        data.setExponent(registerResponse.getNormalExponent());
                        data.setModulus(registerResponse.getNormalModulus());
                        data.setUbeamExponent(registerResponse.getUbeamExponent());
                        data.setUbeamModulus(registerResponse.getUbeamModulus());
                        dataManager.saveUserData(data);

                        KeyValueStore.getInstance().putBoolean("is_p2p", registerResponse.getShowP2P());
                        Logger.info(TAG, "inside success credits in response were = " + registerResponse.getCredit());
                    } else if (registerResponse.getStatus()
                            .equals(ProtoRegister.Response.STATUS_CODES.USER_EXISTS)) {
                        // An existing user with a passcode on file has it stored in the secure
                        // prefs with commit and is marked as having one. This branch does not set
                        // the verified flag. The branch below, with no passcode, marks the number
                        // verified and the passcode unset.
                        if (registerResponse.getUpin() != null
                                && !registerResponse.getUpin().equals("")) {

                            data.setMsisdn(phoneNum);
                            data.setSimId(simId);
                            data.setCustomerId(registerResponse.getCustomerId());
                            data.setExponent(registerResponse.getNormalExponent());
                            data.setModulus(registerResponse.getNormalModulus());
                            data.setUbeamExponent(registerResponse.getUbeamExponent());
                            data.setUbeamModulus(registerResponse.getUbeamModulus());
                            data.setUpinSet(true);
                            SharedPreferences securePrefs = DordaLinApplication.getInstance().getPreLoginSecurePrefs();

                            SharedPreferences.Editor editor = securePrefs.edit();

                            editor.putString("UserHashedPsw", registerResponse.getUpin());
                            editor.commit();


                            Logger.info("Hashed pin in registration response ", "received");

                            data.setFirstAccount(registerResponse.getAddAccountCreditGiven());
                            Logger.info(TAG, "Setting Fruit");

                            Logger.info(TAG, "Symmetric key received");

                            // Both existing-user branches derive the stored encrypted value from
                            // the symmetric key and both moduli.
                            data.setEncryptedValueFrom(registerResponse.getSymk(), registerResponse.getNormalModulus(), registerResponse.getUbeamModulus());

                        } else {

                            Logger.info("Symmetric ", "received");
                            data.setMsisdn(phoneNum);
                            data.setMsisdnVerified(true);
                            data.setSimId(simId);
                            data.setCustomerId(registerResponse.getCustomerId());
                            data.setExponent(registerResponse.getNormalExponent());
                            data.setModulus(registerResponse.getNormalModulus());
                            data.setUbeamExponent(registerResponse.getUbeamExponent());
                            data.setUbeamModulus(registerResponse.getUbeamModulus());
                            data.setUpinSet(false);

                            data.setFirstAccount(registerResponse.getAddAccountCreditGiven());

                            data.setEncryptedValueFrom(registerResponse.getSymk(), registerResponse.getNormalModulus(), registerResponse.getUbeamModulus());

                        }

                        dataManager.saveUserData(data);
                        KeyValueStore.getInstance().putBoolean("is_p2p", registerResponse.getShowP2P());

                        // Restores each bank account. The MMID is decrypted, and the encrypted
                        // form is kept when decoding fails. The account number is decoded and the
                        // bank master is looked up by name, so it can be null. The input field
                        // JSON becomes a Map, and tap pay is enabled for every bank account.
                        for (ProtoRegister.Response.Account aDetails : registerResponse.getAccountsList()) {
                            AccountMasterModel masterModel = AccountMasterModel.findByNameAndType(aDetails.getBankName(), AccountMasterModel.AccountType.BANK);

                            String mmid = aDetails.getMmid();

                            try {

                                mmid = ModelCipher.getInstance().decrypt(mmid);

                            } catch (DecoderException e) {
                                Logger.verbose(TAG, "DecoderException in fetching in getAccountsList: " + e.getMessage());
                            }


                            AccountModel.AccountBuilder builder = new AccountModel.AccountBuilder();
                            builder.setAccountId(aDetails.getPk());
                            builder.setAccountType(AccountMasterModel.AccountType.BANK);
                            builder.setAccountPrimaryNumber(UpiUtils.decodeData(aDetails.getAccountNo()));
                            builder.setAccountMaster(masterModel);
                            builder.setCreatedDate(new Date());
                            builder.setMmid(mmid);
                            com.google.gson.Gson g = new com.google.gson.Gson();

                            builder.setInputFieldValues(g.fromJson(aDetails.getInputFieldValues(), Map.class));
                            builder.setTapPay(true);
                            builder.setTapPayForRecharge(true);
                            builder.setOnlineOtp(aDetails.getIsOnlineOtpSupported());

                            AccountModel model = builder.build();

                            model.save();


                        }

                        // Restores each card. The number is decrypted, keeping the encrypted form
                        // on a decode error. The card type ordinal is derived from that number,
                        // while the server's own type string goes into the CARD_TYPE extra.
                        for (ProtoRegister.Response.Cards card : registerResponse.getCardsList()) {

                            String type = card.getType();
                            Map<String, String> extras = new HashMap<>();
                            extras.put("CARD_TYPE", type);
                            AccountMasterModel masterModel = AccountMasterModel.findByNameAndType(card.getBankName(), AccountMasterModel.AccountType.CREDIT_CARD);

                            String cardNumber = card.getCardNumber();

                            try {
                                cardNumber = ModelCipher.getInstance().decrypt(cardNumber);
                            } catch (DecoderException e) {
                                Logger.verbose(TAG, "DecoderException in decrypt: " + e.getMessage());
                            }


                            AccountModel.AccountBuilder accountBuilder = new AccountModel.AccountBuilder();
                            accountBuilder.setAccountId(card.getPk());
                            accountBuilder.setAccountType(AccountMasterModel.AccountType.CREDIT_CARD);
                            accountBuilder.setAccountPrimaryNumber(cardNumber);
                            accountBuilder.setCardType(CardUtils.getCardType(cardNumber).ordinal());
                            accountBuilder.setAccountMaster(masterModel);
                            accountBuilder.setCreatedDate(new Date());
                            accountBuilder.setMmid((String) null);
                            com.google.gson.Gson g = new com.google.gson.Gson();
                            accountBuilder.setInputFieldValues(g.fromJson(card.getInputFieldValues(), Map.class));
                            accountBuilder.setExtraData(extras);
                            accountBuilder.setTapPay(card.getIsTtpSupported());
                            accountBuilder.setTapPayForRecharge(card.getIsRechargeTtpSupported());
                            accountBuilder.setOnlineOtp(card.getIsOnlineOtpSupported());

                            AccountModel model = accountBuilder.build();
                            model.save();


                        }


                        Logger.info("Robin ", "saving transactions list");

                        for (ProtoRegister.Response.Transaction tDetails : registerResponse.getTransactionsList()) {
                            persister.saveRegisterTransaction(tDetails);
                        }

                        Logger.info("Robin ", "saving wallet transactions list");

                        for (ProtoRegister.WalletTransaction wTDetails : registerResponse.getWalletTransactionsList()) {
                            persister.saveRegisterWalletTransaction(wTDetails);
                        }

                        Logger.info("Robin ", "saving peer to peer transactions list");

                        for (ProtoRegister.PeerToPeerTransaction ptPtDetails : registerResponse.getPeerToPeerTransactionsList
                                ()) {
                            persister.savePeerToPeerRegister(ptPtDetails);
                        }


                        if (registerResponse.hasCreditLine()) {

                            Logger.info("me ", "saving creditLine data");
                            // Any exception while saving the credit line is ignored, so it cannot
                            // roll back the rest of the save.
                            try {
                                persister.saveRegisterCreditLine(registerResponse.getCreditLine());
                            } catch (Exception ex) {
                                //best effort
                            }
                        }

                        Logger.info(TAG, "inside already registered credits in response were = " + registerResponse.getCredit());
                        Analytics.trackEvent("REGISTER_API", "Previous User Received");
                    }

                    // Both migration markers are written so the stored data is treated as already
                    // migrated.
                    UpiUtils.putPreference("migrationsDone_1004", "true", appContext);
                    UpiUtils.putPreference("migrationsDone_1010", "true", appContext);


                    Description.getInstance().createDescriptionFromRecord(data);
                    UpiUtils.refreshActiveAccount();

                    // Saving Last Sync Timestamps


                    SharedPreferences preferences = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
                    // Both sync timestamps get the same millisecond value.
                    Date date = new Date();
                    SharedPreferences.Editor securePrefsEditor = preferences.edit();
                    securePrefsEditor.putLong("transactionsUpdatedTimestamp", date.getTime());
                    securePrefsEditor.putLong("accountMasterUpdatedTimestamp", date.getTime());
                    securePrefsEditor.commit();

                    Logger.verbose(TAG, "Saving merchant list ");
                    Logger.info("Robin merchant list count ", "" + registerResponse.getMerchantsList().size());

                    // Merchants are matched by merchant id: a known one is updated and an unknown
                    // one is created. The address is joined as "address, city, state", distance
                    // starts at "0", and computeTrigFields runs only after latitude and longitude
                    // are set.
                    for (ProtoRegister.Merchant mDetails : registerResponse.getMerchantsList()) {
                        MerchantModel merchantModel = MerchantModel.findByMerchantId(mDetails.getMerchantId());
                        if (merchantModel == null) {
                            merchantModel = new MerchantModel.Builder().build();
                            merchantModel.setMerchantId(mDetails.getMerchantId());
                        }

                        merchantModel.setMerchantAddress(mDetails.getAddress() + ", " + mDetails.getCity() + ", " + mDetails.getState());
                        merchantModel.setState(mDetails.getState());
                        merchantModel.setCity(mDetails.getCity());
                        merchantModel.setMerchantName(mDetails.getName());
                        merchantModel.setMerchantLatitude(mDetails.getLatitude());
                        merchantModel.setMerchantLongitude(mDetails.getLongitude());
                        merchantModel.setMsisdn(mDetails.getMsisdn());
                        merchantModel.setCategory(mDetails.getCategory());
                        merchantModel.setMerchantDistance("0");

                        com.google.gson.Gson g = new com.google.gson.Gson();
                        merchantModel.setExtraData(g.fromJson(mDetails.getExtraDate(), HashMap.class));
                        merchantModel.setEnabled(mDetails.getEnabled());
                        merchantModel.computeTrigFields();

                        merchantModel.save();
                    }

                    Logger.info("Robin ", "Saved merchant list ");

                    // Fee, UPI and operator data are stored last, still inside the open
                    // transaction.
                    persister.saveRegisterFeeMerchantEngines(registerResponse.getFeeMerchanttxnEngineList());
                    persister.saveRegisterFeeMerchantData(registerResponse.getFeeMerchantTxnDataList());
                    persister.saveUpiInfo(registerResponse.getUpiInfo());

                    saveRechargeOperators(registerResponse);

                    saveElectricityOperators(registerResponse);

                    saveDthOperators(registerResponse);

                    saveLandlineOperators(registerResponse);

                    saveDataCardOperators(registerResponse);

                    Analytics.trackEvent("REGISTRATION_RESPONSE_STORAGE", "FINISHED");
                    // Marked successful only after every write. The message then takes the same
                    // static reply to handleRegistrationResponse on the main looper.
                    ActiveAndroid.setTransactionSuccessful();
                    Message.obtain(handler, 3, Registration.registerResponse).sendToTarget();
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                    // Sends the Integer 5 as the message object, which handleRegistrationResponse
                    // treats as a server failure: it returns to the number screen and shows the
                    // server error.
                    Message.obtain(handler, 3, 5).sendToTarget();
                } finally {

                    long totalTime = System.currentTimeMillis() - startTime;
                    Logger.info(TAG, "Registration  data save . Time take " + totalTime + " ms");

                    // Ends the transaction on every path, including the early return and the
                    // exception path. Without the success mark, ending it rolls the writes back.
                    if (ActiveAndroid.inTransaction()) {
                        ActiveAndroid.endTransaction();
                    }

                    // The merchant list timestamp is written even when the save failed or nothing
                    // was stored.
                    DordaLinApplication.getInstance().getPreLoginSecurePrefs().edit().putLong("merchantListUpdatedTimestamp", System.currentTimeMillis()).apply();

                    // Stops the service after each job has finished.
                    stopSelf();
                }
            }

        }

        /**
         * Same pattern as the other operator save methods, storing the data card operator list.
         */
        private void saveDataCardOperators(ProtoRegister.Response registerResponse) {

            List<ProtoRegister.TelecomOperator> dataCardOperatorList = registerResponse.getDataCardOperatorList();

            if (dataCardOperatorList == null) {
                return;
            }

            SyncPersister persister = SyncPersister.getInstance();
            ActiveAndroid.beginTransaction();

            for (ProtoRegister.TelecomOperator operator : dataCardOperatorList) {
                persister.saveTelecomOperator(operator.getOperatorname(), operator.getOperatorid(), TelecomOperator
                        .OperatorType.DATACARD, operator.getExtraData(), operator.getEnabled());
            }

            ActiveAndroid.setTransactionSuccessful();
            ActiveAndroid.endTransaction();


        }
    }


}
