/*
 * Turns logged-data FIT files from one device into persisted records. createProcessor first
 * rebuilds the processor list through finish, which registers one batching processor for each
 * feature that licenseCheck allows. It then walks the files offered by the ResultCallback6,
 * reporting progress and running processFile on each one. Each registered processor is attached to
 * a FitDispatcher through bindProcessor and hands finished batches to its persister lambda, which
 * calls onStart and then forwards the batch to the LoggedDataHandler.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingType
import com.garmin.health.licensing.LicenseProto
import kotlin.math.roundToInt

/**
 * Handles processing of FIT files
 *
 * @property deviceIdentifier Identifier of the source device
 * @property persistence Persistence handler for FIT messages
 * @property onStart Callback invoked before each batch of logged data is persisted
 * @param licenseCheck Callback for checking license status
 */
class LogFileProcessor(
    deviceIdentifier: String,
    private val persistence: LoggedDataHandler,
    private val keepFiles: Boolean = false,
    private val batchSize: Int = 10000,
    private val onStart: (() -> Unit)? = null,
    private val licenseCheck: (LicenseProto.LoggingFeature?) -> Boolean
) : FitFileProcessor<SessionCallback>(deviceIdentifier) {

    companion object {
        private val LOG = LoggerProvider.getLogger(LogFileProcessor::class.java.simpleName)
    }

    /**
     * Rebuilds the processor set from scratch. Each gated block asks licenseCheck about one
     * LoggingFeature and, when the answer is true, registers a processor that shares this
     * instance's keepFiles and batchSize. Every persister lambda calls onStart before writing,
     * then saves the summary part and the raw value list separately and skips whichever one is
     * null, so a batch that has only values still triggers onStart.
     */
    override fun finish() {
        // Clearing first means a repeated call does not stack a second copy of each processor on
        // top of those already registered.
        processors.clear()

        // Wrist status is gated by asking licenseCheck about a null feature rather than a specific
        // LoggingFeature, so it is enabled whenever the callback accepts null; its event values
        // are saved under WRIST_EVENTS.
        if (licenseCheck(null)) {
            addProcessor(
                WristStatusRecorder(
                    deviceIdentifier = deviceIdentifier,
                    keepFiles = keepFiles,
                    batchSize = batchSize,
                    persister = { wristStatus, wristEvents ->
                        onStart?.invoke()
                        wristStatus?.let(persistence::saveWristStatus)
                        wristEvents?.let { persistence.saveValues(LoggingType.WRIST_EVENTS, it) }
                    }
                )
            )
        }

        // The heart-rate summary goes to saveHeartRate, while the accompanying value list is
        // stored under LoggingType.HEART_RATE.
        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_HEART_RATE)) {
            addProcessor(HeartRateLogTask(
                deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { hr, hrv ->
                    onStart?.invoke()
                    hr?.let(persistence::saveHeartRate)
                    hrv?.let { persistence.saveValues(LoggingType.HEART_RATE, it) }
                }
            ))
        }

        // The heart-rate-variability feature gates BbiDataProcessor, whose values are saved under
        // LoggingType.BBI; this is separate from the ENHANCED_BBI processor registered last under
        // its own feature.
        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_HEART_RATE_VARIABILITY)) {
            addProcessor(BbiDataProcessor(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { bbi, bbiValues ->
                    onStart?.invoke()
                    bbi?.let(persistence::saveBbi)
                    bbiValues?.let { persistence.saveValues(LoggingType.BBI, it) }
                }
            ))
        }

        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_PULSE_OX)) {
            addProcessor(Spo2ListenerProvider(
                deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { spO2, spO2Values ->
                    onStart?.invoke()
                    spO2?.let(persistence::saveSpo2)
                    spO2Values?.let { persistence.saveValues(LoggingType.SPO2, it) }
                }
            ))
        }

        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_RESPIRATION)) {
            addProcessor(RespirationListener(
                deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { resp, respValues ->
                    onStart?.invoke()
                    resp?.let(persistence::saveRespiration)
                    respValues?.let { persistence.saveValues(LoggingType.RESPIRATION, it) }
                }
            ))
        }

        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_STEPS)) {
            addProcessor(StepDataListener(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { steps, stepsValues ->
                    onStart?.invoke()
                    steps?.let(persistence::saveSteps)
                    stepsValues?.let { persistence.saveValues(LoggingType.STEPS, it) }
                }
            ))
        }

        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_STRESS)) {
            addProcessor(StressDataListenerFactory(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { stress, stressValues ->
                    onStart?.invoke()
                    stress?.let(persistence::saveStress)
                    stressValues?.let { persistence.saveValues(LoggingType.STRESS, it) }
                }
            ))
        }

        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_ZERO_CROSSING)) {
            addProcessor(ZeroCrossingDataLogger(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { zc, zcValues ->
                    onStart?.invoke()
                    zc?.let(persistence::saveZeroCrossing)
                    zcValues?.let { persistence.saveValues(LoggingType.ZERO_CROSSING, it) }
                }
            ))
        }

        // Actigraphy value lists are stored under LoggingType.ACTIGRAPHY_1.
        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_ACTIGRAPHY)) {
            addProcessor(ActigraphyListenerProvider(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { act, actLevelValues ->
                    onStart?.invoke()
                    act?.let(persistence::saveActigraphy)
                    actLevelValues?.let { persistence.saveValues(LoggingType.ACTIGRAPHY_1, it) }
                }
            ))
        }

        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_ACCELEROMETER)) {
            addProcessor(AccelerometerListenerFactory(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { acc, accValues ->
                    onStart?.invoke()
                    acc?.let(persistence::saveAccelerometer)
                    accValues?.let { persistence.saveValues(LoggingType.ACCELEROMETER, it) }
                }
            ))
        }

        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_GYROSCOPE)) {
            addProcessor(GyroscopeDataSyncTask(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { gyr, gyrValues ->
                    onStart?.invoke()
                    gyr?.let(persistence::saveGyroscope)
                    gyrValues?.let { persistence.saveValues(LoggingType.GYROSCOPE, it) }
                }
            ))
        }

        // Enhanced BBI has its own license feature and storage type, so it can be enabled
        // independently of the plain BBI processor above.
        if (licenseCheck(LicenseProto.LoggingFeature.LOGGING_ENHANCED_BBI)) {
            addProcessor(BbiListenerFactory(
                deviceIdentifier = deviceIdentifier,
                keepFiles = keepFiles,
                batchSize = batchSize,
                persister = { bbi, bbiValues ->
                    onStart?.invoke()
                    bbi?.let(persistence::saveEnhancedBbi)
                    bbiValues?.let { persistence.saveValues(LoggingType.ENHANCED_BBI, it) }
                }
            ))
        }
    }

    /**
     * Runs the whole pass over the files held by fileCapabilities. It loops attemptCount times,
     * and each pass reads pendingResult; a null value skips that pass entirely, with no progress
     * report and no handleResult call. With attemptCount of zero the loop body never runs and only
     * finish has an effect.
     */
    override fun createProcessor(
        fileCapabilities: ResultCallback6,
        progress: (Int) -> Unit
    ): SessionCallback {
        // Called before the loop so that the processors match the current license state for this
        // run.
        finish()
        val totalFiles = fileCapabilities.attemptCount
        for (n in 0 until totalFiles) {
            val fileId = fileCapabilities.pendingResult ?: continue
            // Maps the file position into the 50–100 progress range. For totalFiles = 10 and n =
            // 3, 3/10 * 50 = 15, which gives 65; n = 0 gives 50 and n = 9 gives 95. The 1f factor
            // forces float division, so the ratio is not truncated to zero.
            val percentage = 50 + (1f * n / totalFiles * 50).roundToInt()
            progress(percentage)
            LoggerProvider.logSink?.invoke("[$deviceIdentifier] Starting to process file: " +
                    "name=${fileId.getName()}, key=${fileId.startTimestamp}")
            // processFile returns the error raised while processing, or null when the file went
            // through cleanly.
            val error = processFile(fileId)
            if (error != null) {
                LoggerProvider.logSink?.invoke("[$deviceIdentifier] Finished processing file with error: " +
                        "name=${fileId.getName()}, key=${fileId.startTimestamp}, error=$error")
                LOG.error(
                    "Caught error in processing data file startTimestamp=${fileId.startTimestamp}, storing file as error file",
                    error
                )
                // A failing file is handed to handleError first and then, like every file that
                // reached processing, to handleResult.
                fileCapabilities.handleError(fileId, error)
            }
            fileCapabilities.handleResult(fileId)
        }
        // The returned object carries no data; parsed records reach storage only through the
        // persister lambdas.
        return NoOpResult()
    }

    /**
     * Empty SessionCallback used only as the return value of createProcessor.
     */
    private class NoOpResult : SessionCallback

    override fun bindProcessor(
        mesgBroadcaster: FitDispatcher,
        processor: BufferedDataWriter<*, *>
    ) {
        LOG.debug("Registering processor")
        // startProcessing subscribes the processor to the dispatcher, so messages broadcast
        // afterwards reach it.
        processor.startProcessing(mesgBroadcaster)
    }

}
