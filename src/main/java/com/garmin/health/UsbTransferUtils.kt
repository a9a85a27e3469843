/*
 * Represents an open USB link as a nested Triple: the connection, its interface, and an endpoint
 * Triple ordered bulk-in, bulk-out, interrupt-in. Named accessors give each part a name in place
 * of first, second and third. All reads and writes go through bulkTransfer on the matching
 * endpoint. Bulk transfers wait up to TIMEOUT_MS, while interrupt reads pass 0, which Android
 * treats as no timeout. releaseAndClose closes the connection, so it comes after all other calls.
 */
package com.garmin.health

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface

/**
 * Extension functions for USB data transfer operations.
 * These functions provide convenient access to USB connection properties and operations.
 */

// Endpoints extensions
val Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>.bulkIn: UsbEndpoint
    get() = first

val Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>.bulkOut: UsbEndpoint
    get() = second

val Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.endpoints: Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>
    get() = third

val Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>.interruptIn: UsbEndpoint
    get() = third

// Connection extensions
val Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.connection: UsbDeviceConnection
    get() = first

val Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.interface_: UsbInterface
    get() = second

// Endpoints factory function
fun createEndpoints(bulkIn: UsbEndpoint, bulkOut: UsbEndpoint, interruptIn: UsbEndpoint): Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint> {
    // The argument order sets what bulkIn, bulkOut and interruptIn return, so swapping arguments
    // silently redirects reads and writes.
    return Triple(bulkIn, bulkOut, interruptIn)
}

// Bulk transfer operations
private const val TIMEOUT_MS = 1000

fun Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.readBulk(): ByteArray? {
    // The buffer holds one max-size packet, so a single call returns at most that many bytes, for
    // example 64 for a 64-byte endpoint.
    val buffer = ByteArray(endpoints.bulkIn.maxPacketSize)
    val bytesRead = connection.bulkTransfer(
        endpoints.bulkIn,
        buffer,
        buffer.size,
        TIMEOUT_MS
    )
    // bulkTransfer returns a negative value on failure or timeout. Both that and zero become null,
    // and a successful read is trimmed to the bytes actually read.
    return if (bytesRead > 0) buffer.copyOf(bytesRead) else null
}

fun Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.hasBulkData(): Boolean {
    val buffer = ByteArray(endpoints.interruptIn.maxPacketSize)
    // A zero timeout can block until interrupt data arrives, and the bytes read are discarded.
    val bytesRead = connection.bulkTransfer(
        endpoints.interruptIn,
        buffer,
        buffer.size,
        0
    )
    return bytesRead > 0
}

fun Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.writePacket(packet: GarminIOPPacket): Int {
    val data = packet.toBytes()
    return writeBulk(data)
}

fun Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.writeBulk(data: ByteArray): Int {
    return connection.bulkTransfer(
        endpoints.bulkOut,
        data,
        data.size,
        TIMEOUT_MS
    )
}

fun Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.releaseAndClose(): Boolean {
    // The release result is taken before close so the connection is closed even if the release
    // fails.
    val released = connection.releaseInterface(interface_)
    connection.close()
    return released
}

fun Triple<UsbDeviceConnection, UsbInterface, Triple<UsbEndpoint, UsbEndpoint, UsbEndpoint>>.readInterrupt(interruptBuffer: ByteArray): Int {
    return connection.bulkTransfer(
        endpoints.interruptIn,
        interruptBuffer,
        interruptBuffer.size,
        0
    )
}
