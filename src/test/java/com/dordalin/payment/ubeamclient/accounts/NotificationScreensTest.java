package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.IndividualTransactionFromNotificationActivity;
import com.dordalin.payment.ubeamclient.NotificationWebActivity;
import com.dordalin.payment.ubeamclient.service.FcmListenerService;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubs.server.State;

/** Push messages shown as notifications, each opening its screen as a tap on it does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class NotificationScreensTest extends AccountsTestBase {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Hands the push to the app's messaging service, runs the job it queues and taps the notification shown. */
    private Intent pushAndTap(Map<String, String> data) throws Exception {
        QueuedJobs.clear();
        Robolectric.buildService(FcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        QueuedJobs.runAll();
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        manager.cancelAll();
        return tap;
    }

    @Test
    public void pushesOpenTheirScreens() throws Exception {
        // The status push of a recharge paid by card opens its detail.
        addCard();
        State.Txn txn = pay(rechargeFromHome("9876543210", "149"), "1111", "123");
        Intent tap = pushAndTap(Map.of("action", "transaction_status_update", "refId", txn.ref, "txnId", String.valueOf(txn.id), "succeded", "1"));
        assertEquals(IndividualTransactionFromNotificationActivity.class.getName(), tap.getComponent().getClassName());
        FragmentActivity detail = Robolectric.buildActivity(IndividualTransactionFromNotificationActivity.class, tap).setup().get();
        waitFor(() -> detail.findViewById(R.id.f_nav_it_tstatus) != null);
        assertTrue(shows(detail.getWindow().getDecorView(), txn.ref));
        assertTrue(shows(detail.getWindow().getDecorView(), "success"));

        // A web push opens its page.
        // Messages are shown from 6 AM to 9 PM local time: make it 11 AM here.
        long now = System.currentTimeMillis() % (24 * 3600 * 1000L);
        long offset = (11 * 3600 * 1000L - now + 48 * 3600 * 1000L) % (24 * 3600 * 1000L);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * 3600 * 1000L ? offset - 24 * 3600 * 1000L : offset), "test"));
        String page = backend.url() + "/offers/festive.html";

        tap = pushAndTap(Map.of("action", "user_info", "canStore", "0", "notificationId", "N-9",
                "notificationTitle", "Festive offer", "notificationMessage", "10% back on recharges",
                "notificationImageResourceName", "icn_notification", "notificationImageResourceType", "drawable",
                "actionView", "NOTIFICATION_VIEW_HTTP", "viewUrl", page));

        assertEquals(NotificationWebActivity.class.getName(), tap.getComponent().getClassName());
        NotificationWebActivity web = Robolectric.buildActivity(NotificationWebActivity.class, tap).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview_faq)).getLastLoadedUrl());
        assertEquals("Festive offer", web.getSupportActionBar().getTitle());
    }
}
