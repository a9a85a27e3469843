/*
 * Opens a USB mass-storage device and mounts its FAT volume. open checks permission, then opens
 * the device, claims the interface, wraps the two endpoints in a SCSI block device and parses the
 * volume from it. The lateinit connection and filesystem exist only after open succeeds, so
 * calling close or reading them earlier throws.
 */
package com.garmin.health

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import java.io.IOException

class UsbFatStorage(
    private val usbManager: UsbManager,
    private val usbDevice: UsbDevice,
    private val msInterface: UsbInterface,
    private val inEndpoint: UsbEndpoint,
    private val outEndpoint: UsbEndpoint
) {
    lateinit var fatFilesystem: FatVolume
    lateinit var usbDeviceConnection: UsbDeviceConnection
    private var ioAdapter: FileDataAccess? = null

    private fun mountFilesystem() {
        val deviceConnection = usbManager.openDevice(usbDevice)
        usbDeviceConnection = deviceConnection
        // Passing true asks Android to detach any kernel driver bound to the interface. A failed
        // claim stops mounting before any SCSI I/O is attempted.
        if (!usbDeviceConnection.claimInterface(msInterface, true)) {
            throw IOException("Error claiming device interface...")
        }
        val adapter = ScsiBlockDeviceAdapter(
            ScsiBlockDevice(usbDeviceConnection, msInterface, inEndpoint, outEndpoint)
        )
        ioAdapter = adapter
        fatFilesystem = FatVolume.parse(adapter)
    }

    fun open() {
        if (!usbManager.hasPermission(usbDevice)) {
            throw IllegalStateException("Could not access USB Device, check pemrissions.")
        }
        mountFilesystem()
    }

    fun close() {
        // Only the connection is closed; the interface is not released here.
        usbDeviceConnection.close()
    }
}
