package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;

/** Device binding: the SIM's SMS to the PSP verifies the user's mobile number. */
@RunWith(RobolectricTestRunner.class)
public class UPIMobileVerificationActivityTest extends UpiTestBase {

    @Test
    public void bindingSmsVerifiesTheNumberAndOpensTheProfileForm() throws Exception {
        Intent profile = verifyMobile(pickBank(BANK));

        assertNotNull("the profile form is not opened", profile);
        assertEquals(NUMBER, profile.getStringExtra("returned_number"));
        // The bank's key, as the PIN screen reads it: a decimal modulus.
        new BigInteger(profile.getStringExtra("UPI_MODULUS"));
        assertEquals(BANK, profile.getStringExtra("upi_bank_selected"));
    }
}
