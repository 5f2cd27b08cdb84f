/*
 * Wraps another SSLSocketFactory so that every SSL socket it hands out is limited to TLSv1.2. Each
 * createSocket overload asks the delegate for a socket and passes the result through wrapSocket,
 * which turns an SSLSocket into a TlsV12Socket. That constructor sets the protocol list on the
 * inner socket, then ignores later setEnabledProtocols calls to keep the list fixed.
 * DelegatingSslSocket forwards its overridden SSLSocket methods to the inner socket so the wrapper
 * behaves like it. SoapTransport installs a new instance on each connection it builds.
 */
package app.soap.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Extends SSLSocketFactory so it can be passed anywhere a standard factory is expected, such as
 * the setSSLSocketFactory call in SoapTransport.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Forwards each overridden call to the wrapped socket. Calls not overridden here run on the
     * wrapper itself, which never connects. Any further SSLSocket method callers rely on must be
     * forwarded too.
     */
    private class DelegatingSslSocket extends SSLSocket {
        /**
         * This is the real socket. All I/O, handshake and option calls end up here, so its state
         * is what the connection actually uses.
         */
        protected final SSLSocket socket;

        /**
         * The wrapped socket is used as given, with no null check.
         */
        DelegatingSslSocket(final SSLSocket socket) {
            this.socket = socket;
        }

        /**
         * Listeners are registered on the inner socket, because that is the socket that performs
         * the handshake.
         */
        @Override
        public void addHandshakeCompletedListener(final javax.net.ssl.HandshakeCompletedListener listener) {
            socket.addHandshakeCompletedListener(listener);
        }

        @Override
        public void bind(final java.net.SocketAddress localAddr) throws IOException {
            socket.bind(localAddr);
        }

        /**
         * Closing closes the inner socket. For a socket layered over an existing one with
         * autoClose true, this also closes that underlying socket.
         */
        @Override
        public synchronized void close() throws IOException {
            socket.close();
        }

        @Override
        public void connect(final java.net.SocketAddress remoteAddr, final int timeout) throws IOException {
            socket.connect(remoteAddr, timeout);
        }

        @Override
        public void connect(final java.net.SocketAddress remoteAddr) throws IOException {
            socket.connect(remoteAddr);
        }

        @Override
        public boolean equals(final Object obj) {
            return socket.equals(obj);
        }

        @Override
        public java.nio.channels.SocketChannel getChannel() {
            return socket.getChannel();
        }

        @Override
        public boolean getEnableSessionCreation() {
            return socket.getEnableSessionCreation();
        }

        @Override
        public String[] getEnabledCipherSuites() {
            return socket.getEnabledCipherSuites();
        }

        /**
         * After TlsV12Socket has been built, this returns the inner socket's list, which holds
         * only TLSv1.2.
         */
        @Override
        public String[] getEnabledProtocols() {
            return socket.getEnabledProtocols();
        }

        @Override
        public java.net.InetAddress getInetAddress() {
            return socket.getInetAddress();
        }

        /**
         * Streams come straight from the inner socket, so reads and writes bypass the wrapper. If
         * startHandshake was not called, the inner socket starts the handshake on first I/O, still
         * limited to TLSv1.2.
         */
        @Override
        public java.io.InputStream getInputStream() throws IOException {
            return socket.getInputStream();
        }

        @Override
        public boolean getKeepAlive() throws SocketException {
            return socket.getKeepAlive();
        }

        @Override
        public java.net.InetAddress getLocalAddress() {
            return socket.getLocalAddress();
        }

        @Override
        public int getLocalPort() {
            return socket.getLocalPort();
        }

        @Override
        public java.net.SocketAddress getLocalSocketAddress() {
            return socket.getLocalSocketAddress();
        }

        @Override
        public boolean getNeedClientAuth() {
            return socket.getNeedClientAuth();
        }

        @Override
        public boolean getOOBInline() throws SocketException {
            return socket.getOOBInline();
        }

        @Override
        public java.io.OutputStream getOutputStream() throws IOException {
            return socket.getOutputStream();
        }

        @Override
        public int getPort() {
            return socket.getPort();
        }

        /**
         * The synchronized modifier here and on the other buffer and timeout methods takes only
         * the wrapper's monitor, not the inner socket's.
         */
        @Override
        public synchronized int getReceiveBufferSize() throws SocketException {
            return socket.getReceiveBufferSize();
        }

        @Override
        public java.net.SocketAddress getRemoteSocketAddress() {
            return socket.getRemoteSocketAddress();
        }

        @Override
        public boolean getReuseAddress() throws SocketException {
            return socket.getReuseAddress();
        }

        @Override
        public synchronized int getSendBufferSize() throws SocketException {
            return socket.getSendBufferSize();
        }

        /**
         * The session comes from the inner socket. Because only TLSv1.2 is enabled there, a
         * successful handshake can only negotiate TLSv1.2.
         */
        @Override
        public javax.net.ssl.SSLSession getSession() {
            return socket.getSession();
        }

        @Override
        public int getSoLinger() throws SocketException {
            return socket.getSoLinger();
        }

        @Override
        public synchronized int getSoTimeout() throws SocketException {
            return socket.getSoTimeout();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return socket.getSupportedCipherSuites();
        }

        /**
         * This reports the inner socket's full supported list, which may be wider than the single
         * enabled protocol.
         */
        @Override
        public String[] getSupportedProtocols() {
            return socket.getSupportedProtocols();
        }

        @Override
        public boolean getTcpNoDelay() throws SocketException {
            return socket.getTcpNoDelay();
        }

        @Override
        public int getTrafficClass() throws SocketException {
            return socket.getTrafficClass();
        }

        @Override
        public boolean getUseClientMode() {
            return socket.getUseClientMode();
        }

        @Override
        public boolean getWantClientAuth() {
            return socket.getWantClientAuth();
        }

        @Override
        public boolean isBound() {
            return socket.isBound();
        }

        @Override
        public boolean isClosed() {
            return socket.isClosed();
        }

        @Override
        public boolean isConnected() {
            return socket.isConnected();
        }

        @Override
        public boolean isInputShutdown() {
            return socket.isInputShutdown();
        }

        @Override
        public boolean isOutputShutdown() {
            return socket.isOutputShutdown();
        }

        @Override
        public void removeHandshakeCompletedListener(final javax.net.ssl.HandshakeCompletedListener listener) {
            socket.removeHandshakeCompletedListener(listener);
        }

        @Override
        public void sendUrgentData(final int value) throws IOException {
            socket.sendUrgentData(value);
        }

        @Override
        public void setEnableSessionCreation(final boolean flag) {
            socket.setEnableSessionCreation(flag);
        }

        /**
         * Unlike protocols, cipher suite changes reach the inner socket, even on a TlsV12Socket,
         * because that subclass overrides only setEnabledProtocols.
         */
        @Override
        public void setEnabledCipherSuites(final String[] suites) {
            socket.setEnabledCipherSuites(suites);
        }

        /**
         * The base wrapper forwards this call, but TlsV12Socket overrides it to drop the request.
         */
        @Override
        public void setEnabledProtocols(final String[] protocols) {
            socket.setEnabledProtocols(protocols);
        }

        @Override
        public void setKeepAlive(final boolean keepAlive) throws SocketException {
            socket.setKeepAlive(keepAlive);
        }

        @Override
        public void setNeedClientAuth(final boolean need) {
            socket.setNeedClientAuth(need);
        }

        @Override
        public void setOOBInline(final boolean oobinline) throws SocketException {
            socket.setOOBInline(oobinline);
        }

        @Override
        public void setPerformancePreferences(final int connectionTime, final int latency, final int bandwidth) {
            socket.setPerformancePreferences(connectionTime, latency, bandwidth);
        }

        @Override
        public synchronized void setReceiveBufferSize(final int size) throws SocketException {
            socket.setReceiveBufferSize(size);
        }

        @Override
        public void setReuseAddress(final boolean reuse) throws SocketException {
            socket.setReuseAddress(reuse);
        }

        @Override
        public synchronized void setSendBufferSize(final int size) throws SocketException {
            socket.setSendBufferSize(size);
        }

        @Override
        public void setSoLinger(final boolean on, final int timeout) throws SocketException {
            socket.setSoLinger(on, timeout);
        }

        /**
         * The timeout is in milliseconds and applies to reads on the inner socket's input stream.
         */
        @Override
        public synchronized void setSoTimeout(final int timeout) throws SocketException {
            socket.setSoTimeout(timeout);
        }

        @Override
        public void setTcpNoDelay(final boolean on) throws SocketException {
            socket.setTcpNoDelay(on);
        }

        @Override
        public void setTrafficClass(final int value) throws SocketException {
            socket.setTrafficClass(value);
        }

        /**
         * Forwarded as is. Client mode must be set before the handshake starts.
         */
        @Override
        public void setUseClientMode(final boolean mode) {
            socket.setUseClientMode(mode);
        }

        @Override
        public void setWantClientAuth(final boolean want) {
            socket.setWantClientAuth(want);
        }

        @Override
        public void shutdownInput() throws IOException {
            socket.shutdownInput();
        }

        @Override
        public void shutdownOutput() throws IOException {
            socket.shutdownOutput();
        }

        /**
         * The handshake uses the protocol list fixed when the wrapper was built.
         */
        @Override
        public void startHandshake() throws IOException {
            socket.startHandshake();
        }

        @Override
        public String toString() {
            return socket.toString();
        }
    }

    /**
     * TlsV12Socket forces TLS v1.2 on the enabled protocols for the socket.
     */
    private class TlsV12Socket extends DelegatingSslSocket {
        /**
         * Only TLSv1.2 is enabled, before any handshake. If the inner socket does not support
         * TLSv1.2, setEnabledProtocols throws IllegalArgumentException out of createSocket.
         */
        private TlsV12Socket(final SSLSocket socket) {
            super(socket);
            // Set on the inner socket directly, because this class's own setEnabledProtocols
            // ignores its argument.
            socket.setEnabledProtocols(new String[]{"TLSv1.2"});
        }

        /**
         * Requests from connection libraries are dropped, so the TLSv1.2-only list cannot be
         * widened later. getEnabledProtocols still reports the inner socket's list.
         */
        @Override
        public void setEnabledProtocols(final String[] protocols) {
            // This method does nothing on purpose
        }
    }

    /**
     * This factory supplies every socket and cipher list and is fixed at construction.
     */
    private final SSLSocketFactory delegate;

    private final List<String> enabledProtocols;

    /**
     * The no-argument form builds its own TLS context through the delegate constructor.
     * SoapTransport uses this form once per connection.
     */
    public TlsSocketFactory() {
        this(null);
    }

    /**
     * With a null delegate a default TLS context is built. If that fails, the platform's
     * HttpsURLConnection factory is used instead.
     */
    public TlsSocketFactory(SSLSocketFactory delegate) {
        // A delegate supplied by the caller is used as is, and the context setup below is skipped.
        if (delegate == null) {
            try {
                // choose the most secure SSL protocol available
                SSLContext context = SSLContext.getInstance("TLS");
                // Null arguments make the context use the default key managers, trust managers and
                // SecureRandom.
                context.init(null, null, null);
                delegate = context.getSocketFactory();
            } catch (final Exception e) {
                // Any exception from getInstance or init is caught here, so the null-delegate path
                // still ends with a factory and the caller never sees the error.
                delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
            }
        }
        enabledProtocols = new ArrayList<String>(1);
        enabledProtocols.add("SSLv3");
        // Assigned after the null handling, so the field holds the built or fallback factory
        // rather than the null argument.
        this.delegate = delegate;
    }

    /**
     * Layers TLS over an existing socket s; autoClose decides whether closing the result also
     * closes s.
     */
    @Override
    public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose)
            throws IOException {
        return wrapSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        // The delegate connects first, then the socket is wrapped. Here the socket is already
        // connected but has not handshaken, so the TLSv1.2 limit still governs the first
        // handshake.
        return wrapSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort)
            throws IOException {
        // localHost and localPort bind the local end before the connection is made. The wrapping
        // step is the same as in the other overloads.
        return wrapSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        return wrapSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress,
                               final int localPort) throws IOException {
        return wrapSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Cipher suites pass through from the delegate unchanged; only the protocol list is
     * restricted.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Like the defaults, the supported suites come unchanged from the delegate.
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Each SSLSocket gets a new wrapper before the caller can handshake. Any other Socket the
     * delegate returns is passed back unwrapped, with its protocols untouched.
     */
    private Socket wrapSocket(final Socket socket) {
        // A delegate SSLSocket is wrapped even when it was layered over an existing socket, so
        // such connections get the same limit. For example, createSocket(host, 443) returns a
        // TlsV12Socket whose getEnabledProtocols() is [TLSv1.2].
        return socket instanceof SSLSocket ? new TlsV12Socket((SSLSocket) socket) : socket;
    }
}
