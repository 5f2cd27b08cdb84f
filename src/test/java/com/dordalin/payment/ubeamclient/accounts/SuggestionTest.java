package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.UPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's suggestions from the backend, then its offers as the sync brings them: the recharge offer tapped opens the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest extends AccountsTestBase {

    @Test
    public void offerOnHomeOpensTheScreenItNames() throws Exception {
        sync(home);
        // Home shown again: the backend's suggestions for a new user, then the offers the sync stored.
        UPay shown = Robolectric.buildActivity(UPay.class, home.getIntent()).setup().get();
        RecyclerView suggestions = shown.findViewById(R.id.suggestion_recycler_view);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 4);
        View recharge = offer(shown, 2);   // the first offer's banner, once its picture has come
        assertTrue(shows(suggestions.getChildAt(0), "Complete your wallet KYC"));
        assertTrue(shows(suggestions.getChildAt(1), "Add your bank account"));

        recharge.performClick();

        Intent opened = opened(shown, RechargeActivity.class, 1000);
        assertEquals(0, opened.getIntExtra("child_position", -1));
    }
}
