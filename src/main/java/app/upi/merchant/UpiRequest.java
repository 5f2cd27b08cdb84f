/*
 * Request payload for ksoap2 serialization, filled by assigning its ten public fields and read
 * back by index through KvmSerializable. Index 0 is a nested UpiInfo named UPI, indices 1 to 8 are
 * strings, and index 9 is a RequestData named reqData. getProperty, getPropertyInfo and
 * getPropertyCount must list the same ten properties in the same order.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UpiRequest implements KvmSerializable{
	public UpiInfo upi;
	public String otp;
	public String credType;
	public String keyIndex;
	public String keyCode;
	public String bankName;
	public String addrType;
	public String payerCode;
	public String payeeCode;
	public RequestData reqData;
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return upi;

		case 1:
			return otp;

		case 2:
			return credType;

		case 3:
			return keyIndex;

		case 4:
			return keyCode;

		case 5:
			return bankName;
		case 6:
			return addrType;
		case 7:
			return payerCode;
		case 8:
			return payeeCode;
		case 9:
			return reqData;


		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Must match the ten cases, 0 to 9, in both switch methods.
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = UpiInfo.class;
			info.name = "UPI";
			break;

		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OTP";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CredType";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "KeyIndex";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "KeyCode";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BankName";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AddrType";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PayerCode";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PayeeCode";
			break;
		case 9:
			info.type = RequestData.class;
			// This element name starts lowercase, unlike the other properties, and SOAP element
			// names are case-sensitive.
			info.name = "reqData";
			break;
				

		default:
			break;
		}

	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
