/*
 * Callback contract for Bluetooth device updates; removal defaults to no-op.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice

interface BluetoothDeviceListener {
    fun onDeviceUpdated(device: BluetoothDevice, callback: DeviceCallback)
    fun onDeviceRemoved(macAddress: String){}
}
