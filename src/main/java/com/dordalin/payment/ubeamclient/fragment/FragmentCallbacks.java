/*
 * Declares an empty interface with no methods to implement.
 */
package com.dordalin.payment.ubeamclient.fragment;

public interface FragmentCallbacks {
}
