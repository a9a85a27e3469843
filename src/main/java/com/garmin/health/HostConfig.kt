/*
 * Defines what a host supplies per device: sessions, services, pending requests and supported
 * command ids. publicKey, updateGuidStatus and findConnection have defaults (null, no-op, null),
 * so implementers override them only when needed.
 */
package com.garmin.health

import com.garmin.proto.generated.GDICore

interface HostConfig {
    val appVersion: Int

    val friendlyName: String

    val publicKey: ByteArray?
        get() = null

    fun findSession(connectionId: String): DataStore

    fun getDeviceServices(deviceInfo: DeviceInfo): List<ExtensionMessageParser>

    fun updateGuidStatus(
        deviceInfo: DeviceInfo,
        guidStatus: GDICore.FeatureCapabilitiesResponse.GuidStatus,
        handler: GuidOverwriteHandler,
    ) {}

    fun getPendingRequests(deviceInfo: DeviceInfo): List<SensorRegistry>

    fun findConnection(connectionId: String): GfdiLogger? {
        return null
    }

    fun getSupportedCommands(deviceInfo: DeviceInfo): Set<Int>
}
