/*
 * Three merchant transaction kinds: send, collect and confirm-collect money.
 */
package app.upi.codes;

public enum MerchantTxnType {
	MerchantSendMoney, MerchantCollectMoney, MerchantConfirmCollectMoney
}
