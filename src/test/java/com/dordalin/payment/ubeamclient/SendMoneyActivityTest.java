package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * Send money by a user without UPI, from the wallet: one payee looked up with the account their bank
 * holds, one added with a new account; above the limit for users without UPI is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyActivityTest extends PaymentsTestBase {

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
        State.Txn txn = sendFromWallet(form);
        assertEquals("success", txn.status);
        assertEquals(250, txn.amount, 0.0);
        assertEquals(before + 250, account.balance, 0.0);
        waitFor(() -> message(ShadowDialog.getLatestDialog()).startsWith("Congratulations!"));
        synchronized (backend.state) {   // the app's wallet is the server's once the transfer is done
            assertEquals(user.wallet, AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0).getAmountRemaining(), 0.0);
        }

        // A second payee, with the account their bank holds added in the form.
        State.Account added = backend.state.openAccount("9123456781", State.BANKS[2][0]);
        form = payeeLookedUp("9123456781");
        tap(form.findViewById(R.id.radio_new_account));
        ((EditText) form.findViewById(R.id.input_new_acct_nick_name)).setText("Ravi");
        AutoCompleteTextView bank = form.findViewById(R.id.input_bank_name);
        bank.setText(State.BANKS[2][0]);
        ListView dropDown = new ListView(form.getContext());   // the list the choice is made from
        dropDown.setAdapter(bank.getAdapter());
        bank.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        ((EditText) form.findViewById(R.id.input_new_acct_number)).setText(added.no);
        ((EditText) form.findViewById(R.id.input_new_ifsc_code)).setText(added.ifsc);
        ((EditText) form.findViewById(R.id.input_amount)).setText("300");
        before = added.balance;
        txn = sendFromWallet(form);
        assertEquals("success", txn.status);
        assertEquals(before + 300, added.balance, 0.0);

        synchronized (backend.state) {
            assertEquals(2, user.payees.size());
            State.Payee payee = user.payees.get(1);
            assertEquals("9123456781", payee.msisdn);
            assertEquals("Ravi", payee.name);
            assertEquals(added.no, payee.accountNo);
            assertEquals(added.ifsc, payee.ifsc);
            assertEquals(1000 - 250 - 300, user.wallet, 0.0);
        }
    }
}
