/*
 * Parses a generic SOAP reply that holds only a response header and a RespData string. It offers
 * the same two values back as ksoap2 properties at indexes 0 and 1.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ResultResponse implements KvmSerializable {

    public ResponseHeader resp;
    public String respData;

    public ResultResponse(SoapObject response) {
        // With a null reply, or with either child missing, the matching field stays null.
        if (response == null) return;
                /*element name in xml*/

        if (response.hasProperty("Resp")) {
            // Resp must be a SoapObject; it is handed whole to ResponseHeader to parse.
            SoapObject obj = (SoapObject) response.getProperty("Resp");
            resp = new ResponseHeader(obj);
        }
        if (response.hasProperty("RespData")) {
            Object obj = response.getProperty("RespData");
            // RespData is read from an exact SoapPrimitive through toString or taken directly as a
            // String. Any other value type leaves respData null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                String resultVariable = j.toString();
                this.respData = resultVariable;
            } else if (obj != null && obj instanceof String) {
                String resultVariable = (String) obj;
                this.respData = resultVariable;
            }
        }
    }

    @Override
    public Object getProperty(int position) {
        // Required--this getProperty method need to be implemented 
        switch (position) {
            case 0:
                return resp;
            case 1:
                return respData;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Matches the two cases in both switches.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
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

    @Override
    public void setProperty(int position, Object value) {

    }
}
