/*
 * Lets a signed-in user pick a bank to link for UPI, then sends them to the next onboarding
 * screen. On start it loads bank data. requestUpiData first stores UPI settings from the server in
 * SecureSettings. Its success, non-success and error outcomes all fall through to a bank list
 * cached on the application object, or to requestBankList. handleBankResponse fills the featured
 * grid and the full list, and may auto-select a bank that matches a debit-card name passed in the
 * intent. Selecting a bank calls proceedWithBank, which reads onboarding flags and either starts a
 * library activity directly or first runs a server registration check in verifySimAndProceed.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.jaldelor.upilibrary.UPICreateProfileActivity;
import com.jaldelor.upilibrary.UPICreateVpaActivity;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.UPIRegisterAccountActivity;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LoginProtectedActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.adapter.BankGridAdapter;
import com.dordalin.payment.ubeamclient.adapter.UpiBankListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.view.CustomGridView;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoUPIData;
import com.dordalin.upay.protocol.ProtoUPIListBank;
import com.dordalin.upay.protocol.ProtoUpiRegistrationSimCheck;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener so one onClick handles both the search toolbar icons and the
 * rows of the bank list, whose adapter is given this activity as its click listener.
 */
public class AddUPISupportedBank extends LoginProtectedActivity implements View.OnClickListener {

    private static final String TAG = AddUPISupportedBank.class.getSimpleName();
    private RecyclerView banksList;
    private ProgressDialog progressDialog;
    private UpiBankListAdapter bankAdapter;
    private CustomGridView banksGrid;
    /**
     * True when at least one stored account of type UPI exists. It is recomputed in onResume and,
     * on the auto-select path, in initViews, because onCreate runs before onResume. Forwarded to
     * the next activity as UPI_ACCOUNT_EXIST.
     */
    private boolean accountExists = false;
    /**
     * Set only from a successful registration-check response. The same value is also written to
     * SecureSettings under ONLY_UC_NUMBER_ALLOWED, where proceedWithBank reads it later.
     */
    private boolean onlyUcNumberAllowed;
    /**
     * Read from the dataBundle extra with a default of -1. It stays 0 when no bundle is given.
     * Only the value 1 changes back navigation.
     */
    private int tabIndex;

    private String appVersion;

    /**
     * Mirrors the USER_HAS_ENTERED_DESIRED_VPA preference as read in onCreate; showVpaSnackbar
     * reads the preference again on its own.
     */
    private boolean vpaEntered=false;

    /**
     * Positive button of the VPA dialog, kept so the dialog's TextWatcher can enable it. It is
     * null until the dialog has been shown.
     */
    private Button confirmButton;

    /**
     * bankList and allBanks both refer to the list from the latest successful response, while
     * featuredBanks is a new subset built on each response. populateBanks needs all of them set,
     * so it only runs after handleBankResponse.
     */
    private List<ProtoUPIListBank.Response.Bank> bankList;
    private List<ProtoUPIListBank.Response.Bank> allBanks;
    private List<ProtoUPIListBank.Response.Bank> featuredBanks;

    private ProgressBar progressBar;
    private TextView errorText;
    private Button retryButton;

    private TextView toolbarTitle;
    private ImageButton searchBackIcon, searchCloseIcon, searchIcon;

    private View searchToolbar;
    private EditText searchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_account_select_bank);

        Toolbar toolbar = findViewById(R.id.toolbar_add_upi);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // appVersion is captured once here and sent with every list-bank request.
        appVersion = UpiUtils.getAppVersion(this);
        // initViews must run before setRetryListener and the snackbar, since they use retryButton
        // and banksList found there. It also schedules the first bank load.
        initViews();

        setRetryListener();

        // The snackbar is offered only while the user has not yet supplied a VPA; showVpaSnackbar
        // applies further conditions of its own.
        vpaEntered = KeyValueStore.getInstance().getBoolean("USER_HAS_ENTERED_DESIRED_VPA", false);
        if (!vpaEntered)
            showVpaSnackbar();

        toolbarTitle.setText(getString(R.string.f_nav_addaccount_bank));
    }

    private void setRetryListener() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection the tap does nothing, leaving the error text and retry button
                // visible. A connected retry always restarts from requestUpiData, even when only
                // the bank list had failed.
                if (DeviceInfo.isNetworkConnected(AddUPISupportedBank.this)) {
                    requestUpiData();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DordaLinApplication) getApplication()).setActive(false);

        // Recomputed on every resume, so returning from an onboarding screen reflects any UPI
        // account added there.
        List<AccountModel> accounts = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);

        if (accounts != null && accounts.size() > 0) {
            accountExists = true;
        } else {
            accountExists = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Writes the loginNeeded preference as the string "false" each time the activity leaves
        // the foreground.
        UpiUtils.putPreference("loginNeeded", "false", this);
    }

    /**
     * Chooses where bank data comes from. With a connection and app data already loaded, a cached
     * list response is reused, or a fresh list is fetched if none is cached. If the data is not
     * loaded, requestUpiData runs first. Without a connection only the error state is shown and
     * nothing is fetched.
     */
    private void loadBanks() {


        if (DeviceInfo.isNetworkConnected(AddUPISupportedBank.this)) {

            if (DordaLinApplication.getInstance().isDataLoaded()) {
                if(DordaLinApplication.getInstance().getUpiListResponse()!=null){

                    handleBankResponse(DordaLinApplication.getInstance().getUpiListResponse());

                }
                else{
                    requestBankList();
                }

            } else {
                requestUpiData();
            }

        } else {
            // Offline state: the retry button checks connectivity again before trying.
            errorText.setText(R.string.check_internet);
            errorText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a list-bank request and passes the response to handleBankResponse. The progress bar
     * shown here is hidden by populateBanks on success, or by the error paths.
     */
    private void requestBankList() {
        progressBar.setVisibility(View.VISIBLE);
        UserData customer = UserDataManager.getInstance().getUserData();
        String txnId = app.upi.account.UpiUtils.generateTxnId();
        // deviceId stays empty when reading the device serial throws, and the request is still
        // sent with that empty value.
        String deviceId = "";

        try {
            deviceId = UpiUtils.getDeviceSerial(this);
        } catch (Exception e) {
        }

        ProtoUPIListBank.Request.Builder builder = ProtoUPIListBank.Request.newBuilder();
        builder.setCustomerId(customer.getCustomerId());
        // The MSISDN is sent encoded by UpiUtils.encodeData, the same way requestUpiData sends it.
        builder.setMsisdn(UpiUtils.encodeData(customer.getMsisdn()));
        builder.setMsgId(txnId);
        builder.setTimestamp(System.currentTimeMillis());
        builder.setDeviceId(deviceId);
        builder.setAppVersion(appVersion);
        builder.setPayerType(ProtoUPIListBank.Request.PAYER_TYPE.PERSON);

        ProtoUPIListBank.Request requestObject = builder.build();

        Request request
                = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/listBank", requestObject, ProtoUPIListBank.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIListBank.Response>() {
                    @Override
                    public void onResponse(ProtoUPIListBank.Response response) {
                        // A response with any status is handled here; handleBankResponse shows the
                        // error state for a non-success status.
                        handleBankResponse(response);

                        // The application keeps the response only when its status is success.
                        DordaLinApplication.getInstance().setUpiListResponse(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // errorText keeps whatever text it already has, from the layout or an earlier
                // offline message; only its visibility changes.
                errorText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });

        // Volley's RequestQueue.cancelAll can match requests by this tag.
        request.setTag(this);
        // 70-second timeout, zero retries and a zero backoff multiplier. A slow or failed call
        // therefore reaches the error listener once, after at most about 70 000 ms.
        VolleyManager.getInstance(AddUPISupportedBank.this, ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(request, new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(70), 0, 0));
    }

    /**
     * Fetches UPI configuration for the customer, stores it, then moves on to the bank list.
     * Success, non-success and network error all end the same way: a cached list response is shown
     * if present, otherwise requestBankList is called. So this step never leaves the screen
     * waiting without a next request.
     */
    private void requestUpiData() {
        progressBar.setVisibility(View.VISIBLE);
        UserData customer = UserDataManager.getInstance().getUserData();

        ProtoUPIData.Request.Builder builder = ProtoUPIData.Request.newBuilder();
        builder.setCustomerId(customer.getCustomerId());
        builder.setMsisdn(UpiUtils.encodeData(customer.getMsisdn()));
        ProtoUPIData.Request requestObject = builder.build();

        Request request
                = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/getUpiAppData", requestObject, ProtoUPIData.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIData.Response>() {
                    @Override
                    public void onResponse(ProtoUPIData.Response response) {

                        if (response.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                            Logger.info(TAG, "Response status = " + response.getStatus());

                            // Each field arrives encrypted and is decrypted with ModelCipher
                            // before it is stored. If any decrypt or write throws, keys already
                            // written stay, later ones are skipped, and the recharge flag is not
                            // set; the exception is only logged.
                            try {
                                SecureSettings ss = SecureSettings.getInstance();

                                ModelCipher modelCipher = ModelCipher.getInstance();
                                ss.putString("UPI_PSP_URL", modelCipher.decrypt(response.getPspUrl()));
                                ss.putString("UPI_BANK_ID", modelCipher.decrypt(response.getBankId()));
                                ss.putString("UPI_CHANNEL", modelCipher.decrypt(response.getChannel()));
                                ss.putString("UPI_MERCHANT_ID", modelCipher.decrypt(response.getMerchantID()));
                                ss.putString("UPI_ORG_ID", modelCipher.decrypt(response.getOrgId()));
                                ss.putString("UPI_PSP_LONG_CODE", modelCipher.decrypt(response.getPspLongCode()));
                                ss.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));


                                // An empty sub-merchant id is not decrypted and leaves any
                                // previously stored value in place.
                                if (!(response.getSubMerchantID()).isEmpty())
                                    ss.putString("UPI_SUB_MERCHNAT_ID", modelCipher.decrypt(response.getSubMerchantID()));
                                ss.putString("UPI_TERMINAL_ID", modelCipher.decrypt(response.getTerminalID()));
                                ss.putString("UPI_TERMINAL_PSW", modelCipher.decrypt(response.getTerminalPassword()));
                                // The DEK is stored twice: as received under UPI_ENCRYPTED_DEK,
                                // and decrypted under UPI_DEK.
                                ss.putString("UPI_ENCRYPTED_DEK", response.getDek());
                                ss.putString("UPI_DEK", modelCipher.decrypt(response.getDek()));
                                ss.putString("UPI_KEK", modelCipher.decrypt(response.getKek()));
                                ss.putString("UPI_PERSON_CODE", modelCipher.decrypt(response.getCode().getPersonCode()));
                                ss.putString("UPI_ENTITY_CODE", modelCipher.decrypt(response.getCode().getEntityCode()));

                                // When the app id is absent or empty, a fixed default id is stored
                                // instead, so UPI_APP_ID is written on every path through this
                                // block that reaches it.
                                if (response.hasAppId() && !TextUtils.isEmpty(response.getAppId())) {
                                    ss.putString("UPI_APP_ID", modelCipher.decrypt(response.getAppId()));
                                } else {
                                    ss.putString("UPI_APP_ID", "com.vellanix.idfcpsp");
                                }

                                // Reached only when every field above was stored without an
                                // exception.
                                DordaLinApplication.getInstance().setRechargeMessageRequired(true);

                            } catch (Exception e) {
                                Logger.info(TAG, e.toString());
                            }
                            finally{
                                if(DordaLinApplication.getInstance().getUpiListResponse()!=null){
                                    handleBankResponse(DordaLinApplication.getInstance().getUpiListResponse());
                                }
                                else{
                                    requestBankList();
                                }
                            }


                        } else {


                            // A non-success status stores nothing and goes straight on to bank
                            // loading.
                            if(DordaLinApplication.getInstance().getUpiListResponse()!=null){
                                handleBankResponse(DordaLinApplication.getInstance().getUpiListResponse());
                            }
                            else{
                                requestBankList();
                            }


                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // A network failure is only logged; the bank list is still loaded from the cache
                // or fetched.
                Logger.info(TAG, error.toString());

                if(DordaLinApplication.getInstance().getUpiListResponse()!=null){
                    handleBankResponse(DordaLinApplication.getInstance().getUpiListResponse());
                }
                else{
                    requestBankList();
                }

            }
        });

        request.setTag(this);
        VolleyManager.getInstance(AddUPISupportedBank.this, ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(request, new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(70), 0, 0));
    }

    /**
     * Finds the views, prepares the list and the search controls, reads the dataBundle extra and
     * schedules loadBanks on the main thread.
     */
    private void initViews() {

        banksGrid = findViewById(R.id.banks_grid);
        banksList = findViewById(R.id.banks_lv);

        progressBar = findViewById(R.id.progressBar);
        errorText = findViewById(R.id.errorFetch);
        errorText.setVisibility(View.GONE);
        retryButton = findViewById(R.id.btn_retry);
        retryButton.setVisibility(View.GONE);

        toolbarTitle = findViewById(R.id.toolbar_name);

        searchBackIcon = findViewById(R.id.search_bar_back_icon);
        searchCloseIcon = findViewById(R.id.search_bar_close_icon);

        searchToolbar = findViewById(R.id.bank_search_custom_toolbar);
        searchEditText = findViewById(R.id.search_bank_edit_text);
        searchIcon = findViewById(R.id.search_icon);

        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        banksList.setHasFixedSize(true);
        banksList.setLayoutManager(new LinearLayoutManager(this));
        // Empty adapter so the search handlers and onBackPressed can call getFilter before any
        // data arrives; populateBanks replaces it.
        bankAdapter = new UpiBankListAdapter();

        searchIcon.setOnClickListener(this);
        searchBackIcon.setOnClickListener(this);
        searchCloseIcon.setOnClickListener(this);

        // The same dataBundle extra also supplies debitCardBankName, dataBoolean, bankName and
        // bankIIN, which are read elsewhere in this class.
        final Bundle extras = getIntent().getBundleExtra("dataBundle");
        if (extras != null) {
            tabIndex = extras.getInt("tabIndex", -1);
        }

        //Autopopulating bank
        if (extras != null && !StringUtils.isEmpty(extras.getString("bankName"))) {
            // accountExists is computed here because proceedWithBank runs during onCreate, before
            // onResume would set it.
            List<AccountModel> accounts = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
            accountExists = accounts != null && accounts.size() > 0;
            // Either starts the next activity and finishes this one, or starts the registration
            // check. In both cases the bank list is still loaded after 50 ms.
            proceedWithBank(extras.getString("bankName"), extras.getString("bankIIN"));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadBanks();
                }
            }, 50);
        } else {
            // Posted with a 10 ms delay, so loadBanks runs only after onCreate, including the
            // snackbar and title setup, has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadBanks();
                }
            }, 10);
        }
    }

    /**
     * Builds logo resource ids that run parallel to featuredBanks and bankList (same index, same
     * order), installs the grid and list adapters, and hides the progress bar. Both lists must be
     * non-null, which holds only after a successful handleBankResponse.
     */
    private void populateBanks() {

        List<Integer> featuredLogo = new ArrayList<>();
        List<Integer> logo = new ArrayList<>();

        for (ProtoUPIListBank.Response.Bank bank : featuredBanks) {
            featuredLogo.add(UIUtil.bankLogoResIdByIin(bank.getBankIIN()));
        }

        for (ProtoUPIListBank.Response.Bank bank : bankList) {
            logo.add(UIUtil.bankLogoResIdByIin(bank.getBankIIN()));
        }

        BankGridAdapter bankGridAdapter = new BankGridAdapter(this, featuredBanks, featuredLogo);
        banksGrid.setAdapter(bankGridAdapter);


        // The activity is passed as the row click listener; the parent_layout case in onClick
        // reads the row's tag as the selected Bank.
        bankAdapter = new UpiBankListAdapter(this, bankList, logo, this);
        banksList.setAdapter(bankAdapter);

        banksGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the grid's adapter, which holds featuredBanks, so position
                // indexes that list.
                ProtoUPIListBank.Response.Bank selected = (ProtoUPIListBank.Response.Bank) banksGrid.getAdapter().getItem(position);
                selectBank(selected);
            }
        });

        progressBar.setVisibility(View.GONE);

    }

    /**
     * Offers two choices: enter an existing UPI ID or create a new one. The positive button starts
     * disabled and greyed, and the TextWatcher enables it once the text is a valid VPA.
     */
    private void showVpaDialog() {

        AlertDialog.Builder builder;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.enter_vpa_dialog, null);
        builder.setView(dialogView);

        final EditText vpaInput = dialogView.findViewById(R.id.enter_vpa_et);

        vpaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only ever enables the button; app.upi.account.UpiUtils.isValidVpa
                // decides what counts as valid.
                if (app.upi.account.UpiUtils.isValidVpa(s.toString())) {
                    if (confirmButton != null) {
                        confirmButton.setEnabled(true);
                        confirmButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
            }
        });
        builder.setTitle("ENTER UPI ID")
                .setMessage("Please enter your preferred UPI ID here.")
                .setPositiveButton("USE EXISTING UPI ID", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Validated again when clicked; an invalid value returns without storing
                        // anything.
                        String typedVpa = vpaInput.getText().toString();
                        if (!app.upi.account.UpiUtils.isValidVpa(typedVpa)) {
                            return;
                        }
                        KeyValueStore pref = KeyValueStore.getInstance();
                        pref.putBoolean("USER_HAS_ENTERED_DESIRED_VPA", true);
                        // Stores the VPA and an other-app account, then closes this screen.
                        showAddUpiAccountDialog(typedVpa);
                        finish();
                    }
                })
                .setNegativeButton("CREATE NEW UPI ID", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes and the user stays on the bank list to pick a bank.
                        Toast toast = Toast.makeText(AddUPISupportedBank.this, "Please select a bank and proceed to create your new UPI ID.", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs however the dialog closes, including through either button.
                        hideKeyboard(vpaInput);
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();

        // AlertDialog creates its buttons during show(), so getButton and the disable step must
        // come after dialog.show().
        confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (confirmButton != null) {
            confirmButton.setEnabled(false);
            confirmButton.setTextColor(getResources().getColor(R.color.textColorLight));
        }
    }

    /**
     * Shows an indefinite snackbar inviting the user to enter an existing UPI ID. It appears only
     * when no VPA was entered, USE_OTHER_UPI_APP is true and no UPI account is stored; its action
     * opens showVpaDialog.
     */
    private void showVpaSnackbar() {
        KeyValueStore pref = KeyValueStore.getInstance();

        // This local shadows the field of the same name and is read fresh from the preference
        // store.
        boolean vpaEntered = pref.getBoolean("USER_HAS_ENTERED_DESIRED_VPA", false);
        boolean useOtherUpiApp = pref.getBoolean("USE_OTHER_UPI_APP", false);

        List<AccountModel> accounts = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);

        //If VPA has already been added, don't show the snackbar.
        if (vpaEntered || !useOtherUpiApp || (accounts != null && accounts.size() > 0)) {
            return;
        }

        // An IllegalStateException raised while building or showing the snackbar is caught and
        // ignored, so the screen simply shows no snackbar.
        try {
            Snackbar snackbar = Snackbar
                    .make(banksList, R.string.already_vpa, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.click_here, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showVpaDialog();
                        }
                    });
            snackbar.setActionTextColor(Color.CYAN);
            View view = snackbar.getView();
            view.setBackgroundColor(Color.DKGRAY);
            // R.id.snackbar_text is the message TextView inside the Material Snackbar layout.
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Shows no dialog. It records the entered VPA in both preference stores and saves two database
     * rows describing an account of type OTHER_UPI_APP.
     */
    private void showAddUpiAccountDialog(String vpaEntered) {

        KeyValueStore pref = KeyValueStore.getInstance();
        pref.putBoolean("USER_HAS_ENTERED_DESIRED_VPA", true);

        SecureSettings ss = SecureSettings.getInstance();
        // Sets upi_is_vpa_created, which proceedWithBank checks when routing.
        ss.putBoolean("upi_is_vpa_created", true);
        ss.putString("USER_HAS_ENTERED_DESIRED_VPA", vpaEntered);

        AccountMasterModel account = new AccountMasterModel();
        // Fixed ids are used: master id 0, account id Integer.MAX_VALUE and primary number "0".
        // The VPA itself is carried only in extraData.
        account.setAccountId(0l);
        account.setAccountName("Other UPI App");
        account.setAccountType(AccountMasterModel.AccountType.OTHER_UPI_APP);

        // The master row is saved before it is attached to the account built below.
        account.save();

        Map<String, String> extraData = new HashMap();
        extraData.put("USER_HAS_ENTERED_DESIRED_VPA", vpaEntered);

        AccountModel.AccountBuilder builder = new AccountModel.AccountBuilder();

        builder.setAccountType(AccountMasterModel.AccountType.OTHER_UPI_APP);
        builder.setAccountMaster(account);

        builder.setAccountPrimaryNumber("0");
        builder.setAccountId(Integer.MAX_VALUE);

        builder.setExtraData(extraData);

        AccountModel newAccount = builder.build();
        newAccount.save();
    }

    /**
     * Hides the soft keyboard using the view's window token; a null view is ignored.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Creates one non-cancelable, indeterminate dialog on first use and reuses it afterwards.
     * Setting the message and showing the dialog are posted to the UI thread and skipped once the
     * activity is finishing.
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
                if (!AddUPISupportedBank.this.isFinishing()) {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * On success it hides the error state, builds featuredBanks, may auto-select the bank named by
     * debitCardBankName, then fills the lists. On any other status it shows the error text and
     * retry button and hides the progress bar.
     */
    private void handleBankResponse(ProtoUPIListBank.Response response) {
        ProtoUPIListBank.Response.STATUS_CODES responseStatus = response.getStatus();

        if (responseStatus == ProtoUPIListBank.Response.STATUS_CODES.SUCCESS) {

            boolean isBankPopulated = false;

            String debitCardBankName;

            // An empty string when there is no dataBundle or no debitCardBankName, which turns
            // auto-selection off.
            if (getIntent().getBundleExtra("dataBundle") != null) {
                debitCardBankName = getIntent().getBundleExtra("dataBundle").getString("debitCardBankName", "");
            } else {
                debitCardBankName = "";
            }

            errorText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            List<ProtoUPIListBank.Response.Bank> banks = response.getBankNameList();

            allBanks = banks;
            featuredBanks = new ArrayList<ProtoUPIListBank.Response.Bank>();
            // Guards the first pair of name checks, so at most one bank is added through them; the
            // later chain can add any number of banks.
            boolean idfcfound = false;

            for (ProtoUPIListBank.Response.Bank bank : allBanks) {
                // Lowercased and trimmed, so the lowercase substring checks below match regardless
                // of case.
                String bankName = bank.getBankName().toLowerCase().trim();

                if (!idfcfound) {

                    if (bankName.contains("idfc first bank")) {
                        featuredBanks.add(bank);
                        idfcfound = true;
                    } else if (bankName.contains("idfc")) {
                        featuredBanks.add(bank);
                        idfcfound = true;
                    }

                }

                // Runs for every bank regardless of the check above. The else-if chain adds a bank
                // at most once here, in list order.
                if (bankName.contains("sbi") || bankName.contains("state bank of india")) {
                    featuredBanks.add(bank);
                } else if (bankName.contains("hdfc"))
                    featuredBanks.add(bank);
                else if (bankName.contains("icici"))
                    featuredBanks.add(bank);
                else if (bankName.contains("axis"))
                    featuredBanks.add(bank);
                else if (bankName.contains("canara"))
                    featuredBanks.add(bank);

            }


            // bankList is the same list object as allBanks, not a copy.
            bankList = allBanks;


            if (!StringUtils.isEmpty(debitCardBankName)) {

                // Normalises the card's bank name: lowercase it, remove every "bank", "ltd." and
                // "ltd" substring, then trim. Example: "Sample Bank Ltd." becomes "sample  ltd.",
                // then "sample  ", then "sample".
                String finalBankName = debitCardBankName.toLowerCase().replace("bank", "").replace("ltd.", "").replace("ltd", "").trim();

                for (ProtoUPIListBank.Response.Bank bank : bankList) {
                    String bankName = bank.getBankName().toLowerCase();

                    // Initials are the first character of each space-separated word, so "north
                    // bank of west" gives "nbow". Consecutive spaces create an empty word whose
                    // charAt(0) throws, and the catch keeps the initials built so far.
                    String words[] = bankName.split(" ");
                    String initials = "";

                    if (words != null && words.length > 0) {
                        try {
                            for (String word : words) {
                                initials = initials + word.charAt(0);
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Matches when either name contains the other, when the initials equal the
                    // card name, or when they do after every 'o' is removed. Example: initials
                    // "nbow" become "nbw", which matches a card name "NBW Bank" normalised to
                    // "nbw". Only the first matching bank is taken.
                    if (bankName.equalsIgnoreCase(finalBankName) || bankName.contains(finalBankName) || finalBankName.contains(bankName) || initials.equalsIgnoreCase(finalBankName) || (initials.replaceAll("o", "").equalsIgnoreCase(finalBankName))) {

                        isBankPopulated = true;

                        // selectBank continues through proceedWithBank, which may start the next
                        // activity at once.
                        selectBank(bank);

                        break;

                    }
                }

            }

            // After an auto-selection the lists are filled one second later; otherwise they are
            // filled straight away.
            if (isBankPopulated) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        populateBanks();
                    }
                }, 1000);
            } else {
                populateBanks();
            }

        } else {
            // A non-success status leaves earlier lists untouched and lets the user retry through
            // requestUpiData.
            errorText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches clicks from bank rows and the three search controls by view id.
        switch (v.getId()) {

            case R.id.parent_layout:
                selectBank((ProtoUPIListBank.Response.Bank) v.getTag());
                break;

            // The back icon and the close icon do the same work: clear the filter, show the grid,
            // and hide the search bar and the keyboard.
            case R.id.search_bar_back_icon:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

                bankAdapter.getFilter().filter("");
                banksGrid.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                break;

            case R.id.search_bar_close_icon:
                bankAdapter.getFilter().filter("");
                banksGrid.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                InputMethodManager inn = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inn != null)
                    inn.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                break;


            // Opens the search bar and hides the featured grid; typed text then filters the list
            // adapter.
            case R.id.search_icon:

                searchEditText.setText("");
                searchToolbar.setVisibility(View.VISIBLE);
                banksGrid.setVisibility(View.GONE);

                InputMethodManager immm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (immm != null) {
                    // showSoftInput acts on a view that has focus, so focus is requested first.
                    searchEditText.requestFocus();
                    immm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }

                // Filters on every change, in both onTextChanged and afterTextChanged, and keeps
                // the grid hidden while the user types.
                searchEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        bankAdapter.getFilter().filter(s);
                        banksGrid.setVisibility(View.GONE);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        bankAdapter.getFilter().filter(s);
                    }
                });
                searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // Consumes only the send action, which just hides the keyboard; other
                        // actions return false so default handling applies.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                            handled = true;
                        }
                        return handled;
                    }
                });

                searchEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // A delete key press on a field that is already empty closes the search
                        // bar. Returning false lets the key event continue to the EditText.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (searchEditText.length() == 0) {
                                banksGrid.setVisibility(View.VISIBLE);
                                searchToolbar.setVisibility(View.GONE);
                                hideKeyboard(searchEditText);
                            }
                        }
                        return false;
                    }
                });

                break;
        }

    }

    private void selectBank(ProtoUPIListBank.Response.Bank selectedBank) {
        // Passes the bank's name and IIN on to proceedWithBank.
        proceedWithBank(selectedBank.getBankName(), selectedBank.getBankIIN());
    }


    /**
     * Routes by onboarding state stored in SecureSettings. With no profile: profile creation if
     * the device is verified, else the registration check. A profile without a VPA leads to VPA
     * creation. A profile with a VPA leads to account registration, unless the bank name has the
     * checked prefix and UPI_MODULUS is empty, which runs the registration check first. Direct
     * routes finish this activity.
     */
    private void proceedWithBank(String bankName, String bankIIN) {

        ((DordaLinApplication) getApplication()).setActive(true);
        // The dataBoolean flag in dataBundle sets the application's network-available flag; a
        // missing intent or bundle sets it to false.
        if (getIntent() != null && getIntent().getBundleExtra("dataBundle") != null
                && getIntent().getBundleExtra("dataBundle").getBoolean("dataBoolean"))
            DordaLinApplication.getInstance().setNetworkAvailable(true);
        else
            DordaLinApplication.getInstance().setNetworkAvailable(false);
        final SecureSettings ss = SecureSettings.getInstance();
        boolean isProfileCreated = ss.getBoolean("upi_is_profile_created", false);
        boolean isDeviceVerified = ss.getBoolean("IS_DEVICE_VERIFIED", false);
        boolean isVpaCreated = ss.getBoolean("upi_is_vpa_created", false);

        // Each of these values is read from SecureSettings with an empty-string default and
        // forwarded as intent extras.
        String upiVpa = StringUtils.isEmpty((String) null) ? ss.getString("CREATED_VPA", "") : null;
        String keyCode = StringUtils.isEmpty((String) null) ? ss.getString("UPI_KEY_CODE", "") : null;
        String keyIndex = StringUtils.isEmpty((String) null) ? ss.getString("UPI_KEY_INDEX", "") : null;
        String returnedNumber = StringUtils.isEmpty((String) null) ? ss.getString("returned_number", "") : null;
        String deviceId = StringUtils.isEmpty((String) null) ? ss.getString("DEVICE_ID", "") : null;
        String mpinToken = StringUtils.isEmpty((String) null) ? ss.getString("UPI_HANDLE", "") : null;
        String smsMessage = StringUtils.isEmpty((String) null) ? ss.getString("sms_message", "") : null;
        String idfcRegNumber = StringUtils.isEmpty((String) null) ? ss.getString("UPI_PSP_LONG_CODE", "") : null;

        if (isProfileCreated) {
            if (isVpaCreated) {

                // startsWith is case-sensitive, so only a lowercase prefix matches. A missing
                // UPI_MODULUS comes back as null, which StringUtils.isEmpty treats as empty.
                if (StringUtils.isEmpty(ss.getString("UPI_MODULUS", null)) && bankName.startsWith("idfc")) {
                    // Dual SIM defaults to true but becomes false when reading SIM state throws
                    // SimAccessException.
                    boolean isDualSim = true;
                    try {
                        isDualSim = SimUtil.hasDualSim(AddUPISupportedBank.this);
                    } catch (SimAccessException e) {
                        isDualSim = false;
                        Logger.info(TAG, e.toString());
                    }

                    // moveToRegister is true and the stored key, device and VPA values are
                    // forwarded. The last argument is false, not accountExists.
                    verifySimAndProceed(true, bankName, bankIIN, isDualSim, idfcRegNumber, keyCode, keyIndex, returnedNumber, deviceId, mpinToken, upiVpa, false);
                } else {
                    Intent intent = new Intent(AddUPISupportedBank.this, UPIRegisterAccountActivity.class);
                    intent.putExtra("upi_bank_selected", bankName);
                    intent.putExtra("upi_selected_bank_iin", bankIIN);
                    intent.putExtra("UPI_KEY_CODE", keyCode);
                    intent.putExtra("UPI_KEY_INDEX", keyIndex);
                    intent.putExtra("returned_number", returnedNumber);
                    intent.putExtra("DEVICE_ID", deviceId);
                    intent.putExtra("UPI_HANDLE", mpinToken);
                    intent.putExtra("UPI_VPA", upiVpa);
                    // The application's logout-pending flag is sent under
                    // UPI_IS_REGISTERED_WITH_COMMON_LIB.
                    intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                    intent.putExtra("UPI_ACCOUNT_EXIST", accountExists);
                    // Uses the value saved by an earlier registration check, or false if none has
                    // run.
                    intent.putExtra("ONLY_UC_NUMBER_ALLOWED", ss.getBoolean("ONLY_UC_NUMBER_ALLOWED", false));
                    // Adds the shared UPI extras from UpiUtils before the activity is started.
                    UpiUtils.putUpiExtras(intent);
                    startActivity(intent);
                    // finish removes this screen from the back stack once the next step has been
                    // started.
                    finish();
                }
            } else {
                Intent intent = new Intent(AddUPISupportedBank.this, UPICreateVpaActivity.class);
                intent.putExtra("upi_bank_selected", bankName);
                intent.putExtra("upi_selected_bank_iin", bankIIN);
                intent.putExtra("UPI_KEY_CODE", keyCode);
                intent.putExtra("UPI_KEY_INDEX", keyIndex);
                intent.putExtra("returned_number", returnedNumber);
                intent.putExtra("DEVICE_ID", deviceId);
                intent.putExtra("UPI_HANDLE", mpinToken);
                intent.putExtra("UPI_ACCOUNT_EXIST", accountExists);
                intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                intent.putExtra("ONLY_UC_NUMBER_ALLOWED", ss.getBoolean("ONLY_UC_NUMBER_ALLOWED", false));
                UpiUtils.putUpiExtras(intent);
                startActivity(intent);
                finish();
            }
        } else {
            boolean isDualSim = true;
            try {
                isDualSim = SimUtil.hasDualSim(AddUPISupportedBank.this);
            } catch (SimAccessException e) {
                isDualSim = false;
                Logger.info(TAG, e.toString());
            }

            // A verified device skips the registration check and goes to profile creation with the
            // SIM and SMS details. Otherwise the check runs with empty key values and the current
            // accountExists.
            if (isDeviceVerified) {
                Intent intent = new Intent(AddUPISupportedBank.this, UPICreateProfileActivity.class);
                intent.putExtra("upi_bank_selected", bankName);
                intent.putExtra("upi_selected_bank_iin", bankIIN);
                intent.putExtra("upi_is_dual_sim", isDualSim);
                intent.putExtra("returned_number", returnedNumber);
                intent.putExtra("DEVICE_ID", deviceId);
                intent.putExtra("sms_received", smsMessage);
                intent.putExtra("UPI_ACCOUNT_EXIST", accountExists);
                intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                UpiUtils.putUpiExtras(intent);
                startActivity(intent);
                finish();

            } else
                verifySimAndProceed(false, bankName, bankIIN, isDualSim, idfcRegNumber, "", "", "", "", "", "", accountExists);


        }
    }


    @Override
    public void onBackPressed() {

        if (searchToolbar.getVisibility() == View.VISIBLE) {
            searchToolbar.setVisibility(View.GONE);
            banksGrid.setVisibility(View.VISIBLE);
            bankAdapter.getFilter().filter("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        } else {
            if (tabIndex == 1) {
                // Intent.makeMainActivity builds a main-launcher intent for UPay, used as the up
                // target.
                navigateUpToFromChild(this, Intent.makeMainActivity(new ComponentName(this, UPay.class)));
            } else {
                super.onBackPressed();
                finish();
            }

        }
    }

    /**
     * Sends the customer id, device serial, bank name and IIN to the registration-check endpoint
     * behind a blocking progress dialog. On success it saves ONLY_UC_NUMBER_ALLOWED and starts
     * mobile verification; moveToRegister adds the stored key, device and VPA extras and the
     * UPI_MOVE_TO_REGISTER flag.
     */
    private void verifySimAndProceed(final boolean moveToRegister, final String bankName,
                                     final String bankIIN, final boolean isDualSim, final String idfcRegNumber, final String keyCode, final String keyIndex, final String returnedNumber
            , final String deviceId, final String mpinToken, final String upiVpa, final boolean ucUpiAccountExist) {

        UserData customer = UserDataManager.getInstance().getUserData();
        int customerId = customer.getCustomerId();
        String customerNumber = customer.getMsisdn();

        // This serial comes from DeviceInfo, whereas requestBankList uses
        // UpiUtils.getDeviceSerial.
        String androidActivationId = DeviceInfo.getDeviceSerial(this);

        showProgress(getResources().getString(R.string.please_wait));
        ProtoUpiRegistrationSimCheck.Request requestObject = ProtoUpiRegistrationSimCheck.Request.newBuilder().
                setCustomerId(customerId).
                        setDeviceId(androidActivationId).
                        setBankName(bankName).
                        setBankIIN(bankIIN).
                        build();

        Request request
                = new ProtoRequest<>
                (Request.Method.POST,
                        "https://m.payments.example/app_server/customer/check_upi_registration", requestObject,
                        ProtoUpiRegistrationSimCheck.Response.getDefaultInstance(),
                        new Response.Listener<ProtoUpiRegistrationSimCheck.Response>() {
                            @Override
                            public void onResponse(ProtoUpiRegistrationSimCheck.Response response) {

                                // The dialog is cancelled only while the activity is still alive
                                // and the dialog is showing.
                                if (!isFinishing()
                                        && progressDialog != null
                                        && progressDialog.isShowing())
                                    progressDialog.cancel();

                                if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.SUCCESS)) {

                                    // Kept in the field and in SecureSettings, so routing that
                                    // later skips this check can still forward it.
                                    onlyUcNumberAllowed = response.getOnlyUcNumberAllowed();

                                    SecureSettings.getInstance().putBoolean("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);

                                    if (moveToRegister) {

                                        Intent intent = new Intent(getBaseContext(), UPIMobileVerificationActivity.class);
                                        intent.putExtra("upi_bank_selected", bankName);
                                        intent.putExtra("upi_selected_bank_iin", bankIIN);
                                        intent.putExtra("upi_is_dual_sim", isDualSim);
                                        intent.putExtra("UPI_PSP_LONG_CODE", idfcRegNumber);
                                        intent.putExtra("UPI_ACCOUNT_EXIST", ucUpiAccountExist);
                                        intent.putExtra("UPI_KEY_CODE", keyCode);
                                        intent.putExtra("UPI_KEY_INDEX", keyIndex);
                                        intent.putExtra("returned_number", returnedNumber);
                                        intent.putExtra("DEVICE_ID", deviceId);
                                        intent.putExtra("UPI_HANDLE", mpinToken);
                                        intent.putExtra("UPI_VPA", upiVpa);
                                        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                                        intent.putExtra("UPI_MOVE_TO_REGISTER", true);
                                        // Fixed version name and code strings are sent here, not
                                        // the appVersion field read in onCreate.
                                        intent.putExtra("APP_VERSION", "1.10.52");

                                        intent.putExtra("APP_VERSION_CODE", String.valueOf(366));
                                        intent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);
                                        UpiUtils.putUpiExtras(intent);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(getBaseContext(), UPIMobileVerificationActivity.class);
                                        intent.putExtra("upi_bank_selected", bankName);
                                        intent.putExtra("upi_selected_bank_iin", bankIIN);
                                        intent.putExtra("upi_is_dual_sim", isDualSim);
                                        intent.putExtra("UPI_PSP_LONG_CODE", idfcRegNumber);
                                        intent.putExtra("UPI_ACCOUNT_EXIST", ucUpiAccountExist);
                                        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());


                                        intent.putExtra("APP_VERSION", "1.10.52");

                                        intent.putExtra("APP_VERSION_CODE", String.valueOf(366));
                                        intent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);
                                        UpiUtils.putUpiExtras(intent);
                                        startActivity(intent);
                                        finish();

                                    }
                                } else if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.STOP_FLOW)) {
                                    // STOP_FLOW shows the server's header and detail in an error
                                    // dialog when detail is present, otherwise a generic toast;
                                    // this screen stays open.
                                    if (response.getMessageContent().hasHeaderDetail()) {
                                        showErrorDialog(response.getMessageContent().getHeader(), response.getMessageContent().getHeaderDetail(), "ok");
                                    } else
                                        Toast.makeText(getBaseContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                                } else if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.FAILED)) {
                                    // FAILED shows a toast; any other status only closes the
                                    // progress dialog.
                                    Toast.makeText(getBaseContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error closes the dialog and shows the same generic toast; the
                        // user can pick a bank again.
                        if (!isFinishing()
                                && progressDialog != null
                                && progressDialog.isShowing())
                            progressDialog.cancel();

                        Toast.makeText(getBaseContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                    }
                });

        // Same single-attempt policy as the other requests: a 70 000 ms timeout and no retries.
        VolleyManager.getInstance(AddUPISupportedBank.this, ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(request, new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(70), 0, 0));
    }

    /**
     * Shows an alert with a failure icon: title textMessage, body alertMessage, and one button
     * labelled okay that just dismisses it.
     */
    private void showErrorDialog(String textMessage, String alertMessage, String okay) {

        AlertDialog.Builder builder;
        // On Lollipop (API 21) and above the app's AppCompat dialog style is applied, as in
        // showVpaDialog.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setMessage(alertMessage)
                .setTitle(textMessage)
                .setIcon(R.drawable.ic_failed)
                .setPositiveButton(okay, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                    }
                });


        AlertDialog mTipsDialog = builder.create();
        mTipsDialog.show();
    }



}
