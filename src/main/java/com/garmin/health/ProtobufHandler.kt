package com.garmin.health

import com.garmin.proto.generated.GDISmartProto
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.LoggerFactory
import com.google.protobuf.Descriptors
import com.google.protobuf.ExtensionRegistryLite
import kotlin.math.min

/**
 * Handles incoming and outgoing protobuf requests, translating them into the underlying support for chunking
 */
class ProtobufHandler(
    connectionId: String,
    private val messenger: MessageChannel,
    val extensionRegistry: ExtensionRegistryLite,
    val monitor: SessionObserver? = null,
    private val timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS,
    private val clock: Clock = Clock.HOLDER.getDefault()
) : ByteChunkCallback, SmartChannel, DataCallback2 {

    companion object {
        private const val HEADER_LENGTH = 14
        private const val DEFAULT_TIMEOUT_MILLIS = 30_000L

        // Primarily used to log services for device debugging
        private val allFieldsMethod = try {
            GDISmartProto.Smart::class.java.getMethod("getAllFields")
        } catch (e: Exception) {
            null
        }
        private val bitField0Field = try {
            GDISmartProto.Smart::class.java.getDeclaredField("bitField0_").apply { isAccessible = true }
        } catch (e: Exception) { null }
        /**
         * The second bit field is only looked up when the first exists, so the fallback formatter
         * never reads bitField1 without bitField0.
         */
        private val bitField1Field = if (bitField0Field == null) null else try {
            GDISmartProto.Smart::class.java.getDeclaredField("bitField1_").apply { isAccessible = true }
        } catch (e: Exception) { null }
    }

    private val scope = CoroutineScope(CoroutineName("ProtobufHandler"))

    private val logger = LoggerFactory.getLogger(GfdiTag.buildTag("ProtobufHandler", this, connectionId))
    private val listeners = CopyOnWriteArraySet<SmartMessageHandler>()

    /**
     * Used to protect [pendingResponses] and [nextSequence].
     */
    private val lock = Any()
    /**
     * Pending responses, keyed by message type and sequence number.
     */
    private val pendingResponses = mutableMapOf<Long, PacketAssembler>()
    private var nextSequence = 0

    init {
        // protobuf request, response and cancellation messages
        messenger.setHandler(5043, this)
        messenger.setHandler(5044, this)
        messenger.setHandler(5045, this)
    }

    override fun setListener(listener: SmartMessageHandler) {
        listeners.add(listener)
    }

    /**
     * Remove the given listener from this service.
     *
     * @param listener The listener to be removed.
     */
    fun removeListener(listener: SmartMessageHandler) {
        listeners.remove(listener)
    }

    fun close() {
        // Cancelling the scope first keeps cancellation sends and responder replies from being
        // launched after close.
        scope.cancel("ProtobufHandler closed")
        synchronized(lock) {
            // The pending assemblers are copied and cleared under the lock, then failed outside
            // it, because failing resumes waiters and callbacks may take the same lock.
            val toCancel = pendingResponses.values.toList()
            pendingResponses.clear()
            toCancel
        }.forEach { receiver ->
            receiver.fail("Connection closed")
        }
    }

    /**
     * Send a new request to the device and wait for its protobuf response.
     *
     * @param smart The request protobuf.
     * @return The response protobuf.
     */
    @Throws(ProtobufException::class)
    override suspend fun sendRequest(smart: GDISmartProto.Smart): GDISmartProto.Smart = coroutineScope {
        val sequence = nextSequence()
        logger.debug("Sending ${MessageTypes.getDescription(5043)} [$sequence]: ${formatMessage(smart)}")

        // notify monitor request is about to be sent
        monitor?.onSmartRemoved(sequence, smart)

        val key = makeKey(5044, sequence)
        lateinit var responseReceiver: PacketAssembler

        // responseDeferred needs the mutex lock before waiting to ensure responseReceiver has been
        // set when the transaction is potentially cancelled. Otherwise, the PacketAssembler
        // reference can be lost in the background and the transaction key will stick around.
        // Note the reservation should not be held after send completes
        val requestLock = Mutex(true)
        val responseDeferred = async {
            suspendCancellableCoroutine<GDISmartProto.Smart> { cont ->
                try {
                    responseReceiver = PacketAssembler(extensionRegistry, clock) { result ->
                        val wasActive = cont.isActive
                        cont.resumeWith(result)
                        // The returned flag tells the assembler whether this result was delivered;
                        // after cancellation or a prior resume the continuation is inactive and
                        // false is returned.
                        wasActive
                    }
                    synchronized(lock) { pendingResponses[key] = responseReceiver }
                } finally {
                    requestLock.unlock()
                }
            }
        }

        try {
            // add lock to ensure transaction has been initialized before resolving
            requestLock.withLock {
                sendChunked(5043, sequence, smart)
            }
            // Wait for the response, restarting the timeout whenever the receiver saw activity.
            // Cleanup occurs in the "finally" block below.
            var response: GDISmartProto.Smart? = null
            while (response == null) {
                ensureActive()
                // Reading responseReceiver is only sound here because requestLock was held until
                // the async block assigned it; the withLock above cannot complete before that
                // unlock.
                val immutableReceiver = responseReceiver
                // The remaining budget is measured from the receiver's last activity, so each
                // chunk that arrives restarts the full timeout; a large response can take longer
                // than timeoutMillis overall as long as chunks keep coming.
                val offset = clock.timestamp - immutableReceiver.lastActivityMillis.get()
                if (offset > timeoutMillis) {
                    throw ProtobufException("Timed out waiting for device response")
                }

                // A null result means the window ran out; the loop re-reads lastActivityMillis and
                // waits again only if activity happened meanwhile, otherwise the next pass throws
                // the timeout.
                response = withTimeoutOrNull(timeoutMillis - offset) {
                    responseDeferred.await()
                }
            }
            logger.debug("${MessageTypes.getDescription(5044)} [$sequence] complete: ${formatMessage(response)}")
            // notify monitor of the completed response
            monitor?.onSmartSynced(sequence, response)
            return@coroutineScope response
        } catch (e: CancellationException) {
            // Remap cancellation so we know which side triggered the cancellation
            throw ProtobufException("App cancelled protobuf request while waiting for response", e)
        } finally {
            // Always removes the key, on success, timeout or cancellation, so a late chunk for
            // this sequence gets UNKNOWN_REQUEST_ID instead of feeding a dead assembler.
            synchronized(lock) { pendingResponses.remove(key) }
        }
    }

    @Throws(ProtobufException::class)
    override suspend fun sendMessage(smart: GDISmartProto.Smart) {
        val sequence = nextSequence()
        logger.debug("Sending Protobuf Notification [$sequence]: ${formatMessage(smart)}")

        // Notifications get a sequence but no pending entry; any reply the device sends for them
        // is answered with UNKNOWN_REQUEST_ID.
        monitor?.onSmartError(sequence, smart)

        sendChunked(5043, sequence, smart)
    }

    /**
     * Chunk the given protobuf request or response. A success means every byte has been ack'ed, but
     * does not signal that the peer was able to parse it properly.
     */
    @Throws(ProtobufException::class)
    suspend fun sendChunked(messageType: Int, sequence: Int, smart: GDISmartProto.Smart) {
        var offset = 0

        // In case of error
        fun reportFailure(e: Exception? = null, s: String? = null): Nothing {
            // A cancellation is only sent once at least one chunk was acknowledged; before that
            // the device holds no partial transfer to discard.
            if (offset != 0) {
                scope.launch { sendCancellation(sequence) }
            }
            val message = s ?: "Failed to send ${MessageTypes.getDescription(messageType)} [$sequence]"
            logger.error(message)
            throw ProtobufException(message, e)
        }

        try {
            val bytes = smart.toByteArray()

            // The per-chunk payload is the transport size minus the 14-byte header; e.g. a status
            // of 244 gives 230 payload bytes per chunk.
            val maxPayloadSize = messenger.status - HEADER_LENGTH
            // An empty message serializes to zero bytes, so no chunk is sent and the call returns
            // without any exchange.
            while (offset < bytes.size) {
                val payloadSize = min(maxPayloadSize, bytes.size - offset)
                // Header layout, little-endian: sequence (2), offset (4), total length (4), chunk
                // length (4), matching HEADER_LENGTH of 14.
                val outData = ByteArrayOutputStream(HEADER_LENGTH + payloadSize).apply {
                    writeUInt16Le(sequence)
                    writeIntAsUInt32Le(offset)
                    writeIntAsUInt32Le(bytes.size)
                    writeIntAsUInt32Le(payloadSize)
                }

                logger.debug("Sending ${MessageTypes.getDescription(messageType)} [$sequence]:, bytes $offset-${offset + payloadSize - 1} of ${bytes.size}")
                outData.write(bytes, offset, payloadSize)
                val responseData = try {
                    messenger.exchange(messageType, outData.toByteArray())
                } catch (e: IOException) {
                    reportFailure(e)
                } catch (e: RequestException) {
                    reportFailure(e)
                }
                // An ACK must hold at least 8 bytes: sequence, offset, the failure flag at byte 6
                // and the status code at byte 7.
                if (responseData.size < 8) {
                    reportFailure(null, "Sending ${MessageTypes.getDescription(messageType)} [$sequence] failed: invalid ACK length ${responseData.size}")
                }
                // A nonzero byte 6 means the device rejected this chunk; the transfer stops
                // without a cancellation because the device already ended it.
                if (responseData.readUByte(6) != 0) {
                    val responseStatus = responseData.readUByte(7)
                    val error =
                        PacketStatus.fromCode(responseStatus)?.name ?: "Unknown status ($responseStatus)"
                    val message = "Sending ${MessageTypes.getDescription(messageType)} [$sequence] cancelled by device: status=$error"
                    logger.warn(message)
                    throw ProtobufException(message)
                }
                offset += payloadSize
            }
        } catch (e: CancellationException) {
            reportFailure(e, "Sending ${MessageTypes.getDescription(messageType)} [$sequence] cancelled by caller")
        }
    }

    /**
     * Callback for bulk transfers from the underlying transport. Our strategy depends on whether
     * it's a request, response, or cancel. We ignore unknown message types.
     */
    override fun onChunk(type: Int, payload: ByteArray, responder: ByteSink2) {
        when(type) {
            5043, 5044 -> handleRequest(type, payload, responder)
            5045 -> handleCancel(payload, responder)
            else -> {}
        }
    }

    /**
     * [DataCallback2] implementation for the connection handler so we can listen for responses from the device
     * If the device rejects a protobuf request, that means the device doesn't support the request proto
     * so we will notify the listener of a failure.
     */
    override fun onData(type: Int, status: MessageType2, payload: ByteArray) {
        // We only care about unsupported protobuf request responses
        if (type != 5043 || (status != MessageType2.NAK && status != MessageType2.UNKNOWN_OR_NOT_SUPPORTED)) {
            return
        }

        handleUnsupportedCancel(payload)
    }

    private fun handleUnsupportedCancel(bytes: ByteArray) {
        if (bytes.size < 2) {
            logger.error("Received protobuf unsupported cancellation with invalid length")
            return
        }
        val sequence = bytes.readUInt16Le(0)
        logger.debug("Incoming ${MessageTypes.getDescription(5044)} [$sequence] unsupported by device")
        // Lookup uses 5044 because the rejected request was one we sent; its pending entry is
        // keyed by the response type.
        val responseReceiver = getOrCreateResponse(5044, sequence, false)
        responseReceiver?.fail("Device doesn't support this protobuf message")
    }

    /**
     * Handles an explicit message cancellation by the device. If we don't have a matching
     * PacketAssembler for the given sequence number, then we ignore it.
     */
    private fun handleCancel(bytes: ByteArray, responder: ByteSink2) {
        if (bytes.size < 2) {
            logger.error("Received protobuf cancellation with invalid length")
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }
        val sequence = bytes.readUInt16Le(0)
        logger.debug("Incoming ${MessageTypes.getDescription(5044)} [$sequence] cancelled by device")
        val responseReceiver = getOrCreateResponse(5044, sequence, false)
        responseReceiver?.fail("Device cancelled protobuf")
        // The cancellation payload is echoed back inside the ACK.
        responder.sendResponse(scope, MessageType2.ACK, bytes)
    }

    /**
     * Handles an incoming request or response from the remote.
     */
    private fun handleRequest(messageType: Int, bytes: ByteArray, responder: ByteSink2) {
        if (bytes.size < HEADER_LENGTH) {
            logger.error("Received ${MessageTypes.getDescription(messageType)} with invalid length")
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }
        val sequence = bytes.readUInt16Le(0)
        val offset = bytes.readUInt32Le(2).toInt()
        val totalExpectedLength = bytes.readUInt32Le(6).toInt()
        val chunkFieldSize = bytes.readUInt32Le(10).toInt()
        // chunkFieldSize comes from the wire; the check below ensures the payload is actually
        // present before copying, and any trailing bytes past the declared chunk are ignored.
        val chunkFieldEnd = chunkFieldSize + HEADER_LENGTH
        if (bytes.size < chunkFieldEnd) {
            logger.error("Received ${MessageTypes.getDescription(messageType)} [$sequence] with invalid data length")
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        val data = bytes.copyOfRange(HEADER_LENGTH, chunkFieldEnd)
        val responseReceiver =
            getOrCreateResponse(messageType, sequence, messageType == 5043 && offset == 0)
        val status =
            responseReceiver?.addPayload(offset, totalExpectedLength, data) ?: PacketStatus.UNKNOWN_REQUEST_ID

        // Acknowledge the chunk with the resulting status.
        val outData = ByteArrayOutputStream(8).apply {
            writeUInt16Le(sequence)
            writeIntAsUInt32Le(offset)
            if (status.isOk()) {
                logger.debug("Received ${MessageTypes.getDescription(messageType)} [$sequence]: bytes $offset-${offset + chunkFieldSize - 1} of $totalExpectedLength")
                writeUByte(0)
            } else {
                logger.warn("Received invalid ${MessageTypes.getDescription(messageType)} [$sequence]: ${status.name}")
                when (status) {
                    PacketStatus.EXCEEDED_PROTOBUF_LENGTH, PacketStatus.PARSE_ERROR -> logger.warn("Invalid protobuf bytes received from device")
                    PacketStatus.UNKNOWN_PROTOBUF_MESSAGE -> logger.warn("No app ProtobufRequestListener found for valid protobuf message from device")
                    else -> {}
                }
                writeUByte(1)
            }
            writeUByte(status.code)
        }
        responder.sendResponse(scope, MessageType2.ACK, outData.toByteArray())
    }

    /**
     * Get a PacketAssembler with the given messageType and sequenceNumber if one is pending.
     * Otherwise, if forceCreate is true, a new PacketAssembler will be created and set as pending.
     * If forceCreate is false and no PacketAssembler could be found, null will be returned.
     */
    private fun getOrCreateResponse(messageType: Int, sequenceNumber: Int, forceCreate: Boolean): PacketAssembler? {
        val key = makeKey(messageType, sequenceNumber)
        synchronized(lock) {
            var old = pendingResponses[key]
            if (old == null) {
                if (!forceCreate) return null
                old = PacketAssembler(extensionRegistry, clock) { result ->
                    synchronized(lock) { pendingResponses.remove(key) }
                    val e = result.exceptionOrNull()
                    if (e != null) {
                        logger.error("Incoming ${MessageTypes.getDescription(5043)} [$sequenceNumber] failed", e)
                        // Returning true on failure marks the result as handled, so it is only
                        // logged and no listener is asked.
                        true
                    } else {
                        notifyListeners(sequenceNumber, result.getOrThrow())
                    }
                }
                pendingResponses[key] = old
            }
            return old
        }
    }

    /**
     * Notify the listeners of a new request proto that been received and fully assembled.
     * Passes a [MessageHandlerAdapter] instance to allow for responses. The adapter instance
     * should not be persisted after the [SmartMessageHandler.accept] is completed.
     */
    private fun notifyListeners(sequence: Int, smart: GDISmartProto.Smart): Boolean {
        // Create an adapter
        val adapter = MessageHandlerAdapter(this, sequence)
        logger.debug("Incoming ${MessageTypes.getDescription(5043)} [$sequence] complete: ${formatMessage(smart)}")
        // Notify listeners about complete message
        monitor?.onSmartUpdated(sequence, smart)
        // When a handler has responded in some way, we should stop passing this message down to further handlers
        listeners.forEach { listener ->
            try {
                // Listeners are asked in set order and the first one returning true ends delivery;
                // an exception from one listener is logged and the next is tried.
                if (listener.accept(smart, adapter)) {
                    return true
                }
            } catch (e: Exception) {
                logger.error("Failed to notify listener", e)
            }
        }
        return false
    }

    /**
     * Send a protobuf CANCEL.
     */
    private fun sendCancellation(sequence: Int) {
        // Defer send so we don't block our caller
        val payload = ByteArray(2)
        payload.writeUInt16LeAt(0, sequence)
        scope.launchSupervised {
            try {
                messenger.exchange(5045, payload)
            } catch (e: IOException) {
                logger.warn("Failed to send protobuf cancellation", e)
            } catch (e: RequestException) {
                logger.warn("Failed to send protobuf cancellation", e)
            }
        }
    }

    private fun formatMessage(smart: GDISmartProto.Smart) = try {
        if (allFieldsMethod != null) {
            // Primary implementation: getAllFields, which returns a map keyed by field descriptor
            val map = allFieldsMethod.invoke(smart) as? Map<*, *>
            val keys = map?.keys ?: emptyList()
            val joiner = StringBuilder()
            for (key in keys) {
                if (joiner.isNotEmpty()) joiner.append(", ")
                joiner.append((key as Descriptors.FieldDescriptor).name)
            }
            "[ $joiner ]"
        } else if (bitField0Field != null) {
            // Secondary implementation: try to find the protobuf bit field by reflection
            val bitField0 = bitField0Field.getInt(smart)
            val hasBits = mutableListOf<Int>()
            for (i in 0 until 32) {
                if (((bitField0 shr i) and 1) == 1)
                    hasBits.add(i)
            }
            val bitField1 = bitField1Field?.getInt(smart)
            if (bitField1 != null) {
                for (i in 0 until 32) {
                    if (((bitField1 shr i) and 1) == 1)
                        hasBits.add(i + 32)
                }
            }

            val joiner = StringBuilder()
            for (number in hasBits) {
                // Bit i reports field number i + 1, so bits from the second word continue at field
                // 33.
                val service = when (number + 1) {
                    1 -> "Calendar"
                    2 -> "CIQ Http"
                    3 -> "CIQ Installed Apps"
                    4 -> "CIQ App Settings"
                    5 -> "International Golf"
                    6 -> "Swing Sensor"
                    7 -> "Data Transfer"
                    8 -> "Device Status"
                    9 -> "Incident Detection"
                    10 -> "Audio Prompts"
                    11 -> "Wifi Setup"
                    12 -> "Find My Watch"
                    13 -> "Core"
                    14 -> "Group Live Track"
                    15 -> "Express Pay Command"
                    16 -> "SMS Notification"
                    17 -> "Live Track Messaging"
                    18 -> "Instant Input"
                    19 -> "Sport Profile Setup"
                    20 -> "HSA Data"
                    21 -> "Live Track"
                    22 -> "Explore Sync"
                    23 -> "Waypoint Transfer"
                    24 -> "Device Message"
                    25 -> "LTE"
                    26 -> "Anti-Theft Alarm"
                    27 -> "Credentials"
                    28 -> "InReach Tracking"
                    29 -> "InReach Messaging"
                    30 -> "Event Sharing"
                    31 -> "Generic Item Transfer"
                    32 -> "InReach Contact Sync"
                    33 -> "Hand Calibration"
                    34 -> "InReach Weather"
                    35 -> "Wind"
                    36 -> "Simple Setup"
                    37 -> "Switcher"
                    38 -> "Launch Monitor"
                    39 -> "SaMD"
                    40 -> "Navigation Sync"
                    else -> "Unknown ($number)"
                }
                if (joiner.isNotEmpty()) joiner.append(", ")
                joiner.append(service)
            }
            "[ $joiner ]"
        } else {
            ""
        }
    } catch (e: Exception) {
        logger.error("Failed to print protobuf services: ${e.message}")
        ""
    }

    /**
     * Generate a hash key based on message and sequence.
     */
    private fun makeKey(messageType: Int, sequence: Int): Long {
        // Type sits in the low 32 bits and sequence in the high 32, so the same sequence for
        // request 5043 and response 5044 maps to distinct keys; e.g. type 5044, sequence 3 gives
        // 0x3_0000_13B4.
        return (messageType.toLong() and 0xffffffffL) or ((sequence.toLong() and 0xffffffffL) shl 32)
    }

    /**
     * Sequences wrap in the range 0..65535 to fit the 16-bit header field; after 65535 is handed
     * out the next value is 0.
     */
    private fun nextSequence(): Int = synchronized(lock) {
        val sequence = nextSequence++
        if (nextSequence > 0xFFFF) {
            nextSequence = 0
        }
        sequence
    }
}
