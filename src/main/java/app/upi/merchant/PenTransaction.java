/*
 * Carries one record of twenty string values between ksoap2 and the app. The SoapObject
 * constructor copies each named element out of a parsed response, and getPropertyCount,
 * getPropertyInfo and getProperty expose the same twenty fields by index 0 to 19 under the same
 * element names. The names in getPropertyInfo and in the constructor must agree, so that a record
 * read from one reply serializes back under the same elements. All values stay text, including
 * PenAmount, PenTs and DLength, and nothing here parses them into numbers or dates. The
 * no-argument constructor leaves every field null for code that fills the public fields itself.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PenTransaction implements KvmSerializable {
	public String penNote;
	public String penOrgId;
	public String penTs;
	public String penTxnId;
	public String penTxnType;
	public String penRefId;
	public String penRefUrl;
	public String penPayerAccNo;
	public String penPayerMobNo;
	public String penPayerVirAddress;
	public String penPayeeVirAddress;
	public String penPayeeMobNo;
	public String penPayeeName;
	public String penPayeeAccNo;
	public String penAmount;
	public String penRemarks;
	public String penAccStatus;
	public String penExpiryPeriod;
	/**
	 * This field is exposed and read under the element name DLength, the only one of the twenty
	 * without a pen prefix.
	 */
	public String dLength;
	public String penPayerBankName;
@Override
public Object getProperty(int arg0) {
	// Index order pairs with getPropertyInfo. For example, index 14 returns penAmount and
	// getPropertyInfo(14) names it PenAmount.
	switch(arg0){
	case 0:
		return penNote;
	case 1:
		return penOrgId;
	case 2:
		return penTs;
	case 3:
		return penTxnId ;
	case 4:
		return penTxnType ;
	case 5:
		return penRefId ;
	case 6:
		return penRefUrl ;
	case 7:
		return penPayerAccNo ;
	case 8:
		return penPayerMobNo ;
	case 9:
		return penPayerVirAddress ;
	case 10:
		return penPayeeVirAddress ;
	case 11:
		return penPayeeMobNo ;
	case 12:
		return penPayeeName ;
	case 13:
		return penPayeeAccNo ;
	case 14:
		return penAmount ;
	case 15:
		return penRemarks ;
	case 16:
		return penAccStatus ;
	case 17:
		return penExpiryPeriod ;
	case 18:
		return dLength ;
	case 19:
		return penPayerBankName ;


	}
	// Any index outside 0 to 19 returns null.
	return null;
}

@Override
public int getPropertyCount() {
	// Equals the twenty cases in each switch. Adding a field means adding a case in getProperty, a
	// case in getPropertyInfo and a block in the SoapObject constructor, and raising this count.
	return 20;
}

@Override
public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
	// Only indices 0 to 19 set info; any other index leaves info unchanged.
	switch (index) {


	case 0:
		// Every index is typed as a string, so the serializer writes each value as text.
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenNote";
		break;
	case 1:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenOrgId";
		break;
		case 2:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenTs";
		break;
		case 3:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenTxnId";
		break;
		case 4:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenTxnType";
		break;
		case 5:
		info.type = PropertyInfo.STRING_CLASS;
		// The element name uses a lowercase r, PenrefId, unlike the field penRefId. The
		// constructor reads the same spelling, so both sides stay in step.
		info.name = "PenrefId";
		break;
		case 6:
		info.type = PropertyInfo.STRING_CLASS;
		// PenrefUrl follows the same lowercase spelling as PenrefId and is read back under that
		// name.
		info.name = "PenrefUrl";
		break;
		case 7:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayerAccNo";
		break;
		case 8:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayerMobNo";
		break;
		case 9:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayerVirAddress";
		break;
		case 10:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayeeVirAddress";
		break;
		case 11:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayeeMobNo";
		break;
		case 12:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayeeName";
		break;
		case 13:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayeeAccNo";
		break;
		case 14:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenAmount";
		break;
		case 15:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenRemarks";
		break;
		case 16:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenAccStatus";
		break;
		case 17:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenExpiryPeriod";
		break;
		case 18:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "DLength";
		break;
		case 19:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "PenPayerBankName";
		break;

	
	}
}

@Override
public void setProperty(int arg0, Object arg1) {

}
public PenTransaction (){
	super();
}
/**
 * Each element is copied only when hasProperty finds it. A null obj, a missing element, or a value
 * of another type leaves that field null, so a partial reply yields a partly filled record.
 */
public PenTransaction (SoapObject obj){
	super();
	if (obj == null)
		 return;
	// Lookup is by exact element name, so a reply that spells PenNote differently leaves penNote
	// null.
	if (obj.hasProperty("PenNote")){
		Object property =obj.getProperty("PenNote");
		// getClass().equals matches SoapPrimitive exactly and not a subclass. Its toString gives
		// the element text, while an element already parsed as a String is cast directly.
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penNote =j.toString();
		}else if (property!= null && property instanceof String){
			penNote=(String)property;
		}
	}
	// Each block below repeats the same two-step conversion and differs only in the element name
	// and the target field.
	if (obj.hasProperty("PenOrgId")){
		Object property =obj.getProperty("PenOrgId");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penOrgId =j.toString();
		}else if (property!= null && property instanceof String){
			penOrgId=(String)property;
		}
	}
	// The timestamp is copied as text, in whatever format the reply carries.
	if (obj.hasProperty("PenTs")){
		Object property =obj.getProperty("PenTs");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penTs =j.toString();
		}else if (property!= null && property instanceof String){
			penTs=(String)property;
		}
	}
	if (obj.hasProperty("PenTxnId")){
		Object property =obj.getProperty("PenTxnId");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penTxnId =j.toString();
		}else if (property!= null && property instanceof String){
			penTxnId=(String)property;
		}
	}
	if (obj.hasProperty("PenTxnType")){
		Object property =obj.getProperty("PenTxnType");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penTxnType =j.toString();
		}else if (property!= null && property instanceof String){
			penTxnType=(String)property;
		}
	}
	// Read under PenrefId, the same lowercase spelling getPropertyInfo writes, not PenRefId.
	if (obj.hasProperty("PenrefId")){
		Object property =obj.getProperty("PenrefId");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penRefId =j.toString();
		}else if (property!= null && property instanceof String){
			penRefId=(String)property;
		}
	}
	// Read under PenrefUrl to match getPropertyInfo index 6.
	if (obj.hasProperty("PenrefUrl")){
		Object property =obj.getProperty("PenrefUrl");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penRefUrl =j.toString();
		}else if (property!= null && property instanceof String){
			penRefUrl=(String)property;
		}
	}
	if (obj.hasProperty("PenPayerAccNo")){
		Object property =obj.getProperty("PenPayerAccNo");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayerAccNo =j.toString();
		}else if (property!= null && property instanceof String){
			penPayerAccNo=(String)property;
		}
	}
	if (obj.hasProperty("PenPayerMobNo")){
		Object property =obj.getProperty("PenPayerMobNo");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayerMobNo =j.toString();
		}else if (property!= null && property instanceof String){
			penPayerMobNo=(String)property;
		}
	}
	if (obj.hasProperty("PenPayerVirAddress")){
		Object property =obj.getProperty("PenPayerVirAddress");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayerVirAddress =j.toString();
		}else if (property!= null && property instanceof String){
			penPayerVirAddress=(String)property;
		}
	}
	if (obj.hasProperty("PenPayeeVirAddress")){
		Object property =obj.getProperty("PenPayeeVirAddress");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayeeVirAddress =j.toString();
		}else if (property!= null && property instanceof String){
			penPayeeVirAddress=(String)property;
		}
	}
	if (obj.hasProperty("PenPayeeMobNo")){
		Object property =obj.getProperty("PenPayeeMobNo");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayeeMobNo =j.toString();
		}else if (property!= null && property instanceof String){
			penPayeeMobNo=(String)property;
		}
	}
	if (obj.hasProperty("PenPayeeName")){
		Object property =obj.getProperty("PenPayeeName");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayeeName =j.toString();
		}else if (property!= null && property instanceof String){
			penPayeeName=(String)property;
		}
	}
	if (obj.hasProperty("PenPayeeAccNo")){
		Object property =obj.getProperty("PenPayeeAccNo");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayeeAccNo =j.toString();
		}else if (property!= null && property instanceof String){
			penPayeeAccNo=(String)property;
		}
	}
	// The amount stays a string exactly as received, with no numeric parsing or range check here.
	if (obj.hasProperty("PenAmount")){
		Object property =obj.getProperty("PenAmount");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penAmount =j.toString();
		}else if (property!= null && property instanceof String){
			penAmount=(String)property;
		}
	}
	if (obj.hasProperty("PenRemarks")){
		Object property =obj.getProperty("PenRemarks");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penRemarks =j.toString();
		}else if (property!= null && property instanceof String){
			penRemarks=(String)property;
		}
	}
	// The account status is kept as raw text, with no mapping to codes here.
	if (obj.hasProperty("PenAccStatus")){
		Object property =obj.getProperty("PenAccStatus");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penAccStatus =j.toString();
		}else if (property!= null && property instanceof String){
			penAccStatus=(String)property;
		}
	}
	// The expiry period is kept as raw text, with no unit or conversion applied here.
	if (obj.hasProperty("PenExpiryPeriod")){
		Object property =obj.getProperty("PenExpiryPeriod");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penExpiryPeriod =j.toString();
		}else if (property!= null && property instanceof String){
			penExpiryPeriod=(String)property;
		}
	}
	// Read under DLength to match getPropertyInfo index 18.
	if (obj.hasProperty("DLength")){
		Object property =obj.getProperty("DLength");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			dLength =j.toString();
		}else if (property!= null && property instanceof String){
			dLength=(String)property;
		}
	}
	// This block matches index 19. A new field needs its own block like this one to be filled from
	// a reply.
	if (obj.hasProperty("PenPayerBankName")){
		Object property =obj.getProperty("PenPayerBankName");
		if (property!= null && property.getClass().equals(SoapPrimitive.class)) {
			SoapPrimitive j =(SoapPrimitive) property; 
			penPayerBankName =j.toString();
		}else if (property!= null && property instanceof String){
			penPayerBankName=(String)property;
		}
	}

	

}

}
