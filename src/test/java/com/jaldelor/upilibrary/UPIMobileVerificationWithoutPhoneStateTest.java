package com.jaldelor.upilibrary;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device binding after the user took the phone-state permission back (the SIM list query used to crash the screen). */
@RunWith(RobolectricTestRunner.class)
public class UPIMobileVerificationWithoutPhoneStateTest extends UpiTestBase {

    @Test
    public void bindingWithoutThePhoneStatePermissionStillVerifies() throws Exception {
        Intent verification = pickBank(BANK);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((SubscriptionManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .setReadPhoneStatePermission(false);   // the phone then refuses the SIM list

        assertNotNull("the profile form is not opened", verifyMobile(verification));
    }
}
