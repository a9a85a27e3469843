package com.garmin.health

import android.database.Cursor
import com.garmin.health.customlog.LoggedDataBuffer
import com.garmin.health.customlog.LoggedDataStream
import com.garmin.health.customlog.Streamable

/**
 * A data stream designed to accept scaled query data.
 *
 * Some queries can be requested with their results scaled, with multiple rows
 * being treated as a single row. When this occurs, this stream can accept that result
 * and convert it back to its `descaled` state, allowing you to stream the content without
 * needing to worry about recombination.
 *
 * Buffers created by this stream must have a positive size that is a multiple of the scale factor.
 *
 * @constructor
 * @param T The Streamable type this stream will be producing
 * @property cursor The scaled data result you wish to produce
 * @property scaleFactor The number of rows that were merged
 * @property constructor A constructor for the items held by the buffers
 */
public class ScaledCursorStream<T : Streamable>(
    private val cursor: Cursor?,
    public val scaleFactor: Int,
    private val constructor: (() -> T)
) : LoggedDataStream<T> {

    /**
     * Starts open only when a cursor is given and not already closed; a null cursor never opens.
     */
    private var opened: Boolean = cursor?.isClosed == false

    /**
     * Cursor that will hold on to the decoded data. This should be retained, reused,
     * and repopulated repeatedly for each buffer
     */
    public val descaledCursor: ListBackedCursor = ListBackedCursor(scaleFactor)

    override fun bufferScaleFactor(): Int {
        return scaleFactor
    }

    override public val isOpen: Boolean
        get() = opened

    @Synchronized
    override public fun close() {
        opened = false
        cursor?.close()
    }

    override fun createBuffer(bufferSize: Int): LoggedDataBuffer<T> {
        if (!isValidBufferSize(bufferSize)) {
            throw IllegalArgumentException("Scaled data buffer will only accept positive sizes in multiples of $scaleFactor")
        }

        // Each buffer holds bufferSize items split into chunks of scaleFactor, one chunk per
        // scaled row.
        return StreamBuffer(bufferSize, scaleFactor) { `constructor`() }
    }

    @Synchronized
    override public fun get(dataBuffer: LoggedDataBuffer<T>): Int {
        if (dataBuffer !is StreamBuffer<T>) {
            throw IllegalStateException("Improper data buffer passed to retrieve data..")
        }

        // Marks a buffer that has not been loaded as initialized before any data is read into it.
        if (!dataBuffer.isInitialized) {
            dataBuffer.isInitialized = true
        }

        // -1 signals the stream has ended, unlike 0, which means no row was read.
        if (!opened || cursor == null) {
            return -1
        }

        val streamBuffer = dataBuffer

        // Clearing every item and count first keeps chunks left unfilled by this call from showing
        // stale data.
        streamBuffer.chunks.forEach { (buffer, used) ->
            buffer.forEach(Streamable::clear)
            used?.set(0)
        }

        var totalFetched = 0
        try {
            for ((chunk, used) in streamBuffer.chunks) {
                // Each scaled row fills at most one chunk, so scaleFactor 4 with bufferSize 8
                // reads at most two rows.
                if (cursor.moveToNext()) {
                    streamBuffer.dummy.descaleCursor(cursor, descaledCursor)
                    // Rewinds so the loop below starts at the first descaled row.
                    descaledCursor.moveToPosition(-1)

                    var streamBufferUsed = 0
                    chunk.forEach { byteBuffer ->
                        if (descaledCursor.moveToNext()) {
                            if (byteBuffer.readFromCursor(descaledCursor)) {
                                ++streamBufferUsed
                                ++totalFetched
                            }
                        }
                    }

                    // Counts only items that read successfully, so a short final row leaves a
                    // partly used chunk.
                    used?.set(streamBufferUsed)
                }
            }
        } catch (exc: Throwable) {
            // Any failure ends the stream; rows fetched before it are still counted.
            close()
        }

        // eagerly close the cursor if there's nothing left
        if (cursor.isClosed || cursor.isAfterLast) {
            close()
        }

        return totalFetched
    }

    override val remaining: Int
        get() {
            val total = count
            val position = cursor?.position ?: 0

            // Counts in scaled rows; a cursor at -1 before any read gives count plus one.
            return total - position
        }

    override val count: Int
        get() {
            return cursor?.count ?: 0
        }

    override fun isValidBufferSize(bufferSize: Int): Boolean {
        // With scaleFactor 3, sizes 3, 6, 9 pass while 0, 4 and negatives fail.
        return bufferSize > 0 && bufferSize % scaleFactor == 0
    }
}
