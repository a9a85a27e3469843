/*
 * Three callbacks for one transfer: byte progress, an interruption it may recover from, and the
 * final outcome.
 */
package com.garmin.health

/**
 * Receives the progress and the end of an ad hoc transfer sent through a [Transmitter].
 */
interface SendListener {
    /**
     * Counts are in bytes; 256 of 1024 means a quarter is done.
     */
    fun onProgress(bytesTransferred: Long, totalBytes: Long)

    /** The transfer was interrupted by [error]; it stays tracked and may still complete. */
    fun onFailure(error: ProcessingException)

    /** The transfer ended, successfully when [error] is null. */
    fun onComplete(error: ProcessingException?)
}
