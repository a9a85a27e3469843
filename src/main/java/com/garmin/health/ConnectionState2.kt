/*
 * Carries mutable state for one setup connection; buildError captures its retry count at call
 * time.
 */
package com.garmin.health

import java.util.HashMap
import java.util.UUID

class ConnectionState2(
    val connectionId: String,
    val options: SetupOptions
) {
    var listener: ConnectivityOperation.ConnectivityAttempt? = null
    var connectionHandle: GarminAuth? = null
    var device: DeviceInfo? = null
    var retryCount = 0
    var pendingPacket: Pair<ByteArray?, UUID?>? = null
    val attributes: MutableMap<String, Any?> = HashMap()

    companion object {
        fun reset() {}
    }

    /**
     * A null id becomes "UNKNOWN", so buildError(null) with retryCount 2 yields ("UNKNOWN", 2).
     */
    fun buildError(id: String?) = SetupAttemptMetadata(id ?: "UNKNOWN", retryCount)
}
