/*
 * Lets the user choose a loan amount within a minimum and a maximum and fetches the matching EMI
 * options from the server as a protobuf POST through Volley. A fetch can start from the calculate
 * button, the keyboard Done action or the keyboard closing, and each of these checks isAmountValid
 * first. A successful response fills emiRadioGroup with one radio button per option and shows the
 * fee and disbursed amounts. The flags optionsLoaded, requestInFlight, amountEdited and
 * recalculate are shared by these paths and decide whether the shown options are stale, whether a
 * fetch may start and which option is preselected. The chosen amount and option reach the host
 * activity through LoanEmiListener.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.List;

import org.json.JSONException;

public class LoanEmiFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private EditText amountInput;
    private static String TAG = PanEntryFragment.class.getSimpleName();


    private RadioGroup emiRadioGroup;
    private TextView calculateButton;
    private TextView goAheadButton;
    private TextView knowMoreButton;
    private TextView processingFeeText;
    private TextView disbursedAmountText;
    private LoanEmiListener listener;
    /**
     * Inclusive bounds for the typed amount, read from the arguments; minLoanAmount falls back to
     * 1000 when missing or 0, while maxLoanAmount stays 0 when missing, which makes every amount
     * fail isAmountValid.
     */
    private int maxLoanAmount;
    private int minLoanAmount;
    /**
     * Amount passed in the arguments; when nonzero it prefills the input instead of maxLoanAmount.
     */
    private int finalEmiAmount;
    private UserData customerRecord;
    /**
     * Option id to preselect once options arrive; it is set from the arguments or by the know-more
     * click, and reset to 0 once showEmiOptions matches it, so later fetches don't select it
     * again.
     */
    private int selectedEmiId;
    /**
     * Options from the last successful response; each radio button's view id is set to its
     * option's emi id, which is how a checked button maps back to an option.
     */
    private List<ProtoLoanApprovalInfo.AvailableEmiOption> emiOptions;
    private RelativeLayout processingFeeLayout;
    private RelativeLayout disbursedAmountLayout;
    private RelativeLayout headerLayout;
    private TextView header;
    private TextView subHeader;
    /**
     * optionsLoaded means the radio list belongs to the current amount; requestInFlight is true
     * while a fetch runs and stops the keyboard-close path from starting a second one.
     */
    private boolean optionsLoaded, requestInFlight;
    private TextView headerError;
    /**
     * When true, the next successful response doesn't build the list but resets the calculate
     * button and reopens the keyboard; that path and the amount-area click both clear it.
     */
    public boolean recalculate = false;
    /**
     * Set when the user starts editing the amount; while set, the preselected option id is ignored
     * when the list is built.
     */
    boolean amountEdited = false;
    private long loanTxnId = 0;
    /**
     * Previous keyboard state, so the layout listener fetches only when the keyboard goes from
     * shown to hidden.
     */
    private boolean keyboardWasShown = false;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    /**
     * Checks the typed amount against the inclusive bounds, showing a toast and hiding the go
     * ahead button when it fails. Empty text fails at once, and Integer.valueOf throws
     * NumberFormatException on text that isn't a valid int. Example: with bounds 1000 to 50000,
     * 500 fails and 1000 passes.
     */
    public boolean isAmountValid() {
        if (amountInput.getText().toString().equals("") || Integer.valueOf(amountInput.getText().toString()) < minLoanAmount ||
                Integer.valueOf(amountInput.getText().toString()) > maxLoanAmount) {
            Toast.makeText(getActivity(), "Enter amount between " + getResources().getString(R.string.rupee_symbol) + minLoanAmount + " -" + getResources().getString(R.string.rupee_symbol) + String.valueOf(maxLoanAmount), Toast.LENGTH_LONG).show();
            goAheadButton.setVisibility(View.GONE);
            return false;
        }
        return true;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (LoanEmiFragment.LoanEmiListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only logs; the selection is read from emiRadioGroup when go ahead or know more is
        // pressed.
        Logger.verbose("checked id", String.valueOf(i));
    }


    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the amount area starts editing: the caret moves to the end and the option
            // list is removed, so old options can't be submitted.
            case R.id.amount_parent:

                AppUtils.showKeyboard(amountInput, getActivity());
                amountEdited = true;
                int position = amountInput.getText().length();
                amountInput.setSelection(position);
                goAheadButton.setVisibility(View.GONE);
                emiRadioGroup.removeAllViews();
                recalculate = false;
                break;
            case R.id.calculater_calc_again_button:
                // An invalid amount stops here after the toast from isAmountValid, so no request
                // is built.
                if (!isAmountValid())
                    break;
                ProtoLoanApprovalInfo.Request request = ProtoLoanApprovalInfo.Request.newBuilder()
                        .setCustomerId(customerRecord.getCustomerId())
                        .setRequestType(ProtoLoanApprovalInfo.Request.REQUEST_TYPE.SHOW_EMI)
                        .setLoanAmount(Integer.parseInt(amountInput.getText().toString()))

                        .setLoanTxnId(loanTxnId)
                        .build();
                fetchEmiOptions(request);
                break;
            case R.id.go_ahead_btn:

                    // Submits only when options are loaded. The checked button's id is compared
                    // with each option's emi id, and emiSelectedList stays null if none matches.
                    if (optionsLoaded) {

                        ProtoLoanApprovalInfo.AvailableEmiOption emiSelectedList = null;
                        for (int i = 0; i < emiOptions.size(); i++) {
                            if (emiOptions.get(i).getEmiId() == emiRadioGroup.getCheckedRadioButtonId()) {
                                emiSelectedList = emiOptions.get(i);
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("finalEmiAmount", Integer.parseInt(amountInput.getText().toString()));
                        bundle.putInt("finalEmiId", selectedEmiId);
                        bundle.putSerializable("emiSelectedList", emiSelectedList);
                        listener.onSelfieEvent(ActionType.EMIOPTIONCHOSENCALLNEXT, bundle,getString(R.string.please_wait));
                    } else {
                        Toast.makeText(getActivity(), "You have not confirm loan amount yet.", Toast.LENGTH_LONG).show();
                    }

                break;

            case R.id.know_more_btn:

                // Hides the keyboard and records the checked option id, then passes the amount and
                // that id to the host with an empty loading message.
                AppUtils.hideKeyboard(getActivity());

                selectedEmiId = emiRadioGroup.getCheckedRadioButtonId();
                Bundle bundle = new Bundle();
                bundle.putInt("finalEmiAmount", Integer.parseInt(amountInput.getText().toString()));
                bundle.putInt("finalEmiId", selectedEmiId);
                listener.onSelfieEvent(ActionType.KNOWMORECALLED, bundle,"");
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater layInflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds the views, installs the text, editor and layout listeners, then applies the
        // arguments, which may start the first fetch before the view is returned.
        final View rootView = layInflater.inflate(R.layout.fragment_loan_emi_calc, container, false);
        this.amountInput = rootView.findViewById(R.id.enter_amount_et);
        this.emiRadioGroup = rootView.findViewById(R.id.emi_radio);
        this.calculateButton = rootView.findViewById(R.id.calculater_calc_again_button);
        this.goAheadButton = rootView.findViewById(R.id.go_ahead_btn);
        this.knowMoreButton = rootView.findViewById(R.id.know_more_btn);
        headerLayout = rootView.findViewById(R.id.header_layout);
        final TextView amountText = rootView.findViewById(R.id.enter_amount_text);
        processingFeeText = rootView.findViewById(R.id.processing_fee);
        processingFeeLayout = rootView.findViewById(R.id.processing_fee_layout);
        disbursedAmountLayout = rootView.findViewById(R.id.disbursed_amount_layout);
        disbursedAmountText = rootView.findViewById(R.id.disbursed_amount_text);
        header = rootView.findViewById(R.id.header);
        subHeader = rootView.findViewById(R.id.sub_header);
        headerError = rootView.findViewById(R.id.header_error);
        headerLayout.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        subHeader.setVisibility(View.GONE);
        calculateButton.setOnClickListener(this);
        goAheadButton.setOnClickListener(this);
        knowMoreButton.setOnClickListener(this);
        this.amountInput.clearFocus();
        // Customer id for every request built below comes from this record.
        customerRecord = UserDataManager.getInstance().getUserData();
        optionsLoaded = false;
        requestInFlight = false;

        // Any edit to the amount removes the shown options and hides the fee and disbursed rows,
        // and marks the options stale so go ahead can't submit options for another amount.
        // Checking the first child skips this work when no list is shown.
        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (emiRadioGroup.getChildAt(0) != null) {
                    emiRadioGroup.removeAllViews();
                    disbursedAmountLayout.setVisibility(View.GONE);
                    processingFeeLayout.setVisibility(View.GONE);
                    optionsLoaded = false;
                }

            }
        };
        this.amountInput.addTextChangedListener(passwordWatcher);
        this.amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done hides the keyboard and fetches for a valid amount; returning true consumes
                // Done, and other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(getActivity());
                    amountInput.clearFocus();
                    if (isAmountValid()) {

                        ProtoLoanApprovalInfo.Request request = ProtoLoanApprovalInfo.Request.newBuilder()
                                .setCustomerId(customerRecord.getCustomerId())
                                .setRequestType(ProtoLoanApprovalInfo.Request.REQUEST_TYPE.SHOW_EMI)
                                .setLoanAmount(Integer.parseInt(amountInput.getText().toString()))

                                .setLoanTxnId(loanTxnId)
                                .build();
                        fetchEmiOptions(request);

                    }
                    return true;
                }
                return false;
            }
        });

        // setText below fires the text watcher, and performClick runs the calculate case at once,
        // so the first fetch starts during view creation using the bounds read just before.
        Bundle bundle = getArguments();
        if (bundle != null) {
            maxLoanAmount = bundle.getInt("maxLoanAmount", 0);
            selectedEmiId = bundle.getInt("finalEmiId", 0);
            finalEmiAmount = bundle.getInt("finalEmiAmount");
            loanTxnId = bundle.getLong("loanTransId");
            // A missing or zero minimum becomes 1000, e.g. arguments without minLoanAmount give
            // bounds 1000 to maxLoanAmount.
            if (bundle.getInt("minLoanAmount", 0) == 0) {
                minLoanAmount = 1000;
            } else
                minLoanAmount = bundle.getInt("minLoanAmount", 0);
            // A nonzero saved amount wins: finalEmiAmount 25000 prefills 25000, while 0 prefills
            // maxLoanAmount.
            if ((finalEmiAmount != 0 && !"".equals(String.valueOf(finalEmiAmount)))) {
                amountInput.setText(String.valueOf(finalEmiAmount));
                calculateButton.performClick();
            } else {
                amountInput.setText(String.valueOf(maxLoanAmount));
                calculateButton.performClick();
            }
            // The header block is shown when either header or subHeader is non-empty; && binds
            // tighter than ||, so each pair is tested on its own.
            if(bundle.getString("header") != null && !"".equals(bundle.getString("header")) || bundle.getString("subHeader") != null && !"".equals(bundle.getString("subHeader")))
                headerLayout.setVisibility(View.VISIBLE);
            if(bundle.getString("header") != null && !"".equals(bundle.getString("header"))){
                header.setText(bundle.getString("header"));
                header.setVisibility(View.VISIBLE);
            }else{
                header.setVisibility(View.GONE);
            }
            if(bundle.getString("subHeader") != null && !"".equals(bundle.getString("subHeader"))){
                subHeader.setText(bundle.getString("subHeader"));
                subHeader.setVisibility(View.VISIBLE);
            }else{
                subHeader.setVisibility(View.GONE);
            }
            if(bundle.getString("headerError") != null && !"".equals(bundle.getString("headerError"))){
                headerError.setText(bundle.getString("headerError"));
                headerError.setVisibility(View.VISIBLE);
            }else{
                headerError.setVisibility(View.GONE);
            }
        }
        // Detects the soft keyboard by comparing the root view height with the visible window
        // frame, and a gap above 500 pixels counts as shown. Example: a root of 2000 and a frame
        // of 1200 give 800, so shown; a later frame of 1950 gives 50, so hidden, and a fetch may
        // start. isAmountValid is tested last, so its toast appears only when the other conditions
        // already allow a fetch.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff <= 500) { // keyboard is probably hidden
                    if (keyboardWasShown && !optionsLoaded && !requestInFlight && isAmountValid()) {

                        amountInput.clearFocus();
                        ProtoLoanApprovalInfo.Request request = ProtoLoanApprovalInfo.Request.newBuilder()
                                .setCustomerId(customerRecord.getCustomerId())
                                .setRequestType(ProtoLoanApprovalInfo.Request.REQUEST_TYPE.SHOW_EMI)
                                .setLoanAmount(Integer.parseInt(amountInput.getText().toString()))

                                .setLoanTxnId(loanTxnId)
                                .build();
                        fetchEmiOptions(request);

                    }
                    keyboardWasShown = false;
                } else {
                    keyboardWasShown = true;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener before the view is torn down; getView() still returns the
        // root view at this point.
        if (getView() != null && layoutListener != null)
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so it isn't held after detach.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Implemented by the host activity; tag names the event, data is a Bundle of amount and option
     * fields, and loadingMessage is passed through.
     */
    public interface LoanEmiListener {
        void onSelfieEvent(ActionType tag, Object data, String loadingMessage);
    }

    /**
     * Posts the protobuf request with a 30 second timeout, no retries and a backoff multiplier of
     * 0. The progress dialog is skipped when recalculate is set. requestInFlight stays true until
     * the response or error callback clears it.
     */
    private void fetchEmiOptions(ProtoLoanApprovalInfo.Request request) {
        if (!recalculate)
            AppUtils.showProgressDialog(getActivity(),getString(R.string.please_wait));
        requestInFlight = true;
        String url = "https://m.payments.example/app_server/customer/loan_approval_info";


        ProtoRequest<ProtoLoanApprovalInfo.Response> networkRequest = new ProtoRequest<ProtoLoanApprovalInfo.Response>(Request.Method.POST, url, request, ProtoLoanApprovalInfo.Response.getDefaultInstance(), new Response.Listener<ProtoLoanApprovalInfo.Response>() {
            @Override
            public void onResponse(ProtoLoanApprovalInfo.Response response) {


                // Any status other than SUCCESS is handled like a network error: the flag is
                // cleared, the dialog hidden and a toast shown.
                if (response.getStatus().equals(ProtoLoanApprovalInfo.Response.STATUS_CODES.SUCCESS)) {

                    try {
                        showEmiOptions(response);
                        AppUtils.hideProgressDialog();
                    } catch (
                            JSONException e) {
                        Logger.verbose(TAG, "JSONException in showEmiOptions: " + e.getMessage());
                        AppUtils.hideProgressDialog();
                        Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    requestInFlight = false;
                    AppUtils.hideProgressDialog();
                    Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or timeout lands here; clearing requestInFlight lets the
                // keyboard-close path try again.
                requestInFlight = false;
                AppUtils.hideProgressDialog();
                Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });

        // Tagged with the activity, so Volley can cancel the fragment's requests by that tag.
        networkRequest.setTag(LoanEmiFragment.this.getActivity());
        VolleyManager.getInstance(LoanEmiFragment.this.getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(30 * 1000, 0, 0.0F));


    }

    /**
     * Applies a successful response. An empty option list only shows a toast and leaves
     * optionsLoaded as it was. The fee and disbursed rows are shown only when the response has
     * those fields, and are hidden with their text cleared otherwise.
     */
    private void showEmiOptions(ProtoLoanApprovalInfo.Response response) throws JSONException {
        requestInFlight = false;
        if (response.getAvailableEmiOptionList().size() != 0) {
            optionsLoaded = true;
            if (response.hasProcessingFee()) {
                processingFeeText.setText("Processing Fee - \u20b9 " + AppUtils.formatAmount(String.valueOf(response.getProcessingFee())));
                processingFeeText.setVisibility(View.VISIBLE);
                processingFeeLayout.setVisibility(View.VISIBLE);
            } else {
                processingFeeText.setText("");
                processingFeeLayout.setVisibility(View.GONE);
                processingFeeText.setVisibility(View.GONE);
            }
            if (response.hasDisbursmentAmount()) {
                disbursedAmountText.setText("Amount Disbursed  - \u20b9 " + AppUtils.formatAmount(String.valueOf(response.getDisbursmentAmount())));
                disbursedAmountText.setVisibility(View.VISIBLE);
                disbursedAmountLayout.setVisibility(View.VISIBLE);
            } else {
                disbursedAmountText.setText("");
                disbursedAmountText.setVisibility(View.GONE);
                disbursedAmountLayout.setVisibility(View.GONE);
            }
            emiOptions = response.getAvailableEmiOptionList();


            String title = emiOptions.get(0).getEmiDescription();
            // The list is rebuilt only when the current text is still a valid amount and
            // recalculate is off.
            if (isAmountValid() && !recalculate) {

                amountInput.clearFocus();
                int amount = Integer.parseInt(amountInput.getText().toString());
                emiRadioGroup.removeAllViews();
                boolean isMatchFound=false;
                // Each option becomes a full-width radio button whose view id is its emi id. The
                // saved selectedEmiId is checked when an option has that id and the amount wasn't
                // edited.
                for (int j = 0; j < emiOptions.size(); j++) {
                    RadioButton rb = new RadioButton(getContext());
                    rb.setText(emiOptions.get(j).getEmiDescription());
                    rb.setId(emiOptions.get(j).getEmiId());

                    rb.setBackground(getResources().getDrawable(R.drawable.emi_radio_background));
                    rb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    emiRadioGroup.addView(rb);
                    emiRadioGroup.setBackground(getContext().getResources().getDrawable(R.color.emi_table_bg));

                    if (emiOptions.get(j).getEmiId() == selectedEmiId && !amountEdited) {
                        ((RadioButton) emiRadioGroup.getChildAt(j)).setChecked(true);
                        selectedEmiId = 0;
                        isMatchFound=true;

                    }
                }
                // With no match, the second button is clicked and then the first is checked; the
                // radio group keeps one checked button, so the first option ends up selected
                // whenever the group has any.
                if (!isMatchFound) {
                    if (emiRadioGroup != null && emiRadioGroup.getChildCount() > 0) {
                        if (emiRadioGroup.getChildAt(1) != null) {
                            try {
                                ((RadioButton) emiRadioGroup.getChildAt(1)).performClick();
                            }catch (Exception e){Logger.error(TAG,e.getMessage());}
                        }
                        ((RadioButton) emiRadioGroup.getChildAt(0)).setChecked(true);

                    }
                }
                // The options now match the amount, so the edit flag is reset and go ahead is
                // shown.
                amountEdited = false;
                goAheadButton.setVisibility(View.VISIBLE);

            } else if (recalculate) {

                // Recalculate path: the calculate button's look is reset and the user goes back to
                // editing with the list cleared, the same steps as the amount-area click.
                calculateButton.setText("CALCULATE");
                calculateButton.setBackground(getActivity().getResources().getDrawable(R.drawable.lending_new_full_btn));
                calculateButton.setTextColor(getActivity().getResources().getColor(R.color.trueWhite));
                {
                    AppUtils.showKeyboard(amountInput, getActivity());
                    amountEdited = true;
                    int position = amountInput.getText().length();
                    amountInput.setSelection(position);
                    goAheadButton.setVisibility(View.GONE);
                    emiRadioGroup.removeAllViews();
                    recalculate = false;
                }

            }
        } else {
            // The server returned no options for this amount, so the current list and flags are
            // left unchanged.
            Toast.makeText(getActivity(), "No available Emi", Toast.LENGTH_LONG).show();
        }
    }

}
