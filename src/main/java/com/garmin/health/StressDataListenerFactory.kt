package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedStressData
import org.slf4j.Logger

/**
 * Factory for [StressDataListener]s.
 */
internal class StressDataListenerFactory (
    private val mMacAddress: String,
    private val onlyProduceRawData: Boolean = false,
    bufferSize: Int,
    persist: (records: List<LoggedStressData>, recordValues: List<ContentValues>) -> Throwable
) :
    BaseDataProcessor<LoggedStressData, StressDataListener>(persist, bufferSize) {

    override val logger: Logger
        get() = Companion.logger

    override fun createListener(): StressDataListener {
        // A new listener is built on each call, carrying the device address and the raw-data-only
        // setting.
        logger.debug("Constructing new listener for address=$mMacAddress, onlyProduceRawData=$onlyProduceRawData")
        return StressDataListener(mMacAddress, onlyProduceRawData)
    }

    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: StressDataListener) {
        mesgBroadcaster.addListener(listener)
    }

    companion object {
        /**
         * One logger is shared by all instances through the companion object.
         */
        val logger: Logger = LoggerProvider.getLogger("pl0")
    }
}
