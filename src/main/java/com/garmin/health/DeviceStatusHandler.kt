package com.garmin.health

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DeviceStatusHandler(private val messenger: MessageChannel) : ByteChunkCallback, SensorRegistry {

    private val logger: Logger = LoggerFactory.getLogger(GfdiTag.buildTag("FITHandler", this, null))

    // Decoder backing the FIT dispatcher
    private val messageBuffer: Decoder = Decoder()

    private val fitDispatcher = FitDispatcher(messageBuffer)

    private val scope = CoroutineScope(CoroutineName("FITHandler"))

    /**
     * The decoder is started before the handlers are registered, so chunks arriving on 5011 or
     * 5012 find it ready.
     */
    init {
        messageBuffer.initialize()
        messageBuffer.start()
        messenger.setHandler(5011, this)
        messenger.setHandler(5012, this)
    }

    override fun getActiveIds(): Set<Int> {
        return emptySet()
    }

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
    }

    override fun disconnect(connectionId: String) {
        // Cancelling the scope stops any pending ACK writes; the scope cannot be reused
        // afterwards.
        scope.cancel("FITHandler closed")
    }

    fun addListener(listener: StatusCallback) {
        fitDispatcher.addListener(listener)
    }

    // Incoming FIT payloads are passed to the dispatcher,
    // and an OK/failure status is sent back depending on whether decoding succeeded
    override fun onChunk(messageType: Int, payload: ByteArray, responder: ByteSink2) {
        if (messageType == 5011 || messageType == 5012) {
            // A payload that fails to decode is logged and answered with STATUS_FAILURE instead of
            // throwing, so the device always gets a reply.
            val status = try {
                fitDispatcher.read(payload.inputStream())
                STATUS_OK
            } catch (e: DataIoException) {
                logger.error("FIT Runtime Exception", e)
                STATUS_FAILURE
            }
            // The ACK is written on the handler's scope, so a failed write is only logged, and
            // replies stop once disconnect cancels the scope.
            scope.launchSupervised {
                try {
                    responder.write(MessageType2.ACK, byteArrayOf(status.toByte()))
                } catch (e: IOException) {
                    logger.error("Failed to send FIT response ($messageType)", e)
                }
            }
        }
    }

    @Throws(FitException::class)
    suspend fun sendDeviceSettings(
        autoActivity: Boolean = false,
        autoMeasure: Boolean = false,
        autoMeasureBodyBattery: Boolean = false,
        autoMeasureStress: Boolean = false,
        autoMeasureSpo2: Boolean = false
    ) {
        SyncEvent().apply {
            messageIndex = 0
            flagC = ToggleState.TRUE
            flagD = ToggleState.TRUE
            // flagA is left INVALID while the other fixed flags are set TRUE; the boolean
            // arguments set only the remaining flags.
            flagA = ToggleState.INVALID
            flagE = ToggleState.TRUE
            flagN = ToggleState.TRUE
            flagF = ToggleState.TRUE
            flagB = if (autoActivity) ToggleState.TRUE else ToggleState.FALSE
            flagJ = if (autoMeasure) ToggleState.TRUE else ToggleState.FALSE
            flagM = if (autoMeasureSpo2) ToggleState.TRUE else ToggleState.FALSE
            flagL = if (autoMeasureStress) ToggleState.TRUE else ToggleState.FALSE
            flagI = if (autoMeasureBodyBattery) ToggleState.TRUE else ToggleState.FALSE
        }.let {
            sendMessageArray(arrayOf(it))
        }
    }

    // Sends an array of FIT messages to the device
    @Throws(FitException::class)
    suspend fun sendMessageArray(bos: Array<Message2>) {
        sendFitMessages(bos.asList())
    }

    // Sends a collection of FIT messages to the device,
    // splitting them into multiple payloads when they exceed the maximum payload length.
    // Throws if the device reports an error or a single definition or message is too large.
    @Throws(FitException::class)
    suspend fun sendFitMessages(collection: Collection<Message2>) {

        if (collection.isEmpty()) {
            logger.warn("No FIT messages provided")
            return
        }

        // remaining defs to send.
        val definitions = ArrayList<MessageDefinition>().apply {
            collection.forEach { message ->
                if (none { it.localMessageNumber == message.localNum }) {
                    add(MessageDefinition(message))
                }
            }
        }
        // remaining messages to send.
        val messages = ArrayList(collection)
        // Maximum payload size for one 5011 or 5012 transfer; every batch below stays at or under
        // this many bytes.
        val maxLen: Int = messenger.status
        // Used to keep track of the defs we sent during the FIT def transfer so we can send their corresponding FIT
        // messages during the transfer.
        val defsSent = mutableSetOf<Int>()

        // Each pass sends as many definitions as fit, then every message whose definition is
        // already sent; it stops once both lists are empty.
        while (true) {
            if (definitions.isEmpty() && messages.isEmpty()) {
                break
            }

            // Transfer defs
            ByteArrayOutputStream().let { bos ->
                while (definitions.isNotEmpty()) {
                    // Serialize one def at a time; a single def that does not fit cannot be sent
                    val fitData = ByteArrayOutputStream().use {
                        definitions[0].write(it)
                        it.toByteArray()
                    }
                    // A batch that would go over maxLen is sent as it stands and the item stays
                    // queued for the next batch. With maxLen 100, a 60-byte batch and a 50-byte
                    // item, the 60 bytes are sent first.
                    if (bos.size() + fitData.size > maxLen) {
                        // An empty batch that still cannot hold the item means it would never fit,
                        // so this throws instead of looping forever.
                        if (bos.size() == 0) {
                            throw FitException("FIT definition is too large to send")
                        }
                        logger.debug("FIT definitions reached max payload length. Splitting into multiple 5011 messages.")
                        sendFitPayload(5011, bos.toByteArray())
                        bos.reset()
                        break
                    }
                    defsSent += definitions.removeAt(0).localMessageNumber
                    bos.write(fitData)
                }

                // The last batch of definitions is flushed only once none remain; when the loop
                // broke on a full batch, that batch was already sent above, so the remaining
                // definitions go out on the next pass of the outer loop.
                if (definitions.isEmpty() && bos.size() > 0) {
                    sendFitPayload(5011, bos.toByteArray())
                }
            }

            // Transfer messages
            ByteArrayOutputStream().let { bos ->
                while (messages.isNotEmpty()) {
                    // Data is sent only for local message numbers whose definition has already
                    // gone out, so a definition always reaches the device before the messages that
                    // use it.
                    if (messages[0].localNum !in defsSent) {
                        // definition for this message has not been sent yet
                        break
                    }
                    // Serialize one message at a time; a single message that does not fit cannot be sent
                    val fitData = ByteArrayOutputStream().use {
                        messages[0].write(it)
                        it.toByteArray()
                    }
                    if (bos.size() + fitData.size > maxLen) {
                        if (bos.size() == 0) {
                            throw FitException("FIT data is too large to send")
                        }
                        logger.debug("FIT data reached max payload length. Splitting into multiple 5012 messages.")
                        sendFitPayload(5012, bos.toByteArray())
                        bos.reset()
                        break
                    }
                    messages.removeAt(0)
                    bos.write(fitData)
                }
                if (bos.size() > 0) {
                    sendFitPayload(5012, bos.toByteArray())
                }
            }
        }
    }

    // Sends a FIT payload (5011 for definitions, 5012 for data) and checks the response status
    @Throws(FitException::class)
    private suspend fun sendFitPayload(messageType: Int, payload: ByteArray) {
        val tag = if (messageType == 5012) "message" else "definition"
        try {
            val response = messenger.exchange(messageType, payload)

            // An empty response gives null, which is not STATUS_OK and so counts as a failure.
            val status = response.firstOrNull()?.toInt()
            if (status != STATUS_OK) {
                throw FitException("Invalid FIT $tag response status: $status")
            }
        } catch (e: IOException) {
            throw FitException("Failed to send $tag", e)
        } catch (e: RequestException) {
            throw FitException("Device failed to receive $tag", e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown wrapped as FitException, so callers see it as a send
            // failure.
            throw FitException("$tag send cancelled", e)
        }
    }

    fun addFitListener(listener: FitMessageListener) {
        fitDispatcher.apply {
            // Each typed listener forwards to one handler of the same FitMessageListener, so it is
            // registered seven times with the dispatcher.
            addListener(StateListener2 { listener.handleDeviceEvent(it) })
            addListener(ErrorListener { listener.handleActivityEvent(it) })
            addListener(MessageListener17 { listener.handleSyncEvent(it) })
            addListener(StatusListener22 { listener.handleStatusEvent(it) })
            addListener(EventListener10 { listener.handleSensorEvent(it) })
            addListener(EventListener3 { listener.handleErrorEvent(it) })
            addListener(SportProfileCallback { listener.handleConnectionEvent(it) })
        }
    }

    companion object {
        private const val STATUS_OK = 0
        private const val STATUS_FAILURE = 3
    }

}
