package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedStepData
import org.slf4j.Logger

/**
 * Produces step data for a single device through StepLogProcessor listeners
 */
class StepDataListener(
    private val deviceIdentifier: String,
    private val onlyProduceRawData: Boolean = false,
    bufferSize: Int,
    dataInsert: (List<LoggedStepData>, List<ContentValues>) -> Throwable?,
) : BaseDataProcessor<LoggedStepData, StepLogProcessor>(dataInsert, bufferSize) {

    /**
     * Logger shared by all instances of this class.
     */
    companion object {

        val LOG: Logger = LoggerProvider.getLogger("nl0")
    }

    override val logger: Logger
        get() = LOG

    /**
     * Builds one new listener per call, bound to this device and raw-only mode.
     */
    override fun createListener(): StepLogProcessor {

        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$onlyProduceRawData")
        return StepLogProcessor(deviceIdentifier, onlyProduceRawData)
    }

    /**
     * The listener receives messages only after being added to the broadcaster.
     */
    override fun registerListener(mesgBroadcaster: FitDispatcher, listener: StepLogProcessor) {
        mesgBroadcaster.addListener(listener)
    }
}
