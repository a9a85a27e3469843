/*
 * Routes a Bluetooth device to a DeviceCallback by its transport type. An LE device gets a
 * ResolveCallback registered with the pairer under its address, and any other type is answered at
 * once with only its address. ResolveCallback then maps the pairer's cancel, profile and result
 * events onto that same DeviceCallback.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.device.discovery.DiscoveredDevice

/** Resolves a bluetooth device, looking up the device profile of BLE devices. */
class BluetoothDeviceConnector internal constructor(
    private val connectionManager: BluetoothPairer
) : BluetoothDeviceListener {

    /** Resolve the provided device. */
    override fun onDeviceUpdated(btDevice: BluetoothDevice, callback: DeviceCallback) {
        val deviceType = btDevice.type

        when (deviceType) {
            // Only DEVICE_TYPE_LE takes the profile path; classic, dual-mode and unknown types
            // fall to the else branch.
            BluetoothDevice.DEVICE_TYPE_LE -> connectionManager.registerHandler(
                btDevice.address,
                ResolveCallback(
                    callback,
                    btDevice
                )
            )
            else -> callback.handleResponse(btDevice.address)
        }
    }

    internal class ResolveCallback(
        private val callback: DeviceCallback,
        private val btDevice: BluetoothDevice,
    ) : ProfileCallback2 {
        override fun onCancel() {
            callback.handleResponse(btDevice.address)
        }

        override fun onDeviceProfile(profile: DeviceProfile?) {
            // A null profile gives a null device, so handleMessage is still called, with null.
            val device = profile?.let {
                DiscoveredDevice(
                    friendlyName = profile.deviceName,
                    macAddress = profile.macAddress,
                    productNumber = profile.productNumber.toString(),
                    device = btDevice,
                    unitId = profile.unitId
                )
            }
            callback.handleMessage(device)
        }

        override fun onResult(errorType: ConnectionErrorType?) {
            // The safe call passes null, not the text "null", when there is no error type.
            callback.handleResult(btDevice.address, errorType?.toString())
        }
    }
}
