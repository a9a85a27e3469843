/*
 * Checked exception carrying a message and an optional underlying cause.
 */
package com.garmin.health

public class FitException(message: String, cause: Throwable? = null) : Exception(message, cause)
