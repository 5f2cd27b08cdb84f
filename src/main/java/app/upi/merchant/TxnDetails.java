/*
 * Holds one transaction record of twelve text values, filled either by hand through the empty
 * constructor or from a SOAP node through the SoapObject constructor. Parsing looks up each value
 * by element name, so element order in the reply is irrelevant and absent elements leave their
 * fields null. For sending, ksoap2 walks indexes 0 to 11, reading values from getProperty and
 * names and types from getPropertyInfo, so both switches must keep the same order. Every value is
 * declared as a string, including Amount and Txndatetime, so no number or date parsing happens
 * here.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TxnDetails implements KvmSerializable {
    /**
     * Fields are listed in index order: remarks is 0 and payerName is 11, matching both property
     * switches.
     */
    public String remarks;
    public String status;
    public String txnId;
    public String txnRefId;
    public String txnType;
    public String txnDateTime;
    public String amount;
    public String virAddr;
    public String payerVirAddr;
    public String payeeVirAddr;
    public String payeeName;
    public String payerName;



    /**
     * Leaves every field null; callers assign the public fields directly before handing the object
     * to ksoap2.
     */
    public TxnDetails(){

    }
    @Override
    public Object getProperty(int index) {
        // Returns the field at the given index; anything outside 0 to 11 gives null.
        switch (index) {
            case 0:
                return remarks;
            case 1:
                return status;
            case 2:
                return txnId;
            case 3:
                return txnRefId;
            case 4:
                return txnType;
            case 5:
                return txnDateTime;
            case 6:
                return amount;
            case 7:
                return virAddr;
            case 8:
                return payerVirAddr;
            case 9:
                return payeeVirAddr;
            case 10:
                return payeeName;
            case 11:
                return payerName;


        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in both switches; adding a field means raising this,
        // adding a case to each switch and a lookup in the SoapObject constructor.
        return 12;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Names here are the element names ksoap2 writes, and they also need to match the names
        // the SoapObject constructor reads.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Remarks";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Status";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TxnId";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TxnRefId";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TxnType";
                break;
            // The element name is Txndatetime, with lowercase d and t, while the field is
            // txnDateTime; the constructor reads the same spelling.
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Txndatetime";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Amount";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "VirAddr";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayerVirAddr";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayeeVirAddr";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayeeName";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PayerName";
                break;


            default:
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Builds a record from a reply node; a null node yields an object with all twelve fields null.
     */
    public TxnDetails(SoapObject node){
        if(node==null){
            return;
        }
        // Each block follows the same rule: if the element exists and its value is exactly a
        // SoapPrimitive, its toString text is stored; if it is a String it is stored as is;
        // otherwise the field keeps null.
        if(node.hasProperty("Remarks")) {
            Object j = node.getProperty("Remarks");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                remarks = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                remarks = (String)j;
            }
        }
        // Status, like every other value, stays text; no mapping to codes is done here.
        if(node.hasProperty("Status")) {
            Object j = node.getProperty("Status");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                status = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                status = (String)j;
            }
        }
        if(node.hasProperty("TxnId")) {
            Object j = node.getProperty("TxnId");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                txnId = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                txnId = (String)j;
            }
        }
        if(node.hasProperty("TxnRefId")) {
            Object j = node.getProperty("TxnRefId");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                txnRefId = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                txnRefId = (String)j;
            }
        }
        if(node.hasProperty("TxnType")) {
            Object j = node.getProperty("TxnType");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                txnType = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                txnType = (String)j;
            }
        }
        // Looked up as Txndatetime, the same spelling getPropertyInfo writes at index 5.
        if(node.hasProperty("Txndatetime")) {
            Object j = node.getProperty("Txndatetime");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                txnDateTime = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                txnDateTime = (String)j;
            }
        }
        // Amount is kept as the raw text from the reply, for example a value 10.50 stays the
        // string "10.50".
        if(node.hasProperty("Amount")) {
            Object j = node.getProperty("Amount");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                amount = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                amount = (String)j;
            }
        }
        if(node.hasProperty("VirAddr")) {
            Object j = node.getProperty("VirAddr");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                virAddr = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                virAddr = (String)j;
            }
        }
        // Payer and payee addresses and names are read independently, so a reply may fill one side
        // and leave the other null.
        if(node.hasProperty("PayerVirAddr")) {
            Object j = node.getProperty("PayerVirAddr");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                payerVirAddr = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                payerVirAddr = (String)j;
            }
        }
        if(node.hasProperty("PayeeVirAddr")) {
            Object j = node.getProperty("PayeeVirAddr");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                payeeVirAddr = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                payeeVirAddr = (String)j;
            }
        }
        if(node.hasProperty("PayeeName")) {
            Object j = node.getProperty("PayeeName");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                payeeName = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                payeeName = (String)j;
            }
        }
        // Last lookup; the twelve blocks may run in any order since each reads a separate element
        // by name.
        if(node.hasProperty("PayerName")) {
            Object j = node.getProperty("PayerName");
            if(j!=null && j.getClass().equals(SoapPrimitive.class)){
                payerName = ((SoapPrimitive) j).toString();
            } else if(j!=null && j instanceof String){
                payerName = (String)j;
            }
        }




    }
}
