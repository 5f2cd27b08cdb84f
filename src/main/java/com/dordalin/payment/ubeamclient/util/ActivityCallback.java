package com.dordalin.payment.ubeamclient.util;

/**
 * Marks an activity that fragments and tasks call back into.
 */
public interface ActivityCallback {
}
