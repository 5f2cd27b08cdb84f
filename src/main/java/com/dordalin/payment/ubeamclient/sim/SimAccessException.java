/*
 * Checked exception for SIM access failures, built from either a message or a wrapped cause.
 */
package com.dordalin.payment.ubeamclient.sim;

public class SimAccessException extends Exception {

    public SimAccessException(String detailMessage) {
        super(detailMessage);
    }

    public SimAccessException(Throwable throwable) {
        super(throwable);
    }
}
