package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ScanAndPayActivity;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.google.zxing.client.android.Intents;
import com.jaldelor.upilibrary.services.ValidateVpaIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.State;

/** Scan and Pay (home's drawer, for a user with a UPI account): a shop's scanned UPI QR is paid from the UPI account. */
@RunWith(RobolectricTestRunner.class)
public class UpiScanAndPayTest extends UpiTestBase {

    @Test
    public void shopsUpiQrIsPaid() throws Exception {
        State.Account mine = onboard();
        String[] shop = State.MERCHANTS[1];
        State.Account shops = state.accountByVpa(State.vpa(shop));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        ScanAndPayActivity scan = build(ScanAndPayActivity.class, tap(upay, 14, 0));
        Intent scanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The camera reads the shop's QR.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT,
                "upi://pay?pa=" + State.vpa(shop) + "&pn=Corner%20Grocery&am=120.50&tr=QR1"));
        SendMoneyActivity sendMoney = build(SendMoneyActivity.class, opened(scan, SendMoneyActivity.class, 2000));
        until(() -> payeeForm(sendMoney) != null);
        View form = payeeForm(sendMoney);
        // The form verifies the scanned UPI ID with the bank by itself and shows the shop's name.
        runService(ValidateVpaIntentService.class);
        EditText name = form.findViewById(R.id.input_vpa_nick_name_temp);
        until(() -> name.getText().length() > 0);
        assertEquals(shop[1], name.getText().toString());
        assertEquals(State.vpa(shop), ((EditText) form.findViewById(R.id.input_vpa_name_temp)).getText().toString());
        assertEquals("120.50", ((EditText) form.findViewById(R.id.input_amount)).getText().toString());

        pay(form, "120.50", UPI_PIN);

        assertEquals(10000 - 120.5, mine.balance, 0.001);
        assertEquals(120.5, shops.balance, 0.001);
    }
}
