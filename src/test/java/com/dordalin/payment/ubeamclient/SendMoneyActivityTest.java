package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dordalin.payment.customer.R;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/** Send money (drawer entry 1): a payee looked up by mobile number, paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyActivityTest extends PaymentsTestBase {

    private static final String PAYEE = "9123456780";

    /** The Pay tab's form (AddPayeeFragment), once the first payee lookup has built the tabs. */
    private static View payeeForm(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AddPayeeFragment && f.getView() != null) return f.getView();
        return null;
    }

    /** Send money opened from the drawer, the payee's number typed and looked up. */
    private View lookUpPayee() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(SendMoneyActivity.class, new Intent()).setup().get();
        waitFor(() -> payeeForm(activity) != null);
        View form = payeeForm(activity);
        ((EditText) form.findViewById(R.id.actv_recharge)).setText(PAYEE);
        waitFor(() -> form.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && form.findViewById(R.id.bank_details_card_view_temp).getVisibility() == View.VISIBLE);
        return form;
    }

    /** The transfer screen the form's Pay opened, paid from its wallet page. */
    private void payFromWallet() throws Exception {
        Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PeerToPeerMoneyTransferActivity.class.getName(), transfer.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PeerToPeerMoneyTransferActivity.class, transfer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.buttonPayOnline));
        // The fee dialog (a zero fee shown, as the lookup asked), confirmed.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(this::paymentRecorded);
    }

    @Test
    public void moneySentToThePayeesAccount() throws Exception {
        State.Account account = backend.state.openAccount(PAYEE, "HDFC Bank");
        View form = lookUpPayee();
        Spinner accounts = form.findViewById(R.id.input_acct_number);
        waitFor(() -> accounts.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The payee's account, offered masked, its bank filled in.
        assertEquals(app.data.sync.UIUtil.maskAllButLast4(account.no), accounts.getSelectedItem());
        assertEquals("HDFC Bank", ((EditText) form.findViewById(R.id.input_bank_detail)).getText().toString());
        ((EditText) form.findViewById(R.id.input_amount)).setText("250");
        double before = account.balance;

        tap(form.findViewById(R.id.btn_pay));
        payFromWallet();

        State.Txn txn = backend.state.txns.get(0);
        assertEquals(250, txn.amount, 0.0);
        assertEquals("success", txn.status);
        assertEquals(5000 - 250, user.wallet, 0.0);
        assertEquals(before + 250, account.balance, 0.0);
        waitFor(() -> PeerToPeerTransactionModel.getAllOrderedByRequestTime().get(0).getStatus() == PeerToPeerTransactionModel.TransactionStatus.success_send_money);
        // The status, as the screen shows it.
        waitFor(() -> message(ShadowDialog.getLatestDialog()).startsWith("Congratulations!"));
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("\u20B9250.0 is completed successfully"));
    }

    /** A payee with no account yet: the new-account fields filled, the bank picked from the lookup's list. */
    private View newPayee(String accountNo, String ifsc) throws Exception {
        View form = lookUpPayee();
        tap(form.findViewById(R.id.radio_new_account));   // the payee has no account yet
        ((EditText) form.findViewById(R.id.input_new_acct_nick_name)).setText("Ravi");
        android.widget.AutoCompleteTextView bank = form.findViewById(R.id.input_bank_name);
        bank.setText(State.BANKS[2][0]);
        android.widget.ListView dropDown = new android.widget.ListView(form.getContext()); // the list the choice is made from
        dropDown.setAdapter(bank.getAdapter());
        bank.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);   // the one bank the typed name leaves
        ((EditText) form.findViewById(R.id.input_new_acct_number)).setText(accountNo);
        ((EditText) form.findViewById(R.id.input_new_ifsc_code)).setText(ifsc);
        ((EditText) form.findViewById(R.id.input_amount)).setText("300");
        return form;
    }

    @Test
    public void payeeAddedWithANewAccount() throws Exception {
        View form = newPayee("123456789012", "ICIC0004321");

        tap(form.findViewById(R.id.btn_pay));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are about to make a payment to ICICI Bank's account number 123456789012. Please verify and confirm.",
                message(confirm));
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        payFromWallet();

        // The payee kept by the backend, under the number paid, with the account as typed.
        State.Payee payee = user.payees.get(0);
        assertEquals(PAYEE, payee.msisdn);
        assertEquals("Ravi", payee.name);
        assertEquals("123456789012", payee.accountNo);
        assertEquals("ICIC0004321", payee.ifsc);
        assertEquals(State.BANKS[2][0], payee.bank);
        assertEquals(5000 - 300, user.wallet, 0.0);
    }

    @Test
    public void shortAccountNumberAndMalformedIfscAreRefused() throws Exception {
        View form = newPayee("12345", "ICIC0004321");
        tap(form.findViewById(R.id.btn_pay));
        assertEquals("Please enter 9 digit of Account Number.",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.input_layout_new_acct_number)).getError()));

        ((EditText) form.findViewById(R.id.input_new_acct_number)).setText("123456789012");
        ((EditText) form.findViewById(R.id.input_new_ifsc_code)).setText("ICIC000432");
        tap(form.findViewById(R.id.btn_pay));
        assertEquals("Please enter a valid IFSC Code.", ShadowToast.getTextOfLatestToast());

        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(backend.state.txns.isEmpty() && user.payees.isEmpty());
    }
}
