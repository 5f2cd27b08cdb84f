/*
 * Shows the detail screen for one loan transaction. onCreateView inflates the layout and reads a
 * ProtoLoanHistoryInfo.TransactionList from the fragment arguments under the key
 * "singleLoanTransactionInfo". It then copies that transaction's fields into text views, hides or
 * shows each optional row, and colours the status text by its status value. Two clickable views
 * open the phone dialer with supportNumber filled in. The host activity must implement
 * FragmentInteraction, which onAttach checks before any view is built.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoLoanHistoryInfo;

import app.util.log.Logger;

/**
 * Acts as its own click listener for the call_support row only; the second support view gets a
 * separate anonymous listener in onCreateView.
 */
public class LoanTransactionDetailFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {


    private static String TAG = LoanTransactionDetailFragment.class.getSimpleName();

    /**
     * Row containers whose visibility is switched per transaction, so that a whole row disappears
     * rather than just its value text.
     */
    private LinearLayout callSupportLayout,timestampLayout,paidFromLayout,bankReferenceLayout,
    prePaymentChargesLayout,overdueChargesLayout,interestPaymentLayout,nachBounceLayout,principalPaymentLayout,transactionReasonLayout;

    /**
     * Assigned in onCreateView from the arguments; every text and visibility decision after that
     * reads it, so the arguments must carry it before the view is created.
     */
    private ProtoLoanHistoryInfo.TransactionList transaction;
    private TextView txnIdText,loanIdText,txnAmountText,
    txnStatusText,paymentModeText,
    timeStampText,bankAndAccountText,bankReferenceText,
    prePaymentChargesText,overdueChargesText,interestText,principalText,nachBounceText,transactionReasonText;
    /**
     * Public and static, so both dial handlers share one value. It is read when a click happens,
     * not when a listener is registered, so a change made before the click is what gets dialed.
     */
    public static String supportNumber = "01234567890";

    /**
     * Declares no methods; the host activity only has to implement it, and onAttach checks that
     * with a cast.
     */
    public interface FragmentInteraction {
    }
    @Override
    public void onClick(View v) {
        // Only call_support is registered with this listener. ACTION_DIAL opens the dialer with
        // the number filled in but leaves placing the call to the user.
        if (v.getId() == R.id.call_support) {
            Logger.info(TAG, "onclick of f_nav_it_tag_tidcustomersupport");
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + supportNumber));
            startActivity(intent);
        }
    }

    /**
     * Runs before onCreate. A host that lacks the interface fails here with a message naming the
     * activity, instead of at some later point.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Only verifies that the host activity implements the interface
            FragmentInteraction interaction = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_loan_individual_transaction_history, container, false);



        callSupportLayout = rootView.findViewById(R.id.call_support);
        timestampLayout = rootView.findViewById(R.id.timstamp_layout);
        paidFromLayout = rootView.findViewById(R.id.paid_from_layout);
        bankReferenceLayout = rootView.findViewById(R.id.bank_refrence_layout);
        prePaymentChargesLayout = rootView.findViewById(R.id.pre_payment_charges_layout);
        overdueChargesLayout = rootView.findViewById(R.id.overdue_charges_layout);
        interestPaymentLayout = rootView.findViewById(R.id.paymnet_towards_intrest_layout);
        nachBounceLayout = rootView.findViewById(R.id.payment_towards_nach_layout);
        principalPaymentLayout = rootView.findViewById(R.id.payment_towards_principal_layout);
        transactionReasonLayout = rootView.findViewById(R.id.transaction_reason_layout);

        callSupportLayout.setOnClickListener(this);
        Bundle arg = getArguments();
        if (arg != null)
        {
            // The cast assumes that the caller stored a TransactionList under this key when
            // building the arguments.
            transaction = (ProtoLoanHistoryInfo.TransactionList) arg.getSerializable("singleLoanTransactionInfo");
            arg.getInt("position");
        }
        txnIdText =  rootView.findViewById(R.id.txn_id);
        loanIdText =  rootView.findViewById(R.id.loan_id);
        txnAmountText =  rootView.findViewById(R.id.txn_amount);
        txnStatusText =  rootView.findViewById(R.id.txn_status);
        timeStampText =  rootView.findViewById(R.id.txn_time_stamp);
        transactionReasonText =  rootView.findViewById(R.id.transaction_reason);
        paymentModeText =  rootView.findViewById(R.id.payment_mode);
        bankAndAccountText =  rootView.findViewById(R.id.bank_and_account);
        bankReferenceText = rootView.findViewById(R.id.bank_refrence);
        prePaymentChargesText =  rootView.findViewById(R.id.pre_payment_charges);
        overdueChargesText =  rootView.findViewById(R.id.overdue_charges);
        interestText =  rootView.findViewById(R.id.paymnet_towards_intrest);
        principalText =  rootView.findViewById(R.id.payment_towards_principal);
        nachBounceText =  rootView.findViewById(R.id.payment_towards_nach);

        txnIdText.setText(transaction.getTransactionId());
        loanIdText.setText(transaction.getLoanId());
        txnAmountText.setText("\u20b9 "+ AppUtils.formatAmount(transaction.getTransactionAmount()));
        // Shows the enum constant's name with underscores turned into spaces, so NOT_PAID displays
        // as "NOT PAID".
        txnStatusText.setText(String.valueOf(transaction.getTransactionStatus()).replace("_"," "));

        // Colour mapping: FAILED and NOT_PAID use red, DUE and SCHEDULED use half_black, SUCCESS
        // uses colorPrimary, PENDING uses loan_pending, and any other status falls through to red.
        // getActivity() is available here because onCreateView runs while the fragment is
        // attached.
        if(transaction.getTransactionStatus()== ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.FAILED ||
                transaction.getTransactionStatus()== ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.NOT_PAID)
            txnStatusText.setTextColor(getActivity().getResources().getColor(R.color.red));
        else if(transaction.getTransactionStatus()==ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.DUE ||
                transaction.getTransactionStatus()==ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.SCHEDULED)
            txnStatusText.setTextColor(getActivity().getResources().getColor(R.color.half_black));
        else if(transaction.getTransactionStatus()==ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.SUCCESS)
            txnStatusText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        else if(transaction.getTransactionStatus()==ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.PENDING){
            txnStatusText.setTextColor(getActivity().getResources().getColor(R.color.loan_pending));
        }
        else
            txnStatusText.setTextColor(getActivity().getResources().getColor(R.color.red));


        // The payment mode enum name is shown as it is, without the underscore replacement used
        // for status.
        paymentModeText.setText(String.valueOf(transaction.getPaymentMode()));

        // The timestamp row is shown in both branches; only the paid-from row, with bank and
        // account, depends on whether payment was initiated.
        if(transaction.getIsPaymentInitiated())
        {

            timeStampText.setText(transaction.getTimeStamp());
            timestampLayout.setVisibility(View.VISIBLE);

            bankAndAccountText.setText(transaction.getBankAndAccount());
            paidFromLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            timeStampText.setText(transaction.getTimeStamp());
            timestampLayout.setVisibility(View.VISIBLE);
            paidFromLayout.setVisibility(View.GONE);
        }

        // The row is hidden when the charge string is empty or exactly "0". The comparison is on
        // text, so a value such as "0.00" does not equal "0" and is still shown.
        if(transaction.getPrePaymentCharges().equals("") || transaction.getPrePaymentCharges().equals("0")|| transaction.getPrePaymentCharges().equals(null))
        {
            prePaymentChargesLayout.setVisibility(View.GONE);
        }
        else{
            prePaymentChargesLayout.setVisibility(View.VISIBLE);
            prePaymentChargesText.setText("\u20b9 "+ AppUtils.formatAmount(transaction.getPrePaymentCharges()));
        }


        // Same rule as for pre-payment charges: an empty string or exactly "0" hides the overdue
        // row.
        if(transaction.getOverdueCharges().equals("") || transaction.getOverdueCharges().equals("0")|| transaction.getOverdueCharges().equals(null))
        {
            overdueChargesLayout.setVisibility(View.GONE);
        }
        else{
            overdueChargesLayout.setVisibility(View.VISIBLE);
            overdueChargesText.setText("\u20b9 "+ AppUtils.formatAmount(transaction.getOverdueCharges()));
        }

        // Same empty or "0" rule, applied to the payment-towards-interest row.
        if(transaction.getPaymentTowardsIntrest().equals("") || transaction.getPaymentTowardsIntrest().equals("0")|| transaction.getPaymentTowardsIntrest().equals(null))
        {
            interestPaymentLayout.setVisibility(View.GONE);
        }
        else{
            interestPaymentLayout.setVisibility(View.VISIBLE);
            interestText.setText("\u20b9 "+ AppUtils.formatAmount(transaction.getPaymentTowardsIntrest()));
        }


        // Unlike the other amounts, the condition is positive and checks hasNachBounceCharges
        // first. The row is shown only when the field is set on the message and its value is
        // neither empty nor "0".
        if(transaction.hasNachBounceCharges() && !transaction.getNachBounceCharges().equals("") && !transaction.getNachBounceCharges().equals("0")&& !transaction.getNachBounceCharges().equals(null))
        {
            nachBounceLayout.setVisibility(View.VISIBLE);
            nachBounceText.setText("\u20b9 "+ AppUtils.formatAmount(transaction.getNachBounceCharges()));
        }
        else{
            nachBounceLayout.setVisibility(View.GONE);
        }


        // Same empty or "0" rule, applied to the principal row.
        if(transaction.getPaymentTowardsPrincipal().equals("") || transaction.getPaymentTowardsPrincipal().equals("0")||transaction.getPaymentTowardsPrincipal().equals(null))
        {
            principalPaymentLayout.setVisibility(View.GONE);
        }
        else{
            principalPaymentLayout.setVisibility(View.VISIBLE);
            principalText.setText("\u20b9 "+ AppUtils.formatAmount(transaction.getPaymentTowardsPrincipal()));
        }


        // This branch only hides the row and never sets it to VISIBLE, so when a purpose is
        // present the row keeps whatever visibility the layout gives it.
        if(transaction.getTransactionPurpose().equals("")|| transaction.getTransactionPurpose().equals(null))
        {
            transactionReasonLayout.setVisibility(View.GONE);
        }
        else{
            transactionReasonText.setText(transaction.getTransactionPurpose());
        }


        // A bank reference is plain text, so only an empty value hides this row; "0" is shown as
        // it is.
        if(transaction.getBankReference().equals("") || transaction.getBankReference().equals(null))
        {
            bankReferenceLayout.setVisibility(View.GONE);
        }
        else{
            bankReferenceLayout.setVisibility(View.VISIBLE);
            bankReferenceText.setText(transaction.getBankReference());
        }

        // A second support view dials the same number through its own listener, independent of the
        // fragment's onClick.
        rootView.findViewById(R.id.f_nav_it_tag_tidcustomersupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info(TAG, "onclick of f_nav_it_tag_tidcustomersupport");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + supportNumber));
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * These lifecycle overrides only delegate to the superclass; the fragment saves and releases
     * no state of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }






}
