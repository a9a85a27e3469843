/*
 * Holds actigraphy thresholds and a list of IIR filter coefficient sets. An instance is built from
 * explicit values, from an HSAProto config, as a blank, or from a Parcel. Nullable Int fields
 * cross the Parcel with Integer.MIN_VALUE standing for null, and the nullable flag crosses as -1,
 * 0 or 1. Because of this, the private Parcel constructor must read in the exact order
 * writeToParcel writes: zero-crossing, time-above, energy, filter list, then
 * filterBeforeMagnitude. Reordering either side shifts every later field.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.proto.HSAProto
import com.google.gson.annotations.SerializedName

class ActigraphyConfiguration : Parcelable {

    @SerializedName("filter_before_mag")
    val filterBeforeMagnitude: Boolean?

    @SerializedName("zero_crossing_threshold")
    val zeroCrossingThreshold: Int?

    @SerializedName("energy_threshold")
    val energyThreshold: Int?

    @SerializedName("time_above_threshold")
    val timeAboveThreshold_threshold: Int?

    @SerializedName("iir_filter_specification")
    val iirFilterSpecificationList: List<IIRFilterSpecification>

    /**
     * Reads the fields in the same order writeToParcel writes them. A stored value equal to
     * Integer.MIN_VALUE cannot be told apart from the null marker, so it reads back as null.
     */
    private constructor(parcel: Parcel) {
        val readNumberWithNil = parcel.readInt()
        zeroCrossingThreshold = if (readNumberWithNil == Integer.MIN_VALUE) null else readNumberWithNil
        val readNumberWithNil2 = parcel.readInt()
        timeAboveThreshold_threshold = if (readNumberWithNil2 == Integer.MIN_VALUE) null else readNumberWithNil2
        val readNumberWithNil3 = parcel.readInt()
        energyThreshold = if (readNumberWithNil3 == Integer.MIN_VALUE) null else readNumberWithNil3
        // If the Parcel yields a null list, the field gets an empty list, so it is never null.
        iirFilterSpecificationList = parcel.createTypedArrayList(IIRFilterSpecification.CREATOR) ?: ArrayList()
        // Only 0 and 1 map to a Boolean. The -1 written for null, or any other value, reads back
        // as null.
        filterBeforeMagnitude = when (parcel.readInt()) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    constructor(
            zcThreshold: Int?,
            tatThreshold: Int?,
            energyThreshold: Int?,
            iirFilterSpecificationList: List<IIRFilterSpecification>,
            filterBeforeMag: Boolean?
    ) {
        this.zeroCrossingThreshold = zcThreshold
        this.timeAboveThreshold_threshold = tatThreshold
        this.energyThreshold = energyThreshold
        this.iirFilterSpecificationList = iirFilterSpecificationList
        this.filterBeforeMagnitude = filterBeforeMag
    }

    companion object CREATOR : Parcelable.Creator<ActigraphyConfiguration> {
        /**
         * Returns an instance with every threshold and the flag null and with an empty filter
         * list.
         */
        fun createBlankActigraphyConfiguration(): ActigraphyConfiguration {
            return ActigraphyConfiguration()
        }

        override fun createFromParcel(parcel: Parcel): ActigraphyConfiguration {
            return ActigraphyConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ActigraphyConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    private constructor() {
        filterBeforeMagnitude = null
        zeroCrossingThreshold = null
        energyThreshold = null
        timeAboveThreshold_threshold = null
        iirFilterSpecificationList = emptyList()
    }

    /**
     * Copies the three proto thresholds and the flag. Each proto filter becomes an
     * IIRFilterSpecification, with coefficients passed in the order a1, a2, b0, b1, b2.
     */
    constructor(config: HSAProto.HSAActigraphyConfig) {
        zeroCrossingThreshold = config.zcrossThresholdMg
        timeAboveThreshold_threshold = config.tatThresholdMg
        energyThreshold = config.energyThresholdMg
        iirFilterSpecificationList = config.filterList.map {
            IIRFilterSpecification(it.a1, it.a2, it.b0, it.b1, it.b2)
        }
        filterBeforeMagnitude = config.filterBeforeMag
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null threshold is written as Integer.MIN_VALUE. For example, a null zero-crossing
        // threshold writes -2147483648, and the Parcel constructor turns that back into null.
        parcel.writeInt(zeroCrossingThreshold ?: Integer.MIN_VALUE)
        parcel.writeInt(timeAboveThreshold_threshold ?: Integer.MIN_VALUE)
        parcel.writeInt(energyThreshold ?: Integer.MIN_VALUE)
        parcel.writeTypedList(iirFilterSpecificationList)
        // Encodes the three-state flag as null -> -1, false -> 0 and true -> 1.
        parcel.writeInt(
                when (filterBeforeMagnitude) {
                    null -> -1
                    false -> 0
                    true -> 1
                }
        )
    }

    override fun describeContents(): Int {
        return 0
    }
}
