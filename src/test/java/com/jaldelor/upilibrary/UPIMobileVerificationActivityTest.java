package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionManager;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.math.BigInteger;

/** Device binding: the SIM's SMS to the PSP verifies the user's mobile number. */
@RunWith(RobolectricTestRunner.class)
public class UPIMobileVerificationActivityTest extends UpiTestBase {

    @Test
    public void bindingSmsVerifiesTheNumberAndOpensTheProfileForm() throws Exception {
        // Two SIMs; the SIM picker's send asks for the SMS permission, which the user first refuses:
        // nothing is sent and the screen says so. The retry, with the permission given, goes on.
        shadowOf((SubscriptionManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .setActiveSubscriptionInfos(
                        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Jio").setIccId("8991000900000000001").buildSubscriptionInfo(),
                        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("Airtel").setIccId("8991000900000000002").buildSubscriptionInfo());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS);
        UPIMobileVerificationActivity screen = build(UPIMobileVerificationActivity.class, pickBank(BANK));
        ((ViewGroup) screen.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(1).performClick();
        until(() -> shadowOf(screen).getLastRequestedPermission() != null && shadowOf(screen).getLastRequestedPermission().requestCode == 102);
        screen.onRequestPermissionsResult(102, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        until(() -> shown(AlertDialog.class) != null && "Sorry".equals(title(shown(AlertDialog.class))));
        assertNull("an SMS is sent without the permission", sentSms());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        answer("Sorry", DialogInterface.BUTTON_POSITIVE);
        Intent profile = bindingSmsSent(screen);

        assertNotNull("the profile form is not opened", profile);
        assertEquals(NUMBER, profile.getStringExtra("returned_number"));
        // The bank's key, as the PIN screen reads it: a decimal modulus.
        new BigInteger(profile.getStringExtra("UPI_MODULUS"));
        assertEquals(BANK, profile.getStringExtra("upi_bank_selected"));
    }
}
