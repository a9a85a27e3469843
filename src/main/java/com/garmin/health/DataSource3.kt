package com.garmin.health

import java.io.File

/**
 * Abstraction of data source used during transfers.
 */
interface DataSource3 : ByteStream {
    /**
     * Optional asynchronous preparation step; does nothing by default.
     */
    @Throws(HttpFailure::class, OperationException::class)
    suspend fun read() {}

    /**
     * Start again from a fresh stream; does nothing by default.
     */
    fun reset() {}

    /**
     * Release this data source
     */
    override fun close()

    companion object DataSourceFactory {
        /**
         * Create bytes data source from byte array
         */
        fun fromBytes(data: ByteArray): DataSource3 {
            // The source is built on first use, so a data source that is never read allocates no
            // reader.
            return LazyDataSource { ByteArraySource(data) }
        }

        /**
         * Create bytes data source from file
         */
        fun fromFile(file: File): DataSource3 {
            // The file is opened only when first needed, not when this factory is called.
            return LazyDataSource { RandomAccessFileReader(file) }
        }
    }
}
