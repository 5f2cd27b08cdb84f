package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Registers one bank account of the payer. Written in index order: UPI first, reqData last.
 */
public class RegisterAccRequest implements KvmSerializable {
	private static final String[] NAMES = {"UPI", "BankAccount", "PayerCode", "reqData"};
	private static final Object[] TYPES = {UpiInfo.class, BankAccount.class, PropertyInfo.STRING_CLASS, RequestData.class};
	public UpiInfo upi;
	public BankAccount bankAccount;
	public String payerCode;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		Object[] values = {upi, bankAccount, payerCode, reqData};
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
