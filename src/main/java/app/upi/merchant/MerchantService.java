/*
 * Sends merchant UPI operations as SOAP 1.1 calls and turns the first child element of each reply
 * body into a typed response object. Every operation method builds an envelope around the caller's
 * request, signs the serialized envelope into the request's reqData.data (requestData.data in the
 * balance inquiry), picks a transport by Android API level, then calls the endpoint. Results reach
 * the caller as the return value. Errors and a per-call log map go to the shared listener, and the
 * logged request and response XML first pass through maskSensitiveXml. The endpoint, timeout and
 * listener fields are read at call time, so setUrl and setTimeout must run before a request.
 */
package app.upi.merchant;

import android.os.Build;

import app.soap.net.SoapTransport;
import app.upi.soap.SoapXmlWriter;
import app.upi.crypto.MessageSigner;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Instances keep no per-call state beyond listener, endpoint and timeout. Each operation method
 * builds its own envelope, transport and log map and reads those three fields only while it runs.
 */
public class MerchantService {
	/**
	 * Gets onError for a SOAP fault or a caught exception, and then onSuccess with the log map
	 * from each finally block, so onSuccess follows errors too. When it is null, calls still run
	 * and only the callbacks are skipped.
	 */
	public ResultCallback listener;
	/**
	 * Full service URL, read afresh by each call. With the empty default, an API 16-19 device
	 * throws inside extractPath while the transport is built; the call catches this and logs the
	 * end point as not parsable.
	 */
	public String endpoint = "";
	/**
	 * Held in milliseconds: 180 * 1000 is 180000, three minutes. setTimeout converts from seconds,
	 * while assigning this field directly takes the value as milliseconds.
	 */
	public int timeout = 180 * 1000;

	/**
	 * Masks account numbers, VPAs and credential elements in SOAP XML before it is logged.
	 */
	public static String maskSensitiveXml(String resp) {
		// Null and empty input both return an empty string, so a dump the transport never filled
		// is logged as empty text rather than the word null.
		if (StringUtils.isEmpty(resp)) return "";

		// Group 2 is the last four digits before '@' plus the rest of the address, and group 1 is
		// any digits ahead of them. The replacement writes eight X's and then group 2, so
		// 9876543210 followed by the suffix becomes XXXXXXXX3210 with the suffix kept, whatever
		// the length of group 1.
		Pattern p1 = Pattern.compile("(\\d*)(\\d{4}@\\w{11}\\.ifsc\\.npci)");
		Matcher m = p1.matcher(resp);
		while (m.find())
			resp = m.replaceAll("XXXXXXXX$2");

		// Elements in this first list are masked only when their content is all digits, with at
		// least one digit. <PayerAccNo>123456</PayerAccNo> is hidden, while a value holding
		// letters, spaces or dashes, or an empty one, is left as it is.
		String[] elements1 = "PayerAccNo,PayeeAccNo,AccRefNumber,IncommingAccount,OutgoingAccount,IncomingAccount,ExpDate".split(",");
		// Elements in this second list are masked whatever text they hold, empty included, as long
		// as it contains no '<'. An element that wraps child elements therefore does not match.
		String[] elements2 = "Pin,OldPin,NewPin,CredData,KeyValue,RespListKeys,OTP,Balance,Modulus,PayeeName,PayerName".split(",");
		List<String> tagPatterns = new ArrayList<>();
		for (String element : elements1)
			tagPatterns.add("<(java:)?###TAG###[^>]*>[0-9]+</(java:)?###TAG###>".replaceAll("###TAG###", element));
		for (String element : elements2)
			tagPatterns.add("<(java:)?###TAG###[^>]*>[^<]*</(java:)?###TAG###>".replaceAll("###TAG###", element));
		// Joins every alternative into one group, so a single scan finds sensitive elements of
		// both kinds in document order.
		String regExp = "(" + StringUtils.join(tagPatterns, "|") + ")";

		// CASE_INSENSITIVE lets <pin>, <PIN> and <Pin> all match the same template. The flags
		// apply to the whole joined expression, the digit-only alternatives included.
		Pattern p = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
		// Splits one matched element into opening tag, content and closing tag. The greedy middle
		// group runs to the last closing tag in the token, and DOTALL lets it cross line breaks.
		Pattern p2 = Pattern.compile("(^<[^>]*>)(.*)(</[^>]*>$)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
		// m scans the text as it stood after the first pass, while resp is rewritten inside the
		// loop. The rewrite is a literal replace of the token text, so earlier replacements do not
		// shift what later matches refer to.
		m = p.matcher(resp);
		while (m.find()) {
			// Example: for the token <java:Pin>1234</java:Pin>, m2 keeps <java:Pin> and
			// </java:Pin>, and the result is <java:Pin>XXXXX</java:Pin>. The mask is always five
			// X's, so the original length does not show.
			String token = m.group();
			Matcher m2 = p2.matcher(token);
			// Skips a token that p2 cannot split into tag, content and tag.
			if (!m2.find()) continue;
			String maskedToken = m2.replaceAll("$1XXXXX$3");
			// String.replace swaps every identical occurrence at once. Two equal elements, such as
			// a repeated <OTP>123456</OTP>, are therefore both masked on the first hit.
			resp = resp.replace(token, maskedToken);
		}
		return resp;
	}

	/**
	 * Takes seconds and stores milliseconds, so 30 becomes 30000. Values above 2147483 exceed the
	 * int range when multiplied by 1000 and wrap around.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout * 1000;
	}

	public String getHost(String n) {
		return n.replace("https://", "").split("/", 2)[0];
	}

	/**
	 * Stores the URL without checking it. A value that cannot be split shows up at the next
	 * request, as a caught exception and an "End point is not parsable" log entry.
	 */
	public void setUrl(String url) {
		this.endpoint = url;
	}

	/**
	 * Calls MerchantBalanceInq and wraps the first child of the reply body as BalanceResponse. It
	 * returns null after a fault, a caught exception or an empty body. req.upi and req.requestData
	 * are dereferenced before the try, so a null there throws to the caller with no callback.
	 */
	public BalanceResponse merchantBalanceInquiry(PaymentRequest req, final List<HeaderProperty> httpHeaders) {
		// Log map for this call. Keys are added as steps complete, so a call that fails early
		// carries fewer of them when it reaches onSuccess.
		Map<String, String> params = new HashMap<>();
		String U = "MerchantBalanceInq";
		String NS = "http://upi.example/service";
		String url = endpoint;
		// The SOAPAction value is the namespace and the operation name joined by '/'.
		String soapAction = NS + "/" + U;

		params.put("UPI_TXN_TYPE", U);
		// SOAP 1.1 envelope. implicitTypes leaves xsi:type attributes out of the request, and
		// dotNet selects ksoap2's .NET-style handling of element namespaces.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject transBody;
		transBody = new SoapObject(NS, U);
		PaymentRequest mt = new PaymentRequest();
		// Only the class of mt is used. The mapping tells ksoap2 that 'req' elements in NS
		// correspond to PaymentRequest, both for writing the request and for reading it back.
		envelope.addMapping(NS, "req", mt.getClass());
		// Puts the caller's own object, not a copy made here, under the name 'req' inside the
		// operation element.
		transBody.addProperty("req", req);
		envelope.setOutputSoapObject(transBody);

		// Logged before the try, so the transaction id appears in the log map even when the call
		// later fails.
		params.put("TXNID", req.upi.txnId);

		// The envelope is serialized before requestData.data is set, so the signature covers req as
		// it stands here. Any req field must be set before this line.
		req.requestData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
		// Start of the TimeTaken interval. It is taken before the transport is built, so the
		// measured time covers construction as well as the exchange.
		Date d = new Date();
		// Stays null if transport construction throws. The finally block checks it to choose
		// between logging dumps and logging the URL.
		HttpTransportSE ht = null;
		try {
			// API 16-19 use a dedicated transport built from host, port and path
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				ht = new SoapTransport(getHost(url), getDefaultPort(), extractPath(url), timeout);
			} else {
				// Other API levels hand the whole URL string to ksoap2's own transport, together
				// with the timeout in milliseconds.
				ht = new HttpTransportSE(url, timeout);
			}
			// debug makes the transport keep requestDump and responseDump for the finally block.
			// Without it both log entries would be empty strings.
			ht.debug = true;
			// Put only after construction succeeds, so a log map without StartDate shows that the
			// transport could not be built.
			params.put("StartDate", DateFormatUtils.format(d, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// A non-null header list is sent as extra HTTP headers. Null selects the overload
			// without them.
			if (httpHeaders != null) {
				ht.call(soapAction, envelope, httpHeaders);
			} else {
				ht.call(soapAction, envelope);
			}
			// Set by call from the reply: a SoapFault when the body held a fault, otherwise the
			// SoapObject for the body's element.
			Object bodyIn = envelope.bodyIn;
			// Fixed text, not read from the reply. An HttpResponseException from call skips this
			// line, and the catch stores its message instead. An exception after this line leaves
			// 200 OK next to Exception_Message.
			params.put("HTTP_Response_Code", "200 OK");
			if (bodyIn instanceof SoapFault) {
				SoapFault wsse = (SoapFault) bodyIn;
				// The fault becomes a plain Exception that holds only faultstring. Fault code and
				// detail are not passed on.
				Exception ex = new Exception(wsse.faultstring);
				if (listener != null) {
					// No throw follows, so the method goes on to the finally block and returns
					// null. If onError itself throws here, the catch below receives that exception
					// and passes it to onError again.
					listener.onError(ex);
				}
			} else {
				// Any reply that is not a fault is cast to SoapObject. Another type throws
				// ClassCastException, and a null body throws NullPointerException at the count;
				// the catch handles both.
				transBody = (SoapObject) bodyIn;
				// An empty body is not reported through onError, so the caller sees only null.
				if (transBody.getPropertyCount() > 0) {
					transBody = (SoapObject) transBody.getProperty(0);
					// The finally block runs before this value leaves the method, so onSuccess
					// gets the log map before the caller gets the response.
					return new BalanceResponse(transBody);
				}
			}
		} catch (Exception e) {
			// HTTP status failures log their message as the response code. Every other exception
			// logs its message and class name, for example
			// java.lang.ArrayIndexOutOfBoundsException from extractPath when the URL has no path.
			if (e instanceof HttpResponseException) {
				params.put("HTTP_Response_Code", e.getMessage());
			} else {
				params.put("Exception_Message", e.getMessage());
				params.put("Exception_Class", e.getClass().getName());
			}
			if (listener != null) {
				// Exceptions are reported, not rethrown, so the caller sees only the null return.
				listener.onError(e);
			}
		} finally {
			if (ht != null) {
				// Masks first, then removes line breaks and the whitespace between tags, so '<a>\n
				// <b>' becomes '<a><b>' and each dump is one line. A null dump masks to an empty
				// string.
				params.put("Request", ("" + maskSensitiveXml(ht.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
				params.put("Response", ("" + maskSensitiveXml(ht.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			} else
				params.put("Request", "End point is not parsable " + url);
			Date endDate = new Date();
			params.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// Milliseconds between d and now. This includes transport construction, the network
			// call and the masking above.
			params.put("TimeTaken", "" + (endDate.getTime() - d.getTime()));
			// Runs on every exit from the try, faults and exceptions included. onSuccess therefore
			// means the log is complete, not that the operation succeeded.
			if (listener != null) {
				listener.onSuccess(params);
			}
		}
		// Reached after a fault, a caught exception or an empty body.
		return (null);
	}

	/**
	 * Calls MerchantRemoveRegBankAcc with the same steps as merchantBalanceInquiry. The
	 * differences are that the signed XML goes into req.reqData.data and that the reply becomes a
	 * BasicResponse.
	 */
	public BasicResponse removeBankAccount(RemoveBankAccRequest req, final List<HeaderProperty> httpHeaders) {
		Map<String, String> params = new HashMap<>();
		String U = "MerchantRemoveRegBankAcc";
		String NS = "http://upi.example/service";
		String url = endpoint;
		String soapAction = NS + "/" + U;

		params.put("UPI_TXN_TYPE", U);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject transBody;
		transBody = new SoapObject(NS, U);
		RemoveBankAccRequest mt = new RemoveBankAccRequest();
		// The instance exists only to give RemoveBankAccRequest's class to the 'req' mapping.
		envelope.addMapping(NS, "req", mt.getClass());
		transBody.addProperty("req", req);
		envelope.setOutputSoapObject(transBody);

		// A null req.upi throws here, outside the try, so neither callback runs and no log map is
		// delivered.
		params.put("TXNID", req.upi.txnId);

		// Serializes the envelope as it stands and signs it before any transport exists. Fields of
		// req changed after this line are not part of the signed text.
		req.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
		Date d = new Date();
		HttpTransportSE ht = null;
		try {
			// API 16-19 use a dedicated transport built from host, port and path
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				// Same derivation as in merchantBalanceInquiry: the host comes from getHost, the
				// port is 443 and the path comes from extractPath. A URL with no path throws here
				// and leaves ht null.
				ht = new SoapTransport(getHost(url), getDefaultPort(), extractPath(url), timeout);
			} else {
				ht = new HttpTransportSE(url, timeout);
			}
			// Needed for requestDump and responseDump, which the finally block logs.
			ht.debug = true;
			params.put("StartDate", DateFormatUtils.format(d, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			if (httpHeaders != null) {
				ht.call(soapAction, envelope, httpHeaders);
			} else {
				ht.call(soapAction, envelope);
			}
			Object bodyIn = envelope.bodyIn;
			// Recorded once call returns, whatever the body holds.
			params.put("HTTP_Response_Code", "200 OK");
			if (bodyIn instanceof SoapFault) {
				SoapFault wsse = (SoapFault) bodyIn;
				// Only faultstring reaches the listener. The method then returns null after the
				// finally block.
				Exception ex = new Exception(wsse.faultstring);
				if (listener != null) {
					listener.onError(ex);
				}
			} else {
				transBody = (SoapObject) bodyIn;
				// Zero properties means no result and no onError.
				if (transBody.getPropertyCount() > 0) {
					transBody = (SoapObject) transBody.getProperty(0);
					// finally still runs before this return and delivers the log map first.
					return new BasicResponse(transBody);
				}
			}
		} catch (Exception e) {
			// Keeps HTTP status failures apart from other exceptions in the log.
			if (e instanceof HttpResponseException) {
				params.put("HTTP_Response_Code", e.getMessage());
			} else {
				params.put("Exception_Message", e.getMessage());
				params.put("Exception_Class", e.getClass().getName());
			}
			if (listener != null) {
				listener.onError(e);
			}
		} finally {
			if (ht != null) {
				// Both dumps are masked and flattened to one line before they are logged.
				params.put("Request", ("" + maskSensitiveXml(ht.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
				params.put("Response", ("" + maskSensitiveXml(ht.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			} else
				params.put("Request", "End point is not parsable " + url);
			Date endDate = new Date();
			params.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// Elapsed milliseconds from d, which was taken before the try.
			params.put("TimeTaken", "" + (endDate.getTime() - d.getTime()));
			if (listener != null) {
				// Called whether or not the operation succeeded.
				listener.onSuccess(params);
			}
		}
		// Null after a fault, a caught exception or an empty body.
		return (null);
	}

	
	
	/**
	 * Calls MerchantViewRegAccnts with a PayerDetails request and wraps the reply's first child as
	 * AadharAccountResponse. Unlike the two methods above, it reads the endpoint field at each use
	 * instead of copying it into a local once.
	 */
	public AadharAccountResponse viewRegisteredAccounts(PayerDetails req,List<HeaderProperty> headers)
	{
		// Log map that becomes the onSuccess argument.
		Map<String,String> logs = new HashMap<String,String>();
		logs.put("UPI_TXN_TYPE", "MerchantViewRegAccnts");
		String SOAP_METHOD = "MerchantViewRegAccnts";
		String SOAP_NAMESPACE = "http://com/vellanix/upi";
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// Same envelope settings as every operation here: implicit types and .NET-style
		// namespacing.
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject(
				SOAP_NAMESPACE, SOAP_METHOD);	
		PayerDetails dto = new PayerDetails();
		// dto exists only to give PayerDetails' class to the 'req' mapping.
		soapEnvelope.addMapping(SOAP_NAMESPACE, "req", dto.getClass());
		soapReq.addProperty("req", req);	
		soapEnvelope.setOutputSoapObject(soapReq);
		// Dereferences req.upi before the try, so a null throws to the caller with no callback and
		// no log.
		logs.put("TXNID",req.upi.txnId);
		// The envelope is written to XML before reqData.data is set, so the signed text never
		// holds this value; the XML must be produced first.
		req.reqData.data=MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(soapEnvelope));
		// TimeTaken is measured from here, so it includes transport construction.
		Date startdate = new Date();
		HttpTransportSE androidHttpTransport =null;
		try {
			// API 16-19 use a dedicated transport built from host, port and path
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT)
			{
				// API 16-19 path: host from getHost, port 443, path from extractPath. An endpoint
				// with nothing after the host throws here and leaves the transport null.
				androidHttpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
			}
			else
			{
				androidHttpTransport = new HttpTransportSE(endpoint,timeout);	
			}	
			// Keeps the request and response dumps for logging.
			androidHttpTransport.debug = true;
			// Missing from the log when construction throws.
			logs.put("StartDate",DateFormatUtils.format(startdate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// Headers are optional; null selects the call without them.
			if(headers ==null){
			androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
					soapEnvelope);}
			else
			{
				androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
						soapEnvelope,headers);
			}
			// Either a SoapFault or the SoapObject of the reply body.
			Object resultObject = soapEnvelope.bodyIn;
			// Written whenever call returns normally; it is not read from the reply.
			logs.put("HTTP_Response_Code","200 OK");
			if (resultObject instanceof SoapFault) {
	            SoapFault fault =
	                (SoapFault) resultObject;
	            // Fault string only; the method goes on to return null.
	            Exception ex = new Exception(fault.faultstring);
	            if(listener !=null)
	        		listener.onError(ex);
				
	        } else { 
	            // A reply that is not a SoapObject throws ClassCastException, which the catch
	            // below reports.
	            SoapObject rsObject = (SoapObject)resultObject;
				if (rsObject.getPropertyCount() > 0) {
					SoapObject resp =(SoapObject) rsObject.getProperty(0);
					// Returned after the finally block has sent the log map.
					return new AadharAccountResponse(resp);
				}
	        }
		} catch (Exception e) {
			// HttpResponseException messages go in as the response code.
			if(e instanceof HttpResponseException)
				logs.put("HTTP_Response_Code",e.getMessage());
			else
			{
				// Other exceptions are logged by message and class.
				logs.put("Exception_Message",e.getMessage());
				logs.put("Exception_Class",e.getClass().getName());
			}
			if(listener !=null)
				listener.onError(e);	
		}finally{
			if(androidHttpTransport !=null)
			{	
			// Masked and flattened dump of what was sent; it is empty if the transport never
			// filled it.
			logs.put("Request",(""+maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			logs.put("Response",(""+maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			}else
			{
				// The endpoint is logged as it stands at this moment.
				logs.put("Request","End point is not parsable "+endpoint);
			}
			Date enddate = new Date();
			logs.put("EndDate",DateFormatUtils.format(enddate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// Milliseconds since startdate.
			logs.put("TimeTaken",""+(enddate.getTime()-startdate.getTime()));
			// Delivered on success and failure alike.
			if(listener !=null)
				listener.onSuccess(logs);
		}
		// Reached after a fault, a caught exception or an empty body.
		return null;
	}
	
	/**
	 * Calls MerchantSendMoney with a MerchantSendMoneyRequest and wraps the reply's first child as
	 * TxnDetailResponse. Errors go to onError, then the log map goes to onSuccess, in that order.
	 */
	public TxnDetailResponse sendMoney(MerchantSendMoneyRequest req,List<HeaderProperty> headers)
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
		
		MerchantSendMoneyRequest senddto = new MerchantSendMoneyRequest();
		// senddto only provides the request class for the 'req' mapping.
		soapEnvelope.addMapping(SOAP_NAMESPACE, "req", senddto.getClass());
		soapReq.addProperty("req", req);
		soapEnvelope.setOutputSoapObject(soapReq);
		// Read before the try, so a null req.upi or req.reqData throws to the caller and no log is
		// delivered.
		logs.put("TXNID",req.upi.txnId);
		// Same ordering as the other calls: the XML is signed before reqData.data is assigned.
		req.reqData.data=MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(soapEnvelope));
		// Start of the TimeTaken interval.
		Date startdate = new Date();
		HttpTransportSE androidHttpTransport = null;
		try {
			// API levels 16 to 19 inclusive take SoapTransport, built from the split endpoint and
			// port 443. Levels 15 and below and 20 and above give HttpTransportSE the full URL.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT)
			{
				androidHttpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
			}
			else
			{
				androidHttpTransport = new HttpTransportSE(endpoint,timeout);	
			}
			// Turns on request and response capture for the log.
			androidHttpTransport.debug = true;
			logs.put("StartDate",DateFormatUtils.format(startdate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// A null header list selects the call without extra headers.
			if(headers ==null){
				androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
						soapEnvelope);}
				else
				{
					androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
							soapEnvelope,headers);
				}
			// The SoapFault or SoapObject that call parsed from the reply.
			Object resultObject = soapEnvelope.bodyIn;
			// Set only when call returns without throwing.
			logs.put("HTTP_Response_Code","200 OK");
			if (resultObject instanceof SoapFault) {
	            SoapFault fault =(SoapFault) resultObject;
	            // Only the fault string reaches the listener.
	            Exception ex = new Exception(fault.faultstring);
	            if(listener !=null)
	        		listener.onError(ex);
	            
	        } else { 
	            // A reply of another type throws ClassCastException here, and the catch reports
	            // it.
	            SoapObject rsObject = (SoapObject)resultObject;
				if (rsObject.getPropertyCount() > 0) {
					SoapObject resp =(SoapObject) rsObject.getProperty(0);
					// The log map is delivered by finally before this value returns.
					return new TxnDetailResponse(resp);
				}
	        }
		} catch (Exception e) {
			// Separates HTTP status errors from other failures in the log.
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
			// Masking hides PayerName, PayeeName, digit-only account numbers and the other listed
			// elements before the dump is logged.
			logs.put("Request",(""+maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			logs.put("Response",(""+maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			}else
			{
				// Logged instead of dumps when the transport could not be built.
				logs.put("Request","End point is not parsable "+endpoint);
			}
			Date enddate = new Date();
			logs.put("EndDate",DateFormatUtils.format(enddate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// Milliseconds from startdate to enddate.
			logs.put("TimeTaken",""+(enddate.getTime()-startdate.getTime()));
			// Sent after both success and failure.
			if(listener !=null)
				listener.onSuccess(logs);
		}
		// Null after a fault, a caught exception or an empty body.
		return null;
	}
	
	/**
	 * Calls MerchantProfileCreation with a ProfileCreationRequest and wraps the reply's first
	 * child as ProfileCreationResponse, with the same callbacks and log keys as sendMoney.
	 */
	public ProfileCreationResponse createProfile(ProfileCreationRequest req,List<HeaderProperty> headers)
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
		// Maps 'req' elements in this namespace to ProfileCreationRequest through the class of
		// senddto.
		soapEnvelope.addMapping(SOAP_NAMESPACE, "req", senddto.getClass());
		soapReq.addProperty("req", req);
		soapEnvelope.setOutputSoapObject(soapReq);
		// Read outside the try; a null req.upi throws to the caller without a callback.
		logs.put("TXNID",req.upi.txnId);
		// The envelope is written before reqData.data is assigned, so the signature cannot cover
		// it.
		req.reqData.data=MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(soapEnvelope));
		// TimeTaken starts here, before the transport is chosen.
		Date startdate = new Date();
		HttpTransportSE androidHttpTransport =null;
		try {
			
			// Only API 16 to 19 use SoapTransport with host, port 443 and path taken from
			// endpoint.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT)
			{
				androidHttpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
			}
			else
			{
				androidHttpTransport = new HttpTransportSE(endpoint,timeout);	
			}
			
			// Without debug the logged Request and Response would be empty.
			androidHttpTransport.debug = true;
			logs.put("StartDate",DateFormatUtils.format(startdate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// Headers go out only when the list is non-null.
			if(headers ==null){
				androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
						soapEnvelope);}
				else
				{
					androidHttpTransport.call(SOAP_NAMESPACE+"/"+SOAP_METHOD,
							soapEnvelope,headers);
				}
			// Parsed body of the reply.
			Object resultObject = soapEnvelope.bodyIn;
				// Logged as soon as call returns without an exception.
				logs.put("HTTP_Response_Code","200 OK");
			if (resultObject instanceof SoapFault) {
	            SoapFault fault =(SoapFault) resultObject;
	            // Fault text becomes the message of a plain Exception.
	            Exception ex = new Exception(fault.faultstring);
	            if(listener !=null)
	        		listener.onError(ex);
	        } else { 
	            // A body of another type throws ClassCastException, which is reported below.
	            SoapObject rsObject = (SoapObject)resultObject;
				if (rsObject.getPropertyCount() > 0) {
					SoapObject resp =(SoapObject) rsObject.getProperty(0);
					// Returned after finally has delivered the log map.
					return new ProfileCreationResponse(resp);
				}
	        }
		} catch (Exception e) {
			// HttpResponseException messages are stored as the response code.
			if(e instanceof HttpResponseException)
				logs.put("HTTP_Response_Code",e.getMessage());
			else
			{
				logs.put("Exception_Message",e.getMessage());
				logs.put("Exception_Class",e.getClass().getName());
			}
			// The exception is not rethrown; the caller receives null.
			if(listener !=null)
				listener.onError(e);
		}finally{
			if(androidHttpTransport !=null)
			{	
			// Masked, with line breaks and the whitespace between tags removed.
			logs.put("Request",(""+maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			logs.put("Response",(""+maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			}else
			{
				// The transport was never built, so the endpoint is logged instead.
				logs.put("Request","End point is not parsable "+endpoint);
			}
			Date enddate = new Date();
			logs.put("EndDate",DateFormatUtils.format(enddate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
			// Elapsed milliseconds for the whole attempt.
			logs.put("TimeTaken",""+(enddate.getTime()-startdate.getTime()));
			// Called on every path that entered the try.
			if(listener !=null)
				listener.onSuccess(logs);
		}
		// Null after a fault, a caught exception or an empty body.
		return null;
	}




    /**
     * Returns the first child of the response body, or null after a SOAP fault, an exception or an
     * empty body; only faults and exceptions reach onError. The request's upi and reqData
     * must be non-null, or the method throws before anything is sent or logged.
     */
    public ResultResponse registerMobBank(CardAccountRequest cardAccountRequest, List<HeaderProperty> headerList) {
        // Log map for MerchantMobBankRegistration. It reaches onSuccess only once the try block
        // has been entered.
        Map<String, String> logMap = new HashMap<String, String>();
        logMap.put("UPI_TXN_TYPE", "MerchantMobBankRegistration");


        // SoapSerializationEnvelope.VER11 is the VER11 constant inherited from SoapEnvelope, the
        // same value the other operations use.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request;
        request = new SoapObject( "http://com/vellanix/upi", "MerchantMobBankRegistration" );
        new CardAccountRequest();

        // Maps 'req' elements in this namespace to CardAccountRequest through the class literal.
        envelope.addMapping("http://com/vellanix/upi", "req", CardAccountRequest.class);
        request.addProperty("req", cardAccountRequest);
        envelope.setOutputSoapObject(request);
        // Logged before signing, so the transaction id is present in every delivered log map.
        logMap.put("TXNID", cardAccountRequest.upi.txnId);
        // Signed from the envelope as it stands; fields of cardAccountRequest set after this are
        // not part of the signed text.
        cardAccountRequest.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
        // Start of the TimeTaken interval.
        Date start = new Date();
        HttpTransportSE transport = null;
        try {
            // API 16 to 19 split the endpoint into host, port 443 and path. A URL without a path
            // throws here and transport stays null.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&  Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE(endpoint, timeout);
            }
            // Keeps the dumps that the finally block masks and logs.
            transport.debug = true;
            // Absent from the log when transport construction failed.
            logMap.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // The SOAPAction is written out in full here instead of being joined from namespace
            // and operation.
            if(headerList!=null)
                transport.call("http://com/vellanix/upi/MerchantMobBankRegistration", envelope, headerList);
            else
                transport.call("http://com/vellanix/upi/MerchantMobBankRegistration", envelope);

            Object resp = envelope.bodyIn;

            // Fixed text recorded after a normal return from call.
            logMap.put("HTTP_Response_Code", "200 OK");
            if(resp instanceof SoapFault){
                SoapFault fault = (SoapFault) resp;

                Exception ex = new Exception(fault.faultstring);
                if(listener!=null)
                    listener.onError(ex);
                // Returns at once on a fault. finally still runs first, so onSuccess receives the
                // log map before null reaches the caller.
                return null;

            }else {
                SoapObject soapResult = (SoapObject) resp;
                // An empty body leads to the null return at the end.
                if(soapResult.getPropertyCount()>0) {
                    SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
                    // The log map is delivered before this value returns.
                    return new ResultResponse(soapResponse);
                }
            }
        }catch(Exception ex){
            // HTTP status failures keep their message as the response code; other failures log
            // message and class.
            if(ex instanceof HttpResponseException){
                logMap.put("HTTP_Response_Code", ex.getMessage());
            }else{
                logMap.put("Exception_Message", ex.getMessage());
                logMap.put("Exception_Class", ex.getClass().getName());
            }
            // Reported only; nothing is rethrown.
            if(listener!=null)
                listener.onError(ex);
        }finally {
            if(transport!=null) {
                // Masked and reduced to a single line.
                logMap.put("Request", (""+maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logMap.put("Response", (""+maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }else{
                // Used when the transport could not be built, for example when extractPath found
                // no path.
                logMap.put("Request", "End point is not parsable "+endpoint);

            }
            Date end = new Date();
            logMap.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Milliseconds since start.
            logMap.put("TimeTaken", ""+(end.getTime()-start.getTime()));
            // Runs for success and failure alike.
            if(listener!=null)
                listener.onSuccess(logMap);

        }
        // Reached after a caught exception or an empty body; the fault case returned above.
        return null;
    }
    /**
     * Calls MerchantListPendingApproval with an UpiPayerRequest and wraps the reply's first child
     * as PenTxnResponse. Its flow matches registerMobBank, including the early return on a fault.
     */
    public PenTxnResponse listPendingApprovals(UpiPayerRequest upiPayerRequest, List<HeaderProperty> headerList) {
        Map<String, String> logMap = new HashMap<String, String>();
        logMap.put("UPI_TXN_TYPE", "MerchantListPendingApproval");


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request;
        request = new SoapObject( "http://com/vellanix/upi", "MerchantListPendingApproval" );
        new UpiPayerRequest();

        // Class literal mapping for the 'req' element.
        envelope.addMapping("http://com/vellanix/upi", "req", UpiPayerRequest.class);
        request.addProperty("req", upiPayerRequest);
        envelope.setOutputSoapObject(request);
        // A null upiPayerRequest.upi throws here, before the try, with no callback.
        logMap.put("TXNID", upiPayerRequest.upi.txnId);
        // Signs the envelope as serialized now and stores the result in reqData.data.
        upiPayerRequest.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
        Date start = new Date();
        HttpTransportSE transport = null;
        try {
            // SoapTransport for API 16 to 19, HttpTransportSE otherwise.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&  Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE(endpoint, timeout);
            }
            transport.debug = true;
            logMap.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Extra HTTP headers are sent only when the list is non-null.
            if(headerList!=null)
                transport.call("http://com/vellanix/upi/MerchantListPendingApproval", envelope, headerList);
            else
                transport.call("http://com/vellanix/upi/MerchantListPendingApproval", envelope);

            Object resp = envelope.bodyIn;

            // Fixed text, recorded once call returns.
            logMap.put("HTTP_Response_Code", "200 OK");
            if(resp instanceof SoapFault){
                SoapFault fault = (SoapFault) resp;

                Exception ex = new Exception(fault.faultstring);
                if(listener!=null)
                    listener.onError(ex);
                // Early return; finally still delivers the log map first.
                return null;

            }else {
                SoapObject soapResult = (SoapObject) resp;
                // Zero properties gives a null result without onError.
                if(soapResult.getPropertyCount()>0) {
                    SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
                    return new PenTxnResponse(soapResponse);
                }
            }
        }catch(Exception ex){
            // Separates HTTP status errors from other exceptions.
            if(ex instanceof HttpResponseException){
                logMap.put("HTTP_Response_Code", ex.getMessage());
            }else{
                logMap.put("Exception_Message", ex.getMessage());
                logMap.put("Exception_Class", ex.getClass().getName());
            }
            if(listener!=null)
                listener.onError(ex);
        }finally {
            if(transport!=null) {
                // The masked reply dump, flattened to one line.
                logMap.put("Request", (""+maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logMap.put("Response", (""+maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }else{
                // No transport means no dumps, so the endpoint is logged.
                logMap.put("Request", "End point is not parsable "+endpoint);

            }
            Date end = new Date();
            logMap.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds for the call.
            logMap.put("TimeTaken", ""+(end.getTime()-start.getTime()));
            if(listener!=null)
                listener.onSuccess(logMap);

        }
        // Reached after a caught exception or an empty body.
        return null;
    }
    /**
     * Calls MerchantValidateVPA with a ValidateVpaRequest and returns the reply's first child as
     * VerifiedNameResponse, following the same steps as registerMobBank.
     */
    public VerifiedNameResponse validateVpa(ValidateVpaRequest verificationRequest, List<HeaderProperty> headerList) {
        Map<String, String> logMap = new HashMap<String, String>();
        logMap.put("UPI_TXN_TYPE", "MerchantValidateVPA");


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request;
        request = new SoapObject( "http://com/vellanix/upi", "MerchantValidateVPA" );
        new ValidateVpaRequest();

        // Maps 'req' elements to ValidateVpaRequest.
        envelope.addMapping("http://com/vellanix/upi", "req", ValidateVpaRequest.class);
        request.addProperty("req", verificationRequest);
        envelope.setOutputSoapObject(request);
        // Dereferenced outside the try; a null upi throws to the caller.
        logMap.put("TXNID", verificationRequest.upi.txnId);
        // The signature is computed from the envelope before reqData.data is set.
        verificationRequest.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
        Date start = new Date();
        HttpTransportSE transport = null;
        try {
            // API 16 to 19 take the dedicated transport built from the parsed endpoint.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&  Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE(endpoint, timeout);
            }
            transport.debug = true;
            logMap.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Headers are optional.
            if(headerList!=null)
                transport.call("http://com/vellanix/upi/MerchantValidateVPA", envelope, headerList);
            else
                transport.call("http://com/vellanix/upi/MerchantValidateVPA", envelope);

            Object resp = envelope.bodyIn;

            // Recorded once call returns.
            logMap.put("HTTP_Response_Code", "200 OK");
            if(resp instanceof SoapFault){
                SoapFault fault = (SoapFault) resp;

                Exception ex = new Exception(fault.faultstring);
                if(listener!=null)
                    listener.onError(ex);
                // Returns null straight away on a fault, after finally has run.
                return null;

            }else {
                SoapObject soapResult = (SoapObject) resp;
                // An empty body yields null with no onError.
                if(soapResult.getPropertyCount()>0) {
                    SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
                    return new VerifiedNameResponse(soapResponse);
                }
            }
        }catch(Exception ex){
            // HTTP status errors keep their message as the code.
            if(ex instanceof HttpResponseException){
                logMap.put("HTTP_Response_Code", ex.getMessage());
            }else{
                logMap.put("Exception_Message", ex.getMessage());
                logMap.put("Exception_Class", ex.getClass().getName());
            }
            if(listener!=null)
                listener.onError(ex);
        }finally {
            if(transport!=null) {
                // A returned name is masked in the log because PayeeName and PayerName are on the
                // masked element list.
                logMap.put("Request", (""+maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logMap.put("Response", (""+maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }else{
                // Logged when the transport was never built.
                logMap.put("Request", "End point is not parsable "+endpoint);

            }
            Date end = new Date();
            logMap.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            logMap.put("TimeTaken", ""+(end.getTime()-start.getTime()));
            // Delivered whether the call succeeded or not.
            if(listener!=null)
                listener.onSuccess(logMap);

        }
        // Reached after a caught exception or an empty body.
        return null;
    }



    /**
     * Calls MerchantRegisterFeedback with a TxnStatusRequest and returns the reply's first child
     * as ComplaintResponse. The result is kept in res and returned after the finally block rather
     * than from inside the try.
     */
    public ComplaintResponse sendRegisterFeedback(TxnStatusRequest request, List<HeaderProperty> headers) {
        // The log map is typed Map<String, Object> here, though every value stored in it is a
        // String.
        Map<String, Object> raw_message_values = new HashMap<String, Object>();
        raw_message_values.put("UPI_TXN_TYPE","MerchantRegisterFeedback");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://com/vellanix/upi", "MerchantRegisterFeedback");
        TxnStatusRequest marshal = new TxnStatusRequest();
        // marshal only provides TxnStatusRequest's class for the mapping.
        envelope.addMapping("http://com/vellanix/upi","req",marshal.getClass());
        soapReq.addProperty("req", request );

        envelope.setOutputSoapObject(soapReq);

        // request.upi here and request.reqData below are read before the try, so a null there
        // throws to the caller with no listener callback.
        raw_message_values.put("TXNID", request.upi.txnId);
        // The serialized XML is kept in s only to pass it to the signer.
        String s = SoapXmlWriter.toXml(envelope);
        request.reqData.data = MessageSigner.buildSignedRequest(s);
        HttpTransportSE transport = null;
        // Stays null unless a reply that is not a fault arrives with at least one property.
        ComplaintResponse res = null;
        // TimeTaken is measured from here.
        Date start = new Date();
        try {
            // Android 4.1 - 4.4 use the custom transport built from host, port and path
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            else
                transport = new HttpTransportSE(endpoint, timeout);
            // Turns on the dumps that are logged in finally.
            transport.debug = true;
            raw_message_values.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Extra headers go out only when the list is non-null.
            if(headers != null)
                transport.call("http://com/vellanix/upi/MerchantRegisterFeedback", envelope, headers);
            else
                transport.call("http://com/vellanix/upi/MerchantRegisterFeedback", envelope);
            Object response = envelope.bodyIn;
            // Fixed text, set once call returns normally.
            raw_message_values.put("HTTP_Response_Code", "200 OK");
            if(response instanceof SoapFault){
                SoapFault fault = (SoapFault)response;
                // Only faultstring reaches the listener.
                Exception ex = new Exception(fault.faultstring);
                if(listener != null)
                    listener.onError(ex);
            }
            else {
                // A reply of another type throws ClassCastException, which the catch reports.
                SoapObject results = (SoapObject) response;
                if (results.getPropertyCount() > 0) {
                    SoapObject soapResponse = (SoapObject)results.getProperty(0);
                    // Assigned rather than returned, so control passes through finally to the
                    // return at the end.
                    res = new ComplaintResponse(soapResponse);
                }
            }
        } catch (Exception ex) {
            // HttpResponseException messages become the response code.
            if(ex instanceof HttpResponseException){
                raw_message_values.put("HTTP_Response_Code", ex.getMessage());
            }
            else {
                raw_message_values.put("Exception_Message", ex.getMessage());
                raw_message_values.put("Exception_Class", ex.getClass().getName());
            }
            // The exception is reported, not rethrown.
            if(listener != null)
                listener.onError(ex);
        }
        finally {
            if (transport != null) {
                // Masked and flattened request dump.
                raw_message_values.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                raw_message_values.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // The transport was never created.
                raw_message_values.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            raw_message_values.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds from start.
            raw_message_values.put("TimeTaken", "" + (end.getTime() - start.getTime()));
            // Delivered on every path through the try.
            if (listener != null)
                listener.onSuccess(raw_message_values);
        }
        // Either the ComplaintResponse or null, after the log map has been delivered.
        return res;
    }
    /**
     * Calls MerchantAccountPreference with an AccountPreferenceRequest and returns the reply's
     * first child as BasicResponse2, using the same result-variable flow as sendRegisterFeedback.
     */
    public BasicResponse2 getAccountPreference(AccountPreferenceRequest request, List<HeaderProperty> headers) {
        Map<String, Object> raw_message_values = new HashMap<String, Object>();
        raw_message_values.put("UPI_TXN_TYPE","MerchantAccountPreference");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://com/vellanix/upi", "MerchantAccountPreference");
        AccountPreferenceRequest marshal = new AccountPreferenceRequest();
        // Maps 'req' elements to AccountPreferenceRequest through marshal's class.
        envelope.addMapping("http://com/vellanix/upi","req",marshal.getClass());
        soapReq.addProperty("req", request );

        envelope.setOutputSoapObject(soapReq);

        // A null request.upi throws here, outside the try.
        raw_message_values.put("TXNID", request.upi.txnId);
        String s = SoapXmlWriter.toXml(envelope);
        // The signed text covers the envelope as serialized on the line above.
        request.reqData.data = MessageSigner.buildSignedRequest(s);
        HttpTransportSE transport = null;
        // Null until a non-empty reply that is not a fault arrives.
        BasicResponse2 res = null;
        Date start = new Date();
        try {
            // Android 4.1 - 4.4 use the custom transport built from host, port and path
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            else
                transport = new HttpTransportSE(endpoint, timeout);
            // Needed for the request and response dumps.
            transport.debug = true;
            raw_message_values.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Chooses the call with or without extra headers.
            if(headers != null)
                transport.call("http://com/vellanix/upi/MerchantAccountPreference", envelope, headers);
            else
                transport.call("http://com/vellanix/upi/MerchantAccountPreference", envelope);
            Object response = envelope.bodyIn;
            // Recorded only when call does not throw.
            raw_message_values.put("HTTP_Response_Code", "200 OK");
            if(response instanceof SoapFault){
                SoapFault fault = (SoapFault)response;
                // Only the fault string is passed on.
                Exception ex = new Exception(fault.faultstring);
                if(listener != null)
                    listener.onError(ex);
            }
            else {
                SoapObject results = (SoapObject) response;
                // Zero properties leaves res null without onError.
                if (results.getPropertyCount() > 0) {
                    SoapObject soapResponse = (SoapObject)results.getProperty(0);
                    // Held until after finally, then returned.
                    res = new BasicResponse2(soapResponse);
                }
            }
        } catch (Exception ex) {
            // HTTP status errors are logged as the response code.
            if(ex instanceof HttpResponseException){
                raw_message_values.put("HTTP_Response_Code", ex.getMessage());
            }
            else {
                raw_message_values.put("Exception_Message", ex.getMessage());
                raw_message_values.put("Exception_Class", ex.getClass().getName());
            }
            if(listener != null)
                listener.onError(ex);
        }
        finally {
            if (transport != null) {
                // Masked and flattened reply dump.
                raw_message_values.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                raw_message_values.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // Logged instead of dumps when construction failed.
                raw_message_values.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            raw_message_values.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            raw_message_values.put("TimeTaken", "" + (end.getTime() - start.getTime()));
            if (listener != null)
                listener.onSuccess(raw_message_values);
        }
        // BasicResponse2 or null, returned after the log map was delivered.
        return res;
    }
    /**
     * Calls MerchantViewRegProfile with a PayerRequest and returns the reply's first child as
     * KycResponse, with the same flow as sendRegisterFeedback.
     */
    public KycResponse getRegProfile (PayerRequest request, List<HeaderProperty> headers) {
        Map<String, Object> raw_message_values = new HashMap<String, Object>();
        raw_message_values.put("UPI_TXN_TYPE","MerchantViewRegProfile");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://com/vellanix/upi", "MerchantViewRegProfile");
        PayerRequest marshal = new PayerRequest();
        // Maps 'req' elements to PayerRequest.
        envelope.addMapping("http://com/vellanix/upi","req",marshal.getClass());
        soapReq.addProperty("req", request );
        envelope.setOutputSoapObject(soapReq);

        // Dereferenced before the try, so a null upi throws to the caller with no callback.
        raw_message_values.put("TXNID", request.upi.txnId);
        String s = SoapXmlWriter.toXml(envelope);
        // Signed from the envelope serialized on the line above.
        request.reqData.data = MessageSigner.buildSignedRequest(s);
        HttpTransportSE transport = null;
        // Set only when a non-empty reply that is not a fault arrives.
        KycResponse res = null;
        Date start = new Date();
        try {
            // Android 4.1 - 4.4 use the custom transport built from host, port and path
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            else
                transport = new HttpTransportSE(endpoint, timeout);
            // Keeps the dumps for the log.
            transport.debug = true;
            raw_message_values.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Extra headers are sent only when the list is non-null.
            if(headers != null)
                transport.call("http://com/vellanix/upi/MerchantViewRegProfile", envelope, headers);
            else
                transport.call("http://com/vellanix/upi/MerchantViewRegProfile", envelope);
            Object response = envelope.bodyIn;
            // Written whenever call returns without throwing.
            raw_message_values.put("HTTP_Response_Code", "200 OK");
            if(response instanceof SoapFault){
                SoapFault fault = (SoapFault)response;
                // A plain Exception that carries only the fault string.
                Exception ex = new Exception(fault.faultstring);
                if(listener != null)
                    listener.onError(ex);
            }
            else {
                SoapObject results = (SoapObject) response;
                // An empty body leaves res null.
                if (results.getPropertyCount() > 0) {
                    SoapObject soapResponse = (SoapObject)results.getProperty(0);
                    // Returned after the finally block.
                    res = new KycResponse(soapResponse);
                }
            }
        } catch (Exception ex) {
            // HttpResponseException messages stand in for the response code.
            if(ex instanceof HttpResponseException){
                raw_message_values.put("HTTP_Response_Code", ex.getMessage());
            }
            else {
                raw_message_values.put("Exception_Message", ex.getMessage());
                raw_message_values.put("Exception_Class", ex.getClass().getName());
            }
            if(listener != null)
                listener.onError(ex);
        }
        finally {
            if (transport != null) {
                // Masked and flattened request dump.
                raw_message_values.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                raw_message_values.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // this.endpoint names the same field as endpoint elsewhere; the value logged is
                // whatever it holds when finally runs.
                raw_message_values.put("Request", "End point is not parsable " + this.endpoint);
            }
            Date end = new Date();
            raw_message_values.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            raw_message_values.put("TimeTaken", "" + (end.getTime() - start.getTime()));
            if (listener != null)
                listener.onSuccess(raw_message_values);
        }
        // KycResponse or null.
        return res;
    }



    /**
     * Calls MerchantRegisterAcc with a RegisterAccRequest and returns the reply's first child as
     * StatusResponse. result is set inside the try and returned after finally.
     */
    public StatusResponse registerAccount (RegisterAccRequest request, List<HeaderProperty> headers) {
        StatusResponse result = null;
        // Log map passed to onSuccess at the end.
        Map<String, String> mLog = new HashMap<>();

        mLog.put("UPI_TXN_TYPE", "MerchantRegisterAcc");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject soapRequest = new SoapObject("http://merchant.example/upi", "MerchantRegisterAcc");

        new RegisterAccRequest();
        // Class literal mapping; the namespace matches the operation element and the SOAPAction
        // below.
        envelope.addMapping("http://merchant.example/upi", "req", RegisterAccRequest.class);
        soapRequest.addProperty("req", request);

        envelope.setOutputSoapObject(soapRequest);

        // A null request.upi throws here, before the try.
        mLog.put("TXNID", request.upi.txnId);

        String xml = SoapXmlWriter.toXml(envelope);
        // The signed text covers the XML serialized on the line above.
        request.reqData.data = MessageSigner.buildSignedRequest (xml);

        HttpTransportSE transport = null;
        // Start of TimeTaken.
        Date start = new Date();
        try {
            // API levels 16 to 19 go through the custom transport
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT){
                // API 16 to 19 take the dedicated transport. An endpoint with no path throws here
                // and is caught below.
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE (endpoint, timeout);
            }
            // Required for requestDump and responseDump.
            transport.debug = true;

            // Missing from the log when the transport could not be built.
            mLog.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Headers are sent only when supplied.
            if (headers != null) {
                transport.call("http://merchant.example/upi/MerchantRegisterAcc", envelope, headers);
            } else {
                transport.call("http://merchant.example/upi/MerchantRegisterAcc", envelope);
            }

            Object response = envelope.bodyIn;

            // Fixed text once call returns.
            mLog.put("HTTP_Response_Code", "200 OK");
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                String text = fault.faultstring;

                // Only faultstring is carried into the exception.
                Exception _exception = new Exception(text);
                if (listener != null) {
                    listener.onError(_exception);
                }
            } else {
                SoapObject all = (SoapObject) response;
                // Zero properties leaves result null without onError.
                if (all.getPropertyCount()>0) {
                    SoapObject body = (SoapObject) all.getProperty(0);
                    // Held until after finally.
                    result = new StatusResponse(body);
                }
            }
        } catch (Exception e) {
            // HTTP status errors versus all other exceptions.
            if (e instanceof HttpResponseException) {
                mLog.put("HTTP_Response_Code", e.getMessage());
            } else {
                mLog.put("Exception_Message", e.getMessage());
                mLog.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (transport != null) {
                // Masked and flattened request dump.
                mLog.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
                mLog.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
            }else {
                // No transport was created, so the endpoint is logged instead.
                mLog.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            mLog.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            mLog.put("TimeTaken", ""+(end.getTime()-start.getTime()));

            // Delivered on success and failure alike.
            if (listener != null) {
                listener.onSuccess(mLog);
            }
        }
        // StatusResponse or null.
        return result;
    }

    /**
     * Calls MerchantListBankAcc with an UpiRequest and returns the reply's first child as
     * AccountListResponse, following registerAccount step for step.
     */
    public AccountListResponse listBankAccounts (UpiRequest request, List<HeaderProperty> headers) {
        AccountListResponse result = null;
        Map<String, String> mLog = new HashMap<>();

        mLog.put("UPI_TXN_TYPE", "MerchantListBankAcc");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject soapRequest = new SoapObject("http://merchant.example/upi", "MerchantListBankAcc");

        new UpiRequest();
        // Maps 'req' elements to UpiRequest.
        envelope.addMapping("http://merchant.example/upi", "req", UpiRequest.class);
        soapRequest.addProperty("req", request);

        envelope.setOutputSoapObject(soapRequest);

        // Dereferenced outside the try; a null upi throws to the caller.
        mLog.put("TXNID", request.upi.txnId);

        String xml = SoapXmlWriter.toXml(envelope);
        // Signed from the envelope as serialized above.
        request.reqData.data = MessageSigner.buildSignedRequest (xml);

        HttpTransportSE transport = null;
        // TimeTaken starts here.
        Date start = new Date();
        try {
            // API levels 16 to 19 go through the custom transport
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT){
                // SoapTransport for API 16 to 19, built from host, port 443 and path.
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE (endpoint, timeout);
            }
            // Keeps the dumps for the log.
            transport.debug = true;

            mLog.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Optional extra headers.
            if (headers != null) {
                transport.call("http://merchant.example/upi/MerchantListBankAcc", envelope, headers);
            } else {
                transport.call("http://merchant.example/upi/MerchantListBankAcc", envelope);
            }

            Object response = envelope.bodyIn;

            // Set only when call returns normally.
            mLog.put("HTTP_Response_Code", "200 OK");
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                String text = fault.faultstring;

                // The fault reaches the listener as its fault string only.
                Exception _exception = new Exception(text);
                if (listener != null) {
                    listener.onError(_exception);
                }
            } else {
                SoapObject all = (SoapObject) response;
                // An empty body gives null.
                if (all.getPropertyCount()>0) {
                    SoapObject body = (SoapObject) all.getProperty(0);
                    // Returned after finally.
                    result = new AccountListResponse(body);
                }
            }
        } catch (Exception e) {
            // HttpResponseException messages are logged as the code.
            if (e instanceof HttpResponseException) {
                mLog.put("HTTP_Response_Code", e.getMessage());
            } else {
                mLog.put("Exception_Message", e.getMessage());
                mLog.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (transport != null) {
                // Account numbers in the listed account elements are masked only when their
                // content is all digits.
                mLog.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
                mLog.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
            }else {
                // Logged when construction failed.
                mLog.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            mLog.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            mLog.put("TimeTaken", ""+(end.getTime()-start.getTime()));

            // Runs after errors as well.
            if (listener != null) {
                listener.onSuccess(mLog);
            }
        }
        // AccountListResponse or null.
        return result;
    }

    /**
     * Calls MerchantRemoveRegVirAddr with a RemoveRegVirAddrRequest and returns
     * RemoveRegVirAddrResponse, with registerAccount's flow.
     */
    public RemoveRegVirAddrResponse removeRegVirAddr (RemoveRegVirAddrRequest request, List<HeaderProperty> headers) {
        RemoveRegVirAddrResponse result = null;
        Map<String, String> mLog = new HashMap<>();

        mLog.put("UPI_TXN_TYPE", "MerchantRemoveRegVirAddr");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject soapRequest = new SoapObject("http://merchant.example/upi", "MerchantRemoveRegVirAddr");

        new RemoveRegVirAddrRequest();
        // Class literal mapping for the 'req' element.
        envelope.addMapping("http://merchant.example/upi", "req", RemoveRegVirAddrRequest.class);
        soapRequest.addProperty("req", request);

        envelope.setOutputSoapObject(soapRequest);

        // A null request.upi throws here, outside the try.
        mLog.put("TXNID", request.upi.txnId);

        String xml = SoapXmlWriter.toXml(envelope);
        // Signature over the XML serialized just above.
        request.reqData.data = MessageSigner.buildSignedRequest (xml);

        HttpTransportSE transport = null;
        // Start of TimeTaken.
        Date start = new Date();
        try {
            // API levels 16 to 19 go through the custom transport
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT){
                // API 16 to 19 split the endpoint for the dedicated transport.
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE (endpoint, timeout);
            }
            // Needed for the logged dumps.
            transport.debug = true;

            mLog.put("StartDate", DateFormatUtils.format(start, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Headers are sent only when supplied.
            if (headers != null) {
                transport.call("http://merchant.example/upi/MerchantRemoveRegVirAddr", envelope, headers);
            } else {
                transport.call("http://merchant.example/upi/MerchantRemoveRegVirAddr", envelope);
            }

            Object response = envelope.bodyIn;

            // Fixed text after a normal return from call.
            mLog.put("HTTP_Response_Code", "200 OK");
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                String text = fault.faultstring;

                // Only the fault string is carried.
                Exception _exception = new Exception(text);
                if (listener != null) {
                    listener.onError(_exception);
                }
            } else {
                SoapObject all = (SoapObject) response;
                // Zero properties leaves result null.
                if (all.getPropertyCount()>0) {
                    SoapObject body = (SoapObject) all.getProperty(0);
                    // Returned after finally.
                    result = new RemoveRegVirAddrResponse(body);
                }
            }
        } catch (Exception e) {
            // HTTP status errors keep their message as the code.
            if (e instanceof HttpResponseException) {
                mLog.put("HTTP_Response_Code", e.getMessage());
            } else {
                mLog.put("Exception_Message", e.getMessage());
                mLog.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (transport != null) {
                // Masked and flattened request dump.
                mLog.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
                mLog.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
            }else {
                // No transport, so the endpoint is logged.
                mLog.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            mLog.put("EndDate", DateFormatUtils.format(end, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            mLog.put("TimeTaken", ""+(end.getTime()-start.getTime()));

            // Delivered on every path through the try.
            if (listener != null) {
                listener.onSuccess(mLog);
            }
        }
        // RemoveRegVirAddrResponse or null.
        return result;
    }


    /**
     * Calls MerchantListPublicKeys with a CredentialRequest and returns the reply's first child as
     * KeyListResponse, or null after a fault, a caught exception or an empty body.
     */
    public KeyListResponse listMerchantPublicKeys(CredentialRequest merchantListRequest, List<HeaderProperty> reqHeaders) {
        // Stays null unless a reply that is not a fault arrives with content.
        KeyListResponse response = null;

        // Log map passed to onSuccess.
        Map<String, String> logData = new HashMap<String, String>();
        logData.put("UPI_TXN_TYPE", "MerchantListPublicKeys");

        SoapObject bs;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;


        // bs is the operation element; the caller's request goes inside it as 'req'.
        bs = new SoapObject("http://upi-sdk.example/upi", "MerchantListPublicKeys");
        // This is created only for its class, which maps "req" elements in this namespace to
        // CredentialRequest.
        CredentialRequest parameter = new CredentialRequest();

        //Mapping
        envelope.addMapping("http://upi-sdk.example/upi", "req", parameter.getClass());

        //Provide input parameters
        bs.addProperty("req", merchantListRequest);

        envelope.setOutputSoapObject(bs);
        // A null upi throws here, before the try, with no callback.
        logData.put("TXNID", merchantListRequest.upi.txnId);

        // Fill the request data from the serialized envelope
        merchantListRequest.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));

        // Start of TimeTaken.
        Date startDate = new Date();
        HttpTransportSE httpTransport = null;
        try {
            // Android 4.1 to 4.4 use the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // API 16 to 19 build SoapTransport from host, port 443 and path.
                httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransport = new HttpTransportSE(endpoint, timeout);
            }

            // Keeps the dumps for the log.
            httpTransport.debug = true;
            logData.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Headers are sent only when the list is non-null.
            if (reqHeaders != null)
                httpTransport.call("http://upi-sdk.example/upi/MerchantListPublicKeys", envelope, reqHeaders);
            else
                httpTransport.call("http://upi-sdk.example/upi/MerchantListPublicKeys", envelope);

            Object retObj = envelope.bodyIn;
            // Set once call returns without throwing.
            logData.put("HTTP_Response_Code", "200 OK");
            // org.ksoap2.SoapFault is the same SoapFault class imported above, written with its
            // full name.
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                // The listener receives only faultstring.
                java.lang.Exception ex = new Exception(fault.faultstring);
                if (listener != null)
                    listener.onError(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                // An empty body leaves response null without onError.
                if (result.getPropertyCount() > 0) {
                    SoapObject spObjResponse = (SoapObject) result.getProperty(0);
                    // Returned after finally.
                    response = new KeyListResponse(spObjResponse);
                }
            }
        } catch (Exception e) {
            // HTTP status errors versus other exceptions.
            if (e instanceof HttpResponseException) {
                logData.put("HTTP_Response_Code", e.getMessage());
            } else {
                logData.put("Exception_Message", e.getMessage());
                logData.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null)
                listener.onError(e);
        } finally {
            if (httpTransport != null) {
                logData.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                // Key material such as KeyValue, Modulus and RespListKeys is masked before the
                // reply dump is logged.
                logData.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // Logged when the transport was never built.
                logData.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            logData.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            logData.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            // Delivered after success and failure alike.
            if (listener != null)
                listener.onSuccess(logData);
        }

        // KeyListResponse or null.
        return response;
    }

    /**
     * Calls MerchantChangePin with a ChangePinRequest and returns ChangePinResponse; the steps
     * match listMerchantPublicKeys.
     */
    public ChangePinResponse changeMerchantPin(ChangePinRequest changePinRequest, List<HeaderProperty> reqHeaders) {
        ChangePinResponse response = null;

        Map<String, String> logData = new HashMap<String, String>();
        logData.put("UPI_TXN_TYPE", "MerchantChangePin");

        SoapObject bs;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;


        bs = new SoapObject("http://upi-sdk.example/upi", "MerchantChangePin");
        // Only its class is used, for the 'req' mapping.
        ChangePinRequest parameter = new ChangePinRequest();

        //Mapping
        envelope.addMapping("http://upi-sdk.example/upi", "req", parameter.getClass());

        //Provide input parameters
        bs.addProperty("req", changePinRequest);

        envelope.setOutputSoapObject(bs);
        // A null upi throws here, before the try.
        logData.put("TXNID", changePinRequest.upi.txnId);

        // Fill the request data from the serialized envelope
        changePinRequest.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));

        // Start of TimeTaken.
        Date startDate = new Date();
        HttpTransportSE httpTransport = null;
        try {
            // Android 4.1 to 4.4 use the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // Dedicated transport for API 16 to 19.
                httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransport = new HttpTransportSE(endpoint, timeout);
            }

            // Required for the dumps logged below.
            httpTransport.debug = true;
            logData.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Optional extra headers.
            if (reqHeaders != null)
                httpTransport.call("http://upi-sdk.example/upi/MerchantChangePin", envelope, reqHeaders);
            else
                httpTransport.call("http://upi-sdk.example/upi/MerchantChangePin", envelope);

            Object retObj = envelope.bodyIn;
            // Fixed text after a normal return.
            logData.put("HTTP_Response_Code", "200 OK");
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                // Fault string only.
                java.lang.Exception ex = new Exception(fault.faultstring);
                if (listener != null)
                    listener.onError(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                // Zero properties leaves response null.
                if (result.getPropertyCount() > 0) {
                    SoapObject spObjResponse = (SoapObject) result.getProperty(0);
                    // Returned after finally.
                    response = new ChangePinResponse(spObjResponse);
                }
            }
        } catch (Exception e) {
            // HTTP status errors are logged as the code.
            if (e instanceof HttpResponseException) {
                logData.put("HTTP_Response_Code", e.getMessage());
            } else {
                logData.put("Exception_Message", e.getMessage());
                logData.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null)
                listener.onError(e);
        } finally {
            if (httpTransport != null) {
                // Pin, OldPin, NewPin, CredData and OTP elements are masked whatever their
                // content, so PIN data stays out of the logged request text.
                logData.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logData.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // The transport was never created.
                logData.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            logData.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            logData.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            // Runs after errors too.
            if (listener != null)
                listener.onSuccess(logData);
        }

        // ChangePinResponse or null.
        return response;
    }

    /**
     * Calls MerchantUpdateRegProfile with an UpdateRegProfileRequest and returns BasicResponse2,
     * the same result type as getAccountPreference.
     */
    public BasicResponse2 updateMerchantRegProfile(UpdateRegProfileRequest req, List<HeaderProperty> reqHeaders) {
        BasicResponse2 response = null;

        Map<String, String> logData = new HashMap<String, String>();
        logData.put("UPI_TXN_TYPE", "MerchantUpdateRegProfile");

        SoapObject bs;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;


        bs = new SoapObject("http://upi-sdk.example/upi", "MerchantUpdateRegProfile");
        // Provides UpdateRegProfileRequest's class for the mapping.
        UpdateRegProfileRequest parameter = new UpdateRegProfileRequest();

        //Mapping
        envelope.addMapping("http://upi-sdk.example/upi", "req", parameter.getClass());

        //Provide input parameters
        bs.addProperty("req", req);

        envelope.setOutputSoapObject(bs);
        // A null req.upi throws here, outside the try.
        logData.put("TXNID", req.upi.txnId);

        // Fill the request data from the serialized envelope
        req.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));

        // Start of TimeTaken.
        Date startDate = new Date();
        HttpTransportSE httpTransport = null;
        try {
            // Android 4.1 to 4.4 use the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // API 16 to 19 split the endpoint into host, port 443 and path.
                httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransport = new HttpTransportSE(endpoint, timeout);
            }

            // Keeps the dumps.
            httpTransport.debug = true;
            logData.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Headers only when supplied.
            if (reqHeaders != null)
                httpTransport.call("http://upi-sdk.example/upi/MerchantUpdateRegProfile", envelope, reqHeaders);
            else
                httpTransport.call("http://upi-sdk.example/upi/MerchantUpdateRegProfile", envelope);

            Object retObj = envelope.bodyIn;
            // Set once call returns normally.
            logData.put("HTTP_Response_Code", "200 OK");
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                // Only faultstring reaches the listener.
                java.lang.Exception ex = new Exception(fault.faultstring);
                if (listener != null)
                    listener.onError(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                // An empty body gives null.
                if (result.getPropertyCount() > 0) {
                    SoapObject spObjResponse = (SoapObject) result.getProperty(0);
                    // Returned after finally.
                    response = new BasicResponse2(spObjResponse);
                }
            }
        } catch (Exception e) {
            // HTTP status errors versus all others.
            if (e instanceof HttpResponseException) {
                logData.put("HTTP_Response_Code", e.getMessage());
            } else {
                logData.put("Exception_Message", e.getMessage());
                logData.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null)
                listener.onError(e);
        } finally {
            if (httpTransport != null) {
                // Masked and flattened request dump.
                logData.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logData.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // Logged when construction failed.
                logData.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            logData.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            logData.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            // Delivered on every path through the try.
            if (listener != null)
                listener.onSuccess(logData);
        }

        // BasicResponse2 or null.
        return response;
    }


  //HTTP timeout passed to the transport
  //Service url
  //Receives errors and the collected request log

  public AlternateAddressResponse generateVirAddr(MandateLimit uPIAppCall, List<HeaderProperty> headerList) {
    // Calls MerchantGenerateVirAddr with a MandateLimit request and returns the reply's first
    // child as AlternateAddressResponse from inside the try, or null otherwise. The log map is a
    // raw Map, so its keys and values are not type-checked.
    java.util.Map arg = new HashMap();
    arg.put("UPI_TXN_TYPE", "MerchantGenerateVirAddr");
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    // Operation element in this method's namespace; the SOAPAction below uses the same namespace.
    SoapObject request = new SoapObject("http://upi.example/upi", "MerchantGenerateVirAddr");
    MandateLimit reqCall = new MandateLimit();
    reqCall = uPIAppCall;
    // Class literal for the 'req' mapping.
    Class cls = MandateLimit.class;
    envelope.addMapping("http://upi.example/upi", "req", cls);
    request.addProperty("req", reqCall);
    envelope.setOutputSoapObject(request);
    // A null upi throws here, before the try.
    arg.put("TXNID", uPIAppCall.upi.txnId);
    // Signed from the envelope as it stands, then stored in reqData.data.
    String signature = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
    uPIAppCall.reqData.data = signature;
    // Start of TimeTaken.
    Date startDate = new Date();
    HttpTransportSE httpTransport = null;
    try {
      // Android 4.1 to 4.4 use the custom transport
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        // API 16 to 19 use the dedicated transport from the parsed endpoint.
        httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
      } else {
        httpTransport = new HttpTransportSE(endpoint, timeout);
      }
      // Required for requestDump and responseDump.
      httpTransport.debug = true;
      // Absent from the log when construction failed.
      arg.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
      if (headerList != null) {
        // The SOAPAction is the namespace text with the operation name appended.
        httpTransport.call("http://upi.example/upi/" + "MerchantGenerateVirAddr", envelope, headerList);
      } else {
        httpTransport.call("http://upi.example/upi/" + "MerchantGenerateVirAddr", envelope);
      }
      Object response = envelope.bodyIn;
      // Fixed text after a normal return from call.
      arg.put("HTTP_Response_Code", "200 OK");
      if (response instanceof SoapFault) {
        SoapFault fault = (SoapFault) response;
        // Carries only the fault string.
        Exception exception = new Exception(fault.faultstring);
        if (listener != null) {
          listener.onError(exception);
        }
      } else {
        SoapObject soapResult = (SoapObject) response;
        // An empty body leads to the null return at the end.
        if (soapResult.getPropertyCount() > 0) {
          SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
          // finally runs before this value leaves the method.
          return new AlternateAddressResponse(soapResponse);
        }
      }
    } catch (Exception exception) {
      // HTTP status errors keep their message as the code.
      if (exception instanceof HttpResponseException) {
        arg.put("HTTP_Response_Code", exception.getMessage());
      } else {
        arg.put("Exception_Message", exception.getMessage());
        arg.put("Exception_Class", exception.getClass().getName());
      }
      if (listener != null) {
        listener.onError(exception);
      }
    } finally {
      if (httpTransport != null) {
        // Masked and flattened request dump.
        arg.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
        arg.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
      } else {
        // The transport was never built.
        arg.put("Request", "End point is not parsable " + endpoint);
      }
      Date endDate = new Date();
      arg.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
      // Elapsed milliseconds as text.
      arg.put("TimeTaken", ("" + (endDate.getTime() - startDate.getTime())));
      // Delivered after success and failure alike.
      if (listener != null) {
        listener.onSuccess(arg);
      }
    }
    // Reached after a fault, a caught exception or an empty body.
    return null;
  }

  /**
   * Calls MerchantViewRegVirAddr with a PayerRequest and returns VirListResponse, following
   * generateVirAddr's steps.
   */
  public VirListResponse viewRegVirAddr(PayerRequest viewRequest, List<HeaderProperty> headerList) {
    java.util.Map arg = new HashMap();
    arg.put("UPI_TXN_TYPE", "MerchantViewRegVirAddr");
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://upi.example/upi", "MerchantViewRegVirAddr");
    PayerRequest reqCall = new PayerRequest();
    reqCall = viewRequest;
    // Class literal for the mapping.
    Class cls = PayerRequest.class;
    envelope.addMapping("http://upi.example/upi", "req", cls);
    request.addProperty("req", reqCall);
    envelope.setOutputSoapObject(request);
    // A null viewRequest.upi throws here, outside the try.
    arg.put("TXNID", viewRequest.upi.txnId);
    String signature = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
    // The signed envelope text goes into reqData.data.
    viewRequest.reqData.data = signature;
    // Start of TimeTaken.
    Date startDate = new Date();
    HttpTransportSE httpTransport = null;
    try {
      // Android 4.1 to 4.4 use the custom transport
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        // Dedicated transport for API 16 to 19.
        httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
      } else {
        httpTransport = new HttpTransportSE(endpoint, timeout);
      }
      // Keeps the dumps for logging.
      httpTransport.debug = true;
      arg.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
      // Headers only when supplied.
      if (headerList != null) {
        httpTransport.call("http://upi.example/upi/" + "MerchantViewRegVirAddr", envelope, headerList);
      } else {
        httpTransport.call("http://upi.example/upi/" + "MerchantViewRegVirAddr", envelope);
      }
      Object response = envelope.bodyIn;
      // Set once call returns normally.
      arg.put("HTTP_Response_Code", "200 OK");
      if (response instanceof SoapFault) {
        SoapFault fault = (SoapFault) response;
        // Fault string only.
        Exception exception = new Exception(fault.faultstring);
        if (listener != null) {
          listener.onError(exception);
        }
      } else {
        SoapObject soapResult = (SoapObject) response;
        // Zero properties falls through to null.
        if (soapResult.getPropertyCount() > 0) {
          SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
          // The log map is delivered first.
          return new VirListResponse(soapResponse);
        }
      }
    } catch (Exception exception) {
      // HTTP status errors versus others.
      if (exception instanceof HttpResponseException) {
        arg.put("HTTP_Response_Code", exception.getMessage());
      } else {
        arg.put("Exception_Message", exception.getMessage());
        arg.put("Exception_Class", exception.getClass().getName());
      }
      if (listener != null) {
        listener.onError(exception);
      }
    } finally {
      if (httpTransport != null) {
        // Masked and flattened request dump.
        arg.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
        arg.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
      } else {
        // Logged when construction failed.
        arg.put("Request", "End point is not parsable " + endpoint);
      }
      Date endDate = new Date();
      arg.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
      // Elapsed milliseconds.
      arg.put("TimeTaken", ("" + (endDate.getTime() - startDate.getTime())));
      // Runs after errors too.
      if (listener != null) {
        listener.onSuccess(arg);
      }
    }
    // Reached after a fault, a caught exception or an empty body.
    return null;
  }

  /**
   * Calls MerchantCheckRegVirAddr with a CheckRegVirAddrRequest and returns
   * CheckRegVirAddrResponse, following generateVirAddr's steps.
   */
  public CheckRegVirAddrResponse checkRegVirAddr(CheckRegVirAddrRequest checkRequest, List<HeaderProperty> headerList) {
    java.util.Map arg = new HashMap();
    arg.put("UPI_TXN_TYPE", "MerchantCheckRegVirAddr");
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://upi.example/upi", "MerchantCheckRegVirAddr");
    CheckRegVirAddrRequest reqCall = new CheckRegVirAddrRequest();
    reqCall = checkRequest;
    // Class literal for the 'req' mapping.
    Class cls = CheckRegVirAddrRequest.class;
    envelope.addMapping("http://upi.example/upi", "req", cls);
    request.addProperty("req", reqCall);
    envelope.setOutputSoapObject(request);
    // A null upi throws here, before the try.
    arg.put("TXNID", checkRequest.upi.txnId);
    String signature = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
    // Stores the signed envelope text in reqData.data.
    checkRequest.reqData.data = signature;
    Date startDate = new Date();
    HttpTransportSE httpTransport = null;
    try {
      // Android 4.1 to 4.4 use the custom transport
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        // API 16 to 19 take SoapTransport.
        httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
      } else {
        httpTransport = new HttpTransportSE(endpoint, timeout);
      }
      // Required for the logged dumps.
      httpTransport.debug = true;
      arg.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
      // Optional extra headers.
      if (headerList != null) {
        httpTransport.call("http://upi.example/upi/" + "MerchantCheckRegVirAddr", envelope, headerList);
      } else {
        httpTransport.call("http://upi.example/upi/" + "MerchantCheckRegVirAddr", envelope);
      }
      Object response = envelope.bodyIn;
      // Fixed text after a normal return.
      arg.put("HTTP_Response_Code", "200 OK");
      if (response instanceof SoapFault) {
        SoapFault fault = (SoapFault) response;
        // Only faultstring reaches the listener.
        Exception exception = new Exception(fault.faultstring);
        if (listener != null) {
          listener.onError(exception);
        }
      } else {
        SoapObject soapResult = (SoapObject) response;
        // An empty body leads to null.
        if (soapResult.getPropertyCount() > 0) {
          SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
          // Returned after finally has run.
          return new CheckRegVirAddrResponse(soapResponse);
        }
      }
    } catch (Exception exception) {
      // HTTP status errors are logged as the code.
      if (exception instanceof HttpResponseException) {
        arg.put("HTTP_Response_Code", exception.getMessage());
      } else {
        arg.put("Exception_Message", exception.getMessage());
        arg.put("Exception_Class", exception.getClass().getName());
      }
      if (listener != null) {
        listener.onError(exception);
      }
    } finally {
      if (httpTransport != null) {
        // Masked and flattened request dump.
        arg.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
        arg.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
      } else {
        // The transport was never created.
        arg.put("Request", "End point is not parsable " + endpoint);
      }
      Date endDate = new Date();
      arg.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
      // Elapsed milliseconds.
      arg.put("TimeTaken", ("" + (endDate.getTime() - startDate.getTime())));
      // Delivered on every path through the try.
      if (listener != null) {
        listener.onSuccess(arg);
      }
    }
    // Reached after a fault, a caught exception or an empty body.
    return null;
  }




    /**
     * Calls MerchantTxnList with a TxnListRequest and returns the reply's first child as
     * TxnListResponse. Its locals are declared at the top, and the result is returned after
     * finally.
     */
    public TxnListResponse getMerchantTxnList(TxnListRequest txnlistRequest, List<HeaderProperty> headersOut) {
        // Stays null if construction throws, which selects the not-parsable log entry.
        HttpTransportSE httpTransportSE = null;
        Map mtxnDetails = new HashMap();
        mtxnDetails.put("UPI_TXN_TYPE", "MerchantTxnList");
        SoapSerializationEnvelope envelope = null;
        TxnListResponse txnListResponse = null;
        SoapObject response = null;
        SoapFault fault = null;
        Exception ex = null;
        // SOAP 1.1 envelope with implicit types and .NET-style namespacing, as in the other
        // operations.
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://payments.example/upi", "MerchantTxnList");
        TxnListRequest olTxnlist = new TxnListRequest();
        // olTxnlist supplies only the class for the mapping.
        envelope.addMapping("http://payments.example/upi", "req", olTxnlist.getClass());
        request.addProperty("req", txnlistRequest);
        envelope.setOutputSoapObject(request);
        // A null txnlistRequest.upi throws here, outside the try.
        mtxnDetails.put("TXNID", txnlistRequest.upi.txnId);
        // The XML is serialized, signed and then stored in three separate steps.
        String requestStr = SoapXmlWriter.toXml(envelope);
        String signedXml = MessageSigner.buildSignedRequest(requestStr);
        txnlistRequest.reqData.data = signedXml;
        // Start of TimeTaken.
        Date startDate = new Date();
        try {
            // API 16 to 19 go through the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // API 16 to 19 build the dedicated transport from host, port 443 and path.
                httpTransportSE = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransportSE = new HttpTransportSE(endpoint, timeout);
            }
            // Keeps the dumps for the finally block.
            httpTransportSE.debug = true;
            mtxnDetails.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Headers are sent only when supplied.
            if (headersOut != null) {
                httpTransportSE.call("http://payments.example/upi/MerchantTxnList", envelope, headersOut);
            } else {
                httpTransportSE.call("http://payments.example/upi/MerchantTxnList", envelope);
            }
            Object bodyIn = envelope.bodyIn;
            // Set only when call does not throw.
            mtxnDetails.put("HTTP_Response_Code", "200 OK");
            if (bodyIn instanceof SoapFault) {
                fault = (SoapFault) bodyIn;
                // The fault and ex locals only carry the fault into onError.
                ex = new Exception(fault.faultstring);
                if (listener != null) {
                    listener.onError(ex);
                }
            } else {
                response = (SoapObject) bodyIn;
                // Zero properties leaves txnListResponse null.
                if (response.getPropertyCount() > 0) {
                    SoapObject body = (SoapObject) response.getProperty(0);
                    // Held until after finally.
                    txnListResponse = new TxnListResponse(body);
                }
            }

        } catch (Exception e) {
            // HTTP status errors versus all other exceptions.
            if (e instanceof HttpResponseException) {
                mtxnDetails.put("HTTP_Response_Code", e.getMessage());
            } else {
                mtxnDetails.put("Exception_Message", e.getMessage());
                mtxnDetails.put("Exception_Class", e.getClass().getName());
            }

            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (httpTransportSE != null) {
                // The masked dumps are held in req and res first, then each is flattened to one
                // line.
                String req = ("" + maskSensitiveXml(httpTransportSE.requestDump));
                String res = ("" + maskSensitiveXml(httpTransportSE.responseDump));

                mtxnDetails.put("Request", req.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                mtxnDetails.put("Response", res.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // Logged when the transport could not be built.
                mtxnDetails.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            mtxnDetails.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            mtxnDetails.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            // Runs after errors as well.
            if (listener != null) {
                listener.onSuccess(mtxnDetails);
            }
        }
        // TxnListResponse or null.
        return txnListResponse;
    }

    /**
     * Calls MerchantGenerateOtp with a GenerateOtpRequest and returns GenerateOtpResponse, like
     * getMerchantTxnList except for the transport check.
     */
    public GenerateOtpResponse generateOtp(GenerateOtpRequest gnrOTPRequest, List<HeaderProperty> headersOut) {
        HttpTransportSE httpTransportSE = null;
        Map mtxnDetails = new HashMap();
        mtxnDetails.put("UPI_TXN_TYPE", "MerchantGenerateOtp");
        SoapSerializationEnvelope envelope = null;
        GenerateOtpResponse generateOtpResponse = null;
        SoapObject response = null;
        SoapFault fault = null;
        Exception ex = null;
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://payments.example/upi", "MerchantGenerateOtp");
        GenerateOtpRequest gnrOTPRequestName = new GenerateOtpRequest();
        // Class of gnrOTPRequestName for the 'req' mapping.
        envelope.addMapping("http://payments.example/upi", "req", gnrOTPRequestName.getClass());
        request.addProperty("req", gnrOTPRequest);
        envelope.setOutputSoapObject(request);
        // A null upi throws here, before the try.
        mtxnDetails.put("TXNID", gnrOTPRequest.upi.txnId);
        String requestStr = SoapXmlWriter.toXml(envelope);
        String signedXml = MessageSigner.buildSignedRequest(requestStr);
        // Stores the signed envelope text.
        gnrOTPRequest.reqData.data = signedXml;
        // Start of TimeTaken.
        Date startDate = new Date();
        try {
            // API 19 and below go through the dedicated transport
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // This check has no lower bound, so every API level up to 19 takes SoapTransport,
                // including the levels below 16 that the other operations send through
                // HttpTransportSE.
                httpTransportSE = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                // API 20 and above use the full endpoint URL.
                httpTransportSE = new HttpTransportSE(endpoint, timeout);
            }
            // Required for the dumps.
            httpTransportSE.debug = true;
            mtxnDetails.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));

            // Optional extra headers.
            if (headersOut != null) {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateOtp", envelope, headersOut);
            } else {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateOtp", envelope);
            }
            Object bodyIn = envelope.bodyIn;
            // Fixed text after a normal return.
            mtxnDetails.put("HTTP_Response_Code", "200 OK");
            if (bodyIn instanceof SoapFault) {
                fault = (SoapFault) bodyIn;
                // Only faultstring is carried.
                ex = new Exception(fault.faultstring);
                if (listener != null) {
                    listener.onError(ex);
                }
            } else {
                response = (SoapObject) bodyIn;
                // An empty body leaves the result null.
                if (response.getPropertyCount() > 0) {
                    SoapObject body = (SoapObject) response.getProperty(0);
                    // Returned after finally.
                    generateOtpResponse = new GenerateOtpResponse(body);
                }
            }


        } catch (Exception e) {
            // HTTP status errors keep their message as the code.
            if (e instanceof HttpResponseException) {
                mtxnDetails.put("HTTP_Response_Code", e.getMessage());
            } else {
                mtxnDetails.put("Exception_Message", e.getMessage());
                mtxnDetails.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (httpTransportSE != null) {
                String req = ("" + maskSensitiveXml(httpTransportSE.requestDump));
                String res = ("" + maskSensitiveXml(httpTransportSE.responseDump));
                // OTP elements are masked, whatever they contain, before the request dump is
                // logged.
                mtxnDetails.put("Request", req.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                mtxnDetails.put("Response", res.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // The transport was never built.
                mtxnDetails.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            mtxnDetails.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            mtxnDetails.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            // Delivered after success and failure alike.
            if (listener != null) {
                listener.onSuccess(mtxnDetails);
            }
        }
        // GenerateOtpResponse or null.
        return generateOtpResponse;
    }


    /**
     * Calls MerchantGenerateBankOTP with a GenerateBankOtpRequest and returns the reply's first
     * child as AccountStatusResponse. It follows getMerchantTxnList's flow with the usual API
     * 16-19 transport window.
     */
    public AccountStatusResponse generateBankOtp(GenerateBankOtpRequest gnrBankOtpRequest, List<HeaderProperty> headersOut) {
        HttpTransportSE httpTransportSE = null;
        Map mtxnDetails = new HashMap();
        mtxnDetails.put("UPI_TXN_TYPE", "MerchantGenerateBankOTP");
        SoapSerializationEnvelope envelope = null;
        AccountStatusResponse generateBankOtpResponse = null;
        SoapObject response = null;
        SoapFault fault = null;
        Exception ex = null;
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://payments.example/upi", "MerchantGenerateBankOTP");
        GenerateBankOtpRequest gnrBankOtpRequestName = new GenerateBankOtpRequest();
        // Class of gnrBankOtpRequestName for the mapping.
        envelope.addMapping("http://payments.example/upi", "req", gnrBankOtpRequestName.getClass());
        request.addProperty("req", gnrBankOtpRequest);
        envelope.setOutputSoapObject(request);
        // A null upi throws here, outside the try.
        mtxnDetails.put("TXNID", gnrBankOtpRequest.upi.txnId);
        String requestStr = SoapXmlWriter.toXml(envelope);
        String signedXml = MessageSigner.buildSignedRequest(requestStr);
        // Stores the signed envelope text in reqData.data.
        gnrBankOtpRequest.reqData.data = signedXml;
        // Start of TimeTaken.
        Date startDate = new Date();
        try {
            // API 16 to 19 go through the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // Dedicated transport for API 16 to 19 only.
                httpTransportSE = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransportSE = new HttpTransportSE(endpoint, timeout);
            }
            // Keeps the dumps.
            httpTransportSE.debug = true;
            mtxnDetails.put("StartDate", DateFormatUtils.format(startDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Headers only when supplied.
            if (headersOut != null) {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateBankOTP", envelope, headersOut);
            } else {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateBankOTP", envelope);
            }
            Object bodyIn = envelope.bodyIn;
            // Set once call returns normally.
            mtxnDetails.put("HTTP_Response_Code", "200 OK");
            if (bodyIn instanceof SoapFault) {
                fault = (SoapFault) bodyIn;
                // Fault string only.
                ex = new Exception(fault.faultstring);
                if (listener != null) {
                    listener.onError(ex);
                }
            } else {
                response = (SoapObject) bodyIn;
                // Zero properties leaves the result null.
                if (response.getPropertyCount() > 0) {
                    SoapObject body = (SoapObject) response.getProperty(0);
                    // Returned after finally.
                    generateBankOtpResponse = new AccountStatusResponse(body);
                }
            }

        } catch (Exception e) {
            // HTTP status errors versus others.
            if (e instanceof HttpResponseException) {
                mtxnDetails.put("HTTP_Response_Code", e.getMessage());
            } else {
                mtxnDetails.put("Exception_Message", e.getMessage());
                mtxnDetails.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (httpTransportSE != null) {
                String req = ("" + maskSensitiveXml(httpTransportSE.requestDump));
                String res = ("" + maskSensitiveXml(httpTransportSE.responseDump));

                // Masked and flattened request dump.
                mtxnDetails.put("Request", req.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                mtxnDetails.put("Response", res.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // Logged when construction failed.
                mtxnDetails.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            mtxnDetails.put("EndDate", DateFormatUtils.format(endDate, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            mtxnDetails.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            // Runs after errors too.
            if (listener != null) {
                listener.onSuccess(mtxnDetails);
            }
        }
        // AccountStatusResponse or null.
        return generateBankOtpResponse;
    }


    /**
     * Namespace shared by collectMoney, confirmCollectMoney and payeeBlockUnblock for both the
     * operation element and the SOAPAction; several earlier methods write the same string inline.
     */
    private static final String PS_SERVICE_NAMESPACE = "http://com/vellanix/upi";

    /**
     * Calls MerchantCollectMoney with a VirRequest and returns the reply's first child as
     * TxnTypeResponse, or null after a fault, a caught exception or an empty body.
     */
    public TxnTypeResponse collectMoney(VirRequest virRequest, List<HeaderProperty> customHeaders) {
        TxnTypeResponse response = null;
        // request_ps is the outgoing operation element, and response_ps will hold the reply body.
        SoapObject request_ps = null;
        SoapObject response_ps = null;

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        request_ps = new SoapObject(PS_SERVICE_NAMESPACE, "MerchantCollectMoney");
        // signedRequest holds the serialized XML first and then the signed text.
        String signedRequest = "";
        VirRequest innerRequest = new VirRequest();
        // innerRequest only supplies VirRequest's class for the mapping.
        soapEnvelope.addMapping(PS_SERVICE_NAMESPACE, "req", innerRequest.getClass());
        request_ps.addProperty("req", virRequest);
        soapEnvelope.setOutputSoapObject(request_ps);
        // Stays null if construction throws, which selects the not-parsable log entry.
        HttpTransportSE androidHttpTransport = null;


        Map<String, String> excpMap = new HashMap<String, String>();
        excpMap.put("UPI_TXN_TYPE", "MerchantCollectMoney");
        // A null virRequest.upi throws here, before the try and before signing.
        excpMap.put("TXNID", virRequest.upi.txnId);

        // The signature covers the XML serialized here, before reqData.data is assigned. The
        // value written afterwards is not part of the signed text.
        signedRequest = app.upi.soap.SoapXmlWriter.toXml(soapEnvelope);
        // Replaces the serialized XML with the signed result.
        signedRequest = app.upi.crypto.MessageSigner.buildSignedRequest(signedRequest);
        virRequest.reqData.data = signedRequest;

        // Start of TimeTaken.
        Date startTime = new Date();

        try {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                // The fully qualified names here refer to the same Build and SoapTransport classes
                // imported above.
                androidHttpTransport = new app.soap.net.SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                androidHttpTransport = new HttpTransportSE(endpoint, timeout);
            }
            // Required for the dumps logged in finally.
            androidHttpTransport.debug = true;

            // Absent from the log when construction failed.
            excpMap.put("StartDate", DateFormatUtils.format(startTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));

            // The SOAPAction is the shared namespace followed by /MerchantCollectMoney; headers go
            // out only when supplied.
            if (customHeaders != null)
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantCollectMoney", soapEnvelope, customHeaders);
            else
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantCollectMoney", soapEnvelope);
            Object bodyIn = soapEnvelope.bodyIn;

            // Fixed text after a normal return from call.
            excpMap.put("HTTP_Response_Code", "200 OK");

            if(bodyIn instanceof org.ksoap2.SoapFault){
                SoapFault soapFault = ((SoapFault) bodyIn);
                // Only the fault string reaches the listener.
                Exception e = new Exception(soapFault.faultstring);
                if(listener != null) listener.onError(e);

            } else {
                response_ps = ((SoapObject) bodyIn);
                // Zero properties leaves response null without onError.
                if (response_ps.getPropertyCount() > 0 ){
                    SoapObject soapResponse = (SoapObject) response_ps.getProperty(0);
                    // Held until after finally.
                    response = new TxnTypeResponse(soapResponse);
                }
            }

        } catch (Exception exception) {

            // HTTP status errors are logged as the code; other exceptions by message and class.
            if (exception instanceof org.ksoap2.transport.HttpResponseException) {
                excpMap.put("HTTP_Response_Code", exception.getMessage());
            } else {
                excpMap.put("Exception_Message", exception.getMessage());
                excpMap.put("Exception_Class", exception.getClass().getName());
            }
            if(listener != null) {
                listener.onError(exception);
            }
        }

        finally {

            if (androidHttpTransport != null) {
                // Masked and flattened request dump.
                excpMap.put("Request", ("" + maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                excpMap.put("Response", ("" + maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }
            else {
                // The transport was never created.
                excpMap.put("Request", "End point is not parsable " + endpoint);
            }
            Date endTime = new Date();

            excpMap.put("EndDate", DateFormatUtils.format(endTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds, turned into a string by appending the long to an empty string.
            excpMap.put("TimeTaken", ((endTime.getTime() - startTime.getTime()) + ""));

            // Delivered on every path through the try.
            if(listener != null)
                listener.onSuccess(excpMap);
        }

        // TxnTypeResponse or null.
        return response;
    }

    /**
     * Calls MerchantConfirmCollectMoney with a CollectRequest and returns TxnResponse, with the
     * same steps as collectMoney.
     */
    public TxnResponse confirmCollectMoney(CollectRequest collectRequest, List<HeaderProperty> customHeaders) {
        TxnResponse response = null;
        SoapObject request_ps = null;
        SoapObject response_ps = null;

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        request_ps = new SoapObject(PS_SERVICE_NAMESPACE, "MerchantConfirmCollectMoney");
        String signedRequest = "";
        // Supplies CollectRequest's class for the mapping.
        CollectRequest innerRequest = new CollectRequest();
        soapEnvelope.addMapping(PS_SERVICE_NAMESPACE, "req", innerRequest.getClass());
        request_ps.addProperty("req", collectRequest);
        soapEnvelope.setOutputSoapObject(request_ps);
        HttpTransportSE androidHttpTransport = null;


        Map<String, String> excpMap = new HashMap<String, String>();
        excpMap.put("UPI_TXN_TYPE", "MerchantConfirmCollectMoney");
        // A null upi throws here, outside the try.
        excpMap.put("TXNID", collectRequest.upi.txnId);

        signedRequest = app.upi.soap.SoapXmlWriter.toXml(soapEnvelope);
        // The signed text replaces the serialized XML in signedRequest.
        signedRequest = app.upi.crypto.MessageSigner.buildSignedRequest(signedRequest);
        collectRequest.reqData.data = signedRequest;

        // Start of TimeTaken.
        Date startTime = new Date();

        try {
            // API 16 to 19 use the dedicated transport built from the parsed endpoint.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                androidHttpTransport = new app.soap.net.SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                androidHttpTransport = new HttpTransportSE(endpoint, timeout);
            }
            // Keeps the dumps.
            androidHttpTransport.debug = true;
            excpMap.put("StartDate", DateFormatUtils.format(startTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));

            // Headers only when supplied.
            if (customHeaders != null)
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantConfirmCollectMoney", soapEnvelope, customHeaders);
            else
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantConfirmCollectMoney", soapEnvelope);
            Object bodyIn = soapEnvelope.bodyIn;

            // Set once call returns normally.
            excpMap.put("HTTP_Response_Code", "200 OK");

            if (bodyIn instanceof org.ksoap2.SoapFault) {
                SoapFault soapFault = ((SoapFault) bodyIn);
                // Carries only faultstring.
                Exception e = new Exception(soapFault.faultstring);
                if(listener != null) listener.onError(e);
            } else {
                response_ps = ((SoapObject) bodyIn);
                // An empty body leaves response null.
                if (response_ps.getPropertyCount() > 0 ){
                    SoapObject soapResponse = (SoapObject) response_ps.getProperty(0);
                    // Returned after finally.
                    response = new TxnResponse(soapResponse);
                }
            }

        } catch (Exception exception) {
            // HTTP status errors versus all others.
            if (exception instanceof org.ksoap2.transport.HttpResponseException) {
                excpMap.put("HTTP_Response_Code", exception.getMessage());
            } else {
                excpMap.put("Exception_Message", exception.getMessage());
                excpMap.put("Exception_Class", exception.getClass().getName());
            }
            if(listener != null) listener.onError(exception);
        }
        finally {

            if (androidHttpTransport != null) {
                // Masked and flattened request dump.
                excpMap.put("Request", ("" + maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                excpMap.put("Response", ("" + maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }
            else {
                // Logged when construction failed.
                excpMap.put("Request", "End point is not parsable " + endpoint);
            }

            Date endTime = new Date();

            excpMap.put("EndDate", DateFormatUtils.format(endTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds as text.
            excpMap.put("TimeTaken", ((endTime.getTime() - startTime.getTime()) + ""));

            // Runs after errors as well.
            if(listener != null)
                listener.onSuccess(excpMap);
        }

        // TxnResponse or null.
        return response;
    }

    /**
     * Calls MerchantPayeeBlockUnBlk with a PayeeBlockRequest and returns DataResponse, with the
     * same steps as collectMoney.
     */
    public DataResponse payeeBlockUnblock(PayeeBlockRequest payeeBlockRequest, List<HeaderProperty> customHeaders) {
        DataResponse response = null;
        SoapObject request_ps = null;
        SoapObject response_ps = null;

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        request_ps = new SoapObject(PS_SERVICE_NAMESPACE, "MerchantPayeeBlockUnBlk");
        String signedRequest = "";
        // Supplies PayeeBlockRequest's class for the mapping.
        PayeeBlockRequest innerRequest = new PayeeBlockRequest();
        soapEnvelope.addMapping(PS_SERVICE_NAMESPACE, "req", innerRequest.getClass());
        request_ps.addProperty("req", payeeBlockRequest);
        soapEnvelope.setOutputSoapObject(request_ps);
        HttpTransportSE androidHttpTransport = null;

        Map<String, String> excpMap = new HashMap<String, String>();
        excpMap.put("UPI_TXN_TYPE", "MerchantPayeeBlockUnBlk");
        // A null upi throws here, before the try.
        excpMap.put("TXNID", payeeBlockRequest.upi.txnId);

        signedRequest = app.upi.soap.SoapXmlWriter.toXml(soapEnvelope);
        // Signs the XML serialized on the line above.
        signedRequest = app.upi.crypto.MessageSigner.buildSignedRequest(signedRequest);
        payeeBlockRequest.reqData.data = signedRequest;

        // Start of TimeTaken.
        Date startTime = new Date();
        try {
            // Dedicated transport for API 16 to 19.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                androidHttpTransport = new app.soap.net.SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                androidHttpTransport = new HttpTransportSE(endpoint, timeout);
            }

            // Required for the logged dumps.
            androidHttpTransport.debug = true;
            excpMap.put("StartDate", DateFormatUtils.format(startTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));

            // Optional extra headers.
            if (customHeaders != null)
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantPayeeBlockUnBlk", soapEnvelope, customHeaders);
            else
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantPayeeBlockUnBlk", soapEnvelope);
            Object bodyIn = soapEnvelope.bodyIn;

            // Fixed text after a normal return.
            excpMap.put("HTTP_Response_Code", "200 OK");

            if (bodyIn instanceof org.ksoap2.SoapFault) {
                SoapFault soapFault = ((SoapFault) bodyIn);
                // Fault string only.
                Exception e = new Exception(soapFault.faultstring);
                if(listener != null) listener.onError(e);
            } else {
                response_ps = ((SoapObject) bodyIn);
                // Zero properties leaves response null.
                if (response_ps.getPropertyCount() > 0 ){
                    SoapObject soapResponse = (SoapObject) response_ps.getProperty(0);
                    // Returned after finally.
                    response = new DataResponse(soapResponse);
                }
            }

        } catch (Exception exception) {

            // HTTP status errors keep their message as the code.
            if (exception instanceof org.ksoap2.transport.HttpResponseException) {
                excpMap.put("HTTP_Response_Code", exception.getMessage());
            } else {
                excpMap.put("Exception_Message", exception.getMessage());
                excpMap.put("Exception_Class", exception.getClass().getName());
            }
            if(listener != null) listener.onError(exception);
        }
        finally {
            if (androidHttpTransport != null) {
                // Masked and flattened request dump.
                excpMap.put("Request", ("" + maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                excpMap.put("Response", ("" + maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }
            else {
                // The transport was never built.
                excpMap.put("Request", "End point is not parsable " + endpoint);
            }
            Date endTime = new Date();

            excpMap.put("EndDate", DateFormatUtils.format(endTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern()));
            // Elapsed milliseconds.
            excpMap.put("TimeTaken", ((endTime.getTime() - startTime.getTime()) + ""));

            // Delivered after success and failure alike.
            if(listener != null)
                listener.onSuccess(excpMap);
        }

        // DataResponse or null.
        return response;
    }

    // Returns the part of an https URL after the host, without the leading slash.
    public String extractPath(String url) {
        String path = url.replace("https://", "");
        // A URL with no '/' after the host gives a single piece, so index 1 throws
        // ArrayIndexOutOfBoundsException. The callers build the transport inside their try, which
        // catches this and logs the end point as not parsable.
        return path.split("/", 2)[1];
    }

    /**
     * Always 443, whatever port the endpoint names. getHost leaves an explicit port in the host
     * text, so both values reach SoapTransport.
     */
    public int getDefaultPort() {
        return 443;
    }
}
