/*
 * Declares the file operations on one connected device: listing, opening or creating a file stream
 * over a ByteStream, and opening a session with an offset and limit that feeds a DataSink2. It
 * also covers re-indexing, and deleting or archiving single files or a collection per device. The
 * three stream and session calls are plain functions returning a PendingOperation; the rest
 * suspend.
 */
package com.garmin.health

import com.garmin.proto.generated.GDICore
import java.util.UUID

interface DeviceConnection3 : ExtensionMessageParser {

    val featureCapabilities: GDICore.FeatureCapabilitiesResponse?

    /**
     * A left-out filter is passed on as null.
     */
    @Throws(RequestException3::class)
    suspend fun listFiles(filter: FilterOptions? = null): ListResult

    @Throws(RequestException3::class)
    fun createFileStream(
        fileId: UUID,
        extension: String,
        tag: Int,
        stream: ByteStream,
        recursive: Boolean
    ): PendingOperation

    @Throws(RequestException3::class)
    fun openFileStream(
        fileId: UUID,
        extension: String,
        tag: Int,
        stream: ByteStream,
        recursive: Boolean
    ): PendingOperation

    @Throws(RequestException3::class)
    fun createFileSession(
        fileId: UUID,
        tag: Int,
        offset: Long,
        limit: Long,
        sink: DataSink2,
        recursive: Boolean
    ): PendingOperation

    /**
     * Unlike its neighbours, this call declares no RequestException3, and newIndex may be null.
     */
    suspend fun updateFileIndex(fileId: UUID, newIndex: Int?)

    @Throws(RequestException3::class)
    suspend fun deleteFile(fileId: UUID)

    @Throws(RequestException3::class)
    suspend fun archiveFile(fileId: UUID)

    @Throws(RequestException3::class)
    suspend fun deleteFiles(deviceId: UUID, fileIds: Collection<UUID>)

    @Throws(RequestException3::class)
    suspend fun archiveFiles(deviceId: UUID, fileIds: Collection<UUID>)
}
