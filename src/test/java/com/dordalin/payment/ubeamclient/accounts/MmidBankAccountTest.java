package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.fragment.MmidWaitFragment;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * A bank account added by its MMID: the form asks the bank by SMS, and the bank's reply SMS, read
 * through the app's SMS receiver, brings the MMID (a reply without one is refused first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class MmidBankAccountTest extends AccountsTestBase {

    /** The sender of HDFC Bank's MMID replies. */
    private static final String BANK = "VM-" + State.mmidSender(State.BANKS[1]);

    /**
     * Home's suggestion to add a bank account, from the backend, opens the bank form; HDFC Bank and the account's last
     * digits sent, the MMID request confirmed; returns the screen, waiting for the bank's reply.
     */
    private AddPaymentMethod askMmid(String lastDigits) throws Exception {
        suggestion(home, "Add your bank account").findViewById(R.id.txn_transfer_more_button).performClick();
        AddPaymentMethod screen = Robolectric.buildActivity(AddPaymentMethod.class, opened(home, AddPaymentMethod.class, 1000)).setup().get();
        Spinner banks = screen.findViewById(R.id.f_addaccount_input_bankname);
        int hdfc = 0;
        while (!"HDFC Bank".equals(((AccountMasterModel) banks.getItemAtPosition(hdfc)).getAccountName())) hdfc++;
        banks.setSelection(hdfc);
        idle(100);
        ((EditText) screen.findViewById(R.id.bank_field1)).setText(lastDigits);
        java.util.ArrayList<View> button = new java.util.ArrayList<>();
        screen.findViewById(R.id.container).findViewsWithText(button, screen.getString(R.string.mmid_form_button), View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen, MmidWaitFragment.class);
        return screen;
    }

    @Test
    public void bankAccountIsAddedWithTheMmidTheBankSends() throws Exception {
        // Settings' accounts, opened before any account is added: it says there are none.
        org.robolectric.android.controller.ActivityController<com.dordalin.payment.ubeamclient.SettingActivity> before =
                Robolectric.buildActivity(com.dordalin.payment.ubeamclient.SettingActivity.class, tap(home, 15)).setup();
        waitFor(() -> before.get().findViewById(R.id.noBankAccounts) != null && before.get().findViewById(R.id.noBankAccounts).getVisibility() == View.VISIBLE);
        before.pause().stop();
        AddPaymentMethod refused = askMmid("1111");
        smsFrom(BANK, "No a/c ending 1111 is linked to your mobile number");
        waitFor(() -> refused.getSupportFragmentManager().findFragmentByTag("changelog") != null);   // "Activation Error"
        assertTrue(refused.isFinishing());
        assertTrue(AccountModel.findAllByType(AccountMasterModel.AccountType.BANK).isEmpty());

        State.Account account = backend.state.openAccount(NUMBER, "HDFC Bank");   // the user's account at the bank
        String last4 = account.no.substring(account.no.length() - 4);
        askMmid(last4);
        assertEquals("MMID " + last4, shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        smsFrom(BANK, "MMID of a/c ending " + last4 + " is " + account.mmid);

        waitFor(() -> user.linked.contains(account.id) && !AccountModel.findAllByType(AccountMasterModel.AccountType.BANK).isEmpty());
        AccountModel stored = AccountModel.findAllByType(AccountMasterModel.AccountType.BANK).get(0);
        assertEquals(account.id, (long) stored.getAccountId());
        assertEquals(account.mmid, stored.getMmidFormatted());
        assertEquals("HDFC Bank", stored.getAccountMaster().getAccountName());
        // Listed in Settings' accounts.
        androidx.fragment.app.FragmentActivity settings = Robolectric.buildActivity(com.dordalin.payment.ubeamclient.SettingActivity.class,
                tap(home, 15)).setup().get();
        ListView accounts = settings.findViewById(R.id.BankAccounts);
        waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() > 0);
        View row = accounts.getAdapter().getView(1, null, accounts);   // under the "Bank Accounts" heading
        assertTrue(shows(row, "XXXX" + last4) && shows(row, "HDFC Bank"));
        before.restart().start().resume();   // the accounts opened before, back in front: listed, no longer "none"
        assertEquals(View.GONE, before.get().findViewById(R.id.noBankAccounts).getVisibility());
    }
}
