/*
 * Two authentication modes as constants: PIN or OTP.
 */
package app.upi.codes;

public enum AuthMode {
	PIN, OTP
}
