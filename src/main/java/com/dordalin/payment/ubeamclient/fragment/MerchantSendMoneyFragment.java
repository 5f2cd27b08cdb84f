/*
 * Lets a customer find a merchant by name or ten-digit mobile number, choose one from an
 * autocomplete list, enter an amount and remarks, and move on to a transfer screen. Typing in the
 * merchant box triggers a search request, and its results fill merchantNames and merchantAccounts.
 * Choosing a suggestion sets payeeNickName and merchantId and starts a detail request. That
 * request fills payeeMobile, p2mAccounts, the amount bounds and the fee engine. The pay button
 * checks input against this shared state, computes the convenience fee, and then either offers to
 * add a payment method or starts the transfer activity with everything packed into the intent.
 * Both requests carry TAG so onDetach can cancel them together.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.PeerToMerchantMoneyTransferActivity;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.P2mAccountList;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.MerchantMoneyTransferFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoFetchMerchantAccount;
import com.dordalin.upay.protocol.ProtoFetchMerchantAccountDetail;
import app.data.sync.Analytics;
import app.data.sync.UpiUtils;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class MerchantSendMoneyFragment extends androidx.fragment.app.Fragment {

    private static final String TAG = MerchantSendMoneyFragment.class.getSimpleName();

    /**
     * Set only when a suggestion is chosen; it is sent in the detail request and passed on to the
     * transfer screen.
     */
    private String merchantId;

    private ImageButton contactButton;
    private AutoCompleteTextView merchantInput;
    private ImageView clearIcon;
    private ProgressBar progressBar;
    /**
     * Array copy of the nicknames from the last successful search that returned at least one
     * account, in the same order as merchantAccounts, so an index into one finds the matching
     * entry in the other; null until the first such search.
     */
    private String[] merchantNames;
    private Button payButton;
    private View rootView;
    private EditText amountInput;
    private TextInputLayout amountLayout;
    private EditText remarksInput;
    private EditText maskedAcctInput;
    private EditText bankDetailInput;
    private TextInputLayout maskedAcctLayout;
    private TextInputLayout bankDetailsLayout;
    private RadioButton radioExistingAccount;
    private RadioButton radioWallet;
    /**
     * Nickname of the chosen account; validateInput requires the box text to equal it, so editing
     * the text after choosing fails validation until a suggestion is chosen again.
     */
    private String payeeNickName;
    /**
     * Rebuilt from scratch on every successful search, with each position matching
     * merchantAccounts.
     */
    private List<String> merchantNicknames;
    private List<ProtoFetchMerchantAccount.MerchantAccount> merchantAccounts;
    private TextView merchantDetailText;
    private String payeeMobile;
    /**
     * Filled by the detail response and reset to null on every new choice; null or empty makes the
     * pay button show the no-instrument dialog instead of opening the transfer screen.
     */
    private List<ProtoFetchMerchantAccountDetail.P2MAccount> p2mAccounts;
    /**
     * Server text for the no-instrument dialog; when null or empty, that dialog falls back to a
     * fixed message.
     */
    private String noP2mAccountMsg;
    /**
     * Computed only when pay is pressed; the fraction is dropped, so a fee of 12.75 is stored as
     * 12.0.
     */
    private double convenienceFee;
    private boolean showZeroConvenienceFee = false;
    private CardView merchantDetailsCard;
    /**
     * Kept in a field so the watcher can remove itself while a suggestion is being completed and
     * the item click handler can add it back.
     */
    private TextWatcher textWatcher;
    private ProgressBar merchantDetailProgress;
    /**
     * With maxAmount, copied from the detail response; both stay 0 until a detail response
     * succeeds.
     */
    private int minAmount;
    private int maxAmount;
    private int walletRedeemableAmt;
    private boolean kycDone;
    /**
     * Reloaded at each search; its customer id is reused when the detail request is built after a
     * choice.
     */
    private UserData customerRecord;

    /**
     * Sends the Base-encoded keyword, the customer id, the location and the send-money convenience
     * rule as a POST, and handles the reply in Volley callbacks; the caller makes progressBar
     * visible and both callbacks hide it.
     */
    private void fetchMerchantAccounts(String merchantKeyword) {
        // A new search makes any detail shown for an earlier choice stale, so the card is hidden
        // at once.
        merchantDetailsCard.setVisibility(View.GONE);
        customerRecord = UserDataManager.getInstance().getUserData();

        final ProtoFetchMerchantAccount.Request request = ProtoFetchMerchantAccount.Request.newBuilder()
                .setCustomerId(customerRecord.getCustomerId())
                .setLatitude((float) customerRecord.getLatitude())
                .setLongitude((float) customerRecord.getLongitude())
                .setMerchantKeyword(UpiUtils.encodeData(merchantKeyword))
                .setConvenienceRule(ProtoFetchMerchantAccount.Request.CONVENIENCE_RULES.MERCHANT_SEND_MONEY).build();

        Analytics.logEvent("FETCH_MERCHANT_ACCOUNT", "INITIATED");

        final Request protoRequest
                = new ProtoRequest<>(
                Request.Method.POST, "https://m.wallet.example/app_server/customer/merchant_account",
                request, ProtoFetchMerchantAccount.Response.getDefaultInstance(),
                new Response.Listener<ProtoFetchMerchantAccount.Response>() {

                    @Override
                    public void onResponse(ProtoFetchMerchantAccount.Response response) {
                        progressBar.setVisibility(View.GONE);
                        // On success both lists are rebuilt in the same loop, which keeps each
                        // nickname at the same index as its account.
                        if (response.getStatus().equals(ProtoFetchMerchantAccount.Response.STATUS_CODES.SUCCESS)) {
                            merchantNicknames = new ArrayList<>();
                            merchantAccounts = new ArrayList<>();

                            for (ProtoFetchMerchantAccount.MerchantAccount merchantAccount : response.getMerchantAccountsList()) {
                                merchantNicknames.add(merchantAccount.getMerchantNickName());
                                merchantAccounts.add(merchantAccount);
                            }

                            // The adapter is set only when there is at least one result; a
                            // successful empty reply clears the adapter and closes the dropdown so
                            // suggestions from an older search do not stay on screen.
                            if (merchantNicknames != null && merchantNicknames.size() > 0) {
                                merchantNames = new String[merchantNicknames.size()];
                                merchantNames = merchantNicknames.toArray(merchantNames);
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                        R.layout.custom_simple_list_item, merchantNames);
                                merchantInput.setAdapter(adapter);
                                merchantInput.showDropDown();
                            } else {
                                merchantInput.setAdapter(null);
                                merchantInput.dismissDropDown();
                            }

                            Analytics.logEvent("FETCH_MERCHANT_ACCOUNT", "SUCCESS");
                        } else {
                            // The failure branch shows the server message and empties the box;
                            // clearing the text fires the watcher with empty input, and
                            // Long.valueOf("") throws, so the length-3 rule stops a new search.
                            showNoMerchantDialog(response.getMerchantAccountMsg());
                            //Empty the input box
                            merchantInput.setText("");
                            merchantInput.setAdapter(null);
                            merchantInput.dismissDropDown();
                            Analytics.logEvent("FETCH_MERCHANT_ACCOUNT", "FAILED");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressBar.setVisibility(View.GONE);
                        //Empty the input box
                        merchantInput.setText("");
                        merchantInput.setAdapter(null);
                        merchantInput.dismissDropDown();
                        // A null error or one with no network response counts as no connection,
                        // and a non-200 status shows the account error; an error carrying status
                        // 200 shows nothing but is still logged as failed.
                        if (volleyError == null || volleyError.networkResponse == null) {
                            showNoConnectionMessage();
                        } else if (volleyError.networkResponse.statusCode != HttpURLConnection.HTTP_OK) {
                            showAccountDetailError();
                        }
                        Analytics.logEvent("FETCH_MERCHANT_ACCOUNT", "FAILED");
                    }
                });
        // The tag lets onDetach cancel this request along with the detail request.
        protoRequest.setTag(TAG);
        // Timeout is 50000 + 20000 = 70000 ms, with zero retries and a backoff multiplier of 0, so
        // there is a single attempt lasting up to 70 seconds.
        VolleyManager
                .getInstance(getActivity().getApplicationContext(),
                        ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(protoRequest,
                        new DefaultRetryPolicy(50000 + (1 * 20000),
                                0, 0f));

    }

    /**
     * Strips every non-digit and keeps the last ten digits. For example "+1 (555) 010-2030"
     * becomes "15550102030", which has 11 digits, and the result is "5550102030". Fewer than ten
     * digits gives "", which the caller treats as invalid.
     */
    private String extractMobileNumber(String mobile) {
        mobile = mobile.replaceAll("\\D+", "");
        final int length = mobile.length();
        if (length >= 10) {
            final String formattedMobile = mobile.substring((length - 10), length);
            return formattedMobile;
        }
        return "";
    }

    /**
     * Hides the soft keyboard once the fragment is reported as no longer visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible) {
            hideKeyboard();
        }
    }

    /**
     * Request code 1 matches pickContact. Each row of the returned cursor is read in turn; an
     * invalid number shows a toast, and a valid one overwrites the box, so the last valid row
     * wins. Setting the text fires the watcher, and a ten-digit result such as "5550102030" passes
     * the length check and starts a search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor cursor = getActivity().getContentResolver().query(contactData, null, null, null, null);
                    try {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // These columns are present because pickContact limits the picker to
                            // phone entries.
                            String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            final String formattedMobileNumber = extractMobileNumber(number);
                            if (formattedMobileNumber.equals("")) {
                                showToast(getActivity().getResources().getString(R.string.f_recharge_mobile_choose_valid_number));
                                merchantInput.requestFocus();
                            } else {
                                merchantInput.setText(formattedMobileNumber);
                            }
                            cursor.moveToNext();
                        }
                    } catch (Exception e) {
                    } finally {
                        // Runs whether the loop finishes or throws, so the cursor is closed in
                        // both cases.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Info dialog with the server message and one OK button; its callbacks and dismiss listener do
     * nothing, so closing it only dismisses it.
     */
    private void showNoMerchantDialog(String msg) {
        String strNo = getResources().getString(R.string.Okay);


        MaterialDialog.Builder builder =
                new MainThreadDialogFactory(getActivity());
        builder.title("No Merchant Found!");
        builder.content(msg);
        builder.positiveText(strNo);
        builder.iconRes(R.drawable.icn_info);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {

            }

            @Override
            public void onNegative(MaterialDialog dialog) {

            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        builder.show();
    }

    /**
     * Posts to the UI thread through the activity so it can be called from any thread; it does
     * nothing when the fragment is detached. The toast is centred on screen.
     */
    private void showToast(final String msg) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                    toast.setText(msg);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
    }

    /**
     * Decides whether the current text is worth searching. Input that parses as a long must be
     * exactly ten characters, so "98765" is ignored and a ten-digit number is searched. Anything
     * Long.valueOf rejects, such as letters, empty text or a number too large for a long, needs at
     * least three characters, so "ab" is ignored and "abc" is searched. A leading minus sign
     * counts toward the ten characters.
     */
    private void fetchMerchantsForInput() {
        //Minimum length where Suggestions will be shown
        final int minLength = 3;
        String input = merchantInput.getText().toString();
        try {
            //In case input is all numbers
            Long inputLong = Long.valueOf(input);

            boolean isValidMobile = input.length() == 10;
            if (!isValidMobile)
                return;
        } catch (NumberFormatException nfe) {
            //In case Input are alphanumeric
            if (input.length() < minLength) {
                return;
            }
        }

        //If internet connectivity is available fetch the merchants and show
        if (checkInternetConnection()) {
            progressBar.setVisibility(View.VISIBLE);
            fetchMerchantAccounts(input);
        }
    }

    /**
     * Returns false after showing a no-internet dialog whose buttons do nothing; returns true
     * without any UI when a network is available.
     */
    private boolean checkInternetConnection() {
        final NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (!networkChecker.isNetworkAvailable()) {

            String okay = getResources().getString(R.string.Okay);
            MaterialDialog.Builder builder =
                    new MainThreadDialogFactory(getActivity());
            builder.title(getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(okay);
            builder.iconRes(R.drawable.error);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {

                }
            });
            builder.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            builder.show();
            return false;
        }
        return true;
    }

    /**
     * Restricting the picker to the phone content type makes the returned URI point at phone rows,
     * which is what onActivityResult reads; request code 1 is the one handled there.
     */
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    /**
     * Uses the window token of the focused view; any exception, including one from a missing
     * focused view or a detached activity, is ignored, so hiding is best effort only.
     */
    private void hideKeyboard() {
        try {
            final InputMethodManager inputMethodManager = (InputMethodManager)
                    getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Cancels every request tagged with TAG so neither response callback touches the views after
     * the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        VolleyManager
                .getInstance(getActivity().getApplicationContext(),
                        ServerEnvironment.PRODUCTION)
                .getRequestQueue().cancelAll(TAG);
    }

    /**
     * Checks run in this order and stop at the first failure, focusing the offending field. The
     * merchant text must equal the currently chosen suggestion exactly, so free text that was never
     * chosen from the list is rejected. The amount must be non-empty and non-zero. A minAmount or
     * maxAmount of -1 means no bound on that side. Remarks may be empty but not a single
     * character.
     */
    private boolean validateInput() {

        if (merchantInput.getText().toString().trim().isEmpty()) {
            showToast("Please enter Merchant Name or Mobile Number.");
            focusAndShowKeyboard(merchantInput);
            return false;
        }

        // Null here means no search has yet returned at least one merchant.
        if (merchantNames == null) {
            merchantInput.setText("");
            showToast("Please enter a valid Merchant Name or Mobile Number.");
            focusAndShowKeyboard(merchantInput);
            return false;
        }

        // Exact, case-sensitive match against the suggestions from the latest search.
        boolean isMerchantNameValid = false;
        for (int i = 0; i < merchantNames.length; i++) {
            if (merchantNames[i].equals(merchantInput.getText().toString())) {
                isMerchantNameValid = true;
                break;
            }
        }

        // Matching a suggestion is not enough; the text must also be the nickname that was last
        // chosen. Typing the same name without choosing it fails, and so does choosing a merchant
        // and then retyping a different name.
        if (!isMerchantNameValid || !merchantInput.getText().toString().equals(payeeNickName)) {
            merchantInput.setText("");
            showToast("Please enter a valid Merchant Name or Mobile Number.");
            focusAndShowKeyboard(merchantInput);
            return false;
        }

        if (amountInput.getText().toString().trim().isEmpty()) {
            try {
                amountLayout.setError("Please enter a valid Amount.");
            } catch (NoClassDefFoundError ignored) {

            }
            focusAndShowKeyboard(amountInput);
            return false;
        }

        // For example, with minAmount 10 and maxAmount 5000, an amount of 9.5 is rejected, 5000
        // passes, and 5000.01 is rejected.
        Double amount = Double.parseDouble(amountInput.getText().toString().trim());
        if (amount == 0) {
            showToast("Please enter a valid amount.");
            focusAndShowKeyboard(amountInput);
            return false;
        }

        if (minAmount == -1 && maxAmount == -1) {
            try {
                amountLayout.setError(null);
            } catch (NoClassDefFoundError ignored) {

            }
        } else {

            if (minAmount != -1 && amount < minAmount) {
                showToast("Please enter amount greater than or equal to \u20b9" + minAmount);
                focusAndShowKeyboard(amountInput);
                return false;
            }

            if (maxAmount != -1 && amount > maxAmount) {
                showToast("Please enter amount less than or equal to \u20b9" + maxAmount);
                focusAndShowKeyboard(amountInput);
                return false;
            }

        }

        // Only a visible remarks field with exactly one character is rejected; when the field is
        // hidden, any content passes.
        if (remarksInput.getVisibility() == View.VISIBLE && remarksInput.getText().toString().length() >= 1
                && remarksInput.getText().toString().length() == 1) {
            showToast("Remarks must be of at least 2 characters.");
            focusAndShowKeyboard(remarksInput);
            return false;
        }
        return true;
    }

    /**
     * The sendMoneyContext extra tells the add-payment screen it was opened from the send-money
     * flow.
     */
    private void openAddPaymentMethod() {

        final Intent intent = new Intent(getActivity(), AddPaymentMethod.class);

        intent.putExtra("sendMoneyContext", true);
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");

    }

    /**
     * Packs the chosen merchant, its detail results and the typed values into extras. Bank fields
     * are added only when the existing-account radio is checked, and the amount is passed as raw
     * text. Extras are looked up by key string, so any reader must use these exact spellings.
     */
    private void openTransferScreen() {
        final Intent intent = new Intent(getActivity(), PeerToMerchantMoneyTransferActivity.class);
        intent.putExtra("calling-activity", getActivity().getClass().getSimpleName());
        intent.putExtra("payeeMobileNo", payeeMobile);
        intent.putExtra("nickName", payeeNickName);

        if (radioExistingAccount.isChecked()) {
            intent.putExtra("maskedAcctNumber", maskedAcctInput.getText().toString());
            intent.putExtra("bankName", bankDetailInput.getText().toString());
        }
        intent.putExtra("payAmount", amountInput.getText().toString());
        intent.putExtra("convenienceFee", convenienceFee);
        intent.putExtra("showZeroConvenieceFee", showZeroConvenienceFee);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("walletRedeemableAmt", walletRedeemableAmt);
        intent.putExtra("remarks", remarksInput.getText().toString());
        intent.putExtra("isMerchantSendMoney", true);

        // The account list is wrapped in P2mAccountList so it can travel as a single extra.
        P2mAccountList p2mAccountList = new P2mAccountList();
        p2mAccountList.setAccounts(p2mAccounts);
        intent.putExtra("p2mAccounts", p2mAccountList);

        getActivity().startActivity(intent);
    }

    /**
     * OK opens the add-payment screen and Cancel does nothing. StringUtils.isEmpty treats both
     * null and "" as empty, so either one gives the fixed default message.
     */
    private void showNoInstrumentDialog() {
        String strNo = getResources().getString(R.string.cancel);
        String strYes = getResources().getString(R.string.Okay);

        String displayMsg;
        if (StringUtils.isEmpty(noP2mAccountMsg)) {
            displayMsg = "Please add Bank Account or Debit Card before proceeding for Send Money";
        } else {
            displayMsg = noP2mAccountMsg;
        }

        MaterialDialog.Builder builder =
                new MainThreadDialogFactory(getActivity());
        builder.title("No eligible payment instrument!");
        builder.content(displayMsg);
        builder.positiveText(strYes);
        builder.negativeText(strNo);
        builder.iconRes(R.drawable.icn_info);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                openAddPaymentMethod();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {

            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        builder.show();
    }

    /**
     * Shared by both request error listeners; the activity check avoids creating a toast once the
     * fragment is detached.
     */
    public void showNoConnectionMessage() {
        if (getActivity() != null)
            showToast("Not able to connect to internet!");
    }

    public void showAccountDetailError() {
        if (getActivity() != null)
            showToast("Unable to get Account Detail now. Please try later");
    }

    public void onMerchantSelectionChanged(String merchantName) {
    }

    public void onPayeeMobileChanged(String payeeMobile) {

    }

    /**
     * Views are bound before listeners are attached because every listener uses the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_merchant_send_money, container, false);
        bindViews(rootView);
        setupListeners(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void setupListeners(View rootView) {

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });

        // Each text change toggles the clear icon. When the change comes from choosing a
        // suggestion, the watcher removes itself and sets the text again, so completing a
        // suggestion does not start a new search; onItemClick adds it back. Every other change
        // goes to fetchMerchantsForInput.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }

                if(merchantInput.isPerformingCompletion()){
                    merchantInput.removeTextChangedListener(textWatcher);
                    merchantInput.setText(s.toString());
                }else{
                    fetchMerchantsForInput();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        merchantInput.addTextChangedListener(textWatcher);

        // Runs validation first; only valid input reaches the instrument check, the fee
        // calculation and the transfer screen.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInput()) {

                    // Null or empty, either because no detail response has succeeded or because
                    // the merchant has no eligible accounts, leads to the add-payment prompt.
                    if (p2mAccounts == null || p2mAccounts.size() == 0) {
                        showNoInstrumentDialog();
                    } else {

                        try {
                            // The fee engine was initialised from the last detail response; an
                            // AssertionError from it is treated as a zero fee.
                            convenienceFee = MerchantMoneyTransferFeeEngine.getInstance().getConvinienceFee(Double.parseDouble(amountInput.getText().toString())).intValue();
                        } catch (AssertionError ignored) {
                            convenienceFee = 0;
                        }

                        openTransferScreen();
                    }
                }
            }
        });

        // Takes the first position in merchantNames that matches the chosen name and reads the
        // account at the same index in merchantAccounts, then clears state left from any earlier
        // choice before requesting the new detail.
        merchantInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                hideKeyboard();
                merchantDetailsCard.setVisibility(View.GONE);

                // Restores the watcher that removed itself while the suggestion was being
                // completed.
                merchantInput.addTextChangedListener(textWatcher);

                String merchantName = (String) parent.getItemAtPosition(position);

                int index = -1;
                for (int i = 0; i < merchantNames.length; i++) {
                    if (merchantNames[i].equals(merchantName)) {
                        index = i;
                        break;
                    }
                }

                if (merchantAccounts != null) {
                    ProtoFetchMerchantAccount.MerchantAccount account = merchantAccounts.get(index);
                    payeeNickName = account.getMerchantNickName();
                    merchantId = account.getMerchantId();
                    // Cleared so that, if the new detail request fails, the pay button cannot use
                    // the accounts or mobile number of the previous merchant.
                    payeeMobile = null;
                    p2mAccounts = null;
                    noP2mAccountMsg = null;
                    fetchMerchantAccountDetail(customerRecord.getCustomerId(), merchantId);
                }
            }
        });

        // The account-number and bank fields are shown only for the existing-account option and
        // hidden for the wallet option.
        radioExistingAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maskedAcctLayout.setVisibility(View.VISIBLE);
                bankDetailsLayout.setVisibility(View.VISIBLE);
            }
        });

        radioWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maskedAcctLayout.setVisibility(View.GONE);
                bankDetailsLayout.setVisibility(View.GONE);
            }
        });

        // Clearing the text also fires the watcher, which hides the icon; an empty box does not
        // start a search.
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merchantInput.setText("");
                clearIcon.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The null check covers calls made before onCreateView has bound the views. Setting text fires
     * the watcher and may start a search.
     */
    public void setMerchantName(String merchantName) {
        if (merchantInput != null) {
            merchantInput.setText(merchantName);
        }
    }

    /**
     * Forces the soft keyboard visible only when the view actually took focus.
     */
    private void focusAndShowKeyboard(final View v) {
        if (v.requestFocus()) {
            final Window window = getActivity().getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void bindViews(View rootView) {

        contactButton = rootView.findViewById(R.id.image_view_contact);
        merchantInput = rootView.findViewById(R.id.actv_recharge);
        clearIcon = rootView.findViewById(R.id.clear_txt_iv);
        merchantDetailText = rootView.findViewById(R.id.merchant_account_detail);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Both progress bars start hidden and are shown only while their own request is running.
        progressBar.setVisibility(View.GONE);
        merchantDetailProgress = rootView.findViewById(R.id.merchant_detail_progressBar);
        merchantDetailProgress.setVisibility(View.GONE);
        payButton = rootView.findViewById(R.id.btn_pay);
        amountInput = rootView.findViewById(R.id.input_amount);
        remarksInput = rootView.findViewById(R.id.input_remarks);
        amountLayout = rootView.findViewById(R.id.input_layout_amount);
        merchantDetailsCard = rootView.findViewById(R.id.merchant_details_card_view);
        maskedAcctInput = rootView.findViewById(R.id.input_masked_acct_num);
        bankDetailInput = rootView.findViewById(R.id.input_bank_detail);
        radioExistingAccount = rootView.findViewById(R.id.radio_existing_account);
        radioWallet = rootView.findViewById(R.id.radio_wallet);
        maskedAcctLayout = rootView.findViewById(R.id.input_layout_masked_acct_num);
        bankDetailsLayout = rootView.findViewById(R.id.input_layout_bank_details);
        Bundle bundle = getArguments();

    }

    /**
     * Requests the payout details for one merchant. On success it fills the shared fields that
     * validateInput, the pay button and openTransferScreen read; on failure those fields keep the
     * null values set by the item click.
     */
    private void fetchMerchantAccountDetail(int customerId, String merchantId) {

        merchantDetailProgress.setVisibility(View.VISIBLE);

        final ProtoFetchMerchantAccountDetail.Request request = ProtoFetchMerchantAccountDetail.Request.newBuilder()
                .setCustomerId(customerId)
                .setMerchantId(merchantId)
                .build();

        Analytics.logEvent("FETCH_MERCHANT_ACCOUNT_DETAIL", "INITIATED");

        final Request protoRequest
                = new ProtoRequest<>(
                Request.Method.POST, "https://m.wallet.example/app_server/customer/merchant_account_detail",
                request, ProtoFetchMerchantAccountDetail.Response.getDefaultInstance(),
                new Response.Listener<ProtoFetchMerchantAccountDetail.Response>() {

                    @Override
                    public void onResponse(ProtoFetchMerchantAccountDetail.Response response) {
                        merchantDetailProgress.setVisibility(View.GONE);

                        // The account-type radios and fields are hidden on every response, whether
                        // it succeeds or fails.
                        maskedAcctLayout.setVisibility(View.GONE);
                        bankDetailsLayout.setVisibility(View.GONE);
                        radioExistingAccount.setVisibility(View.GONE);
                        radioWallet.setVisibility(View.GONE);

                        if (response.getStatus().equals(ProtoFetchMerchantAccountDetail.Response.STATUS_CODES.SUCCESS)) {

                            // The card was hidden when the suggestion was chosen, so it appears
                            // only when the server sends a non-empty message.
                            if (!StringUtils.isEmpty(response.getMerchantAccountMsg())) {
                                merchantDetailsCard.setVisibility(View.VISIBLE);
                                merchantDetailText.setText(response.getMerchantAccountMsg());
                            }

                            payeeMobile = response.getMerchantMsisdn();
                            p2mAccounts = response.getP2MAccountList();
                            noP2mAccountMsg = response.getNoP2MAccountMsg();
                            showZeroConvenienceFee = response.getShowZeroConvenienceFee();
                            kycDone = response.getIsKycDone();
                            minAmount = response.getMinAmount();
                            maxAmount = response.getMaxAmount();

                            // Primes the fee engine with this merchant's response; the pay button
                            // later asks it for the fee on the typed amount.
                            MerchantMoneyTransferFeeEngine.getInstance().initialize(response);

                            Analytics.logEvent("FETCH_MERCHANT_ACCOUNT_DETAIL", "SUCCESS");
                        } else {
                            merchantDetailProgress.setVisibility(View.GONE);
                            Analytics.logEvent("FETCH_MERCHANT_ACCOUNT_DETAIL", "FAILED");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        merchantDetailProgress.setVisibility(View.GONE);
                        // Errors map to the same toasts as the search request: no network response
                        // means no connection, and a non-200 status means the details could not be
                        // fetched.
                        if (volleyError == null || volleyError.networkResponse == null) {
                            showNoConnectionMessage();
                        } else if (volleyError.networkResponse.statusCode != HttpURLConnection.HTTP_OK) {
                            showAccountDetailError();
                        }
                        Analytics.logEvent("FETCH_MERCHANT_ACCOUNT_DETAIL", "FAILED");
                    }
                });
        // Same tag and same single-attempt 70000 ms policy as the search request.
        protoRequest.setTag(TAG);
        VolleyManager
                .getInstance(getActivity().getApplicationContext(),
                        ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(protoRequest,
                        new DefaultRetryPolicy(50000 + (1 * 20000),
                                0, 0f));
    }
}
