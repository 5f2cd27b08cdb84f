package com.dordalin.payment.ubeamclient.fragment;

/**
 * Marker interface for fragments.
 */
public interface FragmentMarker {

}
