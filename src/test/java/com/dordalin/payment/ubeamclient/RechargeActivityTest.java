package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.State;

/**
 * A phone recharge and a bill paid from the wallet by tapping Pay on the payment step; after the
 * recharge the next payment step shows the wallet's new balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class RechargeActivityTest extends PaymentsTestBase {

    /** The wallet's page of screen's payment step shows balance; returns its title, naming the page. */
    private String wallet(ActivityController<RechargeActivity> screen, String balance) throws Exception {
        waitFor(screen.get(), SelectPaymentMethodFragment.class);
        idle(300);
        String title = screen.get().getString(R.string.wallet_title);
        assertEquals(balance, ((TextView) page(screen.get().findViewById(R.id.container), title).findViewById(R.id.cardNumber)).getText().toString().trim());
        return title;
    }

    @Test
    public void rechargeAndBillPaidFromTheWallet() throws Exception {
        loadWallet(home, "2000");
        ActivityController<RechargeActivity> screen = rechargeFromHome("9876543210", "149");
        State.Txn txn = pay(screen, wallet(screen, "\u20B92000.00"), null);
        assertEquals("success", txn.status);
        assertEquals(149, txn.amount, 0.0);
        assertEquals("9876543210", txn.other);
        statusPushed(txn);

        // Back from the payment to the history; its drawer's Electricity: a consumer number short
        // of the biller's format shows the biller's help text, then the bill for 123456 is fetched and paid.
        payment.onBackPressed();   // the phone's Back
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                opened(payment, TransactionHistoryActivity.class, 1000)).setup().get();
        screen = billers(history);
        assertEquals(State.BILLERS[0][3], String.valueOf(fetch(screen, "12345").getError()));   // City Power's
        screen = bill(screen, "123456");
        double billed = waitFor(screen.get(), SelectPaymentMethodFragment.class).getArguments().getDouble("payAmount");
        txn = pay(screen, wallet(screen, "\u20B91851.00"), null);
        assertEquals("success", txn.status);
        assertEquals(billed, txn.amount, 0.0);
        assertEquals("123456", txn.other);
    }
}
