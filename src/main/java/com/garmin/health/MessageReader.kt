/*
 * Reads framed messages from an input stream on its own background thread and passes what it
 * decodes to a MessageListener19 delegate. open() stores the delegate and starts a loop that calls
 * readNextMessage until running is cleared. Each packet from PacketReader goes through the current
 * decryptor, which does nothing until setDecryptor replaces it. The data then passes length, CRC
 * and header checks. A failed check is reported as a ReaderError event and the loop goes on, while
 * an IOException closes the reader. The optional watchdog records each read failure and is reset
 * after each packet that is read.
 */
package com.garmin.health

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.slf4j.LoggerFactory

open class MessageReader(input: InputStream, val listener: GfdiWatchdog? = null) {
    private val logger = LoggerFactory.getLogger(GfdiTag.buildTag("MessageReader", this, null))
    private val frameReader = PacketReader(input)
    private val running = AtomicBoolean()
    private lateinit var thread: Thread
    private val decryptor = AtomicReference<BytesTransformer>(NoOpDecryptor())
    private lateinit var delegate: MessageListener19

    fun setDecryptor(decryptor: BytesTransformer) {
        this.decryptor.set(decryptor)
    }

    open fun open(delegate: MessageListener19) {
        // While the reader is running, any further call logs an error and returns without
        // replacing the delegate or the thread.
        if (!running.compareAndSet(false, true)) {
            logger.error("open() can only be called once.")
            return
        }

        this.delegate = delegate

        thread =
            Thread(
                {
                    while (running.get()) {
                        readNextMessage()
                    }
                },
                "MessageReader"
            )
                .apply { start() }
    }

    /**
     * Only the call that switches running from true to false does any work, so onComplete fires
     * once. Before open() it returns without touching the uninitialized thread or delegate.
     */
    fun close() {
        if (running.compareAndSet(true, false)) {
            thread.interrupt()
            frameReader.close()
            delegate.onComplete()
        }
    }

    private fun readNextMessage() {
        val frame = try {
            frameReader.readPacket()
        } catch (e: IOException) {
            // A stream failure ends the reader: close() clears running, which stops the loop after
            // this return.
            listener?.recordAndCheck()
            close()
            return
        } catch (e: DecodeException) {
            logger.error("Failed to decode message: COBS decode failure", e)
            listener?.recordAndCheck()
            delegate.onEvent(ReaderError.COBS_DECODE_ERROR)
            return
        }
        // The watchdog is reset once a packet is read, even if decryption or the checks below then
        // reject it.
        listener?.reset()
        val data = decryptor.get().transform(frame)
        if (data == null) {
            logger.error("Failed to decode message: decryption error")
            delegate.onEvent(ReaderError.DECRYPTION_ERROR)
            return
        }
        // Six bytes is the smallest message: a 2-byte length, a 2-byte type and a 2-byte checksum.
        if (data.size < 6) {
            logger.error("Failed to read message: not enough bytes")
            delegate.onEvent(ReaderError.INVALID_LENGTH)
            return
        }

        // The length field counts the whole message, including itself and the checksum; for
        // example, 10 bytes of data need a header value of 10.
        val length = data.readUInt16Le(0)
        if (data.size != length) {
            logger.error("Failed to read message: invalid length in header")
            delegate.onEvent(ReaderError.INVALID_LENGTH)
            return
        }

        // The checksum is the final two bytes, little-endian, taken over bytes 0 to length-3.
        val foundChecksum = data.readUInt16Le(length - 2)
        val expectedChecksum = data.checksum(0, length - 2)
        if (foundChecksum != expectedChecksum) {
            logger.error("Failed to read message: CRC check failed")
            delegate.onEvent(ReaderError.CRC_ERROR)
            return
        }

        // Response message types start at 5000
        val type: Int
        val frameId: RequestHeader
        // A set high bit in byte 3 marks a response. For example, bytes 2 and 3 of 0x00 and 0x85
        // give type 5000 and frame id 5; otherwise bytes 2 and 3 form a little-endian type.
        if (data.readUByte(3) and 0x80 == 0x80) {
            type = 5000 + data.readUByte(2)
            frameId = RequestHeader(data.readUByte(3) and 0x1F)
        } else {
            type = data.readUInt16Le(2)
            frameId = RequestHeader(null)
        }

        if (type == 5000) {
            // Nine bytes covers a 4-byte header, a 2-byte id, a 1-byte status and a 2-byte
            // checksum.
            if (data.size < 9) {
                logger.error("Failed to decode response: not enough bytes")
                delegate.onEvent(ReaderError.INVALID_LENGTH)
                return
            }
            val id = data.readUInt16Le(4)
            val response = MessageType2.fromCode(data.readUByte(6))
            val payload = data.copyOfRange(7, length - 2)
            logger.debug(
                "Received response for ${MessageTypes.getDescription(id)} - $response"
            )
            delegate.onMessage(frameId, id, response, payload)
        } else {
            // The payload runs from byte 4 up to the checksum.
            val payload = data.copyOfRange(4, length - 2)
            logger.info("Received ${MessageTypes.getDescription(type)} request")
            delegate.onMessage(frameId, type, payload)
        }
    }
}
