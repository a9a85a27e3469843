/*
 * A setup step that is always allowed and, when run, asks the device delegate to connect at two
 * stages in order: foreground entry, then handshake complete.
 */
package com.garmin.health

internal class IndexAttentionStep(connectionId: String) : DeviceSessionHandler(connectionId) {
    companion object {
        const val STEP_NAME = "INDEX_ATTENTION_STEP"
        private val logger = GarminLogger.forClass(IndexAttentionStep::class.java)
    }

    override fun isAllowed(state: ConnectionState2, helper: DeviceSetupManager): Boolean {
        return true
    }

    override val deviceName: String get() = STEP_NAME

    override suspend fun run(
        state: ConnectionState2,
        helper: DeviceSetupManager,
        function: (Long, Long) -> Unit,
    ) {
        // The progress callback is never invoked, and both stage calls use this step's
        // connectionId.
        helper.deviceDelegate.connectAtStage(connectionId, SystemEvent.HOST_DID_ENTER_FOREGROUND)
        helper.deviceDelegate.connectAtStage(connectionId, SystemEvent.HANDSHAKE_COMPLETE)
    }
}
