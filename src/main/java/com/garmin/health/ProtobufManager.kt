/*
 * Sends protobuf requests to connected devices through a `SmartChannel` stored for each device,
 * and turns replies or failures into typed results or exceptions. `mergeFrom` records a device's
 * channel and registers the message extensions, and `onConnectionClosed` drops it again. The
 * channel map lives in the companion object, so it is shared by every instance. `sendRequest`
 * converts the builder, finds the channel by device name, waits under a timeout and unpacks the
 * reply. `sendRequestAsync` runs the same call on the IO dispatcher and completes a
 * `SettableFuture`.
 */
package com.garmin.health

import com.garmin.proto.generated.GDISmartProto
import com.google.common.base.Throwables
import com.google.common.util.concurrent.SettableFuture
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite

internal class ProtobufManager(private val configuration: Set<Int>, proxy: HealthSdkDelegate) :
    ExtensionMessageParser, CoroutineScope,
    FeatureModule, MessageClient {
    /**
     * Coroutines started by `sendRequestAsync` are children of this job and run on
     * `Dispatchers.IO`.
     */
    private var job: Job = Job()

    init {
        proxy.addHandlerProvider(this)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override fun getKnownIds() = configuration

    override fun loadDetails(deviceInfo: DeviceInfo) = Collections.emptyList<SensorRegistry>()

    override fun mergeFrom(deviceInfo: DeviceInfo, messenger: SmartChannel, extensionRegistry: ExtensionRegistryLite) {
        // A later `mergeFrom` for an equal `DeviceInfo` replaces the earlier channel.
        messengersByDevice[deviceInfo] = messenger
        SmartMessageMapper.registerExtensions(extensionRegistry)
    }

    override fun onConnectionClosed(connectionId: String) {
        // Devices are matched by name; if several keys share a name, only the last one in the
        // map's iteration order is removed.
        val key = messengersByDevice.keys.lastOrNull { connectionId == it.name }
        if (key != null) {
            messengersByDevice.remove(key)
        }
    }

    override fun <T : MessageLite> sendRequestAsync(
        macAddress: String,
        status: Long?,
        builder: MessageLite.Builder?,
        responseFuture: SettableFuture<T>
    ) {
        // Defaults to a 10-second timeout.
        sendRequestAsync(macAddress, status, builder, responseFuture, REQUEST_TIMEOUT, DEFAULT_TIMEOUT_UNIT)
    }

    override suspend fun <T : MessageLite> sendRequest(macAddress: String?, status: Long?, builder: MessageLite.Builder?) = sendRequest<T>(macAddress, status, builder, REQUEST_TIMEOUT, DEFAULT_TIMEOUT_UNIT)

    override fun <T : MessageLite> sendRequestAsync(
        macAddress: String,
        status: Long?,
        builder: MessageLite.Builder?,
        responseFuture: SettableFuture<T>,
        timeout: Long,
        timeoutUnit: TimeUnit
    ) {
        // Catching every throwable completes the future exceptionally. It also keeps a failed
        // child from cancelling the shared plain `Job`, which would stop later launches.
        launch {
            try {
                val response = sendRequest<T>(macAddress, status, builder, timeout, timeoutUnit)
                responseFuture.set(response)
            } catch (e: Throwable) {
                responseFuture.setException(e)
            }
        }
    }

    override suspend fun <T : MessageLite> sendRequest(
        macAddress: String?,
        status: Long?,
        builder: MessageLite.Builder?,
        timeout: Long,
        timeUnit: TimeUnit
    ): T {
        // A null builder or a failed conversion throws here, before the `try`, so these errors
        // skip the logging and the timeout mapping.
        val smart = SmartMessageMapper.toSmart(builder!!) ?: error("Bad protobuf pack.")
        // An unknown or removed device name fails with `IllegalStateException`.
        val messenger = findMessenger(macAddress) ?: error("Device was disconnected or uninitialized at communication time.")
        return try {
            // withTimeout throws kotlinx TimeoutCancellationException, which the messenger may
            // wrap (ProtobufHandler rethrows it as the cause of a ProtobufException); the first
            // when branch turns either into a java.util.concurrent.TimeoutException.
            val msg = withTimeout(timeUnit.toMillis(timeout)) {
                messenger.sendRequest(smart)
            }
            // Unpacking sits inside the `try`, so an empty reply is logged and rethrown like any
            // other failure.
            unpackResponse(msg)
        } catch (e: Throwable) {
            // Connection-closed failures are only kept out of the log; they are still rethrown
            // below.
            if (e.message?.contains("Connection closed") != true) {
                LOG.error("Protobuf Exception [SmartClass=${smart::class.java.simpleName}, error=${e.message}")
            }

            when {
                // For example, 10 and SECONDS give "Proto request timed out after 10 SECONDS".
                e is TimeoutException || Throwables.getRootCause(e) is TimeoutCancellationException -> throw TimeoutException(String.format("Proto request timed out after %d %s", timeout, timeUnit.name))
                // This match surfaces to the caller as `IllegalArgumentException` naming the
                // request's message class.
                e.message?.contains("Device doesn't support this protobuf message") == true ->
                    throw unsupportedRequestError(smart)
                else ->
                    throw checkUnsupported(e)
            }
        }
    }

    override fun loadSummaries(deviceInfo: DeviceInfo): List<ExtensionMessageParser> {
        LOG.debug("ProtobufManager registered as handler for [${deviceInfo.name}: ${deviceInfo.partNumber}]")
        return Collections.singletonList<ExtensionMessageParser>(this)
    }

    companion object {
        private const val REQUEST_TIMEOUT = 10L
        private val DEFAULT_TIMEOUT_UNIT = TimeUnit.SECONDS
        /**
         * Being in the companion object, this map is shared by all instances and must tolerate
         * concurrent access from IO coroutines.
         */
        private val messengersByDevice = ConcurrentHashMap<DeviceInfo, SmartChannel>()
        private val LOG = GarminLogger.forClass(ProtobufManager::class.java)

        private fun findMessenger(connectionId: String?): SmartChannel? {
            // Uses the same last-match-by-name rule as `onConnectionClosed`.
            val key = messengersByDevice.keys.lastOrNull { connectionId == it.name }
        return if (key != null) {
            messengersByDevice[key]
        } else {
            null
        }
    }

        /**
         * `checkNotNull` turns a reply with no extractable message into `IllegalStateException`;
         * the cast to `T` is unchecked.
         */
        private fun <T> unpackResponse(smart: GDISmartProto.Smart): T = checkNotNull(SmartMessageMapper.extractMessage(smart) as T?) { "Protobuf request failed while unpacking" }

        /**
         * Both paths rethrow the given throwable unchanged, so the function never returns.
         */
        private fun checkUnsupported(it: Throwable): Throwable {
            if (it.toString().contains("Device doesn't support this protobuf message")) {
                throw it
            }

            throw it
        }

        /**
         * Only builds the exception; the caller throws it. If no message can be extracted, the
         * name appears as null.
         */
        private fun unsupportedRequestError(smart: GDISmartProto.Smart) = IllegalArgumentException("Request [${SmartMessageMapper.extractMessage(smart)?.javaClass?.simpleName}] not supported.")
    }
}
