package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.jaldelor.upilibrary.UpiMakePaymentActivity;
import com.jaldelor.upilibrary.UpiTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubs.server.State;

/** Another app's upi://pay intent reaches the app, which pays that payee that amount from the user's UPI account and answers the app. */
@RunWith(RobolectricTestRunner.class)
public class UpiDeepLinkingActivityTest extends UpiTestBase {

    @Test
    public void otherAppsUpiIntentIsPaidAndAnswered() throws Exception {
        State.Account from = onboard();
        State.Account shop = otherParty("9123400000", "Corner Shop", "shop@upay");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=shop@upay&pn=Corner%20Shop&am=150&tr=R1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> apps = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        apps.removeIf(app -> !app.activityInfo.enabled);   // the launcher's alias for these links is off
        assertEquals(1, apps.size());
        assertEquals(UpiDeepLinkingActivity.class.getName(), apps.get(0).activityInfo.name);

        Activity link = build(UpiDeepLinkingActivity.class, intent);
        assertEquals("shop@upay", ((TextView) link.findViewById(R.id.upi_payee_address_value)).getText().toString());
        assertEquals("150", ((TextView) link.findViewById(R.id.upi_payee_amount_value)).getText().toString());
        double fromBefore = from.balance, shopBefore = shop.balance;
        link.findViewById(R.id.pay).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(link).getNextStartedActivityForResult();
        assertEquals(UpiMakePaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        UpiMakePaymentActivity payment = build(UpiMakePaymentActivity.class, pay.intent);
        enterPin(payment, UPI_PIN);
        until(payment::isFinishing);
        shadowOf(link).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle(300);

        assertEquals(fromBefore - 150, from.balance, 0.0);
        assertEquals(shopBefore + 150, shop.balance, 0.0);
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());   // the other app's answer
        String answer = shadowOf(link).getResultIntent().getStringExtra("response");
        assertTrue(answer, answer.matches("txnId=IDFUC\\w{30}&txnRef=R1&responseCode=0+&Status=SUCCESS"));   // the id the app gave the payment
    }
}
