/*
 * Implementers supply device lookup, listener registration, disconnect, the two connection starts
 * and connectAtStage. The interface fills in the rest: no connection state, the shared
 * CoreTransferHelper instance as device settings, a no-op onDeviceInfo, and two connect helpers
 * that only pick a stage. Unless told otherwise, a one-time connection pairs and uses no auth,
 * while a persistent one takes only an optional auth. The suspending connect calls may throw
 * SessionException.
 */
package com.garmin.health

/**
 * The ConnectionController is an interface with all methods
 * for connecting to devices.
 */
interface ConnectionController {

    /**
     * Get a connection state object. Default returns no connection state.
     *
     * @return a DeviceRegistry2 object
     */
    val connectionState: DeviceRegistry2?
        get() = null

    /**
     * Get a device info object.
     *
     * @param address hardware address of remote device
     *
     * @see DeviceInfo
     * @return a DeviceInfo object associated with the address provided.
     */
    fun getDeviceInfo(address: String): DeviceInfo?

    /**
     * Register a DeviceEventListener interface to this controller
     * @param listener listener to add
     */
    fun registerListener(listener: DeviceEventListener)

    /**
     * Unregister a DeviceEventListener interface from this controller
     * @param listener listener to remove
     */
    fun unregisterListener(listener: DeviceEventListener)

    /**
     * @return a TransferConnection
     */
    val deviceSettings: TransferConnection
        get() = CoreTransferHelper.getInstance()

    /**
     * Disconnect from device with provided address
     * @param address to disconnect from
     */
    fun disconnect(address: String)

    /**
     * Starts a one-time connection.
     * See [startPersistentConnection] for the persistent version of this method.
     */
    fun startOneTimeConnection(connectionId: String, pair: Boolean = true, auth: GarminAuth? = null)

    /**
     * Starts a persistent connection.
     */
    fun startPersistentConnection(connectionId: String, auth: GarminAuth? = null)

    /**
     * Kotlin Method for connecting to device with address.
     * @param address to connect to
     * @param stage stage after which to suspend
     */
    @Throws(SessionException::class)
    suspend fun connectAtStage(address: String, stage: SystemEvent)

    /**
     * Kotlin Method for connecting to device with address, completing after the handshake.
     * @param address to connect to
     */
    @Throws(SessionException::class)
    suspend fun connectWithHandshake(address: String) {
        // Returns once the connection reaches HANDSHAKE_COMPLETE, or throws whatever
        // connectAtStage throws.
        connectAtStage(address, SystemEvent.HANDSHAKE_COMPLETE)
    }

    /**
     * Kotlin Method for connecting to device with address, completing after pairing.
     * @param address to connect to
     */
    @Throws(SessionException::class)
    suspend fun connectWithPairing(address: String) {
        // Takes the same path as connectWithHandshake but waits for PAIR_COMPLETE instead.
        connectAtStage(address, SystemEvent.PAIR_COMPLETE)
    }

    /**
     * Called with device information for a device. Default does nothing.
     * @param deviceInfo
     */
    suspend fun onDeviceInfo(deviceInfo: DeviceInfo) {}
}
