package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.State;

/**
 * A recharge paid online by card; the history lists it and opens its detail (resend status is a
 * merchant payment's: CodOrderPaidTest). It and a data card recharge are repeated from their details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class HistoryTest extends AccountsTestBase {

    @Test
    public void cardPaymentIsListedWithItsDetail() throws Exception {
        addCard();
        ActivityController<RechargeActivity> screen = rechargeFromHome("9876543210", "149");
        State.Txn txn = pay(screen, "1111", "123");
        assertEquals("success", txn.status);
        assertEquals(149, txn.amount, 0.0);
        statusPushed(txn, Map.of("rechargePacks", "[{\"desc\":\"Talktime\"}]"));

        // Back from the payment: the history lists it; its row opens the detail.
        FragmentActivity detail = paymentInHistory(row -> assertTrue(shows(row, "\u20B9149.00") && shows(row, "Airtel Prepaid")));
        waitFor(() -> detail.findViewById(R.id.f_nav_it_tag_resend_transaction) != null);
        assertTrue(shows(detail.getWindow().getDecorView(), txn.ref));
        assertTrue(shows(detail.getWindow().getDecorView(), "9876543210"));
        // Its status push listed the pack by description alone; repeat opens the form again with the amount.
        tap(detail.findViewById(R.id.f_nav_it_tag_tidcontact));
        ActivityController<RechargeActivity> again = Robolectric.buildActivity(RechargeActivity.class, opened(detail, RechargeActivity.class, 1000)).setup();
        idle(300);
        assertEquals("149", ((EditText) again.get().findViewById(R.id.Et_amount_recharge)).getText().toString());
        again.pause().stop();   // left for the drawer

        // A data card recharge, whose status push lists its pack by description alone; its
        // detail's repeat opens the data card form again with the amount.
        sync(home);   // fetches the billers
        BaseDrawerActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class, tap(home, 7, 0)).setup().get();
        ActivityController<RechargeActivity> datacard = Robolectric.buildActivity(RechargeActivity.class,
                tap(history, 2, BillerDetail.getAllBillerNames().indexOf("Datacard"))).setup();
        idle(300);
        ((EditText) datacard.get().findViewById(R.id.actv_recharge)).setText("9876543210");
        waitFor(() -> datacard.get().findViewById(R.id.f_recharge_mobile_progressBar).getVisibility() != View.VISIBLE);
        ((EditText) datacard.get().findViewById(R.id.Et_amount_recharge)).setText("98");
        tap(datacard.get().findViewById(R.id.btn_proceed_recharge));
        State.Txn packed = pay(datacard, "1111", "123");
        statusPushed(packed, Map.of("rechargePacks", "[{\"desc\":\"1 GB\"}]"));
        FragmentActivity repeated = paymentInHistory(row -> assertTrue(shows(row, "\u20B998.00")));
        tap(repeated.findViewById(R.id.f_nav_it_tag_tidcontact));
        RechargeActivity repeat = Robolectric.buildActivity(RechargeActivity.class, opened(repeated, RechargeActivity.class, 1000)).setup().get();
        idle(300);
        assertEquals("98", ((EditText) repeat.findViewById(R.id.Et_amount_recharge)).getText().toString());
    }
}
