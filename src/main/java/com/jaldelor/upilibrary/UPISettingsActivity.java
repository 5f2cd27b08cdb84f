/*
 * Shows one UPI account's settings and runs four flows on it: balance check, PIN change, PIN reset
 * and unregister. Balance and PIN change first open a PIN-capture activity with
 * startActivityForResult. onActivityResult stores the returned key code, key index and PIN in
 * fields, then starts an AsyncTask. The task reads the launching intent's extras, builds a request
 * and hands it to UpiService with this activity as the ResultCallback, and accept routes each
 * reply by its type. Unregister is a chain: remove account, VPA lookup, registered-account fetch,
 * a local broadcast, an acknowledgement broadcast back, then account preference. Every step is
 * recorded in requestLog and responseLog, which onDestroy broadcasts as JSON with the screen's
 * start and end times.
 */
package com.jaldelor.upilibrary;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vellanix.idfc.idfcupicl;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.crypto.AesCipher;
import crypto.HmacHexSigner;
import com.jaldelor.upilibrary.model.UpiAccountModel;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import app.upi.error.UpiException;
import app.payment.request.AccountNumberRequest;
import app.payment.request.ApiContext;
import app.payment.request.BasicRequest;
import app.payment.request.BasicResponse;
import app.payment.request.BasicResponse2;
import app.payment.request.ChangePinRequest;
import app.payment.request.DetailListResponse;
import app.payment.request.DeviceDetails;
import app.payment.request.RegisteredAccountsResponse;
import app.payment.request.PayeeInfo;
import app.payment.request.PayeeVpaRequest;
import app.payment.request.PinRequest;
import app.payment.request.PlainRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.ServerResponse;
import app.payment.request.TokenResponse;
import app.payment.request.TransactionDetail;
import app.upi.service.UpiService;
import app.soap.net.ResultCode;
import app.upi.codes.AuthMode;
import app.upi.codes.PartyType;
import app.upi.codes.TransferScope;
import app.upi.codes.YesNo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Acts as the ResultCallback for every UpiService call it makes, so a single accept method
 * receives all server replies and must tell them apart by response class.
 */
public class UPISettingsActivity extends BaseToolbarActivity implements ResultCallback {

    /**
     * Request code for the balance PIN capture. It must differ from 79 and 59 so onActivityResult
     * can route each returned result to the right flow.
     */
    private static final int CHECK_BALANCE = 69;
    /**
     * Request code for the PIN-change capture started by launchChangeUpiPin. Its result carries
     * both the old and the new PIN.
     */
    private static final int CHANGE_UPI_PIN_FROM_PIN_SET_ACTIVITY = 79;
    /**
     * Idle timer created in onCreate. onUserInteraction restarts it and onDestroy cancels it; when
     * it runs out it finishes the activity.
     */
    private CountDownTimer timer;
    /**
     * Mobile number from the "returned_number" extra. It is sent as "mobileno" to the capture
     * activity and passed into every RequestCallback.
     */
    private String returnedNumber;
    private String deviceId;
    private String vpa;
    /**
     * Only forwarded to the reset-PIN activity as UPI_MBEBA.
     */
    private String mbeba;
    private Button changePinButton;
    private ProgressBar progressBar;
    private TextView bankNameTextView;
    private TextView balanceTextView;
    private TextView deregisterTextView;
    /**
     * Extras of the launching intent, stored in onCreate. They are read again later for the
     * UPI_PIN_SET_SUGGESTION and UPI_CHECK_BALANCE_SUGGESTION flags.
     */
    private Bundle extras;
    private String bankName;
    private String accountNumber;
    /**
     * Starts with the UPI_KEY_INDEX extra and is overwritten with "keyIndex" from the balance
     * capture result before requestBalance sends it.
     */
    private String upiKeyIndex;
    /**
     * Same lifecycle as upiKeyIndex: set first from extras, then replaced with the "keyCode"
     * returned by the balance capture.
     */
    private String upiKeyCode;
    private TextView ifscTextView;
    private String ifsc;
    private Button resetPinButton;
    private TextView virtualAddressTextView;
    /**
     * Account reference number. It is sent as "fromacc" to the capture activity, as the account in
     * ChangePinRequest, and as the only account field of the unregister request.
     */
    private String refNumber;
    private String accountType;
    /**
     * When true, both capture launches target UPIOnUsTransactionActivity instead of the default
     * class and also pass modulus.
     */
    private boolean isOnUs;
    private String modulus;
    /**
     * The next four fields hold the old and new credentials that onActivityResult copies from the
     * change-PIN capture result; submitChangeUpiPin reads them on the worker thread.
     */
    private String changePinKeyIndex;
    private String changePinKeyCode;
    private String newPin;
    private String newKeyIndex;
    private String newKeyCode;
    private String changePinPin;
    /**
     * Payee name found for this VPA in the DetailListResponse during unregister.
     * submitAccountPreference prefers it when it matches a registered account.
     */
    private String selectedBankCode;
    /**
     * PIN returned by the balance capture. When it is empty, requestBalance sends nothing.
     */
    private String checkBalancePin;
    private String upiToken;
    /**
     * PIN and OTP lengths from extras. The OTP length is only passed on when it is non-empty.
     */
    private String pinLength;
    private String otpLength;
    /**
     * Account list from the latest successful RegisteredAccountsResponse. The acknowledgement
     * receiver uses it to choose between setting the account preference and ending the flow.
     */
    private List<TransactionDetail> registeredAccounts;
    /**
     * Description from a successful unregister reply. It is used as a prefix of the success text,
     * for example "Done: The account has been successfully unregistered from UPI."
     */
    private String unregisterMessage;
    /**
     * Handles of the AsyncTasks last started, kept so onDestroy can cancel them. Starting a task
     * again replaces the stored handle.
     */
    private ChangePinTask changePinTask;
    private SetPreferenceTask setPreferenceTask;
    private ViewAccountsTask viewAccountsTask;
    private VpaTask virtualAddressTask;
    private UnregisterTask deregisterTask;
    private BalanceTask balanceTask;
    /**
     * Action of the acknowledgement broadcast that answers the UN_REGISTER_ACCOUNT_ACTION
     * broadcast sent by broadcastRegisteredAccounts.
     */
    private final IntentFilter unregisterFilter = new IntentFilter("UN_REGISTER_ACCOUNT_ACK_ACTION");
    /**
     * Last step of the unregister chain. Registered in onCreate and unregistered in onDestroy, it
     * reacts only to the upiAccountACK flag.
     */
    private final android.content.BroadcastReceiver accountAckReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> maskedAcctNumList = (ArrayList<String>) (intent.getSerializableExtra("maskedAcctNumList"));
            ArrayList<String> ifsc_list = (ArrayList<String>) (intent.getSerializableExtra("ifscList"));
            boolean upiAcctACK = intent.getBooleanExtra("upiAccountACK", false);
            // A missing flag reads as false, so an acknowledgement without it takes the error
            // path, and that dialog's button finishes the activity.
            if (upiAcctACK) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Accounts still registered: update the account preference before reporting success
                        if (registeredAccounts != null && registeredAccounts.size() > 0) {
                            setPreferenceTask = new SetPreferenceTask();
                            setPreferenceTask.execute();
                        } else {
                            // With no accounts left the chain ends here. showDialog is called with
                            // finishOnDismiss true, so pressing OK closes the screen.
                            progressBar.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(unregisterMessage)) {
                                showDialog(UPISettingsActivity.this, "Success", unregisterMessage + ": The account has been successfully unregistered from UPI.", "OK", true, true);
                            } else {
                                showDialog(UPISettingsActivity.this, "Success", "The account has been successfully unregistered from UPI.", "OK", true, true);
                            }
                        }
                    }
                });
            } else {
                showErrorDialog(UPISettingsActivity.this, "Sorry", "We are unable to process your request. Please, try again later", "Ok");
            }
        }
    };
    /**
     * Set in onCreate. onDestroy formats it as the start time and subtracts it from the end time
     * to get timeTaken in milliseconds.
     */
    private Date startDate;
    /**
     * Flow markers such as "check_balance" → "initiation" and the transaction ID of each request.
     * onDestroy serialises the map with JSONObject.
     */
    private Map<String, String> requestLog;
    /**
     * Outcome of each flow ("success"/"failed") plus the balance details. It is broadcast
     * alongside requestLog in onDestroy.
     */
    private Map<String, String> responseLog;
    private String personCode;
    private String changePinTxnId;
    /**
     * Third request code that onActivityResult accepts. A result under 59 carries only the new
     * PIN, key code and key index.
     */
    private int changePinRequestCode = 59;
    /**
     * Generated in launchCheckBalance and reused unchanged by requestBalance, so the capture step
     * and the server request share one transaction ID.
     */
    private String checkBalanceTxnId;

    /**
     * Builds the launch intent for PIN-change capture. The fresh transaction ID is stored in a
     * field because submitChangeUpiPin must send the same ID later.
     */
    private void launchChangeUpiPin() {
        getPackageName();
        // A new ID per launch, so a cancelled capture followed by a retry never reuses an earlier
        // ID.
        changePinTxnId = UpiUtils.generateTransactionId();
        // KEK, DEK and the list-keys XML come from the launching intent. They are passed to the
        // capture activity and also used below to build mcs.
        String key = getIntent().getStringExtra("UPI_KEK");
        String shareKey = getIntent().getStringExtra("UPI_DEK");
        String getListKey = getIntent().getStringExtra("UPI_LIST_KEY");
        Intent changePinIntent = new Intent(this, idfcupicl.class);
        // The intent is rebuilt for on-us accounts. All extras are put only after this point, so
        // the choice of class must stay before them.
        if (isOnUs) {
            changePinIntent = new Intent(this, UPIOnUsTransactionActivity.class);
            changePinIntent.putExtra("modulus", modulus);
        }
        changePinIntent.putExtra("appid", "com.example.upiapp");
        changePinIntent.putExtra("listkeysxmlstring", getListKey);
        changePinIntent.putExtra("deviceid", deviceId);
        changePinIntent.putExtra("mobileno", returnedNumber);
        // Amount and both addresses are fixed. The same three values are joined again for mcm and
        // mcs, so any change here must be made there too.
        changePinIntent.putExtra("amount", "0.00");
        changePinIntent.putExtra("payerviraddr", "test@upi");
        changePinIntent.putExtra("payeeviraddr", "test@upi");
        changePinIntent.putExtra("fromacc", refNumber);
        changePinIntent.putExtra("payerbankname", bankName);
        changePinIntent.putExtra("pay_txnid", changePinTxnId);
        changePinIntent.putExtra("pinlength", pinLength);
        // StringUtils.isEmpty is true for both null and "", so the extra is simply left out when
        // no OTP length is known.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(otpLength)) {
            changePinIntent.putExtra("otplength", otpLength);
        }
        // This input-type value is the one capture setting that differs from launchCheckBalance,
        // which sends "M".
        changePinIntent.putExtra("input_type_mpin_otp", "C");
        changePinIntent.putExtra("npci_bank_color_code", "#FFFFFF");
        changePinIntent.putExtra("token", upiToken);
        changePinIntent.putExtra("key", key);
        changePinIntent.putExtra("dekkey", shareKey);

        // Gives "test@upi#test@upi#0.00"; HmacHexSigner.sign combines it with the transaction ID
        // to produce mcm.
        String uri = "test@upi" + "#" + "test@upi" + "#" + "0.00";

        HmacHexSigner mcmGen = new HmacHexSigner();
        String mcm = "";
        // If signing throws, mcm stays "" and the launch goes ahead with an empty value.
        try {
            mcm = mcmGen.sign(changePinTxnId, uri);
        } catch (Exception e) {
        }
        String mcs = "";
        // Decrypts the DEK with the KEK to get the AES key, then encrypts the fields with the
        // transaction ID placed before the amount. For example, ID "T1" gives
        // "test@upi#test@upi#T1#0.00". On any exception mcs stays "".
        try {
            String secretKey = AesCipher.decrypt(shareKey, key);
            String inputData = "test@upi#test@upi#" + changePinTxnId + "#0.00";
            mcs = AesCipher.encrypt(inputData, secretKey);
        } catch (Exception e) {
        }
        changePinIntent.putExtra("mcm", mcm);
        changePinIntent.putExtra("mcs", mcs);
        changePinIntent.putExtra("remarks", "Please, enter UPI PIN");


        // Logs a copy with key, dekkey, token and mcs removed; the intent actually launched still
        // carries all of them.
        UpiUtils.logExtras("CHANGE_UPI_PIN_REQUEST", withoutSecrets(changePinIntent));
        // The capture result comes back to onActivityResult under code 79.
        startActivityForResult(changePinIntent, CHANGE_UPI_PIN_FROM_PIN_SET_ACTIVITY);
    }

    /**
     * Runs on ChangePinTask's worker thread after onActivityResult has filled the credential
     * fields. The reply comes back to accept as a BasicResponse.
     */
    private void submitChangeUpiPin() {
        try {
            // Records the ID generated in launchChangeUpiPin, so that launch must have happened
            // earlier in the same activity instance.
            requestLog.put("change_upi_pin_txn_id", changePinTxnId);

            String pspUrl = getIntent().getStringExtra("UPI_PSP_URL");
            String channel = getIntent().getStringExtra("UPI_CHANNEL");
            String orgId = getIntent().getStringExtra("UPI_ORG_ID");
            String bankId = getIntent().getStringExtra("UPI_BANK_ID");
            // The extra key is read exactly as spelled, "UPI_SUB_MERCHNAT_ID", here and in the
            // other request builders; the sender must use the same spelling.
            String subMerchantId = getIntent().getStringExtra("UPI_SUB_MERCHNAT_ID");
            String merchantId = getIntent().getStringExtra("UPI_MERCHANT_ID");
            String terminalId = getIntent().getStringExtra("UPI_TERMINAL_ID");
            String terminalPsw = getIntent().getStringExtra("UPI_TERMINAL_PSW");
            String dek = getIntent().getStringExtra("UPI_DEK");
            String kek = getIntent().getStringExtra("UPI_KEK");
            String versionName = getIntent().getStringExtra("UPI_VERSION_NAME");
            // Carries the flow label "Change UPI PIN", the current time in milliseconds and
            // PartyType.PERSON alongside the merchant and terminal settings.
            RequestCallback callback = new RequestCallback(channel, returnedNumber, changePinTxnId, orgId, bankId,
                    "Change UPI PIN", System.currentTimeMillis(), deviceId, PartyType.PERSON, subMerchantId,
                    merchantId, terminalId, versionName, pspUrl, personCode);
            // Groups the DEK, KEK and terminal password that the service needs for every request
            // built in this class.
            ApiContext apiContext = new ApiContext(dek, kek, terminalPsw);
            // Sends the old credentials (changePinKeyCode, changePinKeyIndex, changePinPin) and
            // the new ones (newKeyCode, newKeyIndex, newPin) together, with AuthMode.PIN.
            ChangePinRequest changePinRequest = new ChangePinRequest(apiContext, callback, changePinKeyCode, changePinKeyIndex,
                    refNumber, newKeyCode, newKeyIndex, AuthMode.PIN, bankName, changePinPin, newPin);
            // Passing this means the reply is delivered to accept. accept wraps its view updates
            // in runOnUiThread, because this call starts on a worker thread.
            UpiService.INSTANCE.changeMpin(changePinRequest, this);
        } catch (UpiException ex) {
            DialogUtils.showErrorDialog(UPISettingsActivity.this, ex);
        }
    }

    /**
     * Runs on BalanceTask's worker thread using the PIN and keys stored by onActivityResult. The
     * reply arrives in accept as a TokenResponse.
     */
    private void requestBalance() {
        // With no PIN nothing is sent. The progress bar is hidden on the UI thread, and the screen
        // closes only when it was opened just to suggest a balance check.
        if (TextUtils.isEmpty(checkBalancePin)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    if (extras.getBoolean("UPI_CHECK_BALANCE_SUGGESTION", false)) {
                        finish();
                    }
                }
            });
            return;
        }
        try {
            // Uses the ID that launchCheckBalance generated and sent to the capture activity, so
            // the two steps match.
            requestLog.put("check_balance_txn_id", checkBalanceTxnId);

            String pspUrl = getIntent().getStringExtra("UPI_PSP_URL");
            String channel = getIntent().getStringExtra("UPI_CHANNEL");
            String orgId = getIntent().getStringExtra("UPI_ORG_ID");
            String bankId = getIntent().getStringExtra("UPI_BANK_ID");
            String subMerchantId = getIntent().getStringExtra("UPI_SUB_MERCHNAT_ID");
            String merchantId = getIntent().getStringExtra("UPI_MERCHANT_ID");
            String terminalId = getIntent().getStringExtra("UPI_TERMINAL_ID");
            String terminalPsw = getIntent().getStringExtra("UPI_TERMINAL_PSW");
            String dek = getIntent().getStringExtra("UPI_DEK");
            String kek = getIntent().getStringExtra("UPI_KEK");
            String versionName = getIntent().getStringExtra("UPI_VERSION_NAME");
            RequestCallback callback = new RequestCallback(channel, returnedNumber, checkBalanceTxnId, orgId, bankId,
                    "Check Balance", System.currentTimeMillis(), deviceId, PartyType.PERSON, subMerchantId, merchantId, terminalId,
                    versionName, pspUrl, personCode);
            ApiContext apiContext = new ApiContext(dek, kek, terminalPsw);
            // Device details combine the IP address and geo code from the launching extras with
            // the Android version, the device ID and the total RAM from DeviceInfo.
            DeviceDetails deviceDetails = new DeviceDetails("com.example.upiapp", DeviceInfo.getIpAddress(getIntent().getExtras()),
                    DeviceInfo.getAndroidVersion(), deviceId,
                    DeviceInfo.getGeoCode(getIntent().getExtras()), "Android", DeviceInfo.getTotalRamMb(this), "INDIA");
            // Uses the account number rather than refNumber, together with the key code and index
            // returned by the capture. "PIN" and "ACCOUNT" are passed as fixed strings.
            PinRequest pinRequest = new PinRequest(apiContext, callback, deviceDetails, checkBalancePin, accountNumber, upiKeyCode,
                    upiKeyIndex, personCode, "PIN", "ACCOUNT");
            UpiService.INSTANCE.fetcchBalance(pinRequest, this);
        } catch (UpiException ex) {
            DialogUtils.showErrorDialog(UPISettingsActivity.this, ex);
        }
    }

    /**
     * Same launch steps as launchChangeUpiPin, but with its own transaction ID, input type "M", no
     * "remarks" extra and request code 69.
     */
    private void launchCheckBalance() {
        getPackageName();
        checkBalanceTxnId = UpiUtils.generateTransactionId();
        String key = getIntent().getStringExtra("UPI_KEK");
        String shareKey = getIntent().getStringExtra("UPI_DEK");
        String getListKey = getIntent().getStringExtra("UPI_LIST_KEY");
        Intent checkBalanceIntent = new Intent(this, idfcupicl.class);
        if (isOnUs) {
            checkBalanceIntent = new Intent(this, UPIOnUsTransactionActivity.class);
            checkBalanceIntent.putExtra("modulus", modulus);
        }
        checkBalanceIntent.putExtra("appid", "com.example.upiapp");
        checkBalanceIntent.putExtra("listkeysxmlstring", getListKey);
        checkBalanceIntent.putExtra("deviceid", deviceId);
        checkBalanceIntent.putExtra("mobileno", returnedNumber);
        checkBalanceIntent.putExtra("amount", "0.00");
        checkBalanceIntent.putExtra("payerviraddr", "test@upi");
        checkBalanceIntent.putExtra("payeeviraddr", "test@upi");
        checkBalanceIntent.putExtra("fromacc", refNumber);
        checkBalanceIntent.putExtra("payerbankname", bankName);
        checkBalanceIntent.putExtra("pay_txnid", checkBalanceTxnId);
        checkBalanceIntent.putExtra("pinlength", pinLength);
        if (!org.apache.commons.lang3.StringUtils.isEmpty(otpLength)) {
            checkBalanceIntent.putExtra("otplength", otpLength);
        }
        // Differs from the "C" sent for PIN change; the capture activity gets no other signal of
        // which flow started it.
        checkBalanceIntent.putExtra("input_type_mpin_otp", "M");
        checkBalanceIntent.putExtra("npci_bank_color_code", "#FFFFFF");
        checkBalanceIntent.putExtra("token", upiToken);
        checkBalanceIntent.putExtra("key", key);
        checkBalanceIntent.putExtra("dekkey", shareKey);

        String uri = "test@upi" + "#" + "test@upi" + "#" + "0.00";

        HmacHexSigner mcmGen = new HmacHexSigner();
        String mcm = "";
        try {
            mcm = mcmGen.sign(checkBalanceTxnId, uri);
        } catch (Exception e) {
        }
        String mcs = "";
        try {
            // mcs is built the same way as for PIN change, from the balance transaction ID; for
            // example, ID "B7" gives "test@upi#test@upi#B7#0.00" before encryption.
            String secretKey = AesCipher.decrypt(shareKey, key);
            String inputData = "test@upi#test@upi#" + checkBalanceTxnId + "#0.00";
            mcs = AesCipher.encrypt(inputData, secretKey);
        } catch (Exception e) {
        }
        checkBalanceIntent.putExtra("mcm", mcm);
        checkBalanceIntent.putExtra("mcs", mcs);


        UpiUtils.logExtras("CHECK_BALANCE", withoutSecrets(checkBalanceIntent));
        // The result returns under CHECK_BALANCE. On RESULT_OK onActivityResult starts
        // BalanceTask.
        startActivityForResult(checkBalanceIntent, CHECK_BALANCE);
    }

    /**
     * First server step of unregister, run by UnregisterTask after the user confirms. A successful
     * ServerResponse in accept continues the chain with VpaTask.
     */
    private void removeRegisteredAccount() {
        try {
            // Each attempt gets a new ID, stored under "unregister_account_txn_id"; a repeat
            // overwrites the earlier entry because map keys are unique.
            String txnId = UpiUtils.generateTransactionId();
            requestLog.put("unregister_account_txn_id", txnId);
            String pspUrl = getIntent().getStringExtra("UPI_PSP_URL");
            String channel = getIntent().getStringExtra("UPI_CHANNEL");
            String orgId = getIntent().getStringExtra("UPI_ORG_ID");
            String bankId = getIntent().getStringExtra("UPI_BANK_ID");
            String subMerchantId = getIntent().getStringExtra("UPI_SUB_MERCHNAT_ID");
            String merchantId = getIntent().getStringExtra("UPI_MERCHANT_ID");
            String terminalId = getIntent().getStringExtra("UPI_TERMINAL_ID");
            String terminalPsw = getIntent().getStringExtra("UPI_TERMINAL_PSW");
            String dek = getIntent().getStringExtra("UPI_DEK");
            String kek = getIntent().getStringExtra("UPI_KEK");
            String versionName = getIntent().getStringExtra("UPI_VERSION_NAME");
            RequestCallback callback = new RequestCallback(channel, returnedNumber, txnId, orgId, bankId, "Remove Account",
                    System.currentTimeMillis(), deviceId, PartyType.PERSON, subMerchantId, merchantId,
                    terminalId, versionName, pspUrl, personCode);
            ApiContext apiContext = new ApiContext(dek, kek, terminalPsw);
            // Only refNumber identifies the account to remove.
            AccountNumberRequest request = new AccountNumberRequest(apiContext, callback, refNumber);
            UpiService.INSTANCE.removeRegisterAccount(request, this);
        } catch (UpiException ex) {
            DialogUtils.showErrorDialog(UPISettingsActivity.this, ex);
        }
    }

    /**
     * Only opens the confirmation dialog; nothing is sent until the user presses Yes.
     */
    private void onDeregisterClicked() {
        showDeregisterConfirmation();
    }

    /**
     * The result arrives in accept as an RegisteredAccountsResponse.
     */
    private void fetchRegisteredAccounts() {
        // Runs in ViewAccountsTask after the VPA lookup. Unlike the methods above, it builds the
        // callback and terminal settings through UpiRequestFactory, and its ID is not added to
        // requestLog.
        try {
            String txnId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback callback = requestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, txnId, "Registered Accounts");
            ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            PlainRequest plainRequest = new PlainRequest(apiContext, callback);
            UpiService.INSTANCE.viewRegisteredAccounts(plainRequest, this);
        } catch (UpiException ex) {
            DialogUtils.showErrorDialog(UPISettingsActivity.this, ex);
        }
    }

    /**
     * Intent's copy constructor copies the extras, so removing the four secret keys from the copy
     * leaves the intent being launched unchanged.
     */
    private static Intent withoutSecrets(Intent intent) {
        Intent copy = new Intent(intent);
        copy.removeExtra("key");
        copy.removeExtra("dekkey");
        copy.removeExtra("token");
        copy.removeExtra("mcs");
        return copy;
    }

    /**
     * Does nothing when no view has focus, so it is safe to call after a dialog or activity
     * result.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Needs bankName, accountNumber and ifsc to be read already, which is why onCreate calls it
     * after loading the extras.
     */
    private void bindViews() {
        changePinButton = findViewById(UpiViewIds.change_mpin);
        resetPinButton = findViewById(UpiViewIds.reset_mpin);
        progressBar = findViewById(UpiViewIds.progressBar);
        bankNameTextView = findViewById(UpiViewIds.bankNameTextView);
        deregisterTextView = findViewById(UpiViewIds.deregisterTextView);
        bankNameTextView.setText(bankName);
        balanceTextView = findViewById(UpiViewIds.balanceTextView);
        virtualAddressTextView = findViewById(UpiViewIds.virtualTextView);
        // The view named for the virtual address is filled with accountNumber, not vpa.
        virtualAddressTextView.setText(accountNumber);
        ifscTextView = findViewById(UpiViewIds.ifscTextView);
        ifscTextView.setText(ifsc);
    }

    /**
     * Hands the whole account context to UPISetPinActivity using startActivity, so no result comes
     * back to this screen.
     */
    private void launchResetPin() {
        Intent intent = new Intent(this, UPISetPinActivity.class);
        intent.putExtra("returned_number", returnedNumber);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("UPI_VPA", vpa);
        intent.putExtra("UPI_KEY_CODE", upiKeyCode);
        intent.putExtra("UPI_KEY_INDEX", upiKeyIndex);
        intent.putExtra("upi_bank_selected", bankName);
        intent.putExtra("UPI_MBEBA", mbeba);
        intent.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", refNumber);
        intent.putExtra("UPI_SELECTED_ACCOUNT_IFSC", ifsc);
        intent.putExtra("UPI_ACCOUNT_TYPE", accountType);
        // Equivalent to putting isOnUs directly; in both branches the key is always present.
        if (isOnUs) {
            intent.putExtra("UPI_IS_ON_US", true);
        } else {
            intent.putExtra("UPI_IS_ON_US", false);
        }
        intent.putExtra("UPI_MODULUS", modulus);
        intent.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", accountNumber);
        intent.putExtra("FROM_SELECT_ACCOUNT", false);
        intent.putExtra("UPI_PIN_LENGTH", pinLength);
        if (!org.apache.commons.lang3.StringUtils.isEmpty(otpLength)) {
            intent.putExtra("UPI_OTP_LENGTH", otpLength);
        }
        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", true);
        // Geo code and IP address are copied from this screen's extras; a missing key is sent as
        // null.
        intent.putExtra("geoCode", extras.getString("geoCode"));
        intent.putExtra("ipAddress", extras.getString("ipAddress"));
        intent.putExtra("UPI_PIN_SET_SUGGESTION", extras.getBoolean("UPI_PIN_SET_SUGGESTION", false));

        // Also copies the shared UPI terminal and key extras from the launching intent, so the
        // reset screen can build its own requests.
        IntentHelper.copyUpiExtras(intent, getIntent());

        startActivity(intent);
        // When this screen was opened only to suggest a PIN set, it closes right after starting
        // the reset screen.
        if (extras.getBoolean("UPI_PIN_SET_SUGGESTION", false)) {
            finish();
        }
    }

    /**
     * Runs in SetPreferenceTask, started by the acknowledgement receiver only when accounts
     * remain. The reply arrives in accept as a BasicResponse2.
     */
    private void submitAccountPreference() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestLog.put("account_preference_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback callback = requestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, txnId, "Account Preference");
            ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            PayeeInfo payeeInfo = null;
            // Picks the preferred payee name. If selectedBankCode equals (ignoring case) some
            // account's payee name, it is used; otherwise the first account's name is used.
            // Example: selectedBankCode "ABC" with names ["xyz","abc"] sends "ABC", while
            // selectedBankCode "QQ" sends "xyz".
            if (!org.apache.commons.lang3.StringUtils.isEmpty(selectedBankCode)) {
                boolean accountFound = false;
                if (registeredAccounts != null && registeredAccounts.size() > 0) {
                    for (TransactionDetail detail : registeredAccounts) {
                        // getPayeeName is the field broadcastRegisteredAccounts maps to the
                        // account reference number, so this compares against account references.
                        if (selectedBankCode.equalsIgnoreCase(detail.getPayeeName())) {
                            accountFound = true;
                            break;
                        }
                    }
                }
                if (accountFound) {
                    PayeeInfo.Builder builder = new PayeeInfo.Builder(vpa);
                    builder.withVerifiedName(selectedBankCode);
                    builder.withPayeeName(selectedBankCode);
                    payeeInfo = builder.build();
                } else {
                    PayeeInfo.Builder builder = new PayeeInfo.Builder(vpa);
                    builder.withVerifiedName(registeredAccounts.get(0).getPayeeName());
                    builder.withPayeeName(registeredAccounts.get(0).getPayeeName());
                    payeeInfo = builder.build();
                }
            } else {
                PayeeInfo.Builder builder = new PayeeInfo.Builder(vpa);
                builder.withVerifiedName(registeredAccounts.get(0).getPayeeName());
                builder.withPayeeName(registeredAccounts.get(0).getPayeeName());
                payeeInfo = builder.build();
            }
            PayeeVpaRequest payeeVpaRequest = new PayeeVpaRequest(apiContext, callback, payeeInfo);
            UpiService.INSTANCE.setAccountPreference(payeeVpaRequest, this);
        } catch (UpiException exception) {
            DialogUtils.showErrorDialog(UPISettingsActivity.this, exception);
        }
    }

    /**
     * Each listener first records an "initiation" marker in requestLog, then starts its flow.
     */
    private void setupClickListeners() {
        changePinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLog.put("change_upi_pin", "initiation");
                launchChangeUpiPin();
            }
        });

        resetPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLog.put("reset_upi_pin", "initiation");
                launchResetPin();
            }
        });

        deregisterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLog.put("unregister_account", "initiation");
                onDeregisterClicked();
            }
        });

        // The balance view doubles as the button. accept removes this listener after a successful
        // balance check.
        balanceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLog.put("check_balance", "initiation");
                launchCheckBalance();
            }
        });
    }

    /**
     * Confirmation step for unregister. Yes calls startUnregister, No only dismisses, and there is
     * no other path to UnregisterTask.
     */
    private void showDeregisterConfirmation() {
        AlertDialog.Builder builder;
        // The AppCompat dialog style is used only on Lollipop or newer; older versions get the
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleResources.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Confirmation");
        builder.setMessage(getString(StringResources.deregister_confirmation));
        builder.setIcon(DrawableResources.icn_info);
        builder.setPositiveButton(getString(StringResources.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startUnregister();
            }
        });
        builder.setNegativeButton(getString(StringResources.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Both variants finish the activity when OK is pressed, because finishOnDismiss is true.
     */
    private void showUnregisterSuccess() {
        if (!TextUtils.isEmpty(unregisterMessage)) {
            showDialog(UPISettingsActivity.this, "Success", unregisterMessage + ": The account has been successfully unregistered from UPI.", "OK", true, true);
        } else {
            showDialog(UPISettingsActivity.this, "Success", "The account has been successfully unregistered from UPI.", "OK", true, true);
        }
    }

    /**
     * Shows the progress bar on the UI thread before the worker thread starts. It stays visible
     * through the whole chain until a closing dialog hides it.
     */
    private void startUnregister() {
        progressBar.setVisibility(View.VISIBLE);
        deregisterTask = new UnregisterTask();
        deregisterTask.execute();
    }

    /**
     * Runs in VpaTask after a successful unregister. The DetailListResponse it produces sets
     * selectedBankCode and then starts ViewAccountsTask.
     */
    private void fetchRegisteredVpa() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            RequestCallback callback = requestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, txnId, "View Registered VPA");
            ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            // No third argument is passed; the request carries only the terminal settings and the
            // callback.
            BasicRequest request = new BasicRequest(apiContext, callback, null);
            UpiService.INSTANCE.viewRegisteredVirtualAddress(request, this);
        } catch (UpiException ex) {
            DialogUtils.showErrorDialog(UPISettingsActivity.this, ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs first so the keyboard left by the capture activity is closed whatever the result.
        hideKeyboard();
        if (requestCode == CHANGE_UPI_PIN_FROM_PIN_SET_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                // The change-PIN capture returns the old credentials as keyCode, keyIndex and PIN,
                // and the new ones as NewKeyCode, NewKeyIndex and NEWPIN.
                changePinKeyCode = data.getStringExtra("keyCode");
                changePinKeyIndex = data.getStringExtra("keyIndex");
                changePinPin = data.getStringExtra("PIN");
                newKeyCode = data.getStringExtra("NewKeyCode");
                newKeyIndex = data.getStringExtra("NewKeyIndex");
                newPin = data.getStringExtra("NEWPIN");
                // Both PINs must be non-empty. Otherwise nothing is sent and no message is shown.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(changePinPin) && !org.apache.commons.lang3.StringUtils.isEmpty(newPin)) {
                    progressBar.setVisibility(View.VISIBLE);
                    changePinTask = new ChangePinTask();
                    changePinTask.execute();
                }
            } else {
                // Any result other than RESULT_OK, including a cancel, gets the same toast.
                DialogUtils.showToast(getApplicationContext(), "Could not change UPI PIN. Please try after some time.");
            }
        } else if (requestCode == CHECK_BALANCE) {
            if (resultCode == RESULT_OK) {
                upiKeyCode = data.getStringExtra("keyCode");
                upiKeyIndex = data.getStringExtra("keyIndex");
                checkBalancePin = data.getStringExtra("PIN");
                // The PIN is not checked here; requestBalance checks it on the worker thread and
                // stops when it is empty.
                progressBar.setVisibility(View.VISIBLE);
                balanceTask = new BalanceTask();
                balanceTask.execute();
            } else if (resultCode == RESULT_CANCELED) {
                if (extras.getBoolean("UPI_CHECK_BALANCE_SUGGESTION", false)) {
                    finish();
                }
            } else {
                DialogUtils.showToast(getApplicationContext(), "Balance check failed. Please try after some time");
            }
        } else if (requestCode == changePinRequestCode) {
            // Only the new credentials are replaced. ChangePinTask still sends the old-PIN fields
            // with whatever they held before, which is null if the code-79 path never ran.
            if (resultCode == RESULT_OK) {
                newKeyCode = data.getStringExtra("keyCode");
                newKeyIndex = data.getStringExtra("keyIndex");
                newPin = data.getStringExtra("PIN");
                if (!org.apache.commons.lang3.StringUtils.isEmpty(newPin)) {
                    progressBar.setVisibility(View.VISIBLE);
                    changePinTask = new ChangePinTask();
                    changePinTask.execute();
                }
            } else {
                DialogUtils.showToast(getApplicationContext(), "Could not change UPI PIN. Please try after some time.");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before getToolbar and bindViews look up views.
        setContentView(LayoutResources.activity_upi_settings);
        startDate = new Date();
        toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(DrawableResources.ic_up);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.upi_account_settings);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                finish();
            }
        });

        // Both logs are created before any click or suggestion flow can write to them.
        requestLog = new HashMap<>();
        responseLog = new HashMap<>();
        extras = getIntent().getExtras();
        if (extras != null) {
            // Every value below stays null (and isOnUs false) when the intent carries no extras.
            returnedNumber = extras.getString("returned_number");
            deviceId = extras.getString("DEVICE_ID");
            bankName = extras.getString("upi_bank_selected");
            extras.getString("upi_selected_bank_iin");
            vpa = extras.getString("UPI_VPA");
            upiKeyCode = extras.getString("UPI_KEY_CODE");
            upiKeyIndex = extras.getString("UPI_KEY_INDEX");
            mbeba = extras.getString("UPI_MBEBA");
            upiToken = extras.getString("UPI_TOKEN");
            refNumber = extras.getString("UPI_SELECTED_ACCOUNT_REF_NUMBER");
            accountNumber = extras.getString("UPI_SELECTED_ACCOUNT_NUMBER");
            accountType = extras.getString("UPI_ACCOUNT_TYPE");
            isOnUs = extras.getBoolean("UPI_IS_ON_US", false);
            modulus = extras.getString("UPI_MODULUS");
            ifsc = extras.getString("UPI_SELECTED_ACCOUNT_IFSC");
            pinLength = extras.getString("UPI_PIN_LENGTH");
            otpLength = extras.getString("UPI_OTP_LENGTH");
            personCode = extras.getString("UPI_PERSON_CODE");
            extras.getString("UPI_ENTITY_CODE");
        }
        // Views are bound after the extras block because bindViews writes bankName, accountNumber
        // and ifsc into them.
        bindViews();
        setupClickListeners();
        // Closes the screen when the user stays idle for the session timeout
        timer = new CountDownTimer(Timeouts.sessionTimeoutMillis, 1000) {
            // Ticks are ignored; only the final expiry matters.
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                finish();
            }
        };
        timer.start();
        // Without a network the error dialog is shown, and its button closes the screen.
        if (!DeviceInfo.isNetworkConnected(this)) {
            showErrorDialog(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
        }
        // Registered before the suggestion flows start, so an acknowledgement cannot arrive before
        // the receiver is in place.
        LocalBroadcastManager.getInstance(this).registerReceiver(accountAckReceiver, unregisterFilter);
        // Suggestion flags let a caller open this screen straight into a flow. If both are set,
        // both launches happen in order.
        if (extras.getBoolean("UPI_PIN_SET_SUGGESTION", false)) {
            requestLog.put("reset_upi_pin", "initiation");
            launchResetPin();
        }
        if (extras.getBoolean("UPI_CHECK_BALANCE_SUGGESTION", false)) {
            requestLog.put("check_balance", "initiation");
            launchCheckBalance();
        }
    }

    /**
     * Cancels the timer, the receiver and any running tasks, then broadcasts one activity record
     * summarising the whole visit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (accountAckReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(accountAckReceiver);
        }
        // cancel(true) may interrupt a task's worker thread; each task makes only one service
        // call, so a task that has already made it has nothing left to stop.
        if (balanceTask != null) {
            balanceTask.cancel(true);
        }
        if (deregisterTask != null) {
            deregisterTask.cancel(true);
        }
        if (changePinTask != null) {
            changePinTask.cancel(true);
        }
        if (viewAccountsTask != null) {
            viewAccountsTask.cancel(true);
        }
        if (setPreferenceTask != null) {
            setPreferenceTask.cancel(true);
        }
        if (virtualAddressTask != null) {
            virtualAddressTask.cancel(true);
        }

        // Both timestamps use the ISO-8601 extended date-time pattern from Commons Lang.
        String startTime = org.apache.commons.lang3.time.DateFormatUtils.format(startDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date endDate = new Date();
        String endTime = org.apache.commons.lang3.time.DateFormatUtils.format(endDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        // Elapsed milliseconds; for example, a start at 1,000 ms and an end at 46,000 ms gives
        // "45000".
        String timeTaken = String.valueOf(endDate.getTime() - startDate.getTime());
        // "USERACTIVITY" (12 characters) plus a 32-character UUID without dashes makes 44
        // characters; substring(0, 35) keeps the prefix and the first 23 hex digits.
        String txnId = "USERACTIVITY" + UUID.randomUUID().toString().replaceAll("-", "");
        Intent soapIntent = new Intent("SOAP_REQUEST_RESPONSE");
        soapIntent.putExtra("api", "Setting Activity");
        soapIntent.putExtra("txnId", txnId.substring(0, 35));
        soapIntent.putExtra("startTime", startTime);
        soapIntent.putExtra("endTime", endTime);
        soapIntent.putExtra("timeTaken", timeTaken);
        JSONObject requestObject = null;
        JSONObject responseObject = null;
        // JSONObject built from a String map gives a flat object, for example
        // {"check_balance":"initiation"}. If building fails, the extra is left out.
        try {
            requestObject = new JSONObject(requestLog);
        } catch (Exception e) {

        }
        if (requestObject != null) {
            soapIntent.putExtra("request", requestObject.toString());
        }
        try {
            responseObject = new JSONObject(responseLog);
        } catch (Exception e) {

        }
        if (responseObject != null) {
            soapIntent.putExtra("response", responseObject.toString());
        }
        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(soapIntent);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Cancelling and then starting again resets the countdown to the full session timeout on
        // every touch or key press.
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }

    /**
     * Responses are told apart by type. TokenResponse is the balance, BasicResponse the PIN
     * change, ServerResponse the unregister, RegisteredAccountsResponse the account list, BasicResponse2
     * the account preference and DetailListResponse the VPA list.
     */
    @Override
    public void accept(Object response) {
        // Balance reply. A null inner response is handled as a connection failure, shown with the
        // generic connection message.
        if (response instanceof TokenResponse) {
            final TokenResponse tokenResponse = (TokenResponse) response;
            if (tokenResponse != null && tokenResponse.getResponse() != null) {
                if (tokenResponse.getResponse().getStatus() == ResultCode.SUCCESS) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            responseLog.put("check_balance", "success");
                            // The token's "#" separators become line breaks; for example, "Ledger
                            // 10#Available 8" shows as two lines.
                            String balance = tokenResponse.getToken().replaceAll("#", "\n");
                            responseLog.put("balance", balance);
                            responseLog.put("bank_name", bankName);
                            responseLog.put("account_ref", accountNumber);
                            balanceTextView.setText(balance);
                            balanceTextView.setTextColor(getResources().getColor(ColorResources.colorPrimaryDark));
                            // Removing the listener stops a second balance request from this
                            // screen after one has succeeded.
                            balanceTextView.setOnClickListener(null);
                            hideKeyboard();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            responseLog.put("check_balance", "failed");
                            String failedMessage = "";
                            String errorCode = "";
                            // Failure text is "description (code)"; for example, description
                            // "Declined" with code "X1" shows "Declined (X1)". Without a
                            // description, the generic connection message is used and the code is
                            // dropped.
                            if (tokenResponse.getResponse() != null && tokenResponse.getResponse().getRescDesc() != null) {
                                failedMessage = tokenResponse.getResponse().getRescDesc();
                                errorCode = tokenResponse.getResponse().getRescCode();
                            }
                            if (TextUtils.isEmpty(failedMessage)) {
                                failedMessage = UpiUtils.connectionErrorMessage;
                            } else {
                                failedMessage = failedMessage + " (" + errorCode + ")";
                            }
                            hideKeyboard();
                            showDialog(UPISettingsActivity.this, "Failed", failedMessage, "OK", false, false);
                        }
                    });
                }
            } else {
                final String connectionErrorMessage = UpiUtils.connectionErrorMessage;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        responseLog.put("check_balance", "failed");
                        hideKeyboard();
                        showDialog(UPISettingsActivity.this, "Failed", connectionErrorMessage, "OK", false, false);
                    }
                });
            }
        } else if (response instanceof BasicResponse) {
            final BasicResponse changePinResponse = (BasicResponse) response;
            if (changePinResponse.getResponse().getStatus() == ResultCode.SUCCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        responseLog.put("change_upi_pin", "success");
                        if (!isFinishing()) {
                            DialogUtils.showAlertDialog(UPISettingsActivity.this, "Success", "UPI PIN successfully changed.", "OK", true);
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        responseLog.put("change_upi_pin", "failed");
                        String failedMessage = "";
                        String errorCode = "";
                        if (changePinResponse.getResponse() != null && changePinResponse.getResponse().getRescDesc() != null) {
                            failedMessage = changePinResponse.getResponse().getRescDesc();
                            errorCode = changePinResponse.getResponse().getRescCode();
                        }
                        if (TextUtils.isEmpty(failedMessage)) {
                            failedMessage = UpiUtils.connectionErrorMessage;
                        } else {
                            failedMessage = failedMessage + " (" + errorCode + ")";
                        }
                        if (!isFinishing()) {
                            DialogUtils.showAlertDialog(UPISettingsActivity.this, "Sorry", failedMessage, "OK", false);
                        }
                    }
                });
            }
        } else if (response instanceof ServerResponse) {
            final ServerResponse serverResponse = (ServerResponse) response;
            // On success the description is saved before the UI runnable is posted, so the later
            // success dialog can use it as a prefix.
            if (serverResponse.getResult().getStatus() == ResultCode.SUCCESS) {
                unregisterMessage = serverResponse.getResult().getRescDesc();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress bar stays visible because the chain continues with the VPA
                        // lookup instead of ending here.
                        progressBar.setVisibility(View.VISIBLE);
                        responseLog.put("unregister_account", "success");
                        virtualAddressTask = new VpaTask();
                        virtualAddressTask.execute();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        responseLog.put("unregister_account", "failed");
                        String failedMessage = "";
                        String errorCode = "";
                        if (serverResponse.getResult() != null && serverResponse.getResult().getRescDesc() != null) {
                            failedMessage = serverResponse.getResult().getRescDesc();
                            errorCode = serverResponse.getResult().getRescCode();
                        }
                        if (TextUtils.isEmpty(failedMessage)) {
                            failedMessage = UpiUtils.connectionErrorMessage;
                        } else {
                            failedMessage = failedMessage + " (" + errorCode + ")";
                        }
                        showDialog(UPISettingsActivity.this, "Failed", failedMessage, "OK", false, false);
                    }
                });
            }
        } else if (response instanceof RegisteredAccountsResponse) {
            RegisteredAccountsResponse itemListResponse = (RegisteredAccountsResponse) response;
            ResultCode status = itemListResponse.getResponse().getStatus();
            if (status == ResultCode.SUCCESS) {
                responseLog.put("view_register_account", "success");
                // Replaces the list the acknowledgement receiver checks, so this assignment has to
                // happen before the broadcast below.
                registeredAccounts = itemListResponse.getItems();
                if (registeredAccounts != null && registeredAccounts.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The broadcast goes out, and the acknowledgement receiver later
                            // decides between setting the account preference and finishing.
                            broadcastRegisteredAccounts(registeredAccounts, false);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            broadcastRegisteredAccounts(null, false);
                        }
                    });
                }
            } else if (status == ResultCode.FAILURE) {
                responseLog.put("view_register_account", "failed");
                String errorCode = "";
                // The code is read only when a description is present, so a failure without a
                // description compares "" and takes the success-dialog branch.
                if (itemListResponse.getResponse() != null && itemListResponse.getResponse().getRescDesc() != null) {
                    errorCode = itemListResponse.getResponse().getRescCode();
                }
                // Only error code 189 is handled, and it is treated like an empty account list.
                // Other failures send no broadcast and end with the unregister success dialog.
                if (errorCode.equals("189")) {
                    broadcastRegisteredAccounts(null, false);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            showUnregisterSuccess();
                        }
                    });
                }
            }
        } else if (response instanceof BasicResponse2) {
            final BasicResponse2 basicResponse = (BasicResponse2) response;
            if (basicResponse.getResponse().getStatus() == ResultCode.SUCCESS) {
                responseLog.put("set_account_preference", "success");
                showPreferenceSuccess(basicResponse);
            } else {
                responseLog.put("set_account_preference", "failed");
                showPreferenceDone(basicResponse);
            }
        } else if (response instanceof DetailListResponse) {
            // VPA-list reply, the step between unregister and the account-list fetch.
            final DetailListResponse detailListResponse = (DetailListResponse) response;
            // Remember the payee name linked to this VPA, then reload the registered accounts
            if (detailListResponse != null) {
                if (detailListResponse.getResponse() != null) {
                    ResultCode status = detailListResponse.getResponse().getStatus();
                    // Any status other than SUCCESS skips the match and leaves selectedBankCode as
                    // it was.
                    switch (status) {
                        case SUCCESS:
                            for (PayeeInfo payeeInfo : detailListResponse.getDetails()) {
                                // The first VPA that matches ignoring case wins, and its payee
                                // name becomes the preferred account name.
                                if (vpa.equalsIgnoreCase(payeeInfo.getVpa())) {
                                    selectedBankCode = payeeInfo.getPayeeName();
                                    break;
                                }
                            }
                            break;
                        default:

                            break;
                    }
                }
            }
            // Starts the account fetch whether or not the lookup succeeded, so the chain always
            // reaches RegisteredAccountsResponse.
            viewAccountsTask = new ViewAccountsTask();
            viewAccountsTask.execute();
        }
    }

    /**
     * Hides the progress bar on the UI thread if views are bound, then shows the unregister
     * success dialog, which closes the screen.
     */
    private void showPreferenceSuccess(final BasicResponse2 basicResponse) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                showUnregisterSuccess();
            }
        });
    }

    /**
     * Same steps as showPreferenceSuccess. A failed preference update still tells the user the
     * unregister succeeded.
     */
    private void showPreferenceDone(final BasicResponse2 basicResponse) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                showUnregisterSuccess();
            }
        });
    }

    /**
     * Turns the remaining accounts into UpiAccountModel objects and broadcasts them as
     * UN_REGISTER_ACCOUNT_ACTION. The acknowledgement comes back to accountAckReceiver.
     */
    private void broadcastRegisteredAccounts(List<TransactionDetail> transactions, boolean isRegisterAccount) {
        ArrayList<UpiAccountModel> upiAccounts = null;
        // A null input list produces a null "acctList" extra, which is how an empty account set is
        // reported.
        if (transactions != null) {
            upiAccounts = new ArrayList<UpiAccountModel>(transactions.size());
            for (TransactionDetail transaction : transactions) {
                UpiAccountModel model = new UpiAccountModel();
                // TransactionDetail fields are reused for account data: txnId gives the account
                // number, referenceId the holder name, subject the IFSC and mode the account type.
                model.setAccountNo(transaction.getTxnId());
                model.setAccountHolderName(transaction.getReferenceId());
                model.setIfsc(transaction.getSubject());
                model.setAccountType(transaction.getMode().toString());
                // Checking for ONUS OR OFFUS
                if (transaction.getStatusCode().equals(TransferScope.ONUS)) {
                    model.setAccountStatus("ONUS");
                } else {
                    model.setAccountStatus("OFFUS");
                }
                // remark gives the bank name, channel the DType and refId the DLength.
                model.setBankName(transaction.getRemark());
                model.setDType(transaction.getChannel());
                model.setDLength(transaction.getRefId());

                // Only YesNo.Y becomes "Y"; any other value becomes "N". The same rule applies to
                // aeba below.
                if (transaction.getTxnType().equals(YesNo.Y)) {
                    model.setMbeba("Y");
                } else {
                    model.setMbeba("N");
                }

                if (transaction.getTxnSubType().equals(YesNo.Y)) {
                    model.setAeba("Y");
                } else {
                    model.setAeba("N");
                }

                // txnNote gives the payer VPA, payerName the verified name, payeeName the account
                // reference and amount the MMID.
                model.setPayerVirAddr(transaction.getTxnNote());
                model.setVerifiedName(transaction.getPayerName());
                model.setAccRefNumber(transaction.getPayeeName());
                model.setMmid(transaction.getAmount());
                // The OTP length is set only when the timestamp field holds a value.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(transaction.getTimestamp())) {
                    model.setOtpLength(transaction.getTimestamp());
                }
                upiAccounts.add(model);
            }
        }
        Intent intent = new Intent("UN_REGISTER_ACCOUNT_ACTION");
        intent.putParcelableArrayListExtra("acctList", upiAccounts);
        intent.putExtra("isRegisterAccount", isRegisterAccount);
        // isFromSettings is always true here, and every call in this class passes
        // isRegisterAccount as false.
        intent.putExtra("isFromSettings", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Returns without showing anything while the activity is finishing. isSuccess picks the star
     * or failed icon, and finishOnDismiss decides whether OK closes the screen.
     */
    public void showDialog(Context context, String title, String message, String buttonText, boolean isSuccess, final boolean finishOnDismiss) {
        if (isFinishing()) return;
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, StyleResources.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        if (isSuccess) {
            builder.setIcon(DrawableResources.ic_star);
        } else {
            builder.setIcon(DrawableResources.ic_failed);
        }
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (finishOnDismiss) {
                    finish();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Every use ends the screen: the single button always calls finish. The dialog is built on
     * this activity rather than on the context argument.
     */
    private void showErrorDialog(Context context, String title, String message, String buttonText) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleResources.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Each nested task only runs one request builder on AsyncTask's background thread and returns
     * null. The outcome arrives through accept, not onPostExecute.
     */
    private class UnregisterTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            removeRegisteredAccount();
            return null;
        }
    }

    /**
     * Started by onActivityResult after a successful balance capture; it runs requestBalance.
     */
    private class BalanceTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            requestBalance();
            return null;
        }
    }

    /**
     * Started from either change-PIN result code; it runs submitChangeUpiPin.
     */
    private class ChangePinTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            submitChangeUpiPin();
            return null;
        }
    }

    /**
     * Started by accept after a successful unregister; it runs fetchRegisteredVpa.
     */
    private class VpaTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            fetchRegisteredVpa();
            return null;
        }
    }

    /**
     * Started by the acknowledgement receiver only when registered accounts remain; it runs
     * submitAccountPreference.
     */
    private class SetPreferenceTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            submitAccountPreference();
            return null;
        }
    }

    /**
     * Started by accept after any DetailListResponse; it runs fetchRegisteredAccounts.
     */
    private class ViewAccountsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            fetchRegisteredAccounts();
            return null;
        }
    }
}
