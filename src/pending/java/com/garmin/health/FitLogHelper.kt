package com.garmin.health

import com.garmin.health.customlog.DataSource
import com.garmin.health.customlog.LoggingResult
import com.garmin.health.customlog.LoggingType
import com.garmin.health.proto.HSAProto.HSAFitLogSourceConfig.SourceType
import com.garmin.proto.generated.GDIHSAData.HSAFitLogConfig
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/**
 * Helpers for mapping, checking and splitting logged data sources.
 */
object FitLogHelper
{

    /**
     * Returns default set of [DataSource]s.
     */
    @JvmStatic
    fun getDefaultSources(): EnumSet<DataSource> = EnumSet.of(
        DataSource.HEART_RATE,
        DataSource.HEART_RATE_VARIABILITY,
        DataSource.RAW_GYROSCOPE,
        DataSource.PULSE_OX,
        DataSource.RAW_ACCELEROMETER,
        DataSource.RESPIRATION,
        DataSource.STEPS,
        DataSource.STRESS,
        DataSource.ZERO_CROSSING
    )

    /**
     * Returns HSA proto source type from a [DataSource]
     */
    @JvmStatic
    fun toHsaSourceType(source: DataSource): SourceType? =
        when (source)
        {
            DataSource.ACTIGRAPHY_1 -> SourceType.ACTIGRAPHY_1
            DataSource.ACTIGRAPHY_2 -> SourceType.ACTIGRAPHY_2
            DataSource.ACTIGRAPHY_3 -> SourceType.ACTIGRAPHY_3
            DataSource.ENHANCED_BBI -> SourceType.BBI
            DataSource.HEART_RATE -> SourceType.HEART_RATE
            DataSource.HEART_RATE_VARIABILITY -> SourceType.HRV
            DataSource.RESPIRATION -> SourceType.RESPIRATION
            DataSource.STEPS -> SourceType.STEPS
            DataSource.STRESS -> SourceType.STRESS
            DataSource.PULSE_OX -> SourceType.SPO2
            DataSource.RAW_ACCELEROMETER -> SourceType.RAW_ACCEL
            DataSource.RAW_GYROSCOPE -> SourceType.RAW_GYRO
            DataSource.RAW_PPG -> SourceType.RAW_PPG
            DataSource.WRIST_EVENTS -> SourceType.EVENTS
            DataSource.ZERO_CROSSING -> SourceType.ZERO_CROSSING
            else -> null
        }

    /**
     * Returns HSA proto legacy source type from a [DataSource]
     */
    @JvmStatic
    fun toGdiSourceType(source: DataSource): HSAFitLogConfig.SourceType? =
        when (source)
        {
            DataSource.HEART_RATE -> HSAFitLogConfig.SourceType.HEART_RATE
            DataSource.HEART_RATE_VARIABILITY -> HSAFitLogConfig.SourceType.HRV
            DataSource.RESPIRATION -> HSAFitLogConfig.SourceType.RESPIRATION
            DataSource.STEPS -> HSAFitLogConfig.SourceType.STEPS
            DataSource.STRESS -> HSAFitLogConfig.SourceType.STRESS
            DataSource.PULSE_OX -> HSAFitLogConfig.SourceType.SPO2
            DataSource.RAW_ACCELEROMETER -> HSAFitLogConfig.SourceType.RAW_ACCEL
            DataSource.RAW_GYROSCOPE -> HSAFitLogConfig.SourceType.RAW_GYRO
            DataSource.RAW_PPG -> HSAFitLogConfig.SourceType.RAW_PPG
            DataSource.ZERO_CROSSING -> HSAFitLogConfig.SourceType.ZERO_CROSSING
            else -> null
        }

    /**
     * Helper function that checks whether a value is allowed for a [DataSource].
     *
     * Current implementation restricts source data to 1 hour of nominal values.
     * But, for period values, these are down sampled to 1:30.
     * Steps and heart rate variability only allow 0 or 1.
     *
     * @param [source] [DataSource] of desired value.
     * @param [index] Current sample position
     * @return True if the sample can be allowed.
     */
    @JvmStatic
    fun isSampleAllowed(source: DataSource, index: Int): Boolean
    {
        // Worked examples for ZERO_CROSSING: index 60 passes, 45 fails (not a multiple of 30), and
        // 3630 fails (over 3600).
        return (source != DataSource.ZERO_CROSSING || (index % 30 == 0)) &&
                (source != DataSource.ZERO_CROSSING || index <= TimeUnit.HOURS.toSeconds(1)) &&
                (source != DataSource.HEART_RATE || index <= TimeUnit.HOURS.toSeconds(1)) &&
                (source != DataSource.PULSE_OX || index <= TimeUnit.HOURS.toSeconds(1)) &&
                (source != DataSource.STRESS || index <= TimeUnit.HOURS.toSeconds(1)) &&
                (source != DataSource.RESPIRATION || index <= TimeUnit.HOURS.toSeconds(1)) &&
                (source != DataSource.ACTIGRAPHY_1 && source != DataSource.ACTIGRAPHY_2 && source != DataSource.ACTIGRAPHY_3 || (index <= 30 || index % 30 == 0)
                        && index <= TimeUnit.HOURS.toSeconds(1)) &&
                index >= 0 &&
                (index == 0 || ((source != DataSource.STEPS && source != DataSource.HEART_RATE_VARIABILITY) || index == 1))
    }

    /**
     * Splits a [LoggingResult] in halves until each part's estimated size
     * is below the transfer limit.
     */
    @JvmStatic
    fun splitResult(result: LoggingResult): List<LoggingResult>
    {
        // Stops splitting only when the estimate is strictly below 500000 bytes. An estimate of
        // exactly 500000 is split again.
        val maxTransferBytes = 500000
        if (result.estimateSize() < maxTransferBytes)
        {
            return listOf(result)
        }
        return arrayListOf<LoggingResult>().apply {
            val result1 = LoggingResult.LoggingResultBuilder()
            val result2 = LoggingResult.LoggingResultBuilder()

            // Each list that is present is halved independently. Absent (null) lists stay unset in
            // both halves.
            result.loggedAccelerometerList?.let {
                result1.setBbiList(it.sliceList(true))
                result2.setBbiList(it.sliceList(false))
            }
            result.loggedGyroscopeList?.let {
                result1.setGyroscopeList(it.sliceList(true))
                result2.setGyroscopeList(it.sliceList(false))
            }
            result.loggedBBIList?.let {
                result1.setBbiList2(it.sliceList(true))
                result2.setBbiList2(it.sliceList(false))
            }
            result.loggedSpo2List?.let {
                result1.setSpo2List(it.sliceList(true))
                result2.setSpo2List(it.sliceList(false))
            }
            result.loggedRespirationList?.let {
                result1.setRespirationList(it.sliceList(true))
                result2.setRespirationList(it.sliceList(false))
            }
            result.loggedStepList?.let {
                result1.setStepList(it.sliceList(true))
                result2.setStepList(it.sliceList(false))
            }
            result.loggedStressList?.let {
                result1.setStressList(it.sliceList(true))
                result2.setStressList(it.sliceList(false))
            }
            result.loggedZeroCrossingList?.let {
                result1.setZeroCrossingList(it.sliceList(true))
                result2.setZeroCrossingList(it.sliceList(false))
            }
            result.loggedHeartRateList?.let {
                result1.setHeartRateList(it.sliceList(true))
                result2.setHeartRateList(it.sliceList(false))
            }
            result.loggedActigraphyList?.let {
                result1.setActigraphyList(it.sliceList(true))
                result2.setActigraphyList(it.sliceList(false))
            }
            result.loggedEnhancedBBIList?.let {
                result1.setEnhancedBbiList(it.sliceList(true))
                result2.setEnhancedBbiList(it.sliceList(false))
            }
            result.loggedWristStatusList?.let {
                result1.setWristStatusList(it.sliceList(true))
                result2.setWristStatusList(it.sliceList(false))
            }
            // Recursion keeps the order: all parts of the first half come before those of the
            // second.
            addAll(splitResult(result1.build()))
            addAll(splitResult(result2.build()))
        }
    }

    private fun <T> List<T>.sliceList(isFirstHalf: Boolean): List<T>
    {
        // An empty list is returned as-is, so an empty source stays empty in both halves.
        if (this.size == 0) return this
        // Size 5 gives middle 2: the first half is [0,2) and the second is [2,5). Size 1 gives
        // middle 0, so the single element goes entirely to the second half.
        val middle = (this.size - 1) / 2
        val start = if (isFirstHalf) 0 else middle
        val end = if (isFirstHalf) middle else this.size
        // subList returns a view backed by this list, not a copy.
        return this.subList(start, end)
    }

    fun DataSource.toLoggingType(): LoggingType
    {
        // Strips the prefix, so RAW_ACCELEROMETER becomes ACCELEROMETER. valueOf throws
        // IllegalArgumentException when no LoggingType has the resulting name.
        if (this.name.contains("RAW")) return LoggingType.valueOf(this.name.replace("RAW_", ""))
        if (this.name.equals("PULSE_OX")) return LoggingType.SPO2
        if (this.name.equals("HEART_RATE_VARIABILITY")) return LoggingType.BBI
        return LoggingType.valueOf(this.name)
    }

    fun LoggingType.toDataSource(): DataSource
    {
        if (this == LoggingType.SPO2) return DataSource.PULSE_OX
        if (this == LoggingType.BBI) return DataSource.HEART_RATE_VARIABILITY
        // This is the inverse of the RAW_ prefix removal in toLoggingType; only these two types
        // gain it back.
        if (this == LoggingType.ACCELEROMETER || this == LoggingType.GYROSCOPE) return DataSource.valueOf("RAW_${this.name}")
        return DataSource.valueOf(this.name)
    }

    // A null set maps to null, and an empty set maps to an empty set. Duplicate results collapse
    // in the returned Set.
    fun Set<LoggingType>?.toDataSources(): Set<DataSource>? = this?.map { data ->
        data.toDataSource()
    }?.toSet()

    object BitFlags
    {
        fun isBit4Set(num: Int): Boolean
        {
            // Bit 4 is the mask 16. For example, 0x30 sets both bit 4 and bit 5.
            return num and (1 shl 4) == 1 shl 4
        }

        @JvmStatic
        fun isBit5Set(num: Int): Boolean
        {
            return num and (1 shl 5) == 1 shl 5
        }

        @JvmStatic
        fun isBit6Set(num: Int): Boolean
        {
            return num and (1 shl 6) == 1 shl 6
        }

        fun isBit7Set(num: Int): Boolean
        {
            // Bit 7 is the mask 128. Any higher bits in num are ignored.
            return num and (1 shl 7) == 1 shl 7
        }
    }

    @JvmStatic
    fun initialize()
    {
        // no-op
    }
}
