/*
 * Checks the handshake that GfdiDeviceSession.connect runs, with a Dispatcher standing in for the
 * device. connect is started in its own coroutine because it returns only when the handshake is
 * over. Meanwhile the test, acting as the device, sends the 5024 device information and then a
 * 5050 message, and only then awaits the session. The identity asserted on the opened session
 * comes partly from the bytes built by deviceInformation and partly from the MAC passed to
 * connect.
 */
package com.garmin.health

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GfdiSessionTest {
    private val mac = "AA:BB:CC:DD:EE:01"

    /** A device's 5024 device information: protocol 150, product 3000, unit 1234, software 420. */
    private fun deviceInformation() = ByteArrayOutputStream().apply {
        // The fields are written little-endian in a fixed order. The 16-bit value after the
        // software version and the three strings are written but not asserted.
        writeUInt16Le(150)
        writeUInt16Le(3000)
        writeIntAsUInt32Le(1234)
        writeUInt16Le(420)
        writeUInt16Le(4096)
        for (name in listOf("bt", "Watch", "X")) writeString(name)
    }.toByteArray()

    /**
     * The host's session over the device's streams: the device sends its information and its
     * configuration, the host answers both and the session opens with the device's identity.
     */
    @Test
    fun handshakeOpensSessionWithDeviceIdentity() = runBlocking {
        val toDevice = PipedOutputStream()
        val toHost = PipedOutputStream()
        // hostIn goes straight to connect, which builds the host side itself, so no host
        // Dispatcher is created here.
        val hostIn = PipedInputStream(toHost, 1 shl 16)
        val device = Dispatcher(
            MessageReader(PipedInputStream(toDevice, 1 shl 16)), MessageWriter(toHost), "device", ChannelOptions(0, 10_000)
        )
        val scope = CoroutineScope(Dispatchers.IO)
        // A 5050 request from the host during the handshake gets a bare ACK. Without this handler
        // the device would answer UNKNOWN_OR_NOT_SUPPORTED, as GfdiLinkTest shows for an unhandled
        // type.
        device.setHandler(5050, ByteChunkCallback { _, _, sink -> sink.sendResponse(scope, MessageType2.ACK) })
        // setProxyTarget gives the delegate the Robolectric application as its Context before
        // connect uses it.
        val hostConfig = HealthSdkDelegate(setOf(1, 3))
        hostConfig.setProxyTarget(object : SdkContext {
            override fun getContext(): Context = RuntimeEnvironment.getApplication()
            override fun releaseDevices() {}
        })
        // connect is launched on IO before device.open because it waits for the whole handshake.
        // The test thread stays free to drive the device side.
        val session = async(Dispatchers.IO) {
            GfdiDeviceSession.connect(hostIn, toDevice, mac, hostConfig, options = ChannelOptions(0, 10_000))
        }
        device.open()
        try {
            withTimeout(20_000) {
                val reply = device.exchange(5024, deviceInformation())
                // The host answers with the protocol version it speaks.
                assertEquals(150, reply.readUInt16Le(0))
                // The session is opened only after this second exchange, so the await comes after
                // it.
                device.exchange(5050, byteArrayOf(1, 0x08))
                val opened = session.await()
                // The device name is the MAC given to connect. Unit and product numbers come from
                // the device information: 1234 and 3000.
                assertEquals(mac, opened.device.name)
                assertEquals(1234L, opened.device.unitId)
                assertEquals(3000, opened.device.productNumber)
                opened.close()
            }
        } finally {
            // The device is shut down in finally, so this also happens when withTimeout throws.
            device.shutdown()
        }
    }
}
