package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.View;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidReceiverListener;
import com.dordalin.payment.ubeamclient.account.UbeamPaymentHelper;
import com.dordalin.payment.ubeamclient.fragment.ReadyToPayFragment;

/**
 * Pay by sound. Shows the ready-to-pay screen; its button starts the session UbeamPaymentHelper
 * drives in this activity's container: presence out, invoice in and shown, credentials out, ack in.
 * Once the payment is sent the helper puts home's suggestions (HomeFragment, whose host must be a
 * UPay) back in the container, so this screen is a home screen without a drawer.
 */
public class TapNPayActivity extends UPay
        implements ReadyToPayFragment.ReadyToPayListener, MmidReceiverListener {

    private UbeamPaymentHelper paymentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentHelper = new UbeamPaymentHelper(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ReadyToPayFragment())
                    .commit();
        }
    }

    @Override
    protected int currentNavigationId() {
        return -1;
    }

    @Override
    public void onReadyToPayClicked(View v) {
        paymentHelper.onReadyToPayClicked(v);
    }

    /** The invoice dialog was dismissed without paying: its values are cleared. */
    @Override
    public void onReceived() {
        paymentHelper.reset();
    }

    /** Stops the sound session (and its timers) before leaving. */
    @Override
    public void onBackPressed() {
        paymentHelper.onBackPressed();
        super.onBackPressed();
    }
}
