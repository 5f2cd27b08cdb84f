/*
 * Runs the PIN login screen: on creation it checks the phone-state permission, the SIM state and
 * the SIM identity, schedules hourly offline bill work, and starts a biller sync when no billers
 * are stored. A submitted PIN initialises SessionCipher, runs a one-time data migration while the
 * migrationsDone_1014 marker is blank, and is then compared with the stored secure UPIN; a match
 * opens UPay and finishes this screen. The forgot-PIN path wipes local tables and preferences on a
 * background task, then hands prepared headers to a PauseHandler, which sends a protobuf
 * forgot-UPIN request and opens Registration on success. A GoogleApiClient, connected after the
 * SIM checks pass, writes the last known location into the stored user record and UserSession.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.InflateException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.FcmHelper;
import com.dordalin.payment.ubeamclient.account.RegistrationCallback;
import com.dordalin.payment.ubeamclient.account.TaskRunner;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.PinEntryFragment;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.crypto.SessionCipher;
import com.dordalin.payment.ubeamclient.service.LoginProtectService;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.ui.SimUtils;
import com.dordalin.payment.ubeamclient.util.ActivityCallback;
import com.dordalin.payment.ubeamclient.util.AppUpdateInfo;
import com.dordalin.payment.ubeamclient.util.BillerSync;
import com.dordalin.payment.ubeamclient.util.PauseHandler;
import com.dordalin.payment.ubeamclient.util.DeviceInfo;
import com.dordalin.payment.ubeamclient.util.DeviceUtils;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.payment.ubeamclient.worker.OffLineBillWorker;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.SMSDetailModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoForgotUpin;

import crypto.SignerFactory;
import app.upi.account.UpiRegistrationManager;
import app.data.sync.Analytics;
import app.data.sync.Description;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.PasscodeListener;
import app.net.request.ProtoRequest;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Login screen where the user unlocks the app with the login PIN.
 */
public class LoginActivity extends BaseActivity implements PasscodeListener, PinEntryFragment.PinSubmitListener, ActivityCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, UpiRegistrationManager.UpiRegistrationListener {
    /**
     * Set only after a successful PIN check, as the customer id followed by the current
     * millisecond time with its first three digits dropped; e.g. customer 42 and a time string of
     * 1234567890123 give "42" + "4567890123". It stays null until the first login in the process.
     */
    public static String sessionId;
    private static final String TAG = LoginActivity.class.getName();
    /**
     * Points at this instance, so the anonymous dialog callbacks and Runnables below can reach the
     * activity without qualified this.
     */
    LoginActivity activity = this;
    /**
     * Assigned an FcmHelper only once the migration marker is set; onResume calls
     * onRegistrationFailed on it whenever it is non-null.
     */
    private RegistrationCallback loginPresenter;

    private PinEntryFragment loginFragment;
    /**
     * Loaded in onCreate and reloaded in onResume and submitPin while null; ResetDataTask,
     * migrateFrom1014 and verifyCredentials dereference it without a null check.
     */
    private UserData currentUser;
    /**
     * Shown when a data reset starts and cancelled by the forgot-UPIN response and error handlers.
     */
    private LoadingDialog progressDialog;
    /**
     * Created in continueLogin only after the SIM state check passes; paused in onPause and
     * resumed in onResume.
     */
    private PauseHandler messageHandler;
    private GoogleApiClient googleApiClient;
    /**
     * Written by continueLogin and by verifySimId; checkPhonePermission returns its negation to
     * tell submitPin whether to go on.
     */
    private boolean simCheckFailed;

    /**
     * Only an empty biller table starts a sync; any exception from the count is logged and
     * swallowed, so a failed count does not block the login screen.
     */
    private void startSyncIfNeeded() {
        try {
            if (BillerDetail.countAll().intValue() == 0) {
                new BillerSync(this);// no billers stored yet, start the biller sync
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    private void fetchSyncData() {
        Logger.info(TAG, "Fetching Sync data from backend ");
        // The manual sync request is sent with true as its second argument and runs on every
        // successful PIN check.
        AccountSyncManager.requestManualSync(getApplicationContext(), true);
    }



    /**
     * Runs the SIM state check first; a false result returns at once, leaving messageHandler and
     * the GoogleApiClient unset. A passing state still runs verifySimId, whose failure sets
     * simCheckFailed but does not stop the steps below.
     */
    private void continueLogin() {
        simCheckFailed = !checkSimDetails(currentUser);
        if (simCheckFailed) {
            return;
        }
        verifySimId();
        // When the migration has already run, this repeats the steps migrateFrom1014 performs at
        // its end: stop LoginProtectService, clear the loginNeeded preference and register the FCM
        // helper.
        if (!StringUtils.isBlank(KeyValueStore.getInstance().getString("migrationsDone_1014", null))) {
            stopService(new Intent(this, LoginProtectService.class));

            UpiUtils.putPreference("loginNeeded", "false", LoginActivity.this);

            loginPresenter = new FcmHelper(this);
            loginPresenter.onRegistered();
        }
        // The handler is made here, so a forgot-PIN reset started before this point finds
        // messageHandler null and sends no request.
        createMessageHandler();

        // The client is built once and reused; connect is called on every pass, and onConnected
        // then reads the last location.
        if (googleApiClient == null) {
            buildGoogleApiClient();
        }
        googleApiClient.connect();

    }

    /**
     * Returns quietly when the SIM id could be read and either no user is stored or it equals the
     * stored one. Otherwise it marks the SIM check failed, records an analytics event, and shows a
     * non-cancelable dialog whose OK button closes the screen and whose Reset button wipes local
     * data.
     */
    private void verifySimId() {
        String simId = UpiUtils.getSimId(this, currentUser);
        String message = "";
        if (simId != null && (currentUser == null || simId.equals(currentUser.getSimId()))) {
            return;
        } else if (simId == null) {
            Analytics.trackEvent("IMSI", "NOT_FOUND");
            message = "Failed to fetch Subscriber Id from SIM.";
        } else if (currentUser.getSimId() != null && simId.equals(currentUser.getSimId())) {
        } else {
            // Reached when a SIM id was read, a user is stored and the two ids differ.
            Analytics.trackEvent("IMSI", "MISMATCH");
            message = "SimId Mismatch!! Please insert the correct SIM or reinstall the application";
        }

        // Set synchronously before the dialog is posted, so the checkPhonePermission call that led
        // here already returns false.
        simCheckFailed = true;
        String finalMessage = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = activity.getResources().getString(R.string.simError);
                String body = finalMessage;
                String bottomMessage = activity.getResources().getString(R.string.Okay);
                MaterialDialog.Builder builder = new MainThreadDialogFactory(activity);
                builder.title(title);
                builder.content(body);
                builder.positiveText(bottomMessage);
                builder.negativeText("Reset");
                builder.iconRes(R.drawable.error);
                builder.cancelable(false);

                builder.callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        activity.finish();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Reset is offered only when a stored user exists, because ResetDataTask
                        // needs its customer id, MSISDN and SIM id.
                        if (currentUser != null) {
                            progressDialog = LoadingDialog.show(LoginActivity.this.activity);
                            TaskRunner.execute(new ResetDataTask(currentUser.getCustomerId()));
                        }
                    }
                });
                builder.show();
            }
        });


    }

    /**
     * The constructor builds the request headers on the calling thread; doInBackground deletes
     * local data and then passes the headers to messageHandler with what value 1, which leads to
     * requestForgotUpin.
     */
    private class ResetDataTask extends AsyncTask<Void, Void, Void> {
        Map headers;

        /**
         * Dereferences currentUser for the auth key, SIM id and MSISDN, so both callers check it
         * for null before constructing the task.
         */
        private ResetDataTask(int customerId) {
            // CustomerId rides along in the header map only to carry the id to requestForgotUpin,
            // which moves it into the request body and removes it from the map.
            headers = new HashMap();
            headers.put("CustomerId", String.valueOf(customerId));
            headers.put("Charset", "UTF-8");
            headers.put("Content-Type", "application/x-protobuf");
            headers.put("Accept", "application/x-protobuf");


            UserSession session = UserSession.INSTANCE;
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;

            // Joins ten fields with "|" in a fixed order: IMEI, latitude, longitude, app version
            // name, the literal android, OS version, network class, total memory, language and
            // IMSI; the joined text is then passed through UpiUtils.encodeData.
            String info = deviceInfo.imei + "|" +
                    session.lat + "|" +
                    session.lng + "|" +
                    AppUpdateInfo.INSTANCE.latestAppVersionName + "|" +
                    "android" + "|" +
                    DeviceInfo.INSTANCE.osVersion + "|" +
                    DeviceInfo.INSTANCE.networkClass + "|" +
                    DeviceInfo.INSTANCE.totalMemory + "|" +
                    DeviceInfo.INSTANCE.language + "|" +
                    DeviceInfo.INSTANCE.imsi;

            headers.put("info", UpiUtils.encodeData(info));

            // One timestamp is read and used both for the requestTime header and inside the auth
            // key, so the two values agree.
            String requestTime = String.valueOf(System.currentTimeMillis());
            headers.put("requestTime", new String(Base64.encodeBase64(requestTime.getBytes())));
            String clientId = "YOUR_CLIENT_ID";
            headers.put("x-client-id", new String(Base64.encodeBase64(clientId.getBytes())));


            // The auth key combines the stored user, IMEI, stored SIM id and the same request
            // time, and is Base64-encoded like the other header values.
            String authKey = UpiUtils.computeAuthKey(currentUser, deviceInfo.imei, currentUser.getSimId(), requestTime);
            headers.put("x-auth-key", new String(Base64.encodeBase64(authKey.getBytes())));

            // Any exception while reading the Android ID is swallowed, leaving the AndroidId
            // header absent; a null ID instead sends an empty string.
            try {
                String androidId = Settings.Secure.getString(DordaLinApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
                headers.put("AndroidId", androidId != null ? new String(Base64.encodeBase64(androidId.getBytes())) : "");

            } catch (Exception e) {
            }

            headers.put("Userdata", UpiUtils.getUserData());

            SharedPreferences prefs = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
            // UpdatedHash is added only when verifyCredentials has accepted a PIN through the
            // SignerFactory branch, which writes both keys; the value is MSISDN:hash in Base64.
            if (prefs != null && prefs.contains("UserNewHashedPswFlag") && prefs.getBoolean("UserNewHashedPswFlag", false)) {
                String info2 = currentUser.getMsisdn() + ":" + prefs.getString("UserNewHashedPsw", "");
                headers.put("UpdatedHash", new String(Base64.encodeBase64(info2.getBytes())));
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each timing log measures from this single start time, so the numbers are cumulative
            // rather than per step.
            long startTime = System.currentTimeMillis();

            // Local transaction, peer-to-peer, account and SMS tables are all emptied before
            // preferences are touched.
            TransactionModel.deleteAll();
            Logger.verbose(TAG, "Time taken 1 " + (System.currentTimeMillis() - startTime));
            PeerToPeerTransactionModel.deleteAll();
            AccountModel.deleteAll();
            Logger.verbose(TAG, "Time taken 2 " + (System.currentTimeMillis() - startTime));
            SMSDetailModel.deleteAll();
            Logger.verbose(TAG, "Time taken 3 " + (System.currentTimeMillis() - startTime));
            // Post-login secure preferences are cleared with commit, which writes synchronously on
            // this background thread before the request is triggered.
            SharedPreferences prefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
            }
            SecureSettings.getInstance().clear(LoginActivity.this);
            DordaLinApplication.getInstance().setTxnHistoryEnabled(false);

            // User data is cleared only when a user was loaded; the headers already hold the
            // values taken from it in the constructor.
            if (currentUser != null)
                UserDataManager.getInstance().clearUserData();
            Logger.verbose(TAG, "Time taken 4 " + (System.currentTimeMillis() - startTime));
            // With no handler the request is skipped entirely after the local wipe has happened.
            if (messageHandler != null) {
                // the handler sends the forgot-UPIN request with these headers
                Message.obtain(messageHandler, 1, headers).sendToTarget();
            }

            return null;
        }
    }

    /**
     * Handles what value 1 by sending the forgot-UPIN request with the header map in obj, 5 by
     * showing the server error toast and 6 by showing the internet error toast.
     */
    private void createMessageHandler() {
        messageHandler = new PauseHandler() {
            @Override
            public void processMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        requestForgotUpin(msg.obj);
                        break;
                    }

                    case 5: {
                        showServerError();
                        break;
                    }
                    case 6: {
                        showInternetError();
                    }
                }
            }

            // Returns true for every message whatever its what value.
            @Override
            protected boolean storeMessage(Message msg) {
                return true;
            }
        };
    }


    /**
     * Enqueues a periodic OffLineBillWorker every 3600000 ms, which is one hour, needing only a
     * connected network; battery, charging and storage constraints are all off. The
     * IS_ONE_TIME_WORK input is false for this request.
     */
    private void scheduleOfflineBillWork() {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        builder.setRequiresBatteryNotLow(false);
        builder.setRequiresCharging(false);
        builder.setRequiresStorageNotLow(false);
        Constraints constraints = builder.build();
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("IS_ONE_TIME_WORK", false);
        Data data = dataBuilder.build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(OffLineBillWorker.class, 3600000L, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        WorkManager.getInstance().enqueue(request);
        // The flag is written after enqueue, and onCreate checks it, so later launches skip
        // scheduling while it stays true.
        KeyValueStore.getInstance().putBoolean("IS_JOB_SCHEDULED", true);

    }

    private void handleUpiIntent() {
        SecureSettings prefs = SecureSettings.getInstance();
        // Runs once per stored flag: the onboarding alias is enabled when at least one UPI account
        // exists and disabled when there are none.
        if (!prefs.getBoolean("UPI_INTENT_HANDLED", false)) {
            UIUtil.setOnboardingAliasEnabled(this, AccountModel.findUpiAccounts().size() > 0);
            prefs.putBoolean("UPI_INTENT_HANDLED", true);
        }

    }

    /**
     * Moves pre-login preferences into the secure pre-login store and recharge preferences into
     * the secure post-login store, copies masked MMIDs into the MMID field, marks the migration
     * done and then verifies the PIN. Any exception is logged, so a failed migration leaves the
     * marker blank and skips verification for that attempt.
     */
    private void migrateFrom1014(String hashedPsw, ProgressBar pb) {
        try {
            Logger.info(TAG, "migrate1014 started");
            Analytics.trackEvent("MIGRATION", TAG + " migration 1014 started");

            SharedPreferences purgeablePref = DordaLinApplication.getInstance().createPreLoginPrefs();

            if (purgeablePref != null) {
                SharedPreferences.Editor editor = purgeablePref.edit();
                // getAll is read before clear, so the snapshot in tempMap still holds the values
                // copied into the secure store.
                Map<String, ?> tempMap = purgeablePref.getAll();
                editor.clear();
                editor.apply();
                copyPreferences(DordaLinApplication.getInstance().getPreLoginSecurePrefs().edit(), tempMap);

            }

            SharedPreferences rechargesPrefs = DordaLinApplication.getInstance().getRechargesPrefs();

            // The passcode hash depends on the SessionCipher state set up by init in submitPin, so
            // this must run after that call.
            String hashedPwSelect = SessionCipher.getInstance().generatePasscode(hashedPsw);

            String upin = currentUser.getUpin();

            // A legacy UPIN equal to the SessionCipher passcode hash is carried into the secure UPIN field, and
            // the decrypted secret, if any, is stored as the encrypted value. A mismatch leaves
            // the user record untouched, but the migration still completes.
            if (!StringUtils.isEmpty(upin) && upin.equals(hashedPwSelect)) {
                currentUser.setUpinSecure(upin);
                String pawd = currentUser.getDecryptedSecret();
                if (pawd != null)
                    currentUser.setEncryptedValue(pawd);
                UserDataManager.getInstance().saveUserData(currentUser);

            }

            // Accounts with a null masked MMID are left as they are; the others have it copied
            // into the MMID field and are saved one by one.
            for (AccountModel acctModel : AccountModel.findAllOrdered()) {
                String mmid = acctModel.getMmidMasked();
                if (mmid != null) {
                    acctModel.setMmid(mmid);
                    acctModel.save();
                }
            }

            if (rechargesPrefs != null) {
                SharedPreferences.Editor editor2 = rechargesPrefs.edit();
                Map<String, ?> tempMap2 = rechargesPrefs.getAll();
                editor2.clear();
                editor2.apply();
                copyPreferences(DordaLinApplication.getInstance().getPostLoginSecurePrefs().edit(), tempMap2);
            }

            Logger.info(TAG, "migrate1014 finished");
            Analytics.trackEvent("MIGRATION", TAG + " migration 1014 started");
            // Written only after every step above succeeds, so an exception earlier leaves it
            // blank and the next PIN submit retries the whole migration.
            KeyValueStore.getInstance().putString("migrationsDone_1014", "true");

            stopService(new Intent(this, LoginProtectService.class));

            UpiUtils.putPreference("loginNeeded", "false", LoginActivity.this);

            loginPresenter = new FcmHelper(this);
            loginPresenter.onRegistered();

            // Passes the raw PIN together with its passcode hash, matching what loginOrMigrate
            // passes on the non-migration path.
            verifyCredentials(hashedPsw, pb, hashedPwSelect);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Reads the first or second SIM slot; on SimAccessException it returns the default 1, the same
     * not-ready value checkSimDetails treats as failure.
     */
    private int getSimState(boolean primary) {
        int simState = 1; // not ready
        try {
            simState = primary ? SimUtil.getSimState() : SimUtil.getSecondSimState();
        } catch (SimAccessException e) {
            Logger.info(TAG, "SIM STATE ERROR ", e);
        }
        return simState;
    }

    /**
     * Posts to the UI thread so network and background callbacks can call it; the toast is shown
     * centred.
     */
    private void showToast(final String title) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast toast = Toast.makeText(activity, title, Toast.LENGTH_SHORT);
                    toast.setText(title);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }


    /**
     * The client requests only the location API and routes both connection callbacks to this
     * activity.
     */
    protected synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
    }

    /**
     * When the permission is already granted, this also runs continueLogin. Every PIN submit
     * therefore repeats the SIM checks and connects the GoogleApiClient. The request
     * code 123 must match the one checked in onRequestPermissionsResult.
     */
    public boolean checkPhonePermission() {


        int hasPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);


        // Code 123 is the only request code onRequestPermissionsResult reacts to.
        if (hasPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE
            }, 123);
            return false;
        } else {
            // The permission is granted here, so device info is gathered before the SIM checks in
            // continueLogin.
            DeviceUtils.collectDeviceInfo(this);
            continueLogin();
            // False when either checkSimDetails or verifySimId marked the SIM check failed during
            // this call.
            return !simCheckFailed;
        }
    }

    public void showInternetError() {
        showToast("Please Check Internet Connectivity.");
    }

    /**
     * Shown from onCreate when the launching intent carries a true popup extra; the positive
     * callback body is empty.
     */
    public void showExistingAccountPopup() {
        Logger.info(TAG, "inside showpopup");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = LoginActivity.this.getResources().getString(R.string.d_in_process_popup_header);
                String body = LoginActivity.this.getResources().getString(R.string.d_setup_info_existing_account);
                String bottomMessage =
                        LoginActivity.this.getResources().getString(R.string.btn_setup_existing_account);
                String cancelbutton = LoginActivity.this.getResources().getString(R.string.cancel);
                MaterialDialog.Builder builder = new MainThreadDialogFactory(activity);
                builder.title(title);
                builder.content(body);
                builder.positiveText(bottomMessage);
                builder.negativeText(cancelbutton);
                builder.iconRes(R.drawable.ic_star);

                builder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                    }
                });
                builder.show();
            }
        });
    }

    public void showServerError() {
        showToast("Some Error Occurred on Server.");
    }

    /**
     * Does nothing but log when no user is stored; otherwise it asks for confirmation, and the
     * positive button wipes local data and starts the forgot-UPIN request through ResetDataTask.
     */
    public void ForgotPasswordClicked(View v) {
        if (currentUser != null) {
            Analytics.trackEvent("FORGOT_PASSWORD_API", "INITIATED");
            Logger.info(TAG, "Forgot PasswordClicked");
            String title = getResources().getString(R.string.forgotpasswordheader);
            String body = getResources().getString(R.string.forgotpasswordbody);
            String bottomMessage =
                    getResources().getString(R.string.forgotpasswordbottom);
            String cancelbutton = getResources().getString(R.string.cancel);


            MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
            builder.title(title);
            builder.content(body);
            builder.positiveText(bottomMessage);
            builder.negativeText(cancelbutton);
            builder.iconRes(R.drawable.ic_processing);


            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Checked again because the dialog stays open and the stored user may change
                    // before the button is pressed.
                    if (currentUser != null) {
                        progressDialog = LoadingDialog.show(activity);
                        TaskRunner.execute(new ResetDataTask(currentUser.getCustomerId()));
                    }
                }
            });
            builder.show();
        } else
            Logger.info(TAG, "user is null");

    }


    @Override
    public void onConnectionSuspended(int i) {
        Logger.info(TAG, "Connection suspended");
    }

    /**
     * Returns without reading a location when coarse location is not granted; this method never
     * requests that permission.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Logger.info(TAG, "Location Connected");
        int hasLocationPermission = ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        // Locks on UserData.class while reading, updating and saving the record, so concurrent
        // writers using the same lock do not overwrite each other; nothing is saved when either
        // the user or the location is null.
        synchronized (UserData.class) {
            UserData data = UserDataManager.getInstance().getUserData();
            if (data != null && mLastLocation != null) {
                data.setLatitude(mLastLocation.getLatitude());
                data.setLongitude(mLastLocation.getLongitude());
                UserDataManager.getInstance().saveUserData(data);
                UserSession.INSTANCE.lng = mLastLocation.getLongitude();
                UserSession.INSTANCE.lat = mLastLocation.getLatitude();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            Window window = getWindow();
            // FLAG_SECURE blocks screenshots and screen recording of the PIN screen; failures are
            // reported to analytics and the screen still loads.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (InflateException exception) {
            Analytics.trackEvent("LOG_IN_SECURE_SCREEN",
                    "EXCEPTION:InflateException for securing screens remote share");
        } catch (Exception exception) {
            Analytics.trackEvent("LOG_IN_SECURE_SCREEN",
                    "EXCEPTION:Exception for securing screens remote share");
        }


        setContentView(R.layout.activity_login);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        // A new fragment is built on every create but added only on first launch; after recreation
        // the fragment manager restores the shown fragment itself.
        loginFragment = new PinEntryFragment();

        if (savedInstanceState == null) {

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.add(R.id.container, loginFragment);

            fragmentTransaction.commit();

        }

        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("popup")) {
            showExistingAccountPopup();
        }

        // Loaded before checkPhonePermission, because continueLogin and the SIM checks read it.
        currentUser = UserDataManager.getInstance().getUserData();

        // The result is ignored here; without the permission only the request dialog appears, and
        // the checks rerun on the next PIN submit.
        checkPhonePermission();

        // Skipped once the IS_JOB_SCHEDULED flag has been stored, so periodic work is enqueued on
        // first launch only.
        if (!KeyValueStore.getInstance().getBoolean("IS_JOB_SCHEDULED", false))
            scheduleOfflineBillWork();

        startSyncIfNeeded();

        handleUpiIntent();

        Analytics.trackEvent("ACTIVITY_NAVIGATION LOGIN_ACTIVITY", "SHOWN");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the handler and disconnecting the client here is undone by onResume, which
        // resumes the handler and reconnects.
        if (messageHandler != null) {
            messageHandler.pause();
        }
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial of request 123 is handled: when the system still allows a rationale, the
        // dialog re-requests the permission; otherwise its action opens the app settings page. A
        // grant does nothing here, so login resumes on the next PIN submit.
        if (grantResults.length > 0) {
            if (requestCode == 123 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                final ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                PermissionItem phone = new PermissionItem(getString(R.string.permission_title_phone),
                        getString(R.string.permission_message_phone), PermissionItem.PermissionType.PHONE);
                permissionItems.add(phone);
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.
                                    READ_PHONE_STATE}, 123);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                        }
                    }, false);
                } else {
                    UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                            UIUtil.openAppSettings(LoginActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                        }
                    }, true);
                }
            }
            // Called only when grantResults is non-empty; an empty result array is ignored
            // entirely.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers a record created after onCreate ran, such as one restored while this screen was
        // in the background.
        if (currentUser == null)
            currentUser = UserDataManager.getInstance().getUserData();

        try {
            // The Crashlytics user id is set once per stored flag; failures are only logged at
            // verbose level.
            if (currentUser != null && !KeyValueStore.getInstance().getBoolean("IS_FIREBASE_USER_ID_SET", false)) {
                FirebaseCrashlytics.getInstance().setUserId(String.valueOf(currentUser.getCustomerId()));
                KeyValueStore.getInstance().putBoolean("IS_FIREBASE_USER_ID_SET", true);
            }
        } catch (Exception e) {
            Logger.verbose(TAG, "unable to set user id in firebase");
        }
        // When the stored minimum supported version exceeds 366, the layout is replaced and a
        // non-cancelable dialog blocks login; a blank server message falls back to the bundled
        // string.
        if (currentUser != null && 366 < currentUser.getMinSupportedVersion()) {
            setContentView(R.layout.onboardinglayout);
            String message = currentUser.getAppUpdateMsg();
            if (StringUtils.isEmpty(message)) {
                message = getResources().getString(R.string.version_not_supported_message);
            }

            AlertDialog.Builder alertDialogBuilder;
            // The styled builder is used from Lollipop onward and the plain one before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            else alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(R.string.version_not_supported_title)
                    .setIcon(R.drawable.error)
                    .setMessage(message)
                    .setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // The store app scheme is tried first; when no activity
                                        // handles it the web store page for the same package is
                                        // opened instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                    }
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining the update shows a toast and closes the screen.
                            Toast.makeText(LoginActivity.this, getString(R.string.toast_message), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
        // Runs on every resume while a helper is set, including right after continueLogin or the
        // migration assigned it.
        if (loginPresenter != null) {
            loginPresenter.onRegistrationFailed();
        }
        if (messageHandler != null) {
            messageHandler.resume();
        }

        if (googleApiClient != null) {
            // Reconnects the client that onPause disconnected; it is null until continueLogin has
            // built it.
            googleApiClient.connect();
        }

        // Refreshes the badge count on every resume.
        UpiUtils.updateBadgeCount(this);
    }

    /**
     * migrateFrom1014 runs when StringUtils.isBlank holds for the migrationsDone_1014 value; the migration then
     * writes "true" there. Both paths end in verifyCredentials, but an exception inside the
     * migration is logged and skips verification.
     */
    private void loginOrMigrate(String hashedPsw, ProgressBar pb) {
        // isBlank treats null, empty and whitespace alike, so any of these triggers the migration.
        if (StringUtils.isBlank(KeyValueStore.getInstance().getString("migrationsDone_1014", null))) {
            migrateFrom1014(hashedPsw, pb);
        } else {
            String hashedSelect = SessionCipher.getInstance().generatePasscode(hashedPsw);
            verifyCredentials(hashedPsw, pb, hashedSelect);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Logger.info(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    /**
     * A null PIN only shows a toast. The permission check reruns continueLogin, so each submit
     * repeats the SIM checks; a false result hides the progress bar and stops here.
     */
    @Override
    public void submitPin(String pin, ProgressBar pb) {
        if (pin == null) {

            showToast("Please enter your 6 digit login PIN.");
            return;
        }
        boolean hasPermission = checkPhonePermission();
        if (!hasPermission) {
            pb.setVisibility(View.GONE);
            return;
        }


        try {
            // Returns before SessionCipher init and verification when no user can be loaded.
            if (currentUser == null)
                currentUser = UserDataManager.getInstance().getUserData();
            if (currentUser == null) return;
            // Initialises SessionCipher with the PIN characters and the user's stored modulus; the
            // two checked exceptions are logged and verification still runs afterwards.
            SessionCipher.getInstance().init(pin.toCharArray(), currentUser.getModulus());
        } catch (NoSuchAlgorithmException e) {
            Logger.verbose(TAG, "NoSuchAlgorithmException in onLogin: " + e.getMessage());
        } catch (InvalidKeySpecException e) {
            Logger.verbose(TAG, "InvalidKeySpecException in onLogin: " + e.getMessage());
        }
        loginOrMigrate(pin, pb);
    }

    private void handleForgotUpinResponse(Object response) {
        Logger.info(TAG, "forgotUpinResponseMethod");
        // A protobuf response is judged by its status; any other object is cast to an int, with 5
        // showing the server error and 6 the internet error.
        if (response instanceof ProtoForgotUpin.Response) {
            boolean success = ((ProtoForgotUpin.Response) response).getStatus().
                    equals(ProtoForgotUpin.Response.STATUS_CODES.SUCCESS);
            Logger.info(TAG, " response = " + success);
            if (success) {
                Analytics.trackEvent("FORGOT_PASSWORD_API", "SUCCESS");
                SharedPreferences prefs = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
                SharedPreferences.Editor editor = prefs.edit();
                // Resets both stored update timestamps to 0 before handing off to Registration and
                // finishing this screen.
                editor.putLong("transactionsUpdatedTimestamp", 0L);
                editor.putLong("accountMasterUpdatedTimestamp", 0L);
                editor.commit();
                Intent i = new Intent(activity, Registration.class);
                startActivity(i);
                activity.finish();
            } else {
                showToast("Sorry. It failed to process your request. Please try again after some time.");
                Logger.info(TAG, "failed ");
                Analytics.trackEvent("FORGOT_PASSWORD_API", "FAILED");

            }
        } else {
            int msg = (int) response;
            if (msg == 5) {

                Analytics.trackEvent("FORGOT_PASSWORD_API", "SERVER_ERROR");
                showServerError();

            } else if (msg == 6) {

                Analytics.trackEvent("FORGOT_PASSWORD_API", "INTERNET_ISSUE");
                showInternetError();

            }
        }
        // Cancels the loading dialog on every path through this method.
        progressDialog.cancel();
    }

    /**
     * Copies only String, Integer, Long, Float and Boolean values; nulls and any other type such
     * as a string set are skipped. apply writes the target store asynchronously.
     */
    private void copyPreferences(SharedPreferences.Editor editor, Map<String, ?> tempMap) {

        for (Map.Entry<String, ?> entry : tempMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue() instanceof String) {
                editor.putString(entry.getKey(), entry.getValue().toString());
            } else if (entry.getValue() != null && entry.getValue() instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() != null && entry.getValue() instanceof Long) {
                editor.putLong(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue() != null && entry.getValue() instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) entry.getValue());
            } else if (entry.getValue() != null && entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        editor.apply();
    }

    /**
     * Accepts the entered PIN when the stored secure UPIN equals hashedSelect, the SessionCipher passcode hash
     * of the PIN; the parameter named hashedPsw carries the PIN exactly as submitted. A second
     * branch accepts a match against the SignerFactory transform instead. Anything else shows the
     * incorrect-PIN toast and clears the entry field.
     */
    private void verifyCredentials(String hashedPsw, ProgressBar pb, String hashedSelect) {

        // Read fresh from the record, which migrateFrom1014 may just have filled.
        String upin = currentUser.getUpinSecure();
        // When StringUtils.isBlank holds for the secure UPIN, a hash left in pre-login prefs under UserHashedPsw
        // is used instead. On a match it is moved onto the user record and removed from prefs, so
        // this fallback applies at most once per stored value.
        if (StringUtils.isBlank(upin)) {
            String newUpin = DordaLinApplication.getInstance().getPreLoginSecurePrefs().getString("UserHashedPsw", null);

            // Records whether a fallback hash existed, as the text true or false, before any
            // comparison.
            String newCred = StringUtils.isEmpty(newUpin) ? "false" : "true";
            Analytics.trackEvent("LOG_IN", TAG + " got stored cred " + newCred);

            if (newUpin != null) {
                if (newUpin.equals(hashedSelect)) {
                    currentUser.setUpinSecure(newUpin);
                    UserDataManager.getInstance().saveUserData(currentUser);
                    SharedPreferences.Editor editor = DordaLinApplication.getInstance().getPreLoginSecurePrefs().edit();
                    editor.remove("UserHashedPsw");
                    editor.commit();
                } else {
                    Analytics.trackEvent("LOG_IN", TAG + " stored cred mismatch.");
                }
                // The fallback value is used for the comparisons below even when it did not match.
                upin = newUpin;

            }
        }

        // Success forwards the launching intent's extras and data to UPay with IS_FROM_LOGIN set,
        // starts a sync, builds the description from the raw PIN, finishes this screen, sets
        // sessionId and clears the loginNeeded preference.
        if (!StringUtils.isEmpty(upin) && upin.equals(hashedSelect)) {
            Analytics.trackEvent("LOGGED_IN", "SUCCESS");
            fetchSyncData();
            Description.getInstance().createDescription(hashedPsw);
            Intent intent = new Intent(this, UPay.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            if (getIntent().getData() != null) {
                intent.setData(getIntent().getData());
            }
            intent.putExtra("IS_FROM_LOGIN", true);
            startActivity(intent);
            finish();

            sessionId = currentUser.getCustomerId() + Long.toString(System.currentTimeMillis()).substring(3);

            UpiUtils.putPreference("loginNeeded", "false", LoginActivity.this);
        } else if ((!StringUtils.isBlank(currentUser.getUpinSecure()) && (currentUser.getUpinSecure().equals(SignerFactory.getInstance()
                .newTransformer().transform(hashedPsw))) || (upin != null && upin.equals(SignerFactory.getInstance()
                .newTransformer().transform(hashedPsw))))) {
            Analytics.trackEvent("LOGGED_IN", "SUCCESS");
            currentUser.setUpin(hashedSelect);
            UserDataManager.getInstance().saveUserData(currentUser);
            SharedPreferences.Editor editor = DordaLinApplication.getInstance().getPreLoginSecurePrefs().edit();
            // These two keys are what ResetDataTask later reads to add the UpdatedHash header.
            editor.putString("UserNewHashedPsw", hashedSelect);
            editor.putBoolean("UserNewHashedPswFlag", true);
            editor.commit();
            fetchSyncData();
            Description.getInstance().createDescription(hashedPsw);
            Intent intent = new Intent(this, UPay.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            if (getIntent().getData() != null) {
                intent.setData(getIntent().getData());
            }
            intent.putExtra("IS_FROM_LOGIN", true);
            startActivity(intent);
            finish();

            sessionId = currentUser.getCustomerId() + Long.toString(System.currentTimeMillis()).substring(3);
        } else {
            // Failure hides the progress bar, shows a centred toast and empties the enter_pin
            // field; nothing counts failed attempts here.
            Analytics.trackEvent("LOGGED_IN", "INCORRECT_PASSWORD_ENTERED");
            pb.setVisibility(View.INVISIBLE);
            Toast toast = Toast.makeText(this, "Incorrect Login PIN!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText("Incorrect Login PIN!");

            toast.show();

            EditText et = findViewById(R.id.enter_pin);
            et.setText("");
        }


    }

    /**
     * obj is the header map from ResetDataTask; CustomerId is parsed out of it and removed so the
     * id travels in the protobuf body. A null argument sends customer id 0 with null headers.
     */
    private void requestForgotUpin(Object customerId) {
        int cId = 0;
        Map headers = null;
        if (customerId == null) {
            Logger.info(TAG, "Error in customer id passing");
        } else {
            headers = (Map) customerId;
            String customerIdS = headers.get("CustomerId").toString();
            cId = Integer.parseInt(customerIdS);
            headers.remove("CustomerId");
        }

        ProtoForgotUpin.Request request =
                ProtoForgotUpin.Request.newBuilder().setCustomerId(cId).build();
        final Map requestHeaders = headers;
        // POSTs the protobuf request, and getHeaders returns the captured map so the Base64 header
        // values built earlier go out unchanged.
        ProtoRequest request1 = new ProtoRequest(Request.Method.POST,
                "https://m.payments.example/app_server/customer/forgot_upin",
                request, ProtoForgotUpin.Response.getDefaultInstance(),
                new Response.Listener<ProtoForgotUpin.Response>() {
                    @Override
                    public void onResponse(ProtoForgotUpin.Response response) {
                        // Analytics records the outcome here and handleForgotUpinResponse records
                        // it again when it reads the status.
                        if (response.getStatus().equals(ProtoForgotUpin.Response.STATUS_CODES.SUCCESS)) {
                            Analytics.trackEvent("FORGOT_PASSWORD_API", "SUCCESS");
                        } else {
                            Analytics.trackEvent("FORGOT_PASSWORD_API", "FAILED");
                        }

                        handleForgotUpinResponse(response);
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network response with a status other than 200 counts as a server
                        // error, and a missing network response as an internet issue; the loading
                        // dialog is cancelled in both cases.
                        if (error != null && error.networkResponse != null) {
                            if (error.networkResponse.statusCode != 200) {
                                Analytics.trackEvent("FORGOT_PASSWORD_API", "SERVER_ERROR");
                                showServerError();
                            }
                        } else {
                            Analytics.trackEvent("FORGOT_PASSWORD_API", "INTERNET_ISSUE");
                            showInternetError();
                        }
                        progressDialog.cancel();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return requestHeaders;
            }

        };
        request1.setTag(TAG);
        // A 70000 ms timeout with zero retries and no backoff multiplier means one attempt per
        // forgot-PIN request.
        VolleyManager.getInstance(getApplicationContext(),
                ServerEnvironment.PRODUCTION).addRequestWithPolicy(request1, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * With a stored user, fills UserSession with MSISDN, secure UPIN and customer id, then reads
     * the state of the user's active slot on dual-SIM devices, slot 0 meaning the first. Without a
     * user it tries the first slot, then the second, then SimUtils, moving on while the result is
     * 1. A final state of 1 shows a dialog that closes the screen and returns false.
     */
    private boolean checkSimDetails(UserData userData) {
        int simStatus;

        Logger.info(TAG, "Checking User SIM DETAIL");
        if (userData != null) {

            UserSession.INSTANCE.msisdn = userData.getMsisdn();

            UserSession.INSTANCE.msisdn = userData.getMsisdn();

            UserSession.INSTANCE.authToken = userData.getUpinSecure();

            UserSession.INSTANCE.id = userData.getCustomerId();

            try {
                if (SimUtil.hasDualSim(this)) {
                    Logger.info(TAG, "FOUND DUAL SIM with slot " + userData.getActiveSlotId());

                    // Any active slot id other than 0 reads the second SIM's state.
                    simStatus = userData.getActiveSlotId() == 0 ? SimUtil.getSimState() : SimUtil.getSecondSimState();
                } else {
                    simStatus = SimUtils.getSimState(this);
                }
            } catch (SimAccessException exception) {
                Logger.info(TAG, "SIM STATE ERROR", exception);
                // On a SIM access error the single-SIM reader is used instead of failing the
                // check.
                simStatus = SimUtils.getSimState(this);

            }


        } else {
            Logger.info(TAG, "New User ");
            simStatus = getSimState(true);
            if (simStatus == 1)
                simStatus = getSimState(false);
            if (simStatus == 1)
                simStatus = SimUtils.getSimState(this);
            Logger.info(TAG, "FOUND SIM STATE " + simStatus);
        }

        // The message comes from SimUtils and is read whatever the state, but it is shown only for
        // state 1.
        String errorMessage = SimUtils.getSimStateMessage(this);
        if (simStatus == 1) {

            showSimErrorDialog(getResources().getString(R.string.dialog_title_sim_not_ready),
                    errorMessage,
                    getResources().getString(R.string.Okay));
            Analytics.trackEvent("SIM_STATUS", "NOT_FOUND");
            return false;
        }

        return true;
    }


    /**
     * Both dismissing the dialog and pressing its button finish the activity, so leaving the
     * dialog in any way closes the screen.
     */
    private void showSimErrorDialog(String title, String body, String message) {
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);

        alertDialogBuilder.title(title);
        alertDialogBuilder.content(body);
        alertDialogBuilder.positiveText(message);
        alertDialogBuilder.iconRes(R.drawable.error);

        alertDialogBuilder.dismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.finish();
            }
        });

        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                activity.finish();
            }


        });


        alertDialogBuilder.show();
    }
}
