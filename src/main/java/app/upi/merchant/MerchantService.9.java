package app.upi.merchant;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

// Merchant SOAP operations: each builds and signs a request, sends it, and reports
// errors and a log map of the exchange to the listener.
public class MerchantService {

    private static final String PS_SERVICE_NAMESPACE = "http://com/vellanix/upi";
    public String endpoint = "";
    public int timeout = 180;
    public ResultCallback listener;

    /**
     * Sends MerchantCollectMoney and returns the parsed response. Returns null on a SOAP fault, an
     * exception or an empty body. The listener gets onError for a fault or exception, and
     * onSuccess with the log map on every path, including failures.
     */
    public TxnTypeResponse collectMoney(VirRequest virRequest, List<HeaderProperty> customHeaders) {
        TxnTypeResponse response = null;
        SoapObject request_ps = null;
        SoapObject response_ps = null;

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        request_ps = new SoapObject(PS_SERVICE_NAMESPACE, "MerchantCollectMoney");
        String signedRequest = "";
        VirRequest innerRequest = new VirRequest();
        soapEnvelope.addMapping(PS_SERVICE_NAMESPACE, "req", innerRequest.getClass());
        request_ps.addProperty("req", virRequest);
        soapEnvelope.setOutputSoapObject(request_ps);
        HttpTransportSE androidHttpTransport = null;


        Map<String, String> excpMap = new HashMap<String, String>();
        excpMap.put("UPI_TXN_TYPE", "MerchantCollectMoney");
        // These ids are read before the try, so a null txn throws out of the method without any
        // listener call.
        excpMap.put("TXNID", virRequest.txn.id);

        // The signature covers the XML serialized here, before signedData.value is assigned. The
        // value written afterwards is not part of the signed text.
        signedRequest = app.upi.soap.SoapXmlWriter.toXml(soapEnvelope);
        signedRequest = app.upi.crypto.MessageSigner.buildSignedRequest(signedRequest);
        virRequest.signedData.value = signedRequest;

        // Timing starts after signing, so TimeTaken covers transport setup and the call but not
        // serialization or signing.
        Date startTime = new Date();

        try {

            // API levels 16 through 19 use SoapTransport, built from host, port 443 and path.
            // Other levels pass the full endpoint to HttpTransportSE. An endpoint with no path
            // after the host makes extractPath throw here, which leaves the transport null.
            if (android.os.Build.VERSION.SDK_INT >= 16 && android.os.Build.VERSION.SDK_INT <= 19) {
                androidHttpTransport = new app.soap.net.SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                androidHttpTransport = new HttpTransportSE(endpoint, timeout);
            }
            // ksoap2 fills requestDump and responseDump only when debug is set, and the finally
            // block logs both.
            androidHttpTransport.debug = true;

            excpMap.put("StartDate", lib.common.util.date.format.DateFormatter.format(startTime, lib.common.util.date.format.DateFormatter.DateFormatProvider.defaultFormat()));

            if (customHeaders != null)
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantCollectMoney", soapEnvelope, customHeaders);
            else
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantCollectMoney", soapEnvelope);
            Object bodyIn = soapEnvelope.bodyIn;

            // This is set whenever call returns without throwing, including when the body is a
            // SOAP fault.
            excpMap.put("HTTP_Response_Code", "200 OK");

            // A fault is passed to onError as a plain Exception carrying only its faultstring, and
            // response stays null.
            if(bodyIn instanceof org.ksoap2.SoapFault){
                SoapFault soapFault = ((SoapFault) bodyIn);
                Exception e = new Exception(soapFault.faultstring);
                if(listener != null) listener.onError(e);

            } else {
                response_ps = ((SoapObject) bodyIn);
                // Only the first child is parsed. A body with no children leaves response null
                // without any onError. A first child that is not a SoapObject throws
                // ClassCastException, which the catch reports.
                if (response_ps.getPropertyCount() > 0 ){
                    SoapObject print_r = (SoapObject) response_ps.getProperty(0);
                    response = new TxnTypeResponse(print_r);
                }
            }

        } catch (Exception exception) {

            // For an HTTP error the message goes under HTTP_Response_Code. "200 OK" was never put,
            // because call threw first.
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
                // The "" + prefix turns a null into "null", so replaceAll is never called on null.
                // Line breaks and whitespace between tags are removed, for example "<a>\r\n  <b>"
                // becomes "<a><b>".
                excpMap.put("Request", ("" + maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                excpMap.put("Response", ("" + maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }
            else {
                // A null transport means construction failed, typically because extractPath could
                // not split the endpoint.
                excpMap.put("Request", "End point is not parsable " + endpoint);
            }
            Date endTime = new Date();

            excpMap.put("EndDate", lib.common.util.date.format.DateFormatter.format(endTime, lib.common.util.date.format.DateFormatter.DateFormatProvider.defaultFormat()));
            // This is the elapsed time in milliseconds.
            excpMap.put("TimeTaken", ((endTime.getTime() - startTime.getTime()) + ""));

            // onSuccess runs after onError on failed calls too, so listeners must not treat it as
            // a success signal.
            if(listener != null)
                listener.onSuccess(excpMap);
        }

        return response;
    }

    /**
     * This follows the same flow as collectMoney for MerchantConfirmCollectMoney and returns a
     * TxnResponse, or null.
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
        CollectRequest innerRequest = new CollectRequest();
        soapEnvelope.addMapping(PS_SERVICE_NAMESPACE, "req", innerRequest.getClass());
        request_ps.addProperty("req", collectRequest);
        soapEnvelope.setOutputSoapObject(request_ps);
        HttpTransportSE androidHttpTransport = null;


        Map<String, String> excpMap = new HashMap<String, String>();
        excpMap.put("UPI_TXN_TYPE", "MerchantConfirmCollectMoney");
        excpMap.put("TXNID", collectRequest.txn.id);

        signedRequest = app.upi.soap.SoapXmlWriter.toXml(soapEnvelope);
        signedRequest = app.upi.crypto.MessageSigner.buildSignedRequest(signedRequest);
        collectRequest.signedData.value = signedRequest;

        Date startTime = new Date();

        try {
            if (android.os.Build.VERSION.SDK_INT >= 16 && android.os.Build.VERSION.SDK_INT <= 19) {
                androidHttpTransport = new app.soap.net.SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                androidHttpTransport = new HttpTransportSE(endpoint, timeout);
            }
            androidHttpTransport.debug = true;
            excpMap.put("StartDate", lib.common.util.date.format.DateFormatter.format(startTime, lib.common.util.date.format.DateFormatter.DateFormatProvider.defaultFormat()));

            if (customHeaders != null)
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantConfirmCollectMoney", soapEnvelope, customHeaders);
            else
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantConfirmCollectMoney", soapEnvelope);
            Object bodyIn = soapEnvelope.bodyIn;

            excpMap.put("HTTP_Response_Code", "200 OK");

            if (bodyIn instanceof org.ksoap2.SoapFault) {
                SoapFault soapFault = ((SoapFault) bodyIn);
                Exception e = new Exception(soapFault.faultstring);
                if(listener != null) listener.onError(e);
            } else {
                response_ps = ((SoapObject) bodyIn);
                if (response_ps.getPropertyCount() > 0 ){
                    SoapObject print_r = (SoapObject) response_ps.getProperty(0);
                    response = new TxnResponse(print_r);
                }
            }

        } catch (Exception exception) {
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
                excpMap.put("Request", ("" + maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                excpMap.put("Response", ("" + maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }
            else {
                excpMap.put("Request", "End point is not parsable " + endpoint);
            }

            Date endTime = new Date();

            excpMap.put("EndDate", lib.common.util.date.format.DateFormatter.format(endTime, lib.common.util.date.format.DateFormatter.DateFormatProvider.defaultFormat()));
            excpMap.put("TimeTaken", ((endTime.getTime() - startTime.getTime()) + ""));

            if(listener != null)
                listener.onSuccess(excpMap);
        }

        return response;
    }

    /**
     * This follows the same flow as collectMoney for MerchantPayeeBlockUnBlk and returns a
     * DataResponse, or null.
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
        PayeeBlockRequest innerRequest = new PayeeBlockRequest();
        soapEnvelope.addMapping(PS_SERVICE_NAMESPACE, "req", innerRequest.getClass());
        request_ps.addProperty("req", payeeBlockRequest);
        soapEnvelope.setOutputSoapObject(request_ps);
        HttpTransportSE androidHttpTransport = null;

        Map<String, String> excpMap = new HashMap<String, String>();
        excpMap.put("UPI_TXN_TYPE", "MerchantPayeeBlockUnBlk");
        excpMap.put("TXNID", payeeBlockRequest.txn.id);

        signedRequest = app.upi.soap.SoapXmlWriter.toXml(soapEnvelope);
        signedRequest = app.upi.crypto.MessageSigner.buildSignedRequest(signedRequest);
        payeeBlockRequest.signedData.value = signedRequest;

        Date startTime = new Date();
        try {
            if (android.os.Build.VERSION.SDK_INT >= 16 && android.os.Build.VERSION.SDK_INT <= 19) {
                androidHttpTransport = new app.soap.net.SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                androidHttpTransport = new HttpTransportSE(endpoint, timeout);
            }

            androidHttpTransport.debug = true;
            excpMap.put("StartDate", lib.common.util.date.format.DateFormatter.format(startTime, lib.common.util.date.format.DateFormatter.DateFormatProvider.defaultFormat()));

            if (customHeaders != null)
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantPayeeBlockUnBlk", soapEnvelope, customHeaders);
            else
                androidHttpTransport.call(PS_SERVICE_NAMESPACE + "/MerchantPayeeBlockUnBlk", soapEnvelope);
            Object bodyIn = soapEnvelope.bodyIn;

            excpMap.put("HTTP_Response_Code", "200 OK");

            if (bodyIn instanceof org.ksoap2.SoapFault) {
                SoapFault soapFault = ((SoapFault) bodyIn);
                Exception e = new Exception(soapFault.faultstring);
                if(listener != null) listener.onError(e);
            } else {
                response_ps = ((SoapObject) bodyIn);
                if (response_ps.getPropertyCount() > 0 ){
                    SoapObject print_r = (SoapObject) response_ps.getProperty(0);
                    response = new DataResponse(print_r);
                }
            }

        } catch (Exception exception) {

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
                excpMap.put("Request", ("" + maskSensitiveXml(androidHttpTransport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                excpMap.put("Response", ("" + maskSensitiveXml(androidHttpTransport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }
            else {
                excpMap.put("Request", "End point is not parsable " + endpoint);
            }
            Date endTime = new Date();

            excpMap.put("EndDate", lib.common.util.date.format.DateFormatter.format(endTime, lib.common.util.date.format.DateFormatter.DateFormatProvider.defaultFormat()));
            excpMap.put("TimeTaken", ((endTime.getTime() - startTime.getTime()) + ""));

            if(listener != null)
                listener.onSuccess(excpMap);
        }

        return response;
    }

    // Returns the part of an https URL after the host, without the leading slash.
    public String extractPath(String url) {
        String path = url.replace("https://", "");
        return path.split("/", 2)[1];
    }

    /**
     * This is fixed at 443 whatever port the endpoint names, and only the SoapTransport branch
     * uses it.
     */
    public int getDefaultPort() {
        return 443;
    }
}
