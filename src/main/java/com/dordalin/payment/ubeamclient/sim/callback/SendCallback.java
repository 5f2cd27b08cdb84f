package com.dordalin.payment.ubeamclient.sim.callback;

import android.content.Context;

/**
 * Result of an SMS sent through SmsWithCallback: exactly one of the two is called.
 */
public abstract class SendCallback {
    protected final Context context;

    public SendCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess();

    public abstract void onFailure();
}
