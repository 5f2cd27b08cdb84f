/*
 * Shows one stored payment account (a wallet, another UPI app, a bank account or a card) as a
 * detail card and lets the user delete it. onCreateView inflates the screen, calls bindAccountView
 * to look the account up from the argument bundle and draw its card, and then wires the close and
 * delete buttons. Delete shows a loading dialog, disables the buttons and calls deleteAccount. For
 * another UPI app the local data is cleared at once. For a bank account or credit card a protobuf
 * request goes to the server, and its listeners call onDeleteResult on a reply or restoreButtons
 * on a transport error. The account field, set while binding, is read by every later step, so
 * deletion only re-enables the buttons when binding found no account.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.CustomizedCircle;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoCardDelete;
import com.dordalin.upay.protocol.ProtoDeleteAccount;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.Map;

public class EditAccountFragment extends androidx.fragment.app.Fragment {
    private static final String TAG = EditAccountFragment.class.getSimpleName();
    /**
     * Loaded in bindAccountView from the fragment arguments. It stays null when there are no
     * arguments or no matching record, and then no card is drawn.
     */
    private AccountModel account = null;
    /**
     * Container in the root layout; each bind adds at most one detail card to it.
     */
    private FrameLayout cardHolder;
    /**
     * Created by the delete click and cancelled by onDeleteResult or restoreButtons. It is null
     * until the first delete tap, which is why both methods check it.
     */
    private LoadingDialog progressDialog;

    public EditAccountFragment() {
        getActivity();
    }

    /**
     * Looks up the account by the long "ACCOUNT_ID_BUNDLE_VAR" and the string
     * "ACCOUNT_TYPE_BUNDLE_VAR", then picks a layout from the account-master type. WALLET uses
     * wallet_detail with only the balance, and all other types use account_detail. Pay buttons,
     * the CVV field and the OTP status are hidden in every branch, so the card is display-only.
     * Nothing is drawn when the master or its type is null.
     */
    private void bindAccountView(View currentCard) {

        if (getArguments() != null) {
            account = AccountModel.findByIdAndTypeName(getArguments().getLong(
                    "ACCOUNT_ID_BUNDLE_VAR"), getArguments().getString(
                    "ACCOUNT_TYPE_BUNDLE_VAR"));
        }

        if (account == null) {
            return;
        }

        cardHolder = currentCard.findViewById(R.id.card_holder);
        View thisView = null;

        // Uses the host activity's inflater, so this needs the fragment to be attached, as it is
        // during onCreateView.
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);


        if (account != null && account.getAccountMaster() != null &&
                account.getAccountMaster().getAccountType() != null) {

            if (account.getAccountMaster().getAccountType().equals(AccountMasterModel.AccountType.WALLET)) {
                // Wallets offer no delete, so the delete button is removed from the screen layout.
                View deleteButton = currentCard.findViewById(R.id.btn_f_nav_Delete);
                deleteButton.setVisibility(View.GONE);

                View walletCard = inflater.inflate(R.layout.wallet_detail, cardHolder, false);
                cardHolder.addView(walletCard);

                TextView headView = walletCard.findViewById(R.id.cardType);
                headView.setText(R.string.wallet_title);
                final TextView buttonPayOnline = walletCard.findViewById(R.id.buttonPayOnline);
                final TextView buttonPayTap = walletCard.findViewById(R.id.buttonPayTap);
                final TextView buttonGenericPay = walletCard.findViewById(R.id.buttonGenericPay);

                // The formatted balance gets a leading space before it is set as the card's bottom
                // text.
                String walletBalanceText = " " + UIUtil.formatRupee(account.getAmountRemaining(), false);

                TextView bottomTextView = walletCard.findViewById(R.id.cardNumber);
                bottomTextView.setText(walletBalanceText);

                // INVISIBLE rather than GONE hides the load-wallet area but keeps its space in the
                // layout.
                walletCard.findViewById(R.id.loadWalletLayout).setVisibility(View.INVISIBLE);
                buttonPayOnline.setVisibility(View.GONE);
                buttonPayTap.setVisibility(View.GONE);
                buttonGenericPay.setVisibility(View.GONE);
            } else if (account.getAccountMaster().getAccountType().equals(AccountMasterModel.AccountType.OTHER_UPI_APP)) {
                thisView = inflater.inflate(R.layout.account_detail, this.cardHolder, false);
                cardHolder.addView(thisView);

                RelativeLayout headerCard = thisView.findViewById(R.id.headerCard);
                ImageView imageView = thisView.findViewById(R.id.bankIcon);

                TextView cardTypeTextView = thisView.findViewById(R.id.cardType);
                TextView cardNumberTextView = thisView.findViewById(R.id.cardNumber);
                thisView.findViewById(R.id.buttonPayTap);
                RelativeLayout headView = thisView.findViewById(R.id.headerCard);

                final EditText cvvEditText = thisView.findViewById(R.id.et_enter_cvv);
                final CustomizedCircle otpStatusImageView = thisView.findViewById(R.id.otpStatus);
                cvvEditText.setText("");
                final TextView buttonPayOnline = thisView.findViewById(R.id.buttonPayOnline);
                final TextView buttonPayTap = thisView.findViewById(R.id.buttonPayTap);
                final TextView buttonGenericPay = thisView.findViewById(R.id.buttonGenericPay);
                buttonPayOnline.setVisibility(View.GONE);
                buttonPayTap.setVisibility(View.GONE);
                buttonGenericPay.setVisibility(View.GONE);
                cvvEditText.setVisibility(View.INVISIBLE);
                otpStatusImageView.setVisibility(View.GONE);


                // The decrypted extra data may hold the VPA the user entered. A value that is not
                // a String fails the cast and leaves the text empty.
                Map accountDetails = account.getDecryptedExtraData();
                String vpaInEditText = "";
                if (accountDetails != null && accountDetails.containsKey("USER_HAS_ENTERED_DESIRED_VPA")) {
                    try {
                        vpaInEditText = (String) accountDetails.get("USER_HAS_ENTERED_DESIRED_VPA");

                    } catch (Exception e) {
                        // A non-string value leaves the VPA empty
                    }
                }

                // With no stored VPA, or an empty one, the card falls back to the label "Other UPI
                // App".
                if (StringUtils.isEmpty(vpaInEditText)) {
                    vpaInEditText = "Other UPI App";
                }

                // View.setBackground(Drawable) exists only from API 16 (JELLY_BEAN); below that
                // the header keeps its layout background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    headerCard.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_upi));


                imageView.setImageResource(R.drawable.upi_arrows);
                cardTypeTextView.setText("Other UPI APP");
                cardNumberTextView.setText(vpaInEditText);
            } else {

                thisView = inflater.inflate(R.layout.account_detail, this.cardHolder, false);
                cardHolder.addView(thisView);

                TextView cardNumberTextView = thisView.findViewById(R.id.cardNumber);

                ImageView imageView = thisView.findViewById(R.id.bankIcon);

                TextView cardTypeTextView = thisView.findViewById(R.id.cardType);

                thisView.findViewById(R.id.buttonPayTap);

                RelativeLayout headerCard = thisView.findViewById(R.id.headerCard);

                final EditText cvvEditText = thisView.findViewById(R.id.et_enter_cvv);
                final CustomizedCircle otpStatusImageView = thisView.findViewById(R.id.otpStatus);
                cvvEditText.setText("");
                final TextView buttonPayOnline = thisView.findViewById(R.id.buttonPayOnline);
                final TextView buttonPayTap = thisView.findViewById(R.id.buttonPayTap);
                final TextView buttonGenericPay = thisView.findViewById(R.id.buttonGenericPay);
                buttonPayOnline.setVisibility(View.GONE);
                buttonPayTap.setVisibility(View.GONE);
                buttonGenericPay.setVisibility(View.GONE);
                cvvEditText.setVisibility(View.INVISIBLE);
                otpStatusImageView.setVisibility(View.GONE);

                // Both default to empty, so with no master the bank title reads just " Account".
                String bankAccount = "";
                String cardNumber = "";


                AccountMasterModel accountMaster = account.getAccountMaster();
                if (accountMaster == null) {
                    accountMaster = AccountMasterModel.findByAccountId(account.getAccountId());
                }

                if (accountMaster != null) {
                    bankAccount = accountMaster.getAccountName();
                }

                // Raw primary number. Below it is replaced by a masked form for bank accounts or a
                // grouped card number for credit cards; other types show it unchanged.
                cardNumber = account.getAccountPrimaryNumber();


                ImageView cardLogo = thisView.findViewById(R.id.cardIcon);


                // Branches on the account's own type, not the master's. A bank account gets the
                // title "<bank name> Account", a background and bank logo from UIUtil, and its
                // number masked by UIUtil.maskAccountForDisplay.
                if (account.getAccountType() == AccountMasterModel.AccountType.BANK) {
                    cardTypeTextView.setText(bankAccount + " Account");
                    cardLogo.setVisibility(View.VISIBLE);
                    int background = UIUtil.getDefaultCardBackground(account);
                    headerCard.setBackgroundResource(background);
                    imageView.setImageResource(UIUtil.bankLogoResId(account));
                    // For the MPIN auth mode, a fixed drawable replaces the bank logo chosen on
                    // the line above.
                    if (account.getAuthMode() != null && account.getAuthMode().equals(AccountModel.AuthMode.MPIN)) {
                        imageView.setImageResource(R.drawable.hdfc_icon);
                    }
                    cvvEditText.setVisibility(View.INVISIBLE);
                    cardNumber = UIUtil.maskAccountForDisplay(account);


                } else {
                    // Every non-bank account gets the generic card icon. Only CREDIT_CARD gets a
                    // title, header background and logo here; other types keep the layout's
                    // defaults.
                    cardLogo.setImageResource(R.drawable.ic_card_bg);
                    cardLogo.setVisibility(View.VISIBLE);


                    if (account.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {

                        String accountNumber = account.getAccountPrimaryNumber();

                        int cardType = account.getCardType();


                        // The header background is chosen from both the card number and the
                        // numeric card type.
                        int res = UIUtil.getCardBackground(accountNumber, cardType);
                        headerCard.setBackgroundResource(res);

                        cardNumber = CardUtils.formatCardNumber(cardNumber);


                        // The title defaults to credit card. A CARD_TYPE extra equal to "DEBIT" in
                        // any letter case (for example "debit") switches it to "<bank name> Debit
                        // Card".
                        String cardTypeText = bankAccount + " Credit Card";


                        //Change the card text for DEBIT Card
                        Map extraData = account.getDecryptedExtraData();
                        if (extraData != null && "DEBIT"
                                .equalsIgnoreCase((String) extraData.get("CARD_TYPE"))) {
                            cardTypeText = bankAccount + " Debit Card";
                        }
                        cardTypeTextView.setText(cardTypeText);
                        imageView.setImageResource(UIUtil.bankLogoResId(account));
                    }
                }


                // Shared by the bank and card branches; the number set here is whichever form
                // those branches left in cardNumber.
                cardNumberTextView.setText(cardNumber);
            }
        }
    }

    /**
     * Receives true or false from the server listeners. True deletes the local record, refreshes
     * the active UPI account and navigates back. False shows a toast and re-enables the buttons.
     * Integers are handled as the note below describes; any other integer only cancels the dialog.
     */
    private void onDeleteResult(Object result) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        if (result instanceof Boolean) {
            Boolean response = (Boolean) result;
            Logger.info("jdoe", " response = " + response);
            if (response) {
                // The local record is removed only after the server reports success, so a failed
                // request leaves the account on the device.
                account.delete();
                UpiUtils.refreshActiveAccount();

                if (getActivity() != null) {
                    // getActivity() is checked first because the fragment may be detached by the
                    // time the network reply arrives; back navigation is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                getActivity().onBackPressed();
                            }
                        }
                    });
                }

            } else {
                Logger.info("jdoe", "failed ");
                showToast("Error in deleting the record.Please try later.");
                restoreButtons();
            }
        } else {
            // 5 signals a server error, 6 a connectivity error
            int errorType = (Integer) result;
            if (errorType == 5) {
                showServerError();
                restoreButtons();
            } else if (errorType == 6) {
                showNoInternetError();
                restoreButtons();
            }
        }

    }


    /**
     * Does nothing when detached. Because it posts to the UI thread, network callbacks can call
     * it; the toast is shown centred.
     */
    private void showToast(final String errMsg) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast toastView = Toast.makeText(getActivity(), errMsg,
                        Toast.LENGTH_SHORT);
                toastView.setText(errMsg);
                toastView.setGravity(
                        Gravity.CENTER_HORIZONTAL
                                | Gravity.CENTER, 0, 0);

                toastView.show();

            }
        });
    }

    /**
     * Dispatches on the account type. OTHER_UPI_APP is handled locally with no request. BANK posts
     * ProtoDeleteAccount with the account id as the key. CREDIT_CARD posts ProtoCardDelete with
     * the card id and the customer id. Other types send nothing and reach no further step.
     */
    private void deleteAccount() {

        // With no bound account there is nothing to delete, so the buttons come back at once.
        if (account == null) {
            restoreButtons();
            return;
        }
        Analytics.logEvent("DELETE_ACCOUNT_API","INITIATED");
        if (account.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP) {
            KeyValueStore db = KeyValueStore.getInstance();
            // The desired-VPA entry is reset in both stores (false in the key-value store, an
            // empty string in secure settings) before every other-UPI-app record is deleted.
            db.putBoolean("USER_HAS_ENTERED_DESIRED_VPA", false);

            SecureSettings pref = SecureSettings.getInstance();
            pref.putString("USER_HAS_ENTERED_DESIRED_VPA", "");

            AccountModel.deleteOtherUpiApps();

            // With no server call, onDeleteResult never runs, so the loading dialog is closed here
            // before navigating back.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            getActivity().onBackPressed();

        } else if (account.getAccountType() == AccountMasterModel.AccountType.BANK) {
            ProtoDeleteAccount.Request.Builder deleteAccountBuilder = ProtoDeleteAccount.Request.newBuilder();
            // The server key is the local account id narrowed to int.
            deleteAccountBuilder.setPk((int) account.getAccountId());
            ProtoDeleteAccount.Request request = deleteAccountBuilder.build();

            Request networkRequestDeleteAccount = new ProtoRequest<ProtoDeleteAccount.Response>(Request.Method.POST, "https://api.wallet.example/app_server/customer/delete_account", request, ProtoDeleteAccount.Response.getDefaultInstance(), new Response.Listener<ProtoDeleteAccount.Response>() {
                @Override
                public void onResponse(ProtoDeleteAccount.Response response) {
                    // Only the SUCCESS status counts; any other status goes to
                    // onDeleteResult(false), which shows the failure toast.
                    if (response.getStatus().equals(ProtoDeleteAccount.Response.STATUS_CODES.SUCCESS)) {
                        onDeleteResult(true);
                        Analytics.logEvent("DELETE_ACCOUNT_API","SUCCESS");
                    } else {
                        onDeleteResult(false);
                        Analytics.logEvent("DELETE_ACCOUNT_API","FAILED");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The buttons are re-enabled before the code decides which error toast, if
                    // any, to show.
                    restoreButtons();
                    // A null error, or a null error.networkResponse, shows the connectivity toast. A non-null
                    // error.networkResponse whose a field is not 200 shows the server-error toast. Neither path
                    // calls onDeleteResult.
                    if (error == null || error.networkResponse == null) {
                        Analytics.logEvent("DELETE_ACCOUNT_API","INTERNET_ISSUE");
                        showNoInternetError();
                        return;
                    }

                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode != 200) {
                            Analytics.logEvent("DELETE_ACCOUNT_API","SERVER_ERROR");
                            showServerError();
                            return;
                        }

                    }

                }
            });
            // Tags the request with the fragment's class name in the Volley queue.
            networkRequestDeleteAccount.setTag(TAG);
            VolleyManager volleyManager = VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION);
            // Volley policy: a 70,000 ms timeout, zero retries and a backoff multiplier of 0, so
            // the delete is sent once.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(70000, 0, 0.0f);
            volleyManager.addRequestWithPolicy(networkRequestDeleteAccount, retryPolicy);
        } else if (account.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {
            // The customer id comes from the user data held by UserDataManager; the card id is the
            // account id narrowed to int.
            UserData userData = UserDataManager.getInstance().getUserData();
            int cardId = (int) account.getAccountId();
            int customerId = userData.getCustomerId();
            ProtoCardDelete.Request.Builder builder = ProtoCardDelete.Request.newBuilder();
            builder.setCardId(cardId).setCustomerId(customerId);
            ProtoCardDelete.Request req = builder.build();
            Request deleteCardRequest = new ProtoRequest<ProtoCardDelete.Response>(Request.Method.POST, "https://api.wallet.example/app_server/customer/delete_card", req, ProtoCardDelete.Response.getDefaultInstance()
                    , new Response.Listener<ProtoCardDelete.Response>() {
                @Override
                public void onResponse(ProtoCardDelete.Response addResponse) {
                    // Logs the whole response before its status is checked.
                    Logger.info("Delete account response ", addResponse.toString());
                    if (addResponse.getStatus().equals(ProtoCardDelete.Response.STATUS_CODES.SUCCESS)) {
                        Analytics.logEvent("DELETE_ACCOUNT_API","SUCCESS");
                        onDeleteResult(true);
                    } else {
                        Analytics.logEvent("DELETE_ACCOUNT_API","FAILED");
                        onDeleteResult(false);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same handling as the bank-delete error listener: buttons first, then a
                    // connectivity or server toast.
                    restoreButtons();
                    if (error == null || error.networkResponse == null) {
                        Analytics.logEvent("DELETE_ACCOUNT_API","INTERNET_ISSUE");
                        showNoInternetError();
                        return;
                    }

                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode != 200) {
                            Analytics.logEvent("DELETE_ACCOUNT_API","SERVER_ERROR");
                            showServerError();
                            return;
                        }

                    }

                }
            });
            deleteCardRequest.setTag(TAG);
            VolleyManager instance = VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION);
            DefaultRetryPolicy policy = new DefaultRetryPolicy(70000, 0, 0.0f);
            // Uses the same single-attempt, 70-second policy as the bank request.
            instance.addRequestWithPolicy(deleteCardRequest, policy);
        }
    }

    /**
     * Cancels the dialog, then re-enables delete (opacity back from 0.3 to 1.0) and close. If the
     * view is already gone, only the dialog is cancelled.
     */
    private void restoreButtons() {
        if (progressDialog != null)
            progressDialog.cancel();


        if (getView() == null)
            return;

        //Re-enable the buttons

        getView().findViewById(R.id.btn_f_nav_Delete).setEnabled(true);
        getView().findViewById(R.id.btn_f_nav_Delete).setAlpha(1.0f);
        getView().findViewById(R.id.btn_close).setEnabled(true);

    }

    /**
     * Connectivity toast; showToast makes it callable from any thread.
     */
    public void showNoInternetError() {
        showToast("Please Check Internet Connectivity.");
        return;
    }

    public void showServerError() {
        showToast("Some Error Occurred on Server.");
        return;
    }

    /**
     * Only calls the superclass.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_navigation_editaccount,
                container, false);

        // The card is bound before the listeners are attached, so the account field is already set
        // when delete is tapped.
        bindAccountView(rootView);

        View closeButton = rootView.findViewById(R.id.btn_close);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Close just hands off to the activity's back handling.
                getActivity().onBackPressed();
            }
        });

        View deleteButton = rootView.findViewById(R.id.btn_f_nav_Delete);

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons are disabled and delete is dimmed to 0.3 so a second tap cannot
                // start another delete; restoreButtons or back navigation ends this state.
                progressDialog = LoadingDialog.show(getActivity());
                rootView.findViewById(R.id.btn_f_nav_Delete).setEnabled(false);
                rootView.findViewById(R.id.btn_f_nav_Delete).setAlpha(0.3f);
                rootView.findViewById(R.id.btn_close).setEnabled(false);
                deleteAccount();
            }
        });

        return rootView;
    }
}
