/*
 * Shows a loan's confirmation summary, read from the "loan_detail" argument, and reports the
 * user's choice back to the hosting activity. onAttach casts the activity to LoanDetailListener.
 * onCreateView fills the total, fee, disbursed amount, EMI, bank, tenure, optional dates and note,
 * and registers this fragment as the click handler for three views. onClick turns each of those
 * three views into one LoanConfirmationStatus and sends it through the listener. The listener is
 * set in onAttach and cleared in onDetach, so clicks depend on the fragment still being attached.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

public class LoanDetailConfirmationFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Host activity, assigned in onAttach and set to null in onDetach; every click is forwarded
     * through it.
     */
    private LoanDetailListener listener;
    /**
     * Deserialized from the "loan_detail" argument in onCreateView; every displayed value comes
     * from this object.
     */
    private ProtoLoanApprovalInfo.LoanDetailConfirmation loanDetail;
    private TextView amountTotal,confirmButton,emiPerMonth,bankDetail,tenure,tvStartDate,tvEndDate,noteText;
    private RelativeLayout changeAmount,changeAccount;
    private LinearLayout startDateLayout,endDateLayout;
    private TextView processingFee;
    private TextView disbursedAmount;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // This cast enforces the contract: a host that does not implement LoanDetailListener
            // fails here at attach time, not on the first click.
            listener = (LoanDetailListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View view) {

        // All three branches send the same ActionType.LoanDetailConfirmed, and only the "status"
        // extra differs, so the host must read that key to tell confirm, change-amount and
        // change-account apart.
        switch (view.getId()) {
            case R.id.confirm_button:
                Bundle extras = new Bundle();
                extras.putSerializable("status", ProtoLoanApprovalInfo.LoanFlowComponent.LoanConfirmationStatus.DETAIL_CONFIRMED);
                listener.onSelfieEvent(ActionType.LoanDetailConfirmed, extras, getActivity().getString(R.string.please_wait));
                break;
            case R.id.change_amount:
                Bundle bundle = new Bundle();
                bundle.putSerializable("status", ProtoLoanApprovalInfo.LoanFlowComponent.LoanConfirmationStatus.CHANGE_AMOUNT);
                listener.onSelfieEvent(ActionType.LoanDetailConfirmed, bundle, getActivity().getString(R.string.please_wait));
                break;
            case R.id.change_account:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("status", ProtoLoanApprovalInfo.LoanFlowComponent.LoanConfirmationStatus.CHANGE_ACCOUNT);
                listener.onSelfieEvent(ActionType.LoanDetailConfirmed, bundle1, getActivity().getString(R.string.please_wait));
                break;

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
        View view=inflater.inflate(R.layout.loan_detail_conformation_fragment, container, false);
        confirmButton=view.findViewById(R.id.confirm_button);
        amountTotal=view.findViewById(R.id.amount_total);
        processingFee = view.findViewById(R.id.processing_fee);
        disbursedAmount = view.findViewById(R.id.disbursed_amount);
        emiPerMonth=view.findViewById(R.id.emi_per_month);
        bankDetail=view.findViewById(R.id.bank_detail);
        tenure=view.findViewById(R.id.tenure);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        noteText = view.findViewById(R.id.note_text);

        changeAmount=view.findViewById(R.id.change_amount);
        changeAccount=view.findViewById(R.id.change_account);
        startDateLayout = view.findViewById(R.id.start_date_layout);
        endDateLayout = view.findViewById(R.id.end_date_layout);

        // Only these three views get this listener, which is why onClick handles exactly these
        // three ids.
        confirmButton.setOnClickListener(this);
        changeAmount.setOnClickListener(this);
        changeAccount.setOnClickListener(this);

        Bundle bundle= getArguments();
        if(bundle!=null){
            loanDetail=(ProtoLoanApprovalInfo.LoanDetailConfirmation) bundle.getSerializable("loan_detail");
        }

        // Each amount goes through String.valueOf, then AppUtils.formatAmount, and is prefixed
        // with the rupee sign; a loan amount of 50000 becomes "₹ " followed by whatever
        // formatAmount returns for "50000".
        amountTotal.setText("₹ "+ AppUtils.formatAmount(String.valueOf(loanDetail.getLoanAmount())));
        processingFee.setText("₹ "+ AppUtils.formatAmount(String.valueOf(loanDetail.getProcessingFeeAmount())));
        disbursedAmount.setText("₹ "+ AppUtils.formatAmount(String.valueOf(loanDetail.getDisbursedAmount())));
        emiPerMonth.setText("₹ "+ AppUtils.formatAmount(String.valueOf(loanDetail.getEmiPerMonth())));
        bankDetail.setText(loanDetail.getBankAndAccount());
        // Start date, end date and notes are optional proto fields; when one is absent, its whole
        // layout row is hidden rather than left showing an empty value.
        if (loanDetail.hasStartDate()){
            tvStartDate.setText(loanDetail.getStartDate());
        } else {
            startDateLayout.setVisibility(View.GONE);
        }

        if (loanDetail.hasEndDate()){
            tvEndDate.setText(loanDetail.getEndDate());
        } else {
            endDateLayout.setVisibility(View.GONE);
        }
        if (loanDetail.hasExtraNotes()){
            // The note is shown with a fixed "NOTE - " prefix.
            noteText.setText("NOTE - "+loanDetail.getExtraNotes());
        } else {
            noteText.setVisibility(View.GONE);
        }
        tenure.setText(loanDetail.getTenure());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releasing the reference keeps the fragment from holding the detached activity.
        listener = null;
    }

    /**
     * Implemented by the host activity; data is the Bundle carrying the "status" extra, and
     * progressText is the please_wait string resource.
     */
    public interface LoanDetailListener {
        public void onSelfieEvent(ActionType action, Object data, String progressText);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
