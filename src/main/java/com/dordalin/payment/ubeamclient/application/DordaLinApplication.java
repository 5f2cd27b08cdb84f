/*
 * Application object that holds the process-wide session state, which other code reaches through
 * the static getInstance and getAppContext, both set in onCreate. It opens plain SharedPreferences
 * stores on first use and caches them, and getAllPrefs groups them. It also opens
 * SecurePreferences stores, keyed by the device's ANDROID_ID before login or by the user's stored
 * key after login. A five-minute inactivity timer, restarted by setActive(false) and
 * resetInactivityTimer, ends in redirectToOnboarding, which marks login as needed and may send the
 * user to onboarding. Login, network and foreground flags, an extras map and cached server replies
 * are set and read by callers through plain accessors.
 */
package com.dordalin.payment.ubeamclient.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.broadcastlisteners.LocalReceivers;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LoginActivity;
import com.dordalin.payment.ubeamclient.OnboardingActivity;
import com.dordalin.payment.ubeamclient.Registration;
import com.dordalin.payment.ubeamclient.util.AppUpdateInfo;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;
import com.dordalin.upay.protocol.ProtoUPIListBank;

import app.data.sync.UpiUtils;
import com.securepreferences.SecurePreferences;

import app.util.log.Logger;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DordaLinApplication extends MultiDexApplication {

    /**
     * Returns the application context stored in onCreate, or null if onCreate has not run yet.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Assigned in onCreate from getApplicationContext, so it refers to the application rather than
     * to any activity.
     */
    public static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so secondary dex files are installed before any app code that
        // needs their classes.
        super.attachBaseContext(base);
        try {
            MultiDex.install(this);
        } catch (Exception e) {

        }
    }

    /**
     * Null until onCreate has run; the preference getters that reach the content resolver through
     * it depend on that order.
     */
    public static DordaLinApplication getInstance() {
        return DordaLinApplication.instance;
    }

    private boolean refreshRequired;

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public void setRechargeMessageRequired(boolean rechargeMessageRequired) {
        this.rechargeMessageRequired = rechargeMessageRequired;
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value; keys are matched
     * by equals and hashCode.
     */
    public Object getExtra(Object key) {
        return extras.get(key);
    }

    /**
     * Removes the entry and returns its previous value, or null if there was none.
     */
    public Object removeExtra(Object key) {
        return extras.remove(key);
    }

    /**
     * Each store below is opened by its getter on first use and then reused; getAllPrefs collects
     * the eleven plain ones, while the last three secure ones are built by their own getters.
     */
    private SharedPreferences mDordaLinCustomerPrefs;
    private SharedPreferences mCustomerIdPrefs;
    private SharedPreferences rechargesPrefs;
    private SharedPreferences rechargeMessagePrefsPrefs;
    private SharedPreferences rateAppPrefs;
    private SharedPreferences mRegistrationPrefs;
    private SharedPreferences mLoginPrefs;
    private SharedPreferences txnHistoryPrefs;
    private SharedPreferences generalSyncPrefs;
    private SharedPreferences userDataPrefs;
    private SharedPreferences cardDataPrefs;
    private SharedPreferences mUserSecurePrefs;
    private SharedPreferences mDordaLinUserSecurePrefsPreLogin;
    private SharedPreferences mDordaLinUserSecurePrefs;

    /**
     * Not cached, so each call asks the context again.
     */
    public SharedPreferences getFcmPrefs() {
        return this.getSharedPreferences("MY_PREFS_FCM", Context.MODE_PRIVATE);
    }

    /**
     * Opens the pre-login encrypted store once, keyed by the device's ANDROID_ID, and returns the
     * same object afterwards.
     */
    public SharedPreferences getPreLoginSecurePrefs() {
        Logger.error(TAG, "getmDordaLinUserSecurePrefsPreLogin called");
        if (mDordaLinUserSecurePrefsPreLogin == null) {
            Logger.error(TAG, "getmDordaLinUserSecurePrefsPreLogin called and null");
            // Goes through getInstance for the content resolver, so this only works once onCreate
            // has set the instance.
            final String deviceId = Settings.Secure.getString(DordaLinApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            mDordaLinUserSecurePrefsPreLogin = new SecurePreferences(this, deviceId, "UltraSecurePrefsPreLogin");
        }
        return mDordaLinUserSecurePrefsPreLogin;
    }

    /**
     * Returns the cached post-login store, creating it only when the current user data carries its
     * secure key; until then it returns null and tries again on the next call. Once cached, it is
     * kept even if the user data changes, unless createPostLoginSecurePrefs replaces it.
     */
    public SharedPreferences getPostLoginSecurePrefs() {
        if (mDordaLinUserSecurePrefs == null) {
            if (UserDataManager.getInstance().getUserData() != null &&
                    UserDataManager.getInstance().getUserData().getUpinSecure() != null) {
                mDordaLinUserSecurePrefs = new SecurePreferences(this, UserDataManager.getInstance().getUserData().getUpinSecure(), "UltraSecurePrefsPostLogin");
            }
        }
        return mDordaLinUserSecurePrefs;
    }

    /**
     * Replaces the cached post-login store with one keyed by the given string over the same file,
     * so later getPostLoginSecurePrefs calls return this store whatever the user data holds.
     */
    public SharedPreferences createPostLoginSecurePrefs(String deviceId) {
        mDordaLinUserSecurePrefs = new SecurePreferences(this, deviceId, "UltraSecurePrefsPostLogin");
        return mDordaLinUserSecurePrefs;
    }

    /**
     * Builds a new SecurePreferences on every call and never caches it. It uses the same file
     * name as the cached post-login store, and returns null when no key is available.
     */
    public SharedPreferences getPostLoginPrefsFromDb() {
        SharedPreferences sharedPreferences = null;
        if (UserDataManager.getInstance().getUserData() != null &&
                UserDataManager.getInstance().getUserData().getUpinSecure() != null) {
            sharedPreferences = new SecurePreferences(this, UserDataManager.getInstance().getUserData().getUpinSecure(), "UltraSecurePrefsPostLogin");
        }
        return sharedPreferences;
    }

    /**
     * Opens a new pre-login store on each call, with the same ANDROID_ID key and file as
     * getPreLoginSecurePrefs, and leaves that method's cache untouched.
     */
    public SharedPreferences createPreLoginPrefs() {
        String androidId = Settings.Secure.getString(
                DordaLinApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return new SecurePreferences(this, androidId, "UltraSecurePrefsPreLogin");
    }

    /**
     * Built once by getAllPrefs and then handed out as the same list object.
     */
    private List<SharedPreferences> allPrefs;

    private String customerId;
    private boolean txnHistoryEnabled;
    /**
     * Read through isLoggedIn, which also checks logoutPending.
     */
    private boolean loggedIn;
    private boolean dataLoaded;
    /**
     * Cleared in onCreate; while it is true, redirectToOnboarding does not navigate.
     */
    private boolean active;
    private boolean debugMode;
    private boolean rechargeMessageRequired;
    private boolean termsAccepted;
    private boolean networkAvailable;
    private boolean foreground;
    private boolean logoutPending;
    /**
     * Set by callers through setCurrentActivity; redirectToOnboarding finishes it, and skips the
     * redirect when it is null or a login or registration screen.
     */
    private Activity currentActivity;
    private Intent pendingIntent;
    /**
     * A plain HashMap with no locking; entries live until they are removed or the process ends.
     */
    private final Map<Object, Object> extras = new HashMap<>();
    private ProtoUPIListBank.Response upiListResponse;
    /**
     * Created in onCreate, so setActive, resetInactivityTimer and onTerminate need onCreate to
     * have run first.
     */
    private InactivityTimer inactivityTimer;
    private ProtoLoanBankAndAccountDetails.Response loanBankDetails;

    private static final String TAG = DordaLinApplication.class.getSimpleName();
    private static DordaLinApplication instance;

    /**
     * Each getter in this group opens a named private-mode store the first time it is called and
     * caches it, so repeated calls return the same object.
     */
    private SharedPreferences getLoginPrefs() {
        if (mLoginPrefs == null) {
            mLoginPrefs = getSharedPreferences("LoginActivity", Context.MODE_PRIVATE);
        }
        return mLoginPrefs;
    }

    private SharedPreferences getRateAppPrefs() {
        if (rateAppPrefs == null) {
            rateAppPrefs = getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
        }
        return rateAppPrefs;
    }

    public SharedPreferences getRechargesPrefs() {
        if (rechargesPrefs == null) {
            rechargesPrefs = getSharedPreferences("RECHARGES_DATA", Context.MODE_PRIVATE);
        }
        return rechargesPrefs;
    }

    private SharedPreferences getRechargeMessagePrefs() {
        if (rechargeMessagePrefsPrefs == null) {
            rechargeMessagePrefsPrefs = getSharedPreferences("RECHARGE_MESSAGE_REQUIRED", Context.MODE_PRIVATE);
        }
        return rechargeMessagePrefsPrefs;
    }

    private SharedPreferences getRegistrationPrefs() {
        if (mRegistrationPrefs == null) {
            mRegistrationPrefs = getSharedPreferences("Registration", Context.MODE_PRIVATE);
        }
        return mRegistrationPrefs;
    }

    private SharedPreferences getGeneralSyncPrefs() {
        if (generalSyncPrefs == null) {
            generalSyncPrefs = getSharedPreferences("UGenericSyncAdapter", Context.MODE_PRIVATE);
        }
        return generalSyncPrefs;
    }

    private SharedPreferences getTxnHistoryPrefs() {
        if (txnHistoryPrefs == null) {
            txnHistoryPrefs = getSharedPreferences("TXN_HISTORY_DAYS", Context.MODE_PRIVATE);
        }
        return txnHistoryPrefs;
    }

    private SharedPreferences getUserDataPrefs() {
        if (userDataPrefs == null) {
            userDataPrefs = getSharedPreferences("DORDALIN_USER_DATA", Context.MODE_PRIVATE);
        }
        return userDataPrefs;
    }

    private SharedPreferences getCardDataPrefs() {
        if (cardDataPrefs == null) {
            cardDataPrefs = getSharedPreferences("VALID_CARDS_PREFS", Context.MODE_PRIVATE);
        }
        return cardDataPrefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step, so later steps and other code can reach the application
        // through getInstance and getAppContext.
        instance = this;
        appContext = getApplicationContext();
        ActiveAndroid.initialize(this);
        LocalReceivers.register(this);
        // Started here, as the merged manifest's androidx.startup entry would; LoginActivity schedules its bill work.
        // WorkManager is one per process: an application made again in the same process finds it started.
        try {
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
        }
        // Lets AppCompat load vector drawables from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // ViewPump runs the Calligraphy interceptor on each inflated view, so text gets the
        // default Roboto font unless the view's fontPath attribute names another one.
        ViewPump.Builder builder = ViewPump.builder();
        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/roboto_regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        builder.addInterceptor(new CalligraphyInterceptor(calligraphyConfig));
        ViewPump.init(builder.build());
        // Stores the latest version code and name on the shared AppUpdateInfo object.
        AppUpdateInfo.INSTANCE.latestAppVersion = 366;
        AppUpdateInfo.INSTANCE.latestAppVersionName = "1.10.52";
        // Five minutes (1000 x 60 x 5 = 300000 ms) with one-second ticks that onTick ignores; the
        // timer is created but not started, so no countdown runs until setActive(false) or
        // resetInactivityTimer.
        this.inactivityTimer = new InactivityTimer(1000 * 60 * 5, 1000, this);
        active = false;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops any pending countdown, so onFinish cannot fire after termination.
        this.inactivityTimer.cancel();
    }

    public boolean isLoggedIn() {
        // A pending logout already reports the user as logged out, even while loggedIn is still
        // true.
        return loggedIn && !logoutPending;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isDataLoaded() {
        return this.dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Only a switch to inactive restarts the five-minute countdown from the beginning.
        // setActive(true) leaves a running countdown going; when that one ends while the app is
        // active, redirectToOnboarding only marks login as needed and restarts the countdown.
        if (!active) {
            this.inactivityTimer.cancel();
            this.inactivityTimer.start();
        }
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isLogoutPending() {
        return logoutPending;
    }

    public void setLogoutPending(boolean logoutPending) {
        this.logoutPending = logoutPending;
    }

    public boolean isNetworkAvailable() {
        return this.networkAvailable;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public boolean isTxnHistoryEnabled() {
        return this.txnHistoryEnabled;
    }

    public void setTxnHistoryEnabled(boolean txnHistoryEnabled) {
        this.txnHistoryEnabled = txnHistoryEnabled;
    }

    public void resetInactivityTimer() {
        // Cancelling before starting makes the full five minutes begin again instead of continuing
        // the old countdown.
        this.inactivityTimer.cancel();
        this.inactivityTimer.start();
    }

    /**
     * A CountDownTimer that acts only at the end: onFinish hands control to redirectToOnboarding.
     * As a static class, it holds the application only through its app field.
     */
    private static class InactivityTimer extends CountDownTimer {

        private final DordaLinApplication app;

        private InactivityTimer(long millisInFuture, long countDownInterval, DordaLinApplication app) {
            super(millisInFuture, countDownInterval);
            this.app = app;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // do nothing
        }

        @Override
        public void onFinish() {
            Logger.error(TAG, "inactivity timer finished");
            if (this.app != null) {
                this.app.redirectToOnboarding();
            }
        }
    }

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * One Tracker per TrackerType, filled lazily by getTracker.
     */
    private final Map<TrackerType, Tracker> trackers = new HashMap<>();

    private void redirectToOnboarding() {
        // The countdown is restarted first, so it fires again every five minutes whether or not
        // the redirect happens, and loginNeeded is stored as true before any early return.
        inactivityTimer.cancel();
        inactivityTimer.start();
        UpiUtils.putPreference("loginNeeded", "true", this);
        // No redirect while the app is marked active, when there is no activity to replace, or
        // when the user is already on the login or registration screen.
        if (this.active) return;
        if (this.currentActivity == null) return;
        if (this.currentActivity instanceof LoginActivity) return;
        if (this.currentActivity instanceof Registration) return;

        Intent intent = new Intent(this, OnboardingActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity; CLEAR_TOP removes activities above an existing onboarding
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        if (this.currentActivity != null) {
            this.currentActivity.finish();
        }
        // Sends the finish action in-process, so any local receiver registered for it can close
        // its own screen too.
        Intent intent1 = new Intent();
        intent1.setAction("com.dordalin.ACTION_FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(DordaLinApplication.this.getApplicationContext()).sendBroadcast(intent1);
    }

    /**
     * Synchronized, so two threads cannot build two trackers for the same type; each type's
     * tracker is built once and then reused. APP_TRACKER and GLOBAL_TRACKER read their XML
     * configs, and any other type, such as ECOMMERCE_TRACKER, takes the last branch.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            GoogleAnalytics.getInstance(this).getLogger().setLogLevel(3);
            Tracker tracker;
            if (trackerId == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(R.xml.app_tracker);
            } else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker(R.xml.global_tracker);
            } else {
                tracker = analytics.newTracker("UA-XXXXXXXX-X");
            }
            trackers.put(trackerId, tracker);

        }
        return trackers.get(trackerId);
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * The first call fixes the key; later calls return the cached store and ignore their deviceId
     * argument.
     */
    public SharedPreferences getUserSecurePrefs(String deviceId) {
        if (mUserSecurePrefs == null) {
            mUserSecurePrefs = new SecurePreferences(this, deviceId, "UserSecurePrefs");
        }
        return mUserSecurePrefs;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isRechargeMessageRequired() {
        return rechargeMessageRequired;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public ProtoLoanBankAndAccountDetails.Response getLoanBankDetails() {
        return loanBankDetails;
    }

    public void setLoanBankDetails(ProtoLoanBankAndAccountDetails.Response loanBankDetails) {
        this.loanBankDetails = loanBankDetails;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void putExtra(Object key, Object value) {
        // Overwrites any value already stored under an equal key.
        extras.put(key, value);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private SharedPreferences getCustomerIdPrefs() {
        if (mCustomerIdPrefs == null) {
            mCustomerIdPrefs = getSharedPreferences("CUSTOMER_ID_VALUE", Context.MODE_PRIVATE);
        }
        return mCustomerIdPrefs;
    }

    private SharedPreferences getJaldeLorCustomerPrefs() {
        if (mDordaLinCustomerPrefs == null) {
            mDordaLinCustomerPrefs = getSharedPreferences("JaldeLorCustomer", Context.MODE_PRIVATE);
        }
        return mDordaLinCustomerPrefs;
    }

    /**
     * Builds the list once, opening each of the eleven plain stores through its getter, and then
     * returns the same list object on every call; the FCM store and the secure stores are not in
     * it. Any caller that changes the list changes it for all later callers.
     */
    public List<SharedPreferences> getAllPrefs() {
        if (allPrefs == null) {
            allPrefs = new ArrayList<>();
            allPrefs.add(getJaldeLorCustomerPrefs());
            allPrefs.add(getCustomerIdPrefs());
            allPrefs.add(getRechargesPrefs());
            allPrefs.add(getRechargeMessagePrefs());
            allPrefs.add(getRateAppPrefs());
            allPrefs.add(getRegistrationPrefs());
            allPrefs.add(getLoginPrefs());
            allPrefs.add(getTxnHistoryPrefs());
            allPrefs.add(getGeneralSyncPrefs());
            allPrefs.add(getUserDataPrefs());
            allPrefs.add(getCardDataPrefs());
        }
        return allPrefs;
    }

    public ProtoUPIListBank.Response getUpiListResponse() {
        return upiListResponse;
    }

    /** Only a successful bank list is kept, so a failed reply is fetched again next time. */
    public void setUpiListResponse(ProtoUPIListBank.Response upiListResponse) {
        // A null argument throws NullPointerException here; a reply that is not a success leaves
        // any earlier successful list in place.
        if (upiListResponse.getStatus() == ProtoUPIListBank.Response.STATUS_CODES.SUCCESS)
            this.upiListResponse = upiListResponse;
    }

    public Intent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(Intent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
