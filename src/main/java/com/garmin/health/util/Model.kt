package com.garmin.health.util

import android.os.Parcel
import android.os.Parcelable

/**
 * A model record of three nullable strings.
 */
data class Model(val partNumber: String?, val softwareVersion: String?, val description: String?) : Parcelable {

    /** No special content is marshalled, so this is always 0. */
    override fun describeContents(): Int = 0

    /** Writes any data object fields to the Android Parcel. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here must match the three reads in ModelCreator.
        out.writeString(partNumber)
        out.writeString(softwareVersion)
        out.writeString(description)
    }

    companion object {
        /** Creator that rebuilds instances from a [Parcel]. */
        @JvmField
        val CREATOR: Parcelable.Creator<Model> = ModelCreator()
    }

    class ModelCreator : Parcelable.Creator<Model> {
        /**
         * Constructor arguments are read in declaration order, matching the writes in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Model = Model(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
    }
}
