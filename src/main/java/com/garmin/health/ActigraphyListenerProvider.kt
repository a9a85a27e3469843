package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedActigraphyData
import org.slf4j.Logger

/**
 * Creates an [ActigraphyDataListener] for the device with the given mac address.
 *
 * @property deviceIdentifier mac address of the device to listen to for actigraphy data messages.
 * @property keepFiles passed on to every listener that is created.
 * @param batchSize buffer size handed to the [BufferedDataWriter].
 * @param persister A callback providing a batch that should be persisted to storage.
 */
public class ActigraphyListenerProvider(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (batch: List<LoggedActigraphyData>?, legacyBatch: List<ContentValues>?) -> Throwable?,
) : BufferedDataWriter<LoggedActigraphyData, ActigraphyDataListener>(persister, batchSize) {

    public companion object {
        public val logger: Logger = LoggerProvider.getLogger(ActigraphyListenerProvider::class.java.simpleName)
    }

    /**
     * Exposes the shared companion logger to the base writer, so every instance logs under the
     * class name.
     */
    override val logger: Logger
        get() = Companion.logger

    /**
     * Each call builds a new listener bound to this provider's mac address.
     */
    override fun createListener(): ActigraphyDataListener {
        logger.debug("Constructing new listener for address=$deviceIdentifier, onlyProduceRawData=$keepFiles")
        return ActigraphyDataListener(deviceIdentifier, keepFiles)
    }

    /**
     * Hooks the listener into the broadcaster so it receives decoded messages.
     */
    override fun registerListeners(mesgBroadcaster: FitDispatcher, listener: ActigraphyDataListener) {
        mesgBroadcaster.addListener(listener)
    }
}
