package com.garmin.device.filetransfer.core.analytics.omt

import com.garmin.android.lib.garminmobileanalytics.dto.ErrorInfo
import com.garmin.android.lib.garminmobileanalytics.dto.UnitInfo
import com.garmin.health.AnalyticEvent
import com.garmin.health.AnalyticsEnvironment
import com.garmin.health.AnalyticsEvent
import com.garmin.health.AnalyticsEvent.Companion.sanitized
import com.garmin.health.BatchTransfer
import com.garmin.health.DataSpecificException
import com.garmin.health.DeviceInfo
import com.garmin.health.OmtEventType
import com.garmin.health.OperationException
import com.garmin.health.Priority3
import com.garmin.health.ResultStatus
import com.garmin.health.TransferStatus
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID

/**
 * Container for file transfer events reported as a part of device sync.
 */
abstract class TransferEventDetails private constructor(s: String) : AnalyticsEvent(s) {
  companion object {
    const val EVENT_NAME: String = "FileTransferEventDetails"
    const val BATCH_TRANSFER_KEY = "BatchTransfer"
    const val FILE_TRANSFER_KEY = "FileTransfer"

    internal val EVENT_NAME_BATCH_TRANSFER = OmtEventType.GARMIN_DEVICE_SYNC.eventName

    /**
     * Convert the HostSDK [DeviceInfo] to the OMT [UnitInfo]
     */
    protected fun DeviceInfo.toUnitInfo() =
      UnitInfo(
        unitId,
        partNumber,
        productNumber.toString(),
        softwareVersion2.toString()
      )

    /**
     * Helper to convert failure to the OMT ErrorInfo form.
     *
     * @receiver Instance of [OperationException] with failure details.
     * @param priority Optional priority of the error.
     * @param fileId Optional id of the file, replaced with a placeholder in the error details.
     *
     * @return Resulting instance of the suitable for reporting Error Info.
     */
    internal fun OperationException.toErrorInfo(priority: Priority3? = null, fileId: UUID?): ErrorInfo {
      // Stack trace text of the cause, or an empty string when there is no cause.
      val trace = cause?.run {
        StringWriter().run {
          printStackTrace(PrintWriter(this))
          toString()
        }
      } ?: ""

      // Data-specific failures append their source, e.g. "NAME_SOURCE", to tell them apart from
      // the plain failure name.
      val failure = when (this) {
        is DataSpecificException -> "${this.failure.name}_${this.source}"
        else -> this.failure.name
      }

      // Use the most specific failure description available
      val failureInfo = detail ?: message ?: cause?.message ?: failure

      // Masking the file id keeps per-file UUIDs out of the error text, so equal failures on
      // different files read the same.
      val sainInfo = if (fileId != null) {
        // Replace the file id in the error details with a placeholder
        failureInfo.replace(fileId.toString(), "[fileId]")
      } else {
        failureInfo
      }

      return ErrorInfo(
          this.failure.category.code,
          failure,
          sainInfo,
          trace,
          priority?.name
        ).sanitized()
    }
  }

  /**
   * Container for the single file transfer reports.
   */
  internal class FileTransferEventDetails : TransferEventDetails(EVENT_NAME) {
    /**
     * Initializer for the collection of the [FileTransferInfo] instances.
     *
     * @param device transferred file owner [DeviceInfo]
     * @param fileTransfers Set of [FileTransferInfo] instances.
     * @return This instance after filling details.
     */
    fun withFileTransfers(device: DeviceInfo, fileTransfers: Collection<FileTransferInfo>) = apply {
      putUnitInfo(device.toUnitInfo())
      getParameters()[FILE_TRANSFER_KEY] = fileTransfers.toTypedArray()
    }
  }

  /**
   * Container for the file transfer batch report.
   */
  internal class BatchTransferEventDetails : TransferEventDetails(EVENT_NAME_BATCH_TRANSFER) {
    /**
     * Initializer for the [BatchTransferInfo] instance.
     *
     * @param batchTransferEventDetails [BatchTransfer] instance.
     * @return This instance after filling details.
     */
    fun withBatchDetails(batchTransferEventDetails: BatchTransfer) = apply {
      putUnitInfo(batchTransferEventDetails.device.toUnitInfo())
      putResult(
        when (batchTransferEventDetails.event) {
          // Interrupted and empty batches are both reported as aborted.
          TransferStatus.INTERRUPTED,
          TransferStatus.NO_ITEMS
          -> ResultStatus.ABORT

          TransferStatus.SUCCESS -> ResultStatus.SUCCESS
          TransferStatus.FAILURE -> ResultStatus.FAILURE

          else -> throw IllegalArgumentException("Unsupported event: [${batchTransferEventDetails.event}]")
        }
      )
      getParameters()[BATCH_TRANSFER_KEY] = BatchTransferInfo(batchTransferEventDetails)
      // The priority comes from the matching entry in failures, found by exception identity; with
      // no match, priorityFor gets null.
      batchTransferEventDetails.failure?.let { failure ->
        val targetFailure =
          batchTransferEventDetails.failedFiles.firstOrNull { it.error == failure }
        val prio = failure.failure.category.priorityFor(targetFailure?.failed)
        putErrorInfo(failure.toErrorInfo(prio, targetFailure?.metadata?.fileId))
      }
    }
  }


  override fun build(omtAnalyticDelegate: AnalyticsEnvironment): AnalyticEvent {
    // Every event needs batch or file transfer details; an event built without either is rejected
    // rather than sent empty.
    if (!getParameters().containsKey(BATCH_TRANSFER_KEY) && !getParameters().containsKey(FILE_TRANSFER_KEY)) {
      throw IllegalArgumentException("Missing transfer details")
    }

    putLibraryVersion("Health-Sdk")

    return super.build(omtAnalyticDelegate)
  }
}
