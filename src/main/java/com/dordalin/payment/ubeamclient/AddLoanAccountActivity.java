/*
 * Collects a bank account number, an optional holder name and an IFSC code for a loan, checks them
 * against limits carried in the bank info sent by the server, and submits them for verification.
 * onCreate reads the bank info and loan identifiers from the "dataBundle" extra and turns them
 * into display and validation settings, which initViews applies to the widgets. A tap on the add
 * button runs validateInputs and, if it passes, addLoanAccount, which encrypts the account number
 * and posts a verify request. A verified account leads to fetchBankAndAccounts, whose success
 * opens LendingActivity with the refreshed account list. The progressShowing flag is shared across
 * all these callbacks so that the progress dialog is shown once and hidden once.
 */
package com.dordalin.payment.ubeamclient;

import org.apache.commons.codec.DecoderException;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoAddAccountLending;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails.Response.BankInfo.AccountDetail.AccountNumberType;

import com.android.volley.Request;
import com.android.volley.Response;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import org.apache.commons.lang3.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.regex.Pattern;

/**
 * A single onClick handles the IFSC lookup link, the add button and the change-bank link.
 */
public class AddLoanAccountActivity extends LoginProtectedActivity implements View.OnClickListener {


    private Toolbar toolbar17;
    private Bundle dataBundle;
    private ImageView bankIconImageView;
    private TextView bankNameTextView;
    private TextInputLayout ifscInputLayout;
    private TextInputLayout accountHolderInputLayout;
    private TextView ifscCodeInfoTextView;
    private TextView addAccountButton;
    private TextView changeBankTextView;
    private EditText ifscEditText,accountHolderNameEditText,accountNumberEditText;
    /**
     * Boxed flag that onCreate assigns only when dataBundle is present. initViews and onClick
     * unbox it, so the bundle must exist before either of them runs.
     */
    private Boolean useDefaultIfsc;
    private Boolean askAccountName;
    private static final String TAG = AddLoanAccountActivity.class.getSimpleName();
    private ProtoLoanBankAndAccountDetails.Response.BankInfo bankInfo;
    // True while the progress dialog is on screen
    private boolean progressShowing = false;
    /**
     * Both limits start at -1 and are replaced in onCreate by server values or defaults. The max
     * caps typing in the account field, and the min is enforced in validateInputs.
     */
    private int minAccountLength = -1;
    private int maxAccountLength = -1;
    private AccountNumberType accountNumberType;
    /**
     * Loan and credit line identifiers come from the incoming bundle and are sent in both server
     * requests.
     */
    private long loanTransId = 0l;
    private long creditLineId=0;
    /**
     * Controls whether the "find IFSC" link is visible.
     */
    private boolean searchIfscCode=false;
    /**
     * Because min equals max, only IFSC codes of exactly 11 characters pass validation.
     */
    private int minIfscLength = 11;
    private int maxIfscLength = 11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_loan_account_activity);

        toolbar17 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar17);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.add_accounts);

        toolbar17.setNavigationIcon(R.drawable.ic_up);
        toolbar17.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();

        // The bundle is kept as a field so that back and change-bank can hand it, unchanged, to
        // the chooser screen.
        dataBundle = intent.getExtras().getBundle("dataBundle");

        if (dataBundle != null) {

            loanTransId = dataBundle.getLong("loanTransId");
            creditLineId = dataBundle.getLong("creditLineId");
            bankInfo = (ProtoLoanBankAndAccountDetails.Response.BankInfo) dataBundle.getSerializable("bank_data");

            // Each setting falls back to a default when bankInfo is missing or the proto field is
            // unset, which the has*() check detects.
            if (bankInfo!= null && bankInfo.getAccountDetail().hasUseDefaultIfsc()){
                useDefaultIfsc = bankInfo.getAccountDetail().getUseDefaultIfsc();
            }else {
                useDefaultIfsc = false;
            }

            if (bankInfo!=null && bankInfo.getAccountDetail().hasAskAccountName()){
                askAccountName = bankInfo.getAccountDetail().getAskAccountName();
            }else {
                askAccountName = false;
            }

            // Defaults are 10 and 20. A bank that sends no length fields therefore accepts account
            // numbers of 10 to 20 characters.
            if (bankInfo!=null && bankInfo.getAccountDetail().hasAcctMinLength()){
                minAccountLength = bankInfo.getAccountDetail().getAcctMinLength();
            }else {
                minAccountLength = 10;
            }

            if (bankInfo!=null && bankInfo.getAccountDetail().hasAcctMaxLength()){
                maxAccountLength = bankInfo.getAccountDetail().getAcctMaxLength();
            }else {
                maxAccountLength = 20;
            }

            // The extra getter check means the flag ends up true only when the server explicitly
            // sent true.
            if (bankInfo!=null && bankInfo.getAccountDetail().hasSearchIfscCode() &&  bankInfo.getAccountDetail().getSearchIfscCode()){
                searchIfscCode = bankInfo.getAccountDetail().getSearchIfscCode();
            }else {
                searchIfscCode = false;
            }

            // Without a server value, the account number is treated as digits only.
            if (bankInfo!=null && bankInfo.getAccountDetail().hasAccountNumberType()){
                accountNumberType = bankInfo.getAccountDetail().getAccountNumberType();
            }else {
                accountNumberType = AccountNumberType.NUMERIC;
            }

        }
        // initViews dereferences bankInfo directly, so a missing "bank_data" entry stops the
        // screen here.
        initViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            // The home item follows the same path as the toolbar arrow, so both reopen the chooser
            // screen.
            case android.R.id.home:
                onBackPressed();
                break;
            default:return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void initViews() {
        bankNameTextView=findViewById(R.id.bank_name_tv);
        ifscInputLayout = findViewById(R.id.input_layout_new_ifsc_code);
        accountHolderInputLayout = findViewById(R.id.input_layout_new_acct_holder_name);
        ifscCodeInfoTextView=findViewById(R.id.ifsc_code_info);
        addAccountButton=findViewById(R.id.add_account_btn);
        changeBankTextView=findViewById(R.id.change_bank_tv);
        ImageView editBankIcon=findViewById(R.id.edit_bank);
        ifscEditText=findViewById(R.id.input_new_ifsc_code);
        accountHolderNameEditText=findViewById(R.id.account_holder_name_et);
        accountNumberEditText=findViewById(R.id.input_new_acct_number);
        bankIconImageView=findViewById(R.id.bank_icon);


        // The logo loads from the server URL and falls back to the bundled bank drawable if
        // loading fails. An empty URL skips the network and uses the drawable directly.
        bankNameTextView.setText(bankInfo.getBankName());
        if (!StringUtils.isEmpty(bankInfo.getBankLogoUrl())){
            Glide.with(this).load(bankInfo.getBankLogoUrl()).error(R.drawable.bank).into(bankIconImageView);
        }else {
            Glide.with(this).load(R.drawable.bank).into(bankIconImageView);
        }

        // When the default IFSC is used, the field is hidden and onClick substitutes the server's
        // default code for the typed one.
        if (useDefaultIfsc){
            ifscInputLayout.setVisibility(View.GONE);
        }

        if (askAccountName){
            accountHolderInputLayout.setVisibility(View.VISIBLE);
        }else {
            accountHolderInputLayout.setVisibility(View.GONE);
        }

        if (searchIfscCode){
            ifscCodeInfoTextView.setVisibility(View.VISIBLE);
        }else{
            ifscCodeInfoTextView.setVisibility(View.GONE);
        }

        ifscCodeInfoTextView.setOnClickListener(this);
        changeBankTextView.setOnClickListener(this);

        // setFilters replaces the whole filter array, so maxAccountLength becomes the only filter
        // on this field.
        accountNumberEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxAccountLength)});

        // NUMERIC allows the digits 0-9 only. Every other type allows ASCII letters and digits.
        if (accountNumberType==AccountNumberType.NUMERIC) {
            accountNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            accountNumberEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }else {
            accountNumberEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            accountNumberEditText.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        }

        InputFilter alphabets = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                for (int i = start; i < end; i++) {
                    if (!(Pattern.compile("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890").matcher(String.valueOf(source.charAt(i))).matches() )) {
                        return "";
                    }
                }
                return null;
            }
        };

        addAccountButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen. The chooser is then started with the original dataBundle, so
        // going back always lands on the account-type chooser with its data intact.
        super.onBackPressed();
        AppUtils.onScreenExit(this);
        Intent intent =new Intent(this,LoanAddUPIOrAccountActivity.class);
        intent.putExtra("dataBundle",dataBundle);
        startActivity(intent);
        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the IFSC lookup screen
        if(requestCode == 2) {
            // Only an OK result fills the field. A cancelled lookup leaves whatever the user
            // typed.
            if(resultCode == Activity.RESULT_OK){
                String result=data.getStringExtra("ifscCode");
                ifscEditText.setText(result);

            }
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.ifsc_code_info:
                // Request code 2 must match the code checked in onActivityResult.
                Intent intent = new Intent(getApplicationContext(), FindIFSCCodeActivityLoan.class);

                // Sends the server's search bank name when one is present. Otherwise it sends the
                // display name.
                if (bankInfo.getAccountDetail().hasSearchIfscCodeBankName() && bankInfo.getAccountDetail().hasSearchIfscCodeBankName()) {
                    intent.putExtra("selected_bank", bankInfo.getAccountDetail().getSearchIfscCodeBankName());
                } else {
                    intent.putExtra("selected_bank", bankInfo.getBankName());
                }

                startActivityForResult(intent, 2);
                Analytics.logEvent("ACTIVITY_NAVIGATION FIND_IFSC_ACTIVITY", "INITIATED");
                break;
            case R.id.add_account_btn:
                // Validation and submission compute the IFSC the same way: the typed value, or the
                // server default when useDefaultIfsc is set. progressShowing is passed as hasShown
                // so that addLoanAccount does not stack a second dialog.
                if (validateInputs(bankNameTextView.getText().toString(),accountNumberEditText.getText().toString(),accountHolderNameEditText.getText().toString(),!useDefaultIfsc ? ifscEditText.getText().toString() : bankInfo.getAccountDetail().getDefaultIfsc())){
                    addLoanAccount(bankNameTextView.getText().toString(),accountNumberEditText.getText().toString(),accountHolderNameEditText.getText().toString(),!useDefaultIfsc ? ifscEditText.getText().toString() : bankInfo.getAccountDetail().getDefaultIfsc(),getResources().getString(R.string.please_wait),progressShowing);
                }
                break;

            case R.id.change_bank_tv:
                // Works like back but skips onScreenExit.
                Intent mIntent = new Intent(this, LoanAddUPIOrAccountActivity.class);
                mIntent.putExtra("dataBundle", dataBundle);
                startActivity(mIntent);
                finish();
                break;
        }

    }

    private boolean validateInputs(String bankName,String acctNumber,String accountHolderName,String ifscCode){
        // Checks run in order, and only the first failure is reported. An empty error string means
        // every check passed.
        String error="";

        if (StringUtils.isEmpty(bankName))
        {
            error ="Please enter bank name !";
        }else if (StringUtils.isEmpty(acctNumber))
        {
            error ="Please enter account number !";
        }
        else if (acctNumber.length() < minAccountLength)
        {
            error ="Please enter "+minAccountLength+" digit of Account Number.";
        }
        else if (askAccountName && accountHolderName.equals(""))
        {
            error ="Please enter Account holder name !";
        }
        else if (!useDefaultIfsc)
        {
            if (ifscCode.equals("")){
                error ="Please enter ifsc !";

            }else if (ifscCode.length() >= minIfscLength && ifscCode.length() <= maxIfscLength){
                if (bankInfo.getAccountDetail().hasIfscIntials()){
                    // The prefix is as long as the server'VolleyError initials and is compared
                    // case-insensitively. For example, initials "ab" accept an IFSC starting "AB".
                    String firstCode = ifscCode.substring(0,bankInfo.getAccountDetail().getIfscIntials().length()).toLowerCase();

                    if (!bankInfo.getAccountDetail().getIfscIntials().toLowerCase().equals(firstCode))
                    {
                        error ="Please enter correct ifsc !";
                    }
                }
            }else {
                error ="Please enter valid ifsc !";
            }
        }

        if (StringUtils.isEmpty(error))
        {
            return true;
        }else {
            // Showing the toast and returning false makes onClick skip the request.
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
            return false;
        }

    }

    private void addLoanAccount(String bankName,String accountNumber, final String accountHolderName, String ifscCode,String message, boolean hasShown) {
        Analytics.logEvent("ADD_ACCOUNT_LENDING_API", "INITIATED");

        ModelCipher cipher = ModelCipher.getInstance();
        String encryptedAccountNumber = "";
        // On DecoderException the error is logged and the request is still built, with an empty
        // encrypted account number.
        try {
            encryptedAccountNumber = cipher.encrypt(accountNumber);
        } catch (DecoderException deception) {
            Logger.verbose(TAG, "DecoderException in encrypt: " + deception.getMessage());
        }

        // The customer id comes from the locally stored user data.
        final UserData userData = UserDataManager.getInstance().getUserData();

        ProtoAddAccountLending.Request request = ProtoAddAccountLending.Request.newBuilder()
                .setEncryptedAccountNumber(encryptedAccountNumber)
                .setBankName(bankName)
                .setIfscCode(ifscCode)
                .setCreditlineId(creditLineId)
                .setLoanId(loanTransId)
                .setAccountHolderName(accountHolderName)
                .setCustomerId(userData.getCustomerId()).build();

        // The dialog opens only when a message is given and none is already showing, and
        // progressShowing records that it is now visible.
        if (!message.equals("")){
            if (!hasShown){
                AppUtils.showProgressDialog(this,message);
                progressShowing = true;
            }
        }

        String url = "https://m.lendapp.example/app_server/customer/verify_loan_bank_account";
        Request jsonRequest = new ProtoRequest<ProtoAddAccountLending.Response>(Request.Method.POST, url, request, ProtoAddAccountLending.Response.getDefaultInstance(),
                new Response.Listener<ProtoAddAccountLending.Response>() {
                    @Override
                    public void onResponse(ProtoAddAccountLending.Response response)
                    {
                        // The dialog stays open only when both status and verification succeed. In
                        // that case fetchBankAndAccounts takes it over, sees progressShowing set
                        // so it does not open a second one, and hides it in its own callbacks.
                        if (response.getStatus()==ProtoAddAccountLending.Response.STATUS_CODES.SUCCESS) {

                            if (response.getVerificationStatus() != ProtoAddAccountLending.Response.VERIFICATION_STATUS.VERIFICATION_SUCCESS) {
                                if (progressShowing)
                                {
                                    AppUtils.hideProgressDialog();
                                    progressShowing=false;
                                }
                            }
                        }
                        else {
                            if (progressShowing)
                            {
                                AppUtils.hideProgressDialog();
                                progressShowing=false;
                            }
                        }

                        // This event is logged for every parsed response, whatever its status.
                        Analytics.logEvent("ADD_ACCOUNT_LENDING_API", "SUCCESS");
                        if (response.getStatus() == ProtoAddAccountLending.Response.STATUS_CODES.SUCCESS) {
                            if (response.getVerificationStatus() == ProtoAddAccountLending.Response.VERIFICATION_STATUS.VERIFICATION_SUCCESS) {
                                Analytics.logEvent("ADD_ACCOUNT_LENDING_API", "SUCCESS");

                                UserData userData = UserDataManager.getInstance().getUserData();

                                ProtoLoanBankAndAccountDetails.Request bankDetailsRequest = ProtoLoanBankAndAccountDetails.Request.newBuilder()
                                        .setCustomerId(userData.getCustomerId()).setCreditLineId(creditLineId)
                                        .setLoanId(loanTransId).build();

                                // The follow-up fetch uses the creditLineId field taken from the
                                // bundle.
                                fetchBankAndAccounts(getResources().getString(R.string.please_wait), bankDetailsRequest);

                            } else {
                                if (progressShowing) {
                                    AppUtils.hideProgressDialog();
                                    progressShowing = false;
                                }

                                // An empty message or header falls back to fixed text. canRetry is
                                // false when the server leaves it unset.
                                showVerificationDialog(!"".equals(response.getMessage()) ? response.getMessage() : "This account is not verified."
                                        , !"".equals(response.getMessageHeader()) ? response.getMessageHeader():"Status"
                                        , response.hasCanRetry() ? response.getCanRetry(): false);
                            }
                        }
                        else if (response.getStatus() == ProtoAddAccountLending.Response.STATUS_CODES.FAILED) {

                            Toast.makeText(getApplicationContext(), "Unable to Verify your account", Toast.LENGTH_LONG).show();
                            Analytics.logEvent("ADD_ACCOUNT_LENDING_API", "FAILED");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (progressShowing)
                {
                    AppUtils.hideProgressDialog();
                    progressShowing=false;
                }
                Toast.makeText(getApplicationContext(), "Unable to Fetch data", Toast.LENGTH_LONG).show();
                // A network response with a non-200 code is logged as SERVER_ERROR. No network
                // response at all is logged as INTERNET_ISSUE. A 200 response that still reached
                // this listener logs nothing.
                if (error != null && error.networkResponse != null) {
                    NetworkResponse response = error.networkResponse;
                    if (response.statusCode != 200) {

                        Analytics.logEvent("ADD_ACCOUNT_LENDING_API", "SERVER_ERROR");
                    }
                } else {
                    Analytics.logEvent("ADD_ACCOUNT_LENDING_API", "INTERNET_ISSUE");
                }
            }
        });
        // A Volley tag lets queued requests be cancelled as a group. This one uses the class name,
        // while the fetch request uses the activity itself.
        jsonRequest.setTag(TAG);

        // 30-second timeout, zero retries and no backoff, so the verify call is sent at most once.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(jsonRequest, new DefaultRetryPolicy(
                30 * 1000,
                0,
                0.0f
        ));
    }

    /**
     * desc becomes the dialog body and message becomes its title.
     */
    private void showVerificationDialog(String desc, String message, final boolean canRetry)
    {
        // The button reads Retry when a retry is allowed and Okay otherwise.
        String btnText = canRetry? getResources().getString(R.string.Retry): getResources().getString(R.string.Okay);

        MainThreadDialogFactory dialogFactory = new MainThreadDialogFactory(this);
        dialogFactory.title("".equals(message) ? "Status" : message);
        dialogFactory.content(desc);
        dialogFactory.positiveText(btnText);
        dialogFactory.callback(new MaterialDialog.ButtonCallback()
        {

            @Override
            public void onPositive(MaterialDialog dialog)
            {
                dialog.dismiss();
                // Retry only dismisses the dialog, leaving the form open for edits. Okay fetches
                // the account list and moves on.
                if (!canRetry){
                    final UserData userData = UserDataManager.getInstance().getUserData();

                    // This path reads the credit line id from KeyValueStore under "creditLineId",
                    // defaulting to 0, rather than from the creditLineId field.
                    ProtoLoanBankAndAccountDetails.Request bankDetailsRequest = ProtoLoanBankAndAccountDetails.Request.newBuilder()
                            .setCustomerId(userData.getCustomerId()).setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId", 0))
                            .setLoanId(loanTransId).build();

                    fetchBankAndAccounts(getResources().getString(R.string.please_wait), bankDetailsRequest);
                }
            }
        });

        // The dialog can be dismissed by back only when a retry is allowed. Otherwise the user
        // must press Okay, which triggers the fetch.
        if (canRetry) {
            dialogFactory.cancelable(true);
        }
        else {
            dialogFactory.cancelable(false);
        }
        dialogFactory.show();
    }

    private void fetchBankAndAccounts(String message, ProtoLoanBankAndAccountDetails.Request request){


        Analytics.logEvent("FETCH_ACCOUNT_AND_BANKS_LENDING_API    ", "REQUESTED");

        // The dialog is shown only when none is visible, which allows the handoff from
        // addLoanAccount without a duplicate.
        if (!message.equals("") && progressShowing==false) {
            AppUtils.showProgressDialog(this,message);
            progressShowing = true;
        }

        String url = "https://m.lendapp.example/app_server/customer/fetch_loan_bank_and_account_list";

        Request jsonRequest = new ProtoRequest<ProtoLoanBankAndAccountDetails.Response>(Request.Method.POST, url, request, ProtoLoanBankAndAccountDetails.Response.getDefaultInstance(),
                new Response.Listener<ProtoLoanBankAndAccountDetails.Response>() {
                    @Override
                    public void onResponse(ProtoLoanBankAndAccountDetails.Response response)
                    {
                        // Both callbacks hide the dialog before doing anything else, so it never
                        // outlives the request.
                        if (progressShowing){
                            AppUtils.hideProgressDialog();
                            progressShowing = false;
                        }

                        if (response.getStatus().equals(ProtoLoanBankAndAccountDetails.Response.STATUS_CODES.SUCCESS)) {

                            // On success, LendingActivity receives the serialized response and
                            // loan id in a bundle, plus flags that choose what it displays.
                            Intent bankAccountsIntent = new Intent(getApplicationContext(), LendingActivity.class);
                            bankAccountsIntent.putExtra("child_position",1);
                            bankAccountsIntent.putExtra("isfromBanner", false);
                            bankAccountsIntent.putExtra("has_account_bank_response", true);
                            bankAccountsIntent.putExtra("isFromCreditLine",true);
                            bankAccountsIntent.putExtra("loanNextClicked",true);
                            bankAccountsIntent.putExtra("loanTransId",loanTransId);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("account_bank_response", response);

                            bundle.putLong("loanTransId",loanTransId);

                            bankAccountsIntent.putExtra("account_bank_response_bundle", bundle);

                            // CLEAR_TOP removes any activities above an existing LendingActivity
                            // in the task, and this screen also finishes itself.
                            bankAccountsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(bankAccountsIntent);
                            finish();

                        } else {
                            // Any non-success status leaves the user on this screen with the form
                            // intact.
                            Toast.makeText(AddLoanAccountActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (progressShowing){
                    AppUtils.hideProgressDialog();
                    progressShowing = false;
                }
                Analytics.logEvent("LOAN_RESPONSE", "FAILED");
                Logger.verbose("Loan_Log_Apis", "LOAN_RESPONSE           FAILED");

                Toast.makeText(AddLoanAccountActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });

        // This request is tagged with the activity instance, unlike the verify request.
        jsonRequest.setTag(this);

        // Same single-attempt policy as the verify call: 30-second timeout and no retries.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(jsonRequest, new DefaultRetryPolicy(
                30 * 1000,
                0,
                0.0f
        ));
    }
}
