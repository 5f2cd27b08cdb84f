/*
 * Carries the fields of a card-based account request to a SOAP call through ksoap2; nothing is
 * parsed here. Callers fill the public fields, and the serializer asks getPropertyCount for 23
 * slots. It then calls getPropertyInfo and getProperty for each index 0 to 22 to get the element
 * name, type and value. The two lookups must stay aligned index by index, because only the index
 * ties a field to its element name. UpiInfo and RequestData nest as their own types, and every
 * other slot is a string.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CardAccountRequest implements KvmSerializable{

    /**
     * Slot 0 is written as the UPI element and typed UpiInfo, so it serializes as a nested object
     * rather than text.
     */
    public UpiInfo upi;
    public String cardDigits;
    public String expDate;
    public String ifsc;
    public String otp;
    public String pin;
    public String accNo;
    public String accType;
    public String geoCode;
    public String devLocation;
    public String devIp;
    public String devType;
    public String devOs;
    public String devApp;
    public String devCapability;
    public String keyIndex;
    public String credType;
    public String keyCode;
    public String addrType;
    public String payerAccNo;
    public String devId;
    public String payerCode;
	/**
	 * Slot 22 is written under the lowercase element name reqData, unlike the capitalized names of
	 * the other slots.
	 */
	public RequestData reqData;
	
	@Override
	public Object getProperty(int position) {
		// Required--this getProperty method need to be implemented 
		switch(position)
		{
		case 0:
		return upi;	
		case 1:
		return cardDigits;
		case 2:
		return expDate;
		case 3:
		return ifsc;
		case 4:
		return otp;
		case 5:
		return pin;
		case 6:
		return accNo;
		case 7:
		return accType;
		case 8:
		return geoCode;
		case 9:
		return devLocation;
		case 10:
		return devIp;
		case 11:
		return devType;
		case 12:
		return  devOs;
		case 13:
		return devApp;
		case 14:
		return devCapability;
		case 15:
		return keyIndex;
		case 16:
		return credType;
		case 17:
		return keyCode;
		case 18:
		return addrType;
		case 19:
		return payerAccNo;
		case 20:
		return devId;
		case 21:
		return payerCode;
		case 22:
		return reqData;
		}
		// Any position outside 0 to 22 returns null.
		return null;
	}
	@Override
	public int getPropertyCount() {
		// Adding a field means raising this count and adding the same index to both switches; for
		// example, a new slot 23 needs a count of 24.
		return 23;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 // Element names here are fixed strings, not derived from field names. For example, ifsc
		 // is written as IFSC and otp as OTP, so renaming a Java field leaves the XML unchanged.
		 // An index with no case leaves info as it was.
		 switch(index)
	        {
	            case 0:
	                info.type = UpiInfo.class;
	                info.name = "UPI";
	                break;
	            case 1:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "CardDigits";
	                break;
	            case 2:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "ExpDate";
	                break;
	            case 3:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "IFSC";
	                break;
	            case 4:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "OTP";
	                break;
	            case 5:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "PIN";
	                break;
	            case 6:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "AccNo";
	                break;
	            case 7:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "AccType";
	                break;
	            case 8:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "GeoCode";
	                break;
	            case 9:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevLocation";
	                break;
	            case 10:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevIp";
	                break;
	            case 11:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevType";
	                break;
	            case 12:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevOs";
	                break;
	            case 13:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevApp";
	                break;
	            case 14:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevCapability";
	                break;
	            case 15:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "KeyIndex";
	                break;
	            case 16:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "CredType";
	                break;
	            case 17:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "KeyCode";
	                break;
	            case 18:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "AddrType";
	                break;
	            case 19:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "PayerAccNo";
	                break;
	            case 20:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "DevId";
	                break;
	            case 21:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "PayerCode";
	                break;
	            case 22:
	                info.type = RequestData.class;
	                // Written as reqData, the same element name PaymentRequest uses for its
	                // RequestData slot.
	                info.name = "reqData";
	                break;
	        }
		
	}
	@Override
	public void setProperty(int position, Object value) {
		
	}
}
