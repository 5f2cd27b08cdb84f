/*
 * Carries the fields of an outgoing collect request for ksoap2 to serialize. Callers set the
 * public fields, then the serializer asks getPropertyCount for the number of elements. For each
 * index from 0 up it asks getPropertyInfo for the element name and type and getProperty for the
 * value. The three methods share one index order, so the element order in the message follows the
 * case numbers. UPI and reqData are nested serializable objects and the rest are strings.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CollectRequest implements KvmSerializable {
		public UpiInfo upi;
		public String txnId;
		public String  credType;
		public String  pin;
		public String  keyIndex;
		public String  keyCode;
		public String  collectOption;
		public String  geoCode;
		public String  devLocation;
		public String  devIp;
		public String  devId;
		public String  devType;
		public String  devOs;
		public String  devApp;
		public String  devCapability;
		public String  payerCode;
		public String  payeeCode;
		public String  addrType;
		public RequestData reqData;

 		/**
 		 * Indices 0 to 18 map one to one to the fields, and any other index returns null.
 		 */
 		@Override
		public Object getProperty(int index) {
			switch(index){
				case 0:
					return upi;
				case 1:
					return txnId;
				case 2:
					return credType;
				case 3:
					return pin;
				case 4:
					return keyIndex;
				case 5:
					return keyCode;
				case 6:
					return collectOption;
				case 7:
					return geoCode;
				case 8:
					return devLocation;
				case 9:
					return devIp;
				case 10:
					return devId;
				case 11:
					return devType;
				case 12:
					return devOs;
				case 13:
					return devApp;
				case 14:
					return devCapability;
				case 15:
					return payerCode;
				case 16:
					return payeeCode;
				case 17:
					return addrType;
				case 18:
					return reqData;
				default:
					return null;		
			}
		}
		@Override
		public int getPropertyCount() {
			// Must equal the number of cases in getProperty and getPropertyInfo. Adding a field
			// means raising this to 20 and adding case 19 to both switches; otherwise the new
			// field is never written.
			return 19;
		}
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			 // Sets the element name and type on the info object the serializer passes in, and an
			 // index outside 0 to 18 leaves info as it was. The names here are the wire names, so
			 // their exact case matters, as with reqData next to UPI.
			 switch (index) {
			 	case 0:
					info.type = UpiInfo.class;
					info.name = "UPI";
					break;
			    case 1:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "TxnId";
			        break;
			    case 2:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "CredType";
			        break;
			    case 3:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "Pin";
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
			        info.name = "CollectOption";
			        break;
			    case 7:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "GeoCode";
			        break;
			    case 8:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "DevLocation";
			        break;
			    case 9:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "DevIp";
			        break;
			    case 10:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "DevId";
			        break;
			    case 11:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "DevType";
			        break;
			    case 12:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "DevOs";
			        break;
			    case 13:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "DevApp";
			        break;
			    case 14:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "DevCapability";
			        break;
			    case 15:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "PayerCode";
			        break;
			    case 16:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "PayeeCode";
			        break;
			    case 17:
			        info.type = PropertyInfo.STRING_CLASS;
			        info.name = "AddrType";
			        break;
			    case 18:
			        info.type = RequestData.class;
			        info.name = "reqData";
			        break;
			    default: break;
			}
		}
		/**
		 * Does nothing, so a value read back through ksoap2 never reaches these fields.
		 */
		@Override
		public void setProperty(int index, Object value) {
			
		}
}
