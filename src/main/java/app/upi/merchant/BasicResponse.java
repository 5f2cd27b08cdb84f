/*
 * Wraps a SOAP reply that holds a header under Resp and a text payload under RespData. The
 * constructor copies both out of a SoapObject, and the KvmSerializable methods expose them at
 * indices 0 and 1 under the same names so ksoap2 can write the object back out.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BasicResponse implements KvmSerializable {
	public ResponseHeader resp;
	public String  respData;
	
	public BasicResponse(SoapObject obj){
		
		if(obj == null)
			return;

		if(obj.hasProperty("Resp")){
			SoapObject so = (SoapObject)obj.getProperty("Resp");
			this.resp = new ResponseHeader(so);
		}
		
		if(obj.hasProperty("RespData")){
			Object typ = obj.getProperty("RespData");
			// Only an exact SoapPrimitive or a String is taken. Any other value, or a missing
			// RespData, leaves respData null.
			if(null != typ && typ.getClass().equals(SoapPrimitive.class))
				this.respData = ((SoapPrimitive)typ).toString();
			else if(typ!=null && (typ instanceof String))
				this.respData = (String)typ;
		}		
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				return resp;
			case 1:
				return respData;
			default:
				return null;		
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 switch (index) {
		 	case 0:
				info.type = ResponseHeader.class;
				info.name = "Resp";
				break;
		    case 1:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "RespData";
		        break;
		    default: break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
