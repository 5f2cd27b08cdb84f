package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.ExpandableListView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.ExpandableDrawerFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;

import stubs.server.Backend;

/**
 * Drives the shell as a user does: the launcher icon, registration (mobile number, code, PIN) to
 * home, a restart and the PIN screen. The app talks to the server replacements in stubs/. Each
 * job is a test class of its own, so runs in a JVM of its own: the app saves its user on a thread
 * that would outlive a test into the next one.
 */
@Config(shadows = ShellTestBase.SyncShadow.class)
public abstract class ShellTestBase {

    /** Robolectric's content resolver has no isSyncPending; the host answers as it does for isSyncActive. */
    @Implements(ContentResolver.class)
    public static class SyncShadow extends ShadowContentResolver {
        @Implementation
        protected static boolean isSyncPending(Account account, String authority) {
            return ContentResolver.isSyncActive(account, authority);
        }
    }

    protected static final String NUMBER = "9876543210";
    protected static final String PIN = "246810";

    protected Backend backend;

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
        // The phone has a SIM.
        org.robolectric.shadows.ShadowTelephonyManager telephony = shadowOf((android.telephony.TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        telephony.setSubscriberId("404450123456789");
        org.robolectric.shadows.ShadowSubscriptionManager subscriptions = shadowOf((android.telephony.SubscriptionManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE));
        subscriptions.setActiveSubscriptionInfos(org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
                .newBuilder().setId(1).setSimSlotIndex(0).setIccId("8991000900000000001").setCarrierName("Airtel").buildSubscriptionInfo());
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "7a1c5e0b2d3f4a69");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** The app's process ends and starts again: its cached user goes with it; storage stays. */
    protected static void restart() throws Exception {
        java.lang.reflect.Field cached = com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager.class
                .getDeclaredField("instance");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** Lets the app's threads, Volley and the main looper run for about ms milliseconds. */
    protected static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String name(Intent intent) {
        if (intent == null) return null;
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** A tap on the launcher icon; returns the screen the launcher activity hands over to. */
    protected static Intent launch() throws Exception {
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

    protected static <T> T waitFor(Activity activity, Class<T> fragment) throws Exception {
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
    protected Intent register() throws Exception {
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

    /** Registers NUMBER with PIN from the launcher and shows home, where a registered user's jobs start. */
    protected UPay home() throws Exception {
        UPay upay = Robolectric.buildActivity(UPay.class, register()).setup().get();
        idle(500);
        return upay;
    }

    /** After a restart the launcher opens the PIN screen; types pin and submits it. */
    protected static LoginActivity logIn(String pin) throws Exception {
        restart();
        Intent started = launch();
        assertEquals(LoginActivity.class.getName(), name(started));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        idle(200);
        ((EditText) login.findViewById(R.id.enter_pin)).setText(pin);
        login.findViewById(R.id.f_placeholder_login_btn).performClick();
        return login;
    }

    /** The intent by which activity opens screen within about ms milliseconds, or null; other screens it opens are passed over. */
    protected static Intent opened(Activity activity, Class<?> screen, long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            idle(50);
            for (Intent started = next(activity); started != null; started = next(activity)) {
                if (screen.getName().equals(name(started))) return started;
            }
        }
        return null;
    }

    /** Taps the home drawer's group with this id; returns the screen the tap opens, or null. */
    protected static Intent tap(UPay upay, int groupId) throws Exception {
        ExpandableListView list = upay.findViewById(R.id.expandable_drawer_list);
        int g = position(groupId);
        while (next(upay) != null) ; // screens opened before the tap
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
        idle(300);
        return next(upay);
    }

    /** Opens the drawer's group with this id, if it is closed, and taps its child; returns the screen the tap opens, or null. */
    protected static Intent tap(UPay upay, int groupId, int child) throws Exception {
        ExpandableListView list = upay.findViewById(R.id.expandable_drawer_list);
        int g = position(groupId);
        while (next(upay) != null) ; // screens opened before the tap
        if (!list.isGroupExpanded(g)) {
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
        }
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, child)), child);
        idle(300);
        return next(upay);
    }

    private static int position(int groupId) {
        for (int i = 0; i < ExpandableDrawerFragment.drawerItems.size(); i++) {
            if (ExpandableDrawerFragment.drawerItems.get(i).getGroupId() == groupId) return i;
        }
        throw new AssertionError("the drawer has no group " + groupId);
    }
}
