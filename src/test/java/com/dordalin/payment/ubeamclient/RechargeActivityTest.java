package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.PhoneRechargeFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.BillerSync;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.State;

/**
 * The drawer's "Recharge and Pay Bills" group and home's recharge tile: a phone, data card or FASTag
 * recharge, a card bill and a biller's bill (its Electricity child), each paid online and recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends PaymentsTestBase {

    @Before
    public void operatorsAndBillers() throws Exception {
        RechargeActivity.isForeground = false;   // a new process: no recharge screen of an earlier test is in front
        // The recharge and data card operators registration stores.
        for (String[] o : State.OPERATORS) {
            SyncPersister.getInstance().saveTelecomOperator(o[1], Integer.parseInt(o[0]), TelecomOperator.OperatorType.RECHARGE, "", true);
            SyncPersister.getInstance().saveTelecomOperator(o[1], Integer.parseInt(o[0]), TelecomOperator.OperatorType.DATACARD, "", true);
        }
        new BillerSync(RuntimeEnvironment.getApplication());
        waitFor(() -> BillerDetail.countAll() > 0);
    }

    protected static void tap(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        PaymentsTestBase.tap(view);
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

    /** The drawer's "Recharge and Pay Bills" child named category, as the user taps it; returns the screen it opens. */
    private Activity fromDrawer(String category) {
        UPay home = Robolectric.buildActivity(UPay.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ExpandableListView list = home.findViewById(R.id.expandable_drawer_list);
        int child = BillerDetail.getAllBillerNames().indexOf(category);
        list.expandGroup(1);
        list.performItemClick(null, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(1, child)), child);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(RechargeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The payment step of a recharge screen, paid from the wallet; returns what the backend recorded. */
    private State.Txn payFromWallet(Activity activity, double amount) throws Exception {
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container) instanceof SelectPaymentMethodFragment);
        ((RechargeActivity) activity).requestPayment(amount, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode.ONLINE);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlinePaymentActivity.class.getName(), pay.getComponent().getClassName());
        Robolectric.buildActivity(OnlinePaymentActivity.class, pay).setup();
        waitFor(this::paymentRecorded);
        State.Txn txn;
        synchronized (backend.state) {
            txn = backend.state.txns.get(0);
            assertEquals(amount, txn.amount, 0.0);
            assertEquals("success", txn.status);
            assertEquals(5000 - amount, user.wallet, 0.0);
        }
        waitFor(() -> TransactionModel.findByTransactionDisplayId(txn.ref) != null
                && TransactionModel.findByTransactionDisplayId(txn.ref).getStatus() == TransactionModel.TransactionStatus.success);
        return txn;
    }

    /** Chooses the bank at position in the screen's bank spinner, once the backend's banks have filled it. */
    private static void chooseBank(Activity activity, int spinner, int position) throws Exception {
        Spinner banks = activity.findViewById(spinner);
        waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 1);
        banks.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();   // the spinner tells its choice at its next layout
    }

    /** The recharge form's number typed; returns the circle spinner once mobile_circle has named the number's operator and circle. */
    private static Spinner numberTyped(Activity activity, String number) throws Exception {
        Spinner circle = activity.findViewById(R.id.circleProvider);
        ((ContactsEditText) activity.findViewById(R.id.actv_recharge)).setText(number);
        waitFor(() -> circle.getSelectedItemPosition() != 0);
        return circle;
    }

    /** The recharge form sent on with 9876543210, an Airtel number, and the amount; returns the circle spinner. */
    private static Spinner airtelRecharge(Activity activity, String amount) throws Exception {
        Spinner circle = numberTyped(activity, "9876543210");
        assertEquals("Airtel", ((TelecomOperator) ((Spinner) activity.findViewById(R.id.nwprovider)).getSelectedItem()).getOperatorName());
        ((EditText) activity.findViewById(R.id.Et_amount_recharge)).setText(amount);
        tap(activity.findViewById(R.id.btn_proceed_recharge));
        return circle;
    }

    /** The number, card or tag the recorded payment paid for, and its kind. */
    private static void assertRecorded(State.Txn txn, String other, int kind) {
        assertEquals(other, txn.other);
        assertEquals(kind, txn.kind);
    }

    @Test
    public void fasTagRecharged() throws Exception {
        Activity activity = fromDrawer("Fastag");
        ((EditText) activity.findViewById(R.id.et_vehicle_reg_num)).setText("MH12AB1234");
        chooseBank(activity, R.id.spinner_bank_list, 2);   // HDFC Bank, of fetch_fastag_card's banks
        tap(activity.findViewById(R.id.button_validate));
        View amount = activity.findViewById(R.id.lay_fastag_amount);
        waitFor(() -> amount.getVisibility() == View.VISIBLE);   // validate_fastag_card found the tag
        synchronized (backend.state) {
            assertEquals("607152", backend.state.fastags.get(0).bankId);
        }
        ((EditText) activity.findViewById(R.id.new_fastag_amount)).setText("500");
        tap(activity.findViewById(R.id.recharge_btn_new));

        assertRecorded(payFromWallet(activity, 500), "MH12AB1234", 24);
    }

    @Test
    public void cardBillPaid() throws Exception {
        Activity activity = fromDrawer("Credit Card");
        ((EditText) activity.findViewById(R.id.credit_card_form_no_zip)).setText("4111111111111111");
        chooseBank(activity, R.id.f_add_creditcard_bank_spinner, 1);   // State Bank, of payee_card's banks
        ((EditText) activity.findViewById(R.id.f_credit_card_amount)).setText("2500");
        tap(activity.findViewById(R.id.pay_btn));
        tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));   // the confirmation

        assertRecorded(payFromWallet(activity, 2500), "4111111111111111", 12);
    }

    @Test
    public void datacardRecharged() throws Exception {
        Activity activity = fromDrawer("Datacard");
        airtelRecharge(activity, "349");

        assertRecorded(payFromWallet(activity, 349), "9876543210", 6);
    }

    @Test
    public void phoneRechargePaid() throws Exception {
        Activity activity = rechargeFromHome();
        assertEquals("Kerala", airtelRecharge(activity, "199").getSelectedItem());   // circle code 7

        assertEquals("9876543210", payFromWallet(activity, 199).other);
    }

    @Test
    public void planPickedFillsTheAmount() throws Exception {
        Activity activity = rechargeFromHome();
        numberTyped(activity, "9176543210");   // a Jio number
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
        Activity activity = rechargeFromHome();
        EditText amount = activity.findViewById(R.id.Et_amount_recharge);
        ((ContactsEditText) activity.findViewById(R.id.actv_recharge)).setText("98765");
        tap(activity.findViewById(R.id.btn_proceed_recharge));
        assertEquals("Please Enter amount.", ShadowToast.getTextOfLatestToast());
        amount.setText("199");
        tap(activity.findViewById(R.id.btn_proceed_recharge));
        assertEquals("Please check the number you have entered.", ShadowToast.getTextOfLatestToast());

        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container) instanceof PhoneRechargeFragment);
        assertFalse(paymentRecorded());
    }

    @Test
    public void emptyConsumerNumberIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("child_position", 1)).setup().get();
        EditText number = openBiller(activity);

        tap(activity.findViewById(R.id.button_pay_and_fetch));

        assertEquals("This field cannot be empty", String.valueOf(number.getError()));
        synchronized (backend.state) {
            assertTrue(backend.state.bills.isEmpty());
        }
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

        payFromWallet(activity, 1559);
    }
}
