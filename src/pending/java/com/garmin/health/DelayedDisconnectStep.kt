/*
 * A setup step that schedules a disconnect of its connection three seconds after it runs, then a
 * second disconnect request one second later. It does not suspend its caller while waiting. It is
 * allowed in every state.
 */
package com.garmin.health

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This class disconnects the device 3 seconds after it reaches this step.
 */
internal class DelayedDisconnectStep(connectionId: String) :
    DeviceSessionHandler(connectionId = connectionId) {
    /**
     * A separate scope on the IO dispatcher, so the delayed disconnects keep running after run
     * returns.
     */
    private val scope = CoroutineScope(CoroutineName("DelayedDisconnectOperation") + Dispatchers.IO)

    override fun isAllowed(state: ConnectionState2, helper: DeviceSetupManager) = true

    override fun getDeviceName() = STEP_NAME

    override suspend fun run(
        deviceState: ConnectionState2,
        clientState: DeviceSetupManager,
        callback: (Long, Long) -> Unit
    ) {
        // schedule delayed disconnects in an independent coroutine scope
        scope.launch {
            // run has already returned by now, and the progress callback is never called.
            delay(TimeUnit.SECONDS.toMillis(3))
            clientState.deviceDelegate.disconnect(this@DelayedDisconnectStep.connectionId)

            //Try a second time to disconnect.
            delay(TimeUnit.SECONDS.toMillis(1))
            // This second attempt uses requestDisconnect instead of disconnect and comes four
            // seconds after run.
            clientState.deviceDelegate.requestDisconnect(this@DelayedDisconnectStep.connectionId)
        }
    }

    companion object {
        const val STEP_NAME = "DELAYED_DISCONNECT_STEP"
        private val LOGGER = Logger.forClass(DelayedDisconnectStep::class.java)
    }
}
