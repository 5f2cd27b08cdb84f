/*
 * Two block actions as constants: BLOCK or UNBLOCK.
 */
package app.upi.codes;

public enum BlockAction {
	BLOCK, UNBLOCK
}
