package app.upi.merchant;

import android.os.Build;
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

import app.soap.net.SoapTransport;
import app.upi.soap.SoapXmlWriter;
import app.upi.crypto.MessageSigner;
import l.a.a.c.l.a_2;

// SOAP operations that build a request envelope, send it, parse the reply and report
// timing and dump data to a listener.
public class MerchantService {
    /**
     * Read on every call, so it must hold the full service URL before any operation runs.
     */
    public String endpoint = "";
    public ResultCallback listener;

    public int timeout = 180;

    public StatusResponse registerAccount (RegisterAccRequest request, List<HeaderProperty> headers) {
        StatusResponse result = null;
        Map<String, String> mLog = new HashMap<>();

        mLog.put("UPI_TXN_TYPE", "MerchantRegisterAcc");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject Request = new SoapObject("http://merchant.example/upi", "MerchantRegisterAcc");

        new RegisterAccRequest();
        // Binds the "req" element in this namespace to the request class for serialization.
        envelope.addMapping("http://merchant.example/upi", "req", RegisterAccRequest.class);
        Request.addProperty("req", request);

        envelope.setOutputSoapObject(Request);

        // A null request or header throws here, outside the try. The exception then reaches the
        // caller and the listener gets neither callback.
        mLog.put("TXNID", request.header.txnId);

        String xml = SoapXmlWriter.toXml(envelope);
        // The signature is computed from XML serialized before the value is set, and the same
        // request object is serialized again when sent. Any change to the request after this line
        // makes the sent body differ from what was signed.
        request.signature.value = MessageSigner.buildSignedRequest (xml);

        HttpTransportSE transport = null;
        Date start = new Date();
        try {
            // API levels 16 to 19 go through the custom transport
            if(Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19){
                // This transport takes host, port and path separately, so the endpoint is split
                // here instead of being passed whole.
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE (endpoint, timeout);
            }
            // With debug on, the transport keeps requestDump and responseDump, which the finally
            // block reads for the log.
            transport.debug = true;

            mLog.put("StartDate", a_2.a(start, a_2.b.a()));
            // Headers are optional. With null, the overload without headers is used.
            if (headers != null) {
                transport.call("http://merchant.example/upi/MerchantRegisterAcc", envelope, headers);
            } else {
                transport.call("http://merchant.example/upi/MerchantRegisterAcc", envelope);
            }

            Object response = envelope.bodyIn;

            // This is written only when call returned without throwing. The catch overwrites it
            // for HttpResponseException.
            mLog.put("HTTP_Response_Code", "200 OK");
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                String text = fault.faultstring;

                // A SOAP fault is passed to onError as a plain Exception carrying only the fault
                // string.
                Exception _exception = new Exception(text);
                if (listener != null) {
                    listener.onError(_exception);
                }
            } else {
                // A bodyIn that is not a SoapObject fails the cast, and a null bodyIn fails at
                // getPropertyCount. Both go to the catch below.
                SoapObject all = (SoapObject) response;
                // A reply with no properties leaves result null, the same as a fault or an
                // exception, so callers cannot tell these cases apart by the return value.
                if (all.getPropertyCount()>0) {
                    SoapObject body = (SoapObject) all.getProperty(0);
                    result = new StatusResponse(body);
                }
            }
        } catch (Exception e) {
            // For an HTTP error status the exception message is logged as the response code
            // instead of the exception fields.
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
                // Concatenating with "" turns a null from maskSensitiveXml into "null", so
                // replaceAll never sees null. The regexes flatten the dump to one line, e.g.
                // "<a>\r\n  <b>" becomes "<a><b>".
                mLog.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
                mLog.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
            }else {
                // Transport stays null only when its construction threw, for example when the
                // endpoint could not be split into host and path.
                mLog.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            mLog.put("EndDate", a_2.a(end, a_2.b.a()));
            // Milliseconds from before the transport was built until now, e.g. start 1000 and end
            // 1250 give "250".
            mLog.put("TimeTaken", ""+(end.getTime()-start.getTime()));

            if (listener != null) {
                // onSuccess runs on every path that reaches the try, including after onError for a
                // fault or an exception. It carries only the log map and never the parsed result.
                listener.onSuccess(mLog);
            }
        }
        return result;
    }

    /**
     * Same flow as registerAccount, differing only in the operation name and response type.
     */
    public AccountListResponse listBankAccounts (UpiRequest request, List<HeaderProperty> headers) {
        AccountListResponse result = null;
        Map<String, String> mLog = new HashMap<>();

        mLog.put("UPI_TXN_TYPE", "MerchantListBankAcc");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject Request = new SoapObject("http://merchant.example/upi", "MerchantListBankAcc");

        new UpiRequest();
        envelope.addMapping("http://merchant.example/upi", "req", UpiRequest.class);
        Request.addProperty("req", request);

        envelope.setOutputSoapObject(Request);

        mLog.put("TXNID", request.header.txnId);

        String xml = SoapXmlWriter.toXml(envelope);
        request.signature.value = MessageSigner.buildSignedRequest (xml);

        HttpTransportSE transport = null;
        Date start = new Date();
        try {
            // API levels 16 to 19 go through the custom transport
            if(Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19){
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE (endpoint, timeout);
            }
            transport.debug = true;

            mLog.put("StartDate", a_2.a(start, a_2.b.a()));
            if (headers != null) {
                transport.call("http://merchant.example/upi/MerchantListBankAcc", envelope, headers);
            } else {
                transport.call("http://merchant.example/upi/MerchantListBankAcc", envelope);
            }

            Object response = envelope.bodyIn;

            mLog.put("HTTP_Response_Code", "200 OK");
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                String text = fault.faultstring;

                Exception _exception = new Exception(text);
                if (listener != null) {
                    listener.onError(_exception);
                }
            } else {
                SoapObject all = (SoapObject) response;
                if (all.getPropertyCount()>0) {
                    SoapObject body = (SoapObject) all.getProperty(0);
                    result = new AccountListResponse(body);
                }
            }
        } catch (Exception e) {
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
                mLog.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
                mLog.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
            }else {
                mLog.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            mLog.put("EndDate", a_2.a(end, a_2.b.a()));
            mLog.put("TimeTaken", ""+(end.getTime()-start.getTime()));

            if (listener != null) {
                listener.onSuccess(mLog);
            }
        }
        return result;
    }

    /**
     * Same flow as registerAccount, differing only in the operation name and response type.
     */
    public DataResponse2 removeRegVirAddr (RemoveRegVirAddrRequest request, List<HeaderProperty> headers) {
        DataResponse2 result = null;
        Map<String, String> mLog = new HashMap<>();

        mLog.put("UPI_TXN_TYPE", "MerchantRemoveRegVirAddr");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject Request = new SoapObject("http://merchant.example/upi", "MerchantRemoveRegVirAddr");

        new RemoveRegVirAddrRequest();
        envelope.addMapping("http://merchant.example/upi", "req", RemoveRegVirAddrRequest.class);
        Request.addProperty("req", request);

        envelope.setOutputSoapObject(Request);

        mLog.put("TXNID", request.header.txnId);

        String xml = SoapXmlWriter.toXml(envelope);
        request.signature.value = MessageSigner.buildSignedRequest (xml);

        HttpTransportSE transport = null;
        Date start = new Date();
        try {
            // API levels 16 to 19 go through the custom transport
            if(Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19){
                transport = new SoapTransport(getHost(endpoint), getDefaultPort(), extractPath(endpoint), timeout);
            } else {
                transport = new HttpTransportSE (endpoint, timeout);
            }
            transport.debug = true;

            mLog.put("StartDate", a_2.a(start, a_2.b.a()));
            if (headers != null) {
                transport.call("http://merchant.example/upi/MerchantRemoveRegVirAddr", envelope, headers);
            } else {
                transport.call("http://merchant.example/upi/MerchantRemoveRegVirAddr", envelope);
            }

            Object response = envelope.bodyIn;

            mLog.put("HTTP_Response_Code", "200 OK");
            if (response instanceof SoapFault) {
                SoapFault fault = (SoapFault) response;
                String text = fault.faultstring;

                Exception _exception = new Exception(text);
                if (listener != null) {
                    listener.onError(_exception);
                }
            } else {
                SoapObject all = (SoapObject) response;
                if (all.getPropertyCount()>0) {
                    SoapObject body = (SoapObject) all.getProperty(0);
                    result = new DataResponse2(body);
                }
            }
        } catch (Exception e) {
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
                mLog.put("Request", ("" + maskSensitiveXml(transport.requestDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
                mLog.put("Response", ("" + maskSensitiveXml(transport.responseDump)).replaceAll ("\r?\n", "").replaceAll (">[\\s]*<", "><"));
            }else {
                mLog.put("Request", "End point is not parsable " + endpoint);
            }
            Date end = new Date();
            mLog.put("EndDate", a_2.a(end, a_2.b.a()));
            mLog.put("TimeTaken", ""+(end.getTime()-start.getTime()));

            if (listener != null) {
                listener.onSuccess(mLog);
            }
        }
        return result;
    }
}
