package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubs.server.State;

/** A card added from home (one failing the check digit, then one expired last month, refused first). */
@RunWith(RobolectricTestRunner.class)
public class AddPaymentMethodTest extends AccountsTestBase {

    /** Home's "+" with no account yet opens the add-card form; the card typed in with the first bank. */
    private AddPaymentMethod fillCard(String number) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_plus);
        AddPaymentMethod screen = Robolectric.buildActivity(AddPaymentMethod.class, opened(home, AddPaymentMethod.class, 1000)).setup().get();
        Spinner banks = screen.findViewById(R.id.f_add_creditcard_bank_spinner);
        waitFor(() -> banks.getCount() > 1);
        type(screen.findViewById(R.id.credit_card_form_no_zip), number);   // its first digit opens the card's bank section
        ((EditText) screen.findViewById(R.id.expiryDateET)).setText("12/35");
        banks.setSelection(1);
        ((CheckBox) screen.findViewById(R.id.radio_credit_card)).performClick();
        screen.findViewById(R.id.f_addcreditcard_btn).performClick();
        return screen;
    }

    @Test
    public void cardIsAddedOnTheServerAndStored() throws Exception {
        AddPaymentMethod screen = fillCard("4111111111111112");   // failing the check digit
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.card_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(user.cards.isEmpty());

        // A card whose expiry month ended last month is refused as well.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        ((EditText) screen.findViewById(R.id.credit_card_form_no_zip)).setText("4111111111111111");
        ((EditText) screen.findViewById(R.id.expiryDateET)).setText(String.format("%02d/%02d", lastMonth.get(Calendar.MONTH) + 1, lastMonth.get(Calendar.YEAR) % 100));
        screen.findViewById(R.id.f_addcreditcard_btn).performClick();
        assertEquals(screen.getString(R.string.card_invalid_expiry), ShadowToast.getTextOfLatestToast());
        assertTrue(user.cards.isEmpty());

        // So is one typed with a space after a one-digit month, without a crash as it is typed or sent.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.expiryDateET)).setText("");
        type(screen.findViewById(R.id.expiryDateET), "1 35");
        screen.findViewById(R.id.f_addcreditcard_btn).performClick();
        assertEquals(screen.getString(R.string.card_invalid_expiry), ShadowToast.getTextOfLatestToast());

        // Sent while the phone is offline: the spinner goes and the app says there is no connection.
        ((EditText) screen.findViewById(R.id.expiryDateET)).setText("12/35");
        System.setProperty("upay.backend.url", "http://127.0.0.1:1");
        screen.findViewById(R.id.f_addcreditcard_btn).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(offline.getWindow().getDecorView(), screen.getString(R.string.d_setup_info_connectivity_failure)));
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        System.setProperty("upay.backend.url", backend.url());

        screen.findViewById(R.id.f_addcreditcard_btn).performClick();

        waitFor(() -> {
            synchronized (backend.state) {
                return !user.cards.isEmpty() && !AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD).isEmpty();
            }
        });
        State.Card card;
        synchronized (backend.state) {
            card = user.cards.get(0);
            assertEquals("4111111111111111", card.number);
            assertEquals("CREDIT", card.type);
            assertEquals("12/2035", card.expiry);
        }
        AccountModel stored = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD).get(0);
        assertEquals(card.id, (long) stored.getAccountId());
        assertEquals(card.bank, stored.getAccountMaster().getAccountName());
    }
}
