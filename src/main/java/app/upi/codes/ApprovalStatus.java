/*
 * Two-valued approval outcome: APPROVED or DECLINE.
 */
package app.upi.codes;

public enum ApprovalStatus {
	APPROVED, DECLINE
}
