/*
 * Sends the setup completion events from the connection options one after another through the
 * device delegate. When openChannel returns a channel that is not running, HANDSHAKE_COMPLETE is
 * first swapped ahead of PAIR_COMPLETE. Each failing event gets one more try while getDeviceInfo
 * still returns a device.
 */
package com.garmin.health

/**
 * Sends the configured completion events, retrying a failed event once while the device is
 * still known.
 */
internal open class SyncEventProcessor(connectionId: String) : DeviceSessionHandler(connectionId) {
    override suspend fun run(
        state: ConnectionState2,
        helper: DeviceSetupManager,
        onProgress: (progressPercent: Long, totalPercent: Long) -> Unit
    ) {
        var events = state.options.setupCompleteEvents

        val deviceSettings: TransferConnection? = helper.deviceDelegate.deviceSettings
        // A null settings object or a null channel skips the reorder and leads to the ordering
        // check.
        val channel: SyncService2? = deviceSettings?.openChannel(connectionId)

        // Reorder the events when a channel for this connection exists but is not running
        if (channel != null && !channel.isRunning()) {
            events = reorderEvents(events, state.device)
        } else if (events.indexOf(SystemEvent.HANDSHAKE_COMPLETE) <
            events.indexOf(SystemEvent.PAIR_COMPLETE)
        ) {
            logger.warn(
                "HANDSHAKE_COMPLETE recommended before PAIR_COMPLETE for Sync 2"
            )
        }
        for (event in events) {
            try {
                // Events go out strictly in list order, and a failure stops the loop unless the
                // retry below succeeds.
                helper.deviceDelegate.connectAtStage(connectionId, event)
            } catch (e: Throwable) {
                val deviceInfo = helper.deviceDelegate.getDeviceInfo(connectionId)
                // Retry once if the device is still known, otherwise rethrow
                if (deviceInfo != null) {
                    logger.warn("Auto retry failed event $event: ${e.message}")
                    // This second call is not caught, so a second failure ends run with that
                    // exception.
                    helper.deviceDelegate.connectAtStage(connectionId, event)
                } else {
                    throw e
                }
            }
        }
    }

    override fun isAllowed(state: ConnectionState2, helper: DeviceSetupManager): Boolean {
        // The step is skipped when there are no completion events to send.
        return state.options.setupCompleteEvents.isNotEmpty()
    }

    override val deviceName: String
        get() = "COMPLETION_EVENTS"

    /**
     * Swap the options so that HANDSHAKE_COMPLETE is before PAIR_COMPLETE
     */
    protected open fun reorderEvents(completionModes: List<SystemEvent>,
                                deviceInfo: DeviceInfo?): List<SystemEvent> {
        val hs = SystemEvent.HANDSHAKE_COMPLETE
        val pc = SystemEvent.PAIR_COMPLETE

        var hsIndex = completionModes.indexOf(hs)
        var pcIndex = completionModes.indexOf(pc)

        // Only the two positions are swapped: [PAIR_COMPLETE, X, HANDSHAKE_COMPLETE] gives indices
        // 2 and 0 and becomes [HANDSHAKE_COMPLETE, X, PAIR_COMPLETE]; when either is absent or
        // already in order, the same list is returned.
        val newSystemEvents = if (hsIndex >= 0 && pcIndex >= 0 && hsIndex > pcIndex) {
            val modes = completionModes.toMutableList()
            modes[hsIndex] = pc
            modes[pcIndex] = hs
            modes
        } else {
            completionModes
        }
        return newSystemEvents
    }
}
