/*
 * Carries the values of one outgoing request for ksoap2 to serialize; it has no parsing
 * constructor, so callers create it empty and assign the public fields. ksoap2 walks indexes 0 to
 * 22, taking each value from getProperty and its element name and type from getPropertyInfo, so
 * the index order, not the field declaration order, decides the order of elements written. Two
 * entries are objects, UpiInfo at index 2 and RequestData at index 22; the remaining twenty-one
 * are strings.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class VirRequest implements KvmSerializable {
    /**
     * Sent at index 2 under the name UPI.
     */
    public UpiInfo upi;
    /**
     * Sent last, at index 22, under the lowercase name reqData.
     */
    public RequestData reqData;
    /**
     * Payee and payer values are spread over indexes 4, 5, 6, 8, 17 and 18, not kept together.
     */
    public String payeeCode;
    public String payeeVirAddr;
    public String payeeAccNo;
    public String payeeTransferType;
    public String currencyCode;
    /**
     * Amount is sent as text at index 0, so any formatting must be done before it is assigned.
     */
    public String amount;
    public String payerVirAddr;
    public String payerCode;

    /**
     * virAddr, nickName and expDate go out at indexes 21, 3 and 1; expDate is written under the
     * name Expdate.
     */
    public String virAddr;
    public String nickName;
    public String expDate;

    /**
     * Sent at index 20 as AddrType.
     */
    public String addrType;

    /**
     * Device fields are sent in reverse of their declaration order, devLocation at 10 through
     * devId at 16, with geoCode at 9 and transferMode at 7.
     */
    public String devId;
    public String devCapability;
    public String devApp;
    public String devOs;
    public String devType;
    public String devIp;
    public String devLocation;
    public String geoCode;
    public String transferMode;

    /**
     * Leaves every field null until the caller sets it.
     */
    public VirRequest(){

    }





    @Override
    public Object getProperty(int index) {
        // Returns the value for an index in wire order; indexes outside 0 to 22 give null.
        switch (index) {
            case 0:
                return amount;
            case 1:
                return expDate;
            case 2:
                return upi;
            case 3:
                return nickName;
            case 4:
                return payerVirAddr;
            case 5:
                return payeeVirAddr;
            case 6:
                return payeeTransferType;
            case 7:
                return transferMode;
            case 8:
                return payeeAccNo;
            case 9:
                return geoCode;
            case 10:
                return devLocation;
            case 11:
                return devIp;
            case 12:
                return devType;
            case 13:
                return devOs;
            case 14:
                return devApp;
            case 15:
                return devCapability;
            case 16:
                return devId;
            case 17:
                return payerCode;
            case 18:
                return payeeCode;
            case 19:
                return currencyCode;
            case 20:
                return addrType;
            case 21:
                return virAddr;
            case 22:
                return reqData;



        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in both switches; a new field needs a case in each and a
        // higher count.
        return 23;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Each name set here is the element name ksoap2 writes, which can differ from the field
        // name, as with Expdate at index 1.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Amount";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Expdate";
                break;
            case 2:
                // Typed by class rather than as a string, unlike the entries around it.
                info.type = UpiInfo.class;
                info.name = "UPI";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "NickName";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayerVirAddr";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayeeVirAddr";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "payeeTranserType";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TransferMode";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayeeAccNo";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GeoCode";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevLocation";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevIp";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevType";
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevOs";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevApp";
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevCapability";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevId";
                break;
            case 17:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayerCode";
                break;
            case 18:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayeeCode";
                break;
            case 19:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CurrencyCode";
                break;
            case 20:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AddrType";
                break;
            case 21:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "VirAddr";
                break;
            case 22:
                // Also typed by class, the second of the two non-string entries.
                info.type = RequestData.class;
                info.name = "reqData";
                break;


            default:
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
