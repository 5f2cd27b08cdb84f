package com.dordalin.ubeamclient.ruleengine.rules;

import ch.maxant.rules.Rule;

public class SubRule extends Rule {                                             

    /**
     * Instantiates a new Sub Rule object 
     * Using a {@link SubRule} is like creating a new {@link Rule} except
     * that it doesn't allow you to specify priorities by its very nature.
     *
     *
     * @param ruleName the unique name of the rule
     * @param expression the condition to check.
     * @param namespace identifies the ruleset that this rule belongs to.
     */
    public SubRule(final String ruleName, final String expression, final String outcome,
            final String namespace) {

        // Uses the six-argument Rule constructor, with null and -1 in the third and fourth places,
        // followed by outcome and namespace.
        super(ruleName, expression, null, -1, outcome, namespace);

    }

    /**
     * Instantiates a new sub rule.
     *
     * @param ruleName the rule name
     * @param expression the a valid expression that is expected to be evaluated against a rule.
     * @param namespace the namespace
     */
    public SubRule(final String ruleName, final String expression, final String outcome) {

        // Namespace is null for rules built this way.
        this(ruleName, expression, outcome, null);

    }

}
