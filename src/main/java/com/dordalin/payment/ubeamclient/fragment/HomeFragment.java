/*
 * Runs the home screen of the payment app: three action tiles, a mobile-number field that opens
 * the send-money screen once ten digits are entered, a suggestion list, and a toolbar with a bill
 * badge, a sync button and a plus button. When the view is created, a background task compares the
 * stored VPA and number pair with the secure settings and, depending on the result, chains a
 * profile lookup, a registered-VPA lookup and UPI registration through this fragment's callbacks.
 * Receivers for sync results, OTP broadcasts and the UPI PIN action are registered in onResume,
 * and the sync and OTP receivers are dropped again in onPause. The suggestion lists, the
 * syncRequested and accountUpdated flags, and the saved sync action view are shared across these
 * paths.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Build;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.SettingActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.adapter.PlaceholderRecyclerAdapter;
import com.dordalin.payment.ubeamclient.adapter.SuggestionsAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.service.ContactSyncIntentService;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.payment.ubeamclient.suggestion.SuggestionJsonHelper;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.TransactionStatusSync;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;

import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.upi.account.UpiRegistrationManager;
import app.upi.account.ViewProfileTask;
import app.upi.account.ViewRegisteredVpaTask;
import app.data.sync.Analytics;
import app.data.sync.UpiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity is cast to PaymentActionListener in onAttach, to BaseDrawerActivity in the
 * view and menu code, and to UPay in the suggestion and sync code, so any other host fails at the
 * first of these casts that runs. The fragment also serves as the click handler for the three tile
 * layouts and as the listener for sync, OTP, profile, VPA-list and registration results.
 */
public class HomeFragment extends androidx.fragment.app.Fragment implements SyncResultReceiver.SyncCallback,
        OtpBroadcastReceiver.OtpListener ,
        ViewProfileTask.ViewProfileCallback, ViewRegisteredVpaTask.VpaListCallback,
        UpiRegistrationManager.UpiRegistrationListener, View.OnClickListener {

    /**
     * Used as the log tag for every Logger call in this class.
     */
    private static String TAG = HomeFragment.class.getSimpleName();
    /**
     * Parsed again from actionsJson on every tile click and then indexed by position.
     */
    private JSONArray actionsArray;
    /**
     * Set in onCreateView to a JSON array with three elements, so tile clicks can select indices 0
     * to 2.
     */
    private String actionsJson;
    /**
     * Holds the stored suggestions most recently loaded by populateSuggestions. When this is null
     * or empty, onSyncResult asks the listener to refresh after every successful sync.
     */
    private List<JSONObject> recentSuggestions;


    private LinearLayout rechargeBillLayout;
    private LinearLayout sendMoneyLayout;
    private LinearLayout sendMoneyHeader;
    private LinearLayout payAtStoreLayout;
    private LinearLayout tapNPayLayout;
    private RecyclerView suggestionRecyclerView;
    private PaymentActionListener listener;
    private SyncResultReceiver syncReceiver;
    private SuggestionsAdapter suggestionAdapter;
    /**
     * Matches the local broadcast handled by upiPinReceiver, which onResume registers.
     */
    private final IntentFilter setUpiPinFilter = new IntentFilter("SET_UPI_PIN_ACTION");
    /**
     * Backing list for the current SuggestionsAdapter. populateSuggestions rebuilds it and
     * updateSuggestions reorders it in place.
     */
    private List<JSONObject> suggestions;
    /**
     * Cache of suggestions supplied by the host or by updateSuggestions. Once it is non-empty,
     * populateSuggestions uses it and stops asking the host for the list.
     */
    private List<JSONObject> activitySuggestions;

    /**
     * The action object most recently passed to listener.onItemSelected by onClick.
     */
    public JSONObject selectedItem;
    private JSONObject selectedAction = null;
    /**
     * True only from a user-started sync until its result arrives, or until the network check
     * fails. onSyncResult uses it to decide whether to show a toast and force a refresh.
     */
    private boolean syncRequested = false;
    /**
     * Set by upiPinReceiver and cleared on the next successful sync result, which then sends the
     * HTML popup event.
     */
    private boolean accountUpdated = false;

    private ContactsEditText contactNumberField;
    /**
     * Assigned only when the sync item is pressed in onOptionsItemSelected. Until then,
     * resetSyncButton does nothing.
     */
    private MenuItem syncMenuItem;
    private MenuItem billMenuItem;


    /**
     * The sync item's own action view, captured in onCreateOptionsMenu. resetSyncButton puts it
     * back in place of the spinning icon.
     */
    private View syncActionView;
    private OtpBroadcastReceiver otpReceiver;
    private TextWatcher numberWatcher;
    private ImageView contactIcon;
    /**
     * Ensures the contacts permission is requested only the first time the number field gains
     * focus in this fragment instance.
     */
    private boolean firstFocus = true;

    private Toolbar toolbar;
    private BadgeView badgeView;
    private TextView suggestionLabel;
    private View rootView;

    /**
     * On the set-UPI-PIN local broadcast, looks up the UPI account by its masked number. If the
     * account's stored ifsc matches the broadcast's ifsc, ignoring case, it sets the "mbeba" entry
     * to "Y". The account is then saved and an account sync is started.
     */
    private final BroadcastReceiver upiPinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String maskedAccountNumber = intent.getStringExtra("maskedAccountNumber");
            String ifsc = intent.getStringExtra("ifsc");
            AccountModel accountToUpdate = AccountModel.findByNumberAndType(maskedAccountNumber, AccountMasterModel.AccountType.UPI);
            // When no UPI account matches the masked number, nothing is saved, no sync starts and
            // accountUpdated stays as it was.
            if (accountToUpdate != null) {
                Map accountJsonObject = accountToUpdate.getDecryptedExtraData();
                // A missing ifsc extra in the broadcast is null, and equalsIgnoreCase(null)
                // returns false, so the flag is not set in that case.
                if (accountJsonObject.get("ifsc") != null && accountJsonObject.get("ifsc").toString().equalsIgnoreCase(ifsc)) {
                    accountJsonObject.put("mbeba", "Y");
                }
                // These steps also run when the ifsc check fails, so accountUpdated becomes true
                // whenever an account was found.
                accountToUpdate.setExtraData(accountJsonObject);
                accountToUpdate.save();
                accountUpdated = true;
                startAccountSync();
            }
        }
    };

    /**
     * Marks a user-started sync, records analytics, then checks connectivity. When offline, it
     * undoes the flag, shows a toast and restores the button. When online, it requests the account
     * sync and replaces the sync item's view with a spinning icon, which remains until
     * resetSyncButton runs.
     */
    private void startSync() {
        syncRequested = true;
        boolean isConnected = new NetworkChecker(getActivity()).isNetworkAvailable();

        Analytics.trackEvent("SHORT_SYNC", "INITIATED");

        if (!isConnected) {
            // Cleared here so that a later sync result from another source does not show the
            // user-sync toast.
            syncRequested = false;
            Toast.makeText(getActivity(), "Internet connection problem", Toast.LENGTH_SHORT).show();
            resetSyncButton();
            Analytics.trackEvent("SHORT_SYNC", "INTERNET_ISSUE");
            return;
        }

        // The result comes back through SyncResultReceiver to onSyncResult, which calls
        // resetSyncButton to stop the spinner.
        startAccountSync();

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it is used only as a standalone menu action view.
        View iconView = inflater.inflate(R.layout.iv_refresh, null);

        ImageView iv = iconView.findViewById(R.id.ic_refresh_image);
        Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_refresh);
        // The animation repeats with no end; only clearAnimation in resetSyncButton stops it.
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        syncMenuItem.setActionView(iconView);
    }

    /**
     * Runs the transaction status sync only when the stored SHOULD_UPDATE_TXNS flag is true. Any
     * exception is logged so that view creation can continue.
     */
    private void updateTransactions() {
        try {
            KeyValueStore prefs = KeyValueStore.getInstance();
            boolean shouldUpdateTxns = prefs.getBoolean("SHOULD_UPDATE_TXNS", false);
            if (shouldUpdateTxns == true) {
                new TransactionStatusSync().syncTransactions(getContext());
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Treats the profile as created when a non-empty CREATED_VPA is found in the post-login
     * preferences or, failing that, in SecureSettings. The device id is written on every call.
     * Registration starts only when a profile exists, no logout is pending and an activity is
     * attached; the manager reports back to this fragment's onResult.
     */
    private void startRegistration() {
        boolean isProfileCreated = false;
        DordaLinApplication ctx = DordaLinApplication.getInstance();

        SharedPreferences postLoginPrefs = ctx.getPostLoginSecurePrefs();
        if (postLoginPrefs != null) {
            final String createdVpa = postLoginPrefs.getString("CREATED_VPA", null);
            isProfileCreated = !StringUtils.isEmpty(createdVpa);
        }
        SecureSettings secureSettings = SecureSettings.getInstance();
        // This method can run on the background task from onCreateView after the fragment has
        // detached. In that case getActivity() is null and the application context is used
        // instead.
        String deviceId = UpiUtils.getDeviceSerial(getActivity() != null ? getActivity() : DordaLinApplication.getAppContext());

        secureSettings.putString("DEVICE_ID", deviceId);
        // SecureSettings is consulted only when the post-login preferences are absent or hold no
        // VPA.
        if (!isProfileCreated) {
            isProfileCreated = !StringUtils.isEmpty(secureSettings.getString("CREATED_VPA", null));
        }
        // Registration with the common library runs only once a VPA is stored
        if (isProfileCreated && !DordaLinApplication.getInstance().isLogoutPending()) {
            Logger.info(TAG, "Executing Registration with Common Library");
            UpiRegistrationManager manager = UpiRegistrationManager.getInstance();
            FragmentActivity act = getActivity();
            if (act != null) {
                manager.start(act, this);
            }
        }
    }

    private void openAddPaymentMethod() {
        Intent intent = new Intent(getActivity(), AddPaymentMethod.class);
        startActivity(intent);
    }

    /**
     * Both contact permissions are requested together when either one is missing. The request code
     * 111 is matched in onRequestPermissionsResult.
     */
    private void requestContactsPermission(){
        // The contact sync reads the device's contacts and writes the app's rows under them.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                    111);
        } else {
            syncContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The sync runs only when exactly two results come back and both are granted. A partial
        // grant or a cancelled request, which yields an empty array, skips it, and firstFocus is
        // already false, so this instance does not ask again.
        if (requestCode == 111 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            syncContacts();
        }
    }

    /** Gives each device contact with a number the app's "Send Money" and "Recharge" rows. */
    private void syncContacts() {
        // JobIntentService requires the same job id on every enqueue of a given service class, so
        // 1004 has to stay consistent wherever this service is enqueued.
        JobIntentService.enqueueWork(getContext(), ContactSyncIntentService.class, 1004, new Intent());
    }

    private void pickContact(){
        // The type is narrowed to phone entries so that the returned row has the Phone NUMBER and
        // DISPLAY_NAME columns that onActivityResult reads. Request code 1 is matched there.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    /**
     * Returns the default display's height in pixels, read through the activity's WindowManager,
     * so it needs an attached activity.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Compares the pair of stored keys CREATED_VPA_FROM_STORAGE and RETURNED_NUMBER_FROM_STORAGE.
     * When both are set, it copies them into SecureSettings as a verified profile and starts a
     * profile lookup. When exactly one is set, it resets the UPI account and blanks both keys.
     * When neither is set, it goes straight to registration. It runs on a background thread and is
     * started from onCreateView only when the network was available.
     */
    private void syncStoredVpaState() {
        String vpaFromStrorage;
        String returnedNumberFromStorage;
        vpaFromStrorage = KeyValueStore.getInstance().getString("CREATED_VPA_FROM_STORAGE", "");
        returnedNumberFromStorage = KeyValueStore.getInstance().getString("RETURNED_NUMBER_FROM_STORAGE", "");

        SecureSettings secureSettings = SecureSettings.getInstance();
        String deviceId = UpiUtils.getDeviceSerial(getActivity() != null ? getActivity() : DordaLinApplication.getAppContext());
        secureSettings.putString("DEVICE_ID", deviceId);
        // When both values are present, the profile lookup reports to onResult(boolean, String).
        // On success that starts the VPA-list lookup, whose onResult blanks both keys.
        if (!StringUtils.isEmpty(vpaFromStrorage) && !StringUtils.isEmpty(returnedNumberFromStorage)) {
            secureSettings.putBoolean("IS_DEVICE_VERIFIED", true);
            secureSettings.putBoolean("upi_is_profile_created", true);
            secureSettings.putBoolean("upi_is_vpa_created", true);
            secureSettings.putString("CREATED_VPA", vpaFromStrorage);
            secureSettings.putString("returned_number", returnedNumberFromStorage);

            FragmentActivity act = getActivity();
            // act is null if the fragment has already detached by the time this background work
            // runs.
            ViewProfileTask task = new ViewProfileTask(act, this);
            task.begin();
        } else if (!StringUtils.isEmpty(returnedNumberFromStorage) && StringUtils.isEmpty(vpaFromStrorage)) {
            resetUpiAccount();
            KeyValueStore.getInstance().putString("CREATED_VPA_FROM_STORAGE", "");
            KeyValueStore.getInstance().putString("RETURNED_NUMBER_FROM_STORAGE", "");
        } else if (StringUtils.isEmpty(returnedNumberFromStorage) && !StringUtils.isEmpty(vpaFromStrorage)) {
            resetUpiAccount();
            KeyValueStore.getInstance().putString("CREATED_VPA_FROM_STORAGE", "");
            KeyValueStore.getInstance().putString("RETURNED_NUMBER_FROM_STORAGE", "");
        } else if (StringUtils.isEmpty(vpaFromStrorage) && StringUtils.isEmpty(returnedNumberFromStorage)) {
            startRegistration();
        }
    }

    /**
     * Runs on every text change. It opens SendMoneyActivity only when the text is exactly ten
     * characters and all digits. For example, "1234567890" opens the screen, while "12345 6789" is
     * also ten characters but fails the regex. Each further edit that still leaves ten digits
     * opens the screen again.
     */
    private void sendMoneyIfValid() {
        String numberFromET = contactNumberField.getText().toString();
        if (numberFromET.length() == 10) {
            // The pattern is anchored at both ends, so find() succeeds only when the whole string
            // is digits.
            Pattern pattern = Pattern.compile("^[0-9]+$");
            Matcher matcher = pattern.matcher(numberFromET);
            if (matcher.find()) {
                Intent i = new Intent(getActivity(), SendMoneyActivity.class);
                i.putExtra("contactNumber", contactNumberField.getText().toString());
                startActivity(i);
                Analytics.trackEvent("SEND_MONEY_DASHBOARD_INTERACTION_WITH_MOBILE_NUMBER", "SEND_MONEY_ACTIVITY");
            }
            else{
                Logger.info(TAG,"len is not 10 on");
            }
        }
    }

    private void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing until user data exists. Any exception from populateSuggestions is logged and
     * sent to analytics as a stack trace rather than propagated.
     */
    private void refreshSuggestions() {

        UserData userData = null;
        // The read is synchronized on UserData.class, which excludes only other code that locks
        // that same class object.
        synchronized (UserData.class) {
            userData = UserDataManager.getInstance().getUserData();
        }
        if (null == userData) {

            return;
        }
        try {
            populateSuggestions();
        } catch (Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            Analytics.trackEvent("EXCEPTION", ExceptionUtils.getStackTrace(e));
        }
    }


    /**
     * Clears the three verification and creation flags, blanks the VPA and its verified name, and
     * deletes every UPI-type account. The *_FROM_STORAGE keys are left untouched; callers clear
     * them where needed.
     */
    private void resetUpiAccount() {
        SecureSettings secureSettings = SecureSettings.getInstance();
        secureSettings.putBoolean("IS_DEVICE_VERIFIED", false);
        secureSettings.putBoolean("upi_is_profile_created", false);
        secureSettings.putBoolean("upi_is_vpa_created", false);
        secureSettings.putString("CREATED_VPA", "");
        secureSettings.putString("CREATED_VPA_VERIFIED_NAME", "");
        AccountModel.deleteByType(AccountMasterModel.AccountType.UPI);
    }

    /**
     * This is the contract the host must implement. onItemSelected receives the tile actions, the
     * listener is passed to SuggestionsAdapter, and refreshList is called after OTP results and
     * successful syncs.
     */
    public interface PaymentActionListener {
        void onPaymentMethodSelected(JSONObject item);

        void onItemSelected(JSONObject item);

        void refreshList();
    }

    /**
     * Must run after onCreateView has found contactIcon, contactNumberField and the two send-money
     * layouts, since all four are dereferenced here.
     */
    private void setupListeners() {
        contactIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });

        // Only onTextChanged does any work, so the check runs against the text as it stands after
        // each change.
        numberWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendMoneyIfValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        };
        contactNumberField.addTextChangedListener(numberWatcher);

        contactNumberField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true when the field gains focus. Combined with firstFocus, this limits the
                // permission prompt to the first time focus is gained.
                if(b && firstFocus){
                    requestContactsPermission();
                    firstFocus = false;
                }
            }
        });

        // The tile and the header below both open the same screen with the same extra; they differ
        // only in the analytics label.
        sendMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent i = new Intent(getActivity(), SendMoneyActivity.class);
                i.putExtra("isFromHomeScreen", true);
                startActivity(i);
                Analytics.trackEvent("QUICK_LINKS_INTERACTION", "SEND_MONEY_ACTIVITY");
            }
        });

        sendMoneyHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent i = new Intent(getActivity(), SendMoneyActivity.class);
                i.putExtra("isFromHomeScreen", true);
                startActivity(i);
                Analytics.trackEvent("SEND_MONEY_DASHBOARD_INTERACTION", "SEND_MONEY_ACTIVITY");
            }
        });
    }

    /**
     * Builds the list in this order: COD order suggestions, then activity suggestions, then stored
     * recent suggestions, appended to the list returned by getCodOrderSuggestions. addAll requires
     * that list to be modifiable. A new adapter is set only when the recycler view and activity
     * exist and at least one entry results.
     */
    private void populateSuggestions() {
        suggestions = SuggestionJsonHelper.getInstance().getCodOrderSuggestions();

        if (activitySuggestions != null && activitySuggestions.size() > 0) {
            suggestions.addAll(activitySuggestions);
        } else {
            // The host is cast to UPay here, and its list is cached so that later calls skip the
            // host.
            activitySuggestions = ((UPay)getActivity()).getSuggestionList();
            if (activitySuggestions != null && activitySuggestions.size() > 0) {
                suggestions.addAll(activitySuggestions);
            }
        }

        recentSuggestions = SuggestionJsonHelper.getInstance().getStoredSuggestions();
        if (recentSuggestions != null && recentSuggestions.size() > 0) {
            suggestions.addAll(recentSuggestions);
        }

        // When there are no entries, the label and any earlier adapter are left exactly as they
        // were.
        if (suggestionRecyclerView == null || getActivity() == null || suggestions == null || suggestions.size() <= 0)
            return;

        suggestionLabel.setVisibility(View.VISIBLE);

        // A new adapter is created on each call rather than updating the existing one in place.
        suggestionAdapter = new SuggestionsAdapter(getActivity(), suggestions, listener);
        suggestionRecyclerView.setAdapter(suggestionAdapter);
        suggestionAdapter.notifyDataSetChanged();
    }

    /**
     * Requests an account sync from AccountSyncManager with the host, cast to UPay, as the
     * listener. It does nothing when detached and only logs failures.
     */
    private void startAccountSync() {

        Bundle accountFetchSettings = new Bundle();
        accountFetchSettings.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        if (getActivity() != null) {
            try {
                AccountSyncManager.requestSyncWithListener(getActivity().getApplicationContext(), true, (UPay) getActivity());
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Stops the spin animation and restores the captured action view. It is called from startSync
     * when offline, and from onCreateOptionsMenu, onPause and onSyncResult.
     */
    public void resetSyncButton() {
        Logger.info(TAG, "resetUpdating called");

        if (syncMenuItem != null) {
            Logger.info(TAG, "item not null called");
            if (syncMenuItem.getActionView() != null) {
                Logger.info(TAG, "action not null called");

                syncMenuItem.getActionView().clearAnimation();
            }
            // syncActionView is whatever the menu captured; before the menu is created it can
            // still be null.
            syncMenuItem.setActionView(syncActionView);
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has set billMenuItem, because onPostExecute relies on
     * that item.
     */
    public  void fetchBadgeCount(){
        if(billMenuItem == null){
            return;
        }
        BadgeCountTask task = new BadgeCountTask();
        task.execute();
    }

    // Counts open COD orders, pending bills and collect requests for the bill badge.
    class BadgeCountTask extends AsyncTask<Void, Void, Integer>{
        /**
         * The running total is built up in the background thread and returned to onPostExecute on
         * the main thread.
         */
        int count;

        @Override
        protected Integer doInBackground(Void... objects) {
            try {
                // The badge total is the sum of three counts. For example, 2 open COD orders, 1
                // pending bill and 3 collect requests give a badge of 6.
                count = new Select().from(CODOrderModel.class).where("dismissedCount = 0 and paymentDone = 0").count();
                count += new Select().from(PendingBillModel.class).where("dismissedCount = 0 and paymentDone = 0").count();

                int notifCount = KeyValueStore.getInstance().getInt("COLLECT_REQUEST_COUNT", 0);
                count += notifCount;

            } catch (Exception e) {
                // On any failure the task returns null, and onPostExecute then leaves the badge
                // and item as they were.
                return null;
            }
            return count;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result != null) {
                super.onPostExecute(result);
                // A total of zero or less hides both the bill item and the badge.
                if(result <= 0){
                    billMenuItem.setVisible(false);
                    badgeView.hide();
                }
                else {
                    billMenuItem.setVisible(true);
                    badgeView.setText("" + result);
                    if (getActivity() != null) {
                        // When attached, the badge uses the colour resource; when detached, it
                        // falls back to a fixed colour.
                        badgeView.setBadgeBackgroundColor(getActivity().getResources().getColor(R.color.colorErrorText));
                    } else {
                        badgeView.setBadgeBackgroundColor(Color.parseColor("#F5A623"));
                    }

                    badgeView.setBadgePosition(2);
                    badgeView.show();
                }
            }
        }
    }

    /**
     * A public entry point that rebuilds the suggestions through the same user-data check as
     * refreshSuggestions.
     */
    public void reloadAccounts() {
        refreshSuggestions();
    }

    /**
     * Only resynchronises the drawer toggle's indicator; nothing here changes the drawer itself.
     */
    public void closeDrawer() {
        if (((BaseDrawerActivity) getActivity()).drawerToggle != null) {
            ((BaseDrawerActivity) getActivity()).drawerToggle.syncState();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);

        // Request code 1 comes from pickContact. The data Uri is read only on RESULT_OK.
        if (reqCode == 1 && resultCode == Activity.RESULT_OK) {

            Uri contactData = data.getData();
            Cursor cursor = getActivity().getContentResolver().query(contactData, null, null, null, null);
            try {
                // Walks every returned row. Each valid number overwrites the field, so the last
                // valid row wins, and each invalid one shows a toast. Setting the text fires the
                // watcher, which can open SendMoneyActivity straight away.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(columnIndexOrThrow);
                    int nameColumnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String name = cursor.getString(nameColumnIndex);

                    // For example, "+1 (234) 567-8901" strips to "12345678901", which becomes
                    // "2345678901". A number with fewer than ten digits gives "", which triggers
                    // the toast.
                    String validNumber = extractLast10Digits(number);
                    if (StringUtils.isEmpty(validNumber)) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.f_recharge_mobile_choose_valid_number),Toast.LENGTH_LONG).show();
                    }else {
                        contactNumberField.setText(validNumber);
                    }
                    cursor.moveToNext();
                }
            } catch (Exception e) {
            } finally {
                // The finally block closes the cursor even when a row read throws; the exception
                // is dropped.
                if (cursor != null) cursor.close();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (PaymentActionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Each tile parses actionsJson again and picks an action by index: recharge_bill uses 0,
     * pay_at_store uses 1 and tap_n_pay uses 2, and tap_n_pay also hides the badge. After a
     * JSONException, each step only logs, so the listener receives whatever selectedAction held
     * before.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_at_store_layout:
                try {
                    actionsArray = new JSONArray(actionsJson);
                } catch (JSONException e) {
                    Logger.verbose(TAG, "JSONException in pay at store: " + e.getMessage());
                }
                try {
                    selectedAction = (JSONObject) actionsArray.get(1);
                } catch (JSONException e) {
                    Logger.verbose(TAG, "JSONException in pay at store: " + e.getMessage());
                }
                selectedItem = selectedAction;
                listener.onItemSelected(selectedItem);
                break;
            case R.id.recharge_bill_layout:
                try {
                    actionsArray = new JSONArray(actionsJson);
                } catch (JSONException e) {
                    Logger.verbose(TAG, "JSONException in recharge bill fetch: " + e.getMessage());
                }
                try {
                    selectedAction = (JSONObject) actionsArray.get(0);
                } catch (JSONException e) {
                    Logger.verbose(TAG, "JSONException in recharge bill fetch: " + e.getMessage());
                }
                selectedItem = selectedAction;
                listener.onItemSelected(selectedItem);
                break;
            case R.id.tap_n_pay_layout:
                try {
                    if(badgeView != null){
                        badgeView.hide();
                    }
                    actionsArray = new JSONArray(actionsJson);
                } catch (JSONException e) {
                    Logger.verbose(TAG, "JSONException in tap and pay: " + e.getMessage());
                }
                try {
                    selectedAction = (JSONObject) actionsArray.get(2);
                } catch (JSONException e) {
                    Logger.verbose(TAG, "JSONException in tap and pay: " + e.getMessage());
                }
                selectedItem = selectedAction;
                listener.onItemSelected(selectedItem);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The menu is cleared first so that only this fragment's items are shown.
        menu.clear();
        inflater.inflate(R.menu.manageaccountsmenu, menu);
        billMenuItem = menu.findItem(R.id.action_bill);

        // This acts only once the sync item has been pressed, because syncMenuItem is null until
        // then.
        resetSyncButton();
        // Errors from the badge lookup are ignored so that the rest of the menu is still wired.
        try {
            fetchBadgeCount();
        } catch (Exception e) {

        }
        // Each item here has an action view, which takes the clicks, so each click is forwarded to
        // onOptionsItemSelected with its own item to keep one dispatch path.
        billMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(billMenuItem);
            }
        });

        // This local variable hides the field; the field is set only in onOptionsItemSelected.
        MenuItem syncMenuItem = menu.findItem(R.id.action_sync);
        // Captured before any spinner can replace it, so resetSyncButton can put it back.
        syncActionView = syncMenuItem.getActionView();
        syncMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(syncMenuItem);
            }
        });

        MenuItem plusItem = menu.findItem(R.id.action_plus);
        plusItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(plusItem);
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Inflates the layout, sets up the toolbar, badge and views, starts the background VPA check,
     * wires the listeners, optionally loads suggestions and syncs transactions. The host must be a
     * BaseDrawerActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_payment_selectaccount3,
                container, false);

        toolbar = ((BaseDrawerActivity) getActivity()).initToolbar();
        badgeView = new BadgeView(getActivity(), toolbar);

        // The order of the three elements determines which action each tile sends in onClick.
        // org.json accepts the unquoted keys used here.
        actionsJson = "[{id:\"1\",view:\"2.0\",label:\"RECHARGE AND \n PAY BILL\"},{id:\"2\",view:\"9.0\",label:\"Scan AND \n Pay\"},{id:\"3\",view:\"15.0\",label:\"Check \n Balance\"}]";

        ((BaseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (((BaseDrawerActivity) getActivity()).drawerToggle != null) {
            ((BaseDrawerActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);
        }

        LinearLayout layout = rootView.findViewById(R.id.layout_container);
        suggestionRecyclerView = rootView.findViewById(R.id.suggestion_recycler_view);
        suggestionRecyclerView.setHasFixedSize(true);
        suggestionRecyclerView.setNestedScrollingEnabled(false);
        suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        contactNumberField = rootView.findViewById(R.id.contact_number_et);
        contactNumberField.setCrop(10);
        contactNumberField.setBackgroundResource(android.R.color.transparent);

        contactIcon = rootView.findViewById(R.id.contact_icon);

        rechargeBillLayout = rootView.findViewById(R.id.recharge_bill_layout);
        payAtStoreLayout = rootView.findViewById(R.id.pay_at_store_layout);
        tapNPayLayout = rootView.findViewById(R.id.tap_n_pay_layout);
        sendMoneyLayout = rootView.findViewById(R.id.send_money_layout);
        sendMoneyHeader = rootView.findViewById(R.id.send_money_header);

        rechargeBillLayout.setOnClickListener(this);
        payAtStoreLayout.setOnClickListener(this);
        tapNPayLayout.setOnClickListener(this);

        ImageView topLineDivider  = rootView.findViewById(R.id.top_line_divider);
        List<AccountModel> nonWalletAccounts = AccountModel.findAllOrdered();

        suggestionLabel = rootView.findViewById(R.id.suggestion_label);

        // Connectivity is sampled once on the main thread, and the background task acts on that
        // snapshot.
        final boolean isConnected = new NetworkChecker(getActivity()).isNetworkAvailable();
        // Runs off the main thread on AsyncTask's serial executor. When offline, it starts
        // registration only if neither stored key is set, and leaves any stored pair for a later
        // online launch.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (isConnected) {
                    syncStoredVpaState();
                } else {
                    String vpa_from_storage = KeyValueStore.getInstance().getString("CREATED_VPA_FROM_STORAGE", "");
                    String returned_number_from_storage = KeyValueStore.getInstance().getString("RETURNED_NUMBER_FROM_STORAGE", "");
                    if (StringUtils.isEmpty(vpa_from_storage) && StringUtils.isEmpty(returned_number_from_storage)) {
                        startRegistration();
                    }
                }
            }
        });

        setupListeners();

        int height = getScreenHeight();
        // Reads as (intent present and its extra true) or (arguments present with the extra true).
        // A missing extra on the intent defaults to true, so an intent without it loads
        // suggestions, while a missing argument defaults to false.
        if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("fetchSuggestion", true) ||
                (getArguments() != null && getArguments().getBoolean("fetchSuggestion", false))) {
            populateSuggestions();
        }
        updateTransactions();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onResume. LocalBroadcastManager ignores an unregister
        // call for a receiver it does not hold.
        super.onDestroyView();
        if (upiPinReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upiPinReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach can test it, as onOtpResult does.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                getActivity().onBackPressed();
                Logger.info(TAG, "Home button of manage accounts");
                return true;
            case R.id.action_bill:
                ((BaseDrawerActivity) getActivity()).navigateTo(4, 0, null);
                return true;
            case R.id.action_plus:
                Logger.info(TAG, "Plus  pressed");
                // With one or more non-wallet accounts, the plus item opens settings; with none,
                // it opens the add-payment screen. For example, [WALLET, BANK] counts 1 and opens
                // settings, while [WALLET] counts 0 and opens add.
                List<AccountModel> nonWalletAccounts = AccountModel.findAllOrdered();
                int nonWalletAccountsCountVal = countNonWalletAccounts(nonWalletAccounts);

                if (nonWalletAccounts != null && nonWalletAccountsCountVal >= 1)
                    openSettings();
                else
                    openAddPaymentMethod();
                return true;
            case R.id.action_sync:
                Logger.info(TAG, "Sync pressed");
                // Stored here so that startSync and resetSyncButton act on the item that was
                // pressed.
                syncMenuItem = item;
                startSync();
                return true;
            default:
                Logger.info(TAG, "Default case of manage accounts");
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returns the list size minus the number of WALLET entries; a null or empty list gives 0.
     */
    private int countNonWalletAccounts(List<AccountModel> accounts) {
        int num = 0;
        if (accounts != null && (num = accounts.size()) > 0) {
            for (AccountModel account : accounts) {
                if (account.getAccountType() == AccountMasterModel.AccountType.WALLET)
                    num--;
            }
        }
        return num;
    }

    /**
     * Strips every non-digit and keeps the last ten digits, or returns "" when fewer than ten
     * remain.
     */
    private String extractLast10Digits(String number) {
        String validNumber = "";
        String justNumbers = number.replaceAll("\\D+","");
        int pos = justNumbers.length();
        if(pos >= 10){
            validNumber = justNumbers.substring((pos -10), pos);
        }
        return validNumber;
    }

    /**
     * Resets the toolbar title, registers the sync and OTP receivers only when their fields are
     * null (onPause nulls them), re-registers the PIN receiver, clears the number field and
     * refreshes the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        Toolbar toolbar = ((BaseDrawerActivity) getActivity()).initToolbar();
        toolbar.setTitle("");

        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_dordalin_half_bold);
        tvTitle.setTextSize(15);

        Logger.info(TAG, "On Resume Called");

        // The receiver is registered on the activity. On Android 13 and later it is marked not
        // exported, so only this app's broadcasts reach it.
        if (syncReceiver == null) {
            Logger.info(TAG, "adding sync broadcast reciever");
            syncReceiver = new SyncResultReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dordalin.filter.FILTER_SYNC_FINISHED");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(syncReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(syncReceiver, filter);
            }
        }

        if (otpReceiver == null) {
            otpReceiver = new OtpBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("FILTER_OTP_SMS_RECIEVED");
            filter.addAction("FILTER_INVALID_OTP_RECEIVED");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(otpReceiver, filter);
        }

        if (upiPinReceiver != null) {
            // Unregistering first prevents repeated onResume calls from adding the receiver twice,
            // since LocalBroadcastManager keeps duplicate registrations.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upiPinReceiver);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(upiPinReceiver, setUpiPinFilter);
        }

        DordaLinApplication.getInstance().setActive(false);
        try {
            // Clearing the text fires the watcher with an empty string, which fails the length
            // check, so no screen opens.
            contactNumberField.setText("");
            contactNumberField.clearFocus();
            fetchBadgeCount();

        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both receivers are dropped and their fields nulled so that the next onResume registers
        // fresh ones.
        if (syncReceiver != null) {
            Logger.info(TAG, "removing sync broadcast receiver");
            getActivity().unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }

        if (otpReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpReceiver);
            otpReceiver = null;
        }
        List<AccountModel> creditCardAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD);
        // setMmidSecure(null) is applied to each loaded credit-card account object; no save call
        // follows here.
        for (AccountModel account : creditCardAccounts) {
            account.setMmidSecure(null);
        }
        // Restores the sync button so that a spinner is not left running while the fragment is
        // paused.
        resetSyncButton();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (badgeView != null) {
            // onResume's fetchBadgeCount shows the badge again if the count is still above zero.
            badgeView.hide();
        }
    }

    /**
     * Returns without showing anything while the activity is finishing. The button and dismiss
     * callbacks are empty, so the dialog only informs the user.
     */
    private void showAlert(String message) {
        if (getActivity() != null && getActivity().isFinishing() == true) {
            return;
        }

        String err = getResources().getString(R.string.Okay);

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title("Alert");
        builder.content(message);
        builder.positiveText(err);
        builder.iconRes(R.drawable.ic_star);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        builder.show();
    }

    /**
     * Handles the VPA-list lookup. On success, a list that contains the stored VPA leads to
     * registration, and any other list resets the UPI account. On failure, the account is reset
     * only for the error codes "016" and "090". Both stored keys are blanked afterwards.
     */
    @Override
    public void onResult(ArrayList<String> vpaList, boolean success, String errorCode) {

        if (success) {
            if (vpaList != null && vpaList.size() != 0) {
                String vpaFromStorage = KeyValueStore.getInstance().getString("CREATED_VPA_FROM_STORAGE", "");
                if (vpaList.contains(vpaFromStorage)) {
                    startRegistration();
                } else {
                    resetUpiAccount();
                }
            } else {
                resetUpiAccount();
            }
        } else {
            if (!StringUtils.isEmpty(errorCode) && (errorCode.equalsIgnoreCase("016") || errorCode.equalsIgnoreCase("090"))) {
                resetUpiAccount();
            }
        }
        // Runs after every branch, so the next launch finds both keys empty and takes the
        // registration path.
        KeyValueStore.getInstance().putString("CREATED_VPA_FROM_STORAGE", "");
        KeyValueStore.getInstance().putString("RETURNED_NUMBER_FROM_STORAGE", "");
    }

    /**
     * Left empty, so a pending-transaction value causes no action here.
     */
    @Override
    public void onPendingTransaction(Long value) {
    }

    /**
     * Left empty; OTP text arriving by broadcast is not used by this fragment.
     */
    @Override
    public void onOtpReceived(String text, long value) {
    }

    /**
     * Ignores null or empty input and caches a copy as activitySuggestions. When a list already
     * exists, it is rebuilt as: entries with suggestionId "3", then the new suggestions, then
     * entries with suggestionId "1"; all other old entries are dropped. For example, old [A(3),
     * B(1), C(2)] with new [X] becomes [A, X, B].
     */
    public void updateSuggestions(List<JSONObject> suggestions) {
        if (suggestions != null && suggestions.size() > 0) {
            suggestionLabel.setVisibility(View.VISIBLE);

            this.activitySuggestions = new ArrayList<>(suggestions);
            if (this.suggestions != null) {
                List<JSONObject> list = new ArrayList<>(this.suggestions);
                this.suggestions.clear();

                for (JSONObject object : list) {
                    try{
                        // Old entries without a suggestionId throw JSONException and are skipped
                        // silently in both passes.
                        String suggestionId = object.getString("suggestionId");
                        if(suggestionId.equalsIgnoreCase("3")){
                            this.suggestions.add(object);
                        }
                    } catch(JSONException e){

                    }
                }

                this.suggestions.addAll(suggestions);

                for (JSONObject object : list) {
                    try{
                        String suggestionId = object.getString("suggestionId");
                        if(suggestionId.equalsIgnoreCase("1")){
                            this.suggestions.add(object);
                        }
                    } catch(JSONException e){

                    }
                }
            } else {
                // With no earlier list, the new suggestions are used as they are.
                this.suggestions = new ArrayList<>();
                this.suggestions.addAll(suggestions);
            }

            suggestionAdapter = new SuggestionsAdapter(getActivity(), this.suggestions, listener);
            suggestionRecyclerView.setAdapter(suggestionAdapter);
            suggestionAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The host list is refreshed after any OTP result, whether it succeeded or failed.
     */
    @Override
    public void onOtpResult(boolean success, String errorReason) {
        if (listener != null) {
            listener.refreshList();
        }
    }

    @Override
    public void onInvalidOtp(String htmlBody) {
        Analytics.trackEvent("OTP", "INVALID");
        // A non-empty HTML body is shown in a WebView dialog with JavaScript enabled; otherwise,
        // fixed invalid-OTP strings are shown.
        if (htmlBody != null && StringUtils.isNotEmpty(htmlBody)) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            WebView mDebitHelp = (WebView) inflater.inflate(R.layout.debit_help_webview, null);
            mDebitHelp.setVisibility(View.VISIBLE);
            mDebitHelp.getSettings().setJavaScriptEnabled(true);

            // The HTML is loaded with empty base and history URLs.
            mDebitHelp.loadDataWithBaseURL("", htmlBody, "text/html", "UTF-8", "");
            MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());

            builder.title(R.string.invalidOTPneedHelpHeader);
            builder.customView(mDebitHelp, true);
            builder.iconRes(R.drawable.error);
            builder.positiveText(R.string.Okay);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                }
            });
            builder.show();
        } else {
            String error = getResources().getString(R.string.InvalidOTPReceivedHeader);
            String body = getResources().getString(R.string.InvalidOTPReceivedBody);
            String ok = getResources().getString(R.string.OK);
            showDialog(error, body, ok, R.drawable.error);
        }
    }

    /**
     * Handles the two-argument result. On failure, it resets the UPI account only for error codes
     * "016" and "090", then blanks both stored keys. On success, it starts a
     * ViewRegisteredVpaTask, whose list result goes to the other onResult.
     */
    @Override
    public void onResult(boolean success, String errorCode) {
        if (!success) {
            if (!StringUtils.isEmpty(errorCode) && (errorCode.equalsIgnoreCase("016") || errorCode.equalsIgnoreCase("090"))) {
                resetUpiAccount();
            }
            KeyValueStore.getInstance().putString("CREATED_VPA_FROM_STORAGE", "");
            KeyValueStore.getInstance().putString("RETURNED_NUMBER_FROM_STORAGE", "");
        } else {
            ViewRegisteredVpaTask task = new ViewRegisteredVpaTask(getActivity(), this);
            task.begin();
        }
    }

    /**
     * Shows a single-button dialog with the given title, body and icon; the button callback is
     * empty.
     */
    private void showDialog(String title, String body, String buttonLabel, int iconId) {

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title(title);
        builder.content(body);
        builder.positiveText(buttonLabel);
        builder.iconRes(iconId);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
            }
        });
        builder.show();
    }


    /**
     * Always restores the sync button. On success, the toast and a refresh happen only for a
     * user-started sync; a refresh also happens whenever there are no recent suggestions, so one
     * result can trigger two refreshes. An account-update message from the intent is shown as an
     * alert, and a pending accountUpdated sends the popup event. On failure, only a user-started
     * sync gets a toast, with a separate message for ALREADY_WORKING.
     */
    @Override
    public void onSyncResult(SyncResultReceiver.SyncCallback.SyncResult result, final Intent intent) {
        Logger.info(TAG, "sync finished called");
        resetSyncButton();
        final SyncResultReceiver.SyncCallback.SyncResult resultf = result;
        if (resultf.equals(SyncResultReceiver.SyncCallback.SyncResult.SUCCESS)) {
            if (syncRequested) {
                syncRequested = false;
                // listener is not null-checked here, so this path assumes the fragment is still
                // attached.
                listener.refreshList();
                Toast.makeText(getActivity(), "Sync finished", Toast.LENGTH_SHORT).show();
            }
            if (recentSuggestions == null || recentSuggestions.size() == 0) {
                listener.refreshList();
            }

            if (intent != null) {
                boolean isAccountUpdate = intent.getBooleanExtra("isAccountUpdate", false);
                String updateAccountMsg = intent.getStringExtra("updateAccountMsg");
                if (isAccountUpdate && !StringUtils.isEmpty(updateAccountMsg)) {
                    showAlert(updateAccountMsg);
                }
            }
            // Consumed once, so the popup event is sent for at most one sync per PIN broadcast.
            if (accountUpdated) {
                accountUpdated = false;
                UpiUtils.sendHtmlPopupEvent(getActivity(), ProtoGetOfferInfo.HtmlPopupData.SOURCE.SYNC,
                        ProtoGetOfferInfo.HtmlPopupData.ACTION.NOT_DEFINED, ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
            }
        } else {
            if (syncRequested) {
                syncRequested = false;

                // ALREADY_WORKING gets its own message; every other non-success result uses the
                // generic one.
                String msg = resultf.equals(SyncResultReceiver.SyncCallback.SyncResult.ALREADY_WORKING) ? "Sync in progress. Please wait" : "Not able to sync now";
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
