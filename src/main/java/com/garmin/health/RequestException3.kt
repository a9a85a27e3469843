package com.garmin.health

/**
 * Failure of a request to the device during a file transfer.
 */
open class RequestException3(message: String?, cause: Throwable? = null) : Exception(message, cause)
