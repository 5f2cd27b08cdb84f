/*
 * Parses a transaction-list reply of header, nested list, count and response data from a
 * SoapObject, and describes those four values to ksoap2 by index 0 to 3. Resp and TxnList are
 * handed on to their own classes for parsing, while Count and RespData are copied as text.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TxnListResponse implements KvmSerializable {
   
    public ResponseHeader resp;
    public TransactionList txnList;
    /**
     * Held as text exactly as received; callers who want a number must parse it themselves.
     */
    public String count;
    public String respData;
    
    public TxnListResponse(SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("Resp"))
		{
			java.lang.Object obj = soapObject.getProperty("Resp");
			// Resp and TxnList must be complex elements; a primitive value in either one fails the
			// SoapObject cast with ClassCastException.
			this.resp  = new ResponseHeader((SoapObject)obj);
		}
		if (soapObject.hasProperty("TxnList"))
		{
			java.lang.Object obj = soapObject.getProperty("TxnList");
			this.txnList  = new TransactionList((SoapObject)obj);
		}
		
		if (soapObject.hasProperty("Count"))
		{
			java.lang.Object obj = soapObject.getProperty("Count");
			if (obj!=null) {
				// Only an exact SoapPrimitive or a String sets count; a value of any other type
				// leaves it null.
				if (obj.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j =(SoapPrimitive) obj;
					this.count = j.toString();
				}
				else if (obj instanceof String){
					this.count = (String)obj;
				}
			}
		}
        if (soapObject.hasProperty("RespData"))
        {
            java.lang.Object obj = soapObject.getProperty("RespData");
            if (obj!=null) {
                if (obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    this.respData = j.toString();
                }
                else if (obj instanceof String){
                    this.respData = (String)obj;
                }
            }
        }
	}
	public Object getProperty(int arg0)
	{
		switch(arg0){
			case 0:
				return this.resp;
			case 1:
				return this.txnList;
			case 2:
				return this.count;
			case 3:
				return this.respData;
		}
		return null;
	}
	
	public void setProperty(int index, Object value)
	{
	}
	
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		switch(index){
			case 0:
				info.type = ResponseHeader.class;
				info.name = "Resp";
				break;
			case 1:
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "TxnList";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Count";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RespData";
				break;
		}
	}
	/**
	 * Four, matching cases 0 to 3 in both getProperty and getPropertyInfo.
	 */
	public int getPropertyCount()
	{
		return 4;
	}
}
