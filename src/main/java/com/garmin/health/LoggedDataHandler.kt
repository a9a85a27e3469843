package com.garmin.health

import android.content.ContentValues

import com.garmin.health.customlog.LoggedAccelerometerData
import com.garmin.health.customlog.LoggedActigraphyData
import com.garmin.health.customlog.LoggedBBIData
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

/**
 * Every save method defaults to doing nothing and returning null; subclasses override only the
 * types they handle.
 */
abstract class LoggedDataHandler {


    // Method to handle the saving and processing accelerometer data
    open fun saveAccelerometer(accelerometer: List<LoggedAccelerometerData>): Throwable? = null

    // Method to handle the saving and processing of raw values of a logging type
    open fun saveValues(type: LoggingType, values: List<ContentValues>): Throwable? = null

    // Method to handle the saving and processing actigraphy data
    open fun saveActigraphy(actigraphy: List<LoggedActigraphyData>): Throwable? = null

    // Method to handle the saving and processing BBI/HRV data
    open fun saveBbi(hrv: List<LoggedBBIData>): Throwable? = null

    // Method to handle the saving and processing enhancedbbi data
    open fun saveEnhancedBbi(enhancedbbi: List<LoggedEnhancedBBIData>): Throwable? = null

    // Method to handle the saving and processing gyroscope data
    open fun saveGyroscope(gyroscope: List<LoggedGyroscopeData>): Throwable? = null

    // Method to handle the saving and processing heartRate data
    open fun saveHeartRate(heartRate: List<LoggedHeartRateData>): Throwable? = null

    // Method to handle the saving and processing respiration data
    open fun saveRespiration(respiration: List<LoggedRespirationData>): Throwable? = null

    // Method to handle the saving and processing SpO2 data
    open fun saveSpo2(spo2: List<LoggedSpo2Data>): Throwable? = null

    // Method to handle the saving and processing step data
    open fun saveSteps(steps: List<LoggedStepData>): Throwable? = null

    // Method to handle the saving and processing stress data
    open fun saveStress(stress: List<LoggedStressData>): Throwable? = null

    // Method to handle the saving and processing wrist status data
    open fun saveWristStatus(wristStatus: List<LoggedWristStatusData>): Throwable? = null

    // Method to handle the saving and processing zero crossing data
    open fun saveZeroCrossing(zc: List<LoggedZeroCrossingData>): Throwable? = null

}
