/*
 * Carries the summary of one transmitted batch (transfer type, sync category, file totals, failure
 * count and connection state) as a data class that Gson serialises under the capitalised names and
 * that Android can pass through a Parcel. The secondary constructor builds it from a BatchTransfer
 * and derives the sync category from the transfer's priority. CREATOR and writeToParcel must read
 * and write the five fields in one fixed order.
 */
package com.garmin.device.filetransfer.core.analytics.omt

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.BatchTransfer
import com.garmin.health.Priority
import com.garmin.health.SyncType
import com.google.gson.annotations.SerializedName

/**
 * Represents the info of a transmitted batch.
 */
data class BatchTransferInfo(
    @SerializedName("TransferType")
    val transferType: String,
    @SerializedName("SyncType")
    val syncType: String,
    @SerializedName("TotalFileCount")
    val totalFileCount: Int,
    @SerializedName("FailedFileCount")
    val failedFileCount: Int,
    @SerializedName("IsDeviceConnected")
    val isDeviceConnected: Boolean
) : Parcelable {
    /**
     * Both transferType and syncType come from the same transfer-type value: one is its enum name,
     * the other is that value mapped through resolveSyncType.
     */
    constructor(BatchTransferEventDetails: BatchTransfer) : this(
        transferType = BatchTransferEventDetails.transferType.name,
        syncType = resolveSyncType(BatchTransferEventDetails.transferType),
        totalFileCount = BatchTransferEventDetails.totalFiles,
        failedFileCount = BatchTransferEventDetails.countFailedFiles(),
        isDeviceConnected = BatchTransferEventDetails.connected
    )

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BatchTransferInfo> = object : Parcelable.Creator<BatchTransferInfo> {
            // Reads the fields in exactly the order writeToParcel writes them; the two non-null
            // strings use !!, so a null read from the parcel throws here instead of producing an
            // instance.
            override fun createFromParcel(parcel: Parcel) = BatchTransferInfo(
                transferType = parcel.readString()!!,
                syncType = parcel.readString()!!,
                totalFileCount = parcel.readInt(),
                failedFileCount = parcel.readInt(),
                isDeviceConnected = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<BatchTransferInfo?>(size)
        }

        /**
         * Resolves the sync type by the expected transfer priority.
         */
        private fun resolveSyncType(priority: Priority): String = when {
            // The checks run top to bottom, so a short interval wins over deferrability. For
            // example, 10 seconds deferrable gives SILENT and 45 seconds deferrable gives
            // USER_VISIBLE. Both 25 seconds deferrable and 45 seconds not deferrable fall through
            // to AUTOMATIC.
            priority.intervalSeconds < 20 -> {
                SyncType.SILENT.syncTypeName
            }
            priority.isDeferrable && priority.intervalSeconds >= 30 -> {
                SyncType.USER_VISIBLE.syncTypeName
            }
            else -> {
                SyncType.AUTOMATIC.syncTypeName
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(transferType)
        writeString(syncType)
        writeInt(totalFileCount)
        writeInt(failedFileCount)
        // The boolean travels as 1 or 0, and createFromParcel treats any non-zero value as true.
        writeInt(if (isDeviceConnected) 1 else 0)
    }
}
