package com.garmin.health

import android.content.Context
import android.text.TextUtils
import com.garmin.android.lib.networking.connectivity.NetworkConnectivityMonitor
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * [OkHttpClient] builder for Garmin Health SDK. Automatically adds app version
 * information to requests.
 *
 * The following additional interceptors can be installed:
 * * [addApplicationInterceptor]
 * * [withSecondaryTokenAuth]
 * * [withTokenProviders]
 * * [withUserCredentials]
 * * [withLogger]
 * * [addNetworkInterceptor]
 */
class HttpClientBuilder(
    context: Context,

    // Connection params
    var userAgentVersion: Int = -1,
    var libName: String? = null,
    var libVersion: String? = null,
    var connectTimeoutMillis: Long = 30_000,
    var readTimeoutMillis: Long = 60_000,
    var writeTimeoutMillis: Long = 60_000,

    // Misc
    var userAgentEnabled: Boolean = true,
    var appInfoEnabled: Boolean = true,
    var sessionHeaderEnabled: Boolean = true,
    var mediaType: String? = "application/json",

    // Connectivity monitor + retry
    var connectivityMonitor: NetworkConnectivityMonitor? = null,
    var connectivityRetryEnabled: Boolean = false,

    // Log interceptor
    var logger: ((String) -> Unit)? = null,

    // DNS resolver
    var dns: Dns? = DnsResolver(),

    // OAuth 1.0 credentials
    var userToken: String? = null,
    var userSecret: String? = null,
    var consumerKey: String? = null,
    var consumerSecret: String? = null,

    // OAuth 2.0 token providers
    var tokenType: (() -> @JvmSuppressWildcards String)? = null,
    var accessToken: (() -> @JvmSuppressWildcards String)? = null,

    // Secondary token auth
    var secondaryTokenType: (() -> @JvmSuppressWildcards String)? = null,
    var secondaryTokenCredentials: (() -> @JvmSuppressWildcards String?)? = null,

    // Logging parameters
    var logFields: Set<HttpTrafficPart>? = null,

    // Auth retry limit.
    // NOTE: This is only used for secondary token authentication.
    var authRetryLimit: Int = 1
) {

    /**
     * The application context is kept instead of the passed context, so a builder held for a long
     * time does not keep an Activity alive.
     */
    private val appContext = context.applicationContext
    /**
     * These are sets, so adding the same interceptor instance twice installs it only once. They
     * keep insertion order, so user interceptors are installed in the order they were added.
     */
    private val applicationInterceptors = LinkedHashSet<Interceptor>()
    private val networkInterceptors = LinkedHashSet<Interceptor>()
    private val userAgentLazy = lazy {
        when {
            // Zero or a negative value falls back to the version code read from the app context.
            // For example, the default of -1 reads the installed app's version code.
            userAgentVersion > 0 -> userAgentVersion.toString()
            else -> appContext.appVersion
        }
    }
    private val userAgent: String
        get() = userAgentLazy.value

    /** Disable generation of the user agent header. */
    fun disableUserAgent(): HttpClientBuilder {
        userAgentEnabled = false
        return this
    }

    /** Disable session header injector. */
    fun disableSessionHeader(): HttpClientBuilder {
        sessionHeaderEnabled = false
        return this
    }

    /** Disable manifest info generator. */
    fun disableAppInfo(): HttpClientBuilder {
        appInfoEnabled = false
        return this
    }

    /**
     * Clears the default content type injected into every HTTP request.
     */
    fun clearMediaType(): HttpClientBuilder {
        mediaType = null
        return this
    }

    /** Sets the app version code used as the user agent version. */
    fun withUserAgentVersion(userAgentVersion: Int): HttpClientBuilder {
        this.userAgentVersion = userAgentVersion
        return this
    }

    /** Sets the connection timeout in milliseconds. */
    fun withConnectTimeout(connectTimeoutMillis: Long): HttpClientBuilder {
        this.connectTimeoutMillis = connectTimeoutMillis
        return this
    }

    /** Sets the SOCKET read timeout in milliseconds. */
    fun withReadTimeout(readTimeoutMillis: Long): HttpClientBuilder {
        this.readTimeoutMillis = readTimeoutMillis
        return this
    }

    /** Sets the SOCKET write timeout in milliseconds. */
    fun withWriteTimeout(writeTimeoutMillis: Long): HttpClientBuilder {
        this.writeTimeoutMillis = writeTimeoutMillis
        return this
    }

    /**
     * Sets the library name and version passed to the app info interceptor.
     */
    fun withLibrary(libName: String, libVersion: String): HttpClientBuilder {
        this.libName = libName
        this.libVersion = libVersion
        return this
    }

    /**
     * Adds a customized network interceptor to the HTTP client.
     */
    fun addNetworkInterceptor(interceptor: Interceptor): HttpClientBuilder {
        networkInterceptors.add(interceptor)
        return this
    }

    /**
     * Sets a customized DNS resolver to the HTTP client.
     */
    fun withDns(dns: Dns): HttpClientBuilder {
        this.dns = dns
        return this
    }

    /**
     * Sets the request media type. This should be modified for non-JSON requests.
     */
    fun withMediaType(mediaType: String): HttpClientBuilder {
        this.mediaType = mediaType
        return this
    }

    /** Sets a connectivity monitor and determines if connection retries are enabled. */
    fun withConnectivityMonitor(
        connectivityMonitor: NetworkConnectivityMonitor,
        connectivityRetryEnabled: Boolean
    ): HttpClientBuilder {
        this.connectivityMonitor = connectivityMonitor
        this.connectivityRetryEnabled = connectivityRetryEnabled
        return this
    }

    /** Request logging. */
    fun withLogger(logger: (String) -> Unit): HttpClientBuilder {
        this.logger = logger
        return this
    }

    /**
     * Configures payload and field-specific logging.
     *
     * NOTE: [HttpTrafficPart.HTTP_EVENTS] will enable the event listener factory.
     * */
    fun withLogFields(logFields: Set<HttpTrafficPart>, logger: (String) -> Unit): HttpClientBuilder {
        this.logger = logger
        this.logFields = logFields
        return this
    }

    /** Annotates requests with OAuth 1.0 parameters using the provided tokens. */
    fun withUserCredentials(
        userToken: String,
        userSecret: String,
        consumerKey: String,
        consumerSecret: String
    ): HttpClientBuilder {
        this.userToken = userToken
        this.userSecret = userSecret
        this.consumerKey = consumerKey
        this.consumerSecret = consumerSecret
        return this
    }

    /**
     * Configures an OAuth2 token provider. Annotates requests with the provided token.
     */
    fun withTokenProviders(
        tokenType: () -> String = { "Bearer" },
        accessToken: () -> String,
    ): HttpClientBuilder {
        this.tokenType = tokenType
        this.accessToken = accessToken
        return this
    }

    /**
     * Configures a secondary OAuth2 token provider, used by the authenticator
     * when a request fails authentication.
     */
    fun withSecondaryTokenAuth(
        authRetryLimit: Int = 1,
        secondaryTokenType: () -> String = { "Bearer" },
        secondaryTokenCredentials: () -> String?
    ): HttpClientBuilder {
        this.secondaryTokenType = secondaryTokenType
        this.secondaryTokenCredentials = secondaryTokenCredentials
        this.authRetryLimit = authRetryLimit
        return this
    }

    /**
     * Adds a customized application interceptor to the HTTP client.
     */
    fun addApplicationInterceptor(interceptor: Interceptor): HttpClientBuilder {
        applicationInterceptors.add(interceptor)
        return this
    }

    /** Builds the [OkHttpClient] instance with the configured interceptors. */
    fun build(): OkHttpClient {
        // The timeouts are applied as given, in milliseconds. A value of zero means no timeout in
        // OkHttp.
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)

        // Add header interceptors.
        if (userAgentEnabled) {
            // The user agent is computed lazily on first use and cached, so a withUserAgentVersion
            // call made after the first build has no effect on later builds from this builder.
            builder.addInterceptor(AppVersionInterceptor(userAgent))
        }

        if (appInfoEnabled) {
            builder.addInterceptor(
                UserAgentInterceptor(appContext, libName, libVersion)
            )
        }

        if (sessionHeaderEnabled) {
            // Uses the same cached userAgent value as the version interceptor above, so both
            // headers always carry the same version string.
            builder.addInterceptor(PairedAppVersionInterceptor(userAgent))
        }

        // Add optional headers interceptors.
        if (mediaType != null) {
            // A non-null media type stays in place until clearMediaType is called, so non-JSON
            // clients must change it or clear it.
            builder.addInterceptor(JsonAcceptInterceptor(mediaType!!))
        }

        // Add connectivity interceptors.
        connectivityMonitor?.let {
            // The connectivity check is added before the retry interceptor, so it runs first in
            // the application chain. Retry can only be enabled together with a monitor.
            builder.addInterceptor(ConnectivityInterceptor(it))
            if (connectivityRetryEnabled) {
                builder.addInterceptor(ConnectivityRetryInterceptor(it))
            }
        }

        // Add user-added application interceptors.
        applicationInterceptors.forEach { builder.addInterceptor(it) }

        // Add user-added network interceptors.
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }

        // OAuth 1.0 interceptor.
        if (!TextUtils.isEmpty(userToken) &&
            !TextUtils.isEmpty(userSecret) &&
            !TextUtils.isEmpty(consumerKey) &&
            !TextUtils.isEmpty(consumerSecret)
        ) {
            // This is added only when all four OAuth 1.0 values are non-null and non-empty. If any
            // one is missing, OAuth 1.0 signing is skipped without any error.
            builder.addInterceptor(
                OAuthInterceptor(
                    userToken!!,
                    userSecret!!,
                    consumerKey!!,
                    consumerSecret!!
                )
            )
        }

        // OAuth 2.0 interceptor.
        if (tokenType != null && accessToken != null) {
            // The providers are handed over as functions rather than values, so a token is fetched
            // again for each request instead of being fixed when the client is built.
            builder.addInterceptor(BearerTokenInterceptor(tokenType!!, accessToken!!))
        }

        // OAuth 2.0 secondary token authenticator.
        if (secondaryTokenType != null && secondaryTokenCredentials != null) {
            // The authenticator runs only after a response fails authentication. authRetryLimit is
            // passed only here, so it has no effect unless both secondary providers are set.
            builder.authenticator(TokenRefreshAuthenticator(authRetryLimit, secondaryTokenType!!, secondaryTokenCredentials!!))
        }

        // Log interceptor extras.
        if (logger != null) {
            // HttpEventListenerFactory is a shared singleton, so building a second client with a
            // different logger replaces the logger for every client built earlier. Enabling is
            // sticky: nothing here ever sets enabled back to false.
            HttpEventListenerFactory.logger = logger
            if (logFields != null) {
                builder.addInterceptor(LoggingInterceptor(logFields!!, logger!!))
                // HttpTrafficPart.HTTP_EVENTS only has an effect when a field set is given. Calling
                // withLogger alone never turns event listening on.
                if (HttpTrafficPart.HTTP_EVENTS in logFields!!) {
                    HttpEventListenerFactory.enabled = true
                }
            } else {
                builder.addInterceptor(LoggingInterceptor(logger = logger!!))
            }
        }
        // The default is DnsResolver. Setting dns to null leaves OkHttp's own system resolver in
        // place.
        dns?.let {
            builder.dns(it)
        }
        // The shared factory is installed on every client, even one built without a logger, so
        // event logging depends on whatever global state earlier builds left behind.
        builder.eventListenerFactory(HttpEventListenerFactory)

        return builder.build()
    }
}
