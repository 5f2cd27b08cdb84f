// Stands in for ksoap2-android's org.ksoap2.transport.HttpsServiceConnectionSE (library not served
// by the registry): a ServiceConnection over HttpsURLConnection.
package org.ksoap2.transport;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpsServiceConnectionSE extends ServiceConnectionSE {

    public HttpsServiceConnectionSE(String host, int port, String file, int timeout) throws IOException {
        super("https://" + host + ":" + port + file, timeout);
    }

    public void setSSLSocketFactory(SSLSocketFactory sf) {
        ((HttpsURLConnection) connection).setSSLSocketFactory(sf);
    }
}
