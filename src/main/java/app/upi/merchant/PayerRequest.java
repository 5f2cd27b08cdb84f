/*
 * Carries a payer request to the SOAP service. Callers fill the UpiInfo, payer code and
 * RequestData fields, and ksoap2 reads them as elements UPI, PayerCode and reqData at indexes 0 to
 * 2.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PayerRequest implements KvmSerializable {

	public UpiInfo upi;
	public String payerCode;
	public RequestData reqData;

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				return upi;
			case 1:
				return payerCode;		
			case 2:
				return reqData;
		}
		// An index past 2 yields null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
			case 0:
				info.type =  UpiInfo.class;
				info.name = "UPI";
				break;
			case 1:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "PayerCode";
				break;
			case 2:
				info.type =  RequestData.class;
				info.name = "reqData";
				break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	
}
