package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.dordalin.usounddemo.ui.receivescreen.ReceiveTransmissionActivity;
import com.jaldelor.upilibrary.UPIRequestMoneyActivity;
import com.jaldelor.upilibrary.UpiTestBase;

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
public class ShellDrawerTest extends UpiTestBase {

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

    /** Home navigates to this id; returns the screen it opens. */
    private Intent go(int navigationId) {
        while (next(upay) != null) ; // screens opened before
        upay.navigateTo(navigationId, 0, null);
        return next(upay);
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        // A registered user who added a UPI account; home's sync brings the credit line offered,
        // and home shown again builds its drawer from it.
        onboard();
        sync(upay);
        upay = Robolectric.buildActivity(UPay.class, upay.getIntent()).setup().get();

        assertOpens(SendMoneyActivity.class, tap(upay, 1));
        assertOpens(RechargeActivity.class, 1, tap(upay, 2, 1));
        assertOpens(ScanAndPayActivity.class, tap(upay, 14, 0));
        assertOpens(ReceiveTransmissionActivity.class, tap(upay, 14, 1));
        assertOpens(ExploreMerchantsActivity.class, 0, tap(upay, 14, 2));
        assertOpens(SettingActivity.class, 0, tap(upay, 15));
        assertOpens(CODOrderActivity.class, tap(upay, 4));
        Intent request = tap(upay, 11);
        assertOpens(UPIRequestMoneyActivity.class, request);
        assertEquals(VPA, request.getStringExtra("UPI_VPA"));
        assertOpens(LendingActivity.class, 1, tap(upay, 13));
        assertOpens(TransactionHistoryActivity.class, 0, tap(upay, 7, 0));
        assertOpens(SettingActivity.class, 0, tap(upay, 7, 1));
        assertOpens(MyQRCodeActivity.class, tap(upay, 7, 2));
        assertOpens(CustomerSupportActivity.class, tap(upay, 16, 0));
        assertOpens(LegalActivity.class, tap(upay, 16, 1));
        assertOpens(RaiseDisputeActivity.class, tap(upay, 16, 2));

        // Ids that only home tiles, suggestions and notifications pass to navigateTo.
        assertOpens(SettingActivity.class, 1, go(3));
        assertOpens(TransactionHistoryActivity.class, 0, go(5));
        assertOpens(ExploreMerchantsActivity.class, 0, go(6));
        assertOpens(CustomerSupportActivity.class, go(8));
        assertOpens(ScanAndPayActivity.class, go(9));
        assertOpens(MyQRCodeActivity.class, go(10));
        assertOpens(LegalActivity.class, go(12));
        assertOpens(PromotionsActivity.class, go(98));
    }
}
