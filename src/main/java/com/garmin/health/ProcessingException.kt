/*
 * Exception type carrying a message and an optional cause.
 */
package com.garmin.health

open class ProcessingException(msg: String, e: Throwable? = null) : Exception(msg, e)
