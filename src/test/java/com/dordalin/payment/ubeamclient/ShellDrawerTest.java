package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.dordalin.payment.customer.R;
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
