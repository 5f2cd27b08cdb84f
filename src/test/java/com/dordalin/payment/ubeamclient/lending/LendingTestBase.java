package com.dordalin.payment.ubeamclient.lending;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.Backend;
import stubs.server.State;

/** Runs the loan screens against the backend replacement on 127.0.0.1, as a signed-in customer. */
public abstract class LendingTestBase {

    protected Backend backend;
    protected State.User user;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        user = new State.User();
        user.id = backend.state.id();
        user.msisdn = "9876543210";
        backend.state.users.put(user.msisdn, user);
        UserDataManager.getInstance().clearUserData();
        UserData data = new UserData.UserDataBuilder().withCustomerId((int) user.id).build();
        UserDataManager.getInstance().saveUserData(data);
        await(() -> UserDataManager.getInstance().getUserData() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_SMS",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
    }

    /** An application of the customer's at the given step, as the backend keeps it. */
    protected State.Loan loanAt(String step) {
        State.Loan loan = new State.Loan();
        loan.id = backend.state.id();
        loan.customer = user.id;
        loan.step = step;
        backend.state.loans.add(loan);
        return loan;
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Runs the main looper 50 ms at a time until cond holds; replies come from worker threads. */
    protected static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
