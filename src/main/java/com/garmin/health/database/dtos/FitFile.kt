package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.LoggedFile
import com.garmin.health.sync.Timestamp
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Represents a FIT file stored on Device.
 */
@Suppress("NON_PUBLIC_DATA_CLASS")
class FitFile (
    /**
     * Get file contents in bytes.
     *
     * @return Bytes of file
     */
    @field:SerializedName("content")
    override val content: ByteArray? ,

    /**
     * ID associated with device that generated this file.
     *
     * @return ID of the device that generated this file
     */
    @field:SerializedName("device_id")
    val deviceId: Long,

    /**
     * When file was originated on device.
     *
     * @return File start timestamp in unix seconds
     */
    @field:SerializedName("start_timestamp")
    override val startTimestamp: Long,

    /**
     * When file was concluded on device.
     *
     * @return File end timestamp in unix seconds
     */
    @field:SerializedName("end_timestamp")
    override val endTimestamp: Long,

    /**
     * Processed flag of this file; see [processed].
     */
    @field:SerializedName("processed")
    var isProcessed: Int,

    /**
     * Local day associated with the start timestamp
     */
    @field:SerializedName("local_date_begin")
    val localDateBegin: Int,

    /**
     * Local day associated with the end timestamp
     */
    @field:SerializedName("local_date_end")
    val localDateEnd: Int,

    @field:SerializedName("is_encrypted")
    var isEncrypted: Int,

    @field:SerializedName("is_logging_file")
    var isLoggingFile: Int,

    @field:SerializedName("is_compressed")
    var isCompressed: Int
) : LoggedFile, Parcelable, Serializable {

    /**
     * UID of this file.
     *
     * @return UID of this file
     */
    @SerializedName("uid")
    override var uid: Long = 0

    /**
     * No shown code reads or writes this field.
     */
    private var rawData: ByteArray? = null

    /**
     * The uid is read first because writeToParcel writes it first; it is passed on so that the
     * primary constructor can read the remaining fields.
     */
    protected constructor(parcel: Parcel) : this(parcel.readLong(), parcel)

    // Reads the fields that writeToParcel writes after the uid
    private constructor(uid: Long, parcel: Parcel) : this(
        parcel.createByteArray(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // The uid is not a primary constructor parameter, so it is set here after delegation.
        this.uid = uid
    }

    /**
     * syncRecordId is accepted but not stored. Both local dates use the device's current time
     * zone.
     */
    constructor(
        content: ByteArray,
        deviceId: Long,
        startTimestamp: Long,
        endTimestamp: Long,
        syncRecordId: Long
    ) : this(
        content,
        deviceId,
        startTimestamp,
        endTimestamp,
        CREATOR.toLocalDateInt(startTimestamp),
        CREATOR.toLocalDateInt(endTimestamp),
        0
    )

    /**
     * isProcessed, isLoggingFile and isCompressed all start at 0.
     */
    internal constructor(
        content: ByteArray?,
        deviceId: Long,
        startTimestamp: Long,
        endTimestamp: Long,
        localDateBegin: Int,
        localDateEnd: Int,
        isEncrypted: Int
    ) : this(
        content,
        deviceId,
        startTimestamp,
        endTimestamp,
        0,
        localDateBegin,
        localDateEnd,
        isEncrypted,
        0,
        0
    )

    internal constructor(content: ByteArray, deviceId: Long, timestamp: Timestamp): this(
        content,
        deviceId,
        timestamp.beginTimestampSeconds,
        timestamp.endTimestampSeconds,
        CREATOR.toLocalDateInt(timestamp.beginTimestampSeconds),
        CREATOR.toLocalDateInt(timestamp.endTimestampSeconds),
        0
    )

    /**
     * Test if this is an encrypted file.
     */
    fun encrypted(): Boolean {
        // Any positive value counts as encrypted, but the logging and compressed checks need
        // exactly 1.
        return isEncrypted > 0
    }

    /**
     * Test if this is a logging file.
     *
     * @return Logging file status
     */
    override fun checkIsLoggingFile(): Boolean {
        return isLoggingFile == 1
    }

    fun compressed(): Boolean {
        return isCompressed == 1
    }

    fun processed(): Boolean {
        // The flag is inverted: isProcessed == 0 means processed. The constructors set 0, so new
        // files count as processed.
        return isProcessed == 0
    }

    override fun toString(): String {
        return "FitFile{uid=$uid, deviceId=$deviceId, startTimestamp=$startTimestamp, " +
               "endTimestamp=$endTimestamp, isProcessed=$isProcessed, localDateBegin=" +
               "$localDateBegin, localDateEnd=$localDateEnd, isEncrypted=$isEncrypted, " +
               "isLoggingFile=$isLoggingFile, isCompressed=$isCompressed}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is uid first, then the primary fields in declaration order; the two Parcel
     * constructors depend on this order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(uid)
        parcel.writeByteArray(content)
        parcel.writeLong(deviceId)
        parcel.writeLong(startTimestamp)
        parcel.writeLong(endTimestamp)
        parcel.writeInt(isProcessed)
        parcel.writeInt(localDateBegin)
        parcel.writeInt(localDateEnd)
        parcel.writeInt(isEncrypted)
        parcel.writeInt(isLoggingFile)
        parcel.writeInt(isCompressed)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<FitFile> {
        /**
         * Changing this value breaks Java deserialisation of instances already stored.
         */
        const val serialVersionUID = 2315430910077780501L

        /**
         * Packs a date as yyyyMMdd in the system zone, e.g. 2024-03-05 becomes 20240305. Negative
         * seconds return -1.
         */
        fun toLocalDateInt(l: Long): Int {
            return if (l < 0) {
                -1
            } else {
                ZonedDateTime.ofInstant(
                    Instant.ofEpochSecond(l),
                    ZoneId.systemDefault()
                ).run {
                    year * 10000 + monthValue * 100 + dayOfMonth
                }
            }
        }

        override fun createFromParcel(parcel: Parcel): FitFile {
            return FitFile(parcel)
        }

        override fun newArray(size: Int): Array<FitFile?> {
            return arrayOfNulls(size)
        }
    }


}
