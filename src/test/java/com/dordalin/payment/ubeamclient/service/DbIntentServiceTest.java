package com.dordalin.payment.ubeamclient.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel.TransactionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

/** The history job: transactions stored by the sync are expired and read back by DbIntentService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbIntentServiceTest {

    @Test
    @SuppressWarnings("unchecked")
    public void pendingSendPastExpiryIsMarkedFailedAndListedNewestFirst() throws Exception {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        save(1, TransactionStatus.pending_send_money, now - 60000, new Date(now - 120000));
        save(2, TransactionStatus.pending_send_money, now + 600000, new Date(now - 60000));

        DbIntentService service = Robolectric.buildService(DbIntentService.class).create().get();
        final Bundle[] result = new Bundle[1];
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                result[0] = resultData;
            }
        };
        service.onHandleWork(request(DbIntentService.ACTION_UPDATE_PENDING_TRANSACTION_STATUS, receiver));
        service.onHandleWork(request(DbIntentService.ACTION_GET_ALL_TRANSACTIONS, receiver));
        ShadowLooper.idleMainLooper();

        List<PeerToPeerTransactionModel> txns = (List<PeerToPeerTransactionModel>) result[0].getSerializable("transactions");
        assertEquals(2, txns.size());
        assertEquals(2, txns.get(0).getTransactionId());
        assertEquals(TransactionStatus.pending_send_money, txns.get(0).getStatus());
        assertEquals(TransactionStatus.failed_send_money, txns.get(1).getStatus());
    }

    private static void save(long id, TransactionStatus status, long expiry, Date requested) {
        new PeerToPeerTransactionModel.PeerToPeerTransactionBuilder().withTransactionId(id).withStatus(status)
                .withExpiryTime(expiry).withRequestTime(requested).withTotalAmount(100).build().save();
    }

    private static Intent request(String action, ResultReceiver receiver) throws Exception {
        Field key = DbIntentService.class.getDeclaredField("EXTRA_PARAM2");
        key.setAccessible(true);
        return new Intent(action).putExtra((String) key.get(null), receiver);
    }
}
