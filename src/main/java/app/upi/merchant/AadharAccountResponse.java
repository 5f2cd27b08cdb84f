/*
 * Holds the decoded reply to an account lookup. The constructor copies named elements out of a
 * ksoap2 SoapObject into public fields, and the KvmSerializable methods hand those same six fields
 * back to the ksoap2 serializer by position. The nested elements AccList and Resp are passed to
 * the AccountList and TxnAck constructors, while the four text elements are read as either a
 * SoapPrimitive or a String. getProperty and getPropertyInfo share the index order 0 to 5 and
 * getPropertyCount returns 6, so all three must change together.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AadharAccountResponse implements KvmSerializable {

    public AccountList accList;
    public TxnAck resp;
    public String aadharNo;
    public String aadharIin;
    public String refUrl;
    public String respData;

    /**
     * A null argument returns at once and leaves every field null; any element that is absent also
     * keeps its field null.
     */
    public AadharAccountResponse(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("AccList")) {
            // Expects AccList to arrive as a nested element; if the reply carries it as a
            // primitive value, this cast throws ClassCastException.
            SoapObject j = (SoapObject) soapObject.getProperty("AccList");

            accList = new AccountList(j);
        }
        if (soapObject.hasProperty("Resp")) {
            SoapObject j = (SoapObject) soapObject.getProperty("Resp");

            resp = new TxnAck(j);
        }

        if (soapObject.hasProperty("AadharNo")) {
            Object obj = soapObject.getProperty("AadharNo");
            // The class test is exact, so a subclass of SoapPrimitive matches neither branch and,
            // like a null value, leaves the field null; the same two-way read repeats for each
            // text element below.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                aadharNo = j.toString();
            } else if (obj != null && obj instanceof String) {
                aadharNo = (String) obj;
            }
        }

        if (soapObject.hasProperty("AadharIIN")) {
            Object obj = soapObject.getProperty("AadharIIN");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                aadharIin = j.toString();
            } else if (obj != null && obj instanceof String) {
                aadharIin = (String) obj;
            }
        }

        if (soapObject.hasProperty("RefUrl")) {
            Object obj = soapObject.getProperty("RefUrl");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                refUrl = j.toString();
            } else if (obj != null && obj instanceof String) {
                refUrl = (String) obj;
            }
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
        // Index 2 returns aadharNo, which getPropertyInfo index 2 names AadharNo; any index
        // outside 0 to 5 returns null.
        switch (index) {
            case 0:
                return accList;
            case 1:
                return resp;
            case 2:
                return aadharNo;
            case 3:
                return aadharIin;
            case 4:
                return refUrl;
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
        // ksoap2 calls this for each index below getPropertyCount to learn the element name and
        // type before taking the value from getProperty; an unknown index leaves info as passed
        // in.
        switch (index) {
            case 0:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "AccList";
                break;
            case 1:
                info.type = TxnAck.class;
                info.name = "Resp";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AadharNo";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AadharIIN";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RefUrl";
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
