package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ExploreMerchantsActivity;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.dordalin.payment.ubeamclient.fragment.MerchantListFragment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MerchantsTest extends AccountsTestBase {

    @Test
    public void merchantsAreFetchedListedAndOneOpens() throws Exception {
        KeyValueStore.getInstance().putBoolean("MERCHANT_FETCH", true); // as the sign-in leaves it
        ActivityController<ExploreMerchantsActivity> c = Robolectric.buildActivity(ExploreMerchantsActivity.class).setup();
        ExploreMerchantsActivity explore = c.get();
        waitFor(() -> !KeyValueStore.getInstance().getBoolean("MERCHANT_FETCH", true));
        c.pause().resume(); // the list re-queries when the screen comes back
        waitFor(() -> nearby(explore) != null && nearby(explore).getCount() == 4);

        ListView list = nearby(explore);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        int row = -1;
        for (int i = 0; i < list.getCount(); i++)
            if (HistoryTest.textOnScreen(list.getAdapter().getView(i, null, list), "Corner Grocery")) row = i;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));

        Intent detail = shadowOf(explore).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        FragmentActivity shown = Robolectric.buildActivity(MerchantDetailActivity.class, detail).setup().get();
        waitFor(() -> HistoryTest.textOnScreen(shown.getWindow().getDecorView(), "Corner Grocery"));
        assertTrue(HistoryTest.textOnScreen(shown.getWindow().getDecorView(), "Pune"));
    }

    private static ListView nearby(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MerchantListFragment && f.getView() != null && f.isResumed())
                return f.getView().findViewById(R.id.merchanlist);
        return null;
    }
}
