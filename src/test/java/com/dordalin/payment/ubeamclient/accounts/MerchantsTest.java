package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ExploreMerchantsActivity;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.MerchantListFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Explore Merchants from the drawer: the merchants the backend lists for a new phone, the grocer under Grocery, opened. */
@RunWith(RobolectricTestRunner.class)
public class MerchantsTest extends ShellTestBase {

    @Test
    public void merchantsAreFetchedListedAndOneOpens() throws Exception {
        UPay home = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // as the screen asks
        ActivityController<ExploreMerchantsActivity> c = Robolectric.buildActivity(ExploreMerchantsActivity.class, tap(home, 14, 2)).setup();
        ExploreMerchantsActivity explore = c.get();
        for (int i = 0; i < 400 && MerchantModel.findByMerchantName("Corner Grocery") == null; i++) idle(50);   // the fetched merchants stored
        c.pause().resume(); // the list re-queries when the screen comes back
        for (int i = 0; i < 400 && (tabList(explore) == null || tabList(explore).getCount() < 4); i++) idle(50);
        assertEquals(4, tabList(explore).getCount());   // Near by: every merchant

        ViewGroup tabs = (ViewGroup) ((ViewGroup) explore.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (shows(tabs.getChildAt(i), "Grocery")) tabs.getChildAt(i).performClick();
        for (int i = 0; i < 400 && (tabList(explore) == null || tabList(explore).getCount() < 1); i++) idle(50);
        ListView list = tabList(explore);
        assertEquals(1, list.getCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        int row = -1;
        for (int i = 0; i < list.getCount(); i++)
            if (shows(list.getAdapter().getView(i, null, list), "Corner Grocery")) row = i;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));

        FragmentActivity shown = Robolectric.buildActivity(MerchantDetailActivity.class, opened(explore, MerchantDetailActivity.class, 500)).setup().get();
        for (int i = 0; i < 400 && !shows(shown.getWindow().getDecorView(), "Corner Grocery"); i++) idle(50);
        assertTrue(shows(shown.getWindow().getDecorView(), "Corner Grocery"));
        assertEquals("8 Station Road, Pune, Maharashtra", ((TextView) shown.findViewById(R.id.merchant_address)).getText().toString());
    }

    /** The list of the tab shown. */
    private static ListView tabList(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MerchantListFragment && f.getView() != null && f.isResumed() && f.getUserVisibleHint())
                return f.getView().findViewById(R.id.merchanlist);
        return null;
    }
}
