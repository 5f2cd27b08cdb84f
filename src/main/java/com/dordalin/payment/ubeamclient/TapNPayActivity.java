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
 */
public class TapNPayActivity extends LoginProtectedActivity
        implements ReadyToPayFragment.ReadyToPayListener, MmidReceiverListener {

    private UbeamPaymentHelper paymentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_without_nav_drawer);
        paymentHelper = new UbeamPaymentHelper(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ReadyToPayFragment())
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
