/*
 * Interface for writing a file over a link. writeBytes wraps the bytes in a ByteArraySource and
 * calls writeFile, which calls writeFileWithProgress without a callback. An implementation that
 * defines only writeFileWithProgress therefore handles all three entry points the same way.
 * Overriding writeFile or writeBytes cuts that chain for the calls routed through them.
 */
package com.garmin.health

interface FileTransfer4 {

    fun addListener(dataSink: DataSink)

    /**
     * onProgress gets two Long values per report; it may be null, as writeFile shows.
     */
    suspend fun writeFileWithProgress(dataSource: ByteStream, onProgress: ((Long, Long) -> Unit)?)

    /**
     * Writes the data of the given source. Delegates to writeFileWithProgress without a progress
     * callback.
     *
     * @param dataSource - the [ByteStream] containing the file data
     */
    suspend fun writeFile(dataSource: ByteStream) {
        writeFileWithProgress(dataSource, null)
    }

    /**
     * Flushes pending data.
     */
    suspend fun flush()

    /**
     * Writes the given bytes. Wraps the bytes in a ByteArraySource so byte writes share the
     * writeFile path, and so writeFileWithProgress as well.
     *
     * @param bytes - the file bytes
     */
    suspend fun writeBytes(bytes: ByteArray) {
        writeFile(ByteArraySource(bytes))
    }

    /**
     * Returns information about the service handle the data is transferred on.
     */
    val info: MultiLinkServiceInfo
}
