package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.ResendTransactionStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.State;

/** A recharge paid online by card; the history lists it, opens its detail and its resend-status page. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AccountsTestBase {

    @Test
    public void cardPaymentIsListedWithItsDetailAndResendStatus() throws Exception {
        addCard();
        ActivityController<RechargeActivity> screen = rechargeFromHome("9876543210", "149");
        State.Txn txn = pay(screen, "1111", "123");
        assertEquals("success", txn.status);
        assertEquals(149, txn.amount, 0.0);

        // Back from the payment: the history lists it; its row opens the detail.
        FragmentActivity detail = paymentInHistory(row -> assertTrue(shows(row, "\u20B9149.00") && shows(row, "Airtel Prepaid")));
        waitFor(() -> detail.findViewById(R.id.f_nav_it_tag_resend_transaction) != null);
        assertTrue(shows(detail.getWindow().getDecorView(), txn.ref));
        assertTrue(shows(detail.getWindow().getDecorView(), "9876543210"));

        detail.findViewById(R.id.f_nav_it_tag_resend_transaction).performClick();
        FragmentActivity resend = Robolectric.buildActivity(ResendTransactionStatusActivity.class,
                opened(detail, ResendTransactionStatusActivity.class, 1000)).setup().get();
        waitFor(() -> resend.findViewById(R.id.webview_resend_transaction) != null);
        assertEquals(backend.url() + "/server/customer/resend_transaction?msisdn=" + NUMBER + "&refid=" + txn.ref,
                shadowOf((WebView) resend.findViewById(R.id.webview_resend_transaction)).getLastLoadedUrl());
    }
}
