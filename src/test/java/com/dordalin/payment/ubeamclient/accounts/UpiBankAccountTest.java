package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.jaldelor.upilibrary.UPIRegisterAccountActivity;
import com.jaldelor.upilibrary.UpiTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** A second bank added from Add account once the user is on UPI: its account is registered to the UPI ID straight away. */
@RunWith(RobolectricTestRunner.class)
public class UpiBankAccountTest extends UpiTestBase {

    @Test
    public void secondBanksAccountIsRegisteredToTheUpiId() throws Exception {
        State.Account icici = onboard();

        Intent register = pickBank("HDFC Bank");
        assertEquals(UPIRegisterAccountActivity.class.getName(), name(register));
        assertNotNull("the UPI PIN screen is not opened", registerAccount(register));

        State.Account hdfc = state.accountByVpa(VPA);
        assertEquals("HDFC Bank", hdfc.bank);
        assertTrue(hdfc != icici);
        State.User user = state.userByMsisdn(NUMBER);
        until(() -> user.linked.contains(hdfc.id));
        until(() -> AccountModel.findAllByType(AccountMasterModel.AccountType.UPI).size() == 2);
    }
}
