/*
 * Adapts respiration data to a generic writer base class, which receives the persister and the
 * batch size. createListener builds a listener bound to the device identifier and the keepFiles
 * flag, and registerListeners attaches a listener to a FIT dispatcher.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedRespirationData
import org.slf4j.Logger

class RespirationListener(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (List<LoggedRespirationData>?, List<ContentValues>?) -> Throwable?
) : BufferedDataWriter<LoggedRespirationData, RespirationDataListener>(persister, batchSize) {

    override val logger: Logger
        get() = LOG

    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: RespirationDataListener) {
        mesgBroadcaster.addListener(listener)
    }

    override fun createListener(): RespirationDataListener {
        // The log labels keepFiles as onlyProduceRawData.
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        return RespirationDataListener(deviceIdentifier, keepFiles)
    }

    companion object {
        private val LOG: Logger = LoggerProvider.getLogger("fl0")

        /**
         * Gives outside callers the same logger that instances return from the logger property.
         */
        fun getRespirationLogger(): Logger = LOG
    }
}
