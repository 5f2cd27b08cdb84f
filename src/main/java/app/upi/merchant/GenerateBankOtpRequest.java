/*
 * Outbound request whose public fields the caller fills before handing the object to ksoap2. The
 * serializer walks indices 0 through getPropertyCount()-1 and, for each one, pairs the value from
 * getProperty with the element name and type from getPropertyInfo. The element order on the wire
 * therefore follows the index order, not the order in which the fields are declared. The upi and
 * reqData fields carry nested objects, so they are declared with their own classes as types rather
 * than STRING_CLASS.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GenerateBankOtpRequest implements KvmSerializable {
    
    public String bankName;
    public String addrType;    
    public String payerCode;
    public String payeeCode;
    public String payerAccNo;
    
    public UpiInfo upi;
    
    public String geoCode;
    public String devLocation;
    public String devIp;
    public String devId;
    public String devType;
    public String devOs;
    public String devApp;
    public String devCapability;
    public RequestData reqData;

    /**
     * No SoapObject constructor exists, so this type is built locally and populated field by
     * field.
     */
    public GenerateBankOtpRequest() {
        super();
    }

    /**
     * Index mapping: 0 to 4 are the bank, address type, payer, payee and account fields, 5 is the
     * UPI object, 6 to 13 are the geo and device fields, and 14 is reqData. getPropertyInfo must
     * list the same order.
     */
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return this.bankName;
        case 1:
            return this.addrType;
        case 2:
            return this.payerCode;
        case 3:
            return this.payeeCode;
        case 4:
            return this.payerAccNo;
        case 5:
            return this.upi;
        case 6:
            return this.geoCode;
        case 7:
            return this.devLocation;
        case 8:
            return this.devIp;
        case 9:
            return this.devId;
        case 10:
            return this.devType;
        case 11:
            return this.devOs;
        case 12:
            return this.devApp;
        case 13:
            return this.devCapability;
        case 14:
            return this.reqData;
        }
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BankName";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AddrType";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PayerCode";
            break;
        case 3:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PayeeCode";
            break;
        case 4:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PayerAccNo";
            break;
        case 5:
            info.type = UpiInfo.class;
            // The element for the upi field is named UPI in capitals. The name set here, not the
            // Java field name, is what appears in the XML.
            info.name = "UPI";
            break;
        case 6:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "GeoCode";
            break;
        case 7:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DevLocation";
            break;
        case 8:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DevIp";
            break;
        case 9:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DevId";
            break;
        case 10:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DevType";
            break;
        case 11:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DevOs";
            break;
        case 12:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DevApp";
            break;
        case 13:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DevCapability";
            break;
        case 14:
            info.type = RequestData.class;
            // Unlike its siblings, this element name starts with a lowercase letter, so the
            // receiving service sees exactly reqData.
            info.name = "reqData";
            break;
        }
    }

    /**
     * Fifteen matches cases 0 to 14. Adding a field means raising this number and extending both
     * switches at the same new index.
     */
    public int getPropertyCount() {
        return 15;
    }

}
