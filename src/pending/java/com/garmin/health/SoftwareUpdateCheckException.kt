package com.garmin.health

/**
 * Exception for a failed software update check request
 */
class SoftwareUpdateCheckException(
    cause: Throwable,
    override val code: Int? = null
) : Exception(cause), HttpTransferException {
    /**
     * A fixed path that identifies which request failed; it is not a full URL.
     */
    override val url: String = "/device-service/softwareupdate/check"
}
