/*
 * Checked exception whose only constructor passes its message to Exception.
 */
package com.dordalin.ubeamclient.ruleengine.rules;

public class ParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public ParseException(final String string) {
        super(string);
    }
}
