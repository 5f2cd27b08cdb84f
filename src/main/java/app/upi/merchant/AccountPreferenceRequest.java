package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Sets the limits and validity of one virtual address. Written in index order: UPI first, reqData last.
 */
public class AccountPreferenceRequest implements KvmSerializable {
	private static final String[] NAMES = {"UPI", "VirAddr", "PayeeName", "VerifiedName", "UsageType", "ExpiryDate", "MaxAmount", "DailyLimit", "PayerCode", "reqData"};
	private static final Object[] TYPES = {UpiInfo.class, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, RequestData.class};
	public UpiInfo upi;
	public String virAddr;
	public String payeeName;
	public String verifiedName;
	public String usageType;
	public String expiryDate;
	public String maxAmount;
	public String dailyLimit;
	public String payerCode;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		Object[] values = {upi, virAddr, payeeName, verifiedName, usageType, expiryDate, maxAmount, dailyLimit, payerCode, reqData};
		return index >= 0 && index < values.length ? values[index] : null;
	}

	@Override
	public int getPropertyCount() {
		return NAMES.length;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.type = TYPES[index];
		info.name = NAMES[index];
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
