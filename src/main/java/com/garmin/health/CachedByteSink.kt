/*
 * Keeps a byte-array copy of what a ByteArrayMessageWriter sink has received, exposes it as a
 * ByteStream, and writes it back into every sink that initDataSink builds, so that content carries
 * over when the holder starts again.
 */
package com.garmin.health

internal class CachedByteSink : DataSinkHolder<DataSink2>({ ByteArrayMessageWriter() }) {

    private var buffer: ByteArray = ByteArray(0)

    // Copies the sink's bytes into the buffer when their sizes differ
    @Synchronized
    private fun refreshFromSink() {
        if (buffer.size != sinkRef.get().getSize().toInt()) {
            buffer = (sinkRef.get() as ByteArrayMessageWriter).toByteArray()
        }
    }

    override val outcome: ByteStream
        get() {
            refreshFromSink()
            return ByteArraySource(buffer)
        }

    @Synchronized
    override fun reset() {
        // Clearing the buffer before super.start() leaves initDataSink nothing to replay, so a new
        // sink starts empty.
        buffer = ByteArray(0)
        super.start()
    }

    override val initDataSink: () -> DataSink2 get() = {
        val sink = super.initDataSink()
        sink.write(buffer)
        sink
    }

    override fun start() {
        refreshFromSink()
        super.start()
    }
}
