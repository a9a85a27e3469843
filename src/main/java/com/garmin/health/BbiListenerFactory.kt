package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedEnhancedBBIData
import org.slf4j.Logger

/**
 * Creates one EnhancedBbiWriter per device address. The buffered persistence is handled by
 * BufferedDataWriter.
 */
internal class BbiListenerFactory(
    private val macAddress: String,
    private val onlyProduceRawData: Boolean = false,
    bufferSize: Int,
    persist: (List<LoggedEnhancedBBIData>, List<ContentValues>) -> Throwable,
) : BufferedDataWriter<LoggedEnhancedBBIData, EnhancedBbiWriter>(persist, bufferSize) {

    companion object {
        val LOGGER = LoggerProvider.getLogger(BbiListenerFactory::class.java.simpleName)
    }

    override val logger: Logger get() = LOGGER
    override fun createObject(): EnhancedBbiWriter {
        logger.debug("Constructing new listener for address=$macAddress, onlyProduceRawData=$onlyProduceRawData")
        return EnhancedBbiWriter(macAddress, onlyProduceRawData)
    }

    /**
     * Once registered, the listener receives every message that this broadcaster dispatches.
     */
    override fun startProcessing(mesgBroadcaster: MessageBroadcaster, listener: EnhancedBbiWriter) {
        mesgBroadcaster.addListener(listener)
    }
}
