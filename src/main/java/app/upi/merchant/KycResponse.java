/*
 * Holds a KYC response decoded from a ksoap2 SoapObject and exposes it again through
 * KvmSerializable. The constructor reads a nested Resp object into a ResponseHeader, plus eight
 * text fields. Each text field is taken from a SoapPrimitive via toString or from a plain String;
 * a property that is absent or of another type leaves the field null. getProperty and
 * getPropertyInfo share one index order, 0 to 8, which must stay aligned with getPropertyCount.
 * setProperty ignores writes, so fields are filled only by the constructor or by direct
 * assignment.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class KycResponse implements KvmSerializable {
    public ResponseHeader resp;
    public String mobileNo;
    public String aadhaarNo;
    public String firstName;
    public String lastName;
    public String gender;
    public String email;
    public String dob;
    public String respData;

    public KycResponse(SoapObject soapObject) {
        // A null SoapObject leaves every field null, giving an empty response instead of an
        // exception.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Resp")) {
            // The cast requires Resp to be a nested SoapObject; a primitive value here throws
            // ClassCastException out of the constructor.
            SoapObject j = (SoapObject) soapObject.getProperty("Resp");
            resp = new ResponseHeader(j);
        }
        if (soapObject.hasProperty("MobileNo")) {
            Object obj = soapObject.getProperty("MobileNo");
            // This is an exact class match, so only SoapPrimitive itself takes this branch, and
            // its toString supplies the text value.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mobileNo = j.toString();
            } else if (obj != null && obj instanceof String) {
                mobileNo = (String) obj;
            }
        }
        // Reads the property named "AdhaarNo", the same name index 2 declares in getPropertyInfo;
        // the two must change together.
        if (soapObject.hasProperty("AdhaarNo")) {
            Object obj = soapObject.getProperty("AdhaarNo");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                aadhaarNo = j.toString();
            } else if (obj != null && obj instanceof String) {
                aadhaarNo = (String) obj;
            }
        }
        if (soapObject.hasProperty("FirstName")) {
            Object obj = soapObject.getProperty("FirstName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                firstName = j.toString();
            } else if (obj != null && obj instanceof String) {
                firstName = (String) obj;
            }
        }
        if (soapObject.hasProperty("LastName")) {
            Object obj = soapObject.getProperty("LastName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                lastName = j.toString();
            } else if (obj != null && obj instanceof String) {
                lastName = (String) obj;
            }
        }
        if (soapObject.hasProperty("Gender")) {
            Object obj = soapObject.getProperty("Gender");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                gender = j.toString();
            } else if (obj != null && obj instanceof String) {
                gender = (String) obj;
            }
        }
        if (soapObject.hasProperty("Email")) {
            Object obj = soapObject.getProperty("Email");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                email = j.toString();
            } else if (obj != null && obj instanceof String) {
                email = (String) obj;
            }
        }
        if (soapObject.hasProperty("DOB")) {
            Object obj = soapObject.getProperty("DOB");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                dob = j.toString();
            } else if (obj != null && obj instanceof String) {
                dob = (String) obj;
            }
        }
        // Same rule as the other text fields: a RespData present with a null value also leaves
        // respData null.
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
        // Index 0 is Resp, 1 to 7 are the text fields in declaration order, and 8 is RespData; any
        // other index returns null.
        switch (index) {
            case 0:
                return resp;

            case 1:
                return mobileNo;

            case 2:
                return aadhaarNo;

            case 3:
                return firstName;

            case 4:
                return lastName;

            case 5:
                return gender;

            case 6:
                return email;

            case 7:
                return dob;

            case 8:
                return respData;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexed cases in getProperty and getPropertyInfo, because
        // serialization walks indices 0 to count-1.
        return 9;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                // Typed as ResponseHeader so Resp is handled as a nested object rather than a
                // string.
                info.type = ResponseHeader.class;
                info.name = "Resp";
                break;

            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MobileNo";
                break;

            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AdhaarNo";
                break;

            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FirstName";
                break;

            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LastName";
                break;

            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Gender";
                break;

            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Email";
                break;

            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DOB";
                break;

            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RespData";
                break;

            // An unknown index leaves info untouched.
            default:
                break;
        }

    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
