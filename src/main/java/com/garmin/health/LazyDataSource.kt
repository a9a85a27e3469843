package com.garmin.health

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking

/**
 * A [DataSource3] whose underlying [ByteStream] is created lazily on first access.
 *
 * Read operations first run the suspending [DataSource3.read] before delegating to the current stream.
 * Note that the read function is not invoked when [getSize] is accessed.
 *
 * @param sourceFactory A factory method to generate [ByteStream] instances
 */
open class LazyDataSource(protected val sourceFactory: () -> ByteStream) : DataSource3 {

    /**
     * Does not run read(), so the size comes from the stream as it stands.
     */
    override fun getSize(): Long = source.get().getSize()

    /**
     * Replaces the current stream with a freshly created one and closes the old stream.
     * Does nothing if no stream has been created yet.
     */
    @Synchronized
    override fun reset() {
        if (sourceRef.isInitialized()) {
            // Swap first, then close the old stream, so source never points at a closed stream
            // during the swap.
            sourceRef.value.getAndSet(sourceFactory.invoke())
                .close()
        }
    }

    override fun isEof(): Boolean = source.get().isEof()

    /**
     * Synchronized with reset so close and replace cannot interleave; a stream swapped in later by
     * reset is not closed here.
     */
    @Synchronized
    override fun close() {
        source.get().close()
    }

    override fun readByte(): Byte {
        // Blocks the calling thread until the suspending read finishes, so the stream is prepared
        // before bytes are taken from it.
        runBlocking {
            read()
        }
        return source.get().readByte()
    }
    override fun readBytes(count: Int): ByteArray {
        runBlocking {
            read()
        }
        return source.get().readBytes(count)
    }
    override fun read2(destination: ByteArray, offset: Int, count: Int): Int {
        runBlocking {
            read()
        }
        return source.get().read2(destination, offset, count)
    }

    override fun seek2(position: Long) {
        source.get().seek2(position)
    }

    /**
     * The stream is built by sourceFactory on first access of source, so getSize, isEof and seek
     * also create it; only reset checks isInitialized to avoid creating one just to replace it.
     */
    private val sourceRef: Lazy<AtomicReference<ByteStream>> = lazy { AtomicReference(sourceFactory.invoke()) }

    protected val source: AtomicReference<ByteStream>
        get() = sourceRef.value


}
