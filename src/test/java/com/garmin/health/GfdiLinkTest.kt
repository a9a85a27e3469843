package com.garmin.health

import com.garmin.proto.generated.GDIDeviceStatus.RemoteDeviceBatteryStatusRequest
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Two GFDI dispatchers joined by pipes: the host side and a device stand-in that answers the
 * requests it has a handler for.
 */
@RunWith(RobolectricTestRunner::class)
class GfdiLinkTest {
    private val toDevice = PipedOutputStream()
    private val toHost = PipedOutputStream()
    private val host = Dispatcher(
        MessageReader(PipedInputStream(toHost, 1 shl 16)), MessageWriter(toDevice), "host", ChannelOptions(0, 5_000)
    )
    private val device = Dispatcher(
        MessageReader(PipedInputStream(toDevice, 1 shl 16)), MessageWriter(toHost), "device", ChannelOptions(0, 5_000)
    )
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        // The device echoes a 5024 request reversed.
        device.setHandler(5024, ByteChunkCallback { _, payload, sink ->
            sink.sendResponse(scope, MessageType2.ACK, payload.reversedArray())
        })
        host.open()
        device.open()
    }

    @After
    fun tearDown() {
        host.shutdown()
        device.shutdown()
    }

    /** A request reaches the device's handler and its ACK payload comes back as the exchange's result. */
    @Test
    fun exchangeReturnsDeviceAnswer() = runBlocking {
        val reply = withTimeout(10_000) { host.exchange(5024, byteArrayOf(1, 2, 3)) }
        assertArrayEquals(byteArrayOf(3, 2, 1), reply)
    }

    /** With the session keys in place on both sides the same exchange still goes through encrypted. */
    @Test
    fun encryptedExchangeReturnsDeviceAnswer() = runBlocking {
        val key = ByteArray(16) { it.toByte() }
        val deviceIv = byteArrayOf(1, 2, 3, 4)
        val hostIv = byteArrayOf(5, 6, 7, 8)
        host.enableEncryption(key, deviceIv, hostIv)
        device.enableEncryption(key, hostIv, deviceIv)
        val reply = withTimeout(10_000) { host.exchange(5024, byteArrayOf(9, 8, 7, 6, 5)) }
        assertArrayEquals(byteArrayOf(5, 6, 7, 8, 9), reply)
    }

    /** A request the device has no handler for fails with the device's UNKNOWN_OR_NOT_SUPPORTED. */
    @Test
    fun unhandledRequestFailsWithDeviceStatus() = runBlocking {
        try {
            withTimeout(10_000) { host.exchange(5099, byteArrayOf(0)) }
            fail("exchange should fail")
        } catch (e: RequestException) {
            assertEquals(MessageType2.UNKNOWN_OR_NOT_SUPPORTED, e.status)
        }
    }

    /**
     * A protobuf request the device takes but never answers (here the battery request feature
     * support sends, with its 3 s) ends as a TimeoutException, which feature support counts as not
     * supported, rather than as an error it asks again after.
     */
    @Test
    fun unansweredProtobufRequestTimesOut() = runBlocking {
        val extensions = ExtensionRegistryLite.newInstance()
        ProtobufHandler("device", device, extensions).setListener(SmartMessageHandler { _, _ -> true })
        val manager = ProtobufManager(emptySet(), HealthSdkDelegate(emptySet()))
        manager.mergeFrom(BasicDeviceInfo("C4:37:0F:42:00:09", 1L, 3906), ProtobufHandler("host", host, extensions), extensions)
        try {
            manager.sendRequest<MessageLite>("C4:37:0F:42:00:09", 1L, RemoteDeviceBatteryStatusRequest.newBuilder(), 3L, TimeUnit.SECONDS)
            fail("request should time out")
        } catch (e: TimeoutException) {
        } finally {
            manager.onConnectionClosed("C4:37:0F:42:00:09")
        }
    }
}
