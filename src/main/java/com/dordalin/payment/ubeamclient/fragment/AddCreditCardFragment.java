/*
 * Presents a form for adding a payment card: a card number, an expiry date, the issuing bank
 * chosen in a spinner and a credit or debit choice. The form is submitted through CardAddRequester
 * once validateForm passes. Typing or touching the card field slides the bank section open, and
 * clearing the field collapses it again. A card-status callback can preselect and lock the bank
 * and the card type. In parallel, scheduleInitialLoad fetches payment settings and a bank list
 * over Volley and shows a filtered bank grid; grid taps and the other-banks buttons go to the host
 * activity through Callbacks.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.account.AccountResponseHandler;
import com.dordalin.payment.ubeamclient.account.TaskRunner;
import com.dordalin.payment.ubeamclient.adapter.BankGridAdapter;
import com.dordalin.payment.ubeamclient.adapter.BankListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.task.CardAddRequester;
import com.dordalin.payment.ubeamclient.task.TaskCallback;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.card.CardStatusCallback;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.payment.ubeamclient.util.card.CreditCardEditText;
import com.dordalin.payment.ubeamclient.util.card.ExpiryDateEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.seed.BankSeeder;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoCardStatus;
import com.dordalin.upay.protocol.ProtoUPIData;
import com.dordalin.upay.protocol.ProtoUPIListBank;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be attached to an activity that implements Callbacks, which onAttach enforces, because bank
 * choices and other-banks requests are handed to that activity.
 */
public class AddCreditCardFragment extends androidx.fragment.app.Fragment {

    private static final String TAG = AddCreditCardFragment.class.getSimpleName();
    /**
     * True while the bank section is collapsed and waiting for card input; the text watcher and
     * touch listener set it to false on expansion, and emptying the card field sets it back to
     * true after resetting the dependent fields.
     */
    boolean cardFieldsPending = true;
    /**
     * Stays 1 until the bank section is first revealed; only that first reveal sets the section
     * VISIBLE before expandView runs, then it becomes 0.
     */
    int firstRevealPending = 1;
    private View fragmentView;
    private CreditCardEditText cardNumberField;
    private ExpiryDateEditText expiryDateField;
    private Spinner bankSpinner;
    private View submitButton;
    private CheckBox creditRadio;
    private CheckBox debitRadio;
    /**
     * Response handler for the add-card call, rebuilt on each submit, given the loading dialog
     * through onError and then passed to CardAddRequester.
     */
    private TaskCallback paymentRequest = null;
    private String merchantId = "XYZ";
    private LoadingDialog loadingDialog;
    /**
     * Filled by validateForm as a side effect, as a month and a four-digit year, and read by
     * submitCard right after, so validateForm must run before these are used.
     */
    private int expiryMonth;
    private int expiryYear;
    /**
     * "CREDIT" or "DEBIT" once chosen by a checkbox tap or by the card-status callback; while it
     * is null, an unsure card status may fill it in.
     */
    private String cardType = null;
    private Callbacks listener;
    private LinearLayout bankSectionLayout;
    private ProgressBar progressBar;
    private String appVersion;
    private Button chooseBankButton;
    private ScrollView scrollLayout;
    private Button seeOtherBanksButton;
    private LinearLayout rootLayout;
    private List<ProtoUPIListBank.Response.Bank> bankNameList;
    private List<ProtoUPIListBank.Response.Bank> filteredBanks;
    private GridView banksGrid;
    private TextView freeTransferText;
    private TextView selectBankText;
    /**
     * Spinner contents: stored credit-card accounts with a placeholder "Select Bank" entry
     * inserted at index 0.
     */
    private List<AccountMasterModel> bankList;
    /**
     * Maps each spinner entry's uppercased, trimmed name to its position, so an issuing bank name
     * from a card status can become a spinner selection; for duplicate names the later position
     * wins.
     */
    private Map<String, Integer> bankIndexByName;
    private RelativeLayout seeOtherBanks;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails at attach time if the host does not implement Callbacks, so later
            // listener calls need no type check.
            listener = (Callbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_add_payment_default4, container, false);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle(R.string.f_nav_addaccount_bank);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // bindViews must run before bindClickListeners, which uses the buttons that bindViews
        // looks up.
        bindViews(fragmentView);
        bindClickListeners(fragmentView);
        // Replaces the soft input mode set just above with one that also keeps the keyboard hidden
        // when the window opens.
        setKeyboardAdjust(fragmentView);

        // The stored-account count is read on a background thread; when 12 or fewer credit-card
        // accounts exist, BankListLoadTask seeds bank records and then rebuilds the spinner.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (AccountMasterModel.getCreditCardAccounts().size() <= 12)
                    TaskRunner.execute(new BankListLoadTask(getActivity()));
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A tabIndex argument of 1 sends the user straight to the host's other-banks screen; a
            // missing value defaults to -1 and leaves the form showing.
            int tabIndex = bundle.getInt("tabIndex", -1);
            if (tabIndex == 1)
                openOtherBanks();
        }
        return fragmentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is dismissed whenever the fragment leaves the foreground.
        hideSoftKeyboard();

    }

    /**
     * Ignores its argument and sets the window to keep the keyboard hidden on entry and not to
     * resize when the keyboard opens; the global layout listener in bindViews therefore measures
     * the keypad from the visible display frame.
     */
    private void setKeyboardAdjust(View v) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Looks up every view and wires the card, expiry, spinner and submit listeners, then starts
     * the network load and the checkbox listeners; the bank section starts collapsed.
     */
    private void bindViews(View root) {
        appVersion = UpiUtils.getAppVersion(getContext());
        progressBar = root.findViewById(R.id.progressBar);
        chooseBankButton = root.findViewById(R.id.choose_bank_btn);
        seeOtherBanks = root.findViewById(R.id.see_other_banks);
        seeOtherBanksButton = root.findViewById(R.id.see_other_banks_button);
        scrollLayout = root.findViewById(R.id.scroll_layout);
        rootLayout = root.findViewById(R.id.root_view);
        bankSectionLayout = root.findViewById(R.id.hidden_linear);
        RelativeLayout spinnerLayout = root.findViewById(R.id.spinner_layout);
        // Collapsed at once so the bank, expiry and type fields stay out of view until the card
        // field is touched or typed into.
        collapseView(bankSectionLayout);
        cardNumberField = root.findViewById(R.id.credit_card_form_no_zip);
        TextView supportedCardsListTv = root.findViewById(R.id.supportedCardsListTv);
        freeTransferText = root.findViewById(R.id.free_transfer_tv);
        ImageView arrowImageView = root.findViewById(R.id.free_transfer_iv);
        selectBankText = root.findViewById(R.id.select_bank_tv);

        // The show_free_money_transfer flag defaults to true, so the label text and bold italic
        // style apply unless the stored value is false.
        if(KeyValueStore.getInstance().getBoolean("show_free_money_transfer",true)){
            freeTransferText.setText("Free money transfers");
            freeTransferText.setTypeface(null, Typeface.BOLD_ITALIC);
        }
        // Card-status results for the typed number drive the bank and type preselection through
        // CardStatusListener.
        cardNumberField.setCardStatusCallback(new CardStatusListener());
        cardNumberField.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Three cases by text length. At 0 with the section open, it collapses the
                        // section and clears the spinner, expiry and both checkboxes. At 1 with
                        // the section closed, it opens the section. At 19 it moves focus to the
                        // expiry field. The cardFieldsPending checks make each open or close
                        // happen once per transition; for example, a second typed digit matches no
                        // case.
                        if (cardNumberField.length() == 0 && cardFieldsPending == false) {
                            collapseView(bankSectionLayout);
                            bankSpinner.setSelection(0);
                            expiryDateField.getText().clear();
                            creditRadio.setChecked(false);
                            debitRadio.setChecked(false);
                            cardFieldsPending = true;
                        } else if (cardNumberField.length() == 1 && cardFieldsPending == true) {
                            if (firstRevealPending == 1) {
                                bankSectionLayout.setVisibility(View.VISIBLE);
                                firstRevealPending = 0;
                            }
                            expandView(bankSectionLayout);
                            cardFieldsPending = false;
                        } else if (cardNumberField.length() == 19) {
                            expiryDateField.requestFocus();
                        }
                    }
                });
        cardNumberField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the card field opens the bank section before any digit is typed;
                // returning false lets the field still take focus and place the cursor.
                if (cardFieldsPending == true) {
                    if (firstRevealPending == 1) {
                        bankSectionLayout.setVisibility(View.VISIBLE);
                        firstRevealPending = 0;
                    }
                    expandView(bankSectionLayout);
                    cardFieldsPending = false;
                }
                return false;
            }
        });

        expiryDateField = root.findViewById(R.id.expiryDateET);
        expiryDateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Five characters is a full MM/YY entry such as 03/27, at which point the keyboard
                // closes.
                if (expiryDateField.length() == 5) {
                    cardNumberField.clearFocus();
                    hideKeyboards();
                    cardNumberField.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        expiryDateField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done or Next on the expiry keyboard closes the keyboard and reports the action
                // as handled, so the IME does not carry out its default focus move.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                    cardNumberField.clearFocus();
                    hideKeyboards();
                    handled = true;
                }
                return handled;
            }
        });

        // Runs on every layout pass to detect the soft keyboard: the gap between the root view
        // height and the bottom of the visible frame is taken as the keypad height.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        final Rect r = new Rect();
                        rootLayout.getWindowVisibleDisplayFrame(r);

                        final int screenHeight =
                                rootLayout.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        // Above 15 percent of the screen height the keyboard counts as open, and
                        // the scroll view consumes every touch so it cannot scroll. Otherwise
                        // touches pass through and smooth scrolling is on. Example: a 2000 px
                        // screen with a visible bottom at 1200 px gives 800 px, which is over the
                        // 300 px limit.
                        if (keypadHeight > screenHeight * 0.15) {
                            scrollLayout.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {

                                    return true;
                                }
                            });
                        } else {
                            {
                                scrollLayout.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return false;
                                    }
                                });
                                scrollLayout.setSmoothScrollingEnabled(true);
                            }

                        }
                        // 0.15 ratio is perhaps enough to determine keypad height.
                    }
                });

        bankSpinner = root.findViewById(R.id.f_add_creditcard_bank_spinner);
        // The spinner is filled from stored accounts at once; BankListLoadTask may rebuild it
        // after seeding.
        setupBankSpinner(bankSpinner);
        // Touching the spinner closes the keyboard; returning false still lets the spinner open
        // its dropdown.
        bankSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                return false;
            }
        });
        submitButton = root.findViewById(R.id.f_addcreditcard_btn);
        creditRadio = root.findViewById(R.id.radio_credit_card);
        debitRadio = root.findViewById(R.id.radio_debit_card);
        root.findViewById(R.id.debit_help_RL);
        TextView debitHelpButton = root.findViewById(R.id.debit_help_btn);
        TextView debitHelpText = root.findViewById(R.id.debit_help_text);
        banksGrid = root.findViewById(R.id.banks_grid);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCard();
            }
        });
        // Network loading and the checkbox listeners are set up last, after every view field they
        // use has been assigned.
        scheduleInitialLoad();
        bindRadioListeners();


    }

    /**
     * Three separate views all open the host's other-banks screen through Callbacks.
     */
    private void bindClickListeners(View root) {

        chooseBankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOtherBanks();
            }
        });
        seeOtherBanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOtherBanks();
            }
        });
        seeOtherBanksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOtherBanks();
            }
        });

    }

    private void bindRadioListeners() {
        creditRadio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCardType(creditRadio.getId());
                    }
                }
        );
        debitRadio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCardType(debitRadio.getId());
                    }
                }
        );
    }

    /**
     * Makes the two checkboxes act as a single choice: both are cleared, then the one matching id
     * is checked and cardType is set. An unknown id leaves both cleared and cardType unchanged.
     * Credit passes false to showBankHelp, which then skips the help lookup; debit passes true.
     */
    private void selectCardType(int id) {
        creditRadio.setChecked(false);
        debitRadio.setChecked(false);
        switch (id) {
            case R.id.radio_credit_card:
                cardType = "CREDIT";
                creditRadio.setChecked(true);
                showBankHelp(false);
                break;
            case R.id.radio_debit_card:
                cardType = "DEBIT";
                debitRadio.setChecked(true);
                showBankHelp(true);
                break;
            default:
                break;
        }

    }

    /**
     * Validation runs first because validateForm fills expiryMonth and expiryYear, which are sent
     * below; with no stored user it returns before any dialog is shown.
     */
    private void submitCard() {
        clearError();
        if (!validateForm()) {
            return;
        }
        String cardNumber = cardNumberField.getCreditCardNumber();

        AccountMasterModel bankData = (AccountMasterModel) bankSpinner.getSelectedItem();
        Logger.info("CARD_BANK", "CARD BANK=" + bankData);
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null) {
            return;
        }

        // Tells the handler whether this is the first account, judged by an empty account table
        // before the add.
        boolean firstCard = AccountModel.countAll() == 0;
        String bankIdentifier = bankData.getAccountName();

        paymentRequest = new AccountResponseHandler(TAG, merchantId, bankIdentifier, null, userData.getMsisdn(), getActivity(), firstCard);
        loadingDialog = LoadingDialog.show(getActivity());
        paymentRequest.onError(loadingDialog);
        // Expiry is sent as M/YYYY left-padded with zeros to seven characters: month 3 and year
        // 2027 give "3/2027", padded to "03/2027"; month 12 is already seven characters long.
        String month = expiryMonth + "/" + expiryYear;
        String expiryMonthYear = StringUtils.leftPad(month, 7, "0");
        // The card number goes under two keys and the padded expiry under two others; the map is
        // passed to CardAddRequester together with the raw fields.
        Map<String, String> cardData = new HashMap<>();
        cardData.put("F1", cardNumber);
        cardData.put("F4", cardNumber);
        cardData.put("F2", expiryMonthYear);
        cardData.put("F5", expiryMonthYear);
        final String brand = cardNumberField.getTypeOfSelectedCreditCard();
        Logger.info(TAG, " type of brand " + brand);
        CardAddRequester requester = new CardAddRequester(getActivity());
        requester.addCard(userData.getCustomerId(), cardData, cardNumber, expiryMonth, expiryYear, bankIdentifier, cardType, brand, "", paymentRequest);

    }

    /**
     * Get the bank list and display the list of bank
     */

    private void fetchBankList() {
        // Shows the progress bar, then posts a list-bank request carrying the customer id, the
        // encoded phone number, a fresh transaction id, the device serial and the app version. A
        // successful reply is rendered by handleBankList and cached on the application so later
        // opens can reuse it; a network error only hides the progress bar.
        progressBar.setVisibility(View.VISIBLE);
        final UserData userData = UserDataManager.getInstance().getUserData();
        String txnId = app.upi.account.UpiUtils.generateTxnId();
        // The device serial stays empty if the lookup throws, and the request is still sent.
        String deviceSerial = "";
        try {
            deviceSerial = UpiUtils.getDeviceSerial(getActivity());
        } catch (Exception e) {

        }

        ProtoUPIListBank.Request.Builder builder = ProtoUPIListBank.Request.newBuilder();
        // Any exception while filling the customer fields is swallowed, and the request is built
        // without them.
        try {
            if (userData != null) {
                builder.setCustomerId(userData.getCustomerId());
                builder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
            } else {
                UserData userData1 = UserDataManager.getInstance().getUserData();
                builder.setCustomerId(userData1.getCustomerId());
                builder.setMsisdn(UpiUtils.encodeData(userData1.getMsisdn()));
            }

        } catch (Exception e) {
        }
        builder.setMsgId(txnId)
                .setTimestamp(System.currentTimeMillis()).setDeviceId(deviceSerial)
                .setAppVersion(appVersion).setPayerType(ProtoUPIListBank.Request.PAYER_TYPE.PERSON);

        ProtoUPIListBank.Request protoRequest = builder.build();
        Request<?> networkRequest = new ProtoRequest<>(Request.Method.POST, "https://m.payapp.example/app_server/customer/listBank", protoRequest, ProtoUPIListBank.Response.getDefaultInstance(), new Response.Listener<ProtoUPIListBank.Response>() {
            @Override
            public void onResponse(ProtoUPIListBank.Response response) {
                handleBankList(response);
                DordaLinApplication.getInstance().setUpiListResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        });
        networkRequest.setTag(this);

        // The Volley retry policy gives a 70 second timeout, zero retries and no backoff
        // multiplier, so the server gets one long attempt.
        VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0f));

    }

    private void fetchUpiData() {
        // Requests payment configuration for the stored user. Every response or error then leads
        // on to the bank list, taken from the cached response when one exists or else fetched by
        // fetchBankList.
        progressBar.setVisibility(View.VISIBLE);
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null) {
            return;
        }

        ProtoUPIData.Request.Builder builder = ProtoUPIData.Request.newBuilder();
        builder.setCustomerId(userData.getCustomerId());
        builder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));

        ProtoUPIData.Request request = builder.build();
        Request<?> networkRequest = new ProtoRequest<>(Request.Method.POST, "https://m.payapp.example/app_server/customer/getUpiAppData", request, ProtoUPIData.Response.getDefaultInstance(), new Response.Listener<ProtoUPIData.Response>() {
            @Override
            public void onResponse(ProtoUPIData.Response response) {

                // On success each field is decrypted with ModelCipher and written to
                // SecureSettings under its own key.
                if (response.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                    DordaLinApplication.getInstance().getPostLoginSecurePrefs().edit();
                    try {
                        ModelCipher cipher = ModelCipher.getInstance();
                        final SecureSettings settings = SecureSettings.getInstance();
                        settings.putString("UPI_PSP_URL", cipher.decrypt(response.getPspUrl()));
                        settings.putString("UPI_BANK_ID", cipher.decrypt(response.getBankId()));
                        settings.putString("UPI_CHANNEL", cipher.decrypt(response.getChannel()));

                        settings.putString("UPI_MERCHANT_ID", cipher.decrypt(response.getMerchantID()));
                        settings.putString("UPI_ORG_ID", cipher.decrypt(response.getOrgId()));
                        settings.putString("UPI_PSP_LONG_CODE", cipher.decrypt(response.getPspLongCode()));
                        settings.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));
                        // The sub-merchant id is written only when the response carries a
                        // non-empty value.
                        if (!response.getSubMerchantID().isEmpty())
                            settings.putString("UPI_SUB_MERCHNAT_ID", cipher.decrypt(response.getSubMerchantID()));
                        settings.putString("UPI_TERMINAL_ID", cipher.decrypt(response.getTerminalID()));
                        settings.putString("UPI_TERMINAL_PSW", cipher.decrypt(response.getTerminalPassword()));
                        // UPI_ENCRYPTED_DEK keeps the value as received, and UPI_DEK keeps its
                        // decrypted form.
                        settings.putString("UPI_ENCRYPTED_DEK", response.getDek());
                        settings.putString("UPI_DEK", cipher.decrypt(response.getDek()));
                        settings.putString("UPI_KEK", cipher.decrypt(response.getKek()));
                        settings.putString("UPI_PERSON_CODE", cipher.decrypt(response.getCode().getPersonCode()));
                        settings.putString("UPI_ENTITY_CODE", cipher.decrypt(response.getCode().getEntityCode()));

                        // When the app id is absent or empty, a fixed fallback string is written
                        // instead, so the key is written in both cases.
                        if (response.hasAppId() && !TextUtils.isEmpty(response.getAppId()))
                            settings.putString("UPI_APP_ID", cipher.decrypt(response.getAppId()));
                        else
                            settings.putString("UPI_APP_ID", "UPI_APP_ID_PLACEHOLDER");

                        DordaLinApplication.getInstance().setRechargeMessageRequired(true);

                    } catch (Exception e) {
                        // the bank list is still shown below
                    } finally {
                        // The finally block runs whether or not decryption threw, so a failing
                        // field still leads on to the bank list; the progress bar is hidden later
                        // by handleBankList or by fetchBankList's callbacks.
                        if (DordaLinApplication.getInstance().getUpiListResponse() != null) {
                            handleBankList(DordaLinApplication.getInstance().getUpiListResponse());
                        }
                        else {
                            fetchBankList();
                        }
                    }
                } else {
                    // A non-success status takes the same fallback as success: the cached list, or
                    // a fresh fetch.
                    progressBar.setVisibility(View.GONE);
                    if (DordaLinApplication.getInstance().getUpiListResponse() != null) {
                        handleBankList(DordaLinApplication.getInstance().getUpiListResponse());
                    }
                    else {
                        fetchBankList();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // A network error also falls back to the cached list or a fresh fetch, after
                // hiding the progress bar.
                if (DordaLinApplication.getInstance().getUpiListResponse() != null) {
                    handleBankList(DordaLinApplication.getInstance().getUpiListResponse());
                }
                else {
                    fetchBankList();
                }
            }
        });
        // The request is built before this check, but nothing is queued when the activity is gone
        // or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Tagging with the fragment groups its requests so Volley can cancel them by this tag.
        networkRequest.setTag(this);
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0f));
    }

    /**
     * Checks the brand, card number, bank, expiry and card type in that order, showing one message
     * for the first failure and returning false. The expiry fields are reset to 0 at the start of
     * each run.
     */
    private boolean validateForm() {

        expiryMonth = 0;
        expiryYear = 0;
        String inputCardNumber = cardNumberField.getCreditCardNumber();
        String cardBrand = cardNumberField.getTypeOfSelectedCreditCard();
        AccountMasterModel bankModel = (AccountMasterModel) bankSpinner.getSelectedItem();
        // A null brand is reported on the card field itself; the later checks report through
        // toasts.
        if (cardBrand == null) {
            cardNumberField.setError(getString(R.string.card_invalid));
            return false;
        }
        if (!CardUtils.isValidCardNumber(inputCardNumber)) {
            showToast(getString(R.string.card_invalid));
            return false;
        }
        // A missing selection, or one whose id is 0 or below, is refused.
        if (bankModel == null || bankModel.getId() <= 0) {
            showToast(getString(R.string.card_invalid_bank));
            return false;
        }
        String inputExpiryDate = expiryDateField.getText().toString();

        // Input shorter than five characters, or with a non-numeric part, is rejected. For 03/27
        // the split yields 3 and 27, and the year then becomes 2027.
        if (inputExpiryDate.length() >= 5) {
            String[] dateParts = inputExpiryDate.split("/");
            try {
                expiryMonth = Integer.parseInt(dateParts[0]);
                expiryYear = Integer.parseInt(dateParts[1]);
            } catch (NumberFormatException nfe) {
                showToast(getString(R.string.card_invalid_expiry));
                return false;
            }
            // Two-digit years are taken as 2000 plus the entered value.
            expiryYear = expiryYear + 2000;
            Calendar calendarDate = Calendar.getInstance();
            // Calendar months are zero-based, so input 03/27 sets MONTH to 3, which is April 2027,
            // at its first day and midnight. The card is rejected once the current time passes that
            // instant. Calendar is lenient, so month 13 would roll into the next year; the
            // expiryMonth > 12 test below catches it.
            calendarDate.set(expiryYear, expiryMonth, 1, 0, 0, 0);
            if (System.currentTimeMillis() > calendarDate.getTimeInMillis() || expiryMonth > 12 || expiryMonth < 1) {
                showToast(getString(R.string.card_invalid_expiry));
                return false;
            }
        } else {
            showToast(getString(R.string.card_invalid_expiry));
            return false;
        }

        // At least one type box must be checked; selectCardType keeps it to exactly one.
        if (!creditRadio.isChecked() && !debitRadio.isChecked()) {
            showToast(getString(R.string.card_radio_not_selected));
            return false;
        }

        return true;
    }

    /**
     * Uses whichever view has focus; with no focused view or no activity, the call throws and the
     * catch returns quietly.
     */
    private void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().
                    getWindowToken(), 0);
        } catch (Exception e) {
            // handle the exception else app crashes
        }
    }

    /**
     * Hides the keyboard against the windows of both input fields, instead of using the focused
     * view as hideSoftKeyboard does.
     */
    private void hideKeyboards() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(cardNumberField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(expiryDateField.getWindowToken(), 0);
    }

    /**
     * Does nothing when no listener is set.
     */
    private void openOtherBanks() {
        if (listener != null)
            listener.onSeeOtherBanks();
    }

    private void clearError() {
        cardNumberField.setError(null);
    }

    /**
     * Shrinks the view linearly from its measured height to zero and sets it GONE on the final
     * frame. When called from bindViews the view has not been measured yet, so the starting height
     * is 0. The duration is the layout params height plus 500 ms; for example, 300 px gives 800
     * ms, and a WRAP_CONTENT value of -2 gives 498 ms.
     */
    public void collapseView(final View view) {
        final int originalHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Example: with a 400 px start height at a quarter of the way through, the
                    // height is 400 minus 100, which is 300.
                    view.getLayoutParams().height = originalHeight - (int) (originalHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(view.getLayoutParams().height + 500);
        view.startAnimation(a);
    }

    /**
     * Measures the view at its parent's width with unbounded height to find its natural height,
     * then grows it from 0 to that height. On the final frame it switches to WRAP_CONTENT so later
     * content changes can resize it. The duration is the target height plus 500 ms; for example,
     * 400 px grows over 900 ms and reaches 200 px halfway through.
     */
    public void expandView(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(targetHeight + 500);
        view.startAnimation(a);
    }

    /**
     * Reads the network state when scheduling, then after a 10 ms delay on this thread's Handler
     * runs one of three loads. If payment data is loaded and a list is cached, it shows the cached
     * list; if loaded but uncached, it calls fetchBankList; otherwise it calls fetchUpiData, which
     * itself leads on to the list. With no network nothing is requested.
     */
    public void scheduleInitialLoad() {
        final boolean networkAvailable = DeviceInfo.isNetworkConnected(getActivity());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (networkAvailable) {
                    if (DordaLinApplication.getInstance().isDataLoaded()) {
                        if (DordaLinApplication.getInstance().getUpiListResponse() != null) {
                            progressBar.setVisibility(View.VISIBLE);
                            handleBankList(DordaLinApplication.getInstance().getUpiListResponse());
                        }
                        else
                            fetchBankList();
                    } else {
                        fetchUpiData();
                    }
                }
            }
        }, 10);
    }


    /**
     * Posts to the UI thread so it can be called from any callback; the toast is centred and
     * short, and is skipped when there is no activity.
     */
    private void showToast(final String messageToast) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getActivity(), messageToast, Toast.LENGTH_SHORT);
                toast.setText(messageToast);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });
    }

    /**
     * Hands a grid choice, holding bankName and bankIIN, to the host; ignored when there is no
     * listener.
     */
    private void notifyBankSelected(Bundle data) {
        if (listener != null)
            listener.onBankSelected(data);
    }

    /**
     * Shows the spinner in place of the prompt text. For debit with the debit box checked, it
     * reads HELP_MESSAGE from the selected bank's extra data in the form prefix;;message##target
     * and logs the message and target. For example, "a;;Text##dest" gives the message Text and the
     * target dest.
     */
    private void showBankHelp(boolean isDebit) {
        bankSpinner.setVisibility(View.VISIBLE);
        selectBankText.setVisibility(View.GONE);
        if (isDebit && debitRadio.isChecked()) {
            AccountMasterModel bankModel = (AccountMasterModel) bankSpinner.getSelectedItem();
            Logger.info(TAG, " bank =  "+bankModel);
            Logger.info(TAG, " extra data =  "+bankModel.getExtraData());
            Map data = bankModel.getExtraData();
            if(data!=null && data.containsKey("HELP_MESSAGE")){
                Logger.info(TAG, " help msg = "+  bankModel.getExtraData().get("HELP_MESSAGE"));
                String text = bankModel.getExtraData().get("HELP_MESSAGE").toString();
                String[] splitArray = text.split(";;");
                // A value with no second ;; piece, or no ## split inside it, skips the log; pieces
                // beyond those are ignored.
                if(splitArray.length >= 2){

                    String stringWithMsgUrl = splitArray[1];
                    String[] msgUrlArray = stringWithMsgUrl.split("##");
                    if(msgUrlArray.length >1){
                        String msg = msgUrlArray[0];
                        String url = msgUrlArray[1];
                        Logger.info(TAG,"message  = "+msg + " url = "+url);
                    }
                }
            }


        }

    }

    /**
     * Reloads credit-card accounts from storage on each call, so running it again after seeding
     * shows the new banks. The placeholder goes first and is indexed under its own uppercased
     * name.
     */
    private void setupBankSpinner(Spinner bankSpinner) {
        bankList = AccountMasterModel.getCreditCardAccounts();
        AccountMasterModel defaultModel = new AccountMasterModel();
        defaultModel.setAccountName("Select Bank");
        bankList.add(0, defaultModel);
        bankIndexByName = new HashMap<>();
        int i = 0;
        for (AccountMasterModel bank : bankList) {
            String bankName = bank.getAccountName().toUpperCase().trim();
            bankIndexByName.put(bankName, i);
            i++;

        }
        bankSpinner.setAdapter(new BankListAdapter(getActivity(), bankList));
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every selection, including the initial one, calls showBankHelp with true; the
                // help lookup then happens only while the debit box is checked.
                showBankHelp(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void handleBankList(ProtoUPIListBank.Response response) {
        // Callbacks can arrive after the fragment has left its activity, and then nothing is
        // drawn.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // On success the grid shows a subset of the response in response order: at most one entry
        // from the first name group and every entry that matches the second group. A non-success
        // status only hides the progress bar.
        if (response.getStatus() == ProtoUPIListBank.Response.STATUS_CODES.SUCCESS) {
            bankNameList = response.getBankNameList();
            filteredBanks = new ArrayList<>();
            boolean idfAdded = false;
            for (ProtoUPIListBank.Response.Bank bank : bankNameList) {
                String bankName = bank.getBankName().toLowerCase().trim();
                // only the first IDFC entry is shown
                if(!idfAdded) {
                    if (bankName.contains("idfc first bank")) {
                        filteredBanks.add(bank);
                        idfAdded = true;
                    } else if (bankName.contains("idfc")) {
                        filteredBanks.add(bank);
                        idfAdded = true;
                    }
                }

                // Matching uses lowercase substrings, so any name that contains one of these words
                // is kept.
                if (bankName.contains("sbi") || bankName.contains("state bank of india") ||
                        bankName.contains("hdfc") || bankName.contains("icici") ||
                        bankName.contains("axis") || bankName.contains("canara") ) {
                    filteredBanks.add(bank);
                }

            }
            // Logo resource ids are kept in a list parallel to filteredBanks, looked up from each
            // bank's IIN, and the adapter receives both lists.
            List<Integer> resourceIds = new ArrayList<>();
            for (ProtoUPIListBank.Response.Bank bank : filteredBanks) {
                resourceIds.add(UIUtil.bankLogoResIdByIin(bank.getBankIIN()));
            }
            BankGridAdapter adapter = new BankGridAdapter(getContext(), filteredBanks, resourceIds);
            banksGrid.setAdapter(adapter);
            banksGrid.setVisibility(View.VISIBLE);
            banksGrid.setVerticalScrollBarEnabled(false);
            // Consuming ACTION_MOVE stops the grid itself from scrolling on a drag, while taps
            // still reach the item click listener.
            banksGrid.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
            banksGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The item is read back from the adapter at the tapped position and sent to
                    // the host as bankName and bankIIN strings.
                    ProtoUPIListBank.Response.Bank bank = (ProtoUPIListBank.Response.Bank) banksGrid.getAdapter().getItem(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("bankName", bank.getBankName());
                    bundle.putString("bankIIN", bank.getBankIIN());
                    notifyBankSelected(bundle);
                }
            });
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog, seeds bank records off the main thread when 12 or fewer credit-card
     * accounts are stored, then dismisses the dialog and rebuilds the spinner. The count is
     * checked again here because the check in onCreateView ran earlier, on another thread.
     */
    class BankListLoadTask extends AsyncTask<Void, Void, Void> {

        Context context;
        private LoadingDialog dialog;

        BankListLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Skips the dialog when the fragment has no activity or the activity is finishing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog = LoadingDialog.show(context);
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (AccountMasterModel.getCreditCardAccounts().size() <= 12)
                BankSeeder.seedBanks(context);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The same guard applies here: with no live activity the spinner is not rebuilt.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // Rebuilding the spinner replaces its adapter and bankIndexByName, so the
                    // selection returns to the placeholder.
                    setupBankSpinner(bankSpinner); // the seeded banks
                }
            });
        }
    }

    /**
     * Implemented by the host activity. onBankSelected receives the grid choice as a bundle, and
     * onSeeOtherBanks is called by the three other-banks views and by a tabIndex of 1.
     */
    public interface Callbacks {
        void onBankSelected(Bundle data);

        void onSeeOtherBanks();
    }

    /**
     * Maps a card-status response onto the form. It is ignored when the response is null, there is
     * no activity, or the issuing bank name is empty; an unknown bank name selects the placeholder
     * at index 0.
     */
    private class CardStatusListener implements CardStatusCallback {
        @Override
        public void onCardStatus(final ProtoCardStatus.Response cardStatusResponse) {
            if (cardStatusResponse == null || getActivity() == null)
                return;
            final String bankName = cardStatusResponse.getIssuingBank();


            if (StringUtils.isNotEmpty(bankName)) {
                String bankNameUpper = bankName.toUpperCase().trim();
                Integer bankIndex = bankIndexByName.get(bankNameUpper);
                final int matchedSelection;
                if (bankIndex != null)
                    matchedSelection = bankIndex;
                else
                    matchedSelection = 0;
                final boolean isSure = cardStatusResponse.getIsSure();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bankSpinner.setSelection(matchedSelection);
                        // A sure result locks the spinner, sets cardType from the response, checks
                        // the matching box and locks both boxes; a type other than CREDIT or DEBIT
                        // still locks the boxes as they are.
                        if (isSure) {
                            bankSpinner.setClickable(false);
                            //radio button handle
                            cardType = cardStatusResponse.getCardType().toString();
                            if (cardType.equals("CREDIT")) {
                                selectCardType(creditRadio.getId());
                            } else if (cardType.equals("DEBIT")) {
                                selectCardType(debitRadio.getId());
                            }
                            creditRadio.setClickable(false);
                            debitRadio.setClickable(false);
                        } else if (cardType == null) {
                            cardType = cardStatusResponse.getCardType().toString();
                            if (!creditRadio.isChecked() && !debitRadio.isChecked()) {
                                if (cardType.equals("CREDIT")) {
                                    selectCardType(creditRadio.getId());
                                } else if (cardType.equals("DEBIT")) {
                                    selectCardType(debitRadio.getId());
                                }
                            }
                        }
                    }
                });

            }

        }

        @Override
        public void reset() {

            bankSpinner.setClickable(true);
            creditRadio.setClickable(true);
            debitRadio.setClickable(true);
        }
    }
}
