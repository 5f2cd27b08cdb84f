/*
 * Lets the user narrow down a bank branch step by step and returns the chosen IFSC code to the
 * calling activity. Picking a bank from its dropdown requests states, picking a state requests
 * cities, and picking a city requests branches. Each step calls fetchIfscData with a type, and the
 * response callback fills the next dropdown or the result list. Editing an earlier field clears
 * the later ones and disables branch search. Once branches are loaded, the search fields are
 * hidden, typing filters the list, and tapping a row finishes with the code in the result Intent.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.SearchableListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoFetchIFSCCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindIFSCCodeActivity extends LoginProtectedActivity {

    /**
     * Used both as the log tag and as the Volley request tag, so onDestroy can cancel the requests
     * this screen queued.
     */
    private static final String TAG = FindIFSCCodeActivity.class.getSimpleName();

    private ProgressBar progressBar;
    private TextInputLayout stateLayout, cityLayout, bankNameLayout;
    private AutoCompleteTextView bankInput, stateInput, cityInput;
    private EditText branchInput;
    private ListView resultList;
    /**
     * Backing list shared with resultAdapter. It is cleared and refilled in place, and the adapter
     * shows the new rows after notifyDataSetChanged.
     */
    private List<String> results;
    private SearchableListAdapter resultAdapter;
    private TextWatcher branchWatcher, stateWatcher, bankNameWatcher;

    /**
     * True while the branch result list replaces the search form; the up action reads it to return
     * to the form instead of closing.
     */
    private boolean resultsVisible = false;

    /**
     * This method is used to check for internet connection.
     *
     * @return boolean.
     * True: If connection exist.
     * False: If no internet connection.
     */
    private boolean checkInternetConnection() {
        // Returns true at once when a network is available. Otherwise it shows a no-connectivity
        // dialog, whose positive button does nothing further, and returns false.
        final NetworkChecker internetConnectionChecker = new NetworkChecker(this);
        boolean isConnected = internetConnectionChecker.isNetworkAvailable();
        if (isConnected) {
            return true;
        } else {
            String dialogHeader = getResources().getString(R.string.header_no_internet_connectivity);
            String dialogMessage = getResources().getString(R.string.message_no_internet_connection);
            String positiveButtonLabel = getResources().getString(R.string.Okay);
            String negativeButtonLabel = getResources().getString(R.string.cancel);
            final MaterialDialog.Builder mainThreadDialogFactory = new MainThreadDialogFactory(this);

            mainThreadDialogFactory.title(dialogHeader);
            mainThreadDialogFactory.content(dialogMessage);
            mainThreadDialogFactory.positiveText(positiveButtonLabel);
            mainThreadDialogFactory.negativeText(negativeButtonLabel);
            mainThreadDialogFactory.iconRes(R.drawable.error);
            mainThreadDialogFactory.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog mAlert) {

                }
            });
            mainThreadDialogFactory.show();
        }
        return false;
    }

    private void setupViews() {

        bankNameLayout = findViewById(R.id.input_layout_bank_name);
        bankInput = findViewById(R.id.input_bank_name);
        String[] banks = this.getResources().getStringArray(R.array.payee_banks);
        ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_list_item, banks);
        bankInput.setAdapter(bankAdapter);

        stateLayout = findViewById(R.id.input_layout_bank_state);
        stateInput = findViewById(R.id.input_bank_state);

        cityLayout = findViewById(R.id.input_layout_bank_city);
        cityInput = findViewById(R.id.input_bank_city);

        branchInput = findViewById(R.id.input_branch_detail);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        resultList = findViewById(R.id.ifsc_branch_list);
        results = new ArrayList<String>();
        resultAdapter = new SearchableListAdapter(this, results);
        resultList.setAdapter(resultAdapter);

        // A bank passed in by the caller is placed in the field. Setting text this way does not
        // request states, which only follows a pick from the dropdown, and the bank watcher is not
        // attached yet.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String selectedBank = bundle.getString("selected_bank");
            bankInput.setText(selectedBank);
        }

        // Branch search stays disabled until showBranchResults loads a non-empty branch list.
        branchInput.setEnabled(false);
        branchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value != null) {
                    // Narrows the shown rows to those matching the typed text, using the adapter's
                    // own filter.
                    resultAdapter.getFilter().filter(value);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        branchInput.addTextChangedListener(branchWatcher);

        bankNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new bank invalidates the earlier state and city picks. Clearing the state here
                // also fires stateWatcher, which clears the city again.
                branchInput.setEnabled(false);
                stateInput.setText("");
                cityInput.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        bankInput.addTextChangedListener(bankNameWatcher);

        stateWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new state invalidates the chosen city and disables branch search until a new
                // branch list arrives.
                branchInput.setEnabled(false);
                cityInput.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        stateInput.addTextChangedListener(stateWatcher);
    }

    /**
     * Undoes showResultList: brings back the three search fields and detaches the filter watcher
     * so edits no longer filter the hidden list. It then moves focus to the city field.
     */
    private void showSearchForm() {
        // show search form
        bankNameLayout.setVisibility(View.VISIBLE);
        stateLayout.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.VISIBLE);
        resultsVisible = false;
        branchInput.clearFocus();
        branchInput.removeTextChangedListener(branchWatcher);
        focusAndShowKeyboard(cityInput);
        resultList.setVisibility(View.GONE);
    }

    private void setupListeners() {
        bankInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                progressBar.setVisibility(View.VISIBLE);
                // Sends the current bank, state and city text; only the bank is expected to be
                // filled at this step.
                fetchIfscData("GET_STATES");
                hideKeyboard(bankInput);
            }
        });

        stateInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                progressBar.setVisibility(View.VISIBLE);
                fetchIfscData("GET_CITIES");
                hideKeyboard(stateInput);
            }
        });
        cityInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                progressBar.setVisibility(View.VISIBLE);
                fetchIfscData("GET_IFSC_CODE");
                hideKeyboard(cityInput);
            }
        });

        resultList.setTextFilterEnabled(true);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are built as code, a space, then branch text, so the first space-separated
                // token is the code. For example, the row "CODE1 Main Road" returns "CODE1".
                String selectedItem = (String) resultAdapter.getItem(position);
                if (selectedItem != null) {
                    String ifscCode = selectedItem.split(" ")[0];
                    // send ifsc data to calling activity and finish this activity
                    Intent ifscDetail = new Intent();
                    ifscDetail.putExtra("ifscCode", ifscCode);
                    setResult(RESULT_OK, ifscDetail);
                    finish();
                }
            }
        });

        branchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the branch field switches to the result view and re-attaches the filter
                // watcher. Returning false lets the field still handle the touch as usual.
                resultList.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(branchInput);
                branchInput.addTextChangedListener(branchWatcher);
                showResultList();
                return false;
            }
        });
    }

    private void showResultList() {
        resultAdapter.notifyDataSetChanged();
        bankNameLayout.setVisibility(View.GONE);
        stateLayout.setVisibility(View.GONE);
        cityLayout.setVisibility(View.GONE);
        resultsVisible = true;
    }

    /**
     * Builds one request from the current field texts, with the branch name always empty.
     * GET_STATES maps to STATE, GET_CITIES to CITY, and any other string to IFSC. The response
     * callback routes by the info type the response carries, not by the type that was sent.
     */
    private void fetchIfscData(String type) {
        UserData userData = UserDataManager.getInstance().getUserData();
        ProtoFetchIFSCCode.Request.Builder builder = ProtoFetchIFSCCode.Request.newBuilder();
        builder.setCustomerId(userData.getCustomerId());
        builder.setBankName(bankInput.getText().toString());
        builder.setStateName(stateInput.getText().toString());
        builder.setCityName(cityInput.getText().toString());
        builder.setBranchName("");

        if (type.equalsIgnoreCase("GET_STATES")) {
            builder.setInfoType(ProtoFetchIFSCCode.Request.INFO_TYPE.STATE);
        } else if (type.equalsIgnoreCase("GET_CITIES")) {
            builder.setInfoType(ProtoFetchIFSCCode.Request.INFO_TYPE.CITY);
        } else {
            builder.setInfoType(ProtoFetchIFSCCode.Request.INFO_TYPE.IFSC);
        }

        ProtoFetchIFSCCode.Request request = builder.build();
        Logger.info(TAG, " Request " + request);

        Request<ProtoFetchIFSCCode.Response> protoRequest = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/app_server/customer/ifsc_code",
                request, ProtoFetchIFSCCode.Response.getDefaultInstance(), new Response.Listener<ProtoFetchIFSCCode.Response>() {
            @Override
            public void onResponse(ProtoFetchIFSCCode.Response response) {
                progressBar.setVisibility(View.GONE);
                // A non-success status shows a not-found message chosen by the response's info
                // type.
                if (response.getStatus().equals(ProtoFetchIFSCCode.Response.STATUS_CODES.SUCCESS)) {
                    if (response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.STATE)) {
                        showStates(response);
                    } else if (response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.CITY)) {
                        showCities(response);
                    } else {
                        showBranchResults(response);
                    }
                } else if (response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.STATE)) {
                    showToast("No matching State found!");
                } else if (response.getInfoType().equals(ProtoFetchIFSCCode.Response.INFO_TYPE.CITY)) {
                    showToast("No matching City found!");
                } else {
                    showToast("No IFSC Code found!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressBar.setVisibility(View.GONE);
                // A failure carrying a network response whose status is not 200 shows the
                // fetch-error message. A failure with no response at all is reported as no
                // internet.
                if (volleyError != null && volleyError.networkResponse != null) {
                    if (volleyError.networkResponse.statusCode != 200) {
                        onFetchError();
                    }
                } else {
                    onNoInternet();
                }
            }
        });

        protoRequest.setTag(TAG);
        // The retry policy gives a 70 second timeout with no retries.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onNoInternet() {
        showToast("Not able to connect to internet!");
    }

    public void onFetchError() {
        showToast("Unable to get Ifsc Code now. Please try later.");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_find_ifsc);

        //setup toolbar
        Toolbar toolbar = initToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(16)
            public void onClick(View v) {
                // The toolbar arrow navigates to AddPayeeActivity as the parent screen.
                // navigateUpToFromChild needs API 16, hence the annotation.
                navigateUpToFromChild(FindIFSCCodeActivity.this, Intent.makeMainActivity(
                        new ComponentName(FindIFSCCodeActivity.this, AddPayeeActivity.class)));
            }
        });

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getIntent().getStringExtra("calling-activity");

        setupViews();
        setupListeners();
        checkInternetConnection();
    }

    @Override
    protected void onDestroy() {
        // Cancels queued requests tagged with TAG, so their callbacks are not delivered to views
        // of a destroyed screen.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).cancelRequests(TAG);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // While results are showing, up returns to the search form; otherwise it closes
                // the screen.
                if (!resultsVisible) {
                    finish();
                } else {
                    showSearchForm();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showBranchResults(ProtoFetchIFSCCode.Response response) {
        // The branch map arrives as a JSON string and is parsed as code to branch text. An empty
        // map changes nothing, leaving the form and any earlier results as they were.
        Map<String, String> ifscData = new Gson().fromJson(response.getIfscBankMap(), Map.class);
        if (ifscData.size() > 0) {
            branchInput.setEnabled(true);
            resultList.setVisibility(View.VISIBLE);

            focusAndShowKeyboard(branchInput);
            branchInput.addTextChangedListener(branchWatcher);

            // Refills the shared list in place, then empties the branch field so filtering starts
            // from the full list.
            results.clear();
            for (Map.Entry<String, String> entry : ifscData.entrySet()) {
                results.add(entry.getKey() + " " + entry.getValue());
            }
            resultAdapter.notifyDataSetChanged();
            branchInput.setText("");

            // hide fields
            bankNameLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
            cityLayout.setVisibility(View.GONE);
            resultsVisible = true;
        }
    }

    private void showStates(ProtoFetchIFSCCode.Response response) {
        // Expects a JSON object whose "states" key holds a list of names; those names become the
        // state dropdown options.
        Map<String, List<String>> ifscData = new Gson().fromJson(response.getIfscBankMap(), Map.class);
        String[] states = new String[ifscData.get("states").size()];
        states = ifscData.get("states").toArray(states);

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.custom_simple_list_item, states);
        stateInput.setAdapter(stateAdapter);

        stateInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(stateInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * The window is told to keep the soft keyboard visible only when the view actually takes
     * focus.
     */
    private void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void showCities(ProtoFetchIFSCCode.Response response) {
        Map<String, List<String>> ifscData = new Gson().fromJson(response.getIfscBankMap(), Map.class);
        // Same shape as showStates, but reads the "cities" key and fills the city dropdown.
        String[] cities = new String[ifscData.get("cities").size()];
        cities = ifscData.get("cities").toArray(cities);

        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.custom_simple_list_item, cities);
        cityInput.setAdapter(cityAdapter);

        cityInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(cityInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
