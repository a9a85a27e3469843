/*
 * Setup step that hands the pending packet's first element, which may be null, to host callbacks
 * under a timeout. isAllowed admits the step only when helper.callbacks is set. run additionally
 * requires state.device and does nothing if callbacks are null at run time.
 */
package com.garmin.health

import kotlinx.coroutines.withTimeout

class ServerRegistrationState(
    connectionId: String,
) : DeviceSessionHandler(connectionId) {
    companion object {
        const val DEFAULT_TIMEOUT_SECONDS = 60L * 3L
    }

    override val deviceName: String
        get() = "SERVER_REGISTRATION"

    override fun isAllowed(
        state: ConnectionState2,
        helper: DeviceSetupManager,
    ): Boolean {
        return helper.callbacks != null
    }

    override suspend fun run(
        state: ConnectionState2,
        helper: DeviceSetupManager,
        onProgress: (Long, Long) -> Unit,
    ) {
        val device = state.device

        if (device == null) {
            throw IllegalStateException("DeviceInfo not populated")
        }

        try {
            helper.callbacks?.let { callbacks ->
                val timeoutSeconds =
                    if (callbacks.timeout <= 0) {
                        DEFAULT_TIMEOUT_SECONDS
                    } else {
                        callbacks.timeout
                    }

                withTimeout(timeoutSeconds * 1000) {
                    callbacks.sendBytes(device, state.pendingPacket?.first)
                }
            }
        } catch (ex: Throwable) {
            // Catches every Throwable, including the timeout cancellation. If the message equals
            // its cause's message, the cause is rethrown; otherwise the exception itself is
            // rethrown.
            val cause = ex.cause
            if (cause != null && ex.message == cause.message) {
                throw cause
            } else {
                throw ex
            }
        }
    }
}
