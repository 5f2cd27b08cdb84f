package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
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
import com.dordalin.payment.ubeamclient.IndividualP2PTransactionFromNotificationActivity;
import com.dordalin.payment.ubeamclient.IndividualTransactionFromNotificationActivity;
import com.dordalin.payment.ubeamclient.NotificationWebActivity;
import com.dordalin.payment.ubeamclient.service.FcmListenerService;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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
        assertEquals(1, shown.size());
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void transactionStatusPushOpensTheTransactionDetail() throws Exception {
        recharge("R2001", 2001, 199, TransactionModel.TransactionStatus.pending).build().save();

        Intent tap = pushAndTap(Map.of("action", "transaction_status_update", "refId", "R2001", "txnId", "2001", "succeded", "1"));

        assertEquals(IndividualTransactionFromNotificationActivity.class.getName(), tap.getComponent().getClassName());
        FragmentActivity detail = Robolectric.buildActivity(IndividualTransactionFromNotificationActivity.class, tap).setup().get();
        waitFor(() -> detail.findViewById(R.id.f_nav_it_tstatus) != null);
        assertTrue(shows(detail.getWindow().getDecorView(), "R2001"));
        assertTrue(shows(detail.getWindow().getDecorView(), "success"));
        assertEquals(TransactionModel.TransactionStatus.success, TransactionModel.findByTransactionDisplayId("R2001").getStatus());
    }

    @Test
    public void moneySentPushOpensThePaymentDetail() throws Exception {
        new PeerToPeerTransactionModel.PeerToPeerTransactionBuilder().withTransactionDisplayId("P4001").withTransactionId(4001)
                .withTransactionType(PeerToPeerTransactionModel.TransactionType.TRANSFER_MONEY_TRANSACTION)
                .withTotalAmount(120).withPayeeMsisdn("9876500003").withPayeeNickName("Ravi").withRequestTime(new Date())
                .withStatus(PeerToPeerTransactionModel.TransactionStatus.pending_send_money).build().save();

        Intent tap = pushAndTap(Map.of("action", "p2p_transaction_status_update", "refId", "P4001", "txnId", "4001",
                "succeded", String.valueOf(PeerToPeerTransactionModel.TransactionStatus.success_send_money.ordinal())));

        assertEquals(IndividualP2PTransactionFromNotificationActivity.class.getName(), tap.getComponent().getClassName());
        FragmentActivity detail = Robolectric.buildActivity(IndividualP2PTransactionFromNotificationActivity.class, tap).setup().get();
        waitFor(() -> shows(detail.getWindow().getDecorView(), "Ravi"));
        assertTrue(shows(detail.getWindow().getDecorView(), "9876500003"));
        assertTrue(shows(detail.getWindow().getDecorView(), detail.getString(R.string.label_success)));
    }

    @Test
    public void webPushOpensItsPage() throws Exception {
        // Messages are shown from 6 AM to 9 PM local time: make it 11 AM here.
        long now = System.currentTimeMillis() % (24 * 3600 * 1000L);
        long offset = (11 * 3600 * 1000L - now + 48 * 3600 * 1000L) % (24 * 3600 * 1000L);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * 3600 * 1000L ? offset - 24 * 3600 * 1000L : offset), "test"));
        String page = backend.url() + "/offers/festive.html";

        Intent tap = pushAndTap(Map.of("action", "user_info", "canStore", "0", "notificationId", "N-9",
                "notificationTitle", "Festive offer", "notificationMessage", "10% back on recharges",
                "notificationImageResourceName", "icn_notification", "notificationImageResourceType", "drawable",
                "actionView", "NOTIFICATION_VIEW_HTTP", "viewUrl", page));

        assertEquals(NotificationWebActivity.class.getName(), tap.getComponent().getClassName());
        NotificationWebActivity web = Robolectric.buildActivity(NotificationWebActivity.class, tap).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview_faq)).getLastLoadedUrl());
        assertEquals("Festive offer", web.getSupportActionBar().getTitle());
    }
}
