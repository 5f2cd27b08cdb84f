package com.dordalin.payment.ubeamclient.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;

import java.util.Date;

import stubs.server.Backend;
import stubs.server.State;

/**
 * Sync: a manual sync request reaches the sync adapter, which runs AccountSyncManager against the
 * backend; a payment still pending on the phone takes the status the backend settled it with, and
 * the sync ends with the SUCCESS result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SyncRequestTest.SyncManagerShadow.class)
public class SyncRequestTest {
    private static final String AUTHORITY = "com.ubona.payment.ubeamclient.sync";
    private Backend backend;

    /** Robolectric's ContentResolver lacks isSyncPending: no earlier sync is pending here. */
    @Implements(ContentResolver.class)
    public static class SyncManagerShadow extends ShadowContentResolver {
        @Implementation
        protected static boolean isSyncPending(Account account, String authority) {
            return false;
        }
    }

    @After
    public void stop() {
        if (backend != null) backend.stop();
    }

    @Test
    public void manualSyncStoresTheBackendsTransactionStatus() throws Exception {
        backend = Backend.start(0);
        System.setProperty(VolleyManager.BACKEND_URL_PROPERTY, backend.url());
        State.User user = new State.User();
        State.Txn txn;
        synchronized (backend.state) {
            user.id = backend.state.id();
            user.msisdn = "9876543210";
            backend.state.users.put(user.msisdn, user);
            txn = backend.state.record(user.id, TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue(), 250, "Corner Grocery", "success");
        }

        Application app = RuntimeEnvironment.getApplication();
        UserDataManager.getInstance().clearUserData();
        UserModel userRow = new UserModel();
        userRow.setPk(1L);
        userRow.setData(new UserData.UserDataBuilder().withCustomerId((int) user.id).withMsisdn(user.msisdn).build());
        userRow.save();
        DordaLinApplication.getInstance().createPostLoginSecurePrefs("2468"); // logged in, as after the PIN screen
        new TransactionModel.TransactionBuilder().withTransactionDisplayId(txn.ref).withStatus(TransactionModel.TransactionStatus.pending)
                .withTransactionType(TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue()).withTotalAmount(250)
                .withRequestTime(new Date()).build().save();
        Account account = new Account(user.msisdn, "ubona.com");
        AccountManager.get(app).addAccountExplicitly(account, null, null);

        AccountSyncManager.requestManualSync(app, false);
        ShadowContentResolver.Status requested = ShadowContentResolver.getStatus(account, AUTHORITY);
        assertEquals(1, requested.syncRequests);

        SyncResult result = new SyncResult();
        Thread sync = new Thread(() -> new SyncAdapter(app, true).onPerformSync(account, requested.syncExtras, AUTHORITY, null, result));
        sync.start();
        long deadline = System.currentTimeMillis() + 60000;
        while (sync.isAlive() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            sync.join(20);
        }
        assertFalse(sync.isAlive());

        assertEquals(TransactionModel.TransactionStatus.success, TransactionModel.findByTransactionDisplayId(txn.ref).getStatus());
        String finished = null;
        for (Intent i : Shadows.shadowOf(app).getBroadcastIntents())
            if ("com.dordalin.filter.FILTER_SYNC_FINISHED".equals(i.getAction())) finished = i.getStringExtra("result");
        assertEquals("SUCCESS", finished);
    }
}
