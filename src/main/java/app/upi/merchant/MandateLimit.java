/*
 * Holds the values of a mandate limit request and describes them to ksoap2 by index for
 * serialization. Callers set the public fields directly. getProperty, getPropertyInfo and
 * getPropertyCount list the same eight values in the same order, ending with the RequestData at
 * index 7.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class MandateLimit implements KvmSerializable {

	public String avlLmt;
	public String frequency;
	public UpiInfo upi;
	public String totalLmt;
	public String validTo;
	public String virAddr;
	public String payerCode;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return avlLmt;
		case 1:
			return frequency;
		case 2:
			return upi;
		case 3:
			return totalLmt;
		case 4:
			return validTo;
		case 5:
			return virAddr;
		case 6:
			return payerCode;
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
		switch(index){
		case 0:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "AvlLmt";
			break;
		case 1:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "Frequency";
			break;
		case 2:
			info.type =  UpiInfo.class;
			info.name = "UPI";
			break;
		case 3:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "TotalLmt";
			break;
		case 4:
			info.type =  PropertyInfo.STRING_CLASS;
			// Element names are emitted exactly as written, so Validto and reqData keep this
			// casing even though the fields are spelled differently.
			info.name = "Validto";
			break;
		case 5:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "VirAddr";
			break;
		case 6:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "PayerCode";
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
