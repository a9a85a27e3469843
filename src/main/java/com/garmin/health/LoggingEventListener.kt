package com.garmin.health

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp EventListener that logs detailed network call lifecycle events for debugging.
 *
 * This listener captures timing information and events throughout the HTTP call lifecycle,
 * including DNS resolution, connection establishment, request/response transmission,
 * and failures at any stage of the call.
 *
 * **Features:**
 * - Timestamps relative to call start (milliseconds)
 * - Comprehensive event coverage (DNS, connect, request, response, failure)
 * - Logging can be switched off
 * - Call ID prefix on every logged line
 * - Total elapsed time reporting at call completion
 *
 * @param callId Identifier for this HTTP call
 * @param url The URL being called
 * @param startTime The system timestamp when the call started (milliseconds)
 * @param loggingEnabled Whether logging is enabled
 * @param logger Receives each formatted log line
 */
class LoggingEventListener(
    val callId: Long,
    val url: HttpUrl,
    val startTime: Long,
    val loggingEnabled: Boolean,
    val logger: (String) -> Unit
) : EventListener() {

    /**
     * Collects one short line per event so the whole call's timeline can be written in a single
     * entry when the call ends or fails.
     */
    private val logBuffer = StringBuilder()
    /**
     * Starts at startTime so the final elapsed value is zero if no event was logged before the
     * call ended.
     */
    private var lastEventTime = startTime

    /**
     * Formats and outputs a log message with timestamp and event name.
     *
     * @param name The event name
     * @param msg Optional additional message context
     */
    private fun log(name: String, msg: String = "") {
        // The time is recorded even when logging is off, so lastEventTime stays current for the
        // closing summary.
        val t = System.currentTimeMillis()
        lastEventTime = t
        if (loggingEnabled) {
            val elapsed = t - startTime
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale. %4d pads the
            // elapsed value, so 7 ms prints as "[   7 ms]".
            val tag = "#$callId [%4d ms] %s".format(Locale.ENGLISH, elapsed, if (msg.isNotEmpty()) "$name: $msg" else name)
            logger(tag)
            // Only the event name goes into the buffer; the detail message is left out to keep the
            // summary short.
            logBuffer.append("\n%5d ms - %s".format(Locale.ENGLISH, elapsed, name))
        }
    }

    override fun callStart(call: Call) = log("callStart", "${call.request()}")
    override fun proxySelectStart(call: Call, url: HttpUrl) = log("proxySelectStart", "$url")
    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) =
        log("proxySelectEnd", "$proxies")

    override fun dnsStart(call: Call, domainName: String) = log("dnsStart", domainName)
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) =
        log("dnsEnd", "$domainName -> ${inetAddressList.joinToString(transform = HostAddressFormatter::formatAddress)}")

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) =
        log("connectStart", "$inetSocketAddress $proxy")

    override fun secureConnectStart(call: Call) = log("secureConnectStart")
    /**
     * handshake may be null; toString() on a nullable value prints "null" instead of throwing.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) =
        log("secureConnectEnd", handshake.toString())

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) = log("connectEnd", "$protocol")

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) = log("connectFailed", "$protocol $ioe")

    override fun connectionAcquired(call: Call, connection: Connection) =
        log("connectionAcquired", "$connection")

    override fun requestHeadersStart(call: Call) = log("requestHeadersStart")
    override fun requestHeadersEnd(call: Call, request: Request) = log("requestHeadersEnd")
    override fun requestBodyStart(call: Call) = log("requestBodyStart")
    override fun requestBodyEnd(call: Call, byteCount: Long) =
        log("requestBodyEnd", "byteCount=$byteCount")

    override fun requestFailed(call: Call, ioe: IOException) = log("requestFailed", "$ioe")
    override fun responseHeadersStart(call: Call) = log("responseHeadersStart")
    override fun responseHeadersEnd(call: Call, response: Response) =
        log("responseHeadersEnd", "$response")

    override fun responseBodyStart(call: Call) = log("responseBodyStart")
    override fun responseBodyEnd(call: Call, byteCount: Long) =
        log("responseBodyEnd", "byteCount=$byteCount")

    override fun responseFailed(call: Call, ioe: IOException) = log("responseFailed", "$ioe")
    override fun connectionReleased(call: Call, connection: Connection) = log("connectionReleased")
    override fun callEnd(call: Call) {
        log("callEnd")

        // Measured to the last logged event, which is the callEnd itself, rather than by reading
        // the clock again.
        val elapsed = lastEventTime - startTime
        // The summary is written once, after the callEnd line, and includes the URL and the
        // buffered timeline.
        if (loggingEnabled) logger("#$callId elapsed time: ${elapsed} ms - $url $logBuffer")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        log("callFailed", "$ioe")
        // Same summary as callEnd, so a failed call still reports its full timeline.
        val elapsed = lastEventTime - startTime
        if (loggingEnabled) logger("#$callId elapsed time: ${elapsed} ms - $url $logBuffer")
    }

    override fun canceled(call: Call) = log("canceled")

    override fun satisfactionFailure(call: Call, response: Response) =
        log("satisfactionFailure", "$response")

    override fun cacheHit(call: Call, response: Response) = log("cacheHit", "$response")
    override fun cacheMiss(call: Call) = log("cacheMiss")
    override fun cacheConditionalHit(call: Call, cachedResponse: Response) =
        log("cacheConditionalHit", "$cachedResponse")

    /** Helper object for formatting IP addresses in log messages. */
    private object HostAddressFormatter {
        fun formatAddress(address: InetAddress): CharSequence = address.hostAddress ?: ""
    }
}
