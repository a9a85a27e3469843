/*
 * Wraps another SSLSocketFactory so each socket it creates is limited to TLSv1.2; cipher suites
 * and socket creation come unchanged from the delegate.
 */
package com.garmin.health

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * A custom SSLSocketFactory that enables only TLS v1.2 on sockets created by the factory
 */
class TlsOnlySocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    /**
     * Layers TLS over an already connected socket, then applies the same protocol limit as the
     * other overloads.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return enableTls(delegate.createSocket(s, host, port, autoClose))
    }

    override fun createSocket(host: String, port: Int): Socket {
        return enableTls(delegate.createSocket(host, port))
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return enableTls(delegate.createSocket(host, port, localHost, localPort))
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return enableTls(delegate.createSocket(host, port))
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort))
    }

    private fun enableTls(socket: Socket): Socket {
        // Plain sockets from the delegate pass through unchanged; only SSLSocket instances get the
        // limit.
        if (socket is SSLSocket) {
            // Replaces the enabled list rather than adding to it, so every other version is turned
            // off; the setter throws IllegalArgumentException if the socket does not support
            // TLSv1.2.
            socket.enabledProtocols = arrayOf(TLS_PROTOCOL)
        }
        return socket
    }

    companion object {
        const val TLS_PROTOCOL = "TLSv1.2"
    }
}
