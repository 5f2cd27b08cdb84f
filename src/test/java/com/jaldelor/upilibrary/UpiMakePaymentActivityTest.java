package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jaldelor.upilibrary.ui.UpiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.State;
import upi.library.helper.KeyManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpiMakePaymentActivityTest extends UpiTestBase {

    @Test
    public void payingAVpaMovesTheAmountAndReturnsTheBankReply() throws Exception {
        State.Account payer = customer(MOBILE, "asha@upay", "1234");
        State.Account payee = customer("9123456789", "ravi@upay", "4321");
        new KeyManager().initialize(null, "initial", "com.example.psp", MOBILE, DEVICE);
        String txnId = UpiUtils.generateTransactionId();
        Intent i = upiIntent(UpiMakePaymentActivity.class);
        i.putExtra("payerviraddr", "asha@upay");
        i.putExtra("payeeviraddr", "ravi@upay");
        i.putExtra("amount", "250.00");
        i.putExtra("pay_txnid", txnId);
        i.putExtra("fromacc", payer.no);
        i.putExtra("pinlength", "4");
        i.putExtra("input_type_mpin_otp", "M");
        i.putExtra("isP2p", "Y");
        i.putExtra("key", KEK);
        i.putExtra("dekkey", i.getStringExtra("UPI_DEK"));
        putChecks(i, "asha@upay", "ravi@upay", txnId, "250.00");
        UpiMakePaymentActivity screen = Robolectric.buildActivity(UpiMakePaymentActivity.class, i).setup().get();

        enterPin(screen, "1234");

        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("000", shadowOf(screen).getResultIntent().getStringExtra("rescCode"));
        assertEquals(9750.0, payer.balance, 0.001);
        assertEquals(10250.0, payee.balance, 0.001);
    }
}
