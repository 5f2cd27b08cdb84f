/*
 * Exposes twelve request values to ksoap2 serialization by index. getPropertyCount reports 12,
 * getPropertyInfo gives each index its element name and type, and getProperty returns the matching
 * field, so the serializer walks indices 0 through 11 and pairs each name with its value. Ten
 * entries are strings, while index 0 nests a UpiInfo and index 11 nests a RequestData as child
 * objects. Nothing in the class sets the public fields, so they must be assigned before the object
 * is serialized.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ChangePinRequest implements KvmSerializable {
	public UpiInfo upi;
public String bankName;
public String payerAccNo;
public String oldPin;
public String newPin;
public String oldKeyCode;
public String newKeyCode;
public String credType;
public String oldKeyIndex;
public String newKeyIndex;
public String payerCode;
public RequestData reqData ;
	@Override
	public Object getProperty(int arg0) {
		    // Index order here must match getPropertyInfo. For example, index 3 returns oldPin and
		    // getPropertyInfo(3) names it OldPin, so changing one side alone sends a value under
		    // the wrong element.
		    switch (arg0) {
		     case 0:
		    	 return upi;
		     case 1:
		    	 return bankName;
		     case 2:
		    	 return payerAccNo;
		     case 3:
		    	 return oldPin;
		     case 4:
		    	 return newPin;
		     case 5:
		    	 return oldKeyCode;
		     case 6:
		    	 return newKeyCode;
		     case 7:
		    	 return credType;
		     case 8:
		    	 return oldKeyIndex;
		     case 9:
		    	 return newKeyIndex;
		     case 10:
		    	 return payerCode;
		     case 11:
		    	 return reqData;
		     }
		         // Indices outside 0 to 11 fall through to null.
		         return  null ;
	}
	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in both switches, so that each index the serializer asks
		// for has both a value and a name.
		return 12;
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
	          info.name = "BankName";
	          break ;
	     case 2:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "PayerAccNo";
	         break ;
	     case 3:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "OldPin";
	         break ;
	     case 4:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "NewPin";
	         break ;
	     case 5:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "OldKeyCode";
	         break ;
	     case 6:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "NewKeyCode";
	         break ;
	     case 7:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "CredType";
	         break ;
	     case 8:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "OldKeyIndex";
	         break ;
	     case 9:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "NewKeyIndex";
	         break ;
	     case 10:
		     info.type = PropertyInfo. STRING_CLASS;
	         info.name = "PayerCode";
	         break ;
	     case 11:
	    	 info.type = RequestData.class;
	         // The element name here is reqData in lower camel case, unlike the capitalized names
	         // of the other eleven entries.
	         info.name = "reqData";
	         break ;
	     }	
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
