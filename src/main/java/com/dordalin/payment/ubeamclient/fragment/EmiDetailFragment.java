/*
 * Shows a loan's EMI breakdown with a pay button for the whole repayable amount. onCreateView
 * reads a ProtoFetchLoanRepayData.Response from the "emiList" argument and fills the header, an
 * optional sub-header and a vertical RecyclerView of EMI rows, then labels the button with the
 * total. A tap on the button passes the amount to the host activity through
 * FragmentInteraction.onLoanAction. The host must implement that interface; onAttach enforces this
 * and onDetach drops the reference.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.EmiListAdapter;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.EmiList;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;

public class EmiDetailFragment extends Fragment implements View.OnClickListener {

    private FragmentInteraction listener;
    private RecyclerView emiList;
    private TextView payButton;
    private TextView headerView,subHeaderView;
    private LinearLayout headerLayout;
    private EmiListAdapter emiAdapter;
    private EmiList emiItems;
    /**
     * Total payable amount from the response, used both in the button label and as the
     * "repayAmount" value sent on pay. It stays 0 when the fragment was created without arguments.
     */
    private int repayAmount;
    private View rootView;

    private ProtoFetchLoanRepayData.Response response;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);



        try {
            // A host that does not implement FragmentInteraction fails here at attach time, with a
            // message naming the activity, rather than at the first tap.
            listener = (FragmentInteraction) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.pay_btn:
                // These keys and values are what the host's onLoanAction receives as its data
                // argument; the message argument is always an empty string.
                Bundle bundle = new Bundle();
                bundle.putInt("repayAmount", repayAmount);
                bundle.putString("trx_type", "LOAN_REPAYMEMT");
                bundle.putBoolean("is_loan_pay", true);
                listener.onLoanAction(ActionType.PAY_CLICKED, bundle, "");
                break;


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pay_emi_detail, container, false);

        emiList = rootView.findViewById(R.id.emi_list);
        payButton = rootView.findViewById(R.id.pay_btn);
        payButton.setOnClickListener(this);

        headerLayout = rootView.findViewById(R.id.header_layout);
        headerView = rootView.findViewById(R.id.header);
        subHeaderView = rootView.findViewById(R.id.sub_header);
        // All header views start hidden and become visible only when arguments are present.
        headerLayout.setVisibility(View.GONE);
        subHeaderView.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);


        Bundle args = getArguments();
        if (args != null) {
            response = (ProtoFetchLoanRepayData.Response) args.get("emiList");

            repayAmount=response.getTotalPayableAmount();
            emiItems = new EmiList();
            emiItems.setEmiList(response.getEmiListList());
            headerLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);

            // A missing or empty header falls back to the built-in string resource, but the
            // sub-header has no fallback and stays hidden instead.
            if(!response.hasHeader()|| response.getHeader().isEmpty()){
               headerView.setText(getString(R.string.loan_emi_deatil_header));
            }
            else{
                headerView.setText(response.getHeader());
            }
            if(!response.hasSubHeader() || response.getSubHeader().isEmpty()){
                subHeaderView.setVisibility(View.GONE);
           }
          else {
                subHeaderView.setText(response.getSubHeader());
                subHeaderView.setVisibility(View.VISIBLE);
            }

        }

        // With repayAmount 1500 the label is "Pay   ₹" followed by AppUtils.formatAmount("1500").
        // Without arguments it is built from 0.
        payButton.setText("Pay   " + '\u20B9'+ AppUtils.formatAmount(String.valueOf(repayAmount)));

        // When there were no arguments, emiItems is still null here and the adapter is given that
        // null.
        emiAdapter = new EmiListAdapter(emiItems, getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        emiList.setLayoutManager(layoutManager);
        emiList.setItemAnimator(new DefaultItemAnimator());
        emiList.setAdapter(emiAdapter);
        emiList.setHasFixedSize(true);

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detach.
        listener = null;
    }

    public interface FragmentInteraction {
        void onLoanAction(ActionType actionType, Object data, String message);
    }
}
