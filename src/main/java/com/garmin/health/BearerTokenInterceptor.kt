package com.garmin.health

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Applies a token authorization to the request
 * Used to apply the Authorization header to requests;
 * the token type defaults to "Bearer"
 */
public class BearerTokenInterceptor(private val tokenType: () -> String = { "Bearer" }, private val accessToken: () -> String) : GarminHostInterceptor() {

    override fun handleGarminRequest(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Both suppliers run on every request, so a changed token is used without rebuilding the
        // interceptor.
        val type = tokenType()
        val token = accessToken()

        // The header is replaced rather than added, e.g. "Authorization: Bearer abc".
        requestBuilder.header("Authorization", "$type $token")

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
