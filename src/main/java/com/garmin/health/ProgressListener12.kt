package com.garmin.health

/**
 * Only status and result callbacks must be implemented; response and event updates default to
 * no-ops.
 */
public interface ProgressListener12 : ResponseListener10 {
    override fun onResponse(details: FileTransfer2) {}
    public fun onStatus(status: BatchProgress)
    public fun onResult(result: BatchTransfer)
    override fun onEvent(progress: ProgressUpdate) {}
}
