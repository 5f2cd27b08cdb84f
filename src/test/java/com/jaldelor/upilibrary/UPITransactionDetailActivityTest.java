package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** A UPI payment opened from history shows its details; feedback on it files a complaint at the bank. */
@RunWith(RobolectricTestRunner.class)
public class UPITransactionDetailActivityTest extends UpiTestBase {

    @Test
    public void feedbackOnAPaymentFilesAComplaint() throws Exception {
        onboard();
        otherParty("9123456780", "Ravi Kumar", "ravi@upay");
        String txnId = pay(sendMoneyTo("ravi@upay"), "150", UPI_PIN).getStringExtra("txnId");
        runSync(); // the sync home asked for once the PIN was set
        ListView list = upiHistory();

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = opened(upay, UPITransactionDetailActivity.class, 2000);
        UPITransactionDetailActivity detail = build(UPITransactionDetailActivity.class, opened);
        assertEquals(txnId, ((TextView) detail.findViewById(UpiViewIds.f_nav_pp_txn_id)).getText().toString());
        assertEquals("ravi@upay", ((TextView) detail.findViewById(UpiViewIds.f_nav_pp_payee_vir_addr)).getText().toString());
        ((EditText) detail.findViewById(UpiViewIds.comments)).setText("money not received");
        detail.findViewById(UpiViewIds.raise_dispute).performClick();

        until(() -> state.complaints.size() == 1);
        State.Complaint c = state.complaints.get(0);
        assertEquals("money not received", c.description);
        assertEquals(txnId, c.ref);
    }
}
