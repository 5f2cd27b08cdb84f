/*
 * Shows a loan approval summary built from the fragment arguments: a RecyclerView of approval
 * steps and a status card whose buttons, texts, amount and color come from a ProtoLoanApprovalInfo
 * response. User actions go to the host activity through the FragmentInteraction callback.
 * onAttach gets that callback by casting the activity, and onDetach clears it. The "fill later"
 * button instead triggers the activity's back press. onCreateView reads both the "list2" and
 * "response" arguments without null checks, so callers must supply both before the view is
 * created.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.ApprovalStepsAdapter;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.ApprovalStepsModel;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

public class LoanSummaryFragment extends androidx.fragment.app.Fragment implements View.OnClickListener
{


    private FragmentInteraction listener;

    /**
     * Callback the host activity must implement. It receives the action, a payload (an empty
     * Bundle or an empty string in this class) and the text to show while the action runs.
     */
    public interface FragmentInteraction {
        public void onSelfieEvent(ActionType action, Object data, String message);
    }

    /**
     * Set from the "response" argument and shared with the adapter. Its flags decide which buttons
     * and texts the status card shows.
     */
    ProtoLoanApprovalInfo.Response response;

    private ApprovalStepsAdapter summaryAdapter;
    /**
     * Set from the "list2" argument. The number of its steps also sets the RecyclerView's view
     * cache size.
     */
    private ApprovalStepsModel loanList;

    private LinearLayout buttonLayout,amountLayout;;
    private ImageView deleteButton;
    private RelativeLayout deleteButtonLayout;
    private TextView statusReasonText;
    private TextView nextButton;
    private TextView fillLaterButton;
    private TextView loanAmountText;
    private TextView statusText;
    private TextView newCreditLineButton;
    private RelativeLayout statusCardLayout;
    private TextView statusLabel;
    /**
     * Measures the view's natural height with the width capped at the display width and the height
     * unconstrained. It uses getSize on API 13 and above and getWidth below that. For example, on
     * a display 1080 px wide the width spec is AT_MOST 1080. The result reflects the content set
     * before the call.
     */
    static public int measureHeight(View view) {

            WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int deviceWidth;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    Point size = new Point();
                display.getSize(size);
                deviceWidth = size.x;
            } else {
                deviceWidth = display.getWidth();
                }
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
            return view.getMeasuredHeight();
    }



    /**
     * Casts the host activity to the callback. If the activity doesn't implement it, a new
     * exception names the activity.
     */
    @Override
    public void onAttach( Activity activity)
    {
        super.onAttach(activity);
        try
        {
            listener = (FragmentInteraction) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()+" must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View view) {
        // The status label also routes clicks here, but it has no case, so its taps do nothing.
        switch(view.getId())
        {
            case R.id.next_btn:
            {
                Bundle bundle = new Bundle();
                listener.onSelfieEvent(ActionType.summary_continue, bundle, getActivity().getString(R.string.please_wait));
                break;

            }

            case R.id.fill_later:
            {
                this.getActivity().onBackPressed();
                break;
            }
            case R.id.delete_btn:
            {

                Bundle bundle = new Bundle();
                listener.onSelfieEvent(ActionType.summary_cancel, bundle, getActivity().getString(R.string.please_wait));
                break;
            }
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
        View rootView = inflater.inflate(R.layout.loan_summary_status_list, container, false);
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            loanList = (ApprovalStepsModel) bundle.getSerializable("list2");
            response = (ProtoLoanApprovalInfo.Response) bundle.getSerializable("response");
        }
        summaryAdapter = new ApprovalStepsAdapter(loanList,this.getActivity(),response);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(summaryAdapter);
        recyclerView.setHasFixedSize(true);
        // Setting the cache to the number of steps keeps every bound row in memory. For example, 5
        // steps keeps up to 5 cached row views.
        recyclerView.setItemViewCacheSize(loanList.steps.size());
        nextButton = rootView.findViewById(R.id.next_btn);
        newCreditLineButton = rootView.findViewById(R.id.new_credit_line_button);
        amountLayout = rootView.findViewById(R.id.amount_layout);
        statusCardLayout = rootView.findViewById(R.id.status_card_lay);
        deleteButtonLayout = rootView.findViewById(R.id.delete_btyn_lay);
        if(response.getShouldHideSummaryNext())
        {
            nextButton.setVisibility(View.GONE);

        }
        else
        {
            nextButton.setVisibility(View.VISIBLE);
        }
        fillLaterButton = rootView.findViewById(R.id.fill_later);

        if(response.getShouldHideSummaryFillLater())
        {
            fillLaterButton.setVisibility(View.GONE);
        }
        else
        {
            fillLaterButton.setVisibility(View.VISIBLE);
        }

        fillLaterButton.setOnClickListener(this);
        loanAmountText = rootView.findViewById(R.id.loan_amount);
        statusText = rootView.findViewById(R.id.status_text);
        statusReasonText = rootView.findViewById(R.id.status_text_reason);
        buttonLayout = rootView.findViewById(R.id.btn_layout_inside);
        statusLabel = rootView.findViewById(R.id.status);

        deleteButton = rootView.findViewById(R.id.delete_btn);

        // There is no else branch: unless the flag is set, the cancel button and its layout keep
        // the visibility set in the layout file.
        if(response.getShouldHideSummaryCancel())
        {
            deleteButton.setVisibility(View.GONE);
            deleteButtonLayout.setVisibility(View.GONE);
        }
        // The reason line is shown only when the text is neither empty nor null. Otherwise it is
        // removed from the layout.
        if(!"".equals(response.getSummaryStatusText()) && response.getSummaryStatusText() != null)
        {
            statusReasonText.setText(response.getSummaryStatusText());
            statusReasonText.setVisibility(View.VISIBLE);
        }
        else
        {
            statusReasonText.setVisibility(View.GONE);
        }

        // A rejected loan with the new-credit-line flag swaps the normal button row for the
        // new-credit-line button. In every other case both keep their layout defaults.
        if(response.getLoanStatus() == ProtoLoanApprovalInfo.Response.LoanStatus.REJECTED ) {
            if (response.getShouldShowSummaryNewCreditLine()) {
                newCreditLineButton.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        }
        newCreditLineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other actions, this one passes an empty string as its payload rather
                // than a Bundle.
                listener.onSelfieEvent(ActionType.summary_continue_new_credit_line,"",getActivity().getString(R.string.please_wait));
            }
        });
        deleteButton.setOnClickListener(this);

        // A zero amount hides the whole amount row. Otherwise the value's decimal string is
        // formatted by AppUtils.formatAmount.
        if(response.getSummaryLoanAmount() != 0) {
            loanAmountText.setText(AppUtils.formatAmount(String.valueOf(response.getSummaryLoanAmount())));
        }
        else
        {
            amountLayout.setVisibility(View.GONE);
        }


        // The server's status text is used only when the take flag is set, the field is present
        // and it is non-empty. Otherwise the enum name is used with underscores replaced by
        // spaces, so AWAITING_APPROVAL becomes "AWAITING APPROVAL" before AppUtils.toTitleCase.
        if(response.getTakeLoanStatusText() && response.hasLoanStatusText() && response.getLoanStatusText() != null && !"".equals(response.getLoanStatusText())) {
            statusText.setText(String.valueOf(response.getLoanStatusText()));
        }
        else
        {
            statusText.setText(AppUtils.toTitleCase(String.valueOf(response.getLoanStatus()).replace("_", " ")));
        }

        // PROCESSING and AWAITING_APPROVAL share one color. Any status not listed keeps the text
        // color from the layout.
        if(response.getLoanStatus() != null) {
            switch (response.getLoanStatus()) {
                case COMPLETED:
                 statusText.setTextColor(getActivity().getResources().getColor(R.color.loan_completed));
                break;
                case REJECTED:
                statusText.setTextColor(getActivity().getResources().getColor(R.color.loan_rejected));
                break;
                case PENDING:
                statusText.setTextColor(getActivity().getResources().getColor(R.color.loan_pending));
                break;
                case PROCESSING:
                statusText.setTextColor(getActivity().getResources().getColor(R.color.loan_processing));
                break;
                case AWAITING_APPROVAL:
                statusText.setTextColor(getActivity().getResources().getColor(R.color.loan_processing));
                break;

            }
        }
            nextButton.setOnClickListener(this);
        statusLabel.setOnClickListener(this);
        // The green background is sized to three quarters of the status card's measured height,
        // using integer division. For example, 401 px gives 401 * 3 / 4 = 300 px.
        int height = measureHeight(statusCardLayout);
        RelativeLayout greenView = rootView.findViewById(R.id.green_view_background);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height * 3 / 4);
        greenView.setLayoutParams(layoutParams);




        return rootView;
    }



    /**
     * The framework re-creates fragments through this public no-argument constructor, so data must
     * come through arguments rather than constructor parameters.
     */
    public LoanSummaryFragment () {

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback means the fragment holds no reference to the activity it was
        // detached from.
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
