/*
 * Reads a transaction detail reply out of a SoapObject. The constructor pulls the Resp header and
 * the TxnId, TxnType and RespData texts into fields. The KvmSerializable methods expose the four
 * fields at indices 0 to 3, in that same order and under the same element names.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TxnDetailResponse implements KvmSerializable {
	public ResponseHeader resp;
	public String txnId;
	public String  txnType;
	public String  respData;
	
	public TxnDetailResponse(SoapObject obj){
		
		// A null reply returns at once and leaves all four fields null.
		if(obj == null)
			return;

		// Each property is looked up by name, so a missing element just leaves its field null, and
		// the order of the elements in the reply does not matter.
		if(obj.hasProperty("Resp")){
			SoapObject so = (SoapObject)obj.getProperty("Resp");
			this.resp = new ResponseHeader(so);
		}
		
		if(obj.hasProperty("TxnId")){
			Object typ = obj.getProperty("TxnId");
			// The class must match SoapPrimitive exactly, and its toString yields the element
			// text. A String is copied directly, and any other type is ignored.
			if(typ != null && typ.getClass().equals(SoapPrimitive.class))

				this.txnId = ((SoapPrimitive)typ).toString();
			else if(typ!=null && (typ instanceof String))
				this.txnId = (String)typ;
		}
		
		if(obj.hasProperty("TxnType")){
			Object typ = obj.getProperty("TxnType");
			if(typ != null && typ.getClass().equals(SoapPrimitive.class))

				this.txnType = ((SoapPrimitive)typ).toString();
			else if(typ!=null && (typ instanceof String))
				this.txnType= (String)typ;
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
				return txnId;
			case 2:
				return txnType;
			case 3:
				return respData;
			default:
				return null;		
		}
	}

	@Override
	public int getPropertyCount() {
		// Matches the four cases in both switches.
		return 4;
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
		        info.name = "TxnId";
		        break;
		    case 2:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "TxnType";
		        break;		        
		    case 3:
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
