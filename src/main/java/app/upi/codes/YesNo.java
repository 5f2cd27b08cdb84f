/*
 * Two single-letter flag values as constants: Y and N.
 */
package app.upi.codes;

public enum YesNo {
	Y, N
}
