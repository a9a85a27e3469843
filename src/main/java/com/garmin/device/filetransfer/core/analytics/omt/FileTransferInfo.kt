/*
 * Records the outcome of one file transfer for analytics as a Gson-serialisable, parcelable data
 * class. create turns a FileTransfer2 event into an instance: it maps the task state to a result
 * value, converts any error into ErrorInfo, extracts and truncates an HTTP URL and stamps the
 * given time. writeToParcel and CREATOR must keep the same field order and the same presence-flag
 * scheme for the nullable numbers and ErrorInfo. getSizeEstimate adds up the lengths of the
 * free-text fields through two private helpers in the companion.
 */
package com.garmin.device.filetransfer.core.analytics.omt

import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.lib.garminmobileanalytics.dto.ErrorInfo
import com.garmin.health.FileTransfer2
import com.garmin.health.OmtAnalyticEvent
import com.garmin.health.OmtAnalytics2
import com.garmin.health.ResultStatus
import com.garmin.health.TaskState
import com.garmin.health.findErrorCode
import com.garmin.health.findUrl
import com.garmin.device.filetransfer.core.analytics.omt.TransferEventDetails.Companion.toErrorInfo
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Represents the details of an analytics event of type [FileTransfer2].
 */
data class FileTransferInfo(
    @SerializedName("TransferType")
    val transferType: String,
    @SerializedName("TransferDirection")
    val transferDirection: String,
    @SerializedName("DataType")
    val dataType: String,
    @SerializedName("Result")
    val result: String,
    @SerializedName("AgentResult")
    val agentResult: String?,
    @SerializedName("ErrorInfo")
    val errorInfo: ErrorInfo?,
    @SerializedName("TransferSize")
    val transferSize: Long?,
    @SerializedName("TransferDuration")
    val transferDuration: Int?,
    @SerializedName("HttpCode")
    val httpCode: Int?,
    @SerializedName("Url")
    val httpUrl: String?,
    @SerializedName("TimeStamp")
    var timestamp: String,
    @SerializedName("CompressedSize")
    val compressedSize: Long?,
    @SerializedName("QueuedDuration")
    val queuedDuration: Int?
) : Parcelable {
    companion object {
        /**
         * One formatter is shared with Locale.US, so the timestamp text does not vary with the
         * device locale; create formats every timestamp through it.
         */
        val dateFormat = SimpleDateFormat(OmtAnalyticEvent.TIMESTAMP_FORMAT, Locale.US)

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<FileTransferInfo> = object : Parcelable.Creator<FileTransferInfo> {
            override fun createFromParcel(parcel: Parcel) = FileTransferInfo(
                transferType = parcel.readString()!!,
                transferDirection = parcel.readString()!!,
                dataType = parcel.readString()!!,
                result = parcel.readString()!!,
                agentResult = parcel.readString(),
                errorInfo = if (parcel.readInt() == 0) null else ErrorInfo.CREATOR.createFromParcel(parcel),
                transferSize = if (parcel.readInt() == 0) null else parcel.readLong(),
                transferDuration = if (parcel.readInt() == 0) null else parcel.readInt(),
                httpCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                httpUrl = parcel.readString(),
                timestamp = parcel.readString()!!,
                compressedSize = if (parcel.readInt() == 0) null else parcel.readLong(),
                queuedDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<FileTransferInfo?>(size)
        }

        /**
         * Creates an instance of [FileTransferInfo] from the event details in [FileTransfer2].
         */
        fun create(
            fileTransferEventDetails: FileTransfer2,
            timeMillis: Long = System.currentTimeMillis()
        ): FileTransferInfo {
            // Only SUCCESS, FAILURE, SKIPPED and INTERRUPTED are accepted, and SKIPPED and
            // INTERRUPTED both map to ABORT. Any other state throws IllegalArgumentException
            // before anything else is built.
            val resultStatus = when (fileTransferEventDetails.event) {
                TaskState.SUCCESS -> ResultStatus.SUCCESS
                TaskState.FAILURE -> ResultStatus.FAILURE
                TaskState.SKIPPED, TaskState.INTERRUPTED -> ResultStatus.ABORT
                else -> throw IllegalArgumentException("Unsupported event: [${fileTransferEventDetails.event}]")
            }.value

            // ErrorInfo exists only when the event carries an error. Its category is resolved from
            // whether the agent result reported success, and that flag is null when there is no
            // result. The ErrorInfo is also tagged with the file id.
            val errorInfo = fileTransferEventDetails.error?.let {
                it.toErrorInfo(
                    it.failure.category.resolve(fileTransferEventDetails.result?.resultStatus?.isSuccess),
                    fileTransferEventDetails.metadata.fileId
                )
            }

            // The URL is null when there is no error or no URL is found. An empty URL is kept as
            // it is, and only non-empty ones pass through truncateMessage.
            val httpUrl = fileTransferEventDetails.error?.let { findUrl(it) }?.let {
                if (it.isNotEmpty()) OmtAnalytics2.truncateMessage(it) else it
            }

            var queuedDuration = fileTransferEventDetails.blockSize

            // The queued duration is dropped when the error's failure reports that it does not
            // include one; with no error or no failure, the event's value stays.
            fileTransferEventDetails.error?.let {
                if (it.failure != null && !it.failure.includesQueuedDuration())
                    queuedDuration = null
            }

            // The timestamp is fixed here from timeMillis, which defaults to the current clock.
            // agentResult keeps the raw result status name, while result holds the mapped value.
            return FileTransferInfo(
                transferType = fileTransferEventDetails.transferType.name,
                transferDirection = fileTransferEventDetails.metadata.direction.name,
                dataType = fileTransferEventDetails.metadata.dataType,
                result = resultStatus!!,
                agentResult = fileTransferEventDetails.result?.resultStatus?.name,
                errorInfo = errorInfo,
                transferSize = fileTransferEventDetails.startOffset,
                transferDuration = fileTransferEventDetails.errorCode,
                httpCode = fileTransferEventDetails.error?.findErrorCode(),
                httpUrl = httpUrl,
                timestamp = dateFormat.format(timeMillis),
                compressedSize = fileTransferEventDetails.endOffset,
                queuedDuration = queuedDuration
            )
        }

        /**
         * A null string counts as length 0, so absent optional text adds nothing to the estimate.
         */
        private fun String?.measureString(): Int = this?.length ?: 0

        /**
         * Sums the four required ErrorInfo strings plus the optional priority; a null ErrorInfo
         * counts as 0.
         */
        private fun ErrorInfo?.measureErrorInfo(): Int {
            return this?.let {
                it.errorGroupName.length +
                    it.errorType.length +
                    it.errorMessage.length +
                    it.errorStackTrace.length +
                    it.errorPriority.measureString()
            } ?: 0
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must mirror createFromParcel field for field. Adding, removing or reordering
     * a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(transferType)
        writeString(transferDirection)
        writeString(dataType)
        writeString(result)
        writeString(agentResult)
        // After its presence flag, ErrorInfo writes itself, and CREATOR reads it back through
        // ErrorInfo.CREATOR.
        if (errorInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            errorInfo.writeToParcel(parcel, flags)
        }
        if (transferSize == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(transferSize)
        }
        if (transferDuration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(transferDuration)
        }
        if (httpCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(httpCode)
        }
        // Strings take no flag because the parcel's string encoding already carries null.
        writeString(httpUrl)
        writeString(timestamp)
        if (compressedSize == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(compressedSize)
        }
        if (queuedDuration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(queuedDuration)
        }
    }

    /**
     * Calculates the transmittable size of this instance.
     *
     * @return the summed length of the URL and the error info strings.
     */
    fun getSizeEstimate(): Int {
        // For example, a 40-character URL plus an ErrorInfo with string lengths 10, 5, 20 and 100
        // and no priority gives 40 + 135 = 175; with neither field present, the estimate is 0.
        return with(Companion) { httpUrl.measureString() + errorInfo.measureErrorInfo() }
    }
}
