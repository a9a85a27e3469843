package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedRespirationData
import org.slf4j.Logger

class RespirationListener(
    private val macAddress: String,
    private val onlyProduceRawData: Boolean = false,
    maxBufferSize: Int,
    persist: (List<LoggedRespirationData>, List<ContentValues>) -> Throwable?
) : BufferedDataWriter<LoggedRespirationData, RespirationDataListener>(persist, maxBufferSize) {

    /**
     * Every instance shares the one companion logger.
     */
    override fun getLogger() = LOG

    override fun registerListener(mesgBroadcaster: MessageBroadcaster, listener: RespirationDataListener) {
        mesgBroadcaster.addListener(listener)
    }

    override fun createListener(): RespirationDataListener {
        // Each call builds a fresh listener with the same address and raw-data flag.
        getLogger().debug("Constructing new listener for address=$macAddress, onlyProduceRawData=$onlyProduceRawData")
        return RespirationDataListener(macAddress, onlyProduceRawData)
    }

    companion object {
        private val LOG: Logger = LoggerProvider.getLogger("fl0")

        fun getRespirationLogger(): Logger = LOG
    }
}
