/*
 * User actions a payment screen handles: the ready-to-pay and final-pay clicks, reset and back
 * press.
 */
package com.dordalin.payment.ubeamclient.account;

import android.view.View;

public interface MmidActions {

    void onReadyToPayClicked(View view);

    void finalPayClicked(View view);

    void reset();

    void onBackPressed();
}
