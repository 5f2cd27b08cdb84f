/*
 * Builds a response from the SOAP reply that returns a verified name, reading Resp, VerifiedName
 * and RespData by element name. getProperty and getPropertyInfo expose the same three values to
 * ksoap2 at indexes 0 to 2, and getPropertyCount is fixed at 3 to match.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VerifiedNameResponse implements KvmSerializable {

	public ResponseHeader resp;
	public String verifiedName;
	public String respData;
	
	public VerifiedNameResponse(SoapObject respObject){
		// A null reply produces an object whose three fields are all null.
		if(respObject == null){return;}
		if(respObject.hasProperty("Resp")){
			// Resp must arrive as a nested element; the cast throws ClassCastException for any
			// other value type.
			SoapObject resp = (SoapObject) respObject.getProperty("Resp");
			this.resp = new ResponseHeader(resp);
		}
		if(respObject.hasProperty("VerifiedName")){
			Object ho = respObject.getProperty("VerifiedName");
			// Only an object whose class is exactly SoapPrimitive, or a String, fills the field;
			// anything else leaves it null.
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.verifiedName = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.verifiedName = (String)ho ;
			}
		}
		
		if(respObject.hasProperty("RespData")){
			Object ho = respObject.getProperty("RespData");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.respData = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.respData = (String)ho ;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				return resp;
			case 1:
				return verifiedName;
			case 2:
				return respData;
		}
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
			info.type =  ResponseHeader.class;
			info.name = "Resp";
			break;
		case 1:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "VerifiedName";
			break;
		case 2:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "RespData";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}	
}
