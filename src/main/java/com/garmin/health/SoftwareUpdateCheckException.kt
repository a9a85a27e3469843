package com.garmin.health

/**
 * Exception for a failed software update check request
 */
class SoftwareUpdateCheckException(
    cause: Throwable,
    private val code: Int? = null
) : Exception(cause), UrlSource {
    /**
     * A fixed path that identifies which request failed; it is not a full URL.
     */
    override fun getUrl(): String = "/device-service/softwareupdate/check"

    override fun getCode(): Int? = code
}
