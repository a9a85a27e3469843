/*
 * Frames outgoing requests and responses into length-prefixed, checksummed packets and writes them
 * to the output stream through a FrameWriter. sendMessage and sendResponse each build the packet,
 * pass it through the current encryptor, report the unencrypted payload to listener, and then hand
 * the bytes to writeFrame. writeFrame runs each write through sendQueue with a priority on the IO
 * dispatcher, tells statusListener about failures and resets it after a success. close() shuts the
 * queue before the writer.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class MessageWriter
    constructor(
        output: OutputStream,
        val listener: GfdiLogger? = null,
        val statusListener: GfdiWatchdog? = null,
    ) {
        private val logger: Logger =
            LoggerFactory.getLogger(
                GfdiTag.buildTag(
                    "MessageWriter",
                    this,
                    null,
                ),
            )
        private val writer: FrameWriter = FrameWriter(output)
        private val sendQueue = OperationQueue()
        // Read once per packet inside buildPacket, so a setEncryptor call affects only packets
        // built after it, including ones built but not yet written; until then an
        // IdentityTransformer is used.
        private val encryptor = AtomicReference<ByteTransformer>(IdentityTransformer())

        fun close() {
            logger.debug("close()")
            // The queue is closed before the writer; writeFrame checks sendQueue.isOpen to decide
            // whether a failed write is recorded with statusListener or logged only as a
            // disconnect.
            sendQueue.close()
            try {
                writer.close()
            } catch (e: IOException) {
                logger.debug("Exception closing CobsWriter", e)
            }
        }

        fun setEncryptor(encryptor: ByteTransformer) {
            this.encryptor.set(encryptor)
        }

        open suspend fun sendMessage(
            messageNumber: RequestHeader,
            type: Int,
            payload: ByteArray,
        ) {
            val packet =
                buildPacket(messageNumber, type) {
                    it.write(payload)
                }

            // Called before the write and with the unencrypted payload, so the message is logged
            // even if the write later fails.
            listener?.logOutbound(messageNumber.valueOrNull, type, payload)
            writeFrame(packet, TYPE_REQUEST, "Sending ${MessageTypes.getDescription(type)} request")
        }

        open suspend fun sendResponse(
            messageNumber: RequestHeader,
            requestType: Int,
            status: MessageType2,
            payload: ByteArray,
        ) {
            // 5000 is the response message type
            val packet =
                buildPacket(messageNumber, 5000) {
                    // Response body: the request type as 16-bit little-endian, then the status
                    // code, then the payload.
                    it.writeUInt16Le(requestType)
                    it.write(status.code)
                    it.write(payload)
                }

            listener?.logOutboundStatus(messageNumber.valueOrNull, requestType, status, payload)
            writeFrame(packet, TYPE_RESPONSE, "Sending response for ${MessageTypes.getDescription(requestType)} - $status")
        }

        private fun buildPacket(
            messageNumber: RequestHeader,
            type: Int,
            function: (ByteArrayOutputStream) -> Unit,
        ): ByteArray {
            val stream =
                ByteArrayOutputStream().apply {
                    // Length placeholder, overwritten once the full size is known; both header
                    // forms below take two bytes, so the body always starts at offset 4.
                    writeUInt16Le(0)
                    val number = messageNumber.valueOrNull
                    if (number != null) {
                        // Compact header: type offset from 5000, then the message number with the high bit set
                        write(type - 5000)
                        write(number or 0x80)
                    } else {
                        writeUInt16Le(type)
                    }
                    function(this)
                    // Checked before the two checksum bytes are added, so the finished packet is
                    // at most 65535 bytes and its size fits the 16-bit length field.
                    if (size() + 2 > 0xffff) throw IOException("Response payload is larger than 65535")
                    writeUInt16Le(0) // checksum placeholder
                }
            val packetArray = stream.toByteArray()
            // Example: a request with no message number and a 3-byte payload is 2+2+3+2 = 9 bytes,
            // so 9 goes at offset 0 and the checksum covers the first 7 bytes; the length is
            // written first because the checksum includes it.
            packetArray.writeUInt16LeAt(0, packetArray.size)
            val checksumValue = packetArray.checksum(0, packetArray.size - 2)
            packetArray.writeUInt16LeAt(packetArray.size - 2, checksumValue)

            // A response to message type 5111 is sent unencrypted
            if (type == 5000 &&
                packetArray.readUInt16Le(4) == 5111
            ) {
                // Offset 4 holds the request type written by sendResponse in either header form;
                // the packet returned here already has its length and checksum but skips the
                // encryptor.
                return packetArray
            }
            // Encrypt the packet
            return encryptor.get().transform(packetArray)
        }

        private suspend fun writeFrame(
            packet: ByteArray,
            priority: Int,
            tag: String,
        ) {
            // Each frame is written inside sendQueue with the given priority, TYPE_REQUEST or
            // TYPE_RESPONSE, and the blocking stream write runs on the IO dispatcher.
            sendQueue.executeWithPriority(priority) {
                withContext(Dispatchers.IO) {
                    try {
                        logger.debug(tag)
                        writer.writeFrame(packet, 0, packet.size)
                    } catch (e: Exception) {
                        // A failure while the queue is still open goes to statusListener and is
                        // logged with its stack trace; the exception is rethrown in both branches,
                        // so callers of sendMessage and sendResponse see it.
                        if (sendQueue.isOpen) {
                            statusListener?.recordAndCheck()
                            logger.error("Sending message failed", e)
                        } else {
                            logger.error("Sending message failed. Device disconnected: ${e.message}")
                        }
                        throw e
                    }

                    // Reached only after a successful write.
                    statusListener?.reset()
                }
            }
        }

        companion object {
            const val TYPE_REQUEST = 0
            const val TYPE_RESPONSE = 1
        }
    }
