package com.jaldelor.upilibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jaldelor.upilibrary.crypto.AesCipher;
import com.vellanix.idfc.idfcupicl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubs.server.State;
import stubs.server.UpiServer;
import upi.library.helper.KeyManager;

/** Runs the UPI screens against the UPI server replacement on 127.0.0.1. */
public abstract class UpiTestBase {

    static final String MOBILE = "9876543210";
    static final String KEK = "kek-0123456789ab";
    static final String DEVICE = "device-1";

    State state;
    UpiServer server;

    @Before
    public void startServer() throws Exception {
        state = new State();
        server = UpiServer.start(0, state);
        KeyManager.initialized = false;
        KeyManager.registered = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS",
                "android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    @After
    public void stopServer() throws Exception {
        // Let the screen's background calls end against the live server, so none of them
        // reaches the next test's main looper.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 100 && pool.getActiveCount() > 0; i++) Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The extras app.data.sync.UpiUtils.putUpiExtras gives every UPI screen. */
    Intent upiIntent(Class<?> screen) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        i.putExtra("UPI_PSP_URL", server.url());
        i.putExtra("UPI_CHANNEL", "01");
        i.putExtra("UPI_ORG_ID", "400011");
        i.putExtra("UPI_BANK_ID", "100001");
        i.putExtra("UPI_SUB_MERCHNAT_ID", "SUB1");
        i.putExtra("UPI_MERCHANT_ID", "MER1");
        i.putExtra("UPI_TERMINAL_ID", "TER1");
        i.putExtra("UPI_TERMINAL_PSW", "terminal");
        i.putExtra("UPI_KEK", KEK);
        i.putExtra("UPI_DEK", AesCipher.encrypt("dek-secret-0001", KEK));
        i.putExtra("UPI_VERSION_NAME", "1.10.52");
        i.putExtra("UPI_PERSON_CODE", "0000");
        i.putExtra("UPI_INITIATOR_MOBILE", MOBILE);
        i.putExtra("UPI_LIST_KEY", "<keys><key code=\"NPCI\" ki=\"20260101\"/></keys>");
        i.putExtra("UPI_TOKEN", "token");
        i.putExtra("returned_number", MOBILE);
        i.putExtra("DEVICE_ID", DEVICE);
        return i;
    }

    /** A registered customer with one account at State Bank, its PIN set, linked to vpa. */
    State.Account customer(String mobile, String vpa, String pin) {
        State.Profile p = new State.Profile();
        p.mobile = mobile;
        p.name = Character.toUpperCase(vpa.charAt(0)) + vpa.substring(1, vpa.indexOf('@'));
        p.deviceId = DEVICE;
        state.profiles.put(mobile, p);
        State.Account a = state.openAccount(mobile, "State Bank");
        a.pin = pin;
        a.vpa = vpa;
        p.vpas.put(vpa, a.id);
        return a;
    }

    /** The message checks a PIN capture is launched with (mcm, mcs), as the paying screens make them. */
    static void putChecks(Intent i, String payer, String payee, String txnId, String amount) throws Exception {
        i.putExtra("mcm", new crypto.HmacHexSigner().sign(txnId, payer + "#" + payee + "#" + amount));
        i.putExtra("mcs", AesCipher.encrypt(payer + "#" + payee + "#" + txnId + "#" + amount,
                AesCipher.decrypt(AesCipher.encrypt("dek-secret-0001", KEK), KEK)));
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time (layout frames, delayed steps), until
     * cond holds; network replies come from worker threads.
     */
    static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            Thread.sleep(20);
        }
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View m = d == null ? null : d.findViewById(android.R.id.message);
        throw new AssertionError("timed out; dialog: " + (m instanceof android.widget.TextView ? ((android.widget.TextView) m).getText() : d)
                + "; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the PIN screen the caller started for requestCode, types values into the common
     * library's fields in order, submits, and hands the screen's result back to the caller.
     */
    static Intent enterPin(Activity caller, String... values) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        idfcupicl pinScreen = Robolectric.buildActivity(idfcupicl.class, started).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(pinScreen).getResultIntent();
        shadowOf(caller).receiveResult(started, shadowOf(pinScreen).getResultCode(), result);
        return result;
    }

    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
