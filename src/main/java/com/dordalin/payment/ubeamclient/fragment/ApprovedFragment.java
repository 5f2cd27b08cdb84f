/*
 * Shows an approval screen with a formatted maximum loan amount taken from the fragment arguments,
 * plus two buttons that share one click handler. The host activity is captured as a
 * FragmentInteraction in onAttach and cleared in onDetach, so it is only held between those two
 * calls. "Apply now" reports ActionType.DONE to the host, while "do later" closes the host
 * activity without calling it.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.util.AppUtils;

public class ApprovedFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    private FragmentInteraction listener;
    private TextView applyNowButton;
    private TextView doLaterButton;
    private int maxLoanAmount;
    private TextView maxLoanText;


    /**
     * Casting the host here makes a host that lacks FragmentInteraction fail as soon as it
     * attaches, with a message naming that host, rather than later on the first click.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try{
            listener = (FragmentInteraction) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons get this fragment as their listener in onCreateView, so the view id decides
        // which action runs.
        int id = v.getId();
        switch (id){
            case R.id.apply_now_btn:
                // Sends "Success" as the extra and an empty string as the data; the host decides
                // what happens next.
                listener.onSelfieEvent(ActionType.DONE, "Success", "");
                break;
            case R.id.do_later_btn:
                // Finishes the whole host activity, so the listener is never told the user
                // postponed.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.cl_approved_fragment, container, false);
        applyNowButton = view.findViewById(R.id.apply_now_btn);
        doLaterButton = view.findViewById(R.id.do_later_btn);
        maxLoanText = view.findViewById(R.id.max_loan_amount);
        RelativeLayout bannerLayout = view.findViewById(R.id.banner_background);

        applyNowButton.setOnClickListener(this);
        doLaterButton.setOnClickListener(this);
        // Arguments are optional; with no bundle the amount text keeps its layout default. A
        // missing key reads as 0, so 50000 is passed to AppUtils.formatAmount as "50000" and an
        // absent key as "0".
        Bundle mBundle = getArguments();
        if(mBundle != null) {
            maxLoanAmount = mBundle.getInt("maxLoanAmount", 0);
            maxLoanText.setText(AppUtils.formatAmount(String.valueOf(maxLoanAmount)));
        }
        return view;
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
    public void onPause(){
        super.onPause();
    }


    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Callback the host must implement to receive the result of this screen.
     */
    public interface FragmentInteraction {
        void onSelfieEvent(final ActionType type, Object extra, String data);
    }

}
