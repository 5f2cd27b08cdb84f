package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.CODOrderActivity;
import com.dordalin.payment.ubeamclient.CODPaymentActivity;
import com.dordalin.payment.ubeamclient.OnlinePaymentActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.State;

/**
 * Online payments by UPI, from the UPI account that the payment step offers, with the UPI PIN: a
 * recharge, then the merchant's cash-on-delivery orders; the page the app shows after the bank's
 * reply leads to the gateway's terminate URL, where the app records the payment's result.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiOnlinePaymentTest extends UpiTestBase {

    @Test
    public void rechargeAndCodOrdersArePaidByUpi() throws Exception {
        State.Account mine = onboard();
        sync(upay);   // the sync home asks for: the merchants, their fees and order configs
        upay.findViewById(R.id.recharge_bill_layout).performClick();
        RechargeActivity recharge = build(RechargeActivity.class, opened(upay, RechargeActivity.class, 1000));
        idle(300);
        ((EditText) recharge.findViewById(R.id.actv_recharge)).setText("9876543210");
        until(() -> recharge.findViewById(R.id.f_recharge_mobile_progressBar).getVisibility() != View.VISIBLE);   // mobile_circle names the operator and circle
        ((EditText) recharge.findViewById(R.id.Et_amount_recharge)).setText("149");
        recharge.findViewById(R.id.btn_proceed_recharge).performClick();
        waitFor(recharge, SelectPaymentMethodFragment.class);
        idle(300);
        // The payment step's page of the UPI account, and its Pay.
        upiPage(recharge.findViewById(R.id.container)).findViewById(R.id.buttonGenericPay).performClick();
        upiPayment(build(OnlinePaymentActivity.class, opened(recharge, OnlinePaymentActivity.class, 3000)), UPI_PIN);
        assertEquals(10000 - 149, mine.balance, 0.001);

        // The merchant's SMS, read with the order config the sync gave, becomes an order in the COD tab.
        smsFrom("VM-GROCER", "Order 5521 is on its way. Pay Rs 240 on delivery");
        assertEquals(TransactionStatus.success, payCod("5521", UPI_PIN));
        assertEquals(10000 - 149 - 240 - 2, mine.balance, 0.001);   // with the synced merchant fee, 1% in whole rupees as the app sends it
        assertNull("a paid order stays in the COD tab", codRow("5521"));

        smsFrom("VM-GROCER", "Order 5522 is on its way. Pay Rs 90 on delivery");
        assertEquals(TransactionStatus.failed, payCod("5522", "1357"));   // a wrong UPI PIN: refused by the bank
        assertEquals(10000 - 149 - 240 - 2, mine.balance, 0.001);
        assertTrue("the refused order is not offered for payment again", codRow("5522").findViewById(R.id.btn_cod_pay).isShown());
    }

    /** The order's Pay in the COD tab, paid from the UPI account with pin; returns the status the app records for it. */
    private TransactionStatus payCod(String orderId, String pin) throws Exception {
        View row = codRow(orderId);
        Activity orders = (Activity) row.getContext();
        row.findViewById(R.id.btn_cod_pay).performClick();
        Activity payment = build(CODPaymentActivity.class, opened(orders, CODPaymentActivity.class, 3000));
        until(() -> upiPage(payment.getWindow().getDecorView()) != null);
        upiPage(payment.getWindow().getDecorView()).findViewById(R.id.buttonPayOnline).performClick();
        Activity online = build(OnlinePaymentActivity.class, opened(payment, OnlinePaymentActivity.class, 3000));
        upiPayment(online, pin);
        followPage(online);
        String ref = order(orderId).getDisplayTransactionId();
        until(() -> TransactionModel.findByTransactionDisplayId(ref).getStatus() != TransactionStatus.pending);
        return TransactionModel.findByTransactionDisplayId(ref).getStatus();
    }

    /**
     * Plays the web view (Robolectric's loads nothing): the page the app loaded after the bank's
     * reply leads on to a URL; the app's client is handed it as a web view hands a page's navigation.
     */
    private static void followPage(Activity online) throws Exception {
        WebView web = find(online.getWindow().getDecorView(), -1, WebView.class);
        ShadowWebView shown = shadowOf(web);
        until(() -> lead(shown) != null);
        String to = lead(shown);
        if (!shown.getWebViewClient().shouldOverrideUrlLoading(web, to)) web.loadUrl(to);
        shown.getWebViewClient().onPageFinished(web, shown.getLastLoadedUrl());
    }

    /** Where the page last loaded (as the app loads it, Base64) leads on to, or null. */
    private static String lead(ShadowWebView shown) {
        if (shown.getLastLoadData() == null) return null;
        Matcher to = Pattern.compile("http-equiv=\"refresh\" content=\"0; url=([^\"]+)\"")
                .matcher(new String(Base64.decode(shown.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8));
        return to.find() ? to.group(1) : null;
    }

    /** The order's row in the COD tab (home's drawer, COD orders), or null. */
    private View codRow(String orderId) throws Exception {
        Activity orders = build(CODOrderActivity.class, tap(upay, 4));
        View row = firstCodOrder(orders);
        return row != null && shows(row, orderId) ? row : null;
    }

    private static CODOrderModel order(String orderId) {
        return new Select().from(CODOrderModel.class).where("primaryId = ?", orderId).executeSingle();
    }

    private static View upiPage(View v) {
        TextView title = v.findViewById(R.id.cardType);
        if (title != null && title.getText().toString().endsWith(" UPI")) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View page = upiPage(((ViewGroup) v).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }
}
