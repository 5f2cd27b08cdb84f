package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ListView;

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

/** Explore Merchants from the drawer: the merchants the backend lists for a new phone, one of them opened. */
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
        for (int i = 0; i < 400 && (nearby(explore) == null || nearby(explore).getCount() < 4); i++) idle(50);

        ListView list = nearby(explore);
        assertEquals(4, list.getCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        int row = -1;
        for (int i = 0; i < list.getCount(); i++)
            if (shows(list.getAdapter().getView(i, null, list), "Corner Grocery")) row = i;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));

        FragmentActivity shown = Robolectric.buildActivity(MerchantDetailActivity.class, opened(explore, MerchantDetailActivity.class, 500)).setup().get();
        for (int i = 0; i < 400 && !shows(shown.getWindow().getDecorView(), "Corner Grocery"); i++) idle(50);
        assertTrue(shows(shown.getWindow().getDecorView(), "Corner Grocery"));
        assertTrue(shows(shown.getWindow().getDecorView(), "Pune"));
    }

    private static ListView nearby(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MerchantListFragment && f.getView() != null && f.isResumed())
                return f.getView().findViewById(R.id.merchanlist);
        return null;
    }
}
