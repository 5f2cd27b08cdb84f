/*
 * Decodes an account-list reply from a ksoap2 SoapObject into three public fields and exposes them
 * back by index for serialization. AccList and Resp are passed to the AccountList and
 * ResponseHeader constructors, and RespData is read as text. The index order 0 to 2 links
 * getProperty, getPropertyInfo and the count of 3.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AccountListResponse implements KvmSerializable {

    public AccountList accList;
    public ResponseHeader resp;
    public String respData;

    /**
     * A null argument or a missing element leaves the matching field null; AccList and Resp must
     * be nested elements or their casts throw ClassCastException.
     */
    public AccountListResponse(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("AccList")) {
            SoapObject j = (SoapObject) soapObject.getProperty("AccList");

            accList = new AccountList(j);
        }
        if (soapObject.hasProperty("Resp")) {
            SoapObject j = (SoapObject) soapObject.getProperty("Resp");

            resp = new ResponseHeader(j);
        }
        if (soapObject.hasProperty("RespData")) {
            Object obj = soapObject.getProperty("RespData");
            // Only an exact SoapPrimitive, turned into text by toString, or a String is kept; any
            // other value leaves respData null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                respData = j.toString();
            } else if (obj != null && obj instanceof String) {
                respData = (String) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Indexes outside 0 to 2 return null.
        switch (index) {
            case 0:
                return accList;
            case 1:
                return resp;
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
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "AccList";
                break;
            case 1:
                // Resp is described with ResponseHeader as its type, the same class the
                // constructor builds from the Resp element.
                info.type = ResponseHeader.class;
                info.name = "Resp";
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
    public void setProperty(int index, Object value) {
    }
}
