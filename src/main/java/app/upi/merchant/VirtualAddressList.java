/*
 * Holds a list of virtual addresses as one undivided string and exposes it to ksoap2 as a single
 * string property. The string is either set by hand after the no-argument constructor or read from
 * the VirAddrList element of a parsed SoapObject.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VirtualAddressList implements KvmSerializable {
	
    /**
     * The whole list arrives as one text value, and nothing here splits it into entries.
     */
    public String virAddrList;

	public VirtualAddressList() {
        super();
    }

    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return this.virAddrList;
        }
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "VirAddrList";
            break;
        }
    }

    public int getPropertyCount() {
        return 1;
    }

    public VirtualAddressList(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("VirAddrList")) {
            java.lang.Object obj = soapObject.getProperty("VirAddrList");
            if (obj != null) {
                // A SoapPrimitive gives its text through toString, and a String is taken as is. A
                // null soapObject, an absent element or a value of any other type leaves
                // virAddrList null.
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    virAddrList = j.toString();
                } else if (obj instanceof String) {
                    virAddrList = (String) obj;
                }
            }
        }
    }

}
