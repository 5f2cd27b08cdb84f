package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.fragment.RaiseDisputeFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class DisputeTest extends AccountsTestBase {

    @Test
    public void disputeIsRaisedForAFailedRecharge() throws Exception {
        int kind = TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue();
        State.Txn server = backend.state.record(user.id, kind, 149, "9876500001", "failed");
        TransactionModel txn = recharge(server.ref, server.id, 149, TransactionModel.TransactionStatus.failed).withCanRaiseDispute(true)
                .withExtraData(new java.util.HashMap<>(java.util.Map.of("msisdnRecharged", "9876500001"))).build();
        txn.save();
        Intent intent = new Intent().putExtra("TXN_ID", server.id);
        FragmentActivity detail = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.button_raise_dispute) != null);

        detail.findViewById(R.id.button_raise_dispute).performClick();
        waitFor(() -> {
            RecyclerView reasons = detail.findViewById(R.id.recycler_dispute_list);
            return reasons != null && reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0;
        });
        RecyclerView reasons = detail.findViewById(R.id.recycler_dispute_list);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        reasons.getChildAt(0).findViewById(R.id.lay_disposition_list).performClick();
        ((EditText) detail.findViewById(R.id.edittext_description)).setText("Amount debited, no talktime");
        detail.findViewById(R.id.button_raise).performClick();

        waitFor(() -> {
            synchronized (backend.state) {
                return backend.state.complaints.size() == 1;
            }
        });
        synchronized (backend.state) {
            assertEquals(server.ref, backend.state.complaints.get(0).ref);
        }
    }

    @Test
    public void openDisputeStatusIsReadAgainAndStored() throws Exception {
        int kind = TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue();
        State.Txn server = backend.state.record(user.id, kind, 149, "9876500001", "failed");
        State.Complaint complaint = new State.Complaint();
        complaint.id = "D" + backend.state.id();
        complaint.ref = server.ref;
        complaint.customer = user.id;
        complaint.description = "Amount debited, no talktime";
        complaint.status = "RESOLVED";
        backend.state.complaints.add(complaint);
        recharge(server.ref, server.id, 149, TransactionModel.TransactionStatus.failed)
                .withDisputeId(complaint.id).withPartnerDisputeId(complaint.id).withDisputeStatus("OPEN")
                .withShouldFetchComplaintStatus(true)
                .withExtraData(new java.util.HashMap<>(java.util.Map.of("msisdnRecharged", "9876500001"))).build().save();
        FragmentActivity detail = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class,
                new Intent().putExtra("TXN_ID", server.id)).setup().get();

        waitFor(() -> "RESOLVED".equals(TransactionModel.findByTransactionDisplayId(server.ref).getDisputeStatus()));
        assertEquals(false, TransactionModel.findByTransactionDisplayId(server.ref).shouldFetchComplaintStatus());
        assertEquals("RESOLVED", ((android.widget.TextView) detail.findViewById(R.id.dispute_status)).getText().toString());
    }
}
