/*
 * Two SOAP operation names as constants: GetToken and ListKeys.
 */
package app.upi.codes;

public enum SoapOperation {
	GetToken, ListKeys
}
