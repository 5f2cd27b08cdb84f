package com.dordalin.payment.ubeamclient;

// Draft (app-shell): not yet run, because the shell and the screens it starts do not build yet.
// Move to src/test/java/com/dordalin/payment/ubeamclient/ once LoginProtectedActivity, UPay and
// Registration compile, run it, and mend what the run shows.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.dordalin.payment.ubeamclient.fragment.MerchantSetupBankAccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ShellFlowTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Registers 9876543210 with PIN 246810 and returns the activity that opened home. */
    private Activity register() throws Exception {
        Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
        registration.onNumberSubmitted("9876543210");
        idle(3000); // code request, stubbed code in the reply, registration request
        registration.onPinsEntered("246810", "246810", null);
        idle(2000); // set_upin, then the bank setup step
        MerchantSetupBankAccountFragment bankSetup = (MerchantSetupBankAccountFragment)
                registration.getSupportFragmentManager().findFragmentById(com.dordalin.payment.customer.R.id.container);
        bankSetup.openAddAccount(null);
        return registration;
    }

    @Test
    public void newUserRegistersAndReachesHome() throws Exception {
        assertEquals(UPay.class.getName(), next(register()));
    }

    @Test
    public void registeredUserLogsInWithThePinAndAWrongPinIsRefused() throws Exception {
        register();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.submitPin("111111", new ProgressBar(login));
        idle(500);
        assertNotEquals(UPay.class.getName(), next(login));
        login.submitPin("246810", new ProgressBar(login));
        idle(500);
        assertEquals(UPay.class.getName(), next(login));
    }

    @Test
    public void drawerOpensTheScreensOfItsEntries() throws Exception {
        register();
        UPay home = Robolectric.buildActivity(UPay.class).setup().get();
        int[] ids = {1, 5, 6, 7, 8, 12, 98};
        Class<?>[] screens = {SendMoneyActivity.class, TransactionHistoryActivity.class,
                ExploreMerchantsActivity.class, SettingActivity.class, CustomerSupportActivity.class,
                LegalActivity.class, PromotionsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.navigateTo(ids[i], 0, null);
            assertEquals(screens[i].getName(), next(home));
        }
    }
}
