/*
 * Two transfer scope codes as constants: ONUS and OFFUS.
 */
package app.upi.codes;

public enum TransferScope {
	ONUS, OFFUS
}
