/*
 * Session step that asks the connected device to switch to the GYM alternate mode and logs whether
 * the device confirmed it. run first calls connectAtStage with SYNC_COMPLETE, then sends one
 * AlternateModeRequest through the MessageClient and checks the reply; isAllowed returns true for
 * every state.
 */
package com.garmin.health

import com.garmin.proto.generated.GDISimpleSetup.AlternateMode
import com.garmin.proto.generated.GDISimpleSetup.AlternateModeRequest
import com.garmin.proto.generated.GDISimpleSetup.AlternateModeResponse
import java.util.concurrent.TimeUnit

class SimpleSetupTask(
    connectionId: String,
    private val protobufManager: MessageClient
): DeviceSessionHandler(connectionId) {
    companion object {
        const val TAG = "SIMPLE_SETUP"
        private val logger = GarminLogger.forClass(SimpleSetupTask::class.java)
    }
    override fun isAllowed(state: ConnectionState2, helper: DeviceSetupManager): Boolean = true

    override val deviceName: String get() = TAG

    override suspend fun run(
        state: ConnectionState2,
        helper: DeviceSetupManager,
        function: (Long, Long) -> Unit
    ) {
        val deviceController = helper.deviceDelegate
        // Called before the request is sent.
        deviceController.connectAtStage(connectionId, SystemEvent.SYNC_COMPLETE)

        val requestBuilder = AlternateModeRequest.newBuilder()
        requestBuilder.requestedMode = AlternateMode.GYM

        try {
            (protobufManager.sendRequest(
                connectionId,
                state.device?.unitId,
                requestBuilder,
                5,
                TimeUnit.SECONDS) as AlternateModeResponse)
                .takeIf { it.hasCurrentMode() && it.currentMode == AlternateMode.GYM }
                ?.apply {
                    logger.debug("Setting Gym Mode Successful!")
                    // Non-local return from run, so the failure log below is skipped.
                    return
                }

            logger.error("Setting Gym Mode Failed!... Response said no...")
        } catch (e: Throwable) {
            logger.error("Setting Gym Mode Failed!... with error:", e)
        }
    }
}
