package com.garmin.health

/**
 * Failure of a device protocol session (handshake, authentication, device requests); the codes
 * are optional.
 */
open class SessionException(
    message: String,
    cause: Throwable? = null,
    val code: Int? = null,
    val subCode: Int? = null,
) : Exception(message, cause)
