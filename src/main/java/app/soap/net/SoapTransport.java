package app.soap.net;

import java.io.IOException;

import app.util.log.Logger;

import org.ksoap2.transport.HttpsServiceConnectionSE;
import org.ksoap2.transport.HttpsServiceConnectionSEIgnoringConnectionClose;
import org.ksoap2.transport.HttpsTransportSE;
import org.ksoap2.transport.ServiceConnection;

public class SoapTransport extends HttpsTransportSE {

	public SoapTransport(String host, int port, String file, int timeout) {
		super(host, port, file, timeout);
	}

	/**
	 * Every call builds a new connection. If the socket factory cannot be set, the connection
	 * keeps its default factory and the error is logged.
	 */
	@Override
	public ServiceConnection getServiceConnection() throws IOException {

        HttpsServiceConnectionSE conn = new HttpsServiceConnectionSEIgnoringConnectionClose(host, port, file, timeout);

		// Hack to support TLSv1.2
		try {
            // A new TlsSocketFactory, and so a new SSLContext, is made per connection.
            conn.setSSLSocketFactory(new TlsSocketFactory());
		} catch (final Exception e) {
			String message = "Unable to set SSL Socket Factory: " + e.getMessage();
			Logger.error("SoapTransport", message, e);
		}
		return conn;
	}

}
