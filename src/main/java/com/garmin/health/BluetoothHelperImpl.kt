/*
 * Tracks bonded and bondable Bluetooth devices for the device manager and owns a single bonding
 * broadcast receiver. Addresses passed to disconnect go into a rejected set that
 * getBluetoothDevice checks first, so a rejected address is never offered for system bonding
 * again; nothing here removes entries. Receiver replacement and release share one lock so
 * registerCallback and startScan cannot interleave.
 */
package com.garmin.health

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.garmin.device.sharing.management.bluetooth.BluetoothBondingBroadcastReceiver
import java.util.concurrent.CopyOnWriteArraySet
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class BluetoothHelperImpl(
        private val context: Context
) : BluetoothDeviceManager {

    private val logger: Logger by lazy { LoggerFactory.getLogger(DeviceManagerPaths.prefixName("BluetoothHelper")) }
    private var receiver: BluetoothBondingBroadcastReceiver? = null
    /**
     * Empty array used only as the monitor guarding receiver.
     */
    private val lock = byteArrayOf()
    private val rejectedAddresses = CopyOnWriteArraySet<String>()

    override fun disconnect(macAddress: String?) {
        synchronized(rejectedAddresses) {
            macAddress?.let { rejectedAddresses.add(it) }
        }
    }

    class BluetoothUnavailableException: Exception("BT is unavailable")

    /**
     * Throws when there is no adapter or it is off; otherwise returns a new set of bonded
     * addresses, empty when nothing is bonded.
     */
    @Throws(BluetoothUnavailableException::class)
    override fun getDeviceAddresses(): Collection<String> {
        val bondedPeripherals: MutableSet<String>

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            throw BluetoothUnavailableException()
        }

        val deviceList = bluetoothAdapter.bondedDevices
        bondedPeripherals = HashSet()
        for (device in deviceList) {
            bondedPeripherals.add(device.address)
        }

        return bondedPeripherals
    }

    override fun startScan() {
        synchronized(lock) {
            receiver?.unregister(context)
        }
    }

    /**
     * Unregisters any previous receiver before registering the new one, so at most one listener is
     * registered with the context at a time.
     */
    override fun registerCallback(bondingListener: ScanListener) {
        synchronized(lock) {
            receiver?.unregister(context)
            receiver = BluetoothBondingBroadcastReceiver(bondingListener)
            receiver?.register(context)
        }
    }

    override fun getBluetoothDevice(macAddress: String): BluetoothDevice? {
        synchronized(rejectedAddresses) {
            if (rejectedAddresses.contains(macAddress)) {
                logger.debug("device has already been rejected, do not try to create system bond")
                return null
            }
        }
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null) {
            val bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress)
            // Only unbonded devices are returned; a bonded or bonding device, a rejected address
            // or a missing adapter all yield null.
            if (bluetoothDevice.bondState == BluetoothDevice.BOND_NONE) {
                return bluetoothDevice
            }
        }
        return null
    }
}
