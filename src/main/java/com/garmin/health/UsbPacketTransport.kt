/*
 * Exchanges GarminIOPPacket messages with a USB device over one claimed interface. open finds a
 * bulk IN, bulk OUT and interrupt IN endpoint on interface 0, opens and claims the device, and
 * writes the start command. It fails unless bulk data then arrives. Every instance method is
 * synchronized, so sends and reads on one transport do not interleave; transact pairs a send with
 * the following read.
 */
package com.garmin.health

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager

internal class UsbPacketTransport private constructor(
    private val connection: Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>
) {
    @Synchronized
    fun isConnected(): Boolean = connection.releaseAndClose()

    @Synchronized
    fun isReady(): Boolean = connection.writeBulk(stopCommand) > 0 && connection.hasBulkData()

    @Synchronized
    fun readPacket(): GarminIOPPacket? = connection.readBulk().parsePacket()

    @Synchronized
    fun sendReset() {
        sendPacket(resetPacket)
    }

    @Synchronized
    fun sendPacket(packet: GarminIOPPacket): Int = connection.writePacket(packet)

    @Synchronized
    fun transact(packet: GarminIOPPacket) = if (sendPacket(packet) > 0) readPacket() else null

    companion object {
        private val resetPacket = GarminIOPPacket(0x42f.toShort())
        /**
         * Twelve zero bytes except index 4; startCommand is written during open, stopCommand by
         * isReady.
         */
        private val startCommand = ByteArray(12).apply { this[4] = 0x05 }
        private val stopCommand = ByteArray(12).apply { this[4] = 0x10 }

        @JvmStatic
        fun open(usbManager: UsbManager, usbDevice: UsbDevice) =
            usbDevice.connectAndVerify(usbManager).let(::UsbPacketTransport)

        private fun UsbDevice.connectAndVerify(manager: UsbManager) = connect(manager).also {
            check(it.hasBulkData()) { "Connect buffer sent, but nothing received" }
        }

        private fun UsbDevice.connect(manager: UsbManager): Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>> =
            getInterface(0).let { usbInterface ->
                val endpoints = usbInterface.findEndpoints()
                Triple(
                    openConnection(usbInterface, endpoints, manager, this),
                    usbInterface,
                    endpoints
                )
            }

        /**
         * Folds every endpoint into (bulk IN, bulk OUT, interrupt IN); a later endpoint of the
         * same kind replaces an earlier one, and other kinds are skipped.
         */
        private fun UsbInterface.findEndpoints() = (0 until endpointCount).fold(
            Triple<UsbEndpoint?, UsbEndpoint?, UsbEndpoint?>(null, null, null)
        ) { triple, index ->
            getEndpoint(index).run {
                when {
                    type == UsbConstants.USB_ENDPOINT_XFER_BULK && direction == UsbConstants.USB_DIR_OUT -> triple.copy(second = this)
                    type == UsbConstants.USB_ENDPOINT_XFER_BULK && direction == UsbConstants.USB_DIR_IN -> triple.copy(first = this)
                    type == UsbConstants.USB_ENDPOINT_XFER_INT && direction == UsbConstants.USB_DIR_IN -> triple.copy(third = this)
                    else -> triple
                }
            }
        }.run {
            // A missing slot throws IllegalStateException before openDevice is ever called.
            check(first != null && second != null && third != null) {
                "One or more USB Endpoints were missing from GM Device interface at runtime"
            }
            createEndpoints(first!!, second!!, third!!)
        }

        /**
         * Forces the interface claim and gives the start command a 1000 ms timeout; a failure of
         * either, or a null from openDevice, ends in error, which throws IllegalStateException.
         */
        private fun openConnection(
            usbInterface: UsbInterface,
            transferArgs: Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>,
            manager: UsbManager,
            device: UsbDevice
        ) = manager.openDevice(device)?.let { deviceConnection ->
            if (deviceConnection.claimInterface(usbInterface, true) &&
                    deviceConnection.bulkTransfer(transferArgs.bulkOut, startCommand, startCommand.size, 1000) > 0) deviceConnection
            else null
        } ?: error("Usb device connection could not open on GM Device")
    }

    /**
     * Byte 1 becomes the packet's Short id, sign-extended, and bytes from index 5 on become the
     * payload, so a read needs at least five bytes.
     */
    private fun ByteArray?.parsePacket() =
            if (this == null) null
            else GarminIOPPacket(this[1].toShort(), this.copyOfRange(5, this.size))
}
