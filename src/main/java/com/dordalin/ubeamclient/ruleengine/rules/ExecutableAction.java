/*
 * Generic single-method contract that turns an Input into an Output through execute.
 */
package com.dordalin.ubeamclient.ruleengine.rules;

public interface ExecutableAction<Input, Output> {

    public Output execute(Input input);

}
