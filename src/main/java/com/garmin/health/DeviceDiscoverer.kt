package com.garmin.health

import com.garmin.device.discovery.DeviceScanner

interface DeviceDiscoverer : DeviceScanner {
    /**
     * Begins device discovery; isScanning reports whether discovery is running.
     */
    fun start()

    fun isScanning(): Boolean
}
