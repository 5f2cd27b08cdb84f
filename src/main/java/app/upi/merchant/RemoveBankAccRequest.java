package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Removes a registered bank account. Written in index order: UPI first, reqData last.
 */
public class RemoveBankAccRequest implements KvmSerializable {
	private static final String[] NAMES = {"UPI", "AccNo", "PayerCode", "reqData"};
	private static final Object[] TYPES = {UpiInfo.class, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, RequestData.class};
	public UpiInfo upi;
	public String accNo;
	public String payerCode;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		Object[] values = {upi, accNo, payerCode, reqData};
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
