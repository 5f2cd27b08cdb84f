/*
 * Reads a SOAP reply into a ResponseHeader plus two text values, Modulus and RespData. The
 * SoapObject constructor does the parsing, and the index-based KvmSerializable methods expose the
 * same three fields in the order Resp, Modulus, RespData.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ModulusResponse  implements KvmSerializable {	
	public ResponseHeader  resp;
	public String  modulus;
public String  respData;
	public Object getProperty(int arg0) {
	      switch (arg0) {
	     case 0:
	    	 return resp;
	     case 1:
	    	 return modulus;
	     case 2:
		    	 return respData;
	     }
	         return  null ;
	}
	public int getPropertyCount() {
	     return 3;
	}
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
	     switch(index){
	     case 0:
	         info.type = ResponseHeader.class;
	          info.name = "Resp";
	          break ;
	     case 1:
	         info.type = PropertyInfo. STRING_CLASS;
	          info.name = "Modulus";
	          break ;
	     case 2:
		     info.type = PropertyInfo. STRING_CLASS;
	          info.name = "RespData";
	          break ;

	     }
	}
	public void setProperty(int arg0, Object arg1) {

	}
	/**
	 * With a null obj every field stays null. Each element is read only if hasProperty finds it,
	 * so a missing element also leaves its field null.
	 */
	public ModulusResponse (SoapObject obj){
		super();
		if (obj == null)
			 return;
		if (obj.hasProperty("Resp")){
			// Resp must be a nested SoapObject, or the cast throws ClassCastException.
			SoapObject j =(SoapObject) obj.getProperty("Resp");
			resp = new  ResponseHeader (j);
		}
		if (obj.hasProperty("Modulus")){
			Object property =obj.getProperty("Modulus");
			// Text comes from an object of exactly class SoapPrimitive via toString, or from a
			// String directly. Other types are ignored and modulus stays null.
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) property; 
				modulus =j.toString();
			}else if (property!= null && property instanceof String){
				modulus=(String)property;
			}
		}
		if (obj.hasProperty("RespData")){
			// RespData goes through the same conversion as Modulus.
			Object property =obj.getProperty("RespData");
			if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j =(SoapPrimitive) property; 
				respData =j.toString();
			}else if (property!= null && property instanceof String){
				respData=(String)property;
			}
		}
	}
	

}
