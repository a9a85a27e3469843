/*
 * Holds a mass-storage data type's name and its file locations, and flattens it into an Android
 * Parcel and rebuilds it from one. writeToParcel writes the name, then the file list, then the id.
 * DataTypeCreator reads the fields back in that same order, so a change to one side must be
 * matched on the other. The id defaults to a hash of the name and files, but the written id is
 * carried across rather than recomputed.
 */
package com.garmin.health.util

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Identifiable
import java.util.Objects

/**
 * A data type kept in a device's mass storage, with the locations of its files.
 */
data class DataType(
        val name: String?,
        val files: List<FileLocation>?,
        override val id: Int = Objects.hash(
                name,
                files
        )
) : Parcelable, Identifiable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // A 0 flag marks a null list; a 1 flag is followed by the count, so an empty list (1, 0)
        // stays distinct from null.
        when (files) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(files.size)
                files.forEach { it.writeToParcel(out, flags) }
            }
        }
        // The id is written after all nested FileLocation data, so the reader only reaches it
        // after consuming every file entry.
        out.writeInt(id)
    }

    companion object {
        /** Creator that rebuilds instances from a [Parcel]. */
        @JvmField
        val CREATOR: Parcelable.Creator<DataType> = DataTypeCreator()
    }

    class DataTypeCreator : Parcelable.Creator<DataType> {
        override fun createFromParcel(parcel: Parcel): DataType {
            val name = parcel.readString()
            // Any nonzero flag counts as present, and the next int is the element count.
            val files = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size ->
                    ArrayList<FileLocation>(size).apply {
                        for (i in 0 until size) {
                            this.add(FileLocation.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            // Passing the read id explicitly keeps an id that was given at construction, instead
            // of falling back to the default hash.
            val id = parcel.readInt()
            return DataType(name, files, id)
        }

        override fun newArray(size: Int): Array<DataType?> = arrayOfNulls(size)
    }
}
