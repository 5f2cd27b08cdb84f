package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.fragment.TransactionListFragment;
import com.dordalin.payment.ubeamclient.fragment.TransactionsListFragment;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.State;

/**
 * Send money to a UPI ID from the UPI account: each payment moves its amount with the note typed; an unknown UPI ID is refused;
 * one with a wrong UPI PIN is refused by the bank and stays failed in Send money's History after a sync, where the payee paid
 * twice is listed under Favorite.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiMakePaymentActivityTest extends UpiTestBase {

    @Test
    public void paymentsToAUpiIdMoveTheirAmounts() throws Exception {
        State.Account mine = onboard();
        State.Account ravi = otherParty("9123456780", "Ravi Kumar", "ravi@upay");

        View form = sendMoneyTo("nobody@upay");
        until(() -> "Beneficiary is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) form.findViewById(R.id.input_vpa_name_temp)).getText().toString());

        View toRavi = sendMoneyTo("ravi@upay");
        ((EditText) toRavi.findViewById(R.id.input_remarks)).setText("Rent for May");
        Intent reply = pay(toRavi, "150", UPI_PIN);
        assertEquals("000", reply.getStringExtra("rescCode"));
        assertTrue(state.txns.stream().anyMatch(t -> t.accountId == ravi.id && t.credit && "Rent for May".equals(t.remarks)));
        pay(sendMoneyTo("ravi@upay"), "275.50", UPI_PIN);

        assertEquals(10000 - 150 - 275.5, mine.balance, 0.001);
        assertEquals(10000 + 150 + 275.5, ravi.balance, 0.001);

        Intent refused = pay(sendMoneyTo("ravi@upay"), "60", "1357");   // a wrong UPI PIN
        assertNotEquals("000", refused.getStringExtra("rescCode"));
        until(() -> {   // the app hands the bank's answer to the backend
            synchronized (state) {
                return state.txns.stream().anyMatch(t -> t.amount == 60 && "failed".equals(t.status));
            }
        });
        assertEquals(10000 + 150 + 275.5, ravi.balance, 0.001);

        // Send money's History, synced from its menu.
        SendMoneyActivity sendMoney = build(SendMoneyActivity.class, tap(upay, 1));
        ViewPager tabs = find(sendMoney.getWindow().getDecorView(), -1, ViewPager.class);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        tabs.setCurrentItem(2);
        shadowOf(sendMoney).clickMenuItem(R.id.action_sync);
        runSync();
        until(() -> rows(sendMoney, TransactionListFragment.class).stream().anyMatch(r -> r.contains("\u20B960.0 ") && r.contains("Failed")));
        assertEquals(2, rows(sendMoney, TransactionListFragment.class).stream().filter(r -> r.contains("Successful")).count());
        tabs.setCurrentItem(1);
        until(() -> rows(sendMoney, TransactionsListFragment.class).stream().anyMatch(r -> r.contains("ravi@upay")));
    }

    /** The texts of each row the tab's list shows, after the database loads the app queued have run. */
    private static List<String> rows(SendMoneyActivity screen, Class<? extends Fragment> tab) {
        try {
            QueuedJobs.runAll();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        List<String> rows = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (!tab.isInstance(f) || f.getView() == null) continue;
            RecyclerView list = find(f.getView(), -1, RecyclerView.class);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i), new StringBuilder()).toString());
        }
        return rows;
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
