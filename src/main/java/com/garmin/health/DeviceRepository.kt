package com.garmin.health

import android.content.Context
import java.util.concurrent.ExecutionException

interface DeviceRepository : DataChannel2 {
    val store: AuthEnvironment

    val context: Context

    suspend fun saveDevice(
        deviceInfo: DeviceInfo,
        auth: GarminAuth? = null,
    )

    /**
     * Bonding is refused for legacy-model addresses or blacklisted devices; otherwise allowed.
     */
    suspend fun isBondingAllowed(address: String): Boolean {
        if (SetupBondUtil.isLegacyBondingModel(address)) {
            return false
        } else if (SetupBondUtil.isBlacklistedDevice()) {
            return false
        }

        return true
    }

    /**
     * Implementations decide blocking per device address.
     */
    fun isBlocked(address: String): Boolean

    /**
     * Suspends until a device with the given [connectionId] is connected.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    suspend fun waitForConnection(
        connectionId: String,
        timeout: Long?,
    )

    /**
     * A null address leaves the decision to the implementation.
     */
    suspend fun shouldAppInitiateBond(address: String? = null): Boolean
}
