/*
 * Caches transfer data in a sink file picked from the device and file key. Writes append through
 * the parent holder, reads use random access, and both close and reset delete the file.
 */
package com.garmin.health

import java.io.File

class FileCacheEntry constructor(deviceInfo: DeviceInfo, metadata: FileKey, private val file: File = CoreTransferUtil.sinkFile(metadata, deviceInfo)) : DataSinkHolder<AppendOnlyFile>({ AppendOnlyFile(file) }) {

    override val outcome: ByteStream
        get() = RandomAccessFileReader(file)

    @Synchronized
    override fun close() {
        super.close()
        file.delete()
    }

    override fun getSize(): Long = file.length()

    @Synchronized
    override fun reset() {
        start()
        file.delete()
    }
}
