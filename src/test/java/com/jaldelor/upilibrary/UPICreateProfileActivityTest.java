package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** The UPI profile: the name typed and the phone's Google e-mail go to the PSP. */
@RunWith(RobolectricTestRunner.class)
public class UPICreateProfileActivityTest extends UpiTestBase {

    @Test
    public void profileIsCreatedWithTheNameAndEmail() throws Exception {
        assertNotNull("the UPI ID screen is not opened", createProfile(verifyMobile(pickBank(BANK))));

        State.Profile p = state.profiles.get(NUMBER);
        assertEquals("Asha Rao", p.name);
        assertEquals("asha@example.com", p.email);
    }
}
