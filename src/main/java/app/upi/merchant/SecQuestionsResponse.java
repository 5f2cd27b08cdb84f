/*
 * Reads a single SecQuestions string from a SOAP reply and exposes it back as property 0 under the
 * same name. The text is kept as one string, with no splitting here.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecQuestionsResponse implements KvmSerializable {
	public String  secQuestions ;
	@Override
	public Object getProperty(int arg0) {
		switch (arg0) {
        case 0:
            return secQuestions;  
        }
		return null;
	}

	@Override
	public int getPropertyCount() {
	       return 1;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
		 switch(arg0){
	     case 0:
	         info.type = PropertyInfo. STRING_CLASS;
	         info.name = "SecQuestions";
	         break ;
		 }
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	public SecQuestionsResponse (){
		super();

	}
	/**
	 * A null obj or a missing SecQuestions element leaves secQuestions null.
	 */
	public SecQuestionsResponse (SoapObject obj){
			super();
			if (obj == null)
				 return;
			if (obj.hasProperty("SecQuestions")){
				Object property =obj.getProperty("SecQuestions");
				// Only an exact SoapPrimitive, read through toString, or a String sets the value;
				// other types are ignored.
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					secQuestions =j.toString();
				}else if (property!= null && property instanceof String){
					secQuestions=(String)property;
				}
			}

		}


}
