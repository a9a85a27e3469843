package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedBBIData

/**
 * Processes logged BBI data per device; when keepFiles is set, the listener it builds is
 * told to emit only raw data.
 */
internal class BbiDataProcessor(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (List<LoggedBBIData>?, List<ContentValues>?) -> Throwable?
) : BufferedDataWriter<LoggedBBIData, BbiLogger>(persister, batchSize) {
    companion object {
        val LOGGER = LoggerProvider.getLogger(BbiDataProcessor::class.java.simpleName)
    }

    override val logger = LOGGER

    /**
     * A new listener is built for each call, carrying this device's MAC address and the raw-only
     * flag.
     */
    override fun createListener(): BbiLogger {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        return BbiLogger(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(
        mesgBroadcaster: FitDispatcher,
        listener: BbiLogger
    ) = mesgBroadcaster.addListener(listener)
}
