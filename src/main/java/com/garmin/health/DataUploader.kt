package com.garmin.health

import android.database.Cursor
import com.garmin.health.customlog.ActigraphyInstance
import com.garmin.health.customlog.EnhancedBBIStatus
import com.garmin.health.customlog.LoggedAccelerometerData
import com.garmin.health.customlog.LoggedActigraphyData
import com.garmin.health.customlog.LoggedBBIData
import com.garmin.health.customlog.LoggedDataStreams
import com.garmin.health.customlog.LoggedEnhancedBBIData
import com.garmin.health.customlog.LoggedGyroscopeData
import com.garmin.health.customlog.LoggedHeartRateData
import com.garmin.health.customlog.LoggedRespirationData
import com.garmin.health.customlog.LoggedSpo2Data
import com.garmin.health.customlog.LoggedStepData
import com.garmin.health.customlog.LoggedStressData
import com.garmin.health.customlog.LoggedWristStatusData
import com.garmin.health.customlog.LoggedZeroCrossingData
import com.garmin.health.customlog.LoggingType
import com.garmin.health.customlog.WristStatus
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Collections
import kotlin.math.pow

class DataUploader {
    companion object DataUploaderCompanion {
        const val ACCEL_ARRAY_KEY = "accel_array_json"
        const val GYRO_ARRAY_KEY = "gyro_array_json"

        const val EVENT_KEY = "event"
        const val MAC_ADDRESS_KEY = "mac_address"
        const val UNIX_TIMESTAMP_KEY = "unix_timestamp"
        const val UNIX_TIMESTAMP_MS_KEY = "unix_timestamp_ms"
        const val UNIX_START_TIMESTAMP_KEY = "unix_start_timestamp"
        const val UNIX_END_TIMESTAMP_KEY = "unix_end_timestamp"
        const val STRESS_SCORE_KEY = "stress_score"
        const val RESPIRATION_VALUE_KEY = "respiration_value"
        const val STEP_COUNT_KEY = "step_count"
        const val TOTAL_STEPS_KEY = "total_steps"
        const val DURATION_SEC_KEY = "duration_sec"
        const val HEART_RATE_KEY = "heart_rate"
        const val STATUS_VALUE_KEY = "status_value"
        const val INSTANCE_VALUE_KEY = "instance_value"
        const val TOTAL_ENERGY_KEY = "total_energy"
        const val ZERO_CROSSING_COUNT_KEY = "zero_crossing_count"
        const val TIME_ABOVE_THRESHOLD_KEY = "time_above_threshold"
        const val TIME_ELAPSED_KEY = "time_elapsed"
        const val ENERGY_TOTAL_KEY = "energy_total"
        const val DEADBAND_KEY = "deadband"
        const val BBI_KEY = "bbi"
        const val PULSE_OX_KEY = "pulse_ox"
        const val TIME_KEY = "time"
        const val STATUS_KEY = "status_value"
        const val MICRO_FRACTIONAL_KEY = "micro_fractional"
        const val INTERVAL_VALUE_KEY = "interval_value"

        /**
         * Add Heart Rate data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param timestamp Timestamp in seconds epoch
         * @param heartRateValue beats per minute value
         * @param hrStatus 1 for locked, any other value for searching
         */
        fun addHeartRateLog(
            metric: LoggedHeartRateData,
            macAddress: String,
            timestamp: Long,
            heartRateValue: Short?,
            hrStatus: Short?
        ) {
            var hrValue = heartRateValue
            // missing or invalid readings are stored as -1
            if (heartRateValue == null || heartRateValue.toInt() == InvalidValues.INVALID_SHORT.toInt()) {
                hrValue = -1
            }

            // Stays 0, meaning searching, when hrStatus is null; only the value 1 becomes locked.
            var status: Short = 0
            hrStatus?.let {
                status = when (hrStatus.toInt()) {
                    1 -> 1
                    else -> 0
                }
            }
            // The non-null assertion holds because a null heartRateValue was replaced by -1
            // above.
            fillHeartRate(macAddress, timestamp, hrValue!!.toInt(), status, metric)
        }

        /**
         * Add Stress data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param timestamp Timestamp in seconds epoch
         * @param stressScore # stress score
         */
        fun addStressLog(metric: LoggedStressData, macAddress: String, timestamp: Long, stressScore: Int) {
            fillStress(macAddress, timestamp, stressScore, metric)
        }

        /**
         * Add Zero Crossing data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param timestamp Timestamp in seconds epoch
         * @param duration duration in seconds
         * @param totalEnergy total energy
         * @param zeroCrossingCount total zero crossings
         * @param deadband deadband
         */
        fun addZeroCrossingLog(
            metric: LoggedZeroCrossingData,
            macAddress: String,
            timestamp: Long,
            duration: Int,
            totalEnergy: Long,
            zeroCrossingCount: Int,
            deadband: Int,
        ) {
            fillZeroCrossing(macAddress, timestamp, duration, totalEnergy, zeroCrossingCount, deadband, metric)
        }

        /**
         * Creates one accelerometer log per sample of the axis data and hands each one to [processData].
         *
         * @param retrieveObject supplies the log instance to fill for each sample
         * @param processData receives each filled log
         * @param macAddress the device mac address
         * @param unixTimestamp the start timestamp in milliseconds epoch
         * @param microFractional fraction of a millisecond added to the start timestamp
         * @param sampleRate the sample rate
         * @param axisData a 3x<intended sample size> 2d array where [0][i] represents the x value located at the ith
         * sample.  Samples missing from a shorter axis column are filled with -1.
         */
        fun streamAccelerometerData(
            retrieveObject: () -> LoggedAccelerometerData,
            processData: (log: LoggedAccelerometerData) -> Unit,
            macAddress: String,
            unixTimestamp: Long,
            microFractional: Double,
            sampleRate: Int,
            axisData: Array<Array<Float?>>
        ) {
            val xValues = axisData[0]
            val yValues = axisData[1]
            val zValues = axisData[2]

            val xSize = xValues.size
            val ySize = yValues.size
            val zSize = zValues.size
            // The longest axis sets the sample count; shorter axes get null for their missing
            // tail, which the fill step stores as -1.
            val maxSize = maxOf(ySize, xSize, zSize)

            // Spreads the samples over sampleRate / 32768 seconds; e.g. sampleRate 32768 with 25
            // samples gives 0.04 s, or 40 ms, between samples once multiplied by 1000 below.
            val deltaTime = (sampleRate / 2.0.pow(15)) / maxSize

            for (i in 0 until maxSize) {
                // Time in milliseconds as a double: start, plus the sub-millisecond fraction, plus
                // the sample offset; e.g. start 1000, fraction 0.5, i = 2 and 40 ms spacing gives
                // 1080.5.
                val axisTimestamp = unixTimestamp + microFractional + i * deltaTime * 1000
                val axisLong = axisTimestamp.toLong()
                // Splits the value into whole milliseconds and the remaining fraction, which
                // fillAccelerometer adds back as nanoseconds.
                val axisDouble = axisTimestamp - axisLong.toDouble()
                // A fresh log is requested for every sample, because processData receives each
                // filled log separately.
                val log = retrieveObject()

                // Reading beyond a shorter axis would throw, so such indexes give null instead.
                val x = if (xSize - 1 >= i) xValues[i] else null
                val y = if (ySize - 1 >= i) yValues[i] else null
                val z = if (zSize - 1 >= i) zValues[i] else null

                fillAccelerometer(
                    macAddress,
                    x,
                    y,
                    z,
                    axisLong,
                    axisDouble,
                    log
                )

                processData(log)
            }
        }

        /**
         * Add Actigraphy data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param startTimestamp Timestamp in milliseconds epoch
         * @param endTimestamp Timestamp in milliseconds epoch
         * @param instance actigraphy instance number
         * @param totalEnergy total energy
         * @param zeroCrossingCount total zero crossings
         * @param timeElapsed time above threshold
         */
        fun addActigraphyLog(
            metric: LoggedActigraphyData,
            macAddress: String,
            startTimestamp: Long,
            endTimestamp: Long,
            instance: Int,
            totalEnergy: Long,
            zeroCrossingCount: Int,
            timeElapsed: Float
        ) {
            fillActigraphy(
                macAddress,
                startTimestamp,
                endTimestamp,
                totalEnergy,
                timeElapsed,
                instance,
                zeroCrossingCount,
                metric
            )
        }

        /**
         * Add Enhanced BBI data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in milliseconds epoch
         * @param intervalValue interval value
         * @param statusValue bbi status
         */
        fun addEnhancedBbiLog(
            metric: LoggedEnhancedBBIData,
            macAddress: String,
            unixTimestamp: Long,
            intervalValue: Int,
            statusValue: Int
        ) {
            fillEnhancedBbi(macAddress, unixTimestamp, intervalValue, statusValue, metric)
        }

        /**
         * Creates one gyroscope log per sample of the axis data and hands each one to [processData].
         * The samples are spread evenly over one second.
         *
         * @param retrieveObject supplies the log instance to fill for each sample
         * @param processData receives each filled log
         * @param macAddress the device mac address
         * @param unixTimestamp the start timestamp in milliseconds epoch
         * @param sampleRate the sample rate
         * @param axisData a 3x<intended sample size> 2d array where [0][i] represents the x value located at the i-th
         * sample.  Samples missing from a shorter axis column are filled with -1.
         */
        fun streamGyroscopeData(
            retrieveObject: () -> LoggedGyroscopeData,
            processData: (log: LoggedGyroscopeData) -> Unit,
            macAddress: String,
            unixTimestamp: Long,
            sampleRate: Int,
            axisData: Array<Array<Float?>>
        ) {
            val xValues = axisData[0]
            val yValues = axisData[1]
            val zValues = axisData[2]

            val xSize = xValues.size
            val ySize = yValues.size
            val zSize = zValues.size
            val maxSize = maxOf(ySize, xSize, zSize)

            // Samples are spaced across 1000 ms no matter what sampleRate is; e.g. 25 samples are
            // 40 ms apart.
            val deltaTime = (1000.0 / maxSize)
            for (i in 0 until maxSize) {
                // Same whole-millisecond and fraction split as in the accelerometer stream,
                // without an added start fraction.
                val axisTimestamp = unixTimestamp + i * deltaTime
                val axisLong = axisTimestamp.toLong()
                val axisDouble = axisTimestamp - axisLong.toDouble()
                val log = retrieveObject()

                val x = if (xSize - 1 >= i) xValues[i] else null
                val y = if (ySize - 1 >= i) yValues[i] else null
                val z = if (zSize - 1 >= i) zValues[i] else null

                fillGyroscope(
                    macAddress,
                    x,
                    y,
                    z,
                    axisLong,
                    axisDouble,
                    log
                )

                processData(log)
            }
        }

        /**
         * Add BBI data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param unixTimestampMs Timestamp in milliseconds epoch
         * @param bbiValue BBI value
         */
        fun addBbiLog(metric: LoggedBBIData, macAddress: String, unixTimestampMs: Long, bbiValue: Int) {
            fillBbi(macAddress, unixTimestampMs, bbiValue, metric)
        }

        /**
         * Add SPO2 data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in seconds epoch
         * @param pulseOxValue SpO2 value percentage
         */
        fun addSpo2Log(metric: LoggedSpo2Data, macAddress: String, unixTimestamp: Long, pulseOxValue: Int) {
            fillSpo2(macAddress, unixTimestamp, pulseOxValue, metric)
        }

        /**
         * Add Step data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param startTimestamp Timestamp in seconds epoch
         * @param stepCount total step count
         * @param totalSteps lifetime step count
         * @param duration duration in sec
         */
        fun addStepLog(
            metric: LoggedStepData,
            macAddress: String,
            startTimestamp: Long,
            stepCount: Long,
            totalSteps: Long,
            duration: Int
        ) {
            // Duration in seconds is added to a seconds timestamp to give the end time.
            fillStep(macAddress, startTimestamp, startTimestamp + duration, stepCount, totalSteps, metric)
        }

        /**
         * Add Respiration data
         *
         * @param metric LoggedMetric to update
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in seconds epoch
         * @param respirationValue respiration value in breaths per min
         */
        fun addRespirationLog(
            metric: LoggedRespirationData,
            macAddress: String,
            unixTimestamp: Long,
            respirationValue: Float
        ) {
            fillRespiration(macAddress, unixTimestamp, respirationValue, metric)
        }

        /**
         * Get or add to a Zero Crossing log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param startTimestamp start secs epoch
         * @param duration in sec
         * @param totalEnergy total energy
         * @param zeroCrossingCount total count of zero crossings
         * @param metric an optional [LoggedZeroCrossingData] to update
         * @param deadband deadband
         * @return An instance of [LoggedZeroCrossingData]
         */
        fun fillZeroCrossing(
            macAddress: String,
            startTimestamp: Long,
            duration: Int,
            totalEnergy: Long,
            zeroCrossingCount: Int,
            deadband: Int?,
            metric: LoggedZeroCrossingData? = null
        ): LoggedZeroCrossingData {
            // A supplied metric is changed in place and returned; otherwise a new one is made. The
            // same pattern is used by every fill method.
            val zeroCrossing = metric ?: LoggedZeroCrossingData()
            zeroCrossing.macAddress = macAddress

            // The start is in epoch seconds, and the end is start plus duration in seconds.
            zeroCrossing.startTimestamp =
                LocalDateTime.ofInstant(Instant.ofEpochSecond(startTimestamp), ZoneOffset.UTC)

            zeroCrossing.endTimestamp =
                LocalDateTime.ofInstant(Instant.ofEpochSecond(startTimestamp + duration), ZoneOffset.UTC)

            // Narrowed to Int, so values outside the Int range wrap.
            zeroCrossing.totalEnergy = totalEnergy.toInt()
            zeroCrossing.zeroCrossingCount = zeroCrossingCount
            zeroCrossing.deadband = deadband

            return zeroCrossing
        }

        /**
         * Get or add to a BBI log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param unixTimestampMs Timestamp in milliseconds epoch
         * @param bbiValue BBI value
         * @param metric an optional [LoggedBBIData] to update
         * @return An instance of [LoggedBBIData]
         */
        fun fillBbi(
            macAddress: String,
            unixTimestampMs: Long,
            bbiValue: Int,
            metric: LoggedBBIData? = null
        ): LoggedBBIData {
            val bbi = metric ?: LoggedBBIData()
            bbi.macAddress = macAddress

            // Milliseconds epoch, converted to the system default zone like heart rate.
            bbi.timestamp =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(unixTimestampMs), ZoneOffset.UTC)
                    .atZone(ZoneOffset.systemDefault())
                    .toLocalDateTime()

            bbi.bbi = bbiValue
            return bbi
        }

        /**
         * Get or add to a Heart Rate log.
         *
         * If the input [metric] is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in seconds epoch
         * @param metric An optional [LoggedHeartRateData] to update
         * @param heartRateValue heart rate value - beats per minute
         * @param heartRateStatus status, 0 for searching, any other value for locked
         * @return An instance of [LoggedHeartRateData]
         */
        fun fillHeartRate(
            macAddress: String,
            unixTimestamp: Long,
            heartRateValue: Int,
            heartRateStatus: Short,
            metric: LoggedHeartRateData? = null
        ): LoggedHeartRateData {
            val hr = metric ?: LoggedHeartRateData()
            hr.macAddress = macAddress

            // Read as a UTC time and then moved to the device's default zone, so the stored local
            // time follows the system zone, unlike the stress and SpO2 logs, which stay in UTC.
            hr.timestamp =
                LocalDateTime.ofInstant(Instant.ofEpochSecond(unixTimestamp), ZoneOffset.UTC)
                    .atZone(ZoneOffset.systemDefault())
                    .toLocalDateTime()

            hr.beatsPerMinute = heartRateValue

            // Only 0 means searching; every other status value is stored as locked.
            if (heartRateStatus.toInt() == 0) {
                hr.status = LoggedHeartRateData.HeartRateStatus.SEARCHING
            } else {
                hr.status = LoggedHeartRateData.HeartRateStatus.LOCKED
            }

            return hr
        }

        /**
         * Get or add to a Stress log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in seconds epoch
         * @param stressScore an integer stress score value; negative values are error codes
         * @param metric an optional [LoggedStressData] to update
         * @return An instance of [LoggedStressData]
         */
        fun fillStress(
            macAddress: String,
            unixTimestamp: Long,
            stressScore: Int,
            metric: LoggedStressData? = null
        ): LoggedStressData {
            val stress = metric ?: LoggedStressData()
            stress.macAddress = macAddress

            stress.timestamp =
                LocalDateTime.ofInstant(Instant.ofEpochSecond(unixTimestamp), ZoneOffset.UTC)
            // Negative scores are error codes, so they leave the score null and are reported only
            // through the status below.
            stress.stressScore = if (stressScore < 0) null else stressScore
            // Any negative code other than -1 to -5 falls into VALID while the score stays null.
            stress.stressStatus = when (stressScore) {
                -1 -> LoggedStressData.StressStatus.OFF_WRIST
                -2 -> LoggedStressData.StressStatus.LARGE_MOTION
                -3 -> LoggedStressData.StressStatus.NOT_ENOUGH_DATA
                -4 -> LoggedStressData.StressStatus.RECOVERING_FROM_EXERCISE
                -5 -> LoggedStressData.StressStatus.UNIDENTIFIED
                else -> LoggedStressData.StressStatus.VALID
            }

            return stress
        }

        /**
         * Get or add to a Step log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param startTimestamp start secs epoch
         * @param endTimestamp end secs epoch
         * @param stepCount total step count
         * @param totalSteps lifetime step count
         * @param metric an optional [LoggedStepData] to update
         * @return An instance of [LoggedStepData]
         */
        fun fillStep(
            macAddress: String,
            startTimestamp: Long,
            endTimestamp: Long,
            stepCount: Long,
            totalSteps: Long,
            metric: LoggedStepData? = null
        ): LoggedStepData {
            val step = metric ?: LoggedStepData()
            step.macAddress = macAddress

            step.startTimestamp = LocalDateTime.ofInstant(Instant.ofEpochSecond(startTimestamp), ZoneOffset.UTC)
            step.endTimestamp = LocalDateTime.ofInstant(Instant.ofEpochSecond(endTimestamp), ZoneOffset.UTC)
            // Both counts are narrowed to Int and wrap if outside the Int range.
            step.stepCount = stepCount.toInt()
            step.totalSteps = totalSteps.toInt()

            return step
        }

        /**
         * Get or add to a SPO2 log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in seconds epoch
         * @param spo2Value The spo2 value
         * @param metric An optional [LoggedSpo2Data] to update
         * @return An instance of [LoggedSpo2Data]
         */
        fun fillSpo2(
            macAddress: String,
            unixTimestamp: Long,
            spo2Value: Int,
            metric: LoggedSpo2Data? = null
        ): LoggedSpo2Data {
            val spo2 = metric ?: LoggedSpo2Data()
            spo2.macAddress = macAddress

            spo2.timestamp =
                LocalDateTime.ofInstant(Instant.ofEpochSecond(unixTimestamp), ZoneOffset.UTC)

            // Only readings from 0 to 100 inclusive are kept as a percentage; anything else is
            // stored as null.
            spo2.spO2Reading = if (spo2Value < 0 || spo2Value > 100) null else spo2Value

            return spo2
        }

        /**
         * Get or add to a Respiration log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in seconds epoch
         * @param respirationValue The respiration value; 253 and above are status codes
         * @param metric An optional [LoggedRespirationData] to update
         * @return An instance of [LoggedRespirationData]
         */
        fun fillRespiration(
            macAddress: String,
            unixTimestamp: Long,
            respirationValue: Float,
            metric: LoggedRespirationData? = null
        ): LoggedRespirationData {
            val resp = metric ?: LoggedRespirationData()
            resp.macAddress = macAddress

            resp.timestamp =
                LocalDateTime.ofInstant(Instant.ofEpochSecond(unixTimestamp), ZoneOffset.UTC)

            // Values of 253 and above, and negative values, are codes or invalid, so no rate is
            // stored for them.
            val respirationTo = when {
                (respirationValue >= 253 || respirationValue < 0) -> null
                else -> respirationValue
            }
            resp.breathsPerMinute = respirationTo
            // Only the exact values 253, 254 and 255 have their own status; a negative value or
            // one above 255 has a null rate but VALID status.
            resp.respirationStatus = when (respirationValue) {
                255f -> LoggedRespirationData.RespirationStatus.INVALID
                254f -> LoggedRespirationData.RespirationStatus.LARGE_MOTION
                253f -> LoggedRespirationData.RespirationStatus.OFF_WRIST
                else -> LoggedRespirationData.RespirationStatus.VALID
            }

            return resp
        }

        /**
         * Get or add to a Actigraphy log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param startTimestamp Timestamp in milliseconds epoch
         * @param endTimestamp Timestamp in milliseconds epoch
         * @param totalEnergy The total energy
         * @param timeAboveThreshold the time above threshold
         * @param instance actigraphy instance number
         * @param zeroCrossingCount total zero crossings
         * @param metric An optional [LoggedActigraphyData] to update
         * @return An instance of [LoggedActigraphyData]
         */
        fun fillActigraphy(
            macAddress: String,
            startTimestamp: Long,
            endTimestamp: Long,
            totalEnergy: Long,
            timeAboveThreshold: Float,
            instance: Int,
            zeroCrossingCount: Int,
            metric: LoggedActigraphyData? = null
        ): LoggedActigraphyData {
            val actigraphy = metric ?: LoggedActigraphyData()
            actigraphy.macAddress = macAddress

            // Actigraphy times are epoch milliseconds, unlike the second-based logs.
            actigraphy.startTimestamp =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(startTimestamp), ZoneOffset.UTC)

            actigraphy.endTimestamp =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(endTimestamp), ZoneOffset.UTC)

            actigraphy.instance = ActigraphyInstance.getInstanceFromInt(instance)
            actigraphy.totalEnergy = totalEnergy
            actigraphy.zeroCrossingCount = zeroCrossingCount
            actigraphy.timeAboveThreshold = timeAboveThreshold

            return actigraphy
        }

        /**
         * Get or add to a Enhanced BBI log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in milliseconds epoch
         * @param intervalValue the interval value, stored as gap duration or bbi depending on the status
         * @param statusValue the bbi status value
         * @param metric An optional [LoggedEnhancedBBIData] to update
         * @return An instance of [LoggedEnhancedBBIData]
         */
        fun fillEnhancedBbi(
            macAddress: String,
            unixTimestamp: Long,
            intervalValue: Int,
            statusValue: Int,
            metric: LoggedEnhancedBBIData? = null
        ): LoggedEnhancedBBIData {
            val ebbi = metric ?: LoggedEnhancedBBIData()
            ebbi.macAddress = macAddress

            ebbi.timestamp =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(unixTimestamp), ZoneOffset.UTC)

            // time always holds the raw interval, while the status decides whether it is also
            // copied into gapDuration or bbi.
            ebbi.time = intervalValue
            ebbi.status = EnhancedBBIStatus.intTOBBIQuality(statusValue)

            // Any other status leaves gapDuration and bbi untouched, so a reused metric keeps its
            // earlier values.
            when {
                (ebbi.status == EnhancedBBIStatus.GAP) -> {
                    ebbi.gapDuration = intervalValue
                }
                ebbi.status == EnhancedBBIStatus.HIGH_CONFIDENCE
                        || ebbi.status == EnhancedBBIStatus.LOW_CONFIDENCE -> {
                    ebbi.bbi = intervalValue
                }
            }

            return ebbi
        }

        /**
         * Get or add to a [WristStatus] log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @see [LoggedWristStatusData]
         *
         * @param macAddress macAddress of the device
         * @param unixTimestamp Timestamp in seconds epoch
         * @param valueWristStatus the status
         * @param metric An optional [LoggedWristStatusData] to update
         * @return An instance of [LoggedWristStatusData]
         */
        fun fillWristStatus(
            macAddress: String,
            unixTimestamp: Long,
            valueWristStatus: Int,
            metric: LoggedWristStatusData? = null
        ): LoggedWristStatusData {
            val wristStatus = metric ?: LoggedWristStatusData()
            wristStatus.macAddress = macAddress

            wristStatus.timestamp =
                LocalDateTime.ofInstant(Instant.ofEpochSecond(unixTimestamp), ZoneOffset.UTC)

            wristStatus.status = WristStatus.fromEventNumber(valueWristStatus)

            return wristStatus
        }

        /**
         * Get or add to a Accelerometer log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress pass in the device macAddress
         * @param xValue pass in the x axis value, -1 is stored when null
         * @param yValue pass in the y axis value, -1 is stored when null
         * @param zValue pass in the z axis value, -1 is stored when null
         * @param unixTimestamp Timestamp in milliseconds epoch
         * @param microFractional fraction of a millisecond added to the timestamp
         * @param metric An optional [LoggedAccelerometerData] to update
         * @return An instance of [LoggedAccelerometerData]
         */
        fun fillAccelerometer(
            macAddress: String,
            xValue: Float?,
            yValue: Float?,
            zValue: Float?,
            unixTimestamp: Long,
            microFractional: Double,
            metric: LoggedAccelerometerData? = null
        ): LoggedAccelerometerData {
            val accel = metric ?: LoggedAccelerometerData()
            accel.macAddress = macAddress

            val secondsEpoch = (unixTimestamp / 1000)
            // Leftover milliseconds within the second plus the fractional part, still in
            // milliseconds; multiplying by 1,000,000 gives nanoseconds.
            val microFractionDouble = (unixTimestamp % 1000) + microFractional
            // E.g. unixTimestamp 1080 and microFractional 0.5 gives second 1 and 80.5 ms, which is
            // 80,500,000 ns; LocalDateTime.ofEpochSecond throws if the total is outside
            // 0..999,999,999 ns.
            val microFractionInt = (microFractionDouble * 1000 * 1000).toInt()

            accel.timestamp =
                LocalDateTime.ofEpochSecond(secondsEpoch, microFractionInt, ZoneOffset.UTC)
            // Missing axis values are stored as -1.
            accel.xValue = xValue ?: -1.0f
            accel.yValue = yValue ?: -1.0f
            accel.zValue = zValue ?: -1.0f

            return accel
        }

        /**
         * Get or add to a Gyroscope log.
         *
         * If the input metric is null, set the additional parameters to build a new log and return the constructed
         * object.
         *
         * If a metric is supplied, update this object with the provided parameters.  The same instance of the metric will
         * be returned.
         *
         * Overrides the [metric] parameter with the new non-null values if not null.
         *
         * @param macAddress pass in the device macAddress
         * @param xValue pass in the x axis value, -1 is stored when null
         * @param yValue pass in the y axis value, -1 is stored when null
         * @param zValue pass in the z axis value, -1 is stored when null
         * @param unixTimestamp Timestamp in milliseconds epoch
         * @param microFractional fraction of a millisecond added to the timestamp
         * @param metric An optional [LoggedGyroscopeData] to update
         * @return An instance of [LoggedGyroscopeData]
         */
        fun fillGyroscope(
            macAddress: String,
            xValue: Float?,
            yValue: Float?,
            zValue: Float?,
            unixTimestamp: Long,
            microFractional: Double,
            metric: LoggedGyroscopeData? = null
        ): LoggedGyroscopeData {
            val gyro = metric ?: LoggedGyroscopeData()
            gyro.macAddress = macAddress

            val secondsEpoch = (unixTimestamp / 1000)
            // Millisecond remainder plus fraction, changed to nanoseconds below; e.g. 1080 ms and
            // 0.25 gives 80,250,000 ns.
            val microFractionDouble = (unixTimestamp % 1000) + microFractional
            val microFractionInt = (microFractionDouble * 1000 * 1000).toInt()

            gyro.timestamp =
                LocalDateTime.ofEpochSecond(secondsEpoch, microFractionInt, ZoneOffset.UTC)
            gyro.xValue = xValue ?: -1.0f
            gyro.yValue = yValue ?: -1.0f
            gyro.zValue = zValue ?: -1.0f

            return gyro
        }

        /**
         * Create a Logged Data Streams from a [HashMap] of [Cursor].
         */
        fun createDataStreams(results: HashMap<LoggingType, Cursor>): LoggedDataStreams {
            return LoggedDataStreams(results)
        }

        /**
         * Builds a sequential list of [LoggedWristStatusData] from the receiver list and [endTime].
         *
         * All input entries are kept.  Starting at the minute after the first input timestamp, one entry per
         * minute up to [endTime] is added, copied from the closest previous input entry, unless an entry with the
         * same timestamp and status already exists.  If no entry falls exactly on [endTime], the last entry is
         * repeated at [endTime].
         *
         * The receiver is a [List] of [Triple] with the following items:
         *                      1. MAC address
         *                      2. Unix Timestamp in seconds
         *                      3. status event number
         *
         *  @param endTime inclusive end epoch in seconds
         */
        fun List<Triple<String, Long, Int>>.buildWristStatusList(endTime: Long):
                List<LoggedWristStatusData> {
            // An empty receiver yields an empty list and no endTime entry.
            if (this.isEmpty()) {
                return Collections.emptyList()
            }

            // Only the first receiver entry sets the start; e.g. a first timestamp of 90 s gives a
            // start of 120 s, and a first timestamp of 120 s also gives 180 s, because the value
            // is truncated and then one minute is added.
            val snapshotStartTs = this[0].getTimestamp()
            val snapshotStartTime = LocalDateTime.ofEpochSecond(snapshotStartTs, 0, ZoneOffset.UTC)
                .truncatedTo(ChronoUnit.MINUTES)
                .plusMinutes(1)
                .toEpochSecond(ZoneOffset.UTC)
            // Round-trips endTime through UTC, so it keeps the same epoch second, including any
            // seconds past the minute.
            val snapshotEndTime = LocalDateTime.ofEpochSecond(endTime, 0, ZoneOffset.UTC)
                .toEpochSecond(ZoneOffset.UTC)

            val sortedList = mutableListOf<LoggedWristStatusData>()
            sortedList.addAll(
                this.map {
                    LoggedWristStatusData(
                        it.getLabel(),
                        LocalDateTime.ofInstant(
                            Instant.ofEpochSecond(it.getTimestamp()), ZoneOffset.UTC),
                        it.getCode()
                    )
                }
            )

            class TimestampComparator : Comparator<LoggedWristStatusData> {
                override fun compare(a: LoggedWristStatusData, b: LoggedWristStatusData): Int = compareValues(
                    a.timestamp,
                    b.timestamp)
            }

            // One synthetic entry per whole minute from the minute after the first input up to
            // endTime inclusive; each copies the last input entry at or before that minute, and
            // the loop stops at the first minute with none.
            for (currentTs in snapshotStartTime..snapshotEndTime step 60) {
                // findLast scans the receiver in its given order, so the receiver is expected to
                // be sorted by timestamp; an unsorted list would copy a later entry into an
                // earlier minute.
                val previousEntry = this
                    .findLast {
                        it.getTimestamp() <= currentTs
                    }
                    ?: break

                val wristStatus = LoggedWristStatusData(
                    previousEntry.getLabel(),
                    LocalDateTime.ofInstant(Instant.ofEpochSecond(currentTs), ZoneOffset.UTC),
                    previousEntry.getCode()
                )

                // An entry is skipped only when both timestamp and status already match, so two
                // entries with the same timestamp but different statuses can both remain.
                if (!sortedList.any { listItem ->
                        listItem.timestamp == wristStatus.timestamp && listItem.status == wristStatus.status }
                ) {
                    sortedList.add(wristStatus)
                }
            }

            // Sorting happens after all minute entries are added, so input entries and synthetic
            // entries end up interleaved by time.
            if (sortedList.size > 1) {
                sortedList.sortWith(TimestampComparator())
            }

            // Always true here because the receiver was non-empty and every input entry was added
            // above.
            if (sortedList.isNotEmpty()) {
                // True when no entry falls exactly on endTime; then the last entry after sorting
                // is repeated at endTime.
                val endEntryMissing = sortedList.none { listItem ->
                    listItem.timestamp.toEpochSecond(ZoneOffset.UTC) == snapshotEndTime
                }
                if (endEntryMissing) {
                    val extrapolatedWristStatus = sortedList[sortedList.size - 1].let { entry ->
                        LoggedWristStatusData(
                            entry.macAddress,
                            LocalDateTime.ofInstant(Instant.ofEpochSecond(snapshotEndTime), ZoneOffset.UTC),
                            entry.status.eventNumber
                        )
                    }
                    sortedList.add(extrapolatedWristStatus)
                }
            }
            return sortedList
        }
    }
}
