/*
 * Exception with a message, up to three optional integer codes and a retryable flag.
 */
package com.garmin.health

class CodedException(
    message: String,
    val firstCode: Int? = null,
    val secondCode: Int? = null,
    val thirdCode: Int? = null,
    val retryable: Boolean = false,
    cause: Throwable? = null,
) : Exception(message, cause)
