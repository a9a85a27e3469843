package com.garmin.health

import android.content.ContentValues

import com.garmin.health.customlog.LoggedWristStatusData

import org.slf4j.Logger

/**
 * Buffers wrist status records and hands them to persist in batches of up to bufferSize.
 */
class WristStatusRecorder(
    private val macAddress: String,
    private val onlyProduceRawData: Boolean,
    bufferSize: Int,
    persist: (items: List<LoggedWristStatusData>, value: List<ContentValues>) -> Throwable?
) : BufferedDataWriter<LoggedWristStatusData, WristStatusLogger>(
    persist = persist,
    bufferSize = bufferSize
) {

    companion object {
        @JvmStatic val classLogger: Logger = forClass("zl0")
    }

    override val logger: Logger
        get() = classLogger

    override fun createListener(): WristStatusLogger{
        // A fresh listener is built on each call, so state is not shared between runs.
        logger.debug("Constructing new listener for address=$macAddress, onlyProduceRawData=$onlyProduceRawData")
        return WristStatusLogger(macAddress, onlyProduceRawData)
    }

    override fun registerListeners(mesgBroadcaster: MessageBroadcaster, listener: WristStatusLogger) {
        mesgBroadcaster.addListener(listener)
    }
}
