/*
 * Reads the Resp and RespData children of a parsed SoapObject into public fields and reports them
 * to ksoap2 as a two-property object.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Minimal response of a header and a text payload, the same shape as RemoveRegVirAddrResponse. Indices 0 and
 * 1 must stay in step across the three KvmSerializable methods.
 */
public class BasicResponse2 implements KvmSerializable {
	public ResponseHeader resp;
    
    public String respData;
	
	/**
	 * Each element is optional: a null soapObject or an absent child simply leaves the matching
	 * field null.
	 */
	public BasicResponse2(SoapObject soapObject)
	{
		if (soapObject == null)
			return;
		if (soapObject.hasProperty("Resp"))
		{
			java.lang.Object obj = soapObject.getProperty("Resp");
			// Assumes Resp arrived as a complex element; a primitive value there fails the
			// SoapObject cast.
			this.resp  = new ResponseHeader((SoapObject)obj);
		}
        if (soapObject.hasProperty("RespData"))
        {
            java.lang.Object obj = soapObject.getProperty("RespData");
            if (obj!=null) {
                // Because this uses getClass().equals rather than instanceof, only an exact
                // SoapPrimitive takes this branch, and its toString yields the element's text
                // content.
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
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RespData";
				break;
		}
	}
	/**
	 * Must equal the number of cases above; with 2, the serializer asks for indices 0 and 1 only.
	 */
	public int getPropertyCount()
	{
		return 2;
	}
}
