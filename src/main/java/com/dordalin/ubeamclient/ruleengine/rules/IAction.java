/*
 * Extends ExecutableAction so that each action also exposes a String name alongside execute.
 */
package com.dordalin.ubeamclient.ruleengine.rules;

public interface IAction<Input, Output> extends ExecutableAction<Input, Output> {
    public String getName();
}
