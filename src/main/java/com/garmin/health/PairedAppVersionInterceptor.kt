/*
 * Stamps each request it handles with the paired app version and a fixed Android platform header;
 * the version string is fixed when the interceptor is built.
 */
package com.garmin.health

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PairedAppVersionInterceptor(private val appVersion: String) : GarminHostInterceptor() {

    constructor(context: Context) : this(context.appVersion)

    /**
     * An int code such as 4120 is sent as the decimal string "4120".
     */
    constructor(appVersionCode: Int) : this(appVersionCode.toString())

    override fun handleGarminRequest(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        val requestBuilder: Request.Builder = originalRequest.newBuilder()
            .header("X-Garmin-Paired-App-Version", appVersion)
            .header("X-Garmin-Client-Platform", "Android")

        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }
}
