package com.garmin.health

import android.bluetooth.BluetoothDevice

/**
 * Interface used to provide information about a compatible BLE device.
 */
interface BluetoothDeviceInfo {
    /**
     * The Friendly Name from the bluetooth peripheral device.
     */
    val friendlyName: String

    /**
     * Returns the 4 character name of the bluetooth peripheral device.
     *
     * @return The 4 character name of the bluetooth peripheral device.
     */
    fun getModelTypeName(): String?

    /**
     * The BluetoothDevice object.
     */
    val bluetoothDevice: BluetoothDevice?

    /**
     * The MAC address of the bluetooth peripheral device.
     */
    val macAddress: String

    /**
     * The Unit ID read from the bluetooth peripheral device.
     */
    val unitId: Long?

    /**
     * The Product Number read from the bluetooth peripheral device.
     */
    val productNumber: String?

    /**
     * The RSSI from the last received advertising packet from the remote device, or null if this object does
     * not represent information from a device that is in range.
     */
    val rssi: Int?
}
