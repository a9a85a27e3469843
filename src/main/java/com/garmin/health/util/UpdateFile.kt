/*
 * Describes an update file by part number, version, path and file name, and carries it through a
 * Parcel. The layout is: part number string, version presence flag with the Version fields when
 * present, path, file name, then the int id. The id defaults to a hash of the four fields, but
 * UpdateFileCreator restores the written value.
 */
package com.garmin.health.util

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Identifiable
import java.util.Objects

/**
 * Specification for a particular file location on the device for update.
 */
data class UpdateFile(
        val partNumber: String?,
        val version: Version?,
        val path: String?,
        val fileName: String?,
        override val id: Int = Objects.hash(
                partNumber,
                version,
                path,
                fileName
        )
) : Parcelable, Identifiable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(partNumber)
        // A null version writes only 0; otherwise a 1 precedes Version's own flagged ints.
        when (version) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                version.writeToParcel(out, flags)
            }
        }
        out.writeString(path)
        out.writeString(fileName)
        // The id is last, so the reader takes it with the final readInt after both strings.
        out.writeInt(id)
    }

    /** Companion object for the [UpdateFile] data class, it holds the Android Parcelable creator. */
    companion object {
        /** Creator that rebuilds instances from a [Parcel]. */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateFile> = UpdateFileCreator()
    }

    class UpdateFileCreator : Parcelable.Creator<UpdateFile> {
        /**
         * Arguments evaluate left to right, so the reads follow the write order and the last
         * readInt is the id, not a recomputed hash.
         */
        override fun createFromParcel(parcel: Parcel): UpdateFile = UpdateFile(
                parcel.readString(),
                when (parcel.readInt()) {
                    // Any nonzero flag means the Version's fields follow in the parcel.
                    0 -> null
                    else -> Version.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<UpdateFile?> = arrayOfNulls(size)
    }
}
