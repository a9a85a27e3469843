/*
 * Supplies BufferedDataWriter with an Spo2MessageHandler bound to one device identifier and
 * attaches that handler to a FitDispatcher. The persister and batchSize go straight to the base
 * class. Each createListener call builds a fresh handler that carries the keepFiles flag.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedSpo2Data
import org.slf4j.Logger

internal class Spo2ListenerProvider(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (List<LoggedSpo2Data>?, List<ContentValues>?) -> Throwable?,
) : BufferedDataWriter<LoggedSpo2Data, Spo2MessageHandler>(persister, batchSize) {
    /**
     * Every instance reports through the one shared companion logger rather than a per-device
     * logger.
     */
    override val logger: Logger get() = LOGGER
    override fun createListener(): Spo2MessageHandler {
        // One handler is built per call; keepFiles is passed straight through.
        logger.debug("Constructing new listener for address=${deviceIdentifier}, onlyProduceRawData=$keepFiles")
        return Spo2MessageHandler(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(
        mesgBroadcaster: FitDispatcher,
        listener: Spo2MessageHandler,
    ) {
        mesgBroadcaster.addListener(listener)
    }

    companion object {
        /**
         * Resolved once, when the companion is first loaded, so a logger factory installed on
         * LoggerProvider after that point does not affect this logger.
         */
        val LOGGER: Logger = LoggerProvider.getLogger("kl0")
    }
}
