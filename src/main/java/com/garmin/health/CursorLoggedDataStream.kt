/*
 * Exposes an Android Cursor as a stream of Streamable items filled in fixed-size batches.
 * createBuffer builds a StreamableBuffer whose items come from the constructor lambda. get then
 * walks the cursor one row per item and lets each item read itself. The stream closes itself once
 * the cursor is exhausted or a read throws, after which get returns -1.
 */
package com.garmin.health

import android.database.Cursor
import com.garmin.health.customlog.LoggedDataBuffer
import com.garmin.health.customlog.LoggedDataStream
import com.garmin.health.customlog.Streamable

internal class CursorLoggedDataStream<T : Streamable>(
    private val cursor: Cursor?,
    private val name: String = "GENERIC",
    private val constructor: () -> T
) : LoggedDataStream<T> {

    /**
     * A null cursor counts as closed, so the stream starts closed and get returns -1.
     */
    private var open: Boolean = !(this.cursor?.isClosed ?: true)

    @Synchronized
    override fun close() {
        open = false
        cursor?.close()
    }

    override fun createBuffer(capacity: Int): LoggedDataBuffer<T> =
        StreamableBuffer(capacity = capacity, initializer = { constructor.invoke() })

    @Synchronized
    override fun get(dataBuffer: LoggedDataBuffer<T>): Int {

        val buffer = (dataBuffer as? StreamableBuffer<T>) ?: run {
            throw IllegalStateException("Improper data buffer passed to retrieve data..")
        }

        return if (open && cursor != null) {

            // Items are cleared first so slots left unfilled in a short batch keep no data from
            // the previous call.
            buffer.items.forEach {it.clear()}
            var numRead = 0

            try {
                buffer.items.forEach { item ->
                    var dataValid = cursor.moveToNext()
                    if (dataValid) {
                        // An item that rejects its row still consumes it, so numRead can be lower
                        // than the number of rows advanced.
                        dataValid = item.readFromCursor(cursor)
                        if (dataValid) {

                            if (!buffer.initialized) {
                                buffer.initialized = true
                            }
                            numRead++
                        }
                    }
                }
            } catch (e: Throwable) {
                logger.debug("CursorClose: Attempting to close ${name} cursor due to error", e)
                close()
            }

            // Example: 10 rows with buffer size 4 give 4, 4, then 2 with the cursor after last,
            // which closes the stream; the next call returns -1. With exactly 8 rows, the third
            // call returns 0 and closes.
            if (cursor.isClosed || cursor.isAfterLast) {
                logger.debug("CursorClose: Attempting to close ${name} cursor [isClosed=${cursor.isClosed}, isAfterLast=${cursor.isAfterLast}]")
                close()
            } else {
                logger.debug("CursorClose: No need to close ${name} cursor yet.. there should be more data: [bufferSize=${buffer.size}, read=${numRead}]")
            }

            numRead
        } else {
            -1
        }
    }

    override val count: Int
        get() = cursor?.count ?: 0
    override val remaining: Int
        get() = count - (cursor?.position ?: 0)
    override val isOpen: Boolean get() = open
    override fun bufferScaleFactor(): Int = 1
    override fun isValidBufferSize(bufferSize: Int): Boolean = bufferSize >= 0

    companion object {
        @JvmStatic
        private val logger = LoggerProvider.getLogger("xg1")
    }
}
