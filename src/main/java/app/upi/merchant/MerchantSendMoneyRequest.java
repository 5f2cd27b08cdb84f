/*
 * Holds the fields of an outgoing merchant payment request for ksoap2 to serialize. Callers fill
 * the public fields, and the serializer then reads getPropertyCount. For each index it asks
 * getPropertyInfo for the element name and type and getProperty for the value, so the case numbers
 * of both switches fix the element order in the message. Most fields go out as strings, UPI and
 * reqData go out as nested serializable objects, and a null field is handed to the serializer as
 * null.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class MerchantSendMoneyRequest implements KvmSerializable {
	
	/**
	 * Amount is a String, not a number, so whatever text the caller sets goes out unchanged; the
	 * code does no formatting or range check.
	 */
	public String  amount;
	public String  payerVirAddr;
	public UpiInfo upi;
	public String  nickName;
	public String  pin;
	public String  addrType;
	public String  keyCode;
	public String  credType;
	public String  payeeVirAddr;
	public String  payerAccNo;
	public String  keyIndex;
	public String  geoCode;
	public String  devLocation;
	public String  devIp;
	public String  devId;
	public String  devType;
	public String  devOs;
	public String  devApp;
	public String  devCapability;
	public String  payerCode;
	public String  payeeCode;
	public String  currencyCode;
	public String  payeeTranserType;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		// Index 0 is amount and index 23 is reqData. UPI sits at index 2 here, unlike the other
		// requests, where it comes first. Out-of-range indices return null.
		switch(index){
			case 0:
				return amount;
			case 1:
				return payerVirAddr;
			case 2:
				return upi;
			case 3:
				return nickName;
			case 4:
				return pin;
			case 5:
				return addrType;
			case 6:
				return keyCode;
			case 7:
				return credType;
			case 8:
				return payeeVirAddr;
			case 9:
				return payerAccNo;
			case 10:
				return keyIndex;
			case 11:
				return geoCode;
			case 12:
				return devLocation;
			case 13:
				return devIp;
			case 14:
				return devId;
			case 15:
				return devType;
			case 16:
				return devOs;
			case 17:
				return devApp;
			case 18:
				return devCapability;
			case 19:
				return payerCode;
			case 20:
				return payeeCode;
			case 21:
				return currencyCode;
			case 22:
				return payeeTranserType;
			case 23:
				return reqData;
			default:
				return null;		
		}
	}

	@Override
	public int getPropertyCount() {
		// Twenty-four elements, indices 0 to 23. This count, the getProperty cases and the
		// getPropertyInfo cases must change together, or a field is dropped or an index yields
		// null.
		return 24;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 // Each case fills the name and type for the same index that getProperty answers. Swapping
		 // two cases in only one switch would write a value under another field's element name,
		 // for example the amount text under PayerVirAddr.
		 switch (index) {
		    case 0:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "Amount";
		        break;
		    case 1:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "PayerVirAddr";
		        break;
		    case 2:
				info.type = UpiInfo.class;
				info.name = "UPI";
				break;
		    case 3:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "NickName";
		        break;
		    case 4:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "Pin";
		        break;
		    case 5:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "AddrType";
		        break;
		    case 6:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "KeyCode";
		        break;
		    case 7:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "CredType";
		        break;
		    case 8:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "PayeeVirAddr";
		        break;
		    case 9:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "PayerAccNo";
		        break;
		    case 10:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "KeyIndex";
		        break;
		    case 11:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "GeoCode";
		        break;
		    case 12:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "DevLocation";
		        break;
		    case 13:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "DevIp";
		        break;
		    case 14:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "DevId";
		        break;
		    case 15:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "DevType";
		        break;
		    case 16:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "DevOs";
		        break;
		    case 17:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "DevApp";
		        break;
		    case 18:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "DevCapability";
		        break;
		    case 19:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "PayerCode";
		        break;
		    case 20:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "PayeeCode";
		        break;
		    case 21:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "CurrencyCode";
		        break;
		    case 22:
		        info.type = PropertyInfo.STRING_CLASS;
		        // Unlike its neighbours this wire name starts in lower case, as does reqData
		        // below; the server receives the exact spelling given here.
		        info.name = "payeeTranserType";
		        break;
		    case 23:
		        info.type = RequestData.class;
		        info.name = "reqData";
		        break;
		    default: break;
		}
	}

	/**
	 * Left empty, so nothing read back through ksoap2 reaches these fields.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
