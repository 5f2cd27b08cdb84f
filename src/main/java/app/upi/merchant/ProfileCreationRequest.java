package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Creates the UPI profile of the user and device. Written in index order: UPI first, reqData last.
 */
public class ProfileCreationRequest implements KvmSerializable {
	private static final String[] NAMES = {"UPI", "FirstName", "Email", "Gender", "DevId", "DeviceName", "DeviceBrand", "DeviceModel", "AppName", "OsName", "OsVersion", "Locale", "Pincode", "Identifier", "PayerCode", "reqData"};
	private static final Object[] TYPES = {UpiInfo.class, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, PropertyInfo.STRING_CLASS, RequestData.class};
	public UpiInfo upi;
	public String firstName;
	public String email;
	public String gender;
	public String deviceId;
	public String deviceName;
	public String deviceBrand;
	public String deviceModel;
	public String appName;
	public String osName;
	public String osVersion;
	public String locale;
	public String pincode;
	public String identifier;
	public String payerCode;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		Object[] values = {upi, firstName, email, gender, deviceId, deviceName, deviceBrand, deviceModel, appName, osName, osVersion, locale, pincode, identifier, payerCode, reqData};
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
