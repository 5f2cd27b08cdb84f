/*
 * Declares FeeEngine, an interface with no methods or constants.
 */
package com.dordalin.ubeamclient.ruleengine.merchant;

public interface FeeEngine {

}
