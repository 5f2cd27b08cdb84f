package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.PPTransactionDetailActivity;
import com.dordalin.payment.ubeamclient.RefundMoneyActivity;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.fragment.TransactionHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/** Money sent to an account no bank holds fails; from its detail in the history it is refunded to the user's own bank account. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends AccountsTestBase {

    @Test
    public void failedTransferIsRefundedToTheUsersAccount() throws Exception {
        loadWallet(home, "1000");
        View form = payeeLookedUp("9123456782");
        tap(form.findViewById(R.id.radio_new_account));
        ((EditText) form.findViewById(R.id.input_new_acct_nick_name)).setText("Meena");
        pickBank(form.findViewById(R.id.input_bank_name), State.BANKS[1][0]);
        ((EditText) form.findViewById(R.id.input_new_acct_number)).setText("918273645546");
        ((EditText) form.findViewById(R.id.input_new_ifsc_code)).setText("HDFC0000999");
        ((EditText) form.findViewById(R.id.input_amount)).setText("300");
        State.Txn txn = sendFromWallet(form);
        assertEquals("failed_account_info", txn.status);
        assertEquals(700, user.wallet, 0.0);   // taken, and held for the refund

        // The history's transfer, its detail's Refund Amount.
        FragmentActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class, tap(home, 7, 0)).setup().get();
        waitFor(() -> row(history, "\u20B9300") != null);
        ListView list = all(history);
        View row = row(history, "\u20B9300");
        list.performItemClick(row, list.indexOfChild(row), 0);
        FragmentActivity detail = Robolectric.buildActivity(PPTransactionDetailActivity.class,
                opened(history, PPTransactionDetailActivity.class, 1000)).setup().get();
        waitFor(() -> detail.findViewById(R.id.btn_cancel_transaction) != null
                && detail.findViewById(R.id.btn_cancel_transaction).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_cancel_transaction).performClick();

        State.Account own = backend.state.openAccount(NUMBER, State.BANKS[0][0]);   // the user's account at their bank
        FragmentActivity refund = Robolectric.buildActivity(RefundMoneyActivity.class,
                opened(detail, RefundMoneyActivity.class, 1000)).setup().get();
        waitFor(() -> refund.findViewById(100) != null);   // the user's accounts the bank lookup found
        assertTrue(((RadioButton) refund.findViewById(100)).getText().toString().contains(own.no.substring(own.no.length() - 4)));
        refund.findViewById(100).performClick();
        double before = own.balance;
        refund.findViewById(R.id.btn_refund).performClick();

        waitFor(() -> "refund_success".equals(txn.status));
        assertEquals(before + 300, own.balance, 0.0);

        // The app hears the refund went through; the transfer's detail, opened again from the history, says so.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Transaction Successful"));
        View refunded = row(history, "\u20B9300");
        all(history).performItemClick(refunded, all(history).indexOfChild(refunded), 0);
        FragmentActivity again = Robolectric.buildActivity(PPTransactionDetailActivity.class,
                opened(history, PPTransactionDetailActivity.class, 1000)).setup().get();
        assertEquals(again.getString(R.string.label_success), ((TextView) again.findViewById(R.id.transaction_status_text)).getText().toString());
    }

    /** The bank typed and chosen from the field's drop-down. */
    private static void pickBank(AutoCompleteTextView bank, String name) {
        bank.setText(name);
        ListView dropDown = new ListView(bank.getContext());   // the list the choice is made from
        dropDown.setAdapter(bank.getAdapter());
        bank.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
    }

    private static ListView all(FragmentActivity history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments())
            if (f instanceof TransactionHistoryFragment && f.getView() != null) return ((TransactionHistoryFragment) f).getListView();
        return null;
    }

    /** The row of the history's All tab that shows text. */
    private static View row(FragmentActivity history, String text) {
        ListView list = all(history);
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }
}
