package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedHeartRateData
import org.slf4j.Logger

class HeartRateLogTask(
    private val deviceIdentifier: String,
    private val onlyProduceRawData: Boolean = false,
     capacity: Int,
    dataInsert: (dataList: List<LoggedHeartRateData?>, cursors: List<ContentValues?>) -> Throwable?,
) : BufferedDataWriter<LoggedHeartRateData, HeartRateLogger>(dataInsert, capacity) {
    /**
     * All instances share the single class-level logger.
     */
    override val logger: Logger
        get() = HeartRateLogTask.LOGGER

    /**
     * Each call builds a fresh logger bound to this device and raw-data setting.
     */
    override fun createObject(): HeartRateLogger {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$onlyProduceRawData")

        return HeartRateLogger(deviceIdentifier, onlyProduceRawData)
    }

    override fun registerListeners(
        mesgBroadcaster: MessageBroadcaster,
        listener: HeartRateLogger,
    ) {
        // The logger is registered under both roles, so it receives messages and events from the
        // same broadcaster.
        mesgBroadcaster.register(listener as MesgListener)
        mesgBroadcaster.register(listener as EventCallback)
    }

    companion object {
         val LOGGER: Logger = LoggerProvider.getLogger<HeartRateLogTask>()
    }
}
