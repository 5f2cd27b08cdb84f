package app.upi.merchant;

import android.os.Build;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.soap.net.SoapTransport;
import app.upi.soap.SoapXmlWriter;
import app.upi.crypto.MessageSigner;
import lib.shared.core.time.format.DateFormatter;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Sends signed SOAP 1.1 merchant requests and reports each call's details to the listener. The
 * listener may be null, so every callback is guarded.
 */
public class MerchantService {

    public String endpoint = "";
    /**
     * Passed unchanged as the timeout argument to whichever transport is built.
     */
    public int timeout = 180;
    public ResultCallback listener;


    /**
     * Returns null on a SOAP fault, on any exception, or when the response body has no child. On a
     * failure path the listener gets onError first and then onSuccess with the details map,
     * because onSuccess sits in finally.
     */
    public TxnListResponse getMerchantTxnList(TxnListRequest txnlistRequest, List<HeaderProperty> headersOut) {
        HttpTransportSE httpTransportSE = null;
        Map mtxnDetails = new HashMap();
        mtxnDetails.put("UPI_TXN_TYPE", "MerchantTxnList");
        SoapSerializationEnvelope envelope = null;
        TxnListResponse txnListResponse = null;
        SoapObject response = null;
        SoapFault fault = null;
        Exception ex = null;
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER110);
        envelope.implicitTypes = true;
        // ksoap2 .NET mode, with implicitTypes so no xsi:type attributes are written; the mapping
        // below binds the "req" element to the request class.
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://payments.example/upi", "MerchantTxnList");
        // This instance only supplies the class for the mapping and is never sent.
        TxnListRequest olTxnlist = new TxnListRequest();
        envelope.addMapping("http://payments.example/upi", "req", olTxnlist.getClass());
        request.addProperty("req", txnlistRequest);
        envelope.setOutputSoapObject(request);
        // Runs before the try, so a null txn throws to the caller with no listener callback and no
        // details map.
        mtxnDetails.put("TXNID", txnlistRequest.txn.id);
        String requestStr = SoapXmlWriter.toXml(envelope);
        // The signed text is the request as serialized before the signature value is set. The
        // envelope holds the request object and is serialized again inside call, so the value
        // assigned below goes out with it.
        String signedXml = MessageSigner.buildSignedRequest(requestStr);
        txnlistRequest.signature.value = signedXml;
        Date startDate = new Date();
        try {
            // API 16 to 19 go through the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                httpTransportSE = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransportSE = new HttpTransportSE(endpoint, timeout);
            }
            // Without debug the transport keeps no requestDump or responseDump, and the finally
            // block would log only "null".
            httpTransportSE.debug = true;
            mtxnDetails.put("StartDate", DateFormatter.format(startDate, DateFormatter.DateFormatProvider.defaultFormat()));
            if (headersOut != null) {
                httpTransportSE.call("http://payments.example/upi/MerchantTxnList", envelope, headersOut);
            } else {
                httpTransportSE.call("http://payments.example/upi/MerchantTxnList", envelope);
            }
            Object bodyIn = envelope.bodyIn;
            // Reached only when call returned without throwing. An HttpResponseException
            // overwrites this key with its message in the catch.
            mtxnDetails.put("HTTP_Response_Code", "200 OK");
            if (bodyIn instanceof SoapFault) {
                fault = (SoapFault) bodyIn;
                ex = new Exception(fault.faultstring);
                if (listener != null) {
                    listener.onError(ex);
                }
            } else {
                response = (SoapObject) bodyIn;
                if (response.getPropertyCount() > 0) {
                    // The first child is taken as the result element. A non-SoapObject child, or a
                    // null bodyIn, throws inside the try and is reported through onError.
                    SoapObject body = (SoapObject) response.getProperty(0);
                    txnListResponse = new TxnListResponse(body);
                }
            }

        } catch (Exception e) {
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
                // Concatenating with "" turns a null dump into the text "null" rather than
                // throwing.
                String req = ("" + maskSensitiveXml(httpTransportSE.requestDump));
                String res = ("" + maskSensitiveXml(httpTransportSE.responseDump));

                // Drops line breaks and whitespace between tags, so "<a>\r\n  <b>" becomes
                // "<a><b>".
                mtxnDetails.put("Request", req.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                mtxnDetails.put("Response", res.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                // The transport is null only when its construction threw, for example when the
                // host, port or path could not be taken from the endpoint.
                mtxnDetails.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            mtxnDetails.put("EndDate", DateFormatter.format(endDate, DateFormatter.DateFormatProvider.defaultFormat()));
            // Milliseconds, including transport setup. A start of 1000 and an end of 1450 gives
            // "450".
            mtxnDetails.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            if (listener != null) {
                listener.onSuccess(mtxnDetails);
            }
        }
        return txnListResponse;
    }

    /**
     * Same flow as getMerchantTxnList. The dedicated transport here covers every API level up to
     * KitKat, not only 16 to 19.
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
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER110);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://payments.example/upi", "MerchantGenerateOtp");
        GenerateOtpRequest gnrOTPRequestName = new GenerateOtpRequest();
        envelope.addMapping("http://payments.example/upi", "req", gnrOTPRequestName.getClass());
        request.addProperty("req", gnrOTPRequest);
        envelope.setOutputSoapObject(request);
        // Runs before the try, so a null txn throws to the caller with no listener callback.
        mtxnDetails.put("TXNID", gnrOTPRequest.txn.id);
        String requestStr = SoapXmlWriter.toXml(envelope);
        String signedXml = MessageSigner.buildSignedRequest(requestStr);
        gnrOTPRequest.signature.value = signedXml;
        Date startDate = new Date();
        try {
            // API 19 and below go through the dedicated transport
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                httpTransportSE = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransportSE = new HttpTransportSE(endpoint, timeout);
            }
            // Needed so the finally block has request and response dumps to log.
            httpTransportSE.debug = true;
            mtxnDetails.put("StartDate", DateFormatter.format(startDate, DateFormatter.DateFormatProvider.defaultFormat()));

            if (headersOut != null) {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateOtp", envelope, headersOut);
            } else {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateOtp", envelope);
            }
            Object bodyIn = envelope.bodyIn;
            mtxnDetails.put("HTTP_Response_Code", "200 OK");
            if (bodyIn instanceof SoapFault) {
                fault = (SoapFault) bodyIn;
                ex = new Exception(fault.faultstring);
                if (listener != null) {
                    listener.onError(ex);
                }
            } else {
                response = (SoapObject) bodyIn;
                if (response.getPropertyCount() > 0) {
                    SoapObject body = (SoapObject) response.getProperty(0);
                    generateOtpResponse = new GenerateOtpResponse(body);
                }
            }


        } catch (Exception e) {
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
            // A null transport means its construction failed, so there are no dumps to log.
            if (httpTransportSE != null) {
                String req = ("" + maskSensitiveXml(httpTransportSE.requestDump));
                String res = ("" + maskSensitiveXml(httpTransportSE.responseDump));
                mtxnDetails.put("Request", req.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                mtxnDetails.put("Response", res.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                mtxnDetails.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            mtxnDetails.put("EndDate", DateFormatter.format(endDate, DateFormatter.DateFormatProvider.defaultFormat()));
            mtxnDetails.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            if (listener != null) {
                listener.onSuccess(mtxnDetails);
            }
        }
        return generateOtpResponse;
    }


    /**
     * Same flow as getMerchantTxnList, with its own operation name and SOAP action.
     */
    public GenerateBankOtpResponse generateBankOtp(GenerateBankOtpRequest gnrBankOtpRequest, List<HeaderProperty> headersOut) {
        HttpTransportSE httpTransportSE = null;
        Map mtxnDetails = new HashMap();
        mtxnDetails.put("UPI_TXN_TYPE", "MerchantGenerateBankOTP");
        SoapSerializationEnvelope envelope = null;
        GenerateBankOtpResponse generateBankOtpResponse = null;
        SoapObject response = null;
        SoapFault fault = null;
        Exception ex = null;
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER110);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://payments.example/upi", "MerchantGenerateBankOTP");
        GenerateBankOtpRequest gnrBankOtpRequestName = new GenerateBankOtpRequest();
        envelope.addMapping("http://payments.example/upi", "req", gnrBankOtpRequestName.getClass());
        request.addProperty("req", gnrBankOtpRequest);
        envelope.setOutputSoapObject(request);
        // Runs before the try, so a null txn throws to the caller with no listener callback.
        mtxnDetails.put("TXNID", gnrBankOtpRequest.txn.id);
        String requestStr = SoapXmlWriter.toXml(envelope);
        String signedXml = MessageSigner.buildSignedRequest(requestStr);
        gnrBankOtpRequest.signature.value = signedXml;
        Date startDate = new Date();
        try {
            // API 16 to 19 go through the dedicated transport
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                httpTransportSE = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                httpTransportSE = new HttpTransportSE(endpoint, timeout);
            }
            // Needed so the finally block has request and response dumps to log.
            httpTransportSE.debug = true;
            mtxnDetails.put("StartDate", DateFormatter.format(startDate, DateFormatter.DateFormatProvider.defaultFormat()));
            if (headersOut != null) {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateBankOTP", envelope, headersOut);
            } else {
                httpTransportSE.call("http://payments.example/upi/MerchantGenerateBankOTP", envelope);
            }
            Object bodyIn = envelope.bodyIn;
            mtxnDetails.put("HTTP_Response_Code", "200 OK");
            if (bodyIn instanceof SoapFault) {
                fault = (SoapFault) bodyIn;
                ex = new Exception(fault.faultstring);
                if (listener != null) {
                    listener.onError(ex);
                }
            } else {
                response = (SoapObject) bodyIn;
                if (response.getPropertyCount() > 0) {
                    SoapObject body = (SoapObject) response.getProperty(0);
                    generateBankOtpResponse = new GenerateBankOtpResponse(body);
                }
            }

        } catch (Exception e) {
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
            // A null transport means its construction failed, so there are no dumps to log.
            if (httpTransportSE != null) {
                String req = ("" + maskSensitiveXml(httpTransportSE.requestDump));
                String res = ("" + maskSensitiveXml(httpTransportSE.responseDump));

                mtxnDetails.put("Request", req.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                mtxnDetails.put("Response", res.replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            } else {
                mtxnDetails.put("Request", "End point is not parsable " + endpoint);
            }
            Date endDate = new Date();
            mtxnDetails.put("EndDate", DateFormatter.format(endDate, DateFormatter.DateFormatProvider.defaultFormat()));
            mtxnDetails.put("TimeTaken", "" + (endDate.getTime() - startDate.getTime()));
            if (listener != null) {
                listener.onSuccess(mtxnDetails);
            }
        }
        return generateBankOtpResponse;
    }


}
