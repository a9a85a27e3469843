/*
 * OkHttp interceptor that sends requests for matching hosts to the subclass hook
 * handleGarminRequest and lets every other request proceed unchanged.
 */
package com.garmin.health

import okhttp3.Interceptor
import okhttp3.Response

abstract class GarminHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        // This is a plain substring test, so any host containing either text matches, wherever it
        // appears.
        if (host.contains("garmin") || host.contains("gar.mn")) {
            return handleGarminRequest(chain)
        }

        return chain.proceed(request)
    }

    protected abstract fun handleGarminRequest(chain: Interceptor.Chain): Response
}
