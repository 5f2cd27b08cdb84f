package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** The first UPI ID: one another person holds is refused; a free one is created. */
@RunWith(RobolectricTestRunner.class)
public class UPICreateVpaActivityTest extends UpiTestBase {

    @Test
    public void takenUpiIdIsRefusedAndAFreeOneCreated() throws Exception {
        State.Account ravi = otherParty("9123456780", "Ravi Kumar", "ravi@upay");
        Intent vpaScreen = createProfile(verifyMobile(pickBank(BANK)));

        UPICreateVpaActivity screen = vpaScreen(vpaScreen);
        typeVpa(screen, "ravi");
        until(() -> shown(AlertDialog.class) != null);
        assertEquals("This UPI ID is not available. Please try some other UPI ID.", message(dialog(AlertDialog.class)));
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        State.Profile mine = state.profiles.get(NUMBER);
        assertFalse(mine.vpas.containsKey("ravi@upay"));
        assertEquals(ravi.id, (long) state.profiles.get("9123456780").vpas.get("ravi@upay"));

        typeVpa(screen, "asha");
        Intent register = vpaCreated(screen);
        assertTrue(mine.vpas.containsKey(VPA));
        assertNotNull("the bank account screen is not opened", register);
        assertEquals(VPA, register.getStringExtra("UPI_VPA"));
    }
}
