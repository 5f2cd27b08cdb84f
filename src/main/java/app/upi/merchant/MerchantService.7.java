package app.upi.merchant;

import android.os.Build;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.common.time.DateFormatter;
import app.soap.net.SoapTransport;
import app.upi.crypto.MessageSigner;
import app.upi.soap.SoapXmlWriter;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Wraps three merchant SOAP operations that share one flow: sign, send, parse, and report a timing
 * and request log to the listener.
 */
public class MerchantService {

  //HTTP timeout passed to the transport
  public int timeout = 180;
  //Service url
  public String endpoint = "";
  //Receives errors and the collected request log
  public ResultCallback listener;

  /**
   * Returns null on a SOAP fault, an empty body or any exception, so callers must check for null.
   * txn and reqData must be non-null, because they are read before the try block; a failure there
   * reaches the caller with no listener callback.
   */
  public AlternateAddressResponse generateVirAddr(MandateLimit uPIAppCall, List<HeaderProperty> headerList) {
    java.util.Map arg = new HashMap();
    arg.put("UPI_TXN_TYPE", "MerchantGenerateVirAddr");
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://upi.example/upi", "MerchantGenerateVirAddr");
    MandateLimit reqCall = new MandateLimit();
    // reqCall is the caller's object, so the signature set below is sent inside "req".
    reqCall = (MandateLimit) uPIAppCall;
    Class cls = MandateLimit.class;
    envelope.addMapping("http://upi.example/upi", "req", cls);
    request.addProperty("req", reqCall);
    envelope.setOutputSoapObject(request);
    arg.put("TXNID", uPIAppCall.txn.id);
    // The signature covers the XML as it is before it is stored. It must be assigned before the
    // call, or the request goes out unsigned.
    String signature = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
    uPIAppCall.reqData.signature = signature;
    // Timing starts after signing, so TimeTaken excludes signing.
    Date startDate = new Date();
    HttpTransportSE httpTransport = null;
    try {
      // Android 4.1 to 4.4 use the custom transport
      if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
        httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
      } else {
        httpTransport = new HttpTransportSE(endpoint, timeout);
      }
      // Without debug, requestDump and responseDump stay empty and the logged Request and Response
      // lose their content.
      httpTransport.debug = true;
      arg.put("StartDate", DateFormatter.format(startDate, DateFormatter.DateFormatProvider.instance()));
      if (headerList != null) {
        httpTransport.call("http://upi.example/upi/" + "MerchantGenerateVirAddr", envelope, headerList);
      } else {
        httpTransport.call("http://upi.example/upi/" + "MerchantGenerateVirAddr", envelope);
      }
      Object response = envelope.bodyIn;
      // This is also recorded when the body is a SOAP fault, since any completed call counts as
      // HTTP 200 here.
      arg.put("HTTP_Response_Code", "200 OK");
      // A fault goes to onError but still ends in a null return, not an exception.
      if (response instanceof SoapFault) {
        SoapFault fault = (SoapFault) response;
        Exception exception = new Exception(fault.faultstring);
        if (listener != null) {
          listener.onError(exception);
        }
      } else {
        // A body that is not a SoapObject throws ClassCastException, which the catch below
        // reports.
        SoapObject soapResult = (SoapObject) response;
        // An empty body returns null without calling onError.
        if (soapResult.getPropertyCount() > 0) {
          SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
          AlternateAddressResponse toReturn = new AlternateAddressResponse(soapResponse);
          // Returning here still runs finally, so onSuccess gets the log on every path.
          return toReturn;
        }
      }
    } catch (Exception exception) {
      if (exception instanceof HttpResponseException) {
        // The message of an HttpResponseException is logged as the response code.
        arg.put("HTTP_Response_Code", exception.getMessage());
      } else {
        arg.put("Exception_Message", exception.getMessage());
        arg.put("Exception_Class", exception.getClass().getName());
      }
      if (listener != null) {
        listener.onError(exception);
      }
    } finally {
      // httpTransport is null only when building the transport threw.
      if (httpTransport != null) {
        // The "" prefix turns a null dump into "null". Line breaks and whitespace between tags are
        // removed, so "<a>\n  <b>" becomes "<a><b>".
        arg.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
        arg.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
      } else {
        arg.put("Request", "End point is not parsable " + endpoint);
      }
      Date endDate = new Date();
      arg.put("EndDate", DateFormatter.format(endDate, DateFormatter.DateFormatProvider.instance()));
      // Elapsed milliseconds; for example, 1500 means 1.5 seconds from transport setup to the end
      // of logging.
      arg.put("TimeTaken", ("" + (endDate.getTime() - startDate.getTime())));
      // onSuccess carries the log on every path, including errors, so it does not mean the
      // operation succeeded.
      if (listener != null) {
        listener.onSuccess(arg);
      }
    }
    return null;
  }

  /**
   * Same flow as generateVirAddr, for MerchantViewRegVirAddr. It returns null on a fault, an empty
   * body or an exception.
   */
  public VirListResponse viewRegVirAddr(ViewRegVirAddrRequest viewRequest, List<HeaderProperty> headerList) {
    java.util.Map arg = new HashMap();
    arg.put("UPI_TXN_TYPE", "MerchantViewRegVirAddr");
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://upi.example/upi", "MerchantViewRegVirAddr");
    ViewRegVirAddrRequest reqCall = new ViewRegVirAddrRequest();
    reqCall = (ViewRegVirAddrRequest) viewRequest;
    Class cls = ViewRegVirAddrRequest.class;
    envelope.addMapping("http://upi.example/upi", "req", cls);
    request.addProperty("req", reqCall);
    envelope.setOutputSoapObject(request);
    arg.put("TXNID", viewRequest.txn.id);
    String signature = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
    // The signature must be set before the call so that it travels in "req".
    viewRequest.reqData.signature = signature;
    Date startDate = new Date();
    HttpTransportSE httpTransport = null;
    try {
      // Android 4.1 to 4.4 use the custom transport
      if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
        httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
      } else {
        httpTransport = new HttpTransportSE(endpoint, timeout);
      }
      // Needed for the Request and Response dumps logged in finally.
      httpTransport.debug = true;
      arg.put("StartDate", DateFormatter.format(startDate, DateFormatter.DateFormatProvider.instance()));
      if (headerList != null) {
        httpTransport.call("http://upi.example/upi/" + "MerchantViewRegVirAddr", envelope, headerList);
      } else {
        httpTransport.call("http://upi.example/upi/" + "MerchantViewRegVirAddr", envelope);
      }
      Object response = envelope.bodyIn;
      arg.put("HTTP_Response_Code", "200 OK");
      if (response instanceof SoapFault) {
        SoapFault fault = (SoapFault) response;
        Exception exception = new Exception(fault.faultstring);
        if (listener != null) {
          listener.onError(exception);
        }
      } else {
        SoapObject soapResult = (SoapObject) response;
        if (soapResult.getPropertyCount() > 0) {
          SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
          VirListResponse toReturn = new VirListResponse(soapResponse);
          return toReturn;
        }
      }
    } catch (Exception exception) {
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
        arg.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
        arg.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
      } else {
        arg.put("Request", "End point is not parsable " + endpoint);
      }
      Date endDate = new Date();
      arg.put("EndDate", DateFormatter.format(endDate, DateFormatter.DateFormatProvider.instance()));
      // Elapsed milliseconds, excluding signing.
      arg.put("TimeTaken", ("" + (endDate.getTime() - startDate.getTime())));
      if (listener != null) {
        listener.onSuccess(arg);
      }
    }
    return null;
  }

  /**
   * Same flow as generateVirAddr, for MerchantCheckRegVirAddr. It returns null on a fault, an
   * empty body or an exception.
   */
  public VirListResponse2 checkRegVirAddr(CheckRegVirAddrRequest checkRequest, List<HeaderProperty> headerList) {
    java.util.Map arg = new HashMap();
    arg.put("UPI_TXN_TYPE", "MerchantCheckRegVirAddr");
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://upi.example/upi", "MerchantCheckRegVirAddr");
    CheckRegVirAddrRequest reqCall = new CheckRegVirAddrRequest();
    reqCall = (CheckRegVirAddrRequest) checkRequest;
    Class cls = CheckRegVirAddrRequest.class;
    envelope.addMapping("http://upi.example/upi", "req", cls);
    request.addProperty("req", reqCall);
    envelope.setOutputSoapObject(request);
    arg.put("TXNID", checkRequest.txn.id);
    String signature = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));
    // The signature must be set before the call so that it travels in "req".
    checkRequest.reqData.signature = signature;
    Date startDate = new Date();
    HttpTransportSE httpTransport = null;
    try {
      // Android 4.1 to 4.4 use the custom transport
      if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
        httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
      } else {
        httpTransport = new HttpTransportSE(endpoint, timeout);
      }
      // Needed for the Request and Response dumps logged in finally.
      httpTransport.debug = true;
      arg.put("StartDate", DateFormatter.format(startDate, DateFormatter.DateFormatProvider.instance()));
      if (headerList != null) {
        httpTransport.call("http://upi.example/upi/" + "MerchantCheckRegVirAddr", envelope, headerList);
      } else {
        httpTransport.call("http://upi.example/upi/" + "MerchantCheckRegVirAddr", envelope);
      }
      Object response = envelope.bodyIn;
      arg.put("HTTP_Response_Code", "200 OK");
      if (response instanceof SoapFault) {
        SoapFault fault = (SoapFault) response;
        Exception exception = new Exception(fault.faultstring);
        if (listener != null) {
          listener.onError(exception);
        }
      } else {
        SoapObject soapResult = (SoapObject) response;
        if (soapResult.getPropertyCount() > 0) {
          SoapObject soapResponse = (SoapObject) soapResult.getProperty(0);
          VirListResponse2 toReturn = new VirListResponse2(soapResponse);
          return toReturn;
        }
      }
    } catch (Exception exception) {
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
        arg.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
        arg.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
      } else {
        arg.put("Request", "End point is not parsable " + endpoint);
      }
      Date endDate = new Date();
      arg.put("EndDate", DateFormatter.format(endDate, DateFormatter.DateFormatProvider.instance()));
      arg.put("TimeTaken", ("" + (endDate.getTime() - startDate.getTime())));
      // This runs on every path, including errors.
      if (listener != null) {
        listener.onSuccess(arg);
      }
    }
    return null;
  }
}
