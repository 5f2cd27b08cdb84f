/*
 * Checked exception with a constructor that takes only a message and no other state.
 */
package com.dordalin.ubeamclient.ruleengine.rules;

public class NoActionFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public NoActionFoundException(final String string) {
        super(string);
    }
}
