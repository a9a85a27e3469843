/*
 * Builds a fresh listener for each OkHttp call. It logs the call's start, connection start,
 * response headers with the status code, end, and failure with the exception, and each line ends
 * with the request URL.
 */
package com.garmin.health

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

/**
 * The event listener factory every [HttpClientBuilder] client is built with: while [enabled]
 * (the [HttpTrafficPart.HTTP_EVENTS] log field) and a [logger] is set, each call's events are
 * logged with the milliseconds since the call started; otherwise calls get no listener.
 */
object HttpEventListenerFactory : EventListener.Factory {
    @Volatile
    var logger: ((String) -> Unit)? = null

    @Volatile
    var enabled: Boolean = false

    override fun create(call: Call): EventListener {
        // logger is copied once, so a concurrent reset to null cannot slip in between the check
        // and the later calls. Both flags are read when the call is created, so later changes
        // affect only new calls.
        val log = logger
        if (!enabled || log == null) {
            return EventListener.NONE
        }
        // Elapsed time is integer nanoseconds divided by 1,000,000, so 2,700,000 ns logs as 2 ms.
        val start = System.nanoTime()
        fun event(name: String) = log("$name ${(System.nanoTime() - start) / 1_000_000} ms ${call.request().url}")
        return object : EventListener() {
            override fun callStart(call: Call) = event("callStart")
            override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) = event("connectStart")
            override fun responseHeadersEnd(call: Call, response: Response) = event("responseHeadersEnd ${response.code}")
            override fun callEnd(call: Call) = event("callEnd")
            override fun callFailed(call: Call, ioe: IOException) = event("callFailed $ioe")
        }
    }
}
