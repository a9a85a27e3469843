package com.garmin.health.customlog

import java.io.Closeable

/**
 * Reads logged samples of one type in chunks; callers size buffers with createBuffer and must call
 * close when done.
 */
interface LoggedDataStream<T:Streamable>: Closeable {
    val remaining: Int
    val count: Int
    val isOpen: Boolean
    fun createBuffer(size: Int): LoggedDataBuffer<T>

    /**
     * Copy data from the stream to a provided buffer.
     *
     * @param dataBuffer - Allocated array buffer
     * @return Total number of items copied
     */
    fun get(dataBuffer: LoggedDataBuffer<T>): Int
    /**
     * Lets a caller check a proposed buffer size before passing it to createBuffer.
     */
    fun isValidBufferSize(tentativeSize: Int): Boolean
    fun bufferScaleFactor(): Int
    override fun close()
}
