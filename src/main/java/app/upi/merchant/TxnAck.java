/*
 * Carries a transaction acknowledgement made of nine string fields. It is either filled by hand
 * through the no-argument constructor or read from a parsed SoapObject by the second constructor.
 * For ksoap2, the fields are exposed by index from MsgId at 0 to OutgoingAccount at 8, an order
 * that differs from the field declarations, so getProperty and getPropertyInfo must be changed
 * together. The SoapObject constructor looks up each element by its wire name and copies its text
 * into the matching field. A field stays null when its element is absent or holds neither a
 * SoapPrimitive nor a String.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TxnAck implements KvmSerializable {
    
    /**
     * Declaration order has no effect on serialization; only the switch indices decide where each
     * field goes. For example, txnId goes out fourth, at index 3.
     */
    public String txnId;
    public String orgId;
    public String outgoingAccount;

    public String msgId;
    public String bankId;
    public String resCode;
    public String resDesc;
    public String timeStamp;
    /**
     * This field is filled from, and described as, the element IncommingAccount, not
     * IncomingAccount.
     */
    public String incomingAccount;

    /**
     * Leaves every field null for the caller to fill before serialization.
     */
    public TxnAck() {
        super();
    }

    /**
     * For example, index 7 returns incomingAccount, which getPropertyInfo names IncommingAccount;
     * any index outside 0 to 8 returns null.
     */
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return this.msgId;
        case 1:
            return this.orgId;
        case 2:
            return this.bankId;
        case 3:
            return this.txnId;
        case 4:
            return this.resCode;
        case 5:
            return this.resDesc;
        case 6:
            return this.timeStamp;
        case 7:
            return this.incomingAccount;
        case 8:
            return this.outgoingAccount;
        }
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MsgId";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OrgId";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BankId";
            break;
        case 3:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TxnId";
            break;
        case 4:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResCode";
            break;
        case 5:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResDesc";
            break;
        case 6:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TimeStamp";
            break;
        case 7:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IncommingAccount";
            break;
        case 8:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OutgoingAccount";
            break;
        }
    }

    /**
     * Nine equals the cases 0 to 8 in both switches. A tenth field needs a case 9 in each switch
     * and this number raised to 10.
     */
    public int getPropertyCount() {
        return 9;
    }

    /**
     * Each block below follows the same pattern: test for the element by name, skip a null value,
     * then take the toString of an exact SoapPrimitive or the String itself. Any other value
     * leaves the field untouched.
     */
    public TxnAck(SoapObject soapObject) {
        // A null soapObject returns here, leaving all nine fields null, the same as the
        // no-argument constructor.
        if (soapObject == null)
            return;
        if (soapObject.hasProperty("MsgId")) {
            java.lang.Object obj = soapObject.getProperty("MsgId");
            if (obj != null) {
                // getClass().equals excludes subclasses of SoapPrimitive. Such a value falls
                // through to the String test and, failing it, leaves msgId null.
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    msgId = j.toString();
                } else if (obj instanceof String) {
                    msgId = (String) obj;
                }
            }
        }
        if (soapObject.hasProperty("OrgId")) {
            java.lang.Object obj = soapObject.getProperty("OrgId");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    orgId = j.toString();
                } else if (obj instanceof String) {
                    orgId = (String) obj;
                }
            }
        }
        if (soapObject.hasProperty("BankId")) {
            java.lang.Object obj = soapObject.getProperty("BankId");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    bankId = j.toString();
                } else if (obj instanceof String) {
                    bankId = (String) obj;
                }
            }
        }
        if (soapObject.hasProperty("TxnId")) {
            java.lang.Object obj = soapObject.getProperty("TxnId");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    txnId = j.toString();
                } else if (obj instanceof String) {
                    txnId = (String) obj;
                }
            }
        }
        if (soapObject.hasProperty("ResCode")) {
            java.lang.Object obj = soapObject.getProperty("ResCode");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resCode = j.toString();
                } else if (obj instanceof String) {
                    resCode = (String) obj;
                }
            }
        }
        if (soapObject.hasProperty("ResDesc")) {
            java.lang.Object obj = soapObject.getProperty("ResDesc");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    resDesc = j.toString();
                } else if (obj instanceof String) {
                    resDesc = (String) obj;
                }
            }
        }
        if (soapObject.hasProperty("TimeStamp")) {
            java.lang.Object obj = soapObject.getProperty("TimeStamp");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    timeStamp = j.toString();
                } else if (obj instanceof String) {
                    timeStamp = (String) obj;
                }
            }
        }
        // The lookup uses the same IncommingAccount spelling as getPropertyInfo, so one element
        // name serves both for reading and for describing the field.
        if (soapObject.hasProperty("IncommingAccount")) {
            java.lang.Object obj = soapObject.getProperty("IncommingAccount");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    incomingAccount = j.toString();
                } else if (obj instanceof String) {
                    incomingAccount = (String) obj;
                }
            }
        }
        // Elements are matched by name, not position, so OutgoingAccount may appear anywhere in
        // the reply and still land in outgoingAccount.
        if (soapObject.hasProperty("OutgoingAccount")) {
            java.lang.Object obj = soapObject.getProperty("OutgoingAccount");
            if (obj != null) {
                if (obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    outgoingAccount = j.toString();
                } else if (obj instanceof String) {
                    outgoingAccount = (String) obj;
                }
            }
        }
    }

}
