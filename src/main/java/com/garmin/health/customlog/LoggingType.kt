/*
 * Enumerates the kinds of data a device can log, each with a default interval in seconds, and
 * checks proposed intervals against per-type limits. isValidInterval decides only by its source
 * argument, not by the receiver. It rejects negative values. For ZERO_CROSSING it rejects anything
 * not a multiple of 30. For zero crossing, actigraphy, heart rate, SpO2, stress and respiration it
 * rejects anything above 3600. For actigraphy it rejects anything above 30 that is not divisible
 * by 30. For STEPS and BBI it rejects anything but 0 or 1. So ACTIGRAPHY_1 at 45 fails and at 20
 * passes.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.ParcelHelper
import com.garmin.health.Retained
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/**
 * defaultInterval is a var on shared enum constants, so assigning it changes the value for every
 * user of that constant in the process.
 */
@Suppress("NON_PUBLIC_DATA_CLASS")
enum class LoggingType(
    @field:Retained var defaultInterval: Int
) : Parcelable {

    BBI(defaultInterval = 1),
    ZERO_CROSSING(defaultInterval = 30),
    HEART_RATE(defaultInterval = 30),
    STEPS(defaultInterval = 1),
    STRESS(defaultInterval = 10),
    SPO2(defaultInterval = 30),
    RESPIRATION(defaultInterval = 10),
    ACCELEROMETER(defaultInterval = 1),
    GYROSCOPE(defaultInterval = 1),
    ACTIGRAPHY_1(defaultInterval = 30),
    ACTIGRAPHY_2(defaultInterval = 30),
    ACTIGRAPHY_3(defaultInterval = 30),
    ENHANCED_BBI(defaultInterval = 1),
    WRIST_EVENTS(defaultInterval = 1);

    /**
     * Validates that the interval for a given type is valid.
     *
     * @param source: The [LoggingType] to validate
     * @param interval: The Number of seconds the interval is set to log for
     * @return true if interval is valid, else false
     */
    fun isValidInterval(source: LoggingType, interval: Int) =
        !(source == ZERO_CROSSING && interval % 30 != 0
            ||
            (source == ZERO_CROSSING || source == ACTIGRAPHY_1 ||
            source == ACTIGRAPHY_2 || source == ACTIGRAPHY_3) &&
            interval > TimeUnit.HOURS.toSeconds(1)
            ||
            source == HEART_RATE && interval > TimeUnit.HOURS.toSeconds(1)
            ||
            source == SPO2 && interval > TimeUnit.HOURS.toSeconds(1)
            ||
            source == STRESS && interval > TimeUnit.HOURS.toSeconds(1)
            ||
            source == RESPIRATION && interval > TimeUnit.HOURS.toSeconds(1)
            ||
            (source == ACTIGRAPHY_1 || source == ACTIGRAPHY_2 ||
            source == ACTIGRAPHY_3) && interval > 30 && interval % 30 != 0
            ||
            interval < 0 ||
            interval != 0 && (source == STEPS || source == BBI) && interval != 1
        )

    /**
     * Returns the name with underscores turned into spaces, keeping the first letter of each
     * word and lowercasing the rest.
     */
    override fun toString(): String {
        // Spaces are kept, so ACTIGRAPHY_1 becomes "Actigraphy 1" and HEART_RATE becomes "Heart
        // Rate"; digits pass through toLowerCase unchanged.
        val charArray = name.replace('_', ' ').toCharArray()
        val len = charArray.size
        for (i in 1 until len) {
            if (charArray[i - 1] != ' ') {
                charArray[i] = Character.toLowerCase(charArray[i])
            }
        }
        return String(charArray)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelHelper.writeEnum(dest, this)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoggingType> {
        /**
         * These are the types that isValidInterval caps at one hour.
         */
        val intervalSources: EnumSet<LoggingType> = EnumSet.of(
            ZERO_CROSSING,
            HEART_RATE,
            STRESS,
            SPO2,
            RESPIRATION,
            ACTIGRAPHY_1,
            ACTIGRAPHY_2,
            ACTIGRAPHY_3
        )

        /**
         * Built from intervalSources, so the two sets split all constants between them; here that
         * leaves BBI, STEPS, ACCELEROMETER, GYROSCOPE, ENHANCED_BBI and WRIST_EVENTS.
         */
        val noIntervalSources: EnumSet<LoggingType> = EnumSet.complementOf(intervalSources)

        override fun createFromParcel(parcel: Parcel): LoggingType {
            return ParcelHelper.readEnum(parcel, LoggingType::class.java)
        }

        override fun newArray(size: Int): Array<LoggingType?> {
            return arrayOfNulls(size)
        }
    }
}
