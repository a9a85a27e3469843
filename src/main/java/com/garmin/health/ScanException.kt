/*
 * Signals a scan error as a ProcessingException carrying a message and an optional cause.
 */
package com.garmin.health

public class ScanException: ProcessingException {
    public constructor(msg: String, throwable: Throwable?) : super(msg, throwable)
}
