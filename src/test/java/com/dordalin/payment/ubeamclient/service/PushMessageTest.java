package com.dordalin.payment.ubeamclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.ubeamclient.PromotionsActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.NotificationFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.NotificationModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingCollectRequestModel;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Push: a user-info message reaching the app's Firebase messaging service is handed to
 * FcmIntentService, which shows it as a notification and stores it for the notification list; a tap
 * on it, and on its row in the notification list, opens the screen its view path names; a
 * collect request pushed without a notification is kept pending; a status pushed for a payment
 * the phone doesn't hold has the app sync.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends ShellTestBase {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void userInfoPushIsNotifiedStoredAndOpensItsScreen() throws Exception {
        home();
        // Notifications are shown from 6 AM to 9 PM local time: make it 11 AM here.
        long now = System.currentTimeMillis() % (24 * 3600 * 1000L);
        long offset = (11 * 3600 * 1000L - now + 48 * 3600 * 1000L) % (24 * 3600 * 1000L);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * 3600 * 1000L ? offset - 24 * 3600 * 1000L : offset), "test"));
        QueuedJobs.clear();

        RemoteMessage push = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("action", "user_info").addData("canStore", "1").addData("notificationId", "77")
                .addData("notificationTitle", "Cashback credited").addData("notificationMessage", "Rs 50 is in your wallet")
                .addData("notificationImageResourceName", "icn_notification").addData("notificationImageResourceType", "drawable")
                .addData("actionView", "NOTIFICATION_VIEW_APPLICATION").addData("viewPath", "1").build();
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(push);
        assertEquals(Collections.singletonList(FcmIntentService.class.getName()), QueuedJobs.runAll());
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Cashback credited", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        NotificationModel stored = NotificationModel.findByNotificationId("77");
        assertNotNull(stored);
        assertEquals("Rs 50 is in your wallet", stored.getNotificationMsg());

        // Tapped: the launcher, the PIN, then home opens view path 1, Recharge.
        UPay opened = Robolectric.buildActivity(UPay.class,
                opened(logIn(launch(shadowOf(shown.get(0).contentIntent).getSavedIntent()), PIN), UPay.class, 5000)).setup().get();
        assertNotNull(opened(opened, RechargeActivity.class, 1000));

        // Its row in the notification list opens the same screen.
        Bundle tab = new Bundle();
        tab.putString("subViewPath", "2");
        while (next(opened) != null) ;
        opened.navigateTo(98, 0, tab);   // the promotions' Notifications tab, as a notification names it
        FragmentActivity promotions = Robolectric.buildActivity(PromotionsActivity.class, next(opened)).setup().get();
        ListView rows = null;
        for (int i = 0; i < 400 && (rows == null || rows.getCount() == 0); i++) {
            idle(50);
            NotificationFragment list = find(promotions.getSupportFragmentManager(), NotificationFragment.class);
            rows = list == null ? null : list.getListView();
        }
        rows.performItemClick(null, 0, rows.getAdapter().getItemId(0));
        assertNotNull(opened(promotions, RechargeActivity.class, 1000));

        // Another person's collect request, pushed with no notification to show, is still kept pending.
        QueuedJobs.clear();
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("action", "collect_money").addData("payerVPA", "ravi@upay").addData("amount", "150").addData("txnId", "77")
                .addData("expiry", String.valueOf(System.currentTimeMillis() + 30 * 60 * 1000L)).build());
        assertEquals(Collections.singletonList(FcmIntentService.class.getName()), QueuedJobs.runAll());
        assertEquals(1, (int) PendingCollectRequestModel.count());

        // A card bill's status, then a transfer's, pushed for payments this phone doesn't hold: each has the app sync.
        for (String action : new String[]{"credit_card_bill_status_update", "p2p_transaction_status_update"}) {
            QueuedJobs.clear();
            Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                    .addData("action", action).addData("refId", "CC901").addData("txnId", "901").build());
            QueuedJobs.runAll();
            runSync();
        }
    }
}
