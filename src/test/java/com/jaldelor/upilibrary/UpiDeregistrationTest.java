package com.jaldelor.upilibrary;

import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deregistering the account from its settings unlinks it from the UPI ID at the bank and in the app. */
@RunWith(RobolectricTestRunner.class)
public class UpiDeregistrationTest extends UpiTestBase {

    @Test
    public void deregisteredAccountIsUnlinked() throws Exception {
        onboard();
        UPISettingsActivity screen = upiSettings(R.id.setting_action_btn);

        screen.findViewById(UpiViewIds.deregisterTextView).performClick();
        answer("Confirmation", DialogInterface.BUTTON_POSITIVE);

        until(() -> state.profiles.get(NUMBER).vpas.get(VPA) == 0L);
        assertNull(state.accountByVpa(VPA));
        until(() -> AccountModel.findAllByType(AccountMasterModel.AccountType.UPI).isEmpty());
    }
}
