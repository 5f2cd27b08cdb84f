package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.fragment.PhoneRechargeFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.BillerSync;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import app.data.sync.UpiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

import stubs.server.Backend;
import stubs.server.State;

/** A bill from the drawer's "Recharge and Pay Bills" group (its Electricity child): biller chosen, bill fetched, paid online and recorded. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private Backend backend;
    private State.User user;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        user = new State.User();
        user.id = backend.state.id();
        user.msisdn = "9876543210";
        backend.state.users.put(user.msisdn, user);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        UserDataManager.getInstance().saveUserData(new UserData.UserDataBuilder().withCustomerId((int) user.id).withMsisdn(user.msisdn).build());
        waitFor(() -> UserDataManager.getInstance().getUserData() != null);
        DordaLinApplication.getInstance().createPostLoginSecurePrefs("device-1");
        // The two credit rows registration leaves behind.
        for (CouponModel.CouponType type : CouponModel.CouponType.values()) {
            CouponModel coupon = new CouponModel.Builder().withCouponId(type.ordinal() + 1L).withCouponType(type)
                    .withCreatedDate(new Date()).withModifiedDate(new Date()).build();
            coupon.setCouponValue(0d);
            coupon.save();
        }
        // The recharge operators registration stores.
        for (String[] o : State.OPERATORS)
            SyncPersister.getInstance().saveTelecomOperator(o[1], Integer.parseInt(o[0]), TelecomOperator.OperatorType.RECHARGE, "", true);
        new BillerSync(RuntimeEnvironment.getApplication());
        waitFor(() -> BillerDetail.countAll() > 0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static void tap(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bill screen of the drawer's first bill category (Electricity) with its first biller chosen; returns the consumer-number field. */
    private EditText openBiller(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Spinner billers = activity.findViewById(R.id.billers_spinner);
        billers.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView params = activity.findViewById(R.id.recycler_ip_params);
        params.measure(0, 0);
        params.layout(0, 0, 1080, 1920);
        return params.getLayoutManager().findViewByPosition(0).findViewById(R.id.edit_text_ip_param);
    }

    /** The wallet the payment step pays from, as the account list holds it. */
    private void wallet() {
        user.wallet = 5000;
        AccountModel wallet = new AccountModel();
        wallet.setAccountId(user.id);
        wallet.setAccountType(AccountMasterModel.AccountType.WALLET);
        wallet.save();
        UpiUtils.saveActiveAccount(wallet);
    }

    /** Home's "recharge and pay bill" tile, as the user taps it; returns the screen it opens. */
    private Activity rechargeFromHome() {
        UPay home = Robolectric.buildActivity(UPay.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.recharge_bill_layout).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(RechargeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void phoneRechargePaid() throws Exception {
        wallet();
        Activity activity = rechargeFromHome();
        Spinner circle = activity.findViewById(R.id.circleProvider);
        ((ContactsEditText) activity.findViewById(R.id.actv_recharge)).setText("9876543210");
        waitFor(() -> circle.getSelectedItemPosition() != 0);   // mobile_circle named the operator and circle
        assertEquals("Kerala", circle.getSelectedItem());   // circle code 7
        assertEquals("Airtel", ((TelecomOperator) ((Spinner) activity.findViewById(R.id.nwprovider)).getSelectedItem()).getOperatorName());
        ((EditText) activity.findViewById(R.id.Et_amount_recharge)).setText("199");
        tap(activity.findViewById(R.id.btn_proceed_recharge));

        Fragment payment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(payment instanceof SelectPaymentMethodFragment);
        ((RechargeActivity) activity).requestPayment(199.0, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode.ONLINE);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(OnlinePaymentActivity.class, pay).setup();
        waitFor(() -> !backend.state.txns.isEmpty());
        State.Txn txn = backend.state.txns.get(0);
        assertEquals("9876543210", txn.other);
        assertEquals(199.0, txn.amount, 0.0);
        assertEquals("success", txn.status);
        assertEquals(5000 - 199.0, user.wallet, 0.0);
        waitFor(() -> TransactionModel.findByTransactionDisplayId(txn.ref) != null);
        assertEquals(TransactionModel.TransactionStatus.success, TransactionModel.findByTransactionDisplayId(txn.ref).getStatus());
    }

    @Test
    public void planPickedFillsTheAmount() throws Exception {
        Activity activity = rechargeFromHome();
        Spinner circle = activity.findViewById(R.id.circleProvider);
        ((ContactsEditText) activity.findViewById(R.id.actv_recharge)).setText("9176543210");   // a Jio number
        waitFor(() -> circle.getSelectedItemPosition() != 0);
        View browse = activity.findViewById(R.id.btn_browse_plan);
        assertEquals(View.VISIBLE, browse.getVisibility());
        tap(browse);

        org.robolectric.shadows.ShadowActivity.IntentForResult plans = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShowPlansActivity.class.getName(), plans.intent.getComponent().getClassName());
        ShowPlansActivity picker = Robolectric.buildActivity(ShowPlansActivity.class, plans.intent).setup().get();
        android.widget.ListView list = picker.findViewById(R.id.rp_listview);
        waitFor(() -> list.getAdapter().getCount() > 0);   // the operator's plans from getfacet_recharge_plan
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();   // the 199 plan
        tap(picker.findViewById(R.id.btn_proceed_plans));

        shadowOf(activity).receiveResult(plans.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("199", ((EditText) activity.findViewById(R.id.Et_amount_recharge)).getText().toString());
        assertEquals("9176543210", ((EditText) activity.findViewById(R.id.actv_recharge)).getText().toString());
    }

    @Test
    public void emptyAmountAndShortNumberRefused() throws Exception {
        wallet();
        Activity activity = rechargeFromHome();
        EditText amount = activity.findViewById(R.id.Et_amount_recharge);
        ((ContactsEditText) activity.findViewById(R.id.actv_recharge)).setText("98765");
        tap(activity.findViewById(R.id.btn_proceed_recharge));
        assertEquals("Please Enter amount.", ShadowToast.getTextOfLatestToast());
        amount.setText("199");
        tap(activity.findViewById(R.id.btn_proceed_recharge));
        assertEquals("Please check the number you have entered.", ShadowToast.getTextOfLatestToast());

        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container) instanceof PhoneRechargeFragment);
        assertTrue(backend.state.txns.isEmpty());
    }

    @Test
    public void emptyConsumerNumberIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("child_position", 1)).setup().get();
        EditText number = openBiller(activity);

        tap(activity.findViewById(R.id.button_pay_and_fetch));

        assertEquals("This field cannot be empty", String.valueOf(number.getError()));
        assertTrue(backend.state.bills.isEmpty());
    }

    @Test
    public void billFetchedAndPaymentOpened() throws Exception {
        Activity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("child_position", 1)).setup().get();
        openBiller(activity).setText("123456");

        View button = activity.findViewById(R.id.button_pay_and_fetch);
        tap(button);
        EditText amount = ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.text_input_lay_amount)).getEditText();
        waitFor(() -> amount.getText().length() > 0);
        assertEquals("1559.0", amount.getText().toString());   // the biller's bill for consumer 123456
        tap(button);

        Fragment payment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(payment instanceof SelectPaymentMethodFragment);
        Bundle args = payment.getArguments();
        assertEquals(1559.0, args.getDouble("payAmount"), 0.0);
        assertEquals(1, args.getInt("BILLER_ID"));
        assertEquals("123456", args.getString("numToRecharge"));
        assertTrue(args.getString("BILL_INPUT_PARAM_JSON").contains("123456"));

        // The wallet page of the payment step chosen, as its pay button records it.
        user.wallet = 5000;
        AccountModel wallet = new AccountModel();
        wallet.setAccountId(user.id);
        wallet.setAccountType(AccountMasterModel.AccountType.WALLET);
        wallet.save();
        UpiUtils.saveActiveAccount(wallet);
        ((RechargeActivity) activity).requestPayment(1559.0, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode.ONLINE);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlinePaymentActivity.class.getName(), pay.getComponent().getClassName());
        Robolectric.buildActivity(OnlinePaymentActivity.class, pay).setup();
        waitFor(() -> !backend.state.txns.isEmpty());
        State.Txn txn = backend.state.txns.get(0);
        assertEquals(1559.0, txn.amount, 0.0);
        assertEquals("success", txn.status);   // paid from the wallet
        assertEquals(5000 - 1559.0, user.wallet, 0.0);
        waitFor(() -> TransactionModel.findByTransactionDisplayId(txn.ref) != null);
        assertEquals(TransactionModel.TransactionStatus.valueOf(txn.status),
                TransactionModel.findByTransactionDisplayId(txn.ref).getStatus());
    }
}
