/*
 * Describes an outgoing credential request that the caller builds by assigning the public fields
 * after the no-argument constructor. ksoap2 walks indexes 0 to 8, taking each value from
 * getProperty and its element name and type from getPropertyInfo. The two switches and the count
 * of 9 must therefore change together.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CredentialRequest implements KvmSerializable {


    public UpiInfo upi;
    public String credData;
    public String credSubType;
    public String credType;
    public String keyIndex;
    public String keyCode;
    public String txnType;
    public String payerCode;
    public RequestData reqData;

    public CredentialRequest() {
    }

    @Override
    public Object getProperty(int index) {
        // upi and reqData are objects declared in getPropertyInfo with their own classes as types;
        // the other seven values are strings.
        switch (index) {
            case 0:
                return upi;
            case 1:
                return credData;
            case 2:
                return credSubType;
            case 3:
                return credType;
            case 4:
                return keyIndex;
            case 5:
                return keyCode;
            case 6:
                return txnType;
            case 7:
                return payerCode;
            case 8:
                return reqData;

        }
        // Any index outside 0 to 8 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Matches the nine cases in both switches; ksoap2 queries every index from 0 up to this
        // count minus one.
        return 9;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        // An index past 8 leaves info unchanged.
        switch (index) {
            case 0:
                info.type = UpiInfo.class;
                info.name = "UPI";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CredData";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CredSubType";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CredType";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "KeyIndex";

                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "KeyCode";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TxnType";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayerCode";
                break;
            case 8:
                info.type = RequestData.class;
                // This element name starts in lower case, unlike the others here, and the
                // serializer writes it exactly as given.
                info.name = "reqData";
                break;
        }

    }

    @Override
    public void setProperty(int index, Object value) {

    }


}
