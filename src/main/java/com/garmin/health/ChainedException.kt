/*
 * Exception base class carrying a message and an optional underlying cause.
 */
package com.garmin.health

open class ChainedException(message: String, cause: Throwable? = null) : Exception(message, cause)
