package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;

import com.dordalin.payment.ubeamclient.service.FcmListenerService;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import java.util.HashMap;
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

    /** Waits up to 20 s for a server reply to reach the screen, the app's clock running meanwhile (ShellTestBase's waitFor waits for a screen). */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) idle(20);
        assertTrue(done.getAsBoolean());
    }

    /**
     * The backend's push that txn succeeded, as FCM hands it to the app, and the sync the app then
     * asks for (the test class runs with QueuedJobs).
     */
    protected void statusPushed(State.Txn txn) throws Exception {
        statusPushed(txn, Map.of());
    }

    /** The same push carrying more data beside the status, such as a recharge's packs. */
    protected void statusPushed(State.Txn txn, Map<String, String> extra) throws Exception {
        QueuedJobs.clear();
        Map<String, String> data = new HashMap<>(Map.of("action", "transaction_status_update", "refId", txn.ref, "txnId", String.valueOf(txn.id), "succeded", "1"));
        data.putAll(extra);
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(data).build());
        QueuedJobs.runAll();
        runSync();
    }

    /** Home's recharge tile, the number and amount typed and sent on to the payment step. */
    protected ActivityController<RechargeActivity> rechargeFromHome(String number, String amount) throws Exception {
        ActivityController<RechargeActivity> screen = rechargeForm(number);
        ((EditText) screen.get().findViewById(R.id.Et_amount_recharge)).setText(amount);
        tap(screen.get().findViewById(R.id.btn_proceed_recharge));
        return screen;
    }

    /** Home's recharge tile and the number typed, once mobile_circle has named its operator and circle. */
    protected ActivityController<RechargeActivity> rechargeForm(String number) throws Exception {
        home.findViewById(R.id.recharge_bill_layout).performClick();
        ActivityController<RechargeActivity> screen = Robolectric.buildActivity(RechargeActivity.class, opened(home, RechargeActivity.class, 1000)).setup();
        idle(300);
        ((EditText) screen.get().findViewById(R.id.actv_recharge)).setText(number);
        waitFor(() -> screen.get().findViewById(R.id.f_recharge_mobile_progressBar).getVisibility() != View.VISIBLE);   // mobile_circle names the number's operator and circle
        return screen;
    }

    /** The drawer's Electricity bills of screen: the first biller's bill for consumer fetched and sent on to the payment step. */
    protected ActivityController<RechargeActivity> bill(BaseDrawerActivity screen, String consumer) throws Exception {
        return bill(billers(screen), consumer);
    }

    /** The drawer's Electricity bills of screen, the first biller chosen. */
    protected ActivityController<RechargeActivity> billers(BaseDrawerActivity screen) throws Exception {
        waitFor(() -> BillerDetail.getAllBillerNames().contains("Electricity"));   // the billers the sync fetched
        idle(300);
        ActivityController<RechargeActivity> bills = Robolectric.buildActivity(RechargeActivity.class,
                tap(screen, 2, BillerDetail.getAllBillerNames().indexOf("Electricity"))).setup();
        idle(300);
        ((Spinner) bills.get().findViewById(R.id.billers_spinner)).setSelection(1);
        idle(300);
        return bills;
    }

    /** consumer typed in the biller's field of bills and Get Bill tapped; returns the field. */
    protected static EditText fetch(ActivityController<RechargeActivity> bills, String consumer) {
        RecyclerView params = bills.get().findViewById(R.id.recycler_ip_params);
        params.measure(0, 0);
        params.layout(0, 0, 1080, 1920);
        EditText field = params.getLayoutManager().findViewByPosition(0).findViewById(R.id.edit_text_ip_param);
        field.setText(consumer);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));   // the button takes one tap a second
        tap(bills.get().findViewById(R.id.button_pay_and_fetch));
        return field;
    }

    /** The bill of bills' biller for consumer fetched and sent on to the payment step. */
    protected ActivityController<RechargeActivity> bill(ActivityController<RechargeActivity> bills, String consumer) throws Exception {
        fetch(bills, consumer);
        EditText amount = ((TextInputLayout) bills.get().findViewById(R.id.text_input_lay_amount)).getEditText();
        waitFor(() -> amount.getText().length() > 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));   // the button takes one tap a second
        tap(bills.get().findViewById(R.id.button_pay_and_fetch));
        return bills;
    }

    /** The drawer's Send Money, payee's number typed and looked up; returns the Pay tab's form (AddPayeeFragment's). */
    protected View payeeLookedUp(String payee) throws Exception {
        FragmentActivity send = Robolectric.buildActivity(SendMoneyActivity.class, tap(home, 1)).setup().get();
        waitFor(() -> payeeForm(send) != null);
        View form = payeeForm(send);
        ((EditText) form.findViewById(R.id.actv_recharge)).setText(payee);
        waitFor(() -> form.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && form.findViewById(R.id.bank_details_card_view_temp).getVisibility() == View.VISIBLE);
        return form;
    }

    private static View payeeForm(FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment && f.getView() != null) return f.getView();
        return null;
    }

    /** The form's Pay, and on the transfer screen the wallet's Pay and the fee confirmed; returns the backend's record. */
    protected State.Txn sendFromWallet(View form) throws Exception {
        int before = backend.state.txnsOf(user.id).size();
        tap(form.findViewById(R.id.btn_pay));
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing())
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));   // the new account confirmed
        Intent transfer = opened((Activity) form.getContext(), PeerToPeerMoneyTransferActivity.class, 1000);
        Activity screen = Robolectric.buildActivity(PeerToPeerMoneyTransferActivity.class, transfer).setup().get();
        idle(300);
        tap(page(screen.getWindow().getDecorView(), screen.getString(R.string.wallet_title)).findViewById(R.id.buttonGenericPay));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));   // the fee
        waitFor(() -> {
            synchronized (backend.state) {
                return backend.state.txnsOf(user.id).size() > before;
            }
        });
        idle(500);
        return backend.state.txnsOf(user.id).get(before);
    }

    /** The payment screen the last pay() opened. */
    protected OnlinePaymentActivity payment;

    /**
     * Pay on the payment step's page that shows pageText (a card's with cvv typed), and the code the
     * card's bank sends if the app asks for one; returns the backend's record of the payment.
     */
    protected State.Txn pay(ActivityController<? extends Activity> screen, String pageText, String cvv) throws Exception {
        waitFor(screen.get(), SelectPaymentMethodFragment.class);
        idle(300);
        View page = page(screen.get().findViewById(R.id.container), pageText);
        if (cvv != null) ((EditText) page.findViewById(R.id.et_enter_cvv)).setText(cvv);
        int before = backend.state.txnsOf(user.id).size();
        tap(page.findViewById(R.id.buttonGenericPay));
        Intent pay = opened(screen.get(), OnlinePaymentActivity.class, 2000);
        assertNotNull("Pay opens no payment", pay);
        screen.pause().stop().destroy();   // the payment step closes as it opens the payment
        payment = Robolectric.buildActivity(OnlinePaymentActivity.class, pay).setup().get();
        waitFor(() -> {   // the code's screen, or the payment made without one
            synchronized (backend.state) {
                return payment.findViewById(R.id.verification_screen_info) != null || backend.state.txnsOf(user.id).size() > before;
            }
        });
        TextView info = payment.findViewById(R.id.verification_screen_info);
        if (info != null) {   // the card's bank sends a code for online payments
            ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class)[0].onClick(info);
            ((EditText) payment.findViewById(R.id.et_manual_otp)).setText(otpSent("pay:" + user.id));
            tap(payment.findViewById(R.id.otp_next_button));
        }
        waitFor(() -> {
            synchronized (backend.state) {
                return backend.state.txnsOf(user.id).size() > before;
            }
        });
        State.Txn txn = backend.state.txnsOf(user.id).get(before);
        waitFor(() -> TransactionModel.findByTransactionDisplayId(txn.ref) != null   // the reply reaches the app
                && TransactionModel.findByTransactionDisplayId(txn.ref).getStatus() != TransactionModel.TransactionStatus.pending);
        return txn;
    }

    /** A card added from Settings' accounts, as the user adds one. */
    protected void addCard() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, tap(home, 7, 1)).setup().get();
        idle(200);
        settings.findViewById(R.id.buttonFloatAddAccount).performClick();
        Activity add = Robolectric.buildActivity(AddPaymentMethod.class, opened(settings, AddPaymentMethod.class, 1000)).setup().get();
        Spinner banks = add.findViewById(R.id.f_add_creditcard_bank_spinner);
        waitFor(() -> banks.getCount() > 1);
        type(add.findViewById(R.id.credit_card_form_no_zip), "4111111111111111");   // its first digit opens the card's bank section
        ((EditText) add.findViewById(R.id.expiryDateET)).setText("12/35");
        banks.setSelection(1);
        add.findViewById(R.id.radio_credit_card).performClick();
        add.findViewById(R.id.f_addcreditcard_btn).performClick();
        waitFor(() -> !AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD).isEmpty());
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
