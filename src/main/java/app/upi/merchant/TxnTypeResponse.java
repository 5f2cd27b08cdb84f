/*
 * Parses a SOAP reply into a ResponseHeader and two strings, TxnType and RespData, each found by
 * element name, and exposes them to ksoap2 at indexes 0 to 2 in that order. Absent elements, or
 * values that are neither a SoapPrimitive nor a String, leave their fields null.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TxnTypeResponse implements KvmSerializable {

    public ResponseHeader resp;
    public String txnType;
    public String respData;

    public TxnTypeResponse(SoapObject node) {
        if (node == null)
            return;
        if (node.hasProperty("Resp")) {
            // The cast requires Resp to be a nested element when present.
            SoapObject j = (SoapObject) node.getProperty("Resp");
            resp = new ResponseHeader(j);
        }
        if (node.hasProperty("TxnType")) {
            Object j =  node.getProperty("TxnType");
            // Exact-class check for SoapPrimitive, whose toString gives the text; a plain String
            // is stored unchanged.
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                txnType = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                txnType = (String)j;
            }
        }
        if (node.hasProperty("RespData")) {
            Object j =  node.getProperty("RespData");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                respData = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                respData = (String)j;
            }
        }
    }


    @Override
    public Object getProperty(int arg0) {
        // Index order must match getPropertyInfo; indexes beyond 2 give null.
        switch (arg0) {
            case 0:
                return resp;
            case 1:
                return txnType;
            case  2:
                return respData;


        }
        return null;
    }



    @Override
    public int getPropertyCount() {
        // Equals the three cases in each switch; change all of them together.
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
                // Name must match the element read in the constructor, which also uses TxnType.
                info.name = "TxnType";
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
