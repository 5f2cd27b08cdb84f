/*
 * A row view that inflates registered_account_layout into itself and shows one account number in
 * its accountNumberTV text view.
 */
package com.jaldelor.upilibrary.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.UpiViewIds;

public class AccountNumberView extends LinearLayout {

    private TextView accountNumberTextView;

    public AccountNumberView(Context context) {
        super(context);
        initView();
    }

    /**
     * Runs in the constructor, so accountNumberTextView is already set before setAccountNumber can
     * be called.
     */
    private void initView() {
        inflate(getContext(), LayoutRes.registered_account_layout, this);
        accountNumberTextView = findViewById(UpiViewIds.accountNumberTV);

    }

    public void setAccountNumber(String accountNumber) {
        accountNumberTextView.setText(accountNumber);

    }

}
