package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.State;

/** A recharge paid online by card; the history lists it and opens its detail (resend status is a merchant payment's: CodOrderPaidTest). */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AccountsTestBase {

    @Test
    public void cardPaymentIsListedWithItsDetail() throws Exception {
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
    }
}
