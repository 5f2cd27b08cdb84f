/*
 * Turns a SOAP balance reply into plain fields and describes those fields back to the ksoap2
 * serializer. The constructor reads the Balance, Resp and RespData children of the given
 * SoapObject. The three KvmSerializable methods then expose the same values at indexes 0 to 2, so
 * index order is the element order.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BalanceResponse implements KvmSerializable{
	public String Balance;
	public ResponseHeader resp;
	public String respData;
	public BalanceResponse(SoapObject response) {
		// A null reply returns at once and leaves all three fields null; a child that is not
		// present also leaves its field null.
		if (response == null)return;
        /*element name in xml*/
       
        if (response.hasProperty("Balance")) {
        	Object obj =response.getProperty("Balance");
        	// Only an object whose class is exactly SoapPrimitive takes this branch, read through
        	// toString. A plain String is copied as is, and any other type leaves Balance null.
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable =j.toString();
        		this.Balance=resultVariable;
        	}
        	else if (obj!= null && obj instanceof String) {
				String resultVariable = (String) obj;
				this.Balance=resultVariable;
			}
        }
        if (response.hasProperty("Resp")) {
            // The cast expects Resp to be a structured element; a Resp delivered as a primitive
            // value throws ClassCastException here.
            SoapObject obj = (SoapObject) response.getProperty("Resp");
            resp = new ResponseHeader(obj);
        }
        if (response.hasProperty("RespData")) {
        	Object obj =response.getProperty("RespData");
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable =j.toString();
        		this.respData=resultVariable;
        	}
        	else if (obj!= null && obj instanceof String) {
				String resultVariable = (String) obj;
				this.respData=resultVariable;
			}
        }
	}

	@Override
	public Object getProperty(int position) {
		// Required--this getProperty method need to be implemented 
		switch(position)
		{
		case 0:
		return Balance;
		case 1:
		return resp;
		case 2:
		return respData;	
		}
		return null;
	}
	@Override
	public int getPropertyCount() {
		// Must match the cases in getProperty and getPropertyInfo. Index 3 or higher gets null
		// from getProperty and leaves info untouched.
		return 3;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index)
	        {
	            case 0:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "Balance";
	                break;
	            case 1:
	                info.type = ResponseHeader.class;
	                info.name = "Resp";
	                break;
	            case 2:
	                info.type = PropertyInfo.STRING_CLASS;
	                info.name = "RespData";
	                break;
	        }
		
	}
	@Override
	public void setProperty(int position, Object value) {
		
	}
}
