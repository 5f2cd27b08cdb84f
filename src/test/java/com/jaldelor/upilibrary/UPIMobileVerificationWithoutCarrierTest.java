package com.jaldelor.upilibrary;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;

/** Device binding on a SIM whose carrier name the phone doesn't know (the SIM list used to crash on it). */
@RunWith(RobolectricTestRunner.class)
public class UPIMobileVerificationWithoutCarrierTest extends UpiTestBase {

    @Test
    public void simWithoutACarrierNameStillVerifies() throws Exception {
        shadowOf((SubscriptionManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                        .setId(1).setSimSlotIndex(0).setIccId("8991000900000000001").buildSubscriptionInfo());

        assertNotNull("the profile form is not opened", verifyMobile(pickBank(BANK)));
    }
}
