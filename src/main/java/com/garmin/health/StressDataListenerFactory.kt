/*
 * Supplies BufferedDataWriter with a new StressDataProcessor on each createListener call, built
 * from the device identifier and keepFiles flag, and adds it as a listener on the given
 * FitDispatcher; the batch size and persister pass unchanged to the base class.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedStressData
import org.slf4j.Logger

/**
 * Factory for [StressDataProcessor]s.
 */
internal class StressDataListenerFactory (
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (records: List<LoggedStressData>?, recordValues: List<ContentValues>?) -> Throwable?
) :
    BufferedDataWriter<LoggedStressData, StressDataProcessor>(persister, batchSize) {

    /**
     * Points the base class's logging at the one companion logger that every instance shares.
     */
    override val logger: Logger
        get() = Companion.logger

    override fun createListener(): StressDataProcessor {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        return StressDataProcessor(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: StressDataProcessor) {
        mesgBroadcaster.addListener(listener)
    }

    companion object {
        val logger: Logger = LoggerProvider.getLogger("pl0")
    }
}
