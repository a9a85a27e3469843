/*
 * Carries out device connection control by handing pairing and connection calls to
 * connectionManager and session lookups to registry. Both are fetched from
 * DeviceManager2.requireInstance() on every access, and subclasses may override them. When device
 * info arrives, a SetDeviceSettingsManager registered under the device name receives settings
 * built by createSessionOptions and sent through startSession.
 */
package com.garmin.health

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate

open class DeviceConnectionService : ConnectionController {

    /**
     * Created once, on first access.
     */
    override val connectionState: DeviceRegistry2? by lazy { DevicePairingKeyProvider() }

    /**
     * Calls getInstance on every access instead of keeping the result.
     */
    final override val deviceSettings: TransferConnection get() = CoreTransferHelper.getInstance()

    override suspend fun connectAtStage(connectionId: String, stage: SystemEvent) {
        // Does nothing when the registry holds no SystemEventSender for this id.
        registry.get(connectionId, SystemEventSender::class.java)?.sendSystemEvent(stage)
    }

    override suspend fun onDeviceInfo(deviceInfo: DeviceInfo) {
        // The registry is looked up by the device name, not by a connection id.
        val sdm = registry.get(deviceInfo.name, SetDeviceSettingsManager::class.java)
        val sessionOptions = createSessionOptions(deviceInfo)
        // A subclass can skip the session by returning null from createSessionOptions.
        if (sdm != null && sessionOptions != null) {
            startSession(sdm, sessionOptions)
        }
    }

    open suspend fun startSession(sdm: SetDeviceSettingsManager, sopts: SessionOptions) {
        // LiveTrack is always turned off for sessions started here.
        sdm.sendDeviceSettings(
            autoUpload = sopts.autoUpload,
            weatherConditions = sopts.weatherConditions,
            weatherAlerts = sopts.weatherAlerts,
            liveTrackEnabled = false,
            liveTrackAutoStartEnabled = false,
        )
    }

    open fun createSessionOptions(device: DeviceInfo): SessionOptions? {
        return SessionOptions()
    }

    final override fun getDeviceInfo(connectionId: String): DeviceInfo? {
        return registry.getProfile(connectionId)
    }

    override fun disconnect(connectionId: String) {
        connectionManager.unpair(connectionId)
    }

    override fun registerListener(callback: DeviceEventListener) {
        connectionManager.addCallback(callback)
    }

    override fun unregisterListener(callback: DeviceEventListener) {
        connectionManager.removeCallback(callback)
    }

    /**
     * A null auth passes null for all three key fields. The pair flag is forwarded to blePair, and
     * its last argument is always null.
     */
    override fun startOneTimeConnection(connectionId: String, pair: Boolean, auth: GarminAuth?) {
        connectionManager.blePair(
            BluetoothDeviceCandidate(
                connectionId,
                auth?.ltk,
                auth?.ediv,
                auth?.rand,
                true
            ),
            pair,
            null
        )
    }

    /**
     * Same candidate as a one-time connection, but it goes to connect and has no pair flag.
     */
    override fun startPersistentConnection(connectionId: String, auth: GarminAuth?) {
        connectionManager.connect(
            BluetoothDeviceCandidate(
                connectionId,
                auth?.ltk,
                auth?.ediv,
                auth?.rand,
                true
            )
        )
    }

    /**
     * @return connection manager implementation for pairing
     */
    protected open val connectionManager: BluetoothPairer
        get() = DeviceManager2.requireInstance().deviceManager

    /**
     * @return device registry implementation for managing device session
     */
    protected open val registry: DeviceProfileRepository
        get() = DeviceManager2.requireInstance().deviceRegistry

}
