package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * The "UPI" header that opens every merchant request: message, organisation, bank and merchant
 * ids, device and payer. MessageSigner keys the signature with its MsgId element.
 */
public class UpiInfo implements KvmSerializable {
	private static final String[] NAMES = {"MsgId", "TxnId", "OrgId", "BankId", "TimeStamp", "Channel",
			"DeviceId", "MobileNo", "MerchantId", "SubMerchantId", "TerminalId", "AppVersion", "Remarks",
			"PayerType", "QrTxnId", "QrTxnRefId", "QrTxnRefUrl"};
	public String msgId;
	public String txnId;
	public String orgId;
	public String bankId;
	public String timeStamp;
	public String channel;
	public String deviceId;
	public String mobileNo;
	public String merchantId;
	public String subMerchantId;
	public String terminalId;
	public String appVersion;
	public String remarks;
	public String payerType;
	public String qrTxnId;
	public String qrTxnRefId;
	public String qrTxnRefUrl;

	@Override
	public Object getProperty(int index) {
		Object[] values = {msgId, txnId, orgId, bankId, timeStamp, channel, deviceId, mobileNo, merchantId,
				subMerchantId, terminalId, appVersion, remarks, payerType, qrTxnId, qrTxnRefId, qrTxnRefUrl};
		return index >= 0 && index < values.length ? values[index] : null;
	}

	@Override
	public int getPropertyCount() {
		return NAMES.length;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.type = PropertyInfo.STRING_CLASS;
		info.name = NAMES[index];
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
