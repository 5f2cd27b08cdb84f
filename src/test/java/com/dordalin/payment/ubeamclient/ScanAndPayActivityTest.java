package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Scan and Pay (drawer "Merchant Payments"): the scanner's text becomes the payment form's data. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndPayActivityTest {

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        ActiveAndroid.initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AccountModel upi = new AccountModel();
        upi.setAccountId(1);
        upi.setAccountType(AccountMasterModel.AccountType.UPI);
        upi.setAccountPrimaryNumber("XXXXXX1234");
        upi.save();
    }

    private Activity scan(String contents) {
        Activity activity = Robolectric.buildActivity(ScanAndPayActivity.class, new Intent()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent scanner = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void upiQrOpensThePaymentForPayeeAndAmount() {
        Activity activity = scan("upi://pay?pa=shop@upay&pn=Corner%20Shop&am=120.50&tr=T1");

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("shop@upay", pay.getStringExtra("scan_pay_vpa"));
        assertEquals("120.50", pay.getStringExtra("scan_pay_amt"));
        assertEquals("T1", pay.getStringExtra("scan_pay_upi_txn_ref_id"));
        assertTrue(pay.getBooleanExtra("scan_pay_upi_qr_code", false));
    }

    @Test
    public void upiQrWithoutPayeeAddressIsRefused() {
        Activity activity = scan("upi://pay?pn=Corner%20Shop&am=120");

        assertEquals("Invalid QR Code!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
