/*
 * Represents the limits and status of one virtual address in SOAP form. It can be built empty and
 * filled by callers, for the ksoap2 serializer to write as eight string elements by index. It can
 * also be built from a SoapObject whose eight children of the same names are copied into the
 * fields. Both directions use the same element names, including Validto and IncommingAccount as
 * spelled, so a reply parsed here and then serialized keeps its names. Every field is text; no
 * limit or date is parsed into a number or date type.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VirAddrLimit implements KvmSerializable{
	/**
	 * Limits stay as the raw text from the reply, with no numeric check; for example, a value
	 * 5000.00 stays the string "5000.00".
	 */
	public String avalLmt;
	public String frequency;
	public String totalLmt;
	public String validTo;
	public String virAddr;
	/**
	 * Read from and written as the element named IncommingAccount, spelled that way in both places
	 * here.
	 */
	public String incomingAccount;
	public String outgoingAccount;
	public String virAddrStatus;

	/**
	 * Leaves every field null, for callers that fill the public fields themselves.
	 */
	public VirAddrLimit() { }

	@Override
	public Object getProperty(int position) {
		// Required--this getProperty method need to be implemented 
		switch(position)
		{
		case 0:
		return avalLmt;
		case 1: 
		return frequency;
		case 2:
		return totalLmt;
		case 3:
		return validTo;
		case 4:
		return virAddr;	
		case 5:
		return incomingAccount;	
		case 6:
		return outgoingAccount;
		case 7:
		return virAddrStatus;
		}
		// Positions outside 0 to 7 return null.
		return null;
	}
	@Override
	public int getPropertyCount() {
		// Eight slots, matching the cases of getProperty and getPropertyInfo.
		return 8;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index)
	        {
	            case 0:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "AvalLmt";
	                break;
	            case 1:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "Frequency";
	                break;
	            case 2:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "TotalLmt";
	                break;
	            case 3:
	            	info.type = PropertyInfo.STRING_CLASS;
	                // The element name Validto, with a lowercase t, is the same key the
	                // constructor reads into validTo.
	                info.name = "Validto";
	                break;
	            case 4:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "VirAddr";
	                break;
	            case 5:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "IncommingAccount";
	                break;
	            case 6:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "OutgoingAccount";
	                break;
	            case 7:
	            	info.type = PropertyInfo.STRING_CLASS;
	                info.name = "VirAddrStatus";
	                break;
	        }
	}
	public VirAddrLimit(SoapObject response) {
		 // A null reply returns before any lookup. A missing child leaves its field null, so a
		 // partial reply yields a partly filled object.
		 if (response == null) return;
		 if (response.hasProperty("AvalLmt")) {
	        	Object obj =response.getProperty("AvalLmt");
	        	// Each of the eight blocks follows one rule: an exact SoapPrimitive is read
	        	// through toString, a String is copied, and null or any other type leaves the
	        	// field null. For example, an AvalLmt child with text 250 gives avalLmt the value
	        	// "250".
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.avalLmt=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.avalLmt=resultVariable;
				}
	        }
		 if (response.hasProperty("Frequency")) {
	        	Object obj =response.getProperty("Frequency");
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.frequency=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.frequency=resultVariable;
				}
	        }
		 if (response.hasProperty("TotalLmt")) {
	        	Object obj =response.getProperty("TotalLmt");
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.totalLmt=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.totalLmt=resultVariable;
				}
	        }
		 if (response.hasProperty("Validto")) {
	        	Object obj =response.getProperty("Validto");
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.validTo=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.validTo=resultVariable;
				}
	        }
		 if (response.hasProperty("VirAddr")) {
	        	Object obj =response.getProperty("VirAddr");
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.virAddr=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.virAddr=resultVariable;
				}
	        }
		 // Reads the IncommingAccount key, the same spelling getPropertyInfo writes at index 5.
		 if (response.hasProperty("IncommingAccount")) {
	        	Object obj =response.getProperty("IncommingAccount");
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.incomingAccount=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.incomingAccount=resultVariable;
				}
	        }
		 if (response.hasProperty("OutgoingAccount")) {
	        	Object obj =response.getProperty("OutgoingAccount");
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.outgoingAccount=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.outgoingAccount=resultVariable;
				}
	        }
		 if (response.hasProperty("VirAddrStatus")) {
	        	Object obj =response.getProperty("VirAddrStatus");
	        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
	        		SoapPrimitive j =(SoapPrimitive) obj;
	        		String resultVariable =j.toString();
	        		this.virAddrStatus=resultVariable;
	        	}
	        	else if (obj!= null && obj instanceof String) {
					String resultVariable = (String) obj;
					this.virAddrStatus=resultVariable;
				}
	        }
	}
	@Override
	public void setProperty(int position, Object value) {
		
	}
}
