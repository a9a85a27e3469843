/*
 * Converts Bluetooth scan results and database rows into ScannedBleDevice records and gates work
 * on runtime permissions. toScannedBleDevice builds a record from one discovered device,
 * readScannedDevices builds records from cursor rows, and withPermissions runs a closure only when
 * all given permissions are granted.
 */
package com.garmin.health

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.text.TextUtils
import com.garmin.device.discovery.DiscoveredDevice

internal val BluetoothDevice.isSupportedDevice: Boolean
    get() {
        // A null name counts as supported; only a name containing the given text is rejected.
        return !(name?.contains("v\u00edvofit") ?: false)
    }

internal fun BluetoothDeviceInfo.toScannedBleDevice(deviceDefinitionProvider: DefinitionProvider): ScannedBleDevice {
    // productNumber must be non-null or the !! throws; DiscoveredDevice-only fields fall back to
    // null, pairing mode true and serviceData 0 for other types.
    val model = deviceDefinitionProvider.findModel(productNumber!!, friendlyName)
    return ScannedBleDevice(
        macAddress,
        friendlyName,
        productNumber!!,
        model,
        bluetoothDevice?.bondState ?: BluetoothDevice.BOND_NONE,
        pin = (this as? DiscoveredDevice)?.passkey,
        deviceId = (this as? DiscoveredDevice)?.unitId,
        rssi = rssi,
        isInPairMode = (this as? DiscoveredDevice)?.isReadyToPair() ?: true,
        isGcmDevice = false,
        serviceData = if (this is DiscoveredDevice) this.serviceDataOptions else 0
    )
}

@SuppressLint("MissingPermission")
internal fun Cursor.readScannedDevices(deviceDefinitionProvider: DefinitionProvider): List<ScannedDevice> {

    val list = mutableListOf<ScannedDevice>()
    var unitId: Long? = null
    // Column indexes are fixed: 0 unit id, 2 product id, 6 product name, 7 MAC address.
    while (moveToNext()) {
        val macAddress = getString(7)
        val productName = getString(6)
        val productId = getString(2)
        try {
            // The unit id is read as a long first and, if that throws, parsed from its string
            // form.
            unitId = getLong(0)
        } catch (e: Exception) {
            try {
                unitId = getString(0).toLong()
            } catch (e: Exception) {
                //Ignore exception
            }
        }
        val device = try {
            DeviceManager.getDeviceManager().getDevice(macAddress)
        } catch (e: Exception) {
            //Ignore exception
            null
        }
        // A row is kept only when it has a MAC, the device manager does not already know it, and a
        // model is found; otherwise continue skips it.
        if (!TextUtils.isEmpty(macAddress) && device == null) {
            val model =
                deviceDefinitionProvider.findModel(productId, productName)
                    ?: continue
            val scannedDevice = ScannedBleDevice(
                macAddress,
                productName,
                productId,
                model,
                if (DeviceCompatibility.isSupportedManufacturer()) {
                    BluetoothDevice.BOND_BONDED
                } else {
                    BluetoothDevice.BOND_NONE
                },
                isGcmDevice = true,
                isInPairMode = true,
                serviceData = null,
                deviceId = unitId,
                pin = null,
                rssi = null
            )
            list.add(scannedDevice)
        }
    }
    close()
    return list
}

public fun <T> Context.withBluetoothConnect(closure: (Context) -> T): T? {
    return withPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT)){
        closure(this)
    }
}

public fun <T> Context.withPermissions(permissions:Array<String>, closure: (Context) -> T): T? {
    // Returns null without calling the closure as soon as any permission is not granted; an empty
    // array always runs it.
    permissions.forEach { permission ->
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return null
    }
    return closure(this)
}
