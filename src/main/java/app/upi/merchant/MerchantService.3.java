package app.upi.merchant;

import android.os.Build;
import app.soap.net.SoapTransport;
import app.upi.crypto.MessageSigner;
import app.upi.soap.SoapXmlWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.shared.core.util.time.DateFormatter;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

// Merchant UPI requests: registering a mobile bank, listing pending approvals and validating
// a virtual payment address. Each one builds a SOAP envelope, sends it and hands a log of the
// exchange to the listener.
public class MerchantService {
    public ResultCallback listener;
    public int timeout = 180;

    public String endpoint = "";


    /**
     * Returns the first child of the response body, or null after a SOAP fault, an exception or an
     * empty body; only faults and exceptions reach onError. The request's header and signature
     * must be non-null, or the method throws before anything is sent or logged.
     */
    public ResultResponse registerMobBank(CardAccountRequest cardAccountRequest, List<HeaderProperty> headerList) {
        Map<String, String> logMap = new HashMap<String, String>();
        logMap.put("UPI_TXN_TYPE", "MerchantMobBankRegistration");


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request;
        request = new SoapObject( "http://com/vellanix/upi", "MerchantMobBankRegistration" );
        new CardAccountRequest();

        envelope.addMapping("http://com/vellanix/upi", "req", CardAccountRequest.class);
        request.addProperty("req", cardAccountRequest);
        envelope.setOutputSoapObject(request);
        logMap.put("TXNID", cardAccountRequest.header.txnId);
        // Order matters: the XML is serialized and signed before the signature value is assigned.
        // The envelope holds the request object itself, so the XML sent by call() carries the new
        // value. The signed text does not.
        String step1 = SoapXmlWriter.toXml(envelope);
        String step2 = MessageSigner.buildSignedRequest(step1);
        cardAccountRequest.signature.value = step2;
        // Taken after signing, so TimeTaken covers only transport setup and the exchange.
        // Serialization and signing are left out.
        Date start = new Date();
        HttpTransportSE transport = null;
        try {
            // Only API levels JELLY_BEAN through KITKAT inclusive split the endpoint into host,
            // default port and path for SoapTransport. If that parsing throws, transport stays
            // null and the log records the endpoint as not parsable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&  Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE(endpoint, timeout);
            }
            // Needed so requestDump and responseDump are filled for the log built in finally.
            transport.debug = true;
            logMap.put("StartDate", DateFormatter.format(start, DateFormatter.TIMESTAMP.pattern()));
            if(headerList!=null)
                transport.call("http://com/vellanix/upi/MerchantMobBankRegistration", envelope, headerList);
            else
                transport.call("http://com/vellanix/upi/MerchantMobBankRegistration", envelope);

            Object resp = envelope.bodyIn;

            // Reached only when call() returned without throwing. An HttpResponseException
            // replaces this with its own message below.
            logMap.put("HTTP_Response_Code", "200 OK");
            if(resp instanceof SoapFault){
                SoapFault fault = (SoapFault) resp;

                Exception ex = new Exception(fault.faultstring);
                if(listener!=null)
                    listener.onError(ex);
                return null;

            }else {
                // A null body is not a SoapFault, so it gets here. getPropertyCount then throws,
                // and the catch reports it.
                SoapObject str = (SoapObject) resp;
                // An empty body falls through to the final return null without calling onError.
                if(str.getPropertyCount()>0) {
                    SoapObject Result = (SoapObject) str.getProperty(0);
                    return new ResultResponse(Result);
                }
            }
        }catch(Exception ex){
            if(ex instanceof HttpResponseException){
                logMap.put("HTTP_Response_Code", ex.getMessage());
            }else{
                logMap.put("Exception_Message", ex.getMessage());
                logMap.put("Exception_Class", ex.getClass().getName());
            }
            if(listener!=null)
                listener.onError(ex);
        }finally {
            // Runs on every path, so onSuccess always receives the log, even after onError or an
            // early return. The dumps are masked first. Then line breaks are dropped and
            // whitespace between tags is collapsed, so "<a>\r\n  <b>" becomes "<a><b>". The
            // leading "" turns a null result into the text "null".
            if(transport!=null) {
                logMap.put("Request", (""+maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logMap.put("Response", (""+maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }else{
                logMap.put("Request", "End point is not parsable "+endpoint);

            }
            Date end = new Date();
            logMap.put("EndDate", DateFormatter.format(end, DateFormatter.TIMESTAMP.pattern()));
            // Elapsed wall-clock milliseconds. For example, 1500 means the exchange took one and a
            // half seconds.
            logMap.put("TimeTaken", ""+(end.getTime()-start.getTime()));
            if(listener!=null)
                listener.onSuccess(logMap);

        }
        return null;
    }
    /**
     * Same flow as registerMobBank, for MerchantListPendingApproval. It returns null after a
     * fault, an exception or an empty body, and always hands the log to onSuccess.
     */
    public PenTxnResponse listPendingApprovals(UpiPayerRequest UpiPayerRequest, List<HeaderProperty> headerList) {
        Map<String, String> logMap = new HashMap<String, String>();
        logMap.put("UPI_TXN_TYPE", "MerchantListPendingApproval");


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request;
        request = new SoapObject( "http://com/vellanix/upi", "MerchantListPendingApproval" );
        new UpiPayerRequest();

        envelope.addMapping("http://com/vellanix/upi", "req", UpiPayerRequest.class);
        request.addProperty("req", UpiPayerRequest);
        envelope.setOutputSoapObject(request);
        logMap.put("TXNID", UpiPayerRequest.header.txnId);
        // The XML is signed before the signature value is set. The value then goes out inside the
        // envelope, which holds this same object.
        String step1 = SoapXmlWriter.toXml(envelope);
        String step2 = MessageSigner.buildSignedRequest(step1);
        UpiPayerRequest.signature.value = step2;
        Date start = new Date();
        HttpTransportSE transport = null;
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&  Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE(endpoint, timeout);
            }
            // Keeps the dumps that finally logs.
            transport.debug = true;
            logMap.put("StartDate", DateFormatter.format(start, DateFormatter.TIMESTAMP.pattern()));
            if(headerList!=null)
                transport.call("http://com/vellanix/upi/MerchantListPendingApproval", envelope, headerList);
            else
                transport.call("http://com/vellanix/upi/MerchantListPendingApproval", envelope);

            Object resp = envelope.bodyIn;

            logMap.put("HTTP_Response_Code", "200 OK");
            if(resp instanceof SoapFault){
                SoapFault fault = (SoapFault) resp;

                Exception ex = new Exception(fault.faultstring);
                if(listener!=null)
                    listener.onError(ex);
                return null;

            }else {
                SoapObject str = (SoapObject) resp;
                if(str.getPropertyCount()>0) {
                    SoapObject Result = (SoapObject) str.getProperty(0);
                    return new PenTxnResponse(Result);
                }
            }
        }catch(Exception ex){
            if(ex instanceof HttpResponseException){
                logMap.put("HTTP_Response_Code", ex.getMessage());
            }else{
                logMap.put("Exception_Message", ex.getMessage());
                logMap.put("Exception_Class", ex.getClass().getName());
            }
            if(listener!=null)
                listener.onError(ex);
        }finally {
            // Reached on every path, including after onError and the early fault return.
            if(transport!=null) {
                logMap.put("Request", (""+maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logMap.put("Response", (""+maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }else{
                logMap.put("Request", "End point is not parsable "+endpoint);

            }
            Date end = new Date();
            logMap.put("EndDate", DateFormatter.format(end, DateFormatter.TIMESTAMP.pattern()));
            logMap.put("TimeTaken", ""+(end.getTime()-start.getTime()));
            if(listener!=null)
                listener.onSuccess(logMap);

        }
        return null;
    }
    /**
     * Same flow as registerMobBank, for MerchantValidateVPA. It returns null after a fault, an
     * exception or an empty body, and always hands the log to onSuccess.
     */
    public VerifiedNameResponse validateVpa(PaymentRequest4 VerificationRequest, List<HeaderProperty> headerList) {
        Map<String, String> logMap = new HashMap<String, String>();
        logMap.put("UPI_TXN_TYPE", "MerchantValidateVPA");


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request;
        request = new SoapObject( "http://com/vellanix/upi", "MerchantValidateVPA" );
        new PaymentRequest4();

        envelope.addMapping("http://com/vellanix/upi", "req", PaymentRequest4.class);
        request.addProperty("req", VerificationRequest);
        envelope.setOutputSoapObject(request);
        logMap.put("TXNID", VerificationRequest.header.txnId);
        // The XML is signed before the signature value is set. The value then goes out inside the
        // envelope, which holds this same object.
        String step1 = SoapXmlWriter.toXml(envelope);
        String step2 = MessageSigner.buildSignedRequest(step1);
        VerificationRequest.signature.value = step2;
        Date start = new Date();
        HttpTransportSE transport = null;
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&  Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE(endpoint, timeout);
            }
            // Keeps the dumps that finally logs.
            transport.debug = true;
            logMap.put("StartDate", DateFormatter.format(start, DateFormatter.TIMESTAMP.pattern()));
            if(headerList!=null)
                transport.call("http://com/vellanix/upi/MerchantValidateVPA", envelope, headerList);
            else
                transport.call("http://com/vellanix/upi/MerchantValidateVPA", envelope);

            Object resp = envelope.bodyIn;

            logMap.put("HTTP_Response_Code", "200 OK");
            if(resp instanceof SoapFault){
                SoapFault fault = (SoapFault) resp;

                Exception ex = new Exception(fault.faultstring);
                if(listener!=null)
                    listener.onError(ex);
                return null;

            }else {
                SoapObject str = (SoapObject) resp;
                if(str.getPropertyCount()>0) {
                    SoapObject Result = (SoapObject) str.getProperty(0);
                    return new VerifiedNameResponse(Result);
                }
            }
        }catch(Exception ex){
            if(ex instanceof HttpResponseException){
                logMap.put("HTTP_Response_Code", ex.getMessage());
            }else{
                logMap.put("Exception_Message", ex.getMessage());
                logMap.put("Exception_Class", ex.getClass().getName());
            }
            if(listener!=null)
                listener.onError(ex);
        }finally {
            // Reached on every path, including after onError and the early fault return.
            if(transport!=null) {
                logMap.put("Request", (""+maskSensitiveXml(transport.requestDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
                logMap.put("Response", (""+maskSensitiveXml(transport.responseDump)).replaceAll("\r?\n", "").replaceAll(">[\\s]*<", "><"));
            }else{
                logMap.put("Request", "End point is not parsable "+endpoint);

            }
            Date end = new Date();
            logMap.put("EndDate", DateFormatter.format(end, DateFormatter.TIMESTAMP.pattern()));
            logMap.put("TimeTaken", ""+(end.getTime()-start.getTime()));
            if(listener!=null)
                listener.onSuccess(logMap);

        }
        return null;
    }
}
