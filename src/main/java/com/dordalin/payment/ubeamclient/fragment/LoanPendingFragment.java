/*
 * Shows a loan status page whose header, detail text, icon and flow type come from the fragment
 * arguments. When an icon URL is given, Glide loads it with the bundled waiting drawable as
 * placeholder; without one, that drawable is set directly. Tapping next passes the flow type back
 * to the host activity, which must implement FragmentInteraction, and the APPLICATION_REJECTED
 * flow hides the next button.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import org.apache.commons.lang3.StringUtils;

public class LoanPendingFragment extends androidx.fragment.app.Fragment implements View.OnClickListener{
    private ImageView selfieView;
    private TextView nextButton;
    private TextView headerText;
    private TextView subHeaderText;
    private String header;
    private String headerDetail;
    private String pendingIcon;
    /**
     * Read from the "pending_type" argument and sent back under the same key when next is tapped.
     */
    private ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE pendingType;
    private FragmentInteraction listener;
    private LinearLayout headerLayout;

    private void setSelfieImage(int image)
    {
        selfieView.setImageResource(image);
    }

    /**
     * Host callback; for the next button, data is a Bundle holding pending_type.
     */
    public interface FragmentInteraction
    {
        public void onSelfieEvent(ActionType type,Object data,String progressMsg);

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {

            // The cast fails at attach time, naming the activity, when the host does not implement
            // the interface.
            listener=(FragmentInteraction) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.button_next)
        {
            Bundle data=new Bundle();
            data.putSerializable("pending_type",pendingType);
            // Asks for the rejection_page action, with the please-wait string as the progress
            // message.
            listener.onSelfieEvent(ActionType.rejection_page,data, getString(R.string.please_wait));

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loan_generic_pending, container, false);
        nextButton=rootView.findViewById(R.id.button_next);
        selfieView=rootView.findViewById(R.id.selfie_show);
        nextButton.setOnClickListener(this);
        headerLayout=rootView.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);
        headerText=rootView.findViewById(R.id.header);
        subHeaderText=rootView.findViewById(R.id.sub_header);
        subHeaderText.setVisibility(View.VISIBLE);

        Bundle d = getArguments();
        if(d!=null){
            header=d.getString("header");
            headerDetail=d.getString("header_detail");
            pendingIcon=d.getString("pending_icon");
            // Any key missing from the bundle leaves its field null.
            pendingType=(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE) d.getSerializable("pending_type");
        }

        if(pendingType!=null)
        {
            // Only the rejected flow hides next; other types and a null type keep it visible.
            if(pendingType== ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.APPLICATION_REJECTED)
            {
                nextButton.setVisibility(View.GONE);
               }
        }


        if(!StringUtils.isEmpty(pendingIcon)) {
            // The remote icon is loaded into selfieView, with waiting_big shown until it arrives.
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(selfieView);
            ((RequestBuilder) Glide.with(getActivity()).load(pendingIcon).placeholder(R.drawable.waiting_big)).into(target);
        }
        else {
            // The bundled waiting_big drawable is used when StringUtils.isEmpty holds for pendingIcon.
            setSelfieImage(R.drawable.waiting_big);
        }

        headerText.setText(header);
        subHeaderText.setText(headerDetail);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the detached fragment keeps no reference to the activity.
        listener = null;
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
