/*
 * Listens for batch transfers; the file-level callbacks it inherits from ResponseListener10 do
 * nothing by default.
 */
package com.garmin.health

public interface ProgressListener12 : ResponseListener10 {
    override fun onFileTransferStatusChange(details: FileTransfer2) {}
    /**
     * Implementers must supply both batch callbacks, since neither has a default body.
     */
    public fun onProgress(status: BatchProgress)
    public fun onStatusChange(result: BatchTransfer)
    override fun onFileTransferProgress(progress: ProgressUpdate) {}
}
