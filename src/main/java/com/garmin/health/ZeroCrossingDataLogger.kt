/*
 * Buffers LoggedZeroCrossingData through BufferedDataWriter, which gets the persister and
 * batchSize. This subclass supplies the logger, builds a ZeroCrossingListener for the device
 * identifier and adds it to a FitDispatcher.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedZeroCrossingData
import org.slf4j.Logger

class ZeroCrossingDataLogger(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister:  (List<LoggedZeroCrossingData>?, List<ContentValues>?) -> Throwable?
  ) : BufferedDataWriter<LoggedZeroCrossingData, ZeroCrossingListener>(persister, batchSize) {

    /**
     * Every instance returns the one companion logger, tagged with the class's simple name.
     */
    override val logger: Logger get() = Companion.logger

    companion object {
        private val logger = LoggerProvider.getLogger(ZeroCrossingDataLogger::class.java.simpleName)

        fun getLogger(): Logger { return logger }
    }

    override fun createListener(): ZeroCrossingListener {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        // keepFiles is passed unchanged as the listener's second argument.
        return ZeroCrossingListener(deviceIdentifier, keepFiles)
    }

    /**
     * The listener receives the zero crossing messages from the broadcaster.
     */
    override fun registerListeners(
        mesgBroadcaster: FitDispatcher,
        listener: ZeroCrossingListener
    ) {
        mesgBroadcaster.addListener(listener)
    }
}
