/*
 * Drives the prepaid mobile recharge screen. The user types or picks a ten-digit number, the
 * fragment posts it to a mobile-circle endpoint, and the reply preselects the operator and circle
 * spinners and may fill a pager of recommended plan combos. Operator and circle names map to
 * numeric codes through parallel arrays built in loadOperators. Those codes feed the browse-plans
 * intent, the flexi radio options and the final recharge call. submitRecharge checks connectivity,
 * a stored account, the amount, the number and both spinners in turn, stopping at the first
 * failure, then hands the details to interactionListener.startRecharge. Flags such as
 * plansSelected, totalAmountText, browsingPlans and fromRepeat are shared between the amount
 * watcher, plan selection and submission.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.ShowPlansActivity;
import com.dordalin.payment.ubeamclient.account.RechargeType;
import com.dordalin.payment.ubeamclient.adapter.ComboPlan;
import com.dordalin.payment.ubeamclient.adapter.RecommendedPlanPagerAdapter;
import com.dordalin.payment.ubeamclient.adapter.TelecomOperatorAdapter;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.PauseHandler;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoMobileCircle;
import com.viewpagerindicator.CirclePageIndicator;

import app.data.sync.Analytics;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for adding logic to the mobile recharge tab UI.
 */
public class PhoneRechargeFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        RecommendedPlanPagerAdapter.OnComboSelectedListener {

    private static final String TAG = PhoneRechargeFragment.class.getSimpleName();

    /**
     * Parallel to operatorNames: the code at index k belongs to the name at index k. Both are
     * filled in loadOperators, and neither holds a prompt row.
     */
    protected int operatorCodes[];
    /**
     * Parallel to circleNames, and both come from resource arrays. circleCodeFor relies on the two
     * having the same order.
     */
    protected int circleCodes[];
    protected String operatorNames[];
    protected String circleNames[];

    /**
     * Rows shown by the operator spinner. These may include a prompt row that operatorCodes and
     * operatorNames leave out.
     */
    List<TelecomOperator> operators;
    /**
     * Keyed by operator code. onRadioChanged and showFlexiOptions read each entry's primary and
     * secondary requirement and its name and category labels.
     */
    public Map<Integer, RechargeType> planConfigs;
    /**
     * Code of the operator the spinner last selected. This value, not operatorCodeText, is the
     * operator sent to startRecharge.
     */
    private int selectedOperator;
    /**
     * Set in refreshFlexiOptions and used as the planConfigs key when a flexi radio button
     * changes.
     */
    private int operatorCode;
    private ProgressBar progressBar;
    private Spinner operatorSpinner;
    private Spinner circleSpinner;
    protected EditText amountField;
    protected ContactsEditText mobileInput;
    private ImageButton contactButton;
    protected RadioButton topupRadio;
    protected RadioButton specialRadio;
    protected TextView disclaimerText;
    protected TextView browsePlanButton;
    protected TextView planDetails;
    protected View recommendationLayout;
    private TextWatcher textWatcher;
    private String circleCode;
    private Button proceedButton;
    /**
     * Last amount accepted by submitRecharge. restoreFields puts it back into the field when it is
     * non-zero.
     */
    private int amount;
    private Activity activity;
    /**
     * Inclusive bounds for the amount. loadRechargeConfig replaces both from stored preferences,
     * so these initial values last only until then.
     */
    private int maxAmount = 5000;
    private int minAmount = 10;
    protected TransactionModel.TransactionCategory txnType = TransactionModel
            .TransactionCategory.PREPAID_RECHARGE_TRANSACTION;
    private List<ComboPlan> recommendedPlanList;
    private String recommendedPlansJson;
    /**
     * Written only by updateNumberValidity, which submitRecharge calls just before reading it.
     */
    private boolean numberValid = false;
    private PauseHandler connectivityReceiver;
    private ViewPager planPager;
    private CirclePageIndicator pagerIndicator;
    /**
     * True when the hosting activity's intent carries the from_repeat extra. It enables the
     * plan-summary line and the repeat-cancel check in the amount watcher.
     */
    private boolean fromRepeat;
    /**
     * Summary built by readRechargePacks from repeated packs and shown by setPlanVisibility in the
     * repeat flow.
     */
    private String planSummary;
    private String rupeeSymbol;
    /**
     * True after a combo is picked in the pager. It is cleared when the amount is edited away from
     * the combo total or when the plan browser is opened.
     */
    private boolean plansSelected = false;
    /**
     * Combo total as text. The amount watcher compares the field against it to detect a manual
     * edit.
     */
    private String totalAmountText;
    private RecommendedPlanPagerAdapter planAdapter;
    /**
     * Extras from interactionListener, or the fragment arguments when those are null.
     * fetchCircleCode keeps a prefilled amount when this bundle has an amount key.
     */
    private Bundle args;

    private String mobileNumber;
    /**
     * Operator code as a string, set from the circle reply or from the spinner before submit or
     * browse. applyOperatorAndCircle parses it with Integer.parseInt.
     */
    private String operatorCodeText;
    /**
     * Requirement whose integer value becomes the topup argument of startRecharge. It stays
     * NOT_REQUIRED unless a flexi radio, showFlexiOptions or a restored bundle sets it.
     */
    private RechargeType.Requirement flexiOption = RechargeType.Requirement.NOT_REQUIRED;
    /**
     * Raised by openPlans and lowered in onResume. Clearing the amount before leaving for the plan
     * browser therefore does not count as cancelling a repeated plan.
     */
    private boolean browsingPlans = false;

    protected void findViews(View view) {
        progressBar = view.findViewById(R.id.f_recharge_mobile_progressBar);
        progressBar.setVisibility(View.GONE);
        proceedButton = view.findViewById(R.id.btn_proceed_recharge);
        disclaimerText = view.findViewById(R.id.disclaimer_text);
        disclaimerText.setVisibility(View.GONE);

        mobileInput = view.findViewById(R.id.actv_recharge);
        mobileInput.setCrop(10);
        operatorSpinner = view.findViewById(R.id.nwprovider);
        circleSpinner = view.findViewById(R.id.circleProvider);
        amountField = view.findViewById(R.id.Et_amount_recharge);
        browsePlanButton = view.findViewById(R.id.btn_browse_plan);

        contactButton = view.findViewById(R.id.image_view_contact);
        topupRadio = view.findViewById(R.id.radio_topup);
        specialRadio = view.findViewById(R.id.radio_special);

        recommendationLayout = view.findViewById(R.id.recommendationLayout);
        disclaimerText.setVisibility(View.GONE);

        planPager = view.findViewById(R.id.pager);
        pagerIndicator = view.findViewById(R.id.indicator);
        planDetails = view.findViewById(R.id.planDetails);

        planDetails.setMovementMethod(new ScrollingMovementMethod());

        // The pager starts with an empty adapter so the indicator has a pager to attach to.
        // handleCircleResponse later swaps in an adapter with real combos.
        ArrayList<List<ComboPlan>> comboPlans = new ArrayList<>();
        planAdapter = new RecommendedPlanPagerAdapter(comboPlans, this, getActivity());
        planPager.setAdapter(planAdapter);

        pagerIndicator.setViewPager(planPager);

        // Read from the activity's intent, not from the fragment arguments.
        fromRepeat = getActivity().getIntent().getBooleanExtra("from_repeat", false);

        rupeeSymbol = getActivity().getResources().getString(R.string.rupee_symbol);
    }

    private void bindListeners(View view) {
        browsePlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneRechargeFragment.this.openPlans();
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneRechargeFragment.this.pickContact();
            }
        });
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRecharge();
            }

        });

        // Each selection re-derives the flexi radios and the browse visibility, then maps the
        // chosen name to its code and reports it to the listener.
        operatorSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.info(TAG, "operatorsSpinner onItemSelected i = " + i);
                refreshFlexiOptions();
                updateProceedVisibility();

                // operatorCodeFor looks the name up in operatorNames. A name not found there, such
                // as a prompt row, yields operatorCodes[0].
                selectedOperator = operatorCodeFor(((TelecomOperator) adapterView.getItemAtPosition(i)).getOperatorName());
                interactionListener.onOperatorCodeSelected(selectedOperator);
                Logger.verbose("get operstor knowledge  ", selectedOperator + "      " + operatorCodeText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Logger.info(TAG, "operatorsSpinner onNothingSelected");
                updateProceedVisibility();
            }
        });

        circleSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.info(TAG, "circleSpinner onItemSelected");
                refreshFlexiOptions();
                updateProceedVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Logger.info(TAG, "circleSpinner onNothingSelected");
                updateProceedVisibility();
            }
        });

        // Forwards the checked button id so onRadioChanged can take the matching requirement from
        // planConfigs.
        RadioGroup rg = view.findViewById(R.id.flexi_radio_group);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                onRadioChanged(i);
            }
        });

        amountField.addTextChangedListener(new TextWatcher() {
            // Despite its name this holds the text after the edit, because onTextChanged runs
            // before afterTextChanged and stores the new contents.
            String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Extras are re-read on every edit, so the comparison uses the amount the activity
                // currently carries.
                args = interactionListener.getExtras();
                String amountInArgs = null;
                if (args != null) {
                    amountInArgs = args.getString("amount");
                }

                // In the repeat flow, an amount that no longer matches the repeated amount drops
                // the plan summary and tells the activity. Edits made while browsingPlans is set,
                // such as openPlans clearing the field, are ignored.
                if (fromRepeat && amountInArgs != null && !browsingPlans && !amountInArgs.equals(previousText)) {
                    planSummary = "";
                    planDetails.setVisibility(View.GONE);
                    ((RechargeActivity) getActivity()).markPlanSelectionCancelled();
                }

                // A combo total that differs from the field means the amount was changed by hand,
                // so the combo no longer applies. Example: the combo total is 198 and the user
                // types 200, so plansSelected becomes false.
                if (!StringUtils.isEmpty(totalAmountText) && !totalAmountText.equals(previousText)) {
                    plansSelected = false;
                    ((RechargeActivity) getActivity()).markBillBreakupShown();
                }
            }

        });
    }

    /**
     * Selects the spinner row whose name matches case-insensitively. If several rows match, the
     * last one wins; no match or a null name selects row 0. Does nothing before loadOperators has
     * set operators.
     */
    public void selectOperator(String operator) {

        if (operators != null) {
            int j = 0;

            for (int i = 0; i < operators.size(); i++) {
                if ((operator != null) && (operator.equalsIgnoreCase(operators.get(i).getOperatorName()))) {
                    j = i;
                }
            }
            operatorSpinner.setSelection(j);
        }
    }

    /**
     * Prepaid limits are stored as strings. A missing key falls back to 4 and 5000, and a
     * non-numeric value makes Integer.parseInt throw NumberFormatException, which is not caught
     * here.
     */
    private void loadRechargeConfig() {
        SharedPreferences sp = getActivity().getSharedPreferences("RECHARGES_DATA", getActivity().MODE_PRIVATE);
        Logger.info(TAG, " value of pre min = " + sp.getString("PrepaidMinimum", "4"));
        minAmount = Integer.parseInt(sp.getString("PrepaidMinimum", "4"));
        maxAmount = Integer.parseInt(sp.getString("PrepaidMaximum", "5000"));
        int premin = Integer.parseInt(sp.getString("PostpaidMinimum", "99"));
        int premax = Integer.parseInt(sp.getString("PostpaidMaximum", "5000"));
    }

    /**
     * Hides both flexi radios, then shows them again only when the selected operator's code is in
     * the fixed list below. Each code in that list needs a planConfigs entry, because
     * showFlexiOptions reads the entry without a null check.
     */
    private void refreshFlexiOptions() {
        topupRadio.setVisibility(View.GONE);
        specialRadio.setVisibility(View.GONE);
        int[] flexiOperators = new int[]{8, 20, 24, 26, 51};
        // Also stores the code in operatorCode, which onRadioChanged uses later as the planConfigs
        // key.
        operatorCode = operatorCodeFor(((TelecomOperator) operatorSpinner.getSelectedItem()).getOperatorName());
        for (int code : flexiOperators) {
            if (code == operatorCode) {
                showFlexiOptions(code);
            }
        }
    }

    private void loadPlanConfigs() {
        planConfigs = new RechargeType().buildTypeMap();
    }

    /**
     * Calling onNumberEntered here clears the spinners, and starts a lookup only if the field
     * already holds ten digits.
     */
    private void resetProceedButton() {
        proceedButton.setText(getActivity().getString(R.string.f_recharge_mobile_proceed_to_recharge));
        onNumberEntered();
    }

    /**
     * The watcher is attached only in setupSpinners, so text set earlier, as in restoreFields,
     * does not start a lookup.
     */
    private void initTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so each edit resets the spinners before any new lookup.
                onNumberEntered();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * Both spinners are reset first, so a partly edited number never keeps the operator from an
     * earlier lookup. Only an entry of exactly ten characters, all digits, starts fetchCircleCode;
     * a number written with spaces or a prefix does not.
     */
    private void onNumberEntered() {

        resetSpinners();
        String enteredNumber = mobileInput.getText().toString();
        if (enteredNumber.length() == 10) {
            Pattern num = Pattern.compile("^[0-9]+$");
            if (num.matcher(enteredNumber).find()) {
                mobileInput.dismissDropDown();
                Logger.info(TAG, "hitting the api with num = " + enteredNumber);
                // Stays visible until handleCircleResponse or the error listener hides it.
                progressBar.setVisibility(View.VISIBLE);
                fetchCircleCode(enteredNumber);
            } else {
                Logger.info(TAG, "len is not 10 on");
            }

        }

    }

    /**
     * Returns false and shows the no-internet dialog when NetworkChecker reports no network.
     * submitRecharge stops when this returns false.
     */
    private boolean checkInternet() {
        boolean flag=false;
        NetworkChecker networkChecker=new NetworkChecker(activity);
        if(networkChecker.isNetworkAvailable()){
            flag=true;
        }else{
            showDialog(getResources().getString(R.string.header_no_internet_connectivity), getResources().getString(R.string.message_no_internet_connection),getResources().getString(R.string.Okay),R.drawable.error);
        }
        return flag;
    }

    /**
     * Hides Browse Plans, then shows it only when the number has at least ten characters (all
     * digits if exactly ten) and both spinners report a non-zero item id. For the circle
     * ArrayAdapter the item id is the position, so the first row keeps the button hidden.
     */
    private void updateProceedVisibility() {
        String enteredNumber = mobileInput.getText().toString();
        setBrowseVisibility(View.GONE);

        if (enteredNumber.length() < 10) {
            return;
        }
        Pattern num = Pattern.compile("^[0-9]+$");
        if (enteredNumber.length() == 10 && !num.matcher(enteredNumber).find()) {
            Logger.info(TAG, "len is not 10 on");
            return;
        }

        if (operatorSpinner.getSelectedItemId() != 0 && circleSpinner.getSelectedItemId() != 0) {
            setBrowseVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code 1 is matched in onActivityResult, which reads the phone number column of the
     * picked row.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    /**
     * When the selected row actually changes, resetting to row 0 fires the spinners' selection
     * listeners, which recompute the flexi options and the browse visibility.
     */
    private void resetSpinners() {
        setBrowseVisibility(View.GONE);
        operatorSpinner.setSelection(0);
        circleSpinner.setSelection(0);
    }

    /**
     * Needs operatorCodeText and circleCode to be integer strings, as set by a successful circle
     * reply; Integer.parseInt throws otherwise. Selects the rows at the positions of those codes
     * in operatorCodes and circleCodes.
     */
    private void applyOperatorAndCircle() {

        int index = operatorIndex(Integer.parseInt(operatorCodeText));
        Logger.info("index = ", index + " operator = " + operatorCodeText);
        operatorSpinner.setSelection(index);
        Logger.info(TAG, "setting selection =" + operatorSpinner.getSelectedItem() + " index = " + index);
        index = circleIndex(Integer.parseInt(circleCode));
        circleSpinner.setSelection(index);
        operatorSpinner.setVisibility(View.VISIBLE);
        circleSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the position of op in operatorCodes. j counts only non-matching keys, so for a code
     * that appears once it equals that code's position. A code that is not found returns 0.
     */
    private int operatorIndex(int op) {
        int index = 0;
        int j = 0;
        for (int key : operatorCodes) {
            if (key == op)
                index = j;
            else
                j++;
        }
        return index;
    }

    /**
     * Same position lookup over circleCodes. A code that is not found selects the first circle
     * row.
     */
    private int circleIndex(int op) {
        Logger.info("circ = ", " " + circleCodes);
        int index = 0;
        int j = 0;
        for (int key : circleCodes) {
            Logger.info("key = ", " " + key);
            if (key == op)
                index = j;
            else
                j++;
        }
        return index;
    }

    /**
     * Checks Topup by default and puts back the cached number and any non-zero amount. This runs
     * before the number watcher is attached.
     */
    private void restoreFields() {
        topupRadio.setChecked(true);
        mobileInput.setText(mobileNumber);
        if (amount != 0)
            amountField.setText(String.valueOf(amount));
    }

    private void submitRecharge() {

        ((RechargeActivity)getActivity()).setPaymentPending(plansSelected);
        // The activity learns whether a combo is selected before any check runs, so the flag is
        // set even when a later check fails.
        Logger.info(TAG, "credits = " + CreditHelper.getGenericCredits());

        // Checks run in this order, and the first failure returns with a toast or dialog: network,
        // stored account, amount, number, then operator and circle.
        if(!checkInternet())
            return ;

        // With no stored account the recharge cannot go on, and a confirm dialog is shown instead.
        // activity is refilled from getActivity if it is still null.
        if (AccountModel.countAll() == 0) {

            if (activity == null)
                activity=getActivity();

            showConfirmDialog(activity.getString(R.string.show_no_account_header),
                    activity.getString(R.string.show_no_account_body),
                    activity.getString(R.string.show_no_account_buttontext),
                    R.drawable.ic_failed);
            return;
        }

        boolean isValid = true;
        Integer i = operatorSpinner.getSelectedItemPosition();
        Integer j = circleSpinner.getSelectedItemPosition();
        Logger.info(TAG," service prov selected item = "+operatorSpinner.getSelectedItem() +" and pos = "+i );

        // Codes are re-derived from the current spinner rows, so they reflect manual changes made
        // after the circle lookup.
        if(operatorSpinner.getSelectedItem() != null){
            operatorCodeText = String.valueOf(operatorCodeFor(((TelecomOperator) operatorSpinner.getSelectedItem()).getOperatorName()));
        }
        if(circleSpinner.getSelectedItem() != null) {
            circleCode = String.valueOf(circleCodeFor((String) circleSpinner.getSelectedItem()));
        }
        boolean networkprovidervalidatiion = false, circlecodevalidation = false;

        mobileNumber = mobileInput.getText().toString();
        String tempamountstring = amountField.getText().toString();

        // A decimal amount is truncated, not rounded: '99.9' parses to 99.9, intValue gives 99,
        // and the string becomes '99'. Text that is not a number shows the check-amount toast.
        if(!StringUtils.isEmpty(tempamountstring)) {
            try {
                tempamountstring = String.valueOf(Double.valueOf(Double.parseDouble(tempamountstring)).intValue());
            } catch (NumberFormatException e) {
                showToast("Please check the amount you have entered.");
                return;
            }
        }
        if (tempamountstring!= null && !tempamountstring.equals("")) {

            // After truncation a negative entry such as '-5' still carries its minus sign, so the
            // digits-only pattern rejects it.
            Pattern num = Pattern.compile("^[0-9]+$");
            if (!num.matcher(tempamountstring).find()) {
                showToast("Please check the amount you have entered.");
                return;
            }

            amount = Integer.parseInt(tempamountstring);

            if (amount == 0) {
                showToast("Please enter valid amount.");
                return;
            }

            // Bounds are inclusive. With limits 4 and 5000, both 4 and 5000 pass, while 3 and 5001
            // fail.
            if (amount < minAmount || amount > maxAmount) {
                showToast("Please enter amount between " + minAmount + " and " + maxAmount + ".");
                return;
            }

        } else {
            showToast("Please Enter amount.");
            return;
        }

        if (mobileNumber != null) {

            // The number only needs at least ten digits once non-digits are removed, so one typed
            // with a country prefix and spaces passes.
            updateNumberValidity(mobileNumber);
            if (!numberValid) {
                showToast("Please check the number you have entered.");
                return;
            }
        } else {
            showToast("Please Enter a valid mobile number");
            return;
        }

        // The operator counts as chosen when both codes are known and either a row other than the
        // first is selected, or row 0 is selected but its label is not empty and has no 'select'
        // or 'choose'. The second case allows a list without a prompt row.
        if (operatorCodeText != null && circleCode != null
                && ((i != 0) || (i == 0 && (!operatorSpinner.getSelectedItem().toString().toLowerCase().contains("select") &&
                                  !operatorSpinner.getSelectedItem().toString().toLowerCase().contains("choose") &&
                                  !StringUtils.isEmpty(operatorSpinner.getSelectedItem().toString()))))){
            networkprovidervalidatiion = true;
        }

        // Applies the same rule to the circle spinner, and only when the operator check passed.
        if(networkprovidervalidatiion && ((j != 0) || (j == 0 && (!circleSpinner.getSelectedItem().toString().toLowerCase().contains("select") &&
                !circleSpinner.getSelectedItem().toString().toLowerCase().contains("choose") &&
                !StringUtils.isEmpty(circleSpinner.getSelectedItem().toString()))))){
            circlecodevalidation = true;
        }


        if (networkprovidervalidatiion && circlecodevalidation) {
            isValid = true;
        } else {
            showToast("Please Select your network provider and circle.");
            isValid = false;
            return;
        }

        hideKeyboard();

        if (isValid) {

            // A selected combo goes to the activity first, as the JSON pack list plus the
            // ComboPlan objects stored by onComboSelected.
            if (plansSelected) {
                ((RechargeActivity) getActivity()).showRecommendedPlans(recommendedPlansJson, recommendedPlanList);
            }

            // The flexi requirement travels as its integer value in the topup argument.
            int topup = flexiOption.getValue();

            Logger.info(TAG, " topup = " + topup);

            String operator = String.valueOf(selectedOperator);

            // The operator sent is selectedOperator from the spinner listener. The circle is the
            // code just derived from the circle spinner.
            interactionListener.startRecharge(mobileNumber, amount, operator, circleCode, txnType.getValue(), topup);
        }
    }

    private void setupSpinners() {
        Arrays.asList(operatorNames);
        List<String> circleCodeKeys = Arrays.asList(circleNames);
        // We are populating the Spinner to find ServiceProvider
        TelecomOperatorAdapter adapter = new TelecomOperatorAdapter(getActivity(), operators);

        // The operator adapter shows the full operators list, prompt row included, while
        // operatorNames leaves that row out.
        operatorSpinner.setAdapter(adapter);
        operatorSpinner.setSelection(0);

        // We are populating the Spinner to find CircleProvider
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, circleCodeKeys);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        circleSpinner.setAdapter(dataAdapter);
        circleSpinner.setSelection(0);

        // Attaching the number watcher last means earlier setText calls start no lookup.
        // readRechargePacks runs after this, so the number it restores does start one.
        mobileInput.addTextChangedListener(textWatcher);
    }

    protected void loadOperators() {

        operators = TelecomOperator.findRechargeOperators();

        if (operators != null && operators.size() > 0) {

            // A blank name, or one containing 'select', marks a prompt row, which gets no slot in
            // the code and name arrays. Example: five rows including 'Select Operator' give arrays
            // of four.
            boolean selectPromptAvailable = false;

            for (TelecomOperator operator : operators) {
                if (StringUtils.isEmpty(operator.getOperatorName()) || operator.getOperatorName().toLowerCase().contains("select")) {
                    selectPromptAvailable = true;
                    break;
                }
            }

            if (selectPromptAvailable) {
                operatorCodes = new int[operators.size() - 1];
                operatorNames = new String[operators.size() - 1];
            } else {
                operatorCodes = new int[operators.size()];
                operatorNames = new String[operators.size()];
            }

            int i = 0;
            // i advances only for kept rows, so the two arrays stay packed and parallel.
            for (TelecomOperator operator : operators) {

                if (!StringUtils.isEmpty(operator.getOperatorName()) && !operator.getOperatorName().toLowerCase().contains("select")) {
                    operatorCodes[i] = operator.getOperatorId();
                    operatorNames[i] = operator.getOperatorName();
                    i++;
                }
            }
        } else {
            // With no stored operators, both arrays come from resources instead.
            operatorCodes = getResources().getIntArray(R.array.operatorsCode);
            operatorNames = getResources().getStringArray(R.array.operators);
        }
        // Circle codes and names always come from resources, whatever the operator source.
        circleCodes = getResources().getIntArray(R.array.circlesCode);
        circleNames = getResources().getStringArray(R.array.circles);
    }

    protected void readRechargePacks() {
        args = interactionListener.getExtras();
        planSummary = "";

        // Falls back to the fragment arguments when the listener has no extras.
        if (args == null)
            args = getArguments();
        if (args != null) {
            List<Map<String, Object>> rechargePacks = new ArrayList<>();
            Map<String, Object> rechargePack = new HashMap<>();
            int packCount = 0;

            // rechargePacks is a JSON array whose entries carry an amount. Each amount is
            // truncated to an int and appended to planSummary, after rupeeSymbol and followed by
            // ', '.
            if (args.getString("rechargePacks") != null) {

                String packsJson = args.getString("rechargePacks");
                try {
                    JSONArray packs = new JSONArray(packsJson);

                    for (int i = 0; i < packs.length(); i++) {
                        JSONObject pack = packs.getJSONObject(i);
                        rechargePack.put("planId", "");
                        Double amount = pack.getDouble("amount");
                        int planAmount = amount.intValue();
                        rechargePack.put("amount", amount);
                        rechargePack.put("isVerificationSuccess", false);
                        rechargePack.put("isRechargeSuccess", false);
                        rechargePacks.add(rechargePack);
                        planSummary += rupeeSymbol + String.valueOf(planAmount) + ", ";
                        packCount++;
                    }
                } catch (JSONException e) {
                    // On a parse error the packs read before it still count, so the summary covers
                    // only those.
                    Logger.verbose(TAG, "JSONException in repeatTransaction: " + e.getMessage());
                }
                new com.google.gson.Gson().toJson(rechargePacks);

            }

            // The trailing ', ' is cut off and a count prefix added. Amounts 149 and 49 give '2
            // plans: ' followed by both symbol-prefixed amounts; one pack uses '1 plan: '; zero
            // packs leaves planSummary empty.
            if (packCount == 1) {
                planSummary = planSummary.substring(0, planSummary.length() - 2);
                planSummary = "1 plan: " + planSummary;

            } else if (packCount > 1) {
                planSummary = planSummary.substring(0, planSummary.length() - 2);
                planSummary = String.valueOf(packCount) + " plans: " + planSummary;
            }
            // Runs for any non-null args, with or without packs. It may set the number after the
            // watcher is attached, which starts a circle lookup.
            restoreFromBundle(args);
        }
    }

    /**
     * Shows the toast only while the fragment is attached and the listener reports a connection;
     * showToast repeats the connection check.
     */
    public void onNoConnection() {
        if (getActivity() != null) {
            if (interactionListener.isConnected()) {
                showToast("Not able to connect to internet!");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 carries a picked plan. Its price fills the amount, and its section picks the
        // radio: 'Full Talktime' or 'Topup' checks Topup, and any other section checks Special.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String selectedPrice = data.getStringExtra("SELECTED_ITEM_PRICE");
                String section = data.getExtras().getString("SELECTED_ITEM_SECTION_NUMBER", null);
                Logger.info(TAG, "onActivityResult, selectedPrice = " + selectedPrice);

                if (selectedPrice != null) {
                    amountField.setText(selectedPrice);
                }

                if (section != null) {
                    if ("Full Talktime".equals(section) || "Topup".equals(section))
                        topupRadio.setChecked(true);
                    else
                        specialRadio.setChecked(true);
                }
            }

        }
        // Request 1 is the contact picker started by pickContact.
        if (requestCode == 1) {

            // Receiving Result After choosing of contact
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI and query the content provider for the phone number
                Uri contactUri = data.getData();
                Cursor cur = getActivity().getContentResolver().query(contactUri, null, null, null, null);

                // Every row is processed. A row without ten digits shows a toast and focuses the
                // field, and a later valid row overwrites an earlier one. Setting the text fires
                // the number watcher and so a circle lookup.
                if (cur != null) {
                    cur.moveToFirst();
                    while (!cur.isAfterLast()) {
                        String phoneNo = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String pNo = extractTenDigits(phoneNo);
                        if (pNo.equals("")) {
                            showToast(getActivity().getResources().getString(R.string.f_recharge_mobile_choose_valid_number));
                            (mobileInput).requestFocus();
                        } else {
                            mobileInput.setText(pNo);
                        }
                        cur.moveToNext();
                    }
                    cur.close();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cached before the helpers run, since checkInternet and showDialog use
        // this field.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_recharge_phone, container,
                false);
        UserDataManager.getInstance().getUserData();
        // Order matters here. Views must exist before listeners and adapters are set, planConfigs
        // and the operator arrays must be loaded before spinner callbacks map names to codes, and
        // restoreFields runs before the number watcher exists so restoring starts no lookup.
        findViews(view);
        resetProceedButton();
        loadPlanConfigs();
        loadOperators();
        bindListeners(view);
        loadRechargeConfig();
        restoreFields();
        initTextWatcher();
        setupSpinners();
        readRechargePacks();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Hides the keyboard when an item is clicked; the item itself is only logged.
        hideKeyboard();
        Logger.info(TAG, "contact selected itemclick " + adapterView.getItemAtPosition(i).getClass());
    }

    @Override
    public void onPause() {
        super.onPause();

        // The progress bar is hidden on pause and on resume, so a lookup or plan launch still in
        // flight does not leave it showing after the user returns.
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);

        // connectivityReceiver is paused and resumed with the fragment whenever it has been set.
        if (connectivityReceiver != null) {
            connectivityReceiver.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        if (connectivityReceiver != null) {
            connectivityReceiver.resume();
        }
        // Returning from the plan browser ends the browsing window, so later amount edits again
        // count as user changes.
        browsingPlans = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a circle name to its code through the parallel arrays. A name that is not found returns
     * circleCodes[0].
     */
    private int circleCodeFor(String value) {
        int circleCodeKey = 0;
        int i = 0;
        for (String key : circleNames) {
            if (key.equals(value))
                circleCodeKey = i;
            else
                i++;
        }
        return circleCodes[circleCodeKey];
    }

    /**
     * Same lookup over operatorNames, skipping null entries. A name that is not found, such as a
     * prompt row, maps to operatorCodes[0].
     */
    private int operatorCodeFor(String value) {
        int operatorCodeKey = 0;
        int i = 0;
        for (String key : operatorNames) {
            if (key != null && key.equals(value))
                operatorCodeKey = i;
            else
                i++;

        }
        return operatorCodes[operatorCodeKey];
    }

    /**
     * The number passes through UpiUtils.encodeData before it goes into the protobuf request.
     */
    private void fetchCircleCode(String num) {
        ProtoMobileCircle.Request ourRequest = ProtoMobileCircle.Request.newBuilder().setMobileNumber(UpiUtils.encodeData
                (num)).build();

        amountField.setEnabled(true);

        // A prefilled amount from the extras survives the lookup; otherwise the field is cleared
        // for the new number.
        if (args == null || !args.containsKey("amount")) {
            amountField.setText("");
        }

        // Success goes to handleCircleResponse. Any error hides Browse Plans and the progress bar.
        ProtoRequest<ProtoMobileCircle.Response> mobileCircleRequest = new ProtoRequest<ProtoMobileCircle.Response>(Request.Method.POST,
                "https://m.rechargeapp.example/app_server/customer/mobile_circle", ourRequest,
                ProtoMobileCircle.Response.getDefaultInstance(), new Response.Listener<ProtoMobileCircle.Response>() {

            @Override
            public void onResponse(ProtoMobileCircle.Response response) {
                hideKeyboard();
                handleCircleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                browsePlanButton.setVisibility(View.GONE);
                hideKeyboard();
                // An error carrying an HTTP response reports a server error for any non-200
                // status. An error without a response, such as a timeout or no network, is treated
                // as no connection.
                if (error != null
                        && error.networkResponse != null) {
                    progressBar.setVisibility(View.GONE);
                    if (error.networkResponse.statusCode != 200) {
                        onServerError();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    onNoConnection();
                }

            }
        });
        // The tag groups these requests in the Volley queue, so they can be cancelled together by
        // TAG.
        mobileCircleRequest.setTag(TAG);
        // 70000 ms timeout, zero retries and a zero backoff multiplier, so a slow lookup fails
        // once after 70 seconds instead of being repeated.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(mobileCircleRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    private void handleCircleResponse(Object object) {

        // The plan area starts hidden and is shown again only when a non-empty combo list parses.
        progressBar.setVisibility(View.INVISIBLE);
        setPlanVisibility(View.GONE);

        // Takes Object so that either a protobuf reply or an int error code can arrive. Codes 5
        // and 6 are logged, and 6 also shows a toast.
        if (object instanceof ProtoMobileCircle.Response) {

            ProtoMobileCircle.Response response = (ProtoMobileCircle.Response) object;
            // On SUCCESS the codes are kept as strings for applyOperatorAndCircle. Any other
            // status only reveals the spinners for manual choice.
            if (response.getStatus().equals(ProtoMobileCircle.Response.STATUS_CODES.SUCCESS)) {
                circleCode = response.getCircleCode();
                operatorCodeText = response.getOperatorCode();
                // A non-empty outage message is shown as a banner.
                if (response.hasOperatorDownAnnouncementMessage()) {
                    String message = response.getOperatorDownAnnouncementMessage();
                    if (!StringUtils.isEmpty(message)) {
                        showErrorBanner(message);
                    }
                }

                String planJson = "";
                if (response.hasRecommendedPlans()) {
                    planJson = response.getRecommendedPlans();
                }

                // Each array element becomes one combo page. Its fields hold pipe-separated parts,
                // and the j-th part of each field forms the j-th ComboPlan. Example: a validity of
                // '28|56', with two parts in every other field, gives a page of two plans.
                if (planJson != null && !planJson.equals("")) {
                    List<List<ComboPlan>> plans = new ArrayList<>();

                    try {
                        JSONArray planArray = new JSONArray(planJson);
                        for (int i = 0; i < planArray.length(); i++) {
                            List<ComboPlan> planList = new ArrayList<>();
                            JSONObject planObject = planArray.getJSONObject(i);
                            String[] validityArray = planObject.getString("validity").split(Pattern.quote("|"));
                            String[] talkTimeArray = planObject.getString("talk_time").split(Pattern.quote("|"));
                            String[] descriptionArray = planObject.getString("desc_data").split(Pattern.quote("|"));
                            String[] amountArray = planObject.getString("actual_price").split(Pattern.quote("|"));
                            String[] typeArray = planObject.getString("plan_type").split(Pattern.quote("|"));

                            // The validity list sets the plan count. Any other field with fewer
                            // pieces throws ArrayIndexOutOfBoundsException, which the
                            // handler below catches along with JSONException.
                            for (int j = 0; j < validityArray.length; j++) {
                                ComboPlan plan = new ComboPlan(validityArray[j], talkTimeArray[j], descriptionArray[j], amountArray[j], typeArray[j]);
                                planList.add(plan);
                            }
                            plans.add(planList);
                        }

                        // A new adapter replaces the placeholder from findViews; an empty array
                        // hides the plan area.
                        if (!plans.isEmpty()) {
                            RecommendedPlanPagerAdapter adapter = new RecommendedPlanPagerAdapter(plans, this, getActivity());
                            planPager.setAdapter(adapter);
                            setPlanVisibility(View.VISIBLE);
                        } else {
                            setPlanVisibility(View.GONE);
                        }
                    } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                        // After a parse error the plan area stays hidden from the start of this
                        // method, but the operator and circle are still applied below.
                        Logger.verbose(TAG, "JSONException in showing circle code: " + e.getMessage());
                    }
                }
                // The codes are applied even when no plans came back, then the Browse Plans
                // visibility is recomputed.
                applyOperatorAndCircle();
                updateProceedVisibility();
                Logger.info(TAG, " circle api success and circle code = " + circleCode + " operator = " + operatorCodeText);
            } else {
                Logger.info(TAG, "the api has sent the failed status ");
                operatorSpinner.setVisibility(View.VISIBLE);
                circleSpinner.setVisibility(View.VISIBLE);

            }

        } else {
            // An int error code; any value other than 5 or 6 only reveals the spinners.
            int errorcode = 0;
            errorcode = (int) object;
            operatorSpinner.setVisibility(View.VISIBLE);
            circleSpinner.setVisibility(View.VISIBLE);
            if (errorcode == 5) {
                Logger.info(TAG, "server error in fetching circle code");
            } else if (errorcode == 6) {
                Logger.info(TAG, "Internet error in fetching circle code");
                Toast toast = Toast.makeText(getActivity(), "Failed to fill operator and circle automatically.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Keeps the last ten digits after removing every non-digit, so a leading country code or zero
     * drops off. Fewer than ten digits returns the empty string.
     */
    private String extractTenDigits(String number) {
        String num = "";

        number = number.replaceAll("\\D+", "");
        int len = number.length();
        if (len >= 10) {
            num = number.substring((len - 10), len);
        }
        return num;
    }

    /**
     * Uses the same digit rule as extractTenDigits but only records whether at least ten digits
     * exist. The trimmed number is dropped, and the caller keeps the raw text.
     */
    private void updateNumberValidity(String number) {

        number = number.replaceAll("\\D+", "");
        int len = number.length();
        if (len >= 10) {
            number = number.substring((len - 10), len);
            numberValid = true;
        } else {
            numberValid = false;
        }
    }

    /**
     * Shown only while the fragment is attached and the listener reports a connection, as in
     * onNoConnection.
     */
    public void onServerError() {
        if (getActivity() != null) {
            if (interactionListener.isConnected()) {
                showToast("Unable to connect to server now. Please try later");
            }
        }
    }

    // Method to show error banner if network operator down
    private void showErrorBanner(String message) {

        // The Snackbar attaches to the activity's content root with a 5000 ms duration and an
        // error-coloured background. Its Okay action dismisses it early.
        if (getActivity() != null) {

            int color = getResources().getColor(R.color.colorErrorText);
            final com.google.android.material.snackbar.Snackbar banner = com.google.android.material.snackbar.Snackbar
                    .make(getActivity().findViewById(android.R.id.content), message, 5000);
            banner.getView().setBackgroundColor(color);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    banner.dismiss();
                }
            };
            banner.setAction(getString(R.string.Okay), listener);
            banner.show();
        }
    }

    protected void setBrowseVisibility(int visibility) {
        browsePlanButton.setVisibility(visibility);
    }

    /**
     * Raises browsingPlans before clearing the amount so the amount watcher ignores that clear,
     * and drops any combo selection. Both spinners must have a selected item, since their names
     * are mapped to codes without null checks.
     */
    public void openPlans() {
        browsingPlans = true;
        amountField.setText("");
        plansSelected = false;
        // The progress bar stays visible until onStart, onResume or onPause hides it.
        progressBar.setVisibility(View.VISIBLE);
        String operatorCode = String.valueOf(operatorCodeFor(((TelecomOperator) operatorSpinner.getSelectedItem()).getOperatorName()));
        String circleCode = String.valueOf(circleCodeFor((String) circleSpinner.getSelectedItem()));

        Intent intent = new Intent(getActivity(), ShowPlansActivity.class);
        intent.putExtra("operator_code", operatorCode);
        intent.putExtra("circleCode", circleCode);
        // The transaction type sent here is always prepaid, whatever txnType holds.
        intent.putExtra("txn_type", TransactionModel.TransactionCategory
                .PREPAID_RECHARGE_TRANSACTION.getValue());
        if(operatorSpinner.getSelectedItem() != null){
            operatorCodeText = String.valueOf(operatorCodeFor(((TelecomOperator) operatorSpinner.getSelectedItem()).getOperatorName()));
        }
        intent.putExtra("networkProvider", operatorCodeText);
        Logger.info(TAG,operatorCodeText);
        intent.putExtra("msisdnRecharged", mobileInput.getText().toString());
        startPlansActivity(intent);
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any view in this window can supply the token; the amount field's is used.
            imm.hideSoftInputFromWindow(amountField.getWindowToken(), 0);
        }
    }

    /**
     * Only the two flexi ids are handled. The requirement comes from the planConfigs entry for
     * operatorCode, and a missing entry leaves flexiOption unchanged.
     */
    protected void onRadioChanged(int state) {
        Logger.info(TAG, "on radio changed called");
        switch (state) {
            case R.id.radio_special:
                RechargeType type = planConfigs.get(operatorCode);
                if (type != null) {
                    flexiOption = type.secondaryRequirement;
                    Logger.info(TAG, "special recharge radio button");
                }
                break;
            case R.id.radio_topup:
                type = planConfigs.get(operatorCode);
                if (type != null) {
                    flexiOption = type.primaryRequirement;
                    Logger.info(TAG, "topup radio button");
                }
                break;
        }
    }

    /**
     * Takes the requirement that matches whichever radio is checked, then shows both radios
     * labelled with the entry's name and category. Needs a planConfigs entry for the operator.
     */
    protected void showFlexiOptions(int operator) {

        if (topupRadio.isChecked()) {
            flexiOption = planConfigs.get(operator).primaryRequirement;
        } else {
            flexiOption = planConfigs.get(operator).secondaryRequirement;
        }
        topupRadio.setVisibility(View.VISIBLE);
        String typeTopup = planConfigs.get(operator).name;
        topupRadio.setText(typeTopup);
        specialRadio.setVisibility(View.VISIBLE);

        String typeSpecial = planConfigs.get(operator).category;
        specialRadio.setText(typeSpecial);
    }

    /**
     * Posts to the UI thread, so network callbacks can use it. Nothing shows when the fragment is
     * detached or the listener reports no connection.
     */
    private void showToast(final String message) {
        if (getActivity() != null) {
            if (interactionListener.isConnected()) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                        toast.setText(message);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        }
    }

    /**
     * To display the dialog
     *
     * @param text    dialog title
     * @param message dialog message
     * @param okay    positive button text
     * @param status  icon resource
     */
    private void showDialog(String text, String message,String okay, final int status) {

        // The dialog appears only while the listener reports a connection.
        if (interactionListener.isConnected()) {

            String cancel=getActivity().getResources().getString(R.string.cancel);

            final MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(activity);

            alertDialogBuilder.title(text);
            alertDialogBuilder.content(message);
            alertDialogBuilder.positiveText(okay);
            alertDialogBuilder.negativeText(cancel);
            alertDialogBuilder.iconRes(status);

            alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {

                }
            });
            alertDialogBuilder.show();
        }
    }

    protected void startPlansActivity(Intent intent) {
        intent.putExtra("DATA_OPTION_ONLY", false);
        // Launched through the activity with request code 1807, so the result goes to the
        // activity's onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, 1807);
    }

    /**
     * contactNumber takes priority. Otherwise only prepaid or postpaid transactions restore the
     * amount, number and flexi option. A missing option (-1) changes nothing, and an unknown one
     * checks Special and leaves flexiOption as it was.
     */
    private void restoreFromBundle(Bundle args) {
        if (args != null && args.containsKey("contactNumber")) {
            mobileInput.setText(args.getString("contactNumber"));
        } else if (args != null) {
            // Bundle.getInt returns 0 when the type key is missing.
            int type = args.getInt("type");
            if (type == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()
                    || type == TransactionModel.TransactionCategory.POSTPAID_RECHARGE_TRANSACTION.getValue()) {
                amountField.setText(args.getString("amount"));
                mobileInput.setText(args.getString("msisdnRecharged"));

                int option = args.getInt("FLEXI_OPTION", -1);
                if (option != -1) {
                    if (RechargeType.Requirement.TOPUP.getValue() == option) {
                        // Each radio is checked before flexiOption is assigned, so the explicit
                        // value overrides whatever onRadioChanged set from planConfigs.
                        topupRadio.setChecked(true);
                        flexiOption = RechargeType.Requirement.TOPUP;
                    } else if (RechargeType.Requirement.FLEXI.getValue() == option) {
                        topupRadio.setChecked(true);
                        flexiOption = RechargeType.Requirement.FLEXI;

                    } else if (RechargeType.Requirement.VALIDITY.getValue() == option) {
                        specialRadio.setChecked(true);
                        flexiOption = RechargeType.Requirement.VALIDITY;

                    } else if (RechargeType.Requirement.SPECIAL_RECHARGE.getValue() == option) {
                        specialRadio.setChecked(true);
                        flexiOption = RechargeType.Requirement.SPECIAL_RECHARGE;
                    } else if (RechargeType.Requirement.VALIDIY_SPECIAL.getValue() == option) {
                        specialRadio.setChecked(true);
                        flexiOption = RechargeType.Requirement.VALIDIY_SPECIAL;
                    } else {
                        specialRadio.setChecked(true);
                    }
                }
            }
        }
    }

    protected void setPlanVisibility(int visible) {
        // In the repeat flow the plan summary line is shown whatever visibility is passed. Browse
        // Plans and the recommendation layout follow the argument.
        if (fromRepeat) {
            planDetails.setVisibility(View.VISIBLE);
            planDetails.setText(planSummary);
        }
        browsePlanButton.setVisibility(visible);
        recommendationLayout.setVisibility(visible);
    }

    @Override
    public void onComboSelected(List<ComboPlan> selectedListOfPlans) {

        List<Map<String, Object>> packs = new ArrayList<>();
        double amount = 0.0;
        // Pack prices are summed as doubles while each pack stores its own price truncated to int,
        // then the total is truncated. Example: 149.5 and 49 give packs of 149 and 49 and a total
        // of 198.
        for (ComboPlan plan : selectedListOfPlans) {
            double packAmount = Double.parseDouble(plan.getAmount());
            amount += packAmount;

            Map<String, Object> pack = new HashMap<>();
            pack.put("planId", "");
            pack.put("amount", (int) packAmount);
            pack.put("isVerificationSuccess", false);
            pack.put("isRechargeSuccess", false);

            packs.add(pack);
        }

        // The serialized packs are kept for submitRecharge, which passes them to the activity when
        // plansSelected is set.
        recommendedPlansJson = new com.google.gson.Gson().toJson(packs);
        recommendedPlanList = selectedListOfPlans;
        // plansSelected and totalAmountText are set before the field changes, so the amount
        // watcher sees the field equal to the total and keeps the selection.
        plansSelected = true;
        int finalAmount = (int) amount;
        totalAmountText = String.valueOf(finalAmount);
        amountField.setText(String.valueOf(finalAmount));
        // The analytics event records the serialized pack list.
        if(!StringUtils.isEmpty(recommendedPlansJson))
            Analytics.logEvent("RECOMMENDED_PLAN_SELECTION", "SELECTED with plan " + recommendedPlansJson);

    }
}
