/*
 * Final session step that records a device with the app. run first tries to make sure the device
 * is bonded at the OS level, then hands the device info and connection handle to the app delegate,
 * and then passes on any pending packet. Bluetooth problems in the bonding step are logged and
 * never stop the save. Failures while writing the packet are logged too, but a missing device info
 * stops the run.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

class SaveToAppAction(connectionId: String) : DeviceSessionHandler(connectionId) {
    override val deviceName: String
        get() = "SAVE_TO_APP"

    override suspend fun run(state: ConnectionState2, setupManager: DeviceSetupManager, progressCallback: (Long, Long) -> Unit) {
        // error() throws IllegalStateException, so nothing is saved when the state has no device
        // info.
        val deviceInfo = state.device ?: error("DeviceInfo not populated")
        // The device info's name is what gets matched against adapter addresses in the bonding
        // step.
        val address = deviceInfo.name
        saveDeviceToLocalDatabase(address, setupManager)
        setupManager.appDelegate.saveDevice(deviceInfo, state.connectionHandle)
        // Every Throwable from the packet write is logged and dropped, so a failed write never
        // undoes or fails the save that already happened.
        try {
            state.pendingPacket?.let { (bytes, uuid) ->
                if (uuid == null) {
                    logger.warn("Device Xml Id isn't available")
                    // A packet without a UUID is skipped rather than written.
                    return@let
                }
                setupManager.appDelegate.write(deviceInfo, Pair(bytes, uuid))
            }
        } catch (e: Throwable) {
            logger.warn("Device Xml could not be saved", e)
        }
    }

    /**
     * Starts OS bonding only when the adapter exists, no bonded device has this address, the
     * connection state has no device for connectionId, the remote device has bond state NONE and
     * it is GATT-connected. Any Exception, such as a security or invalid-address error, is logged
     * and ends the attempt.
     */
    private fun saveDeviceToLocalDatabase(address: String, setupManager: DeviceSetupManager) {
        val appDelegate = setupManager.appDelegate
        val context = appDelegate.context

        try {
            val service = context.getSystemService(Context.BLUETOOTH_SERVICE)
            val bluetoothAdapter = (service as? BluetoothManager)?.adapter

            if (bluetoothAdapter == null) {
                logger.warn("Unable to get BT adapter")
                return
            }

            val bondedDevices = bluetoothAdapter.bondedDevices

            val isBonded = bondedDevices.any { it.address == address }

            if (isBonded) {
                return
            }

            val device = setupManager.deviceDelegate.connectionState?.getDevice(connectionId)

            if (device == null) {
                logger.warn(".saveDeviceToLocalDatabase() no OS bond or Garmin Auth")
                val remoteDevice = bluetoothAdapter.getRemoteDevice(address)
                // Bonding is tried only from a clean, live state: a device already bonding or
                // bonded, or not GATT-connected, is left alone.
                if (remoteDevice.bondState != BluetoothDevice.BOND_NONE
                    ||
                    (service as BluetoothManager).getConnectionState(remoteDevice, BluetoothGatt.GATT) !=
                    BluetoothProfile.STATE_CONNECTED
                ) {
                    logger.warn("Device not currently able to add system bonding.")
                    return
                }
                remoteDevice.createBond()
            }
        } catch (e: Exception) {
            logger.warn(".saveDeviceToLocalDatabase() device authentication missing", e)
        }
    }
}
