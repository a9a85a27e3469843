/*
 * Batches records from a log-processing listener into inserts of bufferSize items. startProcessing
 * builds the listener, routes its callbacks to this writer, fills an object pool and a
 * ContentValues pool, then registers the listener on a FitDispatcher. The listener takes reusable
 * items through nextObject and nextContentValues and returns filled ones through addObject and
 * addValues, which flush to dataInsert when a buffer is full. finish flushes partial buffers, and
 * it and the timestamp getters need startProcessing to have run first.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.Streamable
import org.slf4j.Logger

// Collects data objects and raw content values in buffers of bufferSize and hands each full
// buffer to dataInsert; both kinds of items are taken from pools that are reused after a flush.
abstract class BufferedDataWriter<T : Streamable, U : BaseLogProcessor<T>>(
    private val dataInsert: (List<T>?, List<ContentValues>?) -> Throwable?,
    private val bufferSize: Int = 1_000
) {

    abstract val logger: Logger

    /**
     * Set only by startProcessing; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: U
    private lateinit var objectPool: MutableList<T>
    private lateinit var cvPool: MutableList<ContentValues>

    /**
     * Null until the first reset; nextObject resets the pool when the iterator is null or
     * exhausted.
     */
    private var objectIterator: Iterator<T>? = null
    private var valueIterator: Iterator<ContentValues>? = null

    private val objectBuffer = mutableListOf<T>()
    private val valueBuffer = mutableListOf<ContentValues>()

    protected abstract fun registerListeners(mesgBroadcaster: FitDispatcher, listener: U)

    protected abstract fun createListener(): U

    private fun flushObjects() {
        logger.debug("Flushing data object insert buffer")
        // dataInsert reports failure by returning a Throwable, which is logged and rethrown; clear
        // is then skipped, so the buffer keeps its items.
        dataInsert(objectBuffer, null)?.let {
            logger.error("Error occurred inserting data objects...", it)
            throw it
        }
        objectBuffer.clear()
    }

    private fun flushValues() {
        logger.debug("Flushing raw data insert buffer")
        dataInsert(null, valueBuffer)?.let {
            logger.error("Error occurred inserting raw data...", it)
            throw it
        }
        valueBuffer.clear()
    }

    private fun resetValuePool() {
        // Clearing every pooled ContentValues keeps keys from one batch out of the next.
        cvPool.forEach { it.clear() }
        valueIterator = cvPool.listIterator()
    }

    private fun resetObjectPool() {
        objectPool.forEach { it.clear() }
        objectIterator = objectPool.listIterator()
    }

    fun startProcessing(mesgBroadcaster: FitDispatcher) {
        logger.debug("startProcessingFile() with bufferSize=$bufferSize")
        val listener = createListener().apply {
            useDataProcessor { addObject(it) }
            useRawDataProcessor { addValues(it) }

            useObjectRetriever { nextObject() }
            useContentValuesRetriever { nextContentValues() }
        }

        // With the default bufferSize each pool starts with 1,000 items.
        objectPool = List(bufferSize) { listener.createObject() }.toMutableList()
        cvPool = List(bufferSize) { ContentValues() }.toMutableList()
        logger.debug("Generated objectPool(size=${objectPool.size}) and valuePool(size=${cvPool.size})")

        this.listener = listener

        // A registration failure is only logged, so startProcessing still returns normally.
        try {
            registerListeners(mesgBroadcaster, listener)
        } catch (e: Throwable) {
            logger.error("Failed to register listeners", e)
        }
    }

    fun finish() {
        logger.debug("finishProcessingFile()")
        // The listener emits its last records first, so they are flushed with the rest.
        listener.finishProcessing()
        if (objectBuffer.isNotEmpty()) {
            flushObjects()
        }
        resetObjectPool()

        if (valueBuffer.isNotEmpty()) {
            flushValues()
        }
        resetValuePool()
    }

    val earliestTimestamp get() = listener.minTimestamp.get()

    val latestTimestamp get() = listener.maxTimestamp.get()

    @Synchronized
    protected fun nextContentValues(): ContentValues {
        // hasNext() != true is true for a null iterator and for an exhausted one; both restart the
        // pool at its first item.
        if (valueIterator?.hasNext() != true) resetValuePool()
        return valueIterator?.next()
                ?: run {
                logger.warn("Failed to use existing content value pool, falling back to on-demand construction..")
                ContentValues()
            }
    }

    @Synchronized
    protected fun nextObject(): T {
        if (objectIterator?.hasNext() != true) resetObjectPool()
        return objectIterator?.next()
                ?: run {
                logger.warn("Failed to use existing object pool, falling back to on-demand construction..")
                listener.createObject()
            }
    }

    @Synchronized
    protected fun addObject(datum: T) {
        objectBuffer.add(datum)
        // With the default of 1,000, the 1,000th added object sends all 1,000 to dataInsert.
        if (objectBuffer.size == bufferSize) {
            logger.debug("Object insert buffer has reached max size")
            flushObjects()
        }
    }

    @Synchronized
    protected fun addValues(values: ContentValues) {
        valueBuffer.add(values)
        if (valueBuffer.size == bufferSize) {
            logger.debug("Raw data insert buffer has reached max size")
            flushValues()
        }
    }
}
