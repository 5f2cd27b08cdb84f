/*
 * Parses a SOAP reply into a ResponseHeader plus two strings, Modulus and RespData, each found by
 * element name, and exposes them to ksoap2 at indexes 0 to 2 in that order. Any element that is
 * absent, or present with a value that is neither a SoapPrimitive nor a String, leaves its field
 * null.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProfileCreationResponse implements KvmSerializable {

    public ResponseHeader resp;
    public String modulus;
    public String respData;

    public ProfileCreationResponse(SoapObject node) {
        if (node == null)
            return;
        if (node.hasProperty("Resp")) {
            // The cast requires Resp to be a nested element whenever it appears.
            SoapObject j = (SoapObject) node.getProperty("Resp");
            resp = new ResponseHeader(j);
        }
        if (node.hasProperty("Modulus")) {
            Object j = node.getProperty("Modulus");
            // Exact-class check: a SoapPrimitive is converted to its text via toString, while a
            // value already delivered as a String is used unchanged.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                modulus = ((SoapPrimitive) j).toString();
            } else if (j != null && j instanceof String) {
                modulus = (String) j;
            }
        }
        if (node.hasProperty("RespData")) {
            // Same extraction rule as Modulus, applied to RespData.
            Object j = node.getProperty("RespData");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                respData = ((SoapPrimitive) j).toString();
            } else if (j != null && j instanceof String) {
                respData = (String) j;
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Must stay in step with getPropertyInfo; indexes outside 0 to 2 give null.
        switch (arg0) {
            case 0:
                return resp;
            case 1:
                return modulus;
            case 2:
                return respData;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = ResponseHeader.class;
                info.name = "Resp";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Modulus";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RespData";
                break;
            default:
                break;
        }

    }

    @Override
    public void setProperty(int index, Object arg1) {

    }

}
