/*
 * Builds TLSv1.2 socket factories backed by the platform's default X509 trust manager and can
 * apply them to HTTPS connections. configure consults isRequired, which returns false, so
 * connections are only logged and left as they are. createSocketFactory can still be called
 * directly.
 */
package com.garmin.health

import android.util.Log
import java.net.URLConnection
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Helper class to force TLSv1.2 protocols for HTTPS connections.
 */
internal class Tls12Helper {

    companion object {

        private const val TAG = "TLSv12Helper"

        /**
         * @return `true` if TLS configuration has been requested.
         */
        @JvmStatic
        fun isRequired(): Boolean {
            return false
        }

        @JvmStatic
        fun initialize() {
            // nothing to initialize
        }

        /**
         * Configures the specified connection for TLSv1.2 if required.
         *
         * This is a no-op unless it is an HTTPS connection.
         */
        @JvmStatic
        fun configure(connection: URLConnection) {
            Log.d(TAG, "Checking if TLS configuration is necessary...")
            if (isRequired() && connection is HttpsURLConnection) {
                try {
                    Log.d(TAG, "Configuring TLS for connection $connection")
                    // A failure here is logged and swallowed, leaving the connection with its
                    // existing socket factory.
                    connection.sslSocketFactory = createSocketFactory()
                } catch (e: Exception) {
                    Log.d(TAG, "Error configuring TLS for connection: $connection")
                }
            } else {
                Log.d(TAG, "TLS configuration is unnecessary for connection: $connection")
            }
        }

        @JvmStatic
        @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
        fun createSocketFactory(): TlsOnlySocketFactory {
            val ssl = SSLContext.getInstance("TLSv1.2")
            // No key managers and the default random source; server certificates are checked by
            // the shared trust manager.
            ssl.init(null, arrayOf<TrustManager>(trustManager), null)
            return TlsOnlySocketFactory(ssl.socketFactory)
        }

        private val trustManagerLazy = lazy {
            val factory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init(null as KeyStore?)

            val trustManagers: Array<TrustManager> = factory.trustManagers
            // Kotlin's first throws NoSuchElementException if no X509TrustManager is present; the
            // lazy block runs once and its result is reused by every caller.
            trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        @JvmStatic
        val trustManager: X509TrustManager
            get() = trustManagerLazy.value

    }
}
