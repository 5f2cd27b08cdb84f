/*
 * Collects the element children of a SOAP reply into a Vector of TxnDetails and lets ksoap2 write
 * them back as one Transaction element per item, in the order they were read.
 */
package app.upi.merchant;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TransactionList extends Vector<TxnDetails> implements KvmSerializable{

	public TransactionList(SoapObject soap){

		super();
		if(soap == null)
			return;
		
		int txnLen = 0;
		TxnDetails txn = null;
		SoapObject soapObj = null;
		
		if(soap != null){
			txnLen = soap.getPropertyCount();
			for(int i=0; i < txnLen; i++){
				Object obj = soap.getProperty(i);
				// Text and null children are skipped, so the list can be shorter than
				// soap.getPropertyCount(): four children with one primitive give three items.
				if(obj != null && obj.getClass().equals(SoapObject.class)){
					soapObj = (SoapObject) soap.getProperty(i);
					txn = new TxnDetails(soapObj);
					this.add(txn);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "Transaction";
		info.type = TxnDetails.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
