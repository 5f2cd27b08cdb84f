/*
 * Runs the credit-line screens inside one container: the loan list, a single loan's detail, a
 * loan's transactions and EMI detail. It records which one is showing in currentScreen, and back
 * navigation reads that to step back to the list. onCreate either takes a loan history response
 * from the launching intent or fetches one. handleLoanResponse then forwards to LendingActivity or
 * shows the list, and asks for SMS-read and coarse-location permissions. Fragment callbacks enter
 * through onLoanAction, which holds pay and withdraw actions in pending fields until permissions
 * are granted, then runs proceedToStep. Paying fetches repayment data into fields that the pay
 * step and the payment-method callbacks read later.
 */
package com.dordalin.payment.ubeamclient;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.EmiDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.EmiPayFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanCreditFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanTransactionDetailFragment;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.EmiList;
import com.dordalin.payment.ubeamclient.model.LoanAccountsHolder;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.ruleengine.cardbillpayment.CardBillFeeEngine;
import com.dordalin.ubeamclient.ruleengine.cardbillpayment.UpiCardBillFeeEngine;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.LoanPayFeeEngine;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.UpiLoanPayFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;
import com.dordalin.upay.protocol.ProtoLoanHistoryInfo;

import app.data.sync.Analytics;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives callbacks from the loan list, loan detail, transaction and EMI fragments and from the
 * payment-method selection fragment. Its own onClick handles only the call-us layout.
 */
public class CreditLineActivity extends LoginProtectedActivity implements LoanDetailFragment.FragmentInteraction,
        LoanCreditFragment.FragmentInteraction,
        LoanTransactionDetailFragment.FragmentInteraction,
        EmiDetailFragment.FragmentInteraction,
        SelectPaymentMethodFragment.PaymentMethodCallback,
        View.OnClickListener {
    /**
     * Set to true only when handleLoanResponse puts the loan list on screen. Back from the detail
     * or EMI screen rebuilds the list only when this is true; otherwise Back does nothing on those
     * screens.
     */
    private boolean loanFragmentShown = false;
    /**
     * Index into the loan list of loanHistoryResponse, set by the LOANINFODETAIL step. The
     * transaction step and back navigation use it for the toolbar title and the loan id, so it
     * must be set before either of them runs.
     */
    private int selectedLoanIndex;
    /**
     * Holds one of the SCREEN_ values. onCreate starts it at SCREEN_ROOT, each step that shows a
     * fragment updates it, and handleBackNavigation chooses what Back does from it.
     */
    private int currentScreen;
    /**
     * The screen ids are plain instance fields with the distinct values 1 to 5, and they are only
     * ever compared for equality.
     */
    private int SCREEN_CREDIT_LOAN=1;
    private int SCREEN_LOAN_DETAIL=2;
    private int SCREEN_TRANSACTION=3;
    private int SCREEN_ROOT=4;
    private int SCREEN_EMI=5;
    private UserData userProfile;

    private androidx.appcompat.widget.Toolbar toolbar19;

    /**
     * Comes from the intent bundle or from a successful fetch. Back navigation and the detail
     * steps read its loan list, so those steps need it to be non-null.
     */
    private ProtoLoanHistoryInfo.Response loanHistoryResponse;
    /**
     * Loan id whose transactions were opened last; it stays 0 until then. Lists rebuilt on Back
     * get it under "openedTransLoanId", while the first list from handleLoanResponse gets it under
     * "clickId".
     */
    private int openedTransLoanId = 0;
    /**
     * When the launching intent sets this to true, onCreate makes no network call and uses the
     * response passed in the intent bundle.
     */
    private boolean responseReceived=false;
    /**
     * Built from the last EMI fetch that returned a non-empty list. It is passed on to
     * OnlinePaymentActivity under "emiList".
     */
    private EmiList emiList;
    /**
     * Copied from the repayment response and put into the pay arguments, so the selection fragment
     * sees the server's choice.
     */
    private boolean showZeroConvenienceFee;
    /**
     * Wraps the payment accounts from the last repayment response. The pay step opens the account
     * selection fragment only when this holds at least one account.
     */
    private LoanAccountsHolder paymentAccounts;
    /**
     * Kept so that onActivityResult can pass results with request code 1 on to this fragment.
     */
    private SelectPaymentMethodFragment selectAccountFragment;
    /**
     * Read from the "isSkipCliInfo" extra. When true and the response holds exactly one pending,
     * uncredited loan, handleLoanResponse goes straight to LendingActivity for that loan.
     */
    private boolean skipCliInfo;
    /**
     * Stays null until the PAY_CLICKED step takes the Bundle passed as info and adds to it.
     * requestPayment, the EMI pay fragment and the OnlinePaymentActivity launch all read it, so
     * they rely on that step having run first.
     */
    private Bundle fragmentArgs=null;
    /**
     * Null until an EMI fetch succeeds. After that it holds the server's allowed methods, or an
     * empty list when the server sent none.
     */
    List<ProtoFetchLoanRepayData.Response.PAYMENT_METHODS> paymentMethods;
    /**
     * Set by handleLoanResponse only when the call-me data passes its checks. onClick reads it,
     * and a null value makes the call-us tap do nothing.
     */
    private ProtoLoanHistoryInfo.CALL_ME_DATA callMeData = null;
    /**
     * Static, so all instances share it. onClick overwrites it with the server's number before the
     * dial listener uses it.
     */
    public static String customerCareNumber = "01234567890";

    private List<ProtoFetchLoanRepayData.PaymentAccount> paymentAccountList;
    /**
     * Fees from the two fee engines for the repay amount, truncated to int by intValue. Either fee
     * is 0 when its engine throws AssertionError.
     */
    private int cardConvenienceFee;
    private int upiConvenienceFee;

    /**
     * Hidden in onCreate and shown by handleLoanResponse when the response carries usable call-me
     * data.
     */
    private LinearLayout callUsLayout;

    /**
     * Returns true when a network is available. Otherwise it shows an error dialog and returns
     * false at once, so callers skip their request. The activity then closes once the user leaves
     * the dialog.
     */
    private boolean checkInternetConnection() {
        NetworkChecker nc = new NetworkChecker(CreditLineActivity.this);

        if (nc.isNetworkAvailable()) {
            return true;
        }

        String buttonName = getResources().getString(R.string.Okay);
        final MaterialDialog.Builder builder = new MainThreadDialogFactory(CreditLineActivity.this);

        builder.title(getResources().getString(R.string.header_no_internet_connectivity));
        builder.content(getResources().getString(R.string.message_no_internet_connection));
        builder.positiveText(buttonName);
        builder.iconRes(R.drawable.error);

        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                finish();
            }
        });
        // The dismiss listener finishes too, so closing the dialog in any way, not only through
        // the button, ends the activity.
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
        return false;
    }
    /**
     * Both paths end in navigateAfterPayment with pendingPayOption, so requestPayment must set
     * that field first. When RECEIVE_SMS is missing, the flow resumes in case 155 of
     * onRequestPermissionsResult, and only if the permission is granted.
     */
    private void requestSmsPermissionForOtp() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECEIVE_SMS},
                    155);
        } else {
            navigateAfterPayment(pendingPayOption);
        }
    }

    /**
     * Adds repayment flags, emiList and the stored credit line id (0 when none is stored) to
     * fragmentArgs. It then starts OnlinePaymentActivity with these extras and the caller's simple
     * name, and finishes this activity. It writes into fragmentArgs, so PAY_CLICKED must have set
     * that bundle.
     */
    private void showAddUpiAccountDialog(String title) {
        Intent addAccount = new Intent(CreditLineActivity.this, OnlinePaymentActivity.class);
        fragmentArgs.putBoolean("isFromBillPayment", false);
        fragmentArgs.putBoolean("isLoanRepayment", true);
        fragmentArgs.putSerializable("emiList", emiList);
        fragmentArgs.putInt("creditlineId",KeyValueStore.getInstance().getInt("creditLineId", 0));
        addAccount.putExtras(fragmentArgs);
        addAccount.putExtra("calling-activity", CreditLineActivity.class.getSimpleName());
        startActivity(addAccount);
        finish();
    }



    /**
     * Reuses the same fragmentArgs bundle that the selection fragment received. currentScreen is
     * left unchanged, so Back acts as it would on the screen that opened the payment flow.
     */
    private void showEmiPayFragment(String title) {
        EmiPayFragment multipayFragment = new EmiPayFragment();
        multipayFragment.setArguments(fragmentArgs);
        showFragment(multipayFragment, "emi_pay");
    }

    /**
     * Opens this app's details page in system settings, where the user can grant permissions that
     * can no longer be requested from a dialog. The request code 155 is not 1, so onActivityResult
     * passes its result to super.
     */
    public void openAppSettings(){
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                uri);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(localIntent, 155);
    }

    /**
     * Request code 1 goes only to the selection fragment, and only when one has been created;
     * super never sees it. Every other code goes to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1){
            if(selectAccountFragment !=null){
                selectAccountFragment.onActivityResult(requestCode,resultCode,data);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back is handled by handleBackNavigation, because fragments are swapped without a back stack
     * and the default action would close the activity from any screen.
     */
    @Override
    public void onBackPressed() {
        handleBackNavigation(currentScreen);
    }
    @Override
    public void onClick(View view) {
        // Taps on other views do nothing. A null callMeData means handleLoanResponse found no
        // usable call-me data, so the tap is ignored.
        if(view.getId() == R.id.call_us_layout) {
            if(callMeData != null) {
                // This branch copies the number and installs a new click listener on the layout.
                // That listener replaces this activity as the layout's listener, so the dial
                // intent fires on the taps that follow.
                if(callMeData.getCallMeAction() == ProtoLoanHistoryInfo.CALL_ME_DATA.CALL_ME_ACTION.PROCEED_CALL) {
                    customerCareNumber = callMeData.getCustomerCareNumber();
                    callUsLayout.setVisibility(View.VISIBLE);
                    callUsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + customerCareNumber));
                            startActivity(intent);
                        }
                    });
                } else if(callMeData.getCallMeAction().equals(ProtoLoanHistoryInfo.CALL_ME_DATA.CALL_ME_ACTION.SHOW_DND_MESSAGE)) {
                    MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
                    // An empty dialog header falls back to "sorry!". The positive callback adds no
                    // behaviour of its own.
                    builder.title(!callMeData.getDndObject().getDialogHeader().isEmpty() ?callMeData.getDndObject().getDialogHeader() : "sorry!");
                    builder.content(callMeData.getDndObject().getDialogMessage());
                    builder.positiveText("OK");
                    builder.iconRes(R.drawable.icn_info);
                    builder.callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                        }
                    });
                    builder.show();
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_line);

        toolbar19 = findViewById(R.id.toolbar);

        // getSupportActionBar on the lines below depends on this call having installed the toolbar
        // as the action bar.
        setSupportActionBar(toolbar19);

        getSupportActionBar().setTitle(R.string.lending_info_text);
        toolbar19.setNavigationIcon(R.drawable.ic_up);
        toolbar19.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent=getIntent();
        // The response sits in a nested bundle under "bundle", key "response". Without that
        // bundle, loanHistoryResponse stays null.
        Bundle args=intent.getBundleExtra("bundle");
        if (args!=null){
            loanHistoryResponse=(ProtoLoanHistoryInfo.Response) args.getSerializable("response");
        }
        userProfile = UserDataManager.getInstance().getUserData();
        skipCliInfo=getIntent().getBooleanExtra("isSkipCliInfo",false);
        responseReceived = getIntent().getBooleanExtra("isResponseReceived",false);
        // Starting at SCREEN_ROOT means Back before any list appears leaves the activity.
        currentScreen=SCREEN_ROOT;

        // The action-bar title is cleared and the custom title view inside the toolbar shows the
        // text instead.
        toolbar19.setTitle("");
        TextView mTitle =toolbar19.findViewById(R.id.toolbar_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.lending_tool_text);


        callUsLayout = findViewById(R.id.call_us_layout);
        // Hidden until a response says to show it. The activity itself is the first click
        // listener.
        callUsLayout.setVisibility(View.GONE);
        callUsLayout.setOnClickListener(this);

        if (!responseReceived) {
            ProtoLoanHistoryInfo.Request request = ProtoLoanHistoryInfo.Request.newBuilder()
                    .setCustomerId(userProfile.getCustomerId())
                    .setRequestType(ProtoLoanHistoryInfo.Request.REQUEST_TYPE.LOAN_LIST)
                    .setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId", 0))
                    .build();
            // When offline, no request is sent, and the dialog from checkInternetConnection closes
            // the activity.
            if(checkInternetConnection()) {
                fetchLoanHistory(request, getString(R.string.please_wait));
            }
        }else{
            // This path expects the intent bundle to have carried the response, because
            // loanHistoryResponse is passed in as it is.
            handleLoanResponse(loanHistoryResponse);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button goes through the same back handling, then records a lending back-pressed
        // popup event.
        if (id == android.R.id.home) {
            onBackPressed();
            UpiUtils.sendHtmlPopupEvent(this, ProtoGetOfferInfo.HtmlPopupData.SOURCE.LENDING,
                    ProtoGetOfferInfo.HtmlPopupData.ACTION.BACK_PRESSED, ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array comes from an interrupted request and is ignored, so no dialog or
        // pending action runs.
        if (grantResults.length == 0) {
            return;
        }

        // Codes 726 and 721 come from the requests in handleLoanResponse, the permission dialog
        // and onLoanAction. Code 155 comes from the RECEIVE_SMS request for OTP pay.
        switch (requestCode) {

            // permissions asked after the loan list was loaded
            case 726: {
                // The map starts both permissions as granted, so a permission left out of this
                // request counts as granted. For example, if only READ_SMS was asked and then
                // denied, READ_SMS is denied, location stays granted, and the dialog is shown.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Under code 726 nothing proceeds when both are granted. Only a denial matters
                // here, and it leads to the explanation dialog.
                if (perms.get(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ArrayList<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
                    int hasSmsPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.READ_SMS);
                    int hasLocationPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);


                    if (hasSmsPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionItem item = new PermissionItem(getString(R.string.permission_title_sms),getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS);
                        permissionItems.add(item);
                    }
                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionItem item = new PermissionItem(getString(R.string.permission_title_location),getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION);
                        permissionItems.add(item);
                    }

                    // If location is granted and READ_SMS was denied for good, neither call asks
                    // for a rationale, so the dialog offers Settings. Below Android M no dialog is
                    // shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)
                                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)){
                            showPermissionDialog(permissionItems,true);
                        }else{
                            showPermissionDialog(permissionItems,false);

                        }
                    }
                }
                break;
            }
            // permissions asked before a pending loan action
            case 721:
            {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);

                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // The pending action is replayed only when both permissions are granted, and it is
                // then cleared so it cannot run twice.
                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if(pendingPermissionAction != null) {
                        proceedToStep(pendingPermissionAction, pendingPermissionData, pendingPermissionExtra);
                        savePendingPermissionAction(false,null,"","");
                    }
                } else {
                    // The list holds only the permissions still missing now, read with
                    // checkSelfPermission rather than from this result.
                    ArrayList<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
                    int hasSmsPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.READ_SMS);
                    int hasLocationPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);

                    if (hasSmsPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionItem item = new PermissionItem(getString(R.string.permission_title_sms),getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS);
                        permissionItems.add(item);
                    }
                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionItem item = new PermissionItem(getString(R.string.permission_title_location),getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION);
                        permissionItems.add(item);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)
                                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)){
                            showPermissionDialog(permissionItems,true);
                        }else{
                            showPermissionDialog(permissionItems,false);

                        }
                    }
                }
                break;
            }

            // RECEIVE_SMS asked before an OTP payment
            case 155:
                // Only RECEIVE_SMS was requested, so index 0 is its result. A denial leaves the
                // payment flow stopped without a message.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    navigateAfterPayment(pendingPayOption);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each step back builds a new LoanCreditFragment from loanHistoryResponse rather than popping
     * a back stack. A currentScreen value outside the handled ones makes Back do nothing.
     */
    private void handleBackNavigation(int cscreen){
        if (cscreen==SCREEN_TRANSACTION){// from transactions back to the loan list
            if (getSupportActionBar() != null) {

                // Returning from transactions sets the title to the selected loan's purpose, using
                // selectedLoanIndex from the earlier detail step.
                getSupportActionBar().setTitle(loanHistoryResponse.getLoanListList().get(selectedLoanIndex).getLoanPurpose());
            }
            Fragment loanCreditFragment = new LoanCreditFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", loanHistoryResponse);
            bundle.putInt("openedTransLoanId", openedTransLoanId);
            loanCreditFragment.setArguments(bundle);

            replaceFragment(loanCreditFragment, "LoanCreditFragmentRewamp");
            currentScreen = SCREEN_CREDIT_LOAN;

        }else if (cscreen==SCREEN_LOAN_DETAIL||cscreen==SCREEN_EMI){// from loan detail or EMI back to the loan list
            if(loanFragmentShown==true){
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.lending_info_text);
                }
                Fragment loanCreditFragment1 = new LoanCreditFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("response", loanHistoryResponse);
                bundle.putInt("openedTransLoanId", openedTransLoanId);
                loanCreditFragment1.setArguments(bundle);

                replaceFragment(loanCreditFragment1, "LoanCreditFragmentRewamp");
                currentScreen = SCREEN_CREDIT_LOAN;
            }


        }else if (cscreen==SCREEN_ROOT || cscreen==SCREEN_CREDIT_LOAN){// leave the screen
            // Only the root and list screens leave the activity. The popup event is sent after the
            // default back action.
            super.onBackPressed();
            UpiUtils.sendHtmlPopupEvent(this, ProtoGetOfferInfo.HtmlPopupData.SOURCE.LENDING,
                    ProtoGetOfferInfo.HtmlPopupData.ACTION.BACK_PRESSED, ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
        }

    }

    /**
     * Starts AddPaymentMethod on the given tab index and logs the navigation.
     */
    private void openAddPaymentMethod(int position) {
        Intent newIntent = new Intent(this, AddPaymentMethod.class);
        newIntent.putExtra("tabIndex", position);
        startActivity(newIntent);
        Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");

    }

    /**
     * Main dispatcher for fragment actions, reached directly or through onLoanAction's permission
     * gate. What info must hold depends on the action: an int array, a TransactionList or a
     * Bundle.
     */
    public void proceedToStep(ActionType stepId, Object info, String extra){
        Fragment newfragment=null;
        int pos=0;
        switch (stepId){
            case LOANINFODETAIL:
                // Index 0 of the int array is the loan's position in the loan list. It becomes
                // selectedLoanIndex, which later steps and Back rely on.
                int[] posandlist=(int[])info;
                pos=posandlist[0];
                selectedLoanIndex=pos;

                if (getSupportActionBar() != null) {
                    String loanPurpose = loanHistoryResponse.getLoanListList().get(selectedLoanIndex).getLoanPurpose();
                    getSupportActionBar().setTitle(loanPurpose);
                }

                getSupportFragmentManager();

                Fragment singleLoanDetailFragment=new LoanDetailFragment();
                Bundle b4= new Bundle();
                b4.putSerializable("loanInfoList",(Serializable) loanHistoryResponse.getLoanListList());
                b4.putInt("position",pos);
                singleLoanDetailFragment.setArguments(b4);
                showFragment(singleLoanDetailFragment, "SingleLoanDetailFragmentRewamp");
                currentScreen=SCREEN_LOAN_DETAIL;
                break;
            case SingleLoanTransactionDetails:
                if (getSupportActionBar() != null) {
                    String loanPurpose = loanHistoryResponse.getLoanListList().get(selectedLoanIndex).getLoanPurpose();
                    getSupportActionBar().setTitle(loanPurpose);
                }

                ProtoLoanHistoryInfo.TransactionList transactionList0=(ProtoLoanHistoryInfo.TransactionList)info;
                // Reads the loan id through selectedLoanIndex, so a detail step must have set that
                // index before this one.
                openedTransLoanId=loanHistoryResponse.getLoanListList().get(selectedLoanIndex).getLoanId();
                //now just go to transaction
                newfragment=new LoanTransactionDetailFragment();
                Bundle b5= new Bundle();
                b5.putSerializable("singleLoanTransactionInfo",transactionList0);
                newfragment.setArguments(b5);
                showFragment(newfragment, "SingleLoanTransactionDetail");
                currentScreen=SCREEN_TRANSACTION;
                break;
            case CREDITLINE_PAY :{
                // The inner getInt is the default for the outer one, and both read the same key.
                // The id is therefore the stored value, or 0 when nothing is stored.
                ProtoFetchLoanRepayData.Request request = ProtoFetchLoanRepayData.Request.newBuilder()
                        .setCustomerId(userProfile.getCustomerId())
                        .setCreditLineId(KeyValueStore.getInstance().
                                getInt("creditLineId",
                                        KeyValueStore.getInstance().
                                                getInt("creditLineId",0)))
                        .build();
                if(checkInternetConnection()) {
                    fetchEmiDetail(request, getString(R.string.please_wait));
                }
                break;
            }

            case WITHDRAW_LOAN:
            {
                // Opens LendingActivity for a new loan and finishes this activity, so Back from
                // there does not return here.
                Intent intent = new Intent(CreditLineActivity.this,LendingActivity.class);
                intent.putExtra("isFromCreditLine",true);
                intent.putExtra("isnewLoan",true);
                intent.putExtra("isfromBanner",false);
                startActivity(intent);
                finish();
                break;
            }

            case PAY_CLICKED:
            {
                // Becomes true when some local account's type matches a method the server allows.
                // For example, allowed [BANK] with a local BANK account gives true; allowed [BANK]
                // with only a UPI account gives false.
                Boolean showAddAccount = false;

                List<AccountModel> adaptorData = AccountModel.findAllOrdered();
                if (paymentMethods != null && paymentMethods.size()>0 && adaptorData!=null && adaptorData.size()>0)
                {
                    for(AccountModel modelAccount:adaptorData){
                        for (ProtoFetchLoanRepayData.Response.PAYMENT_METHODS paymentMethod:paymentMethods){
                            if((paymentMethod.equals(ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.UPI) && modelAccount.getAccountType().equals(AccountMasterModel.AccountType.UPI)) ||
                                    (paymentMethod.equals(ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.OTHER_UPI_APP) && modelAccount.getAccountType().equals(AccountMasterModel.AccountType.OTHER_UPI_APP)) ||
                                    (paymentMethod.equals(ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.BANK) && modelAccount.getAccountType().equals(AccountMasterModel.AccountType.BANK)) ||
                                    (paymentMethod.equals(ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.CREDIT_CARD) && modelAccount.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) ||
                                    (paymentMethod.equals(ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.TEST_BANK) && modelAccount.getAccountType().equals(AccountMasterModel.AccountType.TEST_BANK)) ||
                                    (paymentMethod.equals(ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.CREDIT_CARD) && modelAccount.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) ){
                                showAddAccount = true;
                                // This break leaves only the inner loop. The outer loop keeps
                                // going, but the flag never turns false again.
                                break;
                            }

                        }

                    }
                }

                else
                {
                    // With no server methods known, or no local accounts, any local account at all
                    // counts.
                    if(AccountModel.findAllOrdered().size() > 0)
                        showAddAccount = true;
                }
                if (showAddAccount) {
                    if ((paymentAccounts != null && paymentAccounts.getAccounts().size() > 0)) {
                        // Here info must be the Bundle from the fragment. Its "repayAmount" int
                        // feeds the fee calculation and the wallet check in requestPayment.
                        fragmentArgs = (Bundle) info;
                        fragmentArgs.putSerializable("paymentAccounts", paymentAccounts);
                        fragmentArgs.putBoolean("showZeroConvenienceFee", showZeroConvenienceFee);
                        UserData userData = UserDataManager.getInstance().getUserData();
                        if (userData == null) {
                            // Without stored user data the step stops here: no fees are worked out
                            // and no fragment opens.
                            return;
                        }
                        try {
                            // The int amount goes through a string to a double: 500 becomes "500",
                            // then 500.0. A fee of 12.75 is truncated to 12.
                            cardConvenienceFee = CardBillFeeEngine.getInstance().getConvinienceFee(Double.parseDouble(String.valueOf(fragmentArgs.getInt("repayAmount")))).intValue();
                        } catch (AssertionError e) {
                            cardConvenienceFee = 0;
                        }
                        try {
                            upiConvenienceFee = UpiCardBillFeeEngine.getInstance().getConvenienceFee(Double.parseDouble(String.valueOf(fragmentArgs.getInt("repayAmount")))).intValue();
                        } catch (AssertionError e) {
                            upiConvenienceFee = 0;
                        }
                        // The int fees are stored as doubles under "convenienceFee" and
                        // "upiConvenienceFee" for the selection fragment.
                        fragmentArgs.putDouble("convenienceFee", cardConvenienceFee);
                        fragmentArgs.putDouble("upiConvenienceFee", upiConvenienceFee);
                        selectAccountFragment = new SelectPaymentMethodFragment();
                        selectAccountFragment.setArguments(fragmentArgs);
                        showFragment(selectAccountFragment, "selectAccountLoanPay");
                    } else {
                        // True when any allowed method is not UPI. Allowed [UPI] gives the "Add
                        // UPI Account" dialog with the no-UPI text; [UPI, BANK] gives "Add
                        // Account" with the general text.
                        boolean showUpiAddAccount  = false;
                        if (paymentMethods.size() > 0) {
                            for (ProtoFetchLoanRepayData.Response.PAYMENT_METHODS paymentMethod : paymentMethods) {
                                if (paymentMethod != ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.UPI) {
                                    showUpiAddAccount = true;
                                }
                            }
                        }
                        showAddAccountDialog(showUpiAddAccount ? getString(R.string.show_no_account_body_loan) : getString(R.string.dialog_body_no_upi_id_loan), showUpiAddAccount);
                    }
                }
                else
                {
                    // This has the same rule as the branch above, reached when no local account
                    // matches the allowed methods.
                    boolean showUpiAddAccount  = false;
                    if (paymentMethods.size() > 0) {
                        for (ProtoFetchLoanRepayData.Response.PAYMENT_METHODS paymentMethod : paymentMethods) {
                            if (paymentMethod != ProtoFetchLoanRepayData.Response.PAYMENT_METHODS.UPI) {
                                showUpiAddAccount = true;
                            }
                        }
                    }
                    if(showUpiAddAccount) {
                        showAddAccountDialog(getString(R.string.show_no_account_body_loan), showUpiAddAccount);
                    }
                    else{
                        showAddAccountDialog(getString(R.string.dialog_body_no_upi_id_loan), showUpiAddAccount);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    private void fetchLoanHistory(final ProtoLoanHistoryInfo.Request r, String progressDialogMsg){
        // The request type goes into both the analytics event and the log line, so each fetch can
        // be traced by type.
        Analytics.logEvent("LOAN_REQUEST_CALLED    " + r.getRequestType() , "REQUESTED");
        Logger.info("Loan_Log_Apis", "LOAN_REQUEST_CALLED          " + r.getRequestType() + "       REQUESTED");
        // An empty message means no progress dialog is shown.
        if (!progressDialogMsg.equals("")) {
            AppUtils.showProgressDialog(CreditLineActivity.this,progressDialogMsg);
        }

        Request request = new ProtoRequest<ProtoLoanHistoryInfo.Response>(
                Request.Method.POST,"https://m.payments.example/app_server/customer/loan_history_info",
                r, ProtoLoanHistoryInfo.Response.getDefaultInstance(), new Response.Listener<ProtoLoanHistoryInfo.Response>() {
            @Override
            public void onResponse(ProtoLoanHistoryInfo.Response response) {
                // Only a SUCCESS status is acted on; any other status hides the progress dialog
                // and shows a message.
                if(response.getStatus().equals(ProtoLoanHistoryInfo.Response.STATUS_CODES.SUCCESS)) {
                    AppUtils.hideProgressDialog();
                    Analytics.logEvent("LOAN_FRAGMNET_CALLED     loan list count " + response.getLoanListList().size() , "RECEIVED");
                    Logger.info("Loan_Log_Apis", "LOAN_FRAGMNET_CALLED          loan list count " + response.getLoanListList().size() + "      RECEIVED");
                    handleLoanResponse(response);
                    loanHistoryResponse = response;
                } else {
                    AppUtils.hideProgressDialog();
                    Toast.makeText(CreditLineActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.hideProgressDialog();
                Analytics.logEvent( "LOAN_RESPONSE" , "FAILED");
                Logger.info("Loan_Log_Apis", "LOAN_RESPONSE           FAILED");

                Toast.makeText(CreditLineActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });

        // Tagging with the activity lets a Volley queue cancel all of this activity's requests by
        // that tag.
        request.setTag(this);
        // The Volley policy gives a 30-second timeout, no retries and no backoff, so one failure
        // goes straight to the error listener.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(request, new DefaultRetryPolicy(30000, 0, 0.0f));
    }

    // Shows the call-us option, then opens the screen that fits the loan state and asks for missing permissions
    private void handleLoanResponse(ProtoLoanHistoryInfo.Response response){
        // When showCallMe is false or missing, or call-me data is absent, callMeData and the
        // layout keep their earlier state, which at first is null and hidden.
        if(response.hasShowCallMe() && response.getShowCallMe()) {
            if (response.hasCallMeData() && response.getCallMeData() != null) {
                if (response.getCallMeData().hasCallMeAction() && response.getCallMeData().getCallMeAction() != null) {
                    // A number is used only if it is longer than 9 characters. A 10-digit number
                    // shows the layout; a 9-digit number hides it.
                    if (response.getCallMeData().getCallMeAction() ==
                            ProtoLoanHistoryInfo.CALL_ME_DATA.CALL_ME_ACTION.PROCEED_CALL && response.getCallMeData().getCustomerCareNumber() != null && !response.getCallMeData().getCustomerCareNumber().isEmpty() && response.getCallMeData().getCustomerCareNumber().length() > 9) {
                        callUsLayout.setVisibility(View.VISIBLE);
                        callMeData = response.getCallMeData();
                    } else if (response.getCallMeData().getCallMeAction() == ProtoLoanHistoryInfo.CALL_ME_DATA.CALL_ME_ACTION.SHOW_DND_MESSAGE &&
                            response.getCallMeData().hasDndObject() && response.getCallMeData().getDndObject() != null && !response.getCallMeData().getDndObject().getDialogMessage().isEmpty()) {
                        callUsLayout.setVisibility(View.VISIBLE);
                        callMeData = response.getCallMeData();
                    } else {
                        callMeData = null;
                        callUsLayout.setVisibility(View.GONE);
                    }
                } else {
                    callMeData = null;
                    callUsLayout.setVisibility(View.GONE);
                }
            }
        }
        // Routing order: skipCliInfo with one pending, uncredited loan wins. Then comes a credit
        // line still in process, and then the loan list.
        if (skipCliInfo==true && response.getLoanListList().size() == 1 && response.getLoanListList().get(0).getLoanStatus() == ProtoLoanHistoryInfo.LoanList.STATUS.PENDING && !response.getLoanListList().get(0).getIsCredited()) {
            // go to cli info directly with a single transaction
            Intent intent = new Intent(CreditLineActivity.this, LendingActivity.class);
            intent.putExtra("isFromCreditLine",true);
            intent.putExtra("loanTransId", response.getLoanListList().get(0).getLoanId());
            intent.putExtra("isfromBanner",false);
            startActivity(intent);
            finish();
        } else if (response.getIsInProcessForCreditLine()) {
            Intent intent = new Intent(CreditLineActivity.this, LendingActivity.class);
            intent.putExtra("isFromCreditLine",false);
            intent.putExtra("isfromBanner",false);
            startActivity(intent);
            finish();
        } else {
            //go to loan credit

            if (response.getAvailCreditAmount().equals("")){
                Toast.makeText(this,"no available credit Error",Toast.LENGTH_LONG).show();
            }else{
                loanFragmentShown=true;
                FragmentManager fm = getSupportFragmentManager();
                Fragment loanCreditFragment=new LoanCreditFragment();
                Bundle b3= new Bundle();
                b3.putSerializable("response",response);
                // The first list gets the opened loan id under "clickId", unlike the lists rebuilt
                // on Back.
                b3.putInt("clickId",openedTransLoanId);
                loanCreditFragment.setArguments(b3);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,loanCreditFragment,"loanFragment");
                ft.commit();
                currentScreen=SCREEN_CREDIT_LOAN;
            }

        }

        // The permission check runs on every branch above, including those that started
        // LendingActivity. The answer arrives under code 726.
        int hasSmsPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.READ_SMS);
        int hasLocationPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> permissions = new ArrayList<>();
        if (hasSmsPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_SMS);
            Analytics.logEvent( "LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");

        }
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            Analytics.logEvent( "LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasLocationPermission ");
            Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
        }
        if (!permissions.isEmpty()) {
            // Runtime requests happen only on Android M and later. Before that, permissions are
            // granted at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 726);
            }
        }
    }
    /**
     * Pay, credit-line pay and withdraw first need SMS-read and coarse-location permissions. Every
     * other action goes straight to proceedToStep.
     */
    @Override
    public void onLoanAction(ActionType stepid,Object info,String extra) {
        switch (stepid){
            case PAY_CLICKED:
            case CREDITLINE_PAY:
            case WITHDRAW_LOAN:
                int hasSmsPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.READ_SMS);
                int hasLocationPermission = ContextCompat.checkSelfPermission(CreditLineActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                List<String> permissions = new ArrayList<>();
                if (hasSmsPermission != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_SMS);
                    Analytics.logEvent( "LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasSmsReadPermission ");
                    Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");

                }
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    Analytics.logEvent( "LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasLocationPermission ");
                    Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
                }
                if (!permissions.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The action is saved next to the request, and case 721 of
                        // onRequestPermissionsResult replays it once both permissions are granted.
                        ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 721);
                        savePendingPermissionAction(true,stepid,info,extra);

                    } else {
                        // Below Android M, missing permissions do not block the action.
                        proceedToStep(stepid, info, extra);
                    }
                }else{
                    proceedToStep(stepid, info, extra);
                }
                break;
            default:
                proceedToStep(stepid, info, extra);
        }
    }
    /**
     * Swaps the container's content without adding to the back stack, which leaves Back to
     * handleBackNavigation.
     */
    public void replaceFragment(Fragment fr,String tag){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container,fr);
        ft.commit();
    }

    /**
     * forSetting picks the button's role: "Setting" opens the app settings page, while "Grant"
     * asks again.
     */
    private void showPermissionDialog(ArrayList<PermissionItem> permissionItems, final boolean forSetting){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View permissionsDialogView = inflater.inflate(R.layout.permission_dilogue, null, false);
        final Button yes = permissionsDialogView.findViewById(R.id.accept_btn);
        Button no = permissionsDialogView.findViewById(R.id.decline_btn);
        if(forSetting){
            yes.setText("Setting");
        }else{
            yes.setText("Grant");
        }
        RecyclerView permissionList = permissionsDialogView.findViewById(R.id.permission_list);
        PermissionListAdapter permissionListAdapter = new PermissionListAdapter(permissionItems, this,false);
        permissionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        permissionList.setItemAnimator(new DefaultItemAnimator());
        permissionList.setAdapter(permissionListAdapter);
        permissionList.setHasFixedSize(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(permissionsDialogView);
        final AlertDialog dialog = builder.create();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(!forSetting) {
                    // With an action pending, this re-enters onLoanAction, which checks and asks
                    // again under code 721. Otherwise both permissions are asked under 726.
                    if (pendingPermissionAction != null) {
                        onLoanAction(pendingPermissionAction, pendingPermissionData,pendingPermissionExtra);
                    } else {
                        ActivityCompat.requestPermissions(CreditLineActivity.this,
                                new String[]{Manifest.permission.READ_SMS, Manifest.permission.ACCESS_COARSE_LOCATION}, 726);
                    }
                }else{
                    openAppSettings();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setCancelable(true);
    }
    /**
     * The action, info and extra saved for replay after code 721. The action is null when nothing
     * is pending.
     */
    private ActionType pendingPermissionAction;
    private Object pendingPermissionData;
    private String pendingPermissionExtra;
    /**
     * true saves the given values. false clears them, setting the action to null and the data and
     * extra to empty strings. Case 721 checks only the action for null.
     */
    private void savePendingPermissionAction(boolean sevePermission, ActionType pendingPermissionAction, Object pendingPermissionData,String pendingPermissionExtra){
        if(sevePermission) {
            this.pendingPermissionAction = pendingPermissionAction;
            this.pendingPermissionData = pendingPermissionData;
            this.pendingPermissionExtra = pendingPermissionExtra;
        }else{
            this.pendingPermissionAction = null;
            this.pendingPermissionData = "";
            this.pendingPermissionExtra = "";
        }
    }

    /**
     * show_bank picks the title, the icon and where OK leads: AddPaymentMethod in send-money
     * context, or tab 1 of AddPaymentMethod. The dialog cannot be cancelled, so the user must
     * press a button.
     */
    private void showAddAccountDialog(String dialogMessage, boolean show_bank) {
        MaterialDialog.Builder ipADbuilder = new MaterialDialog.Builder(this);
        ipADbuilder.title(show_bank ? "Add Account" : "Add UPI Account");
        ipADbuilder.content(dialogMessage);
        ipADbuilder.iconRes(show_bank ? R.drawable.icn_info : R.drawable.icn_bank_account);
        ipADbuilder.positiveText("OK");
        ipADbuilder.negativeText("Cancel");
        ipADbuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                if (show_bank) {
                    Intent intent = new Intent(com.dordalin.payment.ubeamclient.CreditLineActivity.this, AddPaymentMethod.class);
                    intent.putExtra("sendMoneyContext", true);
                    startActivity(intent);
                    Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");
                } else {
                    openAddPaymentMethod(1);
                }


            }
        });
        ipADbuilder.cancelable(false);
        MaterialDialog noAddedAccountDialog = ipADbuilder.build();
        noAddedAccountDialog.show();
    }

    /**
     * Same request pattern as fetchLoanHistory: optional progress dialog, a POST of a protobuf
     * request, one 30-second attempt with no retries.
     */
    private void fetchEmiDetail(ProtoFetchLoanRepayData.Request request, String progress_string) {
        Analytics.logEvent("LOAN_REQUEST_CALLED    creditline EMI Detail" , "REQUESTED");
        Logger.info("Loan_Log_Apis", "LOAN_REQUEST_CALLED          creditline EMI Detail       REQUESTED");
        if (!progress_string.equals("")) {
            AppUtils.showProgressDialog(CreditLineActivity.this, progress_string);
        }

        Request emiAmRequest = new ProtoRequest<ProtoFetchLoanRepayData.Response>(
                Request.Method.POST, "https://m.payments.example/app_server/customer/fetch_emi_amount",
                request, ProtoFetchLoanRepayData.Response.getDefaultInstance(), new Response.Listener<ProtoFetchLoanRepayData.Response>() {
            @Override
            public void onResponse(ProtoFetchLoanRepayData.Response response) {
                // Only a SUCCESS status is acted on; any other status hides the progress dialog
                // and shows a message.
                if (response.getStatus().equals(ProtoFetchLoanRepayData.Response.STATUS_CODES.SUCCESS)) {
                    // The progress dialog is hidden in both status branches and in the error
                    // listener.
                    AppUtils.hideProgressDialog();
                    Analytics.logEvent("LOAN_FRAGMNET_CALLED     creditline EMI Detail " + response.getEmiListList().size() , "RECEIVED");
                    Logger.info("Loan_Log_Apis", "LOAN_FRAGMNET_CALLED          loan list count " + response.getEmiListList().size() + "      RECEIVED");
                    try {

                        // The accounts, methods and both fee engines all come from this response.
                        // If any of these calls throws, the exception is caught and ignored. The
                        // fields set before the failure keep their values, and the EMI screen can
                        // still open.
                        paymentAccountList = response.getPaymentAccountList();
                        paymentAccounts = new LoanAccountsHolder();
                        paymentAccounts.setAccounts(paymentAccountList);
                        showZeroConvenienceFee = response.getShowZeroConvenienceFee();
                        // Reset to an empty list first, so after a successful fetch it is non-null
                        // even when the server sent no methods.
                        paymentMethods = new ArrayList<>();
                        if (response.getPaymentMethodsList() != null && response.getPaymentMethodsList().size() > 0) {
                            paymentMethods = response.getPaymentMethodsList();
                        }
                        UpiLoanPayFeeEngine.getInstance().initialize(response);
                        LoanPayFeeEngine.getInstance().initialize(response);

                    } catch (Exception e){

                    }

                    // An empty EMI list opens no screen and leaves currentScreen unchanged, so
                    // after the progress dialog closes nothing new appears.
                    if (response.getEmiListList().size()>0){

                        EmiDetailFragment emiDetailFragment = new EmiDetailFragment();
                        Bundle bundle = new Bundle();
                        // The fragment gets the whole response under "emiList", while the emiList
                        // field holds only the EMI entries.
                        bundle.putSerializable("emiList", response);
                        emiDetailFragment.setArguments(bundle);
                        emiList = new EmiList();
                        emiList.setEmiList(response.getEmiListList());
                        showFragment(emiDetailFragment, "emiList");
                        currentScreen=SCREEN_EMI;
                    }
                } else {
                    AppUtils.hideProgressDialog();
                    Toast.makeText(CreditLineActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.hideProgressDialog();
                Analytics.logEvent("LOAN_RESPONSE" , "FAILED");
                Logger.info("Loan_Log_Apis", "LOAN_RESPONSE           FAILED");

                Toast.makeText(CreditLineActivity.this, "Unable to fetch data.", Toast.LENGTH_LONG).show();

            }
        });

        emiAmRequest.setTag(this);
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(emiAmRequest, new DefaultRetryPolicy(30000, 0, 0.0f));
    }
    /**
     * Same behaviour as replaceFragment: the content is replaced with no back-stack entry.
     */
    public void showFragment(Fragment fr,String tag){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container,fr);
        ft.commit();
    }

    /**
     * Saved by requestPayment so that the RECEIVE_SMS result in case 155 can resume the payment
     * with the same mode.
     */
    private SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode pendingPayOption;
    @Override
    public void requestPayment(double repayAmount, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode payOption) {
        pendingPayOption = payOption;

        Double allowedCredit = CreditHelper.getGenericCredits();
        AccountModel selectedAccount = UpiUtils.getActiveAccount();
        if (selectedAccount != null && selectedAccount.getAccountType() == AccountMasterModel.AccountType.WALLET) {
            // A wallet must cover the amount minus the generic credit. With repayAmount 500 and
            // 100 credit, the balance must be at least 400.
            if (selectedAccount.getAmountRemaining() < fragmentArgs.getInt("repayAmount") - allowedCredit) {
                Toast.makeText(this, "Your wallet dosen't have sufficient amount, please select a bank account to continue", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // OTP_PAY first needs RECEIVE_SMS. Any other mode, including null, goes straight on, and
        // navigateAfterPayment sends it to OnlinePaymentActivity.
        if (payOption != null && payOption.equals(SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode.OTP_PAY)) {

            requestSmsPermissionForOtp();
        }
        else {
            navigateAfterPayment(payOption);
        }



    }
    /**
     * The channel is not passed on, so the flow is the same as requestPayment with the same amount
     * and mode.
     */
    @Override
    public void requestPaymentWithChannel(double payableAmount, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode payOption, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentChannel paymentChannel) {
        requestPayment(payableAmount, payOption);
    }

    /**
     * OTP_PAY opens the EMI pay fragment in this activity. Any other mode starts
     * OnlinePaymentActivity and finishes this one.
     */
    private void navigateAfterPayment(SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode payOption) {
        if (payOption == SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode.OTP_PAY) {
            showEmiPayFragment("Ultra Creditline");
        }
        else
            showAddUpiAccountDialog("Ultra Creditline");

    }
}
