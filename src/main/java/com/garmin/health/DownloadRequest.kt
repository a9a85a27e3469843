package com.garmin.health

import java.util.UUID

/**
 * Implementations must provide listFiles and acknowledgeFile; setCallback is a no-op and accepts
 * allows everything unless overridden.
 */
interface DownloadRequest : DeviceSyncHandler {
  fun setCallback(callback: Callback) {}

  /**
   * Checks whether a data can be downloaded from the given device.
   *
   * Returns true by default.
   */
  fun accepts(device: DeviceInfo, metadata: FileKey): Boolean = true

  /**
   * Should find all files that are ready to be downloaded.
   *
   * Paired with [DownloadRequest.acknowledgeFile], it can be
   * seen as the "download" API.
   */
  @Throws(OperationException::class)
  suspend fun listFiles(device: DeviceInfo, recursive: Boolean = false): List<Pair<FileKey, DataSource3>>

  /**
   * Acknowledge that a file has been downloaded successfully or, when [exception] is set, that it failed.
   */
  @Throws(RequestFailedException::class)
  suspend fun acknowledgeFile(device: DeviceInfo, metadata: FileKey, exception: OperationException? = null)

  /**
   * Asks this source to bring what it offers for [device] up to date before a sync with [options];
   * nothing to do by default.
   */
  suspend fun requestSync(device: DeviceInfo, options: SyncPlan) {}

  interface Callback {
    fun itemAdded(key: String, metadata: FileKey, entry: DataSource3)
    // When no exception is given, removal is reported as a cancellation by the app.
    fun itemRemoved(key: String, itemId: UUID, exception: OperationException = OperationException(ErrorCode.CANCELLED_BY_APP, "Cancelled by agent"))
    // Properties are plain string pairs; no keys are defined here.
    fun itemChanged(key: String, itemId: UUID, properties: Map<String, String>)
  }
}
