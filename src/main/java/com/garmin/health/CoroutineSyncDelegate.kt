/*
 * Bridges the callback-style FileTransferListener calls to the blocking ServiceConnector. Each
 * override returns at once after starting a coroutine in the shared scope. That coroutine makes
 * one connector call and passes the result to the ItemListener2. The listener therefore runs on a
 * coroutine thread, not the caller's, and errors reach it through the same onItem call as
 * responses.
 */
package com.garmin.health

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
/**
 * Delegate that runs each request of the wrapped [ServiceConnector] (created from
 * [networkServiceFactory] unless one is given) in its own coroutine and hands the response,
 * or the failure wrapped in a [HttpResponseWrapper], back to the provided item listener.
 */
@Deprecated("Use file-transfer-legacy to create Sync 1.0/2.0 handling together")
open class CoroutineSyncDelegate(
    val networkServiceFactory: ServiceConnector.ServiceFactory,
    private val delegate: ServiceConnector = ServiceConnector("SYNC#", networkServiceFactory)
) : FileTransferListener {
    /**
     * Built with no dispatcher, so launch runs on Dispatchers.Default; nothing in this class
     * cancels the scope, so started requests run to completion.
     */
    private val scope = CoroutineScope(CoroutineName("SyncingRetrofitServerDelegate"))

    override fun sendFile(
        unitId: Long,
        url: String,
        listener: ItemListener2
    ) {
        scope.launch {
            // runCatching also wraps listener.onItem, so if the listener throws on a response, it
            // is called a second time with that exception wrapped.
            runCatching { listener.onItem(delegate.renameFile(unitId, url, null)) }
                .onFailure { listener.onItem(HttpResponseWrapper(it)) }
        }
    }

    override fun cancelUpload(unitId: Long, listener: ItemListener2) {
        scope.launch {
            // Served by delegate.getFileInfo for the unit; the listener receives that result as
            // is.
            runCatching { listener.onItem(delegate.getFileInfo(unitId, null)) }
                .onFailure { listener.onItem(HttpResponseWrapper(it)) }
        }
    }

    override fun deleteFile(
        unitId: Long,
        urlSuffix: String,
        listener: ItemListener2
    ) {
        scope.launch {
            runCatching { listener.onItem(delegate.deleteFile(unitId, urlSuffix, null)) }
                .onFailure { listener.onItem(HttpResponseWrapper(it)) }
        }
    }

    override fun queryStatus(
        unitId: Long,
        url: String,
        listener: ItemListener2
    ) {
        scope.launch {
            // Served by delegate.moveFile with the given url.
            runCatching { listener.onItem(delegate.moveFile(unitId, url, null)) }
                .onFailure { listener.onItem(HttpResponseWrapper(it)) }
        }
    }

    override fun startUpload(
        unitId: Long,
        maxSyncableFileSize: Long,
        status: String,
        listener: ItemListener2
    ) {
        scope.launch {
            runCatching {
                // maxSyncableFileSize and status are passed to downloadFileRequest unchanged.
                listener.onItem(delegate.downloadFileRequest(unitId, maxSyncableFileSize, status, null))
            }
                .onFailure { listener.onItem(HttpResponseWrapper(it)) }
        }
    }
    override fun startFileUpload(
        unitId: Long,
        fileName: String,
        file: ByteArray,
        fileType: Byte,
        deviceFileIndex: Byte,
        url: String,
        requestParams: List<Pair<String, String>>?,
        beginEndpoint: Boolean,
        listener: ItemListener2
    ) {
        scope.launch {
           // The array is wrapped in a ByteArraySource, and a null requestParams becomes an empty
           // list, so the connector never receives null.
           runCatching { listener.onItem(delegate.uploadFile(unitId, fileName, ByteArraySource(file),url,
                requestParams.orEmpty(),beginEndpoint, null)) }
               .onFailure { listener.onItem(HttpResponseWrapper(it)) }
        }
    }
}
