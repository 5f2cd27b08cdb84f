/*
 * Lets a customer raise a dispute on a transaction: it fetches the allowed reasons from the
 * server, lists them, and submits the chosen reason with an optional description. onCreateView
 * binds views, reads the reference ID, then requests the reasons, because readArguments uses a
 * bound layout and the request needs that ID. disputeItems and disputeLabels share one order, so a
 * row position yields both text and complaint code, and complaintCode and descriptionRequired
 * carry the choice into submitComplaint. Success updates the target TransactionDetailFragment and
 * pops this screen.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.adapter.DisputeListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.DisputeReason;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoComplaintMetaInfo;
import com.dordalin.upay.protocol.ProtoComplaintRegister;

import java.util.ArrayList;
import java.util.List;

public class RaiseDisputeFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    public static final String TAG = RaiseDisputeFragment.class.getSimpleName();
    private View progressView;
    /**
     * Reason texts handed to the adapter, in the same order as disputeItems, and rebuilt on each
     * successful load.
     */
    private List<String> disputeLabels;
    /**
     * True only while the last reason in the list is selected; submitComplaint then rejects an
     * empty description.
     */
    private boolean descriptionRequired;
    private EditText descriptionInput;
    /**
     * Trimmed text of the description field, taken at submit time.
     */
    private String description;
    /**
     * Set from the "CusRefId" argument and empty when that argument is missing, which stops
     * loadComplaintMeta before any request is made.
     */
    private String customerRefId;
    private Button raiseButton;
    private TextView descriptionHint;
    private RecyclerView recyclerView;
    /**
     * Row text and tick currently highlighted; they are swapped on each row click, so only one row
     * appears selected.
     */
    TextView selectedCategoryView;
    ImageView selectedTickView;
    /**
     * Original text colors of the highlighted row, saved so they can be put back when another row
     * is chosen.
     */
    private ColorStateList selectedTextColors = null;
    /**
     * -1 means no reason has been picked yet; submitComplaint refuses to send until a row click
     * sets a real code.
     */
    private int complaintCode = -1;
    private RelativeLayout raiseLayout;
    private RelativeLayout brandingLayout;
    /**
     * Reasons from the last successful load; index i here matches row i in the list and entry i of
     * disputeLabels.
     */
    private ArrayList<DisputeReason> disputeItems = new ArrayList<>();

    /**
     * Fetches the dispute reasons for customerRefId and builds the list from them. With no stored
     * user or no reference ID it returns silently without showing progress, and the list stays
     * empty.
     */
    private void loadComplaintMeta() {
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null) {
            return;
        }
        if(StringUtils.isEmpty(customerRefId)){
            return;
        }
        if(progressView != null){
            progressView.setVisibility(View.VISIBLE);

        }
        ProtoComplaintMetaInfo.Request request = ProtoComplaintMetaInfo.Request.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .setCustomerRefId(customerRefId)
                .build();

        Analytics.logEvent("RAISE_DISPUTE_API", "INITIATED");
        Request requestMain = new ProtoRequest<>(Request.Method.POST, "https://api.payments.example/server/customer/get_complaint_meta", request, ProtoComplaintMetaInfo.Response.getDefaultInstance(),
                new Response.Listener<ProtoComplaintMetaInfo.Response>() {
                    @Override
                    public void onResponse(ProtoComplaintMetaInfo.Response response) {
                        //successfully checked
                        if (response != null && response.getResCode().equals(ProtoComplaintMetaInfo.Response.STATUS.SUCCESS)) {
                            // The raise section becomes visible only after reasons have arrived.
                            if(raiseLayout != null){
                                raiseLayout.setVisibility(View.VISIBLE);
                            }
                            // disputeItems is cleared first, so a reload replaces the old reasons.
                            disputeItems.clear();
                            for(ProtoComplaintMetaInfo.DisputeDescription description : response.getDisputeDataList()) {
                                disputeItems.add(
                                        new DisputeReason(
                                                description.getCode(),
                                                description.getDescription()
                                        )
                                );
                            }
                            // A new label list is built from disputeItems each time, so label
                            // positions line up with complaint codes.
                            disputeLabels = new ArrayList<>();
                            for(DisputeReason item : disputeItems) {
                                disputeLabels.add(item.getDescription());
                            }
                            populateList();
                        } else {
                            UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Sorry", "Unable to load data, please try again", "OK", null,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Pressing OK pops this fragment off the back stack;
                                            // the null check covers the fragment having already
                                            // been removed from its manager.
                                            if(getFragmentManager() != null) {
                                                getFragmentManager().popBackStack();
                                            }
                                        }
                                    }, null, false);
                        }
                        // Progress is hidden after either branch, so it also clears when the
                        // failure dialog appears.
                        if(progressView != null){
                            progressView.setVisibility(View.GONE);

                        }
                    }

                },
                new Response.ErrorListener()

                {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or parse failure hides progress and shows the same dialog as a
                        // failed status, with OK leaving the screen.
                        if(progressView != null){
                            progressView.setVisibility(View.GONE);

                        }
                        UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Sorry", "Unable to load data, please try again", "OK", null,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(getFragmentManager() != null) {
                                            getFragmentManager().popBackStack();
                                        }
                                    }
                                }, null, false);
                    }
                }

        );
        requestMain.setTag(TAG);
        // DefaultRetryPolicy(70000, 0, 0.0f) gives a single attempt with a 70-second timeout and
        // no retries.
        VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(requestMain, new DefaultRetryPolicy(70000, 0, 0.0f));
    }
    /**
     * Reads the reference ID and the isBbps flag; it must run after bindViews, because it shows
     * brandingLayout, which bindViews looks up.
     */
    private void readArguments(){
        if(getArguments() != null){
            Bundle bundle = getArguments();
            customerRefId = bundle.getString("CusRefId", "");
            boolean isBbps = bundle.getBoolean("isBbps", false);
            if(isBbps){
                brandingLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Checks the selection and the description, then registers the complaint with the server. A
     * missing reason stops with a toast, and an empty description stops with a toast only when the
     * last reason is selected.
     */
    private void submitComplaint() {

        if (complaintCode == -1) {
            Toast.makeText(getContext(), "Select any one reason", Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimmed, so a description made only of spaces counts as empty.
        description = String.valueOf(descriptionInput.getText()).trim();
        if (descriptionRequired && StringUtils.isEmpty(description)) {
            Toast.makeText(getContext(), "Description cannot be empty", Toast.LENGTH_SHORT).show();
        } else {
            UserData userData = UserDataManager.getInstance().getUserData();
            // With no stored user the submit ends quietly, with no toast and no progress shown.
            if (userData == null) {
                return;
            }
            if(progressView != null){
                progressView.setVisibility(View.VISIBLE);
            }
            ProtoComplaintRegister.Request request = ProtoComplaintRegister.Request.newBuilder()
                    .setCustomerId(userData.getCustomerId())
                    .setCustomerRefId(customerRefId)
                    .setComplaintCode(complaintCode)
                    .setDescription(description)
                    .build();

            Analytics.logEvent("RAISE_DISPUTE_API", "INITIATED");
            Request requestMain = new ProtoRequest<>(Request.Method.POST, "https://api.payments.example/server/customer/complaint_register", request, ProtoComplaintRegister.Response.getDefaultInstance(),
                    new Response.Listener<ProtoComplaintRegister.Response>() {
                        @Override
                        public void onResponse(ProtoComplaintRegister.Response response) {
                            if(progressView != null){
                                progressView.setVisibility(View.GONE);
                            }
                            //successfully checked
                            if (response != null && response.getResCode().equals(ProtoComplaintRegister.Response.STATUS.SUCCESS)) {
                                // Each optional field falls back to an empty string, 0 or false
                                // when the response leaves it unset, so the detail screen always
                                // receives a value for every argument.
                                String displayId = "";
                                if(response.hasDisputeDisplayId()){
                                    displayId = response.getDisputeDisplayId();
                                }
                                String partnerDisputeId = "";
                                if(response.hasPartnerDisputeId()){
                                    partnerDisputeId = response.getPartnerDisputeId();
                                }
                                long episodeDate = 0;
                                if(response.hasDisputeDate()){
                                    episodeDate = response.getDisputeDate();
                                }
                                String disputeStatus = "";
                                if(response.hasDisputeStatus()){
                                    disputeStatus = response.getDisputeStatus();
                                }
                                String description = "";
                                if(response.hasDisputeDescription()){
                                    description = response.getDisputeDescription();
                                }
                                boolean shouldCheck = false;
                                if(response.hasShouldCheckComplaintStatus()){
                                    shouldCheck = response.getShouldCheckComplaintStatus();
                                }
                                //update detail fragment
                                TransactionDetailFragment targetFrag = (TransactionDetailFragment) getTargetFragment();
                                // When there is no target fragment the details are not passed on,
                                // but the screen still closes.
                                if (targetFrag != null) {
                                    targetFrag.updateDisputeDetails(true,
                                            displayId,
                                            partnerDisputeId,
                                            episodeDate,
                                            disputeStatus,
                                            description, shouldCheck);
                                }
                                if (getFragmentManager() != null) {
                                    getFragmentManager().popBackStack();
                                }
                            } else {
                                // Uses the server's error message when present and a generic one
                                // otherwise; a null response leaves the message empty.
                                String errorMessageString = "";
                                if(response != null) {
                                    if (response.hasErrorMessage()) {
                                        errorMessageString = response.getErrorMessage();
                                    } else {
                                        errorMessageString = "Unable to raise complaint please try again";
                                    }
                                }
                                UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Sorry", errorMessageString, "OK", null,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Skips popping when the fragment has already left
                                                // its activity, because the dialog can still be open
                                                // after that.
                                                if(getActivity() == null || getFragmentManager() == null) {
                                                    return;
                                                }
                                                getFragmentManager().popBackStack();
                                            }
                                        }, null, false);
                            }

                        }

                    },
                    new Response.ErrorListener()

                    {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if(progressView != null){
                                progressView.setVisibility(View.GONE);
                            }
                            // A transport failure hides progress and shows a generic message, and
                            // OK pops the screen only while it is still attached.
                            UIUtil.showStatusDialog(getContext(), UIUtil.AlertType.ALERT, "Sorry", "Unable to process your request please try again", "OK", null,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(getActivity() == null || getFragmentManager() == null) {
                                                return;
                                            }
                                            getFragmentManager().popBackStack();
                                        }
                                    }, null, false);
                        }
                    }

            );
            requestMain.setTag(TAG);
            // Same single 70-second attempt as the reason request.
            VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(requestMain, new DefaultRetryPolicy(70000, 0, 0.0f));
        }
    }

    /**
     * Builds a new adapter over disputeLabels with this fragment as its click listener, so row
     * clicks come back to onClick; it is called after each successful load.
     */
    private void populateList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        DisputeListAdapter adapter = new DisputeListAdapter(disputeLabels, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_disposition_list:
                // For a row click, the row's position sits under the tag_disposition_position tag
                // and its text and tick children are looked up inside the row.
                TextView categoryTextView = view.findViewById(R.id.text_category);
                ImageView tickView = view.findViewById(R.id.image_tick);
                int position = (Integer) view.getTag(R.string.tag_disposition_position);
                // A position of -1, or a row missing either child view, is ignored and the current
                // selection stays as it was.
                if (position == -1 || categoryTextView == null || tickView == null) {
                    return;
                }
                // The range check keeps a position from indexing past disputeItems; when it is out
                // of range, complaintCode keeps its old value but the row is still highlighted.
                if(position < disputeItems.size()) {
                    complaintCode = disputeItems.get(position).getCode();
                }
                // Moving away from the last reason undoes its requirement: the normal hint comes
                // back and the focus and keyboard are dropped.
                if (descriptionRequired) {
                    descriptionInput.setCursorVisible(false);
                    descriptionInput.clearFocus();
                    descriptionHint.setText(R.string.dispute_description_hint);
                    descriptionRequired = false;
                    if (getContext() != null) {
                        UIUtil.hideSoftInput(getContext(), descriptionInput);
                    }
                }
                // The last reason in the list requires a written description
                if (position == disputeLabels.size() - 1) {
                    // Example with four reasons: position 3 sets the flag and opens the keyboard,
                    // and tapping position 1 afterwards runs the reset above and clears the flag
                    // again.
                    descriptionRequired = true;
                    descriptionHint.setText(R.string.dispute_description_hint_must);
                    descriptionInput.requestFocus();
                    descriptionInput.setCursorVisible(true);
                    if (getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(descriptionInput, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                }
                // The previous row gets its saved colors back before the new row's colors are
                // saved. Because they are saved before recoloring, what is stored is the row's own
                // color and not colorPrimary.
                if (selectedCategoryView != null) {
                    selectedCategoryView.setTextColor(selectedTextColors);
                }
                selectedTextColors = categoryTextView.getTextColors();
                selectedCategoryView = categoryTextView;
                selectedCategoryView.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (selectedTickView != null) {
                    selectedTickView.setVisibility(View.GONE);
                }
                selectedTickView = tickView;
                selectedTickView.setVisibility(View.VISIBLE);
                break;
            // Only the raise button is registered in bindViews; rows reach this method through the
            // adapter built in populateList.
            case R.id.button_raise:
                submitComplaint();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bbps_dispute_list, container, false);
        bindViews(view);
        readArguments();
        loadComplaintMeta();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When hosted by IndividualTransactionHistoryActivity, passes it "Raise Dispute" through
        // showAddUpiAccountDialog; any exception is only logged, so resuming continues.
        if (getActivity() != null && getActivity() instanceof IndividualTransactionHistoryActivity) {
            try {
                ((IndividualTransactionHistoryActivity) getActivity()).showAddUpiAccountDialog("Raise Dispute");
            } catch (Exception e) {
                Logger.verbose(TAG, "exception in title population");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getContext() != null) {
            // Hides the keyboard using the fragment view's window token, so it does not stay open
            // after the screen stops; this needs both a context and a view.
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && getView() != null) {
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Must run before readArguments and loadComplaintMeta, which use brandingLayout, progressView
     * and raiseLayout found here.
     */
    private void bindViews(View view) {
        progressView = view.findViewById(R.id.lay_progress_raise_dispute);
        recyclerView = view.findViewById(R.id.recycler_dispute_list);
        descriptionInput = view.findViewById(R.id.edittext_description);
        NestedScrollView scrollView = view.findViewById(R.id.scroll_view);
        raiseButton = view.findViewById(R.id.button_raise);
        descriptionHint = view.findViewById(R.id.description_hint);
        raiseLayout = view.findViewById(R.id.lay_rel_raise_dispute);
        brandingLayout = view.findViewById(R.id.bbps_branding_layout);
        raiseButton.setOnClickListener(this);
    }

}
