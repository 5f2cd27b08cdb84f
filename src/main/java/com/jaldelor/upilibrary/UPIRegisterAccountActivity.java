/*
 * Drives the UPI account registration screen, from the user's registered VPA and accounts through
 * to the PIN screen. It reads the registered VPA and registered accounts, lists the selected
 * bank's accounts, registers the chosen account and sets it as the preferred account for the VPA,
 * then opens UPISetPinActivity. Each network call is started from a small AsyncTask, and its
 * result comes back through the single accept callback, which picks the next step by response
 * type. Account lists go out as REGISTER_ACCOUNT_ACTION local broadcasts, and the
 * REGISTER_ACCOUNT_ACK_ACTION receiver resumes the flow; accountRegisteredFlag and
 * registrationComplete decide which step follows. Request and response outcomes collect in two
 * maps, which onDestroy broadcasts together with the time spent on the screen.
 */
package com.jaldelor.upilibrary;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.request.ApiContext;
import app.payment.request.BankAccountRequest;
import app.payment.request.BasicRequest;
import app.payment.request.BasicResponse2;
import app.payment.request.DebitResponse;
import app.payment.request.DetailListResponse;
import app.payment.request.RegisteredAccountsResponse;
import app.payment.request.ListBankAccountsRequest;
import app.payment.request.ListBankAccountsResponse;
import app.payment.request.PayeeInfo;
import app.payment.request.PayeeVpaRequest;
import app.payment.request.PlainRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.TransactionDetail;
import app.upi.codes.AccountType;
import app.upi.codes.AuthMode;
import app.upi.codes.TransferScope;
import app.upi.codes.YesNo;
import app.upi.error.UpiException;
import app.upi.service.UpiService;
import app.soap.net.ResultCode;

import com.jaldelor.upilibrary.filter.DebitCardOtpFragment;
import com.jaldelor.upilibrary.adapter.BankListAdapter;
import com.jaldelor.upilibrary.model.UpiAccountModel;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;
import com.jaldelor.upilibrary.widget.AccountNumberView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements ResultCallback so that UpiService hands every result to accept and every status entry
 * to logStatus on this activity.
 */
public class UPIRegisterAccountActivity extends BaseToolbarActivity implements ResultCallback, DebitCardOtpFragment.SendSmsInterface {

    /**
     * Views found in initViews; showAccountsResult and the dialogs switch the three layouts and
     * the button label between the no-account, list and registered states.
     */
    private ProgressBar progressBar;
    private RecyclerView accountRecycler;
    private Button actionButton;
    private BankListAdapter accountAdapter;
    private TextView phoneNumberView, vpaView, bankNameView;
    private LinearLayout noAccountLayout, haveAccountLayout, registeredAccountLayout;
    private Toolbar toolbar;
    private TextView noAccountsView, accountMessageView, skipView;

    /**
     * Values copied from the launching intent's extras in onCreate; they stay null or false when
     * the intent has no extras.
     */
    private String phoneNumber;
    private String deviceId;
    private String bankName;
    private String vpa;
    /**
     * Key code and index are passed to the bank account listing request and forwarded to the
     * set-PIN screen.
     */
    private String keyCode, keyIndex;
    private boolean isRegisteredFlow;
    /**
     * Set by startSetAccountPreference; it makes onPreferenceSuccess treat the preference as part
     * of a fresh registration and makes openSetPin send registeredAccount.
     */
    private boolean newAccountRegistered = false;
    private String modulus, personCode;
    private boolean isDualSim;

    private ListBankAccountsTask listBankAccountsTask;
    private RegisterAccountTask registerAccountTask;
    private ViewAccountsTask viewAccountsTask;
    private AccountPreferenceTask accountPreferenceTask;
    private ViewVpaTask viewVpaTask;
    /**
     * Only matchedAccounts starts as an empty list; the others stay null until their responses
     * arrive, so readers check for null first.
     */
    private List<TransactionDetail> bankAccounts, accountList, matchedAccounts = new ArrayList<>(), registeredAccounts;
    /**
     * The account picked from accountList when registration starts; accept and openSetPin use it
     * after the registration succeeds.
     */
    private TransactionDetail registeredAccount;
    private TransactionDetail preferredAccount;
    /**
     * Set in onCreate and compared with the time in onDestroy to report how long the screen was
     * open.
     */
    private Date startTime;
    private CountDownTimer countDownTimer;
    /**
     * selectedBankBundle is only read when the lending flow allows adding an account; flowBundle
     * is never null after onCreate.
     */
    private Bundle selectedBankBundle;
    private Bundle flowBundle;
    private boolean flowInLending;
    private boolean canAddAccount;
    /**
     * Set after the first back-stack-clear broadcast so that later back presses or button taps
     * don't send another one.
     */
    private boolean navigatedAway = false;
    /**
     * Keeps the no-account dialog from being shown again while one is already open; the dismiss
     * listener and the add-account button clear it.
     */
    private boolean dialogShowing = false;
    /**
     * Payee name of the registered VPA entry whose VPA matches this screen's VPA; it stays null if
     * the lookup fails or finds no match.
     */
    private String selectedAccountRef;

    /**
     * Outcome logs keyed by step name, filled by every request and callback and sent as JSON in
     * onDestroy.
     */
    private Map<String, String> requestParams, responseParams;
    private final IntentFilter accountIntentFilter = new IntentFilter("REGISTER_ACCOUNT_ACK_ACTION");
    /**
     * Resumes the flow after an account list broadcast is acknowledged. After a completed
     * registration it shows the success dialog. After an initial listing it gathers matched
     * accounts and lists the bank's accounts. After a fresh registration it sets the account
     * preference. A missing acknowledgement ends in a failure dialog that finishes the screen.
     */
    private final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Masked account numbers and IFSC codes sent with the acknowledgement; they are cast
            // unchecked from the serializable extras.
            final ArrayList<String> maskedAcctNumberList = (ArrayList) intent.getSerializableExtra("maskedAcctNumList");
            final ArrayList<String> ifscList = (ArrayList) intent.getSerializableExtra("ifscList");
            final boolean upiAccountAck = intent.getBooleanExtra("upiAccountACK", false);
            // Checked first, so once onPreferenceSuccess has set this flag every later
            // acknowledgement only shows the success dialog.
            if (registrationComplete) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResultDialog(UPIRegisterAccountActivity.this, "Congratulations", successMessage, "OK", true);
                    }
                });
            } else if (upiAccountAck) {
                // accept resets this flag to false on a registered-accounts response and sets it
                // to true on a registration response, so the same acknowledgement means two
                // different things.
                if (!accountRegisteredFlag) {
                    if (maskedAcctNumberList != null && maskedAcctNumberList.size() > 0) {
                        if (registeredAccounts != null && registeredAccounts.size() > 0) {
                            for (TransactionDetail registeredAccountDetail : registeredAccounts) {
                                // This local shadows the field, so the selected bank name is read
                                // through UPIRegisterAccountActivity.this.
                                String bankName = registeredAccountDetail.getRemark().toLowerCase().trim();
                                String maskedAcctNumberFromList = registeredAccountDetail.getTxnId();
                                String ifcsFromList = registeredAccountDetail.getSubject();
                                if (bankName.contains(UPIRegisterAccountActivity.this.bankName.trim().toLowerCase())) {
                                    // A registered account matches when its lowercased remark
                                    // contains the selected bank name and both its masked number
                                    // and IFSC appear in the acknowledged lists. Each list is
                                    // checked on its own, so the two values need not share an
                                    // index.
                                    if (maskedAcctNumberList.contains(maskedAcctNumberFromList) && ifscList.contains(ifcsFromList)) {
                                        matchedAccounts.add(registeredAccountDetail);
                                    }
                                }
                            }
                        }
                    }
                    // Whether or not anything matched, the bank's accounts are listed next, and
                    // showAccountsResult then compares them with matchedAccounts.
                    listBankAccountsTask = new ListBankAccountsTask();
                    listBankAccountsTask.execute();
                } else {
                    startSetAccountPreference();
                }

            } else {
                showStatusDialog(UPIRegisterAccountActivity.this, "Sorry", "We are unable to process your request. " +
                        "Please, try again later", "Ok", false);
            }
        }
    };
    /**
     * Built in onPreferenceSuccess from the server's description and shown by the receiver once
     * registrationComplete is true.
     */
    private String successMessage = "";
    private boolean registrationComplete = false;
    private boolean accountRegisteredFlag;

    /**
     * Runs on RegisterAccountTask's worker thread, which is why the progress bar is shown through
     * runOnUiThread. The answer arrives in accept as a DebitResponse.
     */
    private void registerAccount() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        try {
            String txnId = UpiUtils.generateTransactionId();
            // The transaction id is logged under its own key so that onDestroy reports which
            // request this screen sent.
            requestParams.put("register_account_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            final RequestCallback requestBase = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Register Account");
            final ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);

            try {
                // Uses the row selected in the adapter; if the catch fires, registeredAccount
                // keeps whatever it held before.
                registeredAccount = accountList.get(accountAdapter.selectedPosition);
            } catch (ArrayIndexOutOfBoundsException exception) {
            }

            // Only accounts of UNKNOWN type add a note to the request log.
            if (registeredAccount.getMode() == AccountType.UNKNOWN) {
                putRequestParam("UPIAccountType", "Unknown");
            }
            // The request takes its fields from TransactionDetail getters in a fixed order:
            // getTxnId is the account number, getSubject the IFSC and getMode the account type.
            // The order must match the BankAccountRequest constructor.
            BankAccountRequest faetRequest = new BankAccountRequest(apiContext, requestBase,
                    registeredAccount.getTxnId(),
                    registeredAccount.getSubject(),
                    registeredAccount.getMode(),
                    bankName,
                    registeredAccount.getPayeeName(),
                    registeredAccount.getTxnType(),
                    registeredAccount.getPayerName(),
                    registeredAccount.getChannel(),
                    registeredAccount.getRefId(),
                    registeredAccount.getTxnSubType(),
                    vpa,
                    registeredAccount.getTimestamp());

            UpiService.INSTANCE.registerAccount(faetRequest, this);

        } catch (UpiException exception) {
            DialogUtils.showErrorDialog(this, exception);
        }
    }

    /**
     * Runs on AccountPreferenceTask's worker thread and sets the preferred account for the VPA;
     * the result arrives in accept as a BasicResponse2.
     */
    private void setAccountPreference() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestParams.put("account_preference_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            final RequestCallback requestBase = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Account Preference");
            final ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            preferredAccount = null;
            // Prefers the adapter's selected row; when no list or adapter exists, as after
            // showFilteredAccounts or a fresh registration from the receiver, it takes the first
            // matched account.
            if (accountList != null && accountList.size() > 0 && accountAdapter != null) {
                preferredAccount = accountList.get(accountAdapter.selectedPosition);
            } else {
                preferredAccount = matchedAccounts.get(0);
            }
            PayeeInfo.Builder payeeInfoBuilder;
            PayeeInfo payeeInfo;
            // The payee name comes from selectedAccountRef only when that name equals, ignoring
            // case, the payee name of some registered account. For example, a ref of ABC12 and a
            // registered payee named abc12 give ABC12; otherwise the preferred account's own payee
            // name is used.
            if (TextUtils.isEmpty(selectedAccountRef)) {
                payeeInfoBuilder = new PayeeInfo.Builder(vpa);
                payeeInfoBuilder.withVerifiedName(preferredAccount.getPayeeName());
                payeeInfoBuilder.withPayeeName(preferredAccount.getPayeeName());
                payeeInfo = payeeInfoBuilder.build();
            } else {
                boolean verified = false;
                if (registeredAccounts != null && registeredAccounts.size() > 0) {
                    for (TransactionDetail transactionDetail : registeredAccounts) {
                        if (selectedAccountRef.equalsIgnoreCase(transactionDetail.getPayeeName())) {
                            verified = true;
                            break;
                        }
                    }
                }
                if (verified) {
                    payeeInfoBuilder = new PayeeInfo.Builder(vpa);
                    payeeInfoBuilder.withVerifiedName(selectedAccountRef);
                    payeeInfoBuilder.withPayeeName(selectedAccountRef);
                    payeeInfo = payeeInfoBuilder.build();
                } else {
                    payeeInfoBuilder = new PayeeInfo.Builder(vpa);
                    payeeInfoBuilder.withVerifiedName(preferredAccount.getPayeeName());
                    payeeInfoBuilder.withPayeeName(preferredAccount.getPayeeName());
                    payeeInfo = payeeInfoBuilder.build();
                }
            }
            PayeeVpaRequest payeeVpaRequest = new PayeeVpaRequest(apiContext, requestBase, payeeInfo);
            UpiService.INSTANCE.setAccountPreference(payeeVpaRequest, this);
        } catch (UpiException exception) {
            DialogUtils.showErrorDialog(this, exception);
        }
    }

    private void setClickListeners() {
        // The action button's label decides what a tap does; see onActionButtonClick.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionButtonClick();
            }
        });
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before finish so that onDestroy's report shows the user skipped
                // registration.
                requestParams.put("skip_register_account", "true");
                finish();
            }
        });
    }

    /**
     * First request of the screen, run by ViewVpaTask from onCreate. Its DetailListResponse fills
     * selectedAccountRef and then starts the registered-accounts lookup.
     */
    private void viewRegisteredVpa() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            final RequestCallback requestBase = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "View Registered VPA");
            final ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            BasicRequest basicRequest = new BasicRequest(apiContext, requestBase, null);
            UpiService.INSTANCE.viewRegisteredVirtualAddress(basicRequest, this);
        } catch (UpiException exception) {
            DialogUtils.showErrorDialog(this, exception);
        }
    }

    @Override
    public void onBackPressed() {
        // The super call runs first; after it, the back-stack-clear broadcast goes out only in the
        // lending flow, and only once.
        super.onBackPressed();
        if (!(flowInLending && !navigatedAway)) {
            return;
        }
        IntentHelper.sendBackStackClearBroadcast(this, true, flowInLending, flowBundle, false, selectedBankBundle);
        navigatedAway = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account_upi);
        // Marks the start of the visit for the duration reported in onDestroy.
        startTime = new Date();
        toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_up);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.register_account);
        }
        // Both logs must exist before any request runs, because every request method writes into
        // requestParams.
        requestParams = new HashMap<>();
        responseParams = new HashMap<>();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phoneNumber = extras.getString("returned_number");
            deviceId = extras.getString("DEVICE_ID");
            bankName = extras.getString("upi_bank_selected");
            extras.getString("upi_selected_bank_iin");
            vpa = extras.getString("UPI_VPA");
            keyCode = extras.getString("UPI_KEY_CODE");
            keyIndex = extras.getString("UPI_KEY_INDEX");
            extras.getString("UPI_TOKEN");
            isRegisteredFlow = extras.getBoolean("UPI_IS_REGISTERED_WITH_COMMON_LIB", false);
            modulus = extras.getString("UPI_MODULUS");
            personCode = extras.getString("UPI_PERSON_CODE");
            extras.getString("UPI_ENTITY_CODE");
            isDualSim = extras.getBoolean("upi_is_dual_sim");
            flowInLending = extras.getBoolean("flowInLending");
            // canAddAccount is read only in the lending flow and otherwise stays false; this
            // switches which neutral button the no-account dialog offers.
            if (flowInLending) {
                canAddAccount = extras.getBoolean("canAddAccount");
                if (canAddAccount) {
                    selectedBankBundle = extras.getBundle("selectedBankBundle");
                }
            }
        }
        // Outside the lending flow, or without a "bundle" extra, an empty Bundle is used so that
        // later code can write into flowBundle without null checks.
        if (flowInLending && getIntent().getBundleExtra("bundle") != null) {
            flowBundle = getIntent().getBundleExtra("bundle");
        } else {
            flowBundle = new Bundle();
        }
        // Must run after the extras are read, because initViews puts the phone number, VPA and
        // bank name into the views.
        initViews();
        setClickListeners();

        // Registered before the first task starts, so that acknowledgements of later account
        // broadcasts reach accountReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(accountReceiver, accountIntentFilter);
        viewVpaTask = new ViewVpaTask();
        viewVpaTask.execute();

        // The VPA lookup has already been started; the offline dialog's OK button finishes the
        // screen.
        if (!DeviceInfo.isNetworkConnected(this)) {
            showErrorDialog(this, "Sorry", getString(R.string.no_internet_dialog), "OK");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the idle timer keeps onFinish from calling finish on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (accountReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
        }
        // Cancels any worker still queued or running; results from requests already sent can still
        // reach accept.
        if (listBankAccountsTask != null) {
            listBankAccountsTask.cancel(true);
        }
        if (registerAccountTask != null) {
            registerAccountTask.cancel(true);
        }
        if (viewAccountsTask != null) {
            viewAccountsTask.cancel(true);
        }
        if (accountPreferenceTask != null) {
            accountPreferenceTask.cancel(true);
        }
        if (viewVpaTask != null) {
            viewVpaTask.cancel(true);
        }

        String startTimeString = org.apache.commons.lang3.time.DateFormatUtils.format(startTime, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date endTime = new Date();
        String endTimeString = org.apache.commons.lang3.time.DateFormatUtils.format(endTime, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        // Milliseconds between onCreate and onDestroy, sent as a string.
        long difference = (endTime.getTime() - startTime.getTime());
        String timeTaken = "" + difference;
        // USERACTIVITY is 12 characters and a UUID without dashes is 32 hex characters, making 44;
        // substring(0, 35) keeps the prefix and the first 23 hex characters.
        String txnId = "USERACTIVITY" + UUID.randomUUID().toString().replaceAll("-", "");
        Intent sendIntent = new Intent("SOAP_REQUEST_RESPONSE");
        sendIntent.putExtra("api", "Register Account Activity");
        sendIntent.putExtra("txnId", txnId.substring(0, 35));
        sendIntent.putExtra("startTime", startTimeString);
        sendIntent.putExtra("endTime", endTimeString);
        sendIntent.putExtra("timeTaken", timeTaken);
        JSONObject requestJson = null;
        // The maps are turned into JSON only for the report; if that fails, the key is left out
        // instead of the report being dropped.
        try {
            requestJson = new JSONObject(requestParams);
        } catch (Exception e) {
        }
        if (requestJson != null) {
            sendIntent.putExtra("request", requestJson.toString());
        }
        JSONObject responseJson = null;
        try {
            responseJson = new JSONObject(responseParams);

        } catch (Exception e) {
        }
        if (responseJson != null) {
            sendIntent.putExtra("response", responseJson.toString());
        }
        // Sent on every destroy, whether the user finished, skipped or timed out.
        LocalBroadcastManager.getInstance(this).sendBroadcast(sendIntent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Cancelling and starting again restarts the countdown from the full session timeout on
        // every touch or key press.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void onActionButtonClick() {
        // The button's label is compared with the literals "Add Account" and "Continue" and with
        // the choose_another_bank string. Any change to the texts set in showAccountsResult,
        // setupAccountLists or the accept callback must be matched here.
        String actionText = actionButton.getText().toString();
        // Disabled first so that a double tap can't start a second request; a label that matches
        // no branch leaves the button disabled.
        actionButton.setEnabled(false);
        if (actionText.equals("Add Account")) {
            progressBar.setVisibility(View.VISIBLE);
            registerAccountTask = new RegisterAccountTask();
            registerAccountTask.execute();
        } else if (actionText.equals(getString(R.string.choose_another_bank))) {
            progressBar.setVisibility(View.VISIBLE);
            // The lending flow with add-account allowed carries the bank name and IIN back in
            // flowBundle.
            if (flowBundle != null && canAddAccount) {
                flowBundle.putString("bankName", bankName);
                flowBundle.putString("bankIin", getIntent().getStringExtra("upi_selected_bank_iin"));
            }
            if (navigatedAway) {
                return;
            }
            IntentHelper.sendBackStackClearBroadcast(this, true, flowInLending, flowBundle, canAddAccount, selectedBankBundle);
            navigatedAway = true;
        } else if (actionText.equals("Continue")) {
            openSetPin();
        }
    }

    /**
     * Runs on ListBankAccountsTask's worker thread with PIN auth and the user's person code;
     * accept handles success, NO_ACCOUNT_FOUND and any other status separately.
     */
    private void listBankAccounts() {
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestParams.put("list_account_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            final RequestCallback requestBase = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "List Bank Account");
            final ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            ListBankAccountsRequest listBankAccountsRequest = new ListBankAccountsRequest(apiContext, requestBase,
                    keyCode, keyIndex, AuthMode.PIN, personCode, bankName);
            UpiService.INSTANCE.listBankAccounts(listBankAccountsRequest, this);

        } catch (UpiException exception) {
            DialogUtils.showErrorDialog(this, exception);
        }
    }

    /**
     * The result arrives as an RegisteredAccountsResponse.
     */
    private void viewRegisteredAccounts() {
        // Runs on ViewAccountsTask's worker thread after the VPA lookup and again after a
        // successful preference during a fresh registration.
        try {
            String txnId = UpiUtils.generateTransactionId();
            requestParams.put("view_register_account_txn_id", txnId);
            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);
            final RequestCallback requestBase = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Registered Accounts");
            final ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);
            PlainRequest request = new PlainRequest(apiContext, requestBase);
            UpiService.INSTANCE.viewRegisteredAccounts(request, this);
        } catch (UpiException exception) {
            DialogUtils.showErrorDialog(this, exception);
        }
    }

    /**
     * Passes the chosen account's details to UPISetPinActivity and finishes this screen; it
     * returns without navigating if no account can be picked.
     */
    private void openSetPin() {
        Intent intent = new Intent(this, UPISetPinActivity.class);
        intent.putExtra("flowInLending", flowInLending);
        intent.putExtra("returned_number", phoneNumber);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("UPI_VPA", vpa);
        intent.putExtra("UPI_KEY_CODE", keyCode);
        intent.putExtra("UPI_KEY_INDEX", keyIndex);
        if (flowInLending && flowBundle != null) {
            try {
                // Bundle.getLong returns 0 for a missing key, so zero ids are treated as absent
                // and not forwarded.
                if (0 != flowBundle.getLong("loanTransId")) {
                    intent.putExtra("loanTransId", flowBundle.getLong("loanTransId"));
                }
                if (0 != flowBundle.getLong("creditLineId")) {
                    intent.putExtra("creditLineId", flowBundle.getLong("creditLineId"));
                }
            } catch (Exception e) {
                // Do nothing
            }
        }

        TransactionDetail selectedAccount = null;
        // Uses the adapter's selected row when an adapter exists, otherwise the first matched
        // account.
        if (accountAdapter != null && accountAdapter.selectedPosition >= 0) {
            selectedAccount = accountList.get(accountAdapter.selectedPosition);
        } else if (matchedAccounts != null && matchedAccounts.size() > 0) {
            selectedAccount = matchedAccounts.get(0);
        }
        if (selectedAccount == null) {
            return;
        }
        // After a fresh registration the account just registered replaces the selection.
        if (newAccountRegistered) {
            selectedAccount = registeredAccount;
        }
        // The same key is written again below with bankName; the later put overwrites this one.
        intent.putExtra("upi_bank_selected", selectedAccount.getRemark());
        intent.putExtra("upi_selected_bank_iin", getIntent().getStringExtra("upi_selected_bank_iin"));
        intent.putExtra("UPI_MBEBA", selectedAccount.getTxnType().toString());
        intent.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", selectedAccount.getTxnId());
        intent.putExtra("UPI_SELECTED_ACCOUNT_IFSC", selectedAccount.getSubject());
        // The getter mapping follows broadcastAccounts: getRefId carries the PIN length and
        // getTimestamp the OTP length, which is only sent when it is not empty.
        intent.putExtra("UPI_PIN_LENGTH", selectedAccount.getRefId());
        if (!TextUtils.isEmpty(selectedAccount.getTimestamp())) {
            intent.putExtra("UPI_OTP_LENGTH", selectedAccount.getTimestamp());
        }
        intent.putExtra("upi_bank_selected", bankName);
        intent.putExtra("UPI_ACCOUNT_TYPE", selectedAccount.getMode().toString());
        // On-us is true only when the status code equals TransferScope.ONUS.
        if (selectedAccount.getStatusCode().equals(TransferScope.ONUS)) {
            intent.putExtra("UPI_IS_ON_US", true);
        } else {
            intent.putExtra("UPI_IS_ON_US", false);
        }
        intent.putExtra("UPI_MODULUS", modulus);
        intent.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", selectedAccount.getTxnId());
        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", isRegisteredFlow);
        // Copies the remaining UPI extras from this screen's intent, then finishes so that back
        // does not return here.
        IntentHelper.copyUpiExtras(intent, getIntent());
        startActivity(intent);
        finish();
    }

    /**
     * Offers the ways out when the bank has no accounts: choose another bank, change SIM, and add
     * an account or a card. The isFinishing check stops a dialog from being shown on a closing
     * screen.
     */
    private void showNoAccountDialog() {
        if (isFinishing()) {
            return;
        }
        boolean showChangeSIM = false;
        // The change-SIM button appears only on dual-SIM devices whose intent does not report an
        // existing account.
        if (isDualSim) {
            boolean accountExists = getIntent().getExtras().getBoolean("UPI_ACCOUNT_EXIST", false);
            if (!accountExists) {
                showChangeSIM = true;
            }
        }

        String dialogMsg = getResources().getString(R.string.no_accounts_text);

        String title = getResources().getString(R.string.dialog_title_no_account_found);

        String btnTextBankList = getResources().getString(R.string.dialog_positive_btn_dual_sim_change_bank);

        String btnTextChangeSim = getResources().getString(R.string.dialog_negative_btn_dual_sim_change_sim);

        String btnNeuteralCard = getResources().getString(R.string.dialog_neutral_btn_add_card);

        Context context = this;

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setPositiveButton(btnTextBankList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (navigatedAway) {
                    return;
                }
                IntentHelper.sendBackStackClearBroadcast(UPIRegisterAccountActivity.this,
                        true, flowInLending, flowBundle, canAddAccount, selectedBankBundle);
                navigatedAway = true;
            }
        });
        if (showChangeSIM) {
            builder.setNegativeButton(btnTextChangeSim, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    IntentHelper.sendChangeSimBroadcast(UPIRegisterAccountActivity.this, true);
                    Intent intent = new Intent(UPIRegisterAccountActivity.this, UPIMobileVerificationActivity.class);
                    Activity activity = UPIRegisterAccountActivity.this;
                    IntentHelper.copyUpiExtras(intent, activity.getIntent());
                    activity.startActivity(intent);
                    finish();
                }
            });
        }
        // In the lending flow with add-account allowed, the neutral button sends the
        // back-stack-clear broadcast with false as its first argument. Outside the lending flow it
        // sends the add-card broadcast. In the lending flow without add-account there is no
        // neutral button.
        if (flowInLending && canAddAccount) {
            builder.setNeutralButton(getResources().getString(R.string.dialog_neutral_btn_add_account), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogShowing = false;
                    if (navigatedAway) {
                        return;
                    }
                    IntentHelper.sendBackStackClearBroadcast(UPIRegisterAccountActivity.this,
                            false, flowInLending, flowBundle, canAddAccount, selectedBankBundle);
                    navigatedAway = true;
                }
            });
        } else if (!(flowInLending && !canAddAccount)) {
            builder.setNeutralButton(btnNeuteralCard, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    IntentHelper.sendAddCardBroadcast(UPIRegisterAccountActivity.this, true);
                }
            });
        }
        // Dismissal clears dialogShowing so that a later NO_ACCOUNT_FOUND can show the dialog
        // again.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogShowing = false;
            }
        });
        final AlertDialog dialog;
        builder.setMessage(dialogMsg);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icn_info);
        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The neutral button is recoloured on show because the dialog's buttons only exist
                // once it is displayed.
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(UPIRegisterAccountActivity.this.getResources().getColor(R.color.colorAccent));
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Marks the next preference result as part of a fresh registration before starting the
     * preference task.
     */
    private void startSetAccountPreference() {
        newAccountRegistered = true;
        accountPreferenceTask = new AccountPreferenceTask();
        accountPreferenceTask.execute();
    }

    private void initViews() {
        progressBar = findViewById(R.id.progressBar);
        phoneNumberView = findViewById(R.id.phoneNumberTextView);
        phoneNumberView.setText(phoneNumber);
        vpaView = findViewById(R.id.vpaTextView);
        vpaView.setText(vpa);
        bankNameView = findViewById(R.id.bankNameTextView);
        bankNameView.setText(bankName);
        noAccountLayout = findViewById(R.id.noAccountLayout);
        haveAccountLayout = findViewById(R.id.haveAccountLayout);
        registeredAccountLayout = findViewById(R.id.haveRegisteredAccountLayout);
        noAccountsView = findViewById(R.id.noAccountsTextView);
        final RelativeLayout fragmentContainer = findViewById(R.id.fragment_container);
        accountMessageView = findViewById(R.id.accountMessageTextView);
        skipView = findViewById(R.id.skipTextView);
        actionButton = findViewById(R.id.button);
        actionButton.setVisibility(View.VISIBLE);
        accountRecycler = findViewById(R.id.radio_group);
        accountRecycler.setVisibility(View.GONE);
        // Closes the screen when the user stays idle too long
        countDownTimer = new CountDownTimer(Timeouts.sessionTimeout, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Used when the bank listing is empty but registered accounts matched: it shows each matched
     * account's number and sets the preference. Because no adapter exists on this path,
     * setAccountPreference takes the first matched account.
     */
    private void showFilteredAccounts(List<TransactionDetail> matchedAccounts) {
        accountList = new ArrayList<>(matchedAccounts);
        List<TransactionDetail> filteredAccountsList = new ArrayList<>();
        for (TransactionDetail transactionDetail : accountList) {
            if (transactionDetail.getRemark().toLowerCase().trim().contains(bankName.toLowerCase().trim())) {
                filteredAccountsList.add(transactionDetail);
            }
        }
        for (TransactionDetail account : matchedAccounts) {
            AccountNumberView accountViewNew = new AccountNumberView(this);
            accountViewNew.setAccountNumber(account.getTxnId());
            registeredAccountLayout.addView(accountViewNew);
        }
        accountPreferenceTask = new AccountPreferenceTask();
        accountPreferenceTask.execute();
    }

    /**
     * Hides the progress bar. During a fresh registration that got a description back, it builds
     * the success message, sets registrationComplete and re-reads the registered accounts. The
     * receiver then handles the next acknowledgement by showing the success dialog.
     */
    private void onPreferenceSuccess(final BasicResponse2 response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (response.getResponse().getRescDesc() != null && newAccountRegistered) {
                    successMessage = response.getResponse().getRescDesc() + ": Account has been successfully registered.";
                    registrationComplete = true;
                    viewAccountsTask = new ViewAccountsTask();
                    viewAccountsTask.execute();
                }
            }
        });
    }

    /**
     * Shows every listed account as a choice; the first row is preselected so that registerAccount
     * and openSetPin have a valid position.
     */
    private void showAccountChoices(List<TransactionDetail> accounts) {
        accountList = new ArrayList<>(accounts);
        accountRecycler.setLayoutManager(new LinearLayoutManager(this));
        accountRecycler.getChildCount();
        accountAdapter = new BankListAdapter(this, accountList);
        if (accountList.size() > 0) {
            accountAdapter.selectedPosition = 0;
        }
        accountRecycler.setAdapter(accountAdapter);
    }

    /**
     * Single callback for every UpiService request on this screen, dispatched on response type:
     * RegisteredAccountsResponse for registered accounts, ListBankAccountsResponse for the bank's accounts,
     * DebitResponse for registration, BasicResponse2 for the preference and DetailListResponse for
     * the registered VPA.
     */
    @Override
    public void accept(Object o) {
        if (o instanceof RegisteredAccountsResponse) {
            // Cleared here so that the acknowledgement of the broadcast below is handled as an
            // initial listing and not as a completed registration.
            accountRegisteredFlag = false;
            RegisteredAccountsResponse itemListResponse = (RegisteredAccountsResponse) o;
            if (itemListResponse.getResponse().getStatus() == ResultCode.SUCCESS) {
                responseParams.put("view_registered_account", "success");
                List<TransactionDetail> transactionDetails = itemListResponse.getItems();
                if (transactionDetails != null && transactionDetails.size() > 0) {
                    registeredAccounts = new ArrayList<>(transactionDetails.size());
                    registeredAccounts.clear();
                    registeredAccounts.addAll(transactionDetails);
                    // Sends the registered accounts with isRegisterAccount false; accountReceiver
                    // takes over when they are acknowledged.
                    broadcastAccounts(transactionDetails, false);
                } else {
                    // No registered accounts, or a failed lookup, skips matching and goes straight
                    // to listing the bank's accounts.
                    listBankAccountsTask = new ListBankAccountsTask();
                    listBankAccountsTask.execute();
                }
            } else {
                responseParams.put("view_registered_account", "failed");
                listBankAccountsTask = new ListBankAccountsTask();
                listBankAccountsTask.execute();
            }
        } else if (o instanceof ListBankAccountsResponse) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            final ListBankAccountsResponse response = (ListBankAccountsResponse) o;
            ResultCode resultCode = response.getResponse().getStatus();
            // An empty string stands in when the server gave no description, so the failure dialog
            // can add the description only when there is one.
            final String message = response.getResponse() != null && response.getResponse().getRescDesc() != null
                    ? response.getResponse().getRescDesc()
                    : "";

            if (resultCode == ResultCode.SUCCESS) {
                responseParams.put("list_bank_account", "success");
                bankAccounts = response.getAccounts();
                showAccountsResult(bankAccounts);
            } else if (resultCode == ResultCode.NO_ACCOUNT_FOUND) {
                responseParams.put("list_bank_account", "no accounts found");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                noAccountLayout.setVisibility(View.VISIBLE);
                                actionButton.setText(getString(R.string.choose_another_bank));
                                actionButton.setEnabled(true);
                                // dialogShowing is set after showNoAccountDialog returns, which
                                // keeps repeated NO_ACCOUNT_FOUND results from stacking dialogs.
                                if (!dialogShowing) {
                                    showNoAccountDialog();
                                    dialogShowing = true;
                                }
                            }
                        });
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseParams.put("list_bank_account", "failed");
                        noAccountLayout.setVisibility(View.VISIBLE);
                        noAccountsView.setText(R.string.could_not_fetch_bank_accounts);
                        actionButton.setText(getString(R.string.choose_another_bank));
                        actionButton.setEnabled(true);
                        String dialogTitle = UPIRegisterAccountActivity.this.getResources().getString(R.string.dialog_title_no_account_found);
                        final String neutralActionText = UPIRegisterAccountActivity.this.getResources().getString(R.string.could_not_fetch_bank_accounts);
                        String subTitle = neutralActionText;
                        if (!TextUtils.isEmpty(message)) {
                            subTitle += " (" + message + ")";
                        }
                        // In this dialog OK finishes the screen and RETRY lists the bank accounts
                        // again.
                        showFinishOrRetryDialog(UPIRegisterAccountActivity.this, dialogTitle, subTitle, "OK", "RETRY");
                    }
                });
            }
        } else if (o instanceof DebitResponse) {
            // Set before the broadcast so that the acknowledgement sends the flow to the
            // preference step rather than back to listing.
            accountRegisteredFlag = true;
            final DebitResponse response = (DebitResponse) o;
            if (response.getResult().getStatus() == ResultCode.SUCCESS) {
                responseParams.put("register_bank_account", "success");
                List<TransactionDetail> details = new ArrayList<>();
                // registeredAccount was picked in registerAccount; only that single account is
                // broadcast, with isRegisterAccount true.
                details.add(registeredAccount);
                broadcastAccounts(details, true);
            } else {
                responseParams.put("register_bank_account", "failed");
                showRegisterFailure(response);
            }
        } else if (o instanceof BasicResponse2) {
            final BasicResponse2 response = (BasicResponse2) o;
            if (response.getResponse().getStatus() == ResultCode.SUCCESS) {
                responseParams.put("set_account_preference", "success");
                onPreferenceSuccess(response);
            } else {
                responseParams.put("set_account_preference", "failed");
                showPreferenceFailure(response);
            }
        } else if (o instanceof DetailListResponse) {
            DetailListResponse detailListResponse = (DetailListResponse) o;
            if (detailListResponse != null && detailListResponse.getResponse() != null) {
                ResultCode resultCode = detailListResponse.getResponse().getStatus();
                switch (resultCode) {
                    case SUCCESS: {
                        List<PayeeInfo> payeeInfoList = detailListResponse.getDetails();
                        // The first payee whose VPA equals this screen's VPA, ignoring case,
                        // provides selectedAccountRef.
                        for (PayeeInfo payeeInfo : payeeInfoList) {
                            if (vpa.equalsIgnoreCase(payeeInfo.getVpa())) {
                                selectedAccountRef = payeeInfo.getPayeeName();
                                break;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            // The registered-accounts lookup starts whatever the VPA lookup returned.
            viewAccountsTask = new ViewAccountsTask();
            viewAccountsTask.execute();
        }
    }

    private void showResultDialog(Context context, String title, String message, String positiveText, boolean success) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openSetPin();
            }
        });
        builder.setMessage(message);
        builder.setTitle(title);
        // Not cancelable, so the only way on is OK, which opens the set-PIN screen.
        builder.setCancelable(false);
        if (success) {
            builder.setIcon(R.drawable.ic_done);
        } else {
            builder.setIcon(R.drawable.ic_failed);
        }
        builder.create().show();
    }

    /**
     * Lets other code add entries to the request log reported in onDestroy.
     */
    public void putRequestParam(String key, String value) {
        requestParams.put(key, value);
    }

    /**
     * Converts each TransactionDetail to a UpiAccountModel and broadcasts the list, flagging
     * whether it follows a registration. For example, an account with status ONUS, txn type Y and
     * txn subtype N gives status "ONUS", mbeba "Y" and aeba "N".
     */
    private void broadcastAccounts(List<TransactionDetail> accounts, boolean isRegisterAccount) {
        ArrayList<UpiAccountModel> accountModels = new ArrayList<>(accounts.size());
        for (TransactionDetail account : accounts) {
            UpiAccountModel accountModel = new UpiAccountModel();
            accountModel.setAccountNo(account.getTxnId());
            accountModel.setAccountHolderName(account.getReferenceId());
            accountModel.setIfsc(account.getSubject());
            accountModel.setAccountType(account.getMode().toString());
            if (account.getStatusCode().equals(TransferScope.ONUS)) {
                accountModel.setAccountStatus("ONUS");
            } else {
                accountModel.setAccountStatus("OFFUS");
            }
            accountModel.setBankName(account.getRemark());
            accountModel.setDType(account.getChannel());
            accountModel.setDLength(account.getRefId());
            if (account.getTxnType().equals(YesNo.Y)) {
                accountModel.setMbeba("Y");
            } else {
                accountModel.setMbeba("N");
            }
            if (account.getTxnSubType().equals(YesNo.Y)) {
                accountModel.setAeba("Y");
            } else {
                accountModel.setAeba("N");
            }
            // The remaining getters map to the VPA, verified name, account reference number and
            // MMID; the OTP length is set only when it is not empty.
            accountModel.setPayerVirAddr(account.getTxnNote());
            accountModel.setVerifiedName(account.getPayerName());
            accountModel.setAccRefNumber(account.getPayeeName());
            accountModel.setMmid(account.getAmount());
            if (!TextUtils.isEmpty(account.getTimestamp())) {
                accountModel.setOtpLength(account.getTimestamp());
            }
            accountModels.add(accountModel);
        }
        Intent intent = new Intent("REGISTER_ACCOUNT_ACTION");
        intent.putParcelableArrayListExtra("acctList", accountModels);
        intent.putExtra("isRegisterAccount", isRegisterAccount);
        intent.putExtra("isUPIAccountRegister", true);
        intent.putExtra("bankName", bankName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Re-enables the button, then offers RETRY, which starts the registration again, or Go BACK,
     * which finishes; a failure without a description shows the default error message.
     */
    private void showRegisterFailure(final DebitResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                actionButton.setEnabled(true);
                String message;
                if (response.getResult() != null && response.getResult().getRescDesc() != null) {
                    message = response.getResult().getRescDesc();
                } else {
                    message = "";
                }
                String dialogMessage = TextUtils.isEmpty(message) ? UpiUtils.DEFAULT_ERROR_MESSAGE : message;
                showRetryDialog(UPIRegisterAccountActivity.this, "Sorry", dialogMessage, "RETRY", "Go BACK", true, false);
            }
        });
    }

    /**
     * Shows the server's description, or the default message, through DialogUtils by wrapping it
     * in an UpiException.
     */
    private void showPreferenceFailure(final BasicResponse2 response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                String message;
                if (response.getResponse() != null && response.getResponse().getRescDesc() != null) {
                    message = response.getResponse().getRescDesc();
                } else {
                    message = "";
                }
                String dialogMessage = TextUtils.isEmpty(message) ? UpiUtils.DEFAULT_ERROR_MESSAGE : message;
                DialogUtils.showErrorDialog(UPIRegisterAccountActivity.this, new UpiException(dialogMessage));
            }
        });
    }

    /**
     * The second parameter shadows the registeredAccounts field; showAccountsResult passes
     * matchedAccounts. The set is seeded with registered payee names, and set.add is false for any
     * name already present. For example, registered {A} and listed [A, B, B, C] give accountList
     * [B, C].
     */
    private void setupAccountLists(List<TransactionDetail> allAccounts, List<TransactionDetail> registeredAccounts) {
        boolean continueCheck = false;
        accountList = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (TransactionDetail registeredAccount : registeredAccounts) {
            set.add(registeredAccount.getPayeeName());
        }
        for (TransactionDetail accountFromList : allAccounts) {
            if (set.add(accountFromList.getPayeeName())) {
                accountList.add(accountFromList);
                continueCheck = true;
            }
        }
        // When every listed account is already registered, the button switches to Continue.
        if (!continueCheck) {
            actionButton.setText("Continue");
            actionButton.setEnabled(true);
        }
        accountRecycler.setLayoutManager(new LinearLayoutManager(this));
        accountRecycler.getChildCount();
        accountAdapter = new BankListAdapter(this, accountList);
        if (accountList.size() > 0) {
            accountAdapter.selectedPosition = 0;
        }
        accountRecycler.setAdapter(accountAdapter);
        for (TransactionDetail account : registeredAccounts) {
            AccountNumberView accountViewNew = new AccountNumberView(this);
            accountViewNew.setAccountNumber(account.getTxnId());
            registeredAccountLayout.addView(accountViewNew);
        }
        // With nothing new to add, the preference is set right away, and setAccountPreference
        // falls back to the first matched account.
        if (accountList == null || accountList.size() == 0) {
            accountPreferenceTask = new AccountPreferenceTask();
            accountPreferenceTask.execute();
        }
        if (allAccounts.size() == 0) {
            accountMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four cases set the screen. Listed and matched accounts together show new accounts plus
     * registered ones with Add Account. Listed accounts alone show choices with Add Account.
     * Matched accounts alone show them with Continue. With neither, the screen offers choose
     * another bank.
     */
    private void showAccountsResult(final List<TransactionDetail> accounts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (accounts != null && accounts.size() != 0) {
                    if (matchedAccounts != null && matchedAccounts.size() != 0) {
                        noAccountLayout.setVisibility(View.GONE);
                        haveAccountLayout.setVisibility(View.VISIBLE);
                        registeredAccountLayout.setVisibility(View.VISIBLE);
                        actionButton.setText("Add Account");
                        actionButton.setEnabled(true);
                        accountRecycler.setVisibility(View.VISIBLE);
                        setupAccountLists(accounts, matchedAccounts);
                    } else {
                        noAccountLayout.setVisibility(View.GONE);
                        haveAccountLayout.setVisibility(View.VISIBLE);
                        registeredAccountLayout.setVisibility(View.GONE);
                        actionButton.setText("Add Account");
                        actionButton.setEnabled(true);
                        accountRecycler.setVisibility(View.VISIBLE);
                        showAccountChoices(accounts);
                    }
                } else if (matchedAccounts != null && matchedAccounts.size() != 0) {
                    noAccountLayout.setVisibility(View.GONE);
                    haveAccountLayout.setVisibility(View.VISIBLE);
                    registeredAccountLayout.setVisibility(View.VISIBLE);
                    actionButton.setText("Continue");
                    actionButton.setEnabled(true);
                    showFilteredAccounts(matchedAccounts);
                } else {
                    noAccountLayout.setVisibility(View.VISIBLE);
                    haveAccountLayout.setVisibility(View.GONE);
                    registeredAccountLayout.setVisibility(View.GONE);
                    actionButton.setText(R.string.choose_another_bank);
                    actionButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * ResultCallback hook; UpiService's status entries go into the response log.
     */
    @Override
    public void logStatus(String key, String value) {
        responseParams.put(key, value);
    }

    /**
     * Used after a failed registration: the positive button cancels any earlier task and starts a
     * new RegisterAccountTask, and the negative button finishes.
     */
    public void showRetryDialog(Context context, String title, String message, String positiveText, String negativeText,
                                boolean isRetry, boolean success) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(message);
        builder.setTitle(title);
        if (success) {
            builder.setIcon(R.drawable.ic_done);
        } else {
            builder.setIcon(R.drawable.ic_failed);
        }
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (registerAccountTask != null) {
                    registerAccountTask.cancel(true);
                }
                registerAccountTask = null;
                registerAccountTask = new RegisterAccountTask();
                registerAccountTask.execute();
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Used when the bank listing fails: the positive button finishes, and the negative button
     * clears the no-account view and lists the bank accounts again.
     */
    private void showFinishOrRetryDialog(Context context, String title, String message, String positiveText, String negativeText) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                noAccountLayout.setVisibility(View.GONE);
                noAccountsView.setText("");
                progressBar.setVisibility(View.VISIBLE);
                listBankAccountsTask = new ListBankAccountsTask();
                listBankAccountsTask.execute();
            }
        });
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setIcon(R.drawable.ic_failed);
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * Shows a one-button dialog whose button finishes the screen; the flag picks the done or
     * failed icon.
     */
    private void showStatusDialog(Context context, String title, String message, String positiveText, boolean success) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setMessage(message);
        builder.setTitle(title);
        if (success) {
            builder.setIcon(R.drawable.ic_done);
        } else {
            builder.setIcon(R.drawable.ic_failed);
        }
        builder.create().show();
    }

    /**
     * Shows the offline message from onCreate; its only button finishes the screen.
     */
    private void showErrorDialog(Context context, String title, String message, String positiveText) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(R.drawable.ic_failed);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Each task below only calls its request method on a worker thread and returns null; results
     * reach the screen through accept, not onPostExecute.
     */
    private class ViewVpaTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            viewRegisteredVpa();
            return null;
        }
    }

    /**
     * Started after a matched listing, an empty new-account list or a successful registration
     * acknowledgement.
     */
    private class AccountPreferenceTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            setAccountPreference();
            return null;
        }
    }

    /**
     * Started by the Add Account button and by the retry dialog.
     */
    private class RegisterAccountTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            registerAccount();
            return null;
        }
    }

    /**
     * Started after the VPA lookup and after a successful preference during a fresh registration.
     */
    private class ViewAccountsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            viewRegisteredAccounts();
            return null;
        }
    }

    /**
     * Started by the receiver, by accept when no registered accounts are found, and by the retry
     * button.
     */
    private class ListBankAccountsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            listBankAccounts();
            return null;
        }
    }
}
