package com.garmin.health

/**
 * Base failure for connection problems; the optional cause is kept as the exception's cause.
 */
open class ConnectionException(message: String, e: Throwable? = null) :
    Exception(message, e)
