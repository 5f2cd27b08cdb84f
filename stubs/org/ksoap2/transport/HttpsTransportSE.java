// Stands in for ksoap2-android's org.ksoap2.transport.HttpsTransportSE (library not served by the
// registry): HttpTransportSE to https://host:port/file.
package org.ksoap2.transport;

import java.io.IOException;

public class HttpsTransportSE extends HttpTransportSE {
    protected final String host;
    protected final int port;
    protected final String file;

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + file, timeout);
        this.host = host;
        this.port = port;
        this.file = file;
    }

    @Override
    public ServiceConnection getServiceConnection() throws IOException {
        return new HttpsServiceConnectionSE(host, port, file, timeout);
    }
}
