/*
 * Passes each request on unchanged, then reports the response status code to the connectivity
 * monitor.
 */
package com.garmin.health

import com.garmin.android.lib.networking.connectivity.NetworkConnectivityMonitor
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val networkConnectivityMonitor: NetworkConnectivityMonitor) :
    GarminHostInterceptor() {
    override fun handleGarminRequest(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Runs only after proceed returns, so a request that throws is never reported.
        networkConnectivityMonitor.requestPoll(response.code)
        return response
    }
}
