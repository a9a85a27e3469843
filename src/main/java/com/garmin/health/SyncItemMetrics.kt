package com.garmin.health

/**
 * A data class for managing a TransferItem for purposes of calculating execution time and transfer
 * size. It is thread-safe.
 *
 * @param item a reference to the TransferItem to record data from
 * @param clock Clock instance that can provide the current time in millis
 */
internal class SyncItemMetrics(
        private val item: TransferItem,
        private val clock: Clock
) {
  private var startTime: Long? = null
  private var endTime: Long? = null
  private var startSize: Long? = null

  private val lock = Any()

  /** Record the start time of this SyncItemMetrics as now, and the start size from item.uploadData. */
  fun recordStartTime() =
      synchronized(lock) {
        startTime = clock.getTimestamp()
        // Null when item has no upload data, which leaves recordStartSize free to set it later.
        startSize = item.dataSink?.size
      }

  /**
   * Record the end time of this SyncItemMetrics as now, if it is not recorded yet or lies before
   * the start time.
   */
  fun recordEndTime() =
      synchronized(lock) {
        // Overwrites a stale end time: when start is 100 and end is 50, a new end is taken; with
        // no start time the comparison is end < end, which is false.
        if (endTime == null || endTime!! < (startTime ?: endTime!!)) {
          endTime = clock.getTimestamp()
        }
      }

  /**
   * Record the start size of this SyncItemMetrics as the given size,
   * only if startSize has not already been recorded.
   *
   * @param size size of the item input stream at the start of the transfer
   */
  fun recordStartSize(size: Long) =
      synchronized(lock) {
        if (startSize == null) {
          startSize = size
        }
      }

  /**
   * Bytes transferred for this item since the start size.
   *
   * @return total bytes processed
   */
  fun getTransferredBytes() = synchronized(lock) { item.bytesTransferred - (startSize ?: 0) }

  /**
   * Get the duration of this item in milliseconds.
   *
   * @return the number of milliseconds this item took to process
   */
  fun getDurationMillis() =
      synchronized(lock) {
        when {
          startTime == null || endTime == null -> null
          else -> (endTime!! - startTime!!).toInt()
        }
      }
}
