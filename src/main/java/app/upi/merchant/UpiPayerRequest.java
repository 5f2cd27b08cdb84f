/*
 * Serializes three request parts by index for ksoap2: a nested UpiInfo under UPI, a PayerCode
 * string, and a nested RequestData under reqData. Nothing in the class sets these public fields,
 * so they must be assigned before serialization.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UpiPayerRequest implements KvmSerializable {
	public UpiInfo upi;
   public String payerCode; 
public RequestData reqData ;
	@Override
	public Object getProperty(int arg0) {
		      switch (arg0) {
		     case 0:
		    	 return upi;
		     case 1:
			    	 return payerCode;
		     case 2:
				    	 // The order 0 to 2 must match getPropertyInfo; other indices return null.
				    	 return reqData;	      }
		         return  null ;
	}
	@Override
	public int getPropertyCount() {
		     return 3;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		 switch(index){
	     case 0:
	         info.type = UpiInfo.class;
	          info.name = "UPI";
	          break ;
	     case 1:
		         info.type = PropertyInfo. STRING_CLASS;
	          info.name = "PayerCode";
	          break ;
	     case 2:
		     info.type = RequestData.class;
	         // The element name is reqData in lower camel case, unlike UPI and PayerCode.
	         info.name = "reqData";
	         break ;
	     }	
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
