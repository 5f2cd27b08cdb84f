/*
 * Builds a Vector of PenTransaction items from the children of a SOAP element and serves them to
 * ksoap2 as a sequence of PendingTxn elements of that type.
 */
package app.upi.merchant;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PendingTxnList extends Vector<PenTransaction> implements KvmSerializable{

	public PendingTxnList(SoapObject soap){

		super();
		
		// A null element gives an empty list.
		if(soap == null)
			return;
		
		int txnLen = 0;
		PenTransaction pen = null;
		SoapObject soapObj = null;
		
		if(soap != null){
			txnLen = soap.getPropertyCount();
			for(int i=0; i < txnLen; i++){
				Object obj = soap.getProperty(i); 
				if(obj != null && obj.getClass().equals(SoapObject.class)){
					soapObj = (SoapObject) soap.getProperty(i);
					pen = new PenTransaction(soapObj);
					this.add(pen);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus
		// one, so callers must stay below getPropertyCount.
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "PendingTxn";
		info.type = PenTransaction.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
