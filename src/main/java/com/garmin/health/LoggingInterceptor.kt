/*
 * Records one HTTP exchange as a single text block and passes it to the logger once per call, or
 * once with an error line if the call fails. The request line, headers and body are appended
 * first, then the chain proceeds, then the status, headers and body of the response are appended.
 * Which parts appear depends on fieldSet. The setters change fieldSet under a lock, while
 * intercept reads it without one. Bodies are shown only if they are unencoded, small enough and
 * judged to be text by media type and a byte sniff.
 */
package com.garmin.health

import java.io.EOFException
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okio.Buffer

/**
 * An OkHttp interceptor that logs requests and responses, with a configurable set of
 * logged fields.
 */
class LoggingInterceptor @JvmOverloads constructor(logFields: Set<HttpTrafficPart> = defaultFields, private val logger: (String) -> Unit) :
    Interceptor {

    /**
     * A copy-on-write set lets intercept test membership without the lock while the setters change
     * it. Adding a part twice leaves only one entry.
     */
    private val fieldSet = CopyOnWriteArraySet(logFields)
    /**
     * Returns the live set itself rather than a snapshot, so callers see later changes.
     */
    val fields: Set<HttpTrafficPart>
        @Synchronized get() = fieldSet

    @Synchronized
    fun removeField(field: HttpTrafficPart) {
        fieldSet.remove(field)
    }

    @Synchronized
    fun addField(field: HttpTrafficPart) {
        fieldSet.add(field)
    }

    @Synchronized
    fun setFields(fields: Set<HttpTrafficPart> = defaultFields) {
        fieldSet.clear()
        fieldSet.addAll(fields)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val logBuilder = StringBuilder()
        var request = chain.request()
        if (fieldSet.contains(HttpTrafficPart.REQUEST)) {
            // Without a connection, as in an application interceptor, the protocol is printed as
            // HTTP/1.1.
            logBuilder.append("--> ").append(request.method).append(' ').append(request.url).append(' ')
                .append(chain.connection()?.protocol() ?: Protocol.HTTP_1_1).append('\n')
            request.body?.let { requestBody ->
                requestBody.contentType()?.let { logBuilder.append("Content-Type: ").append(it).append('\n') }
                // A content length of -1 means the length is unknown, so no Content-Length line is
                // written.
                if (requestBody.contentLength() != -1L) {
                    logBuilder.append("Content-Length: ").append(requestBody.contentLength()).append('\n')
                }
            }
            for ((name, value) in request.headers) {
                val lowercaseName = name.lowercase(Locale.US)
                // Content-Type and Content-Length were already written from the body, so their
                // header copies are skipped. Names are compared in lowercase because header names
                // are case-insensitive.
                if ("content-type" != lowercaseName && "content-length" != lowercaseName) {
                    logBuilder.append(name).append(": ").append(headerValue(lowercaseName, value)).append('\n')
                }
            }
            request.body?.let { requestBody ->
                if (fieldSet.contains(HttpTrafficPart.REQUEST_BODY)) {
                    when {
                        // Encoded bodies are checked before one-shot bodies. A one-shot body is
                        // never written here, because writeTo would use it up before proceed sends
                        // it.
                        isEncoded(request.headers) -> {
                            logBuilder.append("--> END ").append(request.method).append(" (encoded body omitted)\n")
                        }

                        requestBody.isOneShot() -> {
                            logBuilder.append("--> END ").append(request.method).append(" (one shot body omitted)\n")
                        }

                        else -> {
                            val requestBuffer = Buffer()
                            // The check has three outcomes. False skips reading the body at all.
                            // True or null both write the body out and let isPrintable decide, so
                            // a JSON body containing a control byte is logged as binary.
                            var isText: Boolean? = isTextualMedia(requestBody.contentType())
                            if (isText != false) {
                                requestBody.writeTo(requestBuffer)
                                isText = isPrintable(requestBuffer)
                            }
                            when (isText) {
                                true -> {
                                    // requestBodyLimit is 100 shl 10 = 102400 bytes, compared
                                    // against the bytes actually buffered.
                                    if (requestBuffer.size > requestBodyLimit) {
                                        logBuilder.append("<-- END ").append(requestBuffer.size).append("-byte body omitted)\n")
                                    } else {
                                        val charset = requestBody.contentType()?.charset() ?: utf8
                                        logBuilder.append(requestBuffer.readString(charset))
                                            .append("\n--> END ").append(request.method).append(" (")
                                            .append(requestBody.contentLength()).append("-byte body)\n")
                                    }
                                }

                                else -> {
                                    logBuilder.append("--> END ").append(request.method).append(" (binary ")
                                        .append(requestBody.contentLength()).append("-byte body omitted)\n")
                                }
                            }
                        }
                    }
                } else {
                    logBuilder.append("--> END ").append(request.method).append('\n')
                }
            } ?: run {
                logBuilder.append("--> END ").append(request.method).append('\n')
            }
        }

        // Timing starts after request logging, so tookMs covers proceed and everything downstream
        // of it.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // On failure the request part is emitted with the exception and the exception is
            // rethrown. No response section is built.
            logger(logBuilder.append("<-- HTTP FAILED: ").append(e).append("\n").toString())
            throw e
        }

        if (fieldSet.contains(HttpTrafficPart.RESPONSE)) {
            // Elapsed time is taken here, before the body is buffered below, so reading the body
            // is not counted.
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            logBuilder.append("<-- ").append(response.code).append(' ').append(response.message)
                .append(' ').append(response.request.url).append(" (").append(tookMs).append("ms, ")
            val responseBody = response.body
            val source = responseBody?.source()
            val buffer = if (responseBody != null && source != null) {
                // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer
                // without consuming it. The caller can still read the response, and buffer.size is
                // the full length.
                source.request(Long.MAX_VALUE)
                source.buffer
            } else {
                null
            }
            // The buffer is null only when the body or its source is missing. A zero-length body
            // prints "0-byte body".
            if (buffer == null) {
                logBuilder.append("empty body)\n")
            } else {
                logBuilder.append(buffer.size).append("-byte body)\n")
            }
            for ((name, value) in response.headers) {
                logBuilder.append(name).append(": ").append(headerValue(name.lowercase(Locale.US), value)).append('\n')
            }

            if (responseBody != null && buffer != null && fieldSet.contains(HttpTrafficPart.RESPONSE_BODY)) {
                when {
                    isEncoded(response.headers) -> {
                        logBuilder.append("<-- END HTTP (encoded body omitted)\n")
                    }

                    // A known media type decides the case directly. An unknown one yields null,
                    // and the Elvis operator falls back to sniffing the buffer, so application/pdf
                    // is classified by its first bytes.
                    isTextualMedia(responseBody.contentType()) ?: isPrintable(buffer) -> {
                        // responseBodyLimit is 10 shl 10 = 10240 bytes.
                        if (buffer.size > responseBodyLimit) {
                            logBuilder.append("<-- END HTTP (").append(buffer.size).append("-byte body omitted)\n")
                        } else {
                            // The read drains the clone, not the source buffer, so the response
                            // body stays intact for the caller.
                            val clonedBuffer = buffer.clone()
                            val charset = responseBody.contentType()?.charset() ?: utf8
                            logBuilder.append(clonedBuffer.readString(charset))
                                .append("\n<-- END HTTP (").append(buffer.size).append("-byte body)\n")
                        }
                    }

                    else -> {
                        logBuilder.append("<-- END HTTP (binary ").append(buffer.size).append("-byte body omitted)\n")
                    }
                }
            } else {
                logBuilder.append("<-- END HTTP\n")
            }
        }
        logger(logBuilder.toString())
        return response
    }

    /**
     * A missing header counts as not encoded. Any other value except identity, compared
     * case-insensitively, counts as encoded; for example, gzip does.
     */
    private fun isEncoded(headers: Headers) = headers["Content-Encoding"]?.lowercase(Locale.US)?.let { it != "identity" } ?: false

    /**
     * sensitiveHeaders holds lowercase names, so callers must pass the name already lowercased.
     */
    private fun headerValue(lowercaseName: String, value: String) =
        if (lowercaseName in sensitiveHeaders) "██" else value

    /**
     * Returns null when there is no media type or the subtype is unrecognised, meaning undecided.
     * False means known to be non-text.
     */
    private fun isTextualMedia(mediaType: MediaType?): Boolean? {
        return mediaType?.run {
            when (type) {
                "text" -> subtype in listOf("plain", "html", "css", "xml", "javascript")
                "application" -> {
                    when (subtype) {
                        in listOf("json", "xml") -> true
                        in listOf("octet-stream") -> false
                        else -> null
                    }
                }

                "audio", "video", "image", "multipart", "font" -> false
                else -> null
            }
        }
    }

    // Treats the buffer as text if its first code points contain no non-whitespace control characters.
    private fun isPrintable(buffer: Buffer) = try {
        val prefix = Buffer()
        // At most 64 bytes are copied and at most 16 code points examined. copyTo leaves the
        // source buffer unread.
        val byteCount = minOf(64L, buffer.size)
        buffer.copyTo(prefix, 0, byteCount)
        var result = true
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Tab, newline and carriage return are control characters but also whitespace, so they
            // do not mark the body as binary.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                result = false
                break
            }
        }
        result
    } catch (_: EOFException) {
        // Truncated UTF-8 sequence.
        false
    }

    /**
     * Calls the synchronized setFields with its default, restoring defaultFields.
     */
    fun resetFields() {
        setFields()
    }

    companion object {
        private const val requestBodyLimit = 100 shl 10 // 100K
        private const val responseBodyLimit = 10 shl 10 // 10K
        private val utf8: Charset = charset("UTF-8")
        private val sensitiveHeaders = setOf("authorization", "proxy-authorization", "cookie", "set-cookie")
        /**
         * By default the interceptor logs the request and response sections together with both
         * bodies.
         */
        val defaultFields = setOf(HttpTrafficPart.REQUEST, HttpTrafficPart.REQUEST_BODY, HttpTrafficPart.RESPONSE, HttpTrafficPart.RESPONSE_BODY)
    }
}
