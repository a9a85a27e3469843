/*
 * Runs a transfer that loads the item's data source, writes it to the device's target store and
 * acknowledges the outcome with each download source. performTransfer turns any exception into a
 * failure result, reports it through the same sources, and closes the data source on every path.
 * Each load is bounded by a tenth of the configured timeout and is retried once if the source
 * reports size 0.
 */
package com.garmin.health

import com.garmin.health.ErrorCode.SOURCE_FAILED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SourceLoader(
  helper: DeviceConfig,
  coroutineScope: CoroutineScope,
  device: DeviceInfo, item: TransferItem,
  queueDelegate: ActiveTransfer.QueueDelegate,
  notificationDelegate: FileTransferNotifier.TransferListener
) : ActiveTransfer(helper, coroutineScope, device, item, queueDelegate, notificationDelegate) {

  override suspend fun performTransfer(progress: (Long, Long) -> Unit): AgentResult {
    try {
      // Stage 1: Check and retrieve source
      return transfer(progress)
    } catch (e: Exception) {
      // Handle error and complete transfer
      return failureResult(e)
    } finally {
      closeDataSource()
    }
  }

  private suspend fun transfer(progress: (Long, Long) -> Unit): AgentResult {
    val reporter = { notifications.reportDefaultProgress(item) }
    // For example, a 30000 ms timeout gives each load attempt 3000 ms.
    val timeoutMs = helper.timeoutMillis / 10
    try {
      loadDataSource(reporter, timeoutMs)
    } catch (e: Exception) {
      // OperationExceptions keep their code, and anything else becomes SOURCE_FAILED with the
      // cause attached.
      when (e) {
        is OperationException -> throw e
        else -> throw OperationException(
          SOURCE_FAILED,
          "Unable to load data source",
          e
        )
      }
    }
    // A null data source passes this check, and only a known size of 0 fails it.
    if (item.dataSource?.size == 0L) {
      throw OperationException(SOURCE_FAILED, "Data source size is 0")
    }

    // If we have a dataSource, assume size is valid if it is not set.
    if (item.metadata.totalSize <= 0) {
      item.metadata.mutableTotalSize = item.totalSize
    }

    // Stage 2&3: Check and retrieve target
    helper.getProperty(device.name).let { targetStore ->
      writeItem(targetStore, item, progress)
    }
    // Stage 4: Acknowledge with target
    return helper.deviceInfo.downloadSources
      .map { successRequest ->
        successRequest.acknowledgeResult(device, item, AgentResult.success(), logger)
      }
      .pickResult(AgentResult.success())
  }

  private suspend fun loadDataSource(
    reporter: () -> Unit,
    timeoutMs: Long
  ) {
    item.dataSource?.runWithTimeout(reporter, timeoutMs)
    // Retry once when the source still reports size 0 right after loading.
    if (item.dataSource?.size == 0L) {
      logger.warn("Retry load() after unexpected data source size 0 after successful load.")
      // Short pauses surround the retry, and a second size-0 result is caught by the check in
      // transfer.
      delay(50)
      item.dataSource?.runWithTimeout(reporter, timeoutMs)
      delay(50)
    }
  }

  private suspend fun failureResult(e: Exception): AgentResult {
    val failureResult = e.toFailureResult()
    return helper.deviceInfo.downloadSources
      .mapNotNull {
        // Sources for which applyAgentResult returns null are dropped, and successful results are
        // also acknowledged with the original failure.
        applyAgentResult(it, device, item, failureResult, logger)?.apply {
          if (resultStatus.isSuccess) {
            it.acknowledgeResult(device, item, failureResult, logger)
          }
        }
      }.pickResult(failureResult)
  }

  private fun closeDataSource() {
    try {
      // Close errors are swallowed so that they cannot replace the transfer's result.
      item.dataSource?.close()
    } catch (e: Exception) {
      // ignore
    }
  }

}
