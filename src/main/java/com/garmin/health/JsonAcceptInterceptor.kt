/*
 * OkHttp interceptor that overwrites the Accept header of every request it sees with a fixed media
 * type, application/json by default.
 */
package com.garmin.health

import okhttp3.Interceptor
import okhttp3.Response

class JsonAcceptInterceptor(private val mediaType: String = MEDIA_TYPE_JSON) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
                chain.request().newBuilder()
                        .header("Accept", mediaType)
                        .build())
    }

    companion object {
        const val MEDIA_TYPE_JSON = "application/json"
    }
}
