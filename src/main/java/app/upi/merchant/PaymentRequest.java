/*
 * Holds the values of a payment request for a ksoap2 SOAP call. Callers set the public fields, and
 * the serializer then reads 18 slots. For each index it asks getPropertyInfo for the element name
 * and type and getProperty for the value. The two switches and getPropertyCount must therefore
 * list the same indexes in the same order. Slot 0 nests a UpiInfo, slot 17 nests a RequestData,
 * and slots 1 to 16 are strings.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PaymentRequest implements KvmSerializable {
	public UpiInfo upi;
	public String geoCode;
	public String devLocation;
	public String devIp;
	public String devId;
	public String devType;
	public String devOs;
	public String devApp ;
	public String devCapability;
	/**
	 * Serialized at index 9 as the Pin element, not PIN as in CardAccountRequest.
	 */
	public String pin;
	public String keyIndex;
	public String credType;
	public String keyCode;
	public String accNo ;
	public String payerCode;
	public String payeeCode;
	public String addrType ;
	/**
	 * Slot 17, written under the element name reqData rather than a name matching this field.
	 */
	public RequestData requestData;
	@Override
	public Object getProperty(int position) {
		// Required--this getProperty method need to be implemented 
		switch(position)
		{
		case 0:
			return upi;
		case 1:
			return geoCode;
		case 2:
			return devLocation;
		case 3:
			return devIp;
		case 4:
			return devId;
		case 5:
			return devType;
		case 6:
			return devOs;
		case 7:
			return devApp;
		case 8:
			return devCapability;
		case 9:
			return pin;
		case 10:
			return keyIndex;
		case 11:
			return credType;
		case 12:
			return keyCode;
		case 13:
			return accNo;
		case 14:
			return payerCode;
		case 15:
			return payeeCode;
		case 16:
			return addrType;
		case 17:
			return requestData;
		}
		// Positions outside 0 to 17 fall through to null.
		return null;
	}
	@Override
	public int getPropertyCount() {
		// One more than the highest index; adding a field at index 18 means returning 19 and
		// adding case 18 to both switches.
		return 18;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 // ksoap2 writes properties in index order, so the device fields go out before Pin and the
		 // account and payer fields. Reordering the cases changes the XML order.
		 switch(index)
	        {
	            case 0:
	                info.type = UpiInfo.class;
	                info.name = "UPI";
	                break;
	            case 1:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "GeoCode";
	                break;
	            case 2:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevLocation";
	                break;
	            case 3:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevIp";
	                break;
	            case 4:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevId";
	                break;
	            case 5:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevType";
	                break;
	            case 6:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevOs";
	                break;
	            case 7:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevApp";
	                break;
	            case 8:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevCapability";
	                break;
	            case 9:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "Pin";
	                break;
	            case 10:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "KeyIndex";
	                break;
	            case 11:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "CredType";
	                break;
	            case 12:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "KeyCode";
	                break;
	            case 13:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "AccNo";
	                break;
	            case 14:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "PayerCode";
	                break;
	            case 15:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "PayeeCode";
	                break;
	            case 16:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "AddrType";
	                break;
	            case 17:
	                info.type = RequestData.class;
	                info.name = "reqData";
	                break;
	        }
		
	}
	@Override
	public void setProperty(int position, Object value) {
		
	}
}
