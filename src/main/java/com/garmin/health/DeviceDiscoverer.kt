/*
 * Extends DeviceScanner with a start call and an isScanning query on the running discovery.
 */
package com.garmin.health

import com.garmin.device.discovery.DeviceScanner

interface DeviceDiscoverer : DeviceScanner {
    /**
     * Ends the running discovery and stops its scan, as both implementations do; isScanning
     * reports whether discovery is running.
     */
    fun start()

    fun isScanning(): Boolean
}
