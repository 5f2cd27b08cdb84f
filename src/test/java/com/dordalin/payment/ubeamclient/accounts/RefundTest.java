package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RefundMoneyActivity;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class RefundTest extends AccountsTestBase {

    @Test
    public void refundOfAFailedPaymentIsRecorded() throws Exception {
        int kind = TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue();
        State.Txn server = backend.state.record(user.id, kind, 149, "9876500001", "failed");
        TransactionModel txn = recharge(server.ref, server.id, 149, TransactionModel.TransactionStatus.failed).build();
        txn.save();
        FragmentActivity refund = Robolectric.buildActivity(RefundMoneyActivity.class,
                new Intent().putExtra("transaction", txn)).setup().get();
        waitFor(() -> ((RadioButton) refund.findViewById(R.id.option_new_account)).isChecked()
                && ((AutoCompleteTextView) refund.findViewById(R.id.input_bank_name)).getAdapter() != null);

        AutoCompleteTextView bank = refund.findViewById(R.id.input_bank_name);
        bank.setText(State.BANKS[0][0]);
        android.widget.ListView dropDown = new android.widget.ListView(refund); // the list the choice is made from
        dropDown.setAdapter(bank.getAdapter());
        bank.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        ((EditText) refund.findViewById(R.id.input_acct_number)).setText("123456789012");
        ((EditText) refund.findViewById(R.id.input_ifsc_code)).setText("SBIN0001234");
        ((EditText) refund.findViewById(R.id.input_nick_name)).setText("Savings");
        double wallet = user.wallet;
        refund.findViewById(R.id.btn_refund).performClick();

        waitFor(() -> TransactionModel.findByTransactionId(String.valueOf(server.id)).getStatus() == TransactionModel.TransactionStatus.refund_success);
        assertEquals("refund_success", server.status);
        assertEquals(wallet + 149, user.wallet, 0.001);
    }
}
