package com.garmin.health

import android.text.TextUtils

/**
 * When message is null or empty the failure name becomes the exception message.
 */
class RequestFailedException(
    val failure: ConnectivityReason,
    message: String?,
    override val url: String? = null,
    private val statusCode: Int? = null
) : Exception(if (TextUtils.isEmpty(message)) failure.name else message),
    UrlSource {
    override fun getCode(): Int? {
        return statusCode
    }
}
