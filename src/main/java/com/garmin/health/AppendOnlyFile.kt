package com.garmin.health

import java.io.File
import java.io.RandomAccessFile

/**
 * A writeable file for a channel which only appends new data.
 */
class AppendOnlyFile(file: File) : DataSink2 {
    /**
     * Open random access to file and set seek position to end.
     */
    private val lazyFile by lazy { RandomAccessFile(file, "rw").apply { seek(length()) } }
    /**
     * Every access goes through the lazy open, so the first call to close, size or write opens the
     * file, even if only to close it.
     */
    private val openFile get() = lazyFile

    override fun close() = openFile.close()

    override fun getSize() = openFile.length()

    override fun write(data: ByteArray) = openFile.write(data)
}
