/*
 * Inflates the credit card bill layout and fills it with the user's account text, the convenience
 * fee, the base amount and their sum. The caller places the returned view in a dialog.
 */
package com.dordalin.payment.ubeamclient.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalin.payment.customer.R;

import app.data.sync.UIUtil;

public class CreditCardBillDialog {

    Activity activity;

    public CreditCardBillDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The total row shows the amount plus the fee, e.g. 1000 and 15 show 1015, while the user
     * money row shows 1000 alone.
     */
    public View buildCreditCardBillView(double totalAmount, double convenienceFee, String userAccount) {

        View bill_view = activity.getLayoutInflater().inflate(R.layout.credit_card_bill_dialog, null);

        TextView totalAmountLabel, userMoneyLabel, convenienceFeeLabel, userMoneyTextView;

        totalAmountLabel = bill_view.findViewById(R.id.d_payment_invoice_tv_total_amt);
        userMoneyTextView = bill_view.findViewById(R.id.user_money_field_value_Tv);
        userMoneyTextView = bill_view.findViewById(R.id.user_account_field_value_Tv);
        userMoneyTextView.setText(userAccount);
        final LinearLayout convienceContainer = bill_view.findViewById(R.id.convience_container);
        convenienceFeeLabel = bill_view.findViewById(R.id.d_payment_invoice_convinience_fee);
        // The fee row is always made visible, even when the fee is 0.
        convienceContainer.setVisibility(View.VISIBLE);
        convenienceFeeLabel.setText(UIUtil.formatRupee(convenienceFee, false));

        totalAmountLabel.setText(UIUtil.formatRupee(totalAmount + convenienceFee, false));

        userMoneyLabel = bill_view.findViewById(R.id.user_money_field_value_Tv);
        userMoneyLabel.setText(UIUtil.formatRupee(totalAmount, false));


        return bill_view;
    }
}
