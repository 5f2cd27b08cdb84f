/*
 * Runs the screen where a customer picks where the money from a failed transaction should be
 * refunded, sends the refund request, and records the outcome on the stored transaction.
 * onCreateView reads the transaction argument, and bindViews wires the views and starts
 * fetchPayeeAccounts. That reply fills in the saved-account radio buttons and the bank-name
 * suggestions. The refund button checks the input with validateInput and then calls submitRefund,
 * which posts the request. Its reply goes to updatePeerTransaction or updateTransaction, and each
 * ends in a result dialog that leaves the screen. State shared between these steps includes
 * selectedAccountTag, the per-bank account-length limits, and the bankNames array, which is
 * index-aligned with bankInfoList.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.codec.DecoderException;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.codec.RsaEncryptor;
import com.google.android.material.textfield.TextInputLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.FindIFSCCodeActivity;
import com.dordalin.payment.ubeamclient.PPTransactionDetailActivity;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount.Account;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount.BankInfo;
import com.dordalin.upay.protocol.ProtoGetOfferInfo.HtmlPopupData;
import com.dordalin.upay.protocol.ProtoRefundMoney;
import com.dordalin.upay.protocol.ProtoRefundMoney.RefundMoneyRequest;
import com.dordalin.upay.protocol.ProtoRefundMoney.RefundMoneyResponse;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.List;

public class RefundMoneyFragment extends androidx.fragment.app.Fragment {

    private static final String TAG = RefundMoneyFragment.class.getSimpleName();

    /**
     * Exactly one of these two is set by onCreateView, depending on the runtime type of the
     * "transaction" argument. Every later branch asks whether peerTransaction is null to decide
     * which model and which lookup to use.
     */
    private TransactionModel transaction;
    private PeerToPeerTransactionModel peerTransaction;

    private RelativeLayout savedAccountLayout;
    private RelativeLayout newAccountLayout;
    private RadioButton savedAccountOption;
    private RadioButton newAccountOption;
    private TextView ifscInfoText;
    private EditText accountNumberInput;
    private EditText ifscCodeInput;
    private EditText nickNameInput;
    private TextInputLayout accountNumberLayout;
    private TextInputLayout nickNameLayout;

    /**
     * Stays null until showAccountOptions builds one button per saved account. validateInput
     * checks for null so it works when there are no saved accounts.
     */
    private RadioButton[] accountRadioButtons;
    private Button refundButton;
    /**
     * Pipe-delimited description of the saved account last clicked, copied from that radio
     * button's tag. submitRefund and both update methods split it and read fields 0 to 4.
     */
    private String selectedAccountTag;
    /**
     * Bank list from the payee-account reply. bankNames holds the same banks in the same order, so
     * a position in one is the position in the other.
     */
    private List<BankInfo> bankInfoList;

    private AutoCompleteTextView bankNameInput;
    private String[] bankNames;

    private ProgressBar progressBar;
    private TextInputLayout bankNameLayout;

    /**
     * Account-number length limits of the bank chosen in the autocomplete, where -1 means no
     * limit. They are reset on every bank selection, so a bank without limits clears the previous
     * bank's values.
     */
    private int minAccountLength = -1;
    private int maxAccountLength = -1;

    /**
     * Attaches every click handler, so it must run after bindViews has assigned all the view
     * fields. The two option buttons act as a toggle: opening one panel always collapses the
     * other.
     */
    private void setupListeners() {
        savedAccountOption.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                expand(savedAccountLayout);
                collapse(newAccountLayout);
            }
        });
        newAccountOption.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                expand(newAccountLayout);
                collapse(savedAccountLayout);
            }
        });
        ifscInfoText.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindIFSCCodeActivity.class);
                // Request code 2 is the one onActivityResult checks before it copies the chosen
                // IFSC code into the input.
                startActivityForResult(intent, 2);
            }
        });
        refundButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // validateInput runs here so invalid input shows its errors without any network
                // call. submitRefund checks it again before building the request.
                if (validateInput()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The transaction-detail screen is closed before the request goes out. The
                    // result dialog later moves on to a different screen or simply finishes this
                    // activity.
                    if (PPTransactionDetailActivity.getInstance() != null) {
                        PPTransactionDetailActivity.getInstance().finish();
                    }
                    submitRefund();
                }
            }
        });
        // Runs when a suggestion is picked. It looks up the matching BankInfo by finding the
        // picked name's position in bankNames, which works because bankNames and bankInfoList
        // share an index.
        bankNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                int idx = -1;
                for (int i = 0; i < bankNames.length; i++) {
                    if (bankNames[i].equals(item)) {
                        idx = i;
                        break;
                    }
                }
                BankInfo bankInfo = bankInfoList.get(idx);
                // When the bank does not ask for an IFSC code, the field is hidden but still
                // filled with the bank's own code. validateInput skips hidden IFSC fields, and
                // submitRefund still sends this text.
                if (bankInfo.getAskIfsc()) {
                    ifscCodeInput.setVisibility(View.VISIBLE);
                    ifscInfoText.setVisibility(View.VISIBLE);
                } else {
                    ifscCodeInput.setVisibility(View.GONE);
                    ifscInfoText.setVisibility(View.GONE);
                    ifscCodeInput.setText(bankInfo.getIfscCode());
                }
                if (bankInfo.getAcctMinLength() != -1) {
                    minAccountLength = bankInfo.getAcctMinLength();
                } else {
                    minAccountLength = -1;
                }
                // A LengthFilter stops typing past the maximum. For example, with a maximum of 18
                // the 19th digit is refused, so only the minimum can fail in validateInput. Giving
                // an empty filter array removes the previous bank's cap.
                if (bankInfo.getAcctMaxLength() != -1) {
                    InputFilter[] filterArray = new InputFilter[1];
                    if (bankInfo.getAcctMaxLength() != -1) {
                        maxAccountLength = bankInfo.getAcctMaxLength();
                        filterArray[0] = new InputFilter.LengthFilter(bankInfo.getAcctMaxLength());
                        accountNumberInput.setFilters(filterArray);
                    }
                } else {
                    maxAccountLength = -1;
                    accountNumberInput.setFilters(new InputFilter[0]);
                }
                // The error-display calls on the text input layouts are wrapped like this
                // throughout. If that class cannot be loaded at runtime, the error text is skipped
                // and the flow goes on.
                try {
                    bankNameLayout.setError(null);
                } catch (NoClassDefFoundError ignored) {}
                // Moves the user straight to the account-number field and asks for the soft
                // keyboard, since that is the next field to fill.
                accountNumberInput.requestFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(accountNumberInput, 1);
            }
        });
    }

    /**
     * Only a successful result for request code 2 is used. The returned "ifscCode" extra replaces
     * whatever is in the IFSC field.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 
                Activity.RESULT_OK) {
            ifscCodeInput.setText(data.getStringExtra("ifscCode"));
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The layout is inflated before bindViews runs, because bindViews looks up every child view
     * and then starts the network fetch.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_money, container, false);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle("Refund Money");
        try {
            // The cast throws if the argument is a TransactionModel rather than a peer-to-peer
            // model. The catch then stores it in transaction instead, which leaves peerTransaction
            // null.
            peerTransaction = (PeerToPeerTransactionModel) getArguments().getSerializable("transaction");
        } catch (Exception ignored) {
            transaction = (TransactionModel) getArguments().getSerializable("transaction");
        }
        bindViews(view);
        setupListeners();
        return view;
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * Besides binding fields, this sets the heading text and hides the IFSC field and its help
     * link until a bank that asks for IFSC is picked. It ends by starting the account fetch.
     */
    private void bindViews(View view) {
        TextView notificationMessageView = view.findViewById(R.id.notification_message);
        StringBuilder append = new StringBuilder().append("Refund request for the failed transaction of \u20b9");
        // The convenience fee is added only when it is positive. For example, a total of 500.0
        // with a fee of 5.0 shows "505.0", and with a fee of 0 it shows "500.0", since
        // String.valueOf prints the double as is.
        String shownAmount = peerTransaction != null ? peerTransaction.getConvenienceFee() > 0.0d ? String.valueOf(peerTransaction.getTotalAmount() + peerTransaction.getConvenienceFee()) : String.valueOf(peerTransaction.getTotalAmount()) : transaction.getConvenienceFee() > 0.0d ? String.valueOf(transaction.getTotalAmount() + transaction.getConvenienceFee()) : String.valueOf(transaction.getTotalAmount());
        notificationMessageView.setText(append.append(shownAmount).toString());
        savedAccountLayout = view.findViewById(R.id.saved_account_layout);
        newAccountLayout = view.findViewById(R.id.new_account_layout);
        savedAccountOption = view.findViewById(R.id.option_saved_account);
        newAccountOption = view.findViewById(R.id.option_new_account);
        ifscInfoText = view.findViewById(R.id.ifsc_code_info);
        ifscInfoText.setVisibility(View.GONE);
        accountNumberInput = view.findViewById(R.id.input_acct_number);
        ifscCodeInput = view.findViewById(R.id.input_ifsc_code);
        ifscCodeInput.setVisibility(View.GONE);
        nickNameInput = view.findViewById(R.id.input_nick_name);
        accountNumberLayout = view.findViewById(R.id.input_layout_acct_number);
        nickNameLayout = view.findViewById(R.id.input_layout_nick_name);
        bankNameLayout = view.findViewById(R.id.input_layout_bank_name);
        bankNameInput = view.findViewById(R.id.input_bank_name);
        progressBar = view.findViewById(R.id.progressBar);
        refundButton = view.findViewById(R.id.btn_refund);
        fetchPayeeAccounts();
    }

    /**
     * The soft keyboard is forced visible only when the view actually takes focus. Every failed
     * check in validateInput uses this to point the user at the bad field.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Loads the customer's saved payee accounts and the bank list in one request. The progress bar
     * shown here is hidden in both the success and error callbacks.
     */
    private void fetchPayeeAccounts() {
        progressBar.setVisibility(View.VISIBLE);
        UserData userData = UserDataManager.getInstance().getUserData();


        String apiUrl;

        ProtoFetchPayeeAccount.Request.Builder builder = ProtoFetchPayeeAccount.Request.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .setPayeeMsisdn(UpiUtils.encodeData(userData.getMsisdn()))
                .setConvenienceRule(ProtoFetchPayeeAccount.Request.CONVENIENCE_RULES.REFUND_MONEY)
                .setBankData(ProtoFetchPayeeAccount.Request.BANK_DATA.BANK_DETAIL);

        // Only a regular transaction of the credit-card bill-payment type uses the card-bill
        // endpoint. Every peer-to-peer transaction, and every other type, uses the payee-account
        // endpoint.
        if(transaction!=null&&transaction.getTransactionType()== TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {

            apiUrl = "https://m.payments.example/app_server/customer/card_bill_account";
        }
        else {
            apiUrl = "https://m.payments.example/app_server/customer/payee_account";

        }

        ProtoFetchPayeeAccount.Request request = builder.build();



        Request proRequest = new ProtoRequest<>(Request.Method.POST, apiUrl, request,
                ProtoFetchPayeeAccount.Response.getDefaultInstance(), new Response.Listener<ProtoFetchPayeeAccount.Response>() {
            public void onResponse(ProtoFetchPayeeAccount.Response response) {

                progressBar.setVisibility(View.GONE);
                // Saved accounts are shown only while the host activity is still alive, because
                // showAccountOptions creates views from it. Any non-success status hides the
                // saved-account choice and selects the new-account form.
                if (response.getStatus().equals(ProtoFetchPayeeAccount.Response.STATUS_CODES.SUCCESS)) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        showAccountOptions(response.getPayeeAccountsList());
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    savedAccountOption.setVisibility(View.GONE);
                    newAccountOption.performClick();
                }
                // The bank list is taken whatever the status, so the new-account form still gets
                // suggestions when there are no saved accounts.
                if (response.getBankInfoList() != null) {
                    bankInfoList = response.getBankInfoList();
                    updateBankNameAdapter();
                }
            }
        }, new Response.ErrorListener() {
            // On a transport failure every input path is hidden, including the refund button, so
            // the user is left with only the error toast.
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                savedAccountOption.setVisibility(View.GONE);
                newAccountLayout.setVisibility(View.GONE);
                refundButton.setVisibility(View.GONE);
                newAccountOption.setVisibility(View.GONE);
                showRefundError();
            }
        });
        proRequest.setTag(TAG);
        // DefaultRetryPolicy takes a timeout, a retry count and a backoff multiplier. This gives
        // one 70-second attempt with no retries. The tag set just above groups requests from this
        // screen under TAG.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(proRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
    }

    /**
     * Returns true when the current choice has enough data to build a request. With the saved
     * option checked, that means any radio button is checked. With the new-account option, the
     * checks run in order: bank name, account number, IFSC code, nickname, and the first failure
     * shows its error and stops. If neither option is checked, nothing is checked and it returns
     * true.
     */
    private boolean validateInput() {
        if (savedAccountOption != null && savedAccountOption.isChecked()) {
            if (accountRadioButtons != null) {
                for (RadioButton rb : accountRadioButtons) {
                    if (rb.isChecked()) {
                        return true;
                    }
                }
            }
            showToast("Please select the Account.");
            return false;
        } else if (newAccountOption.isChecked()) {
            if (bankNameInput.getText().toString().trim().isEmpty()) {
                try {
                    bankNameLayout.setError("Please enter Bank Name.");
                } catch (NoClassDefFoundError ignored) {}
                focusView(bankNameInput);
                return false;
            } else if (bankNameInput.getText().toString().trim().isEmpty()) {
                try {
                    bankNameLayout.setError(null);
                } catch (NoClassDefFoundError ignored) {}
            } else {
                boolean isValidBankName = false;
                int i = 0;
                // The bank name must exactly match one entry in bankNames, case included. Free
                // text that merely looks like a bank is cleared and rejected, so the name sent
                // always comes from the fetched list.
                while (i < bankNames.length) {
                    if (bankNames[i].equals(bankNameInput.getText().toString())) {
                        try {
                            bankNameLayout.setError(null);
                        } catch (NoClassDefFoundError ignored) {}
                        isValidBankName = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!isValidBankName) {
                    bankNameInput.setText("");
                    try {
                        bankNameLayout.setError("The Bank name entered is invalid. Please type the first 3 letters of the Bank & choose one from the list.");
                    } catch (NoClassDefFoundError ignored) {}
                    focusView(bankNameInput);
                    return false;
                }
            }
            if (accountNumberInput.getText().toString().trim().isEmpty()) {
                try {
                    accountNumberLayout.setError("Please enter Account Number.");
                } catch (NoClassDefFoundError ignored) {}
                focusView(accountNumberInput);
                return false;
            } else if (accountNumberInput.getText().toString().trim().isEmpty()) {
                try {
                    accountNumberLayout.setError(null);
                } catch (NoClassDefFoundError ignored) {}
            } else if (((minAccountLength != -1 && accountNumberInput.getText().toString().trim().length() < minAccountLength) || (maxAccountLength != -1 && accountNumberInput.getText().toString().trim().length() > maxAccountLength))) {
                String message = "Please enter " + minAccountLength + " digit of Account Number.";
                try {
                    accountNumberLayout.setError(message);
                } catch (NoClassDefFoundError ignored) {}
                focusView(accountNumberInput);
                return false;
            } else {
                try {
                    accountNumberLayout.setError(null);
                } catch (NoClassDefFoundError ignored) {}
            }
            // The IFSC code is checked only while its field is visible, meaning the chosen bank
            // asks for it. A visible code must be exactly 11 characters, counted on the untrimmed
            // text.
            if (ifscCodeInput.getVisibility() == View.VISIBLE && ifscCodeInput.getText().toString().trim().isEmpty()) {
                showToast("Please enter IFSC Code.");
                focusView(ifscCodeInput);
                return false;
            } else if (ifscCodeInput.getVisibility() == View.VISIBLE && !ifscCodeInput.getText().toString().trim().isEmpty() && ifscCodeInput.getText().toString().length() != 11) {
                showToast("Please enter a valid IFSC Code.");
                focusView(ifscCodeInput);
                return false;
            } else if (nickNameInput.getText().toString().trim().isEmpty()) {
                try {
                    nickNameLayout.setError("Please enter Nick Name.");
                } catch (NoClassDefFoundError ignored) {}
                focusView(nickNameInput);
                return false;
            } else {
                try {
                    nickNameLayout.setError(null);
                } catch (NoClassDefFoundError ignored) {}
            }
        }
        return true;
    }

    /**
     * Builds and posts the refund request for whichever transaction this screen was opened with.
     * The account details come either from the selected saved account's tag or from the
     * new-account inputs. In both cases the account number is RSA-encrypted with the customer's
     * modulus and exponent. The IFSC code, nickname and bank name are sent as plain text.
     */
    private void submitRefund() {
        if (validateInput()) {
            UserData userData = UserDataManager.getInstance().getUserData();
            RsaEncryptor encryptor = new RsaEncryptor();
            long requestTime = System.currentTimeMillis();
            RefundMoneyRequest.Builder builder = RefundMoneyRequest.newBuilder();
            builder.setCustomerId(userData.getCustomerId());
            if (peerTransaction != null) {
                // The transaction id is sent as a string of the model's id. The reply's txnId is
                // later used to find the stored row again.
                builder.setTxnId(String.valueOf(peerTransaction.getTransactionId()));
            } else {
                builder.setTxnId(String.valueOf(transaction.getTransactionId()));
            }
            builder.setRequestTime(requestTime);
            builder.setAppVersionCode(String.valueOf(366));
            if (savedAccountOption != null && savedAccountOption.isChecked()) {
                // Tag format: account|ifsc|nickName|bankName|maskedAccount
                String[] values = selectedAccountTag.split("\\|");
                // For a saved account, field 0 of the tag holds the account number after
                // decryption in showAccountOptions. It is encrypted again here, and the masked
                // form in field 4 is sent alongside it.
                builder.setAccountNo(encryptor.rsaEncryptToDigits(values[0], userData.getModulus(), userData.getExponent()));
                builder.setIfscCode(values[1]);
                builder.setNickName(values[2]);
                builder.setPayeeBankName(values[3]);
                builder.setPayeeMaskedAccountNo(values[4]);
            }

            String apiUrl;

            if (newAccountOption.isChecked()) {
                // For a new account, the server receives only the encrypted number plus a copy of
                // it masked by UIUtil.maskAllButLast4.
                builder.setAccountNo(encryptor.rsaEncryptToDigits(accountNumberInput.getText().toString(), userData.getModulus(), userData.getExponent()));
                builder.setIfscCode(ifscCodeInput.getText().toString());
                builder.setNickName(nickNameInput.getText().toString());
                builder.setPayeeBankName(bankNameInput.getText().toString());
                builder.setPayeeMaskedAccountNo(UIUtil.maskAllButLast4(accountNumberInput.getText().toString()));
            }

            ProtoRefundMoney.RefundMoneyRequest request = builder.build();
            Analytics.logEvent("REFUND_MONEY_API", "INITIATED");
            final String type;
            // The same type string sets the endpoint path and, in the reply handler, picks the
            // popup source. The handler compares against "refund_money", so the two strings must
            // stay in sync.
            if(transaction!=null&&transaction.getTransactionType()== TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
                type = "card_bill_refund";
            }
            else
                type="refund_money";

            apiUrl="https://m.payments.example/app_server/customer/" + type;


            Request proRequest = new ProtoRequest<>(Request.Method.POST, apiUrl, request, ProtoRefundMoney.RefundMoneyResponse.getDefaultInstance(), new Response.Listener<ProtoRefundMoney.RefundMoneyResponse>() {
                // After the stored transaction is updated and the dialog shown, a popup event is
                // sent. Its status is SUCCESS only for SUCCESS_REFUND_MONEY and NA for every other
                // status.
                public void onResponse(ProtoRefundMoney.RefundMoneyResponse response) {
                    progressBar.setVisibility(View.GONE);
                    if (peerTransaction != null) {
                        updatePeerTransaction(response);
                    } else {
                        updateTransaction(response);
                    }


                    HtmlPopupData.SOURCE source =type
                            .equals("refund_money")?HtmlPopupData.SOURCE.REFUND_MONEY: HtmlPopupData.SOURCE.CREDIT_CARD_REFUND_MONEY;

                    HtmlPopupData.STATUS popupStatus=response.getStatus()== ProtoRefundMoney.RefundMoneyResponse.STATUS.SUCCESS_REFUND_MONEY? HtmlPopupData.STATUS.SUCCESS: HtmlPopupData.STATUS.NA;
                    UpiUtils.sendHtmlPopupEvent(getActivity(),source,HtmlPopupData.ACTION.TRANSACTION,popupStatus);

                }
            }, new Response.ErrorListener() {
                // Every error logs INTERNET_ISSUE. A missing network response is reported as no
                // internet, and a non-200 response as a refund failure.
                public void onErrorResponse(VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    Analytics.logEvent("REFUND_MONEY_API", "INTERNET_ISSUE");
                    if (error == null || error.networkResponse == null) {
                        showNoInternetError();
                    } else if (error.networkResponse.statusCode != 200) {
                        showRefundError();
                    }
                }
            });
            proRequest.setTag(TAG);
            VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(proRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
        }
    }

    /**
     * Rebuilds bankNames from bankInfoList in the same order and gives it to the autocomplete
     * field. The adapter is set only while the fragment has an activity, and any exception from
     * that step is swallowed.
     */
    private void updateBankNameAdapter() {
        int idx = 0;
        bankNames = new String[bankInfoList.size()];
        for (BankInfo bankInfo : bankInfoList) {
            bankNames[idx] = bankInfo.getBankName();
            idx++;
        }
        try {
            if (getActivity() != null) {
                bankNameInput.setAdapter(new ArrayAdapter(getActivity(), R.layout.custom_simple_list_item, bankNames));
            }
        } catch (Exception ignored) {}
    }

    /**
     * Animates a view open from zero height. The target height is measured first, then the view is
     * made visible at height 0 so it does not flash at full size. For example, a 300-pixel panel
     * grows over 800 ms, since the duration is the height plus 500.
     */
    public void expand(View v) {
        v.measure(-1, -2);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // The last frame sets WRAP_CONTENT rather than the measured pixel height, so the
                // panel can still resize when its content changes, such as when the account radio
                // group is added later.
                int i = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (((float) targetHeight) * interpolatedTime);
                layoutParams.height =i;
                v.requestLayout();
            }

            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration((long) (targetHeight + 500));
        v.startAnimation(animation);
    }

    public void showNoInternetError() {
        if (getActivity() != null) {
            showToast("Not able to connect to internet!");
        }
    }

    public void showRefundError() {
        if (getActivity() != null) {
            showToast("Unable to process Refund Money now. Please try later.");
        }
    }

    /**
     * Turns the saved accounts into a vertical radio group inside the saved-account panel, then
     * selects that option. An empty or null list falls back to the new-account form, as a failed
     * fetch does.
     */
    private void showAccountOptions(final List<Account> accountsList) {
        if (accountsList == null || accountsList.size() <= 0) {
            savedAccountOption.setVisibility(View.GONE);
            newAccountOption.performClick();
            return;
        }
        Logger.info(TAG, "Number of Account found " + accountsList.size());
        accountRadioButtons = new RadioButton[accountsList.size()];
        RadioGroup group = new RadioGroup(getActivity());
        group.setOrientation(LinearLayout.VERTICAL);
        int idx = 0;
        for (Account acctInfo : accountsList) {
            String accountNumber = acctInfo.getAccuntNo();
            try {
                // Account numbers come back encrypted. If decryption fails, the error is logged
                // and the encrypted text is used as it is for the label and the tag.
                accountNumber = ModelCipher.getInstance().decrypt(accountNumber);
            } catch (DecoderException e) {
                Logger.error(TAG, e.getMessage());
            }


            accountRadioButtons[idx] = new RadioButton(getActivity());
            accountRadioButtons[idx].setText(" " + acctInfo.getBankName() + " " + UIUtil.maskAccountNumber(accountNumber));


            // View ids run from 100 upward by list position. For example, three accounts get 100,
            // 101 and 102.
            accountRadioButtons[idx].setId(100 + idx);
            // The field order here (account, IFSC, nickname, bank name, masked account) is the
            // order submitRefund and the update methods read by index, so the two places must
            // change together.
            accountRadioButtons[idx].setTag(accountNumber + "|" + acctInfo.getIfscCode() + "|" + acctInfo.getNickName() + "|" + acctInfo.getBankName() + "|" + UIUtil.maskAccountNumber(accountNumber));
            accountRadioButtons[idx].setPadding(0, 10, 0, 10);
            Drawable img = getActivity().getResources().getDrawable(UIUtil.bankLogoResIdByName(acctInfo.getBankName()));
            // The bank logo is drawn 20 pixels smaller in each dimension than its natural size.
            // For example, a 96 by 96 image is drawn at 76 by 76, to the right of the label.
            img.setBounds(0, 0, img.getIntrinsicWidth() - 20, img.getIntrinsicHeight() - 20);
            accountRadioButtons[idx].setCompoundDrawables(null, null, img, null);
            accountRadioButtons[idx].setCompoundDrawablePadding(20);
            accountRadioButtons[idx].setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    selectedAccountTag = (String) v.getTag();
                }
            });
            group.addView(accountRadioButtons[idx]);
            idx++;
        }
        savedAccountLayout.addView(group);
        newAccountLayout.setVisibility(View.GONE);
        // Clicking the saved option runs its listener, which expands this panel and collapses the
        // new-account panel.
        savedAccountOption.performClick();
    }

    /**
     * Applies the refund reply to the stored peer-to-peer record and saves it. The record is
     * looked up by transaction id first, then by display id, using the reply's txnId. The refund
     * destination stored is masked: the tag's masked field for a saved account, or the new account
     * number masked to its last four characters.
     */
    private void updatePeerTransaction(ProtoRefundMoney.RefundMoneyResponse response) {
        PeerToPeerTransactionModel transactionModel;
        transactionModel = PeerToPeerTransactionModel.findByTransactionId(response.getTxnId());
        if (transactionModel == null) {
            transactionModel = PeerToPeerTransactionModel.findByTransactionDisplayId(response.getTxnId());
        }
        transactionModel.setTransactionType(PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION);
        transactionModel.setRequestTime(new Date());
        if (savedAccountOption == null || !savedAccountOption.isChecked()) {
            if (newAccountOption.isChecked()) {
                transactionModel.setRefundBankName(bankNameInput.getText().toString());
                transactionModel.setRefundAccountNo(UIUtil.maskAllButLast4(accountNumberInput.getText().toString()));
            }
        } else {
            String[] values = selectedAccountTag.split("\\|");
            transactionModel.setRefundBankName(values[3]);
            transactionModel.setRefundAccountNo(values[4]);
        }
        // Each reply status maps to one stored status, one dialog title and icon, and one
        // analytics result. Any status not listed counts as a failed refund.
        if (response.getStatus().equals(ProtoRefundMoney.RefundMoneyResponse.STATUS.SUCCESS_REFUND_MONEY)) {
            transactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.success_refund_money);
            showResultDialog("Transaction Successful", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.ic_done));
            Analytics.logEvent("REFUND_MONEY_API", "SUCCESS");
        } else if (response.getStatus().equals(ProtoRefundMoney.RefundMoneyResponse.STATUS.SUCCESS_RECEIVE_MONEY)) {
            transactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.success_receive_money);
            showResultDialog("Transaction Info", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.icn_info));
            Analytics.logEvent("REFUND_MONEY_API", "SUCCESS");
        } else if (response.getStatus().equals(ProtoRefundMoney.RefundMoneyResponse.STATUS.IN_PROGRESS_REFUND_MONEY)) {
            transactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.pending_refund_money);
            showResultDialog("Transaction Info", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.ic_processing));
            Analytics.logEvent("REFUND_MONEY_API", "IN_PROGRESS");
        } else {
            transactionModel.setStatus(PeerToPeerTransactionModel.TransactionStatus.failed_refund_money);
            showResultDialog("Transaction Failed", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.error));
            Analytics.logEvent("REFUND_MONEY_API", "FAILED");
        }
        transactionModel.save();
    }

    /**
     * Posts to the UI thread, so it can be called from network callbacks. It does nothing once the
     * fragment has no activity.
     */
    private void showToast(final String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                    toast.setText(message);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }



    /**
     * Shrinks a view from its current measured height to zero and sets it to GONE on the last
     * frame. The duration uses the layout-params height, so after expand has left it at
     * WRAP_CONTENT, which is -2, the collapse takes 498 ms.
     */
    public void collapse(View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation animation = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    v.setVisibility(View.GONE);
                    return;
                }
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = initialHeight - (int) (((float) initialHeight) * interpolatedTime);
                v.requestLayout();
            }

            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration((long) (v.getLayoutParams().height + 500));
        v.startAnimation(animation);
    }

    /**
     * Same flow as updatePeerTransaction, but for the regular transaction model, whose status
     * values differ. This path sets no transaction type. SUCCESS_RECEIVE_MONEY is stored as plain
     * success.
     */
    private void updateTransaction(ProtoRefundMoney.RefundMoneyResponse response) {
        TransactionModel transactionModel;
        transactionModel = TransactionModel.findByTransactionId(response.getTxnId());
        if (transactionModel == null) {
            transactionModel = TransactionModel.findByTransactionDisplayId(response.getTxnId());
        }
        transactionModel.setRequestTime(new Date());
        if (savedAccountOption == null || !savedAccountOption.isChecked()) {
            if (newAccountOption.isChecked()) {
                transactionModel.setRefundBankName(bankNameInput.getText().toString());
                transactionModel.setRefundAccountNo(UIUtil.maskAllButLast4(accountNumberInput.getText().toString()));
            }
        } else {
            String[] values = selectedAccountTag.split("\\|");
            transactionModel.setRefundBankName(values[3]);
            transactionModel.setRefundAccountNo(values[4]);
        }

        if (response.getStatus().equals(ProtoRefundMoney.RefundMoneyResponse.STATUS.SUCCESS_REFUND_MONEY)) {
            transactionModel.setStatus(TransactionModel.TransactionStatus.refund_success);
            showResultDialog("Transaction Successful", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.ic_done));
            Analytics.logEvent("REFUND_MONEY_API", "SUCCESS");
        } else if (response.getStatus().equals(RefundMoneyResponse.STATUS.SUCCESS_RECEIVE_MONEY)) {
            transactionModel.setStatus(TransactionModel.TransactionStatus.success);
            showResultDialog("Transaction Info", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.icn_info));
            Analytics.logEvent("REFUND_MONEY_API", "SUCCESS");
        } else if (response.getStatus().equals(ProtoRefundMoney.RefundMoneyResponse.STATUS.IN_PROGRESS_REFUND_MONEY)) {
            transactionModel.setStatus(TransactionModel.TransactionStatus.refund_pending);
            showResultDialog("Transaction Info", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.ic_processing));
            Analytics.logEvent("REFUND_MONEY_API", "IN_PROGRESS");
        } else {
            transactionModel.setStatus(TransactionModel.TransactionStatus.refund_failed);
            showResultDialog("Transaction Failed", response.getTxnMsg(), UIUtil.getDrawableCompat(getActivity(), R.drawable.error));
            Analytics.logEvent("REFUND_MONEY_API", "FAILED");
        }
        transactionModel.save();
    }

    /**
     * The dialog has a single button and does not dismiss itself, so pressing it always leaves
     * this screen. It finishes the activity when that activity was opened with "isFromHomeScreen";
     * otherwise it first opens the send-money screen with "go_to_top" set.
     */
    private void showResultDialog(String title, String message, Drawable icon) {
        String neutralButtonText = getActivity().getResources().getString(R.string.Okay);
        MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(getActivity());
        dialogBuilder.title(title);
        dialogBuilder.content(message);
        dialogBuilder.positiveText(neutralButtonText);
        dialogBuilder.icon(icon);
        dialogBuilder.autoDismiss(false);
        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            public void onPositive(MaterialDialog dialog) {
                if (getActivity().getIntent().getBooleanExtra("isFromHomeScreen", false)) {
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), SendMoneyActivity.class);
                    intent.putExtra("go_to_top", true);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        dialogBuilder.show();
    }
}
