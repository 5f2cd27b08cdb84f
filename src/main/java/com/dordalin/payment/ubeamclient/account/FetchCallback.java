/*
 * Lets a caller take over the fetch step when MmidPresenter's dialog is confirmed.
 */
package com.dordalin.payment.ubeamclient.account;

public interface FetchCallback {

    void onFetched();
}
