package com.garmin.health

import java.util.UUID

internal class ConnectionRouter(
  private val agent: DownloadRequest,
  private val transferManager: (id: String) -> CoreTransferManager?,
) : ListenerCallback {

  /**
   * Function called when a file is added. Queues the file, with the transfer priority [DownloadRequest] gives it,
   * to the [CoreTransferManager] of the connection.
   * @param connectionId device connection id.
   * @param metadata the metadata of the file that was added.
   * @param dataSource the data source of the file.
   */
  override fun itemAdded(
    connectionId: String,
    metadata: FileKey,
    dataSource: DataSource3,
  ) {
    // Every callback looks the manager up per connection id and silently does nothing when it
    // returns null.
    transferManager(connectionId)?.let { transferMgr ->
      val transferable = agent.getPriorityFor(metadata, transferMgr.device)
      transferMgr.queueDownload(metadata, transferable, dataSource)
    }
  }

  /**
   * Forwards an updated item to the connection's manager as a newly available item.
   */
  override fun onUpdate(connectionId: String, item: TransferItem) {
    transferManager(connectionId)?.onNewItemAvailable(item)
  }

  /**
   * Function called when a file changed. Passes the updated properties to [CoreTransferManager].
   * @param connectionId device connection id.
   * @param fileId UUID of file that changed.
   * @param properties a map containing the file's updated properties.
   */
  override fun itemChanged(connectionId: String, fileId: UUID, properties: Map<String, String>) {
    // Properties arrive as a string-to-string map keyed by the file UUID.
    transferManager(connectionId)?.updateProperties(fileId, properties)
  }

  /**
   * Function called when a file was removed. Cancels the file's transfer in [CoreTransferManager].
   * @param connectionId device connection id.
   * @param fileId UUID of file that was removed.
   * @param ex exception passed on with the cancellation.
   */
  override fun itemRemoved(connectionId: String, fileId: UUID, ex: OperationException) {
    // The removal exception is handed on so the cancelled transfer carries its cause.
    transferManager(connectionId)?.cancelTransfer(fileId, ex)
  }
}
