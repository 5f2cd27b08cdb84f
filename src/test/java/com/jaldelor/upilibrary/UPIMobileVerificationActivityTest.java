package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPIMobileVerificationActivityTest extends UpiTestBase {

    private static ShadowSmsManager.TextSmsParams sentSms() {
        for (int id : new int[]{SubscriptionManager.getDefaultSmsSubscriptionId(), -1, 0, 1}) {
            ShadowSmsManager.TextSmsParams p = shadowOf(SmsManager.getSmsManagerForSubscriptionId(id)).getLastSentTextMessageParams();
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void deliveredBindingSmsVerifiesTheMobileAndOpensTheVpaStep() throws Exception {
        customer(MOBILE, "asha@upay", "1234");
        State.User u = new State.User();
        u.id = state.id();
        u.msisdn = MOBILE;
        u.dek = "dek-secret-0001";
        u.kek = KEK;
        state.users.put(MOBILE, u);
        Intent i = upiIntent(UPIMobileVerificationActivity.class);
        i.putExtra("UPI_PSP_LONG_CODE", "9223344556");
        UPIMobileVerificationActivity screen = Robolectric.buildActivity(UPIMobileVerificationActivity.class, i).setup().get();

        screen.findViewById(UpiViewIds.send_sms).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> sentSms() != null);
        ShadowSmsManager.TextSmsParams sms = sentSms();
        assertEquals("9223344556", sms.getDestinationAddress());
        sms.getSentIntent().send(Activity.RESULT_OK);
        sms.getDeliveryIntent().send(Activity.RESULT_OK);

        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(UPICreateVpaActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
