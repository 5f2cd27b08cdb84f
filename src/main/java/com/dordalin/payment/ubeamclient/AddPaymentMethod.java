/*
 * An add-payment-method screen that starts on a card fragment, a bank account (MMID) form or the
 * list of UPI banks, depending on the launch extras. Bank form input is checked against the
 * selected bank's field rules and passed to an MmidPresenter. The resulting SMS and MMID events
 * come back through the listener callbacks. Picking a UPI bank sends the user to a UPI library
 * activity chosen from flags in SecureSettings, sometimes after a server SIM check. Receivers are
 * registered in onCreate and unregistered in onDestroy; only the SMS-sent receiver is also
 * registered again in onResume. The isActive flag, cleared in onPause, keeps dialogs and toasts
 * from appearing while the screen is paused.
 */
package com.dordalin.payment.ubeamclient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;


import com.jaldelor.upilibrary.UPICreateProfileActivity;
import com.jaldelor.upilibrary.UPICreateVpaActivity;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.UPIRegisterAccountActivity;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.FetchCallback;
import com.dordalin.payment.ubeamclient.account.MmidPresenter;
import com.dordalin.payment.ubeamclient.account.MmidView;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.AddCreditCardFragment;
import com.dordalin.payment.ubeamclient.fragment.AddUPISupportedBank;
import com.dordalin.payment.ubeamclient.fragment.FragmentCallbacks;
import com.dordalin.payment.ubeamclient.fragment.MmidFragment;
import com.dordalin.payment.ubeamclient.fragment.MmidWaitFragment;
import com.dordalin.payment.ubeamclient.fragment.WebViewDialogFragment;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.broadcastlisteners.BackStackClearReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.ChangeSimReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.RegisterAccountReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.VpaCreatedReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BankFieldModel;
import com.dordalin.upay.protocol.ProtoUpiRegistrationSimCheck;

import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.PasscodeListener;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host activity for the add-account flows. It receives passcode, MMID, fragment, fetch, SMS-sent
 * and card callbacks, and turns each into a fragment change, a dialog or a new activity.
 */
public class AddPaymentMethod extends LoginProtectedActivity implements PasscodeListener, MmidWaitFragment.MmidListener,
        FragmentCallbacks, FetchCallback,
        SentBroadcastReceiver.SentListener, AddCreditCardFragment.Callbacks {
    private static final String classTag = AddPaymentMethod.class.getSimpleName();
    private static final String TAG = AddPaymentMethod.class.getSimpleName();
    /**
     * Built in onCreate. submitBankFields starts it with validated field values, and
     * onMmidReceived forwards each received MMID to it.
     */
    private MmidView presenter;
    private View progressView;
    /**
     * Set true in onCreate and onResume and false in onPause. Timeout, SMS failure, invalid MMID
     * and showToast only show UI while it is true.
     */
    private boolean isActive = false;
    /**
     * Starts false. It is set only by a SUCCESS response from the SIM check in registerUpiAccount,
     * so routeUpiSetup branches that skip the server send whatever an earlier check in this
     * instance left.
     */
    private boolean onlyUcNumberAllowed;
    /**
     * Saved by addBankCardAccountClicked so submitBankFields can still pass the clicked view to
     * the presenter when it runs later, after the permission result.
     */
    private View bankCardView;
    /**
     * Card fragment shown for every tabIndex other than 1 or 2. It gets tabIndex as an argument
     * and the tag "defaultFragment".
     */
    AddCreditCardFragment defaultFragment = new AddCreditCardFragment();

    /**
     * Starts as -1 and is read from the "tabIndex" launch extra. The library-return extras may
     * override it. It picks the first screen, it is forwarded to the bank list and the card
     * fragment, and it decides whether back pops the stack or finishes.
     */
    private int tabIndex = -1;
    /**
     * Null whenever it is not registered. registerSentReceiver tests this, so the calls from
     * onCreate and onResume register it only once, and unregisterSentReceiver sets it back to
     * null.
     */
    private SentBroadcastReceiver sentReceiver;

    /**
     * These four receivers are registered through LocalBroadcastManager, so they only get
     * broadcasts sent inside this app.
     */
    private BroadcastReceiver vpaCreatedReceiver = new VpaCreatedReceiver();
    private BroadcastReceiver backStackClearReceiver = new BackStackClearReceiver();
    private BroadcastReceiver registerAccountReceiver = new RegisterAccountReceiver();
    private BroadcastReceiver changeSimReceiver = new ChangeSimReceiver();
    private ProgressDialog progressDialog;
    private final IntentFilter setUpiPinFilter = new IntentFilter("SET_UPI_PIN_ACTION");
    /**
     * When a SET_UPI_PIN_ACTION broadcast arrives, the stored UPI account with the given masked
     * number is looked up. If it is found, its extra data is saved again. The "mbeba" entry is set
     * to "Y" only when the stored ifsc matches the broadcast ifsc, ignoring case.
     */
    private final BroadcastReceiver setUpiPinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String accountNumber = intent.getStringExtra("maskedAccountNumber");
            String accountIfsc = intent.getStringExtra("ifsc");
            AccountModel accountModel = AccountModel.findByNumberAndType(accountNumber, AccountMasterModel.AccountType
                    .UPI);
            if (accountModel != null) {
                Map<String, Object> extraData = accountModel.getDecryptedExtraData();
                // For example, a stored "ABCD0001" and a broadcast "abcd0001" match and set the
                // flag. A missing stored ifsc leaves the data unchanged, but it is still saved.
                if (extraData.get("ifsc") != null && extraData.get("ifsc").toString().equalsIgnoreCase(accountIfsc)) {
                    extraData.put("mbeba", "Y");
                }
                accountModel.setExtraData(extraData);
                accountModel.save();
            }
        }
    };

    /**
     * Called once the presenter has fetched what it needs. The container's current fragment is
     * replaced by the MMID wait fragment.
     */
    @Override
    public void onFetched() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MmidWaitFragment()).commit();
    }

    /**
     * Check for network connectivity before proceeding
     */
    private boolean checkNetworkConnectivity() {
        // Returns true when a network is available. Otherwise it shows a no-internet dialog and
        // returns false; the dialog is skipped if the activity is finishing. onCreate ignores the
        // result, so the screen loads either way.
        boolean isConnected = new NetworkChecker(this).isNetworkAvailable();
        if (!isConnected) {
            if (!isFinishing()) {
                String mNegBtn = getResources().getString(R.string.cancel);
                String mPositiveBtn = getResources().getString(R.string.Okay);
                MaterialDialog.Builder mBuilder1 = new MainThreadDialogFactory(this);
                mBuilder1.title(getResources().getString(R.string.header_no_internet_connectivity));
                mBuilder1.content(getResources().getString(R.string.message_no_internet_connection));
                mBuilder1.positiveText(mPositiveBtn);
                mBuilder1.negativeText(mNegBtn);
                mBuilder1.iconRes(R.drawable.error);
                // The positive callback is empty, so both buttons simply close the dialog.
                mBuilder1.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                    }
                });
                mBuilder1.show();
            }
            return false;
        }


        return true;
    }

    /**
     * Click entry point for the bank form. The form is submitted right away if RECEIVE_SMS is
     * already granted. Otherwise the permission is requested with code 123, and
     * onRequestPermissionsResult resumes the submit.
     */
    public void addBankCardAccountClicked(View view) {
        bankCardView = view;
        if (UIUtil.hasReceiveSmsPermission(getContext()))
            submitBankFields();
        else ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 123);
    }

    /**
     * Reads the bank picked in the spinner. Its required fields come as comma-separated
     * "fieldId:length" pairs, and each pair uses the next of the three EditTexts in order. A known
     * field must be exactly that length and all digits. The first failure clears that field and
     * returns without calling the presenter. With "acct:4", input "123" fails the length check and
     * "12a4" fails the digit check.
     */
    private void submitBankFields() {
        int[] etids = {R.id.bank_field1, R.id.bank_field2, R.id.bank_field3};
        Spinner spinner = findViewById(R.id.f_addaccount_input_bankname);
        AccountMasterModel accountMasterModel = (AccountMasterModel) spinner.getSelectedItem();
        if (accountMasterModel != null) {

            String reqFields = accountMasterModel.getRequiredFields();
            // fIndex advances for every pair, including pairs whose field id has no
            // BankFieldModel. Those still use up an EditText but are neither checked nor added to
            // accountDetails.
            String[] requiredFields = reqFields.split(",");
            Map<String, String> accountDetails = new HashMap<String, String>();
            int fIndex = 0;
            for (String extraField : requiredFields) {
                String[] details = extraField.split(":");
                EditText etid = findViewById(etids[fIndex++]);
                BankFieldModel bankFieldModel = BankFieldModel.findByFieldId(details[0]);
                Logger.info(TAG, "bankField = " + bankFieldModel);
                if (bankFieldModel != null) {
                    String fieldValue = etid.getText().toString();
                    accountDetails.put(bankFieldModel.getFieldId(), fieldValue);
                    Pattern pattern = Pattern.compile("\\d+");
                    Matcher matcher = pattern.matcher(fieldValue);
                    // The text passed to makeText is replaced by setText, so the user sees the
                    // "You have entered less than" message. That message also appears when the
                    // input is too long.
                    if (fieldValue.length() != Integer.parseInt(details[1])) {
                        String digits = details[1];
                        Toast toast = Toast.makeText(this, "Last " + digits + " digits of account number are required", Toast.LENGTH_SHORT);
                        toast.setText("You have entered less than " + digits + " digits.Please enter last " + digits + " digits of your " + bankFieldModel.getFieldName() + " number.");
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        etid.setText("");
                        return;
                    }
                    // Reached only after the length matched. A value with any non-digit in it is
                    // cleared and stops the submit.
                    if (!matcher.matches()) {
                        showToast("Please enter digits only.");
                        etid.setText("");
                        return;
                    }
                }
            }
            // fIndex - 1 is the last EditText used by the loop. Its window token is used to hide
            // the keyboard before the presenter starts.
            EditText etid = findViewById(etids[fIndex - 1]);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etid.getWindowToken(), 0);
            presenter.start(bankCardView, accountMasterModel, accountDetails);
        }
    }

    /**
     * Subscribes to REGISTER_ACCOUNT_ACTION through LocalBroadcastManager. onCreate calls it once,
     * and unregisterRegisterAccountReceiver undoes it in onDestroy.
     */
    private void registerAccountReceiverFilter() {

        LocalBroadcastManager.getInstance(this).registerReceiver(registerAccountReceiver,
                new IntentFilter("REGISTER_ACCOUNT_ACTION"));
    }

    private void registerChangeSimReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(changeSimReceiver,
                new IntentFilter("CHANGE_SIM_ACTION"));
    }

    private void registerBackStackClearReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(backStackClearReceiver,
                new IntentFilter("com.jaldelor.upilibrary.action.BACK_STACK_CLEAR_ACTION"));
    }

    /**
     * Unlike the other receivers, this one is registered on the Context rather than with
     * LocalBroadcastManager. It must therefore be removed with unregisterReceiver, as
     * unregisterSentReceiver does.
     */
    private void registerSentReceiver() {
        Logger.info(TAG, "setting sentbr which is now = " + sentReceiver);
        if (sentReceiver == null) {
            sentReceiver = new SentBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver.SENT_ACTION");
            registerReceiver(sentReceiver, intentFilter);
        }
        Logger.info(TAG, "after registering sentbr = " + sentReceiver);
    }

    private void registerVpaCreatedReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(vpaCreatedReceiver,
                new IntentFilter("com.jaldelor.upilibrary.action.VPA_CREATED_ACTION"));
    }

    /**
     * Local receivers are removed through the same LocalBroadcastManager instance that registered
     * them. The null check only guards the call.
     */
    private void unregisterRegisterAccountReceiver() {

        if (registerAccountReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(registerAccountReceiver);
    }

    private void unregisterChangeSimReceiver() {

        if (changeSimReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(changeSimReceiver);
    }

    private void unregisterBackStackClearReceiver() {

        if (backStackClearReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(backStackClearReceiver);
    }

    private void unregisterVpaCreatedReceiver() {

        if (vpaCreatedReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(vpaCreatedReceiver);
    }



    /**
     * Sets up the toolbar, presenter and receivers before it chooses the first screen. That way a
     * fragment or the bank list opened below already has its broadcasts wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaccount);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.f_nav_addaccount_bank);
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @TargetApi(16)
                    @Override
                    public void onClick(View view) {
                        // Up navigation goes explicitly to the UPay main activity instead of using
                        // the back stack.
                        navigateUpToFromChild(AddPaymentMethod.this, Intent.makeMainActivity(new ComponentName(
                                AddPaymentMethod.this, UPay.class)));
                    }
                }
        );
        progressView = findViewById(R.id.add_account_progress);
        // The screen is kept on while this activity is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        presenter = new MmidPresenter(this, this);
        presenter.onCancelled();
        isActive = true;
        registerSentReceiver();
        registerVpaCreatedReceiver();
        registerBackStackClearReceiver();
        registerAccountReceiverFilter();
        registerChangeSimReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(setUpiPinReceiver,
                setUpiPinFilter);
        checkNetworkConnectivity();
        // If BACK_FROM_LIBRARY is set without ADD_CARD, tabIndex becomes 1 and the bank list
        // opens. The method then returns early, skipping the analytics event. With ADD_CARD it
        // forces tab 0, which shows the card fragment.
        boolean fromLibrary = getIntent().getBooleanExtra("BACK_FROM_LIBRARY", false);
        boolean isAddCard = getIntent().getBooleanExtra("ADD_CARD", false);

        tabIndex = getIntent().getIntExtra("tabIndex", -1);

        if (fromLibrary) {
            if (!isAddCard) {
                tabIndex = 1;
                onSeeOtherBanks();
                return;
            } else {
                tabIndex = 0;
            }
        }

        // Tab 1 means the other-banks list and tab 2 the bank account form. Any other value,
        // including the default -1, shows the card fragment with that index.
        if (tabIndex == 1) {
            onSeeOtherBanks();
        } else if (tabIndex == 2) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MmidFragment()).commit();
        } else {
            Bundle accountBundle = new Bundle();
            // The card fragment receives the same tabIndex, for example -1 when none was given.
            accountBundle.putInt("tabIndex", tabIndex);
            defaultFragment.setArguments(accountBundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, defaultFragment, "defaultFragment");
            fragmentTransaction.commit();
            Analytics.trackEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "SHOWN");
        }

    }


    /**
     * When the fragment back stack has entries, back pops one entry only if the screen was opened
     * without a tab (tabIndex -1). With a tab such as 2 it finishes the activity. With an empty
     * stack it uses the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (tabIndex == -1)
                getSupportFragmentManager().popBackStack();
            else
                finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Undoes each registration made in onCreate. The sent receiver goes through
     * unregisterSentReceiver, which skips it if it is already null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSentReceiver();
        unregisterVpaCreatedReceiver();
        unregisterBackStackClearReceiver();
        unregisterRegisterAccountReceiver();
        unregisterChangeSimReceiver();
        if (setUpiPinReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(setUpiPinReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The action bar home item goes through onBackPressed, so it follows the same
        // pop-or-finish rule.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, timeouts and SMS failures arriving in the background produce no dialog.
        isActive = false;
        Logger.info("LOGOFF", "Add Payment Method:Calling On Pause");
    }

    /**
     * Handles only request code 123, the RECEIVE_SMS request from addBankCardAccountClicked. A
     * grant submits the bank fields using the saved bankCardView. A denial shows a permission
     * dialog. If a rationale should be shown, its positive button asks again. Otherwise its
     * positive button opens the app settings. Either negative button only dismisses.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    submitBankFields();
                } else {
                    // We will show the deny screen

                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    // A single SMS permission item goes into the list. Both dialog variants get
                    // it, but they pass different final flags to showPermissionDialog.
                    permissionItems.add(new PermissionItem(getString(R.string.permission_title_sms), getString(R.string.permission_message_sms), PermissionItem.PermissionType.SMS));

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)) {
                        UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                ActivityCompat.requestPermissions(AddPaymentMethod.this, new String[]{Manifest.permission.RECEIVE_SMS}, 123);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                UIUtil.dismissPermissionDialog();
                            }
                        }, false);

                    } else {
                        UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(AddPaymentMethod.this);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);
                    }

                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    @Override
    protected void onResume() {
        // Hides the progress view that onSeeOtherBanks turned on, so returning from the bank list
        // does not leave it showing.
        if (progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
        isActive = true;
        super.onResume();
        // Runs again on every resume. The null check in registerSentReceiver makes it do nothing
        // while the receiver is still registered.
        registerSentReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onSeeOtherBanks() {

        progressView.setVisibility(View.VISIBLE);
        Intent otherBankIntent = new Intent(this, AddUPISupportedBank.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("dataBoolean", getIntent().getBooleanExtra("sendMoneyContext", false));
        bundle.putInt("tabIndex", tabIndex);
        if (getIntent() != null && getIntent().hasExtra("debitCardBankName"))
            bundle.putString("debitCardBankName", getIntent().getStringExtra("debitCardBankName"));
        otherBankIntent.putExtra("dataBundle", bundle);
        startActivity(otherBankIntent);

    }


    @Override
    public void onTimeout() {
        if (isActive) {
            Logger.info(TAG, " mmid timed out");
            String header = getResources().getString(R.string.smsnotcomingheader);
            String message = getResources().getString(R.string.smsnotcomingbody);
            String mPositiveBtn = getResources().getString(R.string.btn_setup_error);
            String mNegBtn = getResources().getString(R.string.cancel);
            MaterialDialog.Builder mBuilder1 = new MainThreadDialogFactory(this);
            mBuilder1.title(header);
            mBuilder1.content(message);
            mBuilder1.positiveText(mPositiveBtn);
            mBuilder1.negativeText(mNegBtn);
            mBuilder1.iconRes(R.drawable.error);
            mBuilder1.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    onBackPressed();
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    onBackPressed();
                }
            });
            mBuilder1.show();
        }
    }

    @Override
    public void onMessageSent(boolean result) {
        Logger.info(TAG, "msgsent called with result = " + result);
        if (!result) {
            String header = getResources().getString(R.string.smsSendingFailed);
            String message = getResources().getString(R.string.smsSendingFailedBody);
            String mPositiveBtn = getResources().getString(R.string.Okay);
            if (isActive) {

                MaterialDialog.Builder mBuilder1 = new MainThreadDialogFactory(this);
                mBuilder1.title(header);
                mBuilder1.content(message);
                mBuilder1.positiveText(mPositiveBtn);
                mBuilder1.iconRes(R.drawable.error);
                mBuilder1.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        onBackPressed();
                    }
                });
                mBuilder1.show();
            }
        }
    }

    @Override
    public void onMmidReceived(String mmid, long bankId) {
        Logger.info(TAG, "MMID Recieved " + mmid + " for bank " + bankId);
        presenter.onInputReceived(mmid, bankId);

    }

    @Override
    public void onInvalidMmidReceived(Long idLong) {
        onBackPressed();
        Logger.info(TAG, "invalidMmidRecieved");
        if (isActive) {
            Logger.info(TAG, " mmid timed out");
            showChangelog(idLong);
        }

    }

    @Override
    public void onBankSelected(Bundle buddleData) {
        routeUpiSetup(buddleData.getString("bankName"), buddleData.getString("bankIIN"));
    }

    /**
     * Chooses the next UPI step from stored flags. With profile and VPA created, a non-empty
     * UPI_MODULUS plus a matching bank-name prefix leads to the server check in register mode;
     * otherwise UPIRegisterAccountActivity opens. A profile without a VPA opens
     * UPICreateVpaActivity. With no profile, a verified device opens UPICreateProfileActivity, and
     * an unverified one gets the server check in non-register mode.
     */
    private void routeUpiSetup(String bankName, String bankIIN) {
        ((DordaLinApplication) getApplication()).setActive(true);

        boolean isAccountExist;

        // Having any stored UPI account makes this true. The flag goes to every next step as
        // UPI_ACCOUNT_EXIST.
        List<AccountModel> upiAccountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);

        if (upiAccountModels != null && upiAccountModels.size() > 0) {
            isAccountExist = true;
        } else {
            isAccountExist = false;
        }

        ((DordaLinApplication) getApplication()).setActive(true);
        // The application-level flag follows the sendMoneyContext launch extra and is reset to
        // false when the extra is absent.
        if (getIntent() != null && getIntent().getBooleanExtra("sendMoneyContext", false))
            DordaLinApplication.getInstance().setNetworkAvailable(true);
        else DordaLinApplication.getInstance().setNetworkAvailable(false);
        SecureSettings sharedPreferences = SecureSettings.getInstance();
        boolean isProfileCreated = sharedPreferences.getBoolean("upi_is_profile_created", false);
        boolean isDeviceVerified = sharedPreferences.getBoolean("IS_DEVICE_VERIFIED", false);
        boolean isVpaCreated = sharedPreferences.getBoolean("upi_is_vpa_created", false);
        // Each stored string is used only when it is non-empty, so an unset or empty value reaches
        // the intents as null, not as "".
        String vpa = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("CREATED_VPA", "")))
            vpa = sharedPreferences.getString("CREATED_VPA", "");

        String keyCode = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("UPI_KEY_CODE", "")))
            keyCode = sharedPreferences.getString("UPI_KEY_CODE", "");

        String keyIndex = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("UPI_KEY_INDEX", "")))
            keyIndex = sharedPreferences.getString("UPI_KEY_INDEX", "");

        String uidNumber = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("returned_number", "")))
            uidNumber = sharedPreferences.getString("returned_number", "");

        String deviceId = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("DEVICE_ID", "")))
            deviceId = sharedPreferences.getString("DEVICE_ID", "");

        String upiHandle = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("UPI_HANDLE", "")))
            upiHandle = sharedPreferences.getString("UPI_HANDLE", "");

        String smsMessage = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("sms_message", "")))
            smsMessage = sharedPreferences.getString("sms_message", "");

        String pspLongCode = null;
        if (StringUtils.isNotEmpty(sharedPreferences.getString("UPI_PSP_LONG_CODE", "")))
            pspLongCode = sharedPreferences.getString("UPI_PSP_LONG_CODE", "");

        if (isProfileCreated) {
            if (isVpaCreated) {

                // The default is null. isNotEmpty treats null and "" alike, so either one sends
                // the flow to UPIRegisterAccountActivity.
                String bankModulus = sharedPreferences.getString("UPI_MODULUS", null);
                if (StringUtils.isNotEmpty(bankModulus) && bankName.startsWith("idfc")) {
                    boolean dualSim = false;
                    // If SIM access fails, the error is logged and dualSim stays false, so the
                    // flow continues as single-SIM.
                    try {
                        dualSim = SimUtil.hasDualSim(getContext());
                    } catch (SimAccessException e) {
                        Logger.info(classTag, e.toString());
                    }
                    registerUpiAccount(true, bankName, bankIIN, dualSim, pspLongCode, keyCode, keyIndex, uidNumber, deviceId, upiHandle, vpa, isAccountExist);
                } else {
                    Intent upiIntent = new Intent(getContext(), UPIRegisterAccountActivity.class);

                    upiIntent.putExtra("upi_bank_selected", bankName);
                    upiIntent.putExtra("upi_selected_bank_iin", bankIIN);
                    upiIntent.putExtra("UPI_KEY_CODE", keyCode);
                    upiIntent.putExtra("UPI_KEY_INDEX", keyIndex);
                    upiIntent.putExtra("returned_number", uidNumber);
                    upiIntent.putExtra("DEVICE_ID", deviceId);
                    upiIntent.putExtra("UPI_HANDLE", upiHandle);
                    upiIntent.putExtra("UPI_VPA", vpa);
                    upiIntent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                    upiIntent.putExtra("UPI_ACCOUNT_EXIST", isAccountExist);
                    upiIntent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);
                    // The shared extras from UpiUtils are added last, after the per-screen extras.
                    UpiUtils.putUpiExtras(upiIntent);
                    startActivity(upiIntent);
                }

            } else {
                Intent upiIntent = new Intent(getContext(), UPICreateVpaActivity.class);
                upiIntent.putExtra("upi_bank_selected", bankName);
                upiIntent.putExtra("upi_selected_bank_iin", bankIIN);
                upiIntent.putExtra("UPI_KEY_CODE", keyCode);
                upiIntent.putExtra("UPI_KEY_INDEX", keyIndex);
                upiIntent.putExtra("returned_number", uidNumber);
                upiIntent.putExtra("DEVICE_ID", deviceId);
                upiIntent.putExtra("UPI_HANDLE", upiHandle);
                upiIntent.putExtra("UPI_ACCOUNT_EXIST", isAccountExist);
                upiIntent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                upiIntent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);
                UpiUtils.putUpiExtras(upiIntent);
                startActivity(upiIntent);
            }
        } else {
            // The dual-SIM probe runs for both no-profile paths. Its result goes into the profile
            // intent or into registerUpiAccount.
            boolean dualSim = false;
            try {
                dualSim = SimUtil.hasDualSim(getContext());
            } catch (SimAccessException e) {
                Logger.info(classTag, e.toString());
            }
            if (isDeviceVerified) {

                Intent upiIntent = new Intent(getContext(), UPICreateProfileActivity.class);
                upiIntent.putExtra("upi_bank_selected", bankName);
                upiIntent.putExtra("upi_selected_bank_iin", bankIIN);
                upiIntent.putExtra("upi_is_dual_sim", dualSim);
                upiIntent.putExtra("returned_number", uidNumber);
                upiIntent.putExtra("DEVICE_ID", deviceId);
                upiIntent.putExtra("sms_received", smsMessage);
                upiIntent.putExtra("UPI_ACCOUNT_EXIST", isAccountExist);
                upiIntent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                UpiUtils.putUpiExtras(upiIntent);
                startActivity(upiIntent);

            } else {
                registerUpiAccount(false, bankName, bankIIN, dualSim, pspLongCode, keyCode, keyIndex, uidNumber, deviceId, upiHandle, vpa, isAccountExist);
            }
        }
    }

    /**
     * Shows the blocking progress dialog with the given message.
     *
     * @param message
     */
    private void showAddUpiAccountDialog(final String message) {
        // The dialog is created on first use and reused afterwards. It cannot be cancelled by the
        // user, so it stays up until a response handler in registerUpiAccount cancels it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }


        // Setting the message and showing the dialog are posted to the UI thread, so this method
        // can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });
    }

    private void showToast(String mStr) {
        // Messages are dropped while the activity is paused.
        if (isActive) {


            Toast toast = Toast.makeText(this, mStr, Toast.LENGTH_SHORT);
            toast.setText(mStr);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * After unregistering, it sets the field to null so a later registerSentReceiver creates and
     * registers a new receiver.
     */
    public void unregisterSentReceiver() {
        Logger.info(TAG, "smsSentBR = " + sentReceiver);
        if (sentReceiver != null) {
            Logger.info(TAG, "setting sentbr null");
            unregisterReceiver(sentReceiver);
            sentReceiver = null;
        }
    }

    /**
     * Posts a SIM-check request containing the customer id (0 when there is no user data), the
     * device serial and the bank, with a progress dialog showing. On SUCCESS it stores
     * onlyUcNumberAllowed and opens UPIMobileVerificationActivity; register mode also passes the
     * key, device, handle and VPA extras and UPI_MOVE_TO_REGISTER. STOP_FLOW shows the server's
     * message or a toast, and FAILED shows a toast.
     */
    private void registerUpiAccount(final boolean moveToRegister, final String bankName, final String bankIIN, final boolean dualSim,
                                    String pspLongCode, String keyCode, String keyIndex, String uidNumber, String deviceId, String upiHandle, final String vpa, final boolean isAccountExist) {
        UserData userData = UserDataManager.getInstance().getUserData();
        int customerId = (userData != null) ? userData.getCustomerId() : 0;
        String msisdn = (userData != null) ? userData.getMsisdn() : "";
        final String deviceSerial = DeviceInfo.getDeviceSerial(this);


        final ProtoUpiRegistrationSimCheck.Request request = ProtoUpiRegistrationSimCheck.Request.newBuilder()
                .setCustomerId(customerId)
                .setDeviceId(deviceSerial)
                .setBankName(bankName)
                .setBankIIN(bankIIN)
                .build();
        showAddUpiAccountDialog("Please wait...");
        ProtoRequest<ProtoUpiRegistrationSimCheck.Response> upiRegRequest = new ProtoRequest<ProtoUpiRegistrationSimCheck.Response>(Request.Method.POST, "https://m.payments.example/payment_server/customer/check_upi_registration", request, ProtoUpiRegistrationSimCheck.Response.getDefaultInstance()
                , new Response.Listener<ProtoUpiRegistrationSimCheck.Response>() {
            @Override
            public void onResponse(ProtoUpiRegistrationSimCheck.Response response) {
                // Every response path cancels the dialog first, unless the activity is finishing.
                // A status other than the three handled ones only closes the dialog.
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }

                if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.SUCCESS)) {
                    onlyUcNumberAllowed = response.getOnlyUcNumberAllowed();
                    // The value is also saved in SecureSettings, so it outlives this activity
                    // instance.
                    SecureSettings.getInstance().putBoolean("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);

                    if (moveToRegister) {
                        Intent regMobileIntent = new Intent(getContext(), UPIMobileVerificationActivity.class);
                        regMobileIntent.putExtra("upi_bank_selected", bankName);
                        regMobileIntent.putExtra("upi_selected_bank_iin", bankIIN);
                        regMobileIntent.putExtra("upi_is_dual_sim", dualSim);
                        regMobileIntent.putExtra("UPI_PSP_LONG_CODE", pspLongCode);
                        regMobileIntent.putExtra("UPI_ACCOUNT_EXIST", isAccountExist);

                        regMobileIntent.putExtra("UPI_KEY_CODE", keyCode);
                        regMobileIntent.putExtra("UPI_KEY_INDEX", keyIndex);
                        regMobileIntent.putExtra("returned_number", uidNumber);
                        regMobileIntent.putExtra("DEVICE_ID", deviceId);
                        regMobileIntent.putExtra("UPI_HANDLE", upiHandle);
                        regMobileIntent.putExtra("UPI_VPA", vpa);
                        regMobileIntent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());

                        regMobileIntent.putExtra("UPI_MOVE_TO_REGISTER", true);
                        regMobileIntent.putExtra("APP_VERSION", "1.10.52");
                        regMobileIntent.putExtra("APP_VERSION_CODE", String.valueOf(366));
                        regMobileIntent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);

                        UpiUtils.putUpiExtras(regMobileIntent);
                        startActivity(regMobileIntent);
                    } else {
                        Intent regMobileIntent = new Intent(getContext(), UPIMobileVerificationActivity.class);
                        regMobileIntent.putExtra("upi_bank_selected", bankName);
                        regMobileIntent.putExtra("upi_selected_bank_iin", bankIIN);
                        regMobileIntent.putExtra("upi_is_dual_sim", dualSim);
                        regMobileIntent.putExtra("UPI_PSP_LONG_CODE", pspLongCode);
                        regMobileIntent.putExtra("UPI_ACCOUNT_EXIST", isAccountExist);
                        regMobileIntent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", DordaLinApplication.getInstance().isLogoutPending());
                        regMobileIntent.putExtra("APP_VERSION", "1.10.52");
                        regMobileIntent.putExtra("APP_VERSION_CODE", String.valueOf(366));
                        regMobileIntent.putExtra("ONLY_UC_NUMBER_ALLOWED", onlyUcNumberAllowed);

                        UpiUtils.putUpiExtras(regMobileIntent);
                        startActivity(regMobileIntent);
                    }

                } else if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.STOP_FLOW)) {
                    // A server header detail is shown in a dialog using the server's header.
                    // Without one, a generic toast is shown.
                    if (response.getMessageContent().hasHeaderDetail()) {
                        showErrorDialog(response.getMessageContent().getHeader(), response.getMessageContent().getHeaderDetail(), "ok");
                    } else {
                        Toast.makeText(getContext(), "Unable to process the request", Toast.LENGTH_LONG).show();
                    }
                } else if (response.getStatus().equals(ProtoUpiRegistrationSimCheck.Response.STATUS_CODES.FAILED)) {
                    Toast.makeText(getContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or parse error closes the dialog and shows a toast. The application
                // context is used for the toast.
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                Toast.makeText(getApplicationContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }

        });
        // A 70000 ms timeout with 0 retries and a 0.0 backoff multiplier means one attempt that
        // waits up to 70 seconds.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(70000,
                0,
                0.0F);
        // The request is always queued against the production server environment.
        VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(upiRegRequest, retryPolicy);
    }

    /**
     * Shows the web view dialog for the given id in the accent colour. It uses the tag "changelog"
     * in this activity's fragment manager.
     */
    private void showChangelog(Long idLong) {

        WebViewDialogFragment mWebViewFragment = WebViewDialogFragment.newInstance(false, getResources().getColor(R.color.colorAccent), idLong);
        mWebViewFragment.show(getSupportFragmentManager(), "changelog");
    }

    /**
     * On API 21 and later the builder uses the app's AppCompat dialog style. The single button
     * only dismisses the dialog, leaving the flow where it stopped.
     */
    private void showErrorDialog(String title, String error, String buttonText) {

        AlertDialog.Builder adb = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            adb = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        else
            adb = new AlertDialog.Builder(getContext());
        adb.setMessage(error);
        adb.setTitle(title);
        adb.setIcon(R.drawable.ic_failed);
        adb.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        adb.create().show();
    }

    /**
     * Returns the activity itself. Code inside anonymous listeners uses it where `this` would
     * refer to the listener.
     */
    public Context getContext() {
        return this;
    }
}
