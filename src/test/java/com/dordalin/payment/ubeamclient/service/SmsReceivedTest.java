package com.dordalin.payment.ubeamclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.upay.protocol.ProtoGenericSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Incoming SMS: a merchant's bill SMS, delivered as Android delivers SMS_RECEIVED, passes the sender
 * filter the sync stored, reaches the cash-on-delivery handler of the merchant config the sync
 * stored, and leaves an order row and a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class SmsReceivedTest {

    @Test
    public void billSmsFromAConfiguredSenderIsStoredAsAnOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QueuedJobs.clear();
        KeyValueStore.getInstance().putString("bill_senders", "'PIZZAS'");
        SyncPersister.getInstance().saveOnlineStatusConfigs(Collections.singletonList(ProtoGenericSync.OnlineStatusConfig.newBuilder()
                .setOrderStatusId(7).setMerchantId(42).setName("Pizza Place").setSenderId("PIZZAS")
                .setSmsRegex("Order (?<order>\\d+) .*Rs (?<amount>\\d+)")
                .setSmsVariables("{\"form_data\":[{\"form_id\":\"order\",\"type\":\"primary\"},{\"form_id\":\"amount\",\"type\":\"amount\"}]}")
                .build()));

        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{deliverPdu("VM-PIZZAS", "Order 5521 is on its way. Pay Rs 349 on delivery")});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(SmsHandlerService.class.getName()), QueuedJobs.runAll());

        CODOrderModel order = new Select().from(CODOrderModel.class).where("primaryId = ?", "5521").executeSingle();
        assertNotNull(order);
        assertEquals(42, order.getConfigModel().getMerchantId());
        assertEquals("349", order.getSmsCapturedData().get("amount"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().size() == 1);
    }

    /** A GSM SMS-DELIVER PDU (no SMSC) from an alphanumeric sender, 7-bit text. */
    public static byte[] deliverPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] address = pack(sender);
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(sender.length() * 7 / 4 + (sender.length() * 7 % 4 == 0 ? 0 : 1));
        pdu.write(0xD0);
        pdu.write(address, 0, address.length);
        pdu.write(0x00);
        pdu.write(0x00);
        byte[] timestamp = {0x62, 0x21, 0x51, 0x20, 0x00, 0x00, 0x00};
        pdu.write(timestamp, 0, timestamp.length);
        byte[] body = pack(text);
        pdu.write(text.length());
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    private static byte[] pack(String s) {
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        int bit = 0;
        for (char c : s.toCharArray()) {
            for (int i = 0; i < 7; i++, bit++) {
                if ((c >> i & 1) != 0) out[bit / 8] |= (byte) (1 << (bit % 8));
            }
        }
        return out;
    }
}
