/*
 * Drives DeviceStatusHandler against a MessageChannel played by the test, in both directions.
 * Going out, sendDeviceSettings is expected to make two exchanges, 5011 then 5012. The test feeds
 * their payloads back through a FitDispatcher to recover one SyncEvent message. A nonzero reply
 * byte instead makes the send throw FitException. Coming in, onChunk takes a definition chunk,
 * then a data chunk, then an undefined one, and answers each through a ByteSink2. The decoded
 * CapabilitiesMessage reaches the StatusCallback listener.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceStatusHandlerTest {

    /** The device's side of the FIT channel: it keeps what it is sent and answers [reply]. */
    private class Device(private val reply: Int) : MessageChannel {
        /**
         * Records every exchange in call order as code and payload, so the codes can be checked
         * and the payloads decoded afterwards.
         */
        val received = mutableListOf<Pair<Int, ByteArray>>()
        override val status = 256
        override suspend fun exchange(code: Int, payload: ByteArray): ByteArray {
            received += code to payload
            // Every exchange gets the same single status byte: 0 lets sendDeviceSettings finish
            // and 3 makes it throw.
            return byteArrayOf(reply.toByte())
        }
        override fun setHandler(code: Int, handlerContract: ByteChunkCallback) {}
    }

    private class Sink : ByteSink2 {
        /**
         * CompletableDeferred keeps only the first completion and ignores later writes to the same
         * Sink, so each chunk below gets a fresh Sink.
         */
        val reply = CompletableDeferred<ByteArray>()
        override suspend fun write(response: MessageType2, data: ByteArray) {
            reply.complete(data)
        }
    }

    @Test
    fun deviceSettingsGoOutAsAFitDefinitionAndMessage() = runBlocking {
        val device = Device(0)
        DeviceStatusHandler(device).sendDeviceSettings(autoActivity = true, autoMeasureSpo2 = true)

        assertEquals(listOf(5011, 5012), device.received.map { it.first })
        val messages = mutableListOf<Message2>()
        val dispatcher = FitDispatcher(Decoder().apply { initialize(); start() })
        dispatcher.addListener(FieldDefinitionListener { messages += it })
        // Both payloads go through one dispatcher in order, so the definition from the first is
        // known when the data in the second is decoded.
        device.received.forEach { dispatcher.read(it.second.inputStream()) }

        val settings = messages.single()
        // Reads the main field of the given number at index 0 as a Short, giving null when the
        // message holds no value for it.
        val flag = { num: Int -> settings.getFieldShortValue(num, 0, FieldDefinition.MAIN_FIELD) }
        assertEquals(SyncEvent.PROFILE.num, settings.num)
        assertEquals(listOf<Short>(1, 1, 0, 1), listOf(SyncEvent.FLAG_B, SyncEvent.FLAG_M, SyncEvent.FLAG_J, SyncEvent.FLAG_C).map(flag))
        // flag A is sent as not set.
        assertNull(flag(SyncEvent.FLAG_A))
    }

    @Test
    fun aDeviceThatRefusesTheSettingsFailsTheSend() = runBlocking {
        try {
            DeviceStatusHandler(Device(3)).sendDeviceSettings()
            fail()
        } catch (e: FitException) {
            // The exact text carries the status byte the device returned, here 3.
            assertEquals("Invalid FIT definition response status: 3", e.message)
        }
    }

    @Test
    fun capabilitiesFromTheDeviceReachTheListenerAcrossChunks() = runBlocking {
        val handler = DeviceStatusHandler(Device(0))
        val capabilities = CompletableDeferred<CapabilitiesMessage>()
        handler.addListener(StatusCallback { capabilities.complete(it) })

        val message = MessageRegistry.createMessage(CapabilitiesMessage.PROFILE.num).apply {
            // The value 0x18 set here is what the listener must later read back through
            // featureBits.
            setFieldValue(CapabilitiesMessage.FEATURE_BITS, 0, 0x18L, FieldDefinition.MAIN_FIELD)
        }
        val definition = ByteArrayOutputStream().also { MessageDefinition(message).write(it) }.toByteArray()
        val data = ByteArrayOutputStream().also { message.write(it) }.toByteArray()

        // Data under a local message number that was never defined is answered with a failure (3).
        for ((chunk, status) in listOf((5011 to definition) to 0, (5012 to data) to 0, (5012 to byteArrayOf(0x05)) to 3)) {
            val sink = Sink()
            handler.onChunk(chunk.first, chunk.second, sink)
            // Each chunk must be answered with exactly one status byte. withTimeout limits the
            // wait to 5 seconds in case onChunk never writes to the sink.
            assertArrayEquals(byteArrayOf(status.toByte()), withTimeout(5_000) { sink.reply.await() })
        }
        // The value arriving unchanged shows it survived encoding, the chunked onChunk calls and
        // decoding.
        assertEquals(0x18L, capabilities.await().featureBits)
    }
}
