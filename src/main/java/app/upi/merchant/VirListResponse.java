/*
 * Parses a SOAP reply listing virtual addresses into a response header, a
 * MerchantVirtualAddressList and a RespData string. It exposes the three back to ksoap2 by index.
 * The constructor hands the Resp and VirList children to their own types to parse, while RespData
 * is read as text.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VirListResponse implements KvmSerializable {

    public ResponseHeader resp;
    public MerchantVirtualAddressList virList;
    public String respData;

    public VirListResponse(SoapObject response) {
        // A null reply returns at once, and any child not present leaves its field null.
        if (response == null) return;
                /*element name in xml*/
        if (response.hasProperty("Resp")) {
            SoapObject obj = (SoapObject) response.getProperty("Resp");
            resp = new ResponseHeader(obj);
        }
        if (response.hasProperty("VirList")) {
            // VirList must arrive as a SoapObject; the whole list element is passed to
            // MerchantVirtualAddressList.
            SoapObject obj = (SoapObject) response.getProperty("VirList");
            virList = new MerchantVirtualAddressList(obj);
        }
        if (response.hasProperty("RespData")) {
            Object obj = response.getProperty("RespData");
            // Same rule as the other replies: an exact SoapPrimitive is read through toString, a
            // String is taken as is, and anything else leaves respData null.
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
                return virList;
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
                info.type = ResponseHeader.class;
                info.name = "Resp";
                break;
            case 1:
                // Slot 1 is described to the serializer as a vector type under the name VirList.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "VirList";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RespData";
                break;
        }

    }

    @Override
    public void setProperty(int position, Object value) {

    }
}
