package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedAccelerometerData
import org.slf4j.Logger

/**
 * Builds one AccelerometerDataRecorder per address and registers it with a FitDispatcher;
 * buffering and persistence of records are left to BaseDataProcessor.
 */
internal class AccelerometerListenerFactory(
    private val macAddress: String,
    private val onlyProduceRawData: Boolean = false,
    bufferSize: Int,
    persist: (List<LoggedAccelerometerData>, List<ContentValues>) -> Throwable?
) : BaseDataProcessor<LoggedAccelerometerData, AccelerometerDataRecorder>(
    persist,
    bufferSize
) {
    companion object {
        val LOG: Logger = LoggerProvider.getLogger(AccelerometerListenerFactory::class.java.simpleName)
    }

    override fun getLogger(): Logger {
        return LOG
    }

    override fun createListener(): AccelerometerDataRecorder {
        getLogger().debug(
            "Constructing new listener for address=$macAddress, " +
                    "onlyProduceRawData=$onlyProduceRawData"
        )
        return AccelerometerDataRecorder(macAddress, onlyProduceRawData)
    }

    override fun registerListeners(
        mesgBroadcaster: FitDispatcher,
        listener: AccelerometerDataRecorder
    ) {
        // The same recorder is registered twice, once through each listener interface, so it
        // receives both accelerometer and general messages.
        mesgBroadcaster.addListener(listener as AccelerometerMessageListener)
        mesgBroadcaster.addListener(listener as MessageListener)
    }


}
