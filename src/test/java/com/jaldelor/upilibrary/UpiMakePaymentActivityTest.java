package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dordalin.payment.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/** Send money to a UPI ID from the UPI account: each payment moves its amount with the note typed; an unknown UPI ID is refused. */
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
    }
}
