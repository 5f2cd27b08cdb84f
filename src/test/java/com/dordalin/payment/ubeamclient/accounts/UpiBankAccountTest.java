package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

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

import stubs.server.State;

/** A UPI bank account added from AddPaymentMethod (its own class: the UPI screen's late replies must not reach another test). */
@RunWith(RobolectricTestRunner.class)
public class UpiBankAccountTest extends AccountsTestBase {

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
        waitFor(() -> featured.getAdapter() != null && featured.getCount() > 0);
        int hdfc = 0;
        while (!"HDFC Bank".equals(((ProtoUPIListBank.Response.Bank) featured.getAdapter().getItem(hdfc)).getBankName())) hdfc++;
        featured.performItemClick(null, hdfc, 0);

        Intent next = shadowOf(banks).getNextStartedActivity();
        assertEquals(UPIRegisterAccountActivity.class.getName(), next.getComponent().getClassName());
        UPIRegisterAccountActivity register = Robolectric.buildActivity(UPIRegisterAccountActivity.class, next).setup().get();
        RecyclerView accounts = register.findViewById(com.jaldelor.upilibrary.R.id.radio_group);
        waitFor(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        register.findViewById(com.jaldelor.upilibrary.R.id.button).performClick();

        waitFor(() -> !AccountModel.findAllByType(AccountMasterModel.AccountType.UPI).isEmpty());
        State.Account linked = backend.state.accountsOf(user.msisdn).get(0);
        assertEquals("HDFC Bank", linked.bank);
        assertEquals("asha@upay", linked.vpa);
        assertTrue(user.linked.contains(linked.id));
    }
}
