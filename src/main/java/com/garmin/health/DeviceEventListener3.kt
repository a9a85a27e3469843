/*
 * Device lifecycle callbacks with empty defaults, so implementers override only what they need.
 */
package com.garmin.health

interface DeviceEventListener3: DeviceSyncHandler {
    fun onDeviceConnected(device: DeviceInfo) {}
    fun onDeviceDisconnected(device: DeviceInfo) {}
    fun onDeviceReady(device: DeviceInfo) {}
    fun onDeviceRemoved2(device: DeviceInfo) {}
}
