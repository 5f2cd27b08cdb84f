package app.upi.merchant;

import android.os.Build;
import app.soap.net.SoapTransport;
import app.upi.crypto.MessageSigner;
import app.upi.soap.SoapXmlWriter;
import app.util.date.DateFormatter;
import app.util.date.DateFormatter.DateFormatProvider;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Sends signed SOAP calls for merchant operations; each call returns a parsed response or null and
 * reports errors and a log map through listener.
 */
public class MerchantService {
	public String endpoint = "";
	public int timeout = 180;
	
	public ResultCallback listener;
	
	/**
	 * Returns null on a SOAP fault, on any caught exception or on an empty body; the listener is
	 * told of the first two via onError.
	 */
	public AadharAccountResponse viewRegisteredAccounts(PayerDetails req,List<HeaderProperty> headers)
	{
		Map<String,String> logs = new HashMap<String,String>();
		logs.put("UPI_TXN_TYPE", "MerchantViewRegAccnts");
		String SOAP_METHOD = "MerchantViewRegAccnts";
		String SOAP_NAMESPACE = "http://com/vellanix/upi";
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject(
				SOAP_NAMESPACE, SOAP_METHOD);	
		PayerDetails dto = new PayerDetails();
		// Only the class of this fresh instance is used, to map the "req" element to PayerDetails.
		soapEnvelope.addMapping(SOAP_NAMESPACE, "req", dto.getClass());
		soapReq.addProperty("req", req);	
		soapEnvelope.setOutputSoapObject(soapReq);
		// Runs before the try, so a null req.upi throws to the caller without reaching the
		// listener.
		logs.put("TXNID",req.upi.txnId);
		// The envelope is written to XML before reqData.value is set, so the signed text never
		// holds this value; the XML must be produced first.
		req.reqData.value=MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(soapEnvelope));
		Date startdate = new Date();
		HttpTransportSE androidHttpTransport =null;
		try {
			// API 16-19 use a dedicated transport built from host, port and path
			if(Build.VERSION.SDK_INT>=16 && Build.VERSION.SDK_INT<=19)
			{
				androidHttpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
			}
			else
			{
				androidHttpTransport = new HttpTransportSE(endpoint,timeout);	
			}	
			// Needed so requestDump and responseDump are filled for the log in finally.
			androidHttpTransport.debug = true;
			logs.put("StartDate",DateFormatter.format(startdate,DateFormatProvider.get()));
			if(headers ==null){
			androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
					soapEnvelope);}
			else
			{
				androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
						soapEnvelope,headers);
			}
			Object resultObject = soapEnvelope.bodyIn;
			// Reached only when call returned without throwing; an HttpResponseException writes
			// its message here instead.
			logs.put("HTTP_Response_Code","200 OK");
			if (resultObject instanceof SoapFault) {
	            SoapFault fault =
	                (SoapFault) resultObject;
	            Exception ex = new Exception(fault.faultstring);
	            if(listener !=null)
	        		listener.onError(ex);
				
	        } else { 
	            // A body that is neither SoapFault nor SoapObject throws ClassCastException, which
	            // the catch reports through onError.
	            SoapObject rsObject = (SoapObject)resultObject;
				if (rsObject.getPropertyCount() > 0) {
					SoapObject resp =(SoapObject) rsObject.getProperty(0);
					AadharAccountResponse r=new AadharAccountResponse(resp);
					return r;
				}
	        }
		} catch (Exception e) {
			if(e instanceof HttpResponseException)
				logs.put("HTTP_Response_Code",e.getMessage());
			else
			{
				logs.put("Exception_Message",e.getMessage());
				logs.put("Exception_Class",e.getClass().getName());
			}
			if(listener !=null)
				listener.onError(e);	
		}finally{
			// The transport stays null when building it threw, for example when the endpoint
			// cannot be split into host and path.
			if(androidHttpTransport !=null)
			{	
			// "" + turns a null dump into "null"; newlines and whitespace between tags are
			// dropped, so "<a>\n  <b>" becomes "<a><b>".
			logs.put("Request",(""+maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			logs.put("Response",(""+maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			}else
			{
				logs.put("Request","End point is not parsable "+endpoint);
			}
			Date enddate = new Date();
			logs.put("EndDate",DateFormatter.format(enddate,DateFormatProvider.get()));
			// Milliseconds from before the transport was built, so it includes setup as well as
			// the round trip.
			logs.put("TimeTaken",""+(enddate.getTime()-startdate.getTime()));
			// Called on every path that reaches finally, including faults and exceptions, so it
			// carries the log and does not mean the call succeeded.
			if(listener !=null)
				listener.onSuccess(logs);
		}
		return null;
	}
	
	public SendMoneyResponse sendMoney(PaymentRequest2 req,List<HeaderProperty> headers)
	{
		Map<String,String> logs = new HashMap<String,String>();
		logs.put("UPI_TXN_TYPE", "MerchantSendMoney");
		String SOAP_METHOD = "MerchantSendMoney";
		String SOAP_NAMESPACE = "http://com/vellanix/upi";
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject soapReq = new SoapObject(SOAP_NAMESPACE, SOAP_METHOD);
		
		PaymentRequest2 senddto = new PaymentRequest2();
		soapEnvelope.addMapping(SOAP_NAMESPACE, "req", senddto.getClass());
		soapReq.addProperty("req", req);
		soapEnvelope.setOutputSoapObject(soapReq);
		logs.put("TXNID",req.upi.txnId);
		// Same ordering as the other calls: the XML is signed before reqData.value is assigned.
		req.reqData.value=MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(soapEnvelope));
		Date startdate = new Date();
		HttpTransportSE androidHttpTransport = null;
		try {
			if(Build.VERSION.SDK_INT>=16 && Build.VERSION.SDK_INT<=19)
			{
				androidHttpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
			}
			else
			{
				androidHttpTransport = new HttpTransportSE(endpoint,timeout);	
			}
			androidHttpTransport.debug = true;
			logs.put("StartDate",DateFormatter.format(startdate,DateFormatProvider.get()));
			if(headers ==null){
				androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
						soapEnvelope);}
				else
				{
					androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
							soapEnvelope,headers);
				}
			Object resultObject = soapEnvelope.bodyIn;
			logs.put("HTTP_Response_Code","200 OK");
			if (resultObject instanceof SoapFault) {
	            SoapFault fault =(SoapFault) resultObject;
	            Exception ex = new Exception(fault.faultstring);
	            if(listener !=null)
	        		listener.onError(ex);
	            
	        } else { 
	            // A non-SoapObject body throws here and goes to onError.
	            SoapObject rsObject = (SoapObject)resultObject;
				if (rsObject.getPropertyCount() > 0) {
					SoapObject resp =(SoapObject) rsObject.getProperty(0);
					SendMoneyResponse r=new SendMoneyResponse(resp);
					return r;
				}
	        }
		} catch (Exception e) {
			if(e instanceof HttpResponseException)
				logs.put("HTTP_Response_Code",e.getMessage());
			else
			{
				logs.put("Exception_Message",e.getMessage());
				logs.put("Exception_Class",e.getClass().getName());
			}
			if(listener !=null)
				listener.onError(e);	
		}finally{
			if(androidHttpTransport !=null)
			{	
			logs.put("Request",(""+maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			logs.put("Response",(""+maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			}else
			{
				logs.put("Request","End point is not parsable "+endpoint);
			}
			Date enddate = new Date();
			logs.put("EndDate",DateFormatter.format(enddate,DateFormatProvider.get()));
			logs.put("TimeTaken",""+(enddate.getTime()-startdate.getTime()));
			// Runs after onError too; it delivers the log, not a success signal.
			if(listener !=null)
				listener.onSuccess(logs);
		}
		return null;
	}
	
	public ModulusResponse2 createProfile(ProfileCreationRequest req,List<HeaderProperty> headers)
	{
		Map<String,String> logs = new HashMap<String,String>();
		logs.put("UPI_TXN_TYPE", "MerchantProfileCreation");
		String SOAP_METHOD = "MerchantProfileCreation";
		String SOAP_NAMESPACE = "http://com/vellanix/upi";
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject soapReq = new SoapObject(SOAP_NAMESPACE, SOAP_METHOD);
		
		ProfileCreationRequest senddto = new ProfileCreationRequest();
		soapEnvelope.addMapping(SOAP_NAMESPACE, "req", senddto.getClass());
		soapReq.addProperty("req", req);
		soapEnvelope.setOutputSoapObject(soapReq);
		logs.put("TXNID",req.upi.txnId);
		// The envelope is written before reqData.value is assigned, so the signature cannot cover
		// it.
		req.reqData.value=MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(soapEnvelope));
		Date startdate = new Date();
		HttpTransportSE androidHttpTransport =null;
		try {
			
			if(Build.VERSION.SDK_INT>=16 && Build.VERSION.SDK_INT<=19)
			{
				androidHttpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
			}
			else
			{
				androidHttpTransport = new HttpTransportSE(endpoint,timeout);	
			}
			
			androidHttpTransport.debug = true;
			logs.put("StartDate",DateFormatter.format(startdate,DateFormatProvider.get()));
			if(headers ==null){
				androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
						soapEnvelope);}
				else
				{
					androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
							soapEnvelope,headers);
				}
			Object resultObject = soapEnvelope.bodyIn;
				logs.put("HTTP_Response_Code","200 OK");
			if (resultObject instanceof SoapFault) {
	            SoapFault fault =(SoapFault) resultObject;
	            Exception ex = new Exception(fault.faultstring);
	            if(listener !=null)
	        		listener.onError(ex);
	        } else { 
	            SoapObject rsObject = (SoapObject)resultObject;
				if (rsObject.getPropertyCount() > 0) {
					SoapObject resp =(SoapObject) rsObject.getProperty(0);
					ModulusResponse2 r=new ModulusResponse2(resp);
					return r;
				}
	        }
		} catch (Exception e) {
			if(e instanceof HttpResponseException)
				logs.put("HTTP_Response_Code",e.getMessage());
			else
			{
				logs.put("Exception_Message",e.getMessage());
				logs.put("Exception_Class",e.getClass().getName());
			}
			if(listener !=null)
				listener.onError(e);
		}finally{
			if(androidHttpTransport !=null)
			{	
			logs.put("Request",(""+maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			logs.put("Response",(""+maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			}else
			{
				logs.put("Request","End point is not parsable "+endpoint);
			}
			Date enddate = new Date();
			logs.put("EndDate",DateFormatter.format(enddate,DateFormatProvider.get()));
			logs.put("TimeTaken",""+(enddate.getTime()-startdate.getTime()));
			// Runs on every path, after any onError call.
			if(listener !=null)
				listener.onSuccess(logs);
		}
		return null;
	}
	
}
