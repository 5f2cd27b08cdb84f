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

/** Scan and Pay (home's drawer, for a user with a UPI account): a scanned UPI QR is paid from the UPI account. */
@RunWith(RobolectricTestRunner.class)
public class UpiScanAndPayTest extends UpiTestBase {

    @Test
    public void scannedUpiQrIsPaid() throws Exception {
        State.Account mine = onboard();
        State.Account ravi = otherParty("9123456780", "Ravi Kumar", "ravi@upay");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        ScanAndPayActivity scan = build(ScanAndPayActivity.class, tap(upay, 14, 0));
        Intent scanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The camera reads Ravi's QR.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "upi://pay?pa=ravi@upay&pn=Ravi%20Kumar&am=120.50"));
        SendMoneyActivity sendMoney = build(SendMoneyActivity.class, opened(scan, SendMoneyActivity.class, 2000));
        until(() -> payeeForm(sendMoney) != null);
        idle(1000);
        View form = payeeForm(sendMoney);
        // The form shows the scanned UPI ID and amount; the user keeps "UPI ID" chosen and verifies it.
        assertEquals("ravi@upay", ((EditText) form.findViewById(R.id.input_vpa_name_temp)).getText().toString());
        assertEquals("120.50", ((EditText) form.findViewById(R.id.input_amount)).getText().toString());
        form.findViewById(R.id.radio_upi_option).performClick();
        form.findViewById(R.id.verify_tv_new).performClick();
        runService(ValidateVpaIntentService.class);

        pay(form, "120.50", UPI_PIN);

        assertEquals(10000 - 120.5, mine.balance, 0.001);
        assertEquals(10000 + 120.5, ravi.balance, 0.001);
    }
}
