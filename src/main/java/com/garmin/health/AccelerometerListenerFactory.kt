/*
 * Builds accelerometer recorders for one device and wires each into a FIT dispatcher. The base
 * writer batches and persists the recorded data, using the supplied batch size and persister.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedAccelerometerData
import org.slf4j.Logger

internal class AccelerometerListenerFactory(
    private val deviceIdentifier: String,
    private val keepFiles: Boolean = false,
    batchSize: Int,
    persister: (List<LoggedAccelerometerData>?, List<ContentValues>?) -> Throwable?
) : BufferedDataWriter<LoggedAccelerometerData, AccelerometerDataRecorder>(
    persister,
    batchSize
) {
    companion object {
        val LOG: Logger = LoggerProvider.getLogger(AccelerometerListenerFactory::class.java.simpleName)
    }

    override val logger: Logger
        get() = LOG

    override fun createListener(): AccelerometerDataRecorder {
        logger.debug(
            "Constructing new listener for address=$deviceIdentifier, " +
                    "onlyProduceRawData=$keepFiles"
        )
        return AccelerometerDataRecorder(deviceIdentifier, keepFiles)
    }

    override fun registerListeners(
        mesgBroadcaster: FitDispatcher,
        listener: AccelerometerDataRecorder
    ) {
        // The one recorder is added twice, cast to each listener interface, so the dispatcher
        // sends it both accelerometer and event messages.
        mesgBroadcaster.addListener(listener as AccelerometerMessageListener)
        mesgBroadcaster.addListener(listener as EventListener4)
    }


}
