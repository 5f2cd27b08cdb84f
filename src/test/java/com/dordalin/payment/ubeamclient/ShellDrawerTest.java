package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.ExpandableDrawerFragment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CreditLineModel;
import com.dordalin.usounddemo.ui.receivescreen.ReceiveTransmissionActivity;
import com.jaldelor.upilibrary.UPIRequestMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: from home the drawer opens each screen; the navigation ids that home tiles and
 * notifications pass to navigateTo open theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellDrawerTest extends ShellTestBase {

    private static final String VPA = NUMBER + "@upay";

    private UPay upay;

    /** Taps the drawer's group with this id; returns the screen it opens. */
    private Intent tap(int groupId) throws Exception {
        ExpandableListView list = upay.findViewById(R.id.expandable_drawer_list);
        int g = position(groupId);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
        idle(300);
        return next(upay);
    }

    /** Opens the drawer's group with this id, if it is closed, and taps its child; returns the screen it opens. */
    private Intent tap(int groupId, int child) throws Exception {
        ExpandableListView list = upay.findViewById(R.id.expandable_drawer_list);
        int g = position(groupId);
        if (!list.isGroupExpanded(g)) {
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
        }
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, child)), child);
        idle(300);
        return next(upay);
    }

    private static int position(int groupId) {
        for (int i = 0; i < ExpandableDrawerFragment.drawerItems.size(); i++) {
            if (ExpandableDrawerFragment.drawerItems.get(i).getGroupId() == groupId) return i;
        }
        throw new AssertionError("the drawer has no group " + groupId);
    }

    /** started opens screen, which comes up and stays. */
    @SuppressWarnings("unchecked")
    private static void assertOpens(Class<?> screen, Intent started) throws Exception {
        assertNotNull(screen.getSimpleName() + " is not opened", started);
        assertEquals(screen.getName(), name(started));
        ActivityController<? extends Activity> shown = Robolectric.buildActivity((Class<? extends Activity>) screen, started).setup();
        idle(200);
        assertFalse(screen.getSimpleName() + " closes at once", shown.get().isFinishing());
        shown.pause().stop().destroy();
    }

    private static void assertOpens(Class<?> screen, int childPosition, Intent started) throws Exception {
        assertOpens(screen, started);
        assertEquals(childPosition, started.getIntExtra("child_position", -1));
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        register();
        LoginActivity login = logIn(PIN);
        Intent home = opened(login, UPay.class, 5000);
        assertNotNull(home);
        // The login started the biller sync; the user has added a UPI account and was offered credit.
        for (int i = 0; i < 200 && BillerDetail.countAll() == 0; i++) idle(50);
        AccountModel upi = new AccountModel();
        upi.setAccountId(1);
        upi.setAccountType(AccountMasterModel.AccountType.UPI);
        upi.setAccountPrimaryNumber("XXXXXX1234");
        upi.save();
        SecureSettings.getInstance().putString("CREATED_VPA", VPA);
        // As the sync stores an offered credit line.
        new CreditLineModel.Builder().withCreditLineId(1).withEligibleForCreditLine(true).build().save();
        KeyValueStore.getInstance().putBoolean("isEligibleForCreditLine", true);
        upay = Robolectric.buildActivity(UPay.class, home).setup().get();
        assertNull("home opens a screen by itself", opened(upay, SendMoneyActivity.class, 500));

        assertOpens(SendMoneyActivity.class, tap(1));
        assertOpens(RechargeActivity.class, 1, tap(2, 1));
        assertOpens(ScanAndPayActivity.class, tap(14, 0));
        assertOpens(ReceiveTransmissionActivity.class, tap(14, 1));
        assertOpens(ExploreMerchantsActivity.class, 0, tap(14, 2));
        assertOpens(SettingActivity.class, 0, tap(15));
        assertOpens(CODOrderActivity.class, tap(4));
        Intent request = tap(11);
        assertOpens(UPIRequestMoneyActivity.class, request);
        assertEquals(VPA, request.getStringExtra("UPI_VPA"));
        assertOpens(LendingActivity.class, 1, tap(13));
        assertOpens(TransactionHistoryActivity.class, 0, tap(7, 0));
        assertOpens(SettingActivity.class, 0, tap(7, 1));
        assertOpens(MyQRCodeActivity.class, tap(7, 2));
        assertOpens(CustomerSupportActivity.class, tap(16, 0));
        assertOpens(LegalActivity.class, tap(16, 1));
        assertOpens(RaiseDisputeActivity.class, tap(16, 2));

        // Ids that only home tiles, suggestions and notifications pass to navigateTo.
        int[] ids = {3, 5, 6, 8, 9, 10, 12, 98};
        Class<?>[] screens = {SettingActivity.class, TransactionHistoryActivity.class, ExploreMerchantsActivity.class,
                CustomerSupportActivity.class, ScanAndPayActivity.class, MyQRCodeActivity.class, LegalActivity.class,
                PromotionsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            upay.navigateTo(ids[i], 0, null);
            assertOpens(screens[i], next(upay));
        }
    }
}
