package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.State;

/**
 * A phone recharge and a bill paid from the wallet by tapping Pay on the payment step; after the
 * recharge the next payment step shows the wallet's new balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class RechargeActivityTest extends PaymentsTestBase {

    /** The page of the payment step's pager titled as the wallet. */
    private static View walletPage(View v) {
        TextView title = v.findViewById(R.id.cardType);
        if (title != null && title.getText().toString().equals(v.getContext().getString(R.string.wallet_title))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View page = walletPage(((ViewGroup) v).getChildAt(i));
                if (page != null) return page;
            }
        return null;
    }

    private OnlinePaymentActivity payment;

    /** Pay on the payment step's wallet page (after checking the balance it shows); returns the backend's record once paid. */
    private State.Txn payFromWallet(ActivityController<? extends Activity> screen, String balanceShown) throws Exception {
        Activity activity = screen.get();
        waitFor(activity, SelectPaymentMethodFragment.class);
        idle(300);
        View page = walletPage(activity.findViewById(R.id.container));
        assertEquals(balanceShown, ((TextView) page.findViewById(R.id.cardNumber)).getText().toString().trim());
        int before = backend.state.txnsOf(user.id).size();
        tap(page.findViewById(R.id.buttonPayOnline));
        Intent pay = opened(activity, OnlinePaymentActivity.class, 2000);
        assertNotNull("Pay opens no payment", pay);
        screen.pause().stop().destroy();   // the payment step closes as it opens the payment
        payment = Robolectric.buildActivity(OnlinePaymentActivity.class, pay).setup().get();
        waitFor(() -> {
            synchronized (backend.state) {
                return backend.state.txnsOf(user.id).size() > before;
            }
        });
        idle(500);
        State.Txn txn = backend.state.txnsOf(user.id).get(before);
        assertEquals("success", txn.status);
        return txn;
    }

    @Test
    public void rechargeAndBillPaidFromTheWallet() throws Exception {
        loadWallet(home, "2000");
        home.findViewById(R.id.recharge_bill_layout).performClick();
        ActivityController<RechargeActivity> screen = Robolectric.buildActivity(RechargeActivity.class, opened(home, RechargeActivity.class, 1000)).setup();
        Activity recharge = screen.get();
        idle(300);
        ((ContactsEditText) recharge.findViewById(R.id.actv_recharge)).setText("9876543210");
        idle(1000);   // mobile_circle names the number's operator and circle
        ((EditText) recharge.findViewById(R.id.Et_amount_recharge)).setText("149");
        tap(recharge.findViewById(R.id.btn_proceed_recharge));
        State.Txn txn = payFromWallet(screen, "\u20B92000.00");
        assertEquals(149, txn.amount, 0.0);
        assertEquals("9876543210", txn.other);
        statusPushed(txn);

        // Back from the payment to the history; its drawer's Electricity: the biller's bill for
        // consumer 123456 fetched, then paid.
        payment.findViewById(R.id.buttonGoBack).performClick();
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                opened(payment, TransactionHistoryActivity.class, 1000)).setup().get();
        screen = Robolectric.buildActivity(RechargeActivity.class, tap(history, 2, BillerDetail.getAllBillerNames().indexOf("Electricity"))).setup();
        Activity bills = screen.get();
        idle(300);
        ((Spinner) bills.findViewById(R.id.billers_spinner)).setSelection(1);
        idle(300);
        RecyclerView params = bills.findViewById(R.id.recycler_ip_params);
        params.measure(0, 0);
        params.layout(0, 0, 1080, 1920);
        ((EditText) params.getLayoutManager().findViewByPosition(0).findViewById(R.id.edit_text_ip_param)).setText("123456");
        tap(bills.findViewById(R.id.button_pay_and_fetch));
        EditText amount = ((com.google.android.material.textfield.TextInputLayout) bills.findViewById(R.id.text_input_lay_amount)).getEditText();
        waitFor(() -> amount.getText().length() > 0);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));   // the button takes one tap a second
        tap(bills.findViewById(R.id.button_pay_and_fetch));
        txn = payFromWallet(screen, "\u20B91851.00");
        assertEquals(Double.parseDouble(amount.getText().toString()), txn.amount, 0.0);
        assertEquals("123456", txn.other);
    }
}
