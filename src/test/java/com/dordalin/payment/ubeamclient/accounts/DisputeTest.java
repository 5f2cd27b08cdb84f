package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** A dispute raised on a bill paid by card, from its detail in the history, with the reason chosen; its status read again once the biller resolves it. */
@RunWith(RobolectricTestRunner.class)
public class DisputeTest extends AccountsTestBase {

    @Test
    public void disputeRaisedOnABillAndItsStatusRead() throws Exception {
        sync(home);   // home's sync brings the billers: the drawer lists their categories
        addCard();
        State.Txn txn = pay(bill(home, "123456"), "1111", "123");
        FragmentActivity detail = paymentInHistory(row -> { });

        waitFor(() -> detail.findViewById(R.id.button_raise_dispute) != null);
        detail.findViewById(R.id.button_raise_dispute).performClick();
        waitFor(() -> {
            RecyclerView reasons = detail.findViewById(R.id.recycler_dispute_list);
            return reasons != null && reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0;
        });
        RecyclerView reasons = detail.findViewById(R.id.recycler_dispute_list);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        reasons.getChildAt(1).findViewById(R.id.lay_disposition_list).performClick();   // "Paid twice"
        ((EditText) detail.findViewById(R.id.edittext_description)).setText("Paid, the bill still shows due");
        detail.findViewById(R.id.button_raise).performClick();
        waitFor(() -> {
            synchronized (backend.state) {
                return backend.state.complaints.size() == 1;
            }
        });
        TextView status = detail.findViewById(R.id.dispute_status);
        waitFor(() -> "OPEN".equals(status.getText().toString()));   // the complaint's status, as the reply gave it
        State.Complaint complaint;
        synchronized (backend.state) {
            complaint = backend.state.complaints.get(0);
            assertEquals(txn.ref, complaint.ref);
            assertEquals("Paid, the bill still shows due", complaint.description);
            assertEquals("10", complaint.code);   // the chosen reason's code
            complaint.status = "RESOLVED";   // the biller resolves it
        }

        FragmentActivity again = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> again.findViewById(R.id.dispute_status) != null
                && "RESOLVED".equals(((TextView) again.findViewById(R.id.dispute_status)).getText().toString()));
    }
}
