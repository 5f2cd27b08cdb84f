/*
 * Lets the user move wallet money to a bank account. On view creation it checks connectivity,
 * fetches the user's saved payee accounts, decrypts and masks them into a spinner, and sets the
 * redeemable limit and fee rules from that same response. Tapping transfer runs validateForm, gets
 * a convenience fee from MoneyTransferFeeEngine, and then either shows a confirmation bill or
 * calls redeemWallet at once. redeemWallet RSA-encrypts the account number and IFSC, posts the
 * request, and in both callbacks records a TransactionModel keyed by refId before showing a result
 * dialog or toast. The amount, refId and convenienceFee fields carry state from startTransfer
 * through redeemWallet to saveTransaction.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.FindIFSCCodeActivity;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.view.MoneyTransferBillBuilder;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.MoneyTransferFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoCancelPayment;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;
import com.dordalin.upay.protocol.ProtoWalletRedeem;

import app.codec.RsaEncryptor;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosted by a BaseDrawerActivity, because onCreateView casts getActivity() to that type to set the
 * toolbar title. Every view field is bound in onCreateView, so the listeners and helpers below
 * assume it has already run.
 */
public class WalletRedeemFragment extends androidx.fragment.app.Fragment {
    private RadioButton existingAccountRadio;
    private RadioButton newAccountRadio;

    private EditText amountInput;
    private EditText bankDetailInput;
    private EditText ifscCodeInput;
    private EditText newAccountNumberInput;
    private EditText newIfscCodeInput;

    private Spinner accountSpinner;

    private TextInputLayout amountLayout;
    private TextInputLayout newAccountNumberLayout;

    private TextView ifscCodeInfo;
    private TextView redeemableAmountText;

    private CardView bankDetailsCardView;

    private ProgressBar progressBar;
    /**
     * Fee chosen in startTransfer. It is always a whole number because the engine's value is
     * truncated with intValue, and it is 0 when the engine throws AssertionError. It is sent as an
     * int and stored on the local transaction.
     */
    private double convenienceFee;
    /**
     * Parsed from amountInput in redeemWallet, then read by both network callbacks and
     * saveTransaction, so it must be set before the request is queued.
     */
    private int amount;
    /**
     * Id from UpiUtils.getUniqueTransactionId. It is the key used to find or create the local
     * TransactionModel, and the fallback transaction id when the server sends a blank one.
     */
    private String refId;
    /**
     * Balance from the payee-account response. While it is 0, validateForm skips the limit check,
     * and it stays 0 until a fetch response arrives.
     */
    private int transferLimit = 0;

    /**
     * Built in the same loop as maskedAccountNumbers, so spinner position i names payee account i
     * in both lists.
     */
    private List<ProtoFetchPayeeAccount.Account> payeeAccounts;
    private List<String> maskedAccountNumbers;
    /**
     * Decrypted number of the spinner's current account, or null if decrypting it failed or
     * nothing has been selected yet. validateForm refuses an existing-account transfer while it is
     * null.
     */
    private String selectedAccountNo;
    private String selectedMaskedAccountNo;

    /**
     * When true, the confirm bill is shown even for a zero fee. It is copied from the fetch
     * response.
     */
    private boolean showZeroConvenienceFee = false;

    private static final String TAG = WalletRedeemFragment.class.getName();

    /**
     * Checks run in this order and stop at the first failure: new-account number and IFSC present,
     * amount not blank, nonzero, within transferLimit, within the wallet balance, a whole number,
     * and in existing-account mode a decrypted account selected. Most failures also focus the
     * offending field. Example: "150.5" with limit 200 and balance 500 passes the range checks but
     * fails Integer.parseInt, which gives the whole-amount toast.
     */
    private boolean validateForm() {
        if (newAccountRadio.isChecked()) {
            if (newAccountNumberInput.getText().toString().trim().isEmpty()) {
                // A NoClassDefFoundError from setError is swallowed, so the field is still focused
                // and false is still returned.
                try {
                    newAccountNumberLayout.setError("Please enter Account Number.");
                } catch (NoClassDefFoundError ignore) {
                }
                focusView(newAccountNumberInput);
                return false;
            } else {
                // Clears an earlier error once the number is present, so a stale message does not
                // stay on screen.
                try {
                    newAccountNumberLayout.setError(null);
                } catch (NoClassDefFoundError ignore) {
                }
            }

            if (newIfscCodeInput.getText().toString().trim().isEmpty()) {
                showToast("Please enter IFSC Code.");
                focusView(newIfscCodeInput);
                return false;
            }
        }
        String amount = amountInput.getText().toString();

        if (StringUtils.isBlank((CharSequence) amount)) {
            try {
                amountLayout.setError("Please enter a valid Amount.");
            } catch (NoClassDefFoundError ignore) {
            }
            focusView(amountInput);
            return false;
        }

        // Comparing as a double means "0" and "0.00" both count as no amount.
        if (Double.parseDouble(amount) == 0) {
            showToast("Please enter a valid amount.");
            focusView(amountInput);
            return false;
        }

        // With a limit of 500, an amount of 600 is rejected here. With a limit of 0 the whole
        // check is skipped.
        if (transferLimit != 0 && Double.parseDouble(amount) > transferLimit) {
            showToast("You can transfer only upto ₹" + transferLimit + ".");
            focusView(amountInput);
            return false;
        }

        // Compared against the first wallet account's remaining amount without the fee. Amount
        // plus fee is checked again in showConfirmDialog's Transfer button.
        AccountModel walletModel = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
        if (Double.parseDouble(amount) > walletModel.getAmountRemaining()) {
            showToast(getActivity().getResources().getString(R.string.toast_msg_wallet_bank_transfer_greater_than_amount_remaining));
            return false;
        }

        // Runs after the double-based checks, so a decimal such as 10.5 gets through the range
        // checks and is rejected only here. redeemWallet relies on this parse having succeeded.
        try {
            Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            showToast("Please enter a whole amount.");
            focusView(amountInput);
            return false;
        }

        if (existingAccountRadio.isChecked() && selectedAccountNo == null) {
            showToast("Please select a valid account.");
            return false;
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one setupListeners passes when starting FindIFSCCodeActivity. An
        // OK result copies the returned ifscCode into the new-account IFSC field.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String ifscCode = data.getStringExtra("ifscCode");
                    newIfscCodeInput.setText(ifscCode);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts in new-account-only mode with the existing radio hidden, so the form works even
        // if the fetch never answers. A successful fetch switches to existing-account mode.
        View view = inflater.inflate(R.layout.fragment_redeem_wallet, container, false);

        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle(getActivity().getResources().getString(R.string.a_wallet_title));
        progressBar = view.findViewById(R.id.f_placeholder_progressBar);

        progressBar.setVisibility(View.GONE);

        view.findViewById(R.id.btn_f_nav_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTransfer();
            }
        });

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        RelativeLayout accountLayout = view.findViewById(R.id.account_layout);
        accountSpinner = view.findViewById(R.id.input_acct_number);
        ifscCodeInput = view.findViewById(R.id.input_ifsc_code);

        newAccountNumberInput = view.findViewById(R.id.input_new_acct_number);
        newIfscCodeInput = view.findViewById(R.id.input_new_ifsc_code);

        bankDetailInput = view.findViewById(R.id.input_bank_detail);

        existingAccountRadio = view.findViewById(R.id.radio_existing_account);
        newAccountRadio = view.findViewById(R.id.radio_new_account);

        amountInput = view.findViewById(R.id.input_amount);

        ifscCodeInfo = view.findViewById(R.id.ifsc_code_info);

        bankDetailsCardView = view.findViewById(R.id.bank_details_card_view);

        TextInputLayout newAccountNickNameLayout = view.findViewById(R.id.input_layout_new_acct_nick_name);
        newAccountNumberLayout = view.findViewById(R.id.input_layout_new_acct_number);
        amountLayout = view.findViewById(R.id.input_layout_amount);

        redeemableAmountText = view.findViewById(R.id.wallet_redeemable_amount);
        existingAccountRadio.setVisibility(View.GONE);
        newAccountRadio.setVisibility(View.VISIBLE);
        // This click happens before setupListeners attaches the radio listeners, so it only checks
        // the radio and does not run showNewAccountMode.
        newAccountRadio.performClick();

        UserData user = UserDataManager.getInstance().getUserData();

        setupListeners();

        // The fetch is sent only when a network is available. Otherwise the dialog from
        // ensureInternetConnected leaves the screen when it is dismissed.
        if (ensureInternetConnected()) {
            fetchPayeeAccounts(user.getMsisdn());
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Posts the customer id and the encoded payee number under the wallet-redeem convenience rule.
     * The response drives the account UI, the transfer limit, the amount lock and the fee engine.
     */
    private void fetchPayeeAccounts(final String accountPayeeNumber) {

        progressBar.setVisibility(View.VISIBLE);

        UserData user = UserDataManager.getInstance().getUserData();

        ProtoFetchPayeeAccount.Request protoRequest = ProtoFetchPayeeAccount.Request.newBuilder()
                .setCustomerId(user.getCustomerId())
                .setPayeeMsisdn(UpiUtils.encodeData(accountPayeeNumber))
                .setConvenienceRule(ProtoFetchPayeeAccount.Request.CONVENIENCE_RULES.WALLET_REDEEM)
                .build();

        Analytics.trackEvent("FETCH_PAYEE_ACCOUNT", "INITIATED");

        Request networkRequest = new ProtoRequest<ProtoFetchPayeeAccount.Response>(
                Request.Method.POST, "https://m.wallet.example/server/customer/payee_account", protoRequest,
                ProtoFetchPayeeAccount.Response.getDefaultInstance(), new Response.Listener<ProtoFetchPayeeAccount.Response>() {
            @Override
            public void onResponse(ProtoFetchPayeeAccount.Response response) {
                progressBar.setVisibility(View.GONE);

                hideKeyboard();

                bankDetailsCardView.setVisibility(View.VISIBLE);

                // Only SUCCESS builds the saved-account list. Every other status falls through to
                // new-account mode.
                if (response.getStatus().equals(ProtoFetchPayeeAccount.Response.STATUS_CODES.SUCCESS)) {
                    maskedAccountNumbers = new ArrayList<>();
                    payeeAccounts = new ArrayList<>();
                    for (ProtoFetchPayeeAccount.Account payeeAccount : response.getPayeeAccountsList()) {
                        String accountNo = payeeAccount.getAccuntNo();
                        // A DecoderException is only logged, so the still-encrypted string is
                        // masked and listed for that entry. The entry is added anyway, which keeps
                        // both lists the same length.
                        try {
                            accountNo = ModelCipher.getInstance().decrypt(accountNo);
                        } catch (DecoderException e) {
                            Logger.error(TAG, e.getMessage());
                        }
                        String maskedAccountNo = UIUtil.maskAllButLast4(accountNo);
                        maskedAccountNumbers.add(maskedAccountNo);
                        payeeAccounts.add(payeeAccount);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, maskedAccountNumbers);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    accountSpinner.setAdapter(adapter);
                    // Selecting index 0 lets the spinner listener decrypt the first account and
                    // fill its IFSC and bank detail.
                    accountSpinner.setSelection(0);
                    existingAccountRadio.setVisibility(View.VISIBLE);
                    newAccountRadio.setVisibility(View.VISIBLE);
                    // The click runs showExistingAccountMode through the radio listener, and the
                    // explicit call below repeats it.
                    existingAccountRadio.performClick();
                    showExistingAccountMode();
                    Analytics.trackEvent("FETCH_PAYEE_ACCOUNT", "SUCCESS");
                } else {
                    // Falls back to manual entry by hiding the existing-account radio and showing
                    // the new-account fields.
                    existingAccountRadio.setVisibility(View.GONE);
                    newAccountRadio.setVisibility(View.VISIBLE);
                    newAccountRadio.performClick();
                    showNewAccountMode();
                    showNewAccountFields();
                    Analytics.trackEvent("FETCH_PAYEE_ACCOUNT", "FAILED");
                }

                // Applied for every status. Example: a balance of 2000 shows the cap text and
                // prefills 2000 in the amount box. A balance of 0 or less hides the text and
                // leaves the amount box as it was.
                transferLimit = response.getBalance();
                if (transferLimit <= 0) {
                    redeemableAmountText.setVisibility(View.GONE);
                } else {
                    redeemableAmountText.setText("You can transfer only upto ₹" + transferLimit);
                    amountInput.setText(transferLimit + "");
                    // The amount is locked only when the optional flag is present and true.
                    // Otherwise it stays editable.
                    if (response.hasIsWalletRedeemAmountNonEditable() && response.getIsWalletRedeemAmountNonEditable()) {
                        amountInput.setEnabled(false);
                    } else {
                        amountInput.setEnabled(true);
                    }
                }
                showZeroConvenienceFee = response.getShowZeroConvenienceFee();

                // Primes the fee engine from this response. startTransfer queries it later and
                // falls back to a zero fee if it throws AssertionError.
                MoneyTransferFeeEngine.getInstance().initialize(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any failure the form falls back to new-account mode, as it does for a
                // non-success status, and the redeemable text is hidden.
                progressBar.setVisibility(View.GONE);
                redeemableAmountText.setVisibility(View.GONE);
                existingAccountRadio.setVisibility(View.GONE);
                bankDetailsCardView.setVisibility(View.VISIBLE);
                newAccountRadio.setVisibility(View.VISIBLE);
                newAccountRadio.performClick();
                showNewAccountMode();
                showNewAccountFields();

                // error.networkResponse is the network response, error.networkResponse.statusCode its status code
                if (error != null && error.networkResponse != null) {
                    // A response with a non-200 code gives the transfer-failed toast. No response
                    // at all gives the no-internet toast.
                    if (error.networkResponse.statusCode != 200) {
                        showTransferFailedMessage();
                    }
                } else {
                    showNoInternetMessage();
                }
                Analytics.trackEvent("FETCH_PAYEE_ACCOUNT", "FAILED");
            }
        });
        networkRequest.setTag(TAG);

        // Volley's retry policy here is a 70-second timeout, zero retries and no backoff, so the
        // fetch is attempted once.
        VolleyManager.getInstance(getActivity().getApplicationContext(),
                ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false and shows a dialog when no network is available. Both buttons do nothing
     * themselves, but dismissing the dialog in any way calls onBackPressed and leaves the screen.
     */
    private boolean ensureInternetConnected() {
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (!networkChecker.isNetworkAvailable()) {
            String btn_cancel = getResources().getString(R.string.cancel);
            String btn_okay = getResources().getString(R.string.Okay);
            final MaterialDialog.Builder internetCheckDialog = new MainThreadDialogFactory(getActivity());
            internetCheckDialog.title(getResources().getString(R.string.header_no_internet_connectivity));
            internetCheckDialog.content(getResources().getString(R.string.message_no_internet_connection));
            internetCheckDialog.positiveText(btn_okay);
            internetCheckDialog.negativeText(btn_cancel);
            internetCheckDialog.iconRes(R.drawable.error);
            internetCheckDialog.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                }
            });
            internetCheckDialog.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getActivity().onBackPressed();
                }
            });
            internetCheckDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Any exception is swallowed, including the one raised when no view has focus, so hiding the
     * keyboard never interrupts response handling.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception r) {

        }
    }

    /**
     * Must run only after validateForm, because it parses the amount with Integer.parseInt and
     * expects the wallet account and the user's RSA key parts to exist. It builds the request with
     * a fresh refId and the fee from startTransfer, then queues it.
     */
    private void redeemWallet() {
        UserData user = UserDataManager.getInstance().getUserData();

        RsaEncryptor rsaEncryptor = new RsaEncryptor();

        ProtoWalletRedeem.AccountDetail.Builder accountDetailBuilder = ProtoWalletRedeem.AccountDetail.newBuilder();
        // In existing-account mode it encrypts the decrypted selectedAccountNo and the IFSC that
        // fillAccountDetails wrote. Otherwise it encrypts the typed account number and IFSC.
        if (existingAccountRadio.isChecked()) {
            accountDetailBuilder.setAccountNo(rsaEncryptor.rsaEncryptToDigits(selectedAccountNo, user.getModulus(), user.getExponent()))
                    .setIfsc(rsaEncryptor.rsaEncryptToDigits(ifscCodeInput.getText().toString(), user.getModulus(), user.getExponent()));
        } else {
            accountDetailBuilder.setAccountNo(rsaEncryptor.rsaEncryptToDigits(newAccountNumberInput.getText().toString(), user.getModulus(), user.getExponent()))
                    .setIfsc(rsaEncryptor.rsaEncryptToDigits(newIfscCodeInput.getText().toString(), user.getModulus(), user.getExponent()));
        }

        ProtoWalletRedeem.AccountDetail accountDetail = accountDetailBuilder.build();

        AccountModel walletAccount = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
        amount = Integer.parseInt(amountInput.getText().toString());

        long requestTime = System.currentTimeMillis();
        // Generated before sending, so the error callback can still save a failed record under
        // this id.
        refId = UpiUtils.getUniqueTransactionId(user);

        ProtoWalletRedeem.Request.Builder requestBuilder = ProtoWalletRedeem.Request.newBuilder();
        requestBuilder.setCustomerId(user.getCustomerId());
        requestBuilder.setRequestTime(requestTime);
        requestBuilder.setRefid(refId);
        requestBuilder.setWalletId((int) walletAccount.getAccountId());
        requestBuilder.setAmount(amount);
        // Sent as an int, which loses nothing because startTransfer already truncated the fee.
        requestBuilder.setConvenienceFee((int) convenienceFee);
        requestBuilder.setAccountDetail(accountDetail);
        requestBuilder.setWalletType(ProtoWalletRedeem.Request.WALLET_TYPE.YES_BANK_WALLET);
        requestBuilder.setPayMode(ProtoWalletRedeem.Request.PAY_MODE.AIR_PAY);

        ProtoWalletRedeem.Request request = requestBuilder.build();

        Request redeemWalletRequest = new ProtoRequest<ProtoWalletRedeem.ResponseData>(Request.Method.POST,
                "https://m.wallet.example/server/customer/wallet_redeem", request,
                ProtoWalletRedeem.ResponseData.getDefaultInstance(), new Response.Listener<ProtoWalletRedeem.ResponseData>() {
            @Override
            public void onResponse(ProtoWalletRedeem.ResponseData walletRedeemResponse) {
                progressBar.setVisibility(View.GONE);
                // The local status maps FAILED to failed, IN_PROGRESS to pending and any other
                // status to success. The dialog below treats only SUCCESS as a success.
                TransactionModel.TransactionStatus txnStatus = TransactionModel.TransactionStatus.success;

                if (walletRedeemResponse.getStatus().equals(ProtoWalletRedeem.ResponseData.STATUS.FAILED)) {
                    txnStatus = TransactionModel.TransactionStatus.failed;
                } else if (walletRedeemResponse.getStatus().equals(ProtoWalletRedeem.ResponseData.STATUS.IN_PROGRESS)) {
                    txnStatus = TransactionModel.TransactionStatus.pending;
                }

                String finalTxnId = walletRedeemResponse.getTxnId();
                // When the server sends no transaction id, refId is used instead. saveTransaction
                // passes it to Long.parseLong, so it must be numeric.
                if (StringUtils.isBlank((CharSequence) finalTxnId)) {
                    finalTxnId = refId;
                }

                // Saved before the getActivity check, so the record is written even if the
                // fragment was detached while the request was in flight.
                saveTransaction(txnStatus, finalTxnId, walletRedeemResponse.getServerTimestamp(),
                        walletRedeemResponse.getInvalidateOtp(), walletRedeemResponse.getExtraData(), refId);

                // Every remaining step needs a live Activity for resources, dialogs and the popup
                // event.
                if (getActivity() == null) {
                    return;
                }

                String status;
                ProtoGetOfferInfo.HtmlPopupData.STATUS htmlPopupStatus;

                if (walletRedeemResponse.getStatus().equals(ProtoWalletRedeem.ResponseData.STATUS.SUCCESS)) {
                    Analytics.trackEvent("REDEEM_WALLET", "SUCCESS");
                    status = getActivity().getResources().getString(R.string.dialog_title_wallet_redeem_success);
                    htmlPopupStatus = ProtoGetOfferInfo.HtmlPopupData.STATUS.SUCCESS;
                    String message = walletRedeemResponse.getUserMessage();
                    Drawable successIcon = UIUtil.getDrawableCompat(getActivity(), R.drawable.ic_done);
                    showResultDialog(status, message, successIcon);
                    // Only SUCCESS and IN_PROGRESS responses are cached through SyncPersister.
                    // Failures are not.
                    cacheRedeemResponse(walletRedeemResponse);
                } else if (walletRedeemResponse.getStatus().equals(ProtoWalletRedeem.ResponseData.STATUS.IN_PROGRESS)) {
                    Analytics.trackEvent("REDEEM_WALLET", "IN_PROGRESS");
                    status = getActivity().getResources().getString(R.string.dialog_title_wallet_redeem_request_accepted);
                    htmlPopupStatus = ProtoGetOfferInfo.HtmlPopupData.STATUS.PROGRESS;
                    String message = walletRedeemResponse.getUserMessage();
                    Drawable successIcon = UIUtil.getDrawableCompat(getActivity(), R.drawable.ic_processing);
                    showResultDialog(status, message, successIcon);
                    cacheRedeemResponse(walletRedeemResponse);
                } else {
                    status = getActivity().getResources().getString(R.string.dialog_title_wallet_redeem_failed);
                    String message = walletRedeemResponse.getUserMessage();
                    htmlPopupStatus = ProtoGetOfferInfo.HtmlPopupData.STATUS.ERROR;
                    Drawable errorIcon = UIUtil.getDrawableCompat(getActivity(), R.drawable.error);
                    showResultDialog(status, message, errorIcon);
                    Analytics.trackEvent("REDEEM_WALLET", "FAILED");
                }

                // Sent for every outcome, with SUCCESS, PROGRESS or ERROR matching the branch
                // taken.
                UpiUtils.sendHtmlPopupEvent(getActivity(), ProtoGetOfferInfo.HtmlPopupData.SOURCE.REDEEM_WALLET,
                        ProtoGetOfferInfo.HtmlPopupData.ACTION.TRANSACTION, htmlPopupStatus);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure is recorded as a failed transaction under refId, reusing any
                // record already stored for that id. Unlike saveTransaction, it sets no server
                // transaction id or account details and stamps the device time.
                progressBar.setVisibility(View.GONE);
                TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(refId);
                if (transactionModel == null) {
                    transactionModel = new TransactionModel();
                }

                transactionModel.setTransactionDisplayId(refId);
                transactionModel.setAccountAmount(amount);
                transactionModel.setTotalAmount(amount);
                transactionModel.setConvenienceFee(convenienceFee);
                transactionModel.setTransactionType(TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue());
                transactionModel.setStatus(TransactionModel.TransactionStatus.failed);
                transactionModel.setRequestTime(new Date());
                transactionModel.save();

                // error.networkResponse is the network response, error.networkResponse.statusCode its status code
                if (error != null && error.networkResponse != null) {
                    // The same message choice as the fetch: a non-200 response means a server
                    // error, and a missing response means a connectivity problem.
                    if (error.networkResponse.statusCode != 200) {
                        Analytics.trackEvent("REDEEM_WALLET", "SERVER_ERROR");
                        showTransferFailedMessage();
                    }
                } else {
                    Analytics.trackEvent("REDEEM_WALLET", "INTERNET_ISSUE");
                    showNoInternetMessage();
                }
            }
        });

        redeemWalletRequest.setTag(TAG);
        // 120-second timeout and zero retries, so Volley sends the redemption only once.
        VolleyManager.getInstance(getActivity().getApplicationContext(),
                ServerEnvironment.PRODUCTION).addRequestWithPolicy(redeemWalletRequest,
                new DefaultRetryPolicy(120 * 1000, 0, 0.0f));
    }

    /**
     * Called once from onCreateView after every view is bound. It wires the IFSC input filter, the
     * IFSC finder link, both radios and the account spinner.
     */
    private void setupListeners() {
        /*
         * Initialize alpha numeric input filter object
         */
        InputFilter alphanumericFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Rejects the whole inserted chunk if any character is not a letter or digit.
                // Pasting "AB-12" inserts nothing, while returning null keeps the typed text as it
                // is.
                for (int j = start; j < end; j++) {
                    if (!Character.isLetterOrDigit(source.charAt(j))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // Together the two filters limit the new IFSC field to letters and digits, with at most 11
        // characters.
        this.newIfscCodeInput.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(11)});

        ifscCodeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindIFSCCodeActivity.class);
                // Request code 1 matches the case handled in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        existingAccountRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExistingAccountMode();
            }
        });

        newAccountRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewAccountMode();
            }
        });

        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolours the closed spinner's displayed item, when it exists, to a grey.
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ff8d8d8d"));
                }
                // The position comes from the spinner, whose adapter holds maskedAccountNumbers,
                // so it indexes payeeAccounts as built in the same loop. If decrypt throws,
                // selectedAccountNo and selectedMaskedAccountNo are cleared, and
                // the IFSC and bank detail are still refilled.
                ProtoFetchPayeeAccount.Account payeeAccount = payeeAccounts.get(position);
                String payeeAccountNo = payeeAccount.getAccuntNo();

                try {
                    // Decrypts the stored encrypted number separately from the masking loop, so
                    // the plain number is kept only for the current selection.
                    selectedAccountNo = ModelCipher.getInstance().decrypt(payeeAccountNo);
                    selectedMaskedAccountNo = maskedAccountNumbers.get(position);
                } catch (DecoderException e) {
                    Logger.error(TAG, e.getMessage());
                    selectedAccountNo = null;
                    selectedMaskedAccountNo = null;
                }

                // Refills the read-only IFSC and bank detail whether or not decryption succeeded.
                fillAccountDetails(payeeAccount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows only the manual entry views. It is a subset of showNewAccountMode and is called right
     * after it on the fallback paths.
     */
    private void showNewAccountFields() {
        newAccountNumberInput.setVisibility(View.VISIBLE);
        newIfscCodeInput.setVisibility(View.VISIBLE);
        ifscCodeInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the saved-account views and shows the manual entry views, including the layout that
     * carries the account-number error.
     */
    private void showNewAccountMode() {
        accountSpinner.setVisibility(View.GONE);
        ifscCodeInput.setVisibility(View.GONE);
        bankDetailInput.setVisibility(View.GONE);
        newAccountNumberLayout.setVisibility(View.VISIBLE);
        newAccountNumberInput.setVisibility(View.VISIBLE);
        newIfscCodeInput.setVisibility(View.VISIBLE);
        ifscCodeInfo.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of showNewAccountMode. It also clears any account-number error before hiding
     * that layout, so the error is not still showing when the user switches back.
     */
    private void showExistingAccountMode() {
        accountSpinner.setVisibility(View.VISIBLE);
        ifscCodeInput.setVisibility(View.VISIBLE);
        bankDetailInput.setVisibility(View.VISIBLE);
        newAccountNumberInput.setVisibility(View.GONE);
        newIfscCodeInput.setVisibility(View.GONE);
        ifscCodeInfo.setVisibility(View.GONE);
        try {
            newAccountNumberLayout.setError(null);
        } catch (NoClassDefFoundError ignore) {
        }
        newAccountNumberLayout.setVisibility(View.GONE);
    }

    /**
     * Callbacks can arrive after the fragment detaches, and the toast is then skipped because it
     * needs an Activity context.
     */
    private void showNoInternetMessage() {
        if (getActivity() != null) {
            showToast("Not able to connect to internet!");
        }
    }

    private void showTransferFailedMessage() {
        if (getActivity() != null) {
            showToast("Unable to transfer money now. Please try later.");
        }
    }

    /**
     * Example: amount 1000 with an engine fee of 5.75 gives convenienceFee 5 and shows the bill. A
     * fee of 0 skips the bill unless showZeroConvenienceFee is set, and the request then goes out
     * at once with the progress bar shown.
     */
    private void startTransfer() {
        if (validateForm()) {

            try {
                convenienceFee = MoneyTransferFeeEngine.getInstance().getConvinienceFee(Double.parseDouble(amountInput.getText().toString())).intValue();
            } catch (AssertionError e) {
                convenienceFee = 0;
            }

            if (convenienceFee > 0 || (convenienceFee == 0 && showZeroConvenienceFee)) {
                showConfirmDialog(convenienceFee);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                redeemWallet();
            }
        }
    }

    /**
     * Forces the soft keyboard visible only when focus actually moved to the view.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Copies the chosen saved account's IFSC and bank detail. Removing the key listeners makes
     * both fields read-only, so redeemWallet sends exactly what the server returned.
     */
    private void fillAccountDetails(ProtoFetchPayeeAccount.Account payeeAccount) {
        ifscCodeInput.setText(payeeAccount.getIfscCode());
        bankDetailInput.setText(payeeAccount.getBankDetail());
        ifscCodeInput.setKeyListener(null);
        bankDetailInput.setKeyListener(null);
    }

    /**
     * The bill shows amount, fee and a masked account number, taking the spinner's masked value or
     * masking the typed number. autoDismiss is off, so each button dismisses the dialog itself.
     */
    private void showConfirmDialog(final double fee) {
        MoneyTransferBillBuilder billBuilder = new MoneyTransferBillBuilder(getActivity());

        String accountNoToBeShownOnBill;
        if (existingAccountRadio.isChecked()) {
            accountNoToBeShownOnBill = selectedMaskedAccountNo;
        } else {
            String accountNo = newAccountNumberInput.getText().toString();
            accountNoToBeShownOnBill = UIUtil.maskAllButLast4(accountNo);
        }

        View view = billBuilder.buildMoneyTransferView(Double.parseDouble(amountInput.getText().toString()), fee, accountNoToBeShownOnBill);

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Bank Transfer");
        builder.customView(view, true);
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText("Transfer");
        builder.negativeText(R.string.cancel);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                AccountModel walletAccount = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
                // Rechecks amount plus fee against the current wallet balance. Example: 1000 plus
                // a fee of 5 against a balance of 1002 is refused with a toast, and no request is
                // sent.
                if ((Double.parseDouble(amountInput.getText().toString()) + fee) > walletAccount.getAmountRemaining()) {
                    showToast(getActivity().getResources().getString(R.string.error_msg_bill_amount_greater_than_wallet_balance));
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    redeemWallet();
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // Cancelling tells other local receivers about the abandoned payment, passing the
                // typed amount and that a fee was shown.
                sendCancelPaymentBroadcast(Double.parseDouble(amountInput.getText().toString()), true);
                dialog.dismiss();
            }
        });
        builder.autoDismiss(false);
        builder.show();
    }

    /**
     * Persists a successful or in-progress response through SyncPersister.
     */
    private void cacheRedeemResponse(final ProtoWalletRedeem.ResponseData response) {
        SyncPersister.getInstance().saveRedeemWallet(response);
    }

    /**
     * Finds the record for refId or creates one. It stores the masked account number and IFSC of
     * the current mode as a JSON string under accountDetails, then sets the amount, fee, type,
     * server time and status.
     */
    private void saveTransaction(TransactionModel.TransactionStatus status, String txnId, long serverTimeStamp, boolean invalidateOtp, String extraData, String refId) {
        TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(refId);
        if (transactionModel == null) {
            transactionModel = new TransactionModel();
        }

        Map<String, Object> extraValues = new HashMap<>();
        JSONObject accDetails = new JSONObject();

        try {
            if (existingAccountRadio.isChecked()) {
                accDetails.put("accountNo_", UIUtil.maskAccountNumber(selectedAccountNo));
                accDetails.put("ifsc_", ifscCodeInput.getText().toString());
            } else {
                accDetails.put("accountNo_", UIUtil.maskAccountNumber(newAccountNumberInput.getText().toString()));
                accDetails.put("ifsc_", newIfscCodeInput.getText().toString());
            }
            // The mmid_ and mobileNo_ keys are always written, but empty, for this transfer.
            accDetails.put("mmid_", "");
            accDetails.put("mobileNo_", "");
        } catch (JSONException e) {
            Logger.verbose(TAG, "JSONException in masking: " + e.getMessage());
        }

        extraValues.put("accountDetails", accDetails.toString());

        // Long.parseLong throws on a non-numeric id. This runs inside the response callback,
        // before the result dialog is shown.
        transactionModel.setTransactionId(Long.parseLong(txnId));
        transactionModel.setTransactionDisplayId(refId);
        transactionModel.setTotalAmount(amount);
        transactionModel.setAccountAmount(amount);
        transactionModel.setConvenienceFee(convenienceFee);
        transactionModel.setTransactionType(TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue());
        // Uses the server timestamp, whereas the error path stamps the device clock.
        transactionModel.setRequestTime(new Date(serverTimeStamp));
        transactionModel.setStatus(status);
        transactionModel.setExtraData(extraValues);
        transactionModel.save();
    }

    /**
     * The dialog stays open until OK is pressed. OK opens transaction history at child_position 3
     * with the no-history flag and then finishes the host Activity.
     */
    private void showResultDialog(String title, String message, Drawable icon) {
        String btn_okay = getActivity().getResources().getString(R.string.Okay);

        MaterialDialog.Builder internetCheckDialog = new MainThreadDialogFactory(getActivity());
        internetCheckDialog.title(title);
        internetCheckDialog.content(message);
        internetCheckDialog.positiveText(btn_okay);
        internetCheckDialog.icon(icon);
        internetCheckDialog.autoDismiss(false);
        internetCheckDialog.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                Intent intent = new Intent(getActivity(), TransactionHistoryActivity.class);
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("child_position", 3);
                startActivity(intent);
                getActivity().finish();
            }
        });
        internetCheckDialog.show();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process get it. The
     * account id is passed as -1, and the transaction type marks it as a wallet redemption.
     */
    private void sendCancelPaymentBroadcast(final double amount, final boolean convenienceFeeShown) {
        Intent intent = new Intent("CANCEL_PAYMENT_ACTION");
        intent.putExtra("CANCEL_PAYMENT_ACCOUNT_ID", -1);
        intent.putExtra("CANCEL_PAYMENT_AMOUNT", amount);
        intent.putExtra("CANCEL_PAYMENT_CONVENIENCE_FEE_SHOWN", convenienceFeeShown);
        intent.putExtra("CANCEL_PAYMENT_TXN_TYPE", ProtoCancelPayment.Request.TXN_TYPE.WALLET_REDEEM);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
