/*
 * Registers SyncMessageManager on a MessageChannel that only records handlers, then delivers a
 * sync request chunk straight to the handler for code 5037. It checks the listener's visibility,
 * id set and file-ready value, and that the reply written back is an ACK.
 */
package com.garmin.health

import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A device asks for a sync with a sync request message (5037): the request is acknowledged and the
 * sync manager hears how visible the sync should be and which data types the device has ready.
 */
class SyncRequestMessageTest {

    @Test
    fun syncRequestIsAcknowledgedAndHandedToTheSyncManager() {
        // The device description is passed positionally; only its identity matters for configure
        // here.
        val device = DeviceConnectionInfo(
            "AA:BB:CC:DD:EE:FF", 42, 3000, "watch", 100, true, 1, setOf(), null, null, setOf(), true, null, 1
        )
        // configure registers its handlers through setHandler, and this map captures them so the
        // test can call one directly.
        val handlers = mutableMapOf<Int, ByteChunkCallback>()
        val channel = object : MessageChannel {
            override val status = 0
            // exchange answers every request with an empty payload; the test sends none itself.
            override suspend fun exchange(code: Int, payload: ByteArray) = ByteArray(0)
            override fun setHandler(code: Int, handlerContract: ByteChunkCallback) {
                handlers[code] = handlerContract
            }
        }
        // configure runs before the handler lookup below; getValue throws if no handler was
        // registered for 5037.
        val manager = SyncMessageManager().apply { configure(device, channel) }
        // The listener may be called on another thread, so its arguments are passed back through a
        // future that the test waits on.
        val handed = CompletableFuture<Triple<NotificationVisibility, Set<Int>, Any?>>()
        manager.setListener(DeviceCapabilityHandler { _, visibility, ids, fileReady ->
            handed.complete(Triple(visibility, ids, fileReady))
        })
        // Replies are written from a suspend function, possibly on another thread, so they go
        // through a blocking queue.
        val replies = LinkedBlockingQueue<MessageType2>()

        // Option 1 (invisible), then a two-byte bitmask: 0x09 sets ids 0 and 3, 0x01 sets id 8.
        handlers.getValue(5037).onChunk(5037, byteArrayOf(1, 2, 0x09, 0x01), object : ByteSink2 {
            override suspend fun write(response: MessageType2, data: ByteArray) {
                replies.put(response)
            }
        })

        // Bit n of byte k stands for id 8·k + n, which is how the two mask bytes give ids 0, 3 and
        // 8; fileReady stays null.
        assertEquals(Triple(NotificationVisibility.INVISIBLE, setOf(0, 3, 8), null), handed.get(5, SECONDS))
        assertEquals(MessageType2.ACK, replies.poll(5, SECONDS))
    }
}
