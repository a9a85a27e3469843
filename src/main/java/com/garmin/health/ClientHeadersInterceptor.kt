/*
 * OkHttp calls intercept for each request; it rebuilds the request with three fixed headers and
 * passes the copy down the chain.
 */
package com.garmin.health

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the analytics client's name, version and GUID headers to every request.
 */
class ClientHeadersInterceptor(
    private val clientName: String,
    private val clientVersion: String,
    private val clientGuid: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under the same name instead of adding a second
        // one.
        return chain.proceed(
            chain.request().newBuilder()
                .header("Garmin-Client-Name", clientName)
                .header("Garmin-Client-Version", clientVersion)
                .header("Garmin-Client-Guid", clientGuid)
                .build()
        )
    }
}
