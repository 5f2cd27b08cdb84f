/*
 * Two single-letter gender codes as constants: M and F.
 */
package app.upi.codes;

public enum Gender {
	M, F
}
