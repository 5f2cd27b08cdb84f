package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.PeerToPeerMoneyTransferActivity;
import com.dordalin.payment.ubeamclient.PeerToPeerPaymentActivity;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.SettingActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment;
import com.dordalin.payment.ubeamclient.fragment.AddUPISupportedBank;
import com.dordalin.payment.ubeamclient.fragment.UpiTransactionFragment;
import com.dordalin.upay.protocol.ProtoUPIListBank;
import com.jaldelor.upilibrary.services.ValidateVpaIntentService;
import com.vellanix.idfc.idfcupicl;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.State;

/**
 * A user the app registered (ShellTestBase.home) adds a UPI bank as a new user does: home, Add
 * account, ICICI Bank, then the screens the app opens (mobile verification by SMS, profile, UPI ID,
 * bank account, UPI PIN). The app talks to the backend and UPI server replacements; the test types
 * what the user types and reads what the bank tells the user (its OTP SMS, the debit card).
 */
public abstract class UpiTestBase extends ShellTestBase {

    protected static final String BANK = "ICICI Bank";
    protected static final String VPA = "asha@upay";
    protected static final String UPI_PIN = "2468";

    protected State state;
    /** Home and the add-account screen stay open below the UPI screens, as on the phone. */
    protected UPay upay;
    protected AddPaymentMethod addAccount;
    protected SettingActivity settings;

    @Before
    public void phone() {
        state = backend.state;
        // The phone binds the app's own services (the account sync binds the UPI accounts service).
        System.setProperty("robolectric.bindRealServices", "true");
        // The user lets the app send the binding SMS; the phone has the user's Google account.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        Account google = new Account("asha@example.com", "com.google");
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(manager).addAccount(google);
        manager.setAuthToken(google, "oauth2:email", "token-1");
    }

    /**
     * Home, Add account (after registration; later from settings), then the bank picked from the
     * featured banks: returns the UPI screen that opens.
     */
    protected Intent pickBank(String bank) throws Exception {
        if (upay == null) {
            upay = home();
            // After registration home opens the add-account screen itself.
            addAccount = Robolectric.buildActivity(AddPaymentMethod.class, opened(upay, AddPaymentMethod.class, 2000)).setup().get();
        } else { // later: settings, add account, other banks
            settings = build(SettingActivity.class, tap(upay, 15));
            until(() -> settings.findViewById(com.dordalin.payment.customer.R.id.buttonFloatAddAccount) != null);
            settings.findViewById(com.dordalin.payment.customer.R.id.buttonFloatAddAccount).performClick();
            addAccount = build(AddPaymentMethod.class, opened(settings, AddPaymentMethod.class, 2000));
            idle(300);
            addAccount.findViewById(com.dordalin.payment.customer.R.id.see_other_banks_button).performClick();
        }
        AddUPISupportedBank banks = Robolectric.buildActivity(AddUPISupportedBank.class,
                opened(addAccount, AddUPISupportedBank.class, 2000)).setup().get();
        GridView featured = banks.findViewById(com.dordalin.payment.customer.R.id.banks_grid);
        until(() -> featured.getAdapter() != null && featured.getCount() > 0);
        int i = 0;
        while (!bank.equals(((ProtoUPIListBank.Response.Bank) featured.getAdapter().getItem(i)).getBankName())) i++;
        featured.performItemClick(null, i, 0);
        Intent next = null;
        for (int t = 0; t < 400 && next == null; t++) {
            idle(50);
            for (Intent s = next(banks); s != null && next == null; s = next(banks))
                if (s.getComponent() != null && s.getComponent().getClassName().startsWith("com.jaldelor")) next = s;
        }
        assertNotNull("picking " + bank + " opens no UPI screen", next);
        return next;
    }

    /** Mobile verification: the binding SMS goes to the PSP's number and is delivered; returns the next screen. */
    protected Intent verifyMobile(Intent verification) throws Exception {
        assertEquals(UPIMobileVerificationActivity.class.getName(), name(verification));
        UPIMobileVerificationActivity screen = build(UPIMobileVerificationActivity.class, verification);
        screen.findViewById(UpiViewIds.send_sms).performClick();
        // "Mark as the default UPI app?": no.
        dialog(androidx.appcompat.app.AlertDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return bindingSmsSent(screen);
    }

    /** The binding SMS the verification screen sends goes to the PSP's number and is delivered; returns the next screen. */
    protected Intent bindingSmsSent(UPIMobileVerificationActivity screen) throws Exception {
        until(() -> sentSms() != null);
        ShadowSmsManager.TextSmsParams sms = sentSms();
        assertEquals("UPAYPSP", sms.getDestinationAddress());
        sms.getSentIntent().send(Activity.RESULT_OK);
        sms.getDeliveryIntent().send(Activity.RESULT_OK);
        return opened(screen, UPICreateProfileActivity.class, 20000);
    }

    /** The profile form: names typed, the Google e-mail picked; returns the UPI ID screen it opens. */
    protected Intent createProfile(Intent profile) throws Exception {
        UPICreateProfileActivity screen = build(UPICreateProfileActivity.class, profile);
        Spinner emails = screen.findViewById(UpiViewIds.email);
        until(() -> emails.getAdapter() != null && emails.getAdapter().getCount() > 0);
        ((EditText) screen.findViewById(UpiViewIds.firstName)).setText("Asha");
        ((EditText) screen.findViewById(UpiViewIds.lastName)).setText("Rao");
        screen.findViewById(UpiViewIds.proceed).performClick();
        return opened(screen, UPICreateVpaActivity.class, 20000);
    }

    /** The UPI ID screen, once it offers to create one (the form shown after the bank's list of IDs). */
    protected UPICreateVpaActivity vpaScreen(Intent vpaScreen) throws Exception {
        UPICreateVpaActivity screen = build(UPICreateVpaActivity.class, vpaScreen);
        TextView create = screen.findViewById(UpiViewIds.button);
        View form = screen.findViewById(UpiViewIds.vpaDoesNotExistsLayout);
        until(() -> form.getVisibility() == View.VISIBLE && create.isEnabled() && create.getText().toString().equals("Create UPI ID"));
        return screen;
    }

    /** Types name as the UPI ID wanted and taps Create. */
    protected static void typeVpa(Activity screen, String name) {
        ((EditText) screen.findViewById(UpiViewIds.suggestedVPA)).setText(name);
        screen.findViewById(UpiViewIds.button).performClick();
    }

    /** After a created UPI ID: the success dialog's OK; returns the bank account screen. */
    protected Intent vpaCreated(UPICreateVpaActivity screen) throws Exception {
        TextView create = screen.findViewById(UpiViewIds.button);
        until(() -> create.getText().toString().equals("Continue"));
        answer("Success", DialogInterface.BUTTON_POSITIVE);
        return opened(screen, UPIRegisterAccountActivity.class, 3000);
    }

    /** The bank's accounts are listed; the first is chosen and registered; returns the UPI PIN screen. */
    protected Intent registerAccount(Intent register) throws Exception {
        UPIRegisterAccountActivity screen = build(UPIRegisterAccountActivity.class, register);
        RecyclerView accounts = screen.findViewById(R.id.radio_group);
        until(() -> accounts.getChildCount() > 0);
        accounts.getChildAt(0).performClick();
        screen.findViewById(R.id.button).performClick();
        answer("Congratulations", DialogInterface.BUTTON_POSITIVE);
        return opened(screen, UPISetPinActivity.class, 3000);
    }

    /** Debit card (last six digits, expiry MM and YY); returns the OTP screen, or null. */
    protected UPIOtpVerificationActivity enterCard(Intent setPin, String lastSix, String month, String year) throws Exception {
        UPISetPinActivity screen = build(UPISetPinActivity.class, setPin);
        screen.findViewById(UpiViewIds.setPinButton).performClick();
        until(() -> screen.findViewById(UpiViewIds.debitCardEditText) != null);
        ((EditText) screen.findViewById(UpiViewIds.debitCardEditText)).setText(lastSix);
        ((EditText) screen.findViewById(UpiViewIds.monthNumberEditText)).setText(month);
        ((EditText) screen.findViewById(UpiViewIds.yearNumberEditText)).setText(year);
        screen.findViewById(UpiViewIds.button).performClick();
        Intent otp = opened(screen, UPIOtpVerificationActivity.class, 20000);
        return otp == null ? null : build(UPIOtpVerificationActivity.class, otp);
    }

    /** Another person, with an account at HDFC Bank and a UPI ID (the other party of a payment). */
    protected State.Account otherParty(String mobile, String name, String vpa) {
        State.Profile p = new State.Profile();
        p.mobile = mobile;
        p.name = name;
        state.profiles.put(mobile, p);
        State.Account a = state.openAccount(mobile, "HDFC Bank");
        a.vpa = vpa;
        p.vpas.put(vpa, a.id);
        return a;
    }

    /** The account's debit card as printed on it: number, expiry MMYY. */
    protected UPIOtpVerificationActivity enterCard(Intent setPin, State.Account a) throws Exception {
        return enterCard(setPin, a.card.substring(a.card.length() - 6), a.cardExpiry.substring(0, 2), a.cardExpiry.substring(2));
    }

    /** The OTP the bank sent the user by SMS for this account. */
    protected String bankOtp(State.Account a) {
        return state.otps.get("bank:" + a.id);
    }

    /** From home to a set UPI PIN on the ICICI account registered to VPA; returns the account. */
    protected State.Account onboard() throws Exception {
        UPICreateVpaActivity vpaScreen = vpaScreen(createProfile(verifyMobile(pickBank(BANK))));
        typeVpa(vpaScreen, "asha");
        Intent setPin = registerAccount(vpaCreated(vpaScreen));
        State.Account a = state.accountByVpa(VPA);
        enterPin(enterCard(setPin, a), bankOtp(a), UPI_PIN);
        until(() -> UPI_PIN.equals(a.pin));
        return a;
    }

    /**
     * Home's settings (drawer), then the UPI account's button there (settings, check balance):
     * the UPI settings screen it opens. The settings screen stays open below it.
     */
    protected UPISettingsActivity upiSettings(int button) throws Exception {
        settings = build(SettingActivity.class, tap(upay, 15));
        until(() -> find(settings.getWindow().getDecorView(), button, View.class) != null);
        find(settings.getWindow().getDecorView(), button, View.class).performClick();
        Intent upiSettings = opened(settings, UPISettingsActivity.class, 20000);
        assertNotNull("the UPI settings screen is not opened", upiSettings);
        return build(UPISettingsActivity.class, upiSettings);
    }

    /**
     * Send money (home's drawer), pay to a UPI ID: the ID typed and verified with the bank; returns
     * the payment form.
     */
    protected View sendMoneyTo(String vpa) throws Exception {
        SendMoneyActivity sendMoney = build(SendMoneyActivity.class, tap(upay, 1));
        until(() -> payeeForm(sendMoney) != null);
        View form = payeeForm(sendMoney);
        form.findViewById(com.dordalin.payment.customer.R.id.radio_upi_option).performClick();
        ((EditText) form.findViewById(com.dordalin.payment.customer.R.id.input_vpa_name_temp)).setText(vpa);
        form.findViewById(com.dordalin.payment.customer.R.id.verify_tv_new).performClick();
        runService(ValidateVpaIntentService.class);
        return form;
    }

    /** The amount typed and paid from the UPI account with pin; returns the bank's reply as the app got it. */
    protected Intent pay(View form, String amount, String pin) throws Exception {
        // The bank's name for the UPI ID, filled in by the verification.
        EditText name = form.findViewById(com.dordalin.payment.customer.R.id.input_vpa_nick_name_temp);
        until(() -> name.getText().length() > 0);
        ((EditText) form.findViewById(com.dordalin.payment.customer.R.id.input_amount)).setText(amount);
        form.findViewById(com.dordalin.payment.customer.R.id.btn_pay).performClick();
        Intent tr = opened((Activity) form.getContext(), PeerToPeerMoneyTransferActivity.class, 1500);
        if (tr == null) { // the first tap only took the focus off the UPI ID field
            form.findViewById(com.dordalin.payment.customer.R.id.btn_pay).performClick();
            tr = opened((Activity) form.getContext(), PeerToPeerMoneyTransferActivity.class, 3000);
        }
        Activity transfer = build(PeerToPeerMoneyTransferActivity.class, tr);
        idle(300);
        transfer.findViewById(com.dordalin.payment.customer.R.id.buttonGenericPay).performClick();
        return upiPayment(build(PeerToPeerPaymentActivity.class, opened(transfer, PeerToPeerPaymentActivity.class, 5000)), pin);
    }

    /** The screen caller starts for a result, once it is started. */
    protected static Intent openedForResult(Activity caller, Class<?> screen) throws Exception {
        for (int t = 0; t < 400; t++) {
            ShadowActivity.IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
            if (r != null && screen.getName().equals(name(r.intent))) return r.intent;
            idle(50);
        }
        throw new AssertionError(screen.getSimpleName() + " is not opened");
    }

    /** The UPI payment screen that payment opens, the PIN entered there; returns the bank's reply as payment got it. */
    protected Intent upiPayment(Activity payment, String pin) throws Exception {
        Intent upiPayment = openedForResult(payment, UpiMakePaymentActivity.class);
        UpiMakePaymentActivity screen = build(UpiMakePaymentActivity.class, upiPayment);
        enterPin(screen, pin);
        until(screen::isFinishing);
        shadowOf(payment).receiveResult(upiPayment, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(500);
        return shadowOf(screen).getResultIntent();
    }

    /**
     * Transaction history (home's drawer), its UPI tab: the bank's list fetched by the screen it
     * opens and handed back; returns the tab's list.
     */
    protected ListView upiHistory() throws Exception {
        TransactionHistoryActivity history = build(TransactionHistoryActivity.class, tap(upay, 7, 0));
        ViewPager tabs = find(history.getWindow().getDecorView(), -1, ViewPager.class);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 5);
        tabs.setCurrentItem(4);
        Intent fetch = openedForResult(history, UPITransactionHistoryActivity.class);
        UPITransactionHistoryActivity screen = build(UPITransactionHistoryActivity.class, fetch);
        until(screen::isFinishing);
        shadowOf(history).receiveResult(fetch, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(300);
        ListView list = null;
        for (Fragment f : history.getSupportFragmentManager().getFragments())
            if (f instanceof UpiTransactionFragment) list = find(f.getView(), -1, ListView.class);
        return list;
    }

    protected static View payeeForm(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AddPayeeFragment && f.getView() != null) return f.getView();
        return null;
    }

    /** Runs the service of this type the app starts (waiting for it), as the phone would. */
    protected static void runService(Class<? extends Service> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int t = 0; t < 400; t++) {
            for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService())
                if (type.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(type, started).create().startCommand(0, 1);
                    return;
                }
            idle(50);
        }
        throw new AssertionError(type.getSimpleName() + " is not started");
    }

    /** The first view under root with this id (any id: -1) and type, or null. */
    protected static <T extends View> T find(View root, int id, Class<T> type) {
        if ((id == -1 || root.getId() == id) && type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), id, type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The UPI PIN screen the caller opened for a result (the bank's own screen for an on-us
     * account, else the common library's): values typed in the order the screen asks (OTP then
     * PIN; PIN then new PIN), submitted, and its result handed back to the caller.
     */
    protected static Intent enterPin(Activity caller, String... values) throws Exception {
        Intent started = null;
        for (int t = 0; t < 400 && started == null; t++) {
            ShadowActivity.IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
            if (r != null && (idfcupicl.class.getName().equals(name(r.intent))
                    || UPIOnUsTransactionActivity.class.getName().equals(name(r.intent)))) started = r.intent;
            else idle(50);
        }
        assertNotNull("no UPI PIN screen opened", started);
        Activity pinScreen;
        if (UPIOnUsTransactionActivity.class.getName().equals(name(started))) {
            pinScreen = build(UPIOnUsTransactionActivity.class, started);
            String type = started.getStringExtra("input_type_mpin_otp");
            int[] ids = "B".equalsIgnoreCase(type) ? new int[]{UpiViewIds.user_otp, UpiViewIds.user_pin}
                    : "C".equalsIgnoreCase(type) ? new int[]{UpiViewIds.user_pin, UpiViewIds.user_new_pin, UpiViewIds.user_confirm_pin}
                    : new int[]{UpiViewIds.user_pin};
            for (int i = 0; i < ids.length; i++)
                ((EditText) pinScreen.findViewById(ids[i])).setText(values[Math.min(i, values.length - 1)]);
            pinScreen.findViewById(UpiViewIds.btn_submit).performClick();
        } else {
            pinScreen = build(idfcupicl.class, started);
            android.app.AlertDialog dialog = dialog(android.app.AlertDialog.class);
            List<EditText> fields = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), fields);
            for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
        }
        Intent result = shadowOf(pinScreen).getResultIntent();
        shadowOf(caller).receiveResult(started, shadowOf(pinScreen).getResultCode(), result);
        return result;
    }

    protected static <T extends Activity> T build(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the app run until cond holds (about 20 s at most). */
    protected static void until(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 400; i++) {
            if (cond.getAsBoolean()) return;
            idle(50);
        }
        StringBuilder dialogs = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) dialogs.append(" [").append(title(d)).append(": ").append(message(d)).append("]");
        throw new AssertionError("timed out; dialogs:" + dialogs + "; toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The latest dialog of this type still showing, or null. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--)
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) return type.cast(all.get(i));
        return null;
    }

    protected static <T extends Dialog> T dialog(Class<T> type) {
        T d = shown(type);
        assertNotNull("no " + type.getSimpleName() + " is showing", d);
        return d;
    }

    /** Waits for the dialog with this title and taps its button (DialogInterface.BUTTON_...). */
    protected static void answer(String title, int button) throws Exception {
        until(() -> shown(androidx.appcompat.app.AlertDialog.class) != null
                && title.equals(title(shown(androidx.appcompat.app.AlertDialog.class))));
        dialog(androidx.appcompat.app.AlertDialog.class).getButton(button).performClick();
    }

    protected static String title(Dialog d) {
        View t = d.findViewById(androidx.appcompat.R.id.alertTitle);
        return t instanceof TextView ? ((TextView) t).getText().toString() : null;
    }

    protected static String message(Dialog d) {
        View m = d == null ? null : d.findViewById(android.R.id.message);
        return m instanceof TextView ? ((TextView) m).getText().toString() : null;
    }

    protected static ShadowSmsManager.TextSmsParams sentSms() {
        for (int id : new int[]{SubscriptionManager.getDefaultSmsSubscriptionId(), -1, 0, 1}) {
            ShadowSmsManager.TextSmsParams p = shadowOf(SmsManager.getSmsManagerForSubscriptionId(id)).getLastSentTextMessageParams();
            if (p != null) return p;
        }
        return null;
    }

    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
