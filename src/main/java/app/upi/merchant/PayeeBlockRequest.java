package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Blocks or unblocks a payee. Written in index order: UPI first, reqData last.
 */
public class PayeeBlockRequest implements KvmSerializable {
	private static final String[] NAMES = {"UPI", "PayerCode", "PayeeCode", "AddrType", "Action", "Note", "TxnRefId", "Remarks", "reqData"};
	private static final Object[] TYPES = {UpiInfo.class, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, RequestData.class};
	public UpiInfo upi;
	public String payerCode;
	public String payeeCode;
	public String addrType;
	public String action;
	public String note;
	public String txnRefId;
	public String remarks;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		Object[] values = {upi, payerCode, payeeCode, addrType, action, note, txnRefId, remarks, reqData};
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
