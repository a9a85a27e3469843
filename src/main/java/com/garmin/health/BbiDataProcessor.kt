package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedBBIData

/**
 * Processes logged BBI data per device; when onlyProduceRawData is set, the listener it builds is
 * told to emit only raw data.
 */
internal class BbiDataProcessor(
    private val mMacAddress: String,
    private val onlyProduceRawData: Boolean = false,
    bufferSize: Int,
    dataInsert: (List<LoggedBBIData>, List<ContentValues>?) -> Throwable?
) : BaseDataProcessor<LoggedBBIData, BbiListener>(dataInsert, bufferSize) {
    companion object {
        val LOGGER = EventBus.getLogger(BbiDataProcessor::class.java.simpleName)
    }

    override val logger = LOGGER

    /**
     * A new listener is built for each call, carrying this device's MAC address and the raw-only
     * flag.
     */
    override fun createListener(): BbiListener {
        logger.debug("Constructing new listener for address=$mMacAddress, onlyProduceRawData=$onlyProduceRawData")
        return BbiListener(mMacAddress, onlyProduceRawData)
    }

    override fun registerListeners(
        mesgBroadcaster: FitDispatcher,
        listener: BbiListener
    ) = mesgBroadcaster.register(listener)
}
