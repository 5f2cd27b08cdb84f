package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.Spinner;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.fragment.AddUPISupportedBank;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.upay.protocol.ProtoRegister;
import com.dordalin.upay.protocol.ProtoUPIListBank;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.jaldelor.upilibrary.UPIRegisterAccountActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class AddPaymentMethodTest extends AccountsTestBase {

    /** The add-card form of the screen, its bank list seeded; the card typed in with the first bank. */
    private AddPaymentMethod fillCard(String number) throws Exception {
        AddPaymentMethod screen = Robolectric.buildActivity(AddPaymentMethod.class).setup().get();
        Spinner banks = screen.findViewById(R.id.f_add_creditcard_bank_spinner);
        await(() -> banks.getCount() > 1);
        ((EditText) screen.findViewById(R.id.credit_card_form_no_zip)).setText(number);
        ((EditText) screen.findViewById(R.id.expiryDateET)).setText("12/35");
        banks.setSelection(1);
        ((CheckBox) screen.findViewById(R.id.radio_credit_card)).performClick();
        screen.findViewById(R.id.f_addcreditcard_btn).performClick();
        return screen;
    }

    @Test
    public void cardIsAddedOnTheServerAndStored() throws Exception {
        fillCard("4111111111111111");

        await(() -> !user.cards.isEmpty() && !AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD).isEmpty());
        State.Card card = user.cards.get(0);
        assertEquals("4111111111111111", card.number);
        assertEquals("CREDIT", card.type);
        assertEquals("12/2035", card.expiry);
        AccountModel stored = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD).get(0);
        assertEquals(card.id, (long) stored.getAccountId());
        assertEquals(card.bank, stored.getAccountMaster().getAccountName());
    }

    @Test
    public void cardNumberFailingTheCheckDigitIsRefused() throws Exception {
        AddPaymentMethod screen = fillCard("4111111111111112");

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.card_invalid), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertTrue(user.cards.isEmpty());
    }

    @Test
    public void upiBankAccountIsLinkedThroughTheChosenBank() throws Exception {
        State.Profile profile = new State.Profile(); // the UPI profile and VPA made earlier
        profile.mobile = user.msisdn;
        profile.name = "Asha";
        profile.deviceId = "device-1";
        profile.vpas.put("asha@upay", 0L);
        backend.state.profiles.put(user.msisdn, profile);
        for (String[] b : State.BANKS) // the UPI banks as the registration reply leaves them
            SyncPersister.getInstance().saveRegisterBank(ProtoRegister.Response.Bank.newBuilder()
                    .setBankId(Integer.parseInt(b[2])).setName(b[0]).setType("U").build());
        SecureSettings settings = SecureSettings.getInstance();
        settings.putBoolean("upi_is_profile_created", true);
        settings.putBoolean("upi_is_vpa_created", true);
        settings.putString("CREATED_VPA", "asha@upay");
        settings.putString("returned_number", user.msisdn);
        settings.putString("DEVICE_ID", "device-1");
        AddPaymentMethod screen = Robolectric.buildActivity(AddPaymentMethod.class).setup().get();

        screen.findViewById(R.id.see_other_banks_button).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        AddUPISupportedBank banks = Robolectric.buildActivity(AddUPISupportedBank.class, pick).setup().get();
        GridView featured = banks.findViewById(R.id.banks_grid);
        await(() -> featured.getAdapter() != null && featured.getCount() > 0);
        int hdfc = 0;
        while (!"HDFC Bank".equals(((ProtoUPIListBank.Response.Bank) featured.getAdapter().getItem(hdfc)).getBankName())) hdfc++;
        featured.performItemClick(null, hdfc, 0);

        Intent next = shadowOf(banks).getNextStartedActivity();
        assertEquals(UPIRegisterAccountActivity.class.getName(), next.getComponent().getClassName());
        UPIRegisterAccountActivity register = Robolectric.buildActivity(UPIRegisterAccountActivity.class, next).setup().get();
        RecyclerView accounts = register.findViewById(com.jaldelor.upilibrary.R.id.radio_group);
        await(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        register.findViewById(com.jaldelor.upilibrary.R.id.button).performClick();

        await(() -> !AccountModel.findAllByType(AccountMasterModel.AccountType.UPI).isEmpty());
        State.Account linked = backend.state.accountsOf(user.msisdn).get(0);
        assertEquals("HDFC Bank", linked.bank);
        assertEquals("asha@upay", linked.vpa);
        assertTrue(user.linked.contains(linked.id));
    }
}
