/*
 * Shows one loan, picked by index from a serialized loan list in the fragment arguments, as a
 * two-column grid of summary fields above a transaction list, a no-transactions message or the
 * loan's progress steps. The loans list and position are set in onCreateView and read later by the
 * click handlers and the request callback, so those only work after the view has been created.
 * Continue opens LendingActivity for the loan and finishes the host. Delete opens a confirmation
 * dialog; accepting posts a cancel request through sendLoanRequest, which then opens
 * LendingActivity marked as a delete or shows an error dialog.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.adapter.LoanHistoryAdapter;
import com.dordalin.payment.ubeamclient.adapter.LoanStepsAdapter;
import com.dordalin.payment.ubeamclient.adapter.LoanTransactionAdapter;
import com.dordalin.payment.ubeamclient.adapter.TopDetailAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.DetailItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;
import com.dordalin.upay.protocol.ProtoLoanHistoryInfo;
import app.data.sync.Analytics;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.List;

public class LoanDetailFragment extends Fragment implements View.OnClickListener,
        LoanTransactionAdapter.TransactionClickListener {


    /**
     * Filled with the current user from UserDataManager only when the cancel dialog is accepted,
     * just before its customer id goes into the request.
     */
    private UserData customer;

    /**
     * Empty type that the host activity must implement; onAttach enforces this by casting.
     */
    public interface FragmentInteraction {

    }



    private TextView proceedButton;
    private TextView cancelButton;
    private RelativeLayout greenBackground;
    private RecyclerView transactionList;
    private RecyclerView statusList;
    private TextView statusText;
    private RecyclerView topDataList;
    private LinearLayout creditLineLayout;
    private LinearLayout proceedLayout;
    private LinearLayout cancelLayout;
    private LinearLayout cancelProceedLayout;
    private LinearLayout listLayout;
    private TopDetailAdapter topDataAdapter;
    private List<DetailItem> details;
    private TextView noTransactionText;
    /**
     * Loans from the "loanInfoList" argument; only the entry at position is shown, and every
     * handler reads that same entry.
     */
    private List<ProtoLoanHistoryInfo.LoanList> loans;
    private LoanStepsAdapter stepsAdapter;
    private LoanTransactionAdapter transactionAdapter;
    /**
     * Index into loans from the "position" argument; it stays 0 when no arguments were passed.
     */
    private int position =0;
    /**
     * Builds a non-cancelable error dialog from the application context's inflater; its "Try
     * again" button only dismisses it and sends nothing again.
     */
    private void showErrorDialog() {

        final View thankyouDialog = ((LayoutInflater) DordaLinApplication.appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loan_technical_issue_dilog, null, false);
        final TextView doneButton = thankyouDialog.findViewById(R.id.done);
        doneButton.setText("Try again");
        TextView textView = thankyouDialog.findViewById(R.id.thank_you);
        textView.setText("Oh Snap!!");
        TextView textView1 = thankyouDialog.findViewById(R.id.add_card_tv);
        textView1.setText("Something went wrong. Apologies.");

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setView(thankyouDialog);
        final AlertDialog dialog = alertBuilder.create();

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Set after show; the dialog can then not be closed with back or an outside tap, only with
        // the button.
        dialog.setCancelable(false);
    }

    public LoanDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        // A host that does not implement FragmentInteraction makes this throw, so the fragment
        // fails as soon as it is attached rather than later.
        super.onAttach(activity);
        try {
            FragmentInteraction fragmentInteraction = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the delete and continue buttons register this listener, so other ids fall through
        // untouched.
        switch (view.getId()) {
            case R.id.cancel_btn:
                // The sentence becomes the dialog body, and please_wait is kept for the progress
                // dialog shown once the user confirms.
                showCancelDialog("Are you sure, you want to delete your Loan application? You would need to fill up all the details again, if you wish to retry.",getString(R.string.please_wait));
                break;
            case R.id.proceed_btn:
                // Hands the loan to LendingActivity to resume, flagged as coming from the credit
                // line and not from a banner, then finishes the host so back does not return to
                // this screen.
                Intent intent = new Intent(getActivity(),LendingActivity.class);
                intent.putExtra("isFromCreditLine",true);
                intent.putExtra("loanTransId",loans.get(position).getLoanId());
                intent.putExtra("isfromBanner", false);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * onCreate, onDestroy, onPause and onResume only call through to the superclass; all setup
     * happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_single_loan, container, false);
        transactionList = view.findViewById(R.id.transaction_list);
        statusList = view.findViewById(R.id.status_list);
        topDataList = view.findViewById(R.id.loan_top_data);
        proceedButton = view.findViewById(R.id.proceed_btn);
        creditLineLayout = view.findViewById(R.id.creditline_detail_parent_layout);
        listLayout = view.findViewById(R.id.list_layout);
        proceedLayout = view.findViewById(R.id.proceed_layout);
        cancelLayout = view.findViewById(R.id.cancel_layout);
        cancelProceedLayout = view.findViewById(R.id.cancel_proceed_layout);
        cancelButton = view.findViewById(R.id.cancel_btn);
        noTransactionText = view.findViewById(R.id.no_transaction_text);
        statusText = view.findViewById(R.id.loan_status);
        greenBackground = view.findViewById(R.id.green_view_background);
        proceedButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The arguments must carry "loanInfoList" for the loans.get calls below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            loans = (List<ProtoLoanHistoryInfo.LoanList>) bundle.getSerializable("loanInfoList");
            position = bundle.getInt("position");
        }

        // With delete off, the cancel button and its wrapper layout are both hidden so they take
        // no space; continue is handled the same way below.
        if (loans.get(position).getShouldShowDelete()) {
            cancelButton.setVisibility(View.VISIBLE);
        }else{
            cancelButton.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
        }

        if (loans.get(position).getShouldShowContinue()) {
            proceedButton.setVisibility(View.VISIBLE);
        }else{
            proceedButton.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.GONE);
        }

        // The shared button row is hidden only when both actions are off; if either is on it stays
        // visible.
        if(!loans.get(position).getShouldShowDelete() && !loans.get(position).getShouldShowContinue()){
            cancelProceedLayout.setVisibility(View.GONE);
        }else{
            cancelProceedLayout.setVisibility(View.VISIBLE);
        }



        // Grid entries, in order. Loan amount, status, payable, EMI and overdue are skipped when
        // their string form is "" or "0". Loan id, tenure and the two dates are skipped only when
        // empty. Only Loan Amount passes true as the third DetailItem argument.
        details = new ArrayList<>();
        if(String.valueOf(loans.get(position).getWithdrawlAmount())!= null && !"".equals(String.valueOf(loans.get(position).getWithdrawlAmount())) && !"0".equals(String.valueOf(loans.get(position).getWithdrawlAmount())) ) {
            details.add(new DetailItem("Loan Amount", "\u20b9" + AppUtils.formatAmount(String.valueOf(loans.get(position).getWithdrawlAmount())),true));
        }
        if(String.valueOf(loans.get(position).getLoanId())!= null && !"".equals(String.valueOf(loans.get(position).getLoanId())) ) {
            details.add(new DetailItem("Loan ID",String.valueOf(loans.get(position).getLoanId()),false));
        }
        if(String.valueOf(loans.get(position).getLoanStatus())!= null && !"".equals(String.valueOf(loans.get(position).getLoanStatus())) && !"0".equals(String.valueOf(loans.get(position).getLoanStatus())) ) {
            // Underscores in the status become spaces before AppUtils.toTitleCase formats the
            // text.
            details.add(new DetailItem("Loan Status",AppUtils.toTitleCase(String.valueOf(loans.get(position).getLoanStatus()).replace("_", " ")),false));
        }
        if(String.valueOf(loans.get(position).getTenure())!= null && !"".equals(String.valueOf(loans.get(position).getTenure())) ) {
            details.add(new DetailItem("Tenure",loans.get(position).getTenure(),false));
        }
        if(String.valueOf(loans.get(position).getPayableAmount())!= null && !"".equals(String.valueOf(loans.get(position).getPayableAmount())) && !"0".equals(String.valueOf(loans.get(position).getPayableAmount())) ) {
            details.add(new DetailItem("Payable Amount","\u20b9" + AppUtils.formatAmount(String.valueOf(loans.get(position).getPayableAmount())),false));
        }
        if(String.valueOf(loans.get(position).getEmiAmount())!= null && !"".equals(String.valueOf(loans.get(position).getEmiAmount())) && !"0".equals(String.valueOf(loans.get(position).getEmiAmount())) ) {
            details.add(new DetailItem("Emi Amount","\u20b9" + AppUtils.formatAmount(String.valueOf(loans.get(position).getEmiAmount())),false));
        }
        if(String.valueOf(loans.get(position).getWithdrawlDate())!= null && !"".equals(String.valueOf(loans.get(position).getWithdrawlDate())) ) {
            details.add(new DetailItem("Withdrawal date",loans.get(position).getWithdrawlDate(),false));
        }
        if(String.valueOf(loans.get(position).getNextPaymentDate())!= null && !"".equals(String.valueOf(loans.get(position).getNextPaymentDate())) ) {
            details.add(new DetailItem("Next Payment Date", loans.get(position).getNextPaymentDate(),false));
        }
        if(String.valueOf(loans.get(position).getOverdueAmount())!= null && !"".equals(String.valueOf(loans.get(position).getOverdueAmount())) && !"0".equals(String.valueOf(loans.get(position).getOverdueAmount())) ) {
            details.add(new DetailItem("Overdue","\u20b9" + AppUtils.formatAmount(String.valueOf(loans.get(position).getOverdueAmount())),false));
        }

        topDataAdapter = new TopDetailAdapter(details, getActivity());
        // Two columns, so five entries fill three rows with the last row half full.
        topDataList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        topDataList.setItemAnimator(new DefaultItemAnimator());
        topDataList.setAdapter(topDataAdapter);
        topDataList.setHasFixedSize(true);
        // The cache is sized to the entry count, so every grid cell keeps its view while
        // scrolling.
        topDataList.setItemViewCacheSize(details.size());

        // Three layouts: a credited loan with transactions lists them, a credited loan with none
        // shows the empty message, and every other loan, credited or not, shows its steps.
        if(loans.get(position).getIsCredited() && loans.get(position).getTransactionListList().size() != 0){
            statusText.setText("Transactions");
            statusText.setVisibility(View.VISIBLE);
            statusList.setVisibility(View.GONE);
            transactionList.setVisibility(View.VISIBLE);
            noTransactionText.setVisibility(View.GONE);
            // A tapped row opens its transaction detail through the host, as on the loan list.
            transactionAdapter = new LoanTransactionAdapter(loans.get(position).getTransactionListList(), getActivity(), new LoanHistoryAdapter.LoanActionListener() {
                // Only onTransactionClick acts; onToggleDetails, onProceedClick and onCancelClick
                // are empty here. The int parameter of onToggleDetails shadows the position field.
                // For a tap to reach onLoanAction, the host must also implement
                // LoanCreditFragment.FragmentInteraction, which onAttach does not check.
                @Override
                public void onToggleDetails(int position) {
                }

                @Override
                public void onTransactionClick(ProtoLoanHistoryInfo.TransactionList transaction) {
                    ((LoanCreditFragment.FragmentInteraction) getActivity()).onLoanAction(ActionType.SingleLoanTransactionDetails, transaction, getString(R.string.please_wait));
                }

                @Override
                public void onProceedClick(int loanId) {
                }

                @Override
                public void onCancelClick(int loanId) {
                }
            });
            transactionList.setAdapter(transactionAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            transactionList.setLayoutManager(layoutManager);
            transactionList.setItemAnimator(new DefaultItemAnimator());
            transactionList.setHasFixedSize(true);
            transactionList.setItemViewCacheSize(loans.size());
        }else if(loans.get(position).getIsCredited() && loans.get(position).getTransactionListList().size() == 0){
            statusList.setVisibility(View.GONE);
            transactionList.setVisibility(View.GONE);
            noTransactionText.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            try {
                listLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }catch(Exception e){

            }
        }else{
            // Not-yet-credited loans show the approval steps under a "Status" heading instead of
            // transactions.
            transactionList.setVisibility(View.GONE);
            statusList.setVisibility(View.VISIBLE);
            statusText.setText("Status");
            statusText.setVisibility(View.VISIBLE);
            noTransactionText.setVisibility(View.GONE);
            stepsAdapter = new LoanStepsAdapter(loans.get(position).getStepsListList(),getActivity());
            statusList.setAdapter(stepsAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            statusList.setLayoutManager(layoutManager);
            statusList.setItemAnimator(new DefaultItemAnimator());
            statusList.setHasFixedSize(true);
            statusList.setItemViewCacheSize(loans.size());
        }

        // Green background covers 80% of the measured detail layout height
        int width = LoanDetailFragment.measureHeight(creditLineLayout)* 8/10;
        // The background is rebuilt with new RelativeLayout params, which assumes its parent is a
        // RelativeLayout.
        greenBackground.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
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
    public void onResume() {
        super.onResume();

    }

    /**
     * Returns the height the view needs when it may be as wide as the screen, which gives a height
     * before the view has been laid out.
     */
    public static int measureHeight(View view) {
        Display display = ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int width;

        // API 13 and up report the size through getSize into a Point; older versions use getWidth.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            Point displaySize = new Point();
            display.getSize(displaySize);
            width = displaySize.x;
        }
        else
        {
            width = display.getWidth();
        }

        // AT_MOST caps the width at the screen width, and UNSPECIFIED lets the height grow to fit
        // all the content, so getMeasuredHeight returns the full content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Sends a loan approval request and reacts only to SUCCESS or FAILED. An empty message skips
     * the progress dialog, and the event name has the request type appended. On SUCCESS,
     * LendingActivity opens with the response and the loan id, marked as a delete, and this
     * activity finishes. A reply after the fragment has left its activity is dropped.
     */
    private void sendLoanRequest(ProtoLoanApprovalInfo.Request request,String message) {
        // With a request type such as CANCEL_LOAN_APPLICATION, the event name is that text
        // appended to the prefix.
        Analytics.logEvent("LOAN_REQUEST_CALLED" + request.getRequestType(), "REQUESTED");
        if (!message.equals(""))
            AppUtils.showProgressDialog(getActivity(), message);
        Request networkRequest = new ProtoRequest<ProtoLoanApprovalInfo.Response>(Request.Method.POST, "https://m.lending.example/app_server/customer/loan_approval_info",
                request,
                ProtoLoanApprovalInfo.Response.getDefaultInstance(),
                new Response.Listener<ProtoLoanApprovalInfo.Response>() {
                    @Override
                    public void onResponse(ProtoLoanApprovalInfo.Response response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Any status other than SUCCESS or FAILED falls through both branches, and
                        // this handler does nothing for it.
                        if (response.getStatus().equals(ProtoLoanApprovalInfo.Response.STATUS_CODES.SUCCESS)) {
                            AppUtils.hideProgressDialog();
                            Intent intent = new Intent(getActivity(), LendingActivity.class);
                            intent.putExtra("isFromCreditLine",true);
                            Bundle bundle = new Bundle();
                            // The whole response goes into the bundle as a Serializable, next to
                            // the loan id of the loan shown here.
                            bundle.putSerializable("response",response);
                            intent.putExtras(bundle);
                            intent.putExtra("loanTransId",loans.get(position).getLoanId());
                            intent.putExtra("isfromBanner", false);
                            // This flag, plus the response, is what separates the post-delete
                            // launch from the plain continue launch in onClick.
                            intent.putExtra("isDeleteLoan", true);
                            startActivity(intent);
                            getActivity().finish();
                        }else if (response.getStatus().equals(ProtoLoanApprovalInfo.Response.STATUS_CODES.FAILED)) {
                            Analytics.logEvent("LOAN_RESPONSE", "FAILED");
                            AppUtils.hideProgressDialog();
                            showErrorDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts end here with a toast, not the error dialog,
                        // and are not retried.
                        if (getActivity() == null) {
                            return;
                        }
                        AppUtils.hideProgressDialog();
                        Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                    }
                }
        );
        // The request is tagged with this fragment, so the queue can find it by tag.
        networkRequest.setTag(this);
        // DefaultRetryPolicy(30000, 0, 0.0F) makes one attempt with a 30-second timeout, no
        // retries and no backoff.
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest,
                new DefaultRetryPolicy(30000, 0, 0.0F));
    }

    /**
     * Builds the delete confirmation from the delete_loan_application_dilogue layout. The message
     * fills the body text, the header is shown and the accept text is hidden. pleaseWait is only
     * passed on to sendLoanRequest.
     */
    private void showCancelDialog(String message,String pleaseWait){


        View thankyouDialog = ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.delete_loan_application_dilogue, null, false);
        final TextView acceptButton = thankyouDialog.findViewById(R.id.accept_btn);
        acceptButton.setText("yes");
        TextView declineButton = thankyouDialog.findViewById(R.id.decline_btn);
        declineButton.setText("no");
        TextView panText = thankyouDialog.findViewById(R.id.pan_term_tv);
        TextView acceptHeaderText = thankyouDialog.findViewById(R.id.header);
        TextView acceptText = thankyouDialog.findViewById(R.id.accept_text);
        acceptHeaderText.setVisibility(View.VISIBLE);
        acceptText.setVisibility(View.GONE);
        panText.setText(message);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setView(thankyouDialog);
        final AlertDialog dialog = alertBuilder.create();
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request is built, so the progress dialog from
                // sendLoanRequest is shown without it.
                dialog.dismiss();
                customer = UserDataManager.getInstance().getUserData();
                // The cancel request carries the user's customer id, the credit line id from
                // KeyValueStore (0 when none is stored) and the loan id at position.
                ProtoLoanApprovalInfo.Request cancelRequest = ProtoLoanApprovalInfo.Request.newBuilder().setCustomerId(customer.getCustomerId())
                        .setRequestType(ProtoLoanApprovalInfo.Request.REQUEST_TYPE.CANCEL_LOAN_APPLICATION)
                        .setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId",0))
                        .setLoanTxnId(loans.get(position).getLoanId()).build();

                sendLoanRequest(cancelRequest,pleaseWait);
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only closes the dialog; nothing is sent.
                dialog.dismiss();
            }
        });
        dialog.show();
        // Unlike the error dialog, this one can also be closed with back or an outside tap, which
        // sends nothing, just as declining does.
        dialog.setCancelable(true);
    }

}
