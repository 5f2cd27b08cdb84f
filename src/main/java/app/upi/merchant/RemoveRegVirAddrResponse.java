/*
 * Parses a reply holding a Resp header and a RespData string into public fields, and exposes them
 * to ksoap2 as indices 0 and 1.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RemoveRegVirAddrResponse implements KvmSerializable {
    public ResponseHeader resp;

    public String respData;

    /**
     * Elements are read by name, so their order in the reply does not matter; absent ones leave
     * their field null.
     */
    public RemoveRegVirAddrResponse(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Resp")) {
            java.lang.Object obj = soapObject.getProperty("Resp");
            resp = new ResponseHeader((SoapObject) obj);
        }
        if (soapObject.hasProperty("RespData")) {
            java.lang.Object obj = soapObject.getProperty("RespData");
            if (obj != null) {
                // Only an exact SoapPrimitive or a String is taken; a nested SoapObject under
                // RespData leaves respData null.
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    respData = j.toString();
                } else if (obj instanceof String) {
                    respData = (String) obj;
                }
            }
        }
    }

    /**
     * Indices other than 0 and 1 return null, which matches the getPropertyCount of 2.
     */
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return resp;
        case 1:
            return respData;
        }
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * Any index beyond 1 leaves info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
        case 0:
            info.type = ResponseHeader.class;
            info.name = "Resp";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RespData";
            break;
        }
    }

    public int getPropertyCount() {
        return 2;
    }
}
