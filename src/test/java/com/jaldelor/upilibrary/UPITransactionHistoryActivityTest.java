package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jaldelor.upilibrary.ui.UpiUtils;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPITransactionHistoryActivityTest extends UpiTestBase {

    @Test
    public void historyReturnsTheCustomersUpiPayments() throws Exception {
        State.Account a = customer(MOBILE, "asha@upay", "1234");
        State.User u = new State.User();
        u.id = state.id();
        u.msisdn = MOBILE;
        state.users.put(MOBILE, u);
        State.Txn t = state.record(u.id, 1, 250, "ravi@upay", "success");
        t.upiId = UpiUtils.generateTransactionId();
        t.otherName = "Ravi";
        t.accountId = a.id;
        Intent i = upiIntent(UPITransactionHistoryActivity.class);
        i.putExtra("startDate", System.currentTimeMillis() - 86400000L);
        i.putExtra("endDate", System.currentTimeMillis());
        i.putExtra("txnCount", 10);
        UPITransactionHistoryActivity screen = Robolectric.buildActivity(UPITransactionHistoryActivity.class, i).setup().get();

        await(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<String> list = shadowOf(screen).getResultIntent().getStringArrayListExtra("trxList");
        assertEquals(1, list.size());
        JSONObject row = new JSONObject(list.get(0));
        assertEquals("250.00", row.getString("amount"));
        assertEquals("ravi@upay", row.getString("payeeVirAddr"));
        assertEquals(t.upiId, row.getString("txnId"));
    }

    /** Apply in the filter dialog fetches again (it used to fail: the dialog had no target fragment). */
    @Test
    public void filterApplyFetchesAgain() throws Exception {
        State.Account a = customer(MOBILE, "asha@upay", "1234");
        State.User u = new State.User();
        u.id = state.id();
        u.msisdn = MOBILE;
        state.users.put(MOBILE, u);
        Intent i = upiIntent(UPITransactionHistoryActivity.class);
        i.putExtra("startDate", System.currentTimeMillis() - 86400000L);
        i.putExtra("endDate", System.currentTimeMillis());
        i.putExtra("txnCount", 10);
        UPITransactionHistoryActivity screen = Robolectric.buildActivity(UPITransactionHistoryActivity.class, i).setup().get();
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        State.Txn t = state.record(u.id, 1, 80, "ravi@upay", "success");
        t.upiId = UpiUtils.generateTransactionId();
        t.accountId = a.id;

        screen.findViewById(UpiViewIds.transaction_filter).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment filter = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("fragment_transaction_filter");
        filter.getView().findViewById(UpiViewIds.apply).performClick();

        await(screen::isFinishing);
        assertEquals(1, shadowOf(screen).getResultIntent().getStringArrayListExtra("trxList").size());
    }
}
