/*
 * Turns a SOAP list into a Vector of VirAddrLimit items and writes it back as repeated
 * MerchantVirtualAddress elements. getPropertyCount and getProperty simply read the vector's size
 * and items.
 */
package app.upi.merchant;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MerchantVirtualAddressList extends Vector<VirAddrLimit> implements KvmSerializable{ 

	public MerchantVirtualAddressList(SoapObject soap){

		super();
		if(soap == null)
			return;
		
		int vaLen = 0;
		VirAddrLimit addr = null;
		SoapObject soapObj = null;
		
		if(soap != null){
			vaLen = soap.getPropertyCount();
			for(int i=0; i < vaLen; i++){
				Object obj = soap.getProperty(i);
				// Only children whose class is exactly SoapObject are kept. For children A, a
				// primitive and B, the list holds two items and B moves to index 1.
				if(obj != null && obj.getClass().equals(SoapObject.class)){
					soapObj = (SoapObject) soap.getProperty(i);
					addr = new VirAddrLimit (soapObj);
					this.add(addr);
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
		info.name = "MerchantVirtualAddress";
		info.type = VirAddrLimit.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
