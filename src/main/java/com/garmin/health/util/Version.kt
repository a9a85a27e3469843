/*
 * Holds a version as two nullable ints and passes them through a Parcel. Each int is written as a
 * flag followed by its value, so null stays distinct from 0. For example, Version(2, null) writes
 * 1, 2, 0, while Version(0, 0) writes 1, 0, 1, 0.
 */
package com.garmin.health.util

import android.os.Parcel
import android.os.Parcelable

data class Version(
        val major: Int?,
        val minor: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null major writes one int, and a present one writes two, so the parcel size varies
        // with nullness.
        when (major) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(major)
            }
        }
        when (minor) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(minor)
            }
        }
    }

    companion object {
        /** Creator that rebuilds instances from a [Parcel]. */
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = VersionCreator()
    }

    class VersionCreator : Parcelable.Creator<Version> {
        /**
         * Each argument reads its flag before its value, matching writeToParcel for major, then
         * minor.
         */
        override fun createFromParcel(parcel: Parcel): Version = Version(
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
        )

        override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
    }
}
