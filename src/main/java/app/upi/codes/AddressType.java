/*
 * Fixed set of three address type codes as enum constants.
 */
package app.upi.codes;

public enum AddressType {
	VIR, ACC, ADR
}
