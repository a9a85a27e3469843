/*
 * Describes a device by its model, id string, mass storage data types and update files, and moves
 * all of them through a Parcel. Each nullable reference is written as a presence flag, with its
 * content only when the flag is 1. Nested objects write their fields inline through their own
 * writeToParcel. DeviceCreator must therefore read through each matching CREATOR at exactly the
 * same position. Unlike DataType and UpdateFile, no hashed id is written: the id here is a plain
 * string.
 */
package com.garmin.health.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes a device: its model, id, mass storage data types and update files.
 */

data class Device(
        val model: Model?,
        val id: String?,
        val massStorage: List<DataType>?,
        val updateFiles: List<UpdateFile>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null model is written as a single 0; otherwise a 1 is followed by the model's three
        // strings.
        when (model) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                model.writeToParcel(out, flags)
            }
        }
        out.writeString(id)
        // Lists use flag, count, then elements. For example, two data types write 1, 2, then each
        // DataType's own fields in list order.
        when (massStorage) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(massStorage.size)
                massStorage.forEach { it.writeToParcel(out, flags) }
            }
        }
        // Update files come last, so any field added to UpdateFile's parcel layout shifts nothing
        // before it here.
        when (updateFiles) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(updateFiles.size)
                updateFiles.forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        /** Creator that rebuilds instances from a [Parcel]. */
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = DeviceCreator()
    }

    class DeviceCreator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // The reads follow the write order exactly: model flag, id, mass storage block, then
            // update file block.
            val model = when (parcel.readInt()) {
                0 -> null
                else -> Model.CREATOR.createFromParcel(parcel)
            }
            val id = parcel.readString()
            // A nonzero flag means a count follows; the list is presized to that count and filled
            // by DataType.CREATOR.
            val massStorage = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size ->
                    ArrayList<DataType>(size).apply {
                        for (i in 0 until size) {
                            this.add(DataType.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            val updateFiles = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size ->
                    ArrayList<UpdateFile>(size).apply {
                        for (i in 0 until size) {
                            this.add(UpdateFile.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            // Rebuilt lists are fresh ArrayLists, so equality with the sender's object depends
            // only on element equality.
            return Device(model, id, massStorage, updateFiles)
        }

        override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
    }
}
