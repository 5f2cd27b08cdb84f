// Stands in for ksoap2-android's org.ksoap2.transport.ServiceConnection (library not served by the
// registry): one HTTP exchange.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ServiceConnection {
    void setRequestProperty(String key, String value) throws IOException;

    OutputStream openOutputStream() throws IOException;

    int getResponseCode() throws IOException;

    String getContentType();

    InputStream openInputStream() throws IOException;

    InputStream getErrorStream();

    void disconnect() throws IOException;
}
