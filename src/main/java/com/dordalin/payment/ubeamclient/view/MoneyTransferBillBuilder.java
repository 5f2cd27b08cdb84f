/*
 * Fills the money transfer bill layout with the account text, the tax as the fee row, the amount
 * as the user's cash, and amount plus tax as the total. The view is returned unattached, for the
 * caller to place.
 */
package com.dordalin.payment.ubeamclient.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalin.payment.customer.R;

import app.data.sync.UIUtil;

public class MoneyTransferBillBuilder {

    Activity activity;

    public MoneyTransferBillBuilder(Activity activity) {
        this.activity = activity;
    }

    public View buildMoneyTransferView(final double amount, double tax, String currentAccount) {

        final View dialogView =  activity.getLayoutInflater().inflate(R.layout.money_transfer_bill_dialog, null);

        TextView totalAmountValue = dialogView.findViewById(R.id.d_payment_invoice_tv_total_amt);
        TextView UserCashAmountTextView = dialogView.findViewById(R.id.user_money_field_value_Tv);
        TextView UserAccountTextView = dialogView.findViewById(R.id.user_account_field_value_Tv);
        UserAccountTextView.setText(currentAccount);

        final LinearLayout convience_container = dialogView.findViewById(R.id.convience_container);
        final TextView convienenceTextView = dialogView.findViewById(R.id.d_payment_invoice_convinience_fee);

            // The fee row is shown on every call, even when the tax is zero.
            convience_container.setVisibility(View.VISIBLE);
            convienenceTextView.setText(UIUtil.formatRupee(tax, false));


        // For example, amount 1000 with tax 10 shows a total of 1010, while the cash line shows
        // 1000.
        totalAmountValue.setText(UIUtil.formatRupee(amount + tax, false));
        UserCashAmountTextView.setText(UIUtil.formatRupee(amount, false));

        return dialogView;
    }
}
