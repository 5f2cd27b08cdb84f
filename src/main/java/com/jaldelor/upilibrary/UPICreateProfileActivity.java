/*
 * Collects a first name, last name and one device account email, then drives a chain of UPI
 * service calls that ends by opening UPICreateVpaActivity. On start, account access is resolved,
 * the accounts are loaded and any existing profile is fetched to prefill the form. Pressing
 * proceed then creates or updates the profile, fetches list keys, initialises a KeyManager,
 * fetches a token and registers the library. Every service reply arrives through accept, which
 * branches on the reply's type, while AsyncTasks and a Timer keep blocking work off the main
 * thread and post UI changes back with runOnUiThread. Milestones gathered in two maps are
 * broadcast locally as JSON in onDestroy.
 */
package com.jaldelor.upilibrary;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.upi.AuthTask;
import app.auth.client.account.helper.AuthException;
import upi.library.helper.KeyManager;
import app.upi.error.UpiException;
import app.payment.request.ApiContext;
import app.payment.request.ApiResponse;
import app.payment.request.BalanceResponse;
import app.payment.request.ChainRequest;
import app.payment.request.CredentialRequest;
import app.payment.request.ViewProfileRequest;
import app.payment.request.PayloadResponse;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.TransactionResponse;
import app.payment.request.UpiResponse;
import app.payment.request.UserDetailsRequest;
import app.payment.request.UserDeviceDetails;
import app.upi.service.UpiService;
import app.upi.codes.SoapOperation;
import app.soap.net.ResultCode;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.PermissionRequest;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.PermissionDialogHelper;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Acts as the ResultCallback for every UpiService call it makes, so the single accept method must
 * tell apart the view, create, update, list-key and token replies by their type and status text.
 */
public class UPICreateProfileActivity extends BaseToolbarActivity implements ResultCallback {

    private static final String TAG = UPICreateProfileActivity.class.getSimpleName();

    private EditText firstNameField;
    private EditText lastNameField;
    private Spinner emailSpinner;
    private Button proceedButton;
    private ProgressBar progressBar;
    private TextView phoneNumberView;
    /**
     * Read from the "returned_number" extra in onCreate. It is sent with every request, used to
     * initialise and register KeyManager, and forwarded to the next screen and the profile
     * broadcast.
     */
    private String phoneNumber;
    /**
     * Payload of a create reply with status SUCCESS or PROFILE_EXISTS; openVpaScreen forwards it
     * only when it is non-empty.
     */
    private String upiModulus;
    /**
     * Device serial from DeviceInfo. It stays null if that lookup throws or the intent has no
     * extras, and is then passed as null to requests and KeyManager.
     */
    private String deviceId;
    /**
     * These four are filled by handleTokenResponse from BalanceResponse getters, first from the
     * list-key reply and then overwritten by the token reply. The values broadcast and forwarded
     * at the end are therefore the token reply's, while upiListKey is set only from the list-key
     * reply.
     */
    private String upiHandle;
    private String upiToken;
    private String upiKeyCode;
    private String upiKeyIndex;
    private String upiListKey;
    /**
     * Set from the view-profile reply's reference number. When it is empty, proceed creates a
     * profile; otherwise it updates the existing one.
     */
    private String registeredFirstName;
    /**
     * canAddAccount and selectedBankBundle are read only when this is true, and bundle is taken
     * from the intent only in that case; all three are passed on to the VPA screen.
     */
    private boolean flowInLending;
    private boolean canAddAccount;
    private Bundle bundle;
    private Bundle selectedBankBundle;
    private Toolbar toolbar;
    /**
     * Captured in onCreate so that onDestroy can report start, end and duration of this screen's
     * visit.
     */
    private Date startTime;

    /**
     * Names of the device accounts loaded in loadAccountsAndStart and shown in emailSpinner; the
     * view-profile reply picks the selected entry by matching one of these names.
     */
    private List<String> accountEmails;
    /**
     * Finishes the activity when it runs out. onUserInteraction restarts it, so it measures the
     * time since the last touch or key event.
     */
    private CountDownTimer sessionTimer;
    /**
     * Holds the Timer scheduled in handleTokenResponse so that onDestroy can cancel a token fetch
     * that has not run yet.
     */
    private volatile Timer tokenTimer;
    /**
     * Set when the app settings screen returns with request code 111, so that the next onResume
     * re-runs the permission check once and then clears the flag.
     */
    private boolean returnedFromSettings = false;

    /**
     * Challenge obtained by initLibrary on the timer thread and appended as the last field of the
     * fetchToken request data. It is empty if getChallenge throws.
     */
    private String token;

    /**
     * Task references are kept so that onStop and onDestroy can cancel them. Each one is replaced
     * by a new instance on every run, because an AsyncTask can execute only once.
     */
    private CreateProfileTask createProfileTask;
    private ListKeysTask listKeysTask;
    private ViewProfileTask viewProfileTask;
    private UpdateProfileTask updateProfileTask;
    /**
     * KeyManager created in handleTokenResponse, or in initLibrary when missing. It supplies the
     * challenge and performs registration, and onDestroy drops the reference.
     */
    private KeyManager upiLibrary;
    /**
     * Milestone logs written as the flow progresses: keys such as "library_init" or
     * "profile_creation" map to "initiation", "success" or "failed", alongside transaction ids and
     * error reasons. onDestroy serialises each map to JSON and broadcasts it.
     */
    private Map<String, String> requestParams, responseParams;

    /**
     * Runs on a ListKeysTask thread. It builds a ListKeys CredentialRequest with a fresh
     * transaction id, logged under fetch_list_key_txn_id, and sends it with this activity as
     * callback. accept treats a BalanceResponse whose status text equals "ListKeys" as this reply.
     * A UpiException shows an error dialog instead.
     */
    private void fetchListKeys() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestParams.put("fetch_list_key_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            // The launching intent's extras feed both the request metadata and the terminal
            // configuration, so every request on this screen depends on what the caller put in
            // that intent.
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Get List Key");
            ApiContext terminalConfig = requestFactory.terminalConfigFromIntent(intent);
            CredentialRequest request =
                    new CredentialRequest(terminalConfig, requestCallback, SoapOperation.ListKeys,
                            "challenge", "initial", "KeyCode", "KeyIndex", "");
            UpiService.INSTANCE.listKeys(request, this);
        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Called from the TimerTask in handleTokenResponse after the list-key reply has succeeded. It
     * sends a GetToken CredentialRequest through the same UpiService.listKeys entry point, using
     * the key code and index from the list-key reply and the challenge held in token. accept
     * handles any successful BalanceResponse whose status text is not "ListKeys" as the token
     * reply.
     */
    private void fetchToken() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestParams.put("fetch_token_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Get Token");
            ApiContext terminalConfig = requestFactory.terminalConfigFromIntent(intent);
            CredentialRequest request =
                    new CredentialRequest(terminalConfig, requestCallback, SoapOperation.GetToken,
                            "challenge", "initial", upiKeyCode, upiKeyIndex, deviceId + "|com.example.psp|91" + phoneNumber + "|" + token);
            UpiService.INSTANCE.listKeys(request, this);
        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Each task only moves its blocking request off the main thread. Results come back through
     * accept, not through onPostExecute, so the tasks return nothing.
     */
    private class CreateProfileTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            createProfile();
            return null;
        }
    }

    private class ListKeysTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            fetchListKeys();
            return null;
        }
    }

    private class ViewProfileTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            viewProfile();
            return null;
        }
    }


    private class UpdateProfileTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            updateProfile();
            return null;
        }
    }

    /**
     * Runs on a CreateProfileTask thread after validateInput has passed. It reads the form, strips
     * all whitespace from both names ("Mary Ann" becomes "MaryAnn"), and sends a
     * UserDetailsRequest with the selected email and the device build fields.
     */
    private void createProfile() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestParams.put("create_profile_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Create Profile");
            ApiContext terminalConfig = requestFactory.terminalConfigFromIntent(intent);
            String firstName = firstNameField.getText().toString().replaceAll("\\s", "");
            String lastName = "";

            // Any failure while reading the last name is swallowed and leaves it empty, so the
            // last name never blocks the request.
            try {
                lastName = lastNameField.getText().toString();
                lastName = lastName.replaceAll("\\s", "");
            } catch (Exception ignored) {
            }

            // validateInput has already rejected an empty or missing selection before this task
            // starts, so a selected account name is read here.
            String email = emailSpinner.getSelectedItem().toString();

            // The last name travels in the builder's identifier slot rather than as a constructor
            // argument.
            UserDeviceDetails userDeviceDetails =
                    new UserDeviceDetails.Builder(
                            firstName, email, Build.DEVICE, Build.MODEL, "android",
                            String.valueOf(Build.VERSION.SDK_INT), "com.example.psp")
                            .withIdentifier(lastName)
                            .build();
            UserDetailsRequest request = new UserDetailsRequest(terminalConfig, requestCallback, userDeviceDetails);
            UpiService.INSTANCE.createProfile(request, this);
        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Handles the form the same way as createProfile. onProceedClicked chooses it when the
     * view-profile reply already supplied a first name. It wraps the details in a ChainRequest for
     * updateRegisteredProfile, and accept logs the resulting ApiResponse under profile_updation.
     */
    private void updateProfile() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestParams.put("update_profile_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Update Profile");
            ApiContext terminalConfig = requestFactory.terminalConfigFromIntent(intent);
            String firstName = firstNameField.getText().toString().replaceAll("\\s", "");
            String lastName = "";

            try {
                lastName = lastNameField.getText().toString();
                lastName = lastName.replaceAll("\\s", "");
            } catch (Exception ignored) {
            }

            String email = emailSpinner.getSelectedItem().toString();

            UserDeviceDetails userDeviceDetails =
                    new UserDeviceDetails.Builder(
                            firstName, email, Build.DEVICE, Build.MODEL, "android",
                            String.valueOf(Build.VERSION.SDK_INT), "com.example.psp")
                            .withIdentifier(lastName)
                            .build();
            ChainRequest request = new ChainRequest(terminalConfig, requestCallback, userDeviceDetails);
            UpiService.INSTANCE.updateRegisteredProfile(request, this);
        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * First request of the flow, started by loadAccountsAndStart; its TransactionResponse prefills
     * the form and sets registeredFirstName. Unlike the other requests, its transaction id is not
     * written to requestParams.
     */
    private void viewProfile() {
        String txnId = UpiUtils.generateTransactionId();
        try {
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "View Profile");
            ApiContext terminalConfig = requestFactory.terminalConfigFromIntent(intent);
            ViewProfileRequest emptyRequest = new ViewProfileRequest(terminalConfig, requestCallback);
            UpiService.INSTANCE.viewProfile(emptyRequest, this);
        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Creates and initialises a new KeyManager only when none exists or the static
     * KeyManager.initialized flag is false, and logs the outcome in requestParams. It then asks
     * for a challenge for deviceId and returns "" if that throws. It is called from the Timer
     * thread, so the sleep below blocks that thread and not the UI.
     */
    private String initLibrary() {
        if (upiLibrary == null || !(KeyManager.initialized)) {
            upiLibrary = new KeyManager();
            requestParams.put("library_init", "initiation");
            requestParams.put("library_init_phone_number", phoneNumber);
            requestParams.put("library_init_device_id", deviceId);
            try {
                upiLibrary.initialize(this, "initial", "com.example.psp", phoneNumber, deviceId);
                requestParams.put("library_init", "success");
            } catch (Exception e) {
                if (!TextUtils.isEmpty(e.getMessage()))
                    requestParams.put("library_init_error_reason", e.getMessage());
            }
            // give the freshly initialised library time to settle before reading the key
            try {
                // An interrupt is ignored, so the method goes on to getChallenge even if the wait
                // was cut short.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
        }
        String token = "";
        try {
            token = upiLibrary.getChallenge(deviceId, "initial");
        } catch (Exception e) {

        }
        return token;

    }

    /**
     * Code 177 is the resolution screen started by handleResolvableError: cancelling it shows the
     * explanation dialog, whose OK retries AuthTask, and RESULT_OK loads the accounts and starts
     * the flow. Code 111 is the app settings screen; it only sets a flag, because onResume
     * re-checks the permission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 177) {
            if (resultCode == RESULT_CANCELED) {
                showAccountPermissionDialog();
            } else if (resultCode == RESULT_OK) {
                loadAccountsAndStart();
            }
        } else if (requestCode == 111) {
            returnedFromSettings = true;
        }
    }

    /**
     * Sets up the toolbar, reads the launching extras, starts the inactivity timer and then checks
     * account access, which eventually reaches loadAccountsAndStart. If the intent has no extras,
     * phoneNumber, deviceId and bundle all remain null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_upicreate_profile);
        startTime = new Date();

        toolbar = setupToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(DrawableResources.ic_up);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.profile_head);
        }

        // Both maps must exist before any request method runs, since each of those methods writes
        // to requestParams.
        requestParams = new HashMap<String, String>();
        responseParams = new HashMap<String, String>();

        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            phoneNumber = intent.getString("returned_number");
            intent.getString("sms_received");
            intent.getInt("sms_index");
            try {
                deviceId = DeviceInfo.getDeviceSerial(this);
            } catch (Exception e) {
            }
            flowInLending = intent.getBoolean("flowInLending");
            if (flowInLending) {
                canAddAccount = intent.getBoolean("canAddAccount");
                if (canAddAccount) {
                    selectedBankBundle = intent.getBundle("selectedBankBundle");
                }
            }

            // Outside the lending flow, or when no "bundle" extra is present, an empty Bundle is
            // forwarded instead, so the VPA screen always receives one.
            if (flowInLending && getIntent().getBundleExtra("bundle") != null) bundle = getIntent().getBundleExtra("bundle");
            else bundle = new Bundle();
        }
        accountEmails = new ArrayList<String>();

        // The 1000 ms ticks do nothing. Only onFinish matters: it closes the screen after
        // Timeouts.fiveMinuteMillis without user interaction.
        sessionTimer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        sessionTimer.start();

        // Without a network the finishing dialog is shown, yet the access check below still runs;
        // pressing OK on the dialog ends the activity.
        if (!DeviceInfo.isNetworkConnected(this)) {
            showFinishingDialog(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
        }

        // This is the only route from onCreate into the flow. The form views are bound later in
        // loadAccountsAndStart, so progressBar and the fields stay null until account access is
        // resolved.
        checkAccountPermission();

    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles request code 123 for GET_ACCOUNTS, and a grant starts the flow. Otherwise a dialog
     * explains the need. While the system still allows asking, its confirm button requests the
     * permission again; when it no longer does, the confirm button opens app settings for result
     * 111. The dismiss buttons only close the dialog and leave the form unbound.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // An empty grantResults array, which the platform delivers when the request is
                // interrupted, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadAccountsAndStart();
                } else {
                    ArrayList<PermissionRequest> requestList = new ArrayList<>();
                    requestList.add(new PermissionRequest(
                            getString(StringResources.upi_permission_title_contacts),
                            getString(StringResources.upi_permission_message_email), PermissionRequest.PermissionType.CONTACTS));

                    // After a denial, false here means the system will not show the prompt again,
                    // so only the settings route can grant the permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS)) {
                        PermissionDialogHelper.showPermissionDialog(this,
                                requestList,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                        ActivityCompat.requestPermissions(UPICreateProfileActivity.this, new String[]{Manifest.permission.GET_ACCOUNTS}, 123);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                    }
                                }, false);
                    } else {
                        PermissionDialogHelper.showPermissionDialog(this,
                                requestList,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                        PermissionDialogHelper.openAppSettingsForResult(UPICreateProfileActivity.this, 111);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                    }
                                }, true);
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Re-runs the access check once after returning from settings; clearing the flag afterwards
     * keeps later resumes from repeating it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (returnedFromSettings) {
            checkAccountPermission();
            returnedFromSettings = false;
        }
    }

    /**
     * On Android O and later AuthTask is run instead of a runtime permission check, since from O
     * onward GET_ACCOUNTS alone no longer exposes other apps' accounts. Below O the permission is
     * checked, and it is requested with code 123 when missing.
     */
    private void checkAccountPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AuthTask task = new AuthTask(this);
            task.execute();
        } else if (ContextCompat.checkSelfPermission(UPICreateProfileActivity.this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            loadAccountsAndStart();
        } else {
            ActivityCompat.requestPermissions(UPICreateProfileActivity.this, new String[]{Manifest.permission.GET_ACCOUNTS}, 123);
        }
    }

    /**
     * Called from accept after a create reply with SUCCESS or PROFILE_EXISTS. It shows the
     * progress bar on the main thread, because accept's calling thread is not fixed here, and then
     * starts a new ListKeysTask.
     */
    private void startListKeysFetch() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        listKeysTask = new ListKeysTask();
        listKeysTask.execute();
    }

    /**
     * Performs the same steps as startListKeysFetch and is used on the update reply path.
     */
    private void restartListKeysFetch() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        listKeysTask = new ListKeysTask();
        listKeysTask.execute();
    }

    /**
     * Cancels the view, create and list-key tasks with interruption and hides the progress bar.
     * updateProfileTask and tokenTimer are cancelled only in onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (createProfileTask != null) {
            createProfileTask.cancel(true);
        }

        if (listKeysTask != null) {
            listKeysTask.cancel(true);
        }

        if (viewProfileTask != null) {
            viewProfileTask.cancel(true);
        }

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Stops both timers and all four tasks, then broadcasts a "SOAP_REQUEST_RESPONSE" summary of
     * this visit with start and end timestamps, duration and both logs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        upiLibrary = null;
        if (sessionTimer != null)
            sessionTimer.cancel();
        if (tokenTimer != null)
            tokenTimer.cancel();
        if (createProfileTask != null) {
            createProfileTask.cancel(true);
        }

        if (updateProfileTask != null) {
            updateProfileTask.cancel(true);
        }

        if (listKeysTask != null) {
            listKeysTask.cancel(true);
        }

        if (viewProfileTask != null) {
            viewProfileTask.cancel(true);
        }

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        String startTimeStamp = DateFormatUtils.format(startTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date end = new Date();
        String endTimeStamp = DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        // timeTaken is the visit length in milliseconds: a start at 10:00:00.000 and an end at
        // 10:02:30.500 give "150500".
        String size = "" + (end.getTime() - startTime.getTime());
        // The id is "USERACTIVITY" (12 characters) plus 32 hex characters of a UUID with its
        // dashes removed, 44 in all. substring(0, 35) below keeps the prefix and the first 23 hex
        // characters.
        String id = "USERACTIVITY" + UUID.randomUUID().toString().replaceAll("-", "");
        Intent sendInfoIntent = new Intent("SOAP_REQUEST_RESPONSE");
        sendInfoIntent.putExtra("api", "Create Profile Activity");
        sendInfoIntent.putExtra("txnId", id.substring(0, 35));
        sendInfoIntent.putExtra("startTime", startTimeStamp);
        sendInfoIntent.putExtra("endTime", endTimeStamp);
        sendInfoIntent.putExtra("timeTaken", size);
        JSONObject json = null;
        // If a map cannot be serialised, its extra is simply left off the broadcast.
        try {
            json = new JSONObject(requestParams);
        } catch (Exception ignored) {
        }
        if (json != null)
            sendInfoIntent.putExtra("request", json.toString());
        json = null;
        try {
            json = new JSONObject(responseParams);
        } catch (Exception ignored) {
        }
        if (json != null)
            sendInfoIntent.putExtra("response", json.toString());
        LocalBroadcastManager.getInstance(this).sendBroadcast(sendInfoIntent);
    }

    /**
     * Every touch or key event restarts the session countdown from its full length, so the screen
     * closes only after a full idle period.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer.start();
        }
    }

    /**
     * Collects the names of the device accounts of the queried type, binds the views, attaches the
     * proceed listener and starts the view-profile request. It is reached from the permission
     * result, onActivityResult, reloadAccounts and checkAccountPermission.
     */
    private void loadAccountsAndStart() {
        AccountManager manager = (AccountManager) getSystemService(Context.ACCOUNT_SERVICE);
        Account[] list = manager.getAccountsByType("com.google");
        for (Account account : list) {
            accountEmails.add(account.name);
        }
        bindViews();
        setListeners();
        viewProfileTask = new ViewProfileTask();
        viewProfileTask.execute();
    }

    /**
     * Looks up the form views. The spinner adapter is set only when at least one account was
     * found, so with no accounts the spinner stays empty and validateInput asks for an email.
     */
    private void bindViews() {
        TextView topMessage = findViewById(UpiViewIds.topMessage);
        firstNameField = findViewById(UpiViewIds.firstName);
        lastNameField = findViewById(UpiViewIds.lastName);
        emailSpinner = findViewById(UpiViewIds.email);
        proceedButton = findViewById(UpiViewIds.proceed);
        phoneNumberView = findViewById(UpiViewIds.numberTextView);
        progressBar = findViewById(UpiViewIds.progressBar);
        if (accountEmails != null && accountEmails.size() > 0) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, accountEmails);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            emailSpinner.setAdapter(dataAdapter);
        }
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber))
            phoneNumberView.setText(phoneNumber);


    }

    /**
     * The email is checked first. If both are missing, only the select-email toast appears; the
     * name "Ann" with no account selected also gives that toast, and a selected email with an
     * empty name gives the enter-first-name toast. On failure it hides the progress bar that
     * onProceedClicked showed.
     */
    private boolean validateInput() {
        String firstName = firstNameField.getText().toString();
        String emailId = null;
        if (emailSpinner != null && emailSpinner.getSelectedItem() != null) {
            emailId = emailSpinner.getSelectedItem().toString();
        }
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(emailId)) {
            if (TextUtils.isEmpty(emailId)) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                DialogUtils.showToast(this, getString(StringResources.select_email_id));
            } else {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                DialogUtils.showToast(this, getString(StringResources.enter_first_name));
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows progress and disables the button up front so that a second tap cannot start a parallel
     * request, and every early return re-enables it. With valid input and a network, it creates a
     * profile when registeredFirstName is empty and updates it otherwise.
     */
    private void onProceedClicked() {
        progressBar.setVisibility(View.VISIBLE);
        proceedButton.setEnabled(false);
        boolean hasInternet = DeviceInfo.isNetworkConnected(this);
        if (validateInput()) {
            // A missing network uses showErrorDialog, which only dismisses, so the user can retry
            // without leaving the screen.
            if (!hasInternet) {
                showErrorDialog(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
                proceedButton.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        } else {
            proceedButton.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(registeredFirstName)) {
            requestParams.put("profile_creation", "initiation");
            createProfileTask = new CreateProfileTask();
            createProfileTask.execute();
        } else {
            requestParams.put("profile_updation", "initiation");
            updateProfileTask = new UpdateProfileTask();
            updateProfileTask.execute();
        }

    }

    /**
     * Registration runs 3000 ms later on the main thread. On success it broadcasts the keys and
     * then opens the VPA screen, in that order, because openVpaScreen finishes this activity. On
     * failure the response log is written, the form is re-enabled and an error dialog is shown; no
     * screen is opened.
     */
    private void registerLibrary() {

        // Only the start is logged in requestParams; the registration outcome goes to
        // responseParams inside the delayed runnable.
        requestParams.put("library_registration", "initiation");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A Handler created without arguments binds to the looper of the thread that
                // creates it. Building it inside runOnUiThread therefore makes the register call
                // run on the main thread after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // upiToken here is the token reply's value, set in handleTokenResponse
                            // just before this method was called.
                            upiLibrary.register(UPICreateProfileActivity.this, "com.example.psp", phoneNumber, deviceId, upiToken);
                            responseParams.put("library_registration", "success");
                            broadcastProfileCreated();
                            openVpaScreen(true);
                        } catch (Exception e) {
                            responseParams.put("library_registration", "failed");
                            responseParams.put("library_registration_error_reason", e.getMessage() != null ? e.getMessage() : "");
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            if (proceedButton != null)
                                proceedButton.setEnabled(true);
                            // The delayed runnable can fire after the activity is destroyed, and a
                            // dialog then has no live window to attach to.
                            if (!isDestroyed())
                                showErrorDialog(UPICreateProfileActivity.this, "Sorry", UpiUtils.connectionErrorMessage, "OK");

                        }
                    }
                }, 3000);
            }
        });
    }

    /**
     * Publishes the profile keys under "com.jaldelor.upilibrary.action.PROFILE_CREATED" to
     * receivers in the same process before this screen finishes. It uses the same key names that
     * openVpaScreen puts on its intent, plus is_profile_created, and it adds UPI_MODULUS even when
     * that is empty.
     */
    private void broadcastProfileCreated() {
        Intent profileBroadCastReceiver = new Intent("com.jaldelor.upilibrary.action.PROFILE_CREATED");
        profileBroadCastReceiver.putExtra("is_profile_created", true);
        profileBroadCastReceiver.putExtra("UPI_LIST_KEY", upiListKey);
        profileBroadCastReceiver.putExtra("UPI_TOKEN", upiToken);
        profileBroadCastReceiver.putExtra("UPI_KEY_CODE", upiKeyCode);
        profileBroadCastReceiver.putExtra("UPI_KEY_INDEX", upiKeyIndex);
        profileBroadCastReceiver.putExtra("returned_number", phoneNumber);
        profileBroadCastReceiver.putExtra("UPI_MODULUS", upiModulus);
        profileBroadCastReceiver.putExtra("DEVICE_ID", deviceId);
        profileBroadCastReceiver.putExtra("UPI_HANDLE", upiHandle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(profileBroadCastReceiver);
    }

    /**
     * Called once per loadAccountsAndStart run; proceedButton must already be bound by bindViews.
     */
    private void setListeners() {
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProceedClicked();
            }
        });
    }

    /**
     * Shown when the user cancels the resolution screen. The dialog cannot be cancelled, so its OK
     * button, which runs AuthTask again, is the only way out. Below Lollipop the default dialog
     * theme is used.
     */
    public void showAccountPermissionDialog() {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setMessage(getString(StringResources.permission_message_email));

        builder.setCancelable(false);
        builder.setPositiveButton(StringResources.dialog_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AuthTask task = new AuthTask(UPICreateProfileActivity.this);
                task.execute();
            }
        });

        builder.create().show();
    }

    /**
     * Public entry point that restarts the account load and the flow; the show argument is not
     * read.
     */
    public void reloadAccounts(Boolean show) {
        loadAccountsAndStart();
    }

    /**
     * Only an AuthException is acted on: its resolution intent is started for result 177 and
     * handled in onActivityResult. Other throwables, and a failure to start the intent, are
     * ignored and leave the form unbound.
     */
    public void handleResolvableError(Throwable e) {
        if (e instanceof AuthException) {
            AuthException userRecoverableException = (AuthException) e;
            try {
                startActivityForResult(userRecoverableException.getResolutionIntent(), 177);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Routes by reply type: PayloadResponse is handled as the create reply, ApiResponse as the
     * update reply, BalanceResponse as the list-key or token reply, and TransactionResponse as the
     * view-profile reply. For create and update, SUCCESS and PROFILE_EXISTS both continue to list
     * keys, and any other status ends in a finishing dialog.
     */
    @Override
    public void accept(Object result) {

        if (result instanceof PayloadResponse) {
            PayloadResponse payloadResponse = (PayloadResponse) result;
            UpiResponse upiResponse = payloadResponse.getResult();
            ResultCode status = upiResponse.getStatus();
            switch (status) {
                case SUCCESS:
                    // The payload becomes upiModulus, which is forwarded to the VPA screen and the
                    // profile broadcast.
                    upiModulus = ((PayloadResponse) result).getPayload();
                    startListKeysFetch();
                    responseParams.put("profile_creation", "success");
                    break;
                case PROFILE_EXISTS:
                    upiModulus = ((PayloadResponse) result).getPayload();
                    startListKeysFetch();
                    responseParams.put("profile_creation", "success");
                    break;
                default:
                    handleProfileCreateFailure(payloadResponse);
                    break;
            }
        } else if (result instanceof ApiResponse) {
            ApiResponse apiResponse = (ApiResponse) result;
            ResultCode status = apiResponse.getResponse().getStatus();
            switch (status) {
                case SUCCESS:
                    restartListKeysFetch();
                    responseParams.put("profile_updation", "success");
                    break;
                case PROFILE_EXISTS:
                    restartListKeysFetch();
                    responseParams.put("profile_updation", "success");
                    break;
                default:
                    handleProfileUpdateFailure(apiResponse);
                    break;
            }
        } else if (result instanceof BalanceResponse) {
            BalanceResponse balanceResponse = (BalanceResponse) result;
            ResultCode status = balanceResponse.getResponse().getStatus();
            switch (status) {
                case SUCCESS:
                    handleTokenResponse(balanceResponse);
                    break;
                default:
                    // The status text tells which request failed. "ListKeys", compared ignoring
                    // case, marks the list-key request, and anything else is logged as a token
                    // failure; either way the screen closes after the dialog.
                    if (balanceResponse != null && balanceResponse.getStatusText() != null && balanceResponse.getStatusText().equalsIgnoreCase("ListKeys")) {
                        responseParams.put("list_key_fetch", "failed");
                    } else {
                        responseParams.put("token_fetch", "failed");
                    }
                    showListKeyError();
                    break;
            }
        } else if (result instanceof TransactionResponse) {
            final TransactionResponse response = (TransactionResponse) result;
            if (response.getResult().getStatus() == ResultCode.SUCCESS) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The stored first name arrives as getReferenceNumber, the last name as
                        // getUtr and the email as getMessage. A non-empty first name also switches
                        // proceed to the update path.
                        registeredFirstName = response.getReferenceNumber();
                        final String lastname = response.getUtr();
                        if (!TextUtils.isEmpty(registeredFirstName)) {
                            firstNameField.setText(registeredFirstName);
                            lastNameField.requestFocus();
                        }
                        if (!TextUtils.isEmpty(lastname))
                            lastNameField.setText(lastname);
                        // With accountEmails ["a@x", "b@x"] and message "b@x", the position is 1.
                        // A message not in the list gives -1, which falls back to 0, the first
                        // account.
                        int pos = 0;
                        if (!TextUtils.isEmpty(response.getMessage()) && accountEmails != null && accountEmails.size() > 0) {
                            pos = accountEmails.indexOf(response.getMessage());
                            if (pos == -1 || pos >= accountEmails.size())
                                pos = 0;
                        }
                        try {
                            emailSpinner.setSelection(pos);
                        } catch (Exception ex) {
                            emailSpinner.setSelection(0);
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                // A failed view-profile reply leaves an empty, enabled form, ready for profile
                // creation.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        proceedButton.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * A failed list-key or token fetch cannot be retried here: OK on this dialog finishes the
     * activity.
     */
    private void showListKeyError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                showFinishingDialog(UPICreateProfileActivity.this, getResources().getString(StringResources.dialog_title_sorry), getResources().getString(StringResources.dialog_body_list_key_fetch_error), getResources().getString(StringResources.dialog_btn_ok));
            }
        });
    }

    /**
     * Builds the message from the description and code: "Invalid data" with code "U01" gives
     * "Invalid data (U01)", while a missing or empty description gives
     * UpiUtils.connectionErrorMessage. It logs the failure, re-enables the button and shows a
     * finishing dialog that closes the screen on OK.
     */
    private void handleProfileCreateFailure(final PayloadResponse tr) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                String resMessage = "";
                String resCode = "";
                if (tr.getResult() != null) {
                    if (tr.getResult().getRescDesc() != null) {
                        resMessage = tr.getResult().getRescDesc();
                        resCode = tr.getResult().getRescCode();
                    }
                }
                String message =
                        TextUtils.isEmpty(resMessage) ?
                                UpiUtils.connectionErrorMessage :
                                resMessage + " (" + resCode + ")";
                proceedButton.setEnabled(true);
                responseParams.put("profile_creation", "failed");
                responseParams.put("profile_fail_reason", message);
                showFinishingDialog(UPICreateProfileActivity.this, "Sorry", message, "OK");
            }
        });
    }

    /**
     * Uses the same message rule as handleProfileCreateFailure, logged under the profile_updation
     * keys, and also ends the screen when OK is pressed.
     */
    private void handleProfileUpdateFailure(final ApiResponse tr) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                String resMessage = "";
                String resCode = "";
                if (tr.getResponse() != null) {
                    if (tr.getResponse().getRescDesc() != null) {
                        resMessage = tr.getResponse().getRescDesc();
                        resCode = tr.getResponse().getRescCode();
                    }
                }
                String message =
                        TextUtils.isEmpty(resMessage) ?
                                UpiUtils.connectionErrorMessage :
                                resMessage + " (" + resCode + ")";
                proceedButton.setEnabled(true);
                responseParams.put("profile_updation", "failed");
                responseParams.put("profile_updation_fail_reason", message);
                showFinishingDialog(UPICreateProfileActivity.this, "Sorry", message, "OK");
            }
        });
    }

    /**
     * Serves both kinds of successful BalanceResponse, and both copy token, key code, key index
     * and handle from the reply. A "ListKeys" reply starts a fresh KeyManager and schedules the
     * challenge, list-key capture and fetchToken; any other reply is the token and leads to
     * registerLibrary. Timing: 6000 ms, plus 5000 ms inside initLibrary if KeyManager.initialized
     * is still false, then 3000 ms before register.
     */
    private void handleTokenResponse(final BalanceResponse b) {
        upiToken = b.getCurrency();
        upiKeyCode = b.getAccountId();
        upiKeyIndex = b.getAccountName();
        upiHandle = b.getMessage();
        if (b.getStatusText().equalsIgnoreCase("ListKeys")) {
            responseParams.put("list_key_fetch", "success");
            // A new KeyManager replaces any earlier one, so initLibrary finds it non-null and
            // initialises again only if the static initialized flag is still false.
            upiLibrary = new KeyManager();
            requestParams.put("library_init", "initiation");
            requestParams.put("library_init_phone_number", phoneNumber);
            requestParams.put("library_init_device_id", deviceId);
            try {
                upiLibrary.initialize(this, "initial", "com.example.psp", phoneNumber, deviceId);
                requestParams.put("library_init", "success");
            } catch (Exception e) {
                requestParams.put("library_init", "failed");
                if (!TextUtils.isEmpty(e.getMessage()))
                    requestParams.put("library_init_error_reason", e.getMessage());
            }
            // read the key and request the token once the library has had time to initialise
            Timer timer = new Timer();
            tokenTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        token = initLibrary();
                    } catch (Exception e) {
                    }
                    // The list key is read from the captured list-key reply b, not from the later
                    // token reply.
                    upiListKey = b.getBalanceAmount();
                    fetchToken();

                }
            }, 6000);
        } else {
            responseParams.put("token_fetch", "success");
            registerLibrary();
        }
    }

    /**
     * Used for unrecoverable errors: OK finishes the activity. It does nothing once the activity
     * is finishing, so an error arriving after openVpaScreen or the session timeout shows no
     * dialog.
     */
    private void showFinishingDialog(Context context, String titleTxt, String message, String positiveButtonTxt) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(titleTxt);
        builder.setMessage(message);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(positiveButtonTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Used for recoverable errors: OK only dismisses the dialog and leaves the form usable for
     * another attempt.
     */
    private void showErrorDialog(Context context, String titleTxt, String message, String positiveButtonTxt) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(titleTxt);
        builder.setMessage(message);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(positiveButtonTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Forwards the phone, device id, keys, token, list key and handle, the bank selection extras
     * from the launching intent, the registration result and the lending-flow state. It then
     * passes both intents to IntentHelper.copyUpiExtras before starting the VPA screen.
     */
    private void openVpaScreen(boolean hasLibraryRegistrationSuccess) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(UPICreateProfileActivity.this, UPICreateVpaActivity.class);
        intent.putExtra("returned_number", phoneNumber);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("UPI_KEY_CODE", upiKeyCode);
        intent.putExtra("UPI_KEY_INDEX", upiKeyIndex);
        intent.putExtra("UPI_HANDLE", upiHandle);
        intent.putExtra("UPI_TOKEN", upiToken);
        intent.putExtra("UPI_LIST_KEY", upiListKey);
        intent.putExtra("upi_bank_selected", getIntent().getStringExtra("upi_bank_selected"));
        intent.putExtra("upi_selected_bank_iin", getIntent().getStringExtra("upi_selected_bank_iin"));
        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", hasLibraryRegistrationSuccess);
        if (!TextUtils.isEmpty(upiModulus))
            intent.putExtra("UPI_MODULUS", upiModulus);
        intent.putExtra("bundle", bundle);
        intent.putExtra("shouldKeepBanks", true);
        intent.putExtra("flowInLending", flowInLending);
        if (canAddAccount) {
            intent.putExtra("selectedBankBundle", selectedBankBundle);
        }
        intent.putExtra("canAddAccount", canAddAccount);

        IntentHelper.copyUpiExtras(intent, getIntent());

        startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack, and onDestroy
        // then broadcasts the visit summary.
        finish();
    }
}
