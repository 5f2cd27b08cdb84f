package app.upi.merchant;

import android.os.Build;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.soap.net.SoapTransport;
import app.upi.soap.SoapXmlWriter;
import app.upi.crypto.MessageSigner;
import l.a.a.c.l.a_2;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the merchant SOAP operations. Each call signs the request, posts it to endpoint and
 * gives listener a log map with the transaction id, masked request and response, timing and any
 * error.
 */
public class MerchantService {
    public ResultCallback listener;

    public String endpoint = "";
    public int timeout = 180;

    /**
     * Returns the first child of the response body parsed as a response, or null on a fault, an
     * exception or an empty body.
     */
    public RegisterFeedbackResponse sendRegisterFeedback(RegisterFeedbackRequest request, List<HeaderProperty> headers) {
        Map<String, Object> raw_message_values = new HashMap<String, Object>();
        raw_message_values.put("UPI_TXN_TYPE","MerchantRegisterFeedback");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Leaves xsi:type attributes out of the written XML.
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://com/vellanix/upi", "MerchantRegisterFeedback");
        // Only its class is used, to map the "req" element to the request type.
        RegisterFeedbackRequest marshal = new RegisterFeedbackRequest();
        envelope.addMapping("http://com/vellanix/upi","req",marshal.getClass());
        soapReq.addProperty("req", request );

        envelope.setOutputSoapObject(soapReq);

        // request.header here and request.signature below are read before the try, so a null there
        // throws to the caller with no listener callback.
        raw_message_values.put("TXNID", request.header.txnId);
        String s = SoapXmlWriter.toXml(envelope);
        // The signed text is built before this value is set, so it holds the earlier signature
        // value. The new value is sent only because call serializes the envelope again from the
        // same request object.
        request.signature.value = MessageSigner.sign(s);
        HttpTransportSE transport = null;
        RegisterFeedbackResponse res = null;
        Date start = new Date();
        try {
            // Android 4.1 - 4.4 use the custom transport built from host, port and path
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            else
                transport = new HttpTransportSE(endpoint, timeout);
            // Must be set before call, or requestDump and responseDump are not kept for the log
            // below.
            transport.debug = true;
            raw_message_values.put("StartDate", a_2.a(start, a_2.b.a()));
            if(headers != null)
                transport.call("http://com/vellanix/upi/MerchantRegisterFeedback", envelope, headers);
            else
                transport.call("http://com/vellanix/upi/MerchantRegisterFeedback", envelope);
            Object response = envelope.bodyIn;
            // Set only after call returned. A later failure, such as a body that does not fit the
            // cast, keeps this value and also adds the exception fields.
            raw_message_values.put("HTTP_Response_Code", "200 OK");
            // A fault goes to the listener but is not thrown, so res stays null and the log shows
            // 200 OK with no exception fields.
            if(response instanceof SoapFault){
                SoapFault fault = (SoapFault)response;
                Exception ex = new Exception(fault.faultstring);
                if(listener != null)
                    listener.onError(ex);
            }
            else {
                SoapObject results = (SoapObject) response;
                // An empty body also leaves res null, with no error callback.
                if (results.getPropertyCount() > 0) {
                    SoapObject fbp = (SoapObject)results.getProperty(0);
                    res = new RegisterFeedbackResponse(fbp);
                }
            }
        } catch (Exception ex) {
            if(ex instanceof HttpResponseException){
                HttpResponseException httpEx = (HttpResponseException)ex;
                raw_message_values.put("HTTP_Response_Code", httpEx.getMessage());
            }
            else {
                raw_message_values.put("Exception_Message", ex.getMessage());
                raw_message_values.put("Exception_Class", ex.getClass().getName());
            }
            if(listener != null)
                listener.onError(ex);
        }
        finally {
            // transport stays null only when building it threw, so there are no dumps and the
            // endpoint is logged instead.
            if (transport != null) {
                // Puts the dump on one line and drops whitespace between tags, so "<a>\n  <b>"
                // becomes "<a><b>". If maskSensitiveXml returns null, the concatenation logs the
                // text "null".
                raw_message_values.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                raw_message_values.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                raw_message_values.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            raw_message_values.put("EndDate", a_2.a(end, a_2.b.a()));
            // Milliseconds counted from before the transport was built, so building it is
            // included.
            raw_message_values.put("TimeTaken", "" + (end.getTime() - start.getTime()));
            // Runs on every path, including after onError, so a listener gets the log map even
            // when the call failed and null is returned.
            if (listener != null)
                listener.onSuccess(raw_message_values);
        }
        return res;
    }
    /**
     * Same flow as sendRegisterFeedback, for the MerchantAccountPreference operation.
     */
    public AccountPreferenceResponse getAccountPreference(AccountPreferenceRequest request, List<HeaderProperty> headers) {
        Map<String, Object> raw_message_values = new HashMap<String, Object>();
        raw_message_values.put("UPI_TXN_TYPE","MerchantAccountPreference");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://com/vellanix/upi", "MerchantAccountPreference");
        AccountPreferenceRequest marshal = new AccountPreferenceRequest();
        envelope.addMapping("http://com/vellanix/upi","req",marshal.getClass());
        soapReq.addProperty("req", request );

        envelope.setOutputSoapObject(soapReq);

        raw_message_values.put("TXNID", request.header.txnId);
        String s = SoapXmlWriter.toXml(envelope);
        request.signature.value = MessageSigner.sign(s);
        HttpTransportSE transport = null;
        AccountPreferenceResponse res = null;
        Date start = new Date();
        try {
            // Android 4.1 - 4.4 use the custom transport built from host, port and path
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            else
                transport = new HttpTransportSE(endpoint, timeout);
            transport.debug = true;
            raw_message_values.put("StartDate", a_2.a(start, a_2.b.a()));
            if(headers != null)
                transport.call("http://com/vellanix/upi/MerchantAccountPreference", envelope, headers);
            else
                transport.call("http://com/vellanix/upi/MerchantAccountPreference", envelope);
            Object response = envelope.bodyIn;
            raw_message_values.put("HTTP_Response_Code", "200 OK");
            if(response instanceof SoapFault){
                SoapFault fault = (SoapFault)response;
                Exception ex = new Exception(fault.faultstring);
                if(listener != null)
                    listener.onError(ex);
            }
            else {
                SoapObject results = (SoapObject) response;
                if (results.getPropertyCount() > 0) {
                    SoapObject fbp = (SoapObject)results.getProperty(0);
                    res = new AccountPreferenceResponse(fbp);
                }
            }
        } catch (Exception ex) {
            if(ex instanceof HttpResponseException){
                HttpResponseException httpEx = (HttpResponseException)ex;
                raw_message_values.put("HTTP_Response_Code", httpEx.getMessage());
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
                raw_message_values.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                raw_message_values.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                raw_message_values.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            raw_message_values.put("EndDate", a_2.a(end, a_2.b.a()));
            raw_message_values.put("TimeTaken", "" + (end.getTime() - start.getTime()));
            if (listener != null)
                listener.onSuccess(raw_message_values);
        }
        return res;
    }
    /**
     * Same flow as sendRegisterFeedback, for the MerchantViewRegProfile operation.
     */
    public ViewRegProfileResponse getRegProfile (ViewRegProfileRequest request, List<HeaderProperty> headers) {
        Map<String, Object> raw_message_values = new HashMap<String, Object>();
        raw_message_values.put("UPI_TXN_TYPE","MerchantViewRegProfile");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://com/vellanix/upi", "MerchantViewRegProfile");
        ViewRegProfileRequest marshal = new ViewRegProfileRequest();
        envelope.addMapping("http://com/vellanix/upi","req",marshal.getClass());
        soapReq.addProperty("req", request );
        envelope.setOutputSoapObject(soapReq);

        raw_message_values.put("TXNID", request.header.txnId);
        String s = SoapXmlWriter.toXml(envelope);
        request.signature.value = MessageSigner.sign(s);
        HttpTransportSE transport = null;
        ViewRegProfileResponse res = null;
        Date start = new Date();
        try {
            // Android 4.1 - 4.4 use the custom transport built from host, port and path
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            else
                transport = new HttpTransportSE(endpoint, timeout);
            transport.debug = true;
            raw_message_values.put("StartDate", a_2.a(start, a_2.b.a()));
            if(headers != null)
                transport.call("http://com/vellanix/upi/MerchantViewRegProfile", envelope, headers);
            else
                transport.call("http://com/vellanix/upi/MerchantViewRegProfile", envelope);
            Object response = envelope.bodyIn;
            raw_message_values.put("HTTP_Response_Code", "200 OK");
            if(response instanceof SoapFault){
                SoapFault fault = (SoapFault)response;
                Exception ex = new Exception(fault.faultstring);
                if(listener != null)
                    listener.onError(ex);
            }
            else {
                SoapObject results = (SoapObject) response;
                if (results.getPropertyCount() > 0) {
                    SoapObject fbp = (SoapObject)results.getProperty(0);
                    res = new ViewRegProfileResponse(fbp);
                }
            }
        } catch (Exception ex) {
            if(ex instanceof HttpResponseException){
                HttpResponseException httpEx = (HttpResponseException)ex;
                raw_message_values.put("HTTP_Response_Code", httpEx.getMessage());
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
                raw_message_values.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                raw_message_values.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                raw_message_values.put("Request", "End point is not parsable " + this.endpoint);
            }
            Date end = new Date();
            raw_message_values.put("EndDate", a_2.a(end, a_2.b.a()));
            raw_message_values.put("TimeTaken", "" + (end.getTime() - start.getTime()));
            if (listener != null)
                listener.onSuccess(raw_message_values);
        }
        return res;
    }
}
