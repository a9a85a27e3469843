/*
 * Base for processors of streamable log objects of type T: subclasses supply the object factory,
 * label and logger, and callers set the callbacks through the use methods before processing.
 * Subclasses call countMesg for each message seen, which tallies counts per message name and
 * widens a shared min/max timestamp range. finishProcessing then logs that summary and clears it
 * for the next run.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.Streamable
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min
import org.slf4j.Logger

abstract class BaseLogProcessor<T: Streamable> {
  /**
   * Each callback is lateinit, so reading one before its setter has run throws
   * UninitializedPropertyAccessException.
   */
  protected lateinit var rawDataProcessor: (ContentValues) -> Unit
  protected lateinit var dataProcessor: (T) -> Unit
  protected lateinit var objectRetriever: () -> T
  protected lateinit var contentValuesRetriever: () -> ContentValues
  
  abstract fun createObject(): T
  
  fun useRawDataProcessor(processor: (ContentValues) -> Unit) {
    rawDataProcessor = processor
  }
  
  /**
   * Initialize with a data processor
   */
  fun useDataProcessor(processor: (T) -> Unit) {
    dataProcessor = processor
  }
  
  fun useObjectRetriever(retriever: () -> T) {
    objectRetriever = retriever
  }
  
  fun useContentValuesRetriever(retriever: () -> ContentValues) {
    contentValuesRetriever = retriever
  }
  
  val minTimestamp = AtomicReference<Long?>()
  val maxTimestamp = AtomicReference<Long?>()
  
  private val countsByName = HashMap<String, AtomicInteger>()
  
  abstract val label: String
  abstract val logger: Logger
  
  /**
   * Counts the mesg by name and tracks the min and max timestamps
   */
  protected fun countMesg(mesg: Message2, timestamp: Long? = null) {
    countsByName.computeIfAbsent(mesg.name) { AtomicInteger() }.incrementAndGet()
    if (timestamp != null) {
      // An empty range falls back to the opposite extreme, so the first timestamp becomes both
      // bounds; e.g. timestamps 50 then 20 give min 20 and max 50.
      maxTimestamp.set(max(timestamp, maxTimestamp.get() ?: Long.MIN_VALUE))
      minTimestamp.set(min(timestamp, minTimestamp.get() ?: Long.MAX_VALUE))
    }
  }
  
  open fun finishProcessing() {
    logger.debug("Processing complete, listing mesg callbacks received by listener...")
    logger.debug(
      "[${label}] File Processing Complete! minTs=${minTimestamp.get()} maxTs=${maxTimestamp.get()}"
    )
    for (kvp in countsByName) {
      kvp.apply {
        val s = "[${label}] Received ${this.value.get()} ${this.key} mesgs"
        logger.debug(s)
        LoggerProvider.logSink?.invoke(s)
      }
    }
    // Reset only after reporting, so the next file's tallies and timestamp range start empty.
    countsByName.clear()
    minTimestamp.set(null)
    maxTimestamp.set(null)
  }
}
