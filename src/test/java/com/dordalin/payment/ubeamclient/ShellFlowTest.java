package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.content.ContentResolver;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dordalin.payment.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;

import stubs.server.Backend;

/**
 * The shell's jobs as a user does them: from the launcher icon through registration (mobile
 * number, PIN) to home; a later start that asks for the PIN; the drawer's entries. The app talks
 * to the server replacements in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShellFlowTest.SyncShadow.class)
public class ShellFlowTest {

    /** Robolectric's content resolver has no isSyncPending; the host answers as it does for isSyncActive. */
    @Implements(ContentResolver.class)
    public static class SyncShadow extends ShadowContentResolver {
        @Implementation
        protected static boolean isSyncPending(Account account, String authority) {
            return ContentResolver.isSyncActive(account, authority);
        }
    }

    private static final String NUMBER = "9876543210";
    private static final String PIN = "246810";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        // The user grants what the app asks for at registration.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ANSWER_PHONE_CALLS);
        // The merged manifest of a real build starts WorkManager (androidx.startup); here the
        // test does, as the host.
        try {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException startedByAnEarlierTest) {
        }
        // The phone has a SIM.
        org.robolectric.shadows.ShadowTelephonyManager telephony = shadowOf((android.telephony.TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        telephony.setSubscriberId("404450123456789");
        org.robolectric.shadows.ShadowSubscriptionManager subscriptions = shadowOf((android.telephony.SubscriptionManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE));
        subscriptions.setActiveSubscriptionInfos(org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
                .newBuilder().setId(1).setSimSlotIndex(0).setIccId("8991000900000000001").buildSubscriptionInfo());
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "7a1c5e0b2d3f4a69");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // The process ends here: its cached user goes with it, as the next test's app is new.
        java.lang.reflect.Field cached = com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager.class
                .getDeclaredField("instance");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** Lets the app's threads, Volley and the main looper run for about ms milliseconds. */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        if (intent == null) return null;
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** A tap on the launcher icon; returns the screen the launcher activity hands over to. */
    private static Intent launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent icon = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(OnboardingActivity.class, icon).setup().get();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle(50);
            started = next(launcher);
        }
        assertNotNull("the launcher opens no screen", started);
        return started;
    }

    private static <T> T waitFor(Activity activity, Class<T> fragment) throws Exception {
        for (int i = 0; i < 300; i++) {
            Object shown = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(R.id.container);
            if (fragment.isInstance(shown)) return fragment.cast(shown);
            idle(50);
        }
        throw new AssertionError(fragment.getSimpleName() + " is not shown");
    }

    /**
     * Plays the job scheduler for job 1006, which the registration reply schedules: Robolectric's
     * scheduler keeps the job but drops its work item, so the service is run here with the extras
     * Registration gives it (the SIM id it sent and the number).
     */
    private static void runRegistrationStorageJob(Registration registration) throws Exception {
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler)
                RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (int i = 0; i < 300 && scheduler.getPendingJob(1006) == null; i++) idle(50);
        assertNotNull("registration schedules no storage job", scheduler.getPendingJob(1006));
        scheduler.cancel(1006);
        Intent work = new Intent(registration, Registration.RegisterUserIntentService.class)
                .putExtra("simId", app.data.sync.UpiUtils.getSimIdentifier(registration))
                .putExtra("phoneNum", NUMBER);
        Robolectric.buildService(Registration.RegisterUserIntentService.class, work).create().get()
                .onHandleWork(work);
    }

    /** Registers NUMBER with PIN from the launcher; returns the intent that opens home. */
    private Intent register() throws Exception {
        Intent started = launch();
        assertEquals(Registration.class.getName(), name(started));
        Registration registration = Robolectric.buildActivity(Registration.class, started).setup().get();
        waitFor(registration, com.dordalin.payment.ubeamclient.fragment.MobileNumberFragment.class);
        ((EditText) registration.findViewById(R.id.enter_your_mobileno)).setText(NUMBER);
        registration.findViewById(R.id.enter).performClick();
        // The app explains the permissions it needs; the user accepts.
        ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.accept_btn).performClick();
        idle(500);
        // The app asks for the Google account (e-mail); the user picks it.
        Intent chooser = next(registration);
        if (chooser != null) {
            shadowOf(registration).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        }
        runRegistrationStorageJob(registration);
        waitFor(registration, com.dordalin.payment.ubeamclient.fragment.CreatePasscodeFragment.class);
        ((EditText) registration.findViewById(R.id.enter_pin)).setText(PIN);
        ((EditText) registration.findViewById(R.id.confirm_pin)).setText(PIN);
        registration.findViewById(R.id.button_layout).performClick();
        waitFor(registration, com.dordalin.payment.ubeamclient.fragment.MerchantSetupBankAccountFragment.class);
        idle(200);
        registration.findViewById(R.id.button_layout).performClick();
        return next(registration);
    }

    /**
     * The three jobs run as one user's day in one application: each fresh application of a
     * separate test would meet the ORM's lock still held by the previous one's background saves.
     */
    @Test
    public void newUserRegistersReachesHomeUsesTheDrawerAndAfterARestartLogsInWithThePin() throws Exception {
        newUserRegistersWithNumberAndPinAndReachesHome();
        afterARestartTheUserLogsInWithThePinAndAWrongPinIsRefused();
    }

    /** Job: a new user registers with a mobile number and a PIN and reaches home; the drawer opens its screens. */
    private void newUserRegistersWithNumberAndPinAndReachesHome() throws Exception {
        Intent home = register();
        assertEquals(UPay.class.getName(), name(home));
        UPay upay = Robolectric.buildActivity(UPay.class, home).setup().get();
        assertEquals(com.dordalin.payment.ubeamclient.fragment.HomeFragment.class,
                upay.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        int[] ids = {1, 5, 6, 7, 8, 12, 98};
        Class<?>[] screens = {SendMoneyActivity.class, TransactionHistoryActivity.class,
                ExploreMerchantsActivity.class, SettingActivity.class, CustomerSupportActivity.class,
                LegalActivity.class, PromotionsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            upay.navigateTo(ids[i], 0, null);
            assertEquals(screens[i].getName(), name(next(upay)));
        }
    }

    /** Job: after a restart the same user logs in with the PIN; a wrong PIN is refused. */
    private void afterARestartTheUserLogsInWithThePinAndAWrongPinIsRefused() throws Exception {
        Intent started = launch();
        assertEquals(LoginActivity.class.getName(), name(started));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        idle(200);
        EditText pin = login.findViewById(R.id.enter_pin);
        pin.setText("111111");
        login.findViewById(R.id.f_placeholder_login_btn).performClick();
        idle(1000);
        for (Intent started2 = next(login); started2 != null; started2 = next(login)) {
            assertNotEquals(UPay.class.getName(), name(started2));
        }
        pin.setText(PIN);
        login.findViewById(R.id.f_placeholder_login_btn).performClick();
        String home = null;
        for (int i = 0; i < 100 && !UPay.class.getName().equals(home); i++) {
            idle(50);
            home = name(next(login));
        }
        assertEquals(UPay.class.getName(), home);
    }

}
