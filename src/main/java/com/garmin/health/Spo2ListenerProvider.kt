package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedSpo2Data
import org.slf4j.Logger

internal class Spo2ListenerProvider(
    private val macAddress: String,
    private val onlyRawData: Boolean = false,
    bufferSize: Int,
    persist: (List<LoggedSpo2Data>, List<ContentValues>) -> Throwable?,
) : BufferedDataWriter<LoggedSpo2Data, Spo2MessageHandler>(persist, bufferSize) {
    /**
     * Hands the shared class logger to the base writer.
     */
    override fun getLogger(): Logger = LOGGER
    override fun createListener(): Spo2MessageHandler {
        // One handler is built per call; onlyRawData is passed straight through.
        getLogger().debug("Constructing new listener for address=${macAddress}, onlyProduceRawData=$onlyRawData")
        return Spo2MessageHandler(macAddress, onlyRawData)
    }

    override fun registerListeners(
        mesgBroadcaster: MessageBroadcaster,
        listener: Spo2MessageHandler,
    ) {
        mesgBroadcaster.addListener(listener)
    }

    companion object {
        /**
         * Fetched through LoggerProvider once when the class loads, so a factory set later does
         * not affect it.
         */
        val LOGGER: Logger = LoggerProvider.getLogger("kl0")
    }
}
