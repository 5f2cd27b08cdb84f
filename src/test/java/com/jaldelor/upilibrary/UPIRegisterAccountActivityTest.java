package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubs.server.State;

/** The bank's account found by the user's number is registered to the new UPI ID and kept by the app. */
@RunWith(RobolectricTestRunner.class)
public class UPIRegisterAccountActivityTest extends UpiTestBase {

    @Test
    public void bankAccountIsRegisteredToTheUpiId() throws Exception {
        UPICreateVpaActivity vpaScreen = vpaScreen(createProfile(verifyMobile(pickBank(BANK))));
        typeVpa(vpaScreen, "asha");

        Intent setPin = registerAccount(vpaCreated(vpaScreen));

        State.Account a = state.accountByVpa(VPA);
        assertEquals(BANK, a.bank);
        assertEquals(a.id, (long) state.profiles.get(NUMBER).vpas.get(VPA));
        assertNotNull("the UPI PIN screen is not opened", setPin);
        until(() -> AccountModel.findAllByType(AccountMasterModel.AccountType.UPI).size() == 1);
        AccountModel local = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI).get(0);
        assertEquals("XXXXXX" + a.no.substring(a.no.length() - 4), local.getAccountPrimaryNumber());
        assertEquals(VPA, local.getDecryptedExtraData().get("payerVirAddr"));
        assertEquals("N", local.getDecryptedExtraData().get("mbeba"));
    }
}
