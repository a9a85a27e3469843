package com.garmin.health

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

/**
 * An operation that calls a device's factory reset command and waits for the device to reconnect.
 *
 * @property productId The `String` value for the product id.
 * @property factoryResetEventCallback The callback that decides whether the factory reset is performed.
 * @property waitForReconnect The callback used to wait for a reconnect event after the factory reset.
 */
internal class FactoryResetOperation(
    connectionId: String,
    private val productId: String?,
    private val deviceDefinitions: DefinitionProvider,
    private val factoryResetEventCallback: AsyncAction,
    private val waitForReconnect: ((() -> Unit) -> Deferred<Boolean>)
) : DeviceSessionHandler(connectionId) {

    companion object {
        val LOG = GarminLogger.forClass(FactoryResetOperation::class.java)
        const val FACTORY_RESET_TYPE = "FACTORY_RESET"
    }

    /**
     * A callback invoked once the device has reconnected.
     *
     * @property connectionController The controller used to start the new connection.
     * @property state The current connection state
     */
    internal class FactoryResetCallback(
        private val connectionController: ConnectionController,
        private val state: ConnectionState2
    ) : () -> Unit {
        /**
         * Starts a new one-time connection for the state's connection id.
         */
        private fun reportState() {
            connectionController.startOneTimeConnection(state.connectionId)
        }

        override fun invoke() {
            reportState()
        }
    }

    override val deviceName: String
        get() = FACTORY_RESET_TYPE

    override fun isAllowed(
        state: ConnectionState2,
        helper: DeviceSetupManager
    ): Boolean {
        // Get all relevant product ids (vivosmart and vivofit) irrespective of the device that is connected
        return vivosmartProductIds.union(vivofitProductIds).contains(productId?.toIntOrNull() ?: Int.MIN_VALUE)
    }

    override suspend fun run(
        state: ConnectionState2,
        helper: DeviceSetupManager,
        reportStatus: (Long, Long) -> Unit
    ) {
        // isReady() is tri-state: true runs the reset, null means no decision yet so the callback
        // is executed to obtain one, and false skips the reset entirely.
        when (factoryResetEventCallback.isReady()) {
            true -> performFactoryReset(state, helper, reportStatus)
            null -> factoryResetEventCallback.execute()
            false -> return
        }
    }

    private suspend fun performFactoryReset(
        state: ConnectionState2,
        helper: DeviceSetupManager,
        reportStatus: (Long, Long) -> Unit
    ) {
        val device = helper.deviceDelegate

        // Failures in the reset stages are only logged so the reconnect wait and PAIR_START below
        // still run.
        runCatching {
            device.connectAtStage(state.connectionId, SystemEvent.FACTORY_RESET)

            // Vivofit devices additionally get a sync fail stage after a short delay
            if(vivofitProductIds.contains(productId?.toIntOrNull())) {
                delay(1.seconds)
                device.connectAtStage(state.connectionId, SystemEvent.SYNC_FAIL)
            }
        }.onFailure { e ->
            LOG.debug("Caught an error processing the factory reset operation, continuing anyway -- ${e.message}")
        }

        // Suspends until the deferred completes; FactoryResetCallback is what starts the one-time
        // connection once the device reappears.
        waitForReconnect(FactoryResetCallback(device, state)).await()

        // Pairing restarts only after the reconnect wait returns, whatever Boolean it yields.
        device.connectAtStage(state.connectionId, SystemEvent.PAIR_START)
    }


    /**
     * Models without a descriptor contribute nothing, so an empty list here makes isAllowed false
     * for every vivosmart id.
     */
    private val vivosmartProductIds = DeviceModel.VIVOSMART_FAMILY.flatMap { model -> deviceDefinitions.getDefinition(model)?.productNumbers?.toMutableList().orEmpty() }

    private val vivofitProductIds = DeviceModel.VIVOFIT_FAMILY.flatMap { model -> deviceDefinitions.getDefinition(model)?.productNumbers?.toMutableList().orEmpty() }
}
