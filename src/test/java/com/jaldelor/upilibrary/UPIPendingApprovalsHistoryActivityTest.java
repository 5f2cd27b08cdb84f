package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.ubeamclient.CODOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.State;

/** Requests others raised on the user's UPI ID: listed under pending approvals (who asks, the amount, valid until when), approved (paid) or declined with the UPI PIN. */
@RunWith(RobolectricTestRunner.class)
public class UPIPendingApprovalsHistoryActivityTest extends UpiTestBase {

    /** Ravi asks the user's UPI ID for amount (Ravi's bank, another PSP, raises the collect). */
    private State.Collect requestFrom(String payee, double amount) {
        State.Collect c = new State.Collect();
        c.txnId = "HDF" + java.util.UUID.randomUUID().toString().replace("-", ""); // Ravi's bank's own id
        c.payer = VPA;
        c.payee = payee;
        c.payeeName = "Ravi Kumar";
        c.amount = amount;
        c.note = "dinner";
        c.expires = System.currentTimeMillis() + 3600000;
        state.collects.add(c);
        return c;
    }

    /** Pending approvals (home's drawer, its tab): the list screen, its row read, then the request tapped; returns its screen. */
    private UPIRequestMoneyDetailActivity open(State.Collect asked) throws Exception {
        CODOrderActivity pending = build(CODOrderActivity.class, tap(upay, 4));
        ViewPager tabs = find(pending.getWindow().getDecorView(), -1, ViewPager.class);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        tabs.setCurrentItem(2);
        Intent listIntent = openedForResult(pending, UPIPendingApprovalsHistoryActivity.class);
        UPIPendingApprovalsHistoryActivity list = build(UPIPendingApprovalsHistoryActivity.class, listIntent);
        RecyclerView rows = list.findViewById(UpiViewIds.txn_list);
        until(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            row.performClick();
            Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
            if (!asked.txnId.equals(detail.getStringExtra("txnId"))) continue;
            // who asks, for how much, and until when
            assertEquals(asked.payee, text(row, UpiViewIds.mobile_number));
            assertEquals(asked.payeeName, text(row, UpiViewIds.id));
            assertEquals(String.format("Asked for \u20b9%.2f and valid upto %s", asked.amount, new SimpleDateFormat("E, MMM dd hh:mm:ss a").format(new Date(asked.expires))),
                    text(row, UpiViewIds.content));
            return build(UPIRequestMoneyDetailActivity.class, detail);
        }
        throw new AssertionError("request " + asked.txnId + " is not listed");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void approvedRequestIsPaidAndDeclinedOneIsNot() throws Exception {
        State.Account mine = onboard();
        State.Account ravi = otherParty("9123456780", "Ravi Kumar", "ravi@hdfcbank");
        State.Collect dinner = requestFrom("ravi@hdfcbank", 300), taxi = requestFrom("ravi@hdfcbank", 80);
        runSync(); // the sync home asked for once the PIN was set

        UPIRequestMoneyDetailActivity detail = open(dinner);
        detail.findViewById(R.id.approve).performClick();
        enterPin(detail, UPI_PIN);
        until(() -> "APPROVED".equals(dinner.status));

        detail = open(taxi);
        detail.findViewById(R.id.decline).performClick();
        enterPin(detail, UPI_PIN);
        until(() -> "DECLINED".equals(taxi.status));

        assertEquals(10000 - 300, mine.balance, 0.001);
        assertEquals(10000 + 300, ravi.balance, 0.001);

        // nothing is left pending: the list says so in the bank's words
        CODOrderActivity pending = build(CODOrderActivity.class, tap(upay, 4));
        ViewPager tabs = find(pending.getWindow().getDecorView(), -1, ViewPager.class);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        tabs.setCurrentItem(2);
        UPIPendingApprovalsHistoryActivity list = build(UPIPendingApprovalsHistoryActivity.class, openedForResult(pending, UPIPendingApprovalsHistoryActivity.class));
        TextView empty = list.findViewById(UpiViewIds.empty_view);
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No pending approvals (067)", empty.getText().toString());
    }
}
