/*
 * Handles a UPI payment request, either a deep link from another app or an internal request, by
 * choosing one of the stored UPI accounts and making sure that account is ready to pay. onCreate
 * loads the UPI accounts, and handleIntent sets fromExternalApp and routes to populateFromIntent
 * or setupAccountSelection. proceedWithAccount then either sets up keys (fetchUpiConfig, then
 * launchMobileVerification, then onActivityResult) or runs library registration, whose outcome
 * arrives through registrationReceiver. Each path ends the same way: an external request launches
 * the payment library and returns its result to the caller, while an internal request broadcasts
 * the chosen account id and finishes. The steps share the fields selectedAccount, pendingAccount,
 * fromExternalApp and the payee values, plus keys kept in SecureSettings.
 */
package com.dordalin.payment.ubeamclient;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import crypto.AesEncryptor;
import crypto.HmacHexSigner;
import app.upi.account.UpiRegistrationManager;
import app.data.sync.UpiUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.UpiMakePaymentActivity;
import com.jaldelor.upilibrary.crypto.AesCipher;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoUPIData;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * Passed as both the context and the listener to UpiRegistrationManager.start in
 * startRegistration.
 */
public class UpiDeepLinkingActivity extends LoginProtectedActivity implements UpiRegistrationManager.UpiRegistrationListener {

    private static final String TAG = UpiDeepLinkingActivity.class.getSimpleName();
    private RelativeLayout accountLayout, deepLinkDataLayout;
    private Button payButton;
    private RadioGroup accountRadioGroup;
    private TextView payeeNameView, payeeAddressView, txnIdView, refNoView, amountView;
    private List<AccountModel> accountList;
    /**
     * selectedAccount follows the checked radio button, or is the only account. pendingAccount
     * keeps the account sent to mobile verification so the MESSAGE_FOR_MODULUS result can resume
     * with it.
     */
    private AccountModel selectedAccount, pendingAccount;
    /**
     * Position of the checked radio button; each button's listener writes its own position here
     * and then reloads selectedAccount from accountList at that index.
     */
    private final int[] selectedIndex = {0};
    /**
     * Filled from the deep-link query parameters; txnId may be generated later in
     * launchPaymentActivity when the link carries none.
     */
    private String payeeName, payeeAddress, txnId, txnRefNo, amount;
    /**
     * Recomputed from the account's accountStatus just before each launchPaymentActivity call and
     * sent as the isOnUs extra.
     */
    private boolean isOnUs;
    private ProgressDialog progressDialog;
    /**
     * Action that registrationReceiver listens for; it is registered in onResume and unregistered
     * in onDestroy.
     */
    private final IntentFilter registrationFilter = new IntentFilter("UPI_LIBRARY_REGISTRATION_ACTION");
    /**
     * True for deep links, where this activity launches the payment itself; false for internal
     * requests, where it only broadcasts the chosen account id and finishes. Set in handleIntent.
     */
    private boolean fromExternalApp = false;

    /**
     * Receives the registration outcome started by startRegistration.
     */
    private final BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean status = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS", false);
            boolean isFailure = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE", false);
            final DordaLinApplication app = DordaLinApplication.getInstance();
            // Stores the status in the application object. proceedWithAccount reads it back
            // through isLogoutPending, so after a successful registration later non-ONUS accounts
            // skip registration.
            app.setLogoutPending(status);
            // The dialog is only touched while the activity is not finishing, so a late broadcast
            // does not act on a window that is going away.
            if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                progressDialog.dismiss();
            }
            if (status) {
                if (fromExternalApp) {
                    isOnUs = selectedAccount.getDecryptedExtraData().get("accountStatus").toString()
                            .equals("ONUS");
                    launchPaymentActivity();
                } else {
                    Intent intent1 =new Intent("UPI_DEEP_LINKING_ACTION");
                    // With several accounts the radio choice is used; with a single account the
                    // first list entry is sent.
                    if (accountList.size() > 1) {
                        intent1.putExtra("upiAccountId", selectedAccount.getAccountId());
                    } else {
                        intent1.putExtra("upiAccountId", accountList.get(0).getAccountId());
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                    finish();
                }
            }else {
                int errorMessageResId;
                // The library's list-key failure flag picks a more specific message than the
                // general registration failure.
                if (isFailure) {
                    errorMessageResId = R.string.error_msg_list_key_failure;
                } else {
                    errorMessageResId = R.string.error_msg_library_registration_failure;
                }
                showErrorDialog(errorMessageResId);
            }
        }
    };

    /**
     * A missing UPI_DEK means the server configuration has never been fetched. In that case a
     * spinner is shown and fetchUpiConfig stores the keys and then calls launchMobileVerification
     * itself; otherwise verification starts at once.
     */
    public void startAccountSetup(AccountModel model) {
            String dek = SecureSettings.getInstance()
                    .getString("UPI_DEK", "");
            if (StringUtils.isEmpty(dek)) {
                showAddUpiAccountDialog("Please, wait...");
                fetchUpiConfig(model);
            } else {
                launchMobileVerification(model);
            }
        }


    /**
     * Starts the library's mobile verification screen with the bank name, a dual-SIM flag and
     * settings saved by fetchUpiConfig. The result comes back to onActivityResult as
     * MESSAGE_FOR_MODULUS, which checks whether UPI_MODULUS has been stored.
     */
    private void launchMobileVerification(AccountModel model) {
        boolean isDualSim = false;
        try {
            isDualSim = SimUtil.hasDualSim(this);
        } catch (SimAccessException e) {
            Logger.info(TAG, e.toString());
        }
        SecureSettings settings = SecureSettings.getInstance();
        Intent moblieVerificationIntent = new Intent(this, UPIMobileVerificationActivity.class);
        moblieVerificationIntent.putExtra("upi_bank_selected", model
                .getDecryptedExtraData().get("bankName").toString());
        moblieVerificationIntent.putExtra("upi_is_dual_sim", isDualSim);
        moblieVerificationIntent.putExtra("UPI_IS_FOR_MODULUS", true);
        moblieVerificationIntent.putExtra("UPI_PSP_LONG_CODE", settings.getString("UPI_PSP_LONG_CODE", ""));
        moblieVerificationIntent.putExtra("APP_VERSION", "1.10.52");
        moblieVerificationIntent.putExtra("APP_VERSION_CODE", String.valueOf(366));
        moblieVerificationIntent.putExtra("ONLY_UC_NUMBER_ALLOWED", settings.getBoolean
                ("ONLY_UC_NUMBER_ALLOWED", false));
        // Must be set before the activity starts, because the MESSAGE_FOR_MODULUS branch of
        // onActivityResult reads pendingAccount to continue.
        pendingAccount = model;
        UpiUtils.putUpiExtras(moblieVerificationIntent);
        startActivityForResult(moblieVerificationIntent, MESSAGE_FOR_MODULUS);
    }

    /**
     * Takes a string resource id. The OK button only closes the dialog, so the activity stays open
     * for another attempt.
     */
    private void showErrorDialog(int message) {
        final MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
        builder.iconRes(R.drawable.ic_failed);
        builder.title("Sorry");
        builder.content(message);
        builder.positiveText("OK");
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
            }
        });
        builder.show();
    }

    /**
     * The click always uses the current selectedAccount, which the radio listeners keep in step
     * with the checked button.
     */
    private void setupPayButton() {
        payButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        proceedWithAccount(selectedAccount);
                    }
                });
    }

    /**
     * Used for internal requests, so the deep-link payee details stay hidden. With two or more
     * accounts, one radio button is built per account and the user confirms with the pay button.
     * With one account, it proceeds immediately without a tap. For example, with three accounts
     * the button ids are 0, 1 and 2, and checking id 2 sets selectedAccount to accountList.get(2).
     */
    private void setupAccountSelection() {
        deepLinkDataLayout.setVisibility(View.GONE);
        if (accountList != null && accountList.size() > 1) {
            accountLayout.setVisibility(View.VISIBLE);
            accountRadioGroup.setOrientation(RadioGroup.VERTICAL);
            int index = 0;
            for (AccountModel model : accountList) {
                RadioButton button = new RadioButton(this);
                final int temp = index;
                // The view id equals the list position, which is the same value the listener
                // stores in selectedIndex.
                button.setId(temp);
                button.setText(model.getAccountPrimaryNumber() + "(" + model
                        .getDecryptedExtraData().get("bankName") + ")");
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedIndex[0] = temp;
                            selectedAccount = accountList.get(selectedIndex[0]);
                        }
                    }
                });
                accountRadioGroup.addView(button);
                // Checking the first button after it is added fires its listener, so
                // selectedAccount starts as the first account before any tap.
                if (index == 0) {
                    button.setChecked(true);
                }
                index++;
            }
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
            proceedWithAccount(accountList.get(0));
        }
    }

    /**
     * With no UPI accounts, the no-eligible-account dialog replaces the whole flow and the intent
     * is never read. Otherwise the pay button is wired before handleIntent, which may show that
     * button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_deep_link);
        final Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Up navigation goes to the UPay activity, built as a main-launcher intent,
                // instead of simply finishing.
                navigateUpToFromChild(UpiDeepLinkingActivity.this, Intent.makeMainActivity(new ComponentName(UpiDeepLinkingActivity.this, UPay.class)));
            }
        });
        accountLayout = findViewById(R.id.upi_account_layout);
        deepLinkDataLayout = findViewById(R.id.deep_link_intent_data_layout);
        payButton = findViewById(R.id.pay);
        accountRadioGroup = findViewById(R.id.upi_account_radio_group);
        payeeNameView = findViewById(R.id.upi_payee_name_value);
        payeeAddressView = findViewById(R.id.upi_payee_address_value);
        txnIdView = findViewById(R.id.upi_txn_id_value);
        refNoView = findViewById(R.id.upi_ref_no_value);
        amountView = findViewById(R.id.upi_payee_amount_value);
        accountList = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
        if (accountList == null || accountList.size() == 0) {
            showNoEligibleAccountDialog();
        } else {
            setupPayButton();
            handleIntent(getIntent());
        }
        // Keeps the screen on while the user may be in the middle of registration or payment
        // steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registrationReceiver != null) {
            // Removes the receiver registered in onResume so no broadcast reaches a destroyed
            // activity.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (registrationReceiver != null) {
            // Unregistering first means repeated onResume calls leave exactly one registration of
            // the receiver.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, registrationFilter);
        }
    }

    /**
     * Branches on the account's accountStatus. For ONUS accounts a stored UPI_MODULUS is required:
     * without it, startAccountSetup runs and the flow resumes in onActivityResult; with it, the
     * request completes at once. For other accounts, the application's logout-pending flag (last
     * registration status) decides: if set, the request completes at once; if not, registration
     * starts and registrationReceiver finishes the job. isOnUs is therefore true in the first
     * branch and false in the second.
     */
    private void proceedWithAccount(AccountModel model) {
        SecureSettings preferences = SecureSettings.getInstance();
        if (model.getDecryptedExtraData().get("accountStatus").toString().equals("ONUS")) {
            String modulus = preferences.
                    getString("UPI_MODULUS", null);
            if (StringUtils.isEmpty(modulus)) {
                startAccountSetup(model);
            } else {
                if(fromExternalApp) {
                    isOnUs = model.getDecryptedExtraData().get("accountStatus").toString()
                            .equals("ONUS");
                    launchPaymentActivity();
                } else {
                    // Internal request: the caller is told which account to use through a local
                    // broadcast, and this screen closes.
                    Intent intent =new Intent("UPI_DEEP_LINKING_ACTION");
                    intent.putExtra("upiAccountId", model.getAccountId());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    finish();
                }
            }
        } else {
            final DordaLinApplication app = DordaLinApplication.getInstance();
            if (app.isLogoutPending()) {
                if (fromExternalApp) {
                    isOnUs = model.getDecryptedExtraData().get("accountStatus").toString()
                            .equals("ONUS");
                    launchPaymentActivity();
                } else {
                    Intent intent = new Intent("UPI_DEEP_LINKING_ACTION");
                    intent.putExtra("upiAccountId", model.getAccountId());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    finish();
                }
            }else {
                // The spinner stays up until registrationReceiver dismisses it.
                showAddUpiAccountDialog("Please wait...");
                startRegistration();
            }
        }
    }

    /**
     * The positive button opens AddPaymentMethod on tab index 1. The negative button and the
     * dismiss listener both finish this activity, because there is no account to pay with.
     */
    private void showNoEligibleAccountDialog() {
        final String okText, cancelText;
        okText = getResources().getString(R.string.Okay);
        cancelText = getResources().getString(R.string.CANCEL);
        final MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
        builder.title(getResources().getString(R.string.dialog_title_sorry));
        builder.content(getResources().getString(R.string.dialog_body_no_eligible_upi_payments));
        builder.positiveText(okText);
        builder.negativeText(cancelText);
        builder.iconRes(R.drawable.icn_info);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                finish();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                Intent intent = new Intent(UpiDeepLinkingActivity.this, AddPaymentMethod.class);
                intent.putExtra("tabIndex", 1);
                startActivity(intent);
            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Registration is started only when a VPA has already been created and the logout-pending flag
     * is still false.
     */
    private void startRegistration() {
        SecureSettings preferences = SecureSettings.getInstance();
        String vpa = preferences.getString("CREATED_VPA", null);
        final DordaLinApplication app = DordaLinApplication.getInstance();
        if (!StringUtils.isEmpty(vpa) && !app.isLogoutPending()) {
            Logger.info(TAG, "Executing Registration with Common Library");
            UpiRegistrationManager.getInstance().start(this, this);
        }
    }

    /**
     * Builds the non-cancelable, indeterminate progress dialog once and then reuses it with a new
     * message. The update and show are posted to the UI thread because callers include network
     * callbacks.
     */
    private void showAddUpiAccountDialog(final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });
    }

    /**
     * Request codes that onActivityResult uses to tell the payment result apart from the
     * mobile-verification result.
     */
    private static final int MESSAGE_FOR_PAYMENT = 139;
    private static final int MESSAGE_FOR_MODULUS = 140;

    /**
     * Payment results are passed back to whoever started this activity. Verification results
     * resume the flow for pendingAccount.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MESSAGE_FOR_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // Query-style reply for the calling app. For example, txnId T1, txnRefNo R9,
                // rescCode 00 and rescDesc SUCCESS give
                // "txnId=T1&txnRef=R9&responseCode=00&Status=SUCCESS".
                String response = "txnId" + "=" + txnId + "&txnRef" + "=" + txnRefNo + "&responseCode" + "=" +
                        data.getStringExtra("rescCode") + "&Status" + "=" + data.getStringExtra("rescDesc");
                Intent intent = new Intent();
                intent.putExtra("response", response);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // A non-OK payment result only shows a toast, and the activity stays open so the
                // user can press pay again.
                Toast.makeText(this, "Transaction Cancelled!", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == MESSAGE_FOR_MODULUS) {
            // Verification counts as successful only if it has stored UPI_MODULUS; otherwise
            // nothing happens and the user stays on this screen.
            if (!StringUtils.isEmpty(SecureSettings.getInstance().getString("UPI_MODULUS", null))) {
                if(fromExternalApp) {
                    isOnUs = pendingAccount.getDecryptedExtraData().get("accountStatus").toString()
                            .equals("ONUS");
                    launchPaymentActivity();
                } else {
                    Intent intent1 = new Intent("UPI_DEEP_LINKING_ACTION");
                    intent1.putExtra("upiAccountId", pendingAccount.getAccountId());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                    finish();
                }
            }
        }
    }

    /**
     * Collects the stored UPI credentials and the payee details into the payment library's intent,
     * adds a signature and a ciphertext over the payment fields, and starts the payment with
     * request code MESSAGE_FOR_PAYMENT.
     */
    private void launchPaymentActivity() {
        // A generated id is written back to the field, so the same txnId is used in the signature,
        // the ciphertext and the response string built in onActivityResult.
        if (StringUtils.isEmpty(txnId)) {
            txnId =  app.upi.account.UpiUtils.generateTxnId();
        }
        SecureSettings preferences = SecureSettings.getInstance();
        String virtualAddress = preferences.getString("CREATED_VPA", "");

        String modulus = preferences.getString("UPI_MODULUS", "");
        String listKeys = preferences.getString("UPI_LIST_KEY", "");
        String appId = preferences.getString("UPI_APP_ID", "YOUR_UPI_APP_ID");
        String deviceId = preferences.getString("DEVICE_ID", "");
        String number = preferences.getString("returned_number", "");
        // This local shadows the field. The formatted amount is the one used in the extras, the
        // signed string and the encrypted string, so all three agree.
        String amount = UpiUtils.formatAmount(this.amount);
        StringBuilder devices = new StringBuilder();
        // Signed string in the form payer#payee#amount. For example, payer a@x, payee b@y and
        // formatted amount 10.00 give "a@x#b@y#10.00".
        devices.append(virtualAddress).append("#").append(payeeAddress).append("#").append(amount);

        String token = preferences.getString("UPI_TOKEN", "");
        String kek = preferences.getString("UPI_KEK", "");
        String dek = preferences.getString("UPI_DEK", "");

        Intent paymentIntent = new Intent(this, UpiMakePaymentActivity.class);
        paymentIntent.putExtra("appid", appId);
        paymentIntent.putExtra("amount", amount);
        paymentIntent.putExtra("deviceid", deviceId);
        paymentIntent.putExtra("mobileno", number);
        paymentIntent.putExtra("payeeviraddr", payeeAddress);
        paymentIntent.putExtra("pay_txnid", txnId);
        paymentIntent.putExtra("isOnUs", isOnUs);
        paymentIntent.putExtra("payerviraddr", virtualAddress);
        paymentIntent.putExtra("modulus", modulus);
        paymentIntent.putExtra("listkeysxmlstring", listKeys);
        paymentIntent.putExtra("key", kek);
        paymentIntent.putExtra("dekkey", dek);
        paymentIntent.putExtra("token", token);
        // Reads selectedAccount, so the caller must have set it first; populateFromIntent and
        // registrationReceiver both do so before this point.
        paymentIntent.putExtra("fromacc",
                String.valueOf(selectedAccount.getAccountPrimaryNumber()));
        paymentIntent.putExtra("payerbankname", (String) selectedAccount.getDecryptedExtraData()
                .get("bankName"));
        paymentIntent.putExtra("pinlength", (String) selectedAccount.getDecryptedExtraData()
                .get("dLength"));
        String hmac = "", encrypt = "";
        // If signing fails, the payment screen is not started and only a toast is shown; the same
        // applies to the encryption step below.
        try {
            hmac = new HmacHexSigner().sign(txnId, devices.toString());
        } catch (Exception ex) {
            Logger.info(TAG, ex.toString());
            Toast.makeText(this, "Unable to start payment. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The key passed to AesEncryptor is obtained by AesCipher.decrypt(dek, kek). The
            // plaintext uses the order payee#payer#txnId#amount, which differs from the signed
            // string.
            encrypt = AesEncryptor.encrypt(payeeAddress + "#" + virtualAddress + "#" + txnId + "#" + amount,
                    AesCipher.decrypt(dek, kek));
        } catch (Exception ex) {
            Logger.info(TAG, ex.toString());
            Toast.makeText(this, "Unable to start payment. Please try again.", Toast.LENGTH_LONG).show();
            return;
        }
        paymentIntent.putExtra("mcm", hmac);
        paymentIntent.putExtra("mcs", encrypt);
        paymentIntent.putExtra("remarks", "Payment");

        paymentIntent.putExtra("input_type_mpin_otp", "M");
        paymentIntent.putExtra("npci_bank_color_code", "#FFFFFF");

        paymentIntent.putExtra("isP2p", "Y");
        final UserData userData = UserDataManager.getInstance().getUserData();
        // The geoCode extra is "latitude,longitude" taken from the stored user data.
        String cordinates = userData.getLatitude() + "," + userData.getLongitude();
        paymentIntent.putExtra("geoCode", cordinates);
        // The IP address extra is added only when one has been stored.
        if (!StringUtils.isEmpty(KeyValueStore.getInstance().getString("ipAddress", ""))) {
            paymentIntent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
        }
        UpiUtils.putUpiExtras(paymentIntent);
        startActivityForResult(paymentIntent, MESSAGE_FOR_PAYMENT);
    }

    /**
     * Reads the UPI URI parameters pn, pa, tid, tr and am into fields and shows them. It also
     * builds the same radio list as setupAccountSelection, but here nothing proceeds until the
     * user presses pay, even when there is only one account. A parameter missing from the URI
     * yields null from getQueryParameter.
     */
    private void populateFromIntent(Intent intent) {
        Uri uri = intent.getData();
        payeeName = uri.getQueryParameter("pn");
        payeeAddress = uri.getQueryParameter("pa");
        txnId = uri.getQueryParameter("tid");
        txnRefNo = uri.getQueryParameter("tr");
        amount = uri.getQueryParameter("am");
        payeeNameView.setText(payeeName);
        payeeAddressView.setText(payeeAddress);
        txnIdView.setText(txnId);
        refNoView.setText(txnRefNo);
        amountView.setText(amount);

        payButton.setVisibility(View.VISIBLE);
        deepLinkDataLayout.setVisibility(View.VISIBLE);

        int i=0;
        // With two or more accounts the first button is checked so selectedAccount is set;
        // otherwise the only account is selected directly.
        if (accountList != null && accountList.size() > 1){
            accountLayout.setVisibility(View.VISIBLE);
            accountRadioGroup.setOrientation(RadioGroup.VERTICAL);
            for (AccountModel model : accountList) {
                RadioButton button = new RadioButton(this);
                final int temp = i;
                button.setId(temp);
                button.setText(model.getAccountPrimaryNumber()+"("+model.getDecryptedExtraData().get("bankName")+")");
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedIndex[0] = temp;
                            selectedAccount = accountList.get(selectedIndex[0]);
                        }
                    }
                });
                accountRadioGroup.addView(button);
                if (i==0){
                    button.setChecked(true);
                }
                i++;
            }
        } else {
            selectedAccount = accountList.get(0);
        }
    }

    /**
     * Only extras whose appName matches one fixed name (case-insensitive) count as an internal
     * request. Any other appName, a missing appName or no extras at all are handled as an external
     * deep link.
     */
    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String senderPackageName = bundle.getString("appName", "");
            if (!StringUtils.isEmpty(senderPackageName) && senderPackageName.equalsIgnoreCase("PayApp")) {
                fromExternalApp = false;
                setupAccountSelection();
            }else {
                fromExternalApp = true;
                populateFromIntent(intent);
            }
        }else {
            fromExternalApp = true;
            populateFromIntent(intent);
        }
    }

    /**
     * POSTs the customer id and the encoded MSISDN. On SUCCESS, each returned field is decrypted
     * with ModelCipher and stored in SecureSettings, and the flow continues with
     * launchMobileVerification. Because UPI_DEK is stored here, startAccountSetup skips this fetch
     * on later runs. A non-success status, a decryption exception or a network error only
     * dismisses the spinner, without a message.
     */
    private void fetchUpiConfig(final AccountModel model) {

        UserData userData = UserDataManager.getInstance().getUserData();
        final String msisdn = userData.getMsisdn();
        ProtoUPIData.Request.Builder builder = ProtoUPIData.Request.newBuilder();
        builder.setCustomerId(userData.getCustomerId());
        builder.setMsisdn(UpiUtils.encodeData(msisdn));
        final ProtoUPIData.Request request = builder.build();
        Request<ProtoUPIData.Response> protoRequest = new ProtoRequest<>(Request
                .Method.POST, "https://m.payapp.example/app_server/customer/getUpiAppData", request, ProtoUPIData.Response
                .getDefaultInstance(), new Response.Listener<ProtoUPIData.Response>() {
            @Override
            public void onResponse(ProtoUPIData.Response response) {
                if (response.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                    try {
                        ModelCipher cipher = ModelCipher.getInstance();
                        SecureSettings preferences = SecureSettings.getInstance();

                        preferences.putString("UPI_PSP_URL", cipher.decrypt(response.getPspUrl()));
                        preferences.putString("UPI_BANK_ID", cipher.decrypt(response.getBankId()));
                        preferences.putString("UPI_CHANNEL", cipher.decrypt(response.getChannel()));
                        preferences.putString("UPI_MERCHANT_ID", cipher.decrypt(response.getMerchantID()));
                        preferences.putString("UPI_ORG_ID", cipher.decrypt(response.getOrgId()));
                        preferences.putString("UPI_PSP_LONG_CODE", cipher.decrypt(response.getPspLongCode()));
                        preferences.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));

                        // The sub-merchant id is stored only when the response has one, so an
                        // empty value does not overwrite a stored id.
                        if (!response.getSubMerchantID().isEmpty())
                            preferences.putString("UPI_SUB_MERCHNAT_ID", cipher.decrypt(response.getSubMerchantID()));

                        preferences.putString("UPI_TERMINAL_ID", cipher.decrypt(response.getTerminalID()));
                        preferences.putString("UPI_TERMINAL_PSW", cipher.decrypt(response.getTerminalPassword()));
                        // Keeps the DEK both in its received form and decrypted;
                        // launchPaymentActivity reads the decrypted UPI_DEK.
                        preferences.putString("UPI_ENCRYPTED_DEK", response.getDek());
                        preferences.putString("UPI_DEK", cipher.decrypt(response.getDek()));
                        preferences.putString("UPI_KEK", cipher.decrypt(response.getKek()));
                        preferences.putString("UPI_PERSON_CODE", cipher.decrypt(response.getCode().getPersonCode()));
                        preferences.putString("UPI_ENTITY_CODE", cipher.decrypt(response.getCode().getEntityCode()));
                        // Without a non-empty app id in the response, a fixed default string is
                        // stored; launchPaymentActivity uses that same string when the key is
                        // absent.
                        if (response.hasAppId() && !TextUtils.isEmpty(response.getAppId())) {
                            preferences.putString("UPI_APP_ID", cipher.decrypt(response.getAppId()));
                        }else {
                            preferences.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                        }
                        launchMobileVerification(model);
                    } catch (Exception ex) {
                        if (!isFinishing() && (progressDialog != null && progressDialog.isShowing()))
                            progressDialog.dismiss();
                    }
                } else {
                    if (!isFinishing() && (progressDialog != null && progressDialog.isShowing()))
                        progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isFinishing() && (progressDialog != null && progressDialog.isShowing()))
                    progressDialog.dismiss();
            }
        });
        // Tagging the request with this activity lets pending requests be cancelled by tag.
        protoRequest.setTag(this);
        // 70-second timeout with zero retries, so the POST is never resent automatically.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

}
