/*
 * SSLSocketFactory that passes every socket creation to the platform's default TLS factory, then
 * limits each returned SSL socket to TLSv1.2 alone. VolleyManager installs it under its HTTP stack
 * for API 16 to 19.
 */
package com.dordalin.payment.ubeamclient.application;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    public TlsSocketFactory () throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make init use the platform defaults,
        // so certificate checking is the platform's own.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    private Socket enableTls12(Socket socket) {
        // Sets the enabled list to exactly TLSv1.2, so neither older nor newer versions are
        // offered; a null or non-SSL socket is returned untouched.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket)socket).setEnabledProtocols(new String[] {"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s and then applies the same protocol limit.
        Socket created =  this.delegate.createSocket(s, host, port, autoClose);
        enableTls12(created);
        return created;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are the delegate's, unchanged; only the protocol list is narrowed.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String s, int port) throws IOException {
        Socket created =  this.delegate.createSocket(s, port);
        enableTls12(created);
        return created;
    }

    @Override
    public Socket createSocket(String s, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket created =   this.delegate.createSocket(s, port, localAddress, localPort);
        enableTls12(created);
        return created;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket created = this.delegate.createSocket(host, port);
        enableTls12(created);
        return created;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket created =  this.delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(created);
        return created;
    }
}
