/*
 * Outcome callback for registration; FcmHelper implements it to set up or check the push token.
 */
package com.dordalin.payment.ubeamclient.account;

public interface RegistrationCallback {
    void onRegistered();
    void onRegistrationFailed();
}
