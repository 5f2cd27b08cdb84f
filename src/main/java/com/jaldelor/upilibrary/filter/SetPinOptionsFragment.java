/*
 * Shows the selected account's phone number, bank, VPA and account number, and offers either to
 * set a UPI PIN or to skip. onCreateView reads the values from the fragment arguments, then
 * bindViews fills the layout and setupListeners connects the two actions. The set-PIN button hands
 * control to the hosting UPISetPinActivity, while skip sends a back-stack clear broadcast through
 * IntentHelper. The skip link is hidden when the screen is reached from account selection, and in
 * the lending flow skipping passes on the loan transaction and credit line ids.
 */
package com.jaldelor.upilibrary.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.UPISetPinActivity;
import com.jaldelor.upilibrary.UpiViewIds;
import com.jaldelor.upilibrary.ui.IntentHelper;

public class SetPinOptionsFragment extends Fragment {
    private String accountNumber;
    private TextView skipText;
    private String bankName;
    private Button setPinButton;
    private String phoneNumber;
    private String vpa;
    private Bundle arguments;
    private boolean isLendingFlow;
    private boolean fromSelectAccount;

    public SetPinOptionsFragment() {
    }

    private void bindViews(View view) {
        TextView bankNameTextView = view.findViewById(UpiViewIds.bankNameTextView);
        TextView accountTextView = view.findViewById(UpiViewIds.accountNumberTextView);
        this.setPinButton = view.findViewById(UpiViewIds.setPinButton);
        this.skipText = view.findViewById(UpiViewIds.skipTextView);
        showAccountDetails(view);
        // INVISIBLE rather than GONE keeps the link's space in the layout, so the rest of the
        // screen does not move.
        if (fromSelectAccount) {
            skipText.setVisibility(View.INVISIBLE);
        }
    }

    private void showAccountDetails(View view) {
        TextView phoneNumView = view.findViewById(UpiViewIds.phoneNumberTextView);
        phoneNumView.setText(phoneNumber);

        TextView bankNameView = view.findViewById(UpiViewIds.bankNameTextView);
        bankNameView.setText(bankName);

        TextView vpaView = view.findViewById(UpiViewIds.vpaTextView);
        vpaView.setText(vpa);

        view.findViewById(UpiViewIds.accountNumberLayout).setVisibility(View.VISIBLE);
        TextView accNoView = view.findViewById(UpiViewIds.accountNumberTextView);
        accNoView.setText(accountNumber);
    }

    private void setupListeners() {
        this.setPinButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openSetPin();
            }
        });

        this.skipText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                skipSetPin();
            }
        });
    }


    /**
     * The host must be UPISetPinActivity; any other host throws ClassCastException at the cast.
     */
    private void openSetPin() {
        ((UPISetPinActivity) getActivity()).startPinFlow();
    }

    private void skipSetPin() {
        Bundle bundle = new Bundle();
        // The loan ids are copied only in the lending flow; getLong returns 0 for a missing key.
        if (isLendingFlow) {
            long loanTransId = arguments.getLong("loanTransId");
            long creditLineId = arguments.getLong("creditLineId");
            bundle.putLong("loanTransId", loanTransId);
            bundle.putLong("creditLineId", creditLineId);
        }
        IntentHelper.sendBackStackClearBroadcast(getActivity(), false, isLendingFlow, bundle, false, new Bundle());
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        arguments = getArguments();
        if (arguments != null) {
            this.phoneNumber = arguments.getString("returned_number");
            String deviceId = arguments.getString("DEVICE_ID");
            this.bankName = arguments.getString("upi_bank_selected");
            String bankCode = arguments.getString("upi_selected_bank_iin");
            this.vpa = arguments.getString("UPI_VPA");
            String pin = arguments.getString("UPI_KEY_CODE");
            String pinIndex = arguments.getString("UPI_KEY_INDEX");
            String mBeba = arguments.getString("UPI_MBEBA");
            this.accountNumber = arguments.getString("UPI_SELECTED_ACCOUNT_NUMBER");
            // Defaults to false, so the skip link shows unless the caller sets this flag.
            fromSelectAccount = arguments.getBoolean("FROM_SELECT_ACCOUNT", false);
            isLendingFlow = arguments.getBoolean("flowInLending");
        }

        View solidLayout = layoutInflater.inflate(LayoutRes.fragment_upipin_not_exist, viewGroup, false);
        bindViews(solidLayout);
        setupListeners();
        return solidLayout;
    }
}
