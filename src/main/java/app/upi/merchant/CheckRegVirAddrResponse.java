/*
 * Parses a SOAP reply into a ResponseHeader, a MerchantVirtualAddressList and a RespData string,
 * each found by element name, so the order of elements in the reply does not matter. The same
 * three values are exposed to ksoap2 at indexes 0 to 2: Resp, VirList, RespData. Absent elements
 * leave their fields null.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CheckRegVirAddrResponse implements KvmSerializable {

    public MerchantVirtualAddressList virList;

    public ResponseHeader resp;

    public String respData;

    public CheckRegVirAddrResponse(SoapObject node) {

        if (node == null)
            return;
        if (node.hasProperty("Resp")) {
            SoapObject j = (SoapObject) node.getProperty("Resp");
            resp = new ResponseHeader(j);
        }
        if (node.hasProperty("VirList")) {
            // Both Resp and VirList are cast directly, so each must be a nested element when
            // present.
            SoapObject j = (SoapObject) node.getProperty("VirList");
            virList = new MerchantVirtualAddressList(j);
        }

        if (node.hasProperty("RespData")) {
            Object j = node.getProperty("RespData");
            // Text is taken from a SoapPrimitive via toString, or used as is when it is already a
            // String.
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
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = ResponseHeader.class;
                info.name = "Resp";
                break;
            case 1:
                // VirList is described to ksoap2 as a vector, matching the list object returned at
                // index 1.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "VirList";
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
