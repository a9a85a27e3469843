package com.garmin.health

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate

open class DeviceConnectionService : ConnectionController {

    /**
     * Created lazily on first access and then reused for the life of this service.
     */
    protected val connectionState by lazy { DevicePairingKeyProvider() }

    final override val deviceSettings: TransferConnection get() = CoreTransferHelper.getInstance()

    /**
     * Does nothing when no StageHandler is registered for this connection.
     */
    override suspend fun connectAtStage(connectionId: String, stage: CompletionMode) {
        registry.getProtocol(connectionId, StageHandler::class.java)?.handleStage(stage)
    }

    override suspend fun onDeviceInfo(deviceInfo: DeviceInfo) {
        val sdm = registry.getProtocol(deviceInfo.name, SetDeviceSettingsManager::class.java)
        // A session starts only when both a settings manager is registered and options exist;
        // subclasses can return null here to skip it.
        val sessionOptions = createSessionOptions(deviceInfo)
        if (sdm != null && sessionOptions != null) {
            startSession(sdm, sessionOptions)
        }
    }

    open suspend fun startSession(sdm: SetDeviceSettingsManager, sopts: SessionOptions) {
        // Reconnect and disconnect checks are always turned off for sessions started here.
        sdm.sendDeviceSettings(
            syncTime = sopts.syncTime,
            deviceSettingsRequest = sopts.deviceSettingsRequest,
            subProtocolRequest = sopts.subProtocolRequest,
            reconnectOnFailure = false,
            enableDisconnectCheck = false,
        )
    }

    open fun createSessionOptions(device: DeviceInfo): SessionOptions? {
        return SessionOptions()
    }

    final override fun getDeviceInfo(connectionId: String): DeviceInfo? {
        return registry.getProfile(connectionId)
    }

    override fun disconnect(connectionId: String) {
        connectionManager.disconnect(connectionId)
    }

    override fun registerListener(callback: DeviceEventListener) {
        connectionManager.addCallback(callback)
    }

    override fun unregisterListener(callback: DeviceEventListener) {
        connectionManager.removeCallback(callback)
    }

    override fun connectionState(): DeviceRegistry2? {
        return connectionState
    }

    /**
     * Key parts are passed as null when no bonding keys are given.
     */
    override fun startOneTimeConnection(connectionId: String, pair: Boolean, gp: BondingKeys?) {
        connectionManager.blePair(
            BluetoothDeviceCandidate(
                connectionId,
                gp?.ltkAlias,
                gp?.edivAlias,
                gp?.randAlias,
                true
            ),
            pair
        )
    }

    override fun startPersistentConnection(connectionId: String, gp: BondingKeys?) {
        connectionManager.connect(
            BluetoothDeviceCandidate(
                connectionId,
                gp?.ltkAlias,
                gp?.edivAlias,
                gp?.randAlias,
                true
            )
        )
    }

    /**
     * @return connection manager implementation for pairing
     */
    protected open val connectionManager: BluetoothPairer
        get() = DeviceManager2.requireInstance().connectionManager

    /**
     * @return device registry implementation for managing device session
     */
    protected open val registry: DeviceProfileRepository
        get() = DeviceManager2.requireInstance().registry

}
