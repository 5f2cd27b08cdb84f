package app.upi.merchant;

import android.os.Build;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.soap.net.SoapTransport;
import app.upi.crypto.MessageSigner;
import app.upi.soap.SoapXmlWriter;
import l.a.a.c.l.a_2;
import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Each call serializes one SOAP 1.1 request and sends it to endpoint. It returns the parsed
 * response or null, and reports errors and a log map through listener, which may be null.
 */
public class MerchantService {
    public String endpoint = "";
    public int timeout = 180;
    public ResultCallback listener;

    public MerchantListResponse listMerchantPublicKeys(MerchantListRequest merchantListRequest, List<HeaderProperty> reqHeaders) {
        MerchantListResponse response = null;

        Map<String, String> logData = new HashMap<String, String>();
        logData.put("UPI_TXN_TYPE", "MerchantListPublicKeys");

        SoapObject bs;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;


        bs = new SoapObject("http://upi-sdk.example/upi", "MerchantListPublicKeys");
        // This is created only for its class, which maps "req" elements in this namespace to
        // MerchantListRequest.
        MerchantListRequest parameter = new MerchantListRequest();

        //Mapping
        envelope.addMapping("http://upi-sdk.example/upi", "req", parameter.getClass());

        //Provide input parameters
        bs.addProperty("req", merchantListRequest);

        envelope.setOutputSoapObject(bs);
        // upi is read here and reqData just below, both before the try. A null in either throws to
        // the caller without reaching the listener or the log map.
        logData.put("TXNID", merchantListRequest.upi.txnId);

        // Fill the request data from the serialized envelope
        merchantListRequest.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));

        Date startDate = new Date();
        HttpTransportSE httpTransport = null;
        try {
            // Android 4.1 to 4.4 use the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransport = new HttpTransportSE(endpoint, timeout);
            }

            // This is needed so ksoap2 keeps requestDump and responseDump, which the finally block
            // logs.
            httpTransport.debug = true;
            logData.put("StartDate", a_2.a(startDate, a_2.b.a()));
            if (reqHeaders != null)
                httpTransport.call("http://upi-sdk.example/upi/MerchantListPublicKeys", envelope, reqHeaders);
            else
                httpTransport.call("http://upi-sdk.example/upi/MerchantListPublicKeys", envelope);

            Object retObj = envelope.bodyIn;
            // This is written only when call returned without throwing. An HttpResponseException
            // replaces it with the exception message.
            logData.put("HTTP_Response_Code", "200 OK");
            // A fault leaves response null and passes the fault string on as a plain Exception. No
            // Exception_ keys are logged for it.
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                java.lang.Exception ex = new Exception(fault.faultstring);
                if (listener != null)
                    listener.onError(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                // Only the first child of the body is read. An empty body leaves response null and
                // raises no onError.
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject spObjResponse = (SoapObject) obj;
                    response = new MerchantListResponse(spObjResponse);
                }
            }
        } catch (Exception e) {
            if (e instanceof HttpResponseException) {
                logData.put("HTTP_Response_Code", e.getMessage());
            } else {
                logData.put("Exception_Message", e.getMessage());
                logData.put("Exception_Class", e.getClass().getName());
            }
            if (listener != null)
                listener.onError(e);
        } finally {
            // httpTransport is null here only when building the transport threw, so there are no
            // dumps to log.
            if (httpTransport != null) {
                // The "" + turns a null from maskSensitiveXml into the text "null", so replaceAll
                // cannot fail. The regexes drop line breaks and whitespace between tags, e.g.
                // "<a>\n  <b>" becomes "<a><b>".
                logData.put("Request", ("" + maskSensitiveXml(httpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logData.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                logData.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            logData.put("EndDate", a_2.a(endDate, a_2.b.a()));
            // This is in milliseconds, counted from before the transport was built, so
            // construction time is included.
            logData.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            // This runs on every path. After a fault or an exception, the listener gets onError
            // first and then onSuccess with the log map, so onSuccess here does not mean the call
            // succeeded.
            if (listener != null)
                listener.onSuccess(logData);
        }

        // This is null after a fault, an exception or an empty body.
        return response;
    }

    /**
     * This has the same flow and callback order as listMerchantPublicKeys, for MerchantChangePin.
     * A null upi or reqData on the request throws before the try.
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
        ChangePinRequest parameter = new ChangePinRequest();

        //Mapping
        envelope.addMapping("http://upi-sdk.example/upi", "req", parameter.getClass());

        //Provide input parameters
        bs.addProperty("req", changePinRequest);

        envelope.setOutputSoapObject(bs);
        logData.put("TXNID", changePinRequest.upi.txnId);

        // Fill the request data from the serialized envelope
        changePinRequest.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));

        Date startDate = new Date();
        HttpTransportSE httpTransport = null;
        try {
            // Android 4.1 to 4.4 use the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransport = new HttpTransportSE(endpoint, timeout);
            }

            httpTransport.debug = true;
            logData.put("StartDate", a_2.a(startDate, a_2.b.a()));
            if (reqHeaders != null)
                httpTransport.call("http://upi-sdk.example/upi/MerchantChangePin", envelope, reqHeaders);
            else
                httpTransport.call("http://upi-sdk.example/upi/MerchantChangePin", envelope);

            Object retObj = envelope.bodyIn;
            logData.put("HTTP_Response_Code", "200 OK");
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                java.lang.Exception ex = new Exception(fault.faultstring);
                if (listener != null)
                    listener.onError(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject spObjResponse = (SoapObject) obj;
                    response = new ChangePinResponse(spObjResponse);
                }
            }
        } catch (Exception e) {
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
                logData.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                logData.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            logData.put("EndDate", a_2.a(endDate, a_2.b.a()));
            logData.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            if (listener != null)
                listener.onSuccess(logData);
        }

        return response;
    }

    /**
     * This has the same flow and callback order as listMerchantPublicKeys, for
     * MerchantUpdateRegProfile. A null upi or reqData on req throws before the try.
     */
    public UpdateRegProfileResponse updateMerchantRegProfile(UpdateRegProfileRequest req, List<HeaderProperty> reqHeaders) {
        UpdateRegProfileResponse response = null;

        Map<String, String> logData = new HashMap<String, String>();
        logData.put("UPI_TXN_TYPE", "MerchantUpdateRegProfile");

        SoapObject bs;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;


        bs = new SoapObject("http://upi-sdk.example/upi", "MerchantUpdateRegProfile");
        UpdateRegProfileRequest parameter = new UpdateRegProfileRequest();

        //Mapping
        envelope.addMapping("http://upi-sdk.example/upi", "req", parameter.getClass());

        //Provide input parameters
        bs.addProperty("req", req);

        envelope.setOutputSoapObject(bs);
        logData.put("TXNID", req.upi.txnId);

        // Fill the request data from the serialized envelope
        req.reqData.data = MessageSigner.buildSignedRequest(SoapXmlWriter.toXml(envelope));

        Date startDate = new Date();
        HttpTransportSE httpTransport = null;
        try {
            // Android 4.1 to 4.4 use the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                httpTransport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransport = new HttpTransportSE(endpoint, timeout);
            }

            httpTransport.debug = true;
            logData.put("StartDate", a_2.a(startDate, a_2.b.a()));
            if (reqHeaders != null)
                httpTransport.call("http://upi-sdk.example/upi/MerchantUpdateRegProfile", envelope, reqHeaders);
            else
                httpTransport.call("http://upi-sdk.example/upi/MerchantUpdateRegProfile", envelope);

            Object retObj = envelope.bodyIn;
            logData.put("HTTP_Response_Code", "200 OK");
            if (retObj instanceof org.ksoap2.SoapFault) {
                org.ksoap2.SoapFault fault = (org.ksoap2.SoapFault) retObj;
                java.lang.Exception ex = new Exception(fault.faultstring);
                if (listener != null)
                    listener.onError(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    SoapObject spObjResponse = (SoapObject) obj;
                    response = new UpdateRegProfileResponse(spObjResponse);
                }
            }
        } catch (Exception e) {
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
                logData.put("Response", ("" + maskSensitiveXml(httpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                logData.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            logData.put("EndDate", a_2.a(endDate, a_2.b.a()));
            logData.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            if (listener != null)
                listener.onSuccess(logData);
        }

        return response;
    }

}
