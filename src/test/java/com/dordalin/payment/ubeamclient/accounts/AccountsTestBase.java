package com.dordalin.payment.ubeamclient.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.server.Backend;
import stubs.server.State;

/** Runs the account, settings and history screens against the backend replacement, signed in. */
public abstract class AccountsTestBase {

    static final String PIN = "123456";

    Backend backend;
    State.User user;

    @Before
    public void signIn() throws Exception {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "7a1c5e0b2d3f4a69"); // the device key's prefix
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        user = new State.User();
        user.id = backend.state.id();
        user.msisdn = "9876543210";
        user.upin = PIN;
        user.symk = "00112233445566778899aabbccddeeff";
        backend.state.users.put(user.msisdn, user);
        UserDataManager.getInstance().clearUserData();
        // the keys and symk the registration reply gives
        UserData data = new UserData.UserDataBuilder().withCustomerId((int) user.id).withMsisdn(user.msisdn)
                .withModulus(backend.modulus).withExponent(backend.exponent).withUbeamModulus(backend.modulus).build();
        data.setUpinSecure(PIN);
        UserDataManager.getInstance().saveUserData(data);
        await(() -> UserDataManager.getInstance().getUserData() != null);
        data.setEncryptedValue(user.symk); // sealed with the device key, which needs the stored modulus
        UserDataManager.getInstance().saveUserData(data);
        ((DordaLinApplication) RuntimeEnvironment.getApplication()).createPostLoginSecurePrefs("device");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Runs the main looper 50 ms at a time until cond holds; replies come from worker threads. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; toast: " + ShadowToast.getTextOfLatestToast());
    }
}
