/*
 * Maps a SOAP reply into a header and two text fields, and describes the same three values back to
 * ksoap2 by index. The constructor reads the named child elements of the parsed SoapObject.
 * getPropertyCount, getProperty and getPropertyInfo then expose index 0 as Resp, 1 as AccStatus
 * and 2 as RespData, so those three methods must agree on every index.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AccountStatusResponse implements KvmSerializable {
    public ResponseHeader resp;

    public String accStatus;
    public String respData;

    /**
     * A null reply leaves all three fields null, and a missing element leaves just its own field
     * null.
     */
    public AccountStatusResponse(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Resp")) {
            java.lang.Object obj = soapObject.getProperty("Resp");
            // Resp must arrive as a nested SoapObject; any other non-null value makes this cast
            // throw ClassCastException.
            resp = new ResponseHeader((SoapObject) obj);
        }
        if (soapObject.hasProperty("AccStatus")) {
            java.lang.Object obj = soapObject.getProperty("AccStatus");
            if (obj != null) {
                // The exact-class test accepts only a plain SoapPrimitive, whose toString gives
                // the element text. A non-String value of any other type leaves accStatus null.
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    accStatus = j.toString();
                } else if (obj instanceof String) {
                    accStatus = (String) obj;
                }
            }
        }
        if (soapObject.hasProperty("RespData")) {
            java.lang.Object obj = soapObject.getProperty("RespData");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    respData = j.toString();
                } else if (obj instanceof String) {
                    respData = (String) obj;
                }
            }
        }
    }

    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return resp;
        case 1:
            return accStatus;
        case 2:
            return respData;
        }
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
        case 0:
            info.type = ResponseHeader.class;
            info.name = "Resp";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AccStatus";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RespData";
            break;
        }
    }

    /**
     * With a count of 3 the serializer asks for indices 0, 1 and 2; an index of 3 would get null
     * from getProperty and leave info untouched.
     */
    public int getPropertyCount() {
        return 3;
    }

}
