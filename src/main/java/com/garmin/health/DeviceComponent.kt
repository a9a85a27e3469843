/*
 * Base class for handlers that pass device connect and disconnect events to the transfer manager
 * registered under the device's name. Devices without file sync support are skipped. Most
 * DeviceConfig properties delegate to DeviceConfig.Defaults. fallback exposes session, and
 * deviceInfo exposes config. config must be assigned before deviceInfo is read, or the read
 * throws. Subclasses provide createHandler.
 */
package com.garmin.health

/**
 * Helper for handling device connect and disconnect events.
 */
internal abstract class DeviceComponent(protected val instance: CoreTransferHelper) :
    DeviceConfig {
    /**
     * Reading deviceInfo throws IllegalAccessException while this is still null.
     */
    var config: FileTransferManager? = null
    var session: BackgroundTransferNotification? = null

    override val store: Clock
        get() = DeviceConfig.Defaults.defaultStore(this)

    override val isSupported: Boolean
        get() = DeviceConfig.Defaults.defaultSupported(this)

    override val fallback: BackgroundTransferNotification?
        get() = session

    override val timeoutMillis: Long
        get() = DeviceConfig.Defaults.defaultTimeoutMillis(this)

    override val limit: Int
        get() = DeviceConfig.Defaults.defaultLimit(this)

    abstract fun createHandler(
        deviceInfo: DeviceInfo,
        manager: CoreTransferManager,
        connectionCallbacks: ConnectionCallbacks? = null
    ): DeviceConnection3

    /**
     * Incoming connect event.
     *
     * @param device The device related to this event.
     */
    open fun connectDevice(device: DeviceInfo) {
        if (!device.supportsFileSync) return
        // The manager is looked up by device name; if none is registered, onDeviceConnected is not
        // called.
        val manager: CoreTransferManager? = instance.getTransferManager(device.getName())
        manager?.onDeviceConnected()
    }

    /**
     * Incoming disconnect event.
     *
     * @param device The device related to this event.
     */
    open fun disconnectDevice(device: DeviceInfo) {
        if (!device.supportsFileSync) return
        val manager: CoreTransferManager? = instance.getTransferManager(device.getName())
        manager?.onDeviceDisconnected()
    }

    /**
     * Fails fast instead of returning null, so every caller must run after config has been set.
     */
    override val deviceInfo: FileTransferManager
        get() = config ?: throw IllegalAccessException("Attempted to access config without initialize call")

    companion object {
        const val TAG = "CFT#"
    }
}
