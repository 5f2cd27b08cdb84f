/*
 * Shows a pending-verification screen whose header, detail text and icon come from the fragment
 * arguments, and reports the Next button to the host activity. onAttach casts the activity to
 * PendingDocumentListener. onCreateView reads the header, header_detail and pending_icon arguments
 * and fills the views. onClick sends the pending_document_page action with an empty Bundle and a
 * please-wait message, and the listener is cleared in onDetach.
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

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.ActionType;

  public class PendingDocumentFragment extends Fragment implements
        View.OnClickListener {
    /**
     * Set from the host activity in onAttach and cleared in onDetach.
     */
    private PendingDocumentListener listener;
    private TextView nextButton;
    private ImageView selfieImage;
    private String header;
    private String headerDetail;
    private LinearLayout headerLayout;
    private TextView headerText;
    private TextView subHeaderText;
    /**
     * Image source loaded with Glide when non-empty; it stays null when the arguments lack it.
     */
    private String pendingIcon;

    private void setIcon(int resourceId) {
        selfieImage.setImageResource(resourceId);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Make sure that container activity implement the callback interface
        try {
            // The cast rejects a host without the callback at attach time, before any button can
            // be tapped.
            listener = (PendingDocumentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Next button is wired to this handler, and it asks the host for the
        // pending_document_page action.
        if (v.getId() == R.id.button_next) {
            listener.onDocumentAction(ActionType.pending_document_page, new Bundle(),
                    getString(R.string.please_wait));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loan_pending_verification, container,
                false);
        nextButton = rootView.findViewById(R.id.button_next);
        selfieImage = rootView.findViewById(R.id.selfie_show);
        nextButton.setOnClickListener(this);
        selfieImage = rootView.findViewById(R.id.selfie_show);
        headerLayout = rootView.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);
        headerText = rootView.findViewById(R.id.header);
        subHeaderText = rootView.findViewById(R.id.sub_header);
        subHeaderText.setVisibility(View.VISIBLE);
        Bundle mBundle = getArguments();
        // Without arguments, the header, detail and icon stay null, so the header views show empty
        // text and the default icon is used.
        if(mBundle!=null) {
            header = mBundle.getString("header");
            headerDetail = mBundle.getString("header_detail");
            pendingIcon = mBundle.getString("pending_icon");
        }
        // StringUtils.isEmpty treats null and the empty string alike, so either one falls back to
        // waiting_big.
        if(!StringUtils.isEmpty(pendingIcon))
        {
            // Glide loads pendingIcon into the image view and shows waiting_big if the load fails.
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(selfieImage);
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.getActivity())
                    .load(pendingIcon)
                    .error(R.drawable.waiting_big))
                    .into(target);
        }
        else
            setIcon(R.drawable.waiting_big);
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated to
     * the activity.
     */
    public interface PendingDocumentListener {
        public void onDocumentAction(ActionType nextAction, Object bundle,
                                     String message);
    }
}
