/*
 * Feeds one LE scan result through DiscoveryScanner and checks the DiscoveredDevice it reports:
 * address, advertised name, product number and RSSI. onScanResult2 registers a callback with the
 * shadow LE scanner. The test then calls that callback directly, and a latch waits for the
 * TransferCallback to receive the device.
 */
package com.garmin.health

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.garmin.device.discovery.DiscoveredDevice
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoveryScannerTest {

    @Test
    fun scanResultFromLeScannerBecomesDiscoveredDevice() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val found = ArrayList<BluetoothDeviceInfo>()
        // The result may reach the callback off the test thread, so the test waits on a latch of
        // one, for at most 5 seconds.
        val latch = CountDownLatch(1)
        DiscoveryScanner().onScanResult2(DiscoveryCriteria(), object : TransferCallback {
            override fun onResult(result: BluetoothDeviceInfo) {
                found.add(result)
                latch.countDown()
            }
        })

        // Advertisement: flags, complete local name "Watch", manufacturer 0x0087 data 0x0C 0x1F
        val record = ScanRecord.parseFromBytes(byteArrayOf(
            2, 0x01, 0x06,
            6, 0x09, 'W'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'c'.code.toByte(), 'h'.code.toByte(),
            5, 0xFF.toByte(), 0x87.toByte(), 0x00, 0x0C, 0x1F))
        val device = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01")
        // single() also fails the test unless onScanResult2 registered exactly one scan callback.
        val callback = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        callback.onScanResult(1, ScanResult(device, record, -60, 0L))

        assertTrue(latch.await(5, TimeUnit.SECONDS))
        // The cast throws unless the reported BluetoothDeviceInfo is a DiscoveredDevice.
        val discovered = found.single() as DiscoveredDevice
        assertEquals("AA:BB:CC:DD:EE:01", discovered.macAddress)
        assertEquals("Watch", discovered.friendlyName)
        // The expected value is the two manufacturer data bytes read high byte first: (0x0C shl 8)
        // or 0x1F = 3072 + 31 = 3103, compared as the string "3103".
        assertEquals((0x0C shl 8 or 0x1F).toString(), discovered.productNumber)
        // The RSSI is carried over unchanged from the ScanResult.
        assertEquals(-60, discovered.rssi)
    }
}
