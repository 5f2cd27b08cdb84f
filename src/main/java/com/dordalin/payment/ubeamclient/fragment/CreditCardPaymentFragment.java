/*
 * Runs the credit card bill payment screen. Creating the view binds the widgets, keeps the
 * keyboard hidden and posts one card-fetch request built from the launching activity's intent
 * extras. The response fills the bank spinner, the recent-card list, the amount limits and both
 * fee engines, and can prefill a new card's number or mask, amount and bank. Typing or touching
 * the card field expands or collapses the hidden form section, and an issuing-bank callback picks
 * the spinner row. Pay runs isInputValid, then a confirmation dialog, then submitPayment, which
 * reads the fee engines and the bankName and ifscCode that the spinner listener stored.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.adapter.BankListAdapter2;
import com.dordalin.payment.ubeamclient.adapter.RecentCardAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.model.PaymentAccountsHolder;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.card.CardStatusCallback;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.payment.ubeamclient.util.card.CreditCardEditText;
import com.dordalin.payment.ubeamclient.view.maskedEditText.MaskedEditTextCreditCard;
import com.dordalin.ubeamclient.ruleengine.cardbillpayment.CardBillFeeEngine;
import com.dordalin.ubeamclient.ruleengine.cardbillpayment.UpiCardBillFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoCardStatus;
import com.dordalin.upay.protocol.ProtoFetchPayeeCard;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditCardPaymentFragment extends BaseFragment {

  /**
   * 1 until one of the expand paths first sets hiddenLinear visible itself, then 0, so that step
   * runs at most once.
   */
  private int hiddenLinearState = 1;
  /**
   * Starts true to match the collapseView call in bindViews; every expand or collapse call site
   * updates it so the text watcher and touch listener don't replay an animation that already ran.
   */
  private boolean hiddenLinearCollapsed = true;

  private Button payButton;
  private EditText amountField;
  private Button proceedButton;
  private Spinner bankSpinner;
  private ImageView recentCardIcon;
  private LinearLayout hiddenLinear, recentCardContainer;
  private LinearLayout addCardContainer, noPaymentInstrumentView;
  private ProgressBar progressBar;
  private TextView noPaymentInstrumentsText;
  private MaskedEditTextCreditCard cardNumberField;
  private CreditCardEditText reEnterCardField;
  private RecentCardAdapter cardAdapter;
  private RecyclerView cardRecyclerView;

  /**
   * Spinner labels: "Select Bank" at position 0, then each bank name upper-cased and trimmed, so
   * position n is bankInfoList entry n - 1.
   */
  private List<String> bankNames;
  /**
   * Both lists are cleared on each fetch and filled in the same order as payeeCards.
   */
  private List<String> maskedCardNumbers;
  private List<String> cardNumbers;
  private List<ProtoFetchPayeeCard.PaymentAccount> paymentAccounts;
  private List<ProtoFetchPayeeCard.Card> payeeCards;
  private List<ProtoFetchPayeeCard.BankInfo> bankInfoList;
  /**
   * Upper-cased, trimmed bank name to its zero-based index in bankInfoList, without the
   * placeholder; stays null until a response with banks arrives, which turns off the
   * unsupported-bank checks.
   */
  private Map<String, Integer> bankIndexMap;
  private ProtoFetchPayeeCard.Card newCard;

  /**
   * Decides whether reEnterCardField is shown, and isInputValid demands a match only while it is
   * visible.
   */
  private boolean reEnterCardNumber;
  private boolean hasNewCard;

  /**
   * Inclusive limits from the response; both stay 0 until it arrives, so any positive amount
   * entered earlier fails the upper bound.
   */
  private int minAmount;
  private int maxAmount;
  private boolean showZeroConvenienceFee;
  private double convenienceFee;
  private double upiConvenienceFee;
  /**
   * Carries the limits and the zero-fee flag to RecentCardAdapter.
   */
  private Bundle amountBundle;

  /**
   * Set only by the spinner listener when a real bank row (position 1 or later) is chosen.
   */
  private String ifscCode;
  private String bankName;
  /**
   * Latest issuing bank reported for either card field, read by showUnsupportedBankDialog.
   */
  private String issuingBank;
  /**
   * True once a server-sent masked number became the field mask; the text watcher then won't jump
   * to the amount while the number still holds an X.
   */
  private boolean maskApplied;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_credit_card_payment, container, false);
    // Views must be bound before the fetch, which shows progressBar at once and whose callbacks
    // touch the bound widgets.
    bindViews(rootView);
    configureWindow(rootView);
    fetchPayeeCards();
    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    hideKeyboard();
  }

  /**
   * Posts to the UI thread so it works from network and card-status callbacks too.
   */
  private void showToast(final String message) {
    getActivity().runOnUiThread(new Runnable() {
      public void run() {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
    });
  }

  private void fetchPayeeCards() {
    progressBar.setVisibility(View.VISIBLE);
    if (maskedCardNumbers == null) {
      maskedCardNumbers = new ArrayList<>();
    }
    if (cardNumbers == null) {
      cardNumbers = new ArrayList<>();
    }
    // Cleared so a repeated fetch doesn't append a second copy of every saved card.
    maskedCardNumbers.clear();
    cardNumbers.clear();

    // Only the customer id is always sent; each intent extra below is copied when present.
    UserData userData = UserDataManager.getInstance().getUserData();
    ProtoFetchPayeeCard.Request.Builder builder = ProtoFetchPayeeCard.Request.newBuilder();
    builder.setCustomerId(userData.getCustomerId());
    Intent intent = getActivity().getIntent();
    ProtoFetchPayeeCard.Request request;
    try {
      // The card number and mask are sent through ModelCipher.encrypt; if that throws
      // DecoderException, the intent value is sent as it is.
      if (intent.hasExtra("card_number")) {
        String cardNumber = intent.getStringExtra("card_number");
        try {
          cardNumber = ModelCipher.getInstance().encrypt(cardNumber);
        }
        catch (DecoderException ignored) {
        }
        builder.setCardNumber(cardNumber);
      }
      if (intent.hasExtra("card_mask_number")) {
        String maskNumber = intent.getStringExtra("card_mask_number");
        try {
          maskNumber = ModelCipher.getInstance().encrypt(maskNumber);
        }
        catch (DecoderException ignored) {
        }
        builder.setCardMaskNumber(maskNumber);
      }
      if (intent.hasExtra("bank_name")) {
        builder.setBankName(intent.getStringExtra("bank_name"));
      }
      if (intent.hasExtra("dueDate")) {
        builder.setDueDate(intent.getStringExtra("dueDate"));
      }
      if (intent.hasExtra("amount")) {
        builder.setAmount(intent.getStringExtra("amount"));
      }
      if (intent.hasExtra("type")) {
        builder.setBillType(intent.getIntExtra("type", 0));
      }
      if (intent.hasExtra("bill_id")) {
        // A non-numeric bill_id throws here; the outer catch logs it, and the first exception
        // stops any extras after it.
        builder.setBillId(Integer.parseInt(intent.getStringExtra("bill_id")));
      }
    } catch (Exception e) {
      Logger.error("CreditCardPaymentFragment", e.getMessage());
    } finally {
      // The request is built in finally, so it is sent with whatever fields were set even after a
      // failure above.
      request = builder.build();
    }

    Analytics.track("FETCH_PAYEE_CARD", "INITIATED");

    Request<ProtoFetchPayeeCard.Response> protoRequest = new ProtoRequest<>(Request.Method.POST, "https://api.payments.example/app_server/customer/payee_card",
        request, ProtoFetchPayeeCard.Response.getDefaultInstance(), new Response.Listener<ProtoFetchPayeeCard.Response>() {
      @Override
      public void onResponse(ProtoFetchPayeeCard.Response response) {
        boolean status = response.getStatus().equals(ProtoFetchPayeeCard.Response.STATUS_CODES.SUCCESS);
        String message;
        if (status) {
          // The response can arrive after the activity is gone or finishing; then no view is
          // touched.
          if (getActivity() == null || getActivity().isFinishing()) {
            return;
          }
          // Service-down flag: hide both card areas and the proceed button, show the server
          // message or the default text, and return before any limits, lists or fee engines are
          // set.
          if (response.hasShowCardBillServiceDown() && response.getShowCardBillServiceDown()) {
            addCardContainer.setVisibility(View.GONE);
            recentCardContainer.setVisibility(View.GONE);
            message = !StringUtils.isEmpty(response.getCardBillServiceDownMsg()) ? response.getCardBillServiceDownMsg() : "Credit card payments are not available currently.";
            noPaymentInstrumentsText.setText(message);
            noPaymentInstrumentView.setVisibility(View.VISIBLE);
            proceedButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
          }
          addCardContainer.setVisibility(View.VISIBLE);
          noPaymentInstrumentView.setVisibility(View.GONE);

          bankInfoList = response.getBankInfoList();
          // With no banks the spinner is left unset and bankIndexMap stays null.
          if (bankInfoList != null && bankInfoList.size() > 0) {
            setupBankSpinner(bankSpinner);
          }

          minAmount = response.getMinAmount();
          maxAmount = response.getMaxAmount();
          showZeroConvenienceFee = response.getShowZeroConvenienceFee();
          amountBundle = new Bundle();
          amountBundle.putInt("minAmount", minAmount);
          amountBundle.putInt("maxAmount", maxAmount);
          amountBundle.putBoolean("showZeroConvenienceFee", showZeroConvenienceFee);

          payeeCards = response.getPayeeCardsList();
          hasNewCard = response.hasNewCard();
          if (hasNewCard) {
            newCard = response.getNewCard();
          }
          if (payeeCards != null && payeeCards.size() > 0) {
            String cardNumber = null;
            for (ProtoFetchPayeeCard.Card payeeCard : payeeCards) {
              try {
                cardNumber = ModelCipher.getInstance().decrypt(payeeCard.getCardNo());
              }
              catch (DecoderException e) {
                Logger.error("CreditCardPaymentFragment", e.getMessage());
              }
                maskedCardNumbers.add( UIUtil.maskAllButLast4(cardNumber));
                cardNumbers.add(cardNumber);
            }
            // Saved cards appear in a horizontal list; the adapter gets amountBundle so it has the
            // same limits and fee flag as this screen.
            recentCardContainer.setVisibility(View.VISIBLE);
            cardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            cardRecyclerView.setVisibility(View.VISIBLE);
            cardAdapter = new RecentCardAdapter(getActivity(), payeeCards, amountBundle, interactionListener);
            cardRecyclerView.setAdapter(cardAdapter);
            cardAdapter.notifyDataSetChanged();
          }
          else {
            // No saved cards, so the entry form is opened straight away.
            recentCardContainer.setVisibility(View.GONE);
            expandView(hiddenLinear);
            hiddenLinearCollapsed = false;
          }

          paymentAccounts = response.getPaymentAccountList();
          PaymentAccountsHolder paymentAccountsHolder = new PaymentAccountsHolder();
          paymentAccountsHolder.setAccounts(paymentAccounts);
          // The listener receives the accounts whatever the list holds; the check further below
          // only changes which container is visible.
          interactionListener.setPaymentAccounts(paymentAccountsHolder);

          reEnterCardNumber = response.getReEnterCardNumber();
          if (reEnterCardNumber) {
            reEnterCardField.setVisibility(View.VISIBLE);
          } else {
            reEnterCardField.setVisibility(View.GONE);
          }

          if (paymentAccounts != null && paymentAccounts.size() > 0) {
            addCardContainer.setVisibility(View.VISIBLE);
            noPaymentInstrumentView.setVisibility(View.GONE);
          } else {
            // Without payment accounts the card form is hidden even if shown above, leaving the
            // no-instrument view whose proceed button opens AddPaymentMethod.
            addCardContainer.setVisibility(View.GONE);
            noPaymentInstrumentView.setVisibility(View.VISIBLE);
            recentCardContainer.setVisibility(View.GONE);
            cardRecyclerView.setVisibility(View.GONE);
          }

          Analytics.track("FETCH_PAYEE_CARD", "SUCCESS");

          // submitPayment reads fees from these engines, so they must be initialized before Pay is
          // pressed.
          CardBillFeeEngine.getInstance().initialize(response);
          UpiCardBillFeeEngine.getInstance().initialize(response);

          try {
            if (getActivity() != null && getActivity().getIntent() != null) {
              if (hasNewCard) {
                // A full card number is decrypted into the field; otherwise a masked number
                // becomes the field's mask and hint.
                if (newCard.hasCardNo()) {
                  String cardNo = "";
                  try {
                    cardNo = ModelCipher.getInstance().decrypt(newCard.getCardNo());
                  } catch (DecoderException e) {

                  }
                  cardNumberField.setText(cardNo);
                } else if (newCard.hasMaskedCardNumber()) {
                  String cardNo = "";
                  try {
                    cardNo = ModelCipher.getInstance().decrypt(newCard.getMaskedCardNumber());
                  } catch (DecoderException e) {

                  }
                  // Example: decrypted "XXXXXXXXXXXX1234" becomes "############1234", and
                  // formatCardNumber turns it into "####-####-####-1234".
                  String maskedCardNo = cardNo.replace("X", "#");
                  maskedCardNo = formatCardNumber(maskedCardNo);
                  // The server can replace the derived mask with the plain 16-place pattern; the
                  // hint still shows the decrypted masked number.
                  if (response.hasSetDefaultMask() && response.getSetDefaultMask()) {
                    maskedCardNo = "####-####-####-####";
                    cardNumberField.setKeepHint(false);
                  }
                  cardNumberField.setMask(maskedCardNo);
                  cardNumberField.setHint(cardNo);
                  maskApplied = true;
                }
                if (newCard.hasBillAmount()) {
                  amountField.setText(String.valueOf(newCard.getBillAmount()));
                }
                // Case-insensitive match against bankInfoList; the spinner position is one past
                // the list index because of the placeholder, so a match at index 2 selects
                // position 3.
                if (newCard.hasBankName() && bankInfoList != null && bankInfoList.size() > 0) {
                  int bankIndex = 0;
                  for (ProtoFetchPayeeCard.BankInfo info : bankInfoList) {
                    if (info.getBankName().equalsIgnoreCase(newCard.getBankName())) {
                      bankSpinner.setSelection(bankIndex + 1);
                      break;
                    }
                    bankIndex++;
                  }
                }
                // A prefilled card opens the form section and hides the keyboard, the same path
                // the touch listener takes.
                if (hiddenLinearCollapsed) {
                  if (hiddenLinearState == 1) {
                    hiddenLinear.setVisibility(View.VISIBLE);
                    hiddenLinearState = 0;
                  }
                  expandView(hiddenLinear);
                  hiddenLinearCollapsed = false;
                  hideKeyboard();
                }
              }
            }
          } catch (Exception ignore) {
          }
          progressBar.setVisibility(View.GONE);
        }
        else {
          progressBar.setVisibility(View.GONE);
          // Non-success status: the service-down message replaces the text only when flagged; the
          // card areas are hidden in either case.
          if (response.hasShowCardBillServiceDown() && response.getShowCardBillServiceDown()) {
            message = !StringUtils.isEmpty(response.getCardBillServiceDownMsg()) ? response.getCardBillServiceDownMsg() : "Credit card payments are not available currently.";
            noPaymentInstrumentsText.setText(message);
            proceedButton.setVisibility(View.GONE);
          }
          addCardContainer.setVisibility(View.GONE);
          noPaymentInstrumentView.setVisibility(View.VISIBLE);
          recentCardContainer.setVisibility(View.GONE);
          cardRecyclerView.setVisibility(View.GONE);
          Analytics.track("FETCH_PAYEE_CARD", "FAILED");
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        addCardContainer.setVisibility(View.GONE);
        recentCardContainer.setVisibility(View.GONE);
        noPaymentInstrumentView.setVisibility(View.VISIBLE);
        // A server reply with a non-200 code shows the account-detail toast; with no network
        // response at all the screen shows a connectivity message instead and hides the proceed
        // button.
        if (error != null && error.networkResponse != null) {
          if (error.networkResponse.statusCode != 200) {
            showAccountDetailUnavailable();
          }
        } else {
          noPaymentInstrumentsText.setText("Internet connectivity lost!");
          proceedButton.setVisibility(View.GONE);
        }
        Analytics.track("FETCH_PAYEE_CARD", "FAILED");
      }
    });

    protoRequest.setTag("CreditCardPaymentFragment");
    // DefaultRetryPolicy(70 s timeout, 0 retries, backoff multiplier 0): one attempt, which may
    // wait up to 70 seconds.
    VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70 * 1000, 0, 0));
  }

  /**
   * With no focused view getCurrentFocus returns null; the resulting exception is caught, so the
   * call then does nothing.
   */
  private void hideKeyboard() {
    try {
      InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (manager != null) {
        manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Returns true and shows a non-cancelable dialog only when the issuing bank is known, isn't in
   * bankIndexMap and isn't "Other Banks"; with no map or no issuing bank it returns false, and
   * isInputValid goes on.
   */
  private boolean showUnsupportedBankDialog() {
    if (bankIndexMap != null && StringUtils.isNotEmpty(issuingBank)) {
      String upperBank = issuingBank.toUpperCase().trim();
      Integer bankIndex = bankIndexMap.get(upperBank);
      if (bankIndex == null && !upperBank.equalsIgnoreCase("Other Banks")) {
        String message = "Sorry, " + upperBank + " credit card payments are not supported currently. We will notify you as soon as we add it";
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Information");
        builder.content(Html.fromHtml(message));
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText("Ok");
        builder.callback(new MaterialDialog.ButtonCallback() {
          @Override
          public void onPositive(MaterialDialog dialog) {
            dialog.dismiss();
          }
        });
        builder.cancelable(false);
        builder.build().show();
        return true;
      }
    }
    return false;
  }

  /**
   * Fees are computed from the entered amount; an AssertionError from either engine sets that fee
   * to 0, and intValue drops fractions, so 12.75 is stored as 12.0.
   */
  private void submitPayment() {
    if (UserDataManager.getInstance().getUserData() == null) {
      return;
    }
    try {
      convenienceFee = CardBillFeeEngine.getInstance()
          .getConvinienceFee(Double.parseDouble(amountField.getText().toString()))
          .intValue();
    } catch (AssertionError e) {
      convenienceFee = 0;
    }
    try {
      upiConvenienceFee = UpiCardBillFeeEngine.getInstance().
          getConvenienceFee(Double.parseDouble(amountField.getText().toString()))
          .intValue();
    } catch (AssertionError e) {
      upiConvenienceFee = 0;
    }
    Bundle bundle = new Bundle();
    bundle.putBoolean("showZeroConvenienceFee", showZeroConvenienceFee);
    bundle.putDouble("convenienceFee", convenienceFee);
    bundle.putDouble("upiConvenienceFee", upiConvenienceFee);
    // The card number, the amount as a whole int (validated "2500" gives 2500), the spinner's bank
    // and IFSC and the bill-payment category go to the listener, after the fee bundle.
    if (interactionListener != null) {
      final String cardNumber = cardNumberField.getCreditCardNumber();
      interactionListener.setExtras(bundle);
      interactionListener.initiatePayment(cardNumber, (int) Double.parseDouble(amountField.getText().toString()), bankName, ifscCode,
          TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue(), 0);
    }
  }

  /**
   * The hosting activity is finished after launch, so going back from AddPaymentMethod doesn't
   * return here.
   */
  private void openAddPaymentMethod() {
    Intent intent = new Intent(getActivity(), AddPaymentMethod.class);
    intent.putExtra("creditCardPaymentContext", true);
    startActivity(intent);
    Analytics.track("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");
    getActivity().finish();
  }

  private void onPayClicked() {
    clearCardError();
    if (isInputValid()) {
      showConfirmationDialog();
    }
  }

  private void clearCardError() {
    cardNumberField.setError(null);
  }

  /**
   * Shows the field text as displayed, with any separators, and the bank chosen in the spinner;
   * the fee is computed only after Continue.
   */
  private void showConfirmationDialog() {
    String message = "<b>Card</b>  " + cardNumberField.getText().toString() + "<br/>" + "<b>Bank</b>  " + bankName + "<br/>" + "<b>Amount</b>  " + amountField.getText().toString() + "<br/><br/>" +
        "<i>Your Bank will send you an SMS once the payment is received.</i>";

    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    builder.title("Confirmation");
    builder.content(Html.fromHtml(message));
    builder.iconRes(R.drawable.icn_bank_account);
    builder.positiveText("Continue");
    builder.negativeText(R.string.cancel);
    builder.callback(new MaterialDialog.ButtonCallback() {
      @Override
      public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
      }

      @Override
      public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        submitPayment();
      }
    });
    builder.cancelable(false);
    builder.build().show();

  }

  /**
   * Checks run in order: card present, re-entered card matches, card type recognized, CardUtils
   * number check, bank supported, bank chosen, amount present and in range; the first failure
   * shows its message and returns false.
   */
  private boolean isInputValid() {
    final String cardNumber = cardNumberField.getCreditCardNumber();
    if (StringUtils.isEmpty(cardNumber)) {
      showToast("Please enter a valid Credit Card number.");
      return false;
    }

    // A hidden re-entry field is skipped, so a number entered once is enough.
    if (reEnterCardField.getVisibility() == View.VISIBLE) {
      if (StringUtils.isEmpty(reEnterCardField.getCreditCardNumber())) {
        showToast("Please re enter Credit Card number.");
        return false;
      }
      else if (!cardNumber.equalsIgnoreCase(reEnterCardField.getCreditCardNumber())) {
        showToast("Credit Card number mismatch!");
        return false;
      }
    }

    if (cardNumberField.getTypeOfSelectedCreditCard() == null) {
      cardNumberField.setError(getString(R.string.card_invalid));
      return false;
    }

   if (!CardUtils.isValidCardNumber(cardNumber)) {
      showToast(getString(R.string.card_invalid));
      return false;
    }

    if (showUnsupportedBankDialog()) {
      return false;
    }

    // Position 0 is the "Select Bank" placeholder.
    if (bankSpinner.getSelectedItemPosition() == 0) {
      showToast("Please select Bank.");
      return false;
    }

    if (StringUtils.isEmpty(amountField.getText().toString())) {
      showToast("Please enter amount.");
      return false;
    }
    else {
      Double amount = NumberUtils.toDouble(amountField.getText().toString().trim());
      // Zero, text that is no number (read as 0) and fractional amounts are rejected, even when
      // minAmount is 0. Both limits are inclusive, so minAmount 100 and maxAmount 5000 accept 100
      // and 5000.
      if (amount == 0 || amount % 1 != 0) {
        showToast("Please enter a valid amount.");
        return false;
      } else if (amount < minAmount) {
        showToast("Please enter amount greater than or equal to ₹" + minAmount + " or less than or equal to ₹" + maxAmount + ".");
        return false;
      } else if (amount > maxAmount) {
        showToast("Please enter amount greater than or equal to ₹" + minAmount + " or less than or equal to ₹" + maxAmount + ".");
        return false;
      }
    }
    return true;
  }

  public void showAccountDetailUnavailable() {
    if (getActivity() != null) {
      showToast("Unable to get Account Detail now. Please try later");
    }
  }

  private void bindViews(View view) {
    // Every view is looked up here once; the other methods and callbacks use these fields.
    addCardContainer = view.findViewById(R.id.add_card_container);
    recentCardContainer = view.findViewById(R.id.recent_card_container);
    noPaymentInstrumentView = view.findViewById(R.id.no_payment_instrument_view);
    cardNumberField = view.findViewById(R.id.credit_card_form_no_zip);
    reEnterCardField = view.findViewById(R.id.credit_card_form_reenter_no_zip);
    bankSpinner = view.findViewById(R.id.f_add_creditcard_bank_spinner);
    recentCardIcon = view.findViewById(R.id.recent_card_icon);
    // The tag holds the drawable id now shown, so the click listener can toggle without reading
    // the image.
    recentCardIcon.setTag(R.drawable.expand_arrow);
    cardRecyclerView = view.findViewById(R.id.card_recycle_view);
    amountField = view.findViewById(R.id.f_credit_card_amount);
    payButton = view.findViewById(R.id.pay_btn);
    proceedButton = view.findViewById(R.id.proceedButton);
    noPaymentInstrumentsText = view.findViewById(R.id.no_payment_instruments_text);
    hiddenLinear = view.findViewById(R.id.hidden_linear);
    // The form section starts collapsed until the card field is touched or typed into.
    collapseView(hiddenLinear);
    progressBar = view.findViewById(R.id.progressBar);
    // Both card fields report their issuing bank through the same callback type, so either can
    // change the spinner.
    cardNumberField.setCardStatusCallback(new IssuingBankCallback());
    cardNumberField.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the field collapses the form and resets bank and amount; the first typed
        // character expands it; 19 characters, the length of "####-####-####-####", moves focus to
        // the amount.
        if (cardNumberField.length() == 0 && !hiddenLinearCollapsed) {
          collapseView(hiddenLinear);
          bankSpinner.setSelection(0);
          amountField.setText("");
          hiddenLinearCollapsed = true;
        } else if (cardNumberField.length() == 1 && hiddenLinearCollapsed) {
          if (hiddenLinearState == 1) {
            hiddenLinear.setVisibility(View.VISIBLE);
            hiddenLinearState = 0;
          }
          expandView(hiddenLinear);
          hiddenLinearCollapsed = false;
        } else if ( (cardNumberField.length() == 19) && (!maskApplied || !cardNumberField.getCreditCardNumber().contains("X")) ) {
          amountField.requestFocus();
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    cardNumberField.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (hiddenLinearCollapsed) {
          if (hiddenLinearState == 1) {
            hiddenLinear.setVisibility(View.VISIBLE);
            hiddenLinearState = 0;
          }
          expandView(hiddenLinear);
          hiddenLinearCollapsed = false;
        }
        // Returning false lets the field handle the touch as usual, so focus and cursor still
        // work.
        return false;
      }
    });

    recentCardIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Only the arrow image and tag toggle here; the recent-card list itself isn't shown or
        // hidden.
        if ((int)recentCardIcon.getTag() == R.drawable.expand_arrow) {
          recentCardIcon.setImageResource(R.drawable.collapse_arrow);
          recentCardIcon.setTag(R.drawable.collapse_arrow);
        } else {
          recentCardIcon.setImageResource(R.drawable.expand_arrow);
          recentCardIcon.setTag(R.drawable.expand_arrow);
        }
      }
    });
    reEnterCardField.setCardStatusCallback( new IssuingBankCallback());
    payButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onPayClicked();
      }
    });
    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openAddPaymentMethod();
      }
    });
  }

  private void configureWindow(View view) {
    // Keeps the soft keyboard hidden whenever this window gets focus.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  /**
   * Selects the last name equal, ignoring case, to the given one; with no match, or a null name,
   * position 0 (the placeholder) is chosen. bankNames includes the placeholder, so i is the
   * spinner position.
   */
  public void selectBank(String bankName) {
    if (bankNames != null && bankNames.size() > 0) {
      int indexIFSC = 0;
      for (int i = 0; i < bankNames.size(); i++) {
        if(bankName != null && bankName.equalsIgnoreCase(bankNames.get(i))) {
          indexIFSC = i;
        }
      }
      bankSpinner.setSelection(indexIFSC);
    }
  }

  /**
   * Shrinks the view from its measured height to 0 and sets it GONE on the final frame. Duration
   * is the layout height plus 500 ms: 300 px gives 800 ms, while WRAP_CONTENT (-2) gives 498 ms.
   */
  public void  collapseView(final View view) {
    final int initialHeight = view.getMeasuredHeight();
    Animation a = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        if(interpolatedTime == 1){
          view.setVisibility(View.GONE);
        }else{
          view.getLayoutParams().height = initialHeight - (int)(initialHeight * (interpolatedTime));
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
   * Measures the target height, starts from height 0 and grows to it, then switches to
   * WRAP_CONTENT on the last frame so later content changes still resize the view. A 400 px target
   * runs 900 ms.
   */
  public void expandView(final View view) {
    view.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    final int targetHeight = view.getMeasuredHeight();
    view.getLayoutParams().height = 0;
    view.setVisibility(View.VISIBLE);
    Animation a = new Animation()
    {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = interpolatedTime == 1
                ? FrameLayout.LayoutParams.WRAP_CONTENT
                : (int)(targetHeight * interpolatedTime);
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
   * Fills bankNames and bankIndexMap together from bankInfoList, so a spinner position minus 1 and
   * a map value both index bankInfoList.
   */
  private void setupBankSpinner(Spinner bankSpinner) {
    ProtoFetchPayeeCard.BankInfo defaultBankInfo = ProtoFetchPayeeCard.BankInfo.newBuilder()
        .setBankName("Select Bank").build();
    bankIndexMap = new HashMap<>();
    bankNames = new ArrayList<>();
    if (bankInfoList != null && bankInfoList.size() > 0) {
      bankNames.add("Select Bank");
      int index = 0;
      for (ProtoFetchPayeeCard.BankInfo info : bankInfoList) {
        bankNames.add(info.getBankName().toUpperCase().trim());
        bankIndexMap.put(info.getBankName().toUpperCase().trim(), index);
        index++;
      }
    }
    BankListAdapter2 adapter = new BankListAdapter2(getActivity(), bankInfoList, bankNames);
    bankSpinner.setAdapter(adapter);
    bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is ignored, so bankName and ifscCode keep the previous bank; isInputValid
        // blocks position 0, so those values are never sent. Position 3 reads bankInfoList entry
        // 2.
        if (bankInfoList != null && bankInfoList.size() > 0 && position - 1 >= 0) {
          position = position - 1;
          ifscCode = bankInfoList.get(position).getIfscCode();
          bankName = bankInfoList.get(position).getBankName();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  /**
   * Inserts a dash after every 4 characters except the last group. Each offset (i + 1) * 4 + i
   * counts dashes already inserted: 16 characters get dashes at 4, 9 and 14; 15 characters get
   * only two.
   */
  private String formatCardNumber(String cardNumber) {
    char separator = '-';
    StringBuilder instance = new StringBuilder(cardNumber);
    for (int i = 0; i < (cardNumber.length() / 4) - 1; i++) {
      instance.insert((i + 1) * 4 + i, separator);
    }
    return String.valueOf(instance);
  }

  /**
   * Maps the issuing bank from a card-status response to a spinner row. A bank missing from
   * bankIndexMap gives -1 + 1 = 0, the placeholder, and then the unsupported-bank dialog; a bank
   * at index 4 selects position 5. When the response is sure, the spinner is made non-clickable
   * until reset() runs. Spinner changes are posted to the UI thread.
   */
  private class IssuingBankCallback implements CardStatusCallback {

    @Override
    public void onCardStatus(ProtoCardStatus.Response response) {
      if (response != null) {
        if (getActivity() == null) {
          return;
        }
        issuingBank = response.getIssuingBank();
        if (bankIndexMap != null && StringUtils.isNotEmpty(issuingBank)) {
          String upperBank = issuingBank.toUpperCase().trim();
          Integer bankIndex = bankIndexMap.get(upperBank);
          int index = -1;
          if(bankIndex != null) {
            index = bankIndex.intValue();
          }
          index += 1; //<-- The first element is "Select Bank"
          final int position = index;
          final boolean isSure = response.getIsSure();
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              bankSpinner.setSelection(position);
              if (isSure) {
                bankSpinner.setClickable(false);
              }
              showUnsupportedBankDialog();
            }
          });
        }
      }
    }

    public void reset() {
      bankSpinner.setClickable(true);
    }
  }
}
