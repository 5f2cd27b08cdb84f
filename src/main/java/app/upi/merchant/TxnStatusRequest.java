/*
 * Holds an outgoing transaction status request. Callers set the five public fields, and ksoap2
 * writes them in index order (UPI, Comments, TxnType, PayerCode and reqData), using
 * getPropertyInfo for names and types and getProperty for values.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TxnStatusRequest implements KvmSerializable{
	public UpiInfo upi;
	public String comments;
	public String  txnType;
	public String  payerCode;
	public RequestData reqData; 

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				return upi;
			case 1:
				return comments;
			case 2:
				return txnType;
			case 3:
				return payerCode;
			case 4:
				return reqData;
			default:
				return null;		
		}
	}
	@Override
	public int getPropertyCount() {
		// Must stay equal to the number of cases in both switches. An index beyond 4 gives null
		// from getProperty and leaves info untouched.
		return 5;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 switch (index) {
		 	case 0:
				info.type = UpiInfo.class;
				info.name = "UPI";
				break;
		    case 1:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "Comments";
		        break;
		    case 2:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "TxnType";
		        break;
		    case 3:
		        info.type = PropertyInfo.STRING_CLASS;
		        info.name = "PayerCode";
		        break;
		    case 4:
		        info.type = RequestData.class;
		        info.name = "reqData";
		        break;
		    default: break;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
}
