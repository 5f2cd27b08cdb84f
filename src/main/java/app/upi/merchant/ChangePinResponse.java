/*
 * Reads a SOAP reply node into a ResponseHeader and a RespData string, each looked up by element
 * name, and exposes the same two values back to ksoap2 at indexes 0 and 1. A missing element
 * leaves its field null.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ChangePinResponse implements KvmSerializable {

    public ResponseHeader resp;
    public String respData;

    public ChangePinResponse(SoapObject node) {
        if (node == null)
            return;
        if (node.hasProperty("Resp")) {
            // The cast requires Resp to arrive as a nested element, not a plain value.
            SoapObject j = (SoapObject) node.getProperty("Resp");
            resp = new ResponseHeader(j);
        }
        if (node.hasProperty("RespData")) {
            Object j =  node.getProperty("RespData");
            // RespData may come back as a SoapPrimitive, whose toString gives its text, or already
            // as a String; any other type leaves respData null.
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                respData = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                respData = (String)j;
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Index order here must match getPropertyInfo below; any index other than 0 or 1 yields
        // null.
        switch (arg0) {
            case 0:
                return resp;
            case 1:
                return respData;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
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
