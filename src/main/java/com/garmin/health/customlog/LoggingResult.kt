/*
 * Holds one optional list per logged sensor type, twelve in all, on top of the state kept by
 * BaseLoggingResult. An instance is built from a LoggingResultBuilder, converted from a
 * LegacyLoggingResult through the DataUploader fill helpers, or read back from a Parcel. The
 * Parcel constructor must read the lists in exactly the order writeToParcel writes them, with the
 * base-class fields last. hasData, estimateSize, equals and hashCode all read the same twelve
 * lists, and accelerometer samples can be interpolated on request.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.DataUploader
import com.garmin.health.InterpolationFrequency
import com.google.gson.annotations.SerializedName

/**
 * Any list may be null, from an unset builder field or a null legacy result, or it may be empty;
 * readers must handle both cases.
 */
class LoggingResult : BaseLoggingResult, Parcelable {
    
    /**
     * All recorded BBI (Beat-Beat Interval) data. See [LoggedBBIData].
     */
    @SerializedName("logged_bbi_data")
    val loggedBBIList: List<LoggedBBIData>?

    /**
     * All recorded Heart Rate data. See [LoggedHeartRateData].
     */
    @SerializedName("logged_heart_rate_data")
    val loggedHeartRateList: List<LoggedHeartRateData>?

    /**
     * All recorded ZeroCrossing data. See [LoggedZeroCrossingData].
     */
    @SerializedName("logged_zero_crossing_data")
    val loggedZeroCrossingList: List<LoggedZeroCrossingData>?

    /**
     * All recorded Stress Score data. See [LoggedStressData].
     */
    @SerializedName("logged_stress_data")
    val loggedStressList: List<LoggedStressData>?

    /**
     * All recorded Step data. See [LoggedStepData].
     */
    @SerializedName("logged_step_data")
    val loggedStepList: List<LoggedStepData>?

    /**
     * All recorded Pulse OX data. See [LoggedSpo2Data].
     */
    @SerializedName("logged_spo2_data")
    val loggedSpo2List: List<LoggedSpo2Data>?

    /**
     * All recorded Respiration data. See [LoggedRespirationData].
     */
    @SerializedName("logged_respiration_data")
    val loggedRespirationList: List<LoggedRespirationData>?

    /**
     * All recorded Raw Accelerometer data. See [LoggedAccelerometerData].
     */
    @SerializedName("logged_accelerometer_data")
    val loggedAccelerometerList: List<LoggedAccelerometerData>?

    /**
     * All recorded Raw Gyroscope data. See [LoggedGyroscopeData].
     */
    @SerializedName("logged_gyroscope_data")
    val loggedGyroscopeList: List<LoggedGyroscopeData>?

    /**
     * All recorded Actigraphy data. See [LoggedActigraphyData].
     */
    @SerializedName("logged_actigraphy_data")
    val loggedActigraphyList: List<LoggedActigraphyData>?

    /**
     * All recorded Enhanced BBI data. See [LoggedEnhancedBBIData].
     */
    @SerializedName("logged_enhanced_bbi")
    val loggedEnhancedBBIList: List<LoggedEnhancedBBIData>?

    /**
     * All recorded Wrist Status data. See [LoggedWristStatusData].
     */
    @SerializedName("logged_wrist_status_data")
    val loggedWristStatusList: List<LoggedWristStatusData>?

    /**
     * The time scale passed to the accelerometer interpolation.
     */
    private val timeScale = 1.0

    /**
     * Copies each builder field's reference as it is. A list the builder never set stays null
     * here.
     */
    constructor(builder: LoggingResultBuilder) {
        this.loggedBBIList = builder.bbiList
        this.loggedHeartRateList = builder.heartRateList
        this.loggedZeroCrossingList = builder.zeroCrossingList
        this.loggedStressList = builder.stressList
        this.loggedStepList = builder.stepList
        this.loggedSpo2List = builder.spo2List
        this.loggedRespirationList = builder.respirationList
        this.loggedAccelerometerList = builder.accelerometerList
        this.loggedGyroscopeList = builder.gyroscopeList
        this.loggedActigraphyList = builder.actigraphyList
        this.loggedEnhancedBBIList = builder.enhancedBbiList
        this.loggedWristStatusList = builder.wristStatusList
    }

    /**
     * A null legacy result gives all-null lists, so hasData then depends only on the base class.
     * Otherwise every list is created and then filled.
     */
    constructor(legacyLoggingResult: LegacyLoggingResult?) {
        if (legacyLoggingResult == null) {
            this.loggedBBIList = null
            this.loggedZeroCrossingList = null
            this.loggedHeartRateList = null
            this.loggedStressList = null
            this.loggedStepList = null
            this.loggedSpo2List = null
            this.loggedRespirationList = null
            this.loggedAccelerometerList = null
            this.loggedGyroscopeList = null
            this.loggedActigraphyList = null
            this.loggedEnhancedBBIList = null
            this.loggedWristStatusList = null
        } else {
            // Each list starts as an empty ArrayList so the loops below can append to it. A type
            // with no legacy entries therefore ends up as an empty list rather than null, and
            // listsEqual treats that as different from null.
            this.loggedBBIList = ArrayList()
            this.loggedZeroCrossingList = ArrayList()
            this.loggedHeartRateList = ArrayList()
            this.loggedStressList = ArrayList()
            this.loggedStepList = ArrayList()
            this.loggedSpo2List = ArrayList()
            this.loggedRespirationList = ArrayList()
            this.loggedAccelerometerList = ArrayList()
            this.loggedGyroscopeList = ArrayList()
            this.loggedActigraphyList = ArrayList()
            this.loggedEnhancedBBIList = ArrayList()
            this.loggedWristStatusList = ArrayList()

            // Produces one BBI entry per legacy HRV record, keeping its MAC address, millisecond
            // timestamp and beat-beat interval.
            for (log in legacyLoggingResult.hrvList) {
                loggedBBIList.add(
                    DataUploader.fillBbi(
                        log.macAddress,
                        log.timestampMs,
                        log.beatBeatInterval
                    )
                )
            }
            // Produces one zero-crossing entry per legacy record, passing elapsed time, total
            // energy, crossing count and deadband along with the timestamp.
            for (log in legacyLoggingResult.zeroCrossingList) {
                loggedZeroCrossingList.add(
                    DataUploader.fillZeroCrossing(
                        log.macAddress,
                        log.timestamp,
                        log.timeElapsed,
                        log.energyTotal,
                        log.zeroCrossingCount,
                        log.deadband
                    )
                )
            }
            // Passes the legacy status value through with each heart-rate reading.
            for (log in legacyLoggingResult.heartRateList) {
                loggedHeartRateList.add(
                    DataUploader.fillHeartRate(
                        log.macAddress,
                        log.timestamp,
                        log.heartRate,
                        log.statusValue
                    )
                )
            }
            // Produces one stress entry per legacy record, holding its score.
            for (log in legacyLoggingResult.stressList) {
                loggedStressList.add(
                    DataUploader.fillStress(
                        log.macAddress,
                        log.timestamp,
                        log.stressScore
                    )
                )
            }
            // Step records cover a time span, so both the start and end timestamps are passed,
            // along with the interval count and the running total.
            for (log in legacyLoggingResult.stepList) {
                loggedStepList.add(
                    DataUploader.fillStep(
                        log.macAddress,
                        log.startTimestamp,
                        log.endTimestamp,
                        log.stepCount,
                        log.totalSteps
                    )
                )
            }
            // Legacy pulse-ox records fill the Spo2 list.
            for (log in legacyLoggingResult.pulseOxList) {
                loggedSpo2List.add(
                    DataUploader.fillSpo2(
                        log.macAddress,
                        log.timestamp,
                        log.pulseOx
                    )
                )
            }
            // Produces one respiration entry per legacy record.
            for (log in legacyLoggingResult.respirationList) {
                loggedRespirationList.add(
                    DataUploader.fillRespiration(
                        log.macAddress,
                        log.timestamp,
                        log.respirationValue
                    )
                )
            }
            // Actigraphy records also cover a start-to-end span, and they carry energy, time above
            // threshold, an instance value and a crossing count.
            for (actigraphyDto in legacyLoggingResult.actigraphyList) {
                loggedActigraphyList.add(
                    DataUploader.fillActigraphy(
                        actigraphyDto.macAddress,
                        actigraphyDto.unixStartTimestamp,
                        actigraphyDto.unixEndTimestamp,
                        actigraphyDto.totalEnergy,
                        actigraphyDto.timeAboveThreshold,
                        actigraphyDto.instanceValue,
                        actigraphyDto.zeroCrossingCount
                    )
                )
            }
            // Enhanced BBI records use a Unix timestamp plus a separate time value and a status
            // value.
            for (enhancedBbiDto in legacyLoggingResult.enhancedBBIList) {
                loggedEnhancedBBIList.add(
                    DataUploader.fillEnhancedBbi(
                        enhancedBbiDto.macAddress,
                        enhancedBbiDto.unixTimestamp,
                        enhancedBbiDto.time,
                        enhancedBbiDto.statusValue
                    )
                )
            }
            // Produces one wrist-status entry per legacy record, holding its event.
            for (wristStatusDto in legacyLoggingResult.wristStatusList) {
                loggedWristStatusList.add(
                    DataUploader.fillWristStatus(
                        wristStatusDto.macAddress,
                        wristStatusDto.unixTimestamp,
                        wristStatusDto.event
                    )
                )
            }
            // The accelerometer list is flattened: each legacy record holds many samples, and each
            // sample becomes its own entry under the record's MAC address. For example, 2 records
            // of 25 samples give 50 entries.
            for (ra in legacyLoggingResult.rawAccelerometerList) {
                for (rs in ra.getRawAccelerometerSampleList()) {
                    loggedAccelerometerList.add(
                        DataUploader.fillAccelerometer(
                            ra.macAddress,
                            rs.x,
                            rs.y,
                            rs.z,
                            rs.timestampMs,
                            rs.millisecondFraction
                        )
                    )
                }
            }
            // The gyroscope list is flattened the same way. Here rs is the outer record, which
            // supplies the MAC address, and rg is each sample inside it.
            for (rs in legacyLoggingResult.rawGyroscopeList) {
                for (rg in rs.getRawGyroscopeSampleList()) {
                    loggedGyroscopeList.add(
                        DataUploader.fillGyroscope(
                            rs.macAddress,
                            rg.x,
                            rg.y,
                            rg.z,
                            rg.timestampMs,
                            rg.millisecondFraction
                        )
                    )
                }
            }
        }
    }

    /**
     * Every field defaults to null, so any list left unset is null in the built result.
     */
    class LoggingResultBuilder {
        var bbiList: List<LoggedBBIData>? = null
        var zeroCrossingList: List<LoggedZeroCrossingData>? = null
        var heartRateList: List<LoggedHeartRateData>? = null
        var stressList: List<LoggedStressData>? = null
        var stepList: List<LoggedStepData>? = null
        var spo2List: List<LoggedSpo2Data>? = null
        var respirationList: List<LoggedRespirationData>? = null
        var accelerometerList: List<LoggedAccelerometerData>? = null
        var gyroscopeList: List<LoggedGyroscopeData>? = null
        var actigraphyList: List<LoggedActigraphyData>? = null
        var enhancedBbiList: List<LoggedEnhancedBBIData>? = null
        var wristStatusList: List<LoggedWristStatusData>? = null

        /**
         * The constructor reads the fields once, so reassigning a builder field after build does
         * not change the result.
         */
        fun build(): LoggingResult {
            return LoggingResult(this)
        }
    }

    /**
     * A check for whether there is any logging data available in this log.
     * @return true if there is data that can be shared, false otherwise.
     */
    public override fun hasData(): Boolean {
        // The non-short-circuit or evaluates every check, including super.hasData(). The result is
        // true if any list has at least one entry or the base class reports data. Null and empty
        // lists both count as having no data.
        return !loggedHeartRateList.isNullOrEmpty() or
                !loggedBBIList.isNullOrEmpty() or
                !loggedSpo2List.isNullOrEmpty() or
                !loggedStepList.isNullOrEmpty() or
                !loggedStressList.isNullOrEmpty() or
                !loggedZeroCrossingList.isNullOrEmpty() or
                !loggedRespirationList.isNullOrEmpty() or
                !loggedAccelerometerList.isNullOrEmpty() or
                !loggedGyroscopeList.isNullOrEmpty() or
                !loggedActigraphyList.isNullOrEmpty() or
                !loggedEnhancedBBIList.isNullOrEmpty() or
                !loggedWristStatusList.isNullOrEmpty() or
                super.hasData()
    }

    /**
     * Returns an estimated size of the logged data in this LoggingResult object,
     * weighting each data point by its type.
     * @return estimated size of the logged data in this object.
     */
    fun estimateSize(): Int = (loggedBBIList?.size ?: 0) * 200 +
            (loggedHeartRateList?.size ?: 0) * 200 +
            (loggedSpo2List?.size ?: 0) * 200 +
            (loggedAccelerometerList?.size ?: 0) * 400 +
            (loggedRespirationList?.size ?: 0) * 200 +
            (loggedStepList?.size ?: 0) * 200 +
            (loggedStressList?.size ?: 0) * 200 +
            (loggedZeroCrossingList?.size ?: 0) * 200 +
            (loggedGyroscopeList?.size ?: 0) * 600 +
            (loggedActigraphyList?.size ?: 0) * 200 +
            (loggedEnhancedBBIList?.size ?: 0) * 200 +
            (loggedWristStatusList?.size ?: 0) * 200

    /**
     * Returns a list of LoggedAccelerometerData object interpolated according to the Interpolation Frequency set.
     * If the given frequency is null, then the non interpolated accelerometer list will be returned.
     * @param frequency the InterpolationFrequency of the accelerometer data.
     * @return LoggedAccelerometerData objects
     */
    fun getLoggedAccelerometerList(frequency: InterpolationFrequency?): List<LoggedAccelerometerData>? {
        // With a frequency, the stored accelerometer list is resampled through interpolateList,
        // using the frequency's value and the fixed time scale of 1.0. Without one, the stored
        // list is returned unchanged, and it may be null.
        return if (frequency != null) {
            LoggedAccelerometerData.CREATOR.interpolateList(
                this.loggedAccelerometerList,
                frequency.frequency,
                timeScale
            ) as List<LoggedAccelerometerData>
        } else {
            this.loggedAccelerometerList
        }
    }

    /**
     * Compares two lists that may be null: two nulls are equal, and a null is never equal to a
     * non-null list, even an empty one. Otherwise the lists must have the same size and equal
     * elements at each index. For example, [a, b] against [a, c] maps to [true, false], which
     * contains false, so the result is false.
     */
    private fun <T> listsEqual(list: List<T>?, other: List<T>?): Boolean = when {
        list == null && other == null -> true
        list == null || other == null -> false
        // If List equality already reports a match, the method returns early. Otherwise it falls
        // through to the size and per-index checks.
        list == other -> true
        list.size != other.size -> false
        else -> !list
            .asSequence()
            .mapIndexed { i, x ->  x == other[i] }
            .contains(false)
    }

    /**
     * Equality is decided by the twelve lists alone. They are checked in a fixed order, and the
     * method returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingResult) return false
        if (!listsEqual(loggedBBIList, other.loggedBBIList)) return false
        if (!listsEqual(loggedZeroCrossingList, other.loggedZeroCrossingList)) return false
        if (!listsEqual(loggedHeartRateList, other.loggedHeartRateList)) return false
        if (!listsEqual(loggedStressList, other.loggedStressList)) return false
        if (!listsEqual(loggedStepList, other.loggedStepList)) return false
        if (!listsEqual(loggedSpo2List, other.loggedSpo2List)) return false
        if (!listsEqual(loggedRespirationList, other.loggedRespirationList)) return false
        if (!listsEqual(loggedAccelerometerList, other.loggedAccelerometerList)) return false
        if (!listsEqual(loggedGyroscopeList, other.loggedGyroscopeList)) return false
        if (!listsEqual(loggedActigraphyList, other.loggedActigraphyList)) return false
        if (!listsEqual(loggedEnhancedBBIList, other.loggedEnhancedBBIList)) return false
        if (!listsEqual(loggedWristStatusList, other.loggedWristStatusList)) return false
        return true
    }

    /**
     * Combines each list's hash with multiplier 31, using 0 for a null list, over the same twelve
     * lists that equals compares. For example, if only the BBI list is non-null with hash h, the
     * result is h times 31 to the 11th power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = loggedBBIList?.hashCode() ?: 0
        result = 31 * result + (loggedZeroCrossingList?.hashCode() ?: 0)
        result = 31 * result + (loggedHeartRateList?.hashCode() ?: 0)
        result = 31 * result + (loggedStressList?.hashCode() ?: 0)
        result = 31 * result + (loggedStepList?.hashCode() ?: 0)
        result = 31 * result + (loggedSpo2List?.hashCode() ?: 0)
        result = 31 * result + (loggedRespirationList?.hashCode() ?: 0)
        result = 31 * result + (loggedAccelerometerList?.hashCode() ?: 0)
        result = 31 * result + (loggedGyroscopeList?.hashCode() ?: 0)
        result = 31 * result + (loggedActigraphyList?.hashCode() ?: 0)
        result = 31 * result + (loggedEnhancedBBIList?.hashCode() ?: 0)
        result = 31 * result + (loggedWristStatusList?.hashCode() ?: 0)
        return result
    }

    //### Parcelable Implementation ####
    constructor(parcel: Parcel) {
        // Reads the lists in the same order writeToParcel writes them. A list written as null
        // comes back as null from createTypedArrayList, not as an empty list.
        this.loggedBBIList = parcel.createTypedArrayList(LoggedBBIData.CREATOR)
        this.loggedHeartRateList = parcel.createTypedArrayList(LoggedHeartRateData.CREATOR)
        this.loggedZeroCrossingList = parcel.createTypedArrayList(LoggedZeroCrossingData.CREATOR)
        this.loggedStressList = parcel.createTypedArrayList(LoggedStressData.CREATOR)
        this.loggedStepList = parcel.createTypedArrayList(LoggedStepData.CREATOR)
        this.loggedSpo2List = parcel.createTypedArrayList(LoggedSpo2Data.CREATOR)
        this.loggedRespirationList = parcel.createTypedArrayList(LoggedRespirationData.CREATOR)
        this.loggedAccelerometerList = parcel.createTypedArrayList(LoggedAccelerometerData.CREATOR)
        this.loggedGyroscopeList = parcel.createTypedArrayList(LoggedGyroscopeData.CREATOR)
        this.loggedActigraphyList = parcel.createTypedArrayList(LoggedActigraphyData.CREATOR)
        this.loggedEnhancedBBIList = parcel.createTypedArrayList(LoggedEnhancedBBIData.CREATOR)
        this.loggedWristStatusList = parcel.createTypedArrayList(LoggedWristStatusData.CREATOR)
        // The base-class fields come after all twelve lists because writeToParcel writes them
        // last.
        readBaseFromParcel(parcel)
    }

    /**
     * This write order is the wire format. Reordering, adding or removing a line requires the same
     * change in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(this.loggedBBIList)
        dest.writeTypedList(this.loggedHeartRateList)
        dest.writeTypedList(this.loggedZeroCrossingList)
        dest.writeTypedList(this.loggedStressList)
        dest.writeTypedList(this.loggedStepList)
        dest.writeTypedList(this.loggedSpo2List)
        dest.writeTypedList(this.loggedRespirationList)
        dest.writeTypedList(this.loggedAccelerometerList)
        dest.writeTypedList(this.loggedGyroscopeList)
        dest.writeTypedList(this.loggedActigraphyList)
        dest.writeTypedList(this.loggedEnhancedBBIList)
        dest.writeTypedList(this.loggedWristStatusList)
        writeBaseToParcel(dest)
    }

    /**
     * Returns 0 because nothing parceled here carries a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up this CREATOR to rebuild a LoggingResult through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LoggingResult> {
        override fun createFromParcel(parcel: Parcel) = LoggingResult(parcel)

        override fun newArray(size: Int): Array<LoggingResult?> = arrayOfNulls(size)
    }
}
