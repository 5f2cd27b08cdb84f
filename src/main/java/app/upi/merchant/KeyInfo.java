/*
 * Holds one key entry as five text fields. The SoapObject constructor copies the matching elements
 * in when they are present, and the KvmSerializable methods hand the same fields back to ksoap2 by
 * position 0 to 4 for writing. getProperty, getPropertyInfo and the count of 5 therefore share one
 * order.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class KeyInfo implements KvmSerializable {

    public String code;
    public String keyValue;
    public String ki;
    public String owner;
    public String type;

    /**
     * Leaves every field null for the caller to assign before serialization.
     */
    public KeyInfo() {
    }

    @Override
    public Object getProperty(int index) {
        // Index 2 returns ki, which getPropertyInfo names Ki; unknown indexes return null.
        switch (index) {
            case 0:
                return code;
            case 1:
                return keyValue;
            case 2:
                return ki;
            case 3:
                return owner;
            case 4:
                return type;

        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the number of cases in both switches.
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        // All five are declared as strings; an index past 4 leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Code";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "KeyValue";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Ki";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Owner";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Type";
                break;
        }

    }

    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * A null argument returns immediately. Each element is accepted only as an exact
     * SoapPrimitive, converted with toString, or as a String, so an element that is missing or of
     * another type keeps its field null.
     */
    public KeyInfo(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("Code")) {
            Object obj = soapObject.getProperty("Code");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                code = j.toString();
            } else if (obj != null && obj instanceof String) {
                code = (String) obj;
            }
        }

        // The same two-way test repeats for each remaining element, each writing only its own
        // field.
        if (soapObject.hasProperty("KeyValue")) {
            Object obj = soapObject.getProperty("KeyValue");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                keyValue = j.toString();
            } else if (obj != null && obj instanceof String) {
                keyValue = (String) obj;
            }
        }
        if (soapObject.hasProperty("Ki")) {
            Object obj = soapObject.getProperty("Ki");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                ki = j.toString();
            } else if (obj != null && obj instanceof String) {
                ki = (String) obj;
            }
        }

        if (soapObject.hasProperty("Owner")) {
            Object obj = soapObject.getProperty("Owner");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                owner = j.toString();
            } else if (obj != null && obj instanceof String) {
                owner = (String) obj;
            }
        }

        if (soapObject.hasProperty("Type")) {
            Object obj = soapObject.getProperty("Type");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                type = j.toString();
            } else if (obj != null && obj instanceof String) {
                type = (String) obj;
            }
        }

    }
}
