/*
 * Reads a transaction reply from a SoapObject into a header and two text fields, TxnType and
 * RespData. It exposes them to ksoap2 at indices 0 to 2 under the same names.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TxnResponse implements KvmSerializable {
	public ResponseHeader resp;
	public String  txnType;
	public String  respData;
	
	public TxnResponse(SoapObject obj){
		
		if(obj == null)
			return;

		// Resp must be a SoapObject when present, or the cast throws ClassCastException. When Resp
		// is absent, resp stays null and callers must check it before reading the header.
		if(obj.hasProperty("Resp")){
			SoapObject so = (SoapObject)obj.getProperty("Resp");
			this.resp = new ResponseHeader(so);
		}
		
		if(obj.hasProperty("TxnType")){
			Object typ = obj.getProperty("TxnType");
			// For example, a TxnType SoapPrimitive holding the text abc becomes the string abc,
			// while a value of any other class leaves txnType null.
			if(typ != null && typ.getClass().equals(SoapPrimitive.class))

				this.txnType = ((SoapPrimitive)typ).toString();
			else if(typ!=null && (typ instanceof String))
				this.txnType = (String)typ;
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
				return txnType;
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
		        info.name = "TxnType";
		        break;
		    case 2:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "RespData";
		        break;
		    default: break;
		}
	}

	/**
	 * Does nothing; only the constructor fills the fields.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
