/*
 * Holds a SOAP reply made of a ResponseHeader under Resp and a text value under RespData. The
 * SoapObject constructor fills both from a parsed response, and the KvmSerializable methods expose
 * them under the same two names.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DataResponse  implements KvmSerializable {	
	public ResponseHeader  resp;
public String  respData;
	public Object getProperty(int arg0) {
	      switch (arg0) {
	     case 0:
	    	 return resp;
	     case 1:
		    	 return respData;
	     }
	         return  null ;
	}
	public int getPropertyCount() {
	     return 2;
	}
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
	     switch(index){
	     case 0:
	         info.type = ResponseHeader.class;
	          info.name = "Resp";
	          break ;
	     case 1:
		     info.type = PropertyInfo. STRING_CLASS;
	          info.name = "RespData";
	          break ;

	     }
	}
	public void setProperty(int arg0, Object arg1) {

	}
	/**
	 * A null obj, or a missing element, leaves the matching field null.
	 */
	public DataResponse (SoapObject obj){
		super();
		if (obj == null)
			 return;
		if (obj.hasProperty("Resp")){
			// Resp must arrive as a nested SoapObject, or this cast throws ClassCastException.
			SoapObject j =(SoapObject) obj.getProperty("Resp");
			resp = new  ResponseHeader (j);
		}
		if (obj.hasProperty("RespData")){
			Object property =obj.getProperty("RespData");
			// The exact-class test accepts only SoapPrimitive itself, whose toString yields the
			// element text. A plain String is taken as is, and any other type leaves respData
			// null.
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) property; 
				respData =j.toString();
			}else if (property!= null && property instanceof String){
				respData=(String)property;
			}
		}
	}
	

}
