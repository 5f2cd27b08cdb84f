/*
 * One-method callback with no arguments, signalling that something was received.
 */
package com.dordalin.payment.ubeamclient.account;

public interface MmidReceiverListener {

    void onReceived();

}
