package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.OnlinePaymentActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** An online payment by UPI: a recharge paid from the UPI account that the payment step offers, with the UPI PIN. */
@RunWith(RobolectricTestRunner.class)
public class UpiOnlinePaymentTest extends UpiTestBase {

    @Test
    public void rechargeIsPaidByUpi() throws Exception {
        State.Account mine = onboard();
        upay.findViewById(R.id.recharge_bill_layout).performClick();
        RechargeActivity recharge = build(RechargeActivity.class, opened(upay, RechargeActivity.class, 1000));
        idle(300);
        ((EditText) recharge.findViewById(R.id.actv_recharge)).setText("9876543210");
        until(() -> recharge.findViewById(R.id.f_recharge_mobile_progressBar).getVisibility() != View.VISIBLE);   // mobile_circle names the operator and circle
        ((EditText) recharge.findViewById(R.id.Et_amount_recharge)).setText("149");
        recharge.findViewById(R.id.btn_proceed_recharge).performClick();
        waitFor(recharge, SelectPaymentMethodFragment.class);
        idle(300);
        // The payment step's page of the UPI account, and its Pay.
        upiPage(recharge.findViewById(R.id.container)).findViewById(R.id.buttonPayOnline).performClick();
        upiPayment(build(OnlinePaymentActivity.class, opened(recharge, OnlinePaymentActivity.class, 3000)), UPI_PIN);
        assertEquals(10000 - 149, mine.balance, 0.001);
    }

    private static View upiPage(View v) {
        TextView title = v.findViewById(R.id.cardType);
        if (title != null && title.getText().toString().endsWith(" UPI")) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View page = upiPage(((ViewGroup) v).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }
}
