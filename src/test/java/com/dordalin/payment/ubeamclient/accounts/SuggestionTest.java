package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's suggestions from the backend, then its offers as the sync brings them: the recharge offer tapped opens the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest extends AccountsTestBase {

    @Test
    public void offerOnHomeOpensTheScreenItNames() throws Exception {
        sync(home);
        home.recreate();   // home shown again: the backend's suggestions for a new user, then the offers the sync stored
        RecyclerView suggestions = home.findViewById(R.id.suggestion_recycler_view);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 4);
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        suggestions.layout(0, 0, 1080, 1920);
        assertTrue(shows(suggestions.getChildAt(0), "Complete your wallet KYC"));
        assertTrue(shows(suggestions.getChildAt(1), "Add your bank account"));

        suggestions.getChildAt(2).findViewById(R.id.banner_icon).performClick();

        Intent opened = opened(home, RechargeActivity.class, 1000);
        assertEquals(0, opened.getIntExtra("child_position", -1));
    }
}
