/*
 * Checked exception with no declared constructor, so only the implicit no-argument one exists.
 */
package com.dordalin.ubeamclient.ruleengine.rules;

public class NoMatchingRuleFoundException extends Exception {
    private static final long serialVersionUID = 1L;

}
