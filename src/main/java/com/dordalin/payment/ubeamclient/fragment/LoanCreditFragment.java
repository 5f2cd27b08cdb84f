/*
 * Shows a customer's credit line summary and loan history from a serialized loan history response
 * passed in the fragment arguments, hiding each summary row whose value is absent. Pay and
 * withdraw taps go to the hosting activity through FragmentInteraction, while row actions come
 * back from LoanHistoryAdapter through the LoanActionListener methods. Proceeding on a loan sends
 * a show-credit-line request at once. Cancelling first checks SMS and coarse location permissions,
 * then asks for delete confirmation before sending a cancel request. Both requests go through
 * sendLoanApprovalRequest, which may chain to fetchBankAndAccountList, and a successful outcome
 * starts LendingActivity and finishes the host activity; pendingLoanId carries the loan across the
 * asynchronous permission request and progressShowing keeps a single progress dialog open across
 * chained calls.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.adapter.LoanHistoryAdapter;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;
import com.dordalin.upay.protocol.ProtoLoanHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the click listener for its own buttons and the adapter's loan action listener, so
 * adapter callbacks land in this same instance; the host activity must implement
 * FragmentInteraction or attaching throws.
 */
public class LoanCreditFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, LoanHistoryAdapter.LoanActionListener {
    private TextView nextEmiAmountTv;
    private TextView activeLoanText;
    /**
     * Read from the arguments key openedTransLoanId (0 when missing) and handed unchanged to
     * LoanHistoryAdapter.
     */
    private int openedTransLoanId;
    /**
     * Loan whose cancellation waits on the permission flow: set when the system permission request
     * is launched, read when its result arrives, and reset to 0 when the user declines or is sent
     * to app settings.
     */
    private int pendingLoanId;
    /**
     * Set to this in onAttach, so it is null before attach; onCreateView passes it to the adapter.
     */
    private LoanHistoryAdapter.LoanActionListener listener;
    /**
     * The host activity, cast in onAttach; receives pay, withdraw and transaction actions.
     */
    private FragmentInteraction callback;
    private RecyclerView loanDetailList;
    private LoanHistoryAdapter loanAdapter;
    private TextView withdrawBtn;
    private TextView scheduleBtn;
    private TextView payNowBtn;
    private TextView applyNewLoanBtn;
    /**
     * Filled from the arguments in onCreateView and read by every summary row check there.
     */
    ProtoLoanHistoryInfo.Response loanResponse;
    private LinearLayout approvedAmountLayout, availAmountLayout, accountLayout, payNowLayout, withdrawBtnLayout, nextEmiDateLayout, scheduleLayout, nextEmiAmountLayout, schedulePayNowLayout, emiDetailLayout, creditlineDetailParentLayout,listCardLayout;
    private TextView approvedAmountTv, availAmountTv, accountTv, nextEmiDateTv;
    /**
     * Stops a second progress dialog from opening while one request hands off to the next; each
     * response handler that hides the dialog clears it.
     */
    private boolean progressShowing = false;
    /**
     * Lists the still-missing permissions with one action button. When disabled is true the button
     * reads Setting and opens app settings, dropping the pending loan; otherwise it reads Grant
     * and repeats requestLoanPermissions for pendingLoanId. Decline also clears pendingLoanId.
     */
    private void showPermissionDialog(final ArrayList<PermissionItem> permissionItemsList, final boolean disabled) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.permission_dilogue, null, false);
        Button allowPermission = dialogView.findViewById(R.id.accept_btn);
        if(disabled){
            allowPermission.setText("Setting");
        }
        else {
            allowPermission.setText("Grant");
        }
        Button decline = dialogView.findViewById(R.id.decline_btn);
        RecyclerView permissionList = dialogView.findViewById(R.id.permission_list);

        PermissionListAdapter adapter = new PermissionListAdapter(permissionItemsList, getActivity(), false);
        LinearLayoutManager manager;
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Vertical list of PermissionItem rows built by the caller from the permissions that are
        // still denied.
        permissionList.setLayoutManager(manager);
        permissionList.setItemAnimator(new DefaultItemAnimator());
        permissionList.setAdapter(adapter);
        permissionList.setHasFixedSize(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        allowPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!disabled)
                    requestLoanPermissions(pendingLoanId);
                else {
                    openAppSettings();
                    pendingLoanId = 0;
                }

            }
        });
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                pendingLoanId = 0;
            }
        });

        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Collects only the permissions not yet granted, logging each one asked for. If any is missing
     * on API 23 or newer it launches the runtime request and remembers loanId, and the flow
     * continues in onRequestPermissionsResult. Below API 23, or when both are already held, it
     * goes straight to the delete confirmation for loanId.
     */
    private void requestLoanPermissions(int loanId) {
        int hasSmsReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> permissions = new ArrayList<String>();

        if (hasSmsReadPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_SMS);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");

        }
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasLocationPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
        }
        if (!permissions.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 657 must match the case handled in onRequestPermissionsResult; the
                // result arrives later, so pendingLoanId is in place before it is read.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 657);
                pendingLoanId = loanId;
            } else
                showDeleteConfirmDialog("Are you sure, you want to delete your Loan application? You would need to fill up all the details again, if you wish to retry.", getString(com.dordalin.payment.customer.R.string.please_wait), loanId);
        } else {
            // Both permissions already held, so no system prompt is needed.
            showDeleteConfirmDialog("Are you sure, you want to delete your Loan application? You would need to fill up all the details again, if you wish to retry.", getString(com.dordalin.payment.customer.R.string.please_wait), loanId);
        }
    }

    /**
     * Fills the shared issue layout with fixed texts; its Try Again button only dismisses the
     * dialog and does not resend any request.
     */
    private void showTechnicalIssueDialog() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(com.dordalin.payment.customer.R.layout.loan_technical_issue_dilog, null, false);
        TextView done = dialogView.findViewById(com.dordalin.payment.customer.R.id.done);
        done.setText("Try Again");
        TextView thankYou = dialogView.findViewById(com.dordalin.payment.customer.R.id.thank_you);
        thankYou.setText("Technical Issue");
        TextView addCardTv = dialogView.findViewById(com.dordalin.payment.customer.R.id.add_card_tv);
        addCardTv.setText("Sorry , Technical issue detected. Proceed from where you stopped");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout's own drawing visible
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    @Override
    public void onToggleDetails(int position) {
        // Brings the row whose details were toggled into view.
        loanDetailList.smoothScrollToPosition(position);
    }

    /**
     * Builds a SHOW_CREDIT_LINE request for an existing loan, marked as neither new nor from a
     * banner, with the credit line id stored under creditLineId (0 if absent). isDelete is false,
     * so a successful non-bank-detail response adds loanNextClicked to the next screen.
     */
    @Override
    public void onProceedClick(int loanId) {
        UserData userData = UserDataManager.getInstance().getUserData();

        ProtoLoanApprovalInfo.Request request = ProtoLoanApprovalInfo.Request.newBuilder().setCustomerId(userData.getCustomerId())
                .setRequestType(ProtoLoanApprovalInfo.Request.REQUEST_TYPE.SHOW_CREDIT_LINE)
                .setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId", 0))
                .setLoanTxnId(loanId)
                .setIsNewLoan(false).setIsFromBanner(false)
                .build();
        sendLoanApprovalRequest(request,getActivity().getResources().getString(R.string.please_wait),loanId,false);
    }

    /**
     * Opens this app's system details page, where permissions can be granted by hand once the
     * system no longer prompts for them.
     */
    public void openAppSettings() {
        Uri packageUri = Uri.fromParts("package", (getActivity()).getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        // NEW_TASK launches the settings screen in its own task rather than on top of this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 798);
    }

    /**
     * A host that does not implement FragmentInteraction fails here with a ClassCastException
     * naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
        this.listener = this;
    }

    /**
     * Forwards withdraw and pay now taps to the host with empty strings for both the extra and the
     * message; the host decides what each action does.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_btn: {
                callback.onLoanAction(ActionType.WITHDRAW_LOAN, "", "");
                break;
            }
            case R.id.pay_now_btn: {
                callback.onLoanAction(ActionType.CREDITLINE_PAY, "", "");
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds views, reads the arguments, builds the loan list, then decides visibility row by row.
     * Expects arguments holding a serialized response under the key response and an int under
     * openedTransLoanId. Later checks override earlier ones for the EMI block.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_credit_redesigned, container, false);
        loanDetailList = view.findViewById(R.id.loan_detail_list);
        approvedAmountLayout = view.findViewById(R.id.approved_amount_layout);
        availAmountLayout = view.findViewById(R.id.avail_amount_layout);
        LinearLayout bankAndWithdrawLayout = view.findViewById(R.id.bank_and_withdraw_layout);
        accountLayout = view.findViewById(R.id.account_layout);
        payNowLayout = view.findViewById(R.id.pay_now_layout);
        withdrawBtnLayout = view.findViewById(R.id.withdraw_btn_layout);
        nextEmiDateLayout = view.findViewById(R.id.next_emi_date_layout);
        scheduleLayout = view.findViewById(R.id.schedule_layout);
        nextEmiAmountLayout = view.findViewById(R.id.next_emi_amount_layout);
        schedulePayNowLayout = view.findViewById(R.id.schedule_pay_now_layout);
        emiDetailLayout = view.findViewById(R.id.emi_detail_layout);
        creditlineDetailParentLayout = view.findViewById(R.id.creditline_detail_parent_layout);
        listCardLayout = view.findViewById(R.id.list_card_layout) ;

        TextView approvedAmountHeader = view.findViewById(R.id.approved_amount_header);
        approvedAmountTv = view.findViewById(R.id.approved_amount_tv);
        TextView availAmountHeader = view.findViewById(R.id.avail_amount_header);
        availAmountTv = view.findViewById(R.id.avail_amount_tv);
        TextView accountHeader = view.findViewById(R.id.account_header);
        accountTv = view.findViewById(R.id.account_tv);
        TextView nextEmiDateHeader = view.findViewById(R.id.next_emi_date_header);
        nextEmiDateTv = view.findViewById(R.id.next_emi_date_tv);
        nextEmiAmountTv = view.findViewById(R.id.next_emi_amount_tv);
        TextView nextEmiAmountHeader = view.findViewById(R.id.next_emi_amount_header);


        activeLoanText = view.findViewById(R.id.active_loan_text);
        scheduleBtn = view.findViewById(R.id.schedule_btn);
        payNowBtn = view.findViewById(R.id.pay_now_btn);
        withdrawBtn = view.findViewById(R.id.withdraw_btn);


        // Hidden by default; revealed further down only when the response allows payment.
        schedulePayNowLayout.setVisibility(View.GONE);
        emiDetailLayout.setVisibility(View.GONE);

        scheduleBtn.setOnClickListener(this);
        payNowBtn.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        scheduleLayout.setVisibility(View.GONE);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            loanResponse = (ProtoLoanHistoryInfo.Response) bundle.getSerializable("response");
            openedTransLoanId = bundle.getInt("openedTransLoanId");
            // The active loan heading appears only when at least one loan is listed.
            if (loanResponse.getLoanListList().size() > 0) {
                activeLoanText.setVisibility(View.VISIBLE);
            } else {
                activeLoanText.setVisibility(View.GONE);
            }
        }
        // The list is wired only when loans exist; an empty list leaves the RecyclerView without
        // an adapter.
        if (loanResponse.getLoanListList().size() != 0) {
            loanAdapter = new LoanHistoryAdapter(loanResponse.getLoanListList(), getActivity(), listener, openedTransLoanId);
            LinearLayoutManager manager;
            manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            loanDetailList.setLayoutManager(manager);
            loanDetailList.setItemAnimator(new DefaultItemAnimator());
            loanDetailList.setAdapter(loanAdapter);
            loanDetailList.setHasFixedSize(true);
            // A cache as large as the list keeps every row's view off screen instead of rebinding
            // it on scroll.
            loanDetailList.setItemViewCacheSize(loanResponse.getLoanListList().size());
        }

        // The approved amount is shown with the rupee sign and formatted by AppUtils; the row
        // hides when the value's text form is "0" or empty, so a credit line of 0 gives "0" and
        // hides the row.
        if (String.valueOf(loanResponse.getCreditLineAmount()) != null && !String.valueOf(loanResponse.getCreditLineAmount()).equals("") && !String.valueOf(loanResponse.getCreditLineAmount()).equals("0")) {
            approvedAmountTv.setText("\u20B9" + AppUtils.formatAmount(loanResponse.getCreditLineAmount()));
        } else {
            approvedAmountLayout.setVisibility(View.GONE);
        }

        // Same rule as the approved amount: 0 available credit hides the row.
        if (String.valueOf(loanResponse.getAvailCreditAmount()) != null && !String.valueOf(loanResponse.getAvailCreditAmount()).equals("") && !String.valueOf(loanResponse.getAvailCreditAmount()).equals("0")) {
            availAmountTv.setText("\u20B9" + (AppUtils.formatAmount(loanResponse.getAvailCreditAmount())));
        } else {
            availAmountLayout.setVisibility(View.GONE);
        }

        // The date row hides only on an empty string.
        if (String.valueOf(loanResponse.getNextPaymentDate()) != null && !String.valueOf(loanResponse.getNextPaymentDate()).equals("")) {
            nextEmiDateTv.setText(loanResponse.getNextPaymentDate());
        } else {
            nextEmiDateLayout.setVisibility(View.GONE);
        }

        // Unlike the two credit amounts, an EMI total of 0 is still shown as an amount.
        if (String.valueOf(loanResponse.getTotalEmiPayable()) != null && !String.valueOf(loanResponse.getTotalEmiPayable()).equals("")) {
            nextEmiAmountTv.setText("\u20B9" + (AppUtils.formatAmount(loanResponse.getTotalEmiPayable())));
        } else {
            nextEmiAmountLayout.setVisibility(View.GONE);
        }

        if (String.valueOf(loanResponse.getAssociatedBankAndAccount()) != null && !String.valueOf(loanResponse.getAssociatedBankAndAccount()).equals("")) {
            accountTv.setText(loanResponse.getAssociatedBankAndAccount());
        } else {
            accountLayout.setVisibility(View.GONE);
        }

        // The EMI block shows when both the date and the amount are non-empty; when they are not
        // and there are no loans, the whole list card hides too.
        if (String.valueOf(loanResponse.getNextPaymentDate()) != null && !String.valueOf(loanResponse.getNextPaymentDate()).equals("") && String.valueOf(loanResponse.getTotalEmiPayable()) != null && !String.valueOf(loanResponse.getTotalEmiPayable()).equals("")) {
            emiDetailLayout.setVisibility(View.VISIBLE);
        } else {
            emiDetailLayout.setVisibility(View.GONE);
            if (loanResponse.getLoanListList().size() <1)
                listCardLayout.setVisibility(View.GONE) ;

        }

        applyNewLoanBtn = view.findViewById(R.id.apply_new_loan);
        applyNewLoanBtn.setOnClickListener(this);
        loanResponse.hasIsLoanCurrentlyActive();
        // Decides the EMI block again: it and the pay now rows show only when the response has
        // both fields set and is eligible for pay, otherwise both blocks hide regardless of the
        // checks above.
        if (loanResponse.hasNextPaymentDate() && loanResponse.hasTotalEmiPayable() && loanResponse.getIsEligibleForPay()) {
            emiDetailLayout.setVisibility(View.VISIBLE);
            scheduleLayout.setVisibility(View.GONE);
            if (loanResponse.getIsEligibleForPay()) {
                payNowLayout.setVisibility(View.VISIBLE);
                schedulePayNowLayout.setVisibility(View.VISIBLE);
            } else
                payNowLayout.setVisibility(View.GONE);

        } else {
            schedulePayNowLayout.setVisibility(View.GONE);
            emiDetailLayout.setVisibility(View.GONE);

        }
        // Withdraw is offered only when the response allows applying for a new loan.
        if (loanResponse.getCanApplyNewLoan())
            withdrawBtnLayout.setVisibility(View.VISIBLE);
        else
            withdrawBtnLayout.setVisibility(View.GONE);

        // Sizes the green background to three quarters of the detail panel's measured height with
        // integer division; for example a height of 401 gives 1203 / 4 = 300 pixels.
        int measuredHeight = measureHeight(creditlineDetailParentLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight * 3 / 4);
        RelativeLayout relativeLayout = view.findViewById(R.id.green_view_background);
        relativeLayout.setLayoutParams(layoutParams);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            // If user interaction was interrupted, the permission request is cancelled and you
            // receive empty arrays.
            return;
        }
        // Only request code 657 is handled; other codes fall through with no action.
        switch (permsRequestCode) {
            case 657: {
                // Initialize the map with both permissions
                Map<String, Integer> perms = new HashMap<String, Integer>();

                // Initial.
                perms.put(Manifest.permission.READ_SMS, 0);
                // Both entries default to 0, which equals PERMISSION_GRANTED, so a permission
                // absent from the result arrays counts as granted; if only READ_SMS was asked
                // because location was already held, location stays 0 here.
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);

                // Fill with results.
                for (int i = 0; i < permissions.length; i++) {
                    // permissions and grantResults are parallel arrays of equal length.
                    perms.put(permissions[i], grantResults[i]);
                }

                // Check for permissions.
                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // Both granted, so the deferred cancellation resumes with the loan remembered
                    // when the request was launched.
                    showDeleteConfirmDialog("Are you sure, you want to delete your Loan application? You would need to fill up all the details again, if you wish to retry.", getString(com.dordalin.payment.customer.R.string.please_wait), pendingLoanId);

                } else {
                    ArrayList<PermissionItem> permissionsList = new ArrayList<PermissionItem>();
                    // Rechecks the live state rather than the result map, so the dialog lists only
                    // permissions that are still missing.
                    int hasSmsReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
                    int locationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (hasSmsReadPermission != PackageManager.PERMISSION_GRANTED) {
                        permissionsList.add(new PermissionItem(getString(R.string.permission_title_sms), getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS));
                    }
                    if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                        permissionsList.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // When neither permission wants a rationale the system will not prompt
                        // again, so the dialog offers settings; if either still can be asked, the
                        // dialog's Grant button asks again.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)
                                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // user also CHECKED "never ask again"
                            showPermissionDialog(permissionsList, true);

                        } else {
                            // user did NOT check "never ask again"
                            // this is a good place to explain the user
                            // why you need the permission and ask if he wants
                            // to accept it (the rationale)
                            showPermissionDialog(permissionsList, false);

                        }

                    }


                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cancellation always passes through the permission check first; the delete confirmation
     * appears only after both permissions are held or below API 23.
     */
    @Override
    public void onCancelClick(int loanId) {
        requestLoanPermissions(loanId);
    }

    /**
     * Measures the view against an at-most bound taken from the display's x size (getSize on newer
     * APIs, getWidth otherwise) with an unspecified height, returning the height the view wants at
     * that bound. This works before the first layout pass, which is why onCreateView can call it.
     */
    public static int measureHeight(View v) {
        Display display = ((WindowManager) v.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        int screenHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.x;
        } else {
            screenHeight = display.getWidth();
        }
        v.measure(View.MeasureSpec.makeMeasureSpec(screenHeight,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }



    @Override
    public void onTransactionClick(ProtoLoanHistoryInfo.TransactionList transactionList) {
        // Passes the transaction object itself as the bundle argument, together with the please
        // wait text for the host's progress display.
        callback.onLoanAction(ActionType.SingleLoanTransactionDetails, transactionList, getActivity().getResources().getString(R.string.please_wait));
    }



    /**
     * Confirms deletion of loanId. Yes sends a CANCEL_LOAN_APPLICATION request with isDelete true,
     * so the next screen receives isDeleteLoan true and no loanNextClicked; No only dismisses and
     * leaves pendingLoanId as it is.
     */
    private void showDeleteConfirmDialog(String message, String progressMessage,int loanId) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.delete_loan_application_dilogue, null, false);
        TextView allow = dialogView.findViewById(R.id.accept_btn);
        allow.setText("yes");

        TextView decline = dialogView.findViewById(R.id.decline_btn);
        decline.setText("no");
        TextView tvMessage = dialogView.findViewById(R.id.pan_term_tv);
        TextView heading = dialogView.findViewById(R.id.header);
        TextView accept_text = dialogView.findViewById(R.id.accept_text);
        heading.setVisibility(View.VISIBLE);
        // The heading stays visible and the accept text hides in this use of the delete layout.
        accept_text.setVisibility(View.GONE);

        tvMessage.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                UserData userData = UserDataManager.getInstance().getUserData();

                // Reads the customer id and stored credit line id at tap time, not when the dialog
                // was built.
                ProtoLoanApprovalInfo.Request request = ProtoLoanApprovalInfo.Request.newBuilder().setCustomerId(userData.getCustomerId())
                        .setRequestType(ProtoLoanApprovalInfo.Request.REQUEST_TYPE.CANCEL_LOAN_APPLICATION)
                        .setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId", 0))
                        .setLoanTxnId(loanId).build();
                sendLoanApprovalRequest(request,progressMessage,loanId,true);


            }
        });
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Posts a protobuf loan approval request. A SUCCESS with the BANK_DETAIL flow chains to
     * fetchBankAndAccountList and keeps the dialog open; any other SUCCESS hides it, starts
     * LendingActivity with the response serialized plus loanTransId and isDeleteLoan, and finishes
     * the host. FAILED and TECHNICAL_ERROR show the technical issue dialog, while any other status
     * or a network error shows a toast.
     */
    private void sendLoanApprovalRequest(final ProtoLoanApprovalInfo.Request request, String progressMessage, final int loanId, final boolean isDelete) {
        int apiTimeOut = 30000;
        // With 0 retries and a backoff of 0 each request is a single attempt with a 30000 ms
        // timeout.
        int maxRetries = 0;
        Float backOffMultiplier = 0.0f;

        Analytics.logEvent("LOAN_REQUEST_CALLED" + request.getRequestType(), "REQUESTED");

        // An empty progress message skips the dialog, and an already open dialog is reused rather
        // than stacked.
        if (!progressMessage.equals("") && !progressShowing) {
            AppUtils.showProgressDialog(getActivity(), progressMessage);
            progressShowing = true;
        }

        Request postLoanApprovalReq = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/app_server/customer/loan_approval_info", request, ProtoLoanApprovalInfo.Response.getDefaultInstance(), new Response.Listener<ProtoLoanApprovalInfo.Response>() {
            @Override
            public void onResponse(ProtoLoanApprovalInfo.Response response) {
                // Responses that arrive after the fragment detaches are ignored, since
                // getActivity() would be null for starting activities, reading strings and toasts.
                if (getActivity() == null) {
                    return;
                }

                if (response.getStatus().equals(ProtoLoanApprovalInfo.Response.STATUS_CODES.SUCCESS)) {
                    if (response.getLoanFlowComponent().getLoanFlowType() == ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.BANK_DETAIL) {
                        UserData userData = UserDataManager.getInstance().getUserData();
                        ProtoLoanBankAndAccountDetails.Request bankAndAccountRequest = ProtoLoanBankAndAccountDetails.Request.newBuilder().setCustomerId(userData.getCustomerId())
                                .setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId", 0))
                                .setLoanId(loanId).build();
                        // progressShowing is still true here, so the follow-up call does not open
                        // a second dialog and hides this one when its own response arrives.
                        fetchBankAndAccountList(getString(R.string.please_wait), bankAndAccountRequest,loanId);
                    } else {
                        if (progressShowing) {
                            AppUtils.hideProgressDialog();
                            progressShowing = false;
                        }
                        Intent intent = new Intent(getActivity(), LendingActivity.class);
                        intent.putExtra("isFromCreditLine", true);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response", response);
                        intent.putExtras(bundle);
                        intent.putExtra("loanTransId",loanId);
                        intent.putExtra("isfromBanner", false);
                        intent.putExtra("isDeleteLoan", isDelete);
                        // Only the proceed path, where isDelete is false, marks the next screen as
                        // reached by pressing next.
                        if(!isDelete){
                            intent.putExtra("loanNextClicked", true);
                        }
                        startActivity(intent);
                        // Finishing the host activity means back from LendingActivity does not
                        // return to this list.
                        getActivity().finish();
                    }
                } else if (response.getStatus().equals(ProtoLoanApprovalInfo.Response.STATUS_CODES.FAILED)) {
                    Analytics.logEvent("LOAN_RESPONSE", "FAILED");
                    if (progressShowing) {
                        AppUtils.hideProgressDialog();
                        progressShowing = false;
                    }
                    showTechnicalIssueDialog();
                } else if (response.getStatus().equals(ProtoLoanApprovalInfo.Response.STATUS_CODES.TECHNICAL_ERROR)) {
                    if (progressShowing) {
                        AppUtils.hideProgressDialog();
                        progressShowing = false;
                    }
                    showTechnicalIssueDialog();
                } else {
                    if (progressShowing) {
                        AppUtils.hideProgressDialog();
                        progressShowing = false;
                    }
                    Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError s) {
                if (getActivity() == null) {
                    return;
                }
                if (progressShowing) {
                    AppUtils.hideProgressDialog();
                    progressShowing = false;
                }
                Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });

        // The fragment is the Volley tag, so the queue can cancel this request by that tag.
        postLoanApprovalReq.setTag(this);

        // Requests go through VolleyManager's production environment with the single-attempt retry
        // policy built above.
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(postLoanApprovalReq, new DefaultRetryPolicy(apiTimeOut,
                maxRetries,
                backOffMultiplier));
    }


    /**
     * Fetches the bank and account list for loanId. On SUCCESS it starts LendingActivity at
     * child_position 1 with the response serialized inside a nested bundle under
     * account_bank_response_bundle and finishes the host; any other status shows a toast without
     * retrying.
     */
    private void fetchBankAndAccountList(String progressMessage, final ProtoLoanBankAndAccountDetails.Request request, final int loanId) {
        int apiTimeOut = 30000;
        int maxRetries = 0;
        Float backOffMultiplier = 0.0f;
        // Same single 30000 ms attempt as sendLoanApprovalRequest.
        Analytics.logEvent("FETCH_ACCOUNT_AND_BANKS_LENDING_API    ", "REQUESTED");

        // When called from sendLoanApprovalRequest the dialog is already open, so this check skips
        // opening another.
        if (!progressMessage.equals("") && !progressShowing) {
            AppUtils.showProgressDialog(getActivity(), progressMessage);
            progressShowing = true;
        }
        Request postUpdateAccountStatus = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/app_server/customer/fetch_loan_bank_and_account_list", request, ProtoLoanBankAndAccountDetails.Response.getDefaultInstance(), new Response.Listener<ProtoLoanBankAndAccountDetails.Response>() {
            @Override
            public void onResponse(ProtoLoanBankAndAccountDetails.Response response) {
                if (getActivity() == null) {
                    return;
                }
                // While attached, the dialog is dismissed first on every outcome, including the one
                // left open by sendLoanApprovalRequest.
                if (progressShowing) {
                    AppUtils.hideProgressDialog();
                    progressShowing = false;
                }
                if (response.getStatus().equals(ProtoLoanBankAndAccountDetails.Response.STATUS_CODES.SUCCESS)) {
                    Intent intent = new Intent(getActivity(), LendingActivity.class);
                    // child_position 1 and has_account_bank_response tell LendingActivity that the
                    // bank list is already loaded; the response travels in the nested bundle
                    // below.
                    intent.putExtra("child_position", 1);
                    intent.putExtra("isfromBanner", false);
                    intent.putExtra("has_account_bank_response", true);
                    intent.putExtra("isFromCreditLine", true);
                    intent.putExtra("loanNextClicked", true);
                    intent.putExtra("loanTransId",loanId);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("account_bank_response", response);
                    intent.putExtra("account_bank_response_bundle", bundle);

                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), "Unable to fetch details", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError s) {
                if (getActivity() == null) {
                    return;
                }
                // A network failure also clears the dialog possibly left open by the earlier
                // approval request.
                if (progressShowing) {
                    AppUtils.hideProgressDialog();
                    progressShowing = false;
                }
                Analytics.logEvent("LOAN_RESPONSE", "FAILED");
                Logger.verbose("Loan_Log_Apis", "LOAN_RESPONSE           FAILED");
                Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });
        // Unlike the approval request, this one is tagged with the host activity rather than the
        // fragment.
        postUpdateAccountStatus.setTag(getActivity());

        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(postUpdateAccountStatus, new DefaultRetryPolicy(apiTimeOut,
                maxRetries,
                backOffMultiplier));
    }

    /**
     * Contract the host activity must implement. The bundle argument is an Object: onClick passes
     * empty strings and onTransactionClick passes a TransactionList, so the host must check what
     * it receives for each ActionType.
     */
    public interface FragmentInteraction {
        public void onLoanAction(ActionType actionType, Object bundle, String message);

    }
}
