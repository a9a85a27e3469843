package com.garmin.health

import com.garmin.android.lib.connectdevicesync.SyncConstants

/**
 * Temporary interface to change the underlying implementation of file transfer
 * callbacks.
 */
@Deprecated("Intended for replacing onFileUpload/onFileDownload only, new file types should use Sync 2.0 FileTransferListener")
interface LegacyFileTransferListener {
    /**
     * Called on a transfer event.
     * @param connectionId unique connection identifier
     */
    fun onEvent(connectionId: String, event: TaskState, percent: Byte, syncDataType: Byte) {}

    /**
     * Called on message received event.
     * @param connectionId unique connection identifier
     */
    fun onMessage(connectionId: String, event: TaskState, statusCode: Long, messageType: SyncDataType) {}

    /**
     * Called when error event occurred.
     *
     * @param connectionId unique connection identifier
     * @param failure the transfer failure
     */
    fun onError(connectionId: String, failure: SyncConstants.FileTransferError) {}
}
