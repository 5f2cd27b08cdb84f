/*
 * Bundles UPI info, a payer code and request data for sending: callers set the three public fields
 * directly, and ksoap2 reads them back through indexes 0 to 2, taking element names and types from
 * getPropertyInfo.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PayerDetails implements KvmSerializable {

    public UpiInfo upi;
    public String payerCode;
    public RequestData reqData;

    @Override
    public Object getProperty(int index) {
        // The order here must match getPropertyInfo; an index outside 0 to 2 returns null.
        switch (index) {
            case 0:
                return upi;
            case 1:
                return payerCode;
            case 2:
                return reqData;

        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // upi and reqData are declared with their own classes as types and PayerCode as a string;
        // an unknown index leaves info unchanged.
        switch (index) {
            case 0:
                info.type = UpiInfo.class;
                info.name = "UPI";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayerCode";
                break;
            case 2:
                info.type = RequestData.class;
                info.name = "reqData";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
