package com.garmin.health

import com.garmin.device.realtime.RealTimeDataType
import com.garmin.device.realtime.listeners.RealTimeDataListener
import com.garmin.health.bluetooth.PairingFailedException
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.guava.await

/**
 * Manages device pairing, real-time data and retrieval of logged data.
 *
 * The most recently created instance is returned by [deviceManager].
 */
open class DeviceManager internal constructor(deviceDelegate: DeviceManager5, dataDelegate: CustomLogUploader) : AbstractDeviceManager(deviceDelegate, dataDelegate) {

    /**
     * This override takes its value from the constructor parameter, so subclasses and the
     * companion see the same delegate the base class was built with.
     */
    override val deviceDelegate: DeviceManager5 = deviceDelegate

    /**
     * This override takes its value from the constructor parameter, in the same way as
     * deviceDelegate.
     */
    override val dataDelegate: CustomLogUploader = dataDelegate

    /**
     * Every construction replaces the shared instance, so deviceManager always returns the most
     * recently created manager. This runs after the overridden delegates are initialized.
     */
    init {
        instance = this
    }

    companion object {

        /**
         * Not synchronized or volatile. Concurrent construction and reads on different threads
         * have no visibility guarantee here.
         */
        private var instance: DeviceManager? = null

        /**
         * Returns the singleton [DeviceManager] for use in pairing and device management.
         *
         * @return [DeviceManager]
         * @throws IllegalStateException if no [DeviceManager] has been created yet
         */
        @JvmStatic
        fun getDeviceManager(): DeviceManager {
                // Fails fast before any manager exists, rather than returning null to callers.
                if (instance == null) {
                    throw IllegalStateException("GarminHealth.initialize() must be called before retrieving the DeviceManager")
                }
                // The null case threw above. A separate read is still performed, so this relies on
                // instance not being cleared in between.
                return instance!!
            }

        /**
         * Asynchronously pair to the device.
         *
         * @param device the [ScannedDevice] to pair.
         * @param pairingCallback callback for pairing progress.
         * @return asynchronous future for callback of newly paired [Device].
         */
        @JvmStatic
        fun asyncPair(
            device: ScannedDevice,
            pairingCallback: PairingCallback,
        ): ListenableFuture<Device> {
            // Goes through the current singleton, so it pairs with whichever manager was created
            // last.
            return getDeviceManager().deviceDelegate.pair2(device, pairingCallback)
        }
    }

    /** Pair a device. Device pairing is required before any other actions such as data retrieval and above listeners. */
    @Throws(PairingFailedException::class)
    open suspend fun pair(scannedDevice: ScannedDevice, callback: PairingCallback): Device {
        // Suspends until the delegate's future completes. A failed future is rethrown from await,
        // which is how a pairing failure reaches the caller.
        return deviceDelegate.pair2(scannedDevice, callback).await()
    }

    /** Add a real-time data listener. */
    open fun addRealTimeDataListener(listener: RealTimeDataListener, dataTypes: Set<RealTimeDataType>) {
        // The listener receives only the given data types. Enabling the stream per device is done
        // separately with enableRealTimeData.
        deviceDelegate.subscribeRealTimeData(listener, dataTypes)
    }

    /** Enable real-time updates so that they can be delivered to [RealTimeDataListener]. */
    open fun enableRealTimeData(macAddress: String, dataTypes: Set<RealTimeDataType>) {
        // Data is delivered to listeners registered with addRealTimeDataListener for these types.
        deviceDelegate.subscribeRealTimeDataByAddress(macAddress, dataTypes)
    }

    /** Disable real-time updates. */
    open fun disableRealTimeData(macAddress: String, dataTypes: Set<RealTimeDataType>) {
        deviceDelegate.unsubscribeRealTimeDataByAddress(macAddress, dataTypes)
    }

    /** Remove a real-time data listener. */
    open fun removeRealTimeDataListener(listener: RealTimeDataListener, dataTypes: Set<RealTimeDataType>) {
        deviceDelegate.unsubscribeRealTimeData(listener, dataTypes)
    }
}
