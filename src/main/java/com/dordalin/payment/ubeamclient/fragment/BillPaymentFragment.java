/*
 * Lets the user pick a biller in one category, fill in that biller's input fields, and optionally
 * fetch the current bill before handing the amount and parameters to the interaction listener for
 * payment. onCreateView binds the views, then loadBillerOptions finds the category from the
 * arguments and the stored BillerDetail records and fills the spinner. Picking a biller sets
 * selectedBiller and builds one input row per field through BillParamsAdapter. The single action
 * button either fetches the bill or pays; both paths first call validateInputs, which rebuilds the
 * shared paramDetails list that fetchBill and submitBill then read. Editing a non-amount field
 * after a fetch puts the screen back into fetch mode, and pickContact with onActivityResult fills
 * a chosen row with digits from a contact.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BillDetailsDisplay;
import com.dordalin.payment.ubeamclient.adapter.BillDetailsAdapter;
import com.dordalin.payment.ubeamclient.adapter.BillParamsAdapter;
import com.dordalin.payment.ubeamclient.adapter.OperatorListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.BillDetails;
import com.dordalin.payment.ubeamclient.model.BillParam;
import com.dordalin.payment.ubeamclient.model.BillerCategory;
import com.dordalin.payment.ubeamclient.model.BillerDataModel;
import com.dordalin.payment.ubeamclient.model.FieldDetailModel;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.upay.protocol.ProtoGetBalance;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentFragment extends BaseFragment implements View.OnClickListener, BillParamsAdapter.OnDoneListener {
    /**
     * Used both as the log tag and as the Volley request tag in fetchBill.
     */
    public final static String TAG = BillPaymentFragment.class.getSimpleName();
    private LinearLayout mLlBillDetails;
    private Button mBtnPayAndFetch;
    private TextInputLayout mTilAmount;
    private RecyclerView mRvBillDetails;
    private TextView mTvBillDetails;
    private RecyclerView mRvIpParam;
    private TextView mTvAmountInfo;
    private TextView mTvDisclaimer;
    private BillParamsAdapter mBillParamsAdapter;
    /**
     * Full detail set from the last fetch, set only when the server sent more detail rows than fit
     * inline; openBillDetails does nothing while it is null.
     */
    private BillDetails mBillDetails;

    /**
     * Reads CATEGORY_NAME from the arguments, finds the matching category in the stored biller
     * records and fills the spinner with its billers. Without arguments, mArgs stays null and
     * nothing is loaded. It must run after bindViews, because it writes into mSpBillers and
     * mTvDisclaimer.
     */
    public void loadBillerOptions() {
        if (getArguments() != null) {
            mArgs = getArguments();
            categoryName = mArgs.getString("CATEGORY_NAME");
        }
        if (mArgs != null) {
            billers = new ArrayList<>();
            billers = BillerDetail.findAll();
            // No stored biller records leaves the spinner without an adapter, so no biller can be
            // chosen.
            if (billers == null) return;
            billerNames = new ArrayList<>();
            billerIds = new ArrayList<>();
            // Index 0 is a placeholder with an empty logo. billerNames and billerIds (the logo URLs
            // OperatorListAdapter shows) stay parallel, and position 0 means no biller is selected.
            billerNames.add("Select Biller here");
            billerIds.add("");
            // The category name is matched ignoring case, and there is no break, so if several
            // records hold a matching category the last one wins.
            for (BillerDetail oo : billers) {
                for (BillerCategory c : oo.getBillerCategories()) {
                    if (c.getCategoryName().equalsIgnoreCase(categoryName)) {
                        selectedCategory = c;
                    }
                }
            }
            // If no category matches, the spinner is not set up and the disclaimer stays hidden.
            if (selectedCategory != null) {
                billerOptions = selectedCategory.getBillerList();
                for (BillerDataModel billerOption : billerOptions) {
                    String billName = billerOption.getBillerName();
                    String billerId = billerOption.getBillerLogoUrl();
                    billerNames.add(billName);
                    billerIds.add(billerId);
                }
                // Builds the adapter from the parallel name and logo lists, and may preselect a
                // biller for a repeat payment.
                setupBillerSpinner();
                if (!StringUtils.isEmpty(selectedCategory.getDisclaimerText())) {
                    mTvDisclaimer.setVisibility(View.VISIBLE);
                    mTvDisclaimer.setText(selectedCategory.getDisclaimerText());
                }
            }
        }
    }

    /**
     * Category chosen by loadBillerOptions; its id is sent with both the fetch request and the
     * payment.
     */
    private BillerCategory selectedCategory;
    private Bundle mArgs;
    private String categoryName;
    /**
     * Billers are matched later by name against billerOptions, not by spinner position.
     */
    private List<BillerDetail> billers;
    private List<String> billerNames;
    private List<String> billerIds;
    private List<BillerDataModel> billerOptions;

    /**
     * validateInputs rebuilds paramDetails from the input rows before submitBill reads it, so the
     * payment never uses values left from an earlier fetch.
     */
    private void proceedToPay() {
        if (validateInputs("Proceed to pay")) {
            submitBill(paramDetails);
        }
    }

    /**
     * Elapsed-realtime timestamp of the last accepted click, used to debounce the action button
     * and the details link.
     */
    private long mLastClickTime = 0;
    private CheckBox mCbFutureBills;

    @Override
    public void onClick(View view) {
        // Clicks less than 1000 ms after the last accepted one are dropped. For example, with a
        // click accepted at 5000 ms, one at 5800 is ignored and one at 6000 goes through.
        // Programmatic clicks from onDone and setupParams pass through this check too.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Hides the keyboard before acting, so error hints on the fields are not covered by it.
        if (getContext() != null) {
            UIUtil.hideSoftInput(getContext(), view);
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.button_pay_and_fetch:
                // Fetch runs only when the label reads "GET BILL" ignoring case; any other label,
                // such as the one set from R.string.recharge after a fetch, takes the payment
                // path.
                if (mBtnPayAndFetch.getText().toString().equalsIgnoreCase("GET BILL")) {
                    getBill();
                } else {
                    proceedToPay();
                }
                break;
            case R.id.text_bill_details:
                openBillDetails();
                break;
        }
    }

    /**
     * Opens the full list of bill details saved by storeBillDetails; BillDetails goes into the
     * intent as an extra under BILL_DETAILS_DISPLAY_EXTRAS.
     */
    private void openBillDetails() {
        if (mBillDetails != null) {
            Intent detailsIntent = new Intent(getActivity(), BillDetailsDisplay.class);
            detailsIntent.putExtra("BILL_DETAILS_DISPLAY_EXTRAS", mBillDetails);
            startActivity(detailsIntent);
        }
    }

    /**
     * Validation without the amount checks, because no amount is known before the bill is fetched.
     */
    private void getBill() {
        if (validateInputs("Get bill")) {
            fetchBill(paramDetails);
        }
    }

    private AppCompatSpinner mSpBillers;

    /**
     * When the fragment becomes visible, the keyboard is closed for both its own view and whatever
     * view holds focus in the activity; failures are only logged at verbose level.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //Make sure that we are currently visible
        if (this.getActivity() != null) {
            if (isVisibleToUser) {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        if (getView() != null)
                            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        if (getActivity().getCurrentFocus() != null) {
                            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                } catch (Exception e) {
                    Logger.verbose(TAG, "Closing keyboard", e);
                }
            }

        }
    }

    /**
     * Views are bound first because loading the billers writes into them. The selection listener
     * is attached after the adapter is in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_generic_payment, container, false);
        bindViews(v);
        loadBillerOptions();
        setupSpinnerListener();
        return v;
    }

    private void bindViews(View v) {
        mSpBillers = v.findViewById(R.id.billers_spinner);
        mBtnPayAndFetch = v.findViewById(R.id.button_pay_and_fetch);
        mTvDisclaimer = v.findViewById(R.id.text_disclaimer);
        mRvBillDetails = v.findViewById(R.id.recycler_bill_details);
        mTilAmount = v.findViewById(R.id.text_input_lay_amount);
        mTvAmountInfo = v.findViewById(R.id.text_field_info_amount);
        mLlBillDetails = v.findViewById(R.id.lay_bill_details);
        mTvBillDetails = v.findViewById(R.id.text_bill_details);
        mRvIpParam = v.findViewById(R.id.recycler_ip_params);
        mCbFutureBills = v.findViewById(R.id.checkbox_generate_future_bills);
        mBtnPayAndFetch.setOnClickListener(this);
        mTvBillDetails.setOnClickListener(this);
    }

    /**
     * Each selection first clears the amount, detail and bound state of the previous biller, so
     * its limits cannot apply to the new one.
     */
    private void setupSpinnerListener() {
        mSpBillers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                clearBillState();
                // Position 0 is the "Select Biller here" placeholder, so the button stays disabled
                // until a real biller is chosen.
                if (i == 0) {
                    mBtnPayAndFetch.setEnabled(false);
                } else {
                    mBtnPayAndFetch.setEnabled(true);
                    // The selected name, not the position, is passed on; onBillerSelected matches
                    // it against billerOptions.
                    String itemAtPosition = (String) adapterView.getItemAtPosition(i);
                    onBillerSelected(itemAtPosition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Hides the input rows only when the list has children, and also hides the amount field and
     * the bill details. It then zeroes the priority count and both amount bounds, so a new biller
     * starts with no limits. The zeroed minAmount matters because validateInputs compares against
     * it without checking that it is positive.
     */
    private void clearBillState() {
        if (mRvIpParam != null && mRvIpParam.getChildCount() > 0) {
            mRvIpParam.setVisibility(View.GONE);
        }
        if (mTilAmount != null && mTilAmount.getVisibility() == View.VISIBLE) {
            mTilAmount.setVisibility(View.GONE);
            mTvAmountInfo.setVisibility(View.GONE);
        }
        if (mLlBillDetails != null) {
            mLlBillDetails.setVisibility(View.GONE);
        }
        if (priorityParamCount > 0) {
            priorityParamCount = 0;

        }
        if (minAmount > 0) {
            minAmount = 0;

        }
        if (maxAmount > 0) {
            maxAmount = 0;

        }
    }

    /**
     * With from_repeat set in the arguments, the biller named in BILLER_NAME is selected through
     * selectBiller; an unknown name falls back to the placeholder.
     */
    private void setupBillerSpinner() {

        OperatorListAdapter spinnerArrayAdapter = new OperatorListAdapter(getContext(), billerNames, billerIds);

        mSpBillers.setAdapter(spinnerArrayAdapter);
        if (mArgs != null) {
            fromRepeat = mArgs.getBoolean("from_repeat", false);
            if (fromRepeat) {
                selectBiller(mArgs.getString("BILLER_NAME", ""));
            }
        }

    }

    private boolean fromRepeat;
    private List<FieldDetailModel> inputParams;
    /**
     * Set by showBillDetails from its priority argument and zeroed on each biller change; it is
     * passed on to onProceedToPay.
     */
    private int priorityParamCount;
    /**
     * Lower amount bound from the last fetch; 0 means no lower bound in the amount watcher.
     */
    private double minAmount;
    /**
     * Upper amount bound from the last fetch; 0 means no upper bound in both the watcher and
     * validateInputs.
     */
    private double maxAmount;
    private ProgressDialog progressDialog;
    /**
     * Rebuilt by each validateInputs call; submitBill may append an "amount" entry to it before
     * serializing.
     */
    private List<BillParam> paramDetails = new ArrayList<>();
    private BillerDataModel selectedBiller;

    /**
     * Dismisses only when the activity is still alive and a dialog is showing, so the Volley
     * callbacks can call it even after the screen is closing.
     */
    private void hideProgress() {
        if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each call creates a new dialog. It cannot be cancelled, so the user waits until onResponse
     * or onErrorResponse dismisses it.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait while we fetch your bill....");
        progressDialog.show();
    }

    /**
     * Runs only when stored user data and a context exist; otherwise the click has no visible
     * effect. Each BillParam is mapped to a proto ParamDetails with the same name and value, and
     * only the NUMERIC and ALPHANUMERIC types set a proto data type.
     */
    private void fetchBill(List<BillParam> paramDetails) {
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData != null && getContext() != null) {
            showProgress();
            List<ProtoGetBalance.ParamDetails> paramDetailsList = new ArrayList<>();

            for (BillParam billParam : paramDetails) {
                ProtoGetBalance.ParamDetails.Builder paramBuilder
                        = ProtoGetBalance.ParamDetails.newBuilder();
                paramBuilder.setName(billParam.getName());
                paramBuilder.setValue(billParam.getValue());
                switch (billParam.getDataType()) {
                    case NUMERIC:
                        paramBuilder
                                .setDataType(ProtoGetBalance.ParamDetails.DATA_TYPE.NUMERIC);
                        break;
                    case ALPHANUMERIC:
                        paramBuilder
                                .setDataType(ProtoGetBalance.ParamDetails.DATA_TYPE.ALPHANUMERIC);
                        break;
                }
                paramDetailsList.add(paramBuilder.build());
            }

            // The customer id is sent as a string. The generate-bill flag comes from the checkbox
            // only while it is visible, as isFutureBillsChecked decides.
            ProtoGetBalance.Request getBalance
                    = ProtoGetBalance
                    .Request
                    .newBuilder()
                    .setCustomerId(String.valueOf(userData.getCustomerId()))
                    .setMsisdn(userData.getMsisdn())
                    .setCategoryId(selectedCategory.getCategoryId())
                    .setBillerId(selectedBiller.getBillerId())
                    .addAllCustomerDetails(paramDetailsList)
                    .setShouldGenerateBill(isFutureBillsChecked())
                    .build();

            Analytics.trackEvent("GET_BALANCE_API", "INITIATED");

            // POSTs the protobuf request and parses the reply against the Response default
            // instance.
            Request request
                    = new ProtoRequest<>(
                    Request.Method.POST
                    ,
                    "https://api.billpay.example/payment_server/customer/get_balance_bbps"
                    ,
                    getBalance,
                    ProtoGetBalance.Response.getDefaultInstance()
                    ,
                    new Response.Listener<ProtoGetBalance.Response>() {
                        @Override
                        public void onResponse(ProtoGetBalance.Response response) {
                            // The alert type starts as ALERT and is replaced by the response's own
                            // alert type when one is present.
                            hideProgress();
                            UIUtil.AlertType alertType = UIUtil.AlertType.ALERT;
                            if (response.hasAlertType()) {
                                switch (response.getAlertType()) {
                                    case SUCCESS_ALERT:
                                        alertType = UIUtil.AlertType.SUCCESS;
                                        break;
                                    case FAILURE_ALERT:
                                        alertType = UIUtil.AlertType.FAIL;
                                        break;
                                    case INFO_ALERT:
                                        alertType = UIUtil.AlertType.ALERT;
                                        break;
                                }
                            }
                            String alertTitle = "Sorry";
                            // A non-success status shows a dialog only when the server sent a
                            // message; with no message the progress dialog simply closes.
                            if (response == null || !response.getStatus().equals(ProtoGetBalance.Response.STATUS_CODES.SUCCESS)) {
                                if (response.hasErrorMessage() && !StringUtils.isEmpty(response.getErrorMessage())) {
                                    UIUtil.showStatusDialog(
                                            getContext()
                                            , alertType
                                            , StringUtils.isNotBlank((response.getAlertTitle())) ? response.getAlertTitle() : alertTitle
                                            , response.getErrorMessage(), "OK", null, null, null, true);
                                }
                            } else {
                                // Even a success status shows a dialog instead of the bill when an
                                // error message is present.
                                if (response.hasErrorMessage() && !StringUtils.isEmpty(response.getErrorMessage())) {
                                    if (response.hasAlertType()) {
                                        switch (response.getAlertType()) {
                                            case SUCCESS_ALERT:
                                                alertType = UIUtil.AlertType.SUCCESS;
                                                break;
                                            case FAILURE_ALERT:
                                                alertType = UIUtil.AlertType.FAIL;
                                                break;
                                            case INFO_ALERT:
                                                alertType = UIUtil.AlertType.ALERT;
                                                break;
                                        }
                                    }

                                    UIUtil.showStatusDialog(
                                            getContext()
                                            , alertType
                                            , StringUtils.isNotBlank((response.getAlertTitle())) ? response.getAlertTitle() : alertTitle
                                            , response.getErrorMessage(), "OK", null, null, null, true);
                                } else {
                                    //Show bill details
                                    showBillDetails(response.getBalance(),
                                            response.getMinAmount(),
                                            response.getMaxAmount(),
                                            response.getBillerDetailsList(),
                                            response.getIsAmoutFieldEditable(),
                                            response.getErrorMessage(),
                                            response.getNumOfPriorityParams(),
                                            response.getUtilityBillId(),
                                            response.getBillStatusText());
                                }
                            }
                        }
                    }
                    ,
                    new Response.ErrorListener() {
                        // Network or parse failures are logged and shown as one generic failure
                        // dialog.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error(TAG, error.getMessage());
                            hideProgress();
                            UIUtil.showStatusDialog(getContext(),
                                    UIUtil.AlertType.FAIL, "Sorry"
                                    , "Unable to fetch details please try again"
                                    , "OK", null, null, null, true);
                        }
                    }
                    );
            // The TAG lets requests from this screen be picked out in the Volley queue.
            request.setTag(TAG);
            // The retry policy allows a 70000 ms timeout with zero retries and a zero backoff
            // multiplier, so each fetch is made exactly once.
            VolleyManager
                    .getInstance(getContext(), ServerEnvironment.PRODUCTION)
                    .addRequestWithPolicy(request,
                            new DefaultRetryPolicy(70000, 0, 0));
        }
    }

    private BillDetailsAdapter billDetailsAdapter;

    /**
     * Shows a fetched bill. The future-bills checkbox is hidden, so later payments send false for
     * it. The button switches to the pay label, so the next click pays. The amount field is
     * filled, and up to the priority count of detail rows is listed.
     */
    private void showBillDetails(double amount, double minAmount, double maxAmount
            , List<ProtoGetBalance.ParamDetails> billDetails, boolean isAmountEditable,
                                 String errorMessage, int priorityParamCount, int priority
            , String statusText) {
        mCbFutureBills.setVisibility(View.GONE);
        // The caller passes an error message only when it is empty, so this branch shows a dialog
        // only if showBillDetails is called from elsewhere with a message.
        if (!StringUtils.isEmpty(errorMessage)) {
            UIUtil.showStatusDialog(getContext()
                    , UIUtil.AlertType.ALERT, "Sorry", errorMessage, "OK", null, null, null, true);
            return;
        } else {
            mBtnPayAndFetch.setText(R.string.recharge);
            // Each non-amount input gets a watcher. Any edit while the pay label is showing puts
            // the button back to the get-bill label and hides the amount state, so a bill fetched
            // for other values cannot be paid.
            for (
                    View touchable : mRvIpParam.getTouchables()
                    ) {
                if (touchable instanceof EditText) {
                    EditText paramInput = (EditText) touchable;
                    if (!String.valueOf(paramInput.getTag()).contains("amount")) {
                        paramInput.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence c, int start
                                    , int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence c, int start, int before, int count) {
                                if (String.valueOf(mBtnPayAndFetch.getText()).equalsIgnoreCase(getString(R.string.recharge))) {
                                    mBtnPayAndFetch.setText(R.string.get_bill);
                                    resetAmountState();
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }

                        });
                    }
                }
            }
            // Bounds are kept in fields so that validateInputs and the amount watcher read the
            // values from this fetch.
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.priorityParamCount = priority;
            /*Since we have the amount, lets see if it's editable or not*/
            mTilAmount.setVisibility(View.VISIBLE);
            mTvAmountInfo.setVisibility(View.VISIBLE);
            // The amount is written with String.valueOf, so 250 is shown as "250.0".
            mTilAmount.getEditText().setText(String.valueOf(amount));
            if (!isAmountEditable) {
                mTilAmount.getEditText().setEnabled(false);
            } else {
                mTilAmount.getEditText().setEnabled(true);
                // The watcher reads the bound fields, not the parameters, so it follows later
                // fetches. With minAmount 100, typing 50 sets "Amount cannot be less than 100.0".
                // Text that does not parse is ignored silently.
                mTilAmount.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.length() > 0) {
                            double checkAmount;
                            try {
                                checkAmount = Double.parseDouble(String.valueOf(mTilAmount.getEditText().getText()));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            if (BillPaymentFragment.this.minAmount > 0) {
                                if (checkAmount < BillPaymentFragment.this.minAmount) {
                                    mTilAmount.getEditText().setError("Amount cannot be less than " + BillPaymentFragment.this.minAmount);
                                }
                            }
                            if (BillPaymentFragment.this.maxAmount > 0) {
                                if (checkAmount > BillPaymentFragment.this.maxAmount) {
                                    mTilAmount.getEditText().setError("Amount cannot be greater than " + BillPaymentFragment.this.maxAmount);
                                }
                            }
                        }
                    }
                });
            }
            // When the priority count covers every detail row, everything is shown inline and the
            // link is hidden. Otherwise the link is shown and the full set is stored for the
            // details screen.
            if (billDetails != null && billDetails.size() > 0) {
                int totalBillDetails = billDetails.size();
                if (priorityParamCount >= totalBillDetails) {
                    mTvBillDetails.setVisibility(View.GONE);
                } else {
                    mTvBillDetails.setVisibility(View.VISIBLE);
                    storeBillDetails(billDetails, statusText);
                }
                // A priority of 0 or less, or one above the row count, is clamped to the row
                // count. For example, with 5 rows: priority 2 shows the link and 2 inline rows;
                // priority 0 shows the link and all 5 rows; priority 7 hides the link and shows 5
                // rows.
                if (priorityParamCount <= 0 || priorityParamCount > totalBillDetails) {
                    priorityParamCount = totalBillDetails;
                }
                if (mLlBillDetails != null) {
                    if (billDetails.size() > 0) {
                        mLlBillDetails.setVisibility(View.VISIBLE);
                    }
                }
                LinearLayoutManager billHolderManager = new LinearLayoutManager(getContext());
                mRvBillDetails.setLayoutManager(billHolderManager);
                // subList keeps the rows in server order, so the first priorityParamCount rows are
                // the ones shown inline.
                billDetailsAdapter = new BillDetailsAdapter(getContext(), billDetails.subList(0, priorityParamCount), R.layout.bill_details_holder);
                mRvBillDetails.setAdapter(billDetailsAdapter);
            }
        }
        // Also reached after the early dismissal in onResponse; the isShowing check in
        // hideProgress makes the second call a no-op.
        hideProgress();
    }

    /**
     * Packs the details for BillDetailsDisplay: the status field gets the biller id, the label
     * field gets the biller disclaimer, and the value field gets the server's status text. It
     * needs selectedBiller to be set.
     */
    private void storeBillDetails(List<ProtoGetBalance.ParamDetails> paramDetails, String statusText) {
        mBillDetails = new BillDetails();
        mBillDetails.setParamDetails(paramDetails);
        mBillDetails.setStatus(selectedBiller.getBillerId());
        mBillDetails.setLabel(selectedBiller.getDisclaimer());
        mBillDetails.setValue(statusText);
    }

    /**
     * Puts the screen back in its pre-fetch state and shows the future-bills checkbox again,
     * ticked.
     */
    private void resetAmountState() {
        if (mLlBillDetails != null) {
            mLlBillDetails.setVisibility(View.GONE);
        }
        mTilAmount.setVisibility(View.GONE);
        mTvAmountInfo.setVisibility(View.GONE);
        if (mCbFutureBills != null) {
            mCbFutureBills.setChecked(true);
            mCbFutureBills.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For fetch billers with a non-empty amount field, the total comes from that field and an
     * "amount" param is appended. Otherwise the total comes from the input row tagged "amount" and
     * is cut to a whole number, so "99.75" gives 99.
     */
    private void submitBill(List<BillParam> paramDetails) {
        double total = 0;
        if (selectedBiller.shouldFetch() && !StringUtils.isEmpty(mTilAmount.getEditText().getText())) {
            total = Double.valueOf(String.valueOf(mTilAmount.getEditText().getText()));
            BillParam.BillParamBuilder paramBuilder = new BillParam.BillParamBuilder();
            paramBuilder.withName("amount");
            paramBuilder.withValue(String.valueOf(mTilAmount.getEditText().getText()));
            paramDetails.add(paramBuilder.build());
        } else {
            for (
                    View touchable : mRvIpParam.getTouchables()
                    ) {
                if (touchable instanceof EditText) {
                    EditText paramInput = (EditText) touchable;
                    if (String.valueOf(paramInput.getTag()).equalsIgnoreCase("amount")) {
                        total = Double.valueOf(String.valueOf(paramInput.getText())).intValue();
                    }
                }
            }
        }

        // The first param's value is used as the customer reference, so at least one input row
        // must have been collected by validateInputs.
        String customerRef = paramDetails.get(0).getValue();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Params are serialized to JSON with Gson, including the appended amount entry when there
        // is one.
        String ipParams = gson.toJson(paramDetails, new com.google.gson.reflect.TypeToken<List<BillParam>>() {
        }.getType());
        // A total of 0 or less, such as "0.5" cut to 0 in the row branch, shows an alert instead
        // of paying.
        if (total > 0) {
            interactionListener.onProceedToPay(total, ipParams, selectedCategory.getCategoryId(), selectedBiller.getBillerId(), customerRef,
                    priorityParamCount,
                    isFutureBillsChecked());
        } else {
            UIUtil.showStatusDialog(getContext()
                    , UIUtil.AlertType.ALERT, "Alert !", "Amount should be at least ₹1 to proceed", "OK", null, null, null, true);
        }
    }

    /**
     * Prefill JSON, amount and the suggestion flag come from the arguments. The fragment is passed
     * to the adapter both as host and as its OnDoneListener.
     */
    private void setupParams(List<FieldDetailModel> params) {

        String ipParams = "";
        String amount = "";
        boolean isSuggestion = false;
        if (mArgs != null) {
            ipParams = mArgs.getString("PARAM_DETAILS_LIST_JSON", "");
            amount = mArgs.getString("amount", "");
            isSuggestion = mArgs.getBoolean("FROM_SUGGESTION", false);
        }
        mRvIpParam.setVisibility(View.VISIBLE);

        LinearLayoutManager paramsManager = new LinearLayoutManager(getContext());
        mRvIpParam.setLayoutManager(paramsManager);
        mBillParamsAdapter = new BillParamsAdapter(BillPaymentFragment.this, getContext(), params, ipParams, amount, BillPaymentFragment.this, selectedBiller.getBillerName(), categoryName);
        mRvIpParam.setAdapter(mBillParamsAdapter);
        // For a suggested fetch biller, the fetch starts without user input. The click is posted
        // with a 100 ms delay instead of made at once because validateInputs reads the laid-out
        // rows of mRvIpParam.
        if (isSuggestion) {
            if (selectedBiller.shouldFetch()) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBtnPayAndFetch != null) {
                            mBtnPayAndFetch.performClick();
                        }
                    }
                }, 100);


            }
        }

    }

    /**
     * Names are compared ignoring case, without a break, so with duplicate names the last match
     * wins and its rows replace the earlier ones.
     */
    private void onBillerSelected(String itemAtPosition) {
        for (BillerDataModel billerOption : billerOptions) {
            if (itemAtPosition.equalsIgnoreCase(billerOption.getBillerName())) {
                selectedBiller = billerOption;
                inputParams = selectedBiller.getFieldDetails();
                // The checkbox is only shown and ticked here; a biller without the checkbox leaves
                // its visibility as it was.
                if (selectedBiller.showGenerateBillCheckbox()) {
                    mCbFutureBills.setVisibility(View.VISIBLE);
                    mCbFutureBills.setChecked(true);
                }
                // An empty biller disclaimer leaves the category's or the previous biller's text
                // on screen.
                if (!StringUtils.isEmpty(selectedBiller.getDisclaimer())) {
                    mTvDisclaimer.setVisibility(View.VISIBLE);
                    mTvDisclaimer.setText(selectedBiller.getDisclaimer());
                }
                // Fetch billers start in get-bill mode; the others go straight to the pay label.
                if (billerOption.shouldFetch()) {
                    mBtnPayAndFetch.setText(R.string.get_bill);
                } else {
                    mBtnPayAndFetch.setText(R.string.recharge);
                }
                setupParams(inputParams);
            }
        }
    }

    /**
     * Checks the amount only on the pay path for fetch billers: it must not be empty, must parse,
     * must not be below minAmount, and must not be above maxAmount when that is positive. For
     * example, with minAmount 100, an amount of 99.5 fails. It then rebuilds paramDetails from
     * every row and stops at the first invalid one.
     */
    private boolean validateInputs(String toPay) {
        if (toPay.equals("Proceed to pay")) {
            if (selectedBiller.shouldFetch()) {
                if (StringUtils.isEmpty(mTilAmount.getEditText().getText())) {
                    mTilAmount.getEditText().setError("This field cannot be empty");
                    return false;
                } else if (mTilAmount.getEditText().length() > 0) {
                    double value;
                    try {
                        value = Double.parseDouble(String.valueOf(mTilAmount.getEditText().getText()));
                    } catch (NumberFormatException e) {
                        mTilAmount.getEditText().setError("Please enter a valid amount");
                        return false;
                    }
                    if (value < minAmount) {
                        mTilAmount.getEditText().setError("Amount cannot be less than " + minAmount);
                        return false;
                    }

                    if (maxAmount > 0 && value > maxAmount) {
                        mTilAmount.getEditText().setError("Amount cannot be greater than " + maxAmount);
                        return false;
                    }
                }
            }
        }

        // The list is cleared in place, because submitBill and fetchBill read this same instance.
        if (paramDetails.size() > 0) {
            paramDetails.clear();
        }
        // Row i is checked against inputParams.get(i), so the laid-out child order must match the
        // field order from the biller.
        for (int i = 0; i < mRvIpParam.getChildCount(); i++) {
            View paramsItemView = mRvIpParam.getChildAt(i);
            TextInputLayout textInputLayout = paramsItemView
                    .findViewById(R.id.text_input_lay);
            // The EditText tag holds the parameter name sent to the server.
            String key = (String) textInputLayout.getEditText().getTag();
            String value = String.valueOf(textInputLayout.getEditText().getText());

            // A required field that is empty gets an error and fails validation.
            if (!inputParams.get(i).isOptional() && StringUtils.isEmpty(String.valueOf(textInputLayout.getEditText().getText()))) {
                textInputLayout.getEditText().setError("This field cannot be empty");
                return false;
            }
            // A non-empty value must match the whole validation regex, because String.matches
            // anchors both ends; on failure, the field's help text is shown as the error.
            if (value != null && !StringUtils.isEmpty(value)) {
                if (!value.matches(inputParams.get(i).getValidationRegex())) {
                    textInputLayout.getEditText().setError(inputParams.get(i).getHelpText());
                    return false;
                }
            }
            BillParam.BillParamBuilder paramBuilder = new BillParam.BillParamBuilder();
            paramBuilder.withName(key);
            paramBuilder.withValue(value);
            // Types other than NUMERIC and ALPHANUMERIC leave the builder's default data type.
            switch (inputParams.get(i).getDataType()) {
                case NUMERIC:
                    paramBuilder.withDataType(BillParam.DataType.NUMERIC);
                    break;
                case ALPHANUMERIC:
                    paramBuilder.withDataType(BillParam.DataType.ALPHANUMERIC);
                    break;
            }
            paramDetails.add(paramBuilder.build());
        }
        return true;
    }

    /**
     * Row index set by pickContact and read when the picker returns, so that the number lands in
     * the row that asked for it.
     */
    private int contactTargetIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 198 pairs this handler with pickContact; other results go straight to
        // super.
        if (requestCode == 198 && resultCode == Activity.RESULT_OK) {
            // Input field of the row that asked for a contact
            BillParamsAdapter.BillParamsViewHolder viewHolder = (BillParamsAdapter.BillParamsViewHolder) mRvIpParam.findViewHolderForAdapterPosition(contactTargetIndex);
            if (viewHolder == null) {
                // The row is not laid out (scrolled off or not yet bound), so there is no field to fill.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            View paramsItemView = viewHolder.itemView;
            EditText editText = paramsItemView
                    .findViewById(R.id.edit_text_ip_param);
            Cursor cursor = null;
            try {
                // Get the URI and query the content provider for the phone number
                Uri contactUri = data.getData();
                if (getContext() != null && getContext().getContentResolver() != null && contactUri != null) {
                    cursor = getContext().getContentResolver().query(contactUri, null, null, null, null);
                }
                if (cursor != null) {
                    // An empty cursor is left after the last row by moveToFirst, so the loop body
                    // never runs.
                    cursor.moveToFirst();
                    // Each returned row is written to the field in turn, so with several rows the
                    // last valid number is what stays.
                    while (!cursor.isAfterLast()) {
                        String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // The row's crop length decides how many trailing digits are kept; see
                        // extractDigits.
                        String validatedNumber = extractDigits(number, inputParams.get(contactTargetIndex).getCropLength(), categoryName);
                        if (StringUtils.isEmpty(validatedNumber)) {
                            Toast.makeText(getContext(), R.string.f_recharge_mobile_choose_valid_number, Toast.LENGTH_SHORT).show();
                            editText.requestFocus();
                        } else {
                            editText.setText(validatedNumber);
                            // The cursor is placed at the end in a posted runnable, so it applies
                            // after setText has updated the field.
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setSelection(editText.length());
                                }
                            });
                        }
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                // A missing NUMBER column or any other failure is logged, and the cursor is still
                // closed in finally.
                Logger.error(TAG, e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Remembers which row asked for a contact, then opens the picker limited to phone entries, so
     * the returned URI has the NUMBER column read in onActivityResult.
     */
    public void pickContact(int index) {
        contactTargetIndex = index;
        Intent contactPickerIntent =
                new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
        // Show user only contacts w/ phone numbers
        contactPickerIntent.setDataAndType(ContactsContract.Contacts.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactPickerIntent, 198);
    }

    /**
     * The adapter's done action clicks the button, so it goes through the debounce and the label
     * branch like a real tap.
     */
    @Override
    public void onDone() {
        if (mBtnPayAndFetch != null) {
            mBtnPayAndFetch.performClick();
        }
    }

    /**
     * Asks for READ_CONTACTS with request code 111, and only when it is not already granted.
     */
    public void requestContactsPermission() {
        if (getContext() != null) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 111);
            }
        }
    }

    /**
     * Selects the last name that matches ignoring case. No match, or a null name, selects the
     * placeholder at 0, which disables the button through the selection listener.
     */
    public void selectBiller(String param) {
        if (billerNames != null) {
            int select = 0;
            for (int i = 0; i < billerNames.size(); i++) {
                if (param != null && param.equalsIgnoreCase(billerNames.get(i))) {
                    select = i;
                }
            }
            mSpBillers.setSelection(select);
        }
    }

    /**
     * A hidden checkbox counts as unticked, so billers that never show it always send false.
     */
    private boolean isFutureBillsChecked() {
        if (mCbFutureBills != null && mCbFutureBills.getVisibility() == View.VISIBLE) {
            return mCbFutureBills.isChecked();
        }
        return false;
    }

    /**
     * Hides the amount and bill details and, for fetch billers, puts the button back to the
     * get-bill label. It needs a biller to be selected first.
     */
    public void refreshPayButtonLabel() {
        if (mTilAmount != null && mTilAmount.getVisibility() == View.VISIBLE) {
            mTilAmount.setVisibility(View.GONE);
            mTvAmountInfo.setVisibility(View.GONE);
        }
        if (mLlBillDetails != null) {
            mLlBillDetails.setVisibility(View.GONE);
        }
        if (selectedBiller.shouldFetch()) {
            mBtnPayAndFetch.setText(R.string.get_bill);
        }

    }

    /**
     * Strips every non-digit, then keeps the last expectedSize digits when there are more. For
     * example, "+1 (555) 010-2345" becomes "15550102345", which has 11 digits; with an expected
     * size of 10 this gives "5550102345". A size of -1 keeps the last 10 digits only for the
     * mobile postpaid and datacard postpaid categories. Any other size returns the digits
     * unchanged, and an input with no digits returns an empty string, which the caller rejects.
     */
    private String extractDigits(String value, int expectedSize, String categoryName) {
        String regex = "\\D+";
        String res = value.replaceAll(regex, "");

        int valueSize = res.length();

        if (expectedSize > 0 && valueSize > expectedSize) {
            res = res.substring(valueSize - expectedSize, valueSize);
        } else if (expectedSize == -1 && (categoryName.equalsIgnoreCase("mobile postpaid") || categoryName.equalsIgnoreCase("datacard postpaid"))) {
            if (valueSize > 10) {
                res = res.substring(valueSize - 10, valueSize);
            }
        }
        return res;
    }

}
