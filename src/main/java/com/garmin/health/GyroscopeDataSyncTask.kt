/*
 * Buffers logged gyroscope data for one device and hands it in batches of batchSize to the
 * persister, through the shared BufferedDataWriter flow. createListener builds a
 * GyroscopeLogWriter for the device, and registerListeners attaches that writer to the
 * FitDispatcher.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedGyroscopeData
import org.slf4j.Logger

internal class GyroscopeDataSyncTask(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (List<LoggedGyroscopeData>?, List<ContentValues>?) -> Throwable?
) : BufferedDataWriter<LoggedGyroscopeData, GyroscopeLogWriter>(persister, batchSize) {
    companion object {
        val logger = LoggerProvider.getLogger("tk0")
    }

    override val logger: Logger
        get() = Companion.logger

    override fun createListener(): GyroscopeLogWriter {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        return GyroscopeLogWriter(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: GyroscopeLogWriter) {
        mesgBroadcaster.addListener(listener)
    }
}
