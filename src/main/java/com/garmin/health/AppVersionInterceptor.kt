package com.garmin.health

import android.content.Context
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the app version code header (`X-app-ver`) and the app locale language (`X-lang`)
 * to requests.
 *
 * @param appVersion the app version
 */
class AppVersionInterceptor(
    private val appVersion: String,
) : GarminHostInterceptor() {
    /**
     * Interceptor that adds the app version code header (`X-app-ver`) and the app locale language (`X-lang`)
     * to requests.
     *
     * @param context the [Context] that has the app version
     */
    constructor(context: Context) : this(appVersion = context.appVersion)

    /**
     * Interceptor that adds the app version code header (`X-app-ver`) and the app locale language (`X-lang`)
     * to requests.
     *
     * @param appVersion the version of the app
     */
    constructor(appVersion: Int) : this(appVersion = appVersion.toString())

    /**
     * Adds the app version code header (`X-app-ver`) with the provided [appVersion] and the current
     * locale language with `X-lang`.
     *
     * @param chain the chain to modify the request
     */
    override fun handleGarminRequest(chain: Interceptor.Chain): Response {
        // header() replaces any X-app-ver or X-lang value already set on the request instead of
        // adding a second one. The locale is read on every request, so a locale change takes
        // effect without rebuilding the interceptor.
        return chain
            .proceed(
                chain
                    .request()
                    .newBuilder()
                    .header("X-app-ver", appVersion)
                    .header("X-lang", Locale.getDefault().language)
                    .build(),
            )
    }
}
