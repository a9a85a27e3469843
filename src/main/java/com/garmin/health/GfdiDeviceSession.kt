/*
 * Opens a device session over an input and output stream and owns the handlers that serve it. The
 * companion's connect wraps the streams in a Dispatcher with a reader, a writer and one shared
 * GfdiWatchdog, then startSession runs the handshake, turns on encryption when keys arrive,
 * exchanges feature capabilities and configures the handlers before building the session. Handlers
 * live in two lists: SensorRegistry handlers for GFDI messages and ExtensionMessageParser handlers
 * for protobuf data; findHandler searches both and close tears both down. The order in
 * startSession matters: handshake, then protobuf handler and extension registry, then
 * capabilities, then handler setup and capability delivery.
 */
package com.garmin.health

import com.garmin.proto.core.GDICoreUtil
import com.garmin.proto.generated.GDICore.CoreService
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesRequest
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesResponse
import com.garmin.proto.generated.GDISmartProto.Smart
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistry
import com.google.protobuf.ExtensionRegistryLite
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

/**
 * Built only by startSession through the private constructor; capabilities is the response from
 * the first exchange, and state is the same watchdog passed to the reader, writer and dispatcher.
 */
class GfdiDeviceSession private constructor(
  val device: DeviceInfo,
  private val connection: Dispatcher,
  private val protoHandler: ProtobufHandler,
  private val gfdiHandlers: List<SensorRegistry>,
  private val protoHandlers: List<ExtensionMessageParser>,
  val capabilities: FeatureCapabilitiesResponse,
  private val state: GfdiWatchdog,
  private val logger: Logger,
) {

  fun addResetListener(onReset: () -> Unit) {
    // Only one callback is held, so a later call replaces the earlier one.
    state.callback = onReset
  }

  fun close() {
    // Each step has its own try so one failure is logged and the rest still run: dispatcher first,
    // then the protobuf handler, then every GFDI handler and every protobuf handler is told this
    // device name is gone.
    try {
      connection.shutdown()
    }
    catch (throwable: Throwable) {
      logger.warn("Failure closing Dispatcher: ${throwable.message}")
    }
    try {
      protoHandler.close()
    } catch (throwable: Throwable) {
      logger.warn("Failure closing ProtoHandler: ${throwable.message}")
    }
    for (q in gfdiHandlers) {
      try {
        q.disconnect(this.device.name)
      }
      catch (e: Throwable) {
        logger.warn("Failure closing GfdiDataHandler: ${e.message}")
      }
    }
    for (wz in protoHandlers) {
      try {
        wz.onConnectionClosed(this.device.name)
      }
      catch (e: Throwable) {
        logger.warn("Failure closing ProtoDataHandler: ${e.message}")
      }
    }
  }

  fun <T: Any> findHandler(impl: KClass<T>): T? {
    // Kotlin-class form that defers to the Class-based lookup below.
    return this.findHandler(impl.java)
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> findHandler(impl: Class<T>): T? {
    // Once the dispatcher has ended, lookup yields null even if a matching handler is still in the
    // lists.
    if (this.connection.isEnded) {
      // nop
    }
    else {
      // GFDI handlers are searched before protobuf handlers and the first instance wins, so a type
      // held in both lists resolves to the GFDI one.
      for (q in this.gfdiHandlers) {
        if (impl.isInstance(q)) return q as T
      }

      var o: Any? = null
      for (wz in this.protoHandlers) {
        if (impl.isInstance(wz)) {
          o = wz
          break
        }
      }
      return o as T?
    }
    return null
  }

  /**
   * An empty array means all protobuf handlers that are ConnectionListener; a non-empty one limits
   * both the request and the reply delivery to the listeners given.
   */
  suspend fun updateFeatureCapabilities(handlers: Array<ConnectionListener>) {
    val list: List<ConnectionListener> =
      if (handlers.isEmpty()) protoHandlers.filterIsInstance<ConnectionListener>()
      else handlers.toList()

    // profile bit 95 is FEATURE_CAPABILITIES
    if (list.isEmpty() || !this.device.supportedProfiles.contains(95)) {
      logger.debug("No updates to protobuf feature capabilities")
      return
    }

    try {
      val builder = FeatureCapabilitiesRequest.newBuilder()
      for (handler in list) {
        // Every listener writes into the same builder, in list order, so one request carries all
        // their features.
        handler.configureFeatures(device, this.protoHandler.extensionRegistry, builder)
      }

      val smart = GDICoreUtil.createSmart(
        CoreService.newBuilder().setFeatureCapabilitiesRequest(builder)
      )

      val reply = this.protoHandler.sendRequest(smart)
      // A reply with no core service ends the update without telling any listener.
      val service = GDICoreUtil.getService(reply) ?: return

      if (service.hasFeatureCapabilitiesResponse()) {
        val featureCapabilitiesResponse = service.featureCapabilitiesResponse
        for (handler in list) {
          handler.onFeatureCapabilities(featureCapabilitiesResponse)
        }
      }
      logger.debug("Updated protobuf feature capabilities")
    }
    catch (e: Exception) {
      // Errors are logged and not thrown, so a failed refresh leaves the session open.
      logger.warn("Failed to update protobuf feature capabilities: ${e.message}")
    }
  }

  /**
   * SysGfdi mismatch policy
   * <br>SKIP_GUID_CHECK - no guid match/mismatch check (skip check)
   * <br>AUTO_OVERWRITE_MISMATCH - check if guid match/mismatch, and then automatically overwrite mismatched guid
   * <br>NOTIFY_MISMATCH - check if guid match/mismatch, and then notify client app on mismatched guid
   */
  enum class GuidMismatchPolicy {
    SKIP_GUID_CHECK,
    AUTO_OVERWRITE_MISMATCH,
    NOTIFY_MISMATCH
  }

  companion object GfdiSessionFactory {

    /**
     * Bound on waiting for the device's first progress callback after open.
     */
    private const val HANDSHAKE_TIMEOUT_MS = 15_000L

    /**
     * Bound on waiting for the handshake result once authentication has finished.
     */
    private const val RESPONSE_TIMEOUT_MS = 30_000L

    @Throws(SessionException::class, ConnectionException::class)
    suspend fun connect(
      input: InputStream,
      output: OutputStream,
      connectionId: String,
      hostConfig: HostConfig,
      policy: GuidMismatchPolicy = GuidMismatchPolicy.NOTIFY_MISMATCH,
      options: ChannelOptions = ChannelOptions.defaults(),
    ): GfdiDeviceSession {
      val entry = hostConfig.findConnection(connectionId)
      // link is null when hostConfig has no entry for connectionId; it is then passed as null to
      // the writer and dispatcher, and it becomes the observer only when it implements
      // SessionObserver.
      val link = entry?.let { StreamWrapperFactory.wrap(it) }
      // One watchdog instance goes to the reader, the writer, the dispatcher and later the
      // session, where addResetListener sets its callback.
      val listener = GfdiWatchdog()
      val dispatcher = Dispatcher(
        MessageReader(input, listener),
        MessageWriter(output, link, listener),
        connectionId,
        options,
        link,
        listener,
      )

      return this.startSession(
        connectionId,
        dispatcher,
        policy,
        hostConfig,
        listener,
        (link as? SessionObserver))
    }

    @Throws(SessionException::class)
    private suspend fun startSession(
        connectionId: String,
        connection: Dispatcher,
        policy: GuidMismatchPolicy,
        hostConfig: HostConfig,
        listener: GfdiWatchdog,
        observer: SessionObserver? = null,
    ): GfdiDeviceSession {
      val logger = LoggerFactory.getLogger("GFDI#GfdiDevice [$connectionId]")
      val handlerFactory = hostConfig

      val statusHandler = DeviceStatusHandler(connection)
      val serviceHandler = HandshakeHandler(connectionId, connection, statusHandler, handlerFactory)

      // The status and handshake handlers head the list, and the same objects are torn down if the
      // handshake fails.
      val gfdiHandlers = mutableListOf<SensorRegistry>(
        statusHandler,
        (serviceHandler)
      )

      val authDelegate = hostConfig.findSession(connectionId)
      // AuthManager is used only when the delegate from findSession contains this connectionId;
      // otherwise a stub handler stands in.
      val sessionHandler: MessageHandler = when (authDelegate.contains(connectionId)) {
        true -> AuthManager(connectionId, connection, authDelegate)
        else -> StubAuthHandler(connection)
      }
      gfdiHandlers.add(sessionHandler)

      // On a failed handshake shut the connection down and release the handlers
      val (device, key) = try {
        awaitHandshake(connection, sessionHandler, serviceHandler.handshakeResult)
      } catch (e: Exception) {
        // Cleanup waits on the shutdown job when one is returned, disconnects only the three
        // handlers made so far, then rethrows.
        connection.shutdown()?.join()
        gfdiHandlers.forEach { it.disconnect(connectionId) }
        throw e
      }

      val extensionRegistry: ExtensionRegistryLite = try {
        // The full registry is tried first; the lite one is used only when the full class cannot
        // be loaded.
        ExtensionRegistry.newInstance()
      } catch (e: NoClassDefFoundError) {
        // fall back to the lite registry when the full runtime is not available
        ExtensionRegistryLite.newInstance()
      }

      // Create ProtoHandler for ConnectionReady
      val protoHandler = ProtobufHandler(connectionId, connection, extensionRegistry, observer)

      // Register extensions with the sender to be passed to the handlers to perform the merge
      GDICoreUtil.registerExtensions(extensionRegistry)

      val extraHandlers = mutableListOf<SensorRegistry>()
      // Pending-request handlers from the factory come first, ahead of the capability and passkey
      // handlers.
      extraHandlers.addAll(handlerFactory.getPendingRequests(device))

      val commands = hostConfig.getSupportedCommands(device)
      val capabilityHandler = ProtocolCapabilityHandler(commands)
      extraHandlers.add(capabilityHandler)

      if (device.isValid) {
        val profileAuth = hostConfig.findSession(connectionId)
        // The passkey handler is added only for a valid device.
        extraHandlers.add(OutOfBandPasskeyHandler(profileAuth))
      }

      // Proto data handlers for the device
      val protoDataHandlers: MutableList<ExtensionMessageParser> = handlerFactory.getDeviceServices(device).toMutableList()

      // Add proto DataHandlers that implement FeatureCapabilitiesHandler
      val protoFeatureCapabilitiesHandlers = mutableListOf<ConnectionListener>()
      // Extras that are ConnectionListener are gathered so they also take part in the capabilities
      // exchange.
      extraHandlers.forEach {
        if (it is ConnectionListener) {
          protoFeatureCapabilitiesHandlers.add(it)
        }
      }

      protoFeatureCapabilitiesHandlers.forEach {
        // contains uses equals, so an extra already among the device services is not added twice
        // and gets capabilities once.
        if (!protoDataHandlers.contains(it)) protoDataHandlers.add(it)
      }


      // Send initial request for proto services based on current capabilities
      val capabilities = try {
        // Capabilities are requested before any extra handler is configured, so configuration can
        // rely on the reply having arrived.
        requestFeatureCapabilities(
        device,
        protoHandler,
        protoDataHandlers,
        hostConfig,
        extensionRegistry,
        policy,
        logger)
      } catch (e: Exception) {
        connection.shutdown()?.join()
        // Cleanup at this point also closes the protobuf handler, which did not exist during the
        // handshake.
        protoHandler.close()
        gfdiHandlers.forEach { it.disconnect(connectionId) }
        throw e
      }

      extraHandlers.forEach { extraHandler ->
        if (extraHandler is ConfigAwareHandler) {
          // ConfigAwareHandler extras get the status handler made before the handshake.
          extraHandler.onMessage(statusHandler)
        }
        // The session key from the handshake goes only to ByteSink extras and only when it is
        // non-null.
        if (key != null) {
          (extraHandler as? ByteSink)?.write(key)
        }
        if (extraHandler is SyncMessageManager) {
          // Each SyncMessageManager becomes the capability handler's listener, so with several the
          // last in list order is kept.
          capabilityHandler.setListener(extraHandler)
          extraHandler.setProtobufMessenger(protoHandler, extensionRegistry)
        }
        // configure runs last for each extra, after its key, status handler and messenger are set.
        extraHandler.configure(device, connection)
      }

      // Extras go after the initial handlers, which is the order findHandler searches.
      gfdiHandlers.addAll(extraHandlers)

      // Duplicates are judged by runtime class; only the first such handler is logged and the
      // session still opens.
      val gfdiHandlerDupe = gfdiHandlers.firstOrNull {
        gfdiHandlers.any { q -> it != q && it::class == q::class }
      }
      if (gfdiHandlerDupe != null) {
        logger.warn("detected multiple GFDI handler instances of ${gfdiHandlerDupe::class}")
      }


      // If the device supports CONNECTION_READY create listener to send dynamic feature capabilities
      if (ConnectionListener.isVersionSupported(capabilities)) {
        // The ready listener is registered only when the capabilities show support for it.
        protoHandler.setListener(
          ConnectionReadyListener(
            protoHandler,
            protoDataHandlers.filterIsInstance<ConnectionListener>()
          )
        )
      }

      // Pass the proto service handlers the capabilities response
      protoDataHandlers.forEach { protoDataHandler ->
        val protoDataHandlerDupe = protoDataHandlers.any { protoDataHandler != it && protoDataHandler::class == it::class }
        // Checked per instance, so a class present twice logs twice.
        if (protoDataHandlerDupe) {
          logger.warn("detected multiple protobuf handler instances of ${protoDataHandler::class}")
        }

        if (protoDataHandler is ConnectionListener) {
          // Listeners get the capabilities before mergeFrom, so merging can take them into
          // account.
          protoDataHandler.onFeatureCapabilities(capabilities)
        }
        protoDataHandler.mergeFrom(device, protoHandler, extensionRegistry)
      }

      // The observer is told only after every protobuf handler has merged with the registry.
      observer?.onRegistryUpdated(extensionRegistry)

      return GfdiDeviceSession(
        device,
        connection,
        protoHandler,
        gfdiHandlers,
        protoDataHandlers,
        capabilities,
        listener,
        logger)
    }

    @Throws(SessionException::class)
    private suspend fun awaitHandshake(
      connection: Dispatcher,
      handler: MessageHandler,
      deferred: CompletableDeferred<DeviceConnectionInfo>
    ): Pair<DeviceConnectionInfo, ByteArray?> {
      val result = try {
        // ready is a child of the caller's Job, so cancelling the caller also cancels the wait.
        val ready = CompletableDeferred<Unit>(coroutineContext[Job])
        // The first progress callback completes ready; a direction of 5024 also closes the auth
        // handler.
        connection.progressListener = { direction ->
          ready.complete(Unit)

          if (direction == 5024) {
            handler.close()
          }
        }

        // The listener is set before open so the first callback cannot be missed.
        connection.open()
        if (withTimeoutOrNull(HANDSHAKE_TIMEOUT_MS) { ready.await() } == null) {
          throw SessionException("device failed to start sending messages")
        }

        // The auth handler runs only after the device has started sending.
        val km = handler.startAsync().await()
        val sessionKey = km.key
        val outboundKey = km.outboundKey
        val inboundKey = km.inboundKey

        // Encryption is turned on only when all three keys are non-null; otherwise
        // enableEncryption is not called.
        if (sessionKey != null && outboundKey != null && inboundKey != null) {
          connection.enableEncryption(sessionKey, outboundKey, inboundKey)
        }

        (withTimeoutOrNull(RESPONSE_TIMEOUT_MS) {
          // The result pairs the handshake info with the session key, which may be null.
          deferred.await()
        } ?: throw SessionException("GFDI handshake timed out")) to sessionKey
      }
      catch (e: Exception) {
        // SessionExceptions, including both timeouts above, pass through unchanged; other
        // exceptions are wrapped.
        throw e as? SessionException ?: SessionException("GFDI initialization failed", e)
      }
      finally {
        // Cleared on every path so later progress does not touch the finished handshake.
        connection.progressListener = null
      }
      return result
    }

    /**
     * Request Capabilities
     *
     * This requests capabilities from the device based on the set of [FeatureCapabilitiesHandler] hosted
     * by the app.
     */
    private suspend fun requestFeatureCapabilities(
      device: DeviceInfo,
      messenger: SmartChannel,
      handlers: List<ExtensionMessageParser>,
      hostConfig: HostConfig,
      lite: ExtensionRegistryLite,
      policy: GuidMismatchPolicy,
      logger: Logger,
    ): FeatureCapabilitiesResponse {
      // guidSkipped records that no GUID was put in the request, which later turns off the status
      // check.
      val guid = hostConfig.publicKey
      var guidSkipped = false
      val builder = FeatureCapabilitiesRequest.newBuilder().apply {
        // Skip guid check if SKIP_GUID_CHECK policy request
        if (policy != GuidMismatchPolicy.SKIP_GUID_CHECK) {
          // It's not allowed to send null or blank guid
          if (guid == null) {
            guidSkipped = true
            logger.warn("null customer GUID, from host config, will not be sent to device (app request $policy)")
          } else if (guid.toString(Charsets.UTF_8).isBlank()) {
            guidSkipped = true
            logger.warn("empty or blank customer GUID, from host config, will not be sent to device (app request $policy)")
          } else {
            garminGuid = ByteString.copyFrom(guid)
            logger.debug("customer GUID set on FeatureCapabilitiesRequest (app request $policy)")
          }
        } else {
          logger.warn("skip customer GUID based on app request $policy")
        }
      }

      for (handler in handlers) {
        if (handler is ConnectionListener) {
          // Only ConnectionListener handlers add features; other parsers are passed over.
          handler.configureFeatures(device, lite, builder)
        }
      }

      // The request is built but not sent when profile 95 is missing; the default instance is
      // returned, so handlers later get an empty response.
      if (!device.supportedProfiles.contains(95)) {
        logger.warn("${device.partNumber}(${device.unitId}) does not support bit 95 FEATURE_CAPABILITIES")
        return FeatureCapabilitiesResponse.getDefaultInstance()
      }

      val smart = GDICoreUtil.createSmart(
        CoreService.newBuilder().setFeatureCapabilitiesRequest(builder)
      )

      return try {
        val reply = messenger.sendRequest(smart)
        val service = GDICoreUtil.getService(reply)
        val capabilities = if (service?.hasFeatureCapabilitiesResponse() == true) {
          service.featureCapabilitiesResponse
        } else null
        // A reply without a core service or without a capabilities response becomes a
        // SessionException.
        if (capabilities == null) throw SessionException("device failed to return 'FeatureCapabilitiesResponse'")

        // GUID status is checked only when a GUID was actually sent and the policy asks for a
        // check.
        if (!guidSkipped && policy != GuidMismatchPolicy.SKIP_GUID_CHECK) {
          if (!capabilities.hasGuidStatus()) {
            throw SessionException("device failed to return customer GUID status")
          }

          // Any status other than MATCH counts as a mismatch.
          if (capabilities.guidStatus != FeatureCapabilitiesResponse.GuidStatus.MATCH) {
            logger.warn("customer GUID status does not match (app request $policy)")

            // Overwrite the customer GUID on the device
            if (policy == GuidMismatchPolicy.AUTO_OVERWRITE_MISMATCH) {
              logger.debug("overwriting customer GUID (app request $policy)")
              // guid is non-null here because guidSkipped is false; the handler gets no
              // continuation, so this path does not wait for the host.
              GuidOverwriteHandler(messenger, null).overwriteGuid(guid!!)
            }

            // Notify mismatch and let app resolve it
            else if (policy == GuidMismatchPolicy.NOTIFY_MISMATCH) {
              // Suspends until the continuation given to GuidOverwriteHandler is resumed, so
              // startSession waits for the host to handle the mismatch.
              suspendCoroutine { continuation ->
                hostConfig.updateGuidStatus(
                  device,
                  capabilities.guidStatus,
                  GuidOverwriteHandler(messenger, continuation))
              }
            }
          } else {
            logger.debug("customer GUID status match")
          }
        }

        capabilities
      }
      catch (e: Exception) {
        // Wrapped the same way as in awaitHandshake, so callers see only SessionException.
        throw (e as? SessionException) ?: SessionException("device feature capabilities", e)
      }
    }

    /**
     * One-shot listener that passes the first connection-ready notification to each listener
     * handler.
     */
    class ConnectionReadyListener(
      val protoHandler: ProtobufHandler,
      val protobufDataHandlers: List<ConnectionListener>
    ): SmartMessageHandler {
      private val scope = CoroutineScope(CoroutineName("ConnectionReadyListener"))

      override fun accept(smart: Smart, responder: SmartMessageSender): Boolean {
        // Messages with no core service return false and are left for other listeners.
        val service = GDICoreUtil.getService(smart) ?: return false

        if(service.hasConnectionReadyNotification()) {
          // Removing itself first means only the first notification is acted on.
          protoHandler.removeListener(this)

          for (handler in this.protobufDataHandlers) {
            // Each handler runs in its own coroutine and its exceptions are swallowed, so one
            // failing handler does not stop the others.
            this.scope.launchSupervised {
              try {
                handler.onConnectionReady(service.connectionReadyNotification)
              } catch (ignore: Throwable) {
              }
            }
          }

          // true marks the message as handled.
          return true
        }

        return false
      }
    }
  }
}
