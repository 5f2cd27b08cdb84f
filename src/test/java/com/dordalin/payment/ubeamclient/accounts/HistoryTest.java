package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.ResendTransactionStatusActivity;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.fragment.UtilitiesTransactionsFragment;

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

        // Back from the payment: the history, its list holding the payment.
        payment.findViewById(R.id.buttonGoBack).performClick();
        FragmentActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                opened(payment, TransactionHistoryActivity.class, 1000)).setup().get();
        waitFor(() -> list(history) != null && list(history).getCount() > 0);
        ListView list = list(history);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertTrue(textOnScreen(list.getChildAt(0), "\u20B9149.00") && textOnScreen(list.getChildAt(0), "Airtel Prepaid"));
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));

        FragmentActivity detail = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class,
                opened(history, IndividualTransactionHistoryActivity.class, 1000)).setup().get();
        waitFor(() -> detail.findViewById(R.id.f_nav_it_tag_resend_transaction) != null);
        assertTrue(textOnScreen(detail.getWindow().getDecorView(), txn.ref));
        assertTrue(textOnScreen(detail.getWindow().getDecorView(), "9876543210"));

        detail.findViewById(R.id.f_nav_it_tag_resend_transaction).performClick();
        FragmentActivity resend = Robolectric.buildActivity(ResendTransactionStatusActivity.class,
                opened(detail, ResendTransactionStatusActivity.class, 1000)).setup().get();
        waitFor(() -> resend.findViewById(R.id.webview_resend_transaction) != null);
        assertEquals(backend.url() + "/server/customer/resend_transaction?msisdn=" + NUMBER + "&refid=" + txn.ref,
                shadowOf((WebView) resend.findViewById(R.id.webview_resend_transaction)).getLastLoadedUrl());
    }

    /** The list of the history's recharge and bills tab, the one the history opens on after a recharge. */
    private static ListView list(FragmentActivity history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments())
            if (f instanceof UtilitiesTransactionsFragment)
                for (Fragment child : f.getChildFragmentManager().getFragments())
                    if (child instanceof ListFragment && child.getView() != null) return ((ListFragment) child).getListView();
        return null;
    }

    static boolean textOnScreen(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (textOnScreen(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
