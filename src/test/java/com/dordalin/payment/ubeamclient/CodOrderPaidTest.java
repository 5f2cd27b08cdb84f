package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.CodOrderListFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.payment.ubeamclient.view.FloatLabelEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODConfigModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubs.server.State;

/**
 * A cash-on-delivery order paid from the COD tab of the pending-bills screen (drawer entry 4): the
 * sync stores the merchant's order config and the merchant fee rules, the order its SMS left is
 * paid online, and the fee the rules give is charged with it.
 */
@RunWith(RobolectricTestRunner.class)
public class CodOrderPaidTest extends PaymentsTestBase {

    private Activity orders;

    @Before
    public void sync() throws Exception {
        Thread sync = new Thread(() -> new AccountSyncManager(RuntimeEnvironment.getApplication()).performSync(null, null, new Bundle()));
        sync.start();
        waitFor(() -> !sync.isAlive());
    }

    /** The order the merchant's SMS "Order 5521 ... Rs 500" leaves under the synced config, shown in the COD tab; returns its row. */
    private View orderRow() {
        CODConfigModel config = new Select().from(CODConfigModel.class).where("merchantId = ?", 2).executeSingle();
        CODOrderModel order = new CODOrderModel();
        order.setConfigModel(config);
        order.setMerchantId(2);
        order.setPrimaryId("5521");
        Map<String, String> captured = new HashMap<>();
        captured.put("order", "5521");
        captured.put("amount", "500");
        order.setSmsCapturedData(captured);
        order.setAmount(500);
        order.setReceivedAt(System.currentTimeMillis());
        order.save();

        orders = Robolectric.buildActivity(CODOrderActivity.class, new Intent().putExtra("child_position", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment codTab = null;
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments())
            if (f instanceof CodOrderListFragment) codTab = f;
        RecyclerView list = codTab.getView().findViewById(R.id.cod_recycle_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void codOrderPaidWithTheMerchantFee() throws Exception {
        orderRow().findViewById(R.id.btn_cod_pay).performClick();

        Intent started = shadowOf(orders).getNextStartedActivity();
        assertEquals(CODPaymentActivity.class.getName(), started.getComponent().getClassName());
        CODPaymentActivity payment = Robolectric.buildActivity(CODPaymentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payment.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SelectPaymentMethodFragment);
        payment.requestPayment(500, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode.ONLINE);
        Intent pay = shadowOf(payment).getNextStartedActivity();
        assertEquals(OnlinePaymentActivity.class.getName(), pay.getComponent().getClassName());
        Robolectric.buildActivity(OnlinePaymentActivity.class, pay).setup();

        waitFor(this::paymentRecorded);
        State.Txn txn;
        synchronized (backend.state) {
            txn = backend.state.txns.get(0);
            assertEquals(2, txn.merchantId);
            assertEquals(500.0, txn.amount, 0.0);
            assertEquals(5.0, txn.fee, 0.0);   // the synced rule: 1% of the amount
            assertEquals("success", txn.status);
            assertEquals(5000 - 500 - 5.0, user.wallet, 0.0);
        }
        waitFor(() -> txn.ref.equals(new Select().from(CODOrderModel.class).where("primaryId = ?", "5521")
                .<CODOrderModel>executeSingle().getDisplayTransactionId()));   // the order holds its payment
    }

    @Test
    public void emptyAmountIsRefused() {
        View row = orderRow();
        ((FloatLabelEditText) row.findViewWithTag("amount")).getEditText().setText("");
        row.findViewById(R.id.btn_cod_pay).performClick();

        assertEquals(orders.getString(R.string.f_recharge_dth_invalid_amount), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
