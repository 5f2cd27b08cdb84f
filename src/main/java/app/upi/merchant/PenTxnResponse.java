/*
 * Parses a SOAP reply into a PendingTxnList, a ResponseHeader and a RespData string, each matched
 * by element name, and exposes them back to ksoap2. Unlike the other response types here, index 0
 * is the list and Resp sits at index 1, so code reading properties by position must use this
 * class's own order.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PenTxnResponse implements KvmSerializable {

    public PendingTxnList penTxnList;

    public ResponseHeader resp;
    public String respData;

    public PenTxnResponse(SoapObject node) {
        if (node == null)
            return;
         if (node.hasProperty("PenTxnList")) {
            // PenTxnList and Resp are cast directly, so each must be a nested element when
            // present; an absent one stays null.
            SoapObject j = (SoapObject) node.getProperty("PenTxnList");
            penTxnList = new PendingTxnList(j);
        }
        if (node.hasProperty("Resp")) {
            SoapObject j = (SoapObject) node.getProperty("Resp");
            resp = new ResponseHeader(j);
        }
        if (node.hasProperty("RespData")) {
            Object j = node.getProperty("RespData");
            // A SoapPrimitive gives its text through toString; a String is kept as is; anything
            // else leaves respData null.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                respData = ((SoapPrimitive) j).toString();
            } else if (j != null && j instanceof String) {
                respData = (String) j;
            }
        }
    }


    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return penTxnList;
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
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                // Typed as a vector to ksoap2, matching the list returned at index 0.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "PenTxnList";
                break;
            case 1:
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
    public void setProperty(int arg0, Object arg1) {

    }
}
