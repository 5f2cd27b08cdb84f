/*
 * Shows the default send-money screen with one proceed button. The button opens AddPaymentMethod
 * with the sendMoneyContext flag set and finishes the current activity. onCreateView binds the
 * button and attaches its listener, and onPause hides the soft keyboard.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;

import app.data.sync.Analytics;

public class SendMoneyFragment extends Fragment {

    private View rootView;
    private Button proceedButton;
    private void bindViews(View v) {
        proceedButton = v.findViewById(R.id.proceedButton);
    }

    private void setupListeners(View v) {
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddPaymentMethod();
            }
        });
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // getCurrentFocus() is null when no view has focus; the catch swallows that and
                // any other failure, so hiding the keyboard never breaks onPause.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The current activity is finished after the launch, so it is no longer in the back stack
     * under the payment-method screen.
     */
    private void openAddPaymentMethod() {
        Intent i = new Intent(getActivity(), AddPaymentMethod.class);
        i.putExtra("sendMoneyContext", true);
        startActivity(i);
        Analytics.trackEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");
        getActivity().finish();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_send_money_default, container, false);
        bindViews(rootView);
        setupListeners(rootView);
        return rootView;
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }
}
