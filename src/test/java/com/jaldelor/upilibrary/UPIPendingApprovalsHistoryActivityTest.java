package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.State;
import upi.library.helper.KeyManager;

/** The payer's pending collect requests: listed, opened, approved or declined with the UPI PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPIPendingApprovalsHistoryActivityTest extends UpiTestBase {

    private State.Account payer, payee;
    private State.Collect collect;

    /** Ravi asked Asha for 300; Asha opens her pending requests and the first one. */
    private UPIRequestMoneyDetailActivity openRequest() throws Exception {
        payer = customer(MOBILE, "asha@upay", "1234");
        payee = customer("9123456789", "ravi@upay", "4321");
        collect = new State.Collect();
        collect.txnId = com.jaldelor.upilibrary.ui.UpiUtils.generateTransactionId();
        collect.payer = "asha@upay";
        collect.payee = "ravi@upay";
        collect.payeeName = "Ravi";
        collect.amount = 300;
        collect.note = "dinner";
        collect.expires = System.currentTimeMillis() + 3600000;
        state.collects.add(collect);
        new KeyManager().initialize(null, "initial", "com.example.upiapp", MOBILE, DEVICE);
        Intent i = upiIntent(UPIPendingApprovalsHistoryActivity.class);
        i.putExtra("UPI_VPA", "asha@upay");
        UPIPendingApprovalsHistoryActivity list = Robolectric.buildActivity(UPIPendingApprovalsHistoryActivity.class, i).setup().get();
        RecyclerView rows = list.findViewById(UpiViewIds.txn_list);
        await(() -> rows.getAdapter() != null && rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(UpiViewIds.content) != null);
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(UPIRequestMoneyDetailActivity.class, detail).setup().get();
    }

    @Test
    public void approvingPaysTheRequester() throws Exception {
        UPIRequestMoneyDetailActivity detail = openRequest();

        detail.findViewById(R.id.approve).performClick();
        enterPin(detail, "1234");

        await(detail::isFinishing);
        assertEquals("APPROVED", collect.status);
        assertEquals(9700.0, payer.balance, 0.001);
        assertEquals(10300.0, payee.balance, 0.001);
    }

    @Test
    public void decliningMovesNoMoney() throws Exception {
        UPIRequestMoneyDetailActivity detail = openRequest();

        detail.findViewById(R.id.decline).performClick();
        enterPin(detail, "1234");

        await(detail::isFinishing);
        assertEquals("DECLINED", collect.status);
        assertEquals(10000.0, payer.balance, 0.001);
    }
}
