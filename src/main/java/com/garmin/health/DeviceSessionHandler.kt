package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class DeviceSessionHandler(protected val connectionId: String) {

    /**
     * Lazy, so the abstract deviceName is not read while the subclass is still being constructed.
     */
    protected val logger: Logger by lazy {
        LoggerFactory.getLogger(
            DeviceSetupManager.buildTag(
                deviceName, connectionId
            )
        )
    }

    /**
     * Returns true if the handler should be able to run in the given state.
     */
    open fun isAllowed(
        state: ConnectionState2,
        helper: DeviceSetupManager,
    ): Boolean = true

    /**
     * A device name, used together with the connection id to name the logger.
     */
    abstract val deviceName: String

    /**
     * Progress is reported as two Long values; the default callback discards them.
     */
    abstract suspend fun run(
        connectionState: ConnectionState2,
        setupManager: DeviceSetupManager,
        progressCallback: (Long, Long) -> Unit = { _, _ -> }
    )
}
