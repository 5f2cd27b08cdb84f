/*
 * Checked exception whose only state is the message passed to its constructor.
 */
package com.dordalin.ubeamclient.ruleengine.rules;

public class CompileException extends Exception {
    private static final long serialVersionUID = 1L;

    public CompileException(final String string) {
		super(string);
	}
}
