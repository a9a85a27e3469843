/*
 * Pipes a MessageWriter into a MessageReader in memory and checks what the reader's listener
 * reports. The listener turns each callback into a string on a blocking queue, so the test thread
 * can poll the callbacks in arrival order, each with a time limit. Three frames are written in
 * order: a request, a response and a hand-built frame with a bad checksum. The polls expect one
 * entry for each frame, in the same order.
 */
package com.garmin.health

import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GfdiFramingTest {
    /**
     * Filled by the listener callbacks and drained with poll; a poll that times out returns null,
     * which fails the matching assertEquals.
     */
    private val received = LinkedBlockingQueue<String>()

    /**
     * The two onMessage overloads differ by the MessageType2 argument, and the strings label the
     * one with a type as a response and the one without as a request.
     */
    private val listener = object : MessageListener19 {
        override fun onMessage(header: RequestHeader, operationDeviceIndex: Int, messageType: MessageType2, messageBuffer: ByteArray) {
            received.add("response ${header.valueOrNull} $operationDeviceIndex $messageType ${messageBuffer.toList()}")
        }

        override fun onMessage(header: RequestHeader, operationDeviceIndex: Int, rssiBuffer: ByteArray) {
            received.add("request ${header.valueOrNull} $operationDeviceIndex ${rssiBuffer.toList()}")
        }

        override fun onEvent(readerError: ReaderError) {
            received.add("error $readerError")
        }

        override fun onComplete() {}
    }

    /** Requests and responses the writer frames are read back whole; a frame with a bad checksum is refused. */
    @Test
    fun writerFramesAreReadBackAndCorruptFramesRefused() {
        // A 4096-byte pipe buffer holds all three small frames, so the writes made on this thread
        // are not held up by a full pipe.
        val input = PipedInputStream(4096)
        val output = PipedOutputStream(input)
        val reader = MessageReader(input)
        // The listener is attached before anything is written, so no frame can arrive without a
        // receiver.
        reader.open(listener)
        val writer = MessageWriter(output)
        try {
            runBlocking {
                writer.sendMessage(RequestHeader(null), 5024, byteArrayOf(1, 2, 3))
                writer.sendResponse(RequestHeader(3), 5024, MessageType2.ACK, byteArrayOf(9))
            }
            // length 6, type 5024, checksum 0 (wrong)
            FrameWriter(output).writeFrame(byteArrayOf(6, 0, 0xA0.toByte(), 0x13, 0, 0), 0, 6)

            assertEquals("request null 5024 [1, 2, 3]", received.poll(5, TimeUnit.SECONDS))
            assertEquals("response 3 5024 ACK [9]", received.poll(5, TimeUnit.SECONDS))
            assertEquals("error CRC_ERROR", received.poll(5, TimeUnit.SECONDS))
        } finally {
            // Both ends are closed in finally, so the pipe is shut even when an assertion fails.
            writer.close()
            reader.close()
        }
    }
}
