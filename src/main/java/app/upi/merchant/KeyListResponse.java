/*
 * Decodes a key-list reply from a ksoap2 SoapObject and exposes the decoded fields back to the
 * serializer by index. KeyList and Resp are nested elements handed to the KeyList and
 * ResponseHeader constructors. TxnType, RespListKeys, Handles and RespData are read as text,
 * either from a SoapPrimitive or from a String. getProperty and getPropertyInfo share the order 0
 * to 5, and getPropertyCount returns 6, so the three must change together.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class KeyListResponse implements KvmSerializable {

    public String txnType;
    public KeyList keyList;
    public String respListKeys;
    public String handles;
    public ResponseHeader resp;
    public String respData;

    /**
     * A null argument returns at once with every field null, and any element that is absent keeps
     * its field null.
     */
    public KeyListResponse(SoapObject soapObject) {

        if (soapObject == null)
            return;
        if (soapObject.hasProperty("TxnType")) {
            Object obj = soapObject.getProperty("TxnType");
            // The class comparison is exact: a SoapPrimitive becomes its text, a String is kept,
            // and any other value, including a subclass of SoapPrimitive, leaves the field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                txnType = j.toString();
            } else if (obj != null && obj instanceof String) {
                txnType = (String) obj;
            }
        }
        if (soapObject.hasProperty("KeyList")) {
            // Expects KeyList as a nested element; a primitive value here makes the cast throw
            // ClassCastException.
            SoapObject j = (SoapObject) soapObject.getProperty("KeyList");
            keyList = new KeyList(j);
        }
        // RespListKeys and Handles are each kept as a single text value, with no further parsing
        // here.
        if (soapObject.hasProperty("RespListKeys")) {
            Object obj = soapObject.getProperty("RespListKeys");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                respListKeys = j.toString();
            } else if (obj != null && obj instanceof String) {
                respListKeys = (String) obj;
            }
        }

        if (soapObject.hasProperty("Handles")) {
            Object obj = soapObject.getProperty("Handles");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                handles = j.toString();
            } else if (obj != null && obj instanceof String) {
                handles = (String) obj;
            }
        }
        if (soapObject.hasProperty("Resp")) {
            // Resp must also be a nested element for this cast to succeed.
            SoapObject j = (SoapObject) soapObject.getProperty("Resp");
            resp = new ResponseHeader(j);

        }
        if (soapObject.hasProperty("RespData")) {
            Object obj = soapObject.getProperty("RespData");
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
        // Index 1 returns keyList, which getPropertyInfo describes under the name KeyList; indexes
        // outside 0 to 5 return null.
        switch (index) {
            case 0:
                return txnType;
            case 1:
                return keyList;
            case 2:
                return respListKeys;
            case 3:
                return handles;
            case 4:
                return resp;
            case 5:
                return respData;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TxnType";
                break;
            case 1:
                // KeyList is declared with the vector type here, while the constructor holds the
                // value as a KeyList object.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "KeyList";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RespListKeys";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Handles";
                break;
            case 4:
                // Resp is declared with ResponseHeader as its type, matching the object built in
                // the constructor.
                info.type = ResponseHeader.class;
                info.name = "Resp";
                break;
            case 5:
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
