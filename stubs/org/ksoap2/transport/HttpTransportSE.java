// Stands in for ksoap2-android's org.ksoap2.transport.HttpTransportSE (library not served by the
// registry): POSTs a SOAP 1.1 envelope and parses the reply into envelope.bodyIn.
package org.ksoap2.transport;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {
    protected final String url;
    protected final int timeout;
    /** When set, requestDump and responseDump keep the XML sent and received. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnectionSE(url, timeout);
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        call(soapAction, envelope, null);
    }

    public void call(String soapAction, SoapEnvelope envelope, List headers)
            throws IOException, XmlPullParserException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer writer = Xml.newSerializer();
        writer.setOutput(out, "UTF-8");
        envelope.write(writer);
        writer.flush();
        byte[] request = out.toByteArray();
        if (debug) requestDump = new String(request, "UTF-8");

        ServiceConnection connection = getServiceConnection();
        try {
            connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("Connection", "close");
            if (headers != null) {
                for (Object h : headers) {
                    HeaderProperty hp = (HeaderProperty) h;
                    connection.setRequestProperty(hp.getKey(), hp.getValue());
                }
            }
            try (OutputStream os = connection.openOutputStream()) {
                os.write(request);
            }
            int status = connection.getResponseCode();
            boolean ok = status == 200 || status == 202;
            InputStream is = ok ? connection.openInputStream() : connection.getErrorStream();
            byte[] reply = is == null ? new byte[0] : readAll(is);
            if (debug) responseDump = new String(reply, "UTF-8");
            String type = connection.getContentType();
            // An error status is still parsed when it carries XML (a SOAP Fault).
            if (!ok && (type == null || !type.contains("xml"))) {
                throw new HttpResponseException("HTTP request failed, HTTP status: " + status, status);
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new ByteArrayInputStream(reply), null);
            envelope.parse(parser);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream is) throws IOException {
        try (InputStream in = is) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }
}
