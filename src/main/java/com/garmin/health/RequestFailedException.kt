/*
 * Download failure carrying a DownloadError plus an optional URL and status code for UrlSource; a
 * null or empty message becomes the failure name.
 */
package com.garmin.health

import android.text.TextUtils

class RequestFailedException(
    val failure: DownloadError,
    message: String?,
    private val url: String? = null,
    private val statusCode: Int? = null
) : Exception(if (TextUtils.isEmpty(message)) failure.name else message),
    UrlSource {
    override fun getUrl(): String? {
        return url
    }

    override fun getCode(): Int? {
        return statusCode
    }
}
