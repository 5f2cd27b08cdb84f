/*
 * Models a reply header of seven string values: MsgId, OrgId, BankId, TxnId, ResCode, ResDesc and
 * TimeStamp. The SoapObject constructor copies each element found in a parsed reply, and
 * DataResponse and ModulusResponse build one from their Resp child through that constructor. The
 * KvmSerializable methods expose the same seven fields by index 0 to 6 under the same names. The
 * no-argument constructor leaves all fields null.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

	public class ResponseHeader implements KvmSerializable {
		 public String msgId;
		 public String orgId;
		 public String bankId;
		 public String txnId;
		 public String resCode;
		 public String resDesc;
		 public String timeStamp;
		 public ResponseHeader (){
				super();

			}


		@Override
		public Object getProperty(int arg0) {

			// Index order pairs with getPropertyInfo. For example, index 4 returns resCode, which
			// is named ResCode there.
			switch (arg0) {
	        case 0:
	            return msgId;  
	        case 1:
	            return orgId;
	        case 2:
	            return bankId;
	        case 3:
		            return txnId;
	        case 4:
		            return resCode;
	        case 5:
		            return resDesc;
	        case 6:
		            return timeStamp;
		        }
			// Indices outside 0 to 6 return null.
			return null;
		}

		@Override
		public int getPropertyCount() {
				       // Must match the seven cases in both switches, so every index the
				       // serializer visits has a name and a value.
				       return 7;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable arg1,
				PropertyInfo info) {
			 switch(index){
	            case 0:
	                // All seven entries are typed as strings, so ResCode and TimeStamp travel as
	                // text.
	                info.type = PropertyInfo. STRING_CLASS; 
	                info.name = "MsgId";
	                break ;
	            case 1:
		              info.type = PropertyInfo. STRING_CLASS; 
		                info.name = "OrgId";
		               break ;
	            case 2:
		              info.type = PropertyInfo. STRING_CLASS; 
		                info.name = "BankId";
		               break ;
	            case 3:
		              info.type = PropertyInfo. STRING_CLASS; 
		                info.name = "TxnId";
		               break ;
	            case 4:
		              info.type = PropertyInfo. STRING_CLASS; 
		                info.name = "ResCode";
		               break ;
	            case 5:
		              info.type = PropertyInfo. STRING_CLASS; 
		                info.name = "ResDesc";
		               break ;
	            case 6:
		              info.type = PropertyInfo. STRING_CLASS; 
		                info.name = "TimeStamp";
		               break ;
			 }
		}

		@Override
		public void setProperty(int arg0, Object arg1) {
	}		public ResponseHeader (SoapObject obj){
			super();
			if (obj == null)
				 return;
			if (obj.hasProperty("MsgId")){
				Object property =obj.getProperty("MsgId");
				// The class must equal SoapPrimitive exactly, and its toString gives the element
				// text.
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					msgId =j.toString();
				}else if (property!= null && property instanceof String){
					msgId=(String)property;
				}
			}
			if (obj.hasProperty("OrgId")){
				Object property =obj.getProperty("OrgId");
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					orgId =j.toString();
				}else if (property!= null && property instanceof String){
					orgId=(String)property;
				}
			}
			if (obj.hasProperty("BankId")){
				Object property =obj.getProperty("BankId");
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					bankId =j.toString();
				}else if (property!= null && property instanceof String){
					bankId=(String)property;
				}
			}
			if (obj.hasProperty("TxnId")){
				Object property =obj.getProperty("TxnId");
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					txnId =j.toString();
				}else if (property!= null && property instanceof String){
					txnId=(String)property;
				}
			}
			// ResCode is kept as the raw string from the reply, with no conversion to a number.
			if (obj.hasProperty("ResCode")){
				Object property =obj.getProperty("ResCode");
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					resCode =j.toString();
				}else if (property!= null && property instanceof String){
					resCode=(String)property;
				}
			}
			// ResDesc is copied on its own, so it can be null even when ResCode is set, if the
			// reply omits it.
			if (obj.hasProperty("ResDesc")){
				Object property =obj.getProperty("ResDesc");
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					resDesc =j.toString();
				}else if (property!= null && property instanceof String){
					resDesc=(String)property;
				}
			}
			// TimeStamp stays in whatever text format the reply uses.
			if (obj.hasProperty("TimeStamp")){
				Object property =obj.getProperty("TimeStamp");
				if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) property; 
					timeStamp =j.toString();
				}else if (property!= null && property instanceof String){
					timeStamp=(String)property;
				}
			}

		}


}
