package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Bharat QR data as the scanner hands it to ScanAndPayActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentDataParserTest {

    /** Merchant template 26 (id M1234, amount), category 52, limit 54 = 100, name 59, bill 62. */
    private static String qr(String merchantAmount) {
        String merchant = "0105M1234" + "02" + String.format("%02d", merchantAmount.length()) + merchantAmount;
        return "000201" + "26" + String.format("%02d", merchant.length()) + merchant
                + "52045411" + "5403100" + "5911Corner Shop" + "62090805B0001";
    }

    @Test
    public void merchantQrGivesThePayment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentDataParser parser = new PaymentDataParser(qr("80"), activity);

        assertTrue(parser.parse());
        assertEquals("M1234", parser.getMerchantId());
        assertEquals("Corner Shop", parser.getMerchantName());
        assertEquals(80.0, parser.getBillAmount(), 0.0);
        assertEquals(100.0, parser.getMaxAmount(), 0.0);
        assertTrue(parser.isComplete());
        assertFalse(parser.isMasked());
    }

    @Test
    public void amountAboveTheMerchantLimitIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(new PaymentDataParser(qr("150"), activity).parse());
        assertTrue(activity.isFinishing());
        assertEquals("mam can't be more than am!", ShadowToast.getTextOfLatestToast());
    }
}
