package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.dordalin.payment.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * Send money by a user without UPI, from the wallet: one payee looked up with the account their bank
 * holds, one added with a new account; above the limit for users without UPI is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyActivityTest extends PaymentsTestBase {

    /** The form's Pay, and on the transfer screen the wallet's Pay and the fee confirmed; returns the backend's record. */
    private State.Txn payFromWallet(View form) throws Exception {
        int before = backend.state.txnsOf(user.id).size();
        tap(form.findViewById(R.id.btn_pay));
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing())
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));   // the new account confirmed
        Intent transfer = opened((Activity) form.getContext(), PeerToPeerMoneyTransferActivity.class, 1000);
        Activity screen = Robolectric.buildActivity(PeerToPeerMoneyTransferActivity.class, transfer).setup().get();
        idle(300);
        tap(page(screen.getWindow().getDecorView(), screen.getString(R.string.wallet_title)).findViewById(R.id.buttonPayOnline));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));   // the fee
        waitFor(() -> {
            synchronized (backend.state) {
                return backend.state.txnsOf(user.id).size() > before;
            }
        });
        waitFor(() -> message(ShadowDialog.getLatestDialog()).startsWith("Congratulations!"));
        return backend.state.txnsOf(user.id).get(before);
    }

    @Test
    public void payeesPaidFromTheWalletWithinTheLimit() throws Exception {
        loadWallet(home, "1000");
        State.Account account = backend.state.openAccount("9123456780", "HDFC Bank");   // the payee's account at their bank
        View form = payeeLookedUp("9123456780");
        Spinner accounts = form.findViewById(R.id.input_acct_number);
        waitFor(() -> accounts.getAdapter() != null);
        idle(100);
        assertEquals(app.data.sync.UIUtil.maskAllButLast4(account.no), accounts.getSelectedItem());
        ((EditText) form.findViewById(R.id.input_amount)).setText(String.valueOf(State.P2P_LIMIT_NON_UPI + 1));
        tap(form.findViewById(R.id.btn_pay));
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("You will need an UPI account to transfer amounts more than Rs."
                + State.P2P_LIMIT_NON_UPI));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.input_amount)).setText("250");
        double before = account.balance;
        State.Txn txn = payFromWallet(form);
        assertEquals("success", txn.status);
        assertEquals(250, txn.amount, 0.0);
        assertEquals(before + 250, account.balance, 0.0);

        // A second payee, with an account the form adds.
        form = payeeLookedUp("9123456781");
        tap(form.findViewById(R.id.radio_new_account));
        ((EditText) form.findViewById(R.id.input_new_acct_nick_name)).setText("Ravi");
        AutoCompleteTextView bank = form.findViewById(R.id.input_bank_name);
        bank.setText(State.BANKS[2][0]);
        ListView dropDown = new ListView(form.getContext());   // the list the choice is made from
        dropDown.setAdapter(bank.getAdapter());
        bank.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        ((EditText) form.findViewById(R.id.input_new_acct_number)).setText("123456789012");
        ((EditText) form.findViewById(R.id.input_new_ifsc_code)).setText("ICIC0004321");
        ((EditText) form.findViewById(R.id.input_amount)).setText("300");
        txn = payFromWallet(form);
        assertEquals("success", txn.status);

        synchronized (backend.state) {
            assertEquals(2, user.payees.size());
            State.Payee payee = user.payees.get(1);
            assertEquals("9123456781", payee.msisdn);
            assertEquals("Ravi", payee.name);
            assertEquals("123456789012", payee.accountNo);
            assertEquals("ICIC0004321", payee.ifsc);
            assertEquals(1000 - 250 - 300, user.wallet, 0.0);
        }
    }
}
