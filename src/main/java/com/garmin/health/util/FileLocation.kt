/*
 * Describes one file location on the device as five nullable strings and carries them through a
 * Parcel. The writer and the creator both use declaration order: path, base name, extension,
 * identifier, transfer direction. The layout has no flags or counts, so both sides must keep the
 * same five-string sequence.
 */
package com.garmin.health.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Specification for a particular file location on the device.
 */
data class FileLocation(
        val path: String?,
        val baseName: String?,
        val fileExtension: String?,
        val identifier: String?,
        val transferDirection: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so no presence flag is needed for these fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(baseName)
        out.writeString(fileExtension)
        out.writeString(identifier)
        out.writeString(transferDirection)
    }

    companion object {
        /** Creator that rebuilds instances from a [Parcel]. */
        @JvmField
        val CREATOR: Parcelable.Creator<FileLocation> = FileLocationCreator()
    }

    class FileLocationCreator : Parcelable.Creator<FileLocation> {
        /**
         * Kotlin evaluates arguments left to right, so the five reads land on path, baseName,
         * fileExtension, identifier and transferDirection in order.
         */
        override fun createFromParcel(parcel: Parcel): FileLocation = FileLocation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<FileLocation?> = arrayOfNulls(size)
    }
}
