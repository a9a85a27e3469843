package com.garmin.health

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A file sent to the device goes compressed when both sides allow it; when the device cannot
 * decompress it, the send starts over uncompressed and succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class FileSendRetryTest {

    private val file = ByteArray(300) { (it % 7).toByte() }

    /** Answers the GFDI file messages the way a device that fails to inflate does. */
    private inner class Device : MessageChannel {
        val codes = mutableListOf<Int>()
        var plainData: ByteArray? = null

        override val status = 1024

        override suspend fun exchange(code: Int, payload: ByteArray): ByteArray {
            synchronized(codes) { codes += code }
            return when (code) {
                5005 -> byteArrayOf(0, 1, 0)
                // The compressed upload request ends with the window bits, which the device echoes.
                5003 -> if (payload.size > 16) upload(15) else upload(null)
                5054 -> byteArrayOf(payload[0], 3)
                5004 -> {
                    plainData = payload.copyOfRange(7, payload.size)
                    byteArrayOf(0, file.size.toByte(), (file.size shr 8).toByte(), 0, 0)
                }
                else -> ByteArray(0)
            }
        }

        private fun upload(windowBits: Int?): ByteArray {
            val response = byteArrayOf(0, 0, 0, 0, 0, 0, 0x10, 0, 0, 0, 0)
            return windowBits?.let { response + it.toByte() } ?: response
        }

        override fun setHandler(code: Int, handlerContract: ByteChunkCallback) {}
    }

    @Test
    fun compressionFailureIsRetriedUncompressed() = runBlocking {
        val device = Device()
        val manager = FileTransferManager2()
        manager.configure(
            DeviceConnectionInfo("AA:BB", 1L, 1, "device", 1, true, 0, emptySet(), null, null, emptySet(), false, null, 200),
            device
        )

        manager.sendFile(file, 128, byteArrayOf(4, 0, 0))

        val sent = synchronized(device.codes) { device.codes.filter { it != 5022 } }
        assertEquals(listOf(5005, 5003, 5054, 5005, 5003, 5004), sent)
        assertArrayEquals(file, device.plainData)
    }

    /** A file chunk received from the device with a bad CRC is taken when the device sends it again intact. */
    @Test
    fun chunkRefusedForItsCrcIsTakenWhenResent() {
        val data = file.copyOfRange(0, 50)
        val expectedCrc = data.fold(0) { crc, b -> Decoder.crc(crc, b) }
        fun chunk(bytes: ByteArray) = ByteArrayOutputStream().apply {
            write(0)
            writeUInt16Le(expectedCrc)
            writeIntAsUInt32Le(0)
            write(bytes)
        }.toByteArray()
        val received = ByteArrayOutputStream()
        val parser = StandardFileDataParser(received, data.size)

        val garbled = data.copyOf().also { it[10] = (it[10] + 1).toByte() }
        assertEquals(3.toByte(), parser.decodePayload(chunk(garbled)).second[0])
        val (failure, response) = parser.decodePayload(chunk(data))

        assertNull(failure)
        assertEquals(0.toByte(), response[0])
        assertArrayEquals(data, received.toByteArray())
    }
}
