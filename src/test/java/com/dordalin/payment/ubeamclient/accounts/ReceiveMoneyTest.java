package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.IndividualReceiveDetailActivity;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ReceiveMoneyActivity;
import com.dordalin.payment.ubeamclient.fragment.ReceiveHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class ReceiveMoneyTest extends AccountsTestBase {

    @Test
    public void moneyReceivedIsListedAndItsDetailShown() throws Exception {
        State.Account account = backend.state.openAccount(user.msisdn, "HDFC Bank");
        State.Txn received = backend.state.record(user.id, 1, 250, "9876500002", "success");
        received.credit = true;
        received.accountId = account.id;
        received.remarks = "Dinner";
        // Nothing in the app starts this screen; it is opened the way its manifest entry allows.
        ReceiveMoneyActivity screen = Robolectric.buildActivity(ReceiveMoneyActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> history(screen) != null && history(screen).getAdapter() != null && history(screen).getCount() == 1);
        ListView list = history(screen);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        IndividualReceiveDetailActivity shown = Robolectric.buildActivity(IndividualReceiveDetailActivity.class, detail).setup().get();
        assertEquals("XXXXXX0002", text(shown, R.id.sender_info));
        assertEquals(received.ref, text(shown, R.id.txn_id));
        assertEquals("Success", text(shown, R.id.status_info));
        assertEquals("Dinner", text(shown, R.id.remarks));
        assertEquals("XXXX" + account.no.substring(account.no.length() - 4), text(shown, R.id.accountnumber_info));
        assertEquals(true, text(shown, R.id.amount_info).contains("250"));
    }

    private static ListView history(ReceiveMoneyActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ReceiveHistoryFragment && f.getView() != null) return f.getView().findViewById(R.id.receive_history_lv);
        return null;
    }

    private static String text(IndividualReceiveDetailActivity screen, int id) {
        View v = screen.findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
