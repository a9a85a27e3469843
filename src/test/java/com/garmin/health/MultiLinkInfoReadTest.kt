/*
 * Drives MultiPageReader against a GattConnection built with java.lang.reflect.Proxy, which
 * answers page requests from a fixed map. Every write records the first byte of its request as the
 * wanted page, and the read that follows returns that page, so the reader must write before it
 * reads.
 */
package com.garmin.health

import com.google.common.util.concurrent.Futures
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiLinkInfoReadTest {
    /** A legacy Multi-Link device is asked for each info page in turn; its pages fill the info. */
    @Test
    fun requestedPagesAreReadIntoTheInfo() {
        val pages = mapOf(
            0 to byteArrayOf(0, 0x05, 0x01),
            3 to byteArrayOf(3, 0x39, 0x05, 0x10, 0x00, 0x01, 0x02, 0x03, 0x04)
        )
        // Starts at -1, a page no entry has, so a read before any write gets the fallback bytes.
        var requested = -1
        // Any call other than these three throws, so extra GATT use fails the test.
        val gatt = Proxy.newProxyInstance(GattConnection::class.java.classLoader, arrayOf(GattConnection::class.java)) { _, method, args ->
            when (method.name) {
                "getMacAddress" -> "AA:BB:CC:DD:EE:FF"
                "writeCharacteristicQueued" -> {
                    // The write's third argument is the request, and its first byte names the
                    // page.
                    requested = (args[2] as ByteArray)[0].toInt()
                    Futures.immediateFuture<Void?>(null)
                }
                "readCharacteristic" -> Futures.immediateFuture(pages[requested] ?: byteArrayOf(0x7F, 0))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as GattConnection

        val info = MultiPageReader(gatt, listOf(DeviceInfoType.SUPPORTED_PROTOCOLS, DeviceInfoType.PRODUCT_NUMBER))
            .readInfoPages().get(10, TimeUnit.SECONDS)

        assertEquals(listOf(0, 2, 8), info.supportedServiceIds)
        assertEquals(ProductInfo(1337, 16, 0x04030201L), info.productInfo)
    }
}
