/*
 * Lets a logged-in customer choose a bank for a loan and then sends them into UPI registration or
 * into adding a bank account, depending on what the bank supports. At startup, initViews takes the
 * bank list from the launching bundle, or fetches it with fetchLoanBanks. loadBanks then splits
 * the list into a priority grid and a searchable list, and may auto-select a bank. A bank click
 * goes through selectBank to one of the dialogs, or to routeByVerificationType. That method reads
 * UPI progress flags from SecureSettings and starts the matching UPI screen, runs the server SIM
 * check in startUpiRegistration, or opens AddLoanAccountActivity. The retry button runs
 * fetchUpiData first, which stores decrypted UPI settings before reloading banks.
 */
package com.dordalin.payment.ubeamclient;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.jaldelor.upilibrary.UPICreateProfileActivity;
import com.jaldelor.upilibrary.UPICreateVpaActivity;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.UPIRegisterAccountActivity;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.LoanBankGridAdapter;
import com.dordalin.payment.ubeamclient.adapter.LoanBankListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.view.CustomGridView;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;
import com.dordalin.upay.protocol.ProtoUPIData;
import com.dordalin.upay.protocol.ProtoUpiRegistrationSimCheck;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.UpiUtils;

import com.android.volley.Response;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so one onClick handles the search bar icons and list rows. The
 * activity is also passed to LoanBankListAdapter, and rows with the parent_layout id arrive here
 * carrying their BankInfo in the view tag.
 */
public class LoanAddUPIOrAccountActivity extends LoginProtectedActivity implements View.OnClickListener {

    private static final String TAG = LoanAddUPIOrAccountActivity.class.getSimpleName();

    private CustomGridView banksGrid;
    private RecyclerView banksList;
    private LoanBankListAdapter bankAdapter;
    private TextView errorText;
    private Button retryButton;
    private ProgressBar progressBar;
    public AlertDialog verificationDialog;
    private ProgressDialog progressDialog;

    private ImageButton searchIcon;
    private EditText searchEditText;
    private View searchToolbar;
    private ImageButton searchBackIcon;
    private ImageButton searchCloseIcon;

    /**
     * After loadBanks runs, allBanks and nachBanks point to the same list object. priorityBanks is
     * a separate list holding only the banks picked by name matching.
     */
    private List<ProtoLoanBankAndAccountDetails.Response.BankInfo> allBanks;
    private List<ProtoLoanBankAndAccountDetails.Response.BankInfo> priorityBanks;
    private List<ProtoLoanBankAndAccountDetails.Response.BankInfo> nachBanks;

    /**
     * Read from the launching bundle (0 when absent) and passed on to AddLoanAccountActivity.
     * fetchLoanBanks does not use creditLineId; it reads the credit line id from KeyValueStore
     * instead.
     */
    private long loanTransId = 0;
    private long creditLineId = 0;
    /**
     * Taken from the bundle with a default of -1. It stays 0 when there is no bundle. Only the
     * value 1 changes back navigation, sending the user up to UPay.
     */
    private int tabIndex;
    /**
     * Elapsed-realtime timestamp of the last accepted click on a bank that opens the UPI
     * verification dialog. selectBank compares against it.
     */
    private long lastClickTime = 0;

    /**
     * Deserialized from the bundle's "response" entry. It is passed back into every bundle sent to
     * AddLoanAccountActivity so that screen gets the same loan context.
     */
    public ProtoLoanBankAndAccountDetails.Response loanResponse;
    public Bundle dataBundle;

    private TextView toolbarTitle;
    /**
     * Recomputed in each onResume from the locally stored UPI accounts, then forwarded as
     * UPI_ACCOUNT_EXIST to the UPI screens.
     */
    private boolean accountExists = false;
    /**
     * Set from the SIM-check response in startUpiRegistration and also saved in SecureSettings.
     * routeByVerificationType reads the saved copy later.
     */
    private boolean onlyUcNumberAllowed;

    /**
     * Asks the server for the loan's bank and account list, using the customer id, the credit line
     * id from KeyValueStore (0 if never stored) and loanTransId. On SUCCESS it shows the NACH bank
     * list and caches the whole response in the application object, where fetchUpiData looks for
     * it on later retries. Any other status, or a network error, reveals the error text and retry
     * button instead.
     */
    private void fetchLoanBanks() {
        progressBar.setVisibility(View.VISIBLE);
        UserData user = UserDataManager.getInstance().getUserData();
        ProtoLoanBankAndAccountDetails.Request request = ProtoLoanBankAndAccountDetails.Request.newBuilder()
                .setCustomerId(user.getCustomerId())
                .setCreditLineId(KeyValueStore.getInstance().getLong("creditLineId", 0))
                .setLoanId(loanTransId).build();
        // 1 = POST
        Request r = new ProtoRequest<ProtoLoanBankAndAccountDetails.Response>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/fetch_loan_bank_and_account_list",
                request,
                ProtoLoanBankAndAccountDetails.Response.getDefaultInstance(),
                new Response.Listener<ProtoLoanBankAndAccountDetails.Response>() {
                    @Override
                    public void onResponse(ProtoLoanBankAndAccountDetails.Response response) {
                        progressBar.setVisibility(View.GONE);
                        // Status is compared with equals against the enum constant. Any status
                        // other than SUCCESS falls through to the error views.
                        if (response.getStatus().equals(ProtoLoanBankAndAccountDetails.Response.STATUS_CODES.SUCCESS)) {
                            // loadBanks runs before the response is cached, and it may auto-select
                            // a bank and leave this screen, so the caching line below must stay in
                            // this callback rather than moving elsewhere.
                            loadBanks(response.getNachBankListList());
                            DordaLinApplication.getInstance().setLoanBankDetails(response);
                        } else {
                            // The progress bar was already hidden at the top of this callback, so
                            // only the error text and retry button need to change here.
                            errorText.setVisibility(View.VISIBLE);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorText.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });


        // Tags the request with this activity so Volley can identify requests queued by this
        // screen.
        r.setTag(this);
        // DefaultRetryPolicy(30000, 0, 0F) gives a 30-second socket timeout, zero retries and no
        // backoff. A slow server therefore leads straight to the error listener after 30 s.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(r, new DefaultRetryPolicy(30000, 0, 0F));
    }

    /**
     * Fetches the customer's UPI configuration, sending the customer id and the encoded MSISDN. On
     * SUCCESS it decrypts each field into SecureSettings under UPI_* keys, which
     * routeByVerificationType and the UPI screens read later. Whatever the outcome, it ends by
     * showing the cached bank list if the application object holds one, or by calling
     * fetchLoanBanks. The progress bar shown here is hidden only by fetchLoanBanks' callbacks or
     * by populateBanks.
     */
    private void fetchUpiData() {
        progressBar.setVisibility(View.VISIBLE);
        final UserData u = UserDataManager.getInstance().getUserData();
        ProtoUPIData.Request.Builder builder = ProtoUPIData.Request.
                newBuilder();
        builder.setCustomerId(u.getCustomerId());
        builder.setMsisdn(UpiUtils.encodeData(u.getMsisdn()));
        final ProtoUPIData.Request request = builder.build();

        // 1 = POST
        ProtoRequest<ProtoUPIData.Response> r =
                new ProtoRequest<ProtoUPIData.Response>(Request.Method.POST,
                        "https://m.payments.example/app_server/customer/getUpiDordalinData",
                        request,
                        ProtoUPIData.Response.getDefaultInstance(),
                        new Response.Listener<ProtoUPIData.Response>() {
                            @Override
                            public void onResponse(ProtoUPIData.Response response) {

                                // Only a SUCCESS status stores settings; every other status just
                                // moves on to loading banks.
                                if (response.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                                    Logger.info(TAG, "UPI data response received");
                                    // If any decrypt or put throws, the remaining keys are not
                                    // written and setDataLoaded(true) is skipped. The exception is
                                    // only logged, and the finally block still loads banks.
                                    try {
                                        ModelCipher c = ModelCipher.getInstance();
                                        SecureSettings VolleyError = SecureSettings.getInstance();
                                        VolleyError.putString("UPI_PSP_URL", c.decrypt(response.getPspUrl()));
                                        VolleyError.putString("UPI_BANK_ID", c.decrypt(response.getBankId()));
                                        VolleyError.putString("UPI_CHANNEL", c.decrypt(response.getChannel()));
                                        VolleyError.putString("UPI_MERCHANT_ID", c.decrypt(response.getMerchantID()));
                                        VolleyError.putString("UPI_ORG_ID", c.decrypt(response.getOrgId()));
                                        VolleyError.putString("UPI_PSP_LONG_CODE", c.decrypt(response.getPspLongCode()));
                                        // Uses the same ModelCipher singleton as c, fetched again.
                                        VolleyError.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));
                                        // The sub-merchant id is optional. When the response field
                                        // is empty, the stored UPI_SUB_MERCHNAT_ID key keeps
                                        // whatever value it had before.
                                        if (!response.getSubMerchantID().isEmpty()) {
                                            VolleyError.putString("UPI_SUB_MERCHNAT_ID", c.decrypt(response.getSubMerchantID()));
                                        }
                                        VolleyError.putString("UPI_TERMINAL_ID", c.decrypt(response.getTerminalID()));
                                        VolleyError.putString("UPI_TERMINAL_PSW", c.decrypt(response.getTerminalPassword()));
                                        // The DEK is kept twice: once as received (still
                                        // encrypted) and once decrypted under UPI_DEK.
                                        VolleyError.putString("UPI_ENCRYPTED_DEK", response.getDek());
                                        VolleyError.putString("UPI_DEK", c.decrypt(response.getDek()));
                                        VolleyError.putString("UPI_KEK", c.decrypt(response.getKek()));
                                        VolleyError.putString("UPI_PERSON_CODE", c.decrypt(response.getCode().getPersonCode()));
                                        VolleyError.putString("UPI_ENTITY_CODE", c.decrypt(response.getCode().getEntityCode()));
                                        // The app id is decrypted only when the field is both set
                                        // and non-empty. Otherwise a fixed literal is stored under
                                        // the same key.
                                        if (response.hasAppId() && !TextUtils.isEmpty(response.getAppId())) {
                                            VolleyError.putString("UPI_APP_ID", c.decrypt(response.getAppId()));
                                        } else {
                                            VolleyError.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                                        }
                                        // Reached only when every put above succeeded, so the
                                        // loaded flag means the full UPI settings set was written.
                                        DordaLinApplication.getInstance().setDataLoaded(true);
                                    } catch (Exception e) {
                                        Logger.info(TAG, e.toString());
                                    } finally {
                                        // Show cached banks if available, otherwise fetch them
                                        if (DordaLinApplication.getInstance().getLoanBankDetails() != null) {
                                            loadBanks(DordaLinApplication.getInstance().getLoanBankDetails().getNachBankListList());
                                        } else {
                                            fetchLoanBanks();
                                        }
                                    }
                                } else {
                                    // A non-success status stores nothing but still follows the
                                    // same cached-or-fetch bank path as the finally block.
                                    if (DordaLinApplication.getInstance().getLoanBankDetails() != null) {
                                        loadBanks(DordaLinApplication.getInstance().getLoanBankDetails().getNachBankListList());
                                    } else {
                                        fetchLoanBanks();
                                    }
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure is only logged. The screen still moves on to show
                        // banks from the cache or from a fresh fetch.
                        Logger.info(TAG, error.toString());
                        if (DordaLinApplication.getInstance().getLoanBankDetails() != null) {
                            loadBanks(DordaLinApplication.getInstance().getLoanBankDetails().getNachBankListList());
                        } else {
                            fetchLoanBanks();
                        }
                    }
                });

        r.setTag(this);
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(r, new DefaultRetryPolicy(30000, 0, 0f));
    }

    /**
     * Binds the views and unpacks the launching bundle: the "response" bank list, the loan and
     * credit line ids, and the tab index. It then schedules the first bank load. A non-empty NACH
     * list from the bundle is shown directly; otherwise the list is fetched from the server.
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
        // Rows do not change the RecyclerView's own size, so fixed size lets the layout skip
        // re-measuring on adapter changes.
        banksList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        banksList.setLayoutManager(layoutManager);
        // Gives bankAdapter a value before populateBanks replaces it. The search handlers and
        // onBackPressed call bankAdapter.getFilter() directly, even before banks have loaded.
        bankAdapter = new LoanBankListAdapter();
        searchIcon.setOnClickListener(this);
        searchBackIcon.setOnClickListener(this);
        searchCloseIcon.setOnClickListener(this);

        dataBundle = getIntent().getBundleExtra("dataBundle");

        // The "response" entry must be a ProtoLoanBankAndAccountDetails.Response, or the cast
        // below throws.
        if (dataBundle != null && dataBundle.getSerializable("response") != null) {
            loanResponse = (ProtoLoanBankAndAccountDetails.Response) dataBundle.getSerializable("response");
            nachBanks = new ArrayList<>();
            // nachBanks now holds the bundle's list; the ArrayList created just above is replaced
            // at once.
            nachBanks = loanResponse.getNachBankListList();
        }

        if (dataBundle != null) {
            loanTransId = dataBundle.getLong("loanTransId");
            creditLineId = dataBundle.getLong("creditLineId");
        }

        if (dataBundle != null) {
            tabIndex = dataBundle.getInt("tabIndex", -1);
        }

        // Both branches post the same load and differ only in delay: 50 ms when the bundle names a
        // bank, 10 ms otherwise. Posting defers loadBanks until after onCreate has returned, so
        // setupRetry and the rest of onCreate have run before loadBanks can call selectBank.
        if (dataBundle != null && !StringUtils.isEmpty(dataBundle.getString("bankName"))) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nachBanks != null && nachBanks.size() > 0) {
                        loadBanks(nachBanks);
                    } else {
                        fetchLoanBanks();
                    }
                }
            }, 50);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (nachBanks != null && nachBanks.size() > 0) {
                        loadBanks(nachBanks);
                    } else {
                        fetchLoanBanks();
                    }
                }
            }, 10);
        }

    }

    /**
     * Retry does nothing while DeviceInfo reports no network. When connected, it goes through
     * fetchUpiData, which refreshes the UPI settings and then loads banks from the cache or the
     * server.
     */
    private void setupRetry() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceInfo.isNetworkConnected(LoanAddUPIOrAccountActivity.this)) {
                    fetchUpiData();
                }
            }
        });
    }

    /**
     * Builds the grid from priorityBanks and the list from nachBanks. Each adapter gets a logo URL
     * list parallel to its bank list, so index i in the URLs belongs to bank i. loadBanks must
     * have filled both lists first, or the loops throw on a null list. Hiding the progress bar
     * here ends every successful load path.
     */
    private void populateBanks() {
        List<String> priorityImageUrls = new ArrayList<>();
        List<String> nachImageUrls = new ArrayList<>();
        for (ProtoLoanBankAndAccountDetails.Response.BankInfo info : priorityBanks) {
            priorityImageUrls.add(info.getBankLogoUrl());
        }
        for (ProtoLoanBankAndAccountDetails.Response.BankInfo info : nachBanks) {
            nachImageUrls.add(info.getBankLogoUrl());
        }

        LoanBankGridAdapter adapter = new LoanBankGridAdapter(this, priorityBanks, priorityImageUrls);
        this.banksGrid.setAdapter(adapter);
        // Passing this lets row clicks reach onClick, which reads the BankInfo from the row's tag.
        bankAdapter = new LoanBankListAdapter(this, nachBanks, nachImageUrls, this);
        banksList.setAdapter(bankAdapter);

        // Grid clicks go through the same selectBank decision as list clicks, so both views behave
        // the same for a given bank.
        banksGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid adapter'VolleyError getItem must return a BankInfo for this cast to hold.
                ProtoLoanBankAndAccountDetails.Response.BankInfo info = (ProtoLoanBankAndAccountDetails.Response.BankInfo) banksGrid.getAdapter().getItem(i);
                selectBank(info);
            }
        });

        progressBar.setVisibility(View.GONE);
    }

    /**
     * A null view is ignored, so callers may pass a view that is not bound.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the search bar first if it is open. Otherwise, when opened from tab 1, it navigates
     * up to a new main UPay intent. In all other cases it finishes as a normal back would.
     */
    @Override
    public void onBackPressed() {

        if (searchToolbar.getVisibility() == View.VISIBLE) {
            searchToolbar.setVisibility(View.GONE);
            banksGrid.setVisibility(View.VISIBLE);
            // Filtering with an empty query restores the full list after a search.
            bankAdapter.getFilter().filter("");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        } else if (tabIndex == 1) {
            navigateUpToFromChild(this, Intent.makeMainActivity(new ComponentName(this, UPay.class)));
        } else {
            super.onBackPressed();
            // finish runs after super.onBackPressed, so the screen closes even when the superclass
            // only handles part of the back action.
            finish();
        }
    }

    /**
     * Single click dispatcher for the list rows (parent_layout) and the three search bar controls.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent_layout:
                // The row's tag must be a BankInfo, set by LoanBankListAdapter, or this cast
                // throws.
                ProtoLoanBankAndAccountDetails.Response.BankInfo b = (ProtoLoanBankAndAccountDetails.Response.BankInfo) view.getTag();
                selectBank(b);
                break;
            // Opens search. It clears the query, swaps the grid for the search bar, focuses the
            // field and asks for the keyboard. It also attaches the text, editor-action and key
            // listeners.
            case R.id.search_icon: {
                searchEditText.setText("");
                searchToolbar.setVisibility(View.VISIBLE);
                banksGrid.setVisibility(View.GONE);

                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    searchEditText.requestFocus();
                    inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }

                // Every text change filters the list adapter and keeps the grid hidden, so only
                // the filtered list shows while the user types.
                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        bankAdapter.getFilter().filter(charSequence);
                        banksGrid.setVisibility(View.GONE);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        bankAdapter.getFilter().filter(editable);
                    }
                });

                searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        // The Send action only hides the keyboard, because results already update
                        // as the user types. Returning true consumes the action.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            InputMethodManager inputMethodManager =
                                    (InputMethodManager) getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(
                                        searchEditText.getWindowToken(), 0);
                            }
                            return true;
                        }
                        return false;
                    }
                });

                searchEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        // Pressing delete on an empty field closes search the same way the back
                        // icon does. No extra filter reset is needed, because the last query
                        // applied was already the empty text.
                        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            if (searchEditText.length() == 0) {
                                banksGrid.setVisibility(View.VISIBLE);
                                searchToolbar.setVisibility(View.GONE);
                                hideKeyboard(searchEditText);
                            }
                        }
                        // Returns false so the EditText still handles the key itself.
                        return false;
                    }
                });
                break;
            }
            // Close and back icons perform the same steps: clear the filter, show the grid again,
            // hide the search bar and dismiss the keyboard.
            case R.id.search_bar_close_icon: {
                bankAdapter.getFilter().filter("");
                banksGrid.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);

                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                }
                break;
            }
            case R.id.search_bar_back_icon: {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                }
                bankAdapter.getFilter().filter("");
                banksGrid.setVisibility(View.VISIBLE);
                searchToolbar.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Order matters. initViews binds retryButton and toolbarTitle, which setupRetry and the title
     * line below use. The VPA-entered flag in KeyValueStore is reset to false each time this
     * screen is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_account_select_bank);
        Toolbar toolbar = findViewById(R.id.toolbar_add_upi);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_up);
        // Routes the toolbar up arrow through onBackPressed, so it also closes an open search bar
        // instead of always leaving the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                onBackPressed();
            }
        });
        UpiUtils.getAppVersion(this);
        initViews();
        setupRetry();
        KeyValueStore.getInstance().putBoolean("USER_HAS_ENTERED_DESIRED_VPA", false);
        toolbarTitle.setText(getString(R.string.select_bank));
    }

    /**
     * Marks the application inactive while this screen is in front; routeByVerificationType sets
     * it active again just before launching UPI screens. accountExists becomes true only when at
     * least one UPI-type AccountModel is stored; a null or empty result gives false.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((DordaLinApplication) getApplication()).setActive(false);
        List<AccountModel> accountModelList = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);

        if (accountModelList != null && accountModelList.size() > 0) {
            accountExists = true;
        } else {
            accountExists = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores the string "false" under loginNeeded each time the screen stops.
        UpiUtils.putPreference("loginNeeded", "false", this);
    }

    /**
     * Shown when a bank has no verification types. The dialog has a single OK button that only
     * dismisses it. The text is the server's confirmation message when one is set and non-empty,
     * or a fixed notice that the bank cannot be verified.
     */
    private void showNoVerificationDialog(final ProtoLoanBankAndAccountDetails.Response.BankInfo bankData) {
        AppUtils.hideKeyboard(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.add_upi_dialog_loan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView addAccount = layout.findViewById(R.id.add_account_btn);
        TextView addUpi = layout.findViewById(R.id.add_upi_proceed_btn);
        ImageView bankImage = layout.findViewById(R.id.bank_iv);
        TextView text = layout.findViewById(R.id.text);
        TextView bankName = layout.findViewById(R.id.bank_name_tv);

        // An empty bank name hides the name view instead of showing a blank line.
        if (!"".equals(bankData.getBankName())) {
            bankName.setText(bankData.getBankName());
            bankName.setVisibility(View.VISIBLE);
        } else {
            bankName.setVisibility(View.GONE);
        }

        com.bumptech.glide.request.target.DrawableImageViewTarget imageTarget = new com.bumptech.glide.request.target.DrawableImageViewTarget(bankImage);

        // A logo URL is loaded through Glide with the bundled bank drawable as its error image. If
        // building that chained request throws, the URL is loaded again without the error image.
        // With no URL, the bundled drawable is shown directly.
        if (!StringUtils.isEmpty(bankData.getBankLogoUrl()) && !"".equals(bankData.getBankLogoUrl())) {
            try {
                ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(bankData.getBankLogoUrl()).error(R.drawable.bank)).into(imageTarget);
            } catch (Exception e) {
                com.bumptech.glide.Glide.with(this).load(bankData.getBankLogoUrl()).into(imageTarget);
            }
        } else {
            com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.bank)).into(imageTarget);
        }

        // The Add Account button is hidden here, so the only action left is the proceed button,
        // relabelled as Okay.
        addAccount.setVisibility(View.GONE);
        addUpi.setText(getResources().getString(R.string.Okay));
        String message = "";

        if (bankData.hasConfirmationMessage() && !"".equals(bankData.getConfirmationMessage())) {
            message = bankData.getConfirmationMessage();
            text.setText(message);
        } else {
            message = "This bank can't be verified either by UPI or IMPS.";
            text.setText(message);
        }

        builder.setView(layout);
        // The dialog is kept in a final local so the button's listener can dismiss it.
        final AlertDialog dialog = builder.create();
        addUpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Decides what a bank click does. Worked cases: types [UPI, IMPS] with no confirm flag shows
     * the verification dialog. [IMPS] goes straight to routeByVerificationType and opens
     * AddLoanAccountActivity. [UPI] with confirmBeforeVerification false skips the dialog and
     * routes at once. An empty list shows the no-verification dialog.
     */
    private void selectBank(ProtoLoanBankAndAccountDetails.Response.BankInfo bankData) {
        if (bankData.getAccountVerificationTypeList().size() > 0) {

            // Defaults to true, so a bank that leaves the flag unset still gets the confirmation
            // dialog.
            boolean bankVerificationConfirmation = true;

            if (bankData.hasConfirmBeforeVerification()) {
                bankVerificationConfirmation = bankData.getConfirmBeforeVerification();
            }

            if (bankVerificationConfirmation) {
                if (bankData.getAccountVerificationTypeList() != null && bankData.getAccountVerificationTypeList().size() > 0 && bankData.getAccountVerificationTypeList().get(0) == ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE.UPI) {

                    // Ignore repeated clicks within 500 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return;
                    }
                    // Example: a click at 10,000 ms elapsed sets this value; a second click at
                    // 10,300 ms gives 300 < 500 and is dropped. Elapsed realtime is unaffected by
                    // wall-clock changes. The debounce covers only this dialog path.
                    lastClickTime = SystemClock.elapsedRealtime();

                    showVerificationDialog(bankData);
                } else {
                    routeByVerificationType(bankData.getAccountVerificationTypeList(), bankData);
                }
            } else {
                routeByVerificationType(bankData.getAccountVerificationTypeList(), bankData);
            }

        } else {
            showNoVerificationDialog(bankData);
        }
    }

    /**
     * Creates one indeterminate, non-cancelable progress dialog the first time and reuses it
     * afterwards. Showing is posted to the UI thread and skipped while the activity is finishing.
     * startUpiRegistration's callbacks cancel it.
     */
    private void showAddUpiAccountDialog(final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        runOnUiThread(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * Central handler for any bank list, whether it comes from the bundle, the server or the
     * application cache. It hides the error views and builds priorityBanks by name matching. It
     * can auto-select the bank named under debitCardBankName in the launching bundle, then fills
     * the grid and list through populateBanks.
     */
    private void loadBanks(List<ProtoLoanBankAndAccountDetails.Response.BankInfo>
                                   bankInfoList) {
        String preSelectedBankName = "";

        if (getIntent().getBundleExtra("dataBundle") != null) {
            preSelectedBankName = getIntent().getBundleExtra("dataBundle").getString("debitCardBankName", "");
        }

        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        allBanks = bankInfoList;
        priorityBanks = new ArrayList<ProtoLoanBankAndAccountDetails.Response.BankInfo>();
        // Limits the first substring check to one bank. Once a match is added, later banks with
        // similar names are not added by that check, although they can still qualify through the
        // fixed list below.
        boolean idfcAdded = false;

        for (ProtoLoanBankAndAccountDetails.Response.BankInfo b : allBanks) {
            // Names are lowercased and trimmed, so the substring tests below ignore case and
            // surrounding spaces. The priority grid keeps the server's order.
            String currentBankName = b.getBankName().toLowerCase().trim();

            if (!idfcAdded) {
                if (currentBankName.contains("idfc first bank")) {
                    priorityBanks.add(b);
                    idfcAdded = true;
                } else if (currentBankName.contains("idfc")) {
                    priorityBanks.add(b);
                    idfcAdded = true;
                }
            }

            // Any bank whose name contains one of these fixed substrings joins the grid. A bank
            // can be added twice if it matches both this test and the single-entry check above.
            if (currentBankName.contains("sbi") || currentBankName.contains("state bank of india") ||
                    currentBankName.contains("hdfc") || currentBankName.contains("icici") ||
                    currentBankName.contains("axis") || currentBankName.contains("canara")) {
                priorityBanks.add(b);
            }
        }

        // nachBanks becomes the same list object as allBanks, so the list adapter and any later
        // search work on the full server list.
        nachBanks = allBanks;
        boolean autoSelectedBank = false;

        if (!StringUtils.isEmpty(preSelectedBankName)) {
            // Strips "bank", "ltd." and "ltd" from the lowercased name. For example, "Example Bank
            // Ltd." becomes "example", which matches a list entry "example bank" through contains.
            String corrected = preSelectedBankName.toLowerCase().replace("bank", "").replace("ltd.", "").replace("ltd", "").trim();
            for (ProtoLoanBankAndAccountDetails.Response.BankInfo b : nachBanks) {
                String tempName = b.getBankName().toLowerCase();
                // Builds an acronym from the first letter of each space-separated word. For
                // example, "north east bank" gives "neb" and "bank of north east" gives "bone".
                String[] bankWords = tempName.split(" ");
                String acryonymnedBankName = "";
                if (bankWords != null && bankWords.length > 0) {
                    // Two spaces in a row produce an empty word, and charAt(0) then throws. The
                    // catch stops the acronym at that point, leaving it partial rather than
                    // failing the whole match.
                    try {
                        for (String VolleyError : bankWords) {
                            acryonymnedBankName = acryonymnedBankName + VolleyError.charAt(0);
                        }
                    } catch (Exception e) {

                    }
                }

                // A bank matches on equal names, containment in either direction, equal acronym,
                // or acronym with every "o" removed. So "bne" matches "bank of north east" through
                // "bone" minus "o". The first match wins.
                if (tempName.equalsIgnoreCase(corrected) || tempName.contains(corrected) || corrected.contains(tempName) || acryonymnedBankName.equalsIgnoreCase(corrected) || acryonymnedBankName.replaceAll("o", "").equalsIgnoreCase(corrected)) {
                    // selectBank may show a dialog or start another screen and finish this one.
                    // The break stops further matching after the first hit.
                    selectBank(b);
                    autoSelectedBank = true;
                    break;
                }
            }
        }


        // After an auto-select, the grid and list are filled one second later; otherwise they are
        // filled immediately.
        if (autoSelectedBank) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    populateBanks();
                }
            }, 1000);
        } else {
            populateBanks();
        }

    }


    /**
     * The message comes from the server'VolleyError confirmation text when present; otherwise it depends on
     * IMPS support. Add Account is visible only when IMPS is among the verification types. Add UPI
     * hands off to routeByVerificationType.
     */
    private void showVerificationDialog(final ProtoLoanBankAndAccountDetails.Response.BankInfo bankData) {
        // The dialog is kept in the verificationDialog field so both button listeners can dismiss
        // it. The logo and bank name handling match showNoVerificationDialog.
        AppUtils.hideKeyboard(this);
        String message = "";
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.add_upi_dialog_loan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView addAccount = layout.findViewById(R.id.add_account_btn);
        TextView addUpi = layout.findViewById(R.id.add_upi_proceed_btn);
        ImageView bankImage = layout.findViewById(R.id.bank_iv);
        TextView text = layout.findViewById(R.id.text);
        TextView bankName = layout.findViewById(R.id.bank_name_tv);

        // A non-empty server message is used as-is; the fallback texts below apply only when it is
        // missing.
        if (bankData.hasConfirmationMessage() && !"".equals(bankData.getConfirmationMessage())) {
            message = bankData.getConfirmationMessage();
        }

        if (!"".equals(bankData.getBankName())) {
            bankName.setText(bankData.getBankName());
            bankName.setVisibility(View.VISIBLE);
        } else {
            bankName.setVisibility(View.GONE);
        }

        com.bumptech.glide.request.target.DrawableImageViewTarget imageTarget = new com.bumptech.glide.request.target.DrawableImageViewTarget(bankImage);

        if (!StringUtils.isEmpty(bankData.getBankLogoUrl()) && !"".equals(bankData.getBankLogoUrl())) {
            try {
                ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(bankData.getBankLogoUrl()).error(R.drawable.bank)).into(imageTarget);
            } catch (Exception e) {
                com.bumptech.glide.Glide.with(this).load(bankData.getBankLogoUrl()).into(imageTarget);
            }
        } else {
            com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.bank)).into(imageTarget);
        }

        addAccount.setText("Add Account");
        addUpi.setText("Add UPI");

        boolean isImpsSupported = false;

        for (ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE v : bankData.getAccountVerificationTypeList()) {
            if (v == ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE.IMPS) {
                isImpsSupported = true;
            }
        }

        // Example: types [UPI] with no server message gives the UPI-only text and hides Add
        // Account. [UPI, IMPS] gives the UPI-or-account text and shows both buttons.
        if ("".equals(message)) {
            if (!isImpsSupported) {
                message = "You can add your UPI connected with this Bank.";
            } else {
                message = "You can add your UPI or Account connected with this Bank.";
            }
        }

        if (!isImpsSupported) {
            addAccount.setVisibility(View.GONE);
        } else {
            addAccount.setVisibility(View.VISIBLE);
        }

        text.setText(message);
        builder.setView(layout);
        verificationDialog = builder.create();

        // Copied into a final local because the anonymous listener can only capture effectively
        // final variables.
        final boolean finalIsImpsSupported = isImpsSupported;
        addAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verificationDialog.dismiss();

                if (finalIsImpsSupported) {
                    // Sends the same bundle keys as the IMPS branch of routeByVerificationType,
                    // then finishes this screen so back does not return to the bank picker.
                    Intent intent = new Intent(LoanAddUPIOrAccountActivity.this, AddLoanAccountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bank_data", bankData);
                    bundle.putLong("loanTransId", loanTransId);
                    bundle.putLong("creditLineId", creditLineId);
                    bundle.putSerializable("response", loanResponse);
                    intent.putExtra("dataBundle", bundle);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "This bank is not eligible for imps verification", Toast.LENGTH_LONG).show();
                }
            }
        });

        addUpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verificationDialog.dismiss();
                // Add UPI routes on the bank's first verification type, which selectBank confirmed
                // is UPI before showing this dialog.
                routeByVerificationType(bankData.getAccountVerificationTypeList(), bankData);
            }
        });

        verificationDialog.setCancelable(true);
        verificationDialog.show();
    }

    /**
     * Runs the server's UPI SIM check for the chosen bank, sending the customer id, device serial,
     * bank name and IIN, while the progress dialog is shown. On SUCCESS it saves
     * onlyUcNumberAllowed and opens UPIMobileVerificationActivity, then finishes. With
     * isUpiRegistration true it adds the key code, key index, returned number, device id, handle,
     * VPA and a move-to-register flag; otherwise it sends the smaller set. STOP_FLOW and FAILED
     * only inform the user.
     */
    private void startUpiRegistration(final boolean isUpiRegistration,
                                      final String bankSelected,
                                      final String bankIIN,
                                      final boolean isDualSim,
                                      final String pspLongCode,
                                      final String UPI_KEY_CODE,
                                      final String UPI_KEY_INDEX,
                                      final String RETURNED_NO,
                                      final String DEVICE_ID,
                                      final String UPI_HANDLE,
                                      final String UPI_VPA,
                                      final boolean isAccountExist) {
        UserData user = UserDataManager.getInstance().getUserData();
        final int customerId = user.getCustomerId();
        user.getMsisdn();
        // This serial goes to the server check. The DEVICE_ID parameter, read earlier from
        // SecureSettings, is what gets forwarded to the next screen.
        String deviceId = DeviceInfo.getDeviceSerial(this);

        showAddUpiAccountDialog("Please wait...");

        ProtoUpiRegistrationSimCheck.Request request = ProtoUpiRegistrationSimCheck.Request.newBuilder()
                .setCustomerId(customerId)
                .setDeviceId(deviceId)
                .setBankName(bankSelected)
                .setBankIIN(bankIIN)
                .build();

        // 1 = POST
        ProtoRequest<ProtoUpiRegistrationSimCheck.Response> r =
                new ProtoRequest<ProtoUpiRegistrationSimCheck.Response>(Request.Method.POST,
                        "https://m.payments.example/app_server/customer/check_upi_registration",
                        request,
                        ProtoUpiRegistrationSimCheck.Response.getDefaultInstance(),
                        new Response.Listener<ProtoUpiRegistrationSimCheck.Response>() {
                            @Override
                            public void onResponse(ProtoUpiRegistrationSimCheck.Response response) {
                                // The progress dialog is always non-null here, because
                                // showAddUpiAccountDialog created it before the request was
                                // queued.
                                progressDialog.cancel();
                                if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.SUCCESS)) {
                                    // Stored both in the field and in SecureSettings, so
                                    // routeByVerificationType can read it on a later visit without
                                    // this check.
                                    onlyUcNumberAllowed = response.getOnlyUcNumberAllowed();
                                    SecureSettings.getInstance().putBoolean("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);
                                    if (isUpiRegistration) {
                                        Intent intent = new Intent(getBaseContext(), UPIMobileVerificationActivity.class);
                                        intent.putExtra("upi_bank_selected", bankSelected);
                                        intent.putExtra("upi_selected_bank_iin", bankIIN);
                                        intent.putExtra("upi_is_dual_sim", isDualSim);
                                        intent.putExtra("UPI_PSP_LONG_CODE", pspLongCode);
                                        intent.putExtra("UPI_ACCOUNT_EXIST", isAccountExist);
                                        intent.putExtra("UPI_KEY_CODE", UPI_KEY_CODE);
                                        intent.putExtra("UPI_KEY_INDEX", UPI_KEY_INDEX);
                                        intent.putExtra("returned_number", RETURNED_NO);
                                        intent.putExtra("DEVICE_ID", DEVICE_ID);
                                        intent.putExtra("UPI_HANDLE", UPI_HANDLE);
                                        intent.putExtra("UPI_VPA", UPI_VPA);
                                        // routeByVerificationType sets logout pending to false
                                        // just before calling this method, and this extra carries
                                        // that value.
                                        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                                        intent.putExtra("UPI_MOVE_TO_REGISTER", true);
                                        intent.putExtra("APP_VERSION", "1.10.52");
                                        intent.putExtra("APP_VERSION_CODE", String.valueOf(366));
                                        intent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);
                                        UpiUtils.putUpiExtras(intent);
                                        LoanAddUPIOrAccountActivity.this.startActivity(intent);
                                        LoanAddUPIOrAccountActivity.this.finish();
                                    } else {
                                        Intent intent = new Intent(getBaseContext(), UPIMobileVerificationActivity.class);
                                        intent.putExtra("upi_bank_selected", bankSelected);
                                        intent.putExtra("upi_selected_bank_iin", bankIIN);
                                        intent.putExtra("upi_is_dual_sim", isDualSim);
                                        intent.putExtra("UPI_PSP_LONG_CODE", pspLongCode);
                                        intent.putExtra("UPI_ACCOUNT_EXIST", isAccountExist);
                                        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                                        intent.putExtra("APP_VERSION", "1.10.52");
                                        intent.putExtra("APP_VERSION_CODE", String.valueOf(366));
                                        intent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);
                                        UpiUtils.putUpiExtras(intent);
                                        LoanAddUPIOrAccountActivity.this.startActivity(intent);
                                        LoanAddUPIOrAccountActivity.this.finish();
                                    }
                                } else if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.STOP_FLOW)) {
                                    if (response.getMessageContent().hasHeaderDetail()) {
                                        // The server header becomes the dialog title and the
                                        // header detail becomes its body, because
                                        // showMessageDialog sets the title from its first argument
                                        // and the message from its second.
                                        showMessageDialog(response.getMessageContent().getHeader(), response.getMessageContent().getHeaderDetail(), "ok");
                                    } else {
                                        Toast.makeText(getBaseContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                                    }
                                } else if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.FAILED)) {
                                    Toast.makeText(getBaseContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error can arrive after the screen started finishing or the dialog
                        // was closed, so it is cancelled only when still showing.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                        Toast.makeText(getBaseContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                    }
                });

        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(r, new DefaultRetryPolicy(30000, 0, 0f));

    }

    /**
     * Shows a failure-icon dialog whose only button dismisses it. The first argument is the title
     * and the second is the body, despite the parameter names. On API 21 and later the app's
     * AppCompat dialog style is applied.
     */
    private void showMessageDialog(String alertMessage, String header, String positiveBtnText) {
        androidx.appcompat.app.AlertDialog.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new
                    androidx.appcompat.app.AlertDialog.Builder(LoanAddUPIOrAccountActivity.this, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new androidx.appcompat.app.AlertDialog.Builder(LoanAddUPIOrAccountActivity.this);
        }

        builder.setMessage(header);
        builder.setTitle(alertMessage);
        builder.setIcon(R.drawable.ic_failed);
        builder.setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * Acts only on the first verification type. UPI picks a screen from the saved UPI progress,
     * IMPS opens AddLoanAccountActivity, and any other type does nothing. The list must not be
     * empty, since get(0) would throw; both callers only reach here with at least one type. UPI
     * routing: profile and VPA present opens the register-account screen or reruns the SIM check;
     * profile without VPA creates a VPA; no profile creates one if the device is verified, else
     * runs the SIM check.
     */
    private void routeByVerificationType(List<ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE> accountVerificationTypeList, ProtoLoanBankAndAccountDetails.Response.BankInfo bankInfo) {
        if (accountVerificationTypeList.get(0) == ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE.UPI) {

            boolean isImpsSupported = false;

            // IMPS anywhere in the list lets the next UPI screen offer adding an account, through
            // selectedBankBundle and canAddAccount.
            for (ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE v : accountVerificationTypeList) {
                if (v == ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE.IMPS) {
                    isImpsSupported = true;
                }
            }

            ((DordaLinApplication) getApplication()).setActive(true);
            // Cleared before any launch, so every UPI_IS_REGISTERED_WITH_COMMON_LIB extra sent
            // from this path reads false unless something else changes it in between.
            DordaLinApplication.getInstance().setLogoutPending(false);
            SecureSettings secureSettings = SecureSettings.getInstance();
            boolean isProfileCreated = secureSettings.getBoolean("upi_is_profile_created", false);
            boolean isDeviceVerified = secureSettings.getBoolean("IS_DEVICE_VERIFIED", false);
            boolean isVpaCreated = secureSettings.getBoolean("upi_is_vpa_created", false);
            // Each of these variables starts as null, so its isEmpty test always passes and the
            // value always comes from SecureSettings, defaulting to an empty string.
            String vpa = null;
            if (StringUtils.isEmpty(vpa)) {
                vpa = secureSettings.getString("CREATED_VPA", "");
            }

            String UPI_KEY_CODE = null;
            if (StringUtils.isEmpty(UPI_KEY_CODE)) {
                UPI_KEY_CODE = secureSettings.getString("UPI_KEY_CODE", "");
            }

            String UPI_KEY_INDEX = null;
            if (StringUtils.isEmpty(UPI_KEY_INDEX)) {
                UPI_KEY_INDEX = secureSettings.getString("UPI_KEY_INDEX", "");
            }

            String RETURNED_NO = null;
            if (StringUtils.isEmpty(RETURNED_NO)) {
                RETURNED_NO = secureSettings.getString("returned_number", "");
            }

            String DEVICE_ID = null;
            if (StringUtils.isEmpty(DEVICE_ID)) {
                DEVICE_ID = secureSettings.getString("DEVICE_ID", "");
            }

            String UPI_HANDLE = null;
            if (StringUtils.isEmpty(UPI_HANDLE)) {
                UPI_HANDLE = secureSettings.getString("UPI_HANDLE", "");
            }

            String SMS_MESSAGE = null;
            if (StringUtils.isEmpty(SMS_MESSAGE)) {
                SMS_MESSAGE = secureSettings.getString("sms_message", "");
            }

            String psp_long_code = null;
            if (StringUtils.isEmpty(psp_long_code)) {
                // UPI_PSP_LONG_CODE is written by fetchUpiData, so it stays empty until that call
                // has succeeded at least once.
                psp_long_code = secureSettings.getString("UPI_PSP_LONG_CODE", "");
            }

            if (isProfileCreated) {
                if (isVpaCreated) {
                    // With no UPI_MODULUS stored and a UPI bank name starting with a fixed
                    // lowercase prefix, the SIM check runs again in registration mode. startsWith
                    // is case-sensitive, so the name must already be lowercase to match.
                    if (StringUtils.isEmpty(secureSettings.getString("UPI_MODULUS", null)) && bankInfo.getUpiBankDetail().getBankName().startsWith("idfc")) {

                        boolean isDualSim = false;
                        try {
                            // If the SIM state cannot be read, the error is logged and the device
                            // is treated as single-SIM.
                            isDualSim = SimUtil.hasDualSim(this);
                        } catch (SimAccessException e) {
                            Logger.info(TAG, e.toString());
                        }

                        // Registration mode forwards the saved key and identity values but passes
                        // false for isAccountExist, whereas the no-profile call below passes
                        // accountExists.
                        startUpiRegistration(true, bankInfo.getUpiBankDetail().getBankName(),
                                bankInfo.getUpiBankDetail().getBankIin(),
                                isDualSim,
                                psp_long_code,
                                UPI_KEY_CODE,
                                UPI_KEY_INDEX,
                                RETURNED_NO,
                                DEVICE_ID,
                                UPI_HANDLE,
                                vpa,
                                false);

                    } else {
                        Intent intent = new Intent(this, UPIRegisterAccountActivity.class);
                        intent.putExtra("upi_bank_selected", bankInfo.getUpiBankDetail().getBankName());
                        intent.putExtra("upi_selected_bank_iin", bankInfo.getUpiBankDetail().getBankIin());
                        intent.putExtra("UPI_KEY_CODE", UPI_KEY_CODE);
                        intent.putExtra("UPI_KEY_INDEX", UPI_KEY_INDEX);
                        intent.putExtra("returned_number", RETURNED_NO);
                        intent.putExtra("DEVICE_ID", DEVICE_ID);
                        intent.putExtra("UPI_HANDLE", UPI_HANDLE);
                        intent.putExtra("UPI_VPA", vpa);
                        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                        intent.putExtra("UPI_ACCOUNT_EXIST", accountExists);
                        // Reads the value saved by an earlier SIM check, defaulting to false if
                        // none has run.
                        intent.putExtra("ONLY_UC_NUMBER_ALLOWED", secureSettings.getBoolean("ONLY_UC_NUMBER_ALLOWED", false));
                        intent.putExtra("bundle", dataBundle);
                        intent.putExtra("shouldKeepBanks", true);
                        intent.putExtra("flowInLending", true);
                        // The bank is bundled only when IMPS is supported; canAddAccount carries
                        // the same flag. The create-VPA and create-profile launches below follow
                        // the same pattern.
                        if (isImpsSupported) {
                            Bundle b = new Bundle();
                            b.putSerializable("singleBankBundle", bankInfo);
                            intent.putExtra("selectedBankBundle", b);

                        }
                        intent.putExtra("canAddAccount", isImpsSupported);
                        // UpiUtils.putUpiExtras runs after all screen-specific extras are set,
                        // just before launch.
                        UpiUtils.putUpiExtras(intent);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // The profile exists but no VPA has been created yet, so the user goes to VPA
                    // creation with the saved key and identity values.
                    Intent intent = new Intent(this, UPICreateVpaActivity.class);
                    intent.putExtra("upi_bank_selected", bankInfo.getUpiBankDetail().getBankName());
                    intent.putExtra("upi_selected_bank_iin", bankInfo.getUpiBankDetail().getBankIin());
                    intent.putExtra("UPI_KEY_CODE", UPI_KEY_CODE);
                    intent.putExtra("UPI_KEY_INDEX", UPI_KEY_INDEX);
                    intent.putExtra("returned_number", RETURNED_NO);
                    intent.putExtra("DEVICE_ID", DEVICE_ID);
                    intent.putExtra("UPI_HANDLE", UPI_HANDLE);
                    intent.putExtra("UPI_ACCOUNT_EXIST", accountExists);
                    intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                    intent.putExtra("ONLY_UC_NUMBER_ALLOWED", secureSettings.getBoolean("ONLY_UC_NUMBER_ALLOWED", false));
                    intent.putExtra("bundle", dataBundle);
                    intent.putExtra("shouldKeepBanks", true);
                    intent.putExtra("flowInLending", true);
                    if (isImpsSupported) {
                        Bundle b = new Bundle();
                        b.putSerializable("singleBankBundle", bankInfo);
                        intent.putExtra("selectedBankBundle", b);
                    }
                    intent.putExtra("canAddAccount", isImpsSupported);
                    UpiUtils.putUpiExtras(intent);
                    startActivity(intent);
                    finish();
                }
            } else {
                // SIM state is checked up front because both outcomes below forward it.
                boolean isDualSim = false;
                try {
                    isDualSim = SimUtil.hasDualSim(this);
                } catch (SimAccessException e) {
                    Logger.info(TAG, e.toString());
                }
                // A verified device can create its profile directly and gets the saved SMS text.
                // An unverified one first goes through the server SIM check.
                if (isDeviceVerified) {
                    Intent intent = new Intent(this, UPICreateProfileActivity.class);
                    intent.putExtra("upi_bank_selected", bankInfo.getUpiBankDetail().getBankName());
                    intent.putExtra("upi_selected_bank_iin", bankInfo.getUpiBankDetail().getBankIin());
                    intent.putExtra("upi_is_dual_sim", isDualSim);
                    intent.putExtra("returned_number", RETURNED_NO);
                    intent.putExtra("DEVICE_ID", DEVICE_ID);
                    intent.putExtra("sms_received", SMS_MESSAGE);
                    intent.putExtra("UPI_ACCOUNT_EXIST", accountExists);
                    intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                    intent.putExtra("bundle", dataBundle);
                    intent.putExtra("shouldKeepBanks", true);
                    intent.putExtra("flowInLending", true);
                    if (isImpsSupported) {
                        Bundle b = new Bundle();
                        b.putSerializable("singleBankBundle", bankInfo);
                        intent.putExtra("selectedBankBundle", b);
                    }
                    intent.putExtra("canAddAccount", isImpsSupported);
                    UpiUtils.putUpiExtras(intent);
                    startActivity(intent);
                    finish();

                } else {
                    // The key and identity fields are passed as blanks, and with isUpiRegistration
                    // false startUpiRegistration does not forward them.
                    startUpiRegistration(false, bankInfo.getUpiBankDetail().getBankName(),
                            bankInfo.getUpiBankDetail().getBankIin(),
                            isDualSim,
                            psp_long_code,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            accountExists);
                }
            }
        } else if (accountVerificationTypeList.get(0) == ProtoLoanBankAndAccountDetails.Response.ACCOUNT_VERIFICATION_TYPE.IMPS) {
            // go for IMPS
            Intent intent = new Intent(LoanAddUPIOrAccountActivity.this, AddLoanAccountActivity.class);
            // Uses the same bundle keys as the Add Account button in showVerificationDialog, so
            // AddLoanAccountActivity gets identical input from either path.
            Bundle bundle = new Bundle();
            bundle.putSerializable("bank_data", bankInfo);
            bundle.putLong("loanTransId", loanTransId);
            bundle.putLong("creditLineId", creditLineId);
            bundle.putSerializable("response", loanResponse);
            intent.putExtra("dataBundle", bundle);
            startActivity(intent);
            finish();
        }
    }
}
