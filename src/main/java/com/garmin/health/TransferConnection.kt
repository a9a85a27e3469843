package com.garmin.health

/** A connection used for file transfers */
interface TransferConnection {
    /** The associated configuration object */
    val configuration: FileTransferManager

    /**
     * Removes a transfer listener.
     *
     * @param listener The listener for this transfer.
     */
    fun removeListener(listener: ProgressListener12)

    /**
     * Adds a transfer listener.
     *
     * @param listener The listener for this transfer.
     */
    fun addListener(listener: ProgressListener12)

    /**
     * Called when the connection is lost. Does nothing by default.
     *
     * @param connectionId The ID of the lost connection
     */
    fun onConnectionLost(connectionId: String) {}

    /** Resets the connection. Does nothing by default. */
    fun reset() {}

    /**
     * Returns a channel for the given connection ID.
     *
     * @param connectionId The connection ID
     */
    fun openChannel(connectionId: String): SyncService2?
}
