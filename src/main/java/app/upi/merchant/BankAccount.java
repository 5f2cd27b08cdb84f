/*
 * Carries one bank account record as fifteen text fields. They are filled either by direct
 * assignment after the no-argument constructor or by the SoapObject constructor, which copies each
 * named element that is present. For serialization, getPropertyCount, getProperty and
 * getPropertyInfo describe the same fields by position 0 to 14, and ksoap2 pairs the name and type
 * from getPropertyInfo with the value from getProperty at each index. Most element names are the
 * field names capitalised, but dataType and dataLength travel as DType and DLength. Renaming an
 * element therefore needs the matching change in both the constructor and getPropertyInfo.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BankAccount implements KvmSerializable {

    /**
     * Every field stays null until set; the SoapObject constructor writes only those whose element
     * is present with a readable value.
     */
    public String accNo;
    public String accHolderName;
    public String accType;
    public String ifsc;
    public String mmid;
    public String accStatus;
    public String bankName;
    public String payerVirAddr;
    public String accRefNumber;
    public String mbeba;
    public String verifiedName;
    public String dataType;
    public String dataLength;
    public String aeba;
    public String otpLength;

    /**
     * Leaves all fifteen fields null for the caller to fill in before the object is serialized.
     */
    public BankAccount() {
    }


    @Override
    public Object getProperty(int index) {
        // Positions here must match getPropertyInfo: for example index 11 returns dataType and
        // getPropertyInfo names it DType, so the serializer writes the dataType value under the
        // DType element.
        switch (index) {
            case 0:
                return accNo;
            case 1:
                return accHolderName;
            case 2:
                return accType;
            case 3:
                return ifsc;
            case 4:
                return mmid;
            case 5:
                return accStatus;
            case 6:
                return bankName;
            case 7:
                return payerVirAddr;
            case 8:
                return accRefNumber;
            case 9:
                return mbeba;
            case 10:
                return verifiedName;
            case 11:
                return dataType;
            case 12:
                return dataLength;
            case 13:
                return aeba;
            case 14:
                return otpLength;
        }
        // Indexes outside 0 to 14 fall through to null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, because ksoap2 asks
        // for every index from 0 up to this count minus one.
        return 15;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every field is declared as a string, so the serializer writes each one as plain text
        // under the name set here; an index past 14 leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AccNo";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AccHolderName";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AccType";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                // The wire names IFSC and MMID are upper case while the fields are ifsc and mmid;
                // the constructor reads the same upper-case names.
                info.name = "IFSC";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MMID";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AccStatus";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "BankName";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayerVirAddr";
                break;

            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AccRefNumber";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MBEBA";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "VerifiedName";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                // The wire name differs from the field name dataType; the constructor reads the
                // same DType element back into dataType.
                info.name = "DType";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                // The wire name differs from the field name dataLength; the constructor reads
                // DLength back into dataLength.
                info.name = "DLength";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AEBA";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "OTPLength";
                break;

        }

    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Reads each of the fifteen elements by its wire name. A null soapObject returns at once with
     * every field null, and an element that is missing, null or of another type leaves only its
     * own field null.
     */
    public BankAccount(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("AccNo")) {
            Object obj = soapObject.getProperty("AccNo");
            // Exact class comparison: a SoapPrimitive becomes its text through toString, a plain
            // String is kept as is, and nothing else is accepted; every later block repeats this
            // test for its own element.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                accNo = j.toString();
            } else if (obj != null && obj instanceof String) {
                accNo = (String) obj;
            }
        }

        if (soapObject.hasProperty("AccHolderName")) {
            Object obj = soapObject.getProperty("AccHolderName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                accHolderName = j.toString();
            } else if (obj != null && obj instanceof String) {
                accHolderName = (String) obj;
            }
        }


        if (soapObject.hasProperty("AccType")) {
            Object obj = soapObject.getProperty("AccType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                accType = j.toString();
            } else if (obj != null && obj instanceof String) {
                accType = (String) obj;
            }
        }
        // The IFSC element fills ifsc, matching index 3 in getPropertyInfo.
        if (soapObject.hasProperty("IFSC")) {
            Object obj = soapObject.getProperty("IFSC");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                ifsc = j.toString();
            } else if (obj != null && obj instanceof String) {
                ifsc = (String) obj;
            }
        }
        // The MMID element fills mmid, matching index 4 in getPropertyInfo.
        if (soapObject.hasProperty("MMID")) {
            Object obj = soapObject.getProperty("MMID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mmid = j.toString();
            } else if (obj != null && obj instanceof String) {
                mmid = (String) obj;
            }
        }

        if (soapObject.hasProperty("AccStatus")) {
            Object obj = soapObject.getProperty("AccStatus");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                accStatus = j.toString();
            } else if (obj != null && obj instanceof String) {
                accStatus = (String) obj;
            }
        }


        if (soapObject.hasProperty("BankName")) {
            Object obj = soapObject.getProperty("BankName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                bankName = j.toString();
            } else if (obj != null && obj instanceof String) {
                bankName = (String) obj;
            }
        }
        if (soapObject.hasProperty("PayerVirAddr")) {
            Object obj = soapObject.getProperty("PayerVirAddr");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                payerVirAddr = j.toString();
            } else if (obj != null && obj instanceof String) {
                payerVirAddr = (String) obj;
            }
        }

        if (soapObject.hasProperty("AccRefNumber")) {
            Object obj = soapObject.getProperty("AccRefNumber");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                accRefNumber = j.toString();
            } else if (obj != null && obj instanceof String) {
                accRefNumber = (String) obj;
            }
        }

        if (soapObject.hasProperty("MBEBA")) {
            Object obj = soapObject.getProperty("MBEBA");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                mbeba = j.toString();
            } else if (obj != null && obj instanceof String) {
                mbeba = (String) obj;
            }
        }
        if (soapObject.hasProperty("VerifiedName")) {
            Object obj = soapObject.getProperty("VerifiedName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                verifiedName = j.toString();
            } else if (obj != null && obj instanceof String) {
                verifiedName = (String) obj;
            }
        }


        // DType fills dataType, the same pairing that getPropertyInfo uses at index 11.
        if (soapObject.hasProperty("DType")) {
            Object obj = soapObject.getProperty("DType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                dataType = j.toString();
            } else if (obj != null && obj instanceof String) {
                dataType = (String) obj;
            }
        }
        // DLength fills dataLength, paired with index 12 in getPropertyInfo.
        if (soapObject.hasProperty("DLength")) {
            Object obj = soapObject.getProperty("DLength");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                dataLength = j.toString();
            } else if (obj != null && obj instanceof String) {
                dataLength = (String) obj;
            }
        }
        if (soapObject.hasProperty("AEBA")) {
            Object obj = soapObject.getProperty("AEBA");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                aeba = j.toString();
            } else if (obj != null && obj instanceof String) {
                aeba = (String) obj;
            }
        }

        // OTPLength is read as text into otpLength, like every other element in this class.
        if (soapObject.hasProperty("OTPLength")) {
            Object obj = soapObject.getProperty("OTPLength");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                otpLength = j.toString();
            } else if (obj != null && obj instanceof String) {
                otpLength = (String) obj;
            }
        }

    }

}
