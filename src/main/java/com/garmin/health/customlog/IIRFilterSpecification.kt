/*
 * Holds five float filter coefficients named a1, a2, b0, b1 and b2, which keep the same keys under
 * Gson. ActigraphyConfiguration keeps a list of these and sends it through a Parcel with
 * writeTypedList. It rebuilds that list with createTypedArrayList and this class's CREATOR.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IIRFilterSpecification(
        @SerializedName("a1")
        val a1: Float,

        @SerializedName("a2")
        val a2: Float,

        @SerializedName("b0")
        val b0: Float,

        @SerializedName("b1")
        val b1: Float,

        @SerializedName("b2")
        val b2: Float
) : Parcelable {
    /**
     * Reads five floats in exactly the order writeToParcel writes them. Swapping the order on
     * either side would silently exchange coefficients, because all five share the same type.
     */
    constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(a1)
        parcel.writeFloat(a2)
        parcel.writeFloat(b0)
        parcel.writeFloat(b1)
        parcel.writeFloat(b2)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism and ActigraphyConfiguration's createTypedArrayList use this
     * CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<IIRFilterSpecification> {
        override fun createFromParcel(parcel: Parcel): IIRFilterSpecification {
            return IIRFilterSpecification(parcel)
        }

        override fun newArray(size: Int): Array<IIRFilterSpecification?> {
            return arrayOfNulls(size)
        }
    }
}
