package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UPI tab of transaction history lists the payments the bank made from the user's account, newest first. */
@RunWith(RobolectricTestRunner.class)
public class UPITransactionHistoryActivityTest extends UpiTestBase {

    @Test
    public void historyListsTheUpiPayments() throws Exception {
        onboard();
        otherParty("9123456780", "Ravi Kumar", "ravi@upay");
        pay(sendMoneyTo("ravi@upay"), "150", UPI_PIN);
        pay(sendMoneyTo("ravi@upay"), "42", UPI_PIN);
        runSync(); // the sync home asked for once the PIN was set

        ListView list = upiHistory();

        assertEquals(2, list.getAdapter().getCount());
        JSONObject newest = new JSONObject(list.getAdapter().getItem(0).toString());
        assertEquals("42.00", newest.getString("amount"));
        assertEquals("ravi@upay", newest.getString("payeeVirAddr"));
        assertEquals("150.00", new JSONObject(list.getAdapter().getItem(1).toString()).getString("amount"));
    }
}
