/*
 * Decides where a launching user goes (UPI deep-link screen, login, registration with passcode, or
 * plain registration) after a chain of start-up steps. onCreate runs these in order: a launcher
 * task-root guard, a one-time install-referrer upload, a minimum-version gate that can stop
 * everything, alarm scheduling, app-link parsing into appLinkJson, and then migrateIfNeeded. Both
 * branches of migrateIfNeeded lead to onMigrationFinished and so to continueAfterPermission, the
 * single router, which also creates the sync account. routeToLogin adds a phone-permission gate
 * and may first call a device-migration endpoint, whose response callbacks open the login screen.
 * Fields such as appLinkJson, dataUri, viewPath and progressDialog carry state between these
 * asynchronous steps.
 */
package com.dordalin.payment.ubeamclient;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.TaskRunner;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.service.AppStateAlarmReciever;
import com.dordalin.payment.ubeamclient.service.LoggerAlarmReciever;
import com.dordalin.payment.ubeamclient.service.UpiLoggerAlarmReceiver;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.DeviceUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.MigrationTask;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoMigrateAndroidDevice;
import com.dordalin.upay.protocol.ProtoSendReferrer;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import app.data.sync.Description;
import com.jaredrummler.android.device.DeviceName;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MigrationTask.MigrationListener so a background MigrationTask can report completion
 * through onMigrationFinished, which resumes routing.
 */
public class OnboardingActivity extends AppCompatActivity implements MigrationTask.MigrationListener {
    private static final String LOG_TAG = OnboardingActivity.class.getSimpleName();
    /**
     * Forwarded to the login screen as the "viewPath" extra; openLoginScreen can replace it with a
     * value taken from a contact row.
     */
    public String viewPath = "";
    public Uri dataUri = null;
    /**
     * Set by parseAppLink from the decoded link payload, handed to the login screen as
     * "appLinkJsonPath", then cleared so a later login launch does not reuse it.
     */
    public String appLinkJson;
    /**
     * Non-null only when migrateIfNeeded showed it; continueAfterPermission and a denied request
     * with code 123 cancel it.
     */
    private ProgressDialog progressDialog;
    private SecureSettings securePrefs;
    /**
     * Kept as a field because sendReferrer, which runs inside the connection callback, reads the
     * details from it and then ends the connection.
     */
    private InstallReferrerClient referrerClient;

    /**
     * Returns false only when a user record exists and its minimum supported version is above the
     * build's own code; a missing record or any exception while reading it counts as supported.
     */
    private boolean checkVersionSupported() {
        try {
            UserDataManager manager = UserDataManager.getInstance();
            UserData userData = manager.getUserData();
            if (userData != null) {
                // the minimum supported version code is above this build's version code
                if (366 < userData.getMinSupportedVersion()) {
                    setContentView(R.layout.onboardinglayout);
                    String message = userData.getAppUpdateMsg();
                    // A null, empty or whitespace-only server message falls back to the bundled
                    // string resource.
                    if (StringUtils.isBlank(message)) {
                        message = getResources().getString(R.string.version_not_supported_message);
                    }

                    showVersionNotSupportedDialog(message);
                    Analytics.logEvent("DIALOG_NAVIGATION APP_UPDATE_DIALOG", "SHOWN");
                    // The false result makes onCreate return before alarms, link parsing and
                    // migration, so the non-cancelable dialog becomes the only way forward and
                    // both of its buttons finish the activity.
                    return false;
                }
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Exception: " + e.getMessage());
        }
        return true;
    }

    /**
     * Opens an asynchronous connection to the install-referrer service; the result arrives later
     * in the listener, and only an OK response leads to sendReferrer.
     */
    private void registerInstallReferrer() {
        try {
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            if (referrerClient != null) {
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                // Connection established.
                                try {
                                    // getInstallReferrer can throw RemoteException; it is caught
                                    // here so a failed read does not escape the service callback.
                                    sendReferrer();
                                } catch (Exception e) {
                                    Logger.error(LOG_TAG, "Unable to send Referrer");
                                }
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                // API not available on the current Play Store app.
                                Logger.error(LOG_TAG, "Install referrer FEATURE_NOT_SUPPORTED");
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                // Connection could not be established.
                                Logger.error(LOG_TAG, "Install referrer SERVICE_UNAVAILABLE");
                                break;
                        }
                    }

                    // A dropped connection is ignored: no reconnect is attempted and the referrer
                    // is not requested again.
                    @Override
                    public void onInstallReferrerServiceDisconnected() {

                    }
                });
            }
        } catch (Exception e) {
            // Only the setup is guarded here; onCreate still records the referrer as attempted
            // even when this throws.
            Logger.verbose(LOG_TAG, "Exception in starting install referrer.");
            Analytics.logEvent("REGISTRATION error in starting INSTALL REFERRER EXCEPTION");
        }
    }

    /**
     * Builds the login intent from viewPath, any pending app link, contact-derived extras and the
     * launch intent's own extras and data, then finishes so onboarding leaves the back stack.
     */
    private void openLoginScreen() {
        Analytics.logEvent("ACTIVITY_NAVIGATION LOGIN_ACTIVITY", "INITIATED");
        Intent intent = new Intent(OnboardingActivity.this, LoginActivity.class);
        intent.putExtra("viewPath", viewPath);
        // The app link is handed over once; clearing appLinkJson and dataUri stops a second call
        // from forwarding the same link.
        if (!StringUtils.isBlank(appLinkJson)) {
            intent.putExtra("appLinkJsonPath", appLinkJson);
            appLinkJson = null;
            dataUri = null;

        }

        // The launch data URI is queried as a row with a "DATA3" column, and that text picks the
        // target screen and a phone number.
        if (getIntent() != null && getIntent().getData() != null) {
            try {
                Uri contactData = getIntent().getData();
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                if (cursor.moveToNext()) {
                    String data = cursor.getString(cursor.getColumnIndex("DATA3"));
                    if (!StringUtils.isBlank(data)) {
                        Analytics.logEvent("CUSTOM_CONTACT_ACTION", data);
                        // Text starting with "Send Money" gives viewPath "11", anything else gives
                        // "1"; for "Send Money 0123456789" the extras become "11" and the last ten
                        // characters, "0123456789".
                        intent.putExtra("viewPath", data.startsWith("Send Money") ? "11" : "1");
                        intent.putExtra("contactNumber", data.substring(data.length() - 10));
                    }
                }
                cursor.close();
            } catch (Exception ignored) {
            }
        }
        // The launch extras are copied after the computed ones, and putExtras replaces matching
        // keys, so an incoming "viewPath" extra overrides the value set above.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        if (getIntent().getData() != null) {
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        // Must follow startActivity to apply the slide-up animation to this transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        Analytics.logEvent("ACTIVITY_NAVIGATION LOGIN_ACTIVITY", "FINISHED");
        finish();
    }

    /**
     * Packs four install-referrer fields into a JSON string, adds the device's Android ID, and
     * posts them through SendReferrerTask before closing the referrer connection.
     */
    private void sendReferrer() throws RemoteException {
        String referrerData = "";
        String androidId = "";
        Logger.info("Send Referrer", "initiated..");
        ReferrerDetails details = referrerClient.getInstallReferrer();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("referrerUrl", details.getInstallReferrer());
            jsonObject.put("referrerClickTime", details.getReferrerClickTimestampSeconds());
            jsonObject.put("appInstallTime", details.getInstallBeginTimestampSeconds());
            jsonObject.put("instantExperienceLaunched", details.getGooglePlayInstantParam());
            // If building the JSON throws, referrerData stays empty and the blank check below ends
            // the method before any request is built.
            referrerData = jsonObject.toString();
        } catch (Exception e) {
            Logger.verbose(LOG_TAG, "Error in fetching and building Json obj");
        }

        try {
            androidId = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.verbose(LOG_TAG, "error in fetching android id");
        }
        if (StringUtils.isBlank(referrerData)) {
            return;
        }
        ProtoSendReferrer.Request.Builder builder = ProtoSendReferrer.Request.newBuilder();
        builder.setReferrerData(referrerData).setAndroidId(androidId);
        Logger.info("Send Referrer", "sending.." + referrerData);
        ProtoSendReferrer.Request request = builder.build();
        // execute returns at once; the connection can be ended next because the details were
        // already read into the request.
        new SendReferrerTask(request).execute();
        if (referrerClient != null) {
            try {
                referrerClient.endConnection();
            } catch (Exception e) {
                Logger.verbose(LOG_TAG, "referrerClient exception in closing connection");
            }
        }
    }

    /**
     * True only when a user record loads and its customer id is nonzero; an exception while
     * loading counts as no record.
     */
    private boolean hasUserRecord() {
        UserData userData = null;

        try {
            UserDataManager userDataManager = UserDataManager.getInstance();
            userData = userDataManager.getUserData();
        } catch (Exception ex) {
            Logger.verbose(LOG_TAG, "Exception in getting user data: " + ex.getMessage());
        }
        return userData != null && userData.getCustomerId() != 0;
    }

    /**
     * A UPI pay link from the expected app goes straight to the deep-link screen; otherwise it
     * checks phone permission and then either runs the SIM-id migration or opens login.
     */
    private void routeToLogin() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Uri dataURI= getIntent().getData();
            Bundle extra = getIntent().getExtras();
            String appName = extra.getString("appName", "");
            // to check if UPI request makes it here , it is routed to UPI deep linking screen
            if(dataURI!=null && !StringUtils.isBlank(appName)&& appName.equalsIgnoreCase("DordaLin")){
                String scheme = dataURI.getScheme();
                String host = dataURI.getHost();
                if(!StringUtils.isBlank(scheme)&& scheme.equalsIgnoreCase("upi")&&
                        !StringUtils.isBlank(host)&& host.equalsIgnoreCase("pay")){
                    Intent intent = new Intent(this ,UpiDeepLinkingActivity.class);
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                    finish();
                    return;
                }
            }
        }
        UserDataManager userDataManager = UserDataManager.getInstance();
       UserData userData=userDataManager.getUserData();
        if (!hasPhonePermission()) {
            // Code 101 is handled in onRequestPermissionsResult, which calls
            // continueAfterPermission again once the permission is granted.
            ActivityCompat.requestPermissions(OnboardingActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
        }else {
            // An active slot id of 0 sets the single-SIM flag that UpiUtils uses when it reads and
            // compares the SIM id.
            final boolean isSingleSimDevice = (userData != null) && (userData.getActiveSlotId() == 0);
            // Below API 22 the SIM-id check is skipped and login opens directly.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                openLoginScreen();
            } else {
                // The migration call is made only once per install in effect:
                // IS_SUBSCRIPTION_ID_UPDATED is set only on a successful server reply, so a failed
                // call is tried again on the next launch.
                if ((userData != null) && (!KeyValueStore.getInstance().getBoolean("IS_SUBSCRIPTION_ID_UPDATED", false)) &&
                        (UpiUtils.needsSimIdUpdate(UpiUtils.getPostLollipopSimId(this, isSingleSimDevice, userData), this, isSingleSimDevice))) {
                    // No openLoginScreen here; migrateAndroidDevice opens the login screen from
                    // both its success and error callbacks.
                    migrateAndroidDevice(String.valueOf(UpiUtils.getPostLollipopSimId(this, isSingleSimDevice, userData)));
                } else {
                    openLoginScreen();
                }
            }
        }
    }

    /**
     * The progress dialog is shown only during DordaLin registration. continueAfterPermission
     * cancels it once migration reports completion.
     */
    private void migrateIfNeeded() {
        // The needed branch runs MigrationTask through TaskRunner and waits for its callback,
        // while the other branch calls onMigrationFinished directly; both paths lead to
        // continueAfterPermission.
        if (MigrationTask.needsMigration(this)) {
            if (KeyValueStore.getInstance().getBoolean("IS_DORDALIN_REGISTRATION", false)) {
                progressDialog = ProgressDialog.show(this, "",
                        "Please wait while we update paylane!", true);
            }
            TaskRunner.execute(new MigrationTask(this, this));
        } else {
            Analytics.logEvent("MIGRATION", "NOT_NEEDED");
            this.onMigrationFinished();
        }
    }

    /**
     * Used for users whose number is verified but who have no UPIN yet; the "setpasscode" extra is
     * true on this path only, unlike the delayed registration launch.
     */
    private void openRegistration() {
        Analytics.logEvent("ACTIVITY_NAVIGATION REGISTRATION_ACTIVITY", "INITIATED");
        Intent intent = new Intent(OnboardingActivity.this, Registration.class);
        intent.putExtra("setpasscode", true);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        Analytics.logEvent("ACTIVITY_NAVIGATION REGISTRATION_ACTIVITY", "FINISHED");
        finish();
    }


    /**
     * Stores the OS API level and raises IS_ANDROID_UPDATED_TO_PIE when an upgrade crosses API 28;
     * this method never clears the flag.
     */
    private void updateAndroidVersionPref() {
        int previousVersion = KeyValueStore.getInstance().getInt("ANDROID_CURRENT_VERSION", 0);
        int currentVersion = android.os.Build.VERSION.SDK_INT;

        // Example: a stored 27 and a current 28 set the flag and store 28; a stored 0 marks a
        // first run, so only 28 is stored and the flag is not set.
        if (previousVersion != currentVersion) {
            // need to update preference
            if (previousVersion != 0 && previousVersion < Build.VERSION_CODES.P && currentVersion >= Build.VERSION_CODES.P) {
                KeyValueStore.getInstance().putBoolean("IS_ANDROID_UPDATED_TO_PIE", true);
            }
            KeyValueStore.getInstance().putInt("ANDROID_CURRENT_VERSION", android.os.Build.VERSION.SDK_INT);
        }
    }

    /**
     * Called from onCreate only when hasUserRecord is true, so unregistered users get no app-state
     * alarm.
     */
    private void startAppStateAlarm() {
        AppStateAlarmReciever reciever = new AppStateAlarmReciever();
        reciever.scheduleAlarm(getApplicationContext());
    }

    private void startLoggerAlarms() {
        // Logger alarms are scheduled only once the "migrationsDone_1014" marker holds a non-empty
        // value, so a launch before that migration skips them.
        String str = KeyValueStore.getInstance().getString("migrationsDone_1014", null);
        if (!StringUtils.isEmpty(str)) {
            LoggerAlarmReciever reciever = new LoggerAlarmReciever();
            reciever.scheduleHourlyLogging(getApplicationContext());

            UpiLoggerAlarmReceiver upiLoggerAlarmReceiver = new UpiLoggerAlarmReceiver();
            upiLoggerAlarmReceiver.scheduleAlarm(getApplicationContext());
        }
    }

    /**
     * Non-cancelable dialog; "Update" tries the store app's market scheme and falls back to the
     * web store page when no activity handles it, and both buttons finish the activity.
     */
    private void showVersionNotSupportedDialog(String message) {
        AlertDialog.Builder builder = null;
        // API 21 and up use the themed dialog style; older levels use the default builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setTitle(getString(R.string.version_not_supported_title));
        builder.setIcon(R.drawable.error);
        builder.setMessage(message);
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(OnboardingActivity.this, getString(R.string.toast_message), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboardinglayout);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // A launcher MAIN intent arriving when this is not the task root means the app is already
        // running under it, so this copy finishes instead of starting a second onboarding.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                Logger.warning(LOG_TAG, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }
        try {
            Analytics.logEvent("ACTIVITY_NAVIGATION " + "ONBOARDING_ACTIVITY", "STARTED");
        } catch (Exception ex) {
            Logger.verbose(LOG_TAG, "Exception in logging state: " + ex.getMessage());
        }
        securePrefs = SecureSettings.getInstance();
        if (securePrefs != null) {
            // the install referrer is sent to the back-end only once
            if (!securePrefs.getBoolean("ANDROID_REFERRER_API_CALLED", false)) {
                registerInstallReferrer();
                try {
                    securePrefs.putBoolean("ANDROID_REFERRER_API_CALLED", true);
                } catch (Exception e) {
                    Logger.verbose(LOG_TAG, "error in saving in secure pref : - " + e.getMessage());
                }
            }
        }

        //check to see if version of app is supported
        if (!checkVersionSupported()) {
            // Leaves the onboarding layout and the update dialog showing; no routing, alarms or
            // migration happen.
            return;
        }

        Description.reset();

        //start the Logger alarms
        startLoggerAlarms();

        //start app state alarm if user is already registered
        if (hasUserRecord()) {
            startAppStateAlarm();
        }

        Intent intent = getIntent();
        // parseAppLink sets dataUri again from the same intent, so this value only matters if
        // parsing throws first.
        dataUri = getIntent().getData();
        try {
            // Each parse failure is only logged; onboarding goes on with appLinkJson unset, so no
            // link is forwarded.
            parseAppLink(intent);
        } catch (JSONException e) {
            Logger.verbose(LOG_TAG, "json Exception");
        } catch (NoSuchAlgorithmException e) {
            Logger.verbose(LOG_TAG, "NoSuchAlgorithmException Exception");
        } catch (DecoderException e) {
            Logger.verbose(LOG_TAG, "DecoderException Exception");
        } catch (InvalidKeySpecException e) {
            Logger.verbose(LOG_TAG, "InvalidKeySpecException Exception");
        } catch (Exception e) {
            Logger.verbose(LOG_TAG, String.valueOf(e.getMessage()));
        }
        // When no migration is needed, routing starts synchronously here; when the task runs,
        // routing waits for its callback, and in both cases updateAndroidVersionPref runs without
        // waiting for it.
        migrateIfNeeded();
        updateAndroidVersionPref();
    }

    public boolean hasPhonePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The central router, also reached from permission results; it posts to the UI thread because
     * MigrationTask may call back from a worker thread, and it does nothing once the activity is
     * finishing.
     */
    public void continueAfterPermission() {
        if(!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (progressDialog != null) {
                        try {
                            // If cancelling throws, the run returns here with no routing and no
                            // sync-account setup.
                            progressDialog.cancel();
                        } catch (Exception e) {
                            return;
                        }
                    }

                    // Device info is collected only while READ_PHONE_STATE is granted.
                    if (ContextCompat.checkSelfPermission(OnboardingActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        DeviceUtils.collectDeviceInfo(OnboardingActivity.this);
                    }
                    UserData userData = UserDataManager.getInstance().getUserData();
                    Logger.info(LOG_TAG, "Checking User SIM DETAIL");
                    // Priority: a set UPIN routes to login, otherwise a verified number opens
                    // registration with passcode setup, and anything else, including no record,
                    // opens plain registration after 3000 ms.
                    if(userData!= null && userData.isUpinSet()){
                        Logger.info(LOG_TAG, "Redirecting User to Login page");
                        routeToLogin();
                    }else if (userData != null && userData.isMsisdnVerified()) {
                        Logger.info(LOG_TAG, "Redirecting user to Registration page");
                        openRegistration();
                    } else {
                        Analytics.logEvent("ACTIVITY_NAVIGATION REGISTRATION_ACTIVITY", "INITIATED");
                        // This runs on the UI thread, so the Handler posts to the main looper; the
                        // activity stays on screen for the 3-second delay.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(OnboardingActivity.this, Registration.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                                Analytics.logEvent("ACTIVITY_NAVIGATION REGISTRATION_ACTIVITY", "FINISHED");
                                finish();
                            }
                        }, 3000);
                    }

                    Logger.info(LOG_TAG, "device name = " + DeviceName.getDeviceName());
                    // Runs in every branch, so the sync account and daily sync are set up even
                    // while the delayed registration launch is pending.
                    Account account = createSyncAccount(OnboardingActivity.this);
                    enablePeriodicSync(account);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 456) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                DeviceUtils.collectDeviceInfo(OnboardingActivity.this);
                continueAfterPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DeviceUtils.collectDeviceInfo(this);
                    continueAfterPermission();

                } else {
                    if (progressDialog != null)
                        progressDialog.cancel();
                    showErrorDialog("Permission Denied!!", "Please relaunch Paylane App and grant the requested permission.",
                            getResources().getString(R.string.Okay));
                }
                break;
            }

            case 101: {
                // Checks the live permission state rather than grantResults.
                if (hasPhonePermission()) {
                    continueAfterPermission();
                } else {
                    ArrayList<PermissionItem> list = new ArrayList<>();
                    PermissionItem phonePermissionItem = new PermissionItem(getString(R.string.permission_title_phone),
                            getString(R.string.permission_message_phone), PermissionItem.PermissionType.PHONE);
                    list.add(phonePermissionItem);
                    // While a rationale can be shown, the dialog's first button asks again with
                    // code 101, which loops back here; otherwise it opens the app settings
                    // instead, and in both dialogs the second button finishes the activity.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                        UIUtil.showPermissionDialog(this, list, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        ActivityCompat.requestPermissions(OnboardingActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        finish();
                                    }
                                },
                                false);

                    } else {
                        UIUtil.showPermissionDialog(this, list, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        UIUtil.openAppSettings(OnboardingActivity.this);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        finish();
                                    }
                                },
                                true);
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onMigrationFinished() {
        continueAfterPermission();
    }

    /**
     * addAccountExplicitly returns false when the fixed "sync" account already exists, so repeated
     * launches reuse it; a SecurityException is swallowed and the account object is returned
     * anyway, so sync setup is still tried.
     */
    private static Account createSyncAccount(Context context) {
        final String user = "sync";
        // Create the account type and default account
        Account newAccount = new Account(
                user, "ubona.com");
        // Get an instance of the Android account manager
        AccountManager accountManager =
                (AccountManager) context.getSystemService(
                        Context.ACCOUNT_SERVICE);
        try {
            // Add the account and account type, no password or user data
            if (accountManager.addAccountExplicitly(newAccount, null, null)) {
                Logger.info(LOG_TAG, "account added");

            } else {
                // The account exists or some other error occurred.
                Logger.info(LOG_TAG, "account not added");
            }
        } catch (SecurityException ex) {

        }
        return newAccount;
    }

    /**
     * Handles only VIEW intents whose encoded query is non-blank; the decoded query must be a JSON
     * object with "isEncrypted" and "data", and a missing "isEncrypted" leaves appLinkJson
     * untouched.
     */
    private void parseAppLink(Intent intent) throws DecoderException, JSONException, NoSuchAlgorithmException, InvalidKeySpecException {
        String intentAction = intent.getAction();
        dataUri = intent.getData();

        if (Intent.ACTION_VIEW.equals(intentAction) && dataUri != null && !StringUtils.isBlank(dataUri.getEncodedQuery())) {
            JSONObject encryptedData = new JSONObject(AppUtils.decodeQuery(dataUri.getEncodedQuery()));
            ModelCipher modelCipher = ModelCipher.getInstance();
            if(encryptedData.has("isEncrypted")) {
                if (!encryptedData.getBoolean("isEncrypted")) {
                    appLinkJson = AppUtils.decodeData(encryptedData.getString("data"));
                } else {
                    // Encrypted payloads are decrypted only when hasUserRecord is true; without a
                    // record the link is dropped silently.
                    if (hasUserRecord()) {
                        appLinkJson = AppUtils.decodeData(modelCipher.decrypt(encryptedData.getString("data")));
                    }
                }
            }


        }
    }

    /**
     * Marks the account syncable for the fixed authority, turns on automatic sync and asks for a
     * period of 86400 seconds (24 hours), which the system may change; any failure is ignored.
     */
    private void enablePeriodicSync(Account account) {
        if (account != null) {
            try {
                ContentResolver.setIsSyncable(account, "com.ubona.payment.ubeamclient.sync", 1);
                ContentResolver.setSyncAutomatically(account, "com.ubona.payment.ubeamclient.sync", true);
                // Recommend a schedule for automatic synchronization. The system may modify this based
                // on other scheduled syncs and network utilization.
                ContentResolver.addPeriodicSync(
                        account,
                        "com.ubona.payment.ubeamclient.sync",
                        Bundle.EMPTY,
                        86400L);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Both closing the dialog and pressing its button finish the activity, so it works as a
     * terminal error screen.
     */
    private void showErrorDialog(String title, String message, String btnText) {

        MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
        builder.title(title);
        builder.content(message);
        builder.positiveText(btnText);
        builder.iconRes(R.drawable.error);
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                OnboardingActivity.this.finish();
            }
        });
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                OnboardingActivity.this.finish();
            }
        });

        builder.show();
    }

    /**
     * doInBackground only queues a Volley request, so the network reply arrives later through the
     * listeners, not in this task.
     */
    class SendReferrerTask extends AsyncTask<Void, Void, Void> {
        ProtoSendReferrer.Request request;

        public SendReferrerTask(ProtoSendReferrer.Request request) {
            this.request = request;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ProtoRequest<ProtoSendReferrer.Response> networkRequest = new ProtoRequest<ProtoSendReferrer.Response>(Request.Method.POST,
                    "https://m.paylane.example/paylane_server/customer/send_referrer", request,
                    ProtoSendReferrer.Response.getDefaultInstance(),
                    new Response.Listener<ProtoSendReferrer.Response>() {
                        @Override
                        public void onResponse(ProtoSendReferrer.Response response) {

                            // Success is only logged; other statuses and network errors are
                            // ignored, and the referrer is not re-sent.
                            if (response.getStatus().equals(ProtoSendReferrer.Response.STATUS_CODES.SUCCESS)) {
                                Logger.info("Send Referrer", "sending success");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
            // Timeout 70000 ms with zero retries and zero backoff, so a single attempt is made.
            VolleyManager.getInstance(OnboardingActivity.this, ServerEnvironment.PRODUCTION)
                    .addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
            return null;
        }
    }

    /**
     * Encrypts the SIM id and posts it with the customer id; the flag and stored SIM id change
     * only on SUCCESS, and login opens after any reply, on a network error, or right away when
     * there is no user record.
     */
    private void migrateAndroidDevice(final String icc) {
        final UserDataManager userDataManager = UserDataManager.getInstance();
        final UserData userData = userDataManager.getUserData();
        if (userData != null) {
            ModelCipher modelCipher = ModelCipher.getInstance();
            String encryptedIccid = "";
            try {
                // If encryption throws, encryptedIccid stays an empty string and the request is
                // still sent with it.
                encryptedIccid = modelCipher.encrypt(icc);
            } catch (DecoderException e) {
                Logger.verbose(LOG_TAG, "DecoderException in encrypt icc: " + e.getMessage());
            }
            Analytics.logEvent("UPDATE_PIN_API", "INITIATED");
            ProtoMigrateAndroidDevice.Request migrateDeviceRequest = ProtoMigrateAndroidDevice.Request.newBuilder()
                    .setCustomerId(userData.getCustomerId())
                    .setEncryptedIccid(encryptedIccid)
                    .build();

            Request<ProtoMigrateAndroidDevice.Response> networkRequest = new ProtoRequest<ProtoMigrateAndroidDevice.Response>(Request.Method.POST,
                    "https://m.paylane.example/paylane_server/customer/migrate_android_device", migrateDeviceRequest, ProtoMigrateAndroidDevice.Response.getDefaultInstance(),
                    new Response.Listener<ProtoMigrateAndroidDevice.Response>() {
                        public void onResponse(ProtoMigrateAndroidDevice.Response response) {
                            if (response.getStatus() == ProtoMigrateAndroidDevice.Response.STATUS_CODES.SUCCESS) {
                                KeyValueStore.getInstance().putBoolean("IS_SUBSCRIPTION_ID_UPDATED", true);
                                userData.setSimId(icc);
                                userDataManager.saveUserData(userData);
                            }
                            openLoginScreen();
                        }
                    }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    openLoginScreen();
                }
            });
            // Tagging with the class's log tag lets queued requests with that tag be found or
            // cancelled through Volley.
            networkRequest.setTag(OnboardingActivity.LOG_TAG);
            // Timeout 50000 ms with no retries; the error listener covers a timeout, so login
            // still opens.
            VolleyManager.getInstance(getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(50000, 0, 0.0f));
        } else {
            openLoginScreen();
        }
    }

}
