package com.garmin.health

/**
 * Interface for handling configuration queries that require DeviceInfo
 */
interface FeatureCapabilityHandler : HostConfig {
    /**
     * Both queries take the device because the answer depends on that device, not only on host
     * configuration.
     */
    fun isGuidSupported(deviceInfo: com.garmin.health.DeviceInfo): Boolean
    fun isFeatureSupported(deviceInfo: com.garmin.health.DeviceInfo): Boolean
}
