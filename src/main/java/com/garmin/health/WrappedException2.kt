/*
 * Subclass of ProcessingException that passes a message and an optional original throwable
 * straight through.
 */
package com.garmin.health

internal class WrappedException2(
    msg: String,
    originalThrowable: Throwable?,
) : ProcessingException(msg, originalThrowable)
