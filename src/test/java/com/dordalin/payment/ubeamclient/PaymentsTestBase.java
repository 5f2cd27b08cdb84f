package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordalin.payment.ubeamclient.service.FcmListenerService;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.dordalin.payment.ubeamclient.sync.SyncAdapter;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Map;

import stubs.server.State;

/** Runs the payment screens for the user the app registered, from home, against the backend replacement. */
public abstract class PaymentsTestBase extends ShellTestBase {

    protected UPay home;
    /** The backend's record of the user the app registered. */
    protected State.User user;

    @Before
    public void registered() throws Exception {
        // A spinner tells its listener of a selection at its next layout, as Android does, not
        // from within setSelection (Robolectric's default), which comes before AddPayeeFragment
        // has stored the lookup's bank list.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The user grants what paying asks for, and has location on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        home = home();
        user = backend.state.userByMsisdn(NUMBER);
    }

    /** Waits for a server reply to reach the screen (Waits.waitFor, which ShellTestBase's waitFor hides). */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        Waits.waitFor(done);
    }

    /**
     * The backend's push that txn succeeded, as FCM hands it to the app, and the sync the app then
     * asks for, run as the system runs a requested sync (the test class runs with QueuedJobs).
     */
    protected void statusPushed(State.Txn txn) throws Exception {
        QueuedJobs.clear();
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(Map.of("action", "transaction_status_update", "refId", txn.ref, "txnId", String.valueOf(txn.id), "succeded", "1")).build());
        QueuedJobs.runAll();
        Context app = RuntimeEnvironment.getApplication();
        Account account = AccountManager.get(app).getAccountsByType("ubona.com")[0];
        ShadowContentResolver.Status requested = ShadowContentResolver.getStatus(account, "com.ubona.payment.ubeamclient.sync");
        assertTrue("the app asks for no sync", requested != null && requested.syncRequests > 0);
        requested.syncRequests = 0;
        Thread sync = new Thread(() -> new SyncAdapter(app, true).onPerformSync(account, new Bundle(),
                "com.ubona.payment.ubeamclient.sync", null, new SyncResult()));
        sync.start();
        waitFor(() -> !sync.isAlive());
        idle(300);
    }

    /** True once the backend has recorded a payment and finished the request that made it. */
    protected boolean paymentRecorded() {
        synchronized (backend.state) {
            return !backend.state.txns.isEmpty();
        }
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String message(android.app.Dialog d) {
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }
}
