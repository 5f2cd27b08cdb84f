package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import app.data.sync.UpiUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.codec.DecoderException;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jaldelor.upilibrary.services.ValidateVpaIntentService;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.FindIFSCCodeActivity;
import com.dordalin.payment.ubeamclient.PeerToPeerMoneyTransferActivity;
import com.dordalin.payment.ubeamclient.adapter.SuggestionAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.model.P2pAccountList;
import com.dordalin.payment.ubeamclient.model.P2pSuggestions;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.payment.ubeamclient.view.indicator.NetworkIndicatorView;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.CreditCardMoneyTransferFeeEngine;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.MoneyTransferFeeEngine;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.UpiMoneyTransferFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;
import com.dordalin.upay.protocol.ProtoUPIData;

import app.codec.RsaEncryptor;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;
import app.soap.net.ResultCode;
import org.apache.commons.lang3.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * All form state lives in instance fields that bindViews fills, so listeners, network callbacks
 * and the broadcast receiver all assume onCreateView has already run. The host activity must
 * implement SuggestionListener, because onAttach casts the activity to it and throws otherwise.
 */
public class AddPayeeFragment extends Fragment {



    private ImageView contactImage;
    private ContactsEditText mobileInput;
    private  Button payButton;

    private Spinner accountSpinner;

    private EditText ifscCodeInput;

    private EditText nickNameInput;
    private TextInputLayout nickNameLayout;

    private EditText newAccountNumber;

    private EditText newIfscCode;

    private EditText newNickName;

    private RelativeLayout accountIfscChoiceLayout;

    private AutoCompleteTextView bankNameInput;

    private TextInputLayout bankNameLayout;

    private EditText bankDetailInput;

    private TextInputLayout bankDetailLayout;


    private RadioButton existingAccountRadio;

    private RadioButton newAccountRadio;


    private RadioButton yesRadio;


    private EditText amount;

    private TextInputLayout newNickLayout;

    private TextInputLayout newAccountNumberLayout;

    private TextInputLayout amountLayout;

    private static final String TAG = AddPayeeFragment.class.getSimpleName();

    private EditText remarks;

    private LinearLayout spinnerLayout;

    private RadioButton mobileRadio;

    private LinearLayout mobileUpiRadioContainer;

    private TextView ifscCodeInfo;

    private TextView amountInfo;

    private TextView recentTransactionsText;

    private TextView mobileOrNameHint;

    private View bottomLine;

    private LinearLayout bankDetailsCard;

    private LinearLayout payNowLayout;

    private RelativeLayout userAccountLayout;

    private RelativeLayout vpaNewLayout;

    /**
     * The user's own UPI accounts from local storage. A null or empty list blocks every UPI ID
     * path: vpaRadio and upiRadio show an add-account dialog, showVerifyProgress and
     * validateVpaWithUpi return early, and tryNextUpiHandle does nothing.
     */
    private List<AccountModel> accountModels;

    /**
     * maskedAccountNumbers and accounts are parallel lists rebuilt together in fetchPayeeAccount,
     * so a spinner position indexes both of them at once.
     */
    private List<String> maskedAccountNumbers;

    private List<ProtoFetchPayeeAccount.Account> accounts;

    /**
     * selectedAccountNumber holds the decrypted number of the spinner's choice; it is
     * RSA-encrypted only when startTransfer puts it into the intent, and the plain value is also
     * sent as originalAcctNumber.
     */
    private  String selectedAccountNumber, selectedMaskedAccount;

    private String payeeName;

    private SuggestionAdapter suggestionAdapter;

    /**
     * Read from the "p2p_suggestion" argument in bindViews; its suggestion list drives the
     * recent-payee RecyclerView and the "recent transactions" heading.
     */
    P2pSuggestions p2pSuggestions;

    private RecyclerView suggestionList;

    private LinearLayout suggestionCover, enterAccountHint ;

    private NetworkIndicatorView networkIndicator;

    private NestedScrollView scrollContainer;

    private LinearLayout mobileNumberLayout;

    private RadioGroup accountVpaRadioGroup;

    private RadioButton accountRadio;

    private RadioButton vpaRadio;

    private RadioButton upiRadio;

    private TextView newVerifyText;

    private RelativeLayout vpaOldLayout;

    private TextView oldVerifyText;

    private TextView activeVerifyText;

    private TextView verifyAddressText;

    private AutoCompleteTextView vpaNameTemp;
    private AutoCompleteTextView vpaName;
    private EditText vpaNickNameTemp;
    private TextInputLayout vpaNameWithoutMobLayout;
    private AutoCompleteTextView activeVpaName;
    private EditText activeVpaNickName;
    private TextInputLayout vpaNameWithMobLayout;
    private EditText vpaNickNameInput;

    private TextInputLayout vpaNickNameLayout;

    private ProgressBar progressBar;

    private RadioButton walletRadio;

    private Bundle arguments;

    private View rootView;

    /**
     * upiHandles is a comma-separated list from KeyValueStore key "upi_handles". tryNextUpiHandle
     * and the receiver split it to build mobile@handle guesses; an empty value means no probing,
     * and the receiver empties it on every success or once all handles fail.
     */
    private String walletNickName, upiHandles;

    /**
     * Payee wallet balance from the fetch response, passed on as "walletRedeemableAmt".
     */
    private int walletBalance;

    /**
     * Both fees are computed on the pay click from the fee engines and keep only the whole-number
     * part, because intValue() drops the fraction.
     */
    private double convenienceFee, upiConvenienceFee;

    /**
     * The watchers are kept in fields so setListeners can remove each one before adding it again;
     * setListeners runs once at creation and again on every vpaRadio click, and without the
     * removal each run would stack another copy.
     */
    private TextWatcher mobileWatcher, nickNameWatcher, bankNameWatcher, newAccountWatcher, amountWatcher, vpaWatcher, vpaTextWatcher;

    /**
     * The payer's instruments as returned for this payee. Together with accountModels it decides
     * whether any way to pay exists: when both are empty the pay button shows the no-instrument
     * dialog.
     */
    private List<ProtoFetchPayeeAccount.P2PAccount> p2pAccounts;

    private String noP2pAccountMessage;

    /**
     * fromContact is true while the form is being filled from a contact or contactNumber argument.
     * On a successful UPI ID check it makes the receiver fill the nickname and switch to UPI ID
     * mode instead of showing the beneficiary dialog, and every result clears it.
     */
    private boolean fromContact;

    /**
     * bankInfoList and the bankNames array built from it share one index order, which lets the
     * bank-name item click map a chosen name back to its BankInfo.
     */
    private List<ProtoFetchPayeeAccount.BankInfo> bankInfoList;

    private List<ProtoFetchPayeeAccount.PayeeVpa> payeeVpaList;

    private String[] bankNames;

    /**
     * ValidateVpaIntentService results must be broadcast with this action to reach
     * validateVpaReceiver.
     */
    private final IntentFilter validateVpaFilter = new IntentFilter("UPI_VALIDATE_VPA_ACTION");

    public interface FragmentMarker {
    }

    private SuggestionListener suggestionListener;

    /**
     * Implemented by the host activity and passed to SuggestionAdapter, so a tap on a recent payee
     * is handled by the activity, not by this fragment.
     */
    public interface SuggestionListener  {
        void onSuggestionSelected(ProtoFetchPayeeAccount.Suggestion suggestion);
    }

    /**
     * Request code 1 comes from pickContact and 2 from the IFSC-finder link; other codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case (1) :
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c =  getActivity().getContentResolver().query(contactData, null, null, null, null);

                    try {
                        c.moveToFirst();
                        // Every row is visited and each valid number overwrites the previous one,
                        // so the last row with a valid number decides the mobile and nickname
                        // fields.
                        while (!c.isAfterLast()) {
                            String number = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String name = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                            // extractMobile keeps the last ten digits, or returns "" when fewer
                            // than ten digits remain, and that empty case is rejected with a
                            // toast.
                            String validMobileNumber = extractMobile(number);
                            if (validMobileNumber.equals("")) {
                                showToast(getActivity().getResources().getString(R.string.f_recharge_mobile_choose_valid_number));
                                mobileInput.requestFocus();
                            } else {
                                // contactPicked must be set before setText, because setText fires
                                // onMobileChanged synchronously; seeing the flag there, it skips
                                // the contact-name lookup and resets the flag, and the picked name
                                // is then written into the nickname.
                                contactPicked = true;
                                mobileInput.setText(validMobileNumber);
                                int pos = mobileInput.getText().length();
                                mobileInput.setSelection(pos);
                                newNickName.setText(name);
                            }
                            c.moveToNext();
                        }
                    } catch (Exception e) {

                    } finally {
                        // Any cursor error ends the loop quietly; the cursor is still closed here,
                        // even when only part of the rows were read.
                        if (c != null && !c.isClosed())
                            c.close();
                    }
                }
                break;
            case (2):
                if(resultCode == Activity.RESULT_OK) {
                    // FindIFSCCodeActivity returns the chosen code in the "ifscCode" extra, which
                    // fills the new-account IFSC field.
                    String ifscCode = data.getStringExtra("ifscCode");
                    newIfscCode.setText(ifscCode);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement SuggestionListener fails here at attach time, not
            // later at the first suggestion tap.
            suggestionListener = (SuggestionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // The receiver is registered for the whole attached lifetime, so results can arrive while
        // the fragment is off screen; it writes straight to views bound in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(validateVpaReceiver, validateVpaFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must come first because setListeners, readLimits and the argument handlers all
        // use the bound fields. Contact arguments take priority, and scan-and-pay arguments are
        // applied only when no contact number was given. Amount and remarks arguments come last so
        // they can lock fields after the others have filled them.
        rootView = inflater.inflate(R.layout.fragment_add_payee, container, false);
        bindViews(rootView);
        setListeners(rootView);
        readLimits();
        Boolean contactExtra = handleContactArguments();
        if(!contactExtra){
            handleScanPayArguments();
        }
        applyAmountArgument();
        applyRemarksArgument();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels pending requests tagged with TAG, which is the tag fetchPayeeAccount uses, and
        // then drops the receiver registered in onAttach.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(TAG);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(validateVpaReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 133:
                // Code 133 is the one checkContactPermission uses; once access is granted, the
                // number saved in pendingContactNumber is looked up to fill the nickname.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !pendingContactNumber.equals("") && !pendingContactNumber.equals(null)) {
                    lookupContactName(pendingContactNumber);
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks for contact access when the mobile field gains focus, using request code 123;
     * onRequestPermissionsResult passes that code to the superclass, so no lookup follows the
     * answer.
     */
    private void requestContactsPermission(){
        if (ContextCompat.checkSelfPermission(this.getContext(),
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 123);
        }
    }

    private void pickContact(){
        try {
            // Setting the type to phone entries makes the picker return phone data rows, which is
            // why onActivityResult can read the NUMBER column from the result.
            Intent i = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
            i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(i, 1);
        }catch (ActivityNotFoundException a) {
            Logger.verbose(TAG, "Activity not found for select from contacts.");
            Analytics.logEvent("OPEN_CONTACTS_PAGE", "EXCEPTION Activity not found for select from contacts.");
        }catch (Exception e){
            Logger.verbose(TAG, "Exception for select from contacts.");
            Analytics.logEvent("OPEN_CONTACTS_PAGE", "EXCEPTION Exception for select from contacts.");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On leaving the page, the new-account and UPI ID inputs are cleared, but mobile, amount
        // and remarks are kept; the null checks cover calls that arrive before bindViews has run.
        if(!isVisibleToUser){
            hideKeyboard();
            try {
                if(bankNameInput!=null)bankNameInput.setText("");
                if(newNickName!=null)newNickName.setText("");
                if(newAccountNumber!=null)newAccountNumber.setText("");
                if(newIfscCode!=null)newIfscCode.setText("");
                if(activeVpaName!=null)activeVpaName.setText("");
                if(activeVpaNickName!=null)activeVpaNickName.setText("");
            }catch (Exception e){
            }
        }else{
            // On becoming visible, the UPI account list is reloaded only when it is empty, so an
            // account added elsewhere is picked up without re-querying every time.
            if(accountModels==null || accountModels.size()==0){
                accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
            }
        }
    }

    /**
     * Fetches the UPI channel settings for this customer, decrypts each field with ModelCipher and
     * stores it in SecureSettings, then calls validateVpaWithUpi, which reads the same keys back.
     * A non-success status, a decrypt exception or a network error only dismisses the progress
     * dialog, so the check ends without a message.
     */
    private void loadUpiConfig(){
        final UserData mUserData = UserDataManager.getInstance().getUserData();

        ProtoUPIData.Request.Builder mBuilder = ProtoUPIData.Request.newBuilder();
        mBuilder.setCustomerId(mUserData.getCustomerId());
        mBuilder.setMsisdn(UpiUtils.encodeData(mUserData.getMsisdn()));
        ProtoUPIData.Request mCustomerRegReq = mBuilder.build();

        Request mRegRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.payapp.example/app_server/customer/getUpiAppData", mCustomerRegReq,
                ProtoUPIData.Response.getDefaultInstance(), new Response.Listener<ProtoUPIData.Response>() {
            @Override
            public void onResponse(final ProtoUPIData.Response mUpiDataResp) {
                if (mUpiDataResp.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                    try {
                        ModelCipher modelCipher = ModelCipher.getInstance();
                        SecureSettings secureSettings = SecureSettings.getInstance();
                        secureSettings.putString("UPI_PSP_URL", modelCipher.decrypt(mUpiDataResp.getPspUrl()));
                        secureSettings.putString("UPI_BANK_ID", modelCipher.decrypt(mUpiDataResp.getBankId()));
                        secureSettings.putString("UPI_CHANNEL", modelCipher.decrypt(mUpiDataResp.getChannel()));
                        secureSettings.putString("UPI_MERCHANT_ID", modelCipher.decrypt(mUpiDataResp.getMerchantID()));
                        secureSettings.putString("UPI_ORG_ID", modelCipher.decrypt(mUpiDataResp.getOrgId()));
                        secureSettings.putString("UPI_PSP_LONG_CODE", modelCipher.decrypt(mUpiDataResp.getPspLongCode()));
                        secureSettings.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(mUpiDataResp.getInitiatorMobile()));
                        // The sub-merchant ID is written only when the response carries one, so an
                        // empty value leaves any earlier stored value in place.
                        if(!mUpiDataResp.getSubMerchantID().isEmpty()){
                            secureSettings.putString("UPI_SUB_MERCHNAT_ID", modelCipher.decrypt(mUpiDataResp.getSubMerchantID()));
                        }
                        secureSettings.putString("UPI_TERMINAL_ID", modelCipher.decrypt(mUpiDataResp.getTerminalID()));
                        secureSettings.putString("UPI_TERMINAL_PSW", modelCipher.decrypt(mUpiDataResp.getTerminalPassword()));
                        // The DEK is stored twice, raw and decrypted; showVerifyProgress tests the
                        // decrypted "UPI_DEK" entry to decide whether this whole load is needed
                        // again.
                        secureSettings.putString("UPI_ENCRYPTED_DEK", mUpiDataResp.getDek());
                        secureSettings.putString("UPI_DEK", modelCipher.decrypt(mUpiDataResp.getDek()));
                        secureSettings.putString("UPI_KEK", modelCipher.decrypt(mUpiDataResp.getKek()));
                        secureSettings.putString("UPI_PERSON_CODE", modelCipher.decrypt(mUpiDataResp.getCode().getPersonCode()));
                        secureSettings.putString("UPI_ENTITY_CODE", modelCipher.decrypt(mUpiDataResp.getCode().getEntityCode()));
                        // When the response has no app ID, or an empty one, a fixed literal is
                        // stored instead, so "UPI_APP_ID" is always set after a successful load.
                        if (mUpiDataResp.hasAppId() && !TextUtils.isEmpty(mUpiDataResp.getAppId())) {
                            secureSettings.putString("UPI_APP_ID", modelCipher.decrypt(mUpiDataResp.getAppId()));
                        } else {
                            secureSettings.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                        }
                        // Verification starts only after every setting above is stored, because
                        // validateVpaWithUpi reads them from SecureSettings, not from this
                        // response.
                        validateVpaWithUpi();
                    } catch (Exception e) {
                        if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        mRegRequest.setTag(this);
        // A 70-second timeout with zero retries gives exactly one attempt; a slow server ends in
        // onErrorResponse and no second request is sent.
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(mRegRequest, new DefaultRetryPolicy(70 * 1000, 0, 0f));
    }

    /**
     * Resets the stored UPI registration flags and the created VPA, deletes all local UPI
     * accounts, then opens AddPaymentMethod on tab 1 so the user can set UPI up again. It is
     * reached from the confirm dialog shown for response codes 090 and 016.
     */
    private void clearUpiData() {
        SecureSettings secureSettings = SecureSettings.getInstance();
        secureSettings.putBoolean("IS_DEVICE_VERIFIED", false);
        secureSettings.putBoolean("upi_is_profile_created", false);
        secureSettings.putBoolean("upi_is_vpa_created", false);
        secureSettings.putString("CREATED_VPA", "");
        secureSettings.putString("CREATED_VPA_VERIFIED_NAME", "");
        AccountModel.deleteByType(AccountMasterModel.AccountType.UPI);
        openAddPaymentMethod(1);
    }

    /**
     * Position in the split upiHandles of the next handle to try; each attempt increments it, and
     * success or running out of handles resets it to 0.
     */
    private int vpaIndex = 0;

    private ProgressDialog progressDialog;

    private void tryNextUpiHandle() {
        if (accountModels == null || accountModels.size() == 0) {
            return;
        }
        boolean upiActive = false;
        for (AccountModel accountModel : accountModels) {
            if (accountModel.getDecryptedExtraData().get("mbeba").toString().equalsIgnoreCase("Y")) {
                upiActive = true; break;
            }
        }
        if(!upiActive){
            return;
        }
        String[] handles = upiHandles.split(",");
        // The mobile field may show a "+91 " prefix, which must be stripped before the number
        // becomes the left part of a UPI ID.
        String mobileNumber = mobileInput.getText().toString().replace("+91 ", "");
        if (fromContact && !StringUtils.isEmpty(pendingPayee) && pendingPayee.contains("@") && !pendingPayee.endsWith("npci")) {
            activeVpaName.setText(pendingPayee);
            pendingPayee = null;
        } else {
            try {
                activeVpaName.setText(mobileNumber + "@" + handles[vpaIndex].trim());
                vpaIndex++;
            }catch (Exception e){
                Logger.verbose(TAG,e.getMessage());
            }
        }
        // searchingVpa tells the receiver that a failure means "try the next handle" rather than
        // "show an error".
        searchingVpa = true;
        showVerifyProgress("Finding beneficiary...");
    }

    private boolean searchingVpa;


    /**
     * Acts only when "remark_is_editable" is present. "false" (any case) fills the remarks as
     * given and locks the field; any other value fills them with every "***" removed and leaves
     * the field editable.
     */
    private void applyRemarksArgument() {
        if(getArguments().getString("remark_is_editable")!= null) {
            if (getArguments().getString("remark_is_editable").equalsIgnoreCase("false")) {
                remarks.setText(getArguments().getString("remarks"));
                remarks.setEnabled(false);
            } else {
                remarks.setText(getArguments().getString("remarks").replace("***", ""));
            }
        }
    }

    /**
     * Copied from the fetch response and forwarded unchanged to the transfer activity.
     */
    private boolean showZeroConvenienceFee = false;

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if( imm!=null){
                // getCurrentFocus() can return null when nothing holds focus; the exception this
                // causes is swallowed, so calling this with no focused view does nothing.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }catch (Exception e) {
        }
    }

    /**
     * -1 means no bound. Both are set on each bank-name selection from that bank's limits and
     * checked only for new account numbers.
     */
    private int minAccountLength = -1, maxAccountLength = -1;
    /**
     * The current upper amount limit. readLimits and every bank, account or UPI ID selection
     * overwrite it with upiLimit or nonUpiLimit, so its value depends on the last selection made.
     */
    private double maxAmount = 5000;

    /**
     * Checks run in a fixed order and stop at the first failure: mobile number, payee details for
     * the chosen mode, amount range, remarks length, UPI support rules, then the maximum. Each
     * failure shows an error or dialog and focuses the field, and true is returned only when every
     * check passes. startTransfer calls it again, so a transfer reached through a dialog is
     * re-checked with the current input.
     */
    private boolean validateInput() {
        // The mobile check runs only while the mobile/UPI chooser is visible; scan-and-pay by
        // account hides that chooser, so this check is skipped there.
        if (mobileRadio.isChecked() && mobileUpiRadioContainer.getVisibility()==View.VISIBLE) {
            if (!isValidMobile()) {
                showToast("Please enter a valid 10 digit Mobile Number.");
                return false;
            }
        }

        if (accountRadio.isChecked()) {
            if (newAccountRadio.isChecked()) {
                if (newNickName.getText().toString().trim().isEmpty()) {
                    try {
                        newNickLayout.setError("Please enter Nick Name.");
                        showLayoutError(newNickLayout);
                    }catch (NoClassDefFoundError e){
                    }
                    focusView(newNickName);
                    return false;
                }else{
                    try {
                        newNickLayout.setError(null);
                    }catch (NoClassDefFoundError e){
                    }
                }
                if (bankNameInput.getVisibility() == View.VISIBLE) {
                    if (bankNameInput.getText().toString().trim().isEmpty()) {
                        try {
                            bankNameLayout.setError("Please enter Bank Name.");
                            showLayoutError(bankNameLayout);
                        }catch (NoClassDefFoundError e){
                        }
                        focusView(bankNameInput);
                        return false;
                    }else if(!bankNameInput.getText().toString().trim().isEmpty()) {
                        boolean isFound = false;
                        // The typed name must exactly match, case included, a name from the
                        // server's bank list. A free-typed name that is not in the list is cleared
                        // and rejected, because the limits and IFSC rules come only from a listed
                        // BankInfo.
                        for(int i=0;i<bankNames.length;i++){
                            String name = bankNameInput.getText().toString();
                            if(bankNames[i].equals(name)){
                                isFound = true;
                                try {
                                    bankNameLayout.setError(null);
                                }catch (NoClassDefFoundError e){
                                }
                                break;
                            }
                        }
                        if(!isFound) {
                            bankNameInput.setText("");
                            try {
                                bankNameLayout.setError("The Bank name entered is invalid. Please type the first 3 letters of the Bank & choose one from the list.");
                                showLayoutError(bankNameLayout);
                            }catch (NoClassDefFoundError e){
                            }
                            focusView(bankNameInput);
                            return false;
                        }
                    }else{
                        try {
                            bankNameLayout.setError(null);
                        }catch (NoClassDefFoundError e){
                        }
                    }
                }

                if (newAccountNumber.getText().toString().trim().isEmpty()) {
                    try {
                        newAccountNumberLayout.setError("Please enter Account Number.");
                        showLayoutError(newAccountNumberLayout);
                    }catch (NoClassDefFoundError e){
                    }
                    focusView(newAccountNumber);
                    return false;
                }else if(!newAccountNumber.getText().toString().trim().isEmpty()){
                    // Example: minimum 9 and maximum 18 reject an 8-digit number and a
                    // 19-character one; the message quotes only the minimum, and either bound at
                    // -1 is skipped.
                    if((minAccountLength != -1 && newAccountNumber.getText().toString().trim().length() < minAccountLength)
                            || (maxAccountLength != -1 && newAccountNumber.getText().toString().trim().length() > maxAccountLength)  ) {
                        String msg = "Please enter "+ minAccountLength + " digit of Account Number.";
                        try {
                            newAccountNumberLayout.setError(msg);
                            showLayoutError(newAccountNumberLayout);
                        }catch (NoClassDefFoundError e){
                        }
                        focusView(newAccountNumber);
                        return false;
                    }
                    else{
                        try {
                            newAccountNumberLayout.setError(null);
                        }catch (NoClassDefFoundError e){
                        }
                    }
                }else{
                    try {
                        newAccountNumberLayout.setError(null);
                    }catch (NoClassDefFoundError e){
                    }
                }
                if (newIfscCode.getVisibility() == View.VISIBLE && newIfscCode.getText().toString().trim().isEmpty()) {
                    showToast("Please enter IFSC Code.");
                    focusView(newIfscCode);
                    return false;
                }else if (newIfscCode.getVisibility() == View.VISIBLE && !newIfscCode.getText().toString().trim().isEmpty()){
                    // The IFSC must be exactly 11 characters, but only while the field is visible,
                    // that is, when the bank asks for it or in scan-and-pay.
                    if(newIfscCode.getText().toString().length() != 11){
                        showToast("Please enter a valid IFSC Code.");
                        focusView(newIfscCode);
                        return false;
                    }
                }
            }
            else if(walletRadio.isChecked()) {
                if (newNickName.getText().toString().trim().isEmpty()) {
                    try {
                        newNickLayout.setError("Please enter Nick Name.");
                        showLayoutError(newNickLayout);
                    }catch (NoClassDefFoundError e){
                    }
                    focusView(newNickName);
                    return false;
                }else{
                    try {
                        newNickLayout.setError(null);
                    }catch (NoClassDefFoundError e){
                    }
                }
            }
        }else{
            // This branch covers every state where the account radio is unchecked, so the UPI ID
            // and its nickname are both required.
            if(activeVpaName.getText().toString().trim().isEmpty()){
                try {
                    activeVpaLayout.setError("Please enter UPI ID.");
                    showLayoutError(activeVpaLayout);
                }catch (NoClassDefFoundError e){
                }
                focusView(activeVpaName);
                return false;
            }else {
                try {
                    activeVpaLayout.setError(null);
                }catch (NoClassDefFoundError e){
                }
                if(activeVpaNickName.getText().toString().trim().isEmpty()){
                    try {
                        vpaNickNameLayout.setError("Please enter Nick Name.");
                    }catch (NoClassDefFoundError e){
                    }
                    focusView(activeVpaNickName);
                    return false;
                } else{
                    try {
                        vpaNickNameLayout.setError(null);
                    }catch (NoClassDefFoundError e){
                    }

                }
            }
        }
        if (amount.getText().toString().trim().isEmpty()) {
            try {
                amountLayout.setError("Please enter a valid Amount.");
                showLayoutError(amountLayout);
            }catch (NoClassDefFoundError e){
            }
            focusView(amount);
            return false;
        }else{
            // The amount is parsed as a double; zero is rejected first, then anything below
            // minAmount. The upper bound is checked only at the end, after the UPI rules, so their
            // dialogs take precedence over the range toast.
            Double paidAmount = Double.parseDouble(amount.getText().toString().trim());
            if(paidAmount==0){
                showToast("Please enter a valid amount.");
                focusView(amount);
                return false;
            }else if(paidAmount<minAmount){
                showToast("Please enter amount greater than or equal to \u20B9"+minAmount+" or less than or equal to \u20B9"+maxAmount+".");
                focusView(amount);
                return false;
            }
            else{
                try {
                    amountLayout.setError(null);
                }catch (NoClassDefFoundError e){
                }
            }
        }
        // Together the two conditions mean exactly one character: empty remarks pass, and two or
        // more pass.
        if(remarks.getText().toString().length() >= 1 && remarks.getText().toString().length() == 1){
            showToast("Remarks must be of at least 2 characters.");
            focusView(remarks);
            return false;
        }
        // These two blocks together cover any amount whenever the payee bank lacks UPI and account
        // mode is chosen: if the payer has no eligible instruments but does have UPI accounts, the
        // user is asked to add a card or account.
        if(!upiSupported && Double.parseDouble(amount.getText().toString().trim())<=nonUpiLimit && accountRadio.isChecked()){
            if((p2pAccounts == null || p2pAccounts.size()==0) && (accountModels != null && accountModels.size() > 0)){
                String msg = "The beneficiary bank is not supported on UPI. Please add a Debit Card or Account  to proceed.";
                showAddAccountDialog(msg);
                return false;
            }
        }
        if(!upiSupported && Double.parseDouble(amount.getText().toString().trim())>nonUpiLimit && accountRadio.isChecked()){
            if((p2pAccounts == null || p2pAccounts.size()==0) && (accountModels != null && accountModels.size() > 0)){
                String msg = "The beneficiary bank is not supported on UPI. Please add a Debit Card or Account  to proceed.";
                showAddAccountDialog(msg);
                return false;
            }
        }
        // Paying a UPI ID above nonUpiLimit needs a local UPI account. Example: with a limit of
        // 5000 and no UPI account, 6000 is stopped here.
        if(upiSupported && Double.parseDouble(amount.getText().toString().trim())>nonUpiLimit && vpaRadio.isChecked()){
            if(accountModels == null || accountModels.size() == 0){
                String msg = "You need to have an UPI linked account to pay UPI IDs. Please add an UPI account to proceed";
                showAddUpiAccountDialog(msg);
                return false;
            }
        }
        // needsUpiAccount makes the dialog's cancel button clear the amount, so an amount above
        // nonUpiLimit is not left in place for a payer who has no UPI account.
        if(upiSupported && Double.parseDouble(amount.getText().toString().trim())>nonUpiLimit && accountRadio.isChecked()){
            if(accountModels == null || accountModels.size() == 0){
                needsUpiAccount = true;
                String msg = "You will need an UPI account to transfer amounts more than Rs."+nonUpiLimit+". Please add an UPI account to proceed";
                showAddUpiAccountDialog(msg);
                return false;
            }
        }
        if(Double.parseDouble(amount.getText().toString().trim())>maxAmount){
            showToast("Please enter amount greater than or equal to \u20B9"+minAmount+" or less than or equal to \u20B9"+maxAmount+".");
            focusView(amount);
            return false;
        }else{
            try {
                amountLayout.setError(null);
                // The child at index 1 is the same view hideLayoutError hides, so the space left
                // by an earlier error collapses once the amount passes.
                View v1 = amountLayout.getChildAt(1);
                if (v1!=null){
                    v1.setVisibility(View.GONE);
                    Logger.verbose("visiblity space ","gone");
                }
            }catch (NoClassDefFoundError e){

            }
        }
        return true;
    }

    /**
     * Makes the layout's child at index 1 visible again. The text watchers hide that child as soon
     * as the field gets text, so every setError in validateInput is followed by this call.
     */
    public void showLayoutError(TextInputLayout inputLayout){
        View v = inputLayout.getChildAt(1);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void hideLayoutError(TextInputLayout inputLayout){
        View v1 = inputLayout.getChildAt(1);
        if (v1!=null){
            v1.setVisibility(View.GONE);
        }
    }

    /**
     * After "+91 " is stripped, the text must be exactly ten characters, all digits. Example: "+91
     * 9876543210" passes, "987654321" fails on length, and "98765x3210" fails the digit pattern.
     */
    private boolean isValidMobile(){
        String mobileText = mobileInput.getText().toString().replace("+91 ","");
        if(mobileText.length()==10){
            Pattern p = Pattern.compile("^[0-9]+$");
            if(!p.matcher(mobileText).find()) {
                return false;
            }
        }
        else {
            return false;
        }
       return true;
    }

    private void focusView(View v){
        // The soft keyboard is forced open only when the view actually takes focus, which keeps
        // error focusing from opening it over a view that refused focus.
        if ( v.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void applyAmountArgument() {
        // Only the string "false" (any case) in "amount_is_editable" locks the amount; a missing
        // key or any other value leaves it editable.
        if(getArguments().getString("amount_is_editable")!= null) {
            if (getArguments().getString("amount_is_editable").equalsIgnoreCase("false")) {
                disableAmountEdit();
            }
        }
    }

    /**
     * Builds the intent for PeerToPeerMoneyTransferActivity from the visible mode. The payee ID is
     * the mobile number, a masked account@IFSC pair in scan-and-pay, or the UPI ID. Account
     * numbers are RSA-encrypted to digits with the user's modulus and exponent, while the plain
     * and masked forms travel alongside.
     */
    private void startTransfer() {
        if (validateInput()) {
            Intent intent = new Intent(getActivity(), PeerToPeerMoneyTransferActivity.class);
            intent.putExtra("calling-activity", getActivity().getClass().getSimpleName());

            if (mobileRadio.isChecked()) {
                if(scanPayMode){
                    // Example: account 123456789012 is masked to "XXXX9012" and sent as XXXX9012@
                    // followed by the IFSC text.
                    String formattedAccNo = maskAccountNumber(newAccountNumber.getText().toString());
                    intent.putExtra("payeeMobileNo",formattedAccNo+"@"+newIfscCode.getText().toString());
                }else {
                    intent.putExtra("payeeMobileNo", mobileInput.getText().toString().replace("+91 ", ""));
                }
            } else {
                intent.putExtra("payeeMobileNo", activeVpaName.getText().toString());
            }

            UserData userData = UserDataManager.getInstance().getUserData();
            RsaEncryptor encryptor = new RsaEncryptor();

            if (accountRadio.isChecked()) {
                if (existingAccountRadio.isChecked()) {
                    String encryptedAccNo = encryptor.rsaEncryptToDigits(selectedAccountNumber, userData.getModulus(), userData.getExponent());
                    intent.putExtra("nickName", nickNameInput.getText().toString());
                    intent.putExtra("acctNumber", encryptedAccNo);
                    intent.putExtra("originalAcctNumber", selectedAccountNumber);
                    intent.putExtra("ifscCode", ifscCodeInput.getText().toString());
                    intent.putExtra("maskedAcctNumber", selectedMaskedAccount);
                    intent.putExtra("bankName", bankDetailInput.getText().toString());
                    intent.putExtra("isUpiSupport",upiSupported);
                } else if (newAccountRadio.isChecked()) {
                    intent.putExtra("nickName", newNickName.getText().toString());
                    intent.putExtra("acctNumber", encryptor.rsaEncryptToDigits(newAccountNumber.getText().toString(), userData.getModulus(), userData.getExponent()));
                    intent.putExtra("originalAcctNumber", newAccountNumber.getText().toString());
                    intent.putExtra("ifscCode", newIfscCode.getText().toString());
                    intent.putExtra("maskedAcctNumber", UIUtil.maskAllButLast4(newAccountNumber.getText().toString()));
                    intent.putExtra("bankName", bankNameInput.getText().toString());
                    intent.putExtra("isUpiSupport",upiSupported);

                    // Scan-and-pay account payments are flagged as P2M, and the QR details are
                    // copied from the stored arguments, each defaulting to "" or false when
                    // missing.
                    if(scanPayMode){
                        intent.putExtra("mccCode", arguments.getString("scan_pay_mcc_code", ""));
                        intent.putExtra("isP2M", true);
                        intent.putExtra("qrCodeData", arguments.getString("scan_pay_raw_data", ""));
                        intent.putExtra("isUpiQRCode", arguments.getBoolean("scan_pay_upi_qr_code", false));
                        intent.putExtra("isBharatQRCode", arguments.getBoolean("scan_pay_bharat_qr_code", false));
                        intent.putExtra("qrCodeTxnId", arguments.getString("scan_pay_upi_txn_id", ""));
                        intent.putExtra("qrCodeTxnRefId", arguments.getString("scan_pay_upi_txn_ref_id", ""));
                        intent.putExtra("qrCodeTxnRefUrl", arguments.getString("scan_pay_upi_txn_ref_url", ""));
                    }
                }
                else if(walletRadio.isChecked()) {
                    intent.putExtra("nickName", newNickName.getText().toString());
                }
            }
            else{
                intent.putExtra("maskedAcctNumber", activeVpaName.getText().toString().trim());
                intent.putExtra("payeeVpa", activeVpaName.getText().toString().trim());
                intent.putExtra("nickName", activeVpaNickName.getText().toString());
                intent.putExtra("isUpiSupport",true);
                // For a scanned UPI QR, a merchant code is passed, and the payment marked P2M,
                // only when the code is non-empty and not "0000"; the other QR extras are always
                // copied.
                if(qrCodeMode) {
                    if(!StringUtils.isEmpty(arguments.getString("scan_pay_mcc_code", ""))
                            && !arguments.getString("scan_pay_mcc_code", "").equalsIgnoreCase("0000")) {
                        intent.putExtra("mccCode", arguments.getString("scan_pay_mcc_code", ""));
                        intent.putExtra("isP2M", true);
                    }
                    intent.putExtra("qrCodeData", arguments.getString("scan_pay_raw_data", ""));
                    intent.putExtra("isUpiQRCode", arguments.getBoolean("scan_pay_upi_qr_code", false));
                    intent.putExtra("isBharatQRCode", arguments.getBoolean("scan_pay_bharat_qr_code", false));
                    intent.putExtra("qrCodeTxnId", arguments.getString("scan_pay_upi_txn_id", ""));
                    intent.putExtra("qrCodeTxnRefId", arguments.getString("scan_pay_upi_txn_ref_id", ""));
                    intent.putExtra("qrCodeTxnRefUrl", arguments.getString("scan_pay_upi_txn_ref_url", ""));
                }
            }

            // Fees were computed on the pay click just before this method was reached, so both
            // reflect the amount being sent.
            intent.putExtra("payAmount", amount.getText().toString());
            intent.putExtra("convenienceFee", convenienceFee);
            intent.putExtra("upiConvenienceFee", upiConvenienceFee);
            intent.putExtra("showZeroConvenieceFee", showZeroConvenienceFee);
            intent.putExtra("walletRedeemableAmt", walletBalance);
            intent.putExtra("remarks", remarks.getText().toString());

            P2pAccountList list = new P2pAccountList();
            list.setAccounts(p2pAccounts);
            intent.putExtra("p2pAccounts", list);
            getActivity().startActivity(intent);
        }
    }

    /**
     * bankNames keeps the order of bankInfoList, so an index found in one is valid in the other;
     * the bank-name item click and updateAmountLimits both depend on this.
     */
    private void populateBankAdapter() {
        bankNames = new String[bankInfoList.size()];
        int i = 0;
        for (ProtoFetchPayeeAccount.BankInfo bankInfo: bankInfoList) {
            bankNames[i] = bankInfo.getBankName();
            i++;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.custom_simple_list_item, bankNames);
        bankNameInput.setAdapter(adapter);
    }

    private String[] vpaNames;

    private void populateVpaAdapter() {
        // An empty or null payee UPI ID list leaves any earlier suggestions adapter in place
        // rather than clearing it.
        if(payeeVpaList != null && payeeVpaList.size() > 0) {
            vpaNames = new String[payeeVpaList.size()];
            int i = 0;
            for(ProtoFetchPayeeAccount.PayeeVpa payeeVpa : payeeVpaList) {
                vpaNames[i] = payeeVpa.getVpa();
                i++;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.custom_simple_list_item, vpaNames);
            activeVpaName.setAdapter(adapter);
        }
    }

    /**
     * Shows the account number field and hides the IFSC input and its finder link; the IFSC
     * becomes visible again only when a bank that asks for it is chosen.
     */
    private void showAccountNumberFields() {
        newAccountNumber.setVisibility(View.VISIBLE);
        newIfscCode.setVisibility(View.GONE);
        ifscCodeInfo.setVisibility(View.GONE);

    }

    /**
     * Switches to paying a saved payee account: the spinner and read-only details show, the
     * new-account inputs hide, and their errors are cleared so stale messages do not return when
     * the user switches back.
     */
    private void showExistingAccountFields() {
        spinnerLayout.setVisibility(View.VISIBLE);
        ifscCodeInput.setVisibility(View.GONE);
        nickNameLayout.setVisibility(View.VISIBLE);
        bankDetailLayout.setVisibility(View.VISIBLE);
        newAccountNumber.setVisibility(View.GONE);
        newIfscCode.setVisibility(View.GONE);
        ifscCodeInfo.setVisibility(View.GONE);
        newNickName.setVisibility(View.GONE);
        bankNameInput.setVisibility(View.GONE);
        accountIfscChoiceLayout.setVisibility(View.GONE);
        try {
            newNickLayout.setError(null);
        }catch (NoClassDefFoundError e){
        }
        newNickLayout.setVisibility(View.GONE);
        try {
            newAccountNumberLayout.setError(null);
        }catch (NoClassDefFoundError e){
        }
        newAccountNumberLayout.setVisibility(View.GONE);
        try {
            bankNameLayout.setError(null);
        }catch (NoClassDefFoundError e){
        }
        bankNameLayout.setVisibility(View.GONE);
        amount.requestFocus();
    }

    /**
     * The reverse of showExistingAccountFields; the IFSC stays hidden until a bank that asks for
     * it is chosen.
     */
    private void showNewAccountFields() {
        spinnerLayout.setVisibility(View.GONE);
        ifscCodeInput.setVisibility(View.GONE);
        nickNameLayout.setVisibility(View.GONE);
        bankDetailLayout.setVisibility(View.GONE);
        newAccountNumber.setVisibility(View.VISIBLE);
        newIfscCode.setVisibility(View.GONE);
        ifscCodeInfo.setVisibility(View.GONE);
        newNickName.setVisibility(View.VISIBLE);
        bankNameInput.setVisibility(View.VISIBLE);
        accountIfscChoiceLayout.setVisibility(View.GONE);
        newNickLayout.setVisibility(View.VISIBLE);
        newAccountNumberLayout.setVisibility(View.VISIBLE);
        bankNameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Wallet mode needs only the nickname field, so every account-related input is hidden.
     */
    private void showWalletFields() {
        accountSpinner.setVisibility(View.GONE);
        ifscCodeInput.setVisibility(View.GONE);
        nickNameLayout.setVisibility(View.GONE);
        bankDetailLayout.setVisibility(View.GONE);
        newAccountNumber.setVisibility(View.GONE);
        newIfscCode.setVisibility(View.GONE);
        ifscCodeInfo.setVisibility(View.GONE);
        newNickName.setVisibility(View.VISIBLE);
        bankNameInput.setVisibility(View.GONE);
        accountIfscChoiceLayout.setVisibility(View.GONE);
        newNickLayout.setVisibility(View.VISIBLE);
        newAccountNumberLayout.setVisibility(View.GONE);
        bankNameLayout.setVisibility(View.GONE);
    }

    /**
     * The local names are swapped relative to the buttons: the positive button shows "Okay" and
     * opens AddPaymentMethod, while the negative button shows cancel and does nothing. A
     * server-supplied message, when present, replaces the default text.
     */
    private void showNoPaymentInstrumentDialog() {
        String messageText;
        String positiveBtnText = getResources().getString(R.string.cancel);
        String negativeBtnText = getResources().getString(R.string.Okay);

        if(!StringUtils.isEmpty(noP2pAccountMessage)) {
            messageText = noP2pAccountMessage;
        }
        else{
            messageText = "Please add Bank Account or Debit Card before proceeding for Send Money";
        }

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title("No eligible payment instrument!");
        builder.content(messageText);

        builder.positiveText(negativeBtnText);
        builder.negativeText(positiveBtnText);
        builder.iconRes(R.drawable.icn_info);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                openAddPaymentMethod(1);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        builder.show();
    }

    /**
     * Shows the "amt_msg" argument as a non-cancelable notice; only confirming continues to
     * startTransfer.
     */
    private void showAmountPopup(){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Send Money");
        builder.content(arguments.getString("amt_msg"));
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText("Ok");
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog){
                super.onNegative(dialog);
                dialog.dismiss();
            }
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                startTransfer();
            }
        });
        builder.cancelable(false);
        MaterialDialog fmcDialog = builder.build();
        fmcDialog.show();
    }

    /**
     * Same notice as showAmountPopup, but for new accounts: confirming leads to the account
     * confirmation dialog when "show_new_account_pop_up" is set, otherwise directly to the
     * transfer.
     */
    private void showAmountNewAccountPopup(){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Send Money");
        builder.content(arguments.getString("amt_msg"));
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText("Ok");
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog){
                super.onNegative(dialog);
                dialog.dismiss();
            }
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                if(arguments != null && arguments.getBoolean("show_new_account_pop_up",false))
                {
                   showConfirmAccountDialog();
                }else{
                    startTransfer();
                }
            }
        });
        builder.cancelable(false);
        MaterialDialog fmcDialog = builder.build();
        fmcDialog.show();
    }

    private void showConfirmAccountDialog(){
        // The bank name and account number entered are embedded in bold through Html.fromHtml so
        // the user can check both before paying.
        String fullText = "You are about to make a payment to <b>"+bankNameInput.getText().toString()+"'s</b> account number <b>"+newAccountNumber.getText().toString()+"</b>. Please verify and confirm.";

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Send Money");
        builder.content(Html.fromHtml(fullText));
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText("Confirm");
        builder.negativeText(R.string.cancel);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog){
                super.onNegative(dialog);
                dialog.dismiss();
            }
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                startTransfer();
            }
        });
        builder.cancelable(false);
        MaterialDialog fmcDialog = builder.build();
        fmcDialog.show();
    }

    /**
     * Set only when validateInput blocks a large account payment for lack of a UPI account; the
     * cancel button of showAddUpiAccountDialog reads and resets it.
     */
    private boolean needsUpiAccount = false;
    /**
     * Defaults used until readLimits replaces them from KeyValueStore or from the range arguments.
     */
    private int nonUpiLimit = 5000,  upiLimit = 40000;
    private int minAmount = 1;

    /**
     * Receives each UPI ID check result. On success it closes progress, empties upiHandles and
     * either finishes a handle probe (filling the nickname for contacts, or offering the
     * beneficiary dialog) or fills the nickname of a typed UPI ID. On failure during a probe it
     * tries the next handle; otherwise it maps the response code to a message or dialog.
     */
    private final BroadcastReceiver validateVpaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                activeVpaLayout.setError(null);
            }catch (NoClassDefFoundError e){
            }
            ResultCode resultCode = (ResultCode)intent.getSerializableExtra("UPI_VERIFIED_VPA_STATUS");
            String nickName = intent.getStringExtra("UPI_VERIFIED_VPA_NAME");
            if (resultCode != null && (resultCode == ResultCode.SUCCESS)) {
                if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                networkIndicator.setVisibility(View.GONE);
                suggestionCover.setVisibility(View.GONE);

                // Emptying upiHandles on any success ends probing, and validateVpaWithUpi stops
                // adding its timeOut extra for later checks.
                upiHandles = "";
                if (searchingVpa) {
                    searchingVpa = false;
                    vpaIndex = 0;
                    progressBar.setVisibility(View.GONE);
                    if (fromContact) {
                        if (!StringUtils.isEmpty(nickName)) {
                            activeVpaNickName.setText(nickName);
                            amount.requestFocus();
                        }
                        vpaRadio.performClick();
                    }else {
                        showBeneficiaryDialog(nickName);
                    }
                    fromContact = false;
                } else {
                    if (!StringUtils.isEmpty(nickName)) {
                        activeVpaNickName.setText(nickName);
                        amount.requestFocus();
                    }
                    fromContact = false;
                }
            } else {
                if (searchingVpa) {
                    String[] handles = upiHandles.split(",");
                    String mobileNumber = mobileInput.getText().toString().replace("+91 ", "");
                    // With two handles, vpaIndex 1 tries the second handle; at vpaIndex 2 the
                    // probe is finished, and the state is reset with the UPI ID fields cleared.
                    // The return keeps a probe failure from reaching the error handling below.
                    if (vpaIndex <= handles.length - 1) {
                        activeVpaName.setText(mobileNumber + "@" + handles[vpaIndex].trim());
                        vpaIndex++;
                        searchingVpa = true;
                        showVerifyProgress("Finding beneficiary...");
                    } else {
                        if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        fromContact = false;
                        searchingVpa = false;
                        vpaIndex = 0;
                        upiHandles = "";
                        activeVpaName.setText("");
                        activeVpaNickName.setText("");
                        progressBar.setVisibility(View.GONE);
                    }
                    return;
                }
                fromContact = false;
                if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String respCode = intent.getStringExtra("UPI_VERIFIED_VPA_RESPONSE_CODE");
                String message;
                // Codes 090 and 016 lead to a dialog whose positive button runs clearUpiData;
                // every other code gets a toast, and the UPI ID fields are cleared.
                if (respCode != null && (respCode.equals("090") || respCode.equals("016"))) {
                    String title = "Sorry";
                    message = "This mobile number is not registered on UPI. You need to have an UPI linked account to pay VPAs. Please add an UPI account to proceed.";
                    String positiveBtnText = "ADD ACCOUNT";
                    String negativeBtnText = "CANCEL";
                    showConfirmDialog(getActivity(), title, message, positiveBtnText, negativeBtnText);
                } else {
                    // A null code means no server answer and gets the library's connection
                    // message; listed codes get specific texts, and any other code gets the
                    // generic server message.
                    message = respCode == null ? com.jaldelor.upilibrary.ui.UpiUtils.connectionErrorMessage : (respCode.equalsIgnoreCase("ZZ") || respCode.equalsIgnoreCase("U17"))  ? "UPI ID is not valid." : respCode.equals("165") ? "Account preference is not set for this beneficiary" : (respCode.equals("122") || respCode.equalsIgnoreCase("ZH"))  ? "Beneficiary is not available" :  respCode.equals("108") ? "System's is acting up and we are unable to process this transaction. Please, try again later." : "We've encountered a snag while trying to connect to the UPI server. Please try again later.";
                    activeVpaName.setText("");
                    activeVpaNickName.setText("");
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Keeps a second payee fetch from starting while one is pending; both the success and the
     * error callbacks reset it.
     */
    private boolean requestInFlight = false;

    /**
     * Only a positive button is given, which fills the verified name and switches to UPI ID mode
     * via vpaRadio.performClick().
     */
    private void showBeneficiaryDialog(final String nickName) {
        String message;
        String positiveBtnText = getResources().getString(R.string.btn_pay_by_mobile_upi);
        String negativeBtnText = getResources().getString(R.string.btn_pay_by_mobile_account);

        message = "We have found a beneficiary for this mobile number: " + nickName+".";
        message += "\n\nYou can pay by using UPI Or else you can enter the account number to transfer money.";
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title("Beneficiary Detail");
        builder.content(message);
        builder.positiveText(positiveBtnText);

        builder.iconRes(R.drawable.icn_info);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                if (!StringUtils.isEmpty(nickName)) {
                    activeVpaNickName.setText(nickName);
                    amount.requestFocus();
                }
                vpaRadio.performClick();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                activeVpaName.setText("");
                activeVpaNickName.setText("");
            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        builder.show();
    }

    private void showConfirmDialog(Context context, String title, String message, String positiveBtnText, String negativeBtnText) {
        AlertDialog.Builder builder;
        // The themed dialog style is applied only on API 21 and above; older devices get the
        // default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                clearUpiData();

            }
        });

        builder.setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setIcon(R.drawable.ic_failed);
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens AddPaymentMethod flagged as started from send money, on the given tab; every caller
     * here passes tab 1.
     */
    private void openAddPaymentMethod(int tabIndex) {
        Intent intent = new Intent(getActivity(), AddPaymentMethod.class);
        intent.putExtra("sendMoneyContext", true);
        intent.putExtra("tabIndex", tabIndex);
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");
    }

    /**
     * Recomputes upiSupported and then maxAmount from the current bank. Saved accounts match
     * bankDetailInput case-insensitively against bankInfoList, while new accounts match
     * bankNameInput exactly against bankNames. Example: a listed bank with UPI support gives
     * upiLimit (40000 by default), and an empty or unlisted name gives nonUpiLimit (5000).
     */
    private void updateAmountLimits(){

        if(existingAccountRadio.isChecked()){
            upiSupported = false;
            if (bankInfoList != null && bankInfoList.size() > 0) {
                for (int i=0; i<bankInfoList.size(); i++) {
                    ProtoFetchPayeeAccount.BankInfo bankInfo = bankInfoList.get(i);
                    if (bankInfo.getBankName().equalsIgnoreCase(bankDetailInput.getText().toString())) {
                        upiSupported = bankInfo.getIsUpiSupport();
                        break;
                    }
                }
            }
            maxAmount = upiSupported ? upiLimit : nonUpiLimit;
            updateAmountHint(maxAmount);
        }
        else{
            upiSupported = false;
            String bankName = bankNameInput.getText().toString();
            if(StringUtils.isEmpty(bankName)){
                maxAmount = nonUpiLimit;
                updateAmountHint(maxAmount);
            }
            else{
                int index = -1;
                if (bankInfoList != null && bankInfoList.size() > 0 && bankNames!=null && bankNames.length>0) {
                    for (int i = 0; i < bankNames.length; i++) {
                        if (bankNames[i].equals(bankName)) {
                            index = i;
                            break;
                        }
                    }
                }
                if(index!=-1){
                    ProtoFetchPayeeAccount.BankInfo bankInfo = bankInfoList.get(index);
                    upiSupported = bankInfo.getIsUpiSupport();
                }
                maxAmount = upiSupported ? upiLimit : nonUpiLimit;
                updateAmountHint(maxAmount);
            }
        }
    }

    /**
     * Set when the mobile number came from a picked contact or scan-and-pay, so onMobileChanged
     * skips the name lookup once and then resets it.
     */
    private boolean contactPicked = false;

    /**
     * Consumes the "contactNumber" argument and removes it, so a later restoreArguments or
     * re-creation does not apply it again. A masked account or scanned UPI ID becomes
     * pendingPayee, to be matched after the fetch. setText fires onMobileChanged, which fetches
     * the payee when ten digits are present. Returns whether a contact bundle was handled.
     */
    private boolean handleContactArguments() {

        boolean isContactBundle = false;
        if (arguments != null && arguments.getString("contactNumber","")!=null && !StringUtils.isEmpty(arguments.getString("contactNumber",""))) {
            isContactBundle = true;
            fromContact = true;
            if(!StringUtils.isEmpty(arguments.getString("maskedAccountNumber", ""))){
                pendingPayee = arguments.getString("maskedAccountNumber", "");
                arguments.remove("maskedAccountNumber");
            }else if(!StringUtils.isEmpty(arguments.getString("scan_pay_vpa", ""))){
                pendingPayee = arguments.getString("scan_pay_vpa", "");
                arguments.remove("scan_pay_vpa");
            }
            try {
                mobileInput.setText(arguments.getString("contactNumber", ""));
            } catch (Exception e) {
            }
            if(mobileInput != null){
                try {
                    mobileInput.setSelection(mobileInput.getText().length());
                }catch (Exception e){

                }
            }
            arguments.remove("contactNumber");
        }
        return isContactBundle;
    }

    /**
     * Returns true when a network is available; otherwise it shows a no-connection dialog and
     * returns false, which stops onMobileChanged from fetching.
     */
    private boolean checkInternet(){
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        boolean isConnected = networkChecker.isNetworkAvailable();
        if(isConnected)
            return true;
        else {
            String okayBtn = getResources().getString(R.string.Okay);
            MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
            builder.title(getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(okayBtn);
            builder.iconRes(R.drawable.error);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                }
            });
            builder.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
            builder.show();
            return false;
        }
    }

    private void lookupContactName(final String number) {
        // When the app reports a logged-in user, no contact lookup is done; the nickname is just
        // cleared and focused for manual entry.
        if(DordaLinApplication.getInstance()!=null && DordaLinApplication.getInstance().isLoggedIn()){
            newNickName.setText("");
            newNickName.requestFocus();
        }else {
            try {
                // The cursor sits in a one-element array so the background query and onPostExecute
                // can share it. If the query failed it stays null, the exception in onPostExecute
                // is swallowed, and the nickname is left unchanged.
                final Cursor[] cursor = new Cursor[1];
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                        try {
                            cursor[0] = getActivity().getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                                    null, null, null);
                        } catch (Exception e) {
                        }
                        return null;
                    }
                    @Override
                    protected void onPostExecute(Void aVoid) {
                        try {
                            if (cursor[0].moveToFirst()) {
                                int columnIndex = cursor[0].getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                                String name = cursor[0].getString(columnIndex);
                                newNickName.setText(name);
                                bankNameInput.requestFocus();
                            } else {
                                newNickName.setText("");
                                newNickName.requestFocus();
                            }
                        }catch (Exception e){

                        }finally {
                            if(cursor[0]!=null && !cursor[0].isClosed()){
                                cursor[0].close();
                            }
                        }
                        super.onPostExecute(aVoid);
                    }
                }.execute();

            }catch (Exception e){
            }
        }
    }

    /**
     * Whether the payee's bank supports UPI. Bank selection, fillFromAccount, updateAmountLimits
     * and scan-and-pay write it; it selects upiLimit or nonUpiLimit, drives the UPI rules in
     * validateInput and is sent as isUpiSupport.
     */
    private boolean upiSupported;

    /**
     * Cancelling returns the form to account mode through accountRadio.performClick(), so the user
     * is not left in UPI ID mode without a UPI account.
     */
    private void showAddUpiDialog(String message) {
        String title = "Add UPI Account";
        String positiveBtnText = "Add UPI Account";

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText(positiveBtnText);
        builder.negativeText(R.string.cancel);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dialog.dismiss();
                accountRadio.performClick();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                openAddPaymentMethod(1);
            }
        });
        builder.cancelable(false);
        MaterialDialog fmcDialog = builder.build();
        fmcDialog.show();

    }

    /**
     * Shown by validateInput when the payee bank lacks UPI and the payer has no eligible
     * instrument; confirming opens AddPaymentMethod.
     */
    private void showAddAccountDialog(String message) {
        String title = "Add Account";
        String positiveBtnText = "Add";

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText(positiveBtnText);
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
                openAddPaymentMethod(1);
            }
        });
        builder.cancelable(false);
        MaterialDialog fmcDialog = builder.build();
        fmcDialog.show();
    }

    /**
     * Points the activeVpa* aliases at the standalone UPI ID layout used by upiRadio. Every later
     * read or write of activeVpaName, its nickname, Verify text and layout goes to whichever set
     * was chosen last.
     */
    public void useVpaFields() {
        activeVpaName = vpaNameTemp;
        activeVpaNickName = vpaNickNameTemp;
        activeVerifyText = newVerifyText;
        activeVpaLayout = vpaNameWithoutMobLayout;
    }

    /**
     * Points the aliases at the UPI ID fields under the mobile-number flow; bindViews selects this
     * set by default.
     */
    public void useAccountFields() {
        activeVpaName = vpaName;
        activeVpaNickName = vpaNickNameInput;
        activeVerifyText = oldVerifyText;
        activeVpaLayout = vpaNameWithMobLayout;
    }

    /**
     * Does nothing when the UPI ID is empty or the payer has no UPI account. The progress dialog
     * is created only if none is showing, posted to the UI thread. Settings are loaded first when
     * the decrypted DEK is missing, otherwise validation starts at once, and the result arrives in
     * validateVpaReceiver.
     */
    private void showVerifyProgress(final String message) {
        if (StringUtils.isEmpty(activeVpaName.getText().toString().trim())) {
            return;
        }
        if(accountModels == null||accountModels.size() == 0){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(message);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            }
        });

        if(StringUtils.isEmpty(SecureSettings.getInstance().getString("UPI_DEK", ""))) {
            loadUpiConfig();
        }
        else{
            validateVpaWithUpi();
        }
    }

    /**
     * Needs the payer's own UPI ID from "CREATED_VPA"; without it, or without UPI accounts, no
     * service is started. Each local starts as null, so the isEmpty test always passes and every
     * value comes from SecureSettings. A fresh message ID is generated on each call.
     */
    private void validateVpaWithUpi(){
        SecureSettings secureSettings = SecureSettings.getInstance();
        String payerVpa = null;
        if (StringUtils.isEmpty(payerVpa)) {
            payerVpa = secureSettings.getString("CREATED_VPA", "");
        }
        if(accountModels==null || accountModels.size()==0){
            return;
        }
        if(payerVpa !=null && !StringUtils.isEmpty(payerVpa)) {
            String msgId = app.upi.account.UpiUtils.generateTxnId();
            String pspUrl = null;
            if (StringUtils.isEmpty(pspUrl)) {
                pspUrl = secureSettings.getString("UPI_PSP_URL", "");
            }
            String channel = null;
            if (StringUtils.isEmpty(channel)) {
                channel = secureSettings.getString("UPI_CHANNEL", "");
            }
            String orgId = null;
            if (StringUtils.isEmpty(orgId)) {
                orgId = secureSettings.getString("UPI_ORG_ID", "");
            }
            String bankId = null;
            if (StringUtils.isEmpty(bankId)) {
                bankId = secureSettings.getString("UPI_BANK_ID", "");
            }
            String subMTId = null;
            if (StringUtils.isEmpty(subMTId)) {
                subMTId = secureSettings.getString("UPI_SUB_MERCHNAT_ID", "");
            }
            String mTId = null;
            if (StringUtils.isEmpty(mTId)) {
                mTId =  secureSettings.getString("UPI_MERCHANT_ID", "");
            }
            String tId = null;
            if (StringUtils.isEmpty(tId)) {
                tId = secureSettings.getString("UPI_TERMINAL_ID", "");
            }
            String tPsw = null;
            if (StringUtils.isEmpty(tPsw)) {
                tPsw = secureSettings.getString("UPI_TERMINAL_PSW", "");
            }
            String dek = null;
            if (StringUtils.isEmpty(dek)) {
                dek = secureSettings.getString("UPI_DEK", "");
            }
            String kek = null;
            if (StringUtils.isEmpty(kek)) {
                kek = secureSettings.getString("UPI_KEK", "");
            }
            String rNo = null;
            if (StringUtils.isEmpty(rNo)) {
                rNo = secureSettings.getString("returned_number", "");
            }
            String deviceId = null;
            if (StringUtils.isEmpty(deviceId)) {
                deviceId = secureSettings.getString("DEVICE_ID", "");
            }
            String personCode = null;
            if (StringUtils.isEmpty(personCode)) {
                personCode = secureSettings.getString("UPI_PERSON_CODE", "");
            }
            String entityCode = null;
            if (StringUtils.isEmpty(entityCode)) {
                entityCode = secureSettings.getString("UPI_ENTITY_CODE", "");
            }
            Intent intent = new Intent(getActivity(), ValidateVpaIntentService.class);
            intent.putExtra("returnedNumber", rNo);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("msgId", msgId);
            intent.putExtra("pspUrl", pspUrl);
            intent.putExtra("channel", channel);
            intent.putExtra("orgId", orgId);
            intent.putExtra("bankId", bankId);
            intent.putExtra("subMerchantId", subMTId);
            intent.putExtra("merchantId", mTId);
            intent.putExtra("terminalId", tId);
            intent.putExtra("terminalPsw", tPsw);
            intent.putExtra("dek", dek);
            intent.putExtra("kek", kek);
            intent.putExtra("versionName", "1.10.52");
            intent.putExtra("payerVpa", payerVpa);
            intent.putExtra("payeeVpa", activeVpaName.getText().toString().trim());
            intent.putExtra("UPI_PERSON_CODE", personCode);
            intent.putExtra("UPI_ENTITY_CODE", entityCode);
            // The "timeOut" extra is added only while upiHandles is non-empty, that is, while
            // handle probing can be in progress.
            if(!StringUtils.isEmpty(upiHandles)) {
                intent.putExtra("timeOut", "8");
            }
            getActivity().startService(intent);
        }
    }

    /**
     * Binds every view and sets starting visibility. It reads the argument bundle for the amount
     * notice, network indicator data and suggestions, and selects the mobile-flow UPI ID fields.
     * It ends in new-account mode: setListeners has not run yet, so performClick only checks the
     * radio and showNewAccountFields must be called explicitly.
     */
    private void bindViews(View rootView) {
        contactImage = rootView.findViewById(R.id.image_view_contact);
        mobileInput = rootView.findViewById(R.id.actv_recharge);
        mobileInput.setCrop(10);
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        payButton = rootView.findViewById(R.id.btn_pay);
        accountSpinner = rootView.findViewById(R.id.input_acct_number);
        ifscCodeInput = rootView.findViewById(R.id.input_ifsc_code);
        nickNameInput = rootView.findViewById(R.id.input_nick_name);
        nickNameLayout = rootView.findViewById(R.id.input_layout_nick_name);
        newAccountNumber = rootView.findViewById(R.id.input_new_acct_number);
        newIfscCode = rootView.findViewById(R.id.input_new_ifsc_code);
        newNickName = rootView.findViewById(R.id.input_new_acct_nick_name);
        accountIfscChoiceLayout = rootView.findViewById(R.id.account_ifsc_choice_layout);
        bankDetailInput = rootView.findViewById(R.id.input_bank_detail);
        bankDetailLayout = rootView.findViewById(R.id.input_layout_bank_details);
        existingAccountRadio = rootView.findViewById(R.id.radio_existing_account);
        newAccountRadio = rootView.findViewById(R.id.radio_new_account);
        walletRadio = rootView.findViewById(R.id.radio_wallet);
        yesRadio = rootView.findViewById(R.id.radio_yes);
        amount = rootView.findViewById(R.id.input_amount);
        remarks = rootView.findViewById(R.id.input_remarks);
        ifscCodeInfo = rootView.findViewById(R.id.ifsc_code_info);
        amountInfo = rootView.findViewById(R.id.amt_info_tv);
        recentTransactionsText = rootView.findViewById(R.id.recent_transactions_text);
        mobileOrNameHint = rootView.findViewById(R.id.mobile_or_name_hint);
        bottomLine = rootView.findViewById(R.id.bottom_line);
        bankDetailsCard = rootView.findViewById(R.id.bank_details_card_view_temp);
        payNowLayout = rootView.findViewById(R.id.pay_now_layout);
        payNowLayout.setVisibility(View.VISIBLE);
        LinearLayout mobileNewLayout = rootView.findViewById(R.id.mobile_new_layout);
        newNickLayout = rootView.findViewById(R.id.input_layout_new_acct_nick_name);
        newAccountNumberLayout = rootView.findViewById(R.id.input_layout_new_acct_number);
        amountLayout = rootView.findViewById(R.id.input_layout_amount);
        bankNameLayout = rootView.findViewById(R.id.input_layout_bank_name);
        bankNameInput = rootView.findViewById(R.id.input_bank_name);
        accountRadio = rootView.findViewById(R.id.radio_account);
        vpaRadio = rootView.findViewById(R.id.radio_vpa);
        mobileRadio = rootView.findViewById(R.id.radio_mobile_option);
        upiRadio = rootView.findViewById(R.id.radio_upi_option);
        userAccountLayout = rootView.findViewById(R.id.user_account_layout);
        RelativeLayout vpaLayout = rootView.findViewById(R.id.vpa_layout);
        vpaNewLayout = rootView.findViewById(R.id.vpa_new_layout);
        vpaOldLayout = rootView.findViewById(R.id.vpa_old_layout);
        spinnerLayout = rootView.findViewById(R.id.spinner_layout);

        mobileUpiRadioContainer = rootView.findViewById(R.id.mobile_upi_radio_container);
        vpaNameTemp = rootView.findViewById(R.id.input_vpa_name_temp);
        vpaName = rootView.findViewById(R.id.input_vpa_name);
        vpaNickNameTemp = rootView.findViewById(R.id.input_vpa_nick_name_temp);
        vpaNickNameInput= rootView.findViewById(R.id.input_vpa_nick_name);
        vpaNameWithMobLayout= rootView.findViewById(R.id.input_layout_vpa_name_with_mob);
        vpaNameWithoutMobLayout= rootView.findViewById(R.id.input_layout_vpa_name_without_mob);
        vpaNickNameLayout= rootView.findViewById(R.id.input_layout_vpa_nick_name);

        newVerifyText = rootView.findViewById(R.id.verify_tv_new);
        oldVerifyText = rootView.findViewById(R.id.verify_tv_old);
        newVerifyText.setVisibility(View.GONE);
        oldVerifyText.setVisibility(View.GONE);
        verifyAddressText = rootView.findViewById(R.id.verify_address_tv);
        verifyAddressText.setVisibility(View.GONE);
        mobileNumberLayout = rootView.findViewById(R.id.mobile_number_layout);
        accountVpaRadioGroup = rootView.findViewById(R.id.account_vpa_radio_group);

        recentTransactionsText.setVisibility(View.GONE);

        useAccountFields();

        // Loaded here so listeners set up next can gate UPI ID features on it; setUserVisibleHint
        // reloads it later if it is empty.
        accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);

        arguments = getArguments();
        if (arguments != null && arguments.getBoolean("show_p2p_amt_msg",false) && !StringUtils.isEmpty(arguments.getString("p2p_amt_msg"))){
            amountInfo.setVisibility(View.VISIBLE);
            amountInfo.setText(arguments.getString("p2p_amt_msg"));
        }

        scrollContainer = rootView.findViewById(R.id.scroll_container);
        suggestionCover = rootView.findViewById(R.id.suggestion_list_cover);
        enterAccountHint = rootView.findViewById(R.id.enter_account_show) ;
        networkIndicator =rootView.findViewById(R.id.network_indicate_view);

        // A non-empty "p2p_info" list shows the network indicator built from it; resetVpaForm also
        // checks this field.
        p2pInfo = arguments.getStringArrayList("p2p_info");
        if (p2pInfo != null && p2pInfo.size() > 0) {

            networkIndicator.setVisibility(View.VISIBLE);
            networkIndicator.setupLayoutByImageUrl(p2pInfo);
            networkIndicator.setIndicateStyle(1);
            networkIndicator.refresh();
        }

        p2pSuggestions = (P2pSuggestions) arguments.getSerializable("p2p_suggestion");
        if (p2pSuggestions.getSuggestions() != null && p2pSuggestions.getSuggestions().size() > 0) {
            Logger.verbose("list count","not null");
            recentTransactionsText.setVisibility(View.VISIBLE);
            suggestionList = rootView.findViewById(R.id.suggestion_list);
            suggestionList.setHasFixedSize(true);
            suggestionList.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            suggestionList.setLayoutManager(layoutManager);
            suggestionAdapter = new SuggestionAdapter(getActivity(), p2pSuggestions.getSuggestions(), suggestionListener);
            suggestionList.setAdapter(suggestionAdapter);
            suggestionAdapter.notifyDataSetChanged();
        }else{
            Logger.verbose("list count","suggestion null");
        }

        existingAccountRadio.setVisibility(View.GONE);
        walletRadio.setVisibility(View.GONE);
        newAccountRadio.setVisibility(View.VISIBLE);
        newAccountRadio.performClick();
        showNewAccountFields();
    }

    /**
     * A UPI ID or masked account number to preselect once payee data arrives; whichever path uses
     * it sets it back to null.
     */
    private String pendingPayee;

    /**
     * Runs at creation and again on every vpaRadio click. Each text watcher is removed before it
     * is added, and click and focus setters replace the earlier listener, so repeated runs leave
     * one of each. vpaWatcher and vpaTextWatcher are created once and attached to whatever
     * activeVpaName points to at the time of the run.
     */
    private void setListeners(final View rootView) {
        contactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });

        mobileInput.removeTextChangedListener(mobileWatcher);
        mobileWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onMobileChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        mobileInput.addTextChangedListener(mobileWatcher);

        // Any focus change hides the keyboard. Gaining focus asks for contact access and turns the
        // hint and underline to the accent color, and losing focus turns them back.
        mobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideKeyboard();
                if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
                    return;
                }
                if(hasFocus){
                    requestContactsPermission();
                    mobileOrNameHint.setTextColor(getResources().getColor(R.color.colorAccent));
                    bottomLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                }else{
                    mobileOrNameHint.setTextColor(getResources().getColor(R.color.bottomline));
                    bottomLine.setBackgroundColor(getResources().getColor(R.color.bottomline));
                }
            }
        });

        // Focuses the mobile field 10 ms later unless UPI or UPI ID mode has been chosen by then,
        // for example by scan-and-pay handling, which runs after setListeners in onCreateView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!upiRadio.isChecked() && !vpaRadio.isChecked()) {
                    mobileInput.requestFocus();
                }
            }
        },10);
        newNickName.removeTextChangedListener(nickNameWatcher);
        nickNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() >= 1) {
                    hideLayoutError(newNickLayout);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        newNickName.addTextChangedListener(nickNameWatcher);

        bankNameInput.removeTextChangedListener(bankNameWatcher);
        bankNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() >= 1) {
                    hideLayoutError(bankNameLayout);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        bankNameInput.addTextChangedListener(bankNameWatcher);

        newAccountNumber.removeTextChangedListener(newAccountWatcher);
        newAccountWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() >= 1) {
                    hideLayoutError(newAccountNumberLayout);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        newAccountNumber.addTextChangedListener(newAccountWatcher);
        amount.removeTextChangedListener(amountWatcher);
        amountWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() >= 1) {
                    hideLayoutError(amountLayout);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Uses Integer.parseInt, so a decimal such as "12.5" throws and is only logged. The
            // errors set here are advisory; validateInput still decides. Example: with maximum
            // 5000, "6000" shows the above-maximum error.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String amtPaid = String.valueOf(editable);
                    double currentAmt = Integer.parseInt(amtPaid);
                    int minAmt = minAmount;
                    double maxAmt = maxAmount;
                    if (currentAmt < minAmt) {
                        amount.setError("Amount cannot be less than the minimum range");
                    }

                    if (Double.parseDouble(amtPaid) > maxAmt) {
                        amount.setError("Amount cannot be greater than the maximum range");
                    }
                }catch(Exception e){
                    Logger.error("Exception in class "+getClass().getName()+" ",e.getMessage());
                }
            }
        };
        amount.addTextChangedListener(amountWatcher);

        // Clearing the UPI ID also clears whichever nickname field is visible, so a verified name
        // never stays next to an empty ID.
        vpaWatcher = vpaWatcher != null ? vpaWatcher : new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 1) {
                    hideLayoutError(activeVpaLayout);
                }
                if(StringUtils.isEmpty(s)){
                    if (vpaNickNameInput != null && vpaNickNameInput.getVisibility() == View.VISIBLE) {
                        vpaNickNameInput.setText("");
                    }
                    if (vpaNickNameTemp != null && vpaNickNameTemp.getVisibility() == View.VISIBLE) {
                        vpaNickNameTemp.setText("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        activeVpaName.removeTextChangedListener(vpaWatcher);
        activeVpaName.addTextChangedListener(vpaWatcher);

        // Runs validateInput first. If the UPI ID field still has focus, it only clears focus,
        // which lets the focus listener start verification, and the user must tap again. It then
        // checks that some payment instrument exists, computes both fees and chooses between the
        // notice, confirmation or direct transfer.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInput()) {
                    if (Double.parseDouble(amount.getText().toString())<minAmount){
                        amount.setText(String.valueOf(minAmount));
                        amount.setError(null);
                        return;
                    }
                    if (Double.parseDouble(amount.getText().toString())>maxAmount){
                        amount.setText(String.valueOf(maxAmount));
                        amount.setError(null);
                        return;
                    }
                    if(activeVpaName.hasFocus()){
                        activeVpaName.clearFocus();
                        return;
                    }
                    if(p2pAccounts == null || p2pAccounts.size()==0) {
                        if(accountModels == null || accountModels.size()==0){
                            showNoPaymentInstrumentDialog();
                            return;
                        }
                    }
                    try {
                        convenienceFee = MoneyTransferFeeEngine.getInstance().getConvinienceFee(Double.parseDouble(amount.getText().toString())).intValue();
                    } catch (AssertionError exception) {
                        convenienceFee = 0;
                    }
                    try {
                        upiConvenienceFee = UpiMoneyTransferFeeEngine.getInstance().getConvenienceFee(Double.parseDouble(amount.getText().toString())).intValue();
                    } catch (AssertionError exception) {
                        upiConvenienceFee = 0;
                    }
                    // New accounts can go through two dialogs, the amount notice and then the
                    // account confirmation; other modes get at most the notice.
                    if (newAccountRadio != null && newAccountRadio.isChecked()) {
                        if ((arguments != null && arguments.getBoolean("show_amt_pop_up",false)) && !StringUtils.isEmpty(arguments.getString("amt_msg"))) {
                            showAmountNewAccountPopup();
                        }
                        else if(arguments != null && arguments.getBoolean("show_new_account_pop_up",false))
                        {
                            showConfirmAccountDialog();
                        } else {
                            startTransfer();
                        }
                    } else {
                        if ((arguments != null && arguments.getBoolean("show_amt_pop_up",false)) && !StringUtils.isEmpty(arguments.getString("amt_msg"))) {
                            showAmountPopup();
                        } else {
                            startTransfer();
                        }
                    }
                }
            }
        });

        existingAccountRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a saved account restores the detail fields and recomputes limits from
                // the bank shown in bankDetailInput.
                existingAccountRadio.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                newAccountRadio.setTextColor(getActivity().getResources().getColor(R.color.trueBlack));
                showExistingAccountFields();
                updateAmountLimits();
            }
        });

        newAccountRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                existingAccountRadio.setTextColor(getActivity().getResources().getColor(R.color.trueBlack));
                newAccountRadio.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                newNickName.setEnabled(true);
                showNewAccountFields();
                updateAmountLimits();
                if(bankNameInput!=null){
                    StringUtils.isEmpty(bankNameInput.getText().toString());
                }
            }
        });

        walletRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A wallet nickname from the fetch response is fixed, so the field is locked;
                // otherwise the user types one.
                if (!StringUtils.isEmpty(walletNickName)) {
                    newNickName.setEnabled(false);
                } else {
                    newNickName.setEnabled(true);
                }
                showWalletFields();
            }
        });

        // Returns to account mode with the mobile-flow UPI ID aliases and recomputes limits for
        // the current bank, because UPI ID mode had set maxAmount to upiLimit.
        accountRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userAccountLayout.setVisibility(View.VISIBLE);
                useAccountFields();
                Logger.verbose("activateWithNumberUpiLayout activated","2");
                vpaOldLayout.setVisibility(View.GONE);
                networkIndicator.setVisibility(View.GONE);
                suggestionCover.setVisibility(View.GONE);
                updateAmountLimits();
            }
        });

        // UPI ID payments always use upiLimit. setListeners runs again so the UPI ID watchers and
        // focus listener attach to the alias set now active; without a UPI account only the
        // add-account dialog appears.
        vpaRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountModels != null && accountModels.size()!= 0) {
                    maxAmount = upiLimit;
                    updateAmountHint(maxAmount);
                    userAccountLayout.setVisibility(View.GONE);
                    // The network indicator and suggestion cover show only while no nickname is
                    // known and the mobile field holds fewer than 10 characters.
                    if(StringUtils.isEmpty(activeVpaNickName.getText().toString())&&mobileInput.getText().length()<10) {
                        networkIndicator.setVisibility(View.VISIBLE);
                        suggestionCover.setVisibility(View.VISIBLE);
                    }else{
                        networkIndicator.setVisibility(View.GONE);
                        suggestionCover.setVisibility(View.GONE);
                    }
                    vpaOldLayout.setVisibility(View.VISIBLE);
                    setListeners(rootView);
                } else {
                    String message = "You need to have an UPI linked account to pay UPI IDs. Please add an UPI account to proceed.";
                    showAddUpiDialog(message);
                }
            }
        });

        // Shows the Verify link whenever the UPI ID has text; emptying it hides the link and
        // clears the visible nickname.
        vpaTextWatcher = vpaTextWatcher != null ? vpaTextWatcher : new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    activeVerifyText.setVisibility(View.VISIBLE);
                } else {
                    activeVerifyText.setVisibility(View.GONE);
                    if (vpaNickNameInput != null && vpaNickNameInput.getVisibility() == View.VISIBLE) {
                        vpaNickNameInput.setText("");
                    }
                    if (vpaNickNameTemp != null && vpaNickNameTemp.getVisibility() == View.VISIBLE) {
                        vpaNickNameTemp.setText("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        if(activeVpaName!=null) {
            activeVpaName.removeTextChangedListener(vpaTextWatcher);
            activeVpaName.addTextChangedListener(vpaTextWatcher);

            activeVpaName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Leaving the UPI ID field starts a check, unless account mode is on or Verify
                    // was just tapped. This is how pendingPayee gets verified after the fetch,
                    // where focus moves from the UPI ID field to the amount.
                    if (!hasFocus) {
                        if(!accountRadio.isChecked() && !verifyClicked) {
                            showVerifyProgress("Please wait while we verify the UPI ID...");
                        }
                    }
                }
            });
        }
        amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus moving either way on the amount field clears verifyClicked, so the next
                // focus loss on the UPI ID field verifies again.
                if (hasFocus) {
                    verifyClicked = false;
                }else{
                    verifyClicked = false;
                }
            }
        });

        activeVerifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set after starting the check so the UPI ID field's focus listener
                // does not start a second one.
                showVerifyProgress("Please wait while we verify the UPI ID...");
                verifyClicked = true;
            }
        });

        ifscCodeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindIFSCCodeActivity.class);
                startActivityForResult(intent, 2);
                Analytics.logEvent("ACTIVITY_NAVIGATION FIND_IFSC_ACTIVITY", "INITIATED");
            }
        });

        // The position indexes both accounts and maskedAccountNumbers. If decryption fails,
        // selectedAccountNumber keeps its previous value, but fillFromAccount still updates the
        // details and limits.
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(adapterView.getChildAt(0)!=null) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#333333"));
                }
                ProtoFetchPayeeAccount.Account account = accounts.get(position);
                String encryptedAccount = account.getAccuntNo();
                try {
                    selectedAccountNumber = ModelCipher.getInstance().decrypt(encryptedAccount);
                    selectedMaskedAccount = maskedAccountNumbers.get(position);
                } catch (DecoderException exception) {
                    Logger.error(TAG, exception.getMessage());
                }
                fillFromAccount(account);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Maps the chosen name to its index in bankNames and takes the BankInfo at the same index
        // in bankInfoList. From it come the UPI limit, whether an IFSC must be typed, the length
        // bounds and the allowed characters of the account number.
        bankNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                hideLayoutError(bankNameLayout);
                String bankName = (String) adapterView.getItemAtPosition(position);
                int index = -1;
                for (int i = 0; i < bankNames.length; i++) {
                    if (bankNames[i].equals(bankName)) {
                        index = i;
                        break;
                    }
                }
                ProtoFetchPayeeAccount.BankInfo bankInfo = bankInfoList.get(index);
                upiSupported = bankInfo.getIsUpiSupport();
                maxAmount = upiSupported ? upiLimit : nonUpiLimit;
                updateAmountHint(maxAmount);
                if (bankInfo.getAskIfsc()) {
                    newIfscCode.setVisibility(View.VISIBLE);
                    ifscCodeInfo.setVisibility(View.VISIBLE);
                } else {
                    newIfscCode.setVisibility(View.GONE);
                    ifscCodeInfo.setVisibility(View.GONE);
                    // When the bank does not ask for an IFSC, its code from the list is written
                    // into the hidden field, so startTransfer still sends one.
                    newIfscCode.setText(bankInfo.getIfscCode());
                }

                // A -1 from the bank clears the minimum.
                if(bankInfo.getAcctMinLength()!=-1){
                    minAccountLength = bankInfo.getAcctMinLength();
                }else{
                    minAccountLength = -1;
                }
                // A known maximum replaces all filters with a single length filter; with no
                // maximum, the filters are cleared instead.
                if(bankInfo.getAcctMaxLength()!=-1){
                    InputFilter[] filterArray = new InputFilter[1];
                    if(bankInfo.getAcctMaxLength() != -1) {
                        maxAccountLength = bankInfo.getAcctMaxLength();
                        filterArray[0] = new InputFilter.LengthFilter(bankInfo.getAcctMaxLength());
                        newAccountNumber.setFilters(filterArray);
                    }
                }else{
                    // With no maximum from the bank, the maximum and all length filters are removed.
                    maxAccountLength = -1;
                    newAccountNumber.setFilters(new InputFilter[0]);
                }
                if(bankInfo.hasIsAcctNumAlphanumericSupport() && bankInfo.getIsAcctNumAlphanumericSupport()) {
                    newAccountNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Each inserted chunk must be entirely letters and digits or it is dropped
                    // whole; example: pasting "AB-12" inserts nothing. An empty source, as in
                    // deletions, always passes.
                    InputFilter filter = new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            if(source.equals("")){
                                return source;
                            }
                            if (source.toString().matches("[a-zA-Z0-9]+")) {
                                return source;
                            }
                            return "";
                        }
                    };
                    if(bankInfo.getAcctMaxLength() != -1) {
                        newAccountNumber.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(bankInfo.getAcctMaxLength())});
                    }
                    else{
                        newAccountNumber.setFilters(new InputFilter[]{filter});
                    }
                }
                else{
                    // Banks without alphanumeric support get a numeric keyboard, while the length
                    // filter set above stays in place.
                    newAccountNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                try {
                    bankNameLayout.setError(null);
                }catch (NoClassDefFoundError e){
                }
                newAccountNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(newAccountNumber, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Switches to the mobile flow. The payee sections appear only when the field already holds
        // ten characters; otherwise the suggestions and indicator show and the mobile field takes
        // focus.
        mobileRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useAccountFields();
                mobileNumberLayout.setVisibility(View.VISIBLE);
                vpaNewLayout.setVisibility(View.GONE);
                contactImage.setVisibility(View.VISIBLE);
                if(mobileInput.getText().toString().length()==10) {
                    accountVpaRadioGroup.setVisibility(View.VISIBLE);
                    bankDetailsCard.setVisibility(View.VISIBLE);
                    networkIndicator.setVisibility(View.GONE);
                    payNowLayout.setVisibility(View.VISIBLE);
                    suggestionCover.setVisibility(View.GONE);
                    enterAccountHint.setVisibility(View.GONE);
                    vpaOldLayout.setVisibility(View.VISIBLE);
                }else{
                    accountVpaRadioGroup.setVisibility(View.GONE);
                    bankDetailsCard.setVisibility(View.GONE);
                    payNowLayout.setVisibility(View.VISIBLE);
                    suggestionCover.setVisibility(View.VISIBLE);
                    networkIndicator.setVisibility(View.VISIBLE);
                    enterAccountHint.setVisibility(View.GONE);
                    vpaNewLayout.setVisibility(View.GONE);
                    mobileInput.requestFocus();
                }
            }
        });
        upiRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The aliases switch to the standalone UPI ID layout before
                // vpaRadio.performClick(), so the listeners that click rebinds attach to these
                // fields. Without a UPI account it reverts to mobile mode after showing the add
                // dialog.
                useVpaFields();
                if (accountModels != null && accountModels.size() != 0) {
                    mobileNumberLayout.setVisibility(View.GONE);
                    contactImage.setVisibility(View.GONE);
                    accountVpaRadioGroup.setVisibility(View.GONE);
                    bankDetailsCard.setVisibility(View.GONE);
                    payNowLayout.setVisibility(View.VISIBLE);
                    suggestionCover.setVisibility(View.VISIBLE);
                    enterAccountHint.setVisibility(View.GONE);
                    vpaNewLayout.setVisibility(View.VISIBLE);
                    vpaRadio.performClick();
                    networkIndicator.setVisibility(View.VISIBLE);
                    if (activeVpaName.getText().toString().length() == 0) {
                        activeVpaName.requestFocus();
                    }
                } else {
                    String message = "You need to have an UPI linked account to pay UPI IDs. Please add an UPI account to proceed.";
                    showAddUpiDialog(message);
                    mobileRadio.performClick();
                }
            }
        });

        enterAccountHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("Please enter a valid 10 digit Mobile Number first.");
            }
        });
    }

    /**
     * Saves the number for onRequestPermissionsResult when access must still be requested with
     * code 133; otherwise looks the name up at once.
     */
    private void checkContactPermission(String number) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 133);
            pendingContactNumber = number;
        }
        else {
            lookupContactName(number);
        }
    }

    private String pendingContactNumber;

    private TextInputLayout activeVpaLayout;

    Boolean verifyClicked = false;

    private List<String> p2pInfo;


    /**
     * Confirming opens AddPaymentMethod; cancelling clears the amount only when needsUpiAccount
     * was set by the large-amount rule.
     */
    private void showAddUpiAccountDialog(String message) {
        String title = "Add UPI Account";
        String positiveBtnText = "Add UPI Account";

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText(positiveBtnText);
        builder.negativeText(R.string.cancel);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dialog.dismiss();
                if(needsUpiAccount){
                    needsUpiAccount = false;
                    amount.setText("");
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                openAddPaymentMethod(1);
            }
        });
        builder.cancelable(false);
        MaterialDialog fmcDialog = builder.build();
        fmcDialog.show();
    }

    private void onMobileChanged() {

        String inputText = mobileInput.getText().toString().replace("+91 ","");
        if (inputText.length() >= 3) {
            verifyAddressText.setVisibility(View.GONE);
        }else{
            verifyAddressText.setVisibility(View.GONE);
        }
        // Acts only at exactly ten characters, all digits, with a network present and no fetch
        // pending; every other change does nothing beyond hiding the address text.
        if (inputText.length() == 10) {
            if(requestInFlight) {
                return;
            }
            else {
                Pattern p = Pattern.compile("^[0-9]+$");
                if (!p.matcher(inputText).find()) {
                    Logger.info(TAG, "len is not 10 on");
                } else {
                    boolean isConnected = checkInternet();
                    if (isConnected) {
                        Logger.info(TAG, "hitting the api with num = " + inputText);
                        mobileInput.dismissDropDown();

                        // A number typed by hand gets a contact-name lookup; a picked or scanned
                        // one skips it once and resets the flag.
                        if(!contactPicked) {
                            try {
                                checkContactPermission(inputText);
                            }catch (Exception e){
                            }
                        } else{
                            contactPicked = false;
                        }
                        hideKeyboard();
                        progressBar.setVisibility(View.VISIBLE);
                        // The flag is set before the request is queued, so more text changes
                        // during the fetch cannot start a second request.
                        requestInFlight = true;
                        fetchPayeeAccount(inputText);
                    }
                }
            }
        }
    }

    private boolean scanPayMode = false, qrCodeMode = false;

    /**
     * A scanned UPI ID switches to UPI mode, fills the ID and amount, taps Verify, and removes the
     * two consumed keys. A scanned account instead locks the form into new-account mode with the
     * QR's account, IFSC and nickname, hides bank name and UPI ID choices, and puts the payer's
     * own number in the mobile field, which starts the fetch.
     */
    private void handleScanPayArguments() {
        if (arguments != null && arguments.getString("scan_pay_vpa")!=null && !StringUtils.isEmpty(arguments.getString("scan_pay_vpa",""))) {
            qrCodeMode = true;
            if(mobileInput != null){
                mobileInput.setText("");
            }

            try {
                upiRadio.performClick();
            } catch (Exception e) {
                Logger.verbose(TAG,"performClick null pointer exception");
            }

            try {
                activeVpaName.setText(arguments.getString("scan_pay_vpa",""));
                amount.requestFocus();
                amount.setText(arguments.getString("scan_pay_amt", ""));
            } catch (Exception e) {
                Logger.verbose(TAG, "Error in scan and pay population");
            }

            if (activeVerifyText != null) {
                try {
                    activeVerifyText.performClick();
                } catch (Exception e) {
                    Logger.verbose(TAG, "unable to auto click verify vpa");
                }
            }

            arguments.remove("scan_pay_vpa");
            arguments.remove("scan_pay_amt");
        } else {
            if (!StringUtils.isEmpty(arguments.getString("scan_pay_account_number", ""))) {
                bankDetailsCard.setVisibility(View.VISIBLE);
                payNowLayout.setVisibility(View.VISIBLE);
                suggestionCover.setVisibility(View.GONE);
                enterAccountHint.setVisibility(View.GONE);
                existingAccountRadio.setVisibility(View.GONE);
                newAccountRadio.setVisibility(View.VISIBLE);
                // The click selects new-account mode through its listener before the radio is
                // hidden, so the mode stays active with no visible choice.
                newAccountRadio.performClick();
                newAccountRadio.setVisibility(View.GONE);
                newNickName.setEnabled(true);
                showNewAccountFields();
                updateAmountLimits();
                showAccountNumberFields();
                accountRadio.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                accountRadio.setTextColor(getResources().getColor(R.color.trueWhite));
                accountRadio.performClick();
                vpaRadio.setVisibility(View.GONE);
                bankNameInput.setVisibility(View.GONE);
                newIfscCode.setVisibility(View.VISIBLE);
                ifscCodeInfo.setVisibility(View.GONE);
                mobileUpiRadioContainer.setVisibility(View.GONE);

                newNickName.setText(arguments.getString("scan_pay_nick_name", ""));
                newAccountNumber.setText(arguments.getString("scan_pay_account_number", ""));
                newIfscCode.setText(arguments.getString("scan_pay_ifsc_code", ""));
                amount.setText(arguments.getString("scan_pay_amt", ""));

                scanPayMode = true;
                // upiSupported is forced true after updateAmountLimits has run on an empty bank
                // name; maxAmount keeps the value that call set and is not recomputed here.
                upiSupported = true;
                contactPicked = true;
                UserData userData = UserDataManager.getInstance().getUserData();
                mobileInput.setText(userData.getMsisdn());
            }
        }
    }

    /**
     * Inputs of 4 or fewer characters are returned unchanged. pad is built by StringUtils.leftPad from padlen
     * and "X". The last 4 characters are appended, and the first 4 of the result are dropped.
     * Example: a 12-character number gives a padlen of 8, while a 6-character one is raised from 2
     * to 4.
     */
    public String maskAccountNumber(String accountNumber) {
        if (!StringUtils.isEmpty(accountNumber) && accountNumber.length() > 4) {
            String pad = "";
            int padlen = accountNumber.length() -4;
            if(padlen < 4){
                padlen = 4;
            }
            pad = StringUtils.leftPad(pad, padlen, "X");
            accountNumber = pad+accountNumber.substring(accountNumber.length() -4, accountNumber.length());
            accountNumber = accountNumber.substring(4, accountNumber.length());
        }
        return accountNumber;
    }


    /**
     * Merges only non-empty values from args into the stored bundle, then replays contact or
     * scan-and-pay handling as onCreateView does. Example for "scan_pay_amt": "150" is kept, while
     * "0" fails the > 0 test and "12.5" makes parseInt throw, so both are dropped.
     */
    public void restoreArguments(Bundle args){
        if(arguments==null){
            arguments = new Bundle();
        }
        if(!StringUtils.isEmpty(args.getString("scan_pay_vpa"))){
            arguments.putString("scan_pay_vpa",args.getString("scan_pay_vpa"));
        }
        if(args.getString("contactNumber")!=null && !StringUtils.isEmpty(args.getString("contactNumber"))){
            try {
                arguments.putString("contactNumber", args.getString("contactNumber"));
            }catch (Exception e){

            }
        }

        if(!StringUtils.isEmpty(args.getString("maskedAccountNumber"))){
            try {
                arguments.putString("maskedAccountNumber", args.getString("maskedAccountNumber"));
            }catch (Exception e){
            }
        }
        try{
            if (Integer.parseInt(args.getString("scan_pay_amt")) > 0)
            {
                arguments.putString("scan_pay_amt", args.getString("scan_pay_amt"));
            }
        } catch (Exception e)
        {
        }
        if(scrollContainer!=null){
            try {
                // Scrolls the form back to the top before the replayed arguments fill it.
                scrollContainer.fullScroll(View.FOCUS_UP);
            }catch (NullPointerException e){
                Analytics.logEvent("SEND_MONEY","EXCEPTION:null pointer Exception for nestedscrollview");
            }catch (Exception e){
            }
        }

        boolean isContact = handleContactArguments();
        if(!isContact){
            handleScanPayArguments();
        }
    }

    /**
     * Empties mobile, amount and remarks, then clicks the mobile radio so the layout returns to
     * the mobile flow.
     */
    public void clearInputs(){
        if(mobileInput!=null){
            mobileInput.setText("");
        }
        if(amount!=null){
            amount.setText("");
        }
        if(remarks!=null){
            remarks.setText("");
        }
        if (mobileRadio != null) {
            mobileRadio.performClick();
        }
    }

    /**
     * Stored for use after the next payee fetch or contact selection, which compare it and then
     * clear it.
     */
    public void setPendingPayee(String payee){
        pendingPayee =payee;
    }

    /**
     * The nickname that onContactSelected and the fetch response write beside a preselected UPI
     * ID.
     */
    public void setPayeeName(String nickName){
        payeeName =nickName;
    }

    /**
     * Leaves scan-and-pay mode and restores the controls it had hidden. A value with "@" is
     * handled as a UPI ID: one starting with "xxxx" (any case) is ignored, otherwise the form
     * switches to UPI mode and fills pendingPayee 300 ms later through a Handler. Any other value
     * goes into the mobile field, which starts a fetch at ten digits.
     */
    public void onContactSelected(String contactNumber){
        fromContact = true;
        qrCodeMode = false;
        if(scanPayMode){
            scanPayMode = false;
            suggestionCover.setVisibility(View.GONE);
            enterAccountHint.setVisibility(View.GONE);
            existingAccountRadio.setVisibility(View.VISIBLE);
            bankNameInput.setVisibility(View.VISIBLE);
            mobileUpiRadioContainer.setVisibility(View.VISIBLE);
            vpaRadio.setVisibility(View.VISIBLE);
            accountRadio.setBackgroundResource(R.drawable.custom_radio_button_left);
            accountRadio.setTextColor(ContextCompat.getColorStateList(getActivity(), R.drawable.radio_selected_text_color));
        }
        if(contactNumber!=null&&contactNumber.contains("@")){
            if(contactNumber.toLowerCase().startsWith("xxxx")){
                return;
            }
            try {
                if (mobileInput != null) {
                    mobileInput.setText("");
                }
            }catch (Exception e){

            }
            try {
                upiRadio.performClick();
            }catch (Exception e){
            }
            if(!StringUtils.isEmpty(pendingPayee) && pendingPayee.contains("@") && !pendingPayee.endsWith("npci")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(activeVpaNickName!=null){
                                activeVpaNickName.setText(payeeName);
                            }
                            activeVpaName.setText(pendingPayee);
                            pendingPayee = null;
                            amount.requestFocus();
                        } catch (NullPointerException e){
                            Analytics.logEvent("SEND_MONEY","EXCEPTION NullPointerException on pay again");
                        }
                    }
                },300);
            }
        }else {
            if (mobileInput != null) {
                mobileInput.setText(contactNumber);
            }
            if(mobileRadio!=null){
                mobileRadio.performClick();
            }
        }
    }

    /**
     * updateAmountHint calls amount.setEnabled(true), so any later bank, account or UPI ID
     * selection undoes this lock.
     */
    private void disableAmountEdit() {
        amount.setEnabled(false);
        amountLayout.setHint("Amount");
    }


    /**
     * Store values default to "5000" and "40000"; a parse failure keeps the field defaults. With
     * "has_range" true, both limits become the maximum argument and minAmount the minimum.
     * Example: "10.0" and "2000.0" give minAmount 10 and both limits 2000, while maxAmount keeps
     * its earlier value until the next selection recomputes it. Otherwise a non-zero
     * "beyond_range" sets only the minimum.
     */
    private void readLimits() {
        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        try {
            nonUpiLimit = Integer.parseInt(keyValueStore.getString("P2P_PER_TRANSACTION_LIMIT_NON_UPI", "5000"));
            upiLimit = Integer.parseInt(keyValueStore.getString("P2P_PER_TRANSACTION_LIMIT_UPI", "40000"));
            maxAmount = nonUpiLimit;
        }catch (Exception e){
        }

        if(getArguments()!=null && getArguments().getString("has_range")!=null && getArguments().getString("has_range").equalsIgnoreCase("true")){
            if(getArguments().getString("amount_min")!=null && getArguments().getString("amount_max")!=null){
                String min = getArguments().getString("amount_min");
                String max = getArguments().getString("amount_max");
                String text = "Amount (\u20B9"+min+" to \u20B9"+max+")";
                amountLayout.setHint(text);
                minAmount = (int)Double.parseDouble(min);
                upiLimit = (int)Double.parseDouble(max);
                nonUpiLimit = (int)Double.parseDouble(max);
            }
        }
        else if(getArguments().getString("beyond_range")!=null && !getArguments().getString("beyond_range").equalsIgnoreCase("0.0") && !StringUtils.isEmpty(getArguments().getString("beyond_range"))){
            minAmount = (int)Double.parseDouble(getArguments().getString("beyond_range"));
        }
    }

    /**
     * Posts to the UI thread through runOnUiThread, so network callbacks can call it directly;
     * with no activity attached it does nothing.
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

    public void  showAccountDetailError(){
        if(getActivity()!=null) {
            showToast("Unable to get Account Detail now. Please try later");
        }
    }

    public void showInternetError(){
        if(getActivity()!=null) {
            showToast("Not able to connect to internet!");
        }
    }

    /**
     * Clears the inputs, hides the payee details and returns to the mobile flow with suggestions
     * and the network indicator showing.
     */
    public void resetVpaForm(){
        if(mobileInput!=null) {
            mobileInput.setText("");
        }
        if(amount!=null) {
            amount.setText("");
        }
        if(remarks!=null){
            remarks.setText("");
        }
        if(bankDetailsCard!=null) {
            bankDetailsCard.setVisibility(View.GONE);
        }
        if(payNowLayout!=null){
            payNowLayout.setVisibility(View.VISIBLE);
        }

        suggestionCover.setVisibility(View.VISIBLE);
        networkIndicator.setVisibility(View.VISIBLE);
        if(mobileRadio!=null){
            mobileRadio.performClick();
        }
        if(networkIndicator!=null && p2pInfo!=null && p2pInfo.size()>0){
            networkIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-enables the amount and caps its length at 6 characters above nonUpiLimit, otherwise at 4
     * or the digit count of the maximum, whichever is larger.
     * Example: a maximum of 40000 allows "40000", while a maximum of 5000 allows at most 4
     * characters such as "5000".
     */
    private void updateAmountHint(double maxAmount) {
        int maxAmountInt = (int)maxAmount;
        int minAmtInt = minAmount;
        amount.setEnabled(true);
        InputFilter[] filterArray = new InputFilter[1];
        if(maxAmount > nonUpiLimit) {
            filterArray[0] = new InputFilter.LengthFilter(6);
        }else{
            filterArray[0] = new InputFilter.LengthFilter(Math.max(4, String.valueOf(maxAmountInt).length()));
        }
        amount.setFilters(filterArray);
        // Example: minAmount 1 and maximum 40000 give the hint "Amount (₹1 to ₹40000)", with both
        // values cut to whole numbers.
        String text = "Amount (\u20B9"+String.valueOf(minAmtInt)+" to \u20B9"+maxAmountInt+")";
        amountLayout.setHint(text);
    }

    /**
     * The account's own UPI flag is used first, and a case-insensitive bank-name match in
     * bankInfoList then overrides it. Removing the key listeners makes the three detail fields
     * read-only while they still display the values.
     */
    private void fillFromAccount(ProtoFetchPayeeAccount.Account mAccount) {
        upiSupported = mAccount.getIsUpiSupport();
        ifscCodeInput.setText(mAccount.getIfscCode());
        nickNameInput.setText(mAccount.getNickName());
        bankDetailInput.setText(mAccount.getBankName());
        for (int i=0; i<bankInfoList.size(); i++) {
            ProtoFetchPayeeAccount.BankInfo bankInfo = bankInfoList.get(i);
            if (bankInfo.getBankName().equalsIgnoreCase(mAccount.getBankName())) {
                upiSupported = bankInfo.getIsUpiSupport();
                break;
            }
        }
        maxAmount = upiSupported ? upiLimit : nonUpiLimit;
        updateAmountHint(maxAmount);

        ifscCodeInput.setKeyListener(null);
        nickNameInput.setKeyListener(null);
        bankDetailInput.setKeyListener(null);
    }

    /**
     * Fetches the payee's saved accounts, bank list, UPI IDs, fees and wallet data for a mobile
     * number. In scan-and-pay mode most layout changes are skipped so the locked form stays as it
     * is, but the data fields and fee engines are still updated from the response.
     */
    private void fetchPayeeAccount(String mobile) {
        walletNickName = null;

        UserData mUserData = UserDataManager.getInstance().getUserData();
        ProtoFetchPayeeAccount.Request request = ProtoFetchPayeeAccount.Request.newBuilder()
                .setCustomerId(mUserData.getCustomerId())
                .setPayeeMsisdn(UpiUtils.encodeData(mobile))
                .setConvenienceRule(ProtoFetchPayeeAccount.Request.CONVENIENCE_RULES.SEND_MONEY)
                .setBankData(ProtoFetchPayeeAccount.Request.BANK_DATA.BANK_DETAIL)
                .build();

        Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "INITIATED");
        Request networkRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.payapp.example/app_server/customer/payee_account", request,
                ProtoFetchPayeeAccount.Response.getDefaultInstance(), new Response.Listener<ProtoFetchPayeeAccount.Response>() {
            @Override
            public void onResponse(final ProtoFetchPayeeAccount.Response response) {
                requestInFlight = false;
                progressBar.setVisibility(View.GONE);

                if(!scanPayMode) {
                    amountInfo.setVisibility(View.GONE);
                    suggestionCover.setVisibility(View.GONE);
                    enterAccountHint.setVisibility(View.GONE);
                    networkIndicator.setVisibility(View.GONE);
                    newAccountNumber.setText("");
                    bankNameInput.setText("");
                    bankDetailsCard.setVisibility(View.VISIBLE);
                    payNowLayout.setVisibility(View.VISIBLE);
                    suggestionCover.setVisibility(View.GONE);
                    enterAccountHint.setVisibility(View.GONE);
                }
                hideKeyboard();
                if (response.getStatus().equals(ProtoFetchPayeeAccount.Response.STATUS_CODES.SUCCESS)) {
                    // The spinner starts at the first account unless an account's masked number
                    // equals pendingPayee, ignoring case; that account is selected instead and
                    // pendingPayee is cleared.
                    int selectedAccountIndex = 0;
                    int index = 0;
                    maskedAccountNumbers = new ArrayList<>();
                    accounts = new ArrayList<>();
                    for (ProtoFetchPayeeAccount.Account account : response.getPayeeAccountsList()) {
                        String accountNumber= account.getAccuntNo();
                        try {
                            // If decryption fails, the still-encrypted string is what gets masked
                            // and shown.
                            accountNumber = ModelCipher.getInstance().decrypt(accountNumber);
                        } catch (DecoderException exception) {
                            Logger.error(TAG, exception.getMessage());
                        }
                        maskedAccountNumbers.add(UIUtil.maskAllButLast4(accountNumber));
                        accounts.add(account);
                        if (!StringUtils.isEmpty(pendingPayee) && pendingPayee.equalsIgnoreCase(UIUtil.maskAllButLast4(accountNumber))) {
                            pendingPayee = null;
                            selectedAccountIndex = index;
                        }
                        index++;
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, maskedAccountNumbers);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    accountSpinner.setAdapter(adapter);
                    accountSpinner.setSelection(selectedAccountIndex);
                    if(!scanPayMode) {
                        existingAccountRadio.setVisibility(View.VISIBLE);
                        newAccountRadio.setVisibility(View.VISIBLE);
                        existingAccountRadio.performClick();
                        showExistingAccountFields();
                    }
                    Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "SUCCESS");
                } else {
                    // A non-success status falls back to new-account mode and loads the UPI
                    // handles, so probing the number by UPI ID starts below.
                    if(!scanPayMode) {
                        existingAccountRadio.setVisibility(View.GONE);
                        newAccountRadio.setVisibility(View.VISIBLE);
                        newAccountRadio.performClick();
                        showNewAccountFields();
                        yesRadio.performClick();
                        showAccountNumberFields();
                    }
                    upiHandles = KeyValueStore.getInstance().getString("upi_handles", "");
                    Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "FAILED");
                }

                if(!scanPayMode) {
                    accountVpaRadioGroup.setVisibility(View.VISIBLE);
                    if (activeVpaName != null) {
                        activeVpaNickName.setText("");
                        activeVpaName.setText("");
                        populateVpaAdapter();
                    }
                    if (upiRadio.isChecked()) {
                        mobileRadio.performClick();
                    }
                }

                // A pending UPI ID switches to UPI ID mode and fills it. Focusing the ID and then
                // the amount makes the ID field lose focus, and that focus loss starts
                // verification through its listener.
                if (!StringUtils.isEmpty(pendingPayee) && pendingPayee.contains("@") && !pendingPayee.endsWith("npci")) {
                    upiHandles = KeyValueStore.getInstance().getString("upi_handles", "");
                    if(!scanPayMode) {
                        vpaRadio.performClick();
                        activeVpaNickName.setText(payeeName);
                        activeVpaName.setText(pendingPayee);
                        activeVpaName.requestFocus();
                        amount.requestFocus();
                    }
                    walletRadio.setVisibility(View.GONE);
                } else {
                    if(!scanPayMode) {
                        accountRadio.performClick();
                        // The wallet radio ends up hidden in every branch; an eligible payee only
                        // has its wallet nickname stored.
                        if (response.getIsPayeeWalletPaymentEligible()) {
                            walletRadio.setVisibility(View.GONE);
                            if (response.hasPayeeWalletNickName()) {
                                walletNickName = response.getPayeeWalletNickName();
                            }
                        } else {
                            walletRadio.setVisibility(View.GONE);
                        }
                    }
                }

                // Probing runs only outside scan-and-pay and only when handles were loaded in one
                // of the branches above.
                if(!scanPayMode && !StringUtils.isEmpty(upiHandles)) {
                    tryNextUpiHandle();
                }

                walletBalance = response.getBalance();
                p2pAccounts = response.getP2PAccountList();
                noP2pAccountMessage = response.getNoP2PAccountMsg();
                showZeroConvenienceFee = response.getShowZeroConvenienceFee();
                bankInfoList = response.getBankInfoList();
                payeeVpaList = response.getPayeeVpaList();
                // bankInfoList is assigned just above, so the bank names are built from this
                // response; the fee engines are also initialised from it, so the fees on the next
                // pay click match this payee.
                populateBankAdapter();
                populateVpaAdapter();
                suggestionCover.setVisibility(View.GONE);
                networkIndicator.setVisibility(View.GONE);
                MoneyTransferFeeEngine.getInstance().initialize(response);
                UpiMoneyTransferFeeEngine.getInstance().initialize(response);
                CreditCardMoneyTransferFeeEngine.getInstance().initialize(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestInFlight = false;
                progressBar.setVisibility(View.GONE);
                amountInfo.setVisibility(View.GONE);
                existingAccountRadio.setVisibility(View.GONE);
                bankDetailsCard.setVisibility(View.GONE);
                payNowLayout.setVisibility(View.VISIBLE);
                suggestionCover.setVisibility(View.GONE);
                networkIndicator.setVisibility(View.GONE);
                enterAccountHint.setVisibility(View.GONE);
                newAccountRadio.setVisibility(View.GONE);
                // Clearing the mobile field fires onMobileChanged with no text, which does
                // nothing, so the user must type the number again to retry.
                mobileInput.setText("");
                suggestionCover.setVisibility(View.GONE);
                networkIndicator.setVisibility(View.GONE);
                // A null error, or one whose a field is null, gets the internet message. Otherwise
                // the account-detail message is shown unless error.networkResponse.statusCode is 200.
                if (error == null || error.networkResponse == null) {
                    showInternetError();
                }
                else {
                    if (error.networkResponse.statusCode != 200) {
                        showAccountDetailError();
                    }
                }
                Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "FAILED");
            }
        });
        // The tag lets onDetach cancel this request with cancelAll(TAG).
        networkRequest.setTag(TAG);
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70 * 1000, 0, 0f));
    }

    /**
     * Strips every non-digit and keeps the last ten digits, or returns "" when fewer than ten
     * remain. Example: "+91 98765-43210" becomes "919876543210", and then "9876543210".
     */
    private String extractMobile(String phoneNumber) {
        String mobile = "";
        String digits = phoneNumber.replaceAll("\\D+", "");
        int length = digits.length();
        if (length >= 10) {
            mobile = digits.substring(length - 10, length);
        }
        return mobile;
    }

}
