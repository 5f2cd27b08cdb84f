package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.content.ContentResolver;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.CodOrderListFragment;
import com.dordalin.payment.ubeamclient.fragment.ExpandableDrawerFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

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
@Config(shadows = {ShellTestBase.SyncShadow.class, com.dordalin.payment.ubeamclient.service.QueuedJobs.class})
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
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The launcher activity started by icon (the launcher icon's intent, a notification's); returns the screen it hands over to. */
    protected static Intent launch(Intent icon) throws Exception {
        Activity launcher = Robolectric.buildActivity(OnboardingActivity.class, icon).setup().get();
        Intent started = null;
        for (int i = 0; i < 400 && started == null; i++) {
            idle(50);
            started = next(launcher);
        }
        assertNotNull("the launcher opens no screen", started);
        return started;
    }

    protected static <T> T waitFor(Activity activity, Class<T> fragment) throws Exception {
        for (int i = 0; i < 400; i++) {
            Object shown = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(R.id.container);
            if (fragment.isInstance(shown)) return fragment.cast(shown);
            idle(50);
        }
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        throw new AssertionError(fragment.getSimpleName() + " is not shown; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + "; dialog: " + (d != null && d.isShowing() ? d.getClass().getSimpleName() : null));
    }

    /**
     * Plays the job scheduler for job 1006, which the registration reply schedules: Robolectric's
     * scheduler keeps the job but drops its work item, so the service is run here with the extras
     * Registration gives it (the SIM id it sent and the number).
     */
    private static void runRegistrationStorageJob(Registration registration) throws Exception {
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler)
                RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (int i = 0; i < 400 && scheduler.getPendingJob(1006) == null; i++) idle(50);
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
        // The app asks for the Google account (e-mail), from a background task; the user picks it.
        // With the phone's account already granted it asks the backend for the code at once.
        Intent chooser = null;
        for (int i = 0; i < 400 && chooser == null; i++) {
            synchronized (backend.state) {
                if (backend.state.otps.containsKey(NUMBER)) break;
            }
            idle(50);
            chooser = next(registration);
        }
        if (chooser != null) {
            shadowOf(registration).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        }
        runRegistrationStorageJob(registration);
        waitFor(registration, com.dordalin.payment.ubeamclient.fragment.CreatePasscodeFragment.class);
        ((EditText) registration.findViewById(R.id.enter_pin)).setText(PIN);
        ((EditText) registration.findViewById(R.id.confirm_pin)).setText(PIN);
        registration.findViewById(R.id.enter).performClick();   // the keypad's enter: on to the confirmation,
        registration.findViewById(R.id.enter).performClick();   // then the submit button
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

    /** The user taps home's sync, which the app asks the phone for; the phone runs it (runSync). */
    protected static void sync(UPay home) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_sync);
        runSync();
    }

    /**
     * Runs the account sync the app asked the phone for (waiting for the request), as Android's sync
     * framework would: the app's sync adapter on a thread of its own (Robolectric only keeps the request).
     */
    protected static void runSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = android.accounts.AccountManager.get(app).getAccountsByType("ubona.com")[0];
        String authority = "com.ubona.payment.ubeamclient.sync";
        for (int i = 0; i < 400 && (ShadowContentResolver.getStatus(account, authority) == null
                || ShadowContentResolver.getStatus(account, authority).syncRequests == 0); i++) idle(50);
        ShadowContentResolver.Status requested = ShadowContentResolver.getStatus(account, authority);
        assertTrue("the app requested no sync", requested != null && requested.syncRequests > 0);
        requested.syncRequests = 0;
        Thread sync = new Thread(() -> new com.dordalin.payment.ubeamclient.sync.SyncAdapter(app, true)
                .onPerformSync(account, requested.syncExtras, authority, null, new android.content.SyncResult()));
        sync.start();
        for (int i = 0; i < 1200 && sync.isAlive(); i++) idle(50);
        assertFalse("the sync does not end", sync.isAlive());
        idle(300);
    }

    /** Another party's SMS (a merchant's, a bank's) reaching the phone: Android's SMS_RECEIVED broadcast, then the work it queues. */
    protected static void smsFrom(String sender, String text) throws Exception {
        com.dordalin.payment.ubeamclient.service.QueuedJobs.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu(sender, text)}).putExtra("format", "3gpp"));
        idle(200);
        com.dordalin.payment.ubeamclient.service.QueuedJobs.runAll();
        idle(200);
    }

    /** A GSM SMS-DELIVER PDU (no SMSC) from an alphanumeric sender, 7-bit text. */
    private static byte[] deliverPdu(String sender, String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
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

    /** The code the backend sent to the user's phone under key (an SMS the user reads), once it is issued. */
    protected String otpSent(String key) throws Exception {
        for (int i = 0; i < 400; i++) {
            synchronized (backend.state) {
                if (backend.state.otps.containsKey(key)) return backend.state.otps.get(key);
            }
            idle(50);
        }
        throw new AssertionError("no code sent for " + key);
    }

    /** Waits until the screen shows the view with this id, as a user waits for the next step. */
    private static void shows(Activity screen, int id) throws Exception {
        for (int i = 0; i < 400 && !screen.findViewById(id).isShown(); i++) idle(50);
    }

    /** Text typed key by key, as the user types it, so a field that reacts to its first character sees it. */
    protected static void type(EditText field, String text) {
        for (char key : text.toCharArray()) field.append(String.valueOf(key));
    }

    /** Taps the positive button of the dialog shown last. */
    protected static void accept() throws Exception {
        for (int i = 0; i < 400 && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); i++) idle(50);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
    }

    /**
     * As the user: passes wallet KYC (the mobile's code, then the Aadhaar number's), adds a card in
     * Settings and loads amount into the wallet from it, typing the code the card's bank sends.
     */
    protected void loadWallet(UPay home, String amount) throws Exception {
        long id = UserDataManager.getInstance().getUserData().getCustomerId();
        for (int i = 0; i < 400 && AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).isEmpty(); i++) idle(50);
        // Home's KYC suggestion, from the backend, opens the wallet's KYC.
        View kyc = suggestion(home, "Complete your wallet KYC");
        while (next(home) != null) ;
        kyc.findViewById(R.id.txn_transfer_more_button).performClick();
        Activity wallet = Robolectric.buildActivity(SettingActivity.class, next(home)).setup().get();
        Activity verification = Robolectric.buildActivity(VerificationForWallet.class,
                opened(wallet, VerificationForWallet.class, 3000)).setup().get();
        verification.findViewById(R.id.mobile_verify_btn).performClick();
        shows(verification, R.id.mobile_otp_et);
        ((EditText) verification.findViewById(R.id.mobile_otp_et)).setText(otpSent("wallet:" + id));
        verification.findViewById(R.id.mobile_verify_btn).performClick();
        shows(verification, R.id.aadhar_parent_layout);
        ((EditText) verification.findViewById(R.id.aadhar_card_number)).setText("1234 5678 9012");
        verification.findViewById(R.id.aadhar_verify_btn).performClick();
        accept();   // the Aadhaar authentication notice
        shows(verification, R.id.aadhar_otp_et);
        ((EditText) verification.findViewById(R.id.aadhar_otp_et)).setText(otpSent("wallet:" + id + ":123456789012"));
        verification.findViewById(R.id.aadhar_verify_btn).performClick();
        for (int i = 0; i < 400 && !"true".equals(AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0)
                .getDecryptedExtraData().get("IS_KYC_DONE")); i++) idle(50);
        accept();   // KYC done

        // A card added on the accounts tab of Settings.
        Activity settings = Robolectric.buildActivity(SettingActivity.class, tap(home, 7, 1)).setup().get();
        idle(200);
        settings.findViewById(R.id.buttonFloatAddAccount).performClick();
        AddPaymentMethod add = Robolectric.buildActivity(AddPaymentMethod.class, opened(settings, AddPaymentMethod.class, 1000)).setup().get();
        android.widget.Spinner banks = add.findViewById(R.id.f_add_creditcard_bank_spinner);
        for (int i = 0; i < 400 && banks.getCount() < 2; i++) idle(50);
        type(add.findViewById(R.id.credit_card_form_no_zip), "4111111111111111");   // its first digit opens the card's bank section
        ((EditText) add.findViewById(R.id.expiryDateET)).setText("12/35");
        banks.setSelection(1);
        add.findViewById(R.id.radio_credit_card).performClick();
        add.findViewById(R.id.f_addcreditcard_btn).performClick();
        for (int i = 0; i < 400 && AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD).isEmpty(); i++) idle(50);

        // The wallet tab's Load, the amount and the card's CVV, Pay, then the code the bank sends.
        Activity load = walletLoad(home, amount);
        load.findViewById(R.id.buttonGenericPay).performClick();
        Activity topUp = Robolectric.buildActivity(WalletTopUpActivity.class, opened(load, WalletTopUpActivity.class, 1000)).setup().get();
        for (int i = 0; i < 400 && topUp.findViewById(R.id.verification_screen_info) == null; i++) idle(50);
        android.widget.TextView info = topUp.findViewById(R.id.verification_screen_info);
        ((android.text.Spanned) info.getText()).getSpans(0, info.length(), android.text.style.ClickableSpan.class)[0].onClick(info);
        ((EditText) topUp.findViewById(R.id.et_manual_otp)).setText(otpSent("pay:" + id));
        topUp.findViewById(R.id.otp_next_button).performClick();
        // The top-up's reply reaches the app: the wallet it stores holds the amount.
        for (int i = 0; i < 400 && AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0).getAmountRemaining() < Double.parseDouble(amount); i++) idle(50);
    }

    /** The wallet tab of Settings, its Load tapped: the load screen with amount and the card's CVV typed. */
    protected Activity walletLoad(UPay home, String amount) throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, tap(home, 7, 1)).setup().get();
        ((com.dordalin.payment.ubeamclient.fragment.SettingsContainerFragment) ((androidx.fragment.app.FragmentActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.container)).viewPager.setCurrentItem(1);
        idle(200);
        settings.findViewById(R.id.btn_f_nav_load).performClick();
        Activity load = Robolectric.buildActivity(WalletActivity.class, opened(settings, WalletActivity.class, 1000)).setup().get();
        idle(200);
        ((EditText) load.findViewById(R.id.Et_amount_recharge)).setText(amount);
        ((EditText) load.findViewById(R.id.et_enter_cvv)).setText("123");
        return load;
    }

    /** After a restart the launcher opens the PIN screen; types pin and submits it. */
    protected static LoginActivity logIn(String pin) throws Exception {
        restart();
        return logIn(launch(), pin);
    }

    /** The PIN screen the launcher opened (started) for a registered user: pin typed and submitted. */
    protected static LoginActivity logIn(Intent started, String pin) throws Exception {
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

    /** Home's suggestion that shows text, laid out as its list shows it, once home lists it (null: never listed). */
    protected static View suggestion(UPay home, String text) throws Exception {
        return onHome(home, list -> {
            for (int r = 0; r < list.getChildCount(); r++)
                if (shows(list.getChildAt(r), text)) return list.getChildAt(r);
            return null;
        });
    }

    /** Home's offer on row of its list: its banner, laid out as the list shows it, once its picture has come and it takes room. */
    protected static View offer(UPay home, int row) throws Exception {
        View banner = onHome(home, list -> {
            View b = list.getChildCount() > row ? list.getChildAt(row).findViewById(R.id.banner_icon) : null;
            return b != null && b.isShown() && b.getHeight() > 0 ? b : null;
        });
        if (banner == null) throw new AssertionError("home's offer on row " + row + " takes no room");
        return banner;
    }

    /** What find picks from home's suggestion list, laid out as it shows, once it picks one (null: none within about 20 s). */
    private static View onHome(UPay home, java.util.function.Function<RecyclerView, View> find) throws Exception {
        RecyclerView list = home.findViewById(R.id.suggestion_recycler_view);
        for (int i = 0; i < 400; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            View found = find.apply(list);
            if (found != null) return found;
            idle(50);
        }
        return null;
    }

    /** The first fragment of type, at any depth of fm, that has its view; null if none. */
    protected static <T extends androidx.fragment.app.Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The page the WebView was given, as its server answers it (200) or AssertionError (Robolectric's loads nothing). */
    protected String served(android.webkit.WebView view) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.url()));
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        try (java.io.InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** True when view, or a view within it, shows text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The page of the payment step's pager whose title or number shows text (the wallet's title, a card's last digits). */
    protected static View page(View v, String text) {
        TextView title = v.findViewById(R.id.cardType), number = v.findViewById(R.id.cardNumber);
        if (title != null && number != null && (title.getText().toString().equals(text) || number.getText().toString().contains(text))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View page = page(((ViewGroup) v).getChildAt(i), text);
                if (page != null) return page;
            }
        return null;
    }

    /** The first order's row on the COD orders screen's COD tab. */
    protected static View firstCodOrder(Activity orders) throws Exception {
        idle(300);
        Fragment codTab = null;
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments())
            if (f instanceof CodOrderListFragment) codTab = f;
        RecyclerView list = codTab.getView().findViewById(R.id.cod_recycle_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(0);
    }

    /** Taps the home drawer's group with this id; returns the screen the tap opens, or null. */
    protected static Intent tap(BaseDrawerActivity upay, int groupId) throws Exception {
        ExpandableListView list = upay.findViewById(R.id.expandable_drawer_list);
        int g = position(groupId);
        while (next(upay) != null) ; // screens opened before the tap
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
        idle(300);
        return next(upay);
    }

    /** Opens the drawer's group with this id, if it is closed, and taps its child; returns the screen the tap opens, or null. */
    protected static Intent tap(BaseDrawerActivity upay, int groupId, int child) throws Exception {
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
