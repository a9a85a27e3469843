/*
 * Models one file transfer that ties FileKey metadata to a data source or sink, together with its
 * priority, origin, result and retry state. The constructor checks that the origin's direction
 * matches the metadata and that the stream for that direction exists. reconcile merges a second
 * record for the same file into this one: it keeps the higher-ranked priority, the later-declared
 * origin and the decisive result, combines the progress listeners and takes the larger attempt
 * count. closeStreams closes both streams and ignores any errors they raise.
 */
package com.garmin.health

import java.util.UUID
import kotlin.math.max
import kotlin.math.min

data class TransferItem(
    var metadata: FileKey,
    override val dataSource: DataSource3?,
    override val dataSink: SyncSession?,
    override var transferType: Priority,
    override var source: TransferSource,
    val createTime: Long,
    override var result: AgentResult? = null,
    override var progress: ResponseListener10? = null,
    var failureTime: Long? = null,
    var attempts: Int = 0
) : FileTransfer3 {
    /**
     * While a sink exists, its current size is reported, and the stored field is used only when
     * there is no sink.
     */
    override var bytesTransferred: Long = 0
        get() = dataSink?.size ?: field
    var isCancelled: Boolean = false
    private val isCacheSource: Boolean

    init {
        if (source.direction != metadata.direction) {
            throw IllegalArgumentException("TransferSource does not match metadata TransferDirection")
        }
        // A device-to-phone transfer needs a sink and a phone-to-device one needs a source. Any
        // other direction passes this check.
        if ((dataSink == null && metadata.direction == TransferDirection2.DEVICE_TO_PHONE) || (dataSource == null && metadata.direction == TransferDirection2.PHONE_TO_DEVICE)) {
            throw IllegalArgumentException("TransferItem must have dataSink or dataSource")
        }
        // Set once from the constructor's source, so a later change of source in reconcile does
        // not update it.
        isCacheSource = source == TransferSource.CACHE
    }

    override fun getSettings(): FileKey = metadata

    override fun isEnabled(): Boolean = !isCancelled

    override val dataType: String
        get() = metadata.dataType

    override val direction: TransferDirection2
        get() = metadata.direction

    override val id: UUID
        get() = metadata.fileId

    // A terminal or no longer pending result replaces the current one; otherwise the current one is kept
    fun updateResult(newResult: AgentResult?) {
        // Examples: a new result whose status is not a success replaces the current one. A
        // successful, non-final new result is taken only when the current result is null. A null
        // new result never clears an existing one.
        val finalResult = if (newResult?.errorType?.isFinal == true || newResult?.resultStatus?.isSuccess == false) newResult else result ?: newResult
        result = finalResult
    }

    /**
     * Dropping the result as well means the next updateResult accepts whatever result arrives.
     */
    fun clearFailureTime() {
        failureTime = null
        result = null
    }

    /**
     * The source's size, when there is a source, wins over the size recorded in the metadata.
     */
    override val totalSize: Long
        get() = dataSource?.size ?: metadata.totalSize

    fun reconcile(otherItem: TransferItem) {
        if (otherItem.metadata.fileId != metadata.fileId) {
            throw IllegalArgumentException("Attempted to reconcile transfer items for 2 different files")
        }
        if (otherItem.metadata.direction != source.direction || otherItem.metadata.direction != metadata.direction) {
            throw IllegalArgumentException("Attempted to reconcile transfer items for 2 different directions")
        }
        if (otherItem.dataType != dataType) {
            throw IllegalArgumentException("Attempted to reconcile transfer items for 2 different data types")
        }
        // A size of zero or less counts as unknown. So 100 against 0 passes, while 100 against 200
        // throws.
        if (totalSize != otherItem.totalSize && totalSize > 0 && otherItem.totalSize > 0) {
            throw IllegalArgumentException("Attempted to reconcile transfer items with different FileData")
        }
        if (otherItem.metadata != metadata) {
            // Takes the other record's flags and properties. If the sizes still differ, which can
            // only happen when one is unknown, the larger is kept; for example, 0 and 100 store
            // 100.
            metadata = FileKey.withChanges(metadata, otherItem.metadata.flags, otherItem.metadata.properties)
            if (totalSize != otherItem.totalSize) {
                metadata.mutableTotalSize = max(totalSize, otherItem.totalSize)
            }
        }
        if (otherItem.transferType.rank > transferType.rank) {
            transferType = otherItem.transferType
        }
        if (source != otherItem.source) {
            // Of two different sources, the one declared later in TransferSource is kept.
            source = setOf(source, otherItem.source).maxByOrNull(TransferSource::ordinal) ?: source
        }
        updateResult(otherItem.result)
        if (progress == null) {
            progress = otherItem.progress
        } else if (progress != null && otherItem.progress != null && progress != otherItem.progress) {
            // When both records have different listeners, both are wrapped so that each one still
            // receives progress. When the other record has no listener, the current one stays.
            progress = ListenerBroadcaster(listOf(progress!!, otherItem.progress!!))
        }
        // If the other record has no failure time, ours is cleared only when it came from an app
        // download or upload. If both are set, the earlier time wins. If only the other is set,
        // ours stays null.
        otherItem.failureTime.let {
            if (it == null) {
                if (otherItem.source == TransferSource.APP_DOWNLOAD || otherItem.source == TransferSource.APP_UPLOAD) {
                    clearFailureTime()
                }
            } else if (failureTime != null) {
                failureTime = min(failureTime!!, it)
            }
        }
        attempts = max(attempts, otherItem.attempts)
    }

    override fun queuedDuration(clock: Clock?): Int? {
        // Only non-cache items that already have a result are measured. A duration that is not
        // positive or does not fit in an Int gives null, and so does any exception from the clock.
        if (!isCacheSource && result != null) {
            try {
                val duration = (clock ?: Clock.HOLDER.getDefault()).timestamp - createTime
                return if (duration > 0 && duration < Integer.MAX_VALUE) duration.toInt() else null
            } catch (e: Throwable) {
            }
        }
        return null
    }

    fun closeStreams() {
        try {
            dataSource?.close()
        } catch (e: Exception) {
        }
        try {
            dataSink?.close()
        } catch (e: Exception) {
        }
    }

    override fun toString(): String {
        val metadataString = metadata.describe()
        var string = "TransferItem(metadata=$metadataString, type=$transferType, source=$source"
        val builder = StringBuilder(string)
        val dataSize = bytesTransferred
        val stream = dataSource ?: dataSink
        // The stream's hash code, printed in base 16, distinguishes streams in the output.
        val hash = if (stream != null) Integer.toString(stream.hashCode(), 16) else null
        builder.append(", data=$dataSize@$hash")
        if (result != null) {
            builder.append(", result=$result")
        }
        builder.append(", createTime=$createTime")
        if (failureTime != null) {
            builder.append(", failureTime=$failureTime")
        }
        if (progress != null) {
            builder.append(", hasProgress=${progress != null}")
        }
        builder.append(")")
        return builder.toString()
    }
}
