/*
 * Drives the UPI set-PIN screen: it shows an options fragment, and when the PIN flow starts it
 * either moves straight to the debit-card OTP fragment or first fetches keys, a token and
 * registration from UpiService. The fetch chain runs as a sequence of callbacks. PinDetailsTask
 * calls fetchUpiDetails, and accept receives each BalanceResponse and passes successes to
 * handleListKeyResponse. That method either prepares a session and requests the token, or calls
 * registerWithUpi, which swaps in the OTP fragment. launchOtpVerification then forwards the
 * gathered state to UPIOtpVerificationActivity. A five-minute inactivity timer closes the screen,
 * and onDestroy broadcasts a timing and request/response log.
 */
package com.jaldelor.upilibrary;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import upi.library.helper.KeyManager;
import app.upi.codes.SoapOperation;
import app.upi.error.UpiException;
import app.payment.request.ApiContext;
import app.payment.request.BalanceResponse;
import app.payment.request.CredentialRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.filter.DebitCardOtpFragment;
import com.jaldelor.upilibrary.filter.SetPinOptionsFragment;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UPISetPinActivity extends BaseToolbarActivity implements DebitCardOtpFragment.SendSmsInterface,ResultCallback {

    /**
     * Loaded from intent extras in onCreate and stay null when the activity has no extras; keyCode
     * and keyIndex are later overwritten from the list-key response, and most of these values are
     * forwarded in launchOtpVerification.
     */
    private String returnedNumber, deviceId, keyCode, keyIndex, upiVpa, accountType, modulus, pinLength, listKey, geoCode, ipAddress;
    /**
     * isRegistered decides in startPinFlow whether keys must be fetched first; registerWithUpi
     * sets it to true after registering.
     */
    private boolean isRegistered, isOnUs, flowInLending;
    /**
     * Created only in prepareSession, and registerWithUpi calls register on it, so prepareSession
     * has to run before registration.
     */
    private KeyManager commonLib;
    private Toolbar toolbar;
    private Bundle extras;
    /**
     * Held so onDestroy can cancel a fetch still running when the screen closes.
     */
    private PinDetailsTask detailsTask;
    /**
     * Restarted on every user interaction, so it measures inactivity; when it runs out the
     * activity finishes.
     */
    private CountDownTimer countDownTimer;
    private String otpLength;
    /**
     * requestLog gets the set_pin entry from startPinFlow; responseLog is filled through
     * logStatus; onDestroy serialises both to JSON.
     */
    private Map<String, String> requestLog;
    private Map<String, String> responseLog;
    /**
     * Set in onCreate and compared with the destroy time to get the timeTaken value in the closing
     * broadcast.
     */
    private  Date startDate;
    /**
     * upiToken, sessionValue and upiHandle are filled from the list-key response and session
     * setup, then used for registration, the profile broadcast and the OTP screen.
     */
    private String upiToken;
    private String sessionValue;
    private  String upiHandle;
    /**
     * Once true, requestSmsPermission no longer asks and reports success, so the permission dialog
     * is requested at most once per activity instance.
     */
    private boolean permissionRequested = false;
    /**
     * A single dialog is reused by every progress step; showProgress replaces its message rather
     * than stacking dialogs.
     */
    private ProgressDialog progressDialog;

    private String logTag = UPISetPinActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_upiset_pin);
        startDate = new Date();


        toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(DrawableResources.ic_up);
        }
        // The up arrow set here is handled in onOptionsItemSelected as a back press.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.pin_set);
        }
        requestLog = new HashMap<>();
        responseLog = new HashMap<>();
        extras = getIntent().getExtras();

        // Without extras every string field stays null and the booleans stay false, so the flow
        // treats the user as unregistered.
        if (extras != null) {
            returnedNumber = extras.getString("returned_number");
            deviceId = extras.getString("DEVICE_ID");
            upiVpa = extras.getString("UPI_VPA");
            keyCode = extras.getString("UPI_KEY_CODE");
            keyIndex = extras.getString("UPI_KEY_INDEX");
            accountType = extras.getString("UPI_ACCOUNT_TYPE");
            isOnUs = extras.getBoolean("UPI_IS_ON_US", false);
            modulus = extras.getString("UPI_MODULUS");
            pinLength = extras.getString("UPI_PIN_LENGTH");
            isRegistered = extras.getBoolean("UPI_IS_REGISTERED_WITH_COMMON_LIB", false);
            geoCode = extras.getString("geoCode");
            ipAddress = extras.getString("ipAddress");
            otpLength = extras.getString("UPI_OTP_LENGTH");
            flowInLending = extras.getBoolean("flowInLending");
        }
        // A restored fragment is kept.
        if (savedInstanceState == null) {
            Fragment fragment = new SetPinOptionsFragment();
            fragment.setArguments(extras);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(UpiViewIds.fragment_container, fragment);
            ft.commit();
        }
        // Five minutes with ticks every second; onTick does nothing and only onFinish matters,
        // closing the screen.
        countDownTimer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
        // With no network an alert is shown whose OK button finishes the activity, and the
        // suggested PIN flow is not started.
        if (!DeviceInfo.isNetworkConnected(this)) {

            showAlert(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");

        } else {

            // A caller can ask for the PIN flow to begin right away. The flag is removed
            // afterwards so later fragments built from the same extras bundle do not see it.
            if(extras != null && extras.getBoolean("UPI_PIN_SET_SUGGESTION", false)){
                startPinFlow();
                extras.remove("UPI_PIN_SET_SUGGESTION");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onFinish from calling finish on an already destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Passing true also interrupts the background thread if fetchUpiDetails is still running.
        if (detailsTask != null) {
            detailsTask.cancel(true);
        }
        // Both times use the ISO 8601 extended date-time pattern from commons-lang3 so the
        // receiver gets comparable timestamps.
        String startTime = org.apache.commons.lang3.time.DateFormatUtils.format(startDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date endDate = new Date();
        String endTime = org.apache.commons.lang3.time.DateFormatUtils.format(endDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        String diff = (endDate.getTime() - startDate.getTime()) + "";

        // The id is "USERACTIVITY" (12 characters) plus a 32-character dashless UUID, 44
        // characters in all; substring(0, 35) keeps the prefix and the first 23 hex digits.
        String txnId = "USERACTIVITY" + UUID.randomUUID().toString().replaceAll("-", "");

        Intent intent = new Intent("SOAP_REQUEST_RESPONSE");
        intent.putExtra("api", "Set PIN Activity");
        intent.putExtra("txnId", txnId.substring(0, 35));
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("timeTaken", diff);
        JSONObject jsonReq = null;
        // A failed conversion only drops the request field from the broadcast; the rest of the log
        // is still sent.
        try {
            jsonReq = new JSONObject(requestLog);
        } catch (Exception ignored) {

        }
        if (jsonReq != null) {
            intent.putExtra("request", jsonReq.toString());
        }
        JSONObject jsonRes = null;
        try {
            jsonRes = new JSONObject(responseLog);
        } catch (Exception ignored) {
        }
        if (jsonRes != null) {
            intent.putExtra("response", jsonRes.toString());
        }
        // A local broadcast, so only receivers registered in this app's process get the activity
        // log.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same path as the system back key, including hiding
        // the keyboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when the flow may continue now. On the first call without RECEIVE_SMS it
     * requests the permission and returns false, and onRequestPermissionsResult then starts the
     * fetch. Any later call returns true whatever the user chose.
     */
    private boolean requestSmsPermission() {
        if (permissionRequested) {
            return true;
        }
        permissionRequested = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 123);
            return false;
        }
        return true;
    }

    /**
     * Runs on PinDetailsTask's worker thread, which is why the progress dialog is posted to the UI
     * thread. The result arrives asynchronously in accept; only a UpiException thrown while
     * building the request is handled here.
     */
    private void fetchUpiDetails() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Fetching details from UPI...");
            }
        });
        try {
            String transactionId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, transactionId, "Get List Key");

            ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            // The ListKeys operation is sent with literal key code and index strings, because the
            // real values only come back in this response.
            CredentialRequest credentialRequest = new CredentialRequest(apiContext, requestCallback, SoapOperation.ListKeys, "challenge", "initial", "KeyCode", "KeyIndex","");

            UpiService.INSTANCE.listKeys(credentialRequest, this);
        } catch (UpiException upiException) {
            DialogUtils.showErrorDialog(this, upiException);
        }
    }

    /**
     * The second step of the chain. It reuses listKeys with the GetToken operation and the keyCode
     * and keyIndex from the first response, and its result also comes back through accept.
     */
    private void fetchTokenDetails() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Fetching details...");
            }
        });
        String transactionId = UpiUtils.generateTransactionId();
        try {
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, transactionId, "Get Token");

            ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            // The last argument joins the device id, app id, the number prefixed with 91, and the
            // session from prepareSession, separated by pipes, so sessionValue must be set before
            // this call.
            CredentialRequest credentialRequest = new CredentialRequest(apiContext, requestCallback, SoapOperation.GetToken, "challenge", "initial", keyCode, keyIndex, deviceId + "|YOUR_APP_ID|91" + returnedNumber + "|" + sessionValue);

            UpiService.INSTANCE.listKeys(credentialRequest, this);
        } catch (UpiException upiException) {
            DialogUtils.showErrorDialog(this, upiException);
        }

    }

    /**
     * Initialises KeyManager, waits two seconds, then asks it for a challenge for this device. It
     * blocks the calling thread for that time. Any failure is swallowed, and the result is then an
     * empty string.
     */
    private String prepareSession() {
        commonLib = new KeyManager();
        try {
            commonLib.initialize(this, "initial", "YOUR_APP_ID", returnedNumber, deviceId);
        } catch (Exception ignored){
        }
        try {
            Thread.sleep(2000);
        } catch (InterruptedException ignored) {
        }
        String session = "";
        try {
            session = commonLib.getChallenge(deviceId, "initial");
        } catch (Exception ignored) {
        }
        return session;
    }


    /**
     * getCurrentFocus can be null when nothing has focus; the catch turns that into a no-op.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Both branches call the default back handling, so the visible fragment does not change
        // what back does.
        Fragment fragment = getVisibleFragment();
        if(fragment instanceof DebitCardOtpFragment){
            super.onBackPressed();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Both posts go to the UI thread in order, so the dialog shows first and the Handler is
     * created on the main looper. Three seconds later the dialog is dismissed, the device is
     * registered with KeyManager and the profile broadcast is sent before the OTP fragment
     * replaces the options fragment.
     */
    private void registerWithUpi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Registering with UPI......");
            }
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        commonLib.register(UPISetPinActivity.this, "YOUR_APP_ID", returnedNumber, deviceId, upiToken);
                        isRegistered = true;
                        broadcastProfileCreated();
                        DebitCardOtpFragment debitCardOtpFragment = new DebitCardOtpFragment();
                        debitCardOtpFragment.setArguments(extras);
                        try {
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(UpiViewIds.fragment_container, debitCardOtpFragment);
                            // Allowing state loss lets the delayed swap go through even if the
                            // activity state was saved during the three-second wait.
                            fragmentTransaction.commitAllowingStateLoss();
                        } catch (IllegalStateException ignored) {
                            // the fragment switch is skipped when the transaction is not allowed
                        }
                    }
                }, 3000);
            }
        });


    }

    /**
     * Tells other parts of the app that a profile now exists and passes along the keys, token and
     * handle gathered in this flow.
     */
    private void broadcastProfileCreated() {

        Intent intent = new Intent("com.jaldelor.upilibrary.action.PROFILE_CREATED");
        intent.putExtra("is_profile_created", true);
        intent.putExtra("UPI_LIST_KEY", listKey);
        intent.putExtra("UPI_TOKEN", upiToken);
        intent.putExtra("UPI_KEY_CODE", keyCode);
        intent.putExtra("UPI_KEY_INDEX", keyIndex);
        intent.putExtra("returned_number", returnedNumber);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("UPI_HANDLE", upiHandle);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The dialog is created lazily on the calling thread and never cancelable, so it stays until a
     * later step dismisses it. Showing it is always posted to the UI thread, and failures such as
     * a closed window are ignored.
     */
    private void showProgress(final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                } catch (Exception exception) {
                }
            }
        });

    }

    /**
     * Moves fetchUpiDetails off the UI thread; it returns nothing because results flow through
     * accept.
     */
    private class PinDetailsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            fetchUpiDetails();
            return null;
        }
    }

    /**
     * Returns the first visible fragment in manager order, or null when none is visible.
     */
    public Fragment getVisibleFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * Entry point of the PIN flow. Registered users go straight to the OTP fragment. Others need
     * the SMS permission step, which may defer the fetch to onRequestPermissionsResult.
     */
    public void startPinFlow() {
        requestLog.put("set_pin", "initiation");

        if (!isRegistered) {
            if (requestSmsPermission()) {
                detailsTask = new PinDetailsTask();
                detailsTask.execute();
            }
        } else {

            DebitCardOtpFragment fragment = new DebitCardOtpFragment();
            fragment.setArguments(extras);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(UpiViewIds.fragment_container, fragment);
            ft.commit();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Cancel then start resets the countdown to the full five minutes on each touch or key
        // event.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, so nothing is started.
        if (grantResults.length == 0) {
            return;
        }
        // Any non-empty result for request code 123 starts the fetch, whether or not the
        // permission was granted.
        if (requestCode == 123 && grantResults.length > 0) {
            detailsTask = new PinDetailsTask();
            detailsTask.execute();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The response fields are mapped onto the token, key code, key index and handle. A status text
     * of ListKeys means the first step has finished, so the session is prepared and the token
     * request follows. Any other status text leads to registration.
     */
    private void handleListKeyResponse(BalanceResponse response) {
        upiToken = response.getCurrency();
        keyCode = response.getAccountId();
        keyIndex = response.getAccountName();
        upiHandle = response.getMessage();
        if (response.getStatusText().equalsIgnoreCase("ListKeys")) {
            sessionValue = prepareSession();
            listKey = response.getBalanceAmount();
            fetchTokenDetails();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgress("Fetching details...");
                    registerWithUpi();
                }
            });
        }
    }

    /**
     * Callback for every UpiService request made here. Only BalanceResponse objects are handled,
     * and statuses other than SUCCESS, FAILURE and NW_FAILURE are ignored.
     */
    @Override
    public void accept(Object o) {
        if (o instanceof BalanceResponse) {
            BalanceResponse balanceResponse = (BalanceResponse) o;
            switch (balanceResponse.getResponse().getStatus()) {
                case SUCCESS:
                    handleListKeyResponse(balanceResponse);
                    break;
                case FAILURE:
                case NW_FAILURE:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                    showListKeyError(balanceResponse);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The same list-key error dialog is shown whichever request failed. Its OK button finishes the
     * activity.
     */
    private void showListKeyError(BalanceResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                showResultDialog(UPISetPinActivity.this, getResources().getString(StringResources.dialog_title_sorry), getResources().getString(StringResources.dialog_body_list_key_fetch_error), getResources().getString(StringResources.dialog_btn_ok), false);
            }
        });
    }

    /**
     * Reads extras directly, so the activity must have been started with extras. The current
     * intent's extras are copied with IntentHelper.copyUpiExtras before launching the screen, and
     * this activity finishes so back does not return here.
     */
    public void launchOtpVerification(String resMessageId, String accountNumber, String expiry) {
        Intent intent = new Intent(this, UPIOtpVerificationActivity.class);
        intent.putExtra("returned_number", returnedNumber);
        intent.putExtra("DEVICE_ID", deviceId);

        intent.putExtra("upi_bank_selected", extras.getString("upi_bank_selected"));
        intent.putExtra("upi_selected_bank_iin", extras.getString("upi_selected_bank_iin"));

        intent.putExtra("UPI_VPA", upiVpa);
        intent.putExtra("UPI_KEY_CODE", keyCode);
        intent.putExtra("UPI_KEY_INDEX", keyIndex);

        intent.putExtra("UPI_PIN_LENGTH", pinLength);
        intent.putExtra("UPI_OTP_LENGTH", otpLength);
        intent.putExtra("CARD_NO", accountNumber);
        intent.putExtra("EXPIRY_DATE", expiry);

        intent.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", getIntent().getStringExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER"));
        intent.putExtra("UPI_SELECTED_ACCOUNT_IFSC", getIntent().getStringExtra("UPI_SELECTED_ACCOUNT_IFSC"));
        intent.putExtra("MESSAGE_ID", resMessageId);
        intent.putExtra("UPI_ACCOUNT_TYPE", accountType);
        intent.putExtra("UPI_IS_ON_US", isOnUs);
        intent.putExtra("UPI_MODULUS", modulus);
        intent.putExtra("UPI_LIST_KEY",listKey );
        intent.putExtra("UPI_TOKEN", upiToken);

        intent.putExtra("geoCode", geoCode);
        intent.putExtra("ipAddress", ipAddress);
        intent.putExtra("flowInLending", flowInLending);
        // Loan ids are passed only in the lending flow; Bundle.getLong gives 0 when a key is
        // missing.
        if (flowInLending) {
            intent.putExtra("loanTransId", extras.getLong("loanTransId"));
            intent.putExtra("creditLineId", extras.getLong("creditLineId"));
        }
        IntentHelper.copyUpiExtras(intent, getIntent());
        startActivity(intent);
        UPISetPinActivity.this.finish();
    }

    /**
     * Only a failure icon is used, and OK finishes the activity, so this is used for conditions
     * that end the screen, such as no network.
     */
    private void showAlert(Context mContext, String title, String message, String buttonText) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Returns early while finishing so no dialog is attached to a closing window. isSuccess
     * chooses between the done and failed icons, and OK always finishes the activity.
     */
    private void showResultDialog(Context mContext, String title, String message, String buttonText, boolean isSuccess) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        if (isSuccess) {
            builder.setIcon(DrawableResources.ic_done);
        } else {
            builder.setIcon(DrawableResources.ic_failed);
        }


        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });

        builder.create().show();
    }

    /**
     * Records the latest state per API name; a repeated name overwrites the earlier entry before
     * onDestroy sends the log.
     */
    @Override
    public void logStatus(String apiName, String state) {
        responseLog.put(apiName, state);
    }
}
