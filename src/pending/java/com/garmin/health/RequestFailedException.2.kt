/*
 * Signals a failed request, keeping the optional exception as its cause.
 */
package com.garmin.health

open class RequestFailedException(message: String, e: Exception? = null) : Exception(message, e)
