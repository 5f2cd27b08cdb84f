/*
 * Outcomes of network operations: general success, failure and network failure, plus account, VPA
 * and pending-request cases.
 */
package app.soap.net;

public enum ResultCode {
	SUCCESS,
	FAILURE,
	NW_FAILURE,
	INVALID_REQUEST,
	PROFILE_EXISTS,
	VPA_UNAVAILABLE,
	VPA_AVAILABLE,
	NO_ACCOUNT_FOUND,
	TRANSACTION_DECLINED_SUCCESSFULY,
	NO_PENDING_REQUEST;
}
