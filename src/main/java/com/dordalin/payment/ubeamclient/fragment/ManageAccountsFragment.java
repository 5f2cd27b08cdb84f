/*
 * Shows the customer's saved payment accounts in a sectioned list (bank accounts, credit cards,
 * debit cards, UPI accounts) and sends each row action to the right screen: check balance,
 * settings, forgot PIN or pay bill. onResume calls loadAccounts, which rebuilds the sections from
 * AccountModel. When the host activity's intent carries paymentInstrumentId, loadAccounts jumps
 * straight to that UPI account. UPI work runs through openUpiSettings. It either starts
 * UPISettingsActivity with values from SecureSettings, runs continueUpiSetup (fetchUpiData, then
 * launchUpiVerification, then onActivityResult), or calls linkAccount and waits for the
 * registration broadcast. Steps share the pinSetSuggestion field and the host intent extras
 * isCheckBalance and isFromHomeScreen, which each launch of the settings screen consumes and
 * resets.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.upi.account.UpiRegistrationManager;
import app.data.sync.Analytics;
import app.data.sync.CodeMaps;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.UPISettingsActivity;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.SettingActivity;
import com.dordalin.payment.ubeamclient.adapter.AccountListAdapter;
import com.dordalin.payment.ubeamclient.adapter.SectionedAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.broadcastlisteners.UpiAccountSyncReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoPreCheckBalance;
import com.dordalin.upay.protocol.ProtoUPIData;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fragment passes itself as selectionListener to every AccountListAdapter, so row actions come
 * back to the overridden click methods below.
 */
public class ManageAccountsFragment extends Fragment implements SettingsContainerFragment.OnSettingsFragmentListener,
        UpiRegistrationManager.UpiRegistrationListener,
        AccountListAdapter.AccountActionListener{
    /**
     * Tag for Logger, used when dual-SIM detection fails in launchUpiVerification.
     */
    private static String TAG = ManageAccountsFragment.class.getSimpleName();
    private ListView bankAccountsList;
    /**
     * Refilled on every loadAccounts call. creditCardAccounts holds every card record, debit and
     * credit alike, before loadAccounts splits it by CARD_TYPE.
     */
    private List<AccountModel> bankAccounts, creditCardAccounts, upiAccounts;
    private SectionedAdapter accountSectionAdapter;
    /**
     * primaryAccountAdapter is assigned twice in loadAccounts. When UPI accounts exist it ends up
     * holding the UPI section's adapter, not the bank one.
     */
    private AccountListAdapter primaryAccountAdapter, creditCardAdapter, debitCardAdapter;
    /**
     * Set to this in onCreateView, which the fragment lifecycle runs before onResume, so
     * loadAccounts always hands the adapters a non-null listener.
     */
    private AccountListAdapter.AccountActionListener selectionListener;
    private View rootView;
    /**
     * Built lazily by showProgress and reused afterwards. The registration receiver and the
     * network callbacks dismiss it once the activity is still alive.
     */
    private ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    /**
     * Loaded in onCreateView. The geoCode extra ("latitude,longitude") is added to settings
     * intents only when this is non-null.
     */
    private UserData customerProfile;
    /**
     * selectedAccount is set by launchUpiVerification and read back when request code 140 returns
     * in onActivityResult. pendingAccount is set by linkAccount and read by registrationReceiver
     * once registration succeeds.
     */
    private AccountModel selectedAccount, pendingAccount;

    /**
     * True while the host intent carries a non-empty paymentInstrumentId. loadAccounts clears it
     * once that id has been handled.
     */
    private boolean waitingForPaymentInstrument = false;
    /**
     * Becomes true through onForgotPinClick or a deep link without a balance check, and is sent as
     * UPI_PIN_SET_SUGGESTION. Every launch of UPISettingsActivity resets it to false. While it is
     * true, loadAccounts leaves the list adapter unchanged.
     */
    private boolean pinSetSuggestion = false;

    /**
     * Registered in onAttach for UN_REGISTER_ACCOUNT_ACTION and unregistered in onDestroy.
     */
    private final BroadcastReceiver upiAccountSyncReceiver = new UpiAccountSyncReceiver();

    /**
     * Only linkAccount registers this filter, so registration results reach registrationReceiver
     * only after a link attempt.
     */
    private final IntentFilter registrationFilter =
            new IntentFilter("UPI_LIBRARY_REGISTRATION_ACTION");
    /**
     * Receives the result of the UPI library registration started by linkAccount. It closes the
     * progress dialog, then either resumes the pending account or shows an error.
     */
    private final BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSuccess = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS",
                    false);
            boolean isListKeyFailure = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE",
                    false
            );
            // Storing the success flag as "logout pending" is what lets the repeated
            // openUpiSettings call below take the direct UPISettingsActivity branch for non-ONUS
            // accounts instead of calling linkAccount again.
            DordaLinApplication.getInstance().setLogoutPending(isSuccess);
            // Dismissing a dialog whose activity is finishing can throw, so the dismissal runs
            // only while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            if (isSuccess) {
                // With no pending account, a successful broadcast only updates the logout-pending
                // flag.
                if (pendingAccount != null) {
                    openUpiSettings(pendingAccount);
                }
            } else {
                int messageResource;
                // A list-key failure gets its own message; every other failure shares the generic
                // registration-failure text.
                if (isListKeyFailure) {
                    messageResource = R.string.error_msg_list_key_failure;
                } else {
                    messageResource =  R.string.error_msg_library_registration_failure;
                }

                showErrorDialog(messageResource);
            }
        }
    };

    /**
     * Creates the dialog on the first call only and reuses it afterwards. It cannot be cancelled,
     * so the user waits until a callback dismisses it. Needs an attached activity, because
     * getActivity is dereferenced directly.
     */
    private void showProgress(final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        // Showing is posted to the UI thread, so network or receiver code can call this from any
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });
    }

    /**
     * Shows a failure dialog with a single OK button for a string resource id.
     */
    private void showErrorDialog(int messageId) {
        MaterialDialog.Builder dialog = new MainThreadDialogFactory(getActivity());
        dialog.iconRes(R.drawable.ic_failed);
        dialog.title("Sorry");
        dialog.content(messageId);
        dialog.positiveText("OK");
        dialog.callback(new MaterialDialog.ButtonCallback() {
            // The positive callback only delegates to super, so OK just closes the dialog.
            @Override
            public void onPositive(MaterialDialog dlg) {
                super.onPositive(dlg);
            }
        });

        dialog.show();
    }

    /**
     * UPI accounts go to openUpiSettings. Every other type opens EditAccountFragment in
     * R.id.container, with the account id and type name as arguments.
     */
    private void openAccountDetails(AccountModel accountModel){
        if(accountModel.getAccountType() == AccountMasterModel.AccountType.UPI){
            openUpiSettings(accountModel);
        }else{
            Bundle bundle = new Bundle();

            // The label comes from USER_HAS_ENTERED_DESIRED_VPA. A non-String value is caught and
            // treated as no label. A label that passes StringUtils.isEmpty is replaced by "Other UPI App".
            if(accountModel.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP){
                SecureSettings.getInstance();
                String input = "";
                // A ClassCastException from a non-String value lands in the catch below.
                Map properties = accountModel.getExtraData();
                if(properties != null && properties.containsKey("USER_HAS_ENTERED_DESIRED_VPA")) {
                    try{
                        input = (String) properties.get("USER_HAS_ENTERED_DESIRED_VPA");
                    }catch(Exception e){
                        input = "";
                    }
                }
                if(!StringUtils.isEmpty(input)){
                    bundle.putString("USER_HAS_ENTERED_DESIRED_VPA", input);
                }else{
                    bundle.putString("USER_HAS_ENTERED_DESIRED_VPA", "Other UPI App");
                }
            }

            bundle.putLong("ACCOUNT_ID_BUNDLE_VAR", accountModel.getId());
            bundle.putString("ACCOUNT_TYPE_BUNDLE_VAR", accountModel.getAccountType().toString());
            FragmentManager fm = getActivity().getSupportFragmentManager();
            Fragment editAccountFragment = new EditAccountFragment();
            editAccountFragment.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, editAccountFragment);
            // Adding to the back stack means Back returns to this list, and the following onResume
            // reloads the accounts.
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Starts UPI library registration for an account whose setup needs it. The result arrives
     * later through registrationReceiver, which then calls openUpiSettings for pendingAccount.
     */
    private void linkAccount(AccountModel accountModel) {
        showProgress("Please wait...");
        pendingAccount = accountModel;
        if (registrationReceiver != null) {
            // Unregistering before registering keeps repeated calls from adding the same receiver
            // twice. LocalBroadcastManager keeps one record per register call, so a duplicate
            // would deliver each broadcast twice.
            LocalBroadcastManager.getInstance(getActivity())
                            .unregisterReceiver(registrationReceiver);
            LocalBroadcastManager.getInstance(getActivity())
                            .registerReceiver(registrationReceiver, registrationFilter);
        }
        // Registration starts only while the logged-in flag is set, and the flag is cleared first,
        // so a second call does not start another run. When the flag is already false, the
        // progress dialog stays up until a registration broadcast arrives.
        if (DordaLinApplication.getInstance().isLoggedIn()) {
            DordaLinApplication.getInstance().setLoggedIn(false);
            UpiRegistrationManager.getInstance().start(getActivity(), this);
        }
    }

    /**
     * Opens UPIMobileVerificationActivity for the account. The request code 140 is what
     * onActivityResult matches when it continues to the settings screen.
     */
    private void launchUpiVerification(AccountModel accountModel){
        boolean isDualsim = false;
        // If SIM access fails, the exception is only logged and the device is treated as
        // single-SIM.
        try {
            isDualsim = SimUtil.hasDualSim(getActivity());
        } catch (SimAccessException e) {
            Logger.info(TAG, e.toString());
        }

        SecureSettings secureSettings = SecureSettings.getInstance();
        Intent intent = new Intent(getActivity(), UPIMobileVerificationActivity.class);
        // Reads the raw (not decrypted) extra data. The account must have a bankName entry, or
        // toString throws a NullPointerException.
        intent.putExtra("upi_bank_selected" , accountModel.getExtraData().get("bankName").toString());
        intent.putExtra("upi_is_dual_sim" , isDualsim);
        intent.putExtra("UPI_IS_FOR_MODULUS" , true);
        // UPI_PSP_LONG_CODE is among the values fetchUpiData decrypts and stores before calling
        // this method.
        intent.putExtra("UPI_PSP_LONG_CODE" , secureSettings.getString("UPI_PSP_LONG_CODE",""));

        intent.putExtra("APP_VERSION" , "1.10.52");
        intent.putExtra("APP_VERSION_CODE" , String.valueOf(366));

        intent.putExtra("ONLY_UC_NUMBER_ALLOWED" , secureSettings.getBoolean("ONLY_UC_NUMBER_ALLOWED" , false));
        // Stored before the launch so onActivityResult can rebuild the settings intent from the
        // same account.
        this.selectedAccount = accountModel;
        UpiUtils.putUpiExtras(intent);
        startActivityForResult(intent, 140);
    }

    /**
     * Opens the add-payment screen, then records the navigation in Analytics.
     */
    private void openAddPaymentMethod() {
        Intent intent = new Intent(getActivity(), AddPaymentMethod.class);
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY",
                "INITIATED");
    }

    /**
     * Returns true when a network is available. Offline, it shows a dialog whose buttons only
     * close it and returns false, so the caller stops.
     */
    private boolean checkInternetConnection() {
        if (!isOnline()) {
            String negativeButtonText = getActivity().getResources().getString(R.string.cancel);
            String positiveButtonText = getActivity().getResources().getString(R.string.Okay);

            MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
            builder.title(getActivity().getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getActivity().getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(positiveButtonText);
            builder.negativeText(negativeButtonText);
            builder.iconRes(R.drawable.error);

            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dlg) {
                }

            });

            builder.show();

            return false;
        } else {
            return true;
        }
    }

    /**
     * Chooses the UPI path from the decrypted accountStatus. For ONUS accounts, a missing
     * UPI_MODULUS sends the flow through continueUpiSetup, otherwise UPISettingsActivity opens
     * directly. Other accounts open settings only when the logout-pending flag was set by a
     * successful registration, else linkAccount. Example: an ONUS account on first use has no
     * modulus, so it goes to continueUpiSetup, then fetchUpiData when no DEK is stored, then
     * launchUpiVerification.
     */
    private void openUpiSettings(AccountModel accountModel){
        if (!checkInternetConnection())
            return;
        SecureSettings secureSettings = SecureSettings.getInstance();

        // Keys read with toString (accountStatus, bankName, mbeba, ifsc, accountType, dLength)
        // must be present or a NullPointerException is thrown. Only otpLength is optional.
        Map accountAddlData = accountModel.getDecryptedExtraData();
        String accountStatus = accountAddlData.get("accountStatus").toString();
        if(accountStatus.equals("ONUS")){
            if(StringUtils.isEmpty(secureSettings.getString("UPI_MODULUS", null))){
                continueUpiSetup(accountModel);
            }else{
                // The settings screen gets the device, VPA and key values stored in SecureSettings
                // together with the account's bank, IFSC, type and PIN length.
                Intent intent = new Intent(getActivity(), UPISettingsActivity.class);
                intent.putExtra("returned_number", secureSettings.getString("returned_number", ""));

                intent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
                intent.putExtra("UPI_VPA", secureSettings.getString("CREATED_VPA", null));
                intent.putExtra("UPI_KEY_CODE", secureSettings.getString("UPI_KEY_CODE", null));
                intent.putExtra("UPI_KEY_INDEX", secureSettings.getString("UPI_KEY_INDEX", null));
                intent.putExtra("upi_bank_selected" , accountAddlData.get("bankName").toString());
                intent.putExtra("UPI_MBEBA", accountAddlData.get("mbeba").toString());
                intent.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", accountModel.getAccountPrimaryNumber());
                intent.putExtra("UPI_SELECTED_ACCOUNT_IFSC", accountAddlData.get("ifsc").toString());
                intent.putExtra("UPI_ACCOUNT_TYPE", accountAddlData.get("accountType").toString());
                if(accountAddlData.get("accountStatus").toString().equals("ONUS")){
                    intent.putExtra("UPI_IS_ON_US", true);
                }else{
                    intent.putExtra("UPI_IS_ON_US", false);
                }
                intent.putExtra("UPI_MODULUS", secureSettings.getString("UPI_MODULUS", null));
                intent.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", accountModel.getAccountPrimaryNumber());
                intent.putExtra("UPI_PIN_LENGTH", accountAddlData.get("dLength").toString());
                if(accountAddlData.get("otpLength") != null){
                    intent.putExtra("UPI_OTP_LENGTH", accountAddlData.get("otpLength").toString());
                }

                if (customerProfile != null) {
                    intent.putExtra("geoCode", customerProfile.getLatitude() + "," + customerProfile.getLongitude());
                }

                if (!StringUtils.isEmpty(KeyValueStore.getInstance().getString("ipAddress", ""))) {
                    intent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
                }

                // The suggestion applies to this one launch and is then cleared.
                intent.putExtra("UPI_PIN_SET_SUGGESTION", pinSetSuggestion);
                pinSetSuggestion = false;
                // isCheckBalance is read from the host intent and then removed, so a later launch
                // does not repeat the balance suggestion. requestPreCheckBalance sets it to true
                // on success.
                intent.putExtra("UPI_CHECK_BALANCE_SUGGESTION", this.getActivity().getIntent().getBooleanExtra("isCheckBalance", false));
                this.getActivity().getIntent().removeExtra("isCheckBalance");
                Activity activity = getActivity();
                UpiUtils.putUpiExtras(intent);
                activity.startActivity(intent);
                // A host opened from the home screen closes after the launch, so Back from
                // settings does not land on this list.
                if (this.getActivity().getIntent().getBooleanExtra("isFromHomeScreen", false)) {
                    this.getActivity().finish();
                }
            }
        }else{
            // A successful registration broadcast sets this flag, so the registration receiver's
            // second call to this method comes in here.
            if(DordaLinApplication.getInstance().isLogoutPending()){
                Intent intent = new Intent(getActivity(), UPISettingsActivity.class);
                intent.putExtra("returned_number", secureSettings.getString("returned_number", ""));

                intent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
                intent.putExtra("UPI_VPA", secureSettings.getString("CREATED_VPA", null));
                intent.putExtra("UPI_KEY_CODE", secureSettings.getString("UPI_KEY_CODE", null));
                intent.putExtra("UPI_KEY_INDEX", secureSettings.getString("UPI_KEY_INDEX", null));
                intent.putExtra("upi_bank_selected" , accountAddlData.get("bankName").toString());
                intent.putExtra("UPI_MBEBA", accountAddlData.get("mbeba").toString());
                intent.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", accountModel.getAccountPrimaryNumber());
                intent.putExtra("UPI_SELECTED_ACCOUNT_IFSC", accountAddlData.get("ifsc").toString());
                intent.putExtra("UPI_ACCOUNT_TYPE", accountAddlData.get("accountType").toString());
                if(accountAddlData.get("accountStatus").toString().equals("ONUS")){
                    intent.putExtra("UPI_IS_ON_US", true);
                }else{
                    intent.putExtra("UPI_IS_ON_US", false);
                }
                intent.putExtra("UPI_MODULUS", secureSettings.getString("UPI_MODULUS", null));
                intent.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", accountModel.getAccountPrimaryNumber());
                intent.putExtra("UPI_PIN_LENGTH", accountAddlData.get("dLength").toString());
                if(accountAddlData.get("otpLength") != null){
                    intent.putExtra("UPI_OTP_LENGTH", accountAddlData.get("otpLength").toString());
                }

                if (customerProfile != null) {
                    intent.putExtra("geoCode", customerProfile.getLatitude() + "," + customerProfile.getLongitude());
                }

                if (!StringUtils.isEmpty(KeyValueStore.getInstance().getString("ipAddress", ""))) {
                    intent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
                }

                intent.putExtra("UPI_PIN_SET_SUGGESTION", pinSetSuggestion);
                pinSetSuggestion = false;
                intent.putExtra("UPI_CHECK_BALANCE_SUGGESTION", this.getActivity().getIntent().getBooleanExtra("isCheckBalance", false));
                this.getActivity().getIntent().removeExtra("isCheckBalance");
                Activity activity = getActivity();
                UpiUtils.putUpiExtras(intent);
                activity.startActivity(intent);
                if (this.getActivity().getIntent().getBooleanExtra("isFromHomeScreen", false)) {
                    this.getActivity().finish();
                }
            }else {
                // Not yet registered: linkAccount starts registration, and registrationReceiver
                // calls back into this method afterwards.
                linkAccount(accountModel);
            }
        }
    }

    @Override
    public void onCheckBalanceClick(AccountModel accountModel) {
        try {
            if (accountModel.getAccountType() == AccountMasterModel.AccountType.UPI) {
                requestPreCheckBalance(accountModel);
            } else {
                showAddUpiDialog(R.style.DialogAnimationUD, accountModel);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSettingsClick(AccountModel accountModel) {
        try {
            // Clearing both suggestions makes the settings screen open without a balance or PIN
            // prompt.
            this.getActivity().getIntent().putExtra("isCheckBalance", false);
            pinSetSuggestion = false;
            openAccountDetails(accountModel);
        } catch (Exception e) {

        }

    }

    @Override
    public void onForgotPinClick(AccountModel accountModel) {
        try {
            this.getActivity().getIntent().putExtra("isCheckBalance", false);
            // Sets the PIN suggestion so UPISettingsActivity receives UPI_PIN_SET_SUGGESTION true.
            pinSetSuggestion = true;
            openUpiSettings(accountModel);
        } catch (Exception e) {

        }
    }

    /**
     * When the stored UPI_DEK passes StringUtils.isEmpty, the UPI app data is fetched first. fetchUpiData stores
     * UPI_DEK and then calls launchUpiVerification itself, so both branches end in verification.
     */
    public void continueUpiSetup(AccountModel accountModel) {
        SecureSettings secureSettings = SecureSettings.getInstance();
        String upiDEK = secureSettings.getString("UPI_DEK", "");

        if (StringUtils.isEmpty(upiDEK)) {
            // The progress dialog stays up while the UPI app data loads. The fetch callbacks
            // dismiss it on their failure paths.
            showProgress("Please, wait...");
            fetchUpiData(accountModel);
        } else {
            launchUpiVerification(accountModel);
        }
    }

    /**
     * Rebuilds the sectioned adapter on every call, in the order bank accounts, credit cards,
     * debit cards, UPI accounts. Empty sections are left out. It then attaches the list, or
     * handles a pending paymentInstrumentId deep link instead.
     */
    public void loadAccounts(){
        accountSectionAdapter = new SectionedAdapter(getActivity());
        bankAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.BANK);
        creditCardAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD);
        upiAccounts = AccountModel.findUpiAccounts();
        // The empty-state text shows only when all three queries return nothing.
        if(bankAccounts.size() == 0 && creditCardAccounts.size() == 0 && upiAccounts.size() == 0){
            ((TextView)rootView.findViewById(R.id.noBankAccounts)).setVisibility(View.VISIBLE);
        } else {
            ((TextView)rootView.findViewById(R.id.noBankAccounts)).setVisibility(View.GONE);
        }

        if (bankAccounts.size() > 0) {
            primaryAccountAdapter = new AccountListAdapter(getActivity(), bankAccounts, false, 4, selectionListener);
            accountSectionAdapter.addSection("Bank Accounts",primaryAccountAdapter);
        }

        List<AccountModel> debitCards = new ArrayList<>();
        List<AccountModel> creditCards = new ArrayList<>();

        // Splits cards by CARD_TYPE: "DEBIT" goes to debit, and any other value, a missing key or
        // null extra data goes to credit. Example: cards tagged DEBIT, CREDIT and untagged give
        // one debit card and two credit cards.
        for (AccountModel creditCard : creditCardAccounts) {
            Map cardProperties = creditCard.getExtraData();
            if (cardProperties != null) {
                // The cast is not guarded, so a non-String CARD_TYPE throws ClassCastException out
                // of loadAccounts.
                String cardType = (String) cardProperties.get("CARD_TYPE");
                if (cardType != null) {
                    if (cardType.equals("DEBIT")) {
                        debitCards.add(creditCard);
                    } else {
                        creditCards.add(creditCard);
                    }
                } else {
                    creditCards.add(creditCard);
                }
            } else {
                creditCards.add(creditCard);
            }
        }

        if (creditCards.size() > 0) {
            creditCardAdapter = new AccountListAdapter(getActivity(), creditCards, false, 1, selectionListener);
            accountSectionAdapter.addSection("Credit Cards",creditCardAdapter);
        }

        if (debitCards.size() > 0) {
            debitCardAdapter = new AccountListAdapter(getActivity(), debitCards, false, 2, selectionListener);
            accountSectionAdapter.addSection("Debit Cards",debitCardAdapter);
        }

        if (upiAccounts != null && upiAccounts.size() > 0) {
            primaryAccountAdapter = new AccountListAdapter(getActivity(), upiAccounts, false, 3, selectionListener);
            accountSectionAdapter.addSection("UPI Accounts",primaryAccountAdapter);
        }

        // With no host intent the method returns before any adapter is attached.
        if (getActivity().getIntent() == null) {
            return;
        }

        waitingForPaymentInstrument =
                !StringUtils.isEmpty(getActivity().getIntent().getStringExtra("paymentInstrumentId"));

        // Without a deep link the list is attached, unless a balance check or PIN suggestion is
        // pending. In that case the list keeps whatever adapter it had before.
        if (!waitingForPaymentInstrument) {
            if (this.getActivity().getIntent() != null && this.getActivity().getIntent().getBooleanExtra("isCheckBalance", false)) {
                return;
            }
            if (pinSetSuggestion == true) {

                return;
            }
            bankAccountsList.setAdapter(accountSectionAdapter);
            return;
        }

        int bankAccountsCount = 0;
        int creditCardsCount = 0;
        int debitCardsCount = 0;
        int upiCount = 0;

        if (bankAccounts.size() > 0) {
            bankAccountsCount = bankAccounts.size();
        }

        if (debitCards.size() > 0) {
            debitCardsCount = debitCards.size();
        }

        if (creditCards.size() > 0) {
            creditCardsCount = creditCards.size();
        }

        if (upiAccounts != null) {
            upiCount = upiAccounts.size();
        }

        // The id must be a decimal number. Long.valueOf sits outside the try, so a bad value
        // throws out of onResume.
        long paymentInstrumentId =
                Long.valueOf(getActivity().getIntent().getStringExtra("paymentInstrumentId"));

        AccountModel accountModel = null;
        // Only UPI accounts are searched, so a bank or card id falls through to showing the list.
        for (AccountModel model : upiAccounts) {
            if (paymentInstrumentId == model.getId()) {//searched upi account
                accountModel = model;
                break;
            }
        }
        try {
            // A deep link without a balance check becomes a PIN-set suggestion for the settings
            // screen.
            if (!getActivity().getIntent().getBooleanExtra("isCheckBalance", false)) {
                pinSetSuggestion = true;
            }
            waitingForPaymentInstrument = false;
            // A matched UPI account goes to the balance pre-check or straight to settings.
            // paymentInstrumentId is then removed so the next resume shows the list normally.
            if (accountModel != null && accountModel.getAccountType() == AccountMasterModel.AccountType.UPI) {
                if (getActivity().getIntent().getBooleanExtra("isCheckBalance", false)) {
                    requestPreCheckBalance(accountModel);
                } else {
                    openUpiSettings(accountModel);
                }
                getActivity().getIntent().removeExtra("paymentInstrumentId");
            } else {
                bankAccountsList.setAdapter(accountSectionAdapter);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SecureSettings secureSettings;
        switch (requestCode) {
            case 140:
                secureSettings = SecureSettings.getInstance();
                if(!StringUtils.isEmpty(secureSettings.getString("UPI_MODULUS", null))){
                    Intent intent = new Intent(getActivity(), UPISettingsActivity.class);
                    intent.putExtra("returned_number", secureSettings.getString("returned_number", ""));
                    intent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
                    intent.putExtra("UPI_VPA", secureSettings.getString("CREATED_VPA", null));
                    intent.putExtra("UPI_KEY_CODE", secureSettings.getString("UPI_KEY_CODE", null));
                    intent.putExtra("UPI_KEY_INDEX", secureSettings.getString("UPI_KEY_INDEX", null));
                    intent.putExtra("upi_bank_selected" , selectedAccount.getExtraData().get("bankName").toString());
                    intent.putExtra("UPI_MBEBA", selectedAccount.getExtraData().get("mbeba").toString());
                    intent.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", selectedAccount.getAccountPrimaryNumber());
                    intent.putExtra("UPI_SELECTED_ACCOUNT_IFSC", selectedAccount.getExtraData().get("ifsc").toString());
                    intent.putExtra("UPI_ACCOUNT_TYPE", selectedAccount.getExtraData().get("accountType").toString());
                    if(selectedAccount.getExtraData().get("accountStatus").toString().equals("ONUS")){
                        intent.putExtra("UPI_IS_ON_US", true);
                    }else{
                        intent.putExtra("UPI_IS_ON_US", false);
                    }
                    intent.putExtra("UPI_MODULUS", secureSettings.getString("UPI_MODULUS", null));
                    intent.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", selectedAccount.getAccountPrimaryNumber());
                    intent.putExtra("UPI_PIN_LENGTH", selectedAccount.getExtraData().get("dLength").toString());

                    if (selectedAccount.getExtraData().get("otpLength") != null) {
                        intent.putExtra("UPI_OTP_LENGTH", selectedAccount.getExtraData().get("otpLength").toString());
                    }
                    if (customerProfile != null) {
                        intent.putExtra("geoCode", customerProfile.getLatitude() + "," + customerProfile.getLongitude());
                    }

                    if (!StringUtils.isEmpty(KeyValueStore.getInstance().getString("ipAddress", ""))) {
                        intent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
                    }

                    intent.putExtra("UPI_PIN_SET_SUGGESTION", pinSetSuggestion);
                    pinSetSuggestion = false;
                    Activity activity = this.getActivity();
                    UpiUtils.putUpiExtras(intent);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LocalBroadcastManager.getInstance(context).registerReceiver(upiAccountSyncReceiver,
                new IntentFilter("UN_REGISTER_ACCOUNT_ACTION"));
        // Attaching to a context that is not an Activity throws ClassCastException with this
        // message.
        try {
            Activity activity = (Activity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(R.layout.fragment_manage_accounts, container, false);
        bankAccountsList = rootView.findViewById(R.id.BankAccounts);
        customerProfile = UserDataManager.getInstance().getUserData();
        selectionListener = this;

        // The add button checks location permission first, in onAddPaymentClicked.
        rootView.findViewById(R.id.buttonFloatAddAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPaymentClicked();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                            .unregisterReceiver(registrationReceiver);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upiAccountSyncReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 123: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAddPaymentMethod();
                } else {
                    // Location permission denied: explain it and offer to ask again or open the app settings.
                    final List<PermissionItem> permissionItemList = new ArrayList<>();

                    permissionItemList.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_message_location), PermissionItem.PermissionType.LOCATION));

                    // When a rationale should be shown, OK asks again. Otherwise the user cannot
                    // be asked again from here, so OK opens the app settings screen instead.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        final View.OnClickListener onOkClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                // Request the permission again.
                                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                            }
                        };

                        View.OnClickListener onCancelClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        };

                        UIUtil.showPermissionDialog(getActivity(), new ArrayList<>(permissionItemList), onOkClickListener, onCancelClickListener, false);
                    } else {
                        final View.OnClickListener onOkClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettingsForResult(getActivity(), 123);
                            }
                        };

                        View.OnClickListener onCancelClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        };

                        UIUtil.showPermissionDialog(getActivity(), new ArrayList<>(permissionItemList), onOkClickListener, onCancelClickListener, true);
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        loadAccounts();
    }

    @Override
    public void onPayBillClick(AccountModel accountModel) {
        try {
            openRecharge(accountModel);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the recharge screen for the given account.
     */
    private void openRecharge(AccountModel accountModel) {
        // Splits "1.3" into ["1", "3"]. The first part is looked up in CodeMaps.codes, the second
        // is the fallback tab position.
        String verCode = "1.3";
        String[] codes = null;

        if (!StringUtils.isEmpty(verCode)) {
            codes = verCode.split("\\.");
        }

        if (codes == null || codes.length < 2) {
            return;
        }

        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) getActivity();
        String parent = CodeMaps.codes.get(codes[0]);

        String lastPart = accountModel.getAccountPrimaryNumber();
        CardUtils.formatCardNumber(lastPart);

        // Keeps only the last four characters for the recharge screen. Example: "12345678" becomes
        // "5678". A number of four or fewer characters is passed whole.
        if (!StringUtils.isEmpty(lastPart) && lastPart.length() > 4) {
            lastPart = lastPart.substring(lastPart.length() - 4);
        }

        Intent intent = null;
        int position = -1;

        intent = createIntent(RechargeActivity.class, null);
        // position is codes[1] (3) when the mapped value passes StringUtils.isEmpty, and the mapped value
        // otherwise. Either one must parse as an int.
        position = Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get("1.3"))
                ? codes[1]
                : CodeMaps.versionCodes.get("1.3"));
        intent.putExtra("child_position", position);
        intent.putExtra("card_num_end_digits", lastPart);
        startActivity(intent);

        Analytics.logEvent("ACTIVITY_NAVIGATION RECHARGE_ACTIVITY",
                "INITIATED");
    }

    /**
     * Creates an intent to start the passed in class.  If there is
     * a bundle, add it as an extra to the intent.
     */
    private Intent createIntent(Class controllerClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), controllerClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private void openAddPaymentForAccount(AccountModel m) {
        // Splitting "199.1" gives tabIndex 1 for AddPaymentMethod.
        String code = "199.1";
        String[] codes = null;

        if (!StringUtils.isEmpty(code)) {
            codes = code.split("\\.");
        }

        if (codes == null || codes.length < 2) {
            return;
        }

        Intent i = new Intent(getActivity(), AddPaymentMethod.class);
        int position = Integer.parseInt(codes[1]);
        i.putExtra("tabIndex", position);

        // The bank name comes from the linked master record, then from a lookup by account id, and
        // is "" when neither exists.
        AccountMasterModel accountModel = m.getAccountMaster();
        if (accountModel == null) {
            accountModel = AccountMasterModel.findByAccountId(m.getId());
        }

        i.putExtra("debitCardBankName", accountModel != null ? accountModel.getAccountName() : "");
        getActivity().startActivity(i);
    }

    /**
     * Shows a one-button alert. On API 21 and above it uses the app's AppCompat dialog style.
     */
    private void showAlert(String cTitle, String cMessage, String cBtn) {

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        builder.setMessage(cMessage);
        builder.setTitle(cTitle);
        builder.setIcon(R.drawable.ic_failed);
        builder.setPositiveButton(cBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    /**
     * Asks the server whether a balance check may go ahead for a UPI account. On SUCCESS it marks
     * isCheckBalance on the host intent and calls openUpiSettings, which forwards and then removes
     * that flag. STOP_FLOW and FAILED show messages only when the host is SettingActivity.
     */
    private void requestPreCheckBalance(final AccountModel model) {
        UserData userData = UserDataManager.getInstance().getUserData();
        int customerId = userData.getCustomerId();
        String userMsisdn = userData.getMsisdn();
        SecureSettings secureSettings = SecureSettings.getInstance();
        String UPI_DEVICE_ID = secureSettings.getString("DEVICE_ID", "");

        showProgress("Please wait...");

        // The ONUS flag sent to the server uses the same accountStatus test as openUpiSettings,
        // but reads the raw extra data.
        boolean isonus = model.getExtraData().get("accountStatus").toString().equals("ONUS");
        String upiNumber = "";
        // upiNumber starts empty, so this branch always runs and reads the stored returned_number.
        if (StringUtils.isEmpty(upiNumber)) {
            upiNumber = SecureSettings.getInstance().getString("returned_number", "");
        } else {
            upiNumber = "";
        }

        if (!TextUtils.isEmpty(upiNumber)) {
            // A non-empty returned_number is replaced by the bytes from LocalBroadcastManager.f, turned back into a
            // String with the platform default charset.
            byte[] encodedBytes = org.apache.commons.codec.binary.Base64.encodeBase64(upiNumber.getBytes());
            upiNumber = new String(encodedBytes);
        } else {
            upiNumber = "";
        }

        // The account must have accountStatus and ifsc entries, or the toString calls throw before
        // anything is sent.
        ProtoPreCheckBalance.Request request = ProtoPreCheckBalance.Request.newBuilder()
                .setCustomerId(customerId)
                .setDeviceId(UPI_DEVICE_ID)
                .setIsOnus(isonus)
                .setBankName(String.valueOf(model.getExtraData().get("bankName")))
                .setAccountPrimaryNumber(model.getAccountPrimaryNumber())
                .setAccountType(model.getAccountType().toString())
                .setUpiMsidn(upiNumber)
                .setIfsc(model.getExtraData().get("ifsc").toString())
                .build();

        String url = "https://m.payments.example/app_server/customer/pre_check_balance";
        ProtoRequest<ProtoPreCheckBalance.Response> protoRequest = new ProtoRequest<ProtoPreCheckBalance.Response>(
                Request.Method.POST,
                url,
                request,
                ProtoPreCheckBalance.Response.getDefaultInstance(),
                new Response.Listener<ProtoPreCheckBalance.Response>() {
                    @Override
                    public void onResponse(ProtoPreCheckBalance.Response response) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // compareTo returning 0 on these enum values means the status equals
                            // that code.
                            if (ProtoPreCheckBalance.Response.STATUS_CODES.SUCCESS.compareTo(response.getStatus()) == 0) {
                                // Setting the flag before openUpiSettings makes the settings
                                // screen receive UPI_CHECK_BALANCE_SUGGESTION true.
                                ManageAccountsFragment.this.getActivity().getIntent().putExtra("isCheckBalance", true);
                                openUpiSettings(model);
                            } else if (ProtoPreCheckBalance.Response.STATUS_CODES.STOP_FLOW.compareTo(response.getStatus()) == 0) {
                                if (getActivity() instanceof SettingActivity) {
                                    if (response.getMessageContent().hasHeaderDetail()) {
                                        showAlert(response.getMessageContent().getHeader(), response.getMessageContent().getHeaderDetail(), "ok");
                                    }else{
                                        Toast.makeText(getContext(),"Unable to process your request.",Toast.LENGTH_LONG).show();
                                    }

                                }
                            } else if (ProtoPreCheckBalance.Response.STATUS_CODES.FAILED.compareTo(response.getStatus()) == 0) {
                                if (getActivity() instanceof SettingActivity) {
                                    Toast.makeText(getContext(),"Unable to fetch data.",Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        if (getActivity() != null) {
                            if (getActivity() instanceof SettingActivity) {
                                Toast.makeText(getContext(),"Unable to fetch data.",Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

        VolleyManager volleyManager = VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION);
        // Volley's DefaultRetryPolicy with a 70000 ms timeout, zero retries and no backoff, so a
        // timeout fails straight to the error listener.
        volleyManager.addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(7 * 10000, 0, 0.0F));
    }

    private boolean isOnline() {
        NetworkChecker checker = new NetworkChecker(getActivity());
        return checker.isNetworkAvailable();
    }

    private void onAddPaymentClicked() {
        // Adding a payment method needs coarse location. Without it, request 123 is sent and
        // onRequestPermissionsResult resumes the flow.
        if (UIUtil.hasCoarseLocationPermission(getContext())) {
            openAddPaymentMethod();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
        }
    }

    /**
     * Offers to add UPI for a non-UPI account. The value argument is the window animation style,
     * and Proceed opens AddPaymentMethod through openAddPaymentForAccount.
     */
    private void showAddUpiDialog(int value, final AccountModel m) {
        View dialogView = ((LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.add_upi_dialog, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        Button cancel = dialogView.findViewById(R.id.dilogue_cancel_btn);
        Button proceed = dialogView.findViewById(R.id.add_upi_proceed_btn);

        alert.setView(dialogView);
        alertDialog = alert.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openAddPaymentForAccount(m);
            }

        });

        // getWindow is non-null here because the dialog was already created above.
        alertDialog.getWindow().getAttributes().windowAnimations = value;

        alertDialog.show();
        // Registered after show, but it still fires on any later dismissal. It clears both
        // suggestions so a cancelled prompt does not carry over to the next screen.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ManageAccountsFragment.this.getActivity().getIntent().putExtra("isCheckBalance", false);
                pinSetSuggestion = false;
            }
        });

    }

    /**
     * Fetches the UPI app configuration for the customer. On SUCCESS each field is decrypted with
     * ModelCipher and stored in SecureSettings, then launchUpiVerification continues the setup.
     * Any other status, a network error or an exception while decrypting only dismisses the
     * progress dialog.
     */
    private void fetchUpiData(final AccountModel accountModel) {
        UserData userData = UserDataManager.getInstance().getUserData();
        ProtoUPIData.Request.Builder builder = ProtoUPIData.Request.newBuilder();
        builder.setCustomerId(userData.getCustomerId());
        // The MSISDN is encoded with UpiUtils before it goes into the request.
        builder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
        ProtoUPIData.Request request = builder.build();

        String url = "https://m.payments.example/app_server/customer/getUpiAppData";
        ProtoRequest<ProtoUPIData.Response> protoRequest = new ProtoRequest<ProtoUPIData.Response>(
                Request.Method.POST,
                url,
                request,
                ProtoUPIData.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIData.Response>() {
                    @Override
                    public void onResponse(ProtoUPIData.Response response) {
                        if (response.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                            try {
                                final ModelCipher cipher = ModelCipher.getInstance();
                                SecureSettings secureSettings = SecureSettings.getInstance();

                                secureSettings.putString("UPI_PSP_URL", cipher.decrypt(response.getPspUrl()));
                                secureSettings.putString("UPI_BANK_ID", cipher.decrypt(response.getBankId()));
                                secureSettings.putString("UPI_CHANNEL", cipher.decrypt(response.getChannel()));
                                secureSettings.putString("UPI_MERCHANT_ID", cipher.decrypt(response.getMerchantID()));

                                secureSettings.putString("UPI_ORG_ID", cipher.decrypt(response.getOrgId()));

                                secureSettings.putString("UPI_PSP_LONG_CODE", cipher.decrypt(response.getPspLongCode()));
                                secureSettings.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));

                                // The sub-merchant id is stored only when the response carries a
                                // non-empty one, so an earlier stored value otherwise stays.
                                if (!response.getSubMerchantID().isEmpty()) {
                                    secureSettings.putString("UPI_SUB_MERCHNAT_ID", cipher.decrypt(response.getSubMerchantID()));
                                }
                                secureSettings.putString("UPI_TERMINAL_ID", cipher.decrypt(response.getTerminalID()));
                                secureSettings.putString("UPI_TERMINAL_PSW", cipher.decrypt(response.getTerminalPassword()));
                                // The DEK is stored both as received and decrypted. A non-empty
                                // UPI_DEK is what makes continueUpiSetup skip this fetch next
                                // time.
                                secureSettings.putString("UPI_ENCRYPTED_DEK", response.getDek());
                                secureSettings.putString("UPI_DEK", cipher.decrypt(response.getDek()));
                                secureSettings.putString("UPI_KEK", cipher.decrypt(response.getKek()));
                                secureSettings.putString("UPI_PERSON_CODE", cipher.decrypt(response.getCode().getPersonCode()));
                                secureSettings.putString("UPI_ENTITY_CODE", cipher.decrypt(response.getCode().getEntityCode()));
                                // When the response has no app id, or an empty one, the fixed
                                // fallback string is stored instead.
                                if (response.hasAppId() && !TextUtils.isEmpty(response.getAppId())) {
                                    secureSettings.putString("UPI_APP_ID", cipher.decrypt(response.getAppId()));
                                } else {
                                    secureSettings.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                                }

                                // Runs only after every value above was stored. If a decrypt
                                // throws partway, the earlier writes stay in SecureSettings.
                                launchUpiVerification(accountModel);
                            } catch (Exception ex) {

                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }

                        } else {

                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });

        // The request is tagged with this fragment before it is queued with the same 70000 ms,
        // no-retry policy as the balance pre-check.
        protoRequest.setTag(this);
        VolleyManager volleyManager = VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION);
        volleyManager.addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(7 * 10000, 0, 0.0F));
    }
}
