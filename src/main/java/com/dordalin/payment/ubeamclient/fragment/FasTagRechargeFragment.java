/*
 * Drives a FASTag recharge screen: when the view is created it posts a protobuf request for the
 * customer's FASTag data, then shows recent cards, an issuer-bank spinner and a vehicle form
 * according to what the response holds. A new card goes through two steps: the vehicle number and
 * chosen bank are checked locally and sent encrypted for server validation, and only a VALID
 * answer reveals the amount field whose button starts the recharge. Recent cards skip validation.
 * Their adapter gets this fragment as click listener, so its buttons land in onClick with the card
 * and amount stored as view tags. Both paths end in interactionListener.initiateRecharge, and the
 * fields bankId, bankName and fastagCardId carry state from the spinner and the validation into
 * that call.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.codec.DecoderException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.adapter.BankListAdapter3;
import com.dordalin.payment.ubeamclient.adapter.RecentFasTagAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.model.FasTagAccountsHolder;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoFetchFasTagData;
import com.dordalin.upay.protocol.ProtoValidateFasTag;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FasTagRechargeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Also set as the tag on both network requests and used as the log tag.
     */
    public static final String TAG = FasTagRechargeFragment.class.getSimpleName();
    private View progressView;
    private LinearLayout recentContainer;
    private LinearLayout newFasTagContainer;
    private RecyclerView recentRecycler;
    private TextView errorText;
    private RelativeLayout addFasTagLayout;
    private Button rechargeButton;
    /**
     * Cards from the last successful fetch; prefillFromArguments searches it to scroll to a
     * requested card.
     */
    private List<ProtoFetchFasTagData.FasTagData> fasTagList;
    private RecentFasTagAdapter fasTagAdapter;
    private AppCompatSpinner bankSpinner;
    /**
     * Runs parallel to the spinner entries: index 0 holds an empty id for the hint row, so
     * bankIds.get(p) is the id shown at spinner position p.
     */
    private List<String> bankIds;
    private LinearLayout amountLayout;
    private LinearLayout validateLayout;
    /**
     * Issuer bank last picked in the spinner; choosing position 0 leaves the previous value in
     * place. Both are sent with validation and with a new-card recharge.
     */
    private String bankId = "";
    private String bankName = "";
    private EditText vehicleNumberEdit;
    private EditText amountEdit;
    private Button validateButton;
    private Button addAccountButton;
    private LinearLayout noPaymentLayout;
    private Bundle arguments;
    /**
     * Card id returned by a VALID validation. It stays empty when the server omits it, and it is
     * passed to initiateRecharge for a new card.
     */
    private String fastagCardId = "";
    /**
     * Both come from the fetch response when present; isVehicleValid matches the trimmed vehicle
     * number against the regex and shows the message on failure.
     */
    private String vehicleValidationRegex = "";
    private String vehicleValidationErrorMsg = "";
    private ImageView fastagImage;

    public FasTagRechargeFragment() {
        super();
        // Created here so that selectBank and setupBankSpinner can use it before any response
        // arrives.
        bankIds = new ArrayList<>();
    }

    private void loadArguments() {
        // Kept only for handing to RecentFasTagAdapter; prefillFromArguments reads getArguments
        // again itself.
        if (getArguments() != null) {
            arguments = getArguments();
        }
    }

    private void fetchFasTagData() {
        final UserData userData = UserDataManager.getInstance().getUserData();
        // Without a customer or a context no request is sent, and the screen goes straight to its
        // error state.
        if (userData == null || getContext() == null) {
            progressView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        final ProtoFetchFasTagData.Request request = ProtoFetchFasTagData.Request.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .build();

        Analytics.logEvent("FETCH_FASTAG_DATA", "INITIATED");
        // On a non-SUCCESS status the error text is shown. With no payment accounts the no-payment
        // layout replaces the FASTag image. Otherwise the accounts go to the host, then the recent
        // cards or the validate form are shown, then the bank spinner, and the prefill from
        // arguments comes last.
        Request networkRequest = new ProtoRequest<ProtoFetchFasTagData.Response>(Request.Method.POST, "https://m.payments.example/app_server/customer/fetch_fastag_card", request, ProtoFetchFasTagData.Response.getDefaultInstance(), new Response.Listener<ProtoFetchFasTagData.Response>() {
            @Override
            public void onResponse(ProtoFetchFasTagData.Response response) {
                progressView.setVisibility(View.GONE);
                if (response == null || !response.getStatus().equals(ProtoFetchFasTagData.Response.STATUS_CODES.SUCCESS)) {
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    if (response.getPaymentAccountList() != null && response.getPaymentAccountList().size() > 0) {
                        savePaymentAccounts(response.getPaymentAccountList());

                        // With no recent cards the add-card layout is hidden and the validate form
                        // is shown at once.
                        if (response.getFasTagListList() != null && response.getFasTagListList().size() > 0) {
                            fasTagList = response.getFasTagListList();
                            showRecentFasTags(response.getFasTagListList());
                        } else {
                            addFasTagLayout.setVisibility(View.GONE);
                            validateLayout.setVisibility(View.VISIBLE);
                        }

                        if (response.getBankListList() != null && response.getBankListList().size() > 0) {
                            handleFasTagResponse(response);
                        }

                        // Runs after handleFasTagResponse so that selectBank finds the spinner ids
                        // filled in and scrollToFasTag finds fasTagList set.
                        prefillFromArguments();
                    } else {
                        fastagImage.setVisibility(View.GONE);
                        noPaymentLayout.setVisibility(View.VISIBLE);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressView.setVisibility(View.GONE);
                // A failure with no network response is treated as lost connectivity and replaces
                // the error text; a failure with a server response shows the text already in the
                // layout.
                if (error != null && error.networkResponse != null)
                    errorText.setVisibility(View.VISIBLE);
                else {
                    errorText.setText("Internet connectivity lost!");
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });
        networkRequest.setTag(TAG);
        // DefaultRetryPolicy(70000, 0, 0f) makes one attempt with a 70-second timeout and no
        // retries.
        VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0f));
    }


    private void openAddPaymentMethod() {
        Intent intent = new Intent(getActivity(), AddPaymentMethod.class);
        // The extra tells AddPaymentMethod it was opened from this screen. The host activity is
        // then finished, so it leaves the back stack.
        intent.putExtra("fasTagPaymentContext", true);
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void submitNewRecharge() {
        progressView.setVisibility(View.VISIBLE);
        // Reached only after isAmountValid has passed, so parseDouble succeeds; for example "
        // 250.50 " trims to "250.50" and parses to 250.5.
        String amount = amountEdit.getText().toString().trim();
        // Encrypted the same way as in validateFasTag. bankId, bankName and fastagCardId are the
        // values left by the spinner and by the last VALID validation.
        String vehicleNumber = encryptValue(vehicleNumberEdit.getText().toString().trim());
        if (interactionListener != null) {
            interactionListener.initiateRecharge(Double.parseDouble(amount), vehicleNumber, bankId, bankName,
                    TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue(), fastagCardId);
        }
    }

    private void validateFasTag() {
        // Progress is shown before the guard, so the guard's early exit hides it again.
        progressView.setVisibility(View.VISIBLE);
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null || getContext() == null) {
            progressView.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Unable to validate your request, please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        ProtoValidateFasTag.Request.Builder builder = ProtoValidateFasTag.Request.newBuilder();
        builder.setCustomerId(userData.getCustomerId());
        // The vehicle number is trimmed and passed through encryptValue before being set.
        builder.setVehicleNumber(encryptValue(vehicleNumberEdit.getText().toString().trim()));
        builder.setBankId(bankId);
        // The bank name is set only when StringUtils.isNotEmpty accepts it; the bank id is always set.
        if (StringUtils.isNotEmpty(bankName)) {
            builder.setBankName(bankName);
        }
        ProtoValidateFasTag.Request request = builder.build();
        Analytics.logEvent("VALIDATE_FASTAG", "INITIATED");
        Request networkRequest = new ProtoRequest<ProtoValidateFasTag.Response>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/validate_fastag_card", request,
                ProtoValidateFasTag.Response.getDefaultInstance(), new Response.Listener<ProtoValidateFasTag.Response>() {
            @Override
            public void onResponse(ProtoValidateFasTag.Response response) {
                progressView.setVisibility(View.GONE);
                // A null response only hides the progress; no dialog is shown.
                if (response == null)
                    return;

                // This default is replaced by the server's error message when one is present and
                // non-empty, and all three dialogs below use it.
                String errorMsg = "Unable to verify your request, please try after sometime";
                if (response.hasErrorMessage() && StringUtils.isNotEmpty(response.getErrorMessage())) {
                    errorMsg = response.getErrorMessage();
                }

                // Only SUCCESS with VALID moves the form on: the validate button hides and the
                // amount layout appears, and after that recharge_btn_new submits. SUCCESS without
                // a verification status shows nothing. INVALID gets an "Alert!" dialog and any
                // other status "Sorry!".
                if (response.getStatus().equals(ProtoValidateFasTag.Response.STATUS_CODES.SUCCESS)) {
                    if (response.hasFastagVerificationStatus()) {
                        if (response.getFastagVerificationStatus() == ProtoValidateFasTag.Response.FASTAG_VERIFICATION_STATUS.VALID) {
                            if (response.hasFastagDetails() && response.getFastagDetails().hasFastagCardId()) {
                                fastagCardId = response.getFastagDetails().getFastagCardId();
                            }
                            validateButton.setVisibility(View.GONE);
                            amountLayout.setVisibility(View.VISIBLE);
                        } else if (response.getFastagVerificationStatus() == ProtoValidateFasTag.Response.FASTAG_VERIFICATION_STATUS.INVALID) {
                            UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Alert!", errorMsg, "OK", null, null, null, true);
                        } else {
                            UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Sorry!", errorMsg, "OK", null, null, null, true);
                        }
                    }
                } else {
                    UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Sorry", errorMsg, "OK", null, null, null, true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressView.setVisibility(View.GONE);
                // NoConnectionError gets a connectivity message, and every other Volley error gets
                // the generic one.
                if (error instanceof com.android.volley.NoConnectionError) {
                    UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Alert!",
                            "Please check your internet connection and try again", "OK", null, null, null, true);
                } else {
                    UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Sorry",
                            "Unable to validate your request, please try after sometime", "OK", null, null, null, true);
                }
            }
        });
        networkRequest.setTag(TAG);
        VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0f));
    }

    private boolean isAmountValid() {
        String amount = amountEdit.getText().toString().trim();
        // Checks run in order, blank then numeric value: "0" or "-5" fail the second check, "12a"
        // throws NumberFormatException and gets the invalid-amount toast, and "100" passes.
        if (StringUtils.isBlank(amount)) {
            Toast.makeText(getContext(), "Amount field cannot be empty", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            if (java.lang.Double.valueOf(amount) <= 0) {
                Toast.makeText(getContext(), "Amount should be greater than zero", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean isVehicleValid() {
        String vehicleNo = vehicleNumberEdit.getText().toString().trim();
        String errorMsg = "Please enter a valid vehicle number";
        // A non-empty message from the fetch response overrides the default.
        if (StringUtils.isNotEmpty(vehicleValidationErrorMsg)) {
            errorMsg = vehicleValidationErrorMsg;
        }
        // String.matches requires the whole trimmed number to fit the regex. The bank is checked
        // only after the vehicle passes, and position 0 is the hint row, so a real bank must be
        // chosen.
        if (StringUtils.isBlank(vehicleNo) || !vehicleNo.matches(vehicleValidationRegex)) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            return false;
        } else if (bankSpinner.getSelectedItemPosition() > 0) {
            return true;
        } else {
            Toast.makeText(getContext(), "Please select a valid bank", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void prefillFromArguments() {
        // An empty bundle is used when there are no arguments, so the containsKey checks below
        // need no null guard.
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle = getArguments();
        }

        // These locals shadow the fastagCardId and bankId fields; the fields are not changed here.
        String fastagCardId = "";
        String vehicle = "";
        String bankId = "";
        String amount = "";

        if (bundle.containsKey("FASTAG_CARD_ID")) {
            fastagCardId = bundle.getString("FASTAG_CARD_ID");
        }

        if (bundle.containsKey("vehicle_number")) {
            vehicle = bundle.getString("vehicle_number");
        }

        if (bundle.containsKey("FASTAG_BANK_ID")) {
            bankId = bundle.getString("FASTAG_BANK_ID");
        }

        if (bundle.containsKey("amount")) {
            amount = bundle.getString("amount");
        }

        // A requested card that is among the recent cards takes precedence: the list scrolls to it
        // and the vehicle, bank and amount prefill is skipped.
        if (StringUtils.isNotEmpty(fastagCardId) && fasTagList != null && fasTagList.size() > 0) {
            scrollToFasTag(fastagCardId, fasTagList);
            return;
        }

        // A true from_repeat flag expands the validate form.
        if (bundle.containsKey("from_repeat") &&
                bundle.getBoolean("from_repeat")) {
            if (validateLayout != null) {
                AppUtils.expand(validateLayout);
            }
        }

        if (StringUtils.isNotEmpty(vehicle)) {
            // Setting the text fires the vehicle watcher, which resets validation only if the
            // amount layout is visible.
            vehicleNumberEdit.setText(vehicle);
        }

        if (StringUtils.isNotEmpty(bankId)) {
            selectBank(bankId);
        }

        if (StringUtils.isNotEmpty(amount)) {
            // The amount stays in the hidden field until a successful validation shows the amount
            // layout.
            amountEdit.setText(amount);
        }
    }

    public void selectBank(String bankId) {
        if (bankIds != null && bankIds.size() > 0) {
            // Falls back to index 0, the hint row, when no id matches. The comparison ignores case
            // and the loop does not stop, so the last match wins; for example ids ["", "B1", "B2"]
            // with "b2" select position 2.
            int index = 0;
            for (int i = 0; i < bankIds.size(); i++) {
                if (bankId != null && bankId.equalsIgnoreCase(bankIds.get(i))) {
                    index = i;
                }
            }
            // When the position changes, the spinner's onItemSelected runs and sets bankId and
            // bankName.
            bankSpinner.setSelection(index);
        }
    }

    /**
     * Returns the new-card form to its state before validation: the amount is cleared and hidden
     * and the validate button is shown again. Called when the vehicle text or the bank changes
     * after a successful validation.
     */
    private void resetValidation() {
        if (getContext() != null) {
            UIUtil.hideSoftInput(getContext(), vehicleNumberEdit);
        }
        amountEdit.getText().clear();
        validateLayout.setVisibility(View.VISIBLE);
        amountLayout.setVisibility(View.GONE);
        validateButton.setVisibility(View.VISIBLE);
    }

    private void rechargeRecentFasTag(ProtoFetchFasTagData.FasTagData data, String amount) {
        // Applies the same blank and positive checks as isAmountValid. The vehicle number, bank
        // and card id are passed on from the server's card data as they are.
        if (StringUtils.isBlank(amount)) {
            Toast.makeText(getContext(), "Amount field cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        if (java.lang.Double.valueOf(amount) <= 0) {
            Toast.makeText(getContext(), "Amount should be greater than zero", Toast.LENGTH_SHORT).show();
            return;
        }

        if (interactionListener != null) {
            interactionListener.initiateRecharge(Double.parseDouble(amount), data.getVehicleNumber(), data.getBankId(),
                    data.getBankName(),
                    TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue(), data.getFastagCardId());
        }
    }

    private void scrollToFasTag(String fasTagId, List<ProtoFetchFasTagData.FasTagData> fasTagList) {
        // count tracks the index of the current item. position stays -1 when no card id matches
        // case-insensitively, and then nothing scrolls.
        int position = -1;
        int count = -1;
        for (ProtoFetchFasTagData.FasTagData data : fasTagList) {
            count++;
            if (data.getFastagCardId().equalsIgnoreCase(fasTagId)) {
                position = count;
                break;
            }
        }

        if (position >= 0 && recentRecycler != null && recentRecycler.getLayoutManager() != null) {
            recentRecycler.getLayoutManager()
                    .scrollToPosition(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (getContext() != null) {
            // The keyboard is hidden on every click before dispatch.
            UIUtil.hideSoftInput(getContext(), v);
        }

        switch (v.getId()) {
            // Server validation runs only after the local vehicle and bank checks pass, and the
            // recharge only after the amount check.
            case R.id.button_validate:
                if (isVehicleValid()) validateFasTag();
                break;

            case R.id.recharge_btn_new:
                if (isAmountValid()) submitNewRecharge();
                break;

            case R.id.button_add_account:
                openAddPaymentMethod();
                break;

            case R.id.button_recharge_recent:
                // The card and the entered amount are read from tags on the clicked view; a tag of
                // another type leaves the value null.
                ProtoFetchFasTagData.FasTagData data = null;
                String amount = null;
                if (v.getTag(R.id.selected_fas_tag_data) instanceof ProtoFetchFasTagData.FasTagData) {
                    data = (ProtoFetchFasTagData.FasTagData)v.getTag(R.id.selected_fas_tag_data);
                }

                if (v.getTag(R.id.selected_fas_tag_amount) instanceof String) {
                    amount = (String)v.getTag(R.id.selected_fas_tag_amount);
                }
                rechargeRecentFasTag(data, amount);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fas_tag_recharge, container, false);
        // Views are bound before fetchFasTagData because the response callbacks update them.
        bindViews(view);
        loadArguments();
        fetchFasTagData();
        return view;
    }

    private void bindViews(View view) {
        fastagImage = view.findViewById(R.id.image_fastag);
        progressView = view.findViewById(R.id.progress_fastag_fragment);
        recentContainer = view.findViewById(R.id.recent_fasTag_container);
        newFasTagContainer = view.findViewById(R.id.new_fasTag_container);
        errorText = view.findViewById(R.id.text_error_loading_initial_data);
        recentRecycler = view.findViewById(R.id.recent_fasTag_recycle_view);
        bankSpinner = view.findViewById(R.id.spinner_bank_list);
        vehicleNumberEdit = view.findViewById(R.id.et_vehicle_reg_num);
        amountLayout = view.findViewById(R.id.lay_fastag_amount);
        amountEdit = view.findViewById(R.id.new_fastag_amount);
        validateLayout = view.findViewById(R.id.lay_lin_validate);
        addFasTagLayout = view.findViewById(R.id.add_fasTag_layout);
        noPaymentLayout = view.findViewById(R.id.no_payment_instrument_view);
        rechargeButton = view.findViewById(R.id.recharge_btn_new);
        validateButton = view.findViewById(R.id.button_validate);
        addAccountButton = view.findViewById(R.id.button_add_account);
        validateButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        addAccountButton.setOnClickListener(this);
        // AllCaps upper-cases the typed vehicle number before it reaches the regex check.
        vehicleNumberEdit.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        setupListeners();
    }

    private void setupListeners() {
        // Focusing the vehicle field while the validate form is hidden expands the form; an
        // exception from expand is only logged.
        vehicleNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (validateLayout != null && validateLayout.getVisibility() != View.VISIBLE) {
                    if (hasFocus) {
                        try {
                            AppUtils.expand(validateLayout);
                        } catch (Exception e) {
                            Logger.verbose(TAG, "error in expand View : - " + e.getMessage());
                        }
                    }
                }
            }
        });

        // Editing the vehicle number invalidates an earlier validation
        vehicleNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // True only after a successful validation, so typing before that changes nothing.
                if (amountLayout.getVisibility() == View.VISIBLE) {
                    resetValidation();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setupBankSpinner(final List<ProtoFetchFasTagData.FasTagBank> banks) {
        List<String> bankNames = new ArrayList<>();
        List<String> bankLogos = new ArrayList<>();
        // Cleared so that a repeated response does not append to old ids.
        bankIds.clear();
        if (banks != null && banks.size() > 0) {
            // First spinner entry is the "select" hint, so bank positions are shifted by one
            bankNames.add("Select FASTag issuer bank");
            bankLogos.add("");
            bankIds.add("");
            for (ProtoFetchFasTagData.FasTagBank fastagBank : banks) {
                // Names are shown upper-cased and trimmed, and ids and logos are kept at matching
                // indexes.
                bankNames.add(fastagBank.getBankName().toUpperCase().trim());
                bankLogos.add(fastagBank.getBankLogoUrl());
                bankIds.add(fastagBank.getBankId());
            }
        }

        // With no banks the adapter receives empty lists, without the hint row.
        BankListAdapter3 adapter = new BankListAdapter3(getActivity(), bankNames, bankLogos);
        bankSpinner.setAdapter(adapter);
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (getContext() != null) {
                    UIUtil.hideSoftInput(getContext(), vehicleNumberEdit);
                }
                // Any bank change after a successful validation undoes that validation.
                if (amountLayout.getVisibility() == View.VISIBLE) {
                    resetValidation();
                }
                if (banks != null && banks.size() > 0) {
                    // Position p > 0 maps to banks.get(p - 1) because of the hint row, so position
                    // 1 picks the first bank. Position 0 keeps the previous bankId and bankName.
                    if (position > 0) {
                        bankId = banks.get(position - 1).getBankId();
                        bankName = banks.get(position-1).getBankName();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void showRecentFasTags(List<ProtoFetchFasTagData.FasTagData> fasTagList) {
        recentContainer.setVisibility(View.VISIBLE);
        // The list scrolls horizontally, and passing this to the adapter routes its clicks to
        // onClick.
        recentRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recentRecycler.setVisibility(View.VISIBLE);
        fasTagAdapter = new RecentFasTagAdapter(getActivity(), fasTagList, this, arguments);
        recentRecycler.setAdapter(fasTagAdapter);
    }

    private void handleFasTagResponse(ProtoFetchFasTagData.Response response) {
        newFasTagContainer.setVisibility(View.VISIBLE);
        // The spinner, regex and message are all set before prefillFromArguments runs.
        setupBankSpinner(response.getBankListList());

        if (response.hasVehicleValidationRegex()) {
            vehicleValidationRegex = response.getVehicleValidationRegex();
        }

        if (response.hasVehicleValidationErrorMsg()) {
            vehicleValidationErrorMsg = response.getVehicleValidationErrorMsg();
        }
    }

    // Returns an empty string when encryption fails
    private String encryptValue(String strToEncrypt) {
        String encryptedString = "";
        try {
            // Only DecoderException is caught; any other exception from encrypt reaches the
            // caller.
            ModelCipher cipher = ModelCipher.getInstance();
            encryptedString = cipher.encrypt(strToEncrypt);
        } catch (DecoderException e) {
            Logger.verbose(TAG, "exception in sym encrypt: " + e.getMessage());
        }
        return encryptedString;
    }

    private void savePaymentAccounts(List<ProtoFetchFasTagData.PaymentAccount> accountList) {
        // The accounts are wrapped and handed to the host through interactionListener; nothing is
        // kept when there is no listener.
        FasTagAccountsHolder holder = new FasTagAccountsHolder();
        holder.setAccounts(accountList);
        if (interactionListener != null) {
            interactionListener.setFasTagAccounts(holder);
        }
    }
}
