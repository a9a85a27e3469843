/*
 * Runs one message connection over a MessageReader and MessageWriter. open() hands this object to
 * the reader as its listener; the onMessage overloads take requests and responses, and onEvent
 * takes framing errors. A request goes to the handler registered for its message type and runs on
 * the coroutine scope with a sink that writes the reply. A response goes first to the outgoing
 * strategy that exchange() sends through, which starts as QueuingOutgoingStrategy, is swapped by
 * finish() and is cleared by shutdown(). An atomic NOT_STARTED, RUNNING, ENDED state makes open
 * and shutdown act once, and setProgress turns an mtu into the payload size exposed as status.
 */
package com.garmin.health

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Dispatcher(
  private val reader: MessageReader,
  private val writer: MessageWriter,
  val connectionId: String,
  private val config: ChannelOptions,
  private val eventListener: GfdiLogger? = null,
  private val sessionListener: GfdiWatchdog? = null,
  context: CoroutineContext = Dispatchers.Default
) : ProgressListener4, MessageListener19 {

  private val logger: Logger =
    LoggerFactory.getLogger(GfdiTag.buildTag("Dispatcher", this, connectionId))
  private val state = AtomicReference(ConnectionState2.NOT_STARTED)
  private val scope = CoroutineScope(context + CoroutineName("Dispatcher"))
  /**
   * Guarded by its own monitor: every read and write in this class is inside
   * synchronized(requestListeners).
   */
  private val requestListeners = mutableMapOf<Int, ByteChunkCallback>()
  /**
   * Null once shutdown has run; finish() replaces it with TxnIdOutgoingStrategy, and exchange and
   * response handling read whatever is current.
   */
  private val outgoingStrategy: AtomicReference<DataTransport?> =
    AtomicReference(QueuingOutgoingStrategy())
  /**
   * Set only by enableEncryption and never cleared, so setProgress keeps the 18-byte reserve for
   * every later mtu.
   */
  private var encrypted: Boolean = false
  private var mtu = 0
  private var payloadSize = 0
  /**
   * Called with the message type of each incoming request, before logging and routing; responses
   * do not trigger it.
   */
  var progressListener: ((Int) -> Unit)? = null

  init {
    // Sets a starting mtu and payload size before any negotiated value arrives.
    setProgress(16 * 1024)
    if (config.maxRetries != ChannelOptions.defaults().maxRetries) {
      logger.debug("GfdiConfig(retries: ${config.maxRetries}, timeout: ${config.timeoutMs})")
    }
  }

  /**
   * True from the moment shutdown() is called, before its closing coroutine finishes, and also
   * after a shutdown that came before open().
   */
  val isEnded get() = state.get() == ConnectionState2.ENDED

  fun open() {
    // Only the first call moves NOT_STARTED to RUNNING and starts the reader; a connection that is
    // already ENDED cannot be reopened.
    if (state.compareAndSet(ConnectionState2.NOT_STARTED, ConnectionState2.RUNNING)) {
      reader.open(this)
    } else {
      logger.warn("Ignoring duplicate call to open()")
    }
  }

  /**
   * Payload bytes per chunk from setProgress, not a connection state; 16311 right after
   * construction without encryption.
   */
  override val status: Int
    get() = payloadSize

  /**
   * The flush runs at once, while the closes that shutdown launches on the IO dispatcher may still
   * be pending.
   */
  override fun onComplete() {
    shutdown()
    eventListener?.flush()
  }

  override fun finish() {
    // Swaps queued sending for direct sending; it has no effect after shutdown has cleared the
    // strategy.
    outgoingStrategy.set(TxnIdOutgoingStrategy())
  }

  fun shutdown(): Job? {
    // getAndSet makes shutdown run once; a second call, or a call before open(), returns null and
    // closes nothing.
    return if (state.getAndSet(ConnectionState2.ENDED) == ConnectionState2.RUNNING) {
      scope.launch(Dispatchers.IO) {
        reader.close()
        writer.close()
        // Clearing the strategy to null makes later exchange or response calls fail the
        // checkNotNull instead of using a closed strategy.
        outgoingStrategy.getAndSet(null)?.close()
        // The scope is cancelled last, inside its own coroutine, so the closes above finish first.
        scope.cancel("Dispatcher closed")
      }
    } else {
      null
    }
  }

  override fun setHandler(messageType: Int, listener: ByteChunkCallback) {
    synchronized(requestListeners) {
      // One listener per message type; a later registration replaces the earlier one.
      if (requestListeners.put(messageType, listener) != null) {
        logger.warn("Overwriting request listener for type ${MessageTypes.getDescription(messageType)}")
      }
    }
  }

  /**
   * Reader and writer share the session key but use separate device and host initialization
   * vectors; no call here turns encryption off again.
   */
  fun enableEncryption(
    sessionKey: ByteArray,
    deviceInitializationVector: ByteArray,
    hostInitializationVector: ByteArray
  ) {
    encrypted = true
    reader.setDecryptor(AuthMessageDecryptor(sessionKey, deviceInitializationVector))
    writer.setEncryptor(
      SessionEncoder(
        sessionKey = sessionKey,
        hostInitializationVector = hostInitializationVector
      )
    )
    // Adjust progress data for encrypted transport
    setProgress(mtu)
  }

  /**
   * Each 254-byte block of the frame costs one byte of framing, rounded up, and the rest minus the
   * chunk header is payload. For 16384: 65 framing bytes, 16319 available, 16311 plain payload.
   */
  override fun setProgress(m: Int) {
    // s counts whole 254-byte blocks and a partial block adds one more framing byte; for 254, s is
    // 1 with no remainder, leaving 253 available and 245 plain payload.
    val s = m / 254
    val messageBytes = if (m % 254 > 0) s + 1 else s
    val available = m - messageBytes

    // Plain chunks reserve 8 bytes
    var pB = available - 8
    // Encrypted chunks reserve 18 bytes and are aligned to 4 bytes
    if (encrypted) {
      // For 16384 encrypted: 16319 - 18 = 16301, remainder 1, so 1 more byte comes off to give
      // 16300, a multiple of 4.
      pB = available - 18
      val pad = pB % 4
      if (pad > 0) {
        pB -= pad
      }
    }
    payloadSize = pB
    mtu = m
  }

  /**
   * Suspends until the strategy returns the response payload; the transaction id comes from the
   * strategy's connection property, and sessionListener is passed along as the callback.
   */
  override suspend fun exchange(messageType: Int, payload: ByteArray): ByteArray {
    // Fails fast after shutdown so no new send is queued on closed channels.
    if (state.get() == ConnectionState2.ENDED) {
      throw IOException("Connection closed")
    }
    // If shutdown clears the strategy after the state check above, this throws
    // IllegalStateException rather than IOException.
    val aw = checkNotNull(outgoingStrategy.get()) { "Outgoing strategy not set" }
    return aw.exchange(
      SendMessageTask(
        writer = writer,
        transactionId = aw.connection,
        messageType = messageType,
        messagePayload = payload,
        config = config,
        callback = sessionListener
      )
    )
  }

  override fun onMessage(requestHeader: RequestHeader, messageType: Int, payload: ByteArray) {
    progressListener?.invoke(messageType)
    eventListener?.logInbound(requestHeader.valueOrNull, messageType, payload)
    // The lock covers only the lookup, so the handler runs without holding it.
    val listener = synchronized(requestListeners) {
      requestListeners[messageType]
    }
    // Unhandled request types still get an UNKNOWN_OR_NOT_SUPPORTED reply so the peer is not left
    // waiting.
    if (listener == null) {
      logger.error("No handler for ${MessageTypes.getDescription(messageType)}")
      // Reply that the message type is not supported
      scope.launchSupervised {
        try {
          writer.sendResponse(
            requestHeader, messageType, MessageType2.UNKNOWN_OR_NOT_SUPPORTED, ByteArray(0)
          )
        } catch (exception: Exception) {
          logger.debug("Failed to send unknown or not supported response", exception)
        }
      }
      return
    }
    // Handle the request on the scope with a responder that writes back to the peer
    scope.launchSupervised {
      // Each reply reuses the request's header and message type, with the status and payload the
      // handler chooses.
      val sink = object : ByteSink2 {
        override suspend fun write(type: MessageType2, responsePayload: ByteArray) {
          writer.sendResponse(requestHeader, messageType, type, responsePayload)
        }
      }
      // Log exceptions thrown by the listener
      try {
        // If the handler throws before writing, only a log entry follows and the peer receives no
        // reply.
        listener.onChunk(messageType, payload, sink)
      } catch (e: Exception) {
        logger.error("RequestListener threw exception processing message", e)
      }
    }
  }

  /**
   * Unlike requests, responses are handled on the calling thread and do not reach
   * progressListener.
   */
  override fun onMessage(
    requestHeader: RequestHeader, messageType: Int, status: MessageType2, payload: ByteArray
  ) {
    if (state.get() == ConnectionState2.ENDED) {
      // Simply ignore responses when ended
      return
    }
    // Hand the response to the outgoing strategy
    val aw = checkNotNull(outgoingStrategy.get()) { "Outgoing strategy not set" }
    eventListener?.logInboundStatus(requestHeader.valueOrNull, messageType, status, payload)
    // A false result means no pending exchange took this response; it then goes to the type's
    // listener, but only if that listener is a DataCallback2.
    if (!aw.send(requestHeader, messageType, status, payload)) {
      logger.warn("No one is listening for response of type $messageType:$requestHeader")
      // Route unrecognized responses to their registered listener
      val listener = synchronized(requestListeners) {
        requestListeners[messageType]
      }
      if (listener is DataCallback2) {
        listener.onData(messageType, status, payload)
      }
    }
  }

  /**
   * Because the when is an expression over every ReaderError, a new constant will not compile
   * until it is mapped here.
   */
  override fun onEvent(error: ReaderError) {
    val type = when (error) {
      ReaderError.COBS_DECODE_ERROR -> MessageType2.COBS_DECODER_ERROR
      ReaderError.INVALID_LENGTH -> MessageType2.LENGTH_ERROR
      ReaderError.CRC_ERROR -> MessageType2.CRC_ERROR
      // Decryption failures are reported to the peer as LENGTH_ERROR.
      ReaderError.DECRYPTION_ERROR -> MessageType2.LENGTH_ERROR
    }
    eventListener?.logError(type.name)
    scope.launchSupervised {
      try {
        // Error replies have no request to answer, so they use an empty header and message type
        // 65535.
        writer.sendResponse(RequestHeader(null), 65535, type, ByteArray(0))
      } catch (exception: Exception) {
        logger.debug("Failed to send error response", exception)
      }
    }
  }

  /**
   * States move only forward: open() goes from NOT_STARTED to RUNNING, and shutdown() sets ENDED
   * from either.
   */
  private enum class ConnectionState2 {
    NOT_STARTED,
    RUNNING, ENDED
  }
}
