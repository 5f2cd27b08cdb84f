/*
 * Reads a complaint reply from a SoapObject. The constructor copies the Resp header, the
 * ComplaintId text and the RespData text into fields, and the KvmSerializable methods expose them
 * in that order at indices 0 to 2.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ComplaintResponse implements KvmSerializable {
	public ResponseHeader resp;
	public String  complaintId;
	public String  respData;
	
	public ComplaintResponse(SoapObject obj){
		
		if(obj == null)
			return;

		// If Resp is present but is not a SoapObject, the cast throws ClassCastException.
		if(obj.hasProperty("Resp")){
			SoapObject so = (SoapObject)obj.getProperty("Resp");
			this.resp = new ResponseHeader(so);
		}
		
		if(obj.hasProperty("ComplaintId")){
			Object typ = obj.getProperty("ComplaintId");
			// The class must be exactly SoapPrimitive, whose toString gives the element text. A
			// plain String is taken as is, and any other value leaves complaintId null.
			if(typ != null && typ.getClass().equals(SoapPrimitive.class))

				this.complaintId = ((SoapPrimitive)typ).toString();
			else if(typ!=null && (typ instanceof String))
				this.complaintId = (String)typ;
		}
		
		if(obj.hasProperty("RespData")){
			Object typ = obj.getProperty("RespData");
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
				return complaintId;
			case 2:
				return respData;
			default:
				return null;		
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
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
		        info.name = "ComplaintId";
		        break;
		    case 2:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "RespData";
		        break;
		    default: break;
		}
	}

	/**
	 * Does nothing; the fields are set only by the constructor.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
