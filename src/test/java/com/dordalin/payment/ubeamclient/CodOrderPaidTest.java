package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;


import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.MerchantTransactionsFragment;
import com.dordalin.payment.ubeamclient.view.FloatLabelEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/**
 * A cash-on-delivery order: the merchant's SMS, admitted by the senders the sync gave and read
 * with the merchant's order config, becomes an order in the COD tab, which home's COD suggestion
 * opens and the user pays from the wallet; the fee the synced merchant rules give is charged with it.
 * The payment's detail in the history resends its status.
 */
@RunWith(RobolectricTestRunner.class)
public class CodOrderPaidTest extends ShellTestBase {

    @Test
    public void merchantsSmsBecomesAnOrderPaidFromTheWallet() throws Exception {
        UPay home = home();
        loadWallet(home, "1000");
        sync(home);   // the merchants' senders and order configs

        smsFrom("VM-GROCER", "Order 5521 is on its way. Pay Rs 500 on delivery");   // the merchant's SMS
        assertEquals("500", order().getSmsCapturedData().get("amount"));
        assertEquals(1, shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());

        // Home, synced again, suggests the order: its Details opens the COD orders on their COD tab.
        sync(home);
        View cod = suggestion(home, "Check your COD order");
        while (next(home) != null) ;
        cod.findViewById(R.id.txn_transfer_more_button).performClick();
        Intent details = next(home);
        assertEquals(CODOrderActivity.class.getName(), name(details));
        assertEquals(1, details.getIntExtra("child_position", -1));
        Activity orders = Robolectric.buildActivity(CODOrderActivity.class, details).setup().get();
        View row = firstCodOrder(orders);
        FloatLabelEditText amount = row.findViewWithTag("amount");
        amount.getEditText().setText("");
        amount.getEditText().onEditorAction(EditorInfo.IME_ACTION_GO);   // the keyboard's Pay key
        assertEquals(orders.getString(R.string.f_recharge_dth_invalid_amount), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        row.findViewById(R.id.btn_cod_pay).performClick();
        assertEquals(orders.getString(R.string.f_recharge_dth_invalid_amount), ShadowToast.getTextOfLatestToast());
        assertNull(opened(orders, CODPaymentActivity.class, 200));
        amount.getEditText().setText("500");
        row.findViewById(R.id.btn_cod_pay).performClick();

        Activity payment = Robolectric.buildActivity(CODPaymentActivity.class, opened(orders, CODPaymentActivity.class, 1000)).setup()
                .recreate().get();   // the phone turned on the payment step
        idle(300);
        page(payment.getWindow().getDecorView(), payment.getString(R.string.wallet_title)).findViewById(R.id.buttonPayOnline).performClick();
        Activity paying = Robolectric.buildActivity(OnlinePaymentActivity.class, opened(payment, OnlinePaymentActivity.class, 1000)).setup().get();
        State.Txn txn = null;
        for (int i = 0; i < 400 && txn == null; i++) {
            idle(50);
            synchronized (backend.state) {
                for (State.Txn t : backend.state.txns) if (t.merchantId == 2) txn = t;
            }
        }
        synchronized (backend.state) {
            assertEquals(500.0, txn.amount, 0.0);
            assertEquals(5.0, txn.fee, 0.0);   // the synced rule: 1% of the amount
            assertEquals("success", txn.status);
            assertEquals(1000 - 500 - 5.0, backend.state.userByMsisdn(NUMBER).wallet, 0.0);
        }
        String ref = txn.ref;
        for (int i = 0; i < 400 && !ref.equals(order().getDisplayTransactionId()); i++) idle(50);
        assertEquals(ref, order().getDisplayTransactionId());   // the order holds its payment

        // Back from the payment, the history's payments tab lists it; its detail's Resend status opens the status page.
        paying.onBackPressed();   // the phone's Back
        FragmentActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class, opened(paying, TransactionHistoryActivity.class, 1000)).setup().get();
        ListView payments = null;
        for (int i = 0; i < 200 && (payments == null || payments.getCount() == 0); i++, idle(50))
            for (Fragment tab : history.getSupportFragmentManager().getFragments())
                if (tab instanceof MerchantTransactionsFragment && tab.isVisible()) payments = ((ListFragment) tab.getChildFragmentManager().getFragments().get(0)).getListView();
        payments.performItemClick(null, 0, payments.getAdapter().getItemId(0));
        Activity detail = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class, opened(history, IndividualTransactionHistoryActivity.class, 1000)).setup().get();
        for (int i = 0; i < 200 && !shows(detail.getWindow().getDecorView(), ref); i++) idle(50);
        detail.findViewById(R.id.f_nav_it_tag_resend_transaction).performClick();
        Activity resend = Robolectric.buildActivity(ResendTransactionStatusActivity.class, opened(detail, ResendTransactionStatusActivity.class, 1000)).setup().get();
        for (int i = 0; i < 200 && resend.findViewById(R.id.webview_resend_transaction) == null; i++) idle(50);
        assertEquals(backend.url() + "/server/customer/resend_transaction?msisdn=" + NUMBER + "&refid=" + ref,
                shadowOf((WebView) resend.findViewById(R.id.webview_resend_transaction)).getLastLoadedUrl());
        assertTrue(served(resend.findViewById(R.id.webview_resend_transaction)).contains("Paid Rs 500.00 to Corner Grocery"));
    }

    private static CODOrderModel order() {
        return new Select().from(CODOrderModel.class).where("primaryId = ?", "5521").executeSingle();
    }
}
