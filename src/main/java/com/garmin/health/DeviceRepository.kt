package com.garmin.health

import android.content.Context
import java.util.concurrent.ExecutionException

interface DeviceRepository : DataChannel2 {
    val store: ServerEnvironment

    val context: Context

    suspend fun saveDevice(
        deviceInfo: DeviceInfo,
        auth: GarminAuth? = null,
    )

    /**
     * The app does not initiate a bond for legacy-bonding models or blacklisted devices; otherwise
     * it does.
     */
    suspend fun shouldAppInitiateBond(address: String? = null): Boolean {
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
     * Implementations decide whether the device at this address is allowed to bond.
     */
    suspend fun isBondingAllowed(address: String): Boolean
}
