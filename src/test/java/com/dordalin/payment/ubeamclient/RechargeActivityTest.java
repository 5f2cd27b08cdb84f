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
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.util.BillerSync;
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

import java.time.Duration;
import java.util.Date;

import stubs.server.Backend;
import stubs.server.State;

/** A bill from the drawer's "Recharge and Pay Bills" category: biller chosen, bill fetched, paid online and recorded. */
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

    /** The bill screen of the drawer's first category with its first biller chosen; returns the consumer-number field. */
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

    @Test
    public void emptyConsumerNumberIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("child_position", 0)).setup().get();
        EditText number = openBiller(activity);

        tap(activity.findViewById(R.id.button_pay_and_fetch));

        assertEquals("This field cannot be empty", String.valueOf(number.getError()));
        assertTrue(backend.state.bills.isEmpty());
    }

    @Test
    public void billFetchedAndPaymentOpened() throws Exception {
        Activity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("child_position", 0)).setup().get();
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
