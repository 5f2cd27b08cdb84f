/*
 * Builds a response object from a parsed SOAP reply and exposes its three values back to ksoap2 by
 * index. The constructor looks up each child element by name and copies it into a field.
 * getProperty, getPropertyInfo and getPropertyCount describe the same three slots in the same
 * order: 0 is Resp, 1 the alternate address and 2 RespData.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AlternateAddressResponse implements KvmSerializable {

	public ResponseHeader resp;
	public String alternateVirtualAddress;
	public String respData;
	
	public AlternateAddressResponse(SoapObject respObject){
		// A null reply leaves every field null instead of throwing.
		if(respObject == null){return;}
		if(respObject.hasProperty("Resp")){
			// The cast assumes Resp is a nested element; any other value type throws
			// ClassCastException.
			SoapObject resp = (SoapObject) respObject.getProperty("Resp");
			this.resp = new ResponseHeader(resp);
		}
		if(respObject.hasProperty("AlternateVirtualAddress")){
			Object ho = respObject.getProperty("AlternateVirtualAddress");
			// Only an object whose class is exactly SoapPrimitive, or a String, fills the field;
			// anything else, including null, leaves it null.
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.alternateVirtualAddress = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.alternateVirtualAddress = (String)ho ;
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
				return alternateVirtualAddress;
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
			info.name = "AlternateVirtualAddress";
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
