/*
 * Writes heart-rate data logged by one device in batches through BufferedDataWriter, which takes
 * the persister and the batch size. It builds a HeartRateLogger from the device identifier and the
 * keepFiles flag. It registers that one object with the dispatcher twice, once as a heart-rate
 * message listener and once as an event callback.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedHeartRateData
import org.slf4j.Logger

internal class HeartRateLogTask(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (dataList: List<LoggedHeartRateData>?, cursors: List<ContentValues>?) -> Throwable?,
) : BufferedDataWriter<LoggedHeartRateData, HeartRateLogger>(persister, batchSize) {
    override val logger: Logger
        get() = HeartRateLogTask.LOGGER

    override fun createListener(): HeartRateLogger {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")

        return HeartRateLogger(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(
        mesgBroadcaster: FitDispatcher,
        listener: HeartRateLogger,
    ) {
        // Each cast registers the same listener under a different interface.
        mesgBroadcaster.addListener(listener as HeartRateMessageListener)
        mesgBroadcaster.addListener(listener as EventCallback)
    }

    companion object {
         val LOGGER: Logger = LoggerProvider.getLogger(HeartRateLogTask::class.java.simpleName)
    }
}
