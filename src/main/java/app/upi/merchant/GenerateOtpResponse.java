/*
 * Turns the SOAP reply to an OTP generation call into a response object holding sixteen values: a
 * ResponseHeader, thirteen text values, a SecQuestionsResponse and a VirtualAddressList. The
 * constructor checks each child element by name and converts it. Text values come from a
 * SoapPrimitive or a String, and nested elements go through the constructor of their own type.
 * getProperty and getPropertyInfo map indexes 0 to 15 to the same values in the same order, and
 * getPropertyCount returns 16, so adding a value means changing all three together with the
 * constructor.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GenerateOtpResponse implements KvmSerializable{

	/**
	 * Set only when the reply has a Resp element, otherwise it stays null; the same holds for
	 * every field below whose element is absent.
	 */
	public ResponseHeader resp;
	public String mobileNo;
	public String regStatus;
	public String modulus;
	public String regType;
	/**
	 * Kept as the text the service sent; nothing here parses it as a number, so callers convert it
	 * themselves.
	 */
	public String noOfAccount;
	public String userName;
	public String firstName;
	public String lastName;
	public String defaultVirtualAddress;
	public String incomingAccount;
	public String outgoingAccount;
	public String handles;
	public SecQuestionsResponse question;
	public VirtualAddressList virAddr;
	public String respData;
	
	public GenerateOtpResponse(SoapObject respObject){
		// With a null reply the object is still created, with every field null.
		if(respObject == null){return;}
		if(respObject.hasProperty("Resp")){
			// The cast requires Resp to be a nested element; any other value type throws
			// ClassCastException here, and construction fails.
			SoapObject resp = (SoapObject) respObject.getProperty("Resp");
			this.resp = new ResponseHeader(resp);
		}
		if(respObject.hasProperty("MobileNo")){
			Object ho = respObject.getProperty("MobileNo");
			// getClass().equals matches only an object whose class is exactly SoapPrimitive, not a
			// subclass. A String is accepted next, and any other type leaves the field null. The
			// same two-branch pattern repeats for every text element below.
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.mobileNo = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.mobileNo = (String)ho ;
			}
		}
		if(respObject.hasProperty("RegStatus")){
			Object ho = respObject.getProperty("RegStatus");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.regStatus = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.regStatus = (String)ho ;
			}
		}
		if(respObject.hasProperty("Modulus")){
			Object ho = respObject.getProperty("Modulus");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.modulus = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.modulus = (String)ho ;
			}
		}
		if(respObject.hasProperty("RegType")){
			Object ho = respObject.getProperty("RegType");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.regType = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.regType = (String)ho ;
			}
		}
		if(respObject.hasProperty("NoOfAccount")){
			Object ho = respObject.getProperty("NoOfAccount");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.noOfAccount = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.noOfAccount = (String)ho ;
			}
		}
		if(respObject.hasProperty("UserName")){
			Object ho = respObject.getProperty("UserName");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.userName = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.userName = (String)ho ;
			}
		}
		if(respObject.hasProperty("FirstName")){
			Object ho = respObject.getProperty("FirstName");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.firstName = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.firstName = (String)ho ;
			}
		}
		if(respObject.hasProperty("LastName")){
			Object ho = respObject.getProperty("LastName");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.lastName = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.lastName = (String)ho ;
			}
		}
		if(respObject.hasProperty("DefaultVirtualAddress")){
			Object ho = respObject.getProperty("DefaultVirtualAddress");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.defaultVirtualAddress = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.defaultVirtualAddress = (String)ho ;
			}
		}
		// The element is spelled IncommingAccount both here and in getPropertyInfo, while the
		// field is incomingAccount; the two strings must stay identical for lookup and
		// serialization to agree.
		if(respObject.hasProperty("IncommingAccount")){
			Object ho = respObject.getProperty("IncommingAccount");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.incomingAccount = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.incomingAccount = (String)ho ;
			}
		}
		if(respObject.hasProperty("OutgoingAccount")){
			Object ho = respObject.getProperty("OutgoingAccount");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.outgoingAccount = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.outgoingAccount = (String)ho ;
			}
		}
		if(respObject.hasProperty("Handles")){
			Object ho = respObject.getProperty("Handles");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.handles = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.handles = (String)ho ;
			}
		}
		if(respObject.hasProperty("Question")){
			// Nested elements are handed to SecQuestionsResponse and VirtualAddressList for their
			// own parsing, and the same cast rule as Resp applies.
			SoapObject resp = (SoapObject) respObject.getProperty("Question");
			this.question = new SecQuestionsResponse(resp);
		}
		if(respObject.hasProperty("VirAddr")){
			SoapObject resp = (SoapObject) respObject.getProperty("VirAddr");
			this.virAddr = new VirtualAddressList(resp);
		}
		if(respObject.hasProperty("RespData")){
			Object ho = respObject.getProperty("RespData");
			if (ho!= null && ho.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) ho;
				this.respData = j.toString();
			}else if (ho!= null && ho instanceof String){
				this.respData = (String)ho ;
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// Index order here mirrors getPropertyInfo case by case; an index outside 0 to 15 returns
		// null.
		switch(index){
		case 0:
			return resp;
		case 1:
			return mobileNo;
		case 2:
			return regStatus;
		case 3:
			return modulus;
		case 4:
			return regType;
		case 5:
			return noOfAccount;
		case 6:
			return userName;
		case 7:
			return firstName;
		case 8:
			return lastName;
		case 9:
			return defaultVirtualAddress;
		case 10:
			return incomingAccount;
		case 11:
			return outgoingAccount;
		case 12:
			return handles;
		case 13:
			return question;
		case 14:
			return virAddr;
		case 15:
			return respData;
		}
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		// ksoap2 walks indexes from 0 up to this count, so it must equal the number of cases in
		// both switches.
		return 16;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		// Fills the caller's PropertyInfo with the element name and type for one index. An unknown
		// index leaves info unchanged, and the properties table is not used.
		switch(index){
		case 0:
			info.type =  ResponseHeader.class;
			info.name = "Resp";
			break;
		case 1:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "MobileNo";
			break;
		case 2:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "RegStatus";
			break;
		case 3:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "Modulus";
			break;
		case 4:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "RegType";
			break;
		case 5:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "NoOfAccount";
			break;
		case 6:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "UserName";
			break;
		case 7:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "FirstName";
			break;
		case 8:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "LastName";
			break;
		case 9:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "DefaultVirtualAddress";
			break;
		case 10:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "IncommingAccount";
			break;
		case 11:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "OutgoingAccount";
			break;
		case 12:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "Handles";
			break;
		case 13:
			// Indexes 13 and 14 report their own classes instead of STRING_CLASS, matching the
			// nested objects built in the constructor.
			info.type =  SecQuestionsResponse.class;
			info.name = "Question";
			break;
		case 14:
			info.type =  VirtualAddressList.class;
			info.name = "VirAddr";
			break;
		case 15:
			info.type =  PropertyInfo.STRING_CLASS;
			info.name = "RespData";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
