package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment;
import com.jaldelor.upilibrary.services.ValidateVpaIntentService;
import com.google.zxing.client.android.Intents;
import com.jaldelor.upilibrary.UpiTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.State;

/** Scan and Pay (drawer "Merchant Payments"): a shop's UPI QR scanned opens the payment to the shop, its UPI ID verified with the bank. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndPayActivityTest extends UpiTestBase {

    @Test
    public void shopsQrOpensItsVerifiedPayment() throws Exception {
        onboard();
        String[] shop = State.MERCHANTS[1];
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);   // as the user allows
        Activity scan = build(ScanAndPayActivity.class, tap(upay, 14, 0));
        ShadowActivity.IntentForResult scanner = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK,   // the camera read the shop's QR
                new Intent().putExtra(Intents.Scan.RESULT, "upi://pay?pa=" + State.vpa(shop) + "&pn=Corner%20Grocery&am=120&tr=QR1"));
        idle(100);

        FragmentActivity send = build(SendMoneyActivity.class, opened(scan, SendMoneyActivity.class, 1000));
        until(() -> form(send) != null);
        View form = form(send);
        assertEquals(State.vpa(shop), ((EditText) form.findViewById(R.id.input_vpa_name_temp)).getText().toString());
        assertEquals("120", ((EditText) form.findViewById(R.id.input_amount)).getText().toString());
        runServices(ValidateVpaIntentService.class);   // the QR's UPI ID verified with the bank
        until(() -> shows(form, "Corner Grocery"));   // the shop's name, as its bank knows it
    }

    private static View form(FragmentActivity send) {
        for (Fragment f : send.getSupportFragmentManager().getFragments())
            if (f instanceof AddPayeeFragment && f.getView() != null) return f.getView();
        return null;
    }
}
