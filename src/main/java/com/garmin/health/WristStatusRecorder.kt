/*
 * Records wrist status log data by handing the persister lambda and batch size to
 * BufferedDataWriter. It supplies a shared logger, builds a WristStatusLogger for the device
 * address on request, and subscribes that listener to a FitDispatcher.
 */
package com.garmin.health

import android.content.ContentValues

import com.garmin.health.customlog.LoggedWristStatusData

import org.slf4j.Logger

internal class WristStatusRecorder(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean,
    batchSize: Int,
    persister: (items: List<LoggedWristStatusData>?, value: List<ContentValues>?) -> Throwable?
) : BufferedDataWriter<LoggedWristStatusData, WristStatusLogger>(
    dataInsert = persister,
    bufferSize = batchSize
) {

    companion object {
        @JvmStatic val classLogger: Logger = LoggerProvider.getLogger("zl0")
    }

    override val logger: Logger
        get() = classLogger

    override fun createListener(): WristStatusLogger{
        // keepFiles is passed on as the listener's second argument and logged as
        // onlyProduceRawData.
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        return WristStatusLogger(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: WristStatusLogger) {
        mesgBroadcaster.addListener(listener)
    }
}
