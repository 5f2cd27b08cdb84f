package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Lists the payer's transactions between two dates. Written in index order: UPI first, reqData last.
 */
public class TxnListRequest implements KvmSerializable {
	private static final String[] NAMES = {"UPI", "StartDate", "EndDate", "PayerCode", "Count", "reqData"};
	private static final Object[] TYPES = {UpiInfo.class, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, RequestData.class};
	public UpiInfo upi;
	public String startDate;
	public String endDate;
	public String payerCode;
	public String count;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		Object[] values = {upi, startDate, endDate, payerCode, count, reqData};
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
