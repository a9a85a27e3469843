/*
 * Extensions that read a BTC MAC address from DiscoveredDevice instances and report bonding,
 * treating a missing Bluetooth device as unbonded.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice
import com.garmin.device.discovery.DiscoveredDevice

fun BluetoothDeviceInfo.getBtcMacAddress(): String? {
    // Null for any BluetoothDeviceInfo that is not a DiscoveredDevice.
    return (this as? DiscoveredDevice)?.btcMacAddress
}

fun BluetoothDeviceInfo.isBonded(): Boolean {
    return try {
        bluetoothDevice!!.bondState == BluetoothDevice.BOND_BONDED
    } catch (e: NullPointerException) {
        // no Bluetooth device available
        false
    }
}
