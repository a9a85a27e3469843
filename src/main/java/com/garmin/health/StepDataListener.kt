/*
 * Supplies BufferedDataWriter with step processors for one device. createListener builds a
 * StepLogProcessor from deviceIdentifier and keepFiles, and registerListeners attaches it to a
 * FitDispatcher. batchSize and persister are only passed on to the base class constructor.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedStepData
import org.slf4j.Logger

/**
 * Produces step data for a single device through StepLogProcessor listeners
 */
class StepDataListener(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (List<LoggedStepData>?, List<ContentValues>?) -> Throwable?,
) : BufferedDataWriter<LoggedStepData, StepLogProcessor>(persister, batchSize) {

    companion object {

        val LOG: Logger = LoggerProvider.getLogger("nl0")
    }

    override val logger: Logger
        get() = LOG

    override fun createListener(): StepLogProcessor {

        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        // keepFiles goes into the argument position that the log message above calls
        // onlyProduceRawData.
        return StepLogProcessor(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: StepLogProcessor) {
        mesgBroadcaster.addListener(listener)
    }
}
