/*
 * Describes a request that validates a virtual payment address, naming both payer and payee.
 * Callers assign the public fields, and ksoap2 serializes them through getProperty and
 * getPropertyInfo. Both keep the same eight-slot order that getPropertyCount reports.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ValidateVpaRequest implements KvmSerializable{

	public UpiInfo upi;
	public String payerVirAddr;
	public String payerAccNo;
	public String payerCode;
	public String payeeCode;
	public String addrType;
	public String payeeVirAddr;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		// This order sets the element sequence: UPI first, then the payer values, PayeeCode,
		// AddrType, PayeeVirAddr and reqData last. Moving a case here needs the same change in
		// getPropertyInfo.
		switch(index){
		case 0:
			return upi;
		case 1:
			return payerVirAddr;
		case 2:
			return payerAccNo;
		case 3:
			return payerCode;
		case 4:
			return payeeCode;
		case 5:
			return addrType;
		case 6:
			return payeeVirAddr;
		case 7:
			return reqData;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 8;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// An index outside 0 to 7 leaves info untouched.
		switch(index){
		case 0:
			info.type =  UpiInfo.class;
			info.name = "UPI";
			break;
		case 1:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "PayerVirAddr";
			break;
		case 2:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "PayerAccNo";
			break;
		case 3:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "PayerCode";
			break;
		case 4:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "PayeeCode";
			break;
		case 5:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "AddrType";
			break;
		case 6:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "PayeeVirAddr";
			break;
			
		case 7:
			info.type =  RequestData.class;
			info.name = "reqData";
			break;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
	}
}
