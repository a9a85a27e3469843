/*
 * Implementers give enablement, sync and realtime support; version defaults to 2, and source
 * defaults to the default clock of Clock.HOLDER.
 */
package com.garmin.health

interface DataSourceConfig {
    val isEnabled: Boolean

    val isActive: Boolean

    suspend fun sync(deviceInfo: DeviceInfo, b: Boolean)

    fun supportsRealtime(): Boolean

    /**
     * 2 unless an implementer says otherwise.
     */
    val version: Int
        get() = 2

    val source: Clock
        get() = Clock.HOLDER.getDefault()
}
