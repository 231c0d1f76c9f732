/*
 * Socket factory that builds its own TLSv1.2 SSL context from the supplied trust managers and
 * passes every socket request to that context's factory. Each createSocket variant delegates
 * first, then limits the result to TLSv1.2 alone when it is an SSLSocket. Cipher suite queries
 * pass straight through.
 */
package com.ixrerex.core.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class Tls12SocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException when no installed provider offers TLSv1.2,
        // so construction fails instead of falling back to another version.
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        // With a null key manager and SecureRandom, init uses the installed providers' defaults; a
        // null trustManagers array would likewise select the default trust managers.
        context.init(
                null, //KeyManager
                trustManagers,
                null //SecureRandom
        );
        delegate = context.getSocketFactory();
    }

    /**
     * The suites are not filtered, so suites meant for other protocol versions can still be listed
     * here.
     */
    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; when autoClose is true, closing the
        // returned socket also closes the underlying one.
        Socket socketSsl = delegate.createSocket(socket, host, port, autoClose);
        // The context's name does not by itself limit which versions a socket enables, so each
        // factory method narrows the protocols explicitly; a plain non-SSL socket is returned
        // unchanged.
        if (socketSsl instanceof SSLSocket) {
            ((SSLSocket) socketSsl).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socketSsl;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }
}
