/*
 * Adapts an immutable OkHttp request to the signpost HttpRequest interface so a signer can read
 * and rewrite it. Each setter builds a new request and replaces the held one, so callers must read
 * request after signing to get the signed copy.
 */
package com.garmin.health

import java.io.InputStream

import oauth.signpost.http.HttpRequest

import okhttp3.Request

import okio.Buffer

/**
 * Allows the request to be signed.
 */
internal class OkHttpRequestAdapter(request: Request) : HttpRequest {
    var request: Request = request
        private set

    override fun unwrap(): Any {
        return request
    }

    override fun getMethod(): String {
        return request.method
    }

    override fun getRequestUrl(): String {
        return request.url.toString()
    }

    override fun setRequestUrl(url: String) {
        val newBuilder = request.newBuilder()
        request = newBuilder.url(url).build()
    }

    override fun setHeader(name: String, value: String) {
        // Builder.header replaces any existing values for that name instead of adding another.
        request = request.newBuilder().header(name, value).build()
    }

    override fun getHeader(name: String): String? {
        return request.header(name)
    }

    override fun getAllHeaders(): Map<String, String> {
        return request.headers.toMap()
    }

    override fun getContentType(): String? {
        val requestBody = request.body
        return if (requestBody != null) {
            requestBody.contentType()?.toString()
        } else {
            null
        }
    }

    override fun getMessagePayload(): InputStream? {
        val requestBody = request.body ?: return null
        val buffer = Buffer()
        // The body is serialized into an in-memory buffer, and the stream reads from that copy.
        requestBody.writeTo(buffer)
        return buffer.inputStream()
    }
}
