package com.dordalin.payment.ubeamclient.callback;

/**
 * Single-method callback invoked when an operation has finished.
 */
public interface DoneListener {
    /**
     * Called when the work is done.
     */
    void onDone();
}
