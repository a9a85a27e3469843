package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedZeroCrossingData
import org.slf4j.Logger

class ZeroCrossingDataLogger(
    private val mMacAddress: String,
    private val onlyProduceRawData: Boolean = false,
    maxBufferSize: Int,
    persist:  (List<LoggedZeroCrossingData>, List<ContentValues>) -> Throwable?
  ) : BaseDataProcessor<LoggedZeroCrossingData, ZeroCrossingListener>(persist, maxBufferSize) {

    /**
     * Routes the base class's logger to the shared companion logger, so all instances log under
     * one class-named tag.
     */
    override val logger: Logger get() = Companion.logger

    companion object {
        private val logger = LoggerProvider.getLogger(ZeroCrossingDataLogger::class.java.simpleName)

        fun getLogger(): Logger { return logger }
    }

    /**
     * Each call builds a fresh listener bound to this MAC address and the raw-data flag.
     */
    override fun createListener(): ZeroCrossingListener {
        logger.debug("Constructing new listener for address=$mMacAddress, onlyProduceRawData=$onlyProduceRawData")
        return ZeroCrossingListener(mMacAddress, onlyProduceRawData)
    }

    /**
     * The listener receives both monitoring-finished and device-state-change messages from the
     * broadcaster.
     */
    override fun registerListeners(
        mesgBroadcaster: MessageBroadcaster,
        listener: ZeroCrossingListener
    ) {
        mesgBroadcaster.addMonitoringFinishedListener(listener)
        mesgBroadcaster.addDeviceStateChangeListener(listener)
    }
}
