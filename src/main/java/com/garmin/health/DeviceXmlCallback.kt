/*
 * Turns the callbacks of a device XML read into the result of a suspended coroutine, plus optional
 * status and progress events for a listener. Data that is non-empty resumes the continuation with
 * the bytes. Empty data or an error resumes it with an OperationException. onProgress records the
 * first metadata it builds, announces STARTED once and reports each offset. Listener events run in
 * launched coroutines, so they may arrive after the continuation resumes.
 */
package com.garmin.health

import com.garmin.android.lib.connectdevicesync.DeviceSyncManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceXmlCallback(
    private val device: DeviceInfo,
    private val coroutineScope: CoroutineScope,
    private val cont: Continuation<ByteArray>,
    private val callback: ResponseListener10?
) : RemoteFileTransfer.DataCallback {

    /**
     * This is set by the first onProgress, so the STARTED, progress and final status events share
     * one FileKey.
     */
    private val pendingMetadata = AtomicReference<FileKey?>(null)

    /**
     * Before any progress, the fallback is a device-to-phone GD XML key with the all-zero default
     * id; buildResult passes size 0.
     */
    private fun currentMetadata(totalSize: Long): FileKey =
        pendingMetadata.get()
            ?: FileKey.deviceToPhoneGdXml(TransferDefaults.defaultUuid(), totalSize)

    private fun buildResult(e: OperationException?): FileTransfer2 = when {
        e != null -> FileTransfer2(
            device, TransferDefaults.defaultSource(), currentMetadata(0), TaskState.FAILURE,
            AgentResult.resultFromException(e)
        )
        else -> FileTransfer2(
            device, TransferDefaults.defaultSource(), currentMetadata(0), TaskState.SUCCESS,
            AgentResult.success()
        )
    }

    override fun onData(md: ByteArray?) {
        // Both a null and an empty array are treated as a failed read.
        if (md != null && md.isNotEmpty()) {
            coroutineScope.launch {
                callback?.onFileTransferStatusChange(buildResult(null))
            }
            cont.resume(md)
        } else {
            // The code is DEVICE_IS_BUSY when DeviceSyncManager reports an active transfer for
            // this device name, and DEVICE_FAILED_TRANSFER otherwise.
            val exception = if (DeviceSyncManager.getInstance().isTransferActive(device.name)) {
                OperationException(ErrorCode.DEVICE_IS_BUSY, "Empty Device XML: Device XML read attempted during active sync")
            } else {
                OperationException(ErrorCode.DEVICE_FAILED_TRANSFER, "Empty Device XML")
            }

            coroutineScope.launch {
                callback?.onFileTransferStatusChange(buildResult(exception))
            }
            cont.resumeWithException(exception)
        }
    }

    override fun onError(message: String?) {
        val exception = if (DeviceSyncManager.getInstance().isTransferActive(device.name)) {
            OperationException(ErrorCode.DEVICE_IS_BUSY, "$message : Device XML read attempted during active sync")
        } else {
            OperationException(ErrorCode.DEVICE_FAILED_TRANSFER, message)
        }

        coroutineScope.launch {
            callback?.onFileTransferStatusChange(buildResult(exception))
        }
        cont.resumeWithException(exception)
    }

    override fun onProgress(offset: Long, totalSize: Long) {
        val listener = callback ?: return
        val meta = currentMetadata(totalSize)
        // Only the call that first stores metadata launches STARTED. For example, offsets 0 then
        // 512 of 2048 give one STARTED with size 2048 and two progress events.
        if (pendingMetadata.compareAndSet(null, meta)) {
            coroutineScope.launch {
                listener.onFileTransferStatusChange(FileTransfer2(
                    device, TransferDefaults.defaultSource(), meta, TaskState.STARTED
                ))
            }
        }
        coroutineScope.launch {
            listener.onFileTransferProgress(ProgressUpdate(device, TransferDefaults.defaultSource(), meta, offset))
        }
    }
}

/**
 * What a device XML read reports before the device has listed the file: an all-zero id and the
 * user-initiated priority the XML agent reads with.
 */
internal object TransferDefaults {
    fun defaultUuid(): UUID = UUID(0, 0)

    fun defaultSource(): Priority = Priority.USER_INITIATED_GENERAL
}
