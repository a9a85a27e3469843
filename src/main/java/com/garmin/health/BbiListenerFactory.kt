/*
 * Supplies a buffered writer for LoggedEnhancedBBIData records: the base class gets the persister
 * and batch size, and asks this class for a new listener bound to one device and for how to attach
 * it to a FitDispatcher.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedEnhancedBBIData
import org.slf4j.Logger

internal class BbiListenerFactory(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (List<LoggedEnhancedBBIData>?, List<ContentValues>?) -> Throwable?,
) : BufferedDataWriter<LoggedEnhancedBBIData, EnhancedBbiWriter>(persister, batchSize) {

    companion object {
        val LOGGER = LoggerProvider.getLogger(BbiListenerFactory::class.java.simpleName)
    }

    /**
     * Returns the companion logger, so every instance logs under the same class-name tag.
     */
    override val logger: Logger get() = LOGGER
    override fun createListener(): EnhancedBbiWriter {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        return EnhancedBbiWriter(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: EnhancedBbiWriter) {
        mesgBroadcaster.addListener(listener)
    }
}
