/*
 * Connection used for pairing: it supplies the BleConnectStrategy base with the operations to run
 * for one device, each built around the connection id.
 */
package com.garmin.health

import kotlinx.coroutines.CompletableDeferred

/**
 * Connection for Pairing Operations
 */
internal class PairingConnection(
    connectionId: String,
    fallbackName: String?,
    listener: StringFetcher?,
    setupOptions: SetupOptions
) : BleConnectStrategy(connectionId, setupOptions, fallbackName, listener) {
    private var pendingResult: CompletableDeferred<Any>? = null
    private var pendingConnected: CompletableDeferred<Boolean>? = null

    companion object {
        private const val SETUP_TIMEOUT_SEC = 30
        private const val TEARDOWN_TIMEOUT_SEC = 35
    }

    private fun resetDeferreds() {
        pendingResult = pendingConnected?.let {
            it.cancel()
            CompletableDeferred()
        }
        pendingConnected?.cancel()
        pendingConnected = null
    }

    /**
     * Builds new operation instances on each call, in a fixed order from connectivity through
     * pairing, settings transfer and saving to sync event processing.
     */
    override fun createOperations(): List<DeviceSessionHandler> {
        return listOf(
            ConnectivityOperation(connectionId, fallbackName, context),
            PairingOperation(connectionId),
            SettingsTransferOperation(connectionId),
            SaveToAppAction(connectionId),
            SyncEventProcessor(connectionId)
        )
    }
}
