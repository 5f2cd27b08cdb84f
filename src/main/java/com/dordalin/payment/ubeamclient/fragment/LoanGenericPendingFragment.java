/*
 * Shows a pending step of a loan flow. The header, detail text, status icon and flow type come
 * from the arguments bundle, and the next button reports a pending_generic_page event to the host.
 * The host activity must implement PendingFragmentListener, which onAttach casts and onDetach
 * clears.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

public class LoanGenericPendingFragment extends Fragment implements View.OnClickListener {

    private PendingFragmentListener listener;

    private TextView nextButton;

    private LinearLayout headerLayout;
    private TextView titleView;
    private TextView subHeaderView;
    private ImageView statusImage;
    private String headerText;
    private String detailText;
    private String iconUrl;
    /**
     * Read from the pending_type argument and sent back unchanged in the bundle on a next tap.
     */
    private ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE flowType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener is reported as a ClassCastException
            // naming that host.
            listener = (PendingFragmentListener) activity;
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

        View view = inflater.inflate(R.layout.fragment_loan_generic_pending, container, false);
        nextButton = view.findViewById(R.id.button_next);
        statusImage = view.findViewById(R.id.selfie_show);
        nextButton.setOnClickListener(this);
        headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);

        titleView = view.findViewById(R.id.header);
        subHeaderView = view.findViewById(R.id.sub_header);
        subHeaderView.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        // Without arguments, the texts and icon URL stay null, so both titles show empty and the
        // default waiting image is used.
        if (bundle != null) {
            headerText = bundle.getString("header");
            detailText = bundle.getString("header_detail");
            iconUrl = bundle.getString("pending_icon");
            flowType = (ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE) bundle.getSerializable("pending_type");
        }
        // A non-empty icon URL is loaded with Glide, which shows the waiting image if loading
        // fails; otherwise the waiting image is set directly.
        if (!StringUtils.isEmpty(iconUrl)) {
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(statusImage);
            ((RequestBuilder) Glide.with(getActivity()).load(iconUrl)
                    .error(R.drawable.waiting_big))
                    .into(target);
        } else {
            setStatusImageResource(R.drawable.waiting_big);
        }

        titleView.setText(headerText);
        subHeaderView.setText(detailText);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the next button is registered with this listener, so other ids do nothing.
        if (id == R.id.button_next) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pending_type", flowType);
            // Sends just the flow type in a new bundle, with the please-wait string as the note.
            listener.onSelfieEvent(ActionType.pending_generic_page, bundle, getString(R.string.please_wait));
        }
    }

    private void setStatusImageResource(int resource) {
        statusImage.setImageResource(resource);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface PendingFragmentListener {
        void onSelfieEvent(ActionType event, Object object, String note);
    }

}
