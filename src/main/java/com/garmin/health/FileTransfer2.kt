/*
 * Builds an immutable snapshot of one device's transfer state from a FileTransfer3 item and a
 * TaskState. The secondary constructor drops the item's result for a STARTED event and fills
 * blockSize with the item's queued duration only when the event is terminal. create instead
 * derives the event from the item's result and throws when there is none. The error field defaults
 * to the result's failure exception, and toString joins the device key, event, type, data type,
 * file id and any status or error.
 */
package com.garmin.health

/**
 * State and result for transfer to or from a device
 */
data class FileTransfer2 (
    val device: DeviceInfo,
    val transferType: Priority,
    val metadata: FileKey,
    val event: TaskState,
    val result: AgentResult? = null,
    val startOffset: Long? = null,
    val errorCode: Int? = null,
    val error: OperationException? = result?.failureException,
    val endOffset: Long? = null,
    val blockSize: Int? = null
) {
    constructor(
        device: DeviceInfo, item: FileTransfer3, event: TaskState
    ) : this(
        device, item.transferType, item.settings, event,
        result = if (event != TaskState.STARTED) item.result else null,
        blockSize = if (event.isTerminal) item.queuedDuration() else null
    )

    companion object Factory {
        fun create(
            device: DeviceInfo,
            item: FileTransfer3,
            timeSource: Clock?=null
        ): FileTransfer2 {
            // The event comes from TaskState.fromResult with true as its second argument, so an
            // item without a result yields no event.
            val resolvedEvent = item.result?.let { TaskState.fromResult(it, true) }
            if (resolvedEvent != null) {
                return FileTransfer2(
                    device, item.transferType, item.settings, resolvedEvent,
                    result = if (resolvedEvent != TaskState.STARTED) item.result else null,
                    blockSize = item.queuedDuration(timeSource)
                )
            }
            // Reached only when item.result is null, so callers must set a result on the item
            // before calling create.
            throw OperationException(ErrorCode.INTERNAL_ERROR, "File result created without AgentResult")
        }
    }

    /**
     * Null while the event is not terminal; otherwise whether the result status is present and not retryable.
     */
    @Suppress("unused")
    val isPending: Boolean?
        get() {
            // For a terminal event this is true when a status exists and is not a success, and
            // false when the result or its status is null.
            return if (event.isTerminal) {
                result?.resultStatus?.let { !it.isSuccess } ?: false
            } else {
                null
            }
        }

    override fun toString(): String {
        var value = "FileTransfer("
        value += device.deviceKey()
        value += ", $event"
        value += ", $transferType"
        value += ", ${metadata.dataType}"
        value += ", ${metadata.fileId}"
        if (result?.resultStatus != null) {
            value += ", status=${result?.resultStatus}"
        }
        error?.let {
            value += ", $it"
        }
        return "$value)"
    }
}
