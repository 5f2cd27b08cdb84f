package com.dordalin.payment.ubeamclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.NotificationModel;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubs.server.Backend;

/**
 * Push: a user-info message reaching the app's Firebase messaging service is handed to
 * FcmIntentService, which shows it as a notification and stores it for the notification list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class PushMessageTest {
    private Backend backend;
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stop() {
        TimeZone.setDefault(zone);
        if (backend != null) backend.stop();
    }

    @Test
    public void userInfoPushIsNotifiedAndStored() throws Exception {
        backend = Backend.start(0);
        System.setProperty(VolleyManager.BACKEND_URL_PROPERTY, backend.url());
        // Notifications are shown from 6 AM to 9 PM local time: make it 11 AM here.
        long now = System.currentTimeMillis() % (24 * 3600 * 1000L);
        long offset = (11 * 3600 * 1000L - now + 48 * 3600 * 1000L) % (24 * 3600 * 1000L);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * 3600 * 1000L ? offset - 24 * 3600 * 1000L : offset), "test"));
        QueuedJobs.clear();

        RemoteMessage push = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("action", "user_info").addData("canStore", "1").addData("notificationId", "N-77")
                .addData("notificationTitle", "Cashback credited").addData("notificationMessage", "Rs 50 is in your wallet")
                .addData("notificationImageResourceName", "icn_notification").addData("notificationImageResourceType", "drawable")
                .addData("actionView", "NOTIFICATION_VIEW_APPLICATION").addData("viewPath", "10").build();
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(push);
        assertEquals(Collections.singletonList(FcmIntentService.class.getName()), QueuedJobs.runAll());
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Cashback credited", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        NotificationModel stored = NotificationModel.findByNotificationId("N-77");
        assertNotNull(stored);
        assertEquals("Rs 50 is in your wallet", stored.getNotificationMsg());
    }
}
