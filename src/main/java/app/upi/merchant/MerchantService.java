package app.upi.merchant;

import android.os.Build;

import app.soap.net.SoapTransport;
import app.upi.soap.SoapXmlWriter;
import app.upi.crypto.MessageSigner;
import lib.shared.common.text.StringTools;
import lib.shared.common.text.time.DateFormatter;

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
 * Builds signed SOAP calls for merchant operations and reports each call's timing, masked dumps
 * and errors to the listener.
 */
public class MerchantService {
	public TransactionListener listener;
	public String endpoint = "";
	public int timeout = 180;

	/**
	 * Masks account numbers, VPAs and credential elements in SOAP XML before it is logged.
	 */
	public static String maskSensitiveXml(String resp) {
		if (StringTools.isEmpty(resp)) return "";

		Pattern p1 = Pattern.compile("(\\d*)(\\d{4}@\\w{11}\\.ifsc\\.npci)");
		Matcher m = p1.matcher(resp);
		while (m.find())
			resp = m.replaceAll("XXXXXXXX$2");

		String[] elements1 = "PayerAccNo,PayeeAccNo,AccRefNumber,IncommingAccount,OutgoingAccount,IncomingAccount,ExpDate,PayeeName,PayerName".split(",");
		String[] elements2 = "Pin,OldPin,NewPin,CredData,KeyValue,RespListKeys,OTP,Balance,Modulus".split(",");
		List<String> tagPatterns = new ArrayList<>();
		for (String element : elements1)
			tagPatterns.add("<(java:)?###TAG###[^>]*>[0-9]+</(java:)?###TAG###>".replaceAll("###TAG###", element));
		for (String element : elements2)
			tagPatterns.add("<(java:)?###TAG###[^>]*>[^<]*</(java:)?###TAG###>".replaceAll("###TAG###", element));
		String regExp = "(" + StringTools.join(tagPatterns, "|") + ")";

		Pattern p = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
		// Keeps the opening and closing tags and swaps the content, e.g. <Pin a="1">1234</Pin>
		// becomes <Pin a="1">XXXXX</Pin>.
		Pattern p2 = Pattern.compile("(^<[^>]*>)(.*)(</[^>]*>$)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
		// The matcher scans the string as it was before masking, and replace masks every identical
		// copy of a token at once.
		m = p.matcher(resp);
		while (m.find()) {
			String token = m.group();
			Matcher m2 = p2.matcher(token);
			if (!m2.find()) continue;
			String maskedToken = m2.replaceAll("$1XXXXX$3");
			resp = resp.replace(token, maskedToken);
		}
		return resp;
	}

	public void setTimeout(int timeout) {
		// Takes seconds and stores milliseconds, e.g. 30 becomes 30000.
		this.timeout = timeout * 1000;
	}

	public String getHost(String n) {
		return n.replace("https://", "").split("/", 2)[0];
	}

	public void setUrl(String url) {
		this.endpoint = url;
	}

	public BalanceResponse merchantBalanceInquiry(PaymentRequest req, final List<HeaderProperty> httpHeaders) {
		Map<String, String> params = new HashMap<>();
		String U = "MerchantBalanceInq";
		String NS = "http://upi.example/service";
		String url = endpoint;
		String soapAction = NS + "/" + U;

		params.put("UPI_TXN_TYPE", U);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject transBody;
		transBody = new SoapObject(NS, U);
		PaymentRequest mt = new PaymentRequest();
		envelope.addMapping(NS, "req", mt.getClass());
		transBody.addProperty("req", req);
		envelope.setOutputSoapObject(transBody);

		params.put("TXNID", req.head.txnId);

		// The envelope is serialized before signature.value is set, so the signature covers req as
		// it stands here. Any req field must be set before this line.
		req.signature.value = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
		Date d = new Date();
		HttpTransportSE ht = null;
		try {
			// API 16-19 use a dedicated transport built from host, port and path
			if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
				ht = new SoapTransport(getHost(url), getDefaultPort(), extractPath(url), timeout);
			} else {
				ht = new HttpTransportSE(url, timeout);
			}
			// Needed so requestDump and responseDump are filled for the log in finally.
			ht.debug = true;
			params.put("StartDate", DateFormatter.format(d, DateFormatter.DEFAULT_FORMAT.getPattern()));
			if (httpHeaders != null) {
				ht.call(soapAction, envelope, httpHeaders);
			} else {
				ht.call(soapAction, envelope);
			}
			Object bodyIn = envelope.bodyIn;
			// The exception branch overwrites this when the server returns an HTTP error.
			params.put("HTTP_Response_Code", "200 OK");
			if (bodyIn instanceof SoapFault) {
				SoapFault wsse = (SoapFault) bodyIn;
				Exception ex = new Exception(wsse.faultstring);
				if (listener != null) {
					listener.onError(ex);
				}
			} else {
				transBody = (SoapObject) bodyIn;
				if (transBody.getPropertyCount() > 0) {
					transBody = (SoapObject) transBody.getProperty(0);
					BalanceResponse balanceResponse = new BalanceResponse((transBody));
					// The finally block still runs, so the listener gets params on this path too.
					return balanceResponse;
				}
			}
		} catch (Exception e) {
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
			// ht stays null only when building the transport threw.
			if (ht != null) {
				// Dumps are masked, then flattened to one line with the whitespace between tags
				// removed.
				params.put("Request", ("" + maskSensitiveXml(ht.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
				params.put("Response", ("" + maskSensitiveXml(ht.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			} else
				params.put("Request", "End point is not parsable " + url);
			Date endDate = new Date();
			params.put("EndDate", DateFormatter.format(endDate, DateFormatter.DEFAULT_FORMAT.getPattern()));
			// Milliseconds from just after signing to the end of the call.
			params.put("TimeTaken", "" + (endDate.getTime() - d.getTime()));
			if (listener != null) {
				// Called on every path, including faults and exceptions, after any onError.
				listener.onSuccess(params);
			}
		}
		// Reached on a fault, an empty body or an exception. Callers get null and learn the cause
		// through onError.
		return (null);
	}

	/**
	 * Same flow as merchantBalanceInquiry, with the body returned as a BasicResponse.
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
		envelope.addMapping(NS, "req", mt.getClass());
		transBody.addProperty("req", req);
		envelope.setOutputSoapObject(transBody);

		params.put("TXNID", req.head.txnId);

		req.signature.value = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
		Date d = new Date();
		HttpTransportSE ht = null;
		try {
			// API 16-19 use a dedicated transport built from host, port and path
			if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
				ht = new SoapTransport(getHost(url), getDefaultPort(), extractPath(url), timeout);
			} else {
				ht = new HttpTransportSE(url, timeout);
			}
			ht.debug = true;
			params.put("StartDate", DateFormatter.format(d, DateFormatter.DEFAULT_FORMAT.getPattern()));
			if (httpHeaders != null) {
				ht.call(soapAction, envelope, httpHeaders);
			} else {
				ht.call(soapAction, envelope);
			}
			Object bodyIn = envelope.bodyIn;
			params.put("HTTP_Response_Code", "200 OK");
			if (bodyIn instanceof SoapFault) {
				SoapFault wsse = (SoapFault) bodyIn;
				Exception ex = new Exception(wsse.faultstring);
				if (listener != null) {
					listener.onError(ex);
				}
			} else {
				transBody = (SoapObject) bodyIn;
				if (transBody.getPropertyCount() > 0) {
					transBody = (SoapObject) transBody.getProperty(0);
					BasicResponse basicResponse = new BasicResponse((transBody));
					return basicResponse;
				}
			}
		} catch (Exception e) {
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
				params.put("Request", ("" + maskSensitiveXml(ht.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
				params.put("Response", ("" + maskSensitiveXml(ht.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
			} else
				params.put("Request", "End point is not parsable " + url);
			Date endDate = new Date();
			params.put("EndDate", DateFormatter.format(endDate, DateFormatter.DEFAULT_FORMAT.getPattern()));
			params.put("TimeTaken", "" + (endDate.getTime() - d.getTime()));
			if (listener != null) {
				listener.onSuccess(params);
			}
		}
		return (null);
	}

}
