package com.garmin.device.filetransfer.core.analytics.omt

import com.garmin.health.AnalyticsSender
import com.garmin.health.BatchTransfer
import com.garmin.health.DeviceInfo
import com.garmin.health.ErrorCode
import com.garmin.health.FileTransfer2
import com.garmin.health.OmtAnalyticEvent
import com.garmin.health.OmtAnalytics
import com.garmin.health.TransferOutcome
import com.garmin.health.TransferStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * Collects per-device transfer details from sendDetails and reports them in weight-limited chunks
 * once sendStatus sees a batch status for that device.
 */
class FileTransferAnalytics(enabled: Boolean = false) : AnalyticsSender(enabled) {
  companion object {
    private const val MAX_BATCH_WEIGHT = 30000
  }

  /**
   * Keyed by device name; sendDetails only appends to a list that flushBatches has already
   * created, so details arriving before the first flush of a device are dropped.
   */
  private val pendingTransfers =
    ConcurrentHashMap<String, ArrayList<Pair<FileTransfer2, FileTransferInfo>>>()

  /**
   * Reports the collected transfers of the device in chunks limited by [MAX_BATCH_WEIGHT].
   *
   * @return Number of reported transfers.
   */
  @Synchronized
  private fun flushBatches(device: DeviceInfo): Int = pendingTransfers.put(device.name, ArrayList())
    ?.map { it.second }
    ?.let { transfers ->
      var count = 0
      val chunk = ArrayList<FileTransferInfo>()
      var index = 0
      while (index < transfers.size) {
        // Each chunk has a fixed weight of 500, each transfer adds 300 plus its size estimate
        var remaining = MAX_BATCH_WEIGHT - 500
        // The do-while always adds at least one transfer, so a single transfer heavier than the
        // budget still goes out alone. Example: estimates of 10000 each give 29500 - 10300 - 10300
        // - 10300 < 0, so a chunk holds three.
        do {
          val transfer = transfers[index++]
          remaining -= 300 + transfer.getSizeEstimate()
          chunk.add(transfer)
        } while (remaining > 0 && index < transfers.size)
        report(TransferEventDetails.FileTransferEventDetails().withFileTransfers(device, chunk))
        count += chunk.size
        // The same list is reused for the next chunk after its contents were copied to an array by
        // withFileTransfers.
        chunk.clear()
      }
      count
    } ?: 0

  fun report(builder: TransferEventDetails) {
    builder.buildFromHub()?.let { OmtAnalytics.logEvent2(OmtAnalyticEvent(it), true) }
  }

  override fun sendDetails(details: FileTransfer2) {
    if ((details.result?.resultStatus == TransferOutcome.FILE_TYPE_BLOCKING_FAILURE) &&
      (details.error?.failure == ErrorCode.SKIPPED)
    ) {
      // Skipped transfers are not reported
    } else {
      // Locks the instance, matching the monitor flushBatches holds through @Synchronized, so an
      // add cannot race with the swap-out of the list.
      synchronized(this) {
        pendingTransfers[details.device.name]?.run {
          // A prior entry for the same file that ended in APP_INTERRUPTED is replaced by the newer
          // result, leaving one entry per retried file.
          val alreadyReported =
            find { it.first.metadata.fileId == details.metadata.fileId && it.first.error?.failure == ErrorCode.APP_INTERRUPTED }
          if (null != alreadyReported) {
            remove(alreadyReported)
          }
          add(Pair(details, FileTransferInfo.create(details)))
        }
      }
    }
  }

  override fun sendStatus(status: BatchTransfer) =
    status.device.run {
      val flushedCount = flushBatches(this)
      // The batch summary is sent only for terminal states, and only if file transfers were
      // flushed or the batch had no items at all.
      if (status.event.isTerminal && ((flushedCount > 0) || (status.event == TransferStatus.NO_ITEMS))) {
        report(TransferEventDetails.BatchTransferEventDetails().withBatchDetails(status))
      }
    }
}
