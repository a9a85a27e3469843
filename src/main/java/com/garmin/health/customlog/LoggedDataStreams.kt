/*
 * Turns a map of cursors keyed by logging type into one typed stream per known type. Each stream
 * is built through LoggedDataStreamFactory, given a lambda that yields an empty record of the
 * matching class. All streams are created once in the init block and exposed read-only through the
 * logged*Stream properties. A type that is absent from the map, or mapped to a null cursor, leaves
 * its stream null, so callers must null-check every property. The three actigraphy types share the
 * LoggedActigraphyData record class but are kept in separate streams.
 */
package com.garmin.health.customlog

import android.database.Cursor
import com.garmin.health.LoggedDataStreamFactory

/**
 * The map itself is not stored. Each non-null cursor in it is passed to the factory during init,
 * and only the resulting streams are kept.
 */
class LoggedDataStreams(loggingStreams: Map<LoggingType, Cursor?>) {
    /**
     * Each backing field is assigned exactly once in init and stays null when its type had no
     * cursor.
     */
    private val bbiStream: LoggedDataStream<LoggedBBIData>?
    private val zeroCrossingStream: LoggedDataStream<LoggedZeroCrossingData>?
    private val heartRateStream: LoggedDataStream<LoggedHeartRateData>?
    private val stressStream: LoggedDataStream<LoggedStressData>?
    private val stepStream: LoggedDataStream<LoggedStepData>?
    private val spo2Stream: LoggedDataStream<LoggedSpo2Data>?
    private val respirationStream: LoggedDataStream<LoggedRespirationData>?
    private val accelerometerStream: LoggedDataStream<LoggedAccelerometerData>?
    private val gyroscopeStream: LoggedDataStream<LoggedGyroscopeData>?
    private val actigraphy1Stream: LoggedDataStream<LoggedActigraphyData>?
    private val actigraphy2Stream: LoggedDataStream<LoggedActigraphyData>?
    private val actigraphy3Stream: LoggedDataStream<LoggedActigraphyData>?
    private val enhancedBbiStream: LoggedDataStream<LoggedEnhancedBBIData>?
    private val wristStatusStream: LoggedDataStream<LoggedWristStatusData>?

    val loggedBBIStream: LoggedDataStream<LoggedBBIData>? get() = bbiStream
    /**
     * Each public property simply returns its backing field, so every read gives the same stream
     * instance or null.
     */
    val loggedZeroCrossingStream: LoggedDataStream<LoggedZeroCrossingData>? get() = zeroCrossingStream
    val loggedHeartRateStream: LoggedDataStream<LoggedHeartRateData>? get() = heartRateStream
    val loggedStressStream: LoggedDataStream<LoggedStressData>? get() = stressStream
    val loggedStepStream: LoggedDataStream<LoggedStepData>? get() = stepStream
    val loggedSpo2Stream: LoggedDataStream<LoggedSpo2Data>? get() = spo2Stream
    val loggedRespirationStream: LoggedDataStream<LoggedRespirationData>? get() = respirationStream
    val loggedAccelerometerStream: LoggedDataStream<LoggedAccelerometerData>? get() = accelerometerStream
    val loggedGyroscopeStream: LoggedDataStream<LoggedGyroscopeData>? get() = gyroscopeStream
    val loggedActigraphy1Stream: LoggedDataStream<LoggedActigraphyData>? get() = actigraphy1Stream
    val loggedActigraphy2Stream: LoggedDataStream<LoggedActigraphyData>? get() = actigraphy2Stream
    val loggedActigraphy3Stream: LoggedDataStream<LoggedActigraphyData>? get() = actigraphy3Stream
    val loggedEnhancedBBIStream: LoggedDataStream<LoggedEnhancedBBIData>? get() = enhancedBbiStream
    val loggedWristStatusStream: LoggedDataStream<LoggedWristStatusData>? get() = wristStatusStream

    init {
        // The ?.let means a missing key and a null cursor both skip creation. The trailing lambda
        // lets the factory make fresh empty records of the right type to fill from the cursor.
        bbiStream = loggingStreams[LoggingType.BBI]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedBBIData>(it, LoggingType.BBI) { LoggedBBIData() }
        }
        zeroCrossingStream = loggingStreams[LoggingType.ZERO_CROSSING]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedZeroCrossingData>(it, LoggingType.ZERO_CROSSING) { LoggedZeroCrossingData() }
        }
        heartRateStream = loggingStreams[LoggingType.HEART_RATE]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedHeartRateData>(it, LoggingType.HEART_RATE) { LoggedHeartRateData() }
        }
        stressStream = loggingStreams[LoggingType.STRESS]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedStressData>(it, LoggingType.STRESS) { LoggedStressData() }
        }
        stepStream = loggingStreams[LoggingType.STEPS]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedStepData>(it, LoggingType.STEPS) { LoggedStepData() }
        }
        spo2Stream = loggingStreams[LoggingType.SPO2]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedSpo2Data>(it, LoggingType.SPO2) { LoggedSpo2Data() }
        }
        respirationStream = loggingStreams[LoggingType.RESPIRATION]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedRespirationData>(it, LoggingType.RESPIRATION) { LoggedRespirationData() }
        }
        accelerometerStream = loggingStreams[LoggingType.ACCELEROMETER]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedAccelerometerData>(it, LoggingType.ACCELEROMETER) { LoggedAccelerometerData() }
        }
        gyroscopeStream = loggingStreams[LoggingType.GYROSCOPE]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedGyroscopeData>(it, LoggingType.GYROSCOPE) { LoggedGyroscopeData() }
        }
        // ACTIGRAPHY_1, _2 and _3 each get their own stream even though all three yield
        // LoggedActigraphyData, so a caller must choose the property for the slot it wants.
        actigraphy1Stream = loggingStreams[LoggingType.ACTIGRAPHY_1]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedActigraphyData>(it, LoggingType.ACTIGRAPHY_1) { LoggedActigraphyData() }
        }
        actigraphy2Stream = loggingStreams[LoggingType.ACTIGRAPHY_2]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedActigraphyData>(it, LoggingType.ACTIGRAPHY_2) { LoggedActigraphyData() }
        }
        actigraphy3Stream = loggingStreams[LoggingType.ACTIGRAPHY_3]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedActigraphyData>(it, LoggingType.ACTIGRAPHY_3) { LoggedActigraphyData() }
        }
        // ENHANCED_BBI is a separate key with its own record class, independent of the plain BBI
        // stream built first.
        enhancedBbiStream = loggingStreams[LoggingType.ENHANCED_BBI]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedEnhancedBBIData>(it, LoggingType.ENHANCED_BBI) { LoggedEnhancedBBIData() }
        }
        // The WRIST_EVENTS key feeds wristStatusStream with LoggedWristStatusData records; the key
        // name and the record name differ here.
        wristStatusStream = loggingStreams[LoggingType.WRIST_EVENTS]?.let {
            LoggedDataStreamFactory.createLoggedStream<LoggedWristStatusData>(it, LoggingType.WRIST_EVENTS) { LoggedWristStatusData() }
        }
    }
}
