/*
 * Exception with a required message and an optional cause.
 */
package com.garmin.health

class LibraryException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
