// Stands in for ksoap2-android's org.ksoap2.transport.HttpsServiceConnectionSEIgnoringConnectionClose
// (library not served by the registry): drops the "Connection: close" request header.
package org.ksoap2.transport;

import java.io.IOException;

public class HttpsServiceConnectionSEIgnoringConnectionClose extends HttpsServiceConnectionSE {

    public HttpsServiceConnectionSEIgnoringConnectionClose(String host, int port, String file, int timeout) throws IOException {
        super(host, port, file, timeout);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        if (!"Connection".equalsIgnoreCase(key) || !"close".equalsIgnoreCase(value)) {
            super.setRequestProperty(key, value);
        }
    }
}
