/*
 * Runs the receive screen: a button starts or cancels listening through the presenter, and results
 * are written into the text views. Results arrive either as request fields or as a JSON payload.
 * Either way, the update runs on the UI thread, stops the pulse animation, relabels the button GO
 * BACK and opens a bill dialog. The dialog's Pay now button passes the values to the host's
 * ReceiveFragmentListener. The presenter must be set through setPresenter before the fragment
 * pauses, resumes or handles a click. The host must be a ReceiveTransmissionActivity, which is
 * also a BaseDrawerActivity, and must implement the listener, because those casts are made.
 */
package com.dordalin.usounddemo.ui.receivescreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import app.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * A simple {@link Fragment} subclass.
 */
public class ReceiveFragment extends Fragment implements ReceiveView {
    /**
     * Holds the most recently shown bill dialog, which its Pay now handler dismisses. Each
     * showBillDialog call overwrites it.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    private TextView detailText;
    private TextView typeText;
    private TextView lineOneText;
    private TextView lineTwoText;
    private TextView lineThreeText;
    private Button actionButton;
    /**
     * Set by setPresenter and used by the button, onPause and onResume; those calls throw
     * NullPointerException until it is set.
     */
    private ReceivePresenterContract presenter;
    private CheckBox checkBox;
    private PulsatorLayout pulsator;
    /**
     * The host activity, assigned in onAttach; Pay now in the bill dialog reports to it.
     */
    private ReceiveFragmentListener listener;

    public ReceiveFragment() {
        Boolean.valueOf(false);
    }

    private void onActionButtonClicked() {
        // Dispatch depends on the button's visible text matching these words, ignoring case. If
        // the label comes out as any other text, a click does nothing.
        if (actionButton.getText().toString().equalsIgnoreCase("RECEIVE DATA")) {
            clearDetails();
            // The checkbox is inverted before being passed as the highQuality flag, so a ticked
            // box requests the non-high-quality mode.
            presenter.onReceiveStarted(!checkBox.isChecked());
            actionButton.setText(R.string.cancel);
        } else if (actionButton.getText().toString().equalsIgnoreCase("CANCEL")) {
            clearDetails();
            presenter.stop();
            actionButton.setText(R.string.receive_data);
        } else if (actionButton.getText().toString().equalsIgnoreCase("GO BACK")) {
            getActivity().onBackPressed();
        }
    }

    public static ReceiveFragment newInstance() {
        return new ReceiveFragment();
    }

    private void clearDetails() {
        detailText.setText("");
        typeText.setText("");
        lineOneText.setText("");
        lineTwoText.setText("");
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // If the host does not implement ReceiveFragmentListener, attaching fails with a
            // ClassCastException.
            listener = (ReceiveFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_receive_transmission, container, false);
        ((ReceiveTransmissionActivity) getActivity()).getToolbar().setTitle("Collect Request");
        setHasOptionsMenu(true);
        bindViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter.stop stops the channel and sends a null detail back, which stops the pulse
        // without changing the text.
        presenter.stop();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The options menu is cleared so the fragment shows no menu items, even though it
        // registers for one.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is used and the custom title view is hidden. When a drawer toggle
        // exists, the hamburger icon is replaced by an up arrow.
        androidx.appcompat.widget.Toolbar toolbar = ((BaseDrawerActivity) getActivity()).initToolbar();
        toolbar.setTitle(R.string.help_text_header_collect_request);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setVisibility(View.GONE);
        ActionBarDrawerToggle drawerToggle = ((BaseDrawerActivity) getActivity()).drawerToggle;
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            ((BaseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The presenter stops the channel here only when the host is a
        // ReceiveTransmissionActivity.
        presenter.onResume(getActivity());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void startPulsator() {
        // Called when listening starts (ReceivePresenter.onReceiveStarted), so it starts the pulse.
        // pulsator is null until bindViews runs, so calls made before then do nothing.
        if (pulsator != null)
            pulsator.start();
    }

    /**
     * Only the action button gets a click listener.
     */
    private void bindViews(View view) {
        actionButton = view.findViewById(R.id.button);
        pulsator = view.findViewById(R.id.pulsator);
        Button cbutton = view.findViewById(R.id.cancelButton);
        detailText = view.findViewById(R.id.txtDetail);
        typeText = view.findViewById(R.id.txtType);
        lineOneText = view.findViewById(R.id.txtLineOne);
        lineTwoText = view.findViewById(R.id.txtLineTwo);
        lineThreeText = view.findViewById(R.id.txtLineThree);
        checkBox = view.findViewById(R.id.modeBox);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionButtonClicked();
            }
        });


    }

    @Override
    public void setPresenter(ReceivePresenterContract presenter) {
        // A null presenter throws NullPointerException here rather than failing later.
        Objects.requireNonNull(presenter);
        this.presenter = presenter;
    }

    /**
     * Type 0 shows "IFSC  : " and lineTwo. Type 1 is labelled "Aadhar Number". Any other type is
     * labelled VPA with lineTwo blanked; for example, 2 gives " VPA  : ".
     */
    @Override
    public void showRequestDetails(final String detail, final String lineOne, final String lineTwo, final int type, long merchantId) {
        // Set text on UI thread as this gets called from a PaymentListener listener

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The pulse is stopped before the null check, so the reset call still stops the
                // animation.
                pulsator.stop();
                if (detail == null) return;
                String typeStr;
                if (type == 0) typeStr = "IFSC " + " : ";
                else typeStr = (type == 1 ? "Aadhar Number" : " VPA ") + " : ";
                Logger.info("UBeam", detail + "\n" + typeStr + lineOne + "\n" + lineTwo);
                detailText.setText(detail);
                typeText.setText(typeStr);
                lineOneText.setText(lineOne);
                // Clearing lineTwo for types other than 0 matches the label choice above.
                lineTwoText.setText(type == 0 ? lineTwo : "");
                // The new label makes the next click take the GO BACK branch, which navigates
                // back.
                actionButton.setText("GO BACK");
                showBillDialog(detail, lineOne, lineTwo, type);
            }
        });
    }

    /**
     * The dialog shows only detail (as the UPI account) and lineTwo (as the amount). Pay now
     * dismisses it and hands detail, lineTwo as the amount, lineOne as the reason and type to the
     * host listener.
     */
    private View showBillDialog(String detail, String lineOne, final String lineTwo, final int type) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.merchant_bill_display, null);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        TextView nameText = dialogView.findViewById(R.id.merchant_name);
        TextView upiText = dialogView.findViewById(R.id.upi_account);
        TextView amountText = dialogView.findViewById(R.id.txt_total_amount);
        Button payNowbutton = dialogView.findViewById(R.id.paynow);
        upiText.setText(detail);
        amountText.setText(lineTwo);
        Boolean visible = true;
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
        payNowbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onPaymentConfirmed(detail, lineTwo, lineOne, type);
            }
        });
        dialog.show();

        // Dismissing the dialog in any way other than Pay now never calls the listener.
        dialog.setCancelable(true);


        return dialogView;

    }

    @Override
    public void showTransactionDetails(final JSONObject payload) {


        // Set text on UI thread as this gets called from a PaymentListener listener
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pulsator.stop();
                // Each key is read in its own try, so a missing key leaves that view's earlier
                // text while the others still fill. Example: with only "pa" and "am", typeText and
                // both line views keep whatever they showed before.
                try {
                    detailText.setText(payload.getString("pa"));
                } catch (JSONException je) {

                }
                try {
                    typeText.setText(payload.getString("mc"));
                } catch (JSONException je) {

                }
                try {
                    lineOneText.setText(payload.getString("tid"));
                } catch (JSONException je) {

                }
                try {
                    lineTwoText.setText(payload.getString("tr"));
                } catch (JSONException je) {

                }
                try {
                    lineThreeText.setText(payload.getString("am"));
                } catch (JSONException je) {

                }

                // The dialog shows "pa" as the account and "am" as the amount; "tid" becomes the
                // reason passed on Pay now. Type 2 marks the request as a VPA.
                showBillDialog(detailText.getText().toString(), lineOneText.getText().toString(),
                        lineThreeText.getText().toString(), 2);

                actionButton.setText("GO BACK");
            }
        });
    }

    /**
     * Host callback for Pay now. The argument order differs from showBillDialog, which passes
     * detail, lineTwo, lineOne and type.
     */
    public interface ReceiveFragmentListener {
        public void onPaymentConfirmed(String upiId, String amount, String reason, int type);
    }

}
