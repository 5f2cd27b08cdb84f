/*
 * Checked exception built only from a message string, with no state beyond the serial version.
 */
package com.dordalin.ubeamclient.ruleengine.rules;

public class DuplicateNameException extends Exception {
    private static final long serialVersionUID = 1L;
    public DuplicateNameException(final String string) {
		super(string);
	}
}
