/*
 * Passes results from another component to a listener set later. onReceiveResult runs on the given
 * Handler's thread. A result that arrives before setListener, or while the listener is null, is
 * dropped.
 */
package com.dordalin.payment.ubeamclient.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Suppresses the lint warning about a Parcelable with no CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class MmidResultReceiver extends ResultReceiver {
    private ResultListener listener;

    public MmidResultReceiver(Handler handler) {
        super(handler);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (listener != null) {
            listener.onResult(resultCode, resultData);
        }
    }

    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }
}
